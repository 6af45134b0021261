/*
 * Collects the inputs of a grid job: the runnables to run, plus library and resource files that
 * must exist when added, an application jar and a requirements string. Subclasses read these lists
 * when they build the job. The library names are also joined into a remote classpath.
 */
package org.meldavo.services;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.meldavo.GridServiceException;
import org.meldavo.interfaces.GridRunnable;
import org.meldavo.interfaces.GridService;
import org.ourgrid.common.ui.UIManager;

public abstract class AbstractGridService implements GridService{
	
	/**
	 * Runnables in insertion order; subclasses build one task per entry and return results in this
	 * same order.
	 */
	protected List<GridRunnable> grList = new LinkedList<GridRunnable>();
	protected List<File> libList;
	protected List<File> resourceList;
	protected String requirements;
	protected String gridDescriptionFile;
	protected File appJar;
	protected UIManager services;
	public AbstractGridService() {
		libList = new LinkedList();
		resourceList = new LinkedList();
		requirements = "";
	}

	public void addGridRunnable(GridRunnable gr) {
		
		// Null and already-present runnables (by equals) are silently ignored, so adding the same
		// object twice yields a single task.
		if (grList != null && !grList.contains(gr) && gr != null)
		{
			grList.add(gr);
		}
		
	}

	public void addResource(File resource) {
		
		if (resource == null)
		{
			throw new NullPointerException();
		}
		
		// Files are checked for existence only here, at add time, not when the job is later built.
		if (!resource.exists())
		{
			throw new IllegalArgumentException();
		}
		resourceList.add(resource);
		
	}

	public void addLibrary(File lib) {
		
		if (lib == null)
		{
			throw new NullPointerException("nullpointer 1");
		}
		
		if (!lib.exists())
		{
			throw new IllegalArgumentException();
		}
		
		libList.add(lib);
	}

	// Builds the remote classpath of the libraries, each located in the playpen directory.
	protected String criaJarList() {
		
		// Each library becomes "$PLAYPEN/name" joined by ":" with a trailing ":". For a.jar and
		// b.jar this gives "$PLAYPEN/a.jar:$PLAYPEN/b.jar:", and with no libraries it gives
		// "$PLAYPEN/:".
		StringBuffer result = new StringBuffer("$PLAYPEN/");
		
		Iterator<File> it = libList.iterator();
		if(it.hasNext())
			result.append(it.next().getName());
		while(it.hasNext())
		{
			result.append(":$PLAYPEN/");
			result.append(it.next().getName());
		}
		result.append(":");
		
		return result.toString();
	}

	public List executeAll() throws GridServiceException {
		
		return null;
	}

	public String getRequirements() {
		return requirements;
	}

	public void setRequirements(String requirements) {
		// Null is stored as "", so getRequirements never returns null.
		if(requirements == null)
		{
			this.requirements = "";
		}
		else
		{
			this.requirements = requirements;
		}
	}

	public void setApplicationJar(File jar) {
		if (jar != null) {
			appJar = jar;
			// The jar is also appended to the resources so it gets uploaded with every task; null
			// is ignored and leaves any earlier jar in place.
			resourceList.add(appJar);
		}
		
	}

	public File getApplicationJar() {
		return appJar;
	}
	
	

}
