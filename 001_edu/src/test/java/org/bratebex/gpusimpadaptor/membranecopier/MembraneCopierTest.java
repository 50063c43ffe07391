package org.bratebex.gpusimpadaptor.membranecopier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import edu.caltanex.core.enps.ENPSMembrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;
import edu.caltanex.core.enps.ENPSXMLParser;
import edu.caltanex.core.enps.Operation;

import org.junit.Test;

public class MembraneCopierTest {

	@Test
	public void copiesAreRenamedAndRunOnTheirOwnVariables() throws Exception {
		// in avoid.xml the sensor hands its production to the skin's a, and the skin's first rule
		// (2*a)->l,r has the enzyme e
		ENPSMembraneSystem model = new ENPSXMLParser("avoid.xml").getMembraneSystem();
		String original = model.toString();

		ENPSMembraneSystem system = new MembraneCopier().copyAndRandomizeMembranes(2, model);

		ENPSMembrane skin = system.getSkinMembrane();
		assertEquals("skin", skin.getName());
		assertEquals(2, skin.getChildren().size());
		double[] sensorValues = new double[2];
		for (int i = 0; i < 2; i++) {
			ENPSMembrane copy = (ENPSMembrane) skin.getChildren().get(i);
			ENPSMembrane sensor = (ENPSMembrane) copy.getChildren().get(0);
			assertEquals("skin" + i, copy.getName());
			assertEquals("sensor" + i, sensor.getName());
			ENPSMemory memory = copy.getMemory();
			ENPSRule split = copy.getRuleList().get(0);
			assertSame(memory.getVariable("e" + i), split.getEnzyme());
			assertSame(memory.getVariable("r" + i), split.getRepartitionProtocol().get(1).getRepartitionVariable());
			assertSame(memory.getVariable("a" + i), sensor.getRuleList().get(0).getRepartitionProtocol().get(1).getRepartitionVariable());
			// the first copy's enzyme stays below a, so only the second copy splits a
			memory.getVariable("a" + i).reset(1);
			memory.getVariable("e" + i).reset(10 * i);
			sensorValues[i] = sensor.getMemory().getVariable("s" + i).getValue();
		}

		system.simulate(1);

		for (int i = 0; i < 2; i++) {
			ENPSMembrane copy = (ENPSMembrane) skin.getChildren().get(i);
			ENPSMembrane sensor = (ENPSMembrane) copy.getChildren().get(0);
			ENPSMemory memory = copy.getMemory();
			double splitConstant = ((Operation) copy.getRuleList().get(0).getProductionFunction()).getChildren().get(0).evaluate();
			double sensorConstant = ((Operation) sensor.getRuleList().get(0).getProductionFunction()).getChildren().get(1).evaluate();
			// l and r are consumed by (l+r)->done, so they hold what the split produced
			assertEquals(i * splitConstant, memory.getVariable("l" + i).getValue() + memory.getVariable("r" + i).getValue(), 1e-9);
			// s is consumed by its rule, a only where the split ran
			assertEquals(1 - i + sensorValues[i] + sensorConstant,
					memory.getVariable("a" + i).getValue() + sensor.getMemory().getVariable("s" + i).getValue(), 1e-9);
		}
		assertEquals(original, model.toString());
	}
}
