/*
 * Manages a titled, owned top-level Cocoa window by splitting its state between the event dispatch
 * thread and the native event thread. Setters that run on the event dispatch thread store the new
 * value in a Java field and queue the matching native call with asyncExecOnNativeEventThread.
 * Notifications from the native window arrive on the native event thread, update the recorded
 * window state or last position, and post window events only when something actually changed.
 * Changing the window state compares the recorded state with the requested one and issues the
 * minimum set of native toggles (full screen, deminiaturize, miniaturize, zoom). Once the window
 * is shown, the recorded state is brought back in line with the native window.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;
import com.drarovan.windowing_system.event.WindowDeactivatedEvent;
import com.drarovan.windowing_system.event.WindowMovedEvent;
import com.drarovan.windowing_system.event.WindowResizedEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.io.File;
import java.util.Objects;

class CocoaTitledWindowHandle extends CocoaTopLevelWindowHandle implements TitledWindowHandle {
	
	CocoaTitledWindowHandle(
		final CocoaDisplay display,
		final CocoaTitledWindowHandle owner,
		final int x,
		final int y,
		final int width,
		final int height,
		final boolean usesCustomWindowDecorations
	) {
		super(
			display,
			owner,
			x,
			y,
			width,
			height
		);
		assert CocoaWindowingSystemProject.nick(owner == null || owner.getDisplay() == display);
		mOwner = owner;
		// Starting from the creation position means a first move notice to that same position
		// posts no event.
		mLastMovedX = x;
		mLastMovedY = y;
		mUsesCustomWindowDecorations = usesCustomWindowDecorations;
	}
	
	@Override
	protected long create(final long viewAddress) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		// An owner id of 0 creates the window with no owner.
		return create(
			mOwner != null ? mOwner.getNativeWindowId() : 0,
			mX,
			mY,
			mWidth,
			mHeight,
			viewAddress,
			mUsesCustomWindowDecorations
		);
	}
	
	private native long create(
		long ownerWindowId,
		int x,
		int y,
		int width,
		int height,
		long viewAddress,
		boolean usesCustomWindowDecorations
	);
	
	@Override
	public CocoaTitledWindowHandle getOwner() {
		return mOwner;
	}
	
	@Override
	protected long getOwnerWindowId() {
		return mOwner == null ? 0 : mOwner.mWindowIdOnNativeThread;
	}
	
	@Override
	public String getTitle() {
		return mTitle;
	}
	
	@Override
	public void setTitle(final String title) {
		// Title changes are compared with Objects.equals, so repeating the same title, null
		// included, queues no native call; mTitle is updated at once, before the native window
		// changes.
		if (!Objects.equals(title, mTitle)) {
			mTitle = title;
			
			asyncExecOnNativeEventThread(
				() -> changeTitle(mWindowIdOnNativeThread, title)
			);
		}
	}
	
	private static native void changeTitle(long windowId, String title);
	
	@Override
	public void setIcon(final File iconPath) {
	}
	
	/**
	 * Drag areas are keyed by ID, so sending the same ID again updates that area instead of adding
	 * a second one.
	 */
	@Override
	public void addOrUpdateCustomWindowHeaderDragArea(
		final int ID,
		final int x,
		final int y,
		final int width,
		final int height
	) {
		asyncExecOnNativeEventThread(() -> {
			addOrUpdateCaptionArea(mWindowIdOnNativeThread, ID, x, y, width, height);
		});
	}
	
	
	@Override
	public void removeCustomWindowHeaderDragArea(final int ID) {
		asyncExecOnNativeEventThread(() -> {
			removeCaptionArea(mWindowIdOnNativeThread, ID);
		});
	}
	
	private static native void addOrUpdateCaptionArea(
		long windowId,
		int ID,
		int x,
		int y,
		int width,
		int height
	);
	
	private static native void removeCaptionArea(long windowId, int ID);
	
	@Override
	public void setBounds(
		final int x,
		final int y,
		final int width,
		final int height,
		final boolean shouldMovePhysicalWindow,
		final boolean shouldResizePhysicalWindow
	) {
		super.setBounds(
			x,
			y,
			width,
			height,
			shouldMovePhysicalWindow,
			shouldResizePhysicalWindow
		);
	}
	
	@Override
	public void setPosition(
		final int x,
		final int y,
		final boolean shouldMovePhysicalWindow
	) {
		super.setPosition(x, y, shouldMovePhysicalWindow);
	}
	
	@Override
	public void setSize(
		final int width,
		final int height,
		final boolean shouldResizePhysicalWindow
	) {
		super.setSize(width, height, shouldResizePhysicalWindow);
	}
	
	@Override
	protected void handleWindowActivatedEvent() {
		if (hasBeenDisposed()) {
			return;
		}
		
		postEvent(new WindowActivatedEvent(this));
	}
	
	@Override
	protected void handleWindowDeactivatedEvent() {
		if (hasBeenDisposed()) {
			return;
		}
		
		postEvent(new WindowDeactivatedEvent(this));
	}
	
	/**
	 * Posts a WindowMovedEvent only when the position differs from the last one posted: moves to
	 * (10,20) and then to (10,20) again give one event.
	 */
	@Override
	protected void handleWindowMovedEvent(final int newX, final int newY) {
		assert CocoaWindowingSystemProject.nick(!isEventDispatchThread());
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		if (hasBeenDisposed()) {
			return;
		}
		
		if (newX != mLastMovedX || newY != mLastMovedY) {
			mLastMovedX = newX;
			mLastMovedY = newY;
			postEvent(new WindowMovedEvent(this, newX, newY));
		}
	}
	
	@Override
	protected void handleWindowResizedEvent(final int width, final int height) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.volker(mWindowStateOnNativeThread != null);
		
		// Size notices that arrive while the recorded state is MINIMIZED are dropped instead of
		// being passed to the base class.
		if (mWindowStateOnNativeThread != WindowState.MINIMIZED) {
			super.handleWindowResizedEvent(width, height);
		}
	}
	
	@Override
	protected void windowSizeChangedOnNativeSide(final int width, final int height) {
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		
		postEvent(new WindowResizedEvent(this, width, height));
	}
	
	protected void handleWindowDidMiniaturizeEvent() {
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		windowStateChanged(WindowState.MINIMIZED);
	}
	
	protected void handleWindowDidDeminiaturizeEvent() {
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		// An id of 0 means there is no native window, so the notice is ignored and the recorded
		// state stays as it is.
		if (mWindowIdOnNativeThread == 0) {
			return;
		}
		
		windowStateChanged(WindowState.NORMAL);
	}
	
	protected void handleWindowDidEnterFullScreenEvent() {
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		if (mWindowIdOnNativeThread == 0) {
			return;
		}
		
		windowStateChanged(WindowState.FULLSCREEN);
	}
	
	protected void handleWindowDidExitFullScreenEvent() {
		assert CocoaWindowingSystemProject.volker(isNativeEventThread());
		if (mWindowIdOnNativeThread == 0) {
			return;
		}
		
		windowStateChanged(WindowState.NORMAL);
	}
	
	/**
	 * The zoom flag maps to MAXIMIZED or NORMAL; a repeat of the current state posts nothing
	 * because windowStateChanged skips it.
	 */
	protected void handleWindowZoomedChangedEvent(final boolean isMaximized) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		if (mWindowIdOnNativeThread == 0) {
			return;
		}
		
		windowStateChanged(isMaximized ? WindowState.MAXIMIZED : WindowState.NORMAL);
	}
	
	/**
	 * Single place where the recorded state changes; a WindowStateChangedEvent is posted only when
	 * the state really differs.
	 */
	private void windowStateChanged(final WindowState newState) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(newState != null);
		
		if (newState == mWindowStateOnNativeThread) {
			return;
		}
		
		mWindowStateOnNativeThread = newState;
		
		postEvent(new WindowStateChangedEvent(this, newState));
	}
	
	protected void handleWindowCloseRequestEvent() {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		
		postEvent(new WindowCloseRequestEvent(this));
	}
	
	@Override
	public int getMaximumHeight() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		return mMaxHeight;
	}
	
	@Override
	public int getMaximumWidth() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		return mMaxWidth;
	}
	
	@Override
	public int getMinimumHeight() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		return mMinHeight;
	}
	
	@Override
	public int getMinimumWidth() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		return mMinWidth;
	}
	
	@Override
	public void setSizeHints(
		final int minWidth,
		final int minHeight,
		final int maxWidth,
		final int maxHeight
	) {
		assert CocoaWindowingSystemProject.nick(minWidth >= 0);
		assert CocoaWindowingSystemProject.nick(minHeight >= 0);
		assert CocoaWindowingSystemProject.nick(maxWidth >= minWidth);
		assert CocoaWindowingSystemProject.nick(maxHeight >= minHeight);
		assert CocoaWindowingSystemProject.nick(maxWidth <= Integer.MAX_VALUE);
		assert CocoaWindowingSystemProject.nick(maxHeight <= Integer.MAX_VALUE);
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		
		// Only values that differ from the last ones sent reach the native window; since the
		// fields start at 0, a first call with all zeros sends nothing.
		if (mMinWidth != minWidth
			|| mMinHeight != minHeight
			|| mMaxWidth != maxWidth
			|| mMaxHeight != maxHeight
		) {
			// The lambda captures the parameters, so the native call receives these values even if
			// the fields change again before it runs.
			asyncExecOnNativeEventThread(() -> setSizeHints(
				mWindowIdOnNativeThread,
				minWidth,
				minHeight,
				maxWidth,
				maxHeight
			));
			
			mMinWidth = minWidth;
			mMinHeight = minHeight;
			mMaxWidth = maxWidth;
			mMaxHeight = maxHeight;
		}
	}
	
	private native void setSizeHints(
		long windowId,
		int minWidth,
		int minHeight,
		int maxWidth,
		int maxHeight
	);
	
	@Override
	public void setWindowState(final WindowState state) {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		assert CocoaWindowingSystemProject.nick(state != null);
		
		asyncExecOnNativeEventThread(() -> setWindowStateOnNativeThread(state));
	}
	
	/**
	 * Moves the native window from the recorded state to the requested one using toggles, so the
	 * earlier state must be read before windowStateChanged overwrites it.
	 */
	private void setWindowStateOnNativeThread(final WindowState state) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		assert CocoaWindowingSystemProject.nick(state != null);
		
		// Without a visible native window, only the new state is recorded; the native window is left unchanged.
		if (mWindowIdOnNativeThread == 0 || !isVisibleOnNativeThread()) {
			windowStateChanged(state);
			return;
		}
		
		assert CocoaWindowingSystemProject.nick(isVisibleOnNativeThread());
		
		final boolean wasFullscreen = mWindowStateOnNativeThread == WindowState.FULLSCREEN;
		final boolean wasMiniaturized = mWindowStateOnNativeThread == WindowState.MINIMIZED;
		// While the window is minimized the recorded state hides whether it was zoomed as well, so
		// the native window is asked directly.
		final boolean wasMaximized = wasMiniaturized
			? isZoomed(mWindowIdOnNativeThread)
			: mWindowStateOnNativeThread == WindowState.MAXIMIZED;
		
		windowStateChanged(state);
		
		// Full screen is toggled only when entering or leaving it, never when it stays the same.
		if ((wasFullscreen && state != WindowState.FULLSCREEN)
			|| (!wasFullscreen && state == WindowState.FULLSCREEN)
		) {
			toggleFullScreen(mWindowIdOnNativeThread);
		}
		
		if (wasMiniaturized && state != WindowState.MINIMIZED) {
			deminiaturize(mWindowIdOnNativeThread);
		}
		
		// zoom toggles, so it runs only when maximized-ness changes: MAXIMIZED to NORMAL zooms
		// once, while a zoomed window going from MINIMIZED to MAXIMIZED is only deminiaturized.
		if (state == WindowState.MINIMIZED) {
			miniaturize(mWindowIdOnNativeThread);
		} else if ((!wasMaximized && state == WindowState.MAXIMIZED)
			|| (wasMaximized && state != WindowState.MAXIMIZED)
		) {
			zoom(mWindowIdOnNativeThread);
		}
	}
	
	@Override
	protected void showOnNativeThread(final boolean shouldActivate) {
		// The recorded state is read before the window is shown, because the later
		// windowStateChanged calls overwrite it.
		final boolean shouldMaximize = mWindowStateOnNativeThread == WindowState.MAXIMIZED;
		final boolean shouldBeFullScreen = mWindowStateOnNativeThread == WindowState.FULLSCREEN;
		
		// Zooming happens before showing, but full screen is entered only after the window is
		// visible.
		if (shouldMaximize) {
			zoom(mWindowIdOnNativeThread);
		}
		
		super.showOnNativeThread(shouldActivate);
		
		if (shouldBeFullScreen) {
			toggleFullScreen(mWindowIdOnNativeThread);
			windowStateChanged(WindowState.FULLSCREEN);
		} else {
			// Take over the state the native window actually has now.
			final WindowState currentState = getCurrentWindowState();
			windowStateChanged(currentState);
		}
		
		if (shouldActivate) {
			activate(mWindowIdOnNativeThread);
		}
	}
	
	@Override
	public void activate() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		
		asyncExecOnNativeEventThread(() -> activate(mWindowIdOnNativeThread));
	}
	
	@Override
	public void bringToFront() {
		asyncExecOnNativeEventThread(() -> bringToFront(mWindowIdOnNativeThread));
	}
	
	/**
	 * Read when the window is shown; defaults to true.
	 */
	@Override
	protected boolean shouldActivateWhenShown() {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		return mShouldActivateWhenShown;
	}
	
	@Override
	public void setShouldActivateWhenShown(final boolean value) {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		// Only allowed while the window is hidden, since the value matters only at the moment of
		// showing.
		assert CocoaWindowingSystemProject.nick(!isVisible());
		
		mShouldActivateWhenShown = value;
	}
	
	private static native boolean isZoomed(long windowId);
	
	private static native boolean isMiniaturized(long windowId);
	
	private static native void zoom(long windowId);
	
	private static native void miniaturize(long windowId);
	
	private static native void deminiaturize(long windowId);
	
	private static native void toggleFullScreen(long windowId);
	
	private static native void activate(long windowId);
	
	private static native void bringToFront(long windowId);
	
	private WindowState getCurrentWindowState() {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		// Do not call into native code once the native window is gone.
		if (mWindowIdOnNativeThread == 0) {
			return WindowState.NORMAL;
		}
		
		// Maximized state takes precedence over minimized state.
		if (isZoomed(mWindowIdOnNativeThread)) {
			return WindowState.MAXIMIZED;
		} else if (isMiniaturized(mWindowIdOnNativeThread)) {
			return WindowState.MINIMIZED;
		} else {
			return WindowState.NORMAL;
		}
	}
	
	private String mTitle;
	/**
	 * Read and written on the native event thread; it starts as NORMAL and setWindowState compares
	 * against it.
	 */
	private WindowState mWindowStateOnNativeThread = WindowState.NORMAL;
	private final CocoaTitledWindowHandle mOwner;
	/**
	 * Last size hints sent to the native window, used to skip repeated calls; touched only on the
	 * event dispatch thread.
	 */
	private int mMinWidth;
	private int mMinHeight;
	private int mMaxWidth;
	private int mMaxHeight;
	/**
	 * Last position posted in a WindowMovedEvent, used to drop repeated move notices.
	 */
	private int mLastMovedX;
	private int mLastMovedY;
	private final boolean mUsesCustomWindowDecorations;
	
	private boolean mShouldActivateWhenShown = true;
	
}
