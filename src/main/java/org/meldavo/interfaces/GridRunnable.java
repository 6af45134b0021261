package org.meldavo.interfaces;

import java.io.Serializable;

/**
 * A piece of work that is sent to a grid machine and runs there; its result is sent back.
 * 
 */
public interface GridRunnable extends Serializable {

    /**
     * GridRun writes the result to the output file as XStream XML.
     */
    public Object run();
}
