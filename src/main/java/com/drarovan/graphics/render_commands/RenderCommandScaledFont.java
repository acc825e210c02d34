/*
 * Wraps a ScaledFont as a client-side render-command resource that belongs to the same graphics
 * system as its font face. Metric queries for font extents, options and text extents are answered
 * directly by the wrapped font. Drawing calls are handed to the given graphics output's
 * drawTextImpl or drawVerticalTextImpl, so the font does no drawing itself.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;

class RenderCommandScaledFont extends RenderCommandClientSideResource<ScaledFont> implements AbstractRenderCommandScaledFont {
	RenderCommandScaledFont(final RenderCommandFontFace fontFace, final ScaledFont targetResource) {
		// The graphics system comes from the font face, so a font always shares its face's system.
		super(fontFace.getGraphicsSystem(), targetResource);		
		mFontFace = fontFace;
		mTargetResource = targetResource;		
	}


	@Override
	public FontExtents getFontExtents() {
		return mTargetResource.getFontExtents();
	}


	@Override
	public RenderCommandFontFace getFontFace() {
		return mFontFace;
	}


	@Override
	public FontOptions getFontOptions() {
		return mTargetResource.getFontOptions();
	}


	@Override
	public TextExtents getTextExtents(final String utf8) {
		return mTargetResource.getTextExtents(utf8);
	}	
	
	
	@Override
	public void drawText(final RenderCommandGraphicsOutput g, final double x, final double y, final String utf8_, final Color color) {
		// Only position, text and color are forwarded; the output is not given this font in the
		// call.
		g.drawTextImpl(x, y, utf8_, color);						
	}
	
	@Override
	public void drawVerticalText(final RenderCommandGraphicsOutput g, final double x, final double y0, final String utf8_, final Color c, final boolean down) {
		g.drawVerticalTextImpl(x, y0, utf8_, c, down);			
	}


	/**
	 * Returns itself, because this class serves as its own default render-command font.
	 */
	@Override
	public RenderCommandScaledFont getDefaultRenderCommandScaledFont() {
		return this;
	}


	@Override
	public ScaledFont getTargetScaledFontToUseForNullGraphicsOutput() {
		return mTargetResource;
	}

	
	private final RenderCommandFontFace mFontFace;
	private final ScaledFont mTargetResource;
}
