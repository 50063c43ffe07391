/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem.membrane;

public class Membrane {
	private final String label;
	private final int charge;
	private final MultiSet multiSet;

	/**
	 * @param charge 1, -1 or 0
	 */
	public Membrane(String label, int charge, MultiSet multiSet) {
		this.label = label;
		this.charge = charge;
		this.multiSet = multiSet;
	}

	/**
	 * A copy with its own multiset.
	 */
	public Membrane(Membrane membrane) {
		this(membrane.label, membrane.charge, new MultiSet(membrane.multiSet));
	}

	public String getLabel() {
		return label;
	}

	public int getCharge() {
		return charge;
	}

	public MultiSet getMultiSet() {
		return multiSet;
	}

	@Override
	public String toString() {
		return "[" + multiSet + "]'" + label + (charge > 0 ? "+" : charge < 0 ? "-" : "0");
	}
}
