/*
 * Plain mutable holder of four text-rendering settings, each starting at its DEFAULT value. It has
 * no native state, so dispose has nothing to release, and the setters store any value, including
 * null, without checks.
 */
package com.drarovan.graphics.skia;

import com.drarovan.graphics.AntialiasMode;
import com.drarovan.graphics.FontHintMetrics;
import com.drarovan.graphics.FontHintStyle;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.SubPixelOrder;

public class SkiaFontOptions implements FontOptions {
	@Override
	public void dispose() {
		// Does nothing
	}

	@Override
	public AntialiasMode getAntialiasMode() {
		return mAntiAliasMode;
	}

	@Override
	public void setAntialiasMode(AntialiasMode antialiasMode) {
		mAntiAliasMode = antialiasMode;
	}

	@Override
	public SubPixelOrder getSubPixelOrder() {
		return mSubPixelOrder;
	}

	@Override
	public void setSubPixelOrder(SubPixelOrder subPixelOrder) {
		mSubPixelOrder = subPixelOrder;
	}

	@Override
	public FontHintStyle getHintStyle() {
		return mHintStyle;
	}

	@Override
	public void setHintStyle(FontHintStyle hintStyle) {
		mHintStyle = hintStyle;
	}

	@Override
	public FontHintMetrics getHintMetrics() {
		return mHintMetrics;
	}

	@Override
	public void setHintMetrics(FontHintMetrics hintMetrics) {
		mHintMetrics = hintMetrics;
	}

	/**
	 * SkiaScaledFont keeps a reference to this object rather than a copy, so later setter calls
	 * show through its getFontOptions.
	 */
	private AntialiasMode mAntiAliasMode = AntialiasMode.DEFAULT;
	private SubPixelOrder mSubPixelOrder = SubPixelOrder.DEFAULT;
	private FontHintStyle mHintStyle = FontHintStyle.DEFAULT;
	private FontHintMetrics mHintMetrics = FontHintMetrics.DEFAULT;
}
