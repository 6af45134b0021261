package org.meldavo.interfaces;

import java.io.File;
import java.util.List;

import org.meldavo.GridServiceException;

/**
 * Interface for all services that may be provided under our grid infrastructure.
 * 
 */
public interface GridService {

    public void addGridRunnable(GridRunnable task);

    public void addResource(File file);

    public void addLibrary(File lib);

    /**
     * Runs every added GridRunnable and returns their results; callers in this code read them in
     * the order the tasks were added.
     */
    public List executeAll() throws GridServiceException;

    /**
     * The jar shipped to the grid that holds the runnable classes.
     */
    public void setApplicationJar(File applicationJar);
    
    public void setRequirements(String requirements);

	public File getApplicationJar();
}
