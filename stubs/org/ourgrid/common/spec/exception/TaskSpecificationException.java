package org.ourgrid.common.spec.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by the TaskSpec constructor, never thrown here.
 */
public class TaskSpecificationException extends Exception {
}
