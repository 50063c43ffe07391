/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.colors;

import org.jzy3d.colors.colormaps.ColorMapRainbow;

public class ColorMapper {

	public ColorMapper(ColorMapRainbow colorMap, double min, double max, Color factor) {
	}
}
