/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.plot2d.primitives;

import java.util.List;

import org.jzy3d.colors.Color;
import org.jzy3d.maths.Coord2d;

public class Serie2d {

	public enum Type {
		LINE
	}

	public void setColor(Color color) {
	}

	public void add(List<Coord2d> points) {
	}
}
