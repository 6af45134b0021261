package org.ourgrid.common.spec.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by JobSpec.setTaskSpecs, never thrown here.
 */
public class JobSpecificationException extends Exception {
}
