package org.meldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MeldaVoPoolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void refusesAnUnknownService() {
		try {
			MeldaVoPool.getInstance().getService(2);
			fail();
		} catch (GridServiceException e) {
			assertEquals("Invalid grid service!", e.getMessage());
		}
	}

	@Test
	public void executeAllWithoutRunnablesFails() {
		MeldaVoPool.getInstance();
		MeldaVoPool.setGridDescriptionFile("stubs/grid.gdf");
		try {
			MeldaVoPool.getInstance().getService(MeldaVoPool.GRIDSERVICE_EXECUTOR).executeAll();
			fail();
		} catch (GridServiceException e) {
			assertEquals("No tasks to process.", e.getMessage());
		}
	}

	@Test
	public void startPrintsTheBadLineOfTheGridDescription() throws Exception {
		File gdf = folder.newFile("bad.gdf");
		FileWriter writer = new FileWriter(gdf);
		writer.write("peer:\n\n  label : local\nlocalhost\n");
		writer.close();
		MeldaVoPool.getInstance();
		MeldaVoPool.stopMyGrid();
		MeldaVoPool.setGridDescriptionFile(gdf.getPath());
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream console = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			MeldaVoPool.startMyGrid();
		} finally {
			System.setErr(console);
		}
		assertTrue(err.toString(), err.toString().contains("CompilerException: " + gdf.getPath() + ", line 4"));
	}
}
