/*
 * Records graphics operations as commands in a per-frame RenderCommandBuffer instead of drawing
 * them, and hands each finished buffer to a RenderCommandServer. Device, font and bitmap-layout
 * queries are forwarded to the server's target graphics system. Creating an image, surface,
 * graphics output or custom resource gives the new object a resource id and appends a matching
 * creation command to the current buffer. Buffer access is asserted to happen on the event thread,
 * and work started elsewhere is posted through the event processor. flush closes the frame,
 * submits it if it holds commands, starts a new buffer, and sends pending ping callbacks on a
 * round trip through the paint thread.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncExecable;
import com.drarovan.base.io.data_store.StreamableDataStore;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.platform.CrashSimulationMode;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.CustomCommandParametersWriter;
import com.drarovan.graphics.CustomGraphicsClassId;
import com.drarovan.graphics.CustomGraphicsResource;
import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.graphics.GraphicsSystemWithCustomResourceSupport;
import com.drarovan.graphics.PixelSurface;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class RenderCommandGraphicsSystem implements GraphicsSystemWithCustomResourceSupport {


    /**
     * Both the target system and the command data store provider come from the server. The first
     * buffer is created here, with frame number 0, so a current buffer exists from construction
     * on.
     */
    public RenderCommandGraphicsSystem(final AsyncExecable eventProcessor, final RenderCommandServer server) {
        mEventProcessor = eventProcessor;
        mServer = server;
        mTargetGraphicsSystem = server.getTargetGraphicsSystem();
        mCommandDataStoreProvider = server.getStreamableDataStoreProvider();
        createBufferForNextFrame();
    }


    public RenderCommandTargetGraphicsSystem getTargetGraphicsSystem() {
        return mTargetGraphicsSystem;
    }


    /**
     * The wrapper pairs a target surface with its pixel surface and records through this system.
     */
    public DrawableSurface createDrawableSurface(final DrawableSurface targetSurface, final PixelSurface pixelSurface) {
        return new RenderCommandDrawableSurface(this, targetSurface, pixelSurface);
    }


    @Override
    public RenderCommandGraphicsOutput createNullGraphicsOutput() {
        // A null output has size 0 x 0, and resources created from it are marked so that they
        // record no commands.
        return RenderCommandGraphicsOutput.createNull(this, 0, 0);
    }


    //---------------------------------------------------------------------------------------------
    // Device queries

    @Override
    public boolean isUsingGPU() {
        // GPU use is reported as whatever acceleration the target system has.
        return mTargetGraphicsSystem.isGPUAccelerated();
    }


    @Override
    public boolean shouldOptimizeBackgroundPainting() {
        return mTargetGraphicsSystem.shouldOptimizeBackgroundPainting();
    }


    @Override
    public boolean shouldUseDXGIRepaintEvent() {
        return mTargetGraphicsSystem.shouldUseDXGIRepaintEvent();
    }

    //---------------------------------------------------------------------------------------------
    // Fonts

    @Override
    public RenderCommandFontFace loadFontFace(final File file) throws IOException {
        // The target's face is wrapped so that scaled fonts made from it go through this system.
        final FontFace targetFontFace = mTargetGraphicsSystem.loadFontFace(file);
        return new RenderCommandFontFace(this, targetFontFace);
    }


    @Override
    public FontFace loadFontFace(final String name, final InputStream input) throws IOException {
        final FontFace targetFontFace = mTargetGraphicsSystem.loadFontFace(name, input);
        return new RenderCommandFontFace(this, targetFontFace);
    }


    @Override
    public FontFace loadFontFace(final FontSet fontSet, final FontFaceLoader loader) throws IOException {
        // A set with exactly one source is loaded straight through the loader, passing this
        // system. Any other count, including zero, goes to a composite face that keeps the set and
        // the loader.
        if (fontSet.getFontSourceCount() == 1) {
            return loader.loadFontFace(fontSet.getFontSourceAt(0)
                .getLocation(), this);
        } else {
            return new RenderCommandCompositeFontFace(this, fontSet, loader);
        }
    }


    @Override
    public FontOptions createDefaultFontOptions() {
        return mTargetGraphicsSystem.createDefaultFontOptions();
    }


    @Override
    public RenderCommandFontFace getDefaultFontFace() {
        // The wrapper is created on first use and cached, so every later call returns the same
        // object.
        if (mDefaultFontFace == null) {
            final FontFace targetFontFace = mTargetGraphicsSystem.getDefaultFontFace();
            mDefaultFontFace = new RenderCommandFontFace(this, targetFontFace);
        }
        return mDefaultFontFace;
    }


    @Override
    public AbstractRenderCommandScaledFont createScaledFont(final FontFace fontFace,
        final double scale,
        final FontOptions options) {
        // The face must be an AbstractRenderCommandFontFace made by this system; any other
        // FontFace makes the cast throw ClassCastException.
        return ((AbstractRenderCommandFontFace) fontFace).createScaledFont(scale, options);
    }


    @Override
    public ScaledFont createScaledFont(final FontFace fontFace, final double scale) {
        // Default options are fetched again from the target on each call.
        return ((AbstractRenderCommandFontFace) fontFace).createScaledFont(scale, createDefaultFontOptions());
    }


    //---------------------------------------------------------------------------------------------
    // Images

    @Override
    public int getRequiredDataSizeForBitmapData(final int width, final int height, final BitmapFormat format) {
        return mTargetGraphicsSystem.getRequiredDataSizeForBitmapData(width, height, format);
    }


    @Override
    public RenderCommandOffScreenImage createOffScreenImage(final int width,
        final int height,
        final BitmapFormat format) {
        // The image takes its resource id in its constructor. The creation command then uses that
        // id, so later commands on the image address the same server-side object.
        final RenderCommandOffScreenImage image = new RenderCommandOffScreenImage(this, width, height, format);
        getCurrentFrameBuffer().createOffScreenImage(image.getResourceId(), width, height, format);
        return image;
    }


    @Override
    public int getBitmapStrideForWidth(final BitmapFormat format, final int width) {
        return mTargetGraphicsSystem.getBitmapStrideForWidth(format, width);
    }


    @Override
    public RenderCommandOffScreenImage createOffScreenImageWithPixelData(final NativeMemoryBlock pixelData,
        final int width,
        final int height,
        final BitmapFormat format) {
        // On the event thread the image is created directly; from any other thread the caller
        // blocks until the event thread has created it.
        if (isEventThread()) {
            return createOffScreenImageWithPixelDataOnEventThread(pixelData, width, height, format);
        } else {
            // Create the image on the event thread and block until it is done
            final RenderCommandOffScreenImage[] image = new RenderCommandOffScreenImage[1];
            final CountDownLatch latch = new CountDownLatch(1);
            mEventProcessor.asyncExec(() -> {
                try {
                    image[0] = createOffScreenImageWithPixelDataOnEventThread(pixelData, width, height, format);
                } finally {
                    latch.countDown();
                }
            });
            try {
                // The latch also makes the event thread's write to image[0] visible to this thread
                // after await returns.
                latch.await();
            } catch (InterruptedException e) {
                GraphicsCoreProject.LOG.critical(e);
                return null;
            }
            return image[0];
        }
    }


    /**
     * Runs inline when already on the event thread and otherwise queues the task. Unlike
     * createOffScreenImageWithPixelData, it never waits for the task to finish.
     */
    final void runOnEventThread(final Runnable task) {
        if (isEventThread()) {
            task.run();
        } else {
            mEventProcessor.asyncExec(task);
        }
    }


    private RenderCommandOffScreenImage createOffScreenImageWithPixelDataOnEventThread(final NativeMemoryBlock pixelData,
        final int width,
        final int height,
        final BitmapFormat format) {
        assert GraphicsCoreProject.nick(isEventThread());
        assert GraphicsCoreProject.alexCritical(!pixelData.hasBeenDisposed());

        final RenderCommandOffScreenImage image = new RenderCommandOffScreenImage(this, width, height, format);
        // The stride comes from the target system for this format and width.
        final int stride = getBitmapStrideForWidth(format, width);

        // The caller's whole block is copied into freshly allocated native memory, and the copy is
        // passed to the buffer. The caller's block therefore only has to stay undisposed for the
        // duration of this call.
        final long size = pixelData.getSize();
        final long uploadData = NativeMemoryBlock.allocateMemory((int) size);
        NativeMemoryBlock.copyMemory(pixelData.getAddress(), uploadData, size);
        getCurrentFrameBuffer().createOffScreenImageWithPixelData(image.getResourceId(), uploadData, width, height,
            stride, format);

        return image;
    }


    //---------------------------------------------------------------------------------------------
    // Buffer/Flushing etc.

    final RenderCommandBuffer getCurrentFrameBuffer() {
        assert GraphicsCoreProject.nick(isEventThread());
        assert GraphicsCoreProject.nick(mCurrentFrameBuffer != null);

        return mCurrentFrameBuffer;
    }


    final boolean isEventThread() {
        return mEventProcessor.isEventDispatchThread();
    }


    final boolean isPaintThread() {
        return mServer.isPaintThread();
    }


    /**
     * Each buffer gets its own data store from the provider. The frame number advances only when
     * creation succeeds; an IOException becomes an unchecked IllegalStateException.
     */
    private void createBufferForNextFrame() {
        try {
            final StreamableDataStore dataStore = mCommandDataStoreProvider.createStreamableDataStore();
            mCurrentFrameBuffer = new RenderCommandBuffer(this, dataStore, mNextFrameNumber);
            ++mNextFrameNumber;
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }


    @Override
    public void flush() {
        assert GraphicsCoreProject.nick(mCurrentFrameBuffer != null);
        assert GraphicsCoreProject.nick(isEventThread());

        // endFrame is always called. If the frame turned out empty, the same buffer stays current
        // for the next frame and the frame number does not advance.
        mCurrentFrameBuffer.endFrame();
        if (!mCurrentFrameBuffer.isEmpty()) {
            // Once a buffer is handed to the server, a new one is made at once, so later commands
            // never go into a submitted frame.
            mServer.flushRenderCommands(mCurrentFrameBuffer);
            createBufferForNextFrame();
        }

        if (!mPongRunnables.isEmpty()) {
            // The pending list is snapshotted and then cleared. Callbacks registered after this
            // point wait for the next flush.
            final List<Runnable> pongRunnables = List.copyOf(mPongRunnables);
            mPongRunnables.clear();
            // The callbacks are posted to the paint thread first and from there back to the event
            // thread. There they run after the paint thread has reached this task.
            runOnPaintThread(() -> runOnEventThread(() -> notifyPongRunnable(pongRunnables)));
        }
    }


    /**
     * Runs the callbacks one by one in registration order on the event thread.
     */
    private void notifyPongRunnable(final List<Runnable> pongRunnables) {
        assert GraphicsCoreProject.nick(isEventThread());
        for (Runnable pongRunnable : pongRunnables) {
            pongRunnable.run();
        }
    }


    //---------------------------------------------------------------------------------------------
    // Graphics Outputs

    RenderCommandGraphicsOutput createSurfaceGraphicsOutput(final int surfaceId, final DrawableSurface surface,
        final int width,
        final int height) {
        // The output is created at the full size first. The buffer then records which surface id
        // the new output id draws to.
        final RenderCommandGraphicsOutput g = RenderCommandGraphicsOutput.create(this, surface, width, height);
        mCurrentFrameBuffer.createSurfaceGraphicsOutput(surfaceId, g.getResourceId());
        return g;
    }


    RenderCommandGraphicsOutput createDamagedAreaSurfaceGraphicsOutput(final DrawableSurface surface,
        final int surfaceId,
        final int surfaceWidth,
        final int surfaceHeight,
        final int x,
        final int y,
        final int width,
        final int height) {
        // The output keeps the full surface size, while the command records only the damaged
        // rectangle at x, y with the given width and height.
        final RenderCommandGraphicsOutput g = RenderCommandGraphicsOutput.create(this, surface, surfaceWidth,
            surfaceHeight);
        mCurrentFrameBuffer.createDamagedAreaSurfaceGraphicsOutput(surfaceId, g.getResourceId(), x, y, width, height);
        return g;
    }


    //---------------------------------------------------------------------------------------------
    // Custom Resources

    @Override
    public void registerCustomResourceClassdId(final CustomGraphicsClassId customResourceClassId) {
        mCurrentFrameBuffer.registerCustomResourceClassdId(customResourceClassId);
    }


    @Override
    public void instantiateCustomResource(final CustomGraphicsResource resource) {
        mCurrentFrameBuffer.createCustomResource(resource);
    }


    @Override
    public void disposeCustomResource(final CustomGraphicsResource resource) {
        mCurrentFrameBuffer.disposeResource(resource.getId());
    }


    @Override
    public CustomCommandParametersWriter performCustomMethod(final CustomGraphicsResource resource,
        final int methodIndex) {
        // Returns the buffer's writer, through which the caller supplies the parameters of the
        // custom method call.
        return mCurrentFrameBuffer.performCustomMethod(resource, methodIndex);
    }


    //---------------------------------------------------------------------------------------------

    int allocateResourceId() {
        // Ids start at 1 and go up by one per call, so 0 is never issued. RenderCommandResource
        // stores 0 as its id once disposed. Listener ids for PNG saving come from the same
        // counter.
        assert GraphicsCoreProject.nick(isEventThread());
        return mNextResourceId.getAndIncrement();
    }


    //---------------------------------------------------------------------------------------------

    public void runOnPaintThread(final Runnable runnable) {
        mServer.runOnPaintThread(runnable);
    }


    //---------------------------------------------------------------------------------------------
    @Override
    public void ping(final Runnable pongCallback) {
        // The callback is held until the next flush sends it through the paint thread and back.
        assert GraphicsCoreProject.nick(isEventThread());
        mPongRunnables.add(pongCallback);
    }


    //---------------------------------------------------------------------------------------------

    public WindowSurface createXCBSurface(final PixelSurface pixelSurface,
        final long connectionAddress,
        final int windowId,
        final boolean isResizable,
        final int depth,
        final int screenRootWindowId,
        final boolean allowGpu) {
        // The window's initial size is read from the pixel surface at this moment. The connection
        // address and window id are asserted to be non-zero.
        assert GraphicsCoreProject.nick(isEventThread());
        assert GraphicsCoreProject.nick(connectionAddress != 0);
        assert GraphicsCoreProject.nick(windowId != 0);

        final RenderCommandXCBWindowSurface surface =
            new RenderCommandXCBWindowSurface(this, pixelSurface, connectionAddress, windowId, allowGpu);
        mCurrentFrameBuffer.windowSurface_createXCB(surface.getResourceId(), connectionAddress, windowId,
            pixelSurface.getWidth(), pixelSurface.getHeight(), isResizable, depth, screenRootWindowId, allowGpu);
        return surface;
    }


    public WindowSurface createWin32Surface(final PixelSurface pixelSurface,
        final long hwnd,
        final boolean isResizable,
        final boolean allowGpu) {
        // The handle is asserted to be non-zero, and the initial size comes from the pixel
        // surface.
        assert GraphicsCoreProject.nick(isEventThread());
        assert GraphicsCoreProject.nick(hwnd != 0);

        final RenderCommandWin32WindowSurface surface =
            new RenderCommandWin32WindowSurface(this, pixelSurface, hwnd, allowGpu);
        mCurrentFrameBuffer.windowSurface_createWin32(surface.getResourceId(), hwnd,
            pixelSurface.getWidth(), pixelSurface.getHeight(), isResizable, allowGpu);
        return surface;
    }


    public WindowSurface createMetalSurface(final PixelSurface pixelSurface, final long metalLayerAddress) {
        // The layer address is asserted to be non-zero, and the initial size comes from the pixel
        // surface.
        assert GraphicsCoreProject.nick(isEventThread());
        assert GraphicsCoreProject.volker(metalLayerAddress != 0);

        final RenderCommandMetalWindowSurface surface =
            new RenderCommandMetalWindowSurface(this, pixelSurface, metalLayerAddress);
        mCurrentFrameBuffer.windowSurface_createMetal(surface.getResourceId(), metalLayerAddress,
            pixelSurface.getWidth(), pixelSurface.getHeight());
        return surface;
    }


    //---------------------------------------------------------------------------------------------
    // Debug

    public void simulateCrash() { simulateCrash(CrashSimulationMode.getDefault()); }


    /**
     * The crash request is recorded as a command in the current buffer like any other operation.
     */
    public void simulateCrash(CrashSimulationMode mode) { getCurrentFrameBuffer().simulateCrash(mode); }


    //---------------------------------------------------------------------------------------------
    private final AsyncExecable mEventProcessor;
    /**
     * Package-visible so that resources such as off-screen images can register async listeners
     * with the server.
     */
    final RenderCommandServer mServer;
    private final RenderCommandTargetGraphicsSystem mTargetGraphicsSystem;
    private final StreamableDataStoreProvider mCommandDataStoreProvider;
    /**
     * Shared counter for resource and listener ids.
     */
    private final AtomicInteger mNextResourceId = new AtomicInteger(1);


    /**
     * The buffer currently being filled; it is replaced after each flush that submits a non-empty
     * frame.
     */
    private RenderCommandBuffer mCurrentFrameBuffer;
    private RenderCommandFontFace mDefaultFontFace;
    /**
     * Frame number for the next buffer created.
     */
    private int mNextFrameNumber = 0;
    /**
     * Ping callbacks waiting for the next flush, in registration order.
     */
    private final List<Runnable> mPongRunnables = new ArrayList<>();


}
