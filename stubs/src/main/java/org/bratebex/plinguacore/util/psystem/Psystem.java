/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bratebex.plinguacore.util.psystem.membrane.Membrane;
import org.bratebex.plinguacore.util.psystem.rule.Rule;
import org.bratebex.plinguacore.util.psystem.rule.RulesSet;

public class Psystem {
	private final Configuration firstConfiguration;
	private final RulesSet rules;

	public Psystem(Configuration firstConfiguration, RulesSet rules) {
		this.firstConfiguration = firstConfiguration;
		this.rules = rules;
	}

	public Configuration getFirstConfiguration() {
		return firstConfiguration;
	}

	/**
	 * The objects of the first configuration and of the rules, in the order they first appear.
	 */
	public Set<AlphabetObject> getAlphabet() {
		Set<AlphabetObject> alphabet = new LinkedHashSet<AlphabetObject>();
		for (Membrane membrane : firstConfiguration.getMembraneStructure().getAllMembranes())
			for (String object : membrane.getMultiSet())
				alphabet.add(new AlphabetObject(object));
		for (Rule rule : rules) {
			for (String object : rule.getLeft())
				alphabet.add(new AlphabetObject(object));
			for (String object : rule.getRight())
				alphabet.add(new AlphabetObject(object));
		}
		return alphabet;
	}

	public RulesSet getRules() {
		return rules;
	}
}
