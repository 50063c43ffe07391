/*
 * Compares the results in three folders and passes the collected times and program counts to
 * ComparisonGenerator. args[0] to args[2] are the CPU, GPU and Java folders, args[4] the filename
 * prefix, and args[3] goes to generateComparisonFile.
 */
package org.bratebex.gpusimpadaptor.reader;

import org.bratebex.gpusimadaptor.comparisongenerator.ComparisonGenerator;

public class SimulationComparatorEntryPoint {

	public static void entryPoint(String [] args) {
		DataComparator comparator= new DataComparator();
		comparator.compareFileFoldersFromFolderRoute(args[0], args[1], args[2],args[4]);
		ComparisonGenerator comparisonGenerator= new ComparisonGenerator();
		comparisonGenerator.generateComparisonFile(comparator.getJavaTimes(), comparator.getCpuTimes(), comparator.getGpuTimes(),comparator.getPrograms(), args[3]);
	}
}
