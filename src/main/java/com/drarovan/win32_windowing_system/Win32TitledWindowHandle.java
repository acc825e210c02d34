/*
 * Wraps a native Win32 top-level window that has a title, an optional owner, size limits, a window
 * state and custom caption drag areas. Public setters run on the UI (event dispatch) thread. They
 * record the requested value in a field and pass a lambda to asyncExecOnNativeThread, which
 * applies the value to the native window through a static native method. Native callbacks (the
 * handle...Event methods) run the other way: they drop duplicate or meaningless notifications by
 * comparing against the last posted values, then post window events. Size hints and drag areas are
 * written by the UI thread and read by the native thread, so each has a lock plus a pending flag
 * that keeps at most one native update scheduled. A native window id of zero means the window is
 * disposed, and many native-thread methods return early on it.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.render_commands.SkiaBackendType;
import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Win32TitledWindowHandle extends Win32TopLevelWindowHandle implements TitledWindowHandle {
    // Can be called on any thread:
    public Win32TitledWindowHandle(Win32Display display, Win32TitledWindowHandle owner,
                                   int x, int y, int width, int height) {
        // The last moved and resized values start at the requested bounds, so a first native move
        // or resize to those same bounds posts no event.
        super(display, x, y, width, height);
        mLastMovedX = x;
        mLastMovedY = y;
        mLastResizedWidth = width;
        mLastResizedHeight = height;
        mOwner = owner;
        // An owner, when given, must belong to the same display as this window.
        assert Win32WindowingSystemProject.claes(owner == null || owner.getDisplay() == display);
    }

    // On native thread:
    @Override
    protected long createWindow(SkiaBackendType renderingApi) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        // Passes 0 as the owner id for an unowned window. The rendering API crosses into native
        // code as its enum ordinal, so the native side relies on the constant order of
        // SkiaBackendType.
        return create(mDisplay.mDisplayData, mOwner != null ? mOwner.getNativeWindowIdOnNativeThread() : 0, mX, mY, mWidth, mHeight, renderingApi.ordinal());
    }

    @Override
    public void setBounds(int x, int y, int width, int height, boolean shouldRepositionPhysicalWindow,
                          boolean shouldResizePhysicalWindow) {
        // Position is applied before size. Each call decides separately, through its flag, whether
        // the physical window is touched.
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        setPosition(x, y, shouldRepositionPhysicalWindow);
        setSize(width, height, shouldResizePhysicalWindow);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(String title) {
        // The field is updated at once, so getTitle returns the new title even before the native
        // thread has applied it.
        mTitle = title;
        asyncExecOnNativeThread(() -> setTitleOnNativeThread(title));
    }

    private void setTitleOnNativeThread(String title) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);

        // A title change queued before disposal can run after it, when the id is already zero.
        if (mWindowIdOnNativeThread == 0)
            return; // Window has been disposed
        changeTitle(mWindowIdOnNativeThread, title);
    }

    @Override
    public void setIcon(File iconPath) {
    }

    @Override
    public Win32TitledWindowHandle getOwner() {
        return mOwner;
    }

    static private native void changeTitle(long windowId, String title);

    // On native thread:
    @Override
    protected void handleActivatedEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        postEvent(new WindowActivatedEvent(this));
    }

    // On native thread:
    @Override
    protected void handleDeactivatedEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        postEvent(new WindowDeactivatedEvent(this));
    }

    // On native thread:
    @Override
    protected void handleWindowCloseRequestEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        postEvent(new WindowCloseRequestEvent(this));
    }

    // On native thread:
    @Override
    protected void handleWindowMaximizedEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        // Ignores state notifications that arrive after disposal, so no WindowStateChangedEvent is
        // posted for a dead window.
        if (mWindowIdOnNativeThread == 0)
            return;
        windowStateChanged(WindowState.MAXIMIZED);
    }

    @Override
    protected void handleWindowFullscreenEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        if (mWindowIdOnNativeThread == 0)
            return;
        windowStateChanged(WindowState.FULLSCREEN);
    }

    // On native thread:
    @Override
    protected void handleWindowRestoredEvent() {
        assert Win32WindowingSystemProject.claes(isNativeEventThread());
        if (mWindowIdOnNativeThread == 0)
            return;
        windowStateChanged(WindowState.NORMAL);
    }

    // On native thread:
    @Override
    protected void handleWindowIconifiedEvent() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        windowStateChanged(WindowState.MINIMIZED);
    }

    // On native thread:
    private void windowStateChanged(WindowState newState) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(newState != null);

        // Only real transitions post an event. For example, MAXIMIZED reported twice in a row
        // posts one WindowStateChangedEvent.
        if (newState == mWindowStateOnNativeThread) {
            return;
        }
        // The new state is stored before posting. showOnNativeThread and handleWindowResizedEvent
        // read this field later.
        mWindowStateOnNativeThread = newState;
        postEvent(new WindowStateChangedEvent(this, newState));
    }

    // On native thread:
    private native long create(long displayData, long ownerWindowId, int x, int y, int width, int height, int renderingApiOrdinal);

    // On native thread:
    private WindowState getCurrentWindowState() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
        if (mWindowIdOnNativeThread == 0)
            return WindowState.NORMAL; // Window has been disposed
        if (IsZoomed(mWindowIdOnNativeThread))
            return WindowState.MAXIMIZED;
        if (IsIconic(mWindowIdOnNativeThread))
            return WindowState.MINIMIZED;
        return WindowState.NORMAL;
    }

    static private native boolean IsZoomed(long windowId);

    static private native boolean IsIconic(long windowId);

    // On UI thread:
    @Override
    public void setSizeHints(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        assert Win32WindowingSystemProject.nick(minWidth >= 0);
        assert Win32WindowingSystemProject.nick(minHeight >= 0);
        assert Win32WindowingSystemProject.nick(maxWidth >= minWidth);
        assert Win32WindowingSystemProject.nick(maxHeight >= minHeight);
        assert Win32WindowingSystemProject.nick(maxWidth <= Integer.MAX_VALUE);
        assert Win32WindowingSystemProject.nick(maxHeight <= Integer.MAX_VALUE);
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());

        if (hasBeenDisposed())
            return;

        // Identical hints return before taking the lock or scheduling any native work.
        if (minWidth == mMinimumWidth && minHeight == mMinimumHeight
                && maxWidth == mMaximumWidth && maxHeight == mMaximumHeight) {
            return;
        }
        synchronized (mSizeHintMutex) {
            mMinimumWidth = minWidth;
            mMinimumHeight = minHeight;
            mMaximumWidth = maxWidth;
            mMaximumHeight = maxHeight;

            if (mHasScheduledSizeHintUpdateOnNativeThread) {
                // We have already scheduled an update. So if we post another event, it's
                // possible that we end up with two updates with potentially different sizes
                // (since new sizes can arrive at any time from another thread)
                return;
            }
            // This flag is cleared only by updateSizeHintsOnNativeEventThread, inside the same
            // lock.
            mHasScheduledSizeHintUpdateOnNativeThread = true;
        }
        // Runs outside the lock. The flag already guarantees that only one update is scheduled.
        asyncExecOnNativeThread(this::updateSizeHintsOnNativeEventThread);
    }

    // On native thread:
    private void updateSizeHintsOnNativeEventThread() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());

        // Snapshot the sizes:
        final int minWidth;
        final int minHeight;
        final int maxWidth;
        final int maxHeight;
        // The four values and the flag are read and cleared under one lock. A setSizeHints call
        // made after this block therefore schedules a fresh update. Example: the UI sets 100x100
        // and then 200x200 before this runs; the second call only overwrites the fields, and this
        // method applies 200x200 once.
        synchronized (mSizeHintMutex) {
            assert Win32WindowingSystemProject.nick(mHasScheduledSizeHintUpdateOnNativeThread);
            minWidth = mMinimumWidth;
            minHeight = mMinimumHeight;
            maxWidth = mMaximumWidth;
            maxHeight = mMaximumHeight;
            mHasScheduledSizeHintUpdateOnNativeThread = false;
        }
        // Calls the static native overload with the snapshot, not the fields, so values changed by
        // the UI thread meanwhile cannot mix with this update.
        setSizeHints(mWindowIdOnNativeThread, minWidth, minHeight, maxWidth, maxHeight);
    }

    static private native void setSizeHints(long windowId, int minWidth, int minHeight, int maxWidth, int maxHeight);

    @Override
    public void setWindowState(WindowState state) {
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        assert Win32WindowingSystemProject.nick(state != null);
        // The state is not stored on the UI thread. mWindowStateOnNativeThread is set only when
        // this lambda runs.
        asyncExecOnNativeThread(() -> setWindowStateOnNativeThread(state));
    }

    // On native thread:
    private void setWindowStateOnNativeThread(WindowState state) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
        assert Win32WindowingSystemProject.nick(state != null);

        // For a hidden window only the remembered state changes; showOnNativeThread applies it
        // when the window is shown.
        if (mWindowIdOnNativeThread == 0 || !isVisibleOnNativeThread()) {
            // The window is disposed or hidden - only the remembered state is updated
            windowStateChanged(state);
        } else {
            assert Win32WindowingSystemProject.nick(isVisibleOnNativeThread());
            windowStateChanged(state);
            // The state event is posted before the native call. windowStateChanged then ignores
            // the matching native notification, because the state is already equal.
            setWindowState(mWindowIdOnNativeThread, state.ordinal());
        }
    }

    // On native thread:
    @Override
    protected void showOnNativeThread(boolean shouldActivate) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);

        if (mWindowIdOnNativeThread == 0)
            return;

        // Both flags are read before showing, because showing the window can itself trigger state
        // callbacks that change mWindowStateOnNativeThread.
        final boolean shouldMaximize = mWindowStateOnNativeThread == WindowState.MAXIMIZED;
        final boolean shouldBeFullScreen = mWindowStateOnNativeThread == WindowState.FULLSCREEN;
        if (shouldMaximize) {
            // Maximize the window before showing it
            setWindowState(mWindowIdOnNativeThread, WindowState.MAXIMIZED.ordinal());
        }

        // Maximize is applied before showing, but fullscreen is applied after, as the two branches
        // around this call show.
        super.showOnNativeThread(shouldActivate); // Show the window

        // Fullscreen is posted directly, because getCurrentWindowState only detects MAXIMIZED,
        // MINIMIZED or NORMAL.
        if (shouldBeFullScreen) {
            setWindowState(mWindowIdOnNativeThread, WindowState.FULLSCREEN.ordinal());
            windowStateChanged(WindowState.FULLSCREEN);
        } else {
            // Get the window state - it might have changed as a result of showing the window
            final WindowState currentState = getCurrentWindowState();
            windowStateChanged(currentState);
        }
    }

    static private native void setWindowState(long windowId, int stateOrdinal);

    @Override
    public void activate() {
        asyncExecOnNativeThread(this::activateOnNativeThread);
    }

    // On native thread:
    private void activateOnNativeThread() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
        if (mWindowIdOnNativeThread == 0)
            return;
        // Uses getNativeWindowIdOnNativeThread for the handle, while the disposal check reads the
        // field.
        activate(getNativeWindowIdOnNativeThread());
    }

    static private native void activate(long windowId);

    @Override
    public void bringToFront() {
        asyncExecOnNativeThread(this::bringToFrontOnNativeThread);
    }

    // On native thread:
    private void bringToFrontOnNativeThread() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
        if (mWindowIdOnNativeThread == 0)
            return;
        bringToFront(getNativeWindowIdOnNativeThread());
    }

    static private native void bringToFront(long windowId);

    /**
     * Holds the UI thread's desired state for one caption drag area until the native thread syncs
     * it; mIsUpToDate and mShouldRemove tell that thread what to send.
     */
    private static class DragAreaInfo {
        public DragAreaInfo(int id, int x, int y, int width, int height) {
            mID = id;
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }

        private int mID;
        private int mX;
        private int mY;
        private int mWidth;
        private int mHeight;
        private boolean mIsUpToDate; // Should be reset to false each time the position or size changes
        /**
         * An area marked for removal stays in the list until the native pass has told the window
         * to drop it.
         */
        private boolean mShouldRemove;
    }

    // On UI thread:
    @Override
    public void addOrUpdateCustomWindowHeaderDragArea(int ID, int x, int y, int width, int height) {
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        synchronized (mDragAreaInfos) {
            // A linear search by ID. An ID is added only when absent, so each ID appears at most
            // once in the list.
            DragAreaInfo info = mDragAreaInfos.stream().filter(dragAreaInfo -> dragAreaInfo.mID == ID).findFirst().orElse(null);

            if (info == null) {
                info = new DragAreaInfo(ID, x, y, width, height);
                mDragAreaInfos.add(info);
            } else {
                // Re-adding an area that is pending removal cancels the removal. Clearing
                // mIsUpToDate makes the next native pass resend its rectangle.
                info.mShouldRemove = false;
                info.mIsUpToDate = false;
                info.mX = x;
                info.mY = y;
                info.mWidth = width;
                info.mHeight = height;
            }

            assert Win32WindowingSystemProject.nick(!info.mShouldRemove);
            assert Win32WindowingSystemProject.nick(!info.mIsUpToDate);
            assert Win32WindowingSystemProject.nick(info.mX == x);
            assert Win32WindowingSystemProject.nick(info.mY == y);
            assert Win32WindowingSystemProject.nick(info.mWidth == width);
            assert Win32WindowingSystemProject.nick(info.mHeight == height);

            // At most one native update pass is scheduled at a time; later changes are picked up
            // by the pass already scheduled.
            if (!mHasPostedEventToUpdateDragAreas) {
                mHasPostedEventToUpdateDragAreas = true;
                asyncExecOnNativeThread(this::updateDragAreasOnNativeThread);
            }
        }
    }

    // On UI thread:
    @Override
    public void removeCustomWindowHeaderDragArea(int ID) {
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        synchronized (mDragAreaInfos) {
            DragAreaInfo info = mDragAreaInfos.stream().filter(dragAreaInfo -> dragAreaInfo.mID == ID).findFirst().orElse(null);
            // Removing an unknown ID trips the assertion and otherwise does nothing.
            assert Win32WindowingSystemProject.nick(info != null);
            if (info != null) {
                assert Win32WindowingSystemProject.nick(!info.mShouldRemove); // Removing twice? Shouldn't do that
                if (info.mShouldRemove) {
                    return;
                }

                // The entry is only marked here; the native pass does the actual removal.
                info.mShouldRemove = true;

                if (!mHasPostedEventToUpdateDragAreas) {
                    mHasPostedEventToUpdateDragAreas = true;
                    asyncExecOnNativeThread(this::updateDragAreasOnNativeThread);
                }
            }
        }
    }

    // On native thread:
    private void updateDragAreasOnNativeThread() {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        synchronized (mDragAreaInfos) {
            assert Win32WindowingSystemProject.nick(mHasPostedEventToUpdateDragAreas);
            // Cleared under the lock before the loop, so a change made after this pass schedules
            // another pass.
            mHasPostedEventToUpdateDragAreas = false;

            // Removals are sent with a zero rectangle and then dropped from the list. Stale areas
            // are resent and marked current. Areas already up to date are skipped, so an unchanged
            // area costs no native call.
            for (Iterator<DragAreaInfo> iterator = mDragAreaInfos.iterator(); iterator.hasNext(); ) {
                DragAreaInfo info = iterator.next();
                if (info.mShouldRemove) {
                    addOrRemoveCaptionArea(mWindowIdOnNativeThread, true, info.mID, 0, 0, 0, 0);
                    iterator.remove();
                } else if (!info.mIsUpToDate) {
                    addOrRemoveCaptionArea(mWindowIdOnNativeThread, false, info.mID,
                            info.mX, info.mY, info.mWidth, info.mHeight);
                    info.mIsUpToDate = true;
                }
            }
        }
    }

    // On native thread:
    static private native void addOrRemoveCaptionArea(long windowId, boolean remove, int ID, int x, int y, int width, int height);

    @Override
    public void renderPointerGesture(int pointerID, GestureType gestureType, int x, int y) {
        // The gesture type is converted to its Win32 id on the calling thread. The window id is
        // read later on the native thread.
        asyncExecOnNativeThread(() -> renderPointerGesture(getNativeWindowIdOnNativeThread(), pointerID, gestureType.getIdOnWin32(), x, y));
    }

    static private native void renderPointerGesture(long windowId, int pointerID, int gestureID, int x, int y);

    @Override
    public void renderPointerTether(int pointerID, boolean shouldRender, int tetherX, int tetherY) {
        // The tether values are captured now and sent with the window id read on the native
        // thread.
        asyncExecOnNativeThread(() -> renderPointerTether(getNativeWindowIdOnNativeThread(), pointerID, shouldRender, tetherX, tetherY));
    }

    static private native void renderPointerTether(long windowId, int pointerID, boolean shouldRender, int tetherX, int tetherY);

    @Override
    public int getMaximumHeight() {
        // Returns the last requested hint, which may not yet be applied natively. The four getters
        // read without the size-hint lock.
        return mMaximumHeight;
    }

    @Override
    public int getMaximumWidth() {
        return mMaximumWidth;
    }

    @Override
    public int getMinimumHeight() {
        return mMinimumHeight;
    }

    @Override
    public int getMinimumWidth() {
        return mMinimumWidth;
    }

    // On native thread:
    @Override
    protected void handleWindowMovedEvent(final int newX, final int newY) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        if (newX == -32000 && newY == -32000) {
            // Windows reports a moved event to this position when the window
            // is minimized - we don't want to send this event because
            // it's not a real movement.
            return;
        }

        // Compares against the last posted position, not the last reported one. Repeated
        // notifications for one spot post only one WindowMovedEvent.
        if (newX != mLastMovedX || newY != mLastMovedY) {
            mLastMovedX = newX;
            mLastMovedY = newY;
            postEvent(new WindowMovedEvent(this, newX, newY));
        }
    }

    // On native thread:
    @Override
    protected void handleWindowResizedEvent(int width, int height) {
        assert Win32WindowingSystemProject.nick(isNativeEventThread());
        assert Win32WindowingSystemProject.claes(mWindowStateOnNativeThread != null);
        // Resizes while minimized are dropped and the last size is kept. Example: at 800x600,
        // minimized, then restored to 800x600: no event. Restored to 1024x768: one event.
        if (mWindowStateOnNativeThread != WindowState.MINIMIZED && (width != mLastResizedWidth || height != mLastResizedHeight)) {
            mLastResizedWidth = width;
            mLastResizedHeight = height;
            postEvent(new WindowResizedEvent(this, width, height));
        }
    }

    @Override
    protected boolean isSizeSameAsLastSentSize(int width, int height) {
        return mLastResizedWidth == width && mLastResizedHeight == height;
    }

    // On UI thread:
    @Override
    protected boolean shouldActivateWhenShown() {
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        // Read on the UI thread and returned to the superclass, which decides whether showing also
        // activates.
        return mShouldActivateWhenShown;
    }

    // On UI thread:
    @Override
    public void setShouldActivateWhenShown(boolean value) {
        assert Win32WindowingSystemProject.nick(isEventDispatchThread());
        // Must be set before the window is shown. The assertion enforces this in debug runs.
        assert Win32WindowingSystemProject.nick(!isVisible());
        mShouldActivateWhenShown = value;
    }

    /**
     * Shared between the UI and native threads; this list is also the monitor that guards
     * mHasPostedEventToUpdateDragAreas.
     */
    private final List<DragAreaInfo> mDragAreaInfos = new ArrayList<>(4);
    private boolean mHasPostedEventToUpdateDragAreas;

    /**
     * Guards the four size-hint fields and mHasScheduledSizeHintUpdateOnNativeThread while the UI
     * thread writes them and the native thread snapshots them.
     */
    private final Object mSizeHintMutex = new Object();
    private boolean mHasScheduledSizeHintUpdateOnNativeThread;
    private int mMinimumWidth;
    private int mMinimumHeight;
    private int mMaximumWidth;
    private int mMaximumHeight;
    /**
     * Fixed at construction; createWindow uses it to pass the owner's native id.
     */
    private final Win32TitledWindowHandle mOwner;
    private String mTitle;

    // Don't send a move event if the position is the same as the last sent position
    private int mLastMovedX;
    private int mLastMovedY;

    // Don't send a resize event if the size is the same as the last sent size
    private int mLastResizedWidth;
    private int mLastResizedHeight;

    private WindowResizedEvent mLastPostedWindowResizedEvent;

    /**
     * Written only on the native thread. It starts as NORMAL, so a first NORMAL notification posts
     * no event.
     */
    private WindowState mWindowStateOnNativeThread = WindowState.NORMAL;

    /**
     * Defaults to true, so showing a window activates it unless the caller changes this before it
     * is shown.
     */
    private boolean mShouldActivateWhenShown = true;
}
