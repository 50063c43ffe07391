/*
 * Loads the avoid.xml model and steps it, checking each variable after every cycle. Also covered:
 * the stop rule, cloning, memory renaming, a missing file, and enzyme activation and operand rules
 * of production trees.
 */
package edu.caltanex.core.enps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.caltanex.core.MembraneParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

public class ENPSSimulationTest {

	/**
	 * Reads the current value of a named variable in a membrane's memory.
	 */
	private static double value(ENPSMembrane membrane, String name) {
		return membrane.getMemory().getVariable(name).getValue();
	}

	@Test
	public void stepsSplitProductionsConsumeVariablesAndGateEnzymaticRules() {
		ENPSMembraneSystem system = new ENPSXMLParser("avoid.xml").getMembraneSystem();
		ENPSMembrane skin = system.getSkinMembrane();
		ENPSMembrane sensor = (ENPSMembrane) skin.getChildren().get(0);

		system.simulate(1);
		// 2*a = 4 split 1:3; a is consumed and refilled by the sensor's (s+1)/2
		assertEquals(1.0, value(skin, "l"), 0);
		assertEquals(3.0, value(skin, "r"), 0);
		assertEquals(2.0, value(skin, "a"), 0);
		assertEquals(2.5, value(skin, "e"), 0);
		assertEquals(2.0, value(sensor, "s"), 0);

		// In the second cycle done gets l+r = 1+3 = 4. a = 2 is split and consumed again, then
		// refilled to 1.5.
		system.simulate(1);
		assertEquals(4.0, value(skin, "done"), 0);
		assertEquals(1.5, value(skin, "a"), 0);

		// e = 1.25 no longer exceeds a = 1.5: the first rule neither fires nor consumes a
		system.simulate(1);
		assertEquals(0.0, value(skin, "l"), 0);
		// a is not consumed, so it keeps 1.5 and gains the sensor's 1.25.
		assertEquals(2.75, value(skin, "a"), 0);

		// Reset brings back the initial values a = 2 and e = 5.
		system.reset();
		assertEquals(2.0, value(skin, "a"), 0);
		assertEquals(5.0, value(skin, "e"), 0);
	}

	@Test
	public void simulateStopsAfterTheCycleInWhichTheStopVariableBecomesPositive() throws Exception {
		// simulate() returns the number of cycles run. The model's stop variable becomes positive
		// in the first cycle.
		assertEquals(1, new ENPSXMLParser("avoid.xml").getMembraneSystem().simulate());

		File noStop = File.createTempFile("nostop", ".xml");
		noStop.deleteOnExit();
		// With the stop attribute removed, the run goes on for 20 cycles.
		Files.writeString(noStop.toPath(), Files.readString(new File("avoid.xml").toPath()).replace(" stop=\"true\"", ""));
		assertEquals(20, new ENPSXMLParser(noStop.getPath()).getMembraneSystem().simulate());
	}

	@Test
	public void aCloneSimulatesOnItsOwnVariablesAndStops() {
		ENPSMembraneSystem system = new ENPSXMLParser("avoid.xml").getMembraneSystem();
		// The clone runs a cycle on its own variables, so done becomes 4 in the copy while the
		// original's done stays 0. The original then still stops after one cycle.
		ENPSMembraneSystem copy = (ENPSMembraneSystem) system.clone();
		assertEquals(1, copy.simulate());
		assertEquals(4.0, value(copy.getSkinMembrane(), "done"), 0);
		assertEquals(0.0, value(system.getSkinMembrane(), "done"), 0);
		assertEquals(1, system.simulate());
	}

	@Test
	public void renamingAnAbsentVariableAddsTheNewNameAtZero() {
		ENPSMemory memory = new ENPSMemory();
		memory.renameVariable("x", "x0");
		assertEquals(0.0, memory.getVariable("x0").getValue(), 0);
	}

	@Test
	public void aMissingModelFileRaisesParseExceptionWithTheCause() {
		try {
			// The constructor itself parses the file. The cause is the FileNotFoundException, and
			// the message names the file.
			new ENPSXMLParser("missing.xml");
			fail();
		} catch (MembraneParseException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
			assertTrue(e.getMessage().contains("missing.xml"));
		}
	}

	@Test
	public void enzymeActivationNeedsAVariableBelowTheEnzyme() {
		ENPSVariable enzyme = new ENPSVariable("e", 3);
		Operation sum = new Operation(Operation.ADD);
		// With enzyme 3, the constant alone activates nothing and x = 5 is not below it. Only y =
		// 2 makes the sum active. The size is 1 for the operation plus 3 operands.
		sum.addOperand(new Constant(10));
		assertFalse(sum.isActive(enzyme));
		sum.addOperand(new Variable(new ENPSVariable("x", 5)));
		assertFalse(sum.isActive(enzyme));
		sum.addOperand(new Variable(new ENPSVariable("y", 2)));
		assertTrue(sum.isActive(enzyme));
		assertEquals(4, sum.size());
	}

	@Test(expected = SemanticException.class)
	public void aDivisionWithOneOperandIsRejected() {
		// A division needs two operands, so evaluating it with one throws SemanticException.
		Operation division = new Operation(Operation.DIV);
		division.addOperand(new Constant(1));
		division.evaluate();
	}
}
