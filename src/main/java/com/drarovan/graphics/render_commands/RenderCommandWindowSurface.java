/*
 * Server-side resource for a window's pixel surface that caches the surface's size. Size changes,
 * damaged areas and exposed areas are forwarded to the command buffer under the surface's resource
 * id. Only one graphics output may exist at a time: createGraphicsOutput must be followed by
 * graphicsOutputWasDisposed before the next output is created, and the asserts check this when
 * assertions are enabled.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.PixelSurface;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.List;

abstract class RenderCommandWindowSurface extends RenderCommandServerSideResource implements WindowSurface {
	protected RenderCommandWindowSurface(final RenderCommandGraphicsSystem graphicsSystem, final PixelSurface pixelSurface, final boolean allowGpu) {
		super(graphicsSystem);		
		mPixelSurface = pixelSurface;
		// Width and height are read only once here, and later changes reach the buffer only
		// through updateSize.
		mWidth = mPixelSurface.getWidth();
		mHeight = mPixelSurface.getHeight();
		mAllowGpu = allowGpu;
	}

	
	@Override
	public final int getWidth() {
		return mWidth;
	}

	
	@Override
	public final int getHeight() {
		return mHeight;
	}


	@Override
	public RenderCommandGraphicsOutput createGraphicsOutput() {
		assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
		mHasCurrentGraphicOutput = true;
		
		// The output is sized from the cached dimensions, so call updateSize first if the pixel
		// surface may have been resized.
		return mGraphicsSystem.createSurfaceGraphicsOutput(getResourceId(), this, getWidth(), getHeight());
	}


	@Override
	public void graphicsOutputWasDisposed() {
		assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
		mHasCurrentGraphicOutput = false;
	}


	@Override
	public final void updateSize() {
		final int newWidth = mPixelSurface.getWidth();
		final int newHeight = mPixelSurface.getHeight();
		
		// An unchanged size sends nothing, so repeated calls at 800x600 emit no resize command.
		if(newWidth == mWidth && newHeight == mHeight) {
			return;
		}
		
		mWidth = newWidth;
		mHeight = newHeight;

		getBuffer().windowSurface_resize(getResourceId(), mWidth, mHeight);
	}


	@Override
	public final void setDamagedAreas(final List<LongRectangle> damagedAreas) {
		getBuffer().windowSurface_setDamagedAreas(getResourceId(), damagedAreas);
	}
	
	@Override
	public void setDamagedAreasForMetalDrawable(List<LongRectangle> damagedAreas, long drawable, double presentationDeadline) {
		getBuffer().windowSurface_setDamagedAreasForMetalDrawable(getResourceId(), damagedAreas, drawable, presentationDeadline);
	}
	

	@Override
	public final void setExposedArea(final LongRectangle exposedArea) {
		getBuffer().windowSurface_setExposedArea(getResourceId(), exposedArea);
	}
	
	public boolean allowGpu() {
		return mAllowGpu;
	}
	
	private boolean mHasCurrentGraphicOutput = false;
	private final PixelSurface mPixelSurface;
	private int mWidth;
	private int mHeight;
	private final boolean mAllowGpu;
}
