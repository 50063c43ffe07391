package edu.caltanex.core.enps;

/**
 * Node of a math expression string.
 */
abstract class TreeElementNew {

	public abstract double evaluate();

	public abstract boolean isActive(ENPSVariable enzyme);
}
