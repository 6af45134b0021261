package org.ourgrid.jic.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by isRunning and waitForJob, never thrown here.
 */
public class JICException extends Exception {
}
