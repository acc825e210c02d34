/*
 * Starts native Skia once per process. A static flag guards against repeats; then it logs, loads
 * the native libraries, and initializes Skia with the backend's ordinal.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.graphics.render_commands.SkiaBackendType;
import com.drarovan.projects.SkiaGraphicsProject;

public class SkiaLibrary {
	static void init(SkiaBackendType apiType) {
		assert !mIsInitialized;
		if (mIsInitialized) return;

		SkiaGraphicsProject.LOG.info("Initializing Skia graphics backend using " + apiType.getName());
		// The flag is set before loading, so a failed load is not retried on a later call.
		mIsInitialized = true;

		GraphicsUtilities.loadLibraries();

		initSkia(apiType.ordinal());
	}

	private static boolean mIsInitialized = false;

	private static native void initSkia(int apiType);
}
