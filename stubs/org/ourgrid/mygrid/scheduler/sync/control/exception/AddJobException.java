package org.ourgrid.mygrid.scheduler.sync.control.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by addJob, never thrown here.
 */
public class AddJobException extends Exception {
}
