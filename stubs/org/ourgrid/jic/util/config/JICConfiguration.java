package org.ourgrid.jic.util.config;

/**
 * Stand-in for OurGrid's MyGrid: the communication configuration, kept in memory by the name of
 * its properties file.
 */
public class JICConfiguration {

	private static JICConfiguration instance;

	private final String propertiesFile;

	private JICConfiguration(String propertiesFile) {
		this.propertiesFile = propertiesFile;
	}

	public static JICConfiguration getInstance(String propertiesFile) {
		if (instance == null) {
			instance = new JICConfiguration(propertiesFile);
		}
		return instance;
	}
}
