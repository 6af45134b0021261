/*
 * Starts operating-system processes through Runtime.exec and turns an IOException into an
 * ExecutorException that carries the command.
 */
package org.meldavo.executor;

import java.io.IOException;

/**
 * Implementation that deals with unix-like and MacOS platforms.
 * This implementation should not be used on windows.
 * 
 */
public class LinuxExecutor extends AbstractExecutor {
	
	private static final long serialVersionUID = -1250929425867147386L;

	@Override
	public Process execute(String command) throws ExecutorException {
		try {
			return Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			throw new ExecutorException(command, e);
		}

	}

	@Override
	public Process execute(String javaCommand, String path, String classe,
			String input, String output) throws ExecutorException {
		try {
			// Runtime.exec(String) splits this line on whitespace, so the five parts, joined by
			// single spaces and unquoted, become separate arguments.
			return Runtime.getRuntime().exec(
					javaCommand + " " + "-classpath " + path + " " + classe + " "
							+ input + " " + output);
		} catch (IOException e) {
			throw new ExecutorException(javaCommand, e);
		}
	}

}
