package edu.caltanex.core;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Base of the parsers that read the definition of a membrane system from an XML file.
 * <p>
 * Parameters:
 * <ul>
 *  <li><b>M</b> the memory model of the membrane system</li>
 *  <li><b>R</b> the class of its rules</li>
 *  <li><b>MB</b> the class of its membranes</li>
 *  <li><b>MS</b> the class of the membrane system</li>
 * </ul>
 */
public abstract class MembraneXMLParser<M extends MembraneMemoryModel, R extends Rule, MB extends Membrane<M, R>, MS extends MembraneSystem<M, MB>> {

	protected String filename;
	protected Document doc;
	protected Element root;
	protected MS membraneSystem;

	/**
	 * Parses the file named by filename into doc and root.
	 */
	protected void createXMLTree() {
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(filename));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new MembraneParseException("The file " + filename + " could not be parsed", e);
		}
		root = doc.getDocumentElement();
	}

	/**
	 * The direct child elements of e with the given tag, in document order.
	 */
	protected Vector<Element> getChildElementsByTagName(Element e, String tagName) {
		Vector<Element> elements = new Vector<Element>();
		for (Element child : getChildElements(e)) {
			if (child.getNodeName().equals(tagName))
				elements.add(child);
		}
		return elements;
	}

	protected Vector<Element> getChildElements(Element e) {
		Vector<Element> elements = new Vector<Element>();
		NodeList nodes = e.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				elements.add((Element) nodes.item(i));
		}
		return elements;
	}

	protected String getElementText(Element e) {
		return e.getTextContent().trim();
	}

	/**
	 * Parses the system on the first call when nothing has been parsed yet.
	 */
	public MS getMembraneSystem() {
		if (membraneSystem == null)
			parseMembraneSystem();
		return membraneSystem;
	}

	public abstract MS parseMembraneSystem();

	public abstract MB parseMembrane(Element e, MB parent);

	public abstract void parseMemory(Element e, M memory);

	public abstract R parseRule(Element e, MB membrane);
}
