/*
 * Connects the application's display abstraction to Windows through native methods. The
 * constructor creates the native display data, starts a dedicated thread that runs the native
 * event loop on it, and waits for that thread before linking the paint scheduler and paint thread.
 * Work meant for the native thread goes through asyncExecOnNativeEventThread, which can optionally
 * wait with a timeout. The private handlers for clipboard text, files, finished drops and device
 * changes pass their work on through asyncExec or postEvent. The window list, text input session
 * and on-screen keyboard flag are asserted to be used only on the native event thread, while mouse
 * freeze, drag-and-drop state and custom cursor ids live in fields shared by these paths.
 */
package com.drarovan.win32_windowing_system;

import static com.drarovan.graphics.skia.SkiaGraphicsSystem.D3D_GANESH_BACKEND_LOADER;
import static com.drarovan.graphics.skia.SkiaGraphicsSystem.GL_BACKEND_LOADER;
import static com.drarovan.graphics.skia.SkiaGraphicsSystem.VULKAN_GANESH_BACKEND_LOADER;
import static com.drarovan.projects.Win32WindowingSystemProject.LOG;
import static com.drarovan.projects.Win32WindowingSystemProject.claes;
import static com.drarovan.projects.Win32WindowingSystemProject.nick;

import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.base.vfs.FileConsumer;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandTargetGraphicsSystem;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.ClipboardTextDataProvider;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.ConnectedHardwareChangedEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.WindowDamagedAreas;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class Win32Display extends Display {

  /**
   * Opaque handle returned by create(); final, so every native call that takes displayData
   * receives the value from construction.
   */
  final long mDisplayData;
  private final EventQueue mEventQueue;

  /**
   * Order matters: native data is created first, the loop thread then runs processEvents on it,
   * and waitForNativeThreadToBeInitialized runs before any paint setup, so the scheduler and first
   * paint event exist only once the native side is up.
   */
  Win32Display(EventQueue eventQueue, DisplayableApplication application) {
    super(application);
    mEventQueue = eventQueue;

    mDisplayData = create();

    mEventLoopThread = new Thread(() -> processEvents(mDisplayData), "Win32 event dispatch thread");
    mEventLoopThread.start();

    waitForNativeThreadToBeInitialized(mDisplayData);

    // Scheduler and paint thread reference each other: the scheduler is built with the paint
    // thread and then handed back to it, and the first postNextEvent, with an empty id array, is
    // posted only after both links exist.
    mPaintEventScheduler = new Win32PaintEventScheduler(this, mPaintThread);
    mPaintThread.setScheduler(mPaintEventScheduler);
    mPaintEventScheduler.postNextEvent(new long[0]);
  }

  public void addWindowToShowWindowAfterInitialPaint(final Win32TopLevelWindowHandle win32TopLevelWindowHandle) {
    mPaintThread.addWindowToShowWindowAfterInitialPaint(win32TopLevelWindowHandle);
  }

  private static native void waitForNativeThreadToBeInitialized(long displayData);

  @Override
  public boolean isNativeEventThread() {
    // True only on the thread started in the constructor that runs processEvents; the asserts
    // below use it to keep native-thread-only state on that thread.
    return Thread.currentThread() == mEventLoopThread;
  }

  public boolean isPaintThread() {
    return false;
  }

  void runOnPaintThread(Runnable r) {
    mGraphicsSystem.runOnPaintThread(r);
  }

  @Override
  public void setUsePenAsMouse(boolean value) {
    setUsePenAsMouseImpl(value);
  }

  private static native void setUsePenAsMouseImpl(boolean value);

  @Override
  public WindowingSystem getWindowingSystem() {
    return Win32WindowingSystem.getInstance();
  }

  @Override
  public GraphicsBackendLoader[] getGraphicsBackendLoaders() {
    // Returns the field array itself, ordered D3D Ganesh, Vulkan Ganesh, then GL, so every caller
    // shares the same instance.
    return mGraphicsBackendLoaders;
  }

  @Override
  public RenderCommandGraphicsSystem getGraphicsSystem() {
    return mGraphicsSystem;
  }

  public RenderCommandTargetGraphicsSystem getTargetGraphicsSystem() {
    return mGraphicsSystem.getTargetGraphicsSystem();
  }

  @Override
  public void close() {
    // The stop request is queued without waiting, because asyncExecOnNativeEventThread with no
    // timeout returns at once, so close goes straight on to stop the scheduler and paint thread.
    // join then blocks until processEvents returns. With assertions on, close must run on the
    // event dispatch thread. An interrupt while joining is logged and close returns anyway.
    asyncExecOnNativeEventThread(() -> {
      LOG.info("Requesting win32 event thread stop");
      requstEventThreadStop(mDisplayData);
    });
    LOG.info("Stopping paint scheduler");
    mPaintEventScheduler.stop();
    LOG.info("Stopping paint thread");
    mPaintThread.quit();
    LOG.info("Waiting for win32 event thread to stop");
    try {
      mEventLoopThread.join();
    } catch (InterruptedException e) {
      LOG.error("Error waiting for win32 event thread to stop", e);
    }
    LOG.info("win32 event thread stopped");
  }

  @Override
  public boolean isLocal() {
    return true;
  }

  @Override
  public String getLocation() {
    return "";
  }

  private native void processEvents(long displayData);
  private native void requstEventThreadStop(long displayData);

  @Override
  public TitledWindowHandle createTitledWindow(
    TitledWindowHandle owner,
    int x,
    int y,
    int width,
    int height,
    boolean usesCustomWindowDecorations) {
    // Only custom-decorated titled windows are accepted; the flag is asserted, not passed on.
    // owner is cast, so it must be a Win32TitledWindowHandle or null.
    assert nick(usesCustomWindowDecorations);
    Win32TitledWindowHandle win32Window = new Win32TitledWindowHandle(this, (Win32TitledWindowHandle) owner, x, y, width, height);
    win32Window.init();
    return win32Window;
  }

  @Override
  public PopupWindowHandle createPopupWindow(
    int x,
    int y,
    int width,
    int height) {
    Win32PopupWindowHandle win32Window = new Win32PopupWindowHandle(this, x, y, width, height);
    win32Window.init();
    return win32Window;
  }

  @Override
  public Win32FileDialog createFileDialog() {
    return new Win32FileDialog(this);
  }

  /**
   * Native-thread-only, with no null and no duplicates; registration order decides which window
   * getMainApplicationWindowHandle picks.
   */
  void registerWindow(Win32TopLevelWindowHandle window) {
    assert nick(isNativeEventThread());
    assert nick(window != null);
    assert nick(!mTopLevelWindowHandles.contains(window));
    mTopLevelWindowHandles.add(window);
  }

  void unregisterWindow(Win32TopLevelWindowHandle window) {
    assert nick(isNativeEventThread());
    assert nick(window != null);
    assert nick(mTopLevelWindowHandles.contains(window));
    mTopLevelWindowHandles.remove(window);
  }

  /**
   * Two passes: the first visible titled window in registration order wins; failing that, the
   * first visible window of any other type; otherwise null. For example, with [popup visible,
   * titled hidden, titled visible], the second titled window is returned.
   */
  Win32TopLevelWindowHandle getMainApplicationWindowHandle() {
    assert nick(isNativeEventThread());
    for (Win32TopLevelWindowHandle handle : mTopLevelWindowHandles) {
      if (handle instanceof Win32TitledWindowHandle && handle.isVisibleOnNativeThread()) {
        return handle;
      }
    }
    for (Win32TopLevelWindowHandle handle : mTopLevelWindowHandles) {
      if (!(handle instanceof Win32TitledWindowHandle) && handle.isVisibleOnNativeThread()) {
        return handle;
      }
    }
    return null;
  }

  @Override
  public void flush() {
  }

  @Override
  public EventQueue getEventQueue() {
    return mEventQueue;
  }

  @Override
  public double getDoubleClickTimeInMS() {
    // Constant 500 ms.
    return 500;
  }

  @Override
  public OSType getOSType() {
    return OSType.WINDOWS;
  }

  @Override
  public boolean updatesSizeForWindowsWhenTheyMoveToDifferentScreens() {
    return false;
  }

  @Override
  public boolean updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens() {
    return false;
  }

  @Override
  public void beginEventProcessing() {
  }

  @Override
  public void endEventProcessing() {
  }

  @Override
  public void beginProcessingPaintEvent(PaintEvent paintEvent) {
    super.beginProcessingPaintEvent(paintEvent);
    mPaintThread.beginProcessingPaintEvent(paintEvent);
  }

  @Override
  public void endProcessingPaintEvent(PaintEvent paintEvent) {
    // After the superclass step, each damaged window receives its areas through paintScheduled
    // before the paint thread's end step. A paint event with no damaged areas goes straight to the
    // paint thread.
    super.endProcessingPaintEvent(paintEvent);
    if (paintEvent.hasWindowDamagedAreas()) {
      for (WindowDamagedAreas windowToPaint : paintEvent.getWindowDamagedAreas()) {
        final Win32TopLevelWindowHandle windowHandle = (Win32TopLevelWindowHandle) windowToPaint.getWindowHandle();
        windowHandle.paintScheduled(windowToPaint.getDamagedAreas());
      }
    }
    mPaintThread.endProcessingPaintEvent(paintEvent);

  }

  private native long create();
  private native int GetSystemMetrics(int index);

  /**
   * Top-level windows in registration order; read and changed only on the native event thread, as
   * the asserts in the methods that use it require.
   */
  private final List<Win32TopLevelWindowHandle> mTopLevelWindowHandles = new ArrayList<>();

  @Override
  public boolean isMouseCursorDisconnectedFromMouseMoves() {
    return mIsMouseCursorDisconnectedFromMouseMoves;
  }

  @Override
  public void setIsMouseCursorDisconnectedFromMouseMoves(boolean value) {
    // Turning the freeze on takes the last posted mouse event as the anchor, so a mouse event must
    // have been posted first. Turning it off leaves mFrozenMouseCursorEvent set, but
    // postMouseEvent no longer reads it.
    mIsMouseCursorDisconnectedFromMouseMoves = value;
    if (value) {
      assert nick(mLastMouseEvent != null);
      mFrozenMouseCursorEvent = mLastMouseEvent;
    }
  }

  /**
   * Next id to hand out, not the highest one used. Custom ids start right after the system cursor
   * ids and grow by one per registration: with getCursorCount() of N, the first custom cursor gets
   * N and the second N+1.
   */
  private int mHighestMouseCursorStyleId = SystemMouseCursorStyle.getCursorCount();

  int getCustomMouseCursorId(MouseCursorStyle cursorStyle) {
    // An unregistered style falls back to id 0 when assertions are off.
    assert claes(mCustomMouseCursorToIdMap.containsKey(cursorStyle));
    final Integer id = mCustomMouseCursorToIdMap.get(cursorStyle);
    return  id != null ? id : 0;
  }

  // Converts a scaling percentage to pixels per inch, e.g. 125% -> 120, 150% -> 144, 200% -> 192.
  private static int scalingPercentageToPPI(final int scalingPercentage) {
    // Integer division truncates first, so percentages between steps of 25 round down: 130 gives
    // 130 / 25 = 5, times 24 = 120.
    return scalingPercentage / 25 * 24;
  }

  @Override
  public void registerMouseCursorStyle(CustomMouseCursorStyle cursorStyle, VFSFile iconFile) {

    assert claes(iconFile.isFile());
    assert claes(!mCustomMouseCursorToIdMap.containsKey(cursorStyle));

    // The id is reserved and mapped before the file is resolved, so the native registration below
    // and later getCustomMouseCursorId calls agree on the same number.
    final int id = mHighestMouseCursorStyleId++;
    mCustomMouseCursorToIdMap.put(cursorStyle, id);

    try {
      iconFile.runWithLocalFile(new FileConsumer() {
        @Override
        public void consume(File file) throws IOException {
          // The hot spot coordinates are cast to int, which drops any fraction, so 3.7 becomes 3.
          registerMouseCursorStyle(id, file.getAbsolutePath(), (int)cursorStyle.getHotSpotX(), (int)cursorStyle.getHotSpotY());
        }
      });
    } catch (IOException e) {
      // An IOException from runWithLocalFile surfaces unchecked, as an IllegalStateException
      // carrying the cause.
      throw new IllegalStateException(e);
    }
  }

  private native void registerMouseCursorStyle(int id, String path, int hotSpotX, int hotSpotY);

  @Override
  public void setDragAndDropCursors(
    MouseCursorStyle dragNotAllowed,
    MouseCursorStyle copy,
    MouseCursorStyle move,
    MouseCursorStyle link) {
    // Each style must already be registered; getCustomMouseCursorId returns 0 for an unknown style
    // when assertions are off.
    mDragNotAllowedCursorId = getCustomMouseCursorId(dragNotAllowed);
    mDragCopyCursorId = getCustomMouseCursorId(copy);
    mDragMoveCursorId = getCustomMouseCursorId(move);
    mDragLinkCursorId = getCustomMouseCursorId(link);
  }

  /**
   * Maps the native drag action number to a cursor id: 1 gives 0, 2 copy, 3 move, 4 link, and any
   * other value, including 0 and negatives, the not-allowed cursor. The ids are those stored by
   * setDragAndDropCursors and stay 0 until it is called.
   */
  public int getCursorIdForDragAction(int dragAction) {
    switch (dragAction) {
      case 1:
        return 0;
      case 2:
        return mDragCopyCursorId;
      case 3:
        return mDragMoveCursorId;
      case 4:
        return mDragLinkCursorId;
      default:
        return mDragNotAllowedCursorId;
    }
  }

  double getLastMouseX() {
    // Screen coordinate of the last posted event, after any freeze substitution, or 0 before any
    // mouse event.
    return mLastMouseEvent != null ? mLastMouseEvent.getScreenX() : 0;
  }

  double getLastMouseY() {
    return mLastMouseEvent != null ? mLastMouseEvent.getScreenY() : 0;
  }

  void postMouseEvent(MouseEvent event) {
    // With the freeze off, every event is posted unchanged and becomes mLastMouseEvent. With it
    // on, the reported position stays at the frozen event and motion is carried as deltas.
    if (mIsMouseCursorDisconnectedFromMouseMoves) {
      final boolean isMouseMove = event instanceof MouseMovedEvent;
      // A move reported exactly at the frozen screen point carries no motion and is dropped, so it
      // neither becomes mLastMouseEvent nor moves the cursor.
      if (isMouseMove && event.getScreenX() == mFrozenMouseCursorEvent.getScreenX() && event.getScreenY() == mFrozenMouseCursorEvent.getScreenY()) {
        return;
      }
      if (isMouseMove) {
        // The move is re-posted at the frozen window and screen position, with the offset as its
        // delta: frozen at (100, 200), a move to (103, 198) posts position (100, 200) with delta
        // (3, -2).
        double deltaX = event.getScreenX() - mFrozenMouseCursorEvent.getScreenX();
        double deltaY = event.getScreenY() - mFrozenMouseCursorEvent.getScreenY();
        MouseMovedEvent newMouseMoveEvent = new MouseMovedEvent(
          event.getWindowHandle(),
          event.getSystemNanoTime(),
          event.getModifiers(),
          event.isCapsLockPressed(),
          event.getMouseButtons(),
          mFrozenMouseCursorEvent.getX(),
          mFrozenMouseCursorEvent.getY(),
          mFrozenMouseCursorEvent.getScreenX(),
          mFrozenMouseCursorEvent.getScreenY(),
          deltaX,
          deltaY);
        mLastMouseEvent = newMouseMoveEvent;
        postEvent(newMouseMoveEvent);
      } else {
        // Other mouse events, such as button events, are posted as they are, at their own
        // position.
        mLastMouseEvent = event;
        postEvent(event);
      }
      // Whenever the event's screen point differs from the frozen one, the cursor is put back. The
      // 0.5 is subtracted before moveMouseCursorTo floors, so a frozen x of 100.5 gives 100.0 and
      // pixel 100.
      if (event.getScreenX() != mFrozenMouseCursorEvent.getScreenX() || event.getScreenY() != mFrozenMouseCursorEvent.getScreenY()) {
        moveMouseCursorTo(mFrozenMouseCursorEvent.getScreenX() - 0.5, mFrozenMouseCursorEvent.getScreenY() - 0.5);
      }
    } else {
      mLastMouseEvent = event;
      postEvent(event);
    }
  }

  void moveMouseCursorTo(double x, double y) {
    // Math.floor rounds toward negative infinity, so -0.5 becomes -1, where a plain int cast would
    // give 0.
    setCursorPos((int)Math.floor(x), (int)Math.floor(y));
  }

  /**
   * Native-thread-only; returns 0 when no registered window is visible, and the clipboard copy
   * checks for 0 before using the result.
   */
  private long getWindowHandleOfMainWindow() {
    assert nick(isNativeEventThread());
    Win32TopLevelWindowHandle mainApplicationWindowHandle = getMainApplicationWindowHandle();
    if (mainApplicationWindowHandle != null) {
      return mainApplicationWindowHandle.getNativeWindowIdOnNativeThread();
    }

    assert claes(false);
    return 0;
  }

  @Override
  protected void copyClipboardContentsToNativeClipboard(ClipboardContents contents) {
    // Only the plain text flavour is used, and it is read on the calling thread before anything is
    // queued. The cast requires that the provider for that type is a ClipboardTextDataProvider.
    final ClipboardTextDataProvider textPlainProvider = (ClipboardTextDataProvider) contents.getDataProvider(ClipboardContents.PLAIN_TEXT_MIME_TYPE);
    // One-element holder, so the lambda below can capture a final reference while the text is
    // filled in here.
    final String[] text = {null};
    if (textPlainProvider != null) {
      try {
        Reader reader = textPlainProvider.getReader();
        text[0] = ReaderUtilities.readText(reader);
      } catch (IOException e) {
        // A read failure is logged, and the native clipboard is still cleared and marked with the
        // internal format, just without text.
        LOG.error(e);
      }
    }

    // Queued without waiting, because the window id must be read on the native thread. Nothing
    // happens if no window is visible or the open fails, and closeClipboard runs only after a
    // successful open.
    asyncExecOnNativeEventThread(() -> {
      long hwnd = getWindowHandleOfMainWindow();
      if (hwnd != 0 && openClipboard(hwnd)) {
        clearClipboard();
        setClipboardToInternalFormat();
        if (text[0] != null) {
          copyTextToClipboard(text[0]);
        }
        closeClipboard();
      }
    });
  }

  private static native boolean openClipboard(long windowId);
  private static native boolean clearClipboard();
  private static native void setClipboardToInternalFormat();
  private static native boolean copyTextToClipboard(String text);
  private static native boolean closeClipboard();

  // Called from native code when the system clipboard holds text; replaces the
  // application's clipboard contents with that text.
  private void handleUpdateClipboardContentsWithText(String text) {
    // Null or empty text leaves the application clipboard unchanged.
    if (text == null || text.isEmpty()) {
      return;
    }

    asyncExec(new Runnable() {
      @Override
      public void run() {

        Win32ClipboardContents contents = new Win32ClipboardContents(Win32Display.this, false);
        // Windows line ends become \n, so "a\r\nb" becomes "a\nb".
        contents.setLocalText(ClipboardContents.PLAIN_TEXT_MIME_TYPE, text.replace("\r\n", "\n"));
        getClipboard().setContents(contents);
      }
    });
  }

  // Same as above, but with files instead.
  private void handleUpdateClipboardContentsWithFile(String[] files) {
    // There is no empty check here, so an empty array still replaces the clipboard with contents
    // that hold no files.
    asyncExec(new Runnable() {
      @Override
      public void run() {
        final Win32ClipboardContents contents = new Win32ClipboardContents(Win32Display.this, false);
        for (String file : files) {
          contents.addFile(file);
        }

        getClipboard().setContents(contents);
      }
    });
  }

  @Override
  public boolean isPerformingDragAndDrop() {
    return mIsPerformingDragAndDrop;
  }

  void startDragAndDrop(
    DragSource source,
    LocalClipboardContents contents,
    Win32TopLevelWindowHandle windowHandle,
    boolean isAbsoluteDevice) {
    // Preconditions: non-empty, undisposed contents belonging to this display, and no drag already
    // running.
    assert nick(contents != null);
    assert nick(!contents.isEmpty());
    assert nick(!contents.hasBeenDisposed());
    assert nick(!isPerformingDragAndDrop());
    assert claes(contents.getDisplay() == this);

    final boolean isFromTouchOrPenEvent = isAbsoluteDevice;
    // The contents are marked and prepared, and their text and file-path forms are extracted, on
    // the calling thread. Only these strings go to the native call, while the window id is read
    // inside the lambda on the native thread, as its accessor requires.
    contents.setIsDragAndDropClipboard(true);
    contents.prepareForUse();
    String textData = getTextDataFromContents(contents);
    final String filePathsData = getFilePathsFromContents(contents);
    // Drop state is reset before the native call is queued, so results from an earlier drag do not
    // carry over.
    mWasDroppedInternally = false;
    mDragSource = source;
    mDragAndDropClipboardContents = contents;
    mHasDropped = false;
    asyncExecOnNativeEventThread(() ->
      startDragAndDrop(
        mDisplayData,
        windowHandle.getNativeWindowIdOnNativeThread(),
        textData,
        filePathsData,
        isFromTouchOrPenEvent));

    mIsPerformingDragAndDrop = true;
  }

  /**
   * Returns the String local object if there is one, else null, which the native call then
   * receives for absent text.
   */
  private String getTextDataFromContents(LocalClipboardContents contents) {
    if (contents != null && contents.hasLocalObject(String.class)) {
      return contents.getLocalObject(String.class);
    }

    return null;
  }

  /**
   * Builds a NUL-separated list: each absolute path is followed by one \0, then two more \0 close
   * it. Files C:\a and C:\b give "C:\a\0C:\b\0\0\0". Returns null when the contents hold no File
   * objects.
   */
  private  String getFilePathsFromContents(LocalClipboardContents contents) {
    if (contents != null && contents.hasLocalObject(File.class)) {
      final List<File> files = contents.getLocalObjects(File.class);
      String result = "";
      for (File file : files) {
        result += file.getAbsolutePath();
        result += '\0';
      }
      result += "\0\0";
      return result;
    }
    return null;
  }

  private native void startDragAndDrop(
    long displayData,
    long windowId,
    String textData,
    String filePathsData,
    boolean isFromTouchOrPen);

  void stopDragAndDrop() {
    // A second call does nothing; otherwise it clears the flag and the source and disposes the
    // contents.
    if (isPerformingDragAndDrop()) {
      mIsPerformingDragAndDrop = false;
      mDragSource = null;
      assert nick(mDragAndDropClipboardContents != null);
      if (mDragAndDropClipboardContents != null) {
        mDragAndDropClipboardContents.dispose();
      }
      mDragAndDropClipboardContents = null;

    }
  }

  private void finishedDrop(int action) {
    // action is used as an index into DropAction.values(), so a value outside 0 to values().length
    // - 1 throws ArrayIndexOutOfBoundsException before anything is queued.
    final DropAction dropAction = DropAction.values()[action];
    assert nick(mDragAndDropClipboardContents != null);
    assert nick(dropAction != null);

    // Source and contents are copied to locals before queuing, so the runnable reports to the drag
    // that finished even if the fields change in the meantime. mWasDroppedInternally, however, is
    // read only when the runnable runs.
    DragSource dragSource = mDragSource;
    final ClipboardContents dragData = mDragAndDropClipboardContents;
    assert claes(dragSource == null || dragData != null);

    asyncExec(() -> {
      if (dragSource != null && dragData != null) {
        dragSource.dropFinished(dropAction, mWasDroppedInternally, dragData);
      }
      // Runs after dropFinished, so the source still sees undisposed contents; it also runs when
      // there is no source.
      stopDragAndDrop();
    });
  }

  /**
   * The two identifier halves are not used; added and removed devices post the same event.
   */
  private void handleDeviceAdded(long msb, long lsb) {
    postHardwareChangeEvent();
  }

  private void handleDeviceRemoved(long msb, long lsb) {
    postHardwareChangeEvent();
  }

  private void postHardwareChangeEvent() {
    postEvent(new ConnectedHardwareChangedEvent(this));
  }

  public ClipboardContents getDragAndDropClipboardContents() {
    return mDragAndDropClipboardContents;
  }

  public void setDragAndDropClipboardContents(ClipboardContents dragAndDropClipboardContents) {
    // The old contents are disposed later through asyncExec, while the field is replaced at once.
    final ClipboardContents oldClipboardContents = mDragAndDropClipboardContents;
    if (oldClipboardContents != null) {
      asyncExec(() -> oldClipboardContents.dispose());
    }
    mDragAndDropClipboardContents = dragAndDropClipboardContents;
  }

  private static native void setCursorPos(int x, int y);

  @Override
  public void dragAndDropClipboardContentsUpdated() {
  }

  @Override
  protected TextInputSession createTextInputSession(TextInputTarget target) {
    assert nick(isEventDispatchThread());
    assert nick(target != null);
    return new Win32TextInputSession(this, target);
  }

  @Override
  protected void textInputSessionStarted(TextInputSession s) {
    assert nick(isEventDispatchThread());
    final Win32TextInputSession session = (Win32TextInputSession) s;
    // The native-thread part is only queued; updateImmWindowPosition then runs right away on the
    // calling thread without waiting for it.
    asyncExecOnNativeEventThread(() -> textInputSessionStartedOnNativeThread(session));
    session.updateImmWindowPosition();
  }

  @Override
  protected void textInputSessionFinished(TextInputSession session) {
    assert nick(isEventDispatchThread());
    // Only queued. The session to finish is read from mWin32TextInputSession on the native thread
    // rather than taken from the argument.
    asyncExecOnNativeEventThread(this::textInputSessionFinishedOnNativeThread);
  }

  public Win32TextInputSession getWin32TextInputSession() {
    assert nick(isNativeEventThread());
    return mWin32TextInputSession;
  }

  /**
   * Installs the session both in the field and natively, enables IME on the session's window, and
   * shows the on-screen keyboard when the main window is in touch mode. A zero window id skips the
   * IME step.
   */
  private void textInputSessionStartedOnNativeThread(Win32TextInputSession session) {
    assert nick(isNativeEventThread());
    assert nick(session != null);
    assert nick(mWin32TextInputSession == null);
    mWin32TextInputSession = session;
    setWin32TextInputSession(session);
    long windowId = mWin32TextInputSession.getWindowHandle().getNativeWindowIdOnNativeThread();
    assert nick(windowId!= 0);
    if (windowId != 0) {
      setIsIMEEnabled(windowId, true);
    }

    if (userInteractionModeIsTouch(getWindowHandleOfMainWindow())) {
      // The on-screen keyboard follows the interaction mode of the main window.
      mOnScreenKeyboardShownOnNativeThread = true;
      showOnScreenKeyboard();
    }
  }

  /**
   * Undoes the start step in reverse. An open composition is cancelled first, while the session
   * and IME are still in place. Then IME is disabled, the native and field session are cleared,
   * and the keyboard is hidden only if it was shown.
   */
  private void textInputSessionFinishedOnNativeThread() {
    assert nick(isNativeEventThread());
    assert nick(mWin32TextInputSession != null);
    if (mWin32TextInputSession.isComposing()) {
      mWin32TextInputSession.cancelCompositionOnNativeThread();
    }

    long windowId = mWin32TextInputSession.getWindowHandle().getNativeWindowIdOnNativeThread();
    assert nick(windowId != 0);
    if (windowId != 0) {
      setIsIMEEnabled(windowId, false);
    }

    setWin32TextInputSession(null);
    mWin32TextInputSession = null;

    if (mOnScreenKeyboardShownOnNativeThread) {
      mOnScreenKeyboardShownOnNativeThread = false;
      hideOnScreenKeyboard();
    }
  }

  private static native void setWin32TextInputSession(Win32TextInputSession session);
  private static native void setIsIMEEnabled(long windowId, boolean enabled);
  static native void cancelComposition(long windowId);
  private native boolean userInteractionModeIsTouch(long windowId);
  private native void showOnScreenKeyboard();
  private native void hideOnScreenKeyboard();
  native void setImmWindowPosition(long windowId, int x, int y);
  static native int callDwmFlush();

  private static native void asyncExecOnNativeEventThreadImpl(Runnable runnable);

  final void asyncExecOnNativeEventThread(Runnable runnable) {
    asyncExecOnNativeEventThread(runnable, 0);
  }

  /**
   * Counts runnables queued but not yet started: it is incremented when one is queued and
   * decremented at the start of the wrapper on the native thread.
   */
  private AtomicInteger mUnprocessedAsyncExecRunnables = new AtomicInteger(0);

  private Thread mEventLoopThread;
  private boolean mOnScreenKeyboardShownOnNativeThread;
  private MouseEvent mLastMouseEvent;
  /**
   * Anchor of the mouse freeze; copied from mLastMouseEvent when the freeze is turned on.
   */
  private MouseEvent mFrozenMouseCursorEvent;
  private boolean mIsMouseCursorDisconnectedFromMouseMoves;
  private boolean mIsPerformingDragAndDrop;
  /**
   * Cleared at each drag start.
   */
  boolean mHasDropped;
  private ClipboardContents mDragAndDropClipboardContents;
  private DragSource mDragSource;
  /**
   * Reset at each drag start and read by the finishedDrop runnable when it runs.
   */
  boolean mWasDroppedInternally;

  /**
   * returns true if the runnable has been run in time
   * returns false if the runnable has not been run in time (or never)
   */
  final boolean asyncExecOnNativeEventThread(Runnable runnable, int timeoutInMs) {
    assert nick(runnable != null);
    assert nick(timeoutInMs >= 0);
    assert nick(isEventDispatchThread());

    final int unprocessedRunnables = mUnprocessedAsyncExecRunnables.getAndIncrement();
    assert nick(unprocessedRunnables >= 0);

    // No waiting while the native event thread is itself waiting for this thread.
    if (timeoutInMs != 0 && !mIsNativeEventThreadWaitingForEventThread) {
      // Waiting here while the native thread waits on this one would hold both threads until the
      // timeout.
      final Semaphore semaphore = new Semaphore(0);
      asyncExecOnNativeEventThreadImpl(
        () -> {
          try {
            mUnprocessedAsyncExecRunnables.decrementAndGet();
            runnable.run();
          } catch (Throwable e) {
            LOG.error(e);
            mApplication.handleCrashOnNativeEventThread(e);
            throw e;
          }

          semaphore.release();
        });

      try {
        return semaphore.tryAcquire(1, timeoutInMs, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        return false;
      }
    }

    asyncExecOnNativeEventThreadImpl(
      () -> {
        try {
          mUnprocessedAsyncExecRunnables.decrementAndGet();
          runnable.run();
        } catch (Throwable e) {
          LOG.error(e);
          mApplication.handleCrashOnNativeEventThread(e);
          throw e;
        }
      });

    return false;
  }

  /**
   * Marks a stretch in which the native thread waits for the event thread. Begin and end must
   * alternate, never nest, and run on the native thread.
   */
  void beginNativeEventThreadWaitingForEventThread() {
    assert nick(isNativeEventThread());
    assert nick(!mIsNativeEventThreadWaitingForEventThread);
    mIsNativeEventThreadWaitingForEventThread = true;
  }

  void endNativeEventThreadWaitingForEventThread() {
    assert nick(isNativeEventThread());
    assert nick(mIsNativeEventThreadWaitingForEventThread);
    mIsNativeEventThreadWaitingForEventThread = false;
  }

  /**
   * Maps each style to its id; entries are added only in registerMouseCursorStyle, and the initial
   * capacity is 512.
   */
  private final Map<CustomMouseCursorStyle, Integer> mCustomMouseCursorToIdMap = new HashMap<>(512);
  private final List<Win32TopLevelWindowHandle> mWindowsThatWantToRenderOpenGL = new ArrayList<>();



  /**
   * Shared by all displays. Each new OpenGLRenderingThread increments it before naming itself, so
   * the names run 1, 2, 3 and so on.
   */
  private static int OPEN_GL_RENDERING_THREAD_COUNT = 0;


  private static final class OpenGLRenderingThread extends Thread {

    public OpenGLRenderingThread(Runnable target) {
      super(target);
      ++OPEN_GL_RENDERING_THREAD_COUNT;
      setName("Open GL Rendering Thread " + OPEN_GL_RENDERING_THREAD_COUNT);
    }
  }

  /**
   * Cached pool: threads are created on demand through this factory, each one an
   * OpenGLRenderingThread.
   */
  private Executor mOpenGLRenderingExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
    @Override
    public OpenGLRenderingThread newThread(Runnable r) {
      return new OpenGLRenderingThread(r);
    }
  });
  private Win32TopLevelWindowHandle mOpenGLWindowSchedulingPainting;
  private boolean mIsNativeEventThreadWaitingForEventThread;

  private int mDragNotAllowedCursorId;
  private int mDragCopyCursorId;
  private int mDragMoveCursorId;
  private int mDragLinkCursorId;
  private Win32TextInputSession mWin32TextInputSession;
  final Win32PaintEventScheduler mPaintEventScheduler;

  /**
   * The order of these entries is the order getGraphicsBackendLoaders returns.
   */
  private final GraphicsBackendLoader[] mGraphicsBackendLoaders = new GraphicsBackendLoader[] {
    D3D_GANESH_BACKEND_LOADER,
    VULKAN_GANESH_BACKEND_LOADER,
    GL_BACKEND_LOADER
  };

  /**
   * Instance initializers run after super(application) and before the constructor body, so the
   * paint thread and its graphics system exist when the constructor builds the scheduler.
   * mGraphicsSystem must follow mPaintThread because it reads it.
   */
  private final Win32RenderCommandPaintThread mPaintThread = new Win32RenderCommandPaintThread(this);
  private final RenderCommandGraphicsSystem mGraphicsSystem = mPaintThread.getGraphicsSystem();
}
