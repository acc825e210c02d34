/*
 * Client-side handle for an off-screen image whose pixels live on the server side; it stores only
 * width, height and format. Each operation is recorded as a command against its resource id in the
 * current frame buffer. Painting and masking are routed back through the given GraphicsOutput,
 * which records the commands. A flag, set by createGraphicsOutput and cleared by
 * graphicsOutputWasDisposed, asserts that only one graphics output exists at a time.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.File;

class RenderCommandOffScreenImage extends RenderCommandServerSideResource implements OffScreenImage {


    RenderCommandOffScreenImage(final RenderCommandGraphicsSystem graphicsSystem,
        final int width,
        final int height,
        final BitmapFormat format) {
        super(graphicsSystem);
        mWidth = width;
        mHeight = height;
        mFormat = format;
    }


    @Override
    public BitmapFormat getBitmapFormat() {
        return mFormat;
    }


    @Override
    public void paint(final GraphicsOutput g, final double x, final double y, final GraphicsOutput.Filter filter) {
        g.paintOffScreenImage(this, x, y, filter);
    }


    @Override
    public void paintWithAlpha(final GraphicsOutput g, final double x, final double y, final double alpha) {
        g.paintOffScreenImageWithAlpha(this, x, y, alpha);
    }


    @Override
    public void mask(final GraphicsOutput g, final double x, final double y) {
        g.mask(this, x, y);
    }


    @Override
    public void shiftArea(final int deltaX, final int deltaY, final int width, final int height) {
        getBuffer().shiftOffScreenImageArea(getResourceId(), deltaX, deltaY, width, height);
    }


    @Override
    public void convolute(final OffScreenImage source,
        final float[][] kernel,
        final OffScreenImage.ConvolutionMode sum,
        final int i,
        final int j,
        final float gamma) {
        // The source must also be a render-command resource, because its id is read through the
        // static cast helper and sent alongside this image's id.
        getBuffer().convolute(getResourceId(), getResourceId(source), kernel, sum, i, j, gamma);
    }


    @Override
    public int getWidth() {
        return mWidth;
    }


    @Override
    public int getHeight() {
        return mHeight;
    }


    @Override
    public RenderCommandGraphicsOutput createGraphicsOutput() {
        assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
        mHasCurrentGraphicOutput = true;
        // The image's own resource id is used as the surface id that the new output draws to.
        return mGraphicsSystem.createSurfaceGraphicsOutput(getResourceId(), this, getWidth(), getHeight());
    }


    @Override
    public void graphicsOutputWasDisposed() {
        assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
        mHasCurrentGraphicOutput = false;
    }


    @Override
    public void saveToPng(final File file, final AsyncTaskCompletedListener listener) {
        // When called off the event thread, this returns before the save command is recorded.
        mGraphicsSystem.runOnEventThread(() -> saveToPngOnEventThread(file, listener));
    }


    public void saveToPngOnEventThread(final File file, final AsyncTaskCompletedListener listener) {
        assert GraphicsCoreProject.nick(isEventThread());
        // The listener id comes from the resource id counter, so it never collides with a resource
        // id. The server keeps the listener under that id until the save completes.
        final int listenerId = getGraphicsSystem().allocateResourceId();
        getGraphicsSystem().mServer.registerAsyncListener(listenerId, listener);
        getBuffer().saveOffScreenImageToPng(getResourceId(), file, listenerId);
    }


    /**
     * True while an output made by createGraphicsOutput has not yet been reported disposed.
     */
    private boolean mHasCurrentGraphicOutput = false;


    //---------------------------------------------------------------------------------------------
    private final int mWidth;
    private final int mHeight;
    private final BitmapFormat mFormat;


}
