/*
 * Stand-in for the dyno visual swing layout library (no registry serves it): a small working
 * layout manager that places each component at its Leading offsets.
 */
package org.dyno.visual.swing.layouts;

/**
 * A place along one axis, measured from the container's leading edge. The three-argument form
 * leaves the size to the component's preferred size; the gaps are not used.
 */
public class Leading {
	final int offset;
	private final int size;

	public Leading(int offset, int size, int leadingGap, int trailingGap) {
		this.offset = offset;
		this.size = size;
	}

	public Leading(int offset, int leadingGap, int trailingGap) {
		this(offset, -1, leadingGap, trailingGap);
	}

	int size(int preferred) {
		return size < 0 ? preferred : size;
	}
}
