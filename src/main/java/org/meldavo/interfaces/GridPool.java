package org.meldavo.interfaces;

import org.meldavo.GridServiceException;

/**
 * A pool that hands out the services of a grid.
 * 
 */
public interface GridPool {

    /**
     * gridService picks a service by number; MeldaVoPool throws GridServiceException for unknown
     * numbers.
     */
    public GridService getService(int gridService) throws GridServiceException;
}
