/*
 * Stand-in for the dyno visual swing layout library (no registry serves it): a small working
 * layout manager that places each component at its Leading offsets.
 */
package org.dyno.visual.swing.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class GroupLayout implements LayoutManager2 {
	private final Map<Component, Constraints> constraints = new HashMap<Component, Constraints>();

	@Override
	public void addLayoutComponent(Component component, Object constraint) {
		constraints.put(component, (Constraints) constraint);
	}

	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
		constraints.remove(component);
	}

	/**
	 * Where a component goes: at its Leading offsets, with the given size or else its preferred
	 * size.
	 */
	private Rectangle bounds(Constraints constraint, Component component) {
		Dimension preferred = component.getPreferredSize();
		return new Rectangle(constraint.horizontal.offset, constraint.vertical.offset,
				constraint.horizontal.size(preferred.width), constraint.vertical.size(preferred.height));
	}

	@Override
	public void layoutContainer(Container parent) {
		for (Component component : parent.getComponents()) {
			Constraints constraint = constraints.get(component);
			if (constraint != null)
				component.setBounds(bounds(constraint, component));
		}
	}

	/**
	 * The smallest size that holds every component where it is placed.
	 */
	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Rectangle all = new Rectangle();
		for (Component component : parent.getComponents()) {
			Constraints constraint = constraints.get(component);
			if (constraint != null)
				all.add(bounds(constraint, component));
		}
		return new Dimension(all.x + all.width, all.y + all.height);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public float getLayoutAlignmentX(Container parent) {
		return 0;
	}

	@Override
	public float getLayoutAlignmentY(Container parent) {
		return 0;
	}

	@Override
	public void invalidateLayout(Container parent) {
	}
}
