/*
 * Pins FatRunnable's results: from start 3 or 4 with bounds 10 and 35 it returns 5, and with
 * bounds 10 and 11 it returns 11.
 */
package org.meldavo.examples.factorial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FatRunnableTest {

	@Test
	public void findsTheSmallestOddDivisorFromAnOddStart() {
		assertEquals(5L, new FatRunnable(3, 10, 35).run());
		assertEquals(5L, new FatRunnable(4, 10, 35).run());
	}

	@Test
	public void withoutDivisorReturnsTheFirstOddPastMax() {
		assertEquals(11L, new FatRunnable(3, 10, 11).run());
	}
}
