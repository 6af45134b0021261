package org.ourgrid.common.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by start, never thrown here.
 */
public class AlreadyRunningException extends Exception {
}
