/*
 * Checked exception that carries a failed command, putting "Command: " plus the command into its
 * message when one is given.
 */
package org.meldavo.executor;

public class ExecutorException extends Exception{
	private static final long serialVersionUID = -215696876729174689L;

	
	/**
	 * Null when built by the no-argument or cause-only constructors.
	 */
	private String command;
	
	public ExecutorException(){
		super();
	}
	
	public ExecutorException(String command){
		super("Command: "+command);
		this.command = command;
	}
	
	public ExecutorException(String command, Throwable cause){
		super("Command: "+command, cause);
		this.command = command;
	}
	
	public ExecutorException(Throwable cause){
		super(cause);
	}

}
