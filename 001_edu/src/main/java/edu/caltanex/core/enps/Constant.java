/*
 * A leaf of a production function tree that holds a fixed number, which evaluation returns as is;
 * it never counts as active for an enzyme.
 */
package edu.caltanex.core.enps;

public class Constant extends TreeElement {
	private double constant;

	public Constant(double constant) {
		this.constant = constant;
	}

	@Override
	public double evaluate() {
		return constant;
	}

	@Override
	public boolean isActive(ENPSVariable enzyme) {
		return false;
	}
	@Override
	public String toString() {
		return String.valueOf(constant);
	}
	@Override
	public Object clone() {
		return new Constant(constant);
	}
	public void setConstant(double constant) {
		this.constant = constant;
	}

}
