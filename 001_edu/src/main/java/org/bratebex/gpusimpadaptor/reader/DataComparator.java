package org.bratebex.gpusimpadaptor.reader;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects the CPU, GPU and Java run times, cycles, program counts and CPU/GPU speedups of
 * compared result files. Entry i of every list comes from the same comparison.
 */
public class DataComparator {

	protected List<Float> cpuTimes;
	protected List<Float> gpuTimes= new LinkedList<Float>();
	protected List<Float> javaTimes= new LinkedList<Float>();
	protected List<Integer> cycles;
	protected List<Integer> programs;
	protected List<Float> speedups;
	protected ResultsReader reader;
	private File cpuFolder;
	private File gpuFolder;
	private File javaFolder;
	private String cpuFileRoute;
	private String gpuFileRoute;
	private String javaFileRoute;
	private String modelName;
	
	public List<Float> getCpuTimes() {
		return cpuTimes;
	}
	
	
	
	public List<Float> getJavaTimes() {
		return javaTimes;
	}



	public List<Float> getGpuTimes() {
		return gpuTimes;
	}

	public List<Integer> getPrograms() {
		return programs;
	}

	public DataComparator() {
		cpuTimes = new LinkedList<Float>();
		cycles = new LinkedList<Integer>();
		programs = new LinkedList<Integer>();
		speedups = new LinkedList<Float>();
		reader = new ResultsReader();
	}

	/**
	 * Runs one comparison for each entry of the route arrays, comparing the
	 * files at the same position of each
	 * 
	 * @param cpuResultFileRoutes
	 * @param gpuResultFileRoutes
	 * @param javaResultFileRoutes
	 * @throws IllegalAccessException
	 */
	public void compareData(String[] cpuResultFileRoutes,
			String[] gpuResultFileRoutes, String[] javaResultFileRoutes) throws IllegalAccessException {

		if (cpuResultFileRoutes.length != gpuResultFileRoutes.length
				|| cpuResultFileRoutes.length != javaResultFileRoutes.length) {
			throw new IllegalArgumentException(
					"The file routes arrays have to be the same length");
		}
		int length = cpuResultFileRoutes.length;

		for (int i = 0; i < length; i++) {
			cpuFileRoute = cpuResultFileRoutes[i];
			gpuFileRoute = gpuResultFileRoutes[i];
			javaFileRoute = javaResultFileRoutes[i];
			compareFileAndGetSpeedUp(i);
		}

	}

	/**
	 * From the cpu, gpu and java routes already set, retrieves the results,
	 * checks them, calculates the speedup and adds the results times and
	 * speedup to the data structures
	 * 
	 * @param simulation
	 * @throws IllegalAccessException
	 */
	private void compareFileAndGetSpeedUp(int simulation)
			throws IllegalAccessException {

		// getData throws when a file is missing or cannot be read.
		SimulationData cpuData = reader.getData(cpuFileRoute);
		SimulationData gpuData = reader.getData(gpuFileRoute);
		SimulationData javaData = reader.getData(javaFileRoute);

		// Checked before anything is added, so a mismatch leaves every list unchanged for this
		// comparison.
		checkDataDimensions(cpuData, gpuData, javaData);

		// Speedup is CPU time over GPU time, e.g. 12.0 / 3.0 gives 4.0. A GPU time of 0 gives
		// Infinity or NaN rather than an exception.
		float speedUpFactor = cpuData.getTime() / gpuData.getTime();

		cpuTimes.add(cpuData.getTime());
		gpuTimes.add(gpuData.getTime());
		javaTimes.add(javaData.getTime());
		// Cycles and program count are taken from the GPU result. The check above guarantees that
		// the program counts agree.
		cycles.add(gpuData.getCycles());
		programs.add(gpuData.getPrograms());
		speedups.add(speedUpFactor);

	}

	/**
	 * Checks that the three simulations have the same number of programs
	 * 
	 * @param cpuData
	 * @param gpuData
	 * @param javaData
	 */
	protected void checkDataDimensions(SimulationData cpuData,
			SimulationData gpuData, SimulationData javaData) {
		
		cpuData.getDataSize();
		gpuData.getDataSize();
		javaData.getDataSize();
		int cpuPrograms = cpuData.getPrograms();
		int gpuPrograms = gpuData.getPrograms();
		int javaPrograms= javaData.getPrograms();
		// The first two equalities already imply the third.
		if (cpuPrograms == gpuPrograms && cpuPrograms == javaPrograms 
				&& gpuPrograms == javaPrograms)
			return;
		throw new IllegalArgumentException(
				"Both simulation data should have the same number of programs");
	}

	/**
	 * Compares each file of the CPU folder, in name order, with the files of the same name in the
	 * GPU and Java folders.
	 */
	private void compileSimulationResultsFiles() throws IllegalAccessException {
		
		SimulationFilenameFilter filter = new SimulationFilenameFilter(modelName, ".txt");
		File[] allCpuFiles= cpuFolder.listFiles(filter);
		File[] allGpuFiles = gpuFolder.listFiles(filter);
		File[] allJavaFiles= javaFolder.listFiles(filter);
		// listFiles gives null for a folder that cannot be listed.
		if (allCpuFiles == null || allGpuFiles == null || allJavaFiles == null)
			throw new IllegalAccessException();
		Arrays.sort(allCpuFiles);

		for (int i=0;i<allCpuFiles.length;i++) {
			cpuFileRoute = allCpuFiles[i].getAbsolutePath();
			// A file missing from the GPU or Java folder makes getData throw.
			gpuFileRoute = new File(gpuFolder, allCpuFiles[i].getName()).getAbsolutePath();
			javaFileRoute = new File(javaFolder, allCpuFiles[i].getName()).getAbsolutePath();
			compareFileAndGetSpeedUp(i);
		}

	}

	/**
	 * From the names of the file generation folders, processes the
	 * files to be compared
	 * 
	 * @param cpuFolderRoute
	 * @param gpuFolderRoute
	 * @param javaFolderRoute
	 * @param modelName
	 */
	public void compareFileFoldersFromFolderRoute(String cpuFolderRoute,
			String gpuFolderRoute, String javaFolderRoute, String modelName) {

		this.modelName = modelName;
		try {
			this.javaFolder = new File(javaFolderRoute);
			this.cpuFolder = new File(cpuFolderRoute);
			this.gpuFolder = new File(gpuFolderRoute);
			// Any failure other than IllegalAccessException propagates to the caller.
			compileSimulationResultsFiles();
		} catch (IllegalAccessException e) {
			System.err.println("Any of the folders could not be opened");

		}
	}

}
