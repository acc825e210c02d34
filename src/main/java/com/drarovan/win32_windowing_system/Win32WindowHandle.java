/*
 * Base for a Win32 window that keeps separate copies of its state for the event dispatch thread
 * and the native event thread, and hands work between them through the display. Setters called on
 * the event dispatch thread update their own fields at once, then queue a lambda that runs the
 * native call later on the native thread. The lambda uses values captured beforehand. Creation
 * runs in a fixed order: init queues initOnNativeThread, which calls the subclass's createWindow,
 * stores the id and queues windowHandleCreated back to the event dispatch thread. Shown and hidden
 * notifications from the native side become posted events, with one shown event per hide.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.IntSize;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;
import com.drarovan.windowing_system.event.WindowUserInteractionModeEvent;

abstract class Win32WindowHandle implements WindowHandle {
	/**
	 * Stores only the initial geometry; no native window exists until a subclass calls init on the
	 * event dispatch thread.
	 */
	protected Win32WindowHandle(final Win32Display display, final int x, final int y, final int width, final int height) {
		mDisplay = display;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	// Convenience functions
	protected final void asyncExec(final Runnable runnable) {
		mDisplay.asyncExec(runnable);
	}

	/**
	 * Shorthand that passes flags 0 on to the display unchanged.
	 */
	protected final void asyncExecOnNativeThread(final Runnable runnable) {
		asyncExecOnNativeThread(runnable, 0);
	}

	/**
	 * Must be called on the event dispatch thread. The runnable runs later on the native thread,
	 * so callers capture the values it needs into final locals first.
	 */
	protected final void asyncExecOnNativeThread(final Runnable runnable, final int flags) {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		assert Win32WindowingSystemProject.nick(!hasBeenDisposed());
		mDisplay.asyncExecOnNativeEventThread(runnable, flags);
	}

	/**
	 * Native creation is asynchronous, so mWindowIdOnEventThread stays 0 until windowHandleCreated
	 * has run.
	 */
	protected void init() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		asyncExecOnNativeThread(this::initOnNativeThread);
	}

	protected void initOnNativeThread() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread == 0);
		// createWindow runs here, on the native thread; the asserts around this call require it to
		// return a nonzero id, and require that it is called only once.
		mWindowIdOnNativeThread = createWindow();
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		// The id is copied into a local so the lambda carries the value to the event dispatch
		// thread instead of reading the native-thread field there.
		final long windowId = mWindowIdOnNativeThread;
		asyncExec(() -> windowHandleCreated(windowId));
	}

	/**
	 * This is the last step of creation; a second call or a 0 id breaks the asserted rules.
	 */
	protected void windowHandleCreated(final long windowId) {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnEventThread == 0);
		assert Win32WindowingSystemProject.nick(windowId != 0);
		mWindowIdOnEventThread = windowId;
	}

	// On Native Thread
	protected abstract long createWindow();

	@Override
	public Win32Display getDisplay() {
		return mDisplay;
	}

	@Override
	public boolean isVisible() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		return mIsVisible;
	}

	public boolean hasBeenDisposed() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		return mHasBeenDisposed;
	}

	/**
	 * Reads the native-thread id; the early return skips the native call when no window was
	 * created.
	 */
	protected void disposeOnNativeThread() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		dispose(mWindowIdOnNativeThread);
	}

	@Override
	public final boolean isEventDispatchThread() {
		return mDisplay.isEventDispatchThread();
	}

	public boolean isPaintThread() {
		return mDisplay.isPaintThread();
	}

	@Override
	public final boolean isNativeEventThread() {
		return mDisplay.isNativeEventThread();
	}

	protected native void dispose(final long windowId);

	protected void postEvent(final Event event) {
		mDisplay.postEvent(event);
	}

	@Override
	public void setIsVisible(final boolean value) {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		// Returning early when the value has not changed keeps show and hide from running twice.
		// Each of them asserts the opposite shown state.
		if(value == mIsVisible) {
			return;
		}

		if(value) {
			show();
		}
		else {
			hide();
		}
		// Set only after show or hide has queued its native work.
		mIsVisible = value;
	}

	boolean isVisibleOnNativeThread() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		return mIsVisibleOnNativeThread;
	}

	protected void handleWindowShownEvent() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		if(!mHasSentShownEvent) {  // Only one "SHOWN" event is sent until the window has been hidden again.
			mHasSentShownEvent = true;
			postEvent(new WindowShownEvent(this));
		}
	}

	/**
	 * Pairs with handleWindowShownEvent: a hidden event is posted only after a shown one, so
	 * repeated native hide notifications collapse into one event.
	 */
	protected void handleWindowHiddenEvent() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		if(mHasSentShownEvent) {
			mHasSentShownEvent = false;
			postEvent(new WindowHiddenEvent(this));
		}
	}

	/**
	 * Unlike shown and hidden, every notification is posted, with no deduplication.
	 */
	protected void handleWindowUserInteractionModeEvent(final boolean isTouch) {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		postEvent(new WindowUserInteractionModeEvent(this, isTouch));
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
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		return mWidth;
	}

	@Override
	public int getHeight() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		return mHeight;
	}
	
	@Override
	public LongSize getQuantizedSize(LongSize size) {
		// Returns the requested size unchanged; no quantization is applied.
		return size;
	}

	@Override
	public IntSize getSize() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		return new IntSize(mWidth, mHeight);
	}

	@Override
	public void moveMouseCursorTo(final double x, final double y) {
		// Converts window-relative coordinates to display coordinates by adding the cached origin.
		// For a window at (100, 50), the point (10, 5) becomes (110, 55).
		mDisplay.moveMouseCursorTo(mX + x, mY + y);
	}

	private native void showCursor(long windowId, boolean isVisible);

	@Override
	public MouseCursorStyle getMouseCursorStyle() {
		return mMouseCursorStyle;
	}

	@Override
	public void setMouseCursorStyle(final MouseCursorStyle style, final int hotspotX, final int hotspotY) {
		assert Win32WindowingSystemProject.claes(mWindowIdOnNativeThread != 0, "Window has been disposed");

		// The comparison is by identity, so only the same style object counts as unchanged.
		if(style == mMouseCursorStyle) {
			return;  // Do nothing if we're already using this style.
		}

		// INVISIBLE only hides the cursor and leaves its shape alone. Because mMouseCursorStyle
		// still records INVISIBLE, a later visible style shows the cursor again.
		if(style == SystemMouseCursorStyle.INVISIBLE) {
			// mIsCursorVisible holds the last requested state, so only real changes are queued.
			if(mIsCursorVisible) {
				asyncExecOnNativeThread(() -> setIsCursorVisibleOnNativeThread(false));
				mIsCursorVisible = false;
			}
		}
		else {
			if(!mIsCursorVisible) {
				asyncExecOnNativeThread(() -> setIsCursorVisibleOnNativeThread(true));
				mIsCursorVisible = true;
			}

			// Custom styles get their id from the display; any other non-INVISIBLE style must be a
			// SystemMouseCursorStyle, or the cast fails.
			final int id;
			if(style instanceof CustomMouseCursorStyle) {
				id = mDisplay.getCustomMouseCursorId(style);
			}
			else {
				// System cursor styles carry their own id.
				id = ((SystemMouseCursorStyle)style).getId();
			}

			// The id is a final local, so the lambda captures its value at the time of this call.
			asyncExecOnNativeThread(() -> setCursorOnNativeThread(id));
		}
		mMouseCursorStyle = style;
	}

	private void setIsCursorVisibleOnNativeThread(final boolean value) {
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		showCursor(mWindowIdOnNativeThread, value);
	}

	protected void setCursorOnNativeThread(final int cursorID) {
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		setCursor(mWindowIdOnNativeThread, cursorID);
	}

	private native void setCursor(long windowId, int cursorId);

	/**
	 * The cached position is updated first. When shouldRepositionPhysicalWindow is false, only the
	 * cached coordinates change and the native window stays where it is.
	 */
	public void setPosition(final int x, final int y, final boolean shouldRepositionPhysicalWindow) {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0, "Window has been disposed");
		// When moving the physical window, the new position must differ from the cached one.
		assert Win32WindowingSystemProject.nick(shouldRepositionPhysicalWindow ? (x != mX) || (y != mY) : true);

		mX = x;
		mY = y;

		if(shouldRepositionPhysicalWindow) {
			asyncExecOnNativeThread(() -> setPositionOnNativeThread(x, y));
		}
	}

	private void setPositionOnNativeThread(final int x, final int y) {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0, "Window has been disposed");

		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		// Passes true for the reposition flag and false for the resize flag, with 0 for width and
		// height.
		setWindowPos(mWindowIdOnNativeThread, x, y, 0, 0, true, false);
	}

	/**
	 * Works like setPosition, but has no disposed check or change check.
	 */
	public void setSize(final int width, final int height, final boolean shouldResizePhysicalWindow) {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());

		mWidth = width;
		mHeight = height;

		if(shouldResizePhysicalWindow) {
			asyncExecOnNativeThread(() -> setSizeOnNativeThread(width, height));
		}
	}

	private void setSizeOnNativeThread(final int width, final int height) {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0, "Window has been disposed");
		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		// Passes 0 for x and y with the resize flag set and the reposition flag cleared.
		setWindowPos(mWindowIdOnNativeThread, 0, 0, width, height, false, true);
	}

	@Override
	public final boolean isShown() {
		return mIsShown;
	}

	protected void show() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		assert Win32WindowingSystemProject.nick(!isShown());
		// The window is marked as "shown" on the event dispatch thread right away, before the native window is actually shown.
		final boolean shouldActivate = shouldActivateWhenShown();
		mIsShown = true;
		asyncExecOnNativeThread(() -> showOnNativeThread(shouldActivate));
	}

	private void hide() {
		assert Win32WindowingSystemProject.nick(isEventDispatchThread());
		assert Win32WindowingSystemProject.nick(isShown());
		mIsShown = false;
		// mIsShown is cleared before the native hide runs, so isShown reports false right away.
		asyncExecOnNativeThread(() -> hideOnNativeThread());
	}

	/**
	 * The default shows the window without activating it; subclasses override this to activate it.
	 */
	protected boolean shouldActivateWhenShown() {
		return false;
	}

	protected void showOnNativeThread(final boolean shouldActivate) {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(!mIsVisibleOnNativeThread);
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		if(mWindowIdOnNativeThread == 0) {
			return;
		}
		show(mWindowIdOnNativeThread, shouldActivate);
		mIsVisibleOnNativeThread = true;
	}

	protected void hideOnNativeThread() {
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		assert Win32WindowingSystemProject.nick(isVisibleOnNativeThread());
		assert Win32WindowingSystemProject.nick(mWindowIdOnNativeThread != 0);
		if(mWindowIdOnNativeThread == 0) {
			return;
		}

		// If the cursor isn't visible, make it visible again, so that it's visible after the window is hidden:
		if(!mIsCursorVisible) {
			showCursor(mWindowIdOnNativeThread, true);
			mIsCursorVisible = true;
		}
		hide(mWindowIdOnNativeThread);
		// Cleared only after the native hide, so isVisibleOnNativeThread follows the native
		// window's actual state.
		mIsVisibleOnNativeThread = false;
	}

	private static native void show(final long windowId, final boolean shouldActivate);

	private static native void hide(final long windowId);

	protected static native void setWindowPos(final long windowId, final int x, final int y, final int width, final int height, final boolean shouldRepositionPhysicalWindow, final boolean shouldResizePhysicalWindow);

	// Instance variables:
	protected MouseCursorStyle mMouseCursorStyle = null;  // Used to keep track of the cursor's style
	/**
	 * Starts true to match the cursor's state before any style is set.
	 */
	private boolean mIsCursorVisible = true;

	protected final Win32Display mDisplay;
	protected int mX;
	protected int mY;
	protected int mWidth;
	protected int mHeight;

	private boolean mIsVisible;  // Keeps track of the visibility of this instance. (Must only be used/mutated from the event dispatch thread.)

	private boolean mIsVisibleOnNativeThread;  // Keeps track of the visibility of this instance on the native thread. (Must only be used/mutated from the native thread.)

	/**
	 * Read and written only by the native-thread shown and hidden handlers.
	 */
	private boolean mHasSentShownEvent;

	/**
	 * Holds 0 until createWindow returns, and the native-side methods treat 0 as "no window".
	 */
	protected long mWindowIdOnNativeThread;  // For use on the native thread.
	/**
	 * Holds 0 until windowHandleCreated receives the id from the native thread.
	 */
	protected long mWindowIdOnEventThread;  // For use in the event dispatch thread.

	protected boolean mHasBeenDisposed;

	/**
	 * Changed by show and hide, while mIsVisible is changed by setIsVisible after they return.
	 */
	private boolean mIsShown;
}
