/*
 * Opens two files in an external diff tool. getProgram takes the DIFF_VIEWER environment variable
 * if it is non-empty. Otherwise it takes the first of diffmerge, meld and kdiff3 found on the
 * path, and falls back to diffmerge. getCommand builds the argument list, showAndWait runs it and
 * blocks, and show does the same on a new thread, logging any failure.
 */
package com.drarovan.base.external_diff;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessUtilities;
import com.drarovan.projects.BaseExternalDiffProject;

import java.io.File;

public final class ExternalDiffViewer {
	public static String getProgram() {
		String env = System.getenv("DIFF_VIEWER");
		if (env != null && !env.isEmpty()) {
			return env;
		}
		if (FileUtilities.getExecutableOnPath("diffmerge") != null) {
			return "diffmerge";
		}
		
		// meld
		if (FileUtilities.getExecutableOnPath("meld") != null) {
			return "meld";
		}
		
		// kdiff3
		if (FileUtilities.getExecutableOnPath("kdiff3") != null) {
			return "kdiff3";
		}
		
		return "diffmerge";
	}
	
	public static String[] getCommand(File left, File right) {
		String program = getProgram();
		// A program name containing "idea" needs a "diff" subcommand before the two paths.
		if (program.contains("idea")) {
			return new String[] { program, "diff", left.getAbsolutePath(),
					right.getAbsolutePath() };
		} else {
			return new String[] {program, left.getAbsolutePath(),
					right.getAbsolutePath()};
		}
	}
	
	public static ProcessResult showAndWait(File left, File right) throws ProcessException {
		return ProcessUtilities.exec(getCommand(left, right), null);
	}
	
	public static void show(File left, File right) {
		new Thread(() -> {
			try {
				showAndWait(left, right);
			} catch (ProcessException ex) {
				BaseExternalDiffProject.LOG.error("Error showing file diff", ex);
			}
		}

		).start();
	}
}
