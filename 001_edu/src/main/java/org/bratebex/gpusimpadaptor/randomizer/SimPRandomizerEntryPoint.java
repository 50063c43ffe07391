package org.bratebex.gpusimpadaptor.randomizer;

import org.bratebex.gpusimpadaptor.xmlgenerator.ENPSXMLParameterizer;
import org.bratebex.gpusimpadaptor.xmlgenerator.JdomFileCopier;

/**
 * Clase que contiene el punto de entrada al randomizer de SimP, el cual se puede indicar por parametros
 * que lea un archivo ENPS, lo guarde, muestre su tiempo de simulacion, ejecute la simulacion el numero
 * de veces que se le indique, y escriba las instancias del modelo modificados en los archivos que se indiquen.
 * 
 * A esta clase se accede mediante la linea de comando de la siguiente manera:
 * 
 * entryPoint <model file> <numSim>  [-r <numExamples> <outputfiles>]
 * 
 * donde:       model file: es el nombre del archivo con el modelo de membranas.
 * 				numSim: numero de simulaciones.
 * 				numExamples: numero de ejemplos a generar
 * 				outputfiles: nombre base de los archivos a generar. Se les pone por ejemplo a los archivos generados el 
 * 				nombre de outputfiles_0.xml.
 * 
 * 
 */
public class SimPRandomizerEntryPoint {
	
	/**
	 * Punto de entrada de la fase de randomizacion
	 */
	public static void entryPoint(String[] args) {
		
		// args[0] and args[1] are required. The model file is parameterized and written even when
		// no -r option follows, and a non-numeric numSim throws NumberFormatException.
		ENPSXMLParameterizer parameterizer = new ENPSXMLParameterizer(args[0]);
		parameterizer.parameterizeAndWrite();
		int numberOfSteps = Integer.parseInt(args[1]);	
		
		if( args.length < 3 || !args[2].equals("-r") ){
			return;
		}
		
		// With -r, both args[3] and args[4] must be present.
		int numberOfModels = Integer.parseInt(args[3]);
		
		SimPRandomizerConfigurator configurator = new SimPRandomizerConfigurator();
		configurator.executeAndPrintSimulations(args[0],args[4], numberOfSteps, numberOfModels);
		
		String[] randomizedModelRoutes = configurator.getRandomizedFileRoutes();
		trimRandomizedFileRoutes(randomizedModelRoutes);
	}
	
	private static void trimRandomizedFileRoutes(String[] randomizedModelRoutes) {
		
		JdomFileCopier fileCopier = new JdomFileCopier();
		int numberOfRandomizedRoutes = randomizedModelRoutes.length;
		
		for(int i = 0; i<numberOfRandomizedRoutes; i++){			
			// Every randomized route gets a second file beside it ending in "_GPU.xml", including
			// routes whose copy failed.
			fileCopier.copyFile(randomizedModelRoutes[i], composeSimulationRoute(randomizedModelRoutes[i]), true);
		}
	}
	
	private static String composeSimulationRoute(String randomizedModelRoute) {
		
		// "out_2.xml" becomes "out_2_GPU.xml". Routes built by the configurator always end in
		// ".xml".
		return randomizedModelRoute.substring(0, randomizedModelRoute.length() - 4) + "_GPU.xml"; //La extension ".xml" tiene 4 caracteres.
	}
}
