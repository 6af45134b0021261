/*
 * Checks MeldaVoPool through its static singleton: an unknown service number is refused, an
 * executor with no runnables fails, a bad grid description keeps MyGrid from starting, and a job
 * given to a MyGrid manager that was never started fails. The tests share that static state, so
 * the later ones set the description file they need.
 */
package org.meldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.meldavo.examples.factorial.FatRunnable;
import org.meldavo.services.OurGridServiceExecutor;
import org.ourgrid.common.exception.NotRunningException;
import org.ourgrid.mygrid.ui.api.MyGridUIManager;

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
	public void startFailsOnTheBadLineOfTheGridDescriptionAndStaysStopped() throws Exception {
		File gdf = folder.newFile("bad.gdf");
		FileWriter writer = new FileWriter(gdf);
		writer.write("peer:\n\n  label : local\nlocalhost\n");
		writer.close();
		MeldaVoPool.getInstance();
		MeldaVoPool.stopMyGrid();
		MeldaVoPool.setGridDescriptionFile(gdf.getPath());
		// The second attempt must fail the same way, showing that the first failure did not leave
		// MyGrid started.
		for (int attempt = 0; attempt < 2; attempt++) {
			try {
				MeldaVoPool.startMyGrid();
				fail();
			} catch (GridServiceException e) {
				assertEquals(gdf.getPath() + ", line 4: not a GDF line: localhost", e.getCause().getMessage());
			}
		}
	}

	@Test
	public void executeAllFailsWhenTheJobCannotBeAdded() {
		MeldaVoPool.getInstance();
		MeldaVoPool.setGridDescriptionFile("stubs/grid.gdf");
		// The manager is never started, so its running check throws NotRunningException, which
		// must reach the test as the cause.
		OurGridServiceExecutor service = new OurGridServiceExecutor(new MyGridUIManager());
		service.setApplicationJar(new File("meldavo-2.0.jar"));
		service.addGridRunnable(new FatRunnable(3, 10, 35));
		try {
			service.executeAll();
			fail();
		} catch (GridServiceException e) {
			assertTrue(e.getCause() instanceof NotRunningException);
		}
	}
}
