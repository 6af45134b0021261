package org.ourgrid.common.spec.job;

/**
 * Stand-in for OurGrid's MyGrid: one file transfer of a task, PUT (from this machine into the
 * playpen) or GET (from the playpen back here).
 */
public class IOEntry {

	private final String command;
	private final String source;
	private final String destination;

	public IOEntry(String command, String source, String destination) {
		this.command = command;
		this.source = source;
		this.destination = destination;
	}

	public String getCommand() {
		return command;
	}

	public String getSource() {
		return source;
	}

	public String getDestination() {
		return destination;
	}
}
