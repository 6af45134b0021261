package org.ourgrid.common.exception;

/**
 * Stand-in for OurGrid's MyGrid: thrown when MyGrid is asked for work while it is not running.
 */
public class NotRunningException extends Exception {

	public NotRunningException(String message) {
		super(message);
	}
}
