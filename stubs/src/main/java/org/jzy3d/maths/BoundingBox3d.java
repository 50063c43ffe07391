/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.maths;

public class BoundingBox3d {
	private final double zmin;
	private final double zmax;

	public BoundingBox3d(double zmin, double zmax) {
		this.zmin = zmin;
		this.zmax = zmax;
	}

	public double getZmin() {
		return zmin;
	}

	public double getZmax() {
		return zmax;
	}
}
