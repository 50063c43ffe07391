/*
 * Builds a new membrane system holding numberOfCopies clones of a model's skin membrane under one
 * new membrane named "skin", then fills the copies with random values. Each clone's tree is first
 * walked by renameMembrane, which appends the copy index to membrane and variable names and
 * rebinds production functions and enzymes to the renamed variables. A second walk then rebinds
 * repartition variables by the same suffixed names. The variableNames field is shared scratch
 * state that is refilled for each membrane just before it is used. Finally the wrapper becomes the
 * holder's skin, and SimPRandomizer randomizes every memory and rule in it.
 */
package org.bratebex.gpusimpadaptor.membranecopier;

import edu.caltanex.core.Membrane;
import edu.caltanex.core.enps.ENPSMembrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;
import edu.caltanex.core.enps.Operation;
import edu.caltanex.core.enps.RepartitionVariable;
import edu.caltanex.core.enps.TreeElement;
import edu.caltanex.core.enps.Variable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.bratebex.gpusimpadaptor.randomizer.SimPRandomizer;

public class MembraneCopier {

	/**
	 * Membrana que contendra todas las membranas clones
	 */
	protected ENPSMembrane skinMembraneWrapper;
	protected ENPSMembraneSystem membraneSystemHolder;
	/**
	 * Scratch set rebuilt by obtainVariableNames for each membrane visited. renameVariables reads
	 * whatever set was built last, so the two calls must stay paired on the same memory.
	 */
	protected Set<String> variableNames;
	
	/**
	 * Returns a fresh system on each call. Copying comes first because randomizing needs the
	 * finished wrapper tree as its skin.
	 */
	public ENPSMembraneSystem copyAndRandomizeMembranes(int numberOfCopies, ENPSMembraneSystem membraneSystemWithModelToCopy){
		
		membraneSystemHolder = new ENPSMembraneSystem();		
		copyMembranes(numberOfCopies,membraneSystemWithModelToCopy);
		randomizeMembranes();
		return membraneSystemHolder;
	}
	
	private void randomizeMembranes() {
		membraneSystemHolder.setSkinMembrane(skinMembraneWrapper);
		SimPRandomizer randomizer = new SimPRandomizer();
		randomizer.setMembraneSystem(membraneSystemHolder);
		randomizer.setModifyRules(true);
		randomizer.randomize();
	}
	
	/**
	 * The suffix is the copy index as text. With copy index 2, a variable x becomes x2 and a
	 * membrane m becomes m2; copy 0 gives x0.
	 */
	private void copyMembranes(int numberOfCopies, ENPSMembraneSystem membraneSystemWithModelToCopy) {

		skinMembraneWrapper = new ENPSMembrane("skin",null);
		
		for(int currentCopy = 0; currentCopy < numberOfCopies; currentCopy++){
			
			ENPSMembrane originalSkinMembrane = membraneSystemWithModelToCopy.getSkinMembrane();
			ENPSMembrane clonedMembrane = (ENPSMembrane) originalSkinMembrane.clone();
			
			renameMembrane(clonedMembrane,currentCopy);
			
			// Must run only after renameMembrane has covered the whole cloned tree. Repartition
			// lookups use suffixed names, and those names exist only once renameVariables has
			// renamed the variables.
			renameRepartitionProtocols(clonedMembrane,currentCopy);
			
			skinMembraneWrapper.addChildMembrane(clonedMembrane);
			// Sets the clone's top name to the model skin's name plus the index, replacing
			// whatever renameMembrane left there.
			clonedMembrane.setName(originalSkinMembrane.getName() + currentCopy);
		}
	}
	
	private void renameRepartitionProtocols(ENPSMembrane membrane, int numberToAppend) {
		
		ENPSMemory memory = membrane.getMemory();
		Vector<ENPSRule> rules = membrane.getRuleList();
		obtainVariableNames(memory);
		renameRepartitionProtocols(rules,membrane,numberToAppend);
		
		for(Membrane<ENPSMemory, ENPSRule> childMembrane: membrane.getChildren()){
					
			renameRepartitionProtocols( (ENPSMembrane) childMembrane,numberToAppend);
		}
	}

	private void renameMembrane(ENPSMembrane membrane, int numberToAppend) {
		
		membrane.setName(membrane.getName() + numberToAppend);
		ENPSMemory memory = membrane.getMemory();
		Vector<ENPSRule> rules = membrane.getRuleList();
		obtainVariableNames(memory);
		renameVariables(memory,numberToAppend);
		renameProductionFunctions(rules,memory,numberToAppend);
		
		for(Membrane<ENPSMemory, ENPSRule> childMembrane: membrane.getChildren()){
					
			renameMembrane( (ENPSMembrane) childMembrane,numberToAppend);
		}
	}

	private void renameProductionFunctions(Vector<ENPSRule> rules, ENPSMemory memory,
			int numberToAppend) {
		
		for(ENPSRule enpsRule: rules){
			
			renameProductionFunction(enpsRule.getProductionFunction(), memory, numberToAppend);
			// Enzymes are rebound the same way as variables: an enzyme named e in copy 3 is bound
			// to memory variable e3 of the same membrane.
			if (enpsRule.hasEnzyme())
				enpsRule.setEnzyme(memory.getVariable(enpsRule.getEnzyme().getName() + numberToAppend));
		}
		
	}
	
	private void renameRepartitionProtocols(Vector<ENPSRule> rules, ENPSMembrane membrane,
			int numberToAppend) {
		
		for(ENPSRule enpsRule: rules){
			
			renameRepartitionProtocol(enpsRule.getRepartitionProtocol(), membrane, numberToAppend);
		}		
	}
	
	private void renameProductionFunction(TreeElement productionFunction,
			ENPSMemory memory, int numberToAppend) {

		// Only Variable leaves are rebound. Operation nodes are walked recursively, and any other
		// element type is left as cloned.
		if ( productionFunction instanceof Variable ){
			Variable variable = (Variable) productionFunction;
			variable.setVariable(memory.getVariable(variable.getVariableName() + numberToAppend));
		}
		if ( productionFunction instanceof Operation ){
			Operation operation = (Operation) productionFunction;
			
			for( TreeElement operand: operation.getChildren() ){
				renameProductionFunction(operand, memory, numberToAppend);
			}
			return;
		}
	}

	private void renameRepartitionProtocol(Vector<RepartitionVariable> repartitionProtocol,
			ENPSMembrane membrane, int numberToAppend) {
		
		for(RepartitionVariable repartitionVariable: repartitionProtocol){
			// Looked up by name plus suffix where the parser found the original.
			String name = repartitionVariable.getRepartitionVariable().getName() + numberToAppend;
			repartitionVariable.setVariable(membrane.getMemoryHolding(name).getVariable(name));
		}		
	}

	private void renameVariables(ENPSMemory memory, int numberToAppend){
		
		for(String variableName: variableNames){
			memory.renameVariable(variableName, variableName + numberToAppend);
		}
	}
	
	/**
	 * Copies the names into a new set before any renaming, so renameVariables does not iterate the
	 * memory's own name iterator while it changes those names.
	 */
	private void obtainVariableNames(ENPSMemory memory){
		
		variableNames = new HashSet<String>();
		 
		for(Iterator<String> variableNamesIterator = memory.getVariableNames(); variableNamesIterator.hasNext();){
			variableNames.add(variableNamesIterator.next());
		}
	}
}
