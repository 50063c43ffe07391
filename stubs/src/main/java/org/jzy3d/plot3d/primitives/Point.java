/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.plot3d.primitives;

import org.jzy3d.maths.Coord3d;

public class Point {
	final Coord3d xyz;

	public Point(Coord3d xyz) {
		this.xyz = xyz;
	}
}
