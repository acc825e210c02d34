/*
 * Tracks a window's position, size, visibility and mouse cursor style on the event dispatch
 * thread, and mirrors each change to a native window by queuing tasks through the display onto the
 * native event thread. The window id has one copy per thread: initOnNativeThread stores the id
 * returned by createNativeWindow, then posts windowHandleCreated back to the dispatch thread to
 * store its own copy. Setters update the dispatch-thread fields at once and leave the native call
 * to the queued task, so getters can run ahead of the native window. Shown and hidden events are
 * posted from the native side once the native call has been made. Subclasses supply the native
 * window, the screen id and the scaling factor, and start creation by calling init.
 */
package com.drarovan.mac_windowing_system;

import static com.drarovan.projects.CocoaWindowingSystemProject.nick;
import static com.drarovan.projects.CocoaWindowingSystemProject.volker;

import com.drarovan.base.geom.IntSize;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;

/**
 * The native window is not created by the constructor; a subclass must call init, and until
 * windowHandleCreated runs, mWindowIdOnEventThread stays 0.
 */
abstract class CocoaWindowHandle implements WindowHandle
{
    /**
     * @param display the display
     * @param x the x co-ordinate
     * @param y the y co-ordinate
     * @param width the width
     * @param height the height
     */
    CocoaWindowHandle(final CocoaDisplay display, final int x, final int y, final int width, final int height)
    {
        // The asserted preconditions are a non-null display, the dispatch thread, and a
        // non-negative size.
        assert nick(display != null);
        assert nick(display.isEventDispatchThread());
        assert nick(width >= 0);
        assert nick(height >= 0);

        mDisplay = display;

        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    protected void init()
    {
        // Queues native creation with a timeoutInMs of 200, which is handed on unchanged to the
        // display.
        asyncExecOnNativeEventThread(this::initOnNativeThread, 200);
    }

    protected void initOnNativeThread()
    {
        assert nick(isNativeEventThread());
        assert nick(mWindowIdOnNativeThread == 0L);

        // The display's native event thread is initialised before the subclass creates its window.
        mDisplay.initNativeEventThread();

        mWindowIdOnNativeThread = createNativeWindow();

        assert volker(mWindowIdOnNativeThread != 0L);

        // If creation returned 0, nothing is posted, so mWindowIdOnEventThread stays 0 and
        // wantsToQuantizeSizeOrBounds keeps returning false.
        if (mWindowIdOnNativeThread != 0L)
        {
            // The id is copied into a local so the dispatch-thread task receives the value as
            // created, even if disposeOnNativeThread has reset the field to 0 before the task
            // runs.
            final long windowId = mWindowIdOnNativeThread;
            mDisplay.asyncExec(() ->
            {
                windowHandleCreated(windowId);
            });
        }

        assert volker(mWindowIdOnNativeThread != 0L);
    }

    /** @return the window id */
    protected abstract long createNativeWindow();

    /**
     * Called on the event dispatch thread once the native window has been created.
     *
     * @param windowId the window id
     */
    protected void windowHandleCreated(final long windowId)
    {
        // The assertions require that this runs once, on the dispatch thread, with a non-zero id.
        assert nick(isEventDispatchThread());
        assert nick(mWindowIdOnEventThread == 0L);
        assert nick(windowId != 0L);

        mWindowIdOnEventThread = windowId;
    }

    public boolean hasBeenDisposed()
    {
        // True as soon as disposal is queued, not when the native window has actually been
        // released.
        return mHasBeenDisposed;
    }

    @Override
    public void dispose()
    {
        assert nick(isEventDispatchThread());
        assert nick(!mHasBeenDisposed);

        // Hiding first queues any needed hide task ahead of the dispose task; hide queues nothing
        // if the window is not shown.
        setIsVisible(false);

        // With the dispatch-thread id cleared, wantsToQuantizeSizeOrBounds returns false from here
        // on.
        mWindowIdOnEventThread = 0L;

        asyncExecOnNativeEventThread(this::disposeOnNativeThread);

        mHasBeenDisposed = true;
    }

    protected void disposeOnNativeThread()
    {
        // Releases the native window, then zeroes the native-thread id, so later show or hide
        // tasks return early.
        assert nick(mWindowIdOnNativeThread != 0L);
        assert volker(isNativeEventThread());

        dispose(mWindowIdOnNativeThread);
        mWindowIdOnNativeThread = 0L;
    }

    protected native void dispose(long windowId);

    @Override
    public final boolean isEventDispatchThread()
    {
        // Each thread query is delegated to the display, which owns the threads.
        return mDisplay.isEventDispatchThread();
    }

    @Override
    public final boolean isNativeEventThread()
    {
        return mDisplay.isNativeEventThread();
    }

    public boolean isPaintThread()
    {
        return mDisplay.isPaintThread();
    }

    /**
     * Starts the execution of {@code runnable} in the {@code NativeEventThread}.
     *
     * @param runnable the task to execute
     */
    protected final void asyncExecOnNativeEventThread(final Runnable runnable)
    {
        // Every native-thread task queued by this class passes through one of these two helpers,
        // so each such call is also asserted to come from the dispatch thread.
        assert nick(isEventDispatchThread());
        assert nick(runnable != null);

        mDisplay.asyncExecOnNativeEventThread(runnable);
    }

    /**
     * Starts the execution of {@code runnable} in the {@code NativeEventThread} with the given
     * timeout.
     *
     * @param runnable the task to execute
     * @param timeoutInMs the timeout
     */
    protected final void asyncExecOnNativeEventThread(final Runnable runnable, final int timeoutInMs)
    {
        assert nick(isEventDispatchThread());
        assert nick(runnable != null);

        mDisplay.asyncExecOnNativeEventThread(runnable, timeoutInMs);
    }

    protected final void postEvent(final Event event)
    {
        // Called from the native thread by showOnNativeThread and hideOnNativeThread.
        mDisplay.postEvent(event);
    }

    @Override
    public CocoaDisplay getDisplay()
    {
        return mDisplay;
    }

    /**
     * Returns the id of the owner window for this CocoaWindowHandle.
     *
     * <p>The default implementation returns 0</p>
     *
     * @return the window id of the owner window or zero if there isn't one
     */
    protected long getOwnerWindowId()
    {
        // Passed to the native show and hide calls on the native thread.
        return 0L; // Default implementation
    }

    @Override
    public boolean isVisible()
    {
        // Returns the requested visibility, not whether the native window is already on screen.
        assert nick(isEventDispatchThread());

        return mIsVisible;
    }

    @Override
    public void setIsVisible(final boolean value)
    {
        assert nick(isEventDispatchThread());

        // Only a change of state does anything. For example, calling setIsVisible(true) twice
        // queues one show task.
        if (value != mIsVisible)
        {
            if (value)
                show();
            else
                hide();

            mIsVisible = value;
        }
    }

    @Override
    public final boolean isShown()
    {
        return mIsShown;
    }

    protected void show()
    {
        assert nick(isEventDispatchThread());
        assert nick(!isShown());


        // The override is evaluated here on the dispatch thread and its result captured, so it
        // never runs on the native thread.
        final boolean shouldActivate = shouldActivateWhenShown();

        // Set before the task runs, so isShown already reports true while the native show is still
        // pending.
        mIsShown = true;

        asyncExecOnNativeEventThread(() ->
        {
            showOnNativeThread(shouldActivate);
        });
    }

    /**
     * Override this to return the value you want to be passed to the showOnNativeThread method. It
     * is called while on the Event Dispatch Thread.
     *
     * @return the default value is {@code false}
     */
    protected boolean shouldActivateWhenShown()
    {
        return false;
    }

    protected void showOnNativeThread(final boolean shouldActivate)
    {
        assert nick(isNativeEventThread());
        assert nick(!mIsVisibleOnNativeThread);
        assert nick(mWindowIdOnNativeThread != 0L);

        // Returns early without an event when there is no native window, either because creation
        // failed or because it was disposed.
        if (mWindowIdOnNativeThread == 0L)
            return;

        // The native-side flag and the WindowShownEvent follow the native call, so the event means
        // the native show has been issued.
        show(mWindowIdOnNativeThread, getOwnerWindowId());
        mIsVisibleOnNativeThread = true;

        postEvent(new WindowShownEvent(this));
    }

    protected void hide()
    {
        // Nothing is queued unless the window is currently shown.
        if (mIsShown)
        {
            // There is no thread assertion here; the helper asserts the dispatch thread.
            asyncExecOnNativeEventThread(this::hideOnNativeThread);
            mIsShown = false;
        }
    }

    protected void hideOnNativeThread()
    {
        assert nick(isNativeEventThread());
        assert nick(mIsVisibleOnNativeThread);
        assert nick(mWindowIdOnNativeThread != 0L);

        // Mirrors showOnNativeThread: with no native window, nothing is called and no
        // WindowHiddenEvent is posted.
        if (mWindowIdOnNativeThread == 0L)
            return;

        hide(mWindowIdOnNativeThread, getOwnerWindowId());
        mIsVisibleOnNativeThread = false;

        postEvent(new WindowHiddenEvent(this));
    }

    @Override
    public int getX()
    {
        // The position and size getters return dispatch-thread values, which the setters change
        // before the native move or resize has run.
        return mX;
    }

    @Override
    public int getY()
    {
        return mY;
    }

    @Override
    public int getWidth()
    {
        return mWidth;
    }

    @Override
    public int getHeight()
    {
        return mHeight;
    }

    @Override
    public boolean wantsToQuantizeSizeOrBounds()
    {
        assert volker(isEventDispatchThread());

        // Quantization applies only after windowHandleCreated and before dispose.
        return mWindowIdOnEventThread != 0L;
    }

    @Override
    public LongSize getQuantizedSize(final LongSize size)
    {
        // A float scaling factor divides each long dimension. For example, with factor 2, width
        // 101 gives ceil(50.5) = 51, and 51 × 2 = 102, while height 100 stays 100. A non-positive
        // factor leaves the size unchanged.
        final float scalingFactor = getScalingFactor();
        assert volker(scalingFactor > 0);

        if (scalingFactor > 0)
            // Rounds up to a multiple of the scaling factor
            return new LongSize(
                    (long) (scalingFactor * Math.ceil(size.getWidth() / scalingFactor)),
                    (long) (scalingFactor * Math.ceil(size.getHeight() / scalingFactor)));
        else
            return size;
    }

    @Override
    public LongRectangle getQuantizedBounds(final long x, final long y, final long width, final long height)
    {
        // A null screen or a non-positive factor returns the bounds unchanged.
        final Screen screen = getScreen();
        if (screen != null)
        {
            final double scalingFactor = getScalingFactor();
            if (scalingFactor > 0)
            {
                final int screenX = screen.getX();
                final int screenY = screen.getY();

                // Position is rounded relative to the screen origin. For example, with factor 2,
                // screen x 1440 and x 1445, the offset 5 becomes ceil(2.5) × 2 = 6, giving 1446.
                // An offset of -5 becomes ceil(-2.5) × 2 = -4, so rounding always moves toward
                // positive values.
                final long relativeX = x - screenX;
                final long relativeY = y - screenY;

                // Rounds up to multiples of the scaling factor, relative to the screen origin
                return new LongRectangle(
                        (long) (screenX + scalingFactor * Math.ceil(relativeX / scalingFactor)),
                        (long) (screenY + scalingFactor * Math.ceil(relativeY / scalingFactor)),
                        (long) (scalingFactor * Math.ceil(width / scalingFactor)),
                        (long) (scalingFactor * Math.ceil(height / scalingFactor)));
            }
        }
        return new LongRectangle(x, y, width, height);
    }

    @Override
    public IntSize getSize()
    {
        return new IntSize(mWidth, mHeight);
    }

    protected void setPosition(final int x, final int y, final boolean shouldMovePhysicalWindow)
    {
        // This method has no thread assertion of its own; the dispatch-thread assertion in the
        // helper applies only when the physical window is moved.
        if (x != mX || y != mY)
        {
            // Both the stored update and the queued move sit between the display's
            // beginEventProcessing and endEventProcessing, and only when the position changed.
            mDisplay.beginEventProcessing();

            mX = x;
            mY = y;

            if (shouldMovePhysicalWindow)
                asyncExecOnNativeEventThread(() ->
                {
                    // The id is read when the task runs on the native thread, so it uses that
                    // thread's copy; x and y are the values captured at queue time.
                    move(mWindowIdOnNativeThread, x, y);
                });

            mDisplay.endEventProcessing();
        }
    }

    protected void setSize(final int width, final int height, final boolean shouldResizePhysicalWindow)
    {
        assert nick(isEventDispatchThread());

        if (width != mWidth || height != mHeight)
        {
            mDisplay.beginEventProcessing();

            mWidth = width;
            mHeight = height;

            // With false, only the stored size changes and no native call is queued.
            if (shouldResizePhysicalWindow)
            {
                asyncExecOnNativeEventThread(() ->
                {
                    resize(mWindowIdOnNativeThread, width, height);
                });

            }

            mDisplay.endEventProcessing();
        }
    }

    protected void setBounds(final int x, final int y, final int width, final int height,
                             final boolean shouldMovePhysicalWindow, final boolean shouldResizePhysicalWindow)
    {
        assert nick(isEventDispatchThread());

        if (x != mX || y != mY || width != mWidth || height != mHeight)
        {
            mDisplay.beginEventProcessing();

            mX = x;
            mY = y;

            mWidth = width;
            mHeight = height;

            // One native call is chosen. When both flags are set it is setBounds, when only the
            // move flag is set it is move, and when only the resize flag is set it is resize. When
            // neither is set, only the stored bounds change.
            if (shouldMovePhysicalWindow || shouldResizePhysicalWindow)
            {
                asyncExecOnNativeEventThread(() ->
                {
                    if (shouldMovePhysicalWindow)
                    {
                        if (shouldResizePhysicalWindow)
                            setBounds(mWindowIdOnNativeThread, x, y, width, height);
                        else
                            move(mWindowIdOnNativeThread, x, y);
                    }
                    else
                    {
                        if (shouldResizePhysicalWindow)
                            resize(mWindowIdOnNativeThread, width, height);
                    }
                });
            }

            mDisplay.endEventProcessing();
        }
    }

    /**
     * Used only by setMouseCursorStyle's native task, to hide or re-show the cursor.
     */
    private native void setIsMouseCursorVisible(long windowId, boolean value);

    @Override
    public void moveMouseCursorTo(final double x, final double y)
    {
        assert nick(isEventDispatchThread());

        asyncExecOnNativeEventThread(() ->
        {
            moveMouseCursorTo(mWindowIdOnNativeThread, x, y);
        });

        // Set on the dispatch thread as soon as the move is queued, before the native move has
        // happened.
        mLastMouseCursorMoveWasProgrammatic = true;
    }

    private native void moveMouseCursorTo(long windowId, double x, double y);

    @Override
    public MouseCursorStyle getMouseCursorStyle()
    {
        return mMouseCursorStyle;
    }

    @Override
    public void setMouseCursorStyle(final MouseCursorStyle style, final int x, final int y)
    {
        // Styles are compared by reference, so setting the current style again queues nothing.
        if (style != mMouseCursorStyle)
        {
            asyncExecOnNativeEventThread(() ->
            {
                if (style == SystemMouseCursorStyle.INVISIBLE)
                    setIsMouseCursorVisible(mWindowIdOnNativeThread, false);
                else
                {
                    // If the current state is INVISIBLE then change it back to visible before
                    // setting a new cursor style.
                    if (mMouseCursorStyleOnNativeEventThread == SystemMouseCursorStyle.INVISIBLE)
                        setIsMouseCursorVisible(mWindowIdOnNativeThread, true);

                    int cursorId;

                    // Custom styles are mapped to an id by the display; any other style is cast to
                    // SystemMouseCursorStyle and uses its own id.
                    if (style instanceof CustomMouseCursorStyle)
                        cursorId = CocoaWindowHandle.this.mDisplay.getCustomMouseCursorId(style);
                    else
                        cursorId = ((SystemMouseCursorStyle) style).getId();

                    setMouseCursorStyle(mWindowIdOnNativeThread, cursorId);
                }

                // INVISIBLE is recorded too, so that the next visible style re-shows the cursor.
                mMouseCursorStyleOnNativeEventThread = style;
            });

            // The dispatch-thread copy changes immediately, so getMouseCursorStyle can report a
            // style that the native side has not yet applied.
            mMouseCursorStyle = style;
        }
    }

    @Override
    public long getNativeWindowId()
    {
        // Each thread reads its own copy of the id, unless the event dispatch thread has none yet.
        if (isNativeEventThread())
        {
            assert volker(mWindowIdOnNativeThread != 0L);
            return mWindowIdOnNativeThread;
        }
        else
        {
            assert nick(isEventDispatchThread());
            assert nick(mWindowIdOnEventThread != 0L);

            if (mWindowIdOnEventThread == 0L)
            {
                // The native window may not have been created yet; run an empty task on the
                // NativeEventThread with a timeout of 250 ms. windowHandleCreated cannot run on this
                // thread before this call returns, so the id is taken from the native thread once
                // the task has finished.
                if (mDisplay.asyncExecOnNativeEventThread(() -> {
                }, 250))
                    return mWindowIdOnNativeThread;
            }

            // If the wait on the native thread does not succeed, this is still 0.
            return mWindowIdOnEventThread;
        }
    }

    /**
     * Both quantization methods use this value and only round when it is positive.
     */
    public abstract float getScalingFactor();

    /**
     * These native calls are made only from tasks running on the native thread, with
     * mWindowIdOnNativeThread.
     */
    private static native void setMouseCursorStyle(long windowId, int nativeCursorId);

    private static native void show(long windowId, long ownerWindowId);

    private static native void hide(long windowId, long ownerWindowId);

    private static native void move(long windowId, int x, int y);

    private static native void resize(long windowId, int width, int height);

    private static native void setBounds(long windowId, int x, int y, int width, int height);

    protected boolean isVisibleOnNativeThread()
    {
        // Changed only on the native thread, after the native show or hide call.
        return mIsVisibleOnNativeThread;
    }

    @Override
    public Screen getScreen()
    {
        // getQuantizedBounds treats a null result as "no quantization".
        return mDisplay.getScreenWithNativeId(getNativeScreenId());
    }

    protected abstract int getNativeScreenId();

    /**
     * Both cursor copies start as ARROW, so no native cursor call is made until a different style
     * is set.
     */
    private MouseCursorStyle mMouseCursorStyle = SystemMouseCursorStyle.ARROW;
    private MouseCursorStyle mMouseCursorStyleOnNativeEventThread = mMouseCursorStyle;

    private boolean mHasBeenDisposed;
    /**
     * Set by moveMouseCursorTo when the move is queued.
     */
    protected boolean mLastMouseCursorMoveWasProgrammatic;
    /** The CocoaDisplay */
    protected final CocoaDisplay mDisplay;
    /** The window x co-ordinate */
    protected int mX;
    /** The window y co-ordinate */
    protected int mY;
    /** The window width */
    protected int mWidth;
    /** The window height */
    protected int mHeight;
    /**
     * The requested visibility, which only setIsVisible changes.
     */
    private boolean mIsVisible;
    /**
     * Set by show and cleared by hide.
     */
    private boolean mIsShown;
    /**
     * Written only by showOnNativeThread and hideOnNativeThread.
     */
    protected boolean mIsVisibleOnNativeThread;

    /** The window id on the native thread */
    protected long mWindowIdOnNativeThread;

    /** The window id on the EventDispatchThread */
    protected long mWindowIdOnEventThread;
}
