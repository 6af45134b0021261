package org.ourgrid.jic.util.modulefactory;

/**
 * Stand-in for OurGrid's MyGrid: keeps the type of the module that was built; no module is
 * started, since the tasks run on this machine.
 */
public class JICModuleFactory {

	public enum ModuleType {
		ACCESSPOINT
	}

	private static ModuleType built;

	public static void buildInstance(ModuleType type) {
		built = type;
	}
}
