package edu.caltanex.core;

/**
 * Basic class representing the minimum structure that the rules of a membrane 
 * system should fulfill
 * 
 *
 */
public abstract class Rule {

	/**
	 * Computes the rule. If the rule cannot be applied, then this method should 
	 * do nothing. MUST be implemented
	 */
	public abstract void compute();
}
