package org.meldavo.examples.factorial;

import org.meldavo.interfaces.GridRunnable;

/**
 * Searches for the smallest odd divisor of a long number, between min and max.
 * 
 */
public class FatRunnable implements GridRunnable {

	private long min;
	private long max;
	private long number;
	
	/**
	 * Search for a divisor of number between min & max.
	 * @param min
	 * @param max
	 * @param number
	 */
	public FatRunnable(long min, long max, long number) {
		this.min = min;
		this.max = max;
		this.number = number;
	}
	
	/**
	 * Trials odd divisors from min, rounded up to odd, while below max. Returns the first divisor
	 * found, or the first odd value at or past max when none divides. Example: min 3, max 10,
	 * number 35 gives 5. Mutates min, so getMin shows the end point after a run.
	 */
	public Object run() {
		if (min % 2 == 0) {
			min = min+1;
		}
		
		while (min < max) {
			if (number % min == 0) {
				break;
			}
			min += 2;
		}
		
		return new Long(min);
	}
	
	public long getMax() {
		return max;
	}
	public void setMax(long max) {
		this.max = max;
	}
	public long getMin() {
		return min;
	}
	public void setMin(long min) {
		this.min = min;
	}
	public long getNumber() {
		return number;
	}
	public void setNumber(long number) {
		this.number = number;
	}

}
