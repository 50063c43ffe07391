/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.simulator;

import java.io.PrintStream;

import org.bratebex.plinguacore.util.PlinguaCoreException;
import org.bratebex.plinguacore.util.psystem.Configuration;
import org.bratebex.plinguacore.util.psystem.Psystem;
import org.bratebex.plinguacore.util.psystem.membrane.Membrane;
import org.bratebex.plinguacore.util.psystem.membrane.MultiSet;
import org.bratebex.plinguacore.util.psystem.rule.Rule;

/**
 * Applies the rules of a P system in a maximally parallel way: in every membrane each rule of its
 * label, in turn, is applied as many times as the objects left allow, and the products enter the
 * membrane at the end of the step.
 */
public class Simulator implements ISimulator {
	private final Psystem psystem;
	private Configuration currentConfig;
	private PrintStream infoChannel;

	public Simulator(Psystem psystem) {
		this.psystem = psystem;
		this.currentConfig = psystem.getFirstConfiguration();
	}

	@Override
	public Psystem getPsystem() {
		return psystem;
	}

	@Override
	public void setCurrentConfig(Configuration configuration) {
		currentConfig = configuration;
	}

	@Override
	public void setInfoChannel(PrintStream infoChannel) {
		this.infoChannel = infoChannel;
	}

	/**
	 * The step works on a copy, so the configuration it started from is left as it was.
	 */
	@Override
	public boolean step() throws PlinguaCoreException {
		if (currentConfig == null)
			throw new PlinguaCoreException("There is no current configuration");
		Configuration next = (Configuration) currentConfig.clone();
		boolean applied = false;
		for (Membrane membrane : next.getMembraneStructure().getAllMembranes()) {
			MultiSet products = new MultiSet();
			for (Rule rule : psystem.getRules()) {
				if (!rule.getLabel().equals(membrane.getLabel()))
					continue;
				long times = membrane.getMultiSet().times(rule.getLeft());
				membrane.getMultiSet().remove(rule.getLeft(), times);
				products.add(rule.getRight(), times);
				applied |= times > 0;
			}
			membrane.getMultiSet().add(products, 1);
		}
		if (!applied)
			return false;
		currentConfig = next;
		if (infoChannel != null)
			infoChannel.println(currentConfig);
		return true;
	}

	@Override
	public Configuration getCurrentConfig() {
		return currentConfig;
	}
}
