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
	/**
	 * The memory where a rule of this membrane finds the variable of that name: this membrane's
	 * own, then its parent's, then its children's, where the last match wins. It is this
	 * membrane's own memory when none holds the name.
	 */
	public ENPSMemory getMemoryHolding(String name) {
		if (memory.existVariable(name)) return memory;
		if (hasParent() && parent.getMemory().existVariable(name)) return parent.getMemory();
		ENPSMemory holder = memory;
		for (Membrane<ENPSMemory, ENPSRule> child : children) {
			if (child.getMemory().existVariable(name))
				holder = child.getMemory();
		}
		return holder;
	}

	/**
	 * Binds the rules of this membrane and of its children to the variables of their own tree.
	 */
	public void bindRules() {
		for (ENPSRule rule : ruleList) {
			rule.bind(this);
		}
		for (Membrane<ENPSMemory, ENPSRule> child : children) {
			((ENPSMembrane) child).bindRules();
		}
	}

	/**
	 * The variable of that name in this membrane or, depth first, in its children; null when none
	 * holds it.
	 */
	public ENPSVariable findVariable(String name) {
		if (memory.existVariable(name)) return memory.getVariable(name);
		for (Membrane<ENPSMemory, ENPSRule> child : children) {
			ENPSVariable variable = ((ENPSMembrane) child).findVariable(name);
			if (variable != null) return variable;
		}
		return null;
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
