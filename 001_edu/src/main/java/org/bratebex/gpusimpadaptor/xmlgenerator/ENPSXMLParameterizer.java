/*
 * Adds a parameters element to an ENPS XML file and writes the file back, using the document,
 * root, filename and membrane system inherited from ENPSXMLWriterParser. parameterizeAndWrite does
 * nothing if the root already has a direct child named "parameters", so running it twice leaves
 * one element.
 */
package org.bratebex.gpusimpadaptor.xmlgenerator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ENPSXMLParameterizer extends ENPSXMLWriterParser {
	
	protected final String PARAMETER_NAMES= "parameters";
	protected ENPSParameters parameters;
	
	public ENPSXMLParameterizer(String filename) {
		super(filename);
	}

	public void parameterizeAndWrite() {
		if (!isParameterized()) {
			membraneSystem = this.parseMembraneSystem();
			parameterize();
			try {
				// A failed write is reported on standard error and not thrown, so callers cannot
				// tell it from success.
				writeXML();
			} catch (Exception e) {
				System.err.println("Error when writing the parameterized file "+ filename + ": " + e);
			}
		}
		
	}
	Element parametersElement;

	private boolean isParameterized() {
		
		NodeList nodeList= root.getChildNodes();
		String nodeName;
		// No upper bound is needed: NodeList.item returns null past the last child, which ends the
		// loop with false.
		for(int i=0;;i++) {
			Node localNode= nodeList.item(i);
			if (localNode==null) return false;
			nodeName= localNode.getNodeName();
			if (nodeName.equals(PARAMETER_NAMES)) {
				return true;
			}
			
		}
		
		
	}

	public void parameterize() {
		// The element gets four attributes (variables, maxPFSize, maxRPSize, programs) as decimal
		// strings and is appended as the root's last child.
		parametersElement= doc.createElement(PARAMETER_NAMES);
		ENPSParameterCalculator parameterCalculator= new ENPSParameterCalculator ();
		parameters= parameterCalculator.calculateParameters(this.membraneSystem);
		this.setNumberOfVariables();
		this.setMaxProductionFunctionSize();
		this.setMaxRepartitionProtocolSize();
		this.setNumberOfPrograms();
		root.appendChild(parametersElement);
	}

	private void setNumberOfVariables() {
		parametersElement.setAttribute("variables", parameters.numberOfVariables+"");		
	}

	private void setNumberOfPrograms() {
		parametersElement.setAttribute("programs", parameters.numberOfPrograms+"");		
	}

	private void setMaxRepartitionProtocolSize() {
		parametersElement.setAttribute("maxRPSize", parameters.maxRepartitionProtocolSize+"");	
		
	}

	private void setMaxProductionFunctionSize() {
		parametersElement.setAttribute("maxPFSize", parameters.maxProductionFunctionSize+"");	
	}

	

}
