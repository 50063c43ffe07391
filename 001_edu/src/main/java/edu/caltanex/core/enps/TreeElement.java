package edu.caltanex.core.enps;

/**
 * Node of a production function tree. A leaf has size 1; an Operation adds the sizes of its
 * operands to its own.
 */
public abstract class TreeElement {
	protected int size = 1;

	public abstract double evaluate();

	/**
	 * Whether the given enzyme activates a rule whose production function is this tree.
	 */
	public abstract boolean isActive(ENPSVariable enzyme);

	public abstract Object clone();

	/**
	 * Binds the variable leaves to the variables of the same names in the given memory. A clone is
	 * still bound to the original's variables until then.
	 */
	public void bind(ENPSMemory memory) {
	}

	public int size() {
		return size;
	}
}
