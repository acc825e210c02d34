/*
 * Backs a titled top-level X11 window. It creates the window natively with an optional owner and a
 * custom-decoration flag, and forwards title, icon, size hints, activation and window state
 * requests to native code. It also turns native window and mouse events into posted windowing
 * events. While a state request is pending on the native event thread, a
 * WindowStateChangeRequestTask absorbs move, resize and state reports and posts only their final
 * values once they have stopped changing for 70 ms. For custom-decorated windows, presses near the
 * edges or inside registered drag areas are handed to the window manager as resize or move
 * actions, and hovering there sets a cursor that is passed to the event dispatch thread.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.base.geom.IntSize;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Image;
import com.drarovan.projects.X11WindowingSystemProject;
import com.drarovan.windowing_system.CursorStyleAndScalingFactor;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class X11TitledWindowHandle extends X11TopLevelWindowHandle implements TitledWindowHandle {
    /**
     * Last state posted or recorded on the native event thread; showOnNativeThread re-requests it
     * when a hidden window is shown, and postWindowStateChangedEvent uses it to drop repeated
     * states.
     */
    private WindowState mWindowState = WindowState.NORMAL;
    /**
     * Size hints as last passed to setSizeHints; determineWindowManagerAction treats a dimension
     * as resizable only while its minimum is below its maximum, so the defaults (0 and
     * Integer.MAX_VALUE) make both dimensions resizable.
     */
    private int mMinWidth = 0;
    private int mMinHeight = 0;
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;
    /**
     * Passed to native creation as the owner window, and may be null; the constructor asserts that
     * an owner belongs to the same display.
     */
    private final X11TitledWindowHandle mOwner;

    /**
     * The last reported location of the window.
     */
    private int mLastMovedX;
    private int mLastMovedY;

    /**
     * The last reported size of the window.
     */
    private IntSize mLastResizedSize;

    /**
     * Indicates that this represents a top-level window which has custom window decorations.
     */
    private final boolean mUsesCustomWindowDecorations;

    /**
     * Rectangle in window coordinates, keyed by a caller-chosen id, inside which a primary-button
     * press starts a window manager move of a custom-decorated window.
     */
    private static class CustomWindowDragArea {
        int mId;
        int mX;
        int mY;
        int mWidth;
        int mHeight;

        public CustomWindowDragArea(int id, int x, int y, int width, int height) {
            mId = id;
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }

        /**
         * Half-open bounds: with mX = 10 and mWidth = 100, x from 10 to 109 is inside and x = 110
         * is not, so adjacent areas never both match one pixel.
         */
        public boolean contains(int x, int y) {
            return x >= mX && y >= mY && x < mX + mWidth && y < mY + mHeight;
        }
    }

    /**
     * Written on the event dispatch thread and searched on the native event thread during mouse
     * handling, so every access synchronizes on the list itself; lookups return the first match in
     * insertion order.
     */
    private final List<CustomWindowDragArea> mCustomWindoDragAreas = new ArrayList<>(3);

    /**
     * Created for one state change request, it lives in mWindowStateChangeRequestTask until
     * completion. While it is set, the outer handlers route move, resize and state reports into it
     * instead of posting them.
     */
    private class WindowStateChangeRequestTask {
        private boolean mWindowPositionChanged;
        private int mWindowX;
        private int mWindowY;
        private boolean mWindowSizeChanged;
        private int mWindowWidth;
        private int mWindowHeight;
        /**
         * Shadows the outer field of the same name; it stays null until a state report arrives
         * during this task, and only a non-null value is posted on completion.
         */
        private WindowState mWindowState;
        /**
         * Latest state requested while this task was pending; each new request overwrites it, so
         * only the most recent one is issued after completion.
         */
        private WindowState mWindowStateToRequestOnCompletion;

        public WindowStateChangeRequestTask(WindowState oldState, WindowState newState) {
            // The outer static native overload is named explicitly because the outer instance
            // method of the same name takes WindowState arguments; states cross to native code as
            // enum ordinals, so reordering WindowState changes what native code receives.
            X11TitledWindowHandle.requestWindowStateChange(mDisplayDataPtr, mWindowId, oldState.ordinal(), newState.ordinal());
            // Starts the ping loop from the constructor, which runs on the native event thread
            // because requestWindowStateChange asserts that thread.
            performRoundtrip();
        }

        /**
         * Pings the X server and checks for completion once the reply arrives, without blocking.
         * <p>
         * This method gets called on the native event thread.
         */
        private void performRoundtrip() {
            assert X11WindowingSystemProject.nick(isNativeEventThread());
            assert X11WindowingSystemProject.nick(!hasCompleted());

            // Does not block: the callback runs once the X server has answered, by which time the
            // server has handled everything sent before the ping, including the state request.
            mDisplay.pingXServer(this::roundtripCompleted);
        }

        /**
         * Keeps pinging until the window has stopped reporting changes for long enough, so one
         * request can take several roundtrips while the window manager is still animating or
         * settling.
         */
        private void roundtripCompleted() {
            assert X11WindowingSystemProject.nick(isNativeEventThread());

            if (hasCompleted()) {
                taskCompleted();
            } else {
                performRoundtrip();
            }
        }

        /**
         * Instance field initializers run before the constructor body, so this holds the creation
         * time before the native request goes out; every recorded change pushes it forward.
         */
        private long mLastTimeWithoutWindowStateChanging = System.currentTimeMillis();

        /**
         * Completion means 70 ms without a new change. For example, with a move at t=0 and a
         * resize at t=30, a ping answered at t=80 sees 50 ms and pings again, and one answered at
         * t=105 sees 75 ms and completes.
         */
        private boolean hasCompleted() {
            final long currentTime = System.currentTimeMillis();
            return currentTime - mLastTimeWithoutWindowStateChanging >= 70;
        }

        private void taskCompleted() {
            assert X11WindowingSystemProject.nick(isNativeEventThread());
            assert X11WindowingSystemProject.nick(hasCompleted());
            assert X11WindowingSystemProject.nick(mWindowStateChangeRequestTask == this);

            // Cleared before posting and before any follow-up request, so the outer handlers post
            // directly again, and requestWindowStateChange below starts a fresh task instead of
            // deferring onto this finished one.
            mWindowStateChangeRequestTask = null;

            // Post any previous reported position/size/state changes.
            postEvents();

            // Here mWindowState is the task's recorded state, which postEvents has just copied
            // into the outer field when non-null; a deferred request equal to the state actually
            // reached is dropped.
            if (mWindowStateToRequestOnCompletion != null && mWindowStateToRequestOnCompletion != mWindowState) {
                // Passes the outer field, now updated by postEvents, as the old state for the new
                // native request.
                requestWindowStateChange(X11TitledWindowHandle.this.mWindowState, mWindowStateToRequestOnCompletion);
            }
        }

        /**
         * Indicates that the window was moved.
         */
        public void windowMoved(int x, int y) {
            assert X11WindowingSystemProject.nick(isNativeEventThread());

            // The first report is always recorded, even when it equals the default zero fields;
            // later reports count as a change only when the coordinates differ, so repeats do not
            // delay completion.
            if (!mWindowPositionChanged || x != mWindowX || y != mWindowY) {
                mWindowPositionChanged = true;
                mWindowX = x;
                mWindowY = y;
                mLastTimeWithoutWindowStateChanging = System.currentTimeMillis();
            }
        }

        /**
         * Indicates that the window was resized.
         */
        public void windowResized(int width, int height) {
            assert X11WindowingSystemProject.nick(isNativeEventThread());

            // Same rule as windowMoved: the first size is always kept, and only a differing size
            // restarts the 70 ms quiet period.
            if (!mWindowSizeChanged || width != mWindowWidth || height != mWindowHeight) {
                mWindowSizeChanged = true;
                mWindowWidth = width;
                mWindowHeight = height;
                mLastTimeWithoutWindowStateChanging = System.currentTimeMillis();
            }
        }

        /**
         * Records the latest state the window manager reports during the task; only a different
         * state resets the quiet period.
         */
        public void windowStateChanged(WindowState windowState) {
            assert X11WindowingSystemProject.nick(isNativeEventThread());
            assert X11WindowingSystemProject.nick(windowState != null);

            if (mWindowState == null || mWindowState != windowState) {
                mWindowState = windowState;
                mLastTimeWithoutWindowStateChanging = System.currentTimeMillis();
            }
        }

        public void setWindowStateToRequestOnCompletion(WindowState windowState) {
            assert X11WindowingSystemProject.nick(isNativeEventThread());

            mWindowStateToRequestOnCompletion = windowState;
        }

        /**
         * Posts state first, then position, then size, using only the last value recorded for
         * each; the outer post methods still drop values equal to what was last posted.
         */
        private void postEvents() {
            assert X11WindowingSystemProject.nick(isNativeEventThread());
            assert X11WindowingSystemProject.nick(hasCompleted());

            if (mWindowState != null) {
                postWindowStateChangedEvent(mWindowState);
            }
            if (mWindowPositionChanged) {
                postWindowMovedEvent(mWindowX, mWindowY);
            }
            if (mWindowSizeChanged) {
                postWindowResizedEvent(mWindowWidth, mWindowHeight);
            }
        }
    }

    /**
     * Move or resize action found on a qualifying press that must wait for the first motion with a
     * button held; a motion with no buttons held discards it.
     */
    private WindowManagerAction mWindowManagerActionToStartOnNextMouseMove = null;
    /**
     * Cursor style and screen position applied on the event dispatch thread;
     * computeEffectiveMouseCursorStyle reads them.
     */
    private MouseCursorStyle mWindowManagerActionMouseCursorStyle;
    /**
     * Copy of the cursor style kept on the native event thread so that a hop to the dispatch
     * thread is queued only when the style changes, not on every motion.
     */
    private MouseCursorStyle mWindowManagerActionMouseCursorStyleOnNativeThread;
    private int mWindowManagerActionMouseScreenX;
    private int mWindowManagerActionMouseScreenY;

    /**
     * Indicates whether the window should activate itself when becoming visible.
     */
    private boolean mShouldActivateWhenShown = true;

    /**
     * Is set while window state changes are being processed.
     */
    private WindowStateChangeRequestTask mWindowStateChangeRequestTask;

    /**
     * The position and size given here are also the initial last reported values, so native
     * reports matching them are not posted as move or resize events.
     */
    X11TitledWindowHandle(X11Display display, X11TitledWindowHandle owner, int x, int y, int width, int height, boolean usesCustomWindowDecorations) {
        super(display, x, y, width, height);

        assert X11WindowingSystemProject.nick(owner == null || owner.getDisplay() == display);

        mOwner = owner;
        mLastMovedX = x;
        mLastMovedY = y;
        mLastResizedSize = new IntSize(width, height);
        mUsesCustomWindowDecorations = usesCustomWindowDecorations;
    }

    @Override
    protected int createWindow(boolean withOpenGLSupport) {
        // A zero or negative stored width or height is raised to 1 for native creation, so a 0x0
        // handle is created as 1x1 while mWidth and mHeight keep their own values.
        return create(mDisplayDataPtr, mOwner, mX, mY,
                Math.max(mWidth, 1), Math.max(mHeight, 1), withOpenGLSupport,
                mUsesCustomWindowDecorations);
    }

    private native int create(long displayDataPtr, X11TopLevelWindowHandle owner, int x, int y, int width, int height,
            boolean withOpenGLSupport, boolean usesCustomWindowDecorations);

    @Override
    public void setPosition(int x, int y, boolean shouldRepositionPhysicalWindow) {
        super.setPosition(x, y, shouldRepositionPhysicalWindow);
    }

    @Override
    public void setSize(int width, int height, boolean shouldResizePhysicalWindow) {
        super.setSize(width, height, shouldResizePhysicalWindow);
    }

    @Override
    public void setBounds(int x, int y, int width, int height, boolean shouldRepositionPhysicalWindow,
            boolean shouldResizePhysicalWindow) {
        // Position is applied before size, each with its own flag, so a caller can reposition
        // without resizing or the reverse.
        setPosition(x, y, shouldRepositionPhysicalWindow);
        setSize(width, height, shouldResizePhysicalWindow);
    }

    @Override
    public X11TitledWindowHandle getOwner() {
        return mOwner;
    }

    private String mTitle;

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(String title) {
        // The title is stored before the native call, so getTitle returns the new value even
        // before the window shows it.
        mTitle = title;
        changeTitle(mDisplayDataPtr, mWindowId, title);
    }

    private static native void changeTitle(long displayDataPtr, long windowId, String title);

    @Override
    public void setIcon(File iconPath) {
        // Each failure returns silently and leaves the current icon: an unreadable file, a load
        // that throws IOException, or a null image.
        if (!iconPath.canRead()) return;

        final Image image;
        try {
            image = getDisplay().getGraphicsSystem().loadImage(iconPath);
        } catch (IOException e) {
            return;
        }

        if (image == null) return;

        // Only a Bitmap exposes the pixel memory address passed to native code; any other Image
        // leaves the icon unchanged but is still disposed below.
        final Bitmap bitmap = image instanceof Bitmap ? (Bitmap) image : null;
        if (bitmap != null) {
            final int windowId = mWindowId;
            changeIcon(mDisplayDataPtr, windowId, bitmap.getWidth(), bitmap.getHeight(), bitmap.getMemoryBlock()
                    .getAddress());
        }

        // Disposed after the native call returns, whether or not it was used as the icon.
        image.dispose();
    }

    private static native void changeIcon(long displayDataPtr, long windowId, int width, int height,
            long imageDataPtr);

    @Override
    public void addOrUpdateCustomWindowHeaderDragArea(int id, int x, int y, int width, int height) {
        // Ids are unique keys: an id already present gets its rectangle replaced in place, so list
        // order and lookup priority stay the same.
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        synchronized (mCustomWindoDragAreas) {
            CustomWindowDragArea customWindowDragArea = getCustomWindowDragArea(id);
            if (customWindowDragArea == null) {
                customWindowDragArea = new CustomWindowDragArea(id, x, y, width, height);
                mCustomWindoDragAreas.add(customWindowDragArea);
            } else {
                customWindowDragArea.mX = x;
                customWindowDragArea.mY = y;
                customWindowDragArea.mWidth = width;
                customWindowDragArea.mHeight = height;
            }
        }
    }

    /**
     * Linear scan by id returning the first match, or null; the lock is reentrant, so callers that
     * already hold it can use this.
     */
    private CustomWindowDragArea getCustomWindowDragArea(int id) {
        synchronized (mCustomWindoDragAreas) {
            for (CustomWindowDragArea customWindowDragArea : mCustomWindoDragAreas) {
                if (customWindowDragArea.mId == id) {
                    return customWindowDragArea;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first area in insertion order that contains the point, so among overlapping
     * areas the earliest added wins.
     */
    private CustomWindowDragArea getCustomWindowDragArea(int x, int y) {
        synchronized (mCustomWindoDragAreas) {
            for (CustomWindowDragArea customWindowDragArea : mCustomWindoDragAreas) {
                if (customWindowDragArea.contains(x, y)) {
                    return customWindowDragArea;
                }
            }
        }

        return null;
    }

    @Override
    public void removeCustomWindowHeaderDragArea(int ID) {
        // An unknown id is ignored, so removing twice is harmless.
        synchronized (mCustomWindoDragAreas) {
            CustomWindowDragArea customWindowDragArea = getCustomWindowDragArea(ID);
            if (customWindowDragArea != null) {
                mCustomWindoDragAreas.remove(customWindowDragArea);
            }
        }
    }

    @Override
    protected void handleMouseButtonPressedEvent(long windowingSystemTime, int modifiers, boolean isCapsLockOn,
            int mouseButtons, int lastMouseButton, int x, int y, int screenX, int screenY, int clickCount) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        WindowManagerAction windowManagerAction = null;

        // Only a plain primary-button press qualifies: no button was already down, the click count
        // is zero and no modifier is held; any other press is posted normally and clears a pending
        // deferred action.
        if (lastMouseButton == MouseButton.SELECTION.getButton() && mouseButtons == 0 && clickCount == 0 && modifiers == 0) {
            // The selection mouse button went from up to down, no mouse button was previously pressed
            // and there are no modifiers being held down.

            if (!mDisplay.isPerformingDragAndDrop()) {
                // A pending deferred action is expected to have been cleared by a motion with no
                // buttons held before a new qualifying press arrives.
                assert X11WindowingSystemProject.nick(mWindowManagerActionToStartOnNextMouseMove == null);

                windowManagerAction = determineWindowManagerAction(x, y);

                if (windowManagerAction != null) {
                    // Actions that do not wait for motion begin at once and consume the press; the
                    // others are stored below and the press is still posted, so a plain click in
                    // the area stays a click unless the mouse moves.
                    if (!windowManagerAction.shouldStartOnMouseMove()) {
                        // Start the window manager action right away.
                        windowManagerAction.begin(this, lastMouseButton, screenX, screenY);

                        // The mouse button press event will not be posted since the button press originated
                        // a window manager action.
                        return;
                    }
                }
            }
        }

        // A window manager action found here is started on the next mouse move.
        mWindowManagerActionToStartOnNextMouseMove = windowManagerAction;

        super.handleMouseButtonPressedEvent(windowingSystemTime, modifiers, isCapsLockOn, mouseButtons,
                lastMouseButton, x, y, screenX, screenY, clickCount);
    }

    @Override
    protected void handleMouseMovedEvent(long windowingSystemTime, int modifiers, boolean isCapsLockOn,
            int mouseButtons, int x, int y, int screenX, int screenY) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        MouseCursorStyle desiredMouseCursorStyle = null;
        // The hover cursor is computed only with no button or modifier held and no drag and drop
        // running; otherwise it falls back to null, which removes the window manager cursor
        // override.
        if (mouseButtons == 0 && modifiers == 0) {
            if (!mDisplay.isPerformingDragAndDrop()) {
                final WindowManagerAction windowManagerAction = determineWindowManagerAction(x, y);
                if (windowManagerAction != null) {
                    desiredMouseCursorStyle = windowManagerAction.getMouseCursorStyle(mDisplay);
                }
            }
        }
        setWindowManagerActionCursorOnNativeThread(desiredMouseCursorStyle, screenX, screenY);

        // A deferred action only applies while a button is still held down.
        if (mouseButtons == 0) {
            mWindowManagerActionToStartOnNextMouseMove = null;
        }

        // A button is still held here, since a motion with no buttons cleared the field above, so
        // the first drag motion after a qualifying press hands the gesture to the window manager.
        if (mWindowManagerActionToStartOnNextMouseMove != null) {
            // Enqueue a synthetic mouse button released event, before having the window manager start moving the
            // window.
            postMouseEvent(
                    new MouseButtonReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(windowingSystemTime),
                            Modifiers.get(modifiers), isCapsLockOn, MouseButtons.get(0),
                            MouseButton.SELECTION, //
                            (float) x + 0.5f, (float) y + 0.5f, //
                            (float) screenX + 0.5f, (float) screenY + 0.5f, //
                            screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY(), 0));

            mWindowManagerActionToStartOnNextMouseMove.begin(this, MouseButton.SELECTION.getButton(), screenX, screenY);

            // Cleared after begin so later motions during the same press are handled normally and
            // cannot start the action again.
            mWindowManagerActionToStartOnNextMouseMove = null;
            return;
        }

        super.handleMouseMovedEvent(windowingSystemTime, modifiers, isCapsLockOn, mouseButtons, x, y, screenX, screenY);
    }

    /**
     * Sets the mouse cursor style for window manager actions, if it has changed.
     */
    private void setWindowManagerActionCursorOnNativeThread(MouseCursorStyle mouseCursorStyle,
            int screenX, int screenY) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        if (mWindowManagerActionMouseCursorStyleOnNativeThread != mouseCursorStyle) {
            mWindowManagerActionMouseCursorStyleOnNativeThread = mouseCursorStyle;
            // The style and position captured here are applied on the event dispatch thread, where
            // the cursor fields read by computeEffectiveMouseCursorStyle live.
            mDisplay.asyncExec(() -> setWindowManagerActionCursor(mouseCursorStyle, screenX, screenY));
        }
    }

    private void setWindowManagerActionCursor(MouseCursorStyle mouseCursorStyle, int screenX, int screenY) {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        // The position is compared too because it selects the cursor scaling factor, so moving to
        // a place with a different factor must update the cursor.
        if (mouseCursorStyle != mWindowManagerActionMouseCursorStyle || screenX != mWindowManagerActionMouseScreenX
                || screenY != mWindowManagerActionMouseScreenY) {
            mWindowManagerActionMouseCursorStyle = mouseCursorStyle;
            mWindowManagerActionMouseScreenX = screenX;
            mWindowManagerActionMouseScreenY = screenY;
            updateEffectiveMouseCursorStyle();
        }
    }

    @Override
    protected CursorStyleAndScalingFactor computeEffectiveMouseCursorStyle() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        // A window manager action cursor overrides the base class choice and uses the scaling
        // factor at the stored screen position; null restores the base behavior.
        if (mWindowManagerActionMouseCursorStyle != null) {
            final int scalingFactor = getMouseCursorScalingFactor(mWindowManagerActionMouseScreenX,
                    mWindowManagerActionMouseScreenY);
            return new CursorStyleAndScalingFactor(mWindowManagerActionMouseCursorStyle, scalingFactor);
        }

        return super.computeEffectiveMouseCursorStyle();
    }

    private WindowManagerAction determineWindowManagerAction(int x, int y) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        if (!mUsesCustomWindowDecorations)
            return null; // Resize-on-edge isn't supported on windows with standard window decorations.

        // A dimension counts as resizable only when its hints leave a range; equal minimum and
        // maximum in both dimensions skips edge detection and leaves only drag areas.
        boolean isHorizResizable = mMinWidth < mMaxWidth;
        boolean isVertResizable = mMinHeight < mMaxHeight;

        if (isHorizResizable || isVertResizable) {
            final int w = mLastResizedSize.getWidth();
            final int h = mLastResizedSize.getHeight();

            // Edges are 5 pixels wide. For an 800x600 window, (2, 300) gives LEFT, (798, 598)
            // gives BOTTOM_RIGHT since 798 > 795 and 598 > 595, and (400, 3) gives TOP.
            final int resizeEdgeWidth = 5;

            // The left column also requires x >= 0, and its edge case requires 0 < y < h; a point
            // in this column matching no case falls through to the drag areas.
            if (x < resizeEdgeWidth && x >= 0) {
                if (y < resizeEdgeWidth) {
                    // Covers resizing to the top left corner.
                    return WindowManagerResizeAction.TOP_LEFT;
                } else if (y > h - resizeEdgeWidth) {
                    // Covers resizing to the bottom left corner.
                    return WindowManagerResizeAction.BOTTOM_LEFT;
                } else if (y < h && y > 0) {
                    // Covers resizing to the left edge.
                    return WindowManagerResizeAction.LEFT;
                }
            } else if (x > w - resizeEdgeWidth) {
                // The right column has no upper bound on x, and its side edge again needs 0 < y <
                // h.
                if (y < resizeEdgeWidth) {
                    // Covers resizing to the top right corner.
                    return WindowManagerResizeAction.TOP_RIGHT;
                } else if (y > h - resizeEdgeWidth) {
                    // Covers resizing to the bottom right corner.
                    return WindowManagerResizeAction.BOTTOM_RIGHT;
                } else if (y < h && y > 0) {
                    // Covers resizing to the right edge.
                    return WindowManagerResizeAction.RIGHT;
                }
            } else {
                // Only the top edge requires y >= 0; the bottom test has no upper bound on y.
                if (y < resizeEdgeWidth && y >= 0) {
                    // Covers resizing to the top edge.
                    return WindowManagerResizeAction.TOP;
                }
                if (y > h - resizeEdgeWidth) {
                    // Covers resizing to the bottom edge.
                    return WindowManagerResizeAction.BOTTOM;
                }
            }
        }

        // Edges are tested before drag areas, so an edge pixel inside a drag area resizes rather
        // than moves.
        final CustomWindowDragArea customWindowDragArea = getCustomWindowDragArea(x, y);
        if (customWindowDragArea != null) {
            return WindowManagerMoveAction.getInstance();
        }

        return null;
    }

    /**
     * Hands an ongoing pointer gesture to the window manager, starting at the given screen
     * position with the given button.
     */
    void startWindowManagerWindowMove(int button, int screenX, int screenY) {
        startWindowManagerWindowMove(mDisplayDataPtr, mWindowId, button, screenX, screenY);
    }

    private static native void startWindowManagerWindowMove(long displayDataPtr, int windowId, int button, int screenX,
            int screenY);

    /**
     * Same as the move request, plus an edges value telling native code which sides to resize.
     */
    void startWindowManagerWindowResize(int button, int screenX, int screenY, int edges) {
        startWindowManagerWindowResize(mDisplayDataPtr, mWindowId, button, screenX, screenY, edges);
    }

    private static native void startWindowManagerWindowResize(long displayDataPtr, int windowId, int button,
            int screenX, int screenY, int edges);

    @Override
    public void setWindowState(WindowState windowState) {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        assert X11WindowingSystemProject.nick(windowState != null);

        // The request is queued to the native event thread, which owns mWindowState and the state
        // change task, so it takes effect after this method returns.
        asyncExecOnNativeEventThread(() -> setWindowStateOnNativeThread(windowState));
    }

    private void setWindowStateOnNativeThread(WindowState windowState) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.nick(windowState != null);

        final WindowState oldWindowState = mWindowState;
        // A hidden window gets no native request; the state is recorded and posted directly, and
        // showOnNativeThread requests it once the window is shown.
        if (isShownOnNativeThread()) {
            requestWindowStateChange(oldWindowState, windowState);
        } else {
            // Post a window state changed event synchronously.
            postWindowStateChangedEvent(windowState);
        }
    }

    private void requestWindowStateChange(WindowState oldWindowState, WindowState newWindowState) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.nick(isShownOnNativeThread());

        // One request runs at a time; a request made while one is pending becomes its deferred
        // state, and the last such request wins.
        final WindowStateChangeRequestTask windowStateChangeRequestTask = mWindowStateChangeRequestTask;
        if (windowStateChangeRequestTask != null) {
            assert X11WindowingSystemProject.nick(!windowStateChangeRequestTask.hasCompleted());

            windowStateChangeRequestTask.setWindowStateToRequestOnCompletion(newWindowState);
            return;
        }

        assert X11WindowingSystemProject.nick(mWindowStateChangeRequestTask == null);

        mWindowStateChangeRequestTask = new WindowStateChangeRequestTask(oldWindowState, newWindowState);
    }

    private static native void requestWindowStateChange(long displayDataPtr, long windowId, int oldState, int newState);

    @Override
    protected void handleWindowMovedEvent(int x, int y) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // While a state change is pending, the move is only recorded, and the task posts the final
        // position on completion.
        if (mWindowStateChangeRequestTask != null) {
            mWindowStateChangeRequestTask.windowMoved(x, y);
            return;
        }

        postWindowMovedEvent(x, y);
    }

    private void postWindowMovedEvent(int x, int y) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // A move is posted only when the position differs from the last posted or initial one.
        if (x != mLastMovedX || y != mLastMovedY) {
            mLastMovedX = x;
            mLastMovedY = y;
            postEvent(new WindowMovedEvent(this, x, y));
        }
    }

    @Override
    protected void handleWindowResizedEvent(int width, int height) {
        // Size reports must never arrive on the dispatch thread, because mLastResizedSize is also
        // read by determineWindowManagerAction on the native event thread.
        assert X11WindowingSystemProject.nick(!isEventDispatchThread());
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        if (mWindowStateChangeRequestTask != null) {
            mWindowStateChangeRequestTask.windowResized(width, height);
            return;
        }

        postWindowResizedEvent(width, height);
    }

    private void postWindowResizedEvent(int width, int height) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // Only a size different from the last posted one is posted; mLastResizedSize is also the
        // size used for edge hit-testing.
        if (width != mLastResizedSize.getWidth() || height != mLastResizedSize.getHeight()) {
            mLastResizedSize = new IntSize(width, height);
            postEvent(new WindowResizedEvent(this, width, height));
        }
    }

    @Override
    protected void handleWindowActivatedEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        postEvent(new WindowActivatedEvent(this));
    }

    @Override
    protected void handleWindowDeactivatedEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        postEvent(new WindowDeactivatedEvent(this));
    }

    @Override
    protected void handleWindowCloseRequestEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        postEvent(new WindowCloseRequestEvent(this));
    }

    @Override
    protected void handleWindowShownEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // A minimized window that becomes visible again is back in the normal state.
        if (mWindowState == WindowState.MINIMIZED && isVisibleOnNativeThread()) {
            mWindowState = WindowState.NORMAL;
            postEvent(new WindowStateChangedEvent(this, WindowState.NORMAL));
        }

        // Runs after the state update, so the base class handling of the shown window already sees
        // the normal state.
        super.handleWindowShownEvent();
    }

    @Override
    protected void handleWindowMinimizedEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        handleWindowStateChangedEvent(WindowState.MINIMIZED);
    }

    @Override
    protected void handleWindowMaximizedEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        handleWindowStateChangedEvent(WindowState.MAXIMIZED);
    }

    @Override
    protected void handleWindowMadeFullscreenEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        handleWindowStateChangedEvent(WindowState.FULLSCREEN);
    }

    @Override
    protected void handleWindowInNormalStateEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        handleWindowStateChangedEvent(WindowState.NORMAL);
    }

    private void handleWindowStateChangedEvent(WindowState windowState) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // A pending task records the report even for a hidden window; only without a task are
        // reports for hidden windows dropped.
        if (mWindowStateChangeRequestTask != null) {
            mWindowStateChangeRequestTask.windowStateChanged(windowState);
            return;
        }

        if (!isShownOnNativeThread()) {
            // Discard window state changes reported while the window isn't shown.
            return;
        }

        postWindowStateChangedEvent(windowState);
    }

    private void postWindowStateChangedEvent(WindowState newWindowState) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.nick(newWindowState != null);

        WindowState oldWindowState = mWindowState;

        // Repeated reports of the current state post nothing.
        if (newWindowState == oldWindowState)
            return;

        mWindowState = newWindowState;

        postEvent(new WindowStateChangedEvent(this, newWindowState));
    }

    @Override
    public int getMaximumHeight() {
        return mMaxHeight;
    }

    @Override
    public int getMaximumWidth() {
        return mMaxWidth;
    }

    @Override
    public int getMinimumHeight() {
        return mMinHeight;
    }

    @Override
    public int getMinimumWidth() {
        return mMinWidth;
    }

    @Override
    public void setSizeHints(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        assert X11WindowingSystemProject.nick(minWidth >= 0);
        assert X11WindowingSystemProject.nick(minHeight >= 0);
        assert X11WindowingSystemProject.nick(maxWidth >= minWidth);
        assert X11WindowingSystemProject.nick(maxHeight >= minHeight);
        assert X11WindowingSystemProject.nick(maxWidth <= Integer.MAX_VALUE);
        assert X11WindowingSystemProject.nick(maxHeight <= Integer.MAX_VALUE);
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        // Identical hints skip the native call, so repeated calls with the same values cost
        // nothing.
        if (minWidth == mMinWidth && minHeight == mMinHeight && maxWidth == mMaxWidth && maxHeight == mMaxHeight) {
            return;
        }

        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;

        setSizeHints(mDisplayDataPtr, mWindowId, minWidth, minHeight, maxWidth, maxHeight);
    }

    private static native void setSizeHints(long displayDataPtr, long windowId, int minWidth, int minHeight,
            int maxWidth, int maxHeight);

    @Override
    public void activate() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        activate(mDisplayDataPtr, mWindowId);
    }

    private native void activate(long displayDataPtr, int windowId);

    @Override
    public void bringToFront() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());

        bringToFront(mDisplayDataPtr, mWindowId);
    }

    private native void bringToFront(long displayDataPtr, int windowId);

    @Override
    public void setShouldActivateWhenShown(boolean value) {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        // Must be set while the window is hidden; the value is applied on the native event thread,
        // where showOnNativeThread reads it.
        assert X11WindowingSystemProject.nick(!isVisible());

        asyncExecOnNativeEventThread(() -> setShouldActivateWhenShownOnNativeThread(value));
    }

    private void setShouldActivateWhenShownOnNativeThread(boolean value) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        mShouldActivateWhenShown = value;
    }

    @Override
    protected void showOnNativeThread() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());

        // Native code is told before the window is shown, since focus is decided when the window
        // becomes visible.
        if (!mShouldActivateWhenShown) {
            // This prevents the window from stealing focus from other windows.
            preventActivationPriorToShowing(mDisplayDataPtr, mWindowId);
        }

        // Read before the base class shows the window, so the requested state is the one in effect
        // before showing.
        WindowState windowStateToSetOnceShown = mWindowState;

        // The window is made visible without regard to WindowState member.
        super.showOnNativeThread();

        // Request the remembered window state once the window is shown.
        if (windowStateToSetOnceShown != WindowState.NORMAL) {
            requestWindowStateChange(WindowState.NORMAL, windowStateToSetOnceShown);
        }
    }

    private static native void preventActivationPriorToShowing(long displayDataPtr, int windowId);
}
