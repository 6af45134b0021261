package org.ourgrid.mygrid.config;

import java.util.Properties;

/**
 * Stand-in for OurGrid's MyGrid: MyGrid's settings, kept in memory.
 */
public class MyGridConfiguration extends Properties {

	public static final String MYGRID = "mygrid";

	public static final String PROPERTIES_FILENAME = "mygrid.properties";

	private static final MyGridConfiguration instance = new MyGridConfiguration();

	public static MyGridConfiguration getInstance() {
		return instance;
	}
}
