/*
 * Checks that WhiteLineRemover rewrites the file at the given path in place, dropping empty lines
 * but keeping a line made only of spaces.
 */
package org.bratebex.gpusimpadaptor.xmlgenerator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WhiteLineRemoverTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rewritesTheFileWithoutItsEmptyLines() throws Exception {
		File file = folder.newFile();
		Files.writeString(file.toPath(), "a\n\nb\n  \n\nc\n");
		new WhiteLineRemover().removeWhiteLinesAndTreatExceptions(file.getPath());
		// The expected text also shows that the newline after the last line is gone.
		assertEquals("a\nb\n  \nc", Files.readString(file.toPath()));
	}
}
