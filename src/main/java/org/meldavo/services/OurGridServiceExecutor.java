/*
 * Runs every added runnable as one task of a single MyGrid job and returns their results.
 * executeAll starts MyGrid, creates one local temp file per runnable to receive its output, builds
 * the job and blocks until it ends. Each task uploads its serialized runnable, all libraries and
 * resources, and runs GridRun remotely. It then fetches the output back into the matching temp
 * file. Results are read back from those files in the same order as the runnables, and every
 * failure surfaces as GridServiceException.
 */
package org.meldavo.services;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.meldavo.MeldaVoPool;
import org.meldavo.GridServiceException;
import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;
import org.meldavo.interfaces.GridRunnable;
import org.meldavo.interfaces.GridService;
import org.ourgrid.common.exception.NotRunningException;
import org.ourgrid.common.spec.exception.JobSpecificationException;
import org.ourgrid.common.spec.exception.TaskSpecificationException;
import org.ourgrid.common.spec.job.IOBlock;
import org.ourgrid.common.spec.job.IOEntry;
import org.ourgrid.common.spec.job.JobSpec;
import org.ourgrid.common.spec.job.TaskSpec;
import org.ourgrid.jic.exception.JICException;
import org.ourgrid.mygrid.scheduler.sync.control.exception.AddJobException;
import org.ourgrid.mygrid.scheduler.sync.control.exception.NotifyJobFinishedException;
import org.ourgrid.mygrid.ui.api.MyGridUIManager;

public class OurGridServiceExecutor extends AbstractGridService implements GridService {

	/**
	 * Used to submit the job and wait on it; set only in the constructor.
	 */
	private MyGridUIManager services;
		
	public OurGridServiceExecutor(MyGridUIManager services) {
		super();
		this.services = services;
	}
	
	public List executeAll() throws GridServiceException {
		
		MeldaVoPool.startMyGrid();
		// Result file i is paired with runnable i, so the returned list lines up with the order in
		// which runnables were added.
		List<File> resultFiles = new Vector<File>(grList.size());
		
		for(int i = 0; i < grList.size(); i++)
		{
			File outfile;
			try {
				outfile = createTempFile();
			} catch (IOException e) {
				throw new GridServiceException("Could not create temp file!", e);
			}
			// Output files are deleted only at JVM exit, after their contents have been read back.
			outfile.deleteOnExit();
			resultFiles.add(outfile);
		}
				
		JobSpec gridServiceJob = this.createGridServiceJob(resultFiles);
		gridServiceJob.setRequirements(requirements);
		
		return addAndWaitForJob(gridServiceJob, resultFiles);
		
	}


	private JobSpec createGridServiceJob(List resultFiles) throws GridServiceException {
		
		JobSpec gsJob = new JobSpec("GridServiceJob");
		List<TaskSpec> taskList = new Vector<TaskSpec>(grList.size());
		
		Iterator<GridRunnable> grIt = grList.iterator();
		Iterator outfiles = resultFiles.iterator();
		TaskSpec task;
		
		// Both lists have the same length here, so every runnable gets a task.
		while(grIt.hasNext() && outfiles.hasNext())
		{
			task = createGridRunnableTask(grIt.next(), 
											((File)outfiles.next()).getAbsolutePath());
			taskList.add(task);
		}
		
		try 
		{
			// An empty runnable list is reported as an error rather than submitting an empty job.
			if (taskList.size() > 0)
			{
				gsJob.setTaskSpecs(taskList);
			}
			else
			{
				throw new GridServiceException("No tasks to process.");
			}
		} 
		catch (JobSpecificationException e) 
		{
			throw new GridServiceException(e);
		}
		
		return gsJob;
	}
	
	
	private TaskSpec createGridRunnableTask(Object obj, String outfile) throws GridServiceException
	{
		
		File input;
		try {
			input = createTempFile();
		} catch (IOException e) {
			throw new GridServiceException("Could not create temp file!", e);
		}
		input.deleteOnExit();

		try{
			FileWritter fw = new FileWritter();
			// Writes the runnable into a fresh temp file, which is uploaded below as the task's
			// input.
			fw.processFile(input.getAbsolutePath(), obj);
		}catch(Throwable t){
			t.printStackTrace();
			throw new GridServiceException("Could not write in temp file!", t);
		}

		IOBlock initBlock = new IOBlock();
		// Files are placed in the remote directory under their plain names, so the classpath below
		// can refer to them by name alone.
		initBlock.putEntry(new IOEntry( "PUT", input.getAbsolutePath(), "gridThread-$TASK.input"));
		
		Iterator<File> it = libList.iterator();
		File lib;
		while (it.hasNext()) {
			lib = it.next();
			initBlock.putEntry(new IOEntry("PUT", lib.getAbsolutePath(), lib.getName()));
		}
		
		Iterator<File> resourceIt = resourceList.iterator();
		File resource;
		while (resourceIt.hasNext()) {
			resource = resourceIt.next();
			initBlock.putEntry(new IOEntry("PUT", resource.getAbsolutePath(), resource.getName()));
		}
		
				
		// An application jar must be set before this runs. With app.jar and libs a.jar, b.jar the
		// command is: java -classpath app.jar org.meldavo.util.GridRun gridThread-$TASK.input
		// gridThread-$TASK.output "app.jar:$PLAYPEN/a.jar:$PLAYPEN/b.jar:".
		String remoteCommand = 
			"java -classpath " +
			this.getApplicationJar().getName() +
			" org.meldavo.util.GridRun" +
			" gridThread-$TASK.input" +
			" gridThread-$TASK.output " + "\"" +
			appJar.getName() + ":" + criaJarList() + "\"";

		IOBlock finalBlock = new IOBlock();
		// Copies the remote output back to the local file paired with this runnable, where
		// getResultados reads it.
		finalBlock.putEntry(new IOEntry("GET", "gridThread-$TASK.output", outfile));
		
		try 
		{
			return new TaskSpec(initBlock, remoteCommand, finalBlock);
		} 
		catch (TaskSpecificationException e) 
		{
			throw new GridServiceException("Could not create task specification!", e);
		}
	}
	
	
	private List addAndWaitForJob(JobSpec aJobSpec, List resultFiles) throws GridServiceException {
		
		try {
			// Blocks until the whole job finishes; results are read only afterwards, so every
			// output file has been fetched by then.
			int jobId = services.addJob(aJobSpec);
			
			services.waitForJob(jobId);
			
			return getResultados(resultFiles);
			
		} catch (NotifyJobFinishedException e) {
			throw new GridServiceException("Could not run the job on MyGrid!", e);
		} catch (NotRunningException e) {
			throw new GridServiceException("Could not run the job on MyGrid!", e);
		} 
		catch (JICException e) 
		{
			throw new GridServiceException("Could not run the job on MyGrid!", e);
		} 
		catch (AddJobException e)
		{
			throw new GridServiceException("Could not run the job on MyGrid!", e);
		}
	}


	private List getResultados(List resultFiles) throws GridServiceException {
		
		Iterator it = resultFiles.iterator();
		// Each output file is turned back into one object, keeping the file order.
		List<Object> resultados = new Vector<Object>(grList.size());
		while(it.hasNext())
		{
			File file = (File)it.next();
			
			resultados.add(
					new FileReader().processFile(file.getAbsolutePath()));
		}
		
		return resultados;
	}

	private File createTempFile() throws IOException {
		
		// Creates a uniquely named file with the "MeldaVoService" prefix in the JVM's default temp
		// directory.
		return File.createTempFile("MeldaVoService", ".tmp", new File(System.getProperty("java.io.tmpdir")));
	}
	
	
	
}
