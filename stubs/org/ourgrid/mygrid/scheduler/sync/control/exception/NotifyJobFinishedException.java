package org.ourgrid.mygrid.scheduler.sync.control.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by waitForJob, never thrown here.
 */
public class NotifyJobFinishedException extends Exception {
}
