/*
 * Tests the jar list, library checks and runnable list of an OurGridServiceExecutor built with a
 * null manager.
 */
package org.meldavo.services;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.meldavo.examples.factorial.FatRunnable;

public class AbstractGridServiceTest {

	private final OurGridServiceExecutor service = new OurGridServiceExecutor(null);

	@Test
	public void jarListNamesEachLibraryUnderThePlaypen() {
		// With no libraries the list is just "$PLAYPEN/:"; once libraries are added, each appears
		// as $PLAYPEN/ plus its file name alone followed by ':', and the bare entry is gone.
		assertEquals("$PLAYPEN/:", service.criaJarList());
		service.addLibrary(new File("pom.xml"));
		service.addLibrary(new File("stubs/grid.gdf"));
		assertEquals("$PLAYPEN/pom.xml:$PLAYPEN/grid.gdf:", service.criaJarList());
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesALibraryThatDoesNotExist() {
		service.addLibrary(new File("missing.jar"));
	}

	@Test
	public void addsEachRunnableOnce() {
		FatRunnable fat = new FatRunnable(3, 10, 35);
		service.addGridRunnable(fat);
		service.addGridRunnable(fat);
		service.addGridRunnable(null);
		assertEquals(1, service.grList.size());
	}
}
