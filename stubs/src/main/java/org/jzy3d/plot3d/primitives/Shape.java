/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.plot3d.primitives;

import java.util.List;

import org.jzy3d.colors.Color;
import org.jzy3d.colors.ColorMapper;
import org.jzy3d.maths.BoundingBox3d;

public class Shape {
	private final List<Polygon> polygons;

	public Shape(List<Polygon> polygons) {
		this.polygons = polygons;
	}

	/**
	 * The z range of the points of the polygons.
	 */
	public BoundingBox3d getBounds() {
		double zmin = Double.POSITIVE_INFINITY;
		double zmax = Double.NEGATIVE_INFINITY;
		for (Polygon polygon : polygons)
			for (Point point : polygon.points) {
				zmin = Math.min(zmin, point.xyz.z);
				zmax = Math.max(zmax, point.xyz.z);
			}
		return new BoundingBox3d(zmin, zmax);
	}

	public void setColorMapper(ColorMapper mapper) {
	}

	public void setWireframeDisplayed(boolean displayed) {
	}

	public void setWireframeColor(Color color) {
	}
}
