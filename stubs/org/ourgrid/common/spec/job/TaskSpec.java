package org.ourgrid.common.spec.job;

import org.ourgrid.common.spec.exception.TaskSpecificationException;

/**
 * Stand-in for OurGrid's MyGrid: a task, its files to put, its command and its files to get.
 */
public class TaskSpec {

	private final IOBlock initBlock;
	private final String remoteCommand;
	private final IOBlock finalBlock;

	public TaskSpec(IOBlock initBlock, String remoteCommand, IOBlock finalBlock)
			throws TaskSpecificationException {
		this.initBlock = initBlock;
		this.remoteCommand = remoteCommand;
		this.finalBlock = finalBlock;
	}

	public IOBlock getInitBlock() {
		return initBlock;
	}

	public String getRemoteCommand() {
		return remoteCommand;
	}

	public IOBlock getFinalBlock() {
		return finalBlock;
	}
}
