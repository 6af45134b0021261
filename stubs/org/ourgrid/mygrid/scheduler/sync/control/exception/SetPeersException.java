package org.ourgrid.mygrid.scheduler.sync.control.exception;

/**
 * Stand-in for OurGrid's MyGrid: declared by setPeers, never thrown here.
 */
public class SetPeersException extends Exception {
}
