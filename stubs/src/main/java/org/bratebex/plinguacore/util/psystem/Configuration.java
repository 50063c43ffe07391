/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem;

import java.util.ArrayList;
import java.util.List;

import org.bratebex.plinguacore.util.psystem.membrane.Membrane;
import org.bratebex.plinguacore.util.psystem.membrane.MembraneStructure;

public class Configuration {
	private final MembraneStructure membraneStructure;

	public Configuration(MembraneStructure membraneStructure) {
		this.membraneStructure = membraneStructure;
	}

	public MembraneStructure getMembraneStructure() {
		return membraneStructure;
	}

	/**
	 * A deep copy: its membranes and multisets are new objects.
	 */
	@Override
	public Object clone() {
		List<Membrane> membranes = new ArrayList<Membrane>();
		for (Membrane membrane : membraneStructure.getAllMembranes())
			membranes.add(new Membrane(membrane));
		return new Configuration(new MembraneStructure(membranes));
	}

	@Override
	public String toString() {
		return membraneStructure.getAllMembranes().toString();
	}
}
