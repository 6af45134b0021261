package org.ourgrid.mygrid.ui.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ourgrid.common.exception.AlreadyRunningException;
import org.ourgrid.common.exception.NotRunningException;
import org.ourgrid.common.spec.job.IOBlock;
import org.ourgrid.common.spec.job.IOEntry;
import org.ourgrid.common.spec.job.JobSpec;
import org.ourgrid.common.spec.job.TaskSpec;
import org.ourgrid.common.sync.control.exceptions.StartException;
import org.ourgrid.common.ui.UIManager;
import org.ourgrid.jic.exception.JICException;
import org.ourgrid.mygrid.scheduler.sync.control.exception.AddJobException;
import org.ourgrid.mygrid.scheduler.sync.control.exception.NotifyJobFinishedException;
import org.ourgrid.mygrid.scheduler.sync.control.exception.SetPeersException;

/**
 * Stand-in for OurGrid's MyGrid: the peers are kept, not contacted, and every task of a job runs
 * on this machine when the job is waited for, each in a new playpen folder.
 */
public class MyGridUIManager implements UIManager {

	private boolean running;
	private List peers;
	private final Map<Integer, JobSpec> jobs = new HashMap<Integer, JobSpec>();
	private int lastJobId;

	public boolean isRunning() throws JICException {
		return running;
	}

	public void start() throws StartException, AlreadyRunningException {
		running = true;
	}

	/**
	 * The two flags are ignored: no job is left running once waitForJob has returned.
	 */
	public void stop(boolean first, boolean second) {
		running = false;
	}

	public void setPeers(List peers) throws SetPeersException, NotRunningException {
		checkRunning();
		this.peers = peers;
	}

	public int addJob(JobSpec job) throws AddJobException, NotRunningException {
		checkRunning();
		jobs.put(++lastJobId, job);
		return lastJobId;
	}

	/**
	 * Runs the job's tasks in order, numbered from 1. A task that fails is reported and its
	 * files are not all fetched; the others still run.
	 */
	public void waitForJob(int jobId) throws NotifyJobFinishedException, JICException {
		JobSpec job = jobs.remove(jobId);
		if (job == null) {
			return; // already waited for, so finished
		}
		int task = 0;
		for (TaskSpec spec : job.getTaskSpecs()) {
			task++;
			try {
				runTask(spec, String.valueOf(task));
			} catch (Exception e) {
				System.err.println("Task " + task + " failed: " + e);
			}
		}
	}

	private void runTask(TaskSpec spec, String task) throws IOException, InterruptedException {
		Path playpen = Files.createTempDirectory("playpen");
		transfer(spec.getInitBlock(), playpen, task);
		ProcessBuilder builder = new ProcessBuilder("sh", "-c", spec.getRemoteCommand());
		builder.directory(playpen.toFile()).inheritIO();
		builder.environment().put("PLAYPEN", playpen.toString());
		builder.environment().put("TASK", task);
		builder.start().waitFor();
		transfer(spec.getFinalBlock(), playpen, task);
	}

	/**
	 * PUT copies a file of this machine into the playpen, GET copies one back; $TASK in the
	 * names becomes the task's number.
	 */
	private void transfer(IOBlock block, Path playpen, String task) throws IOException {
		for (IOEntry entry : block.getEntries()) {
			String source = entry.getSource().replace("$TASK", task);
			String destination = entry.getDestination().replace("$TASK", task);
			if (entry.getCommand().equals("PUT")) {
				Files.copy(Paths.get(source), playpen.resolve(destination), StandardCopyOption.REPLACE_EXISTING);
			} else {
				Files.copy(playpen.resolve(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private void checkRunning() throws NotRunningException {
		if (!running) {
			throw new NotRunningException("MyGrid is not running");
		}
	}
}
