package org.meldavo.executor;

import java.io.Serializable;

/**
 * Starts processes on the platform it is written for.
 * 
 */
public abstract class AbstractExecutor implements Serializable {

	/**
	 * GridRun waits for the returned process and reads its output and error streams.
	 */
	public abstract Process execute(String command) throws ExecutorException;

	/**
	 * Starts javaCommand with the classpath path on the class classe, giving it input and output
	 * as arguments.
	 */
	public abstract Process execute(String javaCommand, String path, String classe,
			String input, String output) throws ExecutorException;

}
