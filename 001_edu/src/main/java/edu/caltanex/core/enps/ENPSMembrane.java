package edu.caltanex.core.enps;

import edu.caltanex.core.Membrane;

public class ENPSMembrane extends Membrane<ENPSMemory, ENPSRule>{

	public ENPSMembrane(String name, Membrane<ENPSMemory, ENPSRule> parent) {
		super(name, parent);
	}

	@Override
	protected void initMemory() {
		memory = new ENPSMemory();
	}
	@Override
	public Object clone() {
		// The copy keeps the same parent reference. Memory, rules and child membranes are each
		// cloned rather than shared.
		ENPSMembrane membrane = new ENPSMembrane(name + "", parent);
		// We also need to clone the memory model
		membrane.memory = (ENPSMemory)memory.clone();

		for (ENPSRule rule : ruleList) {
			membrane.addRule((ENPSRule)rule.clone());
		}
		for (Membrane<ENPSMemory, ENPSRule> childMembrane : children) {
			membrane.addChildMembrane((ENPSMembrane)((ENPSMembrane)childMembrane).clone());
		}
		return membrane;
	}
}
