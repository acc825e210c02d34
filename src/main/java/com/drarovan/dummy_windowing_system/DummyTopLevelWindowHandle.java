/*
 * Base of the dummy window handles. It stores bounds and visibility in fields and turns visibility
 * changes into events on the display. setIsVisible(true) posts an InitialWindowPaintEvent; after
 * the paint thread has executed it, showWindowAfterInitialPaint marks the window shown and posts
 * WindowShownEvent. Hiding a shown window posts WindowHiddenEvent at once. Painting goes to an
 * off-screen image owned by the handle, which is made anew when the size changes and released on
 * dispose.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.IntSize;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.InitialWindowPaintEvent;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;

/**
 * A window of a DummyDisplay. It keeps its bounds and visibility; showing it waits for its first paint,
 * as on a real display, and it paints into an off-screen image of its size.
 */
abstract class DummyTopLevelWindowHandle implements TopLevelWindowHandle {

    DummyTopLevelWindowHandle(DummyDisplay display, int x, int y, int width, int height) {
        mDisplay = display;
        mX = x;
        mY = y;
        // Negative sizes are clamped to zero, and the id is the next value of a counter shared by
        // all dummy windows.
        mWidth = Math.max(width, 0);
        mHeight = Math.max(height, 0);
        mNativeWindowId = ++sLastNativeWindowId;
    }

    @Override
    public void dispose() {
        // After dispose, an initial paint that is still pending will not show the window.
        disposeSurface();
        mIsDisposed = true;
    }

    @Override
    public DummyDisplay getDisplay() {
        return mDisplay;
    }

    @Override
    public boolean isEventDispatchThread() {
        return mDisplay.isEventDispatchThread();
    }

    @Override
    public boolean isNativeEventThread() {
        return mDisplay.isNativeEventThread();
    }

    @Override
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Showing posts an initial paint; the window is shown once that paint has been executed.
     */
    @Override
    public void setIsVisible(boolean visible) {
        // Repeated calls with the same value post nothing.
        if (visible == mIsVisible) {
            return;
        }
        mIsVisible = visible;
        if (visible) {
            mDisplay.postEvent(new InitialWindowPaintEvent(this));
        } else if (mIsShown) {
            mIsShown = false;
            mDisplay.postEvent(new WindowHiddenEvent(this));
        }
    }

    void showWindowAfterInitialPaint() {
        // The window may have been hidden or disposed while the initial paint was pending.
        if (!mIsVisible || mIsShown || mIsDisposed) {
            return;
        }
        mIsShown = true;
        mDisplay.postEvent(new WindowShownEvent(this));
    }

    @Override
    public boolean isShown() {
        return mIsShown;
    }

    @Override
    public int getX() {
        return mX;
    }

    @Override
    public int getY() {
        return mY;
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
    public IntSize getSize() {
        return new IntSize(mWidth, mHeight);
    }

    /**
     * Package-private: only the subclasses expose moving and resizing, and neither of them posts
     * an event.
     */
    void setPosition(int x, int y) {
        mX = x;
        mY = y;
    }

    void setSize(int width, int height) {
        mWidth = Math.max(width, 0);
        mHeight = Math.max(height, 0);
    }

    @Override
    public long getNativeWindowId() {
        return mNativeWindowId;
    }

    @Override
    public void moveMouseCursorTo(double x, double y) {
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        return mMouseCursorStyle;
    }

    @Override
    public void setMouseCursorStyle(MouseCursorStyle style, int hotspotX, int hotSpotY) {
        // The hotspot is ignored; only the style is kept for getMouseCursorStyle.
        mMouseCursorStyle = style;
    }

    @Override
    public PaintEventScheduler getPaintEventScheduler() {
        // The scheduler comes from whichever screen best fits the current bounds.
        return mDisplay.getMostAppropriateScreenForArea(mX, mY, mWidth, mHeight).getPaintEventScheduler();
    }

    /**
     * The surface is an off-screen image of the window's size, made anew when the size changes.
     */
    @Override
    public DamagedAreaRenderer getDamagedAreaRenderer(GraphicsOutputConfigurer graphicsOutputConfigurer) {
        // A zero width or height is raised to 1, so a 0x300 window paints into a 1x300 image.
        final int width = Math.max(mWidth, 1);
        final int height = Math.max(mHeight, 1);
        // After a size change the old surface is disposed, and the next step creates one at the
        // new size.
        if (mSurface != null && (mSurface.getWidth() != width || mSurface.getHeight() != height)) {
            disposeSurface();
        }
        if (mSurface == null) {
            mSurface = mDisplay.getGraphicsSystem().createOffScreenImage(width, height, BitmapFormat.ARGB32);
        }
        return DamagedAreaRenderer.get(mSurface, graphicsOutputConfigurer);
    }

    private void disposeSurface() {
        if (mSurface != null) {
            mSurface.dispose();
            mSurface = null;
        }
    }

    /**
     * There is no pointer to drag with.
     */
    @Override
    public void startDragAndDrop(DragSource dragSource, LocalClipboardContents clipboardContents,
            boolean reallyDragDrop, int hotspot) {
    }

    /**
     * Pointer gestures and tethers have no screen to be drawn on, so these do nothing.
     */
    @Override
    public void renderPointerGesture(int uid, GestureType kind, int x, int y) {
    }

    @Override
    public void renderPointerTether(int uid, boolean destroy, int x, int y) {
    }

    @Override
    public Color getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(Color color) {
        mBackgroundColor = color;
    }

    /**
     * Shared by all dummy windows and increased for each new window, so the first window gets 1.
     */
    private static long sLastNativeWindowId;

    protected final DummyDisplay mDisplay;
    private final long mNativeWindowId;
    private int mX;
    private int mY;
    private int mWidth;
    private int mHeight;
    private boolean mIsVisible;
    private boolean mIsShown;
    private boolean mIsDisposed;
    private MouseCursorStyle mMouseCursorStyle = SystemMouseCursorStyle.ARROW;
    /**
     * Null until it is set.
     */
    private Color mBackgroundColor;
    private OffScreenImage mSurface;
}
