package org.ourgrid.common.spec.main;

/**
 * Stand-in for OurGrid's MyGrid: thrown when a grid description file cannot be compiled.
 */
public class CompilerException extends Exception {

	public CompilerException(String message) {
		super(message);
	}

	public CompilerException(String message, Throwable cause) {
		super(message, cause);
	}
}
