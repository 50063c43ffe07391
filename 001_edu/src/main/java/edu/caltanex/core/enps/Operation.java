/*
 * An inner node of a production function tree: it applies one of five arithmetic operators to the
 * values of its children, which are evaluated left to right. Operand counts are checked only at
 * evaluation time. Enzyme activity is true if any child is active, and bind and clone recurse into
 * the children.
 */
package edu.caltanex.core.enps;

import java.util.Vector;

public class Operation extends TreeElement {
	private Vector<TreeElement> children;
	private int operation;
	public static final int ADD = 0;
	public static final int SUB = 1;
	public static final int MULT = 2;
	public static final int DIV = 3;
	public static final int POW = 4;
	public Operation(int operation) {
		this.operation = operation;
		children = new Vector<TreeElement>();

	}

	@Override
	public double evaluate() {
		Vector<Double> results = new Vector<Double>();
		for (TreeElement e : children) {
			results.add(e.evaluate());
		}
		switch (operation){
		case ADD: return evaluateADD(results);
		case SUB: return evaluateSUB(results);
		case MULT: return evaluateMULT(results);
		case DIV: return evaluateDIV(results);
		case POW: return evaluatePOW(results);
		default: throw new SemanticException();
		}
	}

	private double evaluatePOW(Vector<Double> results) {
		// POW and DIV need exactly two operands; pow of 2 and 3 gives 8.
		if (results.size() != 2) throw new SemanticException();
		return Math.pow(results.get(0),results.get(1));
	}

	private double evaluateDIV(Vector<Double> results) {
		if (results.size() != 2) throw new SemanticException();
		return results.get(0)/results.get(1);	
	}

	private double evaluateMULT(Vector<Double> results) {
		double prod = 1;
		if (results.isEmpty()) throw new SemanticException();
		for (Double i : results) {
			prod *= i;
		}
		return prod;
	}

	private double evaluateSUB(Vector<Double> results) {

		// One operand is negated and two are subtracted in order, so (5) gives -5 and (5, 2) gives
		// 3.
		switch  (results.size()) {
		case 1: return -1 * results.get(0);
		case 2: return results.get(0) - results.get(1);
		default: throw new SemanticException();
		}
	}

	private double evaluateADD(Vector<Double> results) {
		double sum = 0;
		if (results.isEmpty()) throw new SemanticException();
		for (Double i : results) {
			sum +=i;
		}
		return sum;
	}
	public void addOperand(TreeElement e) {
		children.add(e);
		// Each operand's own size is added to this node's, so size accumulates over nested
		// operands.
		size +=e.size();

	}
	@Override
	public boolean isActive(ENPSVariable enzyme) {
		for (TreeElement e : children) {
			if (e.isActive(enzyme)) return true;
		}
		return false;
	}
	public String toString() {
		String str = "(";
		String operator = null;
		switch (operation) {
		case ADD: operator = "+"; break;
		case SUB: operator = "-"; break;
		case MULT: operator = "*"; break;
		case DIV: operator = "/"; break;
		case POW: operator = "^"; break;
		default: throw new SemanticException();
		}
		// With one child the operator is written as a prefix, as in (-x); otherwise it goes
		// between the children, as in (a+b+c). A node with no children throws from
		// children.get(0).
		if (children.size() != 1) {
			str += children.get(0);
			for(int i=1; i< children.size(); i++) {
				str += operator + children.get(i);
			}
			str += ")";
			return str;
		}
		str += operator + children.get(0) + ")";
		return str;
	}

	public int size() {
		return size;
	}

	public int getOperation() {
		return operation;
	}

	public Vector<TreeElement> getChildren() {
		return children;
	}

	@Override
	public void bind(ENPSMemory memory) {
		for (TreeElement child : children) {
			child.bind(memory);
		}
	}

	public Object clone() {
		Operation operation = new Operation(this.operation);
		for (TreeElement child : children) {
			// The copy is rebuilt through addOperand, so its size is recomputed from the cloned
			// children.
			operation.addOperand((TreeElement) child.clone());
		}
		return operation;
	}
}
