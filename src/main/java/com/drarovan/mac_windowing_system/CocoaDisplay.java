/*
 * Implements a local macOS display that bridges the shared windowing layer to native Cocoa code
 * through native methods, mostly static ones. Three threads are involved: the event dispatch
 * thread, the native event thread, which is the first thread to call initNativeEventThread and is
 * reached through runOnMainThread, and a render-command paint thread. Clipboard and drag-and-drop
 * contents are turned into native data types by converting MIME types, and native requests for
 * data are answered from the local contents. Screen coordinates are converted between native
 * units, whose y axis grows upward from the screen bottom, and pixel units, whose y axis grows
 * downward. Native event timestamps are mapped onto System.nanoTime.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.vfs.FileConsumer;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsSystemWithBitmapSupport;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;
import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.SimplePaintEventScheduler;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;
import com.drarovan.windowing_system.clipboard.Clipboard;
import com.drarovan.windowing_system.clipboard.ClipboardBinaryDataProvider;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.ClipboardDataProvider;
import com.drarovan.windowing_system.clipboard.ClipboardTextDataProvider;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.ApplicationActivateEvent;
import com.drarovan.windowing_system.event.ApplicationDeactivateEvent;
import com.drarovan.windowing_system.event.ApplicationHideEvent;
import com.drarovan.windowing_system.event.ApplicationUnhideEvent;
import com.drarovan.windowing_system.event.DisplayCloseEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.OpenFilesEvent;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.WindowDamagedAreas;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Display for the local Cocoa windowing system; getLocation always reports "local".
 */
class CocoaDisplay extends Display {

	/**
	 * The field initializers have already built the paint thread and graphics system when this
	 * body runs. The native init() is called last, so it runs after the event queue and the paint
	 * scheduler have been assigned.
	 */
	protected CocoaDisplay(final String location, final EventQueue eventQueue, final DisplayableApplication application) throws CouldNotOpenDisplayException {
		super(application);

		mEventQueue = eventQueue;

		mSupportsMetalDisplayLink = MetalDisplayLink.supportsMetalDisplayLink();
		
		
		// Without a Metal display link, a SimplePaintEventScheduler is created with 60.0d and
		// started here. With a display link, the field stays null and nothing is started.
		if (!mSupportsMetalDisplayLink) {
			final SimplePaintEventScheduler paintEventScheduler = new SimplePaintEventScheduler(this, 60.0d);
			mPaintEventScheduler = paintEventScheduler;
			paintEventScheduler.start();
		} else {
			mPaintEventScheduler = null;
		}

		init();
	}


	@Override
	public WindowingSystem getWindowingSystem() {
		return CocoaWindowingSystem.getInstance();
	}

	@Override
	public GraphicsBackendLoader[] getGraphicsBackendLoaders() {
		return mGraphicsBackendLoaders;
	}


	@Override
	public RenderCommandGraphicsSystem getGraphicsSystem() {
		return mGraphicsSystem;
	}

	/**
	 * The cast requires the paint thread's target graphics system to support bitmaps; otherwise a
	 * ClassCastException is thrown.
	 */
	public GraphicsSystemWithBitmapSupport getTargetGraphicsSystem() {
		return (GraphicsSystemWithBitmapSupport)mGraphicsSystem.getTargetGraphicsSystem();
	}

	private native void init();

	@Override
	public boolean isLocal() {
		return true;
	}

	@Override
	public String getLocation() {
		return "local";
	}
	
	/**
	 * Shuts down in this order: the scheduler, if one was created, then the native event loop,
	 * then the paint thread. The instanceof test also covers the null scheduler used when a Metal
	 * display link exists.
	 */
	@Override
	public void close() {
		if (mPaintEventScheduler instanceof SimplePaintEventScheduler) {
			final SimplePaintEventScheduler scheduler = (SimplePaintEventScheduler) mPaintEventScheduler;
			scheduler.stop();
		}
		
		stopEventLoopThread();
		
		mPaintThread.quit();
	}


	/**
	 * Before initNativeEventThread has recorded a thread, any thread other than the event dispatch
	 * thread counts as the native event thread.
	 */
	@Override
	public boolean isNativeEventThread() {
		if (mNativeEventThread == null) {
			return !isEventDispatchThread();
		}

		return Thread.currentThread() == mNativeEventThread;
	}

	/**
	 * A timeout of 0 only schedules the runnable and returns at once, without waiting.
	 */
	final void asyncExecOnNativeEventThread(final Runnable runnable) {
		asyncExecOnNativeEventThread(runnable, 0);
	}

	public boolean isPaintThread() {
		return mPaintThread.isEventDispatchThread();
	}

	/**
	 * Must not be called from the paint thread itself. The work is handed to the graphics system,
	 * which runs it on the paint thread.
	 */
	void runOnPaintThread(final Runnable r) {
		assert CocoaWindowingSystemProject.nick(!isPaintThread());
		mGraphicsSystem.runOnPaintThread(r);
	}

	@Override
	public void beginProcessingPaintEvent(final PaintEvent paintEvent) {
		super.beginProcessingPaintEvent(paintEvent);
		mPaintThread.beginProcessingPaintEvent(paintEvent);
	}
	
	/**
	 * The superclass runs first. Then each damaged window is told which areas are scheduled, and
	 * only after that does the paint thread end the event. The cast requires every damaged window
	 * to be a CocoaTopLevelWindowHandle.
	 */
	@Override
	public void endProcessingPaintEvent(final PaintEvent paintEvent) {
		super.endProcessingPaintEvent(paintEvent);

		if (paintEvent.hasWindowDamagedAreas()) {
			for (final WindowDamagedAreas windowToPaint : paintEvent.getWindowDamagedAreas()) {
				final CocoaTopLevelWindowHandle windowHandle = (CocoaTopLevelWindowHandle)windowToPaint.getWindowHandle();
				
				windowHandle.paintScheduled(windowToPaint.getDamagedAreas(), paintEvent);
			}
		}

		mPaintThread.endProcessingPaintEvent(paintEvent);
	}
	
	
	
	/**
	 * Must be called on the event dispatch thread. Posts the runnable through runOnMainThread and,
	 * when timeoutInMs is greater than 0, blocks on a semaphore that the runnable releases when it
	 * finishes. It returns true only if the work finished within the timeout. For example, a
	 * timeout of 100 with work that takes 30 ms returns true; work that takes 200 ms returns false
	 * while the work is still running.
	 */
	final boolean asyncExecOnNativeEventThread(final Runnable runnable, final int timeoutInMs) {
		assert CocoaWindowingSystemProject.nick(runnable != null);
		assert CocoaWindowingSystemProject.nick(timeoutInMs >= 0);
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

		// Waiting is skipped while the native event thread is itself blocked on the event dispatch
		// thread, because each thread would then wait for the other until the timeout. In that
		// case the method returns false as if no wait was wanted.
		if ((timeoutInMs == 0) || mIsNativeEventThreadWaitingForEventThread) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// A throwable is logged, reported to the application as a native-thread crash,
					// and rethrown on the native thread.
					try {
						runnable.run();
					} catch (final Throwable e) {
						CocoaWindowingSystem.LOG.error(e);
						mApplication.handleCrashOnNativeEventThread(e);
						throw e;
					}
				}
			});

			return false;
		}

		final Semaphore semaphore = new Semaphore(0);

		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} catch (final Throwable e) {
					CocoaWindowingSystem.LOG.error(e);
					mApplication.handleCrashOnNativeEventThread(e);
					throw e;
				}
				
				// The semaphore is released only after a normal return, so a runnable that throws
				// makes the waiting caller run into its timeout.
				semaphore.release();
			}
		});

		try {
			return semaphore.tryAcquire(1, timeoutInMs, TimeUnit.MILLISECONDS);
		} catch (final InterruptedException e) {
			// An interrupt while waiting is reported like a timeout.
			return false;
		}
	}
	
	
	
	static native void runOnMainThread(Runnable runnable);
	
	
	
	/**
	 * Marks the span in which the native event thread is blocked on the event dispatch thread;
	 * asyncExecOnNativeEventThread reads this flag. Calls must come in begin/end pairs from the
	 * native event thread, and they cannot nest.
	 */
	void beginNativeEventThreadWaitingForEventThread() {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(!mIsNativeEventThreadWaitingForEventThread);

		mIsNativeEventThreadWaitingForEventThread = true;
	}
	
	void endNativeEventThreadWaitingForEventThread() {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(mIsNativeEventThreadWaitingForEventThread);

		mIsNativeEventThreadWaitingForEventThread = false;
	}

	/**
	 * The first thread to call this becomes the native event thread and is given a name. Any later
	 * call must come from that same thread.
	 */
	void initNativeEventThread() {
		assert CocoaWindowingSystemProject.nick(mNativeEventThread != null ? Thread.currentThread() == mNativeEventThread : true);

		if (mNativeEventThread == null) {
			mNativeEventThread = Thread.currentThread();
			mNativeEventThread.setName("Cocoa Event Thread");
		}
	}
	
	private static native void stopEventLoopThread();
	
	
	

	@Override
	public EventQueue getEventQueue() {
		return mEventQueue;
	}
	
	
	
	private static native int[] getScreensNative();
	
	@Override
	public native void beginEventProcessing();
	
	@Override
	public native void endEventProcessing();
	
	@Override
	public native void flush();
	
	
	/**
	 * The owner must be null or belong to this display, and it must be a CocoaTitledWindowHandle
	 * because of the cast. init() runs after construction, before the handle is returned.
	 */
	@Override
	public TitledWindowHandle createTitledWindow(final TitledWindowHandle owner, final int x, final int y, final int width, final int height,
			final boolean usesCustomWindowDecorations) {
		assert CocoaWindowingSystemProject.nick( (owner == null) || (owner.getDisplay() == this)); 
		
		final CocoaTitledWindowHandle window = new CocoaTitledWindowHandle(this, (CocoaTitledWindowHandle)owner, x, y, width, height, usesCustomWindowDecorations);
		window.init();
		return window;
	}
	
	@Override
	public PopupWindowHandle createPopupWindow(final int x, final int y, final int width, final int height) {

		final CocoaPopupWindowHandle window = new CocoaPopupWindowHandle(this, x, y, width, height);
		window.init();
		return window;
	}
	
	@Override
	public FileDialog createFileDialog() {
		return new CocoaFileDialog(this);
	}
	
	
	/**
	 * Clamps the user's setting to the range 250 to 750 ms. For example, a setting of 900 gives
	 * 750, and a setting of 100 gives 250.
	 */
	@Override
	public double getDoubleClickTimeInMS() {
		final double minValue = 250.0d;
		final double maxValue = 750.0d;

		return MathUtils.pinToRange(getUserDoubleClickTimeInMS(), minValue, maxValue);
	}
	
	private static native double getUserDoubleClickTimeInMS();
	
	
	@Override
	public OSType getOSType() {
		return OSType.MAC_OSX;
	}


	@Override
	public boolean updatesSizeForWindowsWhenTheyMoveToDifferentScreens() {
		return true;
	}
	
	@Override
	public boolean updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens() {
		return true;
	}

	
	@Override
	public boolean isMouseCursorDisconnectedFromMouseMoves() {
		return mIsMouseCursorDisconnectedFromMouseMoves;
	}
	
	/**
	 * The native side is told to associate mouse moves with the cursor exactly when they are not
	 * disconnected, so true here passes false to the native side.
	 */
	@Override
	public void setIsMouseCursorDisconnectedFromMouseMoves(final boolean value) {
		mIsMouseCursorDisconnectedFromMouseMoves = value;
		associateMouseAndMouseCursorPosition(!mIsMouseCursorDisconnectedFromMouseMoves);
	}
	
	public static native void associateMouseAndMouseCursorPosition(boolean associate);

	/**
	 * Custom cursor ids continue after the system cursors. With N system cursors, the first custom
	 * style gets id N, the second N + 1, and so on. A style may be registered only once. The image
	 * is made available as a local file path for the native call, and an IOException from that
	 * step becomes an IllegalStateException.
	 */
	@Override
	public void registerMouseCursorStyle(final CustomMouseCursorStyle cursorStyle, final VFSFile imageFile) {
		assert CocoaWindowingSystemProject.nick(imageFile.isFile());
		assert CocoaWindowingSystemProject.volker(!mCustomMouseCursorToIdMap.containsKey(cursorStyle));
	
		final int id = SystemMouseCursorStyle.getCursorCount() + mCustomMouseCursorToIdMap.size();
		mCustomMouseCursorToIdMap.put(cursorStyle, Integer.valueOf(id));

		try {
			imageFile.runWithLocalFile(new FileConsumer() {
				@Override
				public void consume(final File file) throws IOException {
					registerMouseCursorStyle(id, file.getAbsolutePath(), cursorStyle.getHotSpotX(), cursorStyle.getHotSpotY());
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Returns -1 for a style that was never registered, which is reached only when assertions are
	 * off.
	 */
	int getCustomMouseCursorId(final MouseCursorStyle cursorStyle) {
		assert CocoaWindowingSystemProject.volker(mCustomMouseCursorToIdMap.containsKey(cursorStyle));

		if (mCustomMouseCursorToIdMap.containsKey(cursorStyle)) {
			return mCustomMouseCursorToIdMap.get(cursorStyle).intValue();
		}

		return -1;
	}
	
	private static native void registerMouseCursorStyle(int cursorId, String imagePath, double hotSpotX, double hotSpotY);
	
	
	/**
	 * All four styles are looked up as custom cursors, so an unregistered style, including a
	 * system style, reaches the native side as -1.
	 */
	@Override
	public void setDragAndDropCursors(final MouseCursorStyle dragNotAllowed, final MouseCursorStyle copy, final MouseCursorStyle move, final MouseCursorStyle link) {
		final int dragNotAllowedCursorId = getCustomMouseCursorId(dragNotAllowed);
		final int copyCursorId = getCustomMouseCursorId(copy);
		final int moveCursorId = getCustomMouseCursorId(move);
		final int linkCursorId = getCustomMouseCursorId(link);

		setDragAndDropCursors(dragNotAllowedCursorId, copyCursorId, moveCursorId, linkCursorId);
	}
	
	private static native void setDragAndDropCursors(int dragNotAllowedCursorId, int copyCursorId, int moveCursorId, int linkCursorId);
	
	
	
	/**
	 * Reports 0 until a mouse event has been posted through postMouseEvent.
	 */
	double getLastMouseX() {
		return mLastMouseEvent != null ? mLastMouseEvent.getScreenX() : 0.0d;
	}

	double getLastMouseY() {
		return mLastMouseEvent != null ? mLastMouseEvent.getScreenY() : 0.0d;
	}
	
	/**
	 * The stored event also decides whether startDragAndDrop sees a pressed button.
	 */
	void postMouseEvent(final MouseEvent event) {
		mLastMouseEvent = event;
		postEvent(event);
	}
	
	/**
	 * The native clipboard is cleared first, so types from earlier contents do not stay next to
	 * the new ones. The visitor then writes each chosen representation to either the drag-and-drop
	 * clipboard or the general clipboard.
	 */
	@Override
	protected void copyClipboardContentsToNativeClipboard(final ClipboardContents contents) {
		final boolean isDragAndDropClipboard = contents.isDragAndDropClipboard();
		final CocoaClipboardContentsVisitor visitor = new CocoaClipboardContentsVisitor() {
			@Override
			public void acceptText(final String nativeType, final String value) {
				copyTextToNativeClipboard(value, nativeType, isDragAndDropClipboard);
			}

			@Override
			public void acceptData(final String nativeType, final byte[] value) {
				copyDataToNativeClipboard(value, nativeType, isDragAndDropClipboard);
			}

			@Override
			public void setToInternalFormat() {
				setClipboardToInternalFormat(isDragAndDropClipboard);
			}
		};

		clearNativeClipboard(isDragAndDropClipboard);
		visitClipboardContents(contents, visitor);
	}
	
	/**
	 * Uses only the first category that yields data. File objects come first, as "public.file-url"
	 * URLs. Then strings, as "public.utf8-plain-text". Then data providers whose MIME type has a
	 * native counterpart. If every file fails to become a URL, strings are tried next, and if
	 * nothing at all works, the internal format is used.
	 */
	private void visitClipboardContents(final ClipboardContents contents, final CocoaClipboardContentsVisitor visitor) {
		boolean didFindValidData = false;

		for (final File file : contents.getLocalObjects(File.class)) {
			try {
				final URL url = file.toURI().toURL();

				visitor.acceptText("public.file-url", url.toString());
				didFindValidData = true;
			} catch (final MalformedURLException e) {
				CocoaWindowingSystem.LOG.error(e);
			}
		}

		if (!didFindValidData) {
			for (final String text : contents.getLocalObjects(String.class)) {
				visitor.acceptText("public.utf8-plain-text", text);
				didFindValidData = true;
			}
		}

		if (!didFindValidData) {
			for (final ClipboardDataProvider provider : contents.getDataProviders()) {
				final String mimeType = provider.getMimeType();
				final String nativeType = convertMimeTypeToNativeDataType(mimeType);

				// A provider whose MIME type has no native mapping is skipped.
				if (nativeType == null) {
					continue;
				}
				
				// A text provider whose reader fails is logged and skipped. The continue after
				// success keeps a provider that is both text and binary from being sent twice.
				if (provider instanceof ClipboardTextDataProvider) {
					try {
						final ClipboardTextDataProvider textDataProvider = (ClipboardTextDataProvider)provider;
						final Reader	reader = textDataProvider.getReader();

						final String text = ReaderUtilities.readText(reader);
						visitor.acceptText(nativeType, text);
						didFindValidData = true;
						continue;
					} catch (final IOException e) {
						CocoaWindowingSystem.LOG.error(e);
						continue;
					}
				}

				if (provider instanceof ClipboardBinaryDataProvider) {
					try {
						final ClipboardBinaryDataProvider binaryDataProvider = (ClipboardBinaryDataProvider)provider;

						final byte[] bytes = FileUtilities.readContents(binaryDataProvider.getInputStream());
						visitor.acceptData(nativeType, bytes);
						didFindValidData = true;
					} catch (final IOException e) {
						CocoaWindowingSystem.LOG.error(e);
						continue;
					}
				}
			}
		}

		if (!didFindValidData) {
			// Nothing to paste as data. Add the contents in the internal native format as a fallback
			visitor.setToInternalFormat();
		}
	}

	/**
	 * Picks the drag-and-drop contents or the current general clipboard contents, and returns null
	 * when that source is empty.
	 */
	protected byte[] getClipboardDataForNativeDataType(final String nativeType, final boolean isDragAndDropClipboard) {
		final ClipboardContents contents = isDragAndDropClipboard ? mDragAndDropClipboardContents : getClipboard().getContents();

		if (contents == null) {
			return null;
		}
		
		return getClipboardDataForNativeDataType(contents, nativeType);
	}

	/**
	 * Maps the native type back to a MIME type and reads that provider completely. Binary data is
	 * returned as is, and text is encoded as UTF-8. Returns null when there is no MIME mapping, no
	 * matching provider, a provider of another kind, or a read error.
	 */
	private byte[] getClipboardDataForNativeDataType(final ClipboardContents contents, final String nativeType) {
		assert CocoaWindowingSystemProject.volker(contents != null);
		assert CocoaWindowingSystemProject.volker(contents.isLocal());
		assert CocoaWindowingSystemProject.volker(nativeType != null);
		assert CocoaWindowingSystemProject.volker(!nativeType.isEmpty());

		final String mimeType = convertNativeDataTypeToMimeType(nativeType);
		
		if (mimeType != null) {
			final ClipboardDataProvider dataProvider = contents.getDataProvider(mimeType);

			if (dataProvider != null) {
				if (dataProvider instanceof ClipboardBinaryDataProvider) {
					try {
						final InputStream inputStream = ((ClipboardBinaryDataProvider)dataProvider).getInputStream();
						return FileUtilities.readContents(inputStream);
					} catch (final IOException e) {
						// Nothing to do.
						return null;
					}
				}

				if (dataProvider instanceof ClipboardTextDataProvider) {
					try {
						final Reader reader = ((ClipboardTextDataProvider)dataProvider).getReader(); 
						return ReaderUtilities.readContents(reader, StandardCharsets.UTF_8, false);
					} catch (final IOException e) {
						// Nothing to do.
						return null;
					}
				}
			}
		}

		return null;
	}
	
	private static native void setClipboardToInternalFormat(boolean isDragAndDropClipboard);
	private static native void clearNativeClipboard(boolean isDragAndDropClipboard);
	private static native void copyTextToNativeClipboard(String value, String nativeType, boolean isDragAndDropClipboard);
	private static native void copyDataToNativeClipboard(byte[] value, String nativeType, boolean isDragAndDropClipboard);
	
	
	@Override
	public boolean isPerformingDragAndDrop() {
		return mIsPerformingDragAndDrop;
	}
	
	
	/**
	 * Does nothing unless the last mouse event shows a pressed button. Otherwise it marks the
	 * contents as drag-and-drop contents, prepares them, resets mWasDroppedInternally, stores the
	 * source and contents, and schedules the native drag without waiting.
	 */
	void startDragAndDrop(final DragSource source, final LocalClipboardContents contents, final CocoaTopLevelWindowHandle windowHandle) {
		assert CocoaWindowingSystemProject.nick(contents != null);
		assert CocoaWindowingSystemProject.nick(!contents.isEmpty());
		assert CocoaWindowingSystemProject.nick(!contents.hasBeenDisposed());
		assert CocoaWindowingSystemProject.nick(!isPerformingDragAndDrop());
		assert CocoaWindowingSystemProject.volker(contents.getDisplay() == this);

		// Only start a drag while a mouse button is held down
		if ( (mLastMouseEvent == null) || !mLastMouseEvent.getMouseButtons().areAnyButtonsPressed()) {
			return;
		}

		contents.setIsDragAndDropClipboard(true);
		contents.prepareForUse();
		mWasDroppedInternally = false;

		mDragSource = source;
		mDragAndDropClipboardContents = contents;
		
		// The lambda runs later on the native event thread. It picks files over strings over the
		// internal type, the same order visitClipboardContents uses.
		asyncExecOnNativeEventThread(() -> {
			final List<File> files = contents.getLocalObjects(File.class);

			if (!files.isEmpty()) {
				final List<String> urls = new ArrayList<String>(files.size());

				for (final File file : files) {
					try {
						urls.add(file.toURI().toURL().toString());
					} catch (final MalformedURLException e) {
						CocoaWindowingSystem.LOG.error(e);
					}
				}

				String[] urlArray = new String[files.size()];
				urlArray = urls.toArray(urlArray);
				startFileDragAndDrop(windowHandle.getNativeWindowId(), urlArray);
			} else {
				final List<String> texts = contents.getLocalObjects(String.class);

				if (!texts.isEmpty()) {
					String[] textArray = new String[texts.size()];
					textArray = texts.toArray(textArray);
					startTextDragAndDrop(windowHandle.getNativeWindowId(), textArray);
				} else {
					startInternalDragAndDrop(windowHandle.getNativeWindowId());
				}
			}
		});

		// The flag is set as soon as the native start has been scheduled, before the native drag
		// has actually begun.
		mIsPerformingDragAndDrop = true;

		assert CocoaWindowingSystemProject.nick(isPerformingDragAndDrop());
	}

	private static native void startFileDragAndDrop(long windowId, String[] urls);
	private static native void startTextDragAndDrop(long windowId, String[] texts);
	private static native void startInternalDragAndDrop(long windowId);
	
	/**
	 * Clears the flag and the source only during a drag, but always clears the drag-and-drop
	 * contents. The old contents are disposed asynchronously.
	 */
	public void stopDragAndDrop() {
		if (mIsPerformingDragAndDrop) {
			mIsPerformingDragAndDrop = false;
			mDragSource = null;
		}

		clearDragAndDropClipboardContents();
	}
	
	/**
	 * Captures the source and contents before scheduling, because the scheduled runnable clears
	 * them. If there are no contents, nothing is scheduled, and the drag flag is left as it is.
	 */
	void finishedDrop(final DropAction action) {
		// Get the clipboard contents and drag source before they are set to null
		final DragSource dragSource = mDragSource;
		final ClipboardContents clipboardContents = mDragAndDropClipboardContents;
		
		if (clipboardContents != null) {
			asyncExec(new Runnable() {
				@Override
				public void run() {
					if (dragSource != null) {
						dragSource.dropFinished(action, true, clipboardContents);
					}

					clearDragAndDropClipboardContents();
					stopDragAndDrop();
				}
			});
		}
	}
	
	
	private static native void finishedDrop(long windowId, int javaAction, int nativeAction);
	
	@Override
	public void dragAndDropClipboardContentsUpdated() {
	}

	public static native int javaToNativeDropAction(int javaAction);
	public static native int nativeToJavaDropAction(int nativeAction);
	
	
	public static native byte[] getRawClipboardData(final String clipboardName, final String nativeType, final boolean isDragAndDropClipboard);
	public static native String[] getTextualClipboardData(final String clipboardName, final String nativeType, final boolean isDragAndDropClipboard);
	public static native String[] getFileListClipboardData(final String clipboardName, final String nativeType, final boolean isDragAndDropClipboard);
	
	/**
	 * Converts each local data type to its native type and drops types that map to null or to an
	 * empty string. Returns null rather than an empty array when nothing maps.
	 */
	private String[] getNativeDataTypesOnClipboard(final ClipboardContents contents) {
		assert CocoaWindowingSystemProject.volker(contents.isLocal());

		final List<String> dataTypes = contents.getDataTypes();
		final List<String> nativeDataTypes = new ArrayList<String>(dataTypes.size());
		
		for (final String dataType : dataTypes) {
			final String nativeType = convertMimeTypeToNativeDataType(dataType);
			if ((nativeType != null) && !nativeType.isEmpty()) {
				nativeDataTypes.add(nativeType);
			}
		}
		
		if (nativeDataTypes.isEmpty()) {
			return null;
		}

		return nativeDataTypes.toArray(new String[nativeDataTypes.size()]);
	}
	
	public static native String convertNativeDataTypeToMimeType(String nativeType);
	public static native String convertMimeTypeToNativeDataType(String mimeType);

	
	/**
	 * Replaces the clipboard with contents backed by the named native clipboard and the given
	 * native types; clear() runs before setContents. The types must not include the internal
	 * marker type.
	 */
	protected void handleUpdateClipboardEvent(final String clipboardName, final String[] dataTypes) {
		assert CocoaWindowingSystemProject.volker(!isInternalData(dataTypes));
		
		final Clipboard clipboard = getClipboard();
		final CocoaClipboardContents contents = new CocoaClipboardContents(this, clipboardName, dataTypes, false);
		clipboard.clear();
		clipboard.setContents(contents);
	}
	
	
	/**
	 * Normalizes the path to composed form (NFC), so an accented letter written as a base letter
	 * plus a combining mark becomes a single code point before the path is posted.
	 */
	protected void handleOpenFileEvent(final String filePath) {
		postEvent(new OpenFilesEvent(this, new String[] {Normalizer.normalize(filePath, Normalizer.Form.NFC)}));
	}
	
	protected void handleApplicationHideEvent() {
		postEvent(new ApplicationHideEvent(this));
	}
	
	protected void handleApplicationUnhideEvent() {
		postEvent(new ApplicationUnhideEvent(this));
	}
	
	protected void handleApplicationActivateEvent() {
		postEvent(new ApplicationActivateEvent(this));
	}

	protected void handleApplicationDeactivateEvent() {
		postEvent(new ApplicationDeactivateEvent(this));
	}

	protected void handleApplicationWakeEvent() {
	}

	protected void handleApplicationSleepEvent() {
	}
	

	/**
	 * Application termination is reported as a request to close the display.
	 */
	protected void handleApplicationTerminateEvent() {
		postEvent(new DisplayCloseEvent(this));
	}

	public ClipboardContents getDragAndDropClipboardContents() {
		return mDragAndDropClipboardContents;
	}

	/**
	 * The new contents are stored at once. The old contents are disposed later through asyncExec,
	 * and only if they have not already been disposed by then.
	 */
	public void setDragAndDropClipboardContents(final ClipboardContents dragAndDropClipboardContents) {
		final ClipboardContents oldClipboardContents = mDragAndDropClipboardContents;

		if (oldClipboardContents != null) {
			asyncExec(new Runnable() {
				@Override
				public void run() {
					if (!oldClipboardContents.hasBeenDisposed()) {
						oldClipboardContents.dispose();
					}
				}
			});
		}
		
		mDragAndDropClipboardContents = dragAndDropClipboardContents;
	}
	
	public void clearDragAndDropClipboardContents() {
		setDragAndDropClipboardContents(null);
	}

	public DragSource getDragSource() {
		return mDragSource;
	}
	
	/**
	 * Scans the whole array and returns true if any entry is exactly "BWInternalPboardType". A
	 * null entry would throw.
	 */
	private static boolean isInternalData(final String[] dataTypes) {
		boolean isInternalData = false;
		
		for (final String string : dataTypes) {
			if (string.equals("BWInternalPboardType")) {
				isInternalData = true;
			}
		}

		return isInternalData;
	}
	
	
	public native long getMetalDeviceAddress();
	
	/**
	 * Passes the native Metal device address to the native frame-capture routine.
	 */
	public void captureGpuFrame() {
		captureGpuFrame(getMetalDeviceAddress());
	}
	
	private static native void captureGpuFrame(long metalDeviceAddress);

	/**
	 * Must run on the native event thread with a positive native time. The first event anchors
	 * both origins and reports the current nanoTime. Later events report their native offset from
	 * the anchor added to the system origin, so native times are treated as nanoseconds. For
	 * example, with origins 1000 and 5000000, an event at 1500 gives 5000500.
	 */
	long windowingSystemTimeToSystemTime(final long windowingSystemTime) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		assert CocoaWindowingSystemProject.nick(windowingSystemTime > 0);

		final long currentTimeNanos = System.nanoTime();

		long time;
		
		if (mIsFirstEventWithWindowingSystemTime) {
			mIsFirstEventWithWindowingSystemTime = false;

			mWindowingSystemTimeOrigin = windowingSystemTime;
			mSystemTimeOrigin = currentTimeNanos;
			
			time = currentTimeNanos;
		} else {
			// This constant selects the event-based path; the else branch would report arrival
			// time instead.
			final boolean useTimesFromEvents = true;
			if (useTimesFromEvents) {
				time = windowingSystemTime - mWindowingSystemTimeOrigin + mSystemTimeOrigin;
				
				// Never report a time in the future; resynchronize the origins instead
				if (time > currentTimeNanos) {
					mWindowingSystemTimeOrigin = windowingSystemTime;
					mSystemTimeOrigin = currentTimeNanos;
					
					time = currentTimeNanos;
				}
			} else {
				time = currentTimeNanos;
			}
		}

		assert CocoaWindowingSystemProject.nick(checkTimeNotInFuture(time));

		return time;
	}
	
	/**
	 * Asserts that the time is not later than now, and always returns true so that it can sit
	 * inside an outer assert. It therefore runs only when assertions are enabled.
	 */
	private static boolean checkTimeNotInFuture(final long time) {
		final long currentTimeNanos = System.nanoTime();
		
		final long delta = currentTimeNanos - time;
		
		assert CocoaWindowingSystemProject.nick(delta >= 0);
		
		return true;
	}

	@Override
	protected TextInputSession createTextInputSession(final TextInputTarget handler) {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

		return new CocoaTextInputSession(this, handler);
	}

	@Override
	protected void textInputSessionStarted(final TextInputSession session) {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

		// Scheduled for asynchronous execution on the native event thread.
		runOnMainThread(() -> setTextInputSessionOnNativeEventThread((CocoaTextInputSession)session));
	}

	@Override
	protected void textInputSessionFinished(final TextInputSession session) {
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());

		// Scheduled for asynchronous execution on the native event thread.
		runOnMainThread(() -> setTextInputSessionOnNativeEventThread(null));
	}
	
	/**
	 * Calls the native side only when the session actually changes; null clears it there.
	 */
	private void setTextInputSessionOnNativeEventThread(final CocoaTextInputSession session) {
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());

		if (session != mCocoaTextInputSession) {
			mCocoaTextInputSession = session;
			setCocoaTextInputSession(session);
		}
	}
	
	private static native void setCocoaTextInputSession(CocoaTextInputSession session);

	/**
	 * The native y axis grows upward from the screen bottom, and the pixel y axis grows downward
	 * from the top. For example, a screen at native (0,0) that is 1440x900 native and 2880x1800
	 * pixels scales by 2, so native (100,800) becomes pixel (200, (900-800)*2) = (200,200).
	 */
	@Override
	public DoublePoint convertNativeScreenCoordsToPixelScreenCoords(final double x, final double y) {
		Screen screen = getScreenContainingNativePosition((float)x, (float)y);
		
		// When no screen contains the point, the first screen is used. With no screens at all, the
		// input is returned unchanged.
		if (screen == null) {
			assert CocoaWindowingSystemProject.nick(false); // The caller should have checked that the position lies on one of our screens.

			final List<? extends Screen> screens = getScreens();

			if (screens.isEmpty()) {
				return new DoublePoint(x, y);
			}

			screen = screens.get(0);
		}
		
		final double scaleX = screen.getWidthInPixels() / (double)screen.getNativeWidth();
		final double scaleY = screen.getHeightInPixels() / (double)screen.getNativeHeight();
		
		final double pixelX = screen.getX() + (x - screen.getNativeX()) * scaleX;
		final double distanceFromTopNative = screen.getNativeY() + screen.getNativeHeight() - y;
		final double pixelY = screen.getY() + distanceFromTopNative * scaleY;
		
		return new DoublePoint(pixelX, pixelY);
	}

	/**
	 * The inverse of convertNativeScreenCoordsToPixelScreenCoords. With the same 1440x900 screen,
	 * pixel (200,200) gives nativeX 100 and nativeY (1800-200)*0.5 = 800.
	 */
	public DoublePoint convertPixelScreenCoordsToNative(final double x, final double y) {
		Screen screen = getScreenContainingPosition((float)x, (float)y);
		
		if (screen == null) {
			assert CocoaWindowingSystemProject.nick(false); // The caller should have checked that the position lies on one of our screens.

			final List<? extends Screen> screens = getScreens();

			if (screens.isEmpty()) {
				return new DoublePoint(x, y);
			}

			screen = screens.get(0);
		}
		
		final double scaleX = screen.getNativeWidth() / (double)screen.getWidthInPixels();
		final double scaleY = screen.getNativeHeight() / (double)screen.getHeightInPixels();

		final double nativeX = screen.getNativeX() + (x - screen.getX()) * scaleX;
		final double distanceFromBottomPixels = screen.getHeightInPixels() - (y - screen.getY());
		final double nativeY = screen.getNativeY() + distanceFromBottomPixels * scaleY;
		
		return new DoublePoint(nativeX, nativeY);
	}
	
	/**
	 * The native rectangle origin is its bottom-left corner, so the pixel rectangle's bottom edge
	 * (getDoubleY2) is converted, and that corner also picks the screen. On the same screen, pixel
	 * rect x=200, y=100, 400x200 has bottom 300, so it becomes native (100, 750) with size
	 * 200x100.
	 */
	public DoubleRectangle convertPixelScreenRectToNative(final Rectangle rect) {
		final double x = rect.getDoubleX();
		final double y = rect.getDoubleY2();
		
		Screen screen = getScreenContainingPosition((float)x, (float)y);
		
		if (screen == null) {
			assert CocoaWindowingSystemProject.nick(false); // The caller should have checked that the position lies on one of our screens.

			final List<? extends Screen> screens = getScreens();

			if (screens.isEmpty()) {
				return rect.asDoubleRectangle();
			}

			screen = screens.get(0);
		}

		final double scaleX = screen.getNativeWidth() / (double)screen.getWidthInPixels();
		final double scaleY = screen.getNativeHeight() / (double)screen.getHeightInPixels();
		
		final double nativeX = screen.getNativeX() + (x - screen.getX()) * scaleX;
		final double distanceFromBottomPixels = screen.getHeightInPixels() - (y - screen.getY());
		final double nativeY = screen.getNativeY() + distanceFromBottomPixels * scaleY;
		
		final double nativeWidth = rect.getDoubleWidth() * scaleX;
		final double nativeHeight = rect.getDoubleHeight() * scaleY;
		
		return new DoubleRectangle(nativeX, nativeY, nativeWidth, nativeHeight);
	}
	
	
	static native void invalidateCharacterCoordinates();
	
	static native void discardMarkedText();
	
	public boolean supportsMetalDisplayLink() {
		return mSupportsMetalDisplayLink;
	}
	
	/**
	 * Only the Skia Metal Ganesh backend loader is offered.
	 */
	private final GraphicsBackendLoader[] mGraphicsBackendLoaders = {
			SkiaGraphicsSystem.METAL_GANESH_BACKEND_LOADER
	};

	private final EventQueue mEventQueue;
	
	/**
	 * Last event passed to postMouseEvent; null until the first one.
	 */
	private MouseEvent mLastMouseEvent;
	private boolean mIsMouseCursorDisconnectedFromMouseMoves;
	
	private boolean mIsPerformingDragAndDrop;
	private ClipboardContents mDragAndDropClipboardContents;
	private DragSource mDragSource;

	private final Map<CustomMouseCursorStyle, Integer> mCustomMouseCursorToIdMap = new HashMap<CustomMouseCursorStyle, Integer>(10);
	
	/**
	 * Reset to false at every drag start.
	 */
	public boolean mWasDroppedInternally;
	
	/**
	 * Null until initNativeEventThread runs; isNativeEventThread treats null as its own case.
	 */
	private Thread mNativeEventThread;
	private boolean mIsNativeEventThreadWaitingForEventThread;
	
	/**
	 * Null when the Metal display link is supported.
	 */
	final PaintEventScheduler mPaintEventScheduler;


	/**
	 * The anchor pair used by windowingSystemTimeToSystemTime; it is set by the first event and
	 * moved whenever a mapped time would be later than now.
	 */
	private boolean mIsFirstEventWithWindowingSystemTime = true;
	private long mWindowingSystemTimeOrigin = 0;
	private long mSystemTimeOrigin = 0;
	
	private CocoaTextInputSession mCocoaTextInputSession;
	
	/**
	 * These initializers run in declaration order, so mPaintThread must stay above
	 * mGraphicsSystem, which reads it.
	 */
	private final CocoaRenderCommandPaintThread mPaintThread = new CocoaRenderCommandPaintThread(this);
	private final RenderCommandGraphicsSystem mGraphicsSystem = mPaintThread.getGraphicsSystem();

	private final boolean mSupportsMetalDisplayLink;
	
	
	
	
	/**
	 * Receives each representation chosen by visitClipboardContents.
	 * copyClipboardContentsToNativeClipboard forwards every callback to the native clipboard named
	 * by isDragAndDropClipboard.
	 */
	interface CocoaClipboardContentsVisitor {
		void acceptText(String nativeType, String value);
		void acceptData(String nativeType, byte[] value);
		
		void setToInternalFormat();
	}
}
