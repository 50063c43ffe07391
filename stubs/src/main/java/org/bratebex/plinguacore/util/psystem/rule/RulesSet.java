/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem.rule;

import java.util.ArrayList;

public class RulesSet extends ArrayList<Rule> {
	private static final long serialVersionUID = 1L;
}
