package org.ourgrid.common.spec.job;

import java.util.List;

import org.ourgrid.common.spec.exception.JobSpecificationException;

/**
 * Stand-in for OurGrid's MyGrid: a job, its tasks and its requirements (kept, not matched).
 */
public class JobSpec {

	private final String label;
	private String requirements;
	private List<TaskSpec> taskSpecs;

	public JobSpec(String label) {
		this.label = label;
	}

	public void setRequirements(String requirements) {
		this.requirements = requirements;
	}

	public void setTaskSpecs(List<TaskSpec> taskSpecs) throws JobSpecificationException {
		this.taskSpecs = taskSpecs;
	}

	public List<TaskSpec> getTaskSpecs() {
		return taskSpecs;
	}
}
