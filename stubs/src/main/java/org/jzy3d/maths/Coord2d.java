/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.maths;

public class Coord2d {

	public Coord2d(double x, double y) {
	}
}
