package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.File;

public final class UnixSocketUtilities {
	/**
	 * @return a directory for temporal socket files, created inside the temp directory if missing.
	 */
	public static File getSocketDirectory() {
		final File tempDir = FileUtilities.getTempDir();
		final File socksDir = new File(tempDir, "bwsocks");
		if (!socksDir.isDirectory()) {
			socksDir.mkdirs();
		}
		return socksDir;
	}

	/**
	 * @return a file that is guaranteed not to exist at the time of call and which can be used for
	 * an UnixSocket.
	 */
	public static File getUniqueSocketFile() {
		// position should be random
		while (true) {
			// r ranges over 0 to 32766 and is zero-padded to four hex digits, for example 26
			// becomes "001a". Random names are tried until one does not exist.
			final int r = (int) (0x7FFF * Math.random());
			final File file = new File(getSocketDirectory(), String.format("%04x", Integer.valueOf(r)));
			if (!file.exists()) {
				assert BaseIoProject.alexCritical(file.getAbsolutePath().length() < 104, "system limitation");
				return file;
			}
		}
	}
}
