/*
 * Each resource takes an id from its graphics system at construction and uses it to address
 * commands in the current frame buffer. Disposal marks the object disposed at once, on any thread,
 * and records the dispose command on the event thread. Resources of a null graphics output never
 * record anything. After disposal, getResourceId fails its assertion, so the id cannot be reused
 * by mistake.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.projects.GraphicsCoreProject;

/**
 * The base class for objects created by the {@link RenderCommandGraphicsSystem}
 *
 */
abstract class RenderCommandResource {


    //---------------------------------------------------------------------------------------------
    // Public static

    public static int getResourceId(final Object object) {
        // The object must be a RenderCommandResource, or the cast throws ClassCastException.
        return ((RenderCommandResource) object).getResourceId();
    }


    //---------------------------------------------------------------------------------------------
    // Protected constructor/members

    protected RenderCommandResource(final RenderCommandGraphicsSystem graphicsSystem) {
        mGraphicsSystem = graphicsSystem;
        // Id allocation asserts the event thread, so resources are meant to be constructed there.
        mResourceId = graphicsSystem.allocateResourceId();
    }


    //---------------------------------------------------------------------------------------------

    public RenderCommandGraphicsSystem getGraphicsSystem() {
        return mGraphicsSystem;
    }


    public final int getResourceId() {
        assert GraphicsCoreProject.alexCritical(!mHasBeenDisposed);

        return mResourceId;
    }


    public void dispose() {
        assert GraphicsCoreProject.alexCritical(!mHasBeenDisposed);

        mHasBeenDisposed = true;

        // Resources from a null output never touched the buffer, so there is nothing to dispose on
        // the server side.
        if (!mIsCreatedFromNullGraphicsOutput) {
            mGraphicsSystem.runOnEventThread(this::disposeOnEventThread);
        }
    }


    //---------------------------------------------------------------------------------------------
    // Protected interface

    protected final RenderCommandBuffer getBuffer() {
        // Buffer access in turn asserts the event thread in the graphics system.
        assert GraphicsCoreProject.nick(!mIsCreatedFromNullGraphicsOutput);

        return mGraphicsSystem.getCurrentFrameBuffer();
    }


    /**
     * Must be called before dispose for the skip to take effect.
     */
    void markCreatedFromNullGraphicsOuptut() {
        mIsCreatedFromNullGraphicsOutput = true;
    }


    public final boolean isEventThread() {
        return mGraphicsSystem.isEventThread();
    }


    public final boolean isPaintThread() {
        return mGraphicsSystem.isPaintThread();
    }


    //---------------------------------------------------------------------------------------------

    private void disposeOnEventThread() {
        assert GraphicsCoreProject.nick(isEventThread());
        // The stored id is used directly, because getResourceId would already fail its assertion
        // after disposal.
        getBuffer().disposeResource(mResourceId);
        // The id is cleared once the dispose command is recorded; 0 is never allocated.
        mResourceId = 0;
    }


    //---------------------------------------------------------------------------------------------
    protected final RenderCommandGraphicsSystem mGraphicsSystem;
    private int mResourceId;
    private boolean mHasBeenDisposed = false;
    private boolean mIsCreatedFromNullGraphicsOutput;


}
