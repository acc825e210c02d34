/*
 * Base for X11 window handles. It caches position, size, visibility and cursor style for the event
 * dispatch thread, and drives the real window through static native calls that take the display
 * data pointer and the window id. A subclass supplies createWindow, and init must run before any
 * method that asserts a live window id. Visibility is tracked twice: dispatch-thread flags record
 * what was requested and queued, while native-thread flags change when show or hide runs there and
 * in handleWindowShownEvent or handleWindowHiddenEvent, which post the matching events.
 */
package com.drarovan.x11_windowing_system;

import static com.drarovan.projects.X11WindowingSystemProject.alex;
import static com.drarovan.projects.X11WindowingSystemProject.nick;

import com.drarovan.base.geom.IntSize;
import com.drarovan.base.geom.LongSize;
import com.drarovan.windowing_system.CursorStyleAndScalingFactor;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.SimplePaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;

abstract class X11WindowHandle implements WindowHandle {
    X11WindowHandle(X11Display display, int x, int y, int width, int height) {
        assert alex(display != null);
        assert nick(width >= 0);
        assert alex(height >= 0);
        assert nick(display.isEventDispatchThread());

        mDisplay = display;

        mX = x;
        mY = y;
        // Negative sizes are caught by the asserts, but are clamped to 0 when assertions are off.
        mWidth = width > 0 ? width : 0;
        mHeight = height > 0 ? height : 0;
        // Copied from the display so every native call can pass it without going through mDisplay.
        mDisplayDataPtr = display.mDisplayDataPtr;
    }

    protected void init() {
        assert nick(isEventDispatchThread());
        // Kept out of the constructor: a createWindow override called from a constructor would run
        // before the subclass's field initializers.
        mWindowId = createWindow();
        assert nick(mWindowId != 0);
    }

    @Override
    public final boolean isEventDispatchThread() {
        return mDisplay.isEventDispatchThread();
    }

    @Override
    public final boolean isNativeEventThread() {
        return mDisplay.isNativeEventThread();
    }

    public boolean isPaintThread() {
        return mDisplay.isPaintThread();
    }

    final SimplePaintEventScheduler getBestPaintEventScheduler() {
        assert nick(isEventDispatchThread());
        // The screen is chosen from the cached bounds, so a window moved to another screen picks
        // up that screen's scheduler on the next call. The cast requires screens to hand out a
        // SimplePaintEventScheduler.
        Screen screen = mDisplay.getMostAppropriateScreenForArea(mX, mY, mWidth, mHeight);
        assert nick(screen != null);
        SimplePaintEventScheduler scheduler = (SimplePaintEventScheduler) screen.getPaintEventScheduler();
        assert nick(scheduler != null);
        return scheduler;
    }

    protected abstract int createWindow();

    @Override
    public void dispose() {
        assert nick(mWindowId != 0, "Already disposed");
        assert nick(isEventDispatchThread());

        // Resetting the id makes a repeated dispose a no-op when assertions are off. It also makes
        // the other methods' id asserts fail after disposal.
        if (mWindowId != 0) {
            dispose(mDisplayDataPtr, mWindowId);
            mWindowId = 0;
        }
    }

    protected static native void dispose(long displayDataPtr, long windowId);

    @Override
    public X11Display getDisplay() {
        return mDisplay;
    }

    @Override
    public boolean isVisible() {
        assert nick(isEventDispatchThread());
        return mIsVisible;
    }

    protected boolean isVisibleOnNativeThread() {
        assert nick(isNativeEventThread());
        return mIsVisibleOnNativeThread;
    }

    @Override
    public long getNativeWindowId() {
        return mWindowId;
    }

    @Override
    public void setIsVisible(boolean value) {
        assert nick(mWindowId != 0, "Window has been disposed");
        assert nick(isEventDispatchThread());

        // mIsVisible is the requested state; show and hide are only reached on an actual change.
        if (value == mIsVisible) {
            return;
        }

        mIsVisible = value;

        if (value) {
            show();
        } else {
            hide();
        }
    }

    protected void show() {
        assert nick(isEventDispatchThread());
        assert nick(!mIsShown);

        // Guards against a double show when assertions are off. The native request is queued, and
        // mIsShown flips at once without waiting for it to run.
        if (mIsShown) {
            return;
        }

        asyncExecOnNativeEventThread(this::showOnNativeThread);

        mIsShown = true;
    }

    protected void showOnNativeThread() {
        assert nick(isNativeEventThread());
        assert nick(!mIsShownOnNativeThread);

        mIsShownOnNativeThread = true;
        show(mDisplayDataPtr, mWindowId);
    }

    protected void hide() {
        assert nick(isEventDispatchThread());
        assert nick(mIsShown);

        if (!mIsShown) {
            return;
        }

        asyncExecOnNativeEventThread(this::hideOnNativeThread);

        mIsShown = false;
    }

    private void hideOnNativeThread() {
        assert nick(isNativeEventThread());
        assert nick(mIsShownOnNativeThread);

        mIsShownOnNativeThread = false;
        hide(mDisplayDataPtr, mWindowId);
    }

    @Override
    public boolean isShown() {
        assert nick(isEventDispatchThread());
        return mIsShown;
    }

    public boolean isShownOnNativeThread() {
        assert nick(isNativeEventThread());
        return mIsShownOnNativeThread;
    }

    @Override
    public int getX() {
        assert nick(isEventDispatchThread());
        return mX;
    }

    @Override
    public int getY() {
        assert nick(isEventDispatchThread());
        return mY;
    }

    @Override
    public int getWidth() {
        assert nick(isEventDispatchThread());
        return mWidth;
    }

    @Override
    public int getHeight() {
        assert nick(isEventDispatchThread());
        return mHeight;
    }

    @Override
    public LongSize getQuantizedSize(LongSize size) {
        // Every size is accepted as is, with no rounding to a grid.
        return size;
    }

    @Override
    public IntSize getSize() {
        assert nick(isEventDispatchThread());
        return new IntSize(mWidth, mHeight);
    }

    protected void setPosition(int x, int y, boolean shouldRepositionPhysicalWindow) {
        assert nick(mWindowId != 0, "Window has been disposed");
        assert nick(isEventDispatchThread());

        mX = x;
        mY = y;

        // With the flag false, only the cached coordinates change and no native move is made.
        if (shouldRepositionPhysicalWindow) {
            move(mDisplayDataPtr, mWindowId, x, y);
        }
    }

    protected void setSize(int width, int height, boolean shouldResizePhysicalWindow) {
        assert nick(mWindowId != 0, "Window has been disposed");
        assert nick(isEventDispatchThread());

        mWidth = width;
        mHeight = height;

        // Same split as setPosition: false updates only the cached size.
        if (shouldResizePhysicalWindow) {
            resize(mDisplayDataPtr, mWindowId, width, height);
        }
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        assert nick(mCursorStyleAndScalingFactor != null);
        return mCursorStyleAndScalingFactor.getCursorStyle();
    }

    @Override
    public void setMouseCursorStyle(MouseCursorStyle mouseCursorStyle, int screenX, int screenY) {
        assert nick(mouseCursorStyle != null);
        assert nick(mWindowId != 0, "Window has been disposed");
        assert nick(isEventDispatchThread());

        int scalingFactor = getMouseCursorScalingFactor(screenX, screenY);
        CursorStyleAndScalingFactor cursorStyleAndScalingFactor = new CursorStyleAndScalingFactor(
                mouseCursorStyle, scalingFactor);
        // Relies on CursorStyleAndScalingFactor equality, so setting the same style on the same
        // screen makes no native call.
        if (!cursorStyleAndScalingFactor.equals(mCursorStyleAndScalingFactor)) {
            mCursorStyleAndScalingFactor = cursorStyleAndScalingFactor;
            updateEffectiveMouseCursorStyle();
        }
    }

    protected final int getMouseCursorScalingFactor(int screenX, int screenY) {
        int scalingFactor = 100; // Default factor
        Screen screen = getDisplay().getScreenContainingPosition(screenX, screenY);
        assert nick(screen != null);
        if (screen != null) {
            // The application scale factor is rounded to the nearest quarter and expressed in
            // percent: 1.3 gives round(5.2) = 5, then 5 * 100 / 4 = 125.
            // getClosestValidCursorScalingFactor then maps that to a supported value. With no
            // screen at the point, 100 is kept.
            scalingFactor = X11Display.getClosestValidCursorScalingFactor(
                    (int) Math.round(screen.getApplicationScaleFactor() * 4) * 100 / 4);
        }
        return scalingFactor;
    }

    /**
     * A subclass can override computeEffectiveMouseCursorStyle to replace the requested style. The
     * native cursor only changes when the effective pair differs from the last one applied.
     */
    protected final synchronized void updateEffectiveMouseCursorStyle() {
        assert nick(isEventDispatchThread());

        CursorStyleAndScalingFactor effectiveCursorStyle = computeEffectiveMouseCursorStyle();
        if (!effectiveCursorStyle.equals(mEffectiveCursorStyle)) {
            mEffectiveCursorStyle = effectiveCursorStyle;
            int id = mDisplay.getMouseCursorId(effectiveCursorStyle);
            setMouseCursorStyle(mDisplayDataPtr, mWindowId, id);
        }
    }

    protected CursorStyleAndScalingFactor computeEffectiveMouseCursorStyle() {
        return mCursorStyleAndScalingFactor;
    }

    private static native void setMouseCursorStyle(long displayDataPtr, long windowId, int cursorId);

    @Override
    public void moveMouseCursorTo(double x, double y) {
        assert nick(mWindowId != 0, "Window has been disposed");
        // Math.floor before the cast moves negative fractions down, so -0.5 becomes -1 where a
        // plain cast would give 0.
        moveMouseCursorTo(mDisplayDataPtr, mWindowId, (int) Math.floor(x), (int) Math.floor(y));
    }

    protected void postEvent(Event event) {
        assert nick(isNativeEventThread());
        mDisplay.postEvent(event);
    }

    protected void handleWindowShownEvent() {
        assert nick(isNativeEventThread());
        // Only transitions post events, so repeated calls with the same state produce a single
        // event.
        if (!mIsVisibleOnNativeThread) {
            mIsVisibleOnNativeThread = true;
            postEvent(new WindowShownEvent(this));
        }
    }

    protected void handleWindowHiddenEvent() {
        assert nick(isNativeEventThread());
        if (mIsVisibleOnNativeThread) {
            mIsVisibleOnNativeThread = false;
            postEvent(new WindowHiddenEvent(this));
        }
    }

    private static native void moveMouseCursorTo(long displayDataPtr, long windowId, int x, int y);

    private static native void show(long displayDataPtr, long windowId);

    private static native void hide(long displayDataPtr, long windowId);

    private static native void move(long displayDataPtr, long windowId, int x, int y);

    private static native void resize(long displayDataPtr, long windowId, int width, int height);

    final void asyncExecOnNativeEventThread(Runnable r) {
        mDisplay.asyncExecOnNativeEventThread(r);
    }

    protected final X11Display mDisplay;
    long mDisplayDataPtr;
    /**
     * Zero means no native window exists, either before init or after dispose.
     */
    int mWindowId;

    protected int mX;
    protected int mY;
    protected int mWidth;
    protected int mHeight;
    private CursorStyleAndScalingFactor mCursorStyleAndScalingFactor =
            new CursorStyleAndScalingFactor(SystemMouseCursorStyle.ARROW, 100);
    /**
     * Starts as the same value as the requested style, so a first update that asks for an arrow at
     * 100 makes no native call.
     */
    private CursorStyleAndScalingFactor mEffectiveCursorStyle = mCursorStyleAndScalingFactor;

    private boolean mIsVisible;
    /**
     * mIsShown and mIsShownOnNativeThread follow queued show and hide requests on each thread.
     * mIsVisibleOnNativeThread changes only in handleWindowShownEvent and handleWindowHiddenEvent.
     */
    private boolean mIsShown;
    private boolean mIsVisibleOnNativeThread;
    private boolean mIsShownOnNativeThread;
}
