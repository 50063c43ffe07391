/*
 * Stand-in for the dyno visual swing layout library (no registry serves it): a small working
 * layout manager that places each component at its Leading offsets.
 */
package org.dyno.visual.swing.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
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
	 * Each component at its Leading offsets, with the given size or else its preferred size.
	 */
	@Override
	public void layoutContainer(Container parent) {
		for (Component component : parent.getComponents()) {
			Constraints constraint = constraints.get(component);
			if (constraint != null) {
				Dimension preferred = component.getPreferredSize();
				component.setBounds(constraint.horizontal.offset, constraint.vertical.offset,
						constraint.horizontal.size(preferred.width), constraint.vertical.size(preferred.height));
			}
		}
	}

	/**
	 * The smallest size that holds every component where it is placed.
	 */
	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Dimension size = new Dimension();
		for (Component component : parent.getComponents()) {
			Constraints constraint = constraints.get(component);
			if (constraint != null) {
				Dimension preferred = component.getPreferredSize();
				size.width = Math.max(size.width, constraint.horizontal.offset + constraint.horizontal.size(preferred.width));
				size.height = Math.max(size.height, constraint.vertical.offset + constraint.vertical.size(preferred.height));
			}
		}
		return size;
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
