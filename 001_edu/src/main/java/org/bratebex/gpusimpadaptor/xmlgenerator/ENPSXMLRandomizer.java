/*
 * Reparses an ENPS XML file while overwriting each variable's initialValue attribute with the
 * value the same name holds in a second membrane system given through setRandomizedENPS, then
 * writes the file back as part of parsing. Values are looked up by the variable element's text,
 * searching that system from its skin membrane.
 */
package org.bratebex.gpusimpadaptor.xmlgenerator;

import edu.caltanex.core.Membrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.w3c.dom.Element;

public class ENPSXMLRandomizer extends ENPSXMLWriterParser {

	private ENPSMembraneSystem randomizedMembraneSystem;

	public ENPSXMLRandomizer(String filename) {
		super(filename);
	}

	public void setRandomizedENPS(ENPSMembraneSystem membraneSystem) {
		// parseVariable reads this system, so it has to be set before any variable is parsed.
		randomizedMembraneSystem= membraneSystem;
		
	}
	
	@Override
	public void parseVariable(ENPSMemory memory, Element variableElement) {
		double value = fetchValue(getElementText(variableElement));
		super.parseVariable(memory, variableElement);
		// The value is written as Java's double text, so 0.5 becomes "0.5" and 3 becomes "3.0".
		variableElement.setAttribute("initialValue", value+"");	
	}

	/**
	 * Shared by the recursive search: fetchValue clears it, fetchValueInMemory sets it on a match,
	 * and each level returns as soon as it is set.
	 */
	boolean found;
	private double fetchValue(String variableName) {
		found= false;
		return fetchValueInMembrane(randomizedMembraneSystem.getSkinMembrane(), variableName);		
	}

	/**
	 * Searches the given membrane, then its children and their own children. The first match wins,
	 * and a name that is not found gives 0.
	 */
	private double fetchValueInMembrane(
			Membrane<ENPSMemory, ENPSRule> membrane, String variableName) {
		// A membrane is checked before its children, and one child's whole subtree before the next
		// child.
		double fetchedValue= fetchValueInMemory(membrane, variableName);
		if (found) return fetchedValue;
		Vector<Membrane<ENPSMemory, ENPSRule>> childMembranes= membrane.getChildren();
		for (Membrane<ENPSMemory, ENPSRule> childMembrane: childMembranes) {
			fetchedValue= fetchValueInMembrane(childMembrane, variableName);
			if (found) return fetchedValue;
		}
		return 0;
	}

	public double fetchValueInMemory(
			Membrane<ENPSMemory, ENPSRule> membrane, String variableName) {
		if (membrane.getMemory().existVariable(variableName)) {
			found= true;
			return membrane.getMemory().getVariable(variableName).getValue();
		}
		else return 0;
	}

	@Override
	public ENPSMembraneSystem parseMembraneSystem() {
		ENPSMembraneSystem membraneSystem= super.parseMembraneSystem();
		// The file is written right after each parse; write failures are only printed, never
		// thrown.
		this.writeXMLandTreatErrors();
		return membraneSystem;
	}

	private void writeXMLandTreatErrors() {
		try {
			this.writeXML();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
