/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem.rule;

import org.bratebex.plinguacore.util.psystem.membrane.MultiSet;

/**
 * Rewrites the multiset left into the multiset right inside the membranes of one label.
 */
public class Rule {
	private final String label;
	private final MultiSet left;
	private final MultiSet right;

	public Rule(String label, MultiSet left, MultiSet right) {
		this.label = label;
		this.left = left;
		this.right = right;
	}

	public String getLabel() {
		return label;
	}

	public MultiSet getLeft() {
		return left;
	}

	public MultiSet getRight() {
		return right;
	}
}
