package org.ourgrid.common.spec.job;

import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for OurGrid's MyGrid: the file transfers of a task, in order.
 */
public class IOBlock {

	private final List<IOEntry> entries = new LinkedList<IOEntry>();

	public void putEntry(IOEntry entry) {
		entries.add(entry);
	}

	public List<IOEntry> getEntries() {
		return entries;
	}
}
