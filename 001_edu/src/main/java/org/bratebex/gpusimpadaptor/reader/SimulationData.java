/*
 * Holds what one results file yields: its time, cycle count, program count and a map of named
 * variable values.
 */
package org.bratebex.gpusimpadaptor.reader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SimulationData {
	
	float time;
	int cycles;
	
	/**
	 * Created only by addVariable or copyVariables; getVariable, hasVariable, getDataSize and
	 * getVariableNames need it to exist first.
	 */
	Map<String, Double> variables;
	private int programs;
	
	public  void addVariable(String variable, double value) {
		this.createVariables();
	 	variables.put(variable, value);
	}

	private void createVariables() {
		
		if (variables== null)
		 	this.variables= new HashMap<String,Double>();		
	}
	
	/**
	 * A name not in the map gives null from get, so the unboxing throws NullPointerException;
	 * check hasVariable first.
	 */
	public double getVariable(String variable) {
		return this.variables.get(variable).doubleValue();
	}

	public void copyVariables(Map<String, Double> variables) {
		
		this.createVariables();
		// Merges into the current map: names already present take the copied value, others stay as
		// they were.
		for (String variable: variables.keySet())
			this.variables.put(variable, variables.get(variable));
	
	}

	public boolean hasVariable(String variable) {
		
		return this.variables.containsKey(variable);
	}

	public void setTime(float time) {
		this.time = time;
	}

	public float getTime() {
		return this.time;
	}

	public void setCycles(int cycles) {
		this.cycles = cycles;
	}

	public int getCycles() {
		return this.cycles;
	}

	public int getDataSize() {
		return this.variables.size();
	}

	public Set<String> getVariableNames() {
		return this.variables.keySet();
	}

	public void setPrograms(int programs) {
		this.programs = programs;
		
	}

	public int getPrograms() {
		return this.programs;
	}

}
