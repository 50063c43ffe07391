/*
 * Runs the membrane tree rooted at skin for a number of cycles, each one a compute pass followed
 * by an update pass, and keeps memories of the input and output variables and an optional stop
 * enzyme. The parser fills these through the register and set methods before simulation. Cloning
 * copies the cycle count, both memories and the whole membrane tree.
 */
package edu.caltanex.core.enps;

import edu.caltanex.core.MembraneSystem;

public class ENPSMembraneSystem extends MembraneSystem<ENPSMemory, ENPSMembrane>{
	public static final String type = "ENPS";

	protected int noCycles;
	protected ENPSVariable stopEnzyme;

	public ENPSMembraneSystem() {
		super();
	}

	public ENPSMembraneSystem(ENPSMembrane skinMembrane) {
		super(skinMembrane);
	}

	@Override
	protected void initInOut() {
		inputs = new ENPSMemory();
		outputs = new ENPSMemory();
		stopEnzyme = null;
	}

	public void registerInputVariable(ENPSVariable variable) {
		inputs.variables.put(variable.name, variable);
	}

	public void registerOutputVariable(ENPSVariable variable) {
		outputs.variables.put(variable.name, variable);
	}

	public void setNumberOfCycles(int noCycles) {
		this.noCycles = noCycles;
	}

	public void setStopEnzyme(ENPSVariable stopEnzyme) {
		this.stopEnzyme = stopEnzyme;
	}

	public boolean hasStopEnzyme() {
		if (stopEnzyme != null) return true;
		return false;
	}

	public String getStopEnzymeName(){
		if (stopEnzyme == null) 
			throw new NullPointerException("The stop enzyme has not been set yet");
		return stopEnzyme.getName();
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns the index of the first cycle after whose update the stop enzyme is positive; for
	 * example, with noCycles 10 and the enzyme turning positive in the third cycle it returns 2.
	 * Without a stop, or with no enzyme set, it returns noCycles.
	 */
	public int simulate() {
		for (int i=0; i<noCycles; i++) {
			skin.compute();
			skin.update();
			// The stop check comes after update, so it sees the values this cycle produced.
			if (stopEnzyme != null && stopEnzyme.value > 0) {
				return i;
			}
		}
		return noCycles;
	}

	/**
	 * Runs exactly steps cycles, with no stop check and no count returned.
	 */
	public void simulate(int steps) {
		for (int i=0; i<steps; i++) {
			skin.compute();
			skin.update();
		}
	}
	@Override
	public String toString() {
		StringBuffer str = new StringBuffer("MembraneSystem:\n");
		str.append("    Type: ENPS\n");
		str.append("    Number of cycles: " +  noCycles + "\n");
		str.append("    Stop enzyme: " +  stopEnzyme + "\n");
		str.append("    Inputs: " +  inputs + "\n");
		str.append("    Outputs: " +  outputs + "\n");
		str.append(skin);
		return str.toString();
	}

	@Override
	public Object clone() {
		ENPSMembraneSystem membraneSystem = new ENPSMembraneSystem();
		membraneSystem.noCycles = noCycles;
		membraneSystem.inputs = (ENPSMemory) inputs.clone();
		membraneSystem.outputs = (ENPSMemory) outputs.clone();
		membraneSystem.skin = (ENPSMembrane) skin.clone();
		// The copied rules still hold this system's variables, so they and the stop enzyme are bound
		// to the copy's own.
		membraneSystem.skin.bindRules();
		if (hasStopEnzyme()) membraneSystem.stopEnzyme = membraneSystem.skin.findVariable(stopEnzyme.getName());
		return membraneSystem;
	}
}
