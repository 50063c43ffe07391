/*
 * Holds a membrane's variables by name in a hash map, so update, reset and toString visit them in
 * map order, not insertion order. Names are unique: adding a present name throws and reading an
 * absent one throws, so callers that allow absence test existVariable first.
 */
package edu.caltanex.core.enps;

import edu.caltanex.core.DuplicateSymbolException;
import edu.caltanex.core.MembraneMemoryModel;
import edu.caltanex.core.SymbolNotFoundException;

import java.util.HashMap;
import java.util.Iterator;

public class ENPSMemory extends MembraneMemoryModel{
	protected HashMap<String,ENPSVariable> variables; 
	public ENPSMemory() {
		variables = new HashMap<String, ENPSVariable>();
	}

	public void addVariable(String name, double value) {
		if (existVariable(name)) throw new DuplicateSymbolException(name);
		variables.put(name, new ENPSVariable(name, value));
	}

	public boolean existVariable(String name) {
		return variables.containsKey(name);
	}

	public ENPSVariable getVariable(String name) {
		if (!existVariable(name)) 
			throw new SymbolNotFoundException(name);
		return variables.get(name);
	}

	public void update() {
		for (String v : variables.keySet()) {
			variables.get(v).update();
		}
	}

	public void reset() {
		for (String v : variables.keySet()) {
			variables.get(v).reset();
		}
	}

	public String toString() {
		StringBuffer str = new StringBuffer("{");
		for (ENPSVariable variable : variables.values()) {
			str.append(variable + ", ");
		}
		if (!variables.isEmpty())
			str.delete(str.length()-2,str.length());
		str.append("}");
		return str.toString();
	}

	public Iterator<String> getVariableNames() {
		return variables.keySet().iterator();
	}

	public int getNumberOfVariables() {
		return variables.size();
	}

	public Object clone() {
		ENPSMemory memory = new ENPSMemory();
		HashMap<String,ENPSVariable> copiedVariables = new HashMap<String, ENPSVariable>();
		for (String variableName : variables.keySet()) {
			// Every variable is cloned, so the copy shares no variable objects with this memory.
			copiedVariables.put(variableName, (ENPSVariable) variables.get(variableName).clone());
		}
		memory.variables = copiedVariables;
		return memory;
	}

	/**
	 * An absent original name creates the new name with value 0. Otherwise the current value moves
	 * over and also becomes the initial value, because addVariable builds a fresh variable from
	 * it. A taken new name throws after the old name is already removed.
	 */
	public void renameVariable(String originalName, String newName) {
		if (!existVariable(originalName)) {
			addVariable(newName, 0);
			return;
		}
		ENPSVariable variable = removeVariable(originalName);
		addVariable(newName, variable.getValue());
	}

	public ENPSVariable removeVariable(String name) {
		return variables.remove(name);
	}

}
