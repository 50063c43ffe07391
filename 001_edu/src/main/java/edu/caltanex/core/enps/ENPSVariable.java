/*
 * A simulation variable with a current value, the initial value it resets to, and production and
 * consumption that only take effect on update. Rules call produce during compute; update then
 * zeroes the value if it was consumed, adds all the production and clears both.
 */
package edu.caltanex.core.enps;

public class ENPSVariable {
	String name;
	double value;
	double initialValue;
	double produced;
	boolean consumed;
	public ENPSVariable(String name) {
		this.name = name;
		this.value = 0;
		initialValue = 0;
		produced = 0;
		consumed = false;
	}

	public ENPSVariable(String name, double value) {
		this.name = name;
		this.value = value;
		this.initialValue = value;
		produced = 0;
		consumed = false;
	}
	public double getValue() {
		return value;
	}
	public void consume() {
		consumed = true;
	}
	public void produce(double value) {
		produced += value;
	}
	public void update() {
		// With value 4 and produced 3, update gives 3 if consumed and 7 if not.
		if (consumed) value = 0;
		value += produced;
		produced = 0;
		consumed = false;
	}
	public void reset(double value) {
		this.value = value;
		produced = 0;
		consumed = false;
	}
	public void reset() {
		reset(initialValue);
	}
	public String toString() {
		return name + ":" + value + "," + produced + "," + consumed;
	}
	public String getName() {
		return name;
	}

	public Object clone() {
		ENPSVariable variable = new ENPSVariable(name + "");
		variable.consumed = consumed;
		variable.initialValue = initialValue;
		variable.produced = produced;
		variable.value = value;
		return variable;
	}
}
