package edu.caltanex.core.enps;

/**
 * Represents a constant in a math expression string.
 */
class ConstantElement extends TreeElementNew {
	private double constant;

	/** Creates a constant with the given value. */
	public ConstantElement(double constant) {
		this.constant = constant;
	}

	/**
	 * Returns the value of the constant.
	 */
	@Override
	public double evaluate() {
		return constant;
	}

	/**
	 * A constant holds no variable, so it never makes an enclosing expression active for an
	 * enzyme.
	 */
	@Override
	public boolean isActive(ENPSVariable enzyme) {
		return false;
	}

	@Override
	public String toString() {
		return String.valueOf(constant);
	}

}
