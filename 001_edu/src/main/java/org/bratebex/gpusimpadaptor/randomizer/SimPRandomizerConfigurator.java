/*
 * Parses one ENPS model file, then, for each requested example, randomizes that same parsed system
 * in place. Each example is written to a numbered copy of the source file and a simulation of it
 * is timed, with a report printed per example. configureSimulationsParameters must run before the
 * loop, because it builds the parser, system and randomizer that the loop uses.
 * randomizeAndSimulateModel signals a failed file copy by returning -1 in place of a time, and
 * checkCopyingError turns that into an error message. The report is printed either way.
 */
package org.bratebex.gpusimpadaptor.randomizer;

import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSXMLParser;

import org.bratebex.gpusimpadaptor.xmlgenerator.ENPSXMLRandomizer;
import org.bratebex.gpusimpadaptor.xmlgenerator.JdomFileCopier;

/**
 * Clase de simulacion. Va creando nuevos archivos ENPS aleatorizados a partir de un modelo, los simula
 * y muestra el tiempo que tarda cada ejecucion.
 *
 */
public class SimPRandomizerConfigurator {

	private JdomFileCopier fileCopier;
	private SimPRandomizer randomizer;
	private int numberOfSteps;
	private ENPSMembraneSystem membraneSystem;
	private ENPSXMLParser parser;
	private String sourceFileRoute;
	private String destinationFileRoute;
	/**
	 * Holds one route per example, filled in example order. getRandomizedFileRoutes hands this
	 * array out.
	 */
	private String[] randomizedENPSFileRoutes;
	
	public void executeAndPrintSimulations(String pModelOriginRoute, String pModelDestinationRoute, int pNumberSteps, int pNumberExamples ){
		
		randomizedENPSFileRoutes = new String[pNumberExamples];  
		configureSimulationsParameters(pModelOriginRoute, pModelDestinationRoute, pNumberSteps);
		
		for(int exampleNumber = 0; exampleNumber < pNumberExamples; exampleNumber++){
			double currentTime = randomizeAndSimulateModel(exampleNumber);
			checkCopyingError(exampleNumber, currentTime);
			
			System.out.println("\n Name of model: " + pModelOriginRoute + 
					   	   	   "\nNumber of model: " + exampleNumber + 
							   "\nNumber of simulations: " + pNumberSteps + 
							   "\nTotal time elapsed: " + currentTime + 
							   " milliseconds\n");			
		}
	}

	private void checkCopyingError(int exampleNumber, double currentTime) {
		if(currentTime==-1){
			System.err.println("Error while writing the model number " + exampleNumber + " from the file " + sourceFileRoute + 
		 				   " into the file " + destinationFileRoute);
		}
	}

	private double randomizeAndSimulateModel(int exampleNumber) {
		if ( !randomizeModel(exampleNumber) ){
			return -1; //El error se trata arriba
		}
		return simulateModelAndOutputTime();
	}

	private double simulateModelAndOutputTime() {
		// For example, 2,500,000 ns elapsed gives 2.5 milliseconds.
		double currentTime =  System.nanoTime();
		membraneSystem.simulate(numberOfSteps);
		currentTime = (System.nanoTime() - currentTime) / 1000000.0;
		return currentTime;
	}

	private boolean randomizeModel(int exampleNumber) {
		randomizer.randomize();
		constructRandomizedFileRoute(exampleNumber);
		// The route is recorded before the copy, so an example whose copy fails still has its
		// route in the array.
		if( !fileCopier.copyFile(sourceFileRoute, randomizedENPSFileRoutes[exampleNumber],false) ){
			return false;
		}
		ENPSXMLRandomizer XMLrandomizer = new ENPSXMLRandomizer(randomizedENPSFileRoutes[exampleNumber]);
		// The file is written with the randomized values before simulate runs on the same system.
		XMLrandomizer.setRandomizedENPS(membraneSystem);
		XMLrandomizer.parseMembraneSystem();
		return true;
	}

	private void constructRandomizedFileRoute(int exampleNumber) {
		// A destination of out and example 3 give out_3.xml.
		randomizedENPSFileRoutes[exampleNumber] = destinationFileRoute + "_" + exampleNumber + ".xml";
	}

	private void configureSimulationsParameters(String pModelOriginRoute, String pModelDestinationRoute, int pNumberSteps) {
		sourceFileRoute = pModelOriginRoute;
		destinationFileRoute = pModelDestinationRoute;
		numberOfSteps = pNumberSteps;
		configureInternalObjects();
	}

	private void configureInternalObjects() {
		parser = new ENPSXMLParser(sourceFileRoute);
		parser.parseMembraneSystem();
		membraneSystem = parser.getMembraneSystem();
		randomizer = new SimPRandomizer();
		fileCopier = new JdomFileCopier();
		randomizer.setMembraneSystem(membraneSystem);		
	}

	String[] getRandomizedFileRoutes() {
		return randomizedENPSFileRoutes;
	}
}
