package org.bratebex.gpusimpadaptor.xmlgenerator;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a file a byte at a time. Returns false if either file cannot be opened or a read or write
 * fails.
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
			close(sourceFile);
			return false;
		}

		while (!EOF) {
			try {

				byte ch = sourceFile.readByte();
				// With trimLastLine set, a '\n' that ends the file is not written.
				if (trimLastLine) {
					if (ch == '\n' && sourceFile.available() == 0){
						break;
					}
				}
				destFile.writeByte(ch);

			} catch (EOFException e) {
				EOF = true;

			} catch (SecurityException e) {
				close(sourceFile);
				close(destFile);
				return false;
			} catch (IOException e) {
				close(sourceFile);
				close(destFile);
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

	private void close(Closeable stream) {
		try {
			if (stream != null) stream.close();
		} catch (IOException e) {
		}
	}
}
