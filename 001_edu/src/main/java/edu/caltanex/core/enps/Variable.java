package edu.caltanex.core.enps;

/**
 * Leaf of a production function tree bound to a variable of the memory.
 */
public class Variable extends TreeElement {
	private ENPSVariable variable;

	public Variable(ENPSVariable variable) {
		this.variable = variable;
	}

	/**
	 * Returns the variable's value and consumes it, so it restarts from zero on the next update.
	 */
	@Override
	public double evaluate() {
		variable.consume();
		return variable.getValue();
	}

	/**
	 * An enzymatic rule fires when its enzyme exceeds one of the variables of its function.
	 */
	@Override
	public boolean isActive(ENPSVariable enzyme) {
		return enzyme.getValue() > variable.getValue();
	}

	public String getVariableName() {
		return variable.getName();
	}

	public void setVariable(ENPSVariable variable) {
		this.variable = variable;
	}

	@Override
	public void bind(ENPSMemory memory) {
		variable = memory.getVariable(variable.getName());
	}

	/**
	 * The copy is bound to the same variable.
	 */
	@Override
	public Object clone() {
		return new Variable(variable);
	}

	@Override
	public String toString() {
		return variable.getName();
	}
}
