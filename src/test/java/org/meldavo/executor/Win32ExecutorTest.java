/*
 * Each case shows convert2WinStyle turning '/' into '\', separator ':' into ';' and $NAME into
 * %NAME%, while the colon after a drive letter stays.
 */
package org.meldavo.executor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Win32ExecutorTest {

	@Test
	public void convertsVariablesSeparatorsAndKeepsTheDrive() {
		assertEquals("C:\\a;%HOME%\\b;%LIB%\\c.jar",
				new Win32Executor().convert2WinStyle("C:/a:$HOME/b:$LIB/c.jar"));
		assertEquals(".;\\lib;.\\x.jar",
				new Win32Executor().convert2WinStyle(".:/lib:./x.jar"));
		assertEquals("%JAVA_HOME%\\lib;%LIB0%",
				new Win32Executor().convert2WinStyle("$JAVA_HOME/lib:$LIB0"));
	}
}
