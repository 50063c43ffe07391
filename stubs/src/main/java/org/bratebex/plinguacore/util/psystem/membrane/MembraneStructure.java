/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem.membrane;

import java.util.List;

/**
 * The membranes of a configuration, the skin first.
 */
public class MembraneStructure {
	private final List<Membrane> membranes;

	public MembraneStructure(List<Membrane> membranes) {
		this.membranes = membranes;
	}

	public List<Membrane> getAllMembranes() {
		return membranes;
	}

	public Membrane getMembrane(int index) {
		return membranes.get(index);
	}
}
