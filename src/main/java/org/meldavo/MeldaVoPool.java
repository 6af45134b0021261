package org.meldavo;

import java.util.List;

import org.meldavo.interfaces.GridPool;
import org.meldavo.interfaces.GridService;
import org.meldavo.services.OurGridServiceExecutor;
import org.ourgrid.common.config.Configuration;
import org.ourgrid.common.exception.AlreadyRunningException;
import org.ourgrid.common.exception.NotRunningException;
import org.ourgrid.common.spec.main.CommonCompiler;
import org.ourgrid.common.spec.main.CompilerException;
import org.ourgrid.common.sync.control.exceptions.StartException;
import org.ourgrid.jic.exception.JICException;
import org.ourgrid.jic.util.config.JICConfiguration;
import org.ourgrid.jic.util.modulefactory.JICModuleFactory;
import org.ourgrid.jic.util.modulefactory.JICModuleFactory.ModuleType;
import org.ourgrid.mygrid.config.MyGridConfiguration;
import org.ourgrid.mygrid.scheduler.sync.control.exception.SetPeersException;
import org.ourgrid.mygrid.ui.api.MyGridUIManager;

/**
 * Grid Pool, deals with all services in our Grid
 * 
 */
public class MeldaVoPool implements GridPool{
	/**
	 * Only value getService accepts; any other int makes it throw GridServiceException.
	 */
	public final static int GRIDSERVICE_EXECUTOR = 1;
	
	private static String gridDescriptionFile;
	private static MyGridUIManager services;
	private static GridPool pool;
	
	/**
	 * Configuration and JIC setup must run before MyGridUIManager is built. A JIC failure is only
	 * printed; a MyGridUIManager that cannot be built is thrown as GridServiceException.
	 */
	private MeldaVoPool() {
        Configuration.getInstance(MyGridConfiguration.MYGRID);
        JICConfiguration.getInstance(MyGridConfiguration.PROPERTIES_FILENAME);        
        try {
        	JICModuleFactory.buildInstance(ModuleType.ACCESSPOINT);
        } catch (Throwable e) {
        	e.printStackTrace();
        }
        try {
            services = new MyGridUIManager();
        } catch (Throwable e) {
            throw new GridServiceException("Could not build MyGrid!", e);
        }
	}
	
	/**
	 * Lazy singleton with no synchronization; two threads calling at once may each build a pool.
	 */
	public static GridPool getInstance() {
		if (pool == null) {
			pool = new MeldaVoPool();
		}
		
		return pool;
	}
	
	/**
	 * Get some Grid Service
	 * 
	 * @param gridService an integer constant identifying the type of service wanted
	 * @return GridService instantiated, or throws an exception if invalid grid service.
	 */
	public GridService getService(int gridService) throws GridServiceException {
		switch (gridService) {
		case GRIDSERVICE_EXECUTOR:
			return new OurGridServiceExecutor(services);
		default:
			throw new GridServiceException("Invalid grid service!");
		}
	}

	/**
	 * @param gdf path of the grid description file; null clears it
	 */
    public static void setGridDescriptionFile(String gdf) {
        if (gdf == null) {
            gridDescriptionFile = "";
        } else {
            try {
                if (services.isRunning()) {
                	gridDescriptionFile = gdf;
                	MyGridConfiguration.getInstance().setProperty("default.gdf", gridDescriptionFile);
                }
                else {
                	gridDescriptionFile = gdf;
                }
            } catch (JICException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Does nothing if MyGrid is already running. The grid description file is checked and compiled
     * before services.start(), so a missing or bad file leaves MyGrid stopped; any failure is
     * thrown as GridServiceException.
     */
    public static void startMyGrid() throws GridServiceException {
        try {
            if (!services.isRunning()) {
			    if (gridDescriptionFile == null) {
			    	throw new GridServiceException("Set the gridDescriptionFile!");
			    }
			    
			    CommonCompiler commonCompiler = new CommonCompiler();
			    // Compiles the file as a GDF; its result is the peer list handed to MyGrid.
			    commonCompiler.compile(gridDescriptionFile, "GDF");
			    
			    List peers = commonCompiler.getResult();
            	services.start();
			    MyGridConfiguration.getInstance().setProperty("default.gdf", gridDescriptionFile);
			    services.setPeers(peers);
            }
        } catch (StartException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        } catch (AlreadyRunningException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        } catch (CompilerException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        } catch (SetPeersException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        } catch (NotRunningException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        } catch (JICException e) {
            throw new GridServiceException("Could not start MyGrid!", e);
        }

    }
    
    /**
     * Any failure from stop is rethrown as the unchecked GridServiceException, while a
     * JICException from isRunning is only printed.
     */
    public static void stopMyGrid() {
        try {
            if (services.isRunning()) {
                try {
                    services.stop(false, false);
                } catch (Exception e) {
                    throw new GridServiceException("Could not contact MyGrid!", e);
                }
            }
        } catch (JICException e) {
            e.printStackTrace();
        }
    }
}
