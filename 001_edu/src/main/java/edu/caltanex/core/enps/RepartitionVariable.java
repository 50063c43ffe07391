package edu.caltanex.core.enps;

/**
 * A target of a rule's repartition protocol: the variable and its contribution.
 */
public class RepartitionVariable {
	ENPSVariable variable;
	double contribution;

	public RepartitionVariable(ENPSVariable variable, double contribution) {
		this.variable = variable;
		this.contribution = contribution;
	}

	public ENPSVariable getRepartitionVariable() {
		return variable;
	}

	public double getContribution() {
		return contribution;
	}

	public void setContribution(double contribution) {
		this.contribution = contribution;
	}

	public void setVariable(ENPSVariable variable) {
		this.variable = variable;
	}

	/**
	 * The copy is bound to the same variable.
	 */
	public Object clone() {
		return new RepartitionVariable(variable, contribution);
	}

	public String toString() {
		return contribution + "|" + variable.getName() + " ";
	}
}
