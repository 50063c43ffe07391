/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.plot3d.rendering.legends.colorbars;

import org.jzy3d.chart.Chart;

public class AWTColorbarLegend {

	public AWTColorbarLegend(Object drawable, Chart chart) {
	}
}
