package org.bratebex.gpusimpadaptor.xmlgenerator;

import edu.caltanex.core.enps.ENPSXMLParser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * An ENPS parser that can write its (changed) document back to the file it read.
 */
public class ENPSXMLWriterParser extends ENPSXMLParser {

	public ENPSXMLWriterParser(String filename) {
		super(filename);
	}

	/**
	 * The file ends with a line break, the last line that JdomFileCopier trims from the GPU copies.
	 */
	public void writeXML() throws TransformerConfigurationException, TransformerException,
			FileNotFoundException, TransformerFactoryConfigurationError, IOException {
		FileOutputStream output = new FileOutputStream(filename);
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(output));
			output.write('\n');
		} finally {
			output.close();
		}
	}
}
