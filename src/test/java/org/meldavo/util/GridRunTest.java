/*
 * Runs GridRun's two-argument path in this JVM: a FatRunnable is written to the input file, main
 * runs it, and its result 5L is read back from the output.
 */
package org.meldavo.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.meldavo.GridServiceException;
import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;
import org.meldavo.examples.factorial.FatRunnable;

public class GridRunTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runsTheRunnableOfTheInputIntoTheOutput() throws Exception {
		String input = new File(folder.getRoot(), "gridThread-1.input").getPath();
		String output = new File(folder.getRoot(), "gridThread-1.output").getPath();
		new FileWritter().processFile(input, new FatRunnable(3, 10, 35));
		GridRun.main(new String[] {input, output});
		assertEquals(5L, new FileReader().processFile(output));
	}

	@Test(expected = GridServiceException.class)
	public void readingAnEmptyFileFails() throws Exception {
		// A new empty file holds no XML, so FileReader wraps the failure in GridServiceException.
		new FileReader().processFile(folder.newFile().getPath());
	}
}
