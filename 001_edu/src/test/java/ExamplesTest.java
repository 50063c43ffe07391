/*
 * Runs the two example programs and checks what they print. Their standard output is captured as
 * text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class ExamplesTest {

	/**
	 * Sends System.out to a buffer while the program runs. The finally block puts the real stream
	 * back even when the program throws, so later tests print normally.
	 */
	static String output(Runnable program) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			program.run();
		} finally {
			System.setOut(stdout);
		}
		return buffer.toString();
	}

	@Test
	public void test1PrintsFiveStepsTheResetStateAndATimedRun() {
		// Eight pieces are the text before the first "MembraneSystem:" header plus seven printed
		// systems.
		String[] systems = output(() -> Test1.main(new String[0])).split("MembraneSystem:");
		assertEquals(8, systems.length);
		assertTrue(systems[2].contains("l:1.0,0.0,false") && systems[2].contains("r:3.0,0.0,false"));
		assertTrue(systems[7].contains("a:50.0,") && systems[7].contains("Total time elapsed: "));
	}

	@Test
	public void exempluPrintsTheComponentsOfTheModel() throws Exception {
		// Exemplu reads this fixed path, so the test copies avoid.xml there and afterwards removes
		// the copy and the two folders above it.
		File model = new File("C:/Ejemplos_ENPS/exemplu_bak.xml");
		model.getParentFile().mkdirs();
		Files.copy(new File("avoid.xml").toPath(), model.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			String[] lines = output(() -> Exemplu.main(new String[0])).split("\n");
			// The lines are counted from the end, so the assertions do not depend on how much is
			// printed before them.
			int n = lines.length;
			// RepartitionVariable prints as contribution, "|" and the variable name plus a space,
			// so [1.0|l , 3.0|r ] is a protocol giving 1.0 to l and 3.0 to r.
			assertEquals("[1.0|l , 3.0|r ]", lines[n - 5]);
			assertEquals("l:0.0,0.0,false", lines[n - 4]);
			assertEquals("(2.0*a)", lines[n - 2]);
			assertEquals("e:5.0,0.0,false", lines[n - 1]);
		} finally {
			model.delete();
			model.getParentFile().delete();
			model.getParentFile().getParentFile().delete();
		}
	}
}
