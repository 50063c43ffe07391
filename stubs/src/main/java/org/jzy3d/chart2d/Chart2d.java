/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.chart2d;

import org.jzy3d.chart.Chart;
import org.jzy3d.plot2d.primitives.Serie2d;

public class Chart2d extends Chart {

	public void asTimeChart(double timeMax, double min, double max, String xLabel, String yLabel) {
	}

	public Serie2d getSerie(String name, Serie2d.Type type) {
		return new Serie2d();
	}
}
