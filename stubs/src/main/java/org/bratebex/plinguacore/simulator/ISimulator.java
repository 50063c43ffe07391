/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.simulator;

import java.io.PrintStream;

import org.bratebex.plinguacore.util.PlinguaCoreException;
import org.bratebex.plinguacore.util.psystem.Configuration;
import org.bratebex.plinguacore.util.psystem.Psystem;

public interface ISimulator {

	Psystem getPsystem();

	void setCurrentConfig(Configuration configuration);

	void setInfoChannel(PrintStream infoChannel);

	/**
	 * Takes one step from the current configuration; false when no rule applies (the system
	 * halts).
	 */
	boolean step() throws PlinguaCoreException;

	Configuration getCurrentConfig();
}
