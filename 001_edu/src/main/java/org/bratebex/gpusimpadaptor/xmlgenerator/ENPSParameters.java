package org.bratebex.gpusimpadaptor.xmlgenerator;

/**
 * Four public counts filled by ENPSParameterCalculator, written by ENPSXMLParameterizer.
 */
public class ENPSParameters {
	public int maxProductionFunctionSize;
	public int maxRepartitionProtocolSize;
	public int numberOfPrograms;
	public int numberOfVariables;
}
