/*
 * Walks an ENPS membrane tree from the skin membrane downwards and derives the sizes used to
 * parameterize it: total variables and total rules over all membranes, and the largest production
 * function and repartition protocol of any rule. calculateParameters resets the running totals, so
 * one instance can be reused, then recurses through incrementENPSMembraneParameters, which for
 * each membrane adds its counts and folds in the per-membrane maxima left in the local fields. The
 * result is a fresh ENPSParameters, also kept for getParameters.
 */
package org.bratebex.gpusimpadaptor.xmlgenerator;

import edu.caltanex.core.Membrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;

import java.util.Vector;

public class ENPSParameterCalculator {
	protected ENPSParameters parameters;
    private int maxProductionFunctionSize;
    private int maxRepartitionProtocolSize;
    private int numberOfPrograms;
    private int numberOfVariables;
    private int localMaxProductionFunctionSize;
    private int localMaxRepartitionProtocolSize;
	
    public ENPSParameters calculateParameters (ENPSMembraneSystem membraneSystem) {
    	this.parameters= new ENPSParameters();
    	clearENPSParameters();
    	this.incrementENPSMembraneParameters(membraneSystem.getSkinMembrane());
    	// Reported sizes are one greater than the largest found
    	maxProductionFunctionSize++;
    	maxRepartitionProtocolSize++;
    			
    	// Example: rules with production functions of sizes 2 and 3 give 4 here; with no rules at
    	// all both sizes come out as 1.
    	parameters.maxProductionFunctionSize= maxProductionFunctionSize;
    	parameters.maxRepartitionProtocolSize= maxRepartitionProtocolSize;
    	parameters.numberOfPrograms= this.numberOfPrograms;
    	parameters.numberOfVariables= this.numberOfVariables;
    	return parameters;
    }

	
	private void clearENPSParameters() {
		this.numberOfVariables= 0;
		this.numberOfPrograms= 0;
		this.maxProductionFunctionSize= 0;
		this.maxRepartitionProtocolSize= 0;		
	}


	private void incrementENPSMembraneParameters(
			Membrane<ENPSMemory, ENPSRule> enpsMembrane) {
		this.incrementENPSParameters(enpsMembrane);
    	// Depth-first, each membrane before its children; a membrane without children ends that
    	// branch of the recursion.
    	Vector<Membrane<ENPSMemory, ENPSRule>> childMembranes= enpsMembrane.getChildren();
    	for (Membrane<ENPSMemory, ENPSRule> childMembrane: childMembranes)
    		this.incrementENPSMembraneParameters(childMembrane);
	}


	private void incrementENPSParameters(
			Membrane<ENPSMemory, ENPSRule> enpsMembrane) {
		this.numberOfVariables+= enpsMembrane.getMemory().getNumberOfVariables();
		this.numberOfPrograms+= enpsMembrane.getRuleList().size();
		this.calculateLocalMaxProductionFunctionAndRepartitionProtocolSizes(enpsMembrane);
		this.maxProductionFunctionSize= Math.max(maxProductionFunctionSize, localMaxProductionFunctionSize);
		this.maxRepartitionProtocolSize= Math.max(maxRepartitionProtocolSize, localMaxRepartitionProtocolSize);
	}


	/**
	 * The locals are reset per membrane, so a membrane with no rules leaves both at 0 and cannot
	 * lower the running maxima.
	 */
	private void calculateLocalMaxProductionFunctionAndRepartitionProtocolSizes(
			Membrane<ENPSMemory, ENPSRule> enpsMembrane) {
		localMaxProductionFunctionSize= 0;
		localMaxRepartitionProtocolSize= 0;
    	Vector <ENPSRule> rules= enpsMembrane.getRuleList();
    	for (ENPSRule enpsRule: rules) {
    		localMaxProductionFunctionSize= Math.max(localMaxProductionFunctionSize, enpsRule.getProductionFunction().size());
    		localMaxRepartitionProtocolSize= Math.max(localMaxRepartitionProtocolSize, enpsRule.getRepartitionProtocol().size());
    	}
		
	}


	public ENPSParameters getParameters() {
		return parameters;
	}

}
