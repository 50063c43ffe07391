package org.bratebex.gpusimpadaptor.membranecopier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import edu.caltanex.core.enps.ENPSMembrane;
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSMemory;
import edu.caltanex.core.enps.ENPSRule;
import edu.caltanex.core.enps.ENPSXMLParser;
import edu.caltanex.core.enps.Operation;
import edu.caltanex.core.enps.RepartitionVariable;
import edu.caltanex.core.enps.TreeElement;
import edu.caltanex.core.enps.Variable;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MembraneCopierTest {

	private static final String MODEL = "<enps><membrane name='skin'><region>"
			+ "<memory><variable initialValue='2'>x</variable><variable initialValue='0'>y</variable>"
			+ "<variable initialValue='0'>z</variable></memory>"
			+ "<rulesList><rule><productionFunction><math><apply><times/><cn>3</cn><ci>x</ci></apply></math>"
			+ "</productionFunction><repartitionProtocol><repartitionVariable contribution='1'>y</repartitionVariable>"
			+ "<repartitionVariable contribution='2'>z</repartitionVariable></repartitionProtocol></rule></rulesList>"
			+ "</region><children><membrane name='m'><region>"
			+ "<memory><variable initialValue='1'>u</variable><variable initialValue='0'>v</variable>"
			+ "<variable initialValue='0'>w</variable></memory>"
			+ "<rulesList><rule><productionFunction><math><apply><add/><ci>u</ci><cn>1</cn></apply></math>"
			+ "</productionFunction><repartitionProtocol><repartitionVariable contribution='1'>v</repartitionVariable>"
			+ "<repartitionVariable contribution='1'>w</repartitionVariable></repartitionProtocol></rule></rulesList>"
			+ "</region><children/></membrane></children></membrane></enps>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesAreRenamedBoundToTheirOwnVariablesAndHandOutTheirProduction() throws Exception {
		File model = folder.newFile("model.xml");
		Files.writeString(model.toPath(), MODEL);
		ENPSMembraneSystem system = new ENPSXMLParser(model.getPath()).getMembraneSystem();

		ENPSMembrane skin = new MembraneCopier().copyAndRandomizeMembranes(5, system).getSkinMembrane();

		assertEquals("skin", skin.getName());
		assertEquals(5, skin.getChildren().size());
		for (int i = 0; i < 5; i++) {
			ENPSMembrane copy = (ENPSMembrane) skin.getChildren().get(i);
			ENPSMembrane child = (ENPSMembrane) copy.getChildren().get(0);
			assertEquals("skin" + i, copy.getName());
			assertEquals("m" + i, child.getName());
			checkRule(copy.getMemory(), copy.getRuleList().get(0), "x" + i, "y" + i, "z" + i);
			checkRule(child.getMemory(), child.getRuleList().get(0), "u" + i, "v" + i, "w" + i);
		}
	}

	private static void checkRule(ENPSMemory memory, ENPSRule rule, String source, String... targets) {
		TreeElement operand = ((Operation) rule.getProductionFunction()).getChildren().get(0);
		if (!(operand instanceof Variable))
			operand = ((Operation) rule.getProductionFunction()).getChildren().get(1);
		assertEquals(source, ((Variable) operand).getVariableName());
		double before = 0;
		for (int k = 0; k < targets.length; k++) {
			RepartitionVariable target = rule.getRepartitionProtocol().get(k);
			assertSame(memory.getVariable(targets[k]), target.getRepartitionVariable());
			before += target.getRepartitionVariable().getValue();
		}
		double production = rule.getProductionFunction().evaluate();

		rule.compute();
		memory.update();

		double after = 0;
		for (String target : targets)
			after += memory.getVariable(target).getValue();
		assertEquals(production, after - before, 1e-9);
		// the variable of the production function is the memory's own, so it was consumed
		assertEquals(0, memory.getVariable(source).getValue(), 0);
	}
}
