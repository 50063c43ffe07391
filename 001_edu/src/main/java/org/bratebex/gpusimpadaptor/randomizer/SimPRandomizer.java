/*
 * Overwrites the values of an ENPS membrane system with integers drawn uniformly from lowerBound
 * to upperBound inclusive, which is 0 to 10 by default. setMembraneSystem must run first, because
 * it is the only place the distribution is created and seeded. randomize points the membrane
 * cursor at the skin. randomizeMembrane then resets every memory variable and, if enabled,
 * rewrites repartition contributions and production-function constants. It recurses into children
 * through the same cursor field and calls update on each membrane after its children are done.
 */
package org.bratebex.gpusimpadaptor.randomizer;

import cern.jet.random.Uniform;
import cern.jet.random.engine.MersenneTwister;

import edu.caltanex.core.Membrane;
import edu.caltanex.core.enps.Constant;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;
import edu.caltanex.core.enps.Operation;
import edu.caltanex.core.enps.RepartitionVariable;
import edu.caltanex.core.enps.TreeElement;

import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * Implementacion de generador de dados. Rellena los distintos campos del modelo ENPS pasado con valores aleatorios
 * de una distribucion uniforme.
 *
 */
public class SimPRandomizer {

	
	/**
	 * Cursor for the membrane currently being randomized. randomizeChildren moves it to each child
	 * and then puts it back.
	 */
	private Membrane<ENPSMemory, ENPSRule> membrane;
	private ENPSMembraneSystem membraneSystem;
	private Uniform distribution;
	protected int lowerBound = 0;
	protected int upperBound = 10;
	protected boolean modifyRules = false;
	
	public void randomizeMembrane(){
		
		if( membrane == null ){
			return;
		}
		
		generateRandomValuesForVariables(membrane.getMemory());
		
		// Rules keep their values unless setModifyRules(true) was called.
		if( modifyRules ){
			generateRandomRuleValues(membrane.getRuleList());
		}
		
		Vector<Membrane<ENPSMemory, ENPSRule>> childMembranes = membrane.getChildren();
		
		randomizeChildren(childMembranes);
				
		membrane.update();
		
	}

	private void generateRandomRuleValues(Vector<ENPSRule> ruleList) {
		
		for(ENPSRule rule: ruleList){	
			randomizeRepartitionProtocol(rule.getRepartitionProtocol()); 
			// Called only after every contribution in this rule has been set, so it sees the new
			// values.
			rule.updateRepartitionProtool();
			randomizeProductionFunctionElement(rule.getProductionFunction());
		}
		
	}
	
	private void randomizeProductionFunctionElement(TreeElement productionFunctionElement) {
		
		// Only Constant leaves get new values. Variables and other element types are left alone,
		// and Operation nodes are walked recursively.
		if ( productionFunctionElement instanceof Constant ){
			((Constant) productionFunctionElement).setConstant( generateRandomValue() );
		}
		if ( productionFunctionElement instanceof Operation ){
			randomizeProductionFunctionChildren( ((Operation) productionFunctionElement).getChildren() );
		}
	}

	private void randomizeProductionFunctionChildren(
			Vector<TreeElement> children) {
		
		for(TreeElement element: children){			
			randomizeProductionFunctionElement(element);
		}
	}

	private void randomizeRepartitionProtocol( Vector<RepartitionVariable> repartitionProtocol) {
		
		for( RepartitionVariable repartitionVariable: repartitionProtocol ){
			
			repartitionVariable.setContribution( generateRandomValueDifferentFrom0() );
		}
	}

	protected int generateRandomValueDifferentFrom0() {
		int generatedValue = generateRandomValue();
		
		// With bounds 0..10, a draw is 0 with probability 1/11, so redrawing yields a value from 1
		// to 10. The range must contain a nonzero value for this loop to end.
		while (generatedValue == 0){
			generatedValue = generateRandomValue();
		}
		
		return generatedValue;
	}

	private void randomizeChildren(Vector<Membrane<ENPSMemory, ENPSRule>> childMembranes) {
		
		// The parent must be restored after the loop. randomizeMembrane calls update on the cursor
		// after this method returns, and that call must reach the parent rather than the last
		// child.
		Membrane<ENPSMemory, ENPSRule> parentMembrane = membrane;
		Iterator<Membrane<ENPSMemory, ENPSRule>> membranesIterator = childMembranes.iterator();
		
		while( membranesIterator.hasNext() ){
			Membrane<ENPSMemory, ENPSRule> currentMembrane = membranesIterator.next();
			membrane = currentMembrane;
			randomizeMembrane();
		}
		membrane = parentMembrane;
	}
	
	private void generateRandomValuesForVariables(ENPSMemory memory) {
		
		Iterator<String> variableNames = memory.getVariableNames();
		
		while(variableNames.hasNext()){
			String variableName = variableNames.next();
			setRandomValueForVariable(variableName);
		}
	}

	protected int generateRandomValue() {
		// Colt's nextIntFromTo includes both ends of the range.
		return distribution.nextIntFromTo(lowerBound, upperBound);
	}

	private void setRandomValueForVariable(String variableName) {
			
		int generatedValue = generateRandomValue();		
		// Reads the variable through the cursor, so the name must belong to the membrane currently
		// being randomized.
		membrane.getMemory().getVariable(variableName).reset(generatedValue);
	}

	public void randomize() {
		membrane = membraneSystem.getSkinMembrane();
		randomizeMembrane();
		membraneSystem.getSkinMembrane().update();
	}
	
	public void setMembraneSystem(ENPSMembraneSystem membraneSystem) {
		Random randomGenerator = new Random();
		// A new seed from java.util.Random is drawn on each call, so each run produces different
		// values.
		distribution = new Uniform(new MersenneTwister(randomGenerator.nextInt()));
		this.membraneSystem = membraneSystem;
	}
	
	public void setUpperRandomBound(int upperBound){
		this.upperBound = upperBound;
	}
	
	public void setLowerRandomBound(int lowerBound){
		this.lowerBound = lowerBound;
	}

	public void setModifyRules(boolean modifyRules) {
		this.modifyRules = modifyRules;		
	}	
}
