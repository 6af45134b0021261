package org.meldavo.util;

import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;
import org.meldavo.executor.AbstractExecutor;
import org.meldavo.executor.LinuxExecutor;
import org.meldavo.executor.OutputCatcher;
import org.meldavo.executor.Win32Executor;
import org.meldavo.interfaces.GridRunnable;

/**
 * Runs a GridRunnable on a grid machine. Given the input file, the output file and the full
 * classpath, it starts a second JVM on that classpath with the two files; given the two files
 * alone, it reads the runnable from the input, runs it and writes its result to the output.
 */
public class GridRun {

	public static void main(String[] args) throws Exception {
		// Arguments are input, output and classpath. The second JVM gets only input and output, so
		// it takes the else branch.
		if (args.length == 3) {
			AbstractExecutor executor = System.getProperty("os.name").startsWith("Windows")
					? new Win32Executor() : new LinuxExecutor();
			Process process = executor.execute("java", args[2], GridRun.class.getName(), args[0], args[1]);
			// The catchers are attached before waitFor, so the child's output is collected while
			// it runs.
			OutputCatcher output = new OutputCatcher(process.getInputStream());
			OutputCatcher errors = new OutputCatcher(process.getErrorStream());
			int exitCode = process.waitFor();
			System.out.print(output.getResult());
			System.err.print(errors.getResult());
			// The child's exit code becomes this JVM's, so a failing task fails the outer run.
			System.exit(exitCode);
		} else {
			// Needs at least two arguments; with fewer, the args indexing throws.
			GridRunnable runnable = (GridRunnable) new FileReader().processFile(args[0]);
			new FileWritter().processFile(args[1], runnable.run());
		}
	}
}
