/*
 * One production rule: its function tree is evaluated, and the result is split among the
 * repartition variables by their share of the contributions. An optional enzyme gates whether it
 * runs, and bind repoints its variable references to those of a given membrane.
 */
package edu.caltanex.core.enps;

import edu.caltanex.core.Rule;

import java.util.Vector;

public class ENPSRule extends Rule {
	protected Vector<RepartitionVariable> repartitionProtocol;
	/**
	 * The cached sum of all contributions; updateRepartitionProtool must run after the protocol
	 * changes, or compute divides by a stale sum.
	 */
	protected double contributionSum;
	protected TreeElement productionFunction;
	protected ENPSVariable enzyme;

	public ENPSRule() {
		repartitionProtocol = new Vector<RepartitionVariable>();
		productionFunction = null;
		enzyme = null;
	}

	public Vector<RepartitionVariable> getRepartitionProtocol() {
		return repartitionProtocol;
	}

	public TreeElement getProductionFunction() {
		return productionFunction;
	}

	public ENPSVariable getEnzyme() {
		return enzyme;
	}

	public void setEnzyme(ENPSVariable enzyme) {
		this.enzyme = enzyme;
	}

	@Override
	public void compute() {
		if (!isActive()) return;
		double productionFunctionResult = productionFunction.evaluate();
		for (RepartitionVariable repvar : repartitionProtocol) {
			// With a result of 10 and contributions 1 and 3, contributionSum is 4 and the targets
			// receive 2.5 and 7.5.
			repvar.variable.produce(productionFunctionResult*repvar.contribution/contributionSum);
		}

	}

	public boolean isActive() {
		// With an enzyme, the decision is left to the production function tree.
		if (enzyme == null) return true;
		return productionFunction.isActive(enzyme);
	}

	public void updateRepartitionProtool() {
		contributionSum = 0;
		for (RepartitionVariable repvar : repartitionProtocol) {
			contributionSum +=repvar.contribution;
		}
	}

	public String toString() {

		StringBuffer str = new StringBuffer("production: " + productionFunction.toString() + "\t");
		str.append("protocol: ");
		for (RepartitionVariable repvar : repartitionProtocol) {
			str.append(repvar);
		}
		str.append("\t enzyme: " + enzyme);
		return str.toString();
	}

	/**
	 * Binds the enzyme, the production function and the repartition targets to the variables that
	 * the parser finds for their names from the given membrane.
	 */
	void bind(ENPSMembrane membrane) {
		// The enzyme is looked up only in the membrane's own memory, unlike repartition targets,
		// which may sit in the parent or children; an absent name throws.
		if (hasEnzyme()) enzyme = membrane.getMemory().getVariable(enzyme.getName());
		productionFunction.bind(membrane.getMemory());
		for (RepartitionVariable repvar : repartitionProtocol) {
			String name = repvar.variable.getName();
			repvar.variable = membrane.getMemoryHolding(name).getVariable(name);
		}
	}

	public Object clone() {
		ENPSRule rule = new ENPSRule();
		rule.contributionSum = contributionSum;
		// The cloned enzyme is a separate object from any memory's variable until bind replaces
		// it.
		if (hasEnzyme()) rule.enzyme = (ENPSVariable) enzyme.clone();
		rule.productionFunction = (TreeElement) productionFunction.clone();
		for (RepartitionVariable repVariable : repartitionProtocol) {
			rule.repartitionProtocol.add((RepartitionVariable) repVariable.clone());
		}
		return rule;
	}
	public boolean hasEnzyme() {
		if (enzyme != null) return true;
		return false;
	}
}
