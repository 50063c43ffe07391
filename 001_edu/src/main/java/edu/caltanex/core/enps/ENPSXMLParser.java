/*
 * Builds an ENPS membrane system from an XML file whose tree is loaded in the constructor. Parsing
 * runs top down: the system reads the optional cycle count and the first membrane element, and
 * each membrane reads its memory, then its children recursively, then its rules. Variables flagged
 * input, output or stop are registered with the system being built. Production functions are read
 * from MathML-style apply, ci and cn elements into Operation, Variable and Constant trees.
 */
package edu.caltanex.core.enps;

import edu.caltanex.core.MembraneParseException;
import edu.caltanex.core.MembraneXMLParser;

import java.util.Vector;

import org.w3c.dom.Element;

public class ENPSXMLParser extends MembraneXMLParser<ENPSMemory,ENPSRule,ENPSMembrane,ENPSMembraneSystem> {
	public ENPSXMLParser(String filename){
		if (filename == null) throw new NullPointerException("The file name should not be null");
		this.filename = filename;
		createXMLTree();
	}
	@Override
	public ENPSMembraneSystem  parseMembraneSystem() {
		// membraneSystem must be set before parseMembrane runs, since parseVariable registers
		// inputs, outputs and the stop enzyme on it.
		membraneSystem = new ENPSMembraneSystem();

		Vector<Element> elements = getChildElementsByTagName(root, "cycles");
		// The element "cycles" is optional
		if(!elements.isEmpty()) {
			Element element = elements.get(0); 
			// Without a cycles element, noCycles keeps the int default of 0, so simulate() runs no
			// cycle and returns 0.
			membraneSystem.setNumberOfCycles(Integer.valueOf(getElementText(element)));
		}

		// Only the first membrane under the root becomes the skin; each membrane needs region,
		// memory, children and rulesList elements, since get(0) on an empty list throws.
		Element membraneElement = getChildElementsByTagName(root, "membrane").get(0);
		membraneSystem.setSkinMembrane(parseMembrane(membraneElement, null));
		return membraneSystem;

	}
	@Override
	public ENPSMembrane parseMembrane(Element e, ENPSMembrane parent) {
		ENPSMembrane membrane = new ENPSMembrane(e.getAttribute("name"), parent);
		Element regionElement = getChildElementsByTagName(e, "region").get(0);
		Element memoryElement = getChildElementsByTagName(regionElement, "memory").get(0);
		parseMemory(memoryElement, membrane.getMemory());

		Element childrenElement = getChildElementsByTagName(e, "children").get(0);
		Vector<Element> membraneElements = getChildElementsByTagName(childrenElement, "membrane");

		for (Element membraneElement : membraneElements) {
			membrane.addChildMembrane(parseMembrane(membraneElement, membrane));
		}
		// Rules are parsed only after the children, so getMemoryHolding can find targets that live
		// in a child membrane.
		Element ruleListElement = getChildElementsByTagName(regionElement, "rulesList").get(0);
		Vector<Element> ruleElements = getChildElementsByTagName(ruleListElement, "rule");
		for (Element ruleElement : ruleElements) {
			membrane.addRule(parseRule(ruleElement,membrane));
		}

		return membrane;
	}

	@Override
	public void parseMemory(Element e, ENPSMemory memory) {
		Vector<Element> variableElements = getChildElementsByTagName(e, "variable");			
		for (Element variableElement : variableElements) {
			parseVariable(memory, variableElement);
		}

	}

	public void parseVariable(ENPSMemory memory,Element variableElement) {
		double value = Double.valueOf(variableElement.getAttribute("initialValue"));
		String name = getElementText(variableElement); 
		// A second variable of the same name in one memory throws from addVariable.
		memory.addVariable(name, value);
		if (variableElement.hasAttribute("input") && Boolean.valueOf(variableElement.getAttribute("input")) )
			membraneSystem.registerInputVariable(memory.getVariable(name));
		if (variableElement.hasAttribute("output") && Boolean.valueOf(variableElement.getAttribute("output")))
			membraneSystem.registerOutputVariable(memory.getVariable(name));
		// When several variables are flagged stop, the last one parsed wins.
		if (variableElement.hasAttribute("stop") && Boolean.valueOf(variableElement.getAttribute("stop")))
			membraneSystem.setStopEnzyme(memory.getVariable(name));
	}

	@Override
	public ENPSRule parseRule(Element e, ENPSMembrane membrane) {
		ENPSRule rule = new ENPSRule();
		Element productionFunctionElement = getChildElementsByTagName(e, "productionFunction").get(0);
		Element mathElement = getChildElementsByTagName(productionFunctionElement, "math").get(0);
		// Only the first child of the math element is read as the function tree.
		Element functionElement = getChildElements(mathElement).get(0);
		rule.productionFunction = parseProductionFunction(functionElement, membrane);

		Element repartitionProtocolElement = getChildElementsByTagName(e, "repartitionProtocol").get(0);
		parseRepartitionProtocol(repartitionProtocolElement, rule, membrane);
		Vector<Element> list = getChildElementsByTagName(e, "enzyme");
		if (!list.isEmpty()){
			String enzymeName = getElementText(list.get(0));
			// The enzyme must be in the rule's own membrane memory, or getVariable throws.
			rule.enzyme = membrane.getMemory().getVariable(enzymeName);
		}

		return rule;

	}
	private TreeElement parseProductionFunction(Element e, ENPSMembrane membrane){
		if (e.getNodeName().equals("apply")) {
			Vector<Element> operandElements = getChildElements(e);
			// The first child of apply names the operator and the rest are its operands; for
			// example, apply with times, ci k and cn 2 gives a MULT node with a Variable and a
			// Constant child.
			String operation = operandElements.remove(0).getNodeName();
			Operation op = null;
			if (operation.equals("add"))
				op = new Operation(Operation.ADD);
			else if (operation.equals("minus"))
				op = new Operation(Operation.SUB);
			else if (operation.equals("times"))
				op = new Operation(Operation.MULT);
			else if (operation.equals("div"))
				op = new Operation(Operation.DIV);
			else if (operation.equals("pow"))
				op = new Operation(Operation.POW);
			else
				throw new MembraneParseException("Unknown operation: " + operation);
			for (Element operandElement : operandElements) {
				op.addOperand(parseProductionFunction(operandElement, membrane));
			}
			return op;
		}
		else if (e.getNodeName().equals("ci")) {
			// A ci name must be in the membrane's own memory, or getVariable throws.
			ENPSVariable variable = membrane.getMemory().getVariable(getElementText(e));
			return new Variable(variable);
		}
		else if (e.getNodeName().equals("cn")) {
			double value = Double.valueOf(getElementText(e));
			return new Constant(value);
		}
		// Any other element name throws, with no message.
		throw new MembraneParseException();
	}
	private void parseRepartitionProtocol(Element e,ENPSRule rule, ENPSMembrane membrane){
		Vector<Element> contributions = getChildElementsByTagName(e, "repartitionVariable");
		for (Element contributionElement : contributions) {
			double value = Double.valueOf(contributionElement.getAttribute("contribution"));
			String name = getElementText(contributionElement);

			// Lookup order is own memory, then parent, then children. A name that none holds
			// gives null.
			ENPSMemory targetMemory = membrane.getMemoryHolding(name);
			// getMemoryHolding falls back to the own memory, where getVariable would throw, hence
			// the existence test.
			ENPSVariable var = targetMemory.existVariable(name) ? targetMemory.getVariable(name) : null;
			rule.repartitionProtocol.add(new RepartitionVariable(var, value));
		}
		// The contribution sum is computed once, after all targets are added.
		rule.updateRepartitionProtool();
	}

}
