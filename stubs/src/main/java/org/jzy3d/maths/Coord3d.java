/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.maths;

public class Coord3d {
	public final double z;

	public Coord3d(double x, double y, double z) {
		this.z = z;
	}
}
