/*
 * Builds a native scaled font from a face's handle and a scale. It keeps the face and options
 * objects only to return them from getters. Extents queries and render-resource creation pass the
 * scaled-font handle to native code. dispose destroys the handle and zeroes it, and it leaves the
 * face alone.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;
import com.drarovan.projects.SkiaGraphicsProject;

public class SkiaScaledFont implements ScaledFont, NativeRenderCommandResourceCreatable {
	public SkiaScaledFont(SkiaFontFace fontFace, double scale, SkiaFontOptions fontOptions) {
		assert SkiaGraphicsProject.alex(fontFace != null);
		assert SkiaGraphicsProject.alex(fontOptions != null);

		this.mFontFace = fontFace;
		// Options are only stored; native creation receives just the face handle and the scale.
		this.mFontOptions = fontOptions;

		// The face must still hold its handle here. A zero result from native creation is turned
		// into IllegalStateException.
		this.mSkiaScaledFontPtr = create(fontFace.getSkiaFontFacePtr(), scale);
		if (this.mSkiaScaledFontPtr == 0) {
			throw new IllegalStateException();
		}
	}

	private static native long create(long skiaFontFacePtr, double scale);

	@Override
	public void dispose() {
		if (mSkiaScaledFontPtr != 0) {
			destroy(mSkiaScaledFontPtr);
			// Zeroing the handle makes a second dispose a no-op.
			mSkiaScaledFontPtr = 0;
		}
	}

	private static native void destroy(long skiaScaledFontPtr);

	@Override
	public SkiaFontFace getFontFace() {
		return mFontFace;
	}

	@Override
	public SkiaFontOptions getFontOptions() {
		return mFontOptions;
	}

	@Override
	public FontExtents getFontExtents() {
		return getFontExtents(mSkiaScaledFontPtr);
	}

	private static native FontExtents getFontExtents(long skiaScaledFontPtr);

	@Override
	public TextExtents getTextExtents(String text) {
		// Measurement of the string is done entirely in native code against this font's handle.
		return getTextExtents(mSkiaScaledFontPtr, text);
	}

	private static native TextExtents getTextExtents(long skiaScaledFontPtr, String text);

	@Override
	public long createNativeResource() {
		return createNativeScaledFont(mSkiaScaledFontPtr);
	}

	private static native long createNativeScaledFont(long skiaScaledFontPtr);

	/**
	 * The font does not own its face; disposing the font leaves the face's handle alive.
	 */
	private final SkiaFontFace mFontFace;
	private final SkiaFontOptions mFontOptions;
	private long mSkiaScaledFontPtr;
}
