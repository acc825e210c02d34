/*
 * Loads font faces in native code, either from a file path or from bytes read out of a stream.
 * Each load is timed with a DurationMonitor that is ended in a finally block. A zero native handle
 * becomes an IOException. Otherwise the handle is wrapped in a SkiaFontFace named by the absolute
 * path or by the caller's name.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.graphics.FontFace;
import com.drarovan.projects.SkiaGraphicsProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SkiaFontSystem {
	public SkiaFontSystem() {
	}

	public FontFace loadFontFace(File file) throws IOException {
		// Using the absolute path makes the face name independent of the working directory.
		final String path = file.getAbsolutePath();
		DurationMonitor monitor = DurationMonitor.begin("SkiaFontSystem.loadFontFace(file:" + path + ")");
		try {
			long fontPtr = loadFontFaceWithPath(path);
			if (fontPtr == 0) {
				throw new IOException("Error loading font from " + path);
			}

			return new SkiaFontFace(path, fontPtr);
		}
		finally {
			monitor.end();
		}
	}

	private static native long loadFontFaceWithPath(String path);

	public FontFace loadFontFace(String name, InputStream input) throws IOException {
		assert SkiaGraphicsProject.alex(input != null);

		DurationMonitor monitor = DurationMonitor.begin("SkiaFontSystem.loadFontFace(stream:" + name + ")");
		try {
			// Reads one byte at a time until -1; 10000 is only the starting capacity, and the
			// buffer grows for larger fonts.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(10000);
			int b;
			while ((b = input.read()) != -1) byteArrayOutputStream.write(b);

			byte[] data = byteArrayOutputStream.toByteArray();

			long fontPtr = loadFontFaceWithData(data);
			if (fontPtr == 0) {
				throw new IOException("Error loading font");
			}

			return new SkiaFontFace(name, fontPtr);
		}
		finally {
			// The stream is closed whether the load succeeds or fails, so callers must not reuse
			// it.
			input.close();
			monitor.end();
		}
	}

	private static native long loadFontFaceWithData(byte[] data);
}
