package org.bratebex.gpusimpadaptor.xmlgenerator;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies two bytes at a time through readChar and writeChar. Returns false if either file cannot
 * be opened or a read or write fails.
 */
public class JdomFileCopier {

	public boolean copyFile(String source, String destination,
			boolean trimLastLine) {
		DataInputStream sourceFile = null;
		DataOutputStream destFile = null;
		boolean EOF;
		
		try {
			sourceFile = new DataInputStream(new FileInputStream(source));
			destFile = new DataOutputStream(new FileOutputStream(destination));
			EOF = false;
		} catch (IOException e) {
			return false;
		}

		while (!EOF) {
			try {

				// An odd trailing byte raises EOFException and is not copied.
				char ch = sourceFile.readChar();
				// With trimLastLine set, copying stops at the first '\n' char, which is not
				// written.
				if (trimLastLine) {
					if (ch == '\n'){
						break;
					}
				}
				destFile.writeChar(ch);

			} catch (EOFException e) {
				EOF = true;

			} catch (SecurityException e) {
				return false;
			} catch (IOException e) {
				return false;
			}
		}

		try {
			sourceFile.close();
			destFile.close();
			return true;
		} catch (IOException e) {
			return false;
		}

	}
}
