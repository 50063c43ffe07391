/*
 * Rewrites a file in place without its empty lines: generateBuffer reads the whole file into a
 * string, then createTrimmedFile deletes the file and writes that string under the same path. I/O
 * errors are printed, not thrown.
 */
package org.bratebex.gpusimpadaptor.xmlgenerator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class WhiteLineRemover {
	BufferedReader inputReader;
	BufferedWriter outputWriter;
	String buffer = "";

	public void removeWhiteLinesAndTreatExceptions(String inputFileRoute) {

		try {

			removeWhiteLines(inputFileRoute);

		}

		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void removeWhiteLines(String inputFileRoute)
			throws FileNotFoundException, IOException {
		// Example: "a\r\n\r\nb\n" becomes "a\nb", with no final newline.
		this.generateBuffer(inputFileRoute);
		this.createTrimmedFile(inputFileRoute);

	}

	private void createTrimmedFile(String inputFileRoute) throws IOException,
			FileNotFoundException {

		File file = new File(inputFileRoute);
		file.delete();
		outputWriter = new BufferedWriter(new FileWriter(inputFileRoute));
		outputWriter.write(buffer);
		outputWriter.close();

	}

	private void generateBuffer(String inputFileRoute)
			throws FileNotFoundException, IOException {

		inputReader = new BufferedReader(new FileReader(inputFileRoute));
		try {
			while (inputReader.ready()) {
				String lineRead = inputReader.readLine();
				// Only zero-length lines are dropped, so a line of spaces is kept; every kept line
				// ends in "\n", whatever separator the input used.
				if (!lineRead.isEmpty())
					buffer = buffer + lineRead + "\n";
			}
		} finally {
			inputReader.close();
		}
		// Removes the last '\n' of the buffer. A file with no non-empty line leaves it empty.
		if (!buffer.isEmpty())
			buffer = buffer.substring(0, buffer.length() - 1);
	}

}
