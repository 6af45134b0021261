package org.ourgrid.common.sync.control.exceptions;

/**
 * Stand-in for OurGrid's MyGrid: declared by start, never thrown here.
 */
public class StartException extends Exception {
}
