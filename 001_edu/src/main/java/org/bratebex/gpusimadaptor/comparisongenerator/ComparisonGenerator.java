package org.bratebex.gpusimadaptor.comparisongenerator;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * This class takes a list of java times
 * a list of c times, a list of gpu times and a list of
 *  number of membranes to generate a comparison file
 */
public class ComparisonGenerator {

	List<Float> javaTimes;
	List<Float> cTimes;
	List<Float> gpuTimes;
	List<Integer> membranes;
	
	// path of the comparison results file
	private String resultsFileRoute;
	
	private Iterator<Float> javaTimesIterator;
	
	private Iterator<Float> cTimesIterator;

	private Iterator<Float> gpuTimesIterator;

	private Iterator<Integer> membranesIterator;

	/**
	 * Public method to generate a comparison file
	 * 
	 * @param javaTimes
	 * @param cTimes
	 * @param gpuTimes
	 * @param membranes
	 * @param resultsFileRoute
	 */
	public void generateComparisonFile(List<Float> javaTimes, List<Float> cTimes, List<Float> gpuTimes, List<Integer> membranes, String resultsFileRoute) {
		setValuesLists(javaTimes, cTimes, gpuTimes, membranes, resultsFileRoute);
		testListDimensions();
		generateComparisonAndTreatExceptions();	
	}

	
	protected void setValuesLists(List<Float> javaTimes, List<Float> cTimes, List<Float> gpuTimes, List<Integer> membranes, String resultsFileRoute) {
		this.javaTimes = javaTimes;
		this.cTimes = cTimes;
		this.gpuTimes = gpuTimes;
		this.membranes = membranes;
		this.resultsFileRoute = resultsFileRoute;
	}
	
	void generateComparisonAndTreatExceptions() {
		// Checked again here, so calls that bypass generateComparisonFile still reject lists of
		// different sizes.
		testListDimensions();
		try {
			generateComparison();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * All sizes should agree (otherwise something went wrong)
	 */
	protected void testListDimensions() {
		if (javaTimes.size() != cTimes.size() || javaTimes.size() != gpuTimes.size() || gpuTimes.size() != cTimes.size()
				|| membranes.size() != gpuTimes.size())
			throw new IllegalArgumentException("All sizes should agree");
	}
	
	/**
	 * 
	 * Method that will generate the execution time / speedup file
	 * 
	 * @throws IOException
	 */
	private void generateComparison() throws IOException {
		// FileWriter replaces any existing file at this path.
		BufferedWriter resultsFile = new BufferedWriter(new FileWriter(resultsFileRoute));
		try {
			resultsFile.write("Programs\tJava time\tC time\tCUDA time\n");
			writeExecutionTimes(resultsFile);
			resultsFile.write("Programs\tCUDA vs C\tCUDA vs Java\tC vs Java\n");
			writeSpeedUps(resultsFile);
		} finally {
			resultsFile.close();
		}
	}
	
	/**
	 * 
	 * Write speedups in the speedups results file
	 * 
	 * @param resultsFile
	 * @throws IOException
	 */
	protected void writeSpeedUps(BufferedWriter resultsFile) throws IOException {
		// The iterators are shared fields, so each table resets them to walk the lists from the
		// start.
		javaTimesIterator = javaTimes.iterator();
		cTimesIterator = cTimes.iterator();
		gpuTimesIterator = gpuTimes.iterator();
		membranesIterator = membranes.iterator();
		float CUDAvsC;
		float CUDAvsJava;
		float CvsJava;
		// Rows are paired by position: the n-th entry of each list forms one row, and the
		// membranes list decides how many rows are written.
		while(membranesIterator.hasNext()) {
			float gpuTime = gpuTimesIterator.next();
			float javaTime = javaTimesIterator.next();
			float cTime = cTimesIterator.next();
			int numberOfMembranes = membranesIterator.next();
			// Rows with zero GPU time are left out, so this table can be shorter than the times
			// table.
			if (gpuTime == 0) {
				continue;
			}
			// Each ratio is the slower time over the faster one, e.g. cTime 2.0 and gpuTime 0.5
			// give CUDA vs C 4.0.
			CUDAvsC = cTime / gpuTime;
			CUDAvsJava = javaTime / gpuTime;
			CvsJava = javaTime / cTime; 
			resultsFile.write(numberOfMembranes + "\t" + CUDAvsC + "\t" + CUDAvsJava + "\t" + CvsJava + "\n");
		}
		
	}

	/**
	 * 
	 * Write Execution times in the speedups results file
	 * 
	 * @param resultsFile
	 * @throws IOException
	 */
	protected void writeExecutionTimes(BufferedWriter resultsFile) throws IOException {
		javaTimesIterator = javaTimes.iterator();
		cTimesIterator = cTimes.iterator();
		gpuTimesIterator = gpuTimes.iterator();
		membranesIterator = membranes.iterator();
		while(membranesIterator.hasNext()) {
			float javaTime = javaTimesIterator.next();
			float cTime = cTimesIterator.next();
			float gpuTime = gpuTimesIterator.next();
			int numberOfMembranes = membranesIterator.next();
			resultsFile.write(numberOfMembranes + "\t" + javaTime + "\t" + cTime + "\t" + gpuTime + "\n");
		}

	}
	
}
