/*
 * Holds a native font-face handle and rejects a zero handle at construction. dispose destroys the
 * handle and clears it, so a second dispose does nothing and createNativeResource afterwards
 * throws.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;

public class SkiaFontFace implements FontFace, NativeRenderCommandResourceCreatable {
	SkiaFontFace(String name, long skiaFontFacePtr) {
		if (skiaFontFacePtr == 0) {
			throw new IllegalStateException();
		}

		mName = name;
		mSkiaFontFacePtr = skiaFontFacePtr;
	}

	@Override
	public void dispose() {
		if (mSkiaFontFacePtr != 0) {
			destroyFont(mSkiaFontFacePtr);
			mSkiaFontFacePtr = 0;
		}
	}

	private static native void destroyFont(long skiaFontFacePtr);

	@Override
	public String getName() {
		return mName;
	}

	@Override
	public long createNativeResource() {
		if (mSkiaFontFacePtr == 0) {
			throw new IllegalStateException();
		}

		// Derives the render-command resource from the live face handle.
		return createNativeFontFace(mSkiaFontFacePtr);
	}

	private static native long createNativeFontFace(long skiaFontFacePtr);

	/**
	 * Read by SkiaScaledFont to build scaled fonts; it is 0 once the face is disposed.
	 */
	long getSkiaFontFacePtr() {
		return mSkiaFontFacePtr;
	}

	private long mSkiaFontFacePtr = 0;
	private final String mName;
}
