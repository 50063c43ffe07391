/*
 * Writes cycles, programs, variables and times as result files into cpu, gpu and java folders of a
 * temporary folder. It then checks how the comparator pairs files by name, prints times and
 * speedups, reads special values, and rejects missing or mismatched files.
 */
package org.bratebex.gpusimpadaptor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimulationComparatorEntryPointTest {

	// tmpfs lists a folder's files in the order they were written
	@Rule
	public TemporaryFolder folder = new TemporaryFolder(new File("/dev/shm").isDirectory() ? new File("/dev/shm") : null);

	/**
	 * The file lists cycles, programs, a variable x0 with the given value, a variable y0 with the
	 * special value 1.#INF00, and the time in milliseconds.
	 */
	private File results(String folderName, String fileName, int programs, String value, String time) throws Exception {
		File directory = new File(folder.getRoot(), folderName);
		directory.mkdirs();
		File file = new File(directory, fileName);
		Files.writeString(file.toPath(), "cycles: 100;\nprograms: " + programs + ";\nvar: x0: " + value
				+ ";\nvar: y0: 1.#INF00;\ntime: " + time + " milliseconds;\n");
		return file;
	}

	/**
	 * The arguments are the cpu, gpu and java folders, the output file and the model name that
	 * picks the files.
	 */
	private String[] arguments(String output) {
		File root = folder.getRoot();
		return new String[] { new File(root, "cpu").getPath(), new File(root, "gpu").getPath(),
				new File(root, "java").getPath(), output, "avoid" };
	}

	@Test
	public void writesTheTimesAndSpeedupsOfTheModelsFilesOnly() throws Exception {
		results("cpu", "avoid_1.txt", 4, "3.5", "12.0");
		results("cpu", "avoid_2.txt", 8, "3.5", "20.0");
		// The gpu files are written in the opposite order, and the rows must still pair files by
		// name.
		results("gpu", "avoid_2.txt", 8, "NaN", "2.0");
		results("gpu", "avoid_1.txt", 4, "NaN", "3.0");
		results("java", "avoid_1.txt", 4, "-2.5e-3", "24.0");
		results("java", "avoid_2.txt", 8, "-2.5e-3", "40.0");
		// Files of another model, here "other", are left out of the comparison.
		for (String side : new String[] { "cpu", "gpu", "java" })
			results(side, "other_1.txt", 9, "1.0", "1.0");
		File output = new File(folder.getRoot(), "comparison.txt");

		SimulationComparatorEntryPoint.entryPoint(arguments(output.getPath()));

		// Each speedup divides the slower time by the faster: CUDA vs C is 12/3 = 4 and 20/2 = 10,
		// CUDA vs Java is 24/3 = 8 and 40/2 = 20, and C vs Java is 24/12 = 2 and 40/20 = 2.
		assertEquals("Programs\tJava time\tC time\tCUDA time\n4\t24.0\t12.0\t3.0\n8\t40.0\t20.0\t2.0\n"
				+ "Programs\tCUDA vs C\tCUDA vs Java\tC vs Java\n4\t4.0\t8.0\t2.0\n8\t10.0\t20.0\t2.0\n", Files.readString(output.toPath()));
	}

	@Test
	public void readsTheFiguresAndTakesSpecialValuesAsMaxValue() throws Exception {
		// Both 1.#QNAN0 and 1.#INF00 are read as Double.MAX_VALUE, and the time is kept as a
		// float.
		SimulationData data = new ResultsReader().getData(results("gpu", "avoid_1.txt", 4, "1.#QNAN0", "12.75").getPath());
		assertEquals(100, data.getCycles());
		assertEquals(4, data.getPrograms());
		assertEquals(12.75f, data.getTime(), 0);
		assertEquals(Double.MAX_VALUE, data.getVariable("x0"), 0);
		assertEquals(Double.MAX_VALUE, data.getVariable("y0"), 0);
	}

	@Test
	public void compareDataComparesTheFilesAtTheGivenRoutes() throws Exception {
		DataComparator comparator = new DataComparator();
		// Each array holds the paths of one side, and the times are collected per side as floats.
		comparator.compareData(new String[] { results("cpu", "a.txt", 4, "1.0", "12.0").getPath() },
				new String[] { results("gpu", "a.txt", 4, "1.0", "3.0").getPath() },
				new String[] { results("java", "a.txt", 4, "1.0", "24.0").getPath() });
		assertEquals(List.of(12.0f), comparator.getCpuTimes());
		assertEquals(List.of(3.0f), comparator.getGpuTimes());
		assertEquals(List.of(24.0f), comparator.getJavaTimes());
	}

	@Test
	public void aFileMissingFromTheGpuFolderIsReportedByName() throws Exception {
		for (String side : new String[] { "cpu", "java" }) {
			results(side, "avoid_1.txt", 4, "1.0", "1.0");
			results(side, "avoid_2.txt", 4, "1.0", "1.0");
		}
		// Only avoid_1.txt is missing from gpu, and the error must give that path.
		results("gpu", "avoid_2.txt", 4, "1.0", "1.0");
		try {
			SimulationComparatorEntryPoint.entryPoint(arguments(new File(folder.getRoot(), "out.txt").getPath()));
			fail();
		} catch (UncheckedIOException e) {
			assertTrue(e.getMessage().contains("gpu/avoid_1.txt"));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void filesWhoseProgramsDisagreeAreRejected() throws Exception {
		results("cpu", "avoid_1.txt", 4, "1.0", "1.0");
		// The gpu file reports 5 programs against 4 on the other sides, which raises
		// IllegalArgumentException.
		results("gpu", "avoid_1.txt", 5, "1.0", "1.0");
		results("java", "avoid_1.txt", 4, "1.0", "1.0");
		SimulationComparatorEntryPoint.entryPoint(arguments(new File(folder.getRoot(), "out.txt").getPath()));
	}
}
