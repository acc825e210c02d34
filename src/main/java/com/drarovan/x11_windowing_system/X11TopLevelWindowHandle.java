/*
 * Turns native X11 input, exposure and drag-and-drop notifications for a top-level window into
 * windowing-system events, and owns the window's paint surface. The handle*Event methods run on
 * the native event thread. Most of them convert time, modifier and button masks, add a half-pixel
 * offset to coordinates and post an event through the display. Exposure work is moved to the event
 * dispatch thread with asyncExec, because the surface is only used there. Drag state
 * (mHasSentDragEnter and the last drag-over position) is shared by the internal and external drag
 * handlers, and touch state (mNumTouchesInProgress, mCurrentTouches) links press, update and
 * release. Showing is split in two: show posts an InitialWindowPaintEvent, and
 * showWindowAfterInitialPaint later performs the real show.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.projects.X11WindowingSystemProject;
import com.drarovan.windowing_system.CursorStyleAndScalingFactor;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.InternalDragAndDropDispatcher;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.DragEnterEvent;
import com.drarovan.windowing_system.event.DragExitEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InitialWindowPaintEvent;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;
import com.drarovan.windowing_system.event.Keys;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtonPressedEvent;
import com.drarovan.windowing_system.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.MouseEnterEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseExitEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.MouseWheelEvent;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerType;
import com.drarovan.windowing_system.event.PointerUpdateEvent;

import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply native window creation through createWindow(boolean) and react to move,
 * resize, activation and window-state changes through the abstract handlers.
 */
abstract class X11TopLevelWindowHandle extends X11WindowHandle implements TopLevelWindowHandle {
    X11TopLevelWindowHandle(final X11Display display, final int x, final int y, final int width, final int height) {
        super(display, x, y, width, height);
    }

    @Override
    protected void init() {
        // The assertion after registration expects mDisplayDataPtr to be non-zero once both the
        // superclass initialisation and the display registration have run.
        super.init();
        mDisplay.registerWindow(this);
        assert X11WindowingSystemProject.nick(mDisplayDataPtr != 0);
    }

    @Override
    protected final int createWindow() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        // This path always creates a non-popup window; subclasses decide what the flag does.
        return createWindow(false);
    }

    protected abstract int createWindow(boolean isPopup);

    @Override
    public final void dispose() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        // The surface is disposed right away on the dispatch thread and the field is nulled, so
        // later paint and expose calls skip it.
        if (mWindowSurface != null) {
            mWindowSurface.dispose();
            mWindowSurface = null;
        }
        // Unregistering from the display and the superclass disposal are handed to the graphics
        // system's ping as doDispose, instead of being done inline here.
        mDisplay.getGraphicsSystem().ping(this::doDispose);
    }

    private void doDispose() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        mDisplay.unregisterWindow(this);
        super.dispose();
    }

    @Override
    public Color getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(final Color color) {
        mBackgroundColor = color;
    }

    @Override
    public PaintEventScheduler getPaintEventScheduler() {
        // Delegates to whichever scheduler getBestPaintEventScheduler selects.
        return getBestPaintEventScheduler();
    }

    @Override
    public DamagedAreaRenderer getDamagedAreaRenderer(final GraphicsOutputConfigurer graphicsOutputConfigurer) {
        // getPaintSurface either creates the surface or resizes it, so the renderer is always
        // built on a surface that matches the current window size.
        return DamagedAreaRenderer.get(getPaintSurface(), graphicsOutputConfigurer);
    }

    private DrawableSurface getPaintSurface() {
        assert X11WindowingSystemProject.nick(!isNativeEventThread());
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        // The surface is created lazily on the first paint. Only titled windows get a resizable
        // surface, and the last flag is false only for popups.
        if (mWindowSurface == null) {
            final boolean isResizable = this instanceof X11TitledWindowHandle;
            final boolean isForPopup = this instanceof X11PopupWindowHandle;
            mWindowSurface = mDisplay.getGraphicsSystem()
                .createXCBSurface(this, mDisplay.mXCBConnectionPtr, mWindowId, isResizable, mDisplay.mDepth,
                    mDisplay.mScreenRootWindowId, !isForPopup);
        } else {
            // On later calls the existing surface is brought up to date with the window size
            // instead of being recreated.
            mWindowSurface.updateSize();
        }
        return mWindowSurface;
    }

    void paintScheduled(final List<LongRectangle> damagedAreas) {
        assert X11WindowingSystemProject.nick(!isNativeEventThread());
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        assert X11WindowingSystemProject.nick(mWindowSurface != null);
        // Assertions require a surface here, but with assertions off a missing surface simply
        // drops the damaged areas.
        if (mWindowSurface != null) {
            mWindowSurface.setDamagedAreas(damagedAreas);
        }
    }

    protected void handleExposedEvent(final int x, final int y, final int width, final int height) {
        assert X11WindowingSystemProject.nick(x >= 0);
        assert X11WindowingSystemProject.nick(y >= 0);
        assert X11WindowingSystemProject.nick(width > 0);
        assert X11WindowingSystemProject.nick(height > 0);
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // This runs on the native thread, but the surface is only touched on the dispatch thread,
        // so the rectangle values are captured and the work is queued with asyncExec.
        mDisplay.asyncExec(() -> handleExposedEventOnEventThread(x, y, width, height));
    }

    private void handleExposedEventOnEventThread(final int x, final int y, final int width, final int height) {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        assert X11WindowingSystemProject.nick(mWindowSurface != null);
        if (mWindowSurface != null) {
            // Widens the int rectangle to a LongRectangle before handing it to the surface as the
            // area to repaint.
            mWindowSurface.setExposedArea(new LongRectangle(x, y, width, height));
        }
    }

    protected abstract void handleWindowMovedEvent(final int x_screen, final int y_screen);

    protected abstract void handleWindowResizedEvent(final int width, final int height);

    /**
     * Mouse-type events go through the display's postMouseEvent; touch, key and drag-exit events
     * use postEvent instead.
     */
    protected void postMouseEvent(final MouseEvent event) {
        mDisplay.postMouseEvent(event);
    }

    protected void handleMouseButtonPressedEvent(final long time, final int modifierMask,
        final boolean isCapsLockPressed, final int mouseButtonsMask, final int buttonMask, final int x, final int y,
        final int screenX, final int screenY, final int clickCount) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // A button mask that MouseButton.get cannot map yields null, and the whole press is then
        // ignored.
        final MouseButton mouseButton = MouseButton.get(buttonMask);
        if (mouseButton != null) {
            // With touch emulation on, the selection button acts as touch ID 0, so a mouse press
            // becomes a touch press.
            if (mDisplay.shouldEmulateTouchSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
                handleTouchPressedEvent(time, modifierMask, isCapsLockPressed, 0, x, y, screenX, screenY);
            } else {
                // The pressed button is ORed into the button set so the event already counts it as
                // held. Coordinates get +0.5 to point at the pixel centre (pixel 10 becomes 10.5),
                // and the deltas are measured from the display's last mouse position (screenX 300,
                // last 290 gives 10).
                postMouseEvent(new MouseButtonPressedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
                    Modifiers.get(modifierMask), isCapsLockPressed,
                    MouseButtons.get(mouseButtonsMask | MouseButtons.getButtonMask(buttonMask)), mouseButton,
                    x + 0.5f, y + 0.5F, screenX + 0.5f, screenY + 0.5f, screenX - mDisplay.getLastMouseX(),
                    screenY - mDisplay.getLastMouseY(), clickCount));
            }
        }
    }

    protected void handleMouseButtonReleasedEvent(final long time, final int modifierMask,
        final boolean isCapsLockPressed, final int mouseButtonsMask, final int buttonMask, final int x, final int y,
        final int screenX, final int screenY, final int clickCount) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final MouseButton mouseButton = MouseButton.get(buttonMask);
        if (mouseButton != null) {
            if (mDisplay.shouldEmulateTouchSupportWithMouse() && mouseButton == MouseButton.SELECTION) {
                handleTouchReleasedEvent(time, modifierMask, isCapsLockPressed, 0, x, y, screenX, screenY);
            } else {
                final Modifiers modifiers = Modifiers.get(modifierMask);
                // The released button is masked out of the set, the mirror of the press handler,
                // so the event reports the buttons still held.
                final MouseButtons mouseButtons =
                    MouseButtons.get(mouseButtonsMask & ~MouseButtons.getButtonMask(buttonMask));
                postMouseEvent(new MouseButtonReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
                    modifiers, isCapsLockPressed, mouseButtons, mouseButton, x + 0.5f, y + 0.5f, screenX + 0.5f,
                    screenY + 0.5f, screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY(),
                    clickCount));
            }
        }
    }

    protected void handleMouseMovedEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x, final int y, final int screenX, final int screenY) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // The window origin is worked out from the event as screen minus local position. For
        // example, screen (500,300) and local (20,10) give (480,290), and a change from mX/mY is
        // reported as a window move before the motion event is posted.
        updateWindowPositionFromMouseEvent(x, y, screenX, screenY);
        final MouseButtons mouseButtons = MouseButtons.get(mouseButtonsMask);
        // There is only one pointer, so only the selection button drives the
        // emulated touch events.
        if (mDisplay.shouldEmulateTouchSupportWithMouse() && mouseButtons.isPressed(MouseButton.SELECTION)) {
            // A drag with the selection button held continues the emulated touch with ID 0.
            handleTouchUpdateEvent(time, modifierMask, isCapsLockPressed, 0, x, y, screenX, screenY);
        } else {
            postMouseEvent(new MouseMovedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
                Modifiers.get(modifierMask), isCapsLockPressed, mouseButtons, x + 0.5f, y + 0.5f, screenX + 0.5f,
                screenY + 0.5f, screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY()));
        }
    }

    private void updateWindowPositionFromMouseEvent(final int x, final int y, final int screenX, final int screenY) {
        final int windowX = screenX - x;
        final int windowY = screenY - y;
        if (windowX != mX || windowY != mY) {
            handleWindowMovedEvent(windowX, windowY);
        }
    }

    protected void handleMouseEnterEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x, final int y, final int screenX, final int screenY) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        postMouseEvent(new MouseEnterEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
            Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.get(mouseButtonsMask), x + 0.5f, y + 0.5f,
            screenX + 0.5f, screenY + 0.5f, screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY()));
    }

    protected void handleMouseExitEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x, final int y, final int screenX, final int screenY) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        postMouseEvent(new MouseExitEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
            Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.get(mouseButtonsMask), x + 0.5f, y + 0.5f,
            screenX + 0.5f, screenY + 0.5f, screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY()));
    }

    protected void handleMouseWheelEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x, final int y, final int screenX, final int screenY, final int steps) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // Unlike the other mouse handlers, coordinates are passed as whole pixels. The wheel
        // amount is given in STEPS units and always as vertical scrolling.
        postMouseEvent(new MouseWheelEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
            Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.get(mouseButtonsMask), x, y, screenX, screenY,
            screenX - mDisplay.getLastMouseX(), screenY - mDisplay.getLastMouseY(), steps,
            MouseWheelScrollAmountUnits.STEPS, Orientation.VERTICAL));
    }

    /**
     * Half the side of the square contact area given to every touch. A touch at root (100,50) gets
     * the rectangle (80,30,40,40).
     */
    private static double FALLBACK_CONTACT_SIZE = 20.0f;

    protected void handleTouchPressedEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int touchID, final double x, final double y, final double x_root, final double y_root) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.alex(mNumTouchesInProgress >= 0);
        // Counts touches that are currently down. Only the change from zero to one touch triggers
        // a cursor update, which hides the cursor through computeEffectiveMouseCursorStyle.
        ++mNumTouchesInProgress;
        if (mNumTouchesInProgress == 1) {
            mDisplay.asyncExec(new Runnable() {
                @Override
                public void run() {
                    // The cursor style is recomputed on the dispatch thread, which
                    // computeEffectiveMouseCursorStyle asserts.
                    updateEffectiveMouseCursorStyle();
                }
            });
        }
        // A press has no previous position, so both deltas are 0.0 and no mouse buttons are
        // reported.
        postEvent(new PointerPressedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), PointerType.TOUCH,
            Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.NONE, x, y, x_root, y_root, 0.0, 0.0, touchID,
            new DoubleRectangle(x_root - FALLBACK_CONTACT_SIZE, y_root - FALLBACK_CONTACT_SIZE,
                FALLBACK_CONTACT_SIZE * 2.0, FALLBACK_CONTACT_SIZE * 2.0)));
        // Records the start point per touch ID so that updates can compute deltas. A second press
        // with the same ID overwrites the first.
        mCurrentTouches.put(touchID, new DoublePoint(x, y));
    }

    protected void handleTouchUpdateEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int touchID, final double x, final double y, final double x_root, final double y_root) {

        // An update for an unknown ID starts tracking at the current point, so its first delta is
        // zero instead of failing.
        DoublePoint lastPos = mCurrentTouches.get(touchID);
        if (lastPos == null) {
            lastPos = new DoublePoint(x, y);
            mCurrentTouches.put(touchID, lastPos);
        }

        // Deltas are current minus last stored position in window coordinates. A last position of
        // (10,10) and a new one of (13,8) give (3,-2).
        final PointerUpdateEvent event =
            new PointerUpdateEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), PointerType.TOUCH,
                Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.NONE, x, y, x_root, y_root,
                x - lastPos.getDoubleX(), y - lastPos.getDoubleY(), touchID,
                new DoubleRectangle(x_root - FALLBACK_CONTACT_SIZE, y_root - FALLBACK_CONTACT_SIZE,
                    FALLBACK_CONTACT_SIZE * 2.0, FALLBACK_CONTACT_SIZE * 2.0));

        // Touches count as an absolute pointing device; the internal drag dispatcher checks this.
        event.setIsAbsoluteDevice(true);
        // The stored point is updated in place, so the next update measures from here without
        // another map write.
        lastPos.setX(x);
        lastPos.setY(y);

        // During an in-process drag started by startDragAndDrop, the dispatcher may consume the
        // move, and the window then gets no pointer update.
        if (mInternalDragAndDropDispatcher.handleMoveEvent(event)) {
            return;
        }

        postEvent(event);
    }

    protected void handleTouchReleasedEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int touchID, final double x, final double y, final double x_root, final double y_root) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.alex(mNumTouchesInProgress >= 1);
        // When the last touch lifts, the cursor style is recomputed so the hidden touch cursor is
        // restored.
        --mNumTouchesInProgress;
        if (mNumTouchesInProgress == 0) {
            mDisplay.asyncExec(new Runnable() {
                @Override
                public void run() {
                    updateEffectiveMouseCursorStyle();
                }
            });
        }
        // For an ID that was never pressed, the last position defaults to (0,0), so the delta
        // equals the absolute position. A known ID is dropped from tracking.
        DoublePoint lastPos = mCurrentTouches.get(touchID);
        if (lastPos == null) {
            lastPos = new DoublePoint(0.0, 0.0);
        } else {
            mCurrentTouches.remove(touchID);
        }
        final PointerReleasedEvent event =
            new PointerReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), PointerType.TOUCH,
                Modifiers.get(modifierMask), isCapsLockPressed, MouseButtons.NONE, x, y, x_root, y_root,
                x - lastPos.getDoubleX(), y - lastPos.getDoubleY(), touchID,
                new DoubleRectangle(new DoubleRectangle(x_root - FALLBACK_CONTACT_SIZE, y_root - FALLBACK_CONTACT_SIZE,
                    FALLBACK_CONTACT_SIZE * 2.0, FALLBACK_CONTACT_SIZE * 2.0)));

        // The dispatcher gets the release first so it can finish an internal drag as a drop. If it
        // does, the release is not posted.
        if (mInternalDragAndDropDispatcher.handleDropEvent(event)) {
            return;
        }
        postEvent(event);
    }

    protected void handleInternalDragEnterEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x_root, final int y_root) {
        // Internal drags are run by the display. Enter is expected only while a drag is active and
        // before any enter for this window.
        assert X11WindowingSystemProject.nick(mDisplay.isPerformingDragAndDrop());
        assert X11WindowingSystemProject.nick(!mHasSentDragEnter);
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        // Without clipboard contents nothing is posted and the flag is left unchanged.
        if (clipboardContents == null) {
            return;
        }
        // Window coordinates are root minus window origin plus the half-pixel offset. Root 700
        // with mX 500 gives 200.5.
        postMouseEvent(
            new DragEnterEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), Modifiers.get(modifierMask),
                isCapsLockPressed, MouseButtons.get(mouseButtonsMask), x_root - mX + 0.5f, y_root - mY + 0.5f,
                x_root + 0.5f, y_root + 0.5f, x_root - mDisplay.getLastMouseX(), y_root - mDisplay.getLastMouseY(),
                clipboardContents));
        // Marks that an enter went out, so exit and drop can be matched to it.
        mHasSentDragEnter = true;
    }

    protected void handleInternalDragExitEvent() {
        assert X11WindowingSystemProject.nick(mDisplay.isPerformingDragAndDrop());
        assert X11WindowingSystemProject.nick(mHasSentDragEnter);
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        if (clipboardContents == null) {
            return;
        }
        // The exit carries the last drag-over time and position as stored, without the half-pixel
        // offset and with no modifiers, buttons or deltas.
        postEvent(new DragExitEvent(this, mLastDragOverTime, Modifiers.NONE, false, MouseButtons.NONE, mLastDragOverX,
            mLastDragOverY, mLastDragOverScreenX, mLastDragOverScreenY, 0.0, 0.0, clipboardContents));
        mHasSentDragEnter = false;
    }

    protected void handleInternalDragOverEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x_root, final int y_root, final int actionMask) {
        assert X11WindowingSystemProject.nick(mDisplay.isPerformingDragAndDrop());
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        if (clipboardContents == null) {
            return;
        }
        // The position and time are saved before posting so that a later exit or external drop can
        // reuse them.
        mLastDragOverX = x_root - mX;
        mLastDragOverY = y_root - mY;
        mLastDragOverTime = mDisplay.windowingSystemTimeToSystemTime(time);
        mLastDragOverScreenX = x_root;
        mLastDragOverScreenY = y_root;
        // Internal drags pass 0 as the source window; the external path passes the native source
        // window instead.
        postMouseEvent(
            new X11DragOverEvent(this, mLastDragOverTime, Modifiers.get(modifierMask), isCapsLockPressed,
                MouseButtons.get(mouseButtonsMask), x_root - mX + 0.5, y_root - mY + 0.5, x_root + 0.5, y_root + 0.5,
                x_root - mDisplay.getLastMouseX(), y_root - mDisplay.getLastMouseY(), clipboardContents, 0));
    }

    protected void handleInternalDropEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int x_root, final int y_root, final int actionMask) {
        assert X11WindowingSystemProject.nick(mDisplay.isPerformingDragAndDrop());
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        if (clipboardContents == null) {
            // The enter flag is cleared on both paths, so a new drag starts again with a fresh
            // enter.
            mHasSentDragEnter = false;
            return;
        }

        final Modifiers modifiers = Modifiers.get(modifierMask);
        final MouseButtons mouseButtons = MouseButtons.get(mouseButtonsMask);

        postMouseEvent(
            new X11DropEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), modifiers, isCapsLockPressed,
                mouseButtons, x_root - mX + 0.5f, y_root - mY + 0.5f, x_root + 0.5f, y_root + 0.5f,
                x_root - mDisplay.getLastMouseX(), y_root - mDisplay.getLastMouseY(),
                mDisplay.getDragAndDropClipboardContents(), 0));
        mHasSentDragEnter = false;
    }

    @Override
    public void startDragAndDrop(final DragSource dragSource, final LocalClipboardContents clipboardContents,
        boolean isAbsoluteDevice, int pointerID) {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        assert X11WindowingSystemProject.nick(!isNativeEventThread());
        // Only an absolute device with a real pointer ID (anything other than -1) is dragged
        // in-process. The clipboard is marked as drag-and-drop and prepared first, and the touch
        // update and release handlers then route through the dispatcher.
        if (isAbsoluteDevice && pointerID != -1) {
            clipboardContents.setIsDragAndDropClipboard(true);
            clipboardContents.prepareForUse();
            mInternalDragAndDropDispatcher.startDrag(dragSource, clipboardContents, pointerID);

        } else {
            // Other pointers hand the drag to the display, which calls the handleInternalDrag*
            // methods on the native thread.
            mDisplay.startDragAndDrop(dragSource, clipboardContents, this);
        }

    }

    protected void handleExternalDragEnterEvent(final String[] nativeDataTypes) {
        assert X11WindowingSystemProject.nick(nativeDataTypes != null);
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // An external drag only wraps the offered native data types as clipboard contents for the
        // display. The DragEnterEvent is delayed until the first drag-over, when a position is
        // known.
        mDisplay.setDragAndDropClipboardContents(new X11ClipboardContents(mDisplay, nativeDataTypes, this));
        mHasSentDragEnter = false;
    }

    protected void handleExternalDragOverEvent(final long time, final int x_root, final int y_root,
        final int sourceWindow, final int actionsMask) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        if (clipboardContents == null) {
            return;
        }
        mLastDragOverX = x_root - mX;
        mLastDragOverY = y_root - mY;
        mLastDragOverTime = mDisplay.windowingSystemTimeToSystemTime(time);
        mLastDragOverScreenX = x_root;
        mLastDragOverScreenY = y_root;
        // The first drag-over after an external enter posts the delayed DragEnterEvent. Every
        // drag-over, including that first one, then posts an X11DragOverEvent with the native
        // source window.
        if (!mHasSentDragEnter) {
            postMouseEvent(
                new DragEnterEvent(this, mLastDragOverTime, Modifiers.NONE, false, MouseButtons.NONE,
                    mLastDragOverX + 0.5f, mLastDragOverY + 0.5f, x_root + 0.5f, y_root + 0.5f, 0.0, 0.0,
                    clipboardContents));
            mHasSentDragEnter = true;
        }

        postMouseEvent(new X11DragOverEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), Modifiers.NONE, false,
            MouseButtons.NONE, mLastDragOverX + 0.5f, mLastDragOverY + 0.5f, x_root + 0.5f, y_root + 0.5f, 0.0, 0.0,
            clipboardContents, sourceWindow));
    }

    protected void handleExternalDragExitEvent() {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        // With no clipboard contents there is nothing to end, so only the flag is reset.
        if (clipboardContents == null) {
            mHasSentDragEnter = false;
            return;
        }
        // An exit is posted only if an enter went out, and only then are the display's drag
        // contents cleared.
        if (mHasSentDragEnter) {
            postEvent(new DragExitEvent(this, mLastDragOverTime, Modifiers.NONE, false, MouseButtons.NONE,
                mLastDragOverX, mLastDragOverY, mLastDragOverScreenX, mLastDragOverScreenY, 0.0, 0.0,
                clipboardContents));
            mHasSentDragEnter = false;
            mDisplay.setDragAndDropClipboardContents(null);
        }
    }

    protected void handleExternalDropEvent(final int sourceWindow) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        assert X11WindowingSystemProject.nick(sourceWindow != 0);
        final ClipboardContents clipboardContents = mDisplay.getDragAndDropClipboardContents();
        assert X11WindowingSystemProject.nick(clipboardContents != null);
        if (clipboardContents == null) {
            mHasSentDragEnter = false;
            return;
        }
        // The drop reuses the last drag-over time and position. It is posted only if an enter went
        // out, but the display's drag contents are cleared in every case.
        if (mHasSentDragEnter) {
            postEvent(new X11DropEvent(this, mLastDragOverTime, Modifiers.NONE, false, MouseButtons.NONE, mLastDragOverX,
                mLastDragOverY, mLastDragOverScreenX, mLastDragOverScreenY, 0.0, 0.0, clipboardContents, sourceWindow));
            mHasSentDragEnter = false;
        }
        mDisplay.setDragAndDropClipboardContents(null);
    }

    protected void handleKeyPressedEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int rawKeyCode, final int keyCode, final int usKeyCode,
        final boolean isRepeat) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        // Both the layout key code and the US key code are mapped to Key values, and the raw code
        // is passed through unchanged.
        final Key key = Keys.getKey(keyCode);
        final Key usKey = Keys.getKey(usKeyCode);
        final Modifiers modifiers = Modifiers.get(modifierMask);
        final KeyPressedEvent event = new KeyPressedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time),
            modifiers, isCapsLockPressed, MouseButtons.get(mouseButtonsMask), rawKeyCode, key, usKey, isRepeat);
        // Each key event is traced before it is posted.
        X11WindowingSystem.LOG.trace(event);
        postEvent(event);
    }

    protected void handleKeyReleasedEvent(final long time, final int modifierMask, final boolean isCapsLockPressed,
        final int mouseButtonsMask, final int rawKeyCode, final int keyCode, final int usKeyCode) {
        assert X11WindowingSystemProject.nick(isNativeEventThread());
        final Key key = Keys.getKey(keyCode);
        final Key usKey = Keys.getKey(usKeyCode);
        final KeyReleasedEvent event =
            new KeyReleasedEvent(this, mDisplay.windowingSystemTimeToSystemTime(time), Modifiers.get(modifierMask),
                isCapsLockPressed, MouseButtons.get(mouseButtonsMask), rawKeyCode, key, usKey);
        X11WindowingSystem.LOG.trace(event);
        postEvent(event);
    }

    @Override
    protected CursorStyleAndScalingFactor computeEffectiveMouseCursorStyle() {
        assert X11WindowingSystemProject.alex(isEventDispatchThread());

        // While real touches are down the cursor is made invisible at scale factor 100. With
        // emulation on, the mouse is the touch source, so its normal cursor stays.
        if (mNumTouchesInProgress > 0 && !mDisplay.shouldEmulateTouchSupportWithMouse()) {
            return new CursorStyleAndScalingFactor(SystemMouseCursorStyle.INVISIBLE, 100);
        } else {
            return super.computeEffectiveMouseCursorStyle();
        }
    }

    /**
     * Gesture feedback is not drawn for these windows; the call returns without effect.
     */
    @Override
    public void renderPointerGesture(final int pointerID, final GestureType gestureType, final int x, final int y) {
    }

    /**
     * Tether feedback is likewise a no-op here.
     */
    @Override
    public void renderPointerTether(int pointerID, boolean shouldRender, int x, int y) {
    }

    /**
     * The remaining abstract handlers receive the native window state changes that subclasses must
     * map onto their own events.
     */
    protected abstract void handleWindowActivatedEvent();

    protected abstract void handleWindowDeactivatedEvent();

    protected abstract void handleWindowCloseRequestEvent();

    protected abstract void handleWindowMinimizedEvent();

    protected abstract void handleWindowMaximizedEvent();

    protected abstract void handleWindowMadeFullscreenEvent();

    protected abstract void handleWindowInNormalStateEvent();

    /**
     * Showing is deferred: the event makes the window paint its first frame, and
     * showWindowAfterInitialPaint performs the actual superclass show.
     */
    @Override
    protected void show() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        mDisplay.postEvent(new InitialWindowPaintEvent(this));
    }

    void showWindowAfterInitialPaint() {
        assert X11WindowingSystemProject.nick(isEventDispatchThread());
        assert X11WindowingSystemProject.nick(!isShown());
        // If the window was made invisible while the initial paint was pending, it stays unshown.
        if (!isVisible()) {
            return;
        }
        // Guards against a second superclass show when assertions are off.
        if (!isShown()) {
            super.show();
        }
    }

    @Override
    protected void hide() {
        // Hiding a window that was never shown does nothing.
        if (!isShown()) {
            return;
        }
        // The stored exposed area is cleared under its mutex before the window is hidden.
        synchronized (mExposedAreaMutex) {
            mExposedArea = null;
        }
        super.hide();
    }

    /**
     * True between a posted DragEnterEvent and the matching exit or drop. Exit and external drop
     * post only while it is set.
     */
    private boolean mHasSentDragEnter = false;
    /**
     * The last drag-over time in system time, plus its position in window and screen pixels,
     * reused by exit and external drop events.
     */
    private long mLastDragOverTime;
    private int mLastDragOverX;
    private int mLastDragOverY;
    private int mLastDragOverScreenX;
    private int mLastDragOverScreenY;

    /**
     * Touch presses minus releases. The first press and the last release each trigger a cursor
     * update.
     */
    private int mNumTouchesInProgress = 0;
    /**
     * Last known window position for each active touch ID, used to compute update and release
     * deltas.
     */
    private final HashMap<Integer, DoublePoint> mCurrentTouches = new HashMap<Integer, DoublePoint>();

    boolean mShouldShedulePainting;
    private Color mBackgroundColor;
    /**
     * Events produced by the in-process drag dispatcher are posted as this window's own events.
     */
    private final InternalDragAndDropDispatcher mInternalDragAndDropDispatcher = new InternalDragAndDropDispatcher() {
        @Override
        protected void postEvent(final Event event) {
            X11TopLevelWindowHandle.this.postEvent(event);
        }
    };
    /**
     * Guarded by mExposedAreaMutex; in this class it is only written by hide.
     */
    private IntRectangle mExposedArea;
    private final Object mExposedAreaMutex = new Object();
    /**
     * Created on the first paint by getPaintSurface and nulled by dispose, which makes the later
     * paint and expose calls no-ops.
     */
    private WindowSurface mWindowSurface;
}
