/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.plot3d.primitives;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
	final List<Point> points = new ArrayList<Point>();

	public void add(Point point) {
		points.add(point);
	}
}
