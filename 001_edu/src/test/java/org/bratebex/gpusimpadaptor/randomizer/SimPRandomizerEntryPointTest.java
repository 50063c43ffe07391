/*
 * Checks the randomizer entry point on temporary copies of avoid.xml. It adds one parameters
 * element to the model and writes randomized examples with their GPU copies. Also covered are
 * writing values of deeper membranes and the byte-exact and trimmed file copies.
 */
package org.bratebex.gpusimpadaptor.randomizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.caltanex.core.enps.ENPSMembrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSXMLParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.bratebex.gpusimpadaptor.xmlgenerator.ENPSXMLRandomizer;
import org.bratebex.gpusimpadaptor.xmlgenerator.JdomFileCopier;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SimPRandomizerEntryPointTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The entry point writes into the model file, so each test works on its own copy.
	 */
	private String copyOfModel() throws Exception {
		File model = new File(folder.getRoot(), "model.xml");
		Files.copy(new File("avoid.xml").toPath(), model.toPath());
		return model.getPath();
	}

	/**
	 * Counts the parameters elements by reading the file afresh.
	 */
	private static NodeList parameters(String file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file))
				.getElementsByTagName("parameters");
	}

	@Test
	public void addsTheParametersOnceAndWritesRandomizedExamples() throws Exception {
		String model = copyOfModel();
		SimPRandomizerEntryPoint.entryPoint(new String[] { model, "10" });
		// A second run must not add a second parameters element.
		SimPRandomizerEntryPoint.entryPoint(new String[] { model, "10" });
		NodeList parameters = parameters(model);
		assertEquals(1, parameters.getLength());
		Element element = (Element) parameters.item(0);
		assertEquals("6", element.getAttribute("variables"));
		assertEquals("4", element.getAttribute("maxPFSize"));
		assertEquals("3", element.getAttribute("maxRPSize"));
		assertEquals("4", element.getAttribute("programs"));

		String out = new File(folder.getRoot(), "out").getPath();
		// With "-r", "3" and a prefix, three examples are written as prefix_i.xml and
		// prefix_i_GPU.xml for i = 0, 1, 2. The model still holds one parameters element.
		SimPRandomizerEntryPoint.entryPoint(new String[] { model, "10", "-r", "3", out });
		assertEquals(1, parameters(model).getLength());
		for (int i = 0; i < 3; i++) {
			for (String file : new String[] { out + "_" + i + ".xml", out + "_" + i + "_GPU.xml" }) {
				ENPSMembrane skin = new ENPSXMLParser(file).getMembraneSystem().getSkinMembrane();
				assertEquals(5, skin.getMemory().getNumberOfVariables());
				assertEquals(3, skin.getRuleList().size());
				ENPSMemory memory = ((ENPSMembrane) skin.getChildren().get(0)).getMemory();
				for (Iterator<String> names = memory.getVariableNames(); names.hasNext();) {
					double value = memory.getVariable(names.next()).getValue();
					// Every variable of the sensor must be a whole number from 0 to 10.
					assertTrue(value >= 0 && value <= 10 && value == Math.rint(value));
				}
			}
		}
	}

	@Test
	public void writesTheValueOfAVariableTwoMembranesBelowTheSkin() throws Exception {
		File model = new File(folder.getRoot(), "deep.xml");
		// String.replace changes every empty children element, so each one gets a membrane with z
		// = 7.
		Files.writeString(model.toPath(), Files.readString(new File("avoid.xml").toPath()).replace("<children/>",
				"<children><membrane name=\"deep\"><region><memory><variable initialValue=\"7\">z</variable>"
						+ "</memory><rulesList/></region><children/></membrane></children>"));
		ENPSMembraneSystem system = new ENPSXMLParser(model.getPath()).getMembraneSystem();
		ENPSXMLRandomizer randomizer = new ENPSXMLRandomizer(model.getPath());
		// The randomizer gets the system parsed from the same file and parses the file again.
		// Reading it anew must still find z = 7 in the membrane under the sensor.
		randomizer.setRandomizedENPS(system);
		randomizer.parseMembraneSystem();
		ENPSMembrane sensor = (ENPSMembrane) new ENPSXMLParser(model.getPath()).getMembraneSystem().getSkinMembrane()
				.getChildren().get(0);
		assertEquals(7.0, ((ENPSMembrane) sensor.getChildren().get(0)).getMemory().getVariable("z").getValue(), 0);
	}

	@Test
	public void theCopyKeepsEveryByteAndTheTrimmedCopyDropsOnlyTheFinalLineBreak() throws Exception {
		File source = new File(folder.getRoot(), "source.xml");
		Files.writeString(source.toPath(), "<a>\n</a>\n");
		File copy = new File(folder.getRoot(), "copy.xml");
		// The plain copy keeps every byte. The trimmed copy drops only the final line break, which
		// ENPSXMLWriterParser adds when it writes a file.
		assertTrue(new JdomFileCopier().copyFile(source.getPath(), copy.getPath(), false));
		assertEquals("<a>\n</a>\n", Files.readString(copy.toPath()));
		assertTrue(new JdomFileCopier().copyFile(source.getPath(), copy.getPath(), true));
		assertEquals("<a>\n</a>", Files.readString(copy.toPath()));
	}

	@Test(expected = NumberFormatException.class)
	public void aNonNumericNumberOfSimulationsIsRejected() throws Exception {
		// The second argument must be a number; "ten" raises NumberFormatException.
		SimPRandomizerEntryPoint.entryPoint(new String[] { copyOfModel(), "ten" });
	}
}
