/*
 * Runs the factorial example's main with the grid description under ../stubs and checks that its
 * captured standard output holds the expected result line.
 */
package org.meldavo.examples.factorial;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs the example from target/, as the README does, on the stand-in MyGrid.
 */
public class FatOnOurGridIT {

	@Test(timeout = 60000)
	public void printsTheDivisorFoundOnTheGrid() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			System.setProperty("MGROOT", "../stubs");
			FatOnOurGrid.main(new String[] {"../stubs/grid.gdf"});
		} finally {
			// Restoring System.out in finally keeps a failing run from capturing later tests'
			// output.
			System.setOut(console);
		}
		assertTrue(out.toString(), out.toString().contains("Fat(3, 261147332, 6819792792357414911) = 47"));
	}
}
