package org.meldavo;

/**
 * Thrown when a grid service fails, for example when
 * an invalid grid service is requested.
 * 
 */
public class GridServiceException extends RuntimeException {
	private static final long serialVersionUID = 1038542005784984083L;

	public GridServiceException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public GridServiceException(String msg) {
		super(msg);
	}
	
	public GridServiceException(Throwable cause) {
		super(cause);
	}
}
