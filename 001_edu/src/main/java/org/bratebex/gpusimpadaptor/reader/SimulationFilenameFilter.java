/*
 * Selects results files by name: accept holds when the name starts with the prefix and ends with
 * the suffix, both case-sensitive, so "model" and ".txt" accept "model_3.txt".
 */
package org.bratebex.gpusimpadaptor.reader;

import java.io.File;
import java.io.FilenameFilter;

public class SimulationFilenameFilter implements FilenameFilter {
	private String suffix;
	private String preffix;

	public SimulationFilenameFilter(String preffix, String suffix) {
		this.suffix = suffix;
		this.preffix = preffix;
	}

	@Override
	public boolean accept(File dir, String name) {
		if (name.startsWith(preffix) && name.endsWith(suffix))
			return true;
		return false;
	}
}
