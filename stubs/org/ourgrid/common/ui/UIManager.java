package org.ourgrid.common.ui;

/**
 * Stand-in for OurGrid's MyGrid: what a user interface drives.
 */
public interface UIManager {
}
