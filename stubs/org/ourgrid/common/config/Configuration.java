package org.ourgrid.common.config;

/**
 * Stand-in for OurGrid's MyGrid: the configuration of a named module, kept in memory.
 */
public class Configuration {

	private static Configuration instance;

	private final String name;

	private Configuration(String name) {
		this.name = name;
	}

	public static Configuration getInstance(String name) {
		if (instance == null) {
			instance = new Configuration(name);
		}
		return instance;
	}
}
