/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.colors;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1f);

	public Color(float r, float g, float b, float a) {
	}

	public static Color random() {
		return new Color((float) Math.random(), (float) Math.random(), (float) Math.random(), 1f);
	}
}
