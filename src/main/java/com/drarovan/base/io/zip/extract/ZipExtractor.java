/*
 * Extracts zip archives by streaming entries from a ZipInputStream. Every public unzip overload
 * funnels into unzip(ZipInputStream, VFSFile), which walks the entries, skips directory entries
 * and hands each file entry to processZipEntry. The hooks getZipEntryDestination,
 * createZipEntryOutputStream and extractedEntry decide where an entry goes (null skips it), how it
 * is written and what follows. One 64 KiB buffer is reused for all entries of an archive, and the
 * zip stream is closed whether unzip finishes or fails.
 */
package com.drarovan.base.io.zip.extract;

import com.drarovan.base.vfs.VFSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystemException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helper class for zip file extraction.
 * 
 *
 */
public class ZipExtractor {
	/**
	 * Shared instance returned by getDefault; the protected constructor leaves other instances to
	 * subclasses and this package.
	 */
	private static ZipExtractor DEFAULT = new ZipExtractor();

	public static ZipExtractor getDefault() {
		return DEFAULT;
	}

	protected ZipExtractor() {
	}

	/**
	 * The file stream opened here is closed when the inner unzip closes the ZipInputStream that
	 * wraps it.
	 */
	public final void unzip(File src, File destDirectory) throws IOException {
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(src)));
		unzip(zis, destDirectory);
	}

	public final void unzip(VFSFile src, File destDirectory) throws IOException {
		ZipInputStream zis = new ZipInputStream(src.createInputStream());
		unzip(zis, destDirectory);
	}

	public final void unzip(ZipInputStream zis, File destDirectory) throws FileSystemException, IOException {
		unzip(zis, VFSFile.getRequired(destDirectory));
	}

	public final void unzip(VFSFile src, VFSFile destDirectory) throws IOException {
		InputStream inStream = src.createInputStream();
		ZipInputStream zis = new ZipInputStream(inStream);
		unzip(zis, destDirectory);
	}

	public void unzip(ZipInputStream zis, VFSFile destDirectory) throws IOException {
		try {
			final int BUFFER_SIZE = 65536;
			byte[] buffer = new byte[BUFFER_SIZE];
			ZipEntry ze;
			while ((ze = zis.getNextEntry()) != null) {
				if (ze.isDirectory()) {
					// Directory entries are skipped
				} else {
					processZipEntry(zis, destDirectory, ze, buffer);
				}
			}
		} finally {
			zis.close();
		}
	}

	public void processZipEntry(ZipInputStream zis, VFSFile destDirectory, ZipEntry ze, byte[] buffer)
			throws IOException {
		VFSFile dest = getZipEntryDestination(ze, destDirectory);
		if (dest != null) {
			extractZipEntry(zis, ze, buffer, dest);
		}
	}

	public void extractZipEntry(ZipInputStream zis, ZipEntry ze, byte[] buffer, VFSFile dest) throws IOException {
		OutputStream outputStream = createZipEntryOutputStream(ze, dest);
		if (outputStream != null) {
			try {
				int offset;
				// read stops at the end of the current entry, so this loop copies exactly one
				// entry; offset holds a byte count, not a position.
				while ((offset = zis.read(buffer)) != -1) {
					outputStream.write(buffer, 0, offset);
				}
				// Closing before extractedEntry lets the hook see a complete file; the close in
				// finally covers the failure path.
				outputStream.close();
				extractedEntry(ze, dest);
			} finally {
				outputStream.close();
			}
		}
	}

	protected void extractedEntry(ZipEntry ze, VFSFile file) {
	}

	protected OutputStream createZipEntryOutputStream(ZipEntry ze, VFSFile dest) throws IOException {
		return dest.createOutputStream();
	}

	/**
	 * By default an entry "a/b.txt" lands at destDirectory/a/b.txt; names that would leave the
	 * directory raise IOException instead.
	 */
	protected VFSFile getZipEntryDestination(ZipEntry ze, VFSFile destDirectory) throws IOException {
		String name = ze.getName();
		if (!isRelativeInsideDirectory(name)) {
			throw new IOException("Zip entry is outside of the destination directory: " + name);
		}
		return destDirectory.descend(name);
	}

	private static boolean isRelativeInsideDirectory(String entryName) {
		// Backslashes become slashes first, so "a\..\b" is caught as well as "a/../b"; a leading
		// slash or a drive prefix such as "C:" also fails.
		String normalized = entryName.replace('\\', '/');
		if (normalized.startsWith("/") || (normalized.length() > 1 && normalized.charAt(1) == ':')) {
			return false;
		}
		for (String segment : normalized.split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}
}
