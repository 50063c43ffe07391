package edu.caltanex.core.enps;

import java.util.Vector;

/**
 * Represents an operation in a math expression string.
 */
class OperationElement extends TreeElementNew {

	private Vector<TreeElementNew> children;

	private Operation operation;

	/**
	 * Each constant carries its own arity rule and symbol, so adding an operator needs no switch
	 * elsewhere.
	 */
	public static enum Operation {
		// each constant implements its own evaluation
		ADD {

			@Override
			double evaluate(Vector<Double> results) {
				// At least one operand is required, and all operands are summed.
				double sum = 0;
				if (results.isEmpty())
					throw new SemanticException();
				for (Double i : results) {
					sum += i;
				}
				return sum;
			}

			@Override
			public String toString() {
				return "+";
			}

		},
		SUB {
			@Override
			double evaluate(Vector<Double> results) {
				// One operand negates and two subtract. Other counts are rejected.
				switch (results.size()) {
				case 1:
					return -1 * results.get(0);
				case 2:
					return results.get(0) - results.get(1);
				default:
					throw new SemanticException();
				}
			}

			@Override
			public String toString() {
				return "-";
			}

		},
		MULT {
			@Override
			double evaluate(Vector<Double> results) {
				double prod = 1;
				if (results.isEmpty()) {
					throw new SemanticException();
				}
				for (Double i : results) {
					prod *= i;
				}
				return prod;
			}

			@Override
			public String toString() {
				return "*";
			}

		},
		DIV {
			@Override
			double evaluate(Vector<Double> results) {
				// Division and power take exactly two operands.
				if (results.size() != 2)
					throw new SemanticException();
				return results.get(0) / results.get(1);
			}

			@Override
			public String toString() {
				return "/";
			}

		},
		POW {
			@Override
			double evaluate(Vector<Double> results) {
				if (results.size() != 2)
					throw new SemanticException();
				return Math.pow(results.get(0), results.get(1));
			}

			@Override
			public String toString() {
				return "^";
			}

		};
		// declare an abstract method to execute operation
		abstract double evaluate(Vector<Double> results);

		// declare an abstract method for the description of the concrete
		// operation
		@Override
		public abstract String toString();
	}

	/** Creates a new operation. */
	public OperationElement(Operation operation) {
		this.operation = operation;
		children = new Vector<TreeElementNew>();
	}

	@Override
	public double evaluate() {
		// Every operand is evaluated before the operator checks the count.
		Vector<Double> results = new Vector<Double>();
		for (TreeElementNew e : children) {
			results.add(e.evaluate());
		}
		// forward the evaluation to the "evaluate" method of the corresponding enum
		// constant operation
		return operation.evaluate(results);
	}

	/** Adds an operand to the operation. */
	public void addOperand(TreeElementNew e) {
		// Operands keep insertion order, which matters for SUB, DIV and POW.
		children.add(e);
	}

	@Override
	public boolean isActive(ENPSVariable enzyme) {
		// The node is active as soon as any operand is active for the enzyme.
		for (TreeElementNew e : children) {
			if (e.isActive(enzyme))
				return true;
		}
		return false;
	}

	/** Returns a string representation of the operation. */
	public String toString() {
		StringBuilder str = new StringBuilder("(");
		String operator = operation.toString();
		// E.g. MULT over 2 and 3 prints "(2.0*3.0)", while SUB with one operand prints "(-2.0)".
		if (children.size() != 1) {
			str.append(children.get(0));
			for (int i = 1; i < children.size(); i++) {
				str.append(operator).append(children.get(i));
			}
		} else {
			str.append(operator).append(children.get(0));
		}
		str.append(")");
		return str.toString();
	}

}
