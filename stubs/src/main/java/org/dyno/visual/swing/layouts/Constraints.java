/*
 * Stand-in for the dyno visual swing layout library (no registry serves it): a small working
 * layout manager that places each component at its Leading offsets.
 */
package org.dyno.visual.swing.layouts;

/**
 * Where a component goes along each axis.
 */
public class Constraints {
	final Leading horizontal;
	final Leading vertical;

	public Constraints(Leading horizontal, Leading vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
}
