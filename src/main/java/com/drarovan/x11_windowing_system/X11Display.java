/*
 * Connects the toolkit's display abstraction to one X server connection through native code. The
 * constructor opens the connection with the native openDisplay, caches values read from the
 * resulting display data handle, and starts a dedicated thread that runs the native event loop
 * until shutdown. Work crosses threads explicitly: the event-dispatch thread posts runnables onto
 * the native thread with asyncExecOnNativeEventThread, and paint work goes to a separate paint
 * thread. Every native call receives mDisplayDataPtr, so close() must run last: it posts shutdown,
 * joins the event thread and zeroes the handle. Mouse-event freezing, custom cursor registration
 * and the mapping between X selection target names and MIME types for clipboard and drag and drop
 * also live here.
 */
package com.drarovan.x11_windowing_system;

import static com.drarovan.projects.X11WindowingSystemProject.alex;
import static com.drarovan.projects.X11WindowingSystemProject.alexCritical;
import static com.drarovan.projects.X11WindowingSystemProject.nick;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.base.log.Log;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandTargetGraphicsSystem;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.CursorStyleAndScalingFactor;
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
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.WindowDamagedAreas;

import it.unimi.dsi.fastutil.doubles.Double2ObjectArrayMap;
import it.unimi.dsi.fastutil.doubles.Double2ObjectMap;
import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Display for a single X connection, holding the window-id-to-handle map, the custom cursor
 * registry, per-refresh-rate paint schedulers and the drag-and-drop state.
 */
class X11Display extends Display {


   /**
    * Field initializers, including the paint thread and the scheduler map, run after super() and
    * before this body, so they already exist here. If openDisplay throws
    * CouldNotOpenDisplayException, no thread is started and the exception reaches the caller.
    */
   protected X11Display(final String pDisplayLocation,
                        final String pApplicationId,
                        final String pApplicationName,
                        final EventQueue pEventQueue,
                        final DisplayableApplication pCrashingHandler) throws CouldNotOpenDisplayException {
      super(pCrashingHandler);
      mLocation = pDisplayLocation;
      mEventQueue = pEventQueue;
      // mDisplayDataPtr must be assigned before the native getters below read from it and before
      // the event thread starts, because the thread passes this field to processEvents.
      mDisplayDataPtr = openDisplay(pDisplayLocation, pApplicationId, pApplicationName);

      mDisplayPtr = getDisplayPtr(mDisplayDataPtr);
      mXCBConnectionPtr = getXCBConnectionPtr(mDisplayDataPtr);
      mHasShmExtension = checkIfHasShmExtension(mDisplayDataPtr);
      mDepth = getDisplayDepth(mDisplayDataPtr);
      mScreenRootWindowId = getScreenRootWindowId(mDisplayDataPtr);

      mEventLoopThread = new Thread("X11 Event thread for display " + pDisplayLocation)
      {
         @Override
         public void run() {
            try {
               // processEvents blocks for the whole lifetime of the connection. The assertion in
               // the finally block expects mDisplayDataPtr to be 0 once it returns, which
               // openDisplay and processEvents can do because they are instance natives.
               processEvents(mDisplayDataPtr);
            }
            finally {
               assert alex(mDisplayDataPtr == 0L, "The display data has to be deleted by the end of the process method.");
            }
         }
      };
      mEventLoopThread.start();
   }


   /**
    * Each of these static natives reads one value out of the native display data block. The
    * constructor calls each one once and caches the result in a field, so none is queried again
    * later.
    */
   private static native int getScreenRootWindowId(long pDisplayDataPointer);


   private static native int getDisplayDepth(long pDisplayDataPointer);


   private static native long getDisplayPtr(long pDisplayDataPointer);


   private static native long getXCBConnectionPtr(long pDisplayDataPointer);


   private static native boolean checkIfHasShmExtension(long pDisplayDataPointer);



   @Override
   public WindowingSystem getWindowingSystem() {
      return X11WindowingSystem.getInstance();
   }


   @Override
   public GraphicsBackendLoader[] getGraphicsBackendLoaders() {
      // Returns the field array itself rather than a copy, so callers must not modify its
      // elements.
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
   public boolean isLocal() {
      return true;
   }


   @Override
   public String getLocation() {
      return mLocation;
   }


   /**
    * Cached once in the constructor from the native query; it does not change for the life of the
    * display.
    */
   public boolean supportsShmExtension() {
      return mHasShmExtension;
   }


   /**
    * Schedulers are shared per refresh rate. Two screens at 60 Hz receive the same scheduler,
    * while a screen at 144 Hz adds a second map entry and starts a new scheduler at once. A
    * reported rate of 0 is treated as 60. Keys compare by exact double value, so 59.94 and 60.0
    * get separate schedulers.
    */
   @Override
   protected PaintEventScheduler createPaintEventSchedulerForScreen(final Screen pScreen) {
      final double refreshRate = pScreen.getRefreshRate();
      assert alexCritical(refreshRate >= 25.0 && refreshRate <= 146.0);
      final double refreshRateToUse = refreshRate != 0.0 ? refreshRate : 60.0;
      SimplePaintEventScheduler eventScheduler = mRefreshRateToPaintEventSchedulerMap.get(refreshRateToUse);
      if (eventScheduler == null) {
         eventScheduler = new SimplePaintEventScheduler(this, refreshRateToUse);
         eventScheduler.start();
         mRefreshRateToPaintEventSchedulerMap.put(refreshRateToUse, eventScheduler);
      }
      return eventScheduler;
   }


   /**
    * Runs after the base class has applied the screen changes. It stops and removes every
    * scheduler whose rate no longer matches any screen; for example, unplugging a 144 Hz monitor
    * while a 60 Hz one remains stops only the 144 Hz scheduler. iterator.remove() is used so
    * entries can be deleted during the iteration.
    */
   @Override
   protected void endScreenEditing() {
      super.endScreenEditing();

      final List<? extends Screen> screens = getScreens();
      final Iterator<SimplePaintEventScheduler> iterator = mRefreshRateToPaintEventSchedulerMap.values().iterator();
      while (iterator.hasNext()) {
         final SimplePaintEventScheduler eventScheduler = iterator.next();
         final double refreshRate = eventScheduler.getRefreshRate();
         if (!hasScreenWithRefreshRate(refreshRate, screens)) {
            eventScheduler.stop();
            iterator.remove();
         }
      }
   }


   /**
    * Applies the same 0-to-60 substitution as createPaintEventSchedulerForScreen. The two must
    * stay identical, or endScreenEditing would stop schedulers whose screens are still present.
    */
   private static boolean hasScreenWithRefreshRate(final double pRefreshRate,
                                                   final Collection<? extends Screen> pScreens) {
      return pScreens.stream()
                     .anyMatch(screen -> (screen.getRefreshRate() != 0.0 ? screen.getRefreshRate() : 60.0) == pRefreshRate);
   }


   @Override
   protected TextInputSession createTextInputSession(TextInputTarget textInputTarget) {
      return new X11TextInputSession(this, textInputTarget);
   }


   /**
    * Marks the session as started on the event-dispatch thread first, then hands the native
    * registration to the native event thread asynchronously, so the X-side start happens after
    * this method returns.
    */
   @Override
   protected void textInputSessionStarted(final TextInputSession pTextInputSession) {
      assert nick(isEventDispatchThread());

      final X11TextInputSession x11TextInputSession = (X11TextInputSession)pTextInputSession;
      x11TextInputSession.started();

      asyncExecOnNativeEventThread(() ->
         textInputSessionStartedOnNativeThread(x11TextInputSession));
   }


   /**
    * Only one session may be active at a time. The field it sets is read and written only on the
    * native thread, through getX11TextInputSession and the finish step. The native start needs a
    * real window id, and the session is told it is native-started only after the native call.
    */
   private void textInputSessionStartedOnNativeThread(final X11TextInputSession pTextInputSession) {
      assert nick(isNativeEventThread());
      assert nick(mX11TextInputSession == null);
      mX11TextInputSession = pTextInputSession;
      final long nativeWindowId = pTextInputSession.getWindowHandle().getNativeWindowId();
      assert nick(nativeWindowId != 0L);
      textInputSessionStarted(mDisplayDataPtr, pTextInputSession, nativeWindowId);
      pTextInputSession.startedOnNativeThread();
   }


   /**
    * Finishing acts on the session stored in mX11TextInputSession on the native thread, not on the
    * argument passed here.
    */
   @Override
   protected void textInputSessionFinished(final TextInputSession pTextInputSession) {
      assert nick(isEventDispatchThread());
      asyncExecOnNativeEventThread(this::textInputSessionFinishedOnNativeThread);
   }


   /**
    * The native finish is skipped for a window id of 0, but the field is cleared either way so
    * that the next start's assertion that no session is active holds.
    */
   private void textInputSessionFinishedOnNativeThread() {
      assert nick(isNativeEventThread());
      assert nick(mX11TextInputSession != null);
      final long nativeWindowId = mX11TextInputSession.getWindowHandle().getNativeWindowId();
      assert nick(nativeWindowId != 0L);
      if (nativeWindowId != 0L) {
         textInputSessionFinished(mDisplayDataPtr, nativeWindowId);
      }
      mX11TextInputSession = null;
   }


   X11TextInputSession getX11TextInputSession() {
      assert nick(isNativeEventThread());
      return mX11TextInputSession;
   }


   private static native void textInputSessionStarted(long pDisplayDataPtr,
                                                      X11TextInputSession pX11TextInputSession,
                                                      long pWindowId);


   private static native void textInputSessionFinished(long pDisplayDataPtr, long pWindowId);


   /**
    * Passes the text cursor position in screen coordinates to the native input-method handling.
    * Native event thread only.
    */
   void setTextInputScreenCursorPos(final int pX, final int pY) {
      assert nick(isNativeEventThread());
      setTextInputScreenCursorPos(mDisplayDataPtr, pX, pY);
   }


   private static native void setTextInputScreenCursorPos(long pDisplayDataPtr, int pX, int pY);


   /**
    * Compares against the thread started in the constructor; after close() the field is null, so
    * this returns false on every thread.
    */
   @Override
   public boolean isNativeEventThread() {
      return Thread.currentThread() == mEventLoopThread;
   }


   public boolean isPaintThread() {
      return Thread.currentThread() == mPaintThread;
   }


   void runOnPaintThread(final Runnable pRunnable) {
      mGraphicsSystem.runOnPaintThread(pRunnable);
   }


   /**
    * The order is required: post shutdown to the native thread, wait for the event thread to
    * finish, then stop the paint thread and drop the handle. If the join is interrupted, the
    * exception is logged and the remaining teardown proceeds without waiting.
    */
   @Override
   public void close() {
      assert nick(mEventQueue.isEventDispatchThread());

      asyncExecOnNativeEventThread(this::shutdown);

      try {
         mEventLoopThread.join();
      }
      catch (final InterruptedException pE) {
         LOG.error(pE);
      }

      mPaintThread.quit();
      mDisplayDataPtr = 0L;
      mEventLoopThread = null;
   }


   /**
    * Runs as the posted shutdown task on the native thread. Every paint scheduler is stopped
    * before the native shutdown releases the connection.
    */
   private void shutdown() {
      assert nick(isNativeEventThread());

      for (final SimplePaintEventScheduler eventScheduler : mRefreshRateToPaintEventSchedulerMap.values()) {
         eventScheduler.stop();
      }

      shutdown(mDisplayDataPtr);
   }


   private static native void shutdown(final long pDisplayPtr);


   @Override
   public EventQueue getEventQueue() {
      return mEventQueue;
   }


   @Override
   public void beginEventProcessing() {
      // At the moment we don't do anything here.
   }


   /**
    * Flushes the native output buffer after each batch of events, so that requests issued while
    * handling them are sent to the server.
    */
   @Override
   public void endEventProcessing() {
      flush(mDisplayDataPtr);
   }


   @Override
   public void beginProcessingPaintEvent(final PaintEvent pPaintEvent) {
      super.beginProcessingPaintEvent(pPaintEvent);
      mPaintThread.beginProcessingPaintEvent(pPaintEvent);
   }


   /**
    * Each damaged window is cast to X11TopLevelWindowHandle, so every handle in a paint event is
    * expected to belong to this display. The windows learn which areas were scheduled before the
    * paint thread finishes the event.
    */
   @Override
   public void endProcessingPaintEvent(final PaintEvent pPaintEvent) {
      super.endProcessingPaintEvent(pPaintEvent);

      if (pPaintEvent.hasWindowDamagedAreas()) {
         for (final WindowDamagedAreas windowToPaint : pPaintEvent.getWindowDamagedAreas()) {
            final X11TopLevelWindowHandle windowHandle = (X11TopLevelWindowHandle)windowToPaint.getWindowHandle();
            windowHandle.paintScheduled(windowToPaint.getDamagedAreas());
         }
      }

      mPaintThread.endProcessingPaintEvent(pPaintEvent);
   }


   @Override
   public void flush() {
      flush(mDisplayDataPtr);
   }


   /**
    * A null owner is allowed; a non-null owner must belong to this display because it is cast to
    * X11TitledWindowHandle. init() runs after construction, before the handle is returned.
    */
   @Override
   public TitledWindowHandle createTitledWindow(final TitledWindowHandle pOwner,
                                                final int pX,
                                                final int pY,
                                                final int pWidth,
                                                final int pHeight,
                                                final boolean pUsesCustomWindowDecorations) {
      assert nick(pOwner == null || pOwner.getDisplay() == this);

      final X11TitledWindowHandle windowHandle = new X11TitledWindowHandle(this, (X11TitledWindowHandle)pOwner,
         pX, pY, pWidth, pHeight, pUsesCustomWindowDecorations);
      windowHandle.init();
      return windowHandle;
   }


   @Override
   public PopupWindowHandle createPopupWindow(final int pX, final int pY, final int pWidth, final int pHeight) {
      final X11PopupWindowHandle windowHandle = new X11PopupWindowHandle(this, pX, pY, pWidth, pHeight);
      windowHandle.init();
      return windowHandle;
   }


   @Override
   public FileDialog createFileDialog() {
      return new X11FileDialog(this);
   }


   /**
    * Keyed by the X window id. The assertions reject registering an id twice and unregistering an
    * id that is absent. getTopLevelWindowHandle returns null for ids not in the map.
    */
   void registerWindow(final X11TopLevelWindowHandle pWindow) {
      assert nick(pWindow != null);
      assert nick(!mHandleMap.containsKey(Integer.valueOf(pWindow.mWindowId)));
      mHandleMap.put(Integer.valueOf(pWindow.mWindowId), pWindow);
   }


   void unregisterWindow(final X11TopLevelWindowHandle pWindow) {
      assert nick(pWindow != null);
      assert nick(mHandleMap.containsKey(Integer.valueOf(pWindow.mWindowId)));
      mHandleMap.remove(Integer.valueOf(pWindow.mWindowId));
   }


   X11TopLevelWindowHandle getTopLevelWindowHandle(final int pWindowId) {
      return mHandleMap.get(Integer.valueOf(pWindowId));
   }


   @Override
   public double getDoubleClickTimeInMS() {
      // A fixed 500 ms, not queried from the server.
      return 500.0;
   }


   @Override
   public OSType getOSType() {
      return OSType.LINUX;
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
   public boolean isMouseCursorDisconnectedFromMouseMoves() {
      // The disconnected state is represented only by a non-null frozen event; there is no
      // separate flag.
      return mFrozenMouseCursorEvent != null;
   }


   /**
    * Freezing takes a snapshot of the last posted mouse event, whose position becomes the anchor
    * that postMouseEvent keeps the cursor on. At least one mouse event must have been posted
    * before freezing.
    */
   @Override
   public void setIsMouseCursorDisconnectedFromMouseMoves(final boolean pValue) {
      if (pValue) {
         assert nick(mLastMouseEvent != null);
         mFrozenMouseCursorEvent = mLastMouseEvent;
      }
      else {
         mFrozenMouseCursorEvent = null;
      }
      assert nick(isMouseCursorDisconnectedFromMouseMoves() == pValue);
   }


   @Override
   public void registerMouseCursorStyle(final CustomMouseCursorStyle pCursorStyle,
                                        final VFSFile pImageFile) {
      assert nick(pImageFile.isFile());
      assert nick(!mCustomCursorStyleToFileMap.containsKey(pCursorStyle));
      mCustomCursorStyleToFileMap.put(pCursorStyle, pImageFile);
   }


   /**
    * Registers every custom cursor for a given scale lazily, the first time that scale is asked
    * for. The scale is recorded before the loop, so styles registered after a scale has been
    * processed are not added for that scale. Hot spots are scaled and then truncated: hot spot (5,
    * 7) at 150 becomes (7.5, 10.5), which is registered as (7, 10).
    */
   private void registerMouseCursorStylesForScalingFactor(final int pScalingFactor) {
      assert nick(isEventDispatchThread());

      if (mRegisteredCustomMouseCursorStyleScalingFactors.contains(pScalingFactor)) {
         return;
      }
      mRegisteredCustomMouseCursorStyleScalingFactors.add(pScalingFactor);

      for (final Map.Entry<CustomMouseCursorStyle, VFSFile> entry : mCustomCursorStyleToFileMap.entrySet()) {
         final CustomMouseCursorStyle cursorStyle = entry.getKey();
         final VFSFile imageFile = entry.getValue();
         final VFSFile imageFileToUse = getScaledCursorFile(imageFile, pScalingFactor);
         final double hotSpotX = cursorStyle.getHotSpotX() * pScalingFactor / 100.0;
         final double hotSpotY = cursorStyle.getHotSpotY() * pScalingFactor / 100.0;
         assert nick(imageFileToUse.isFile());
         registerMouseCursorStyle(
            new CursorStyleAndScalingFactor(cursorStyle, pScalingFactor),
            imageFileToUse,
            (int)hotSpotX,
            (int)hotSpotY);
      }
   }


   private static VFSFile getScaledCursorFile(final VFSFile pCursorFile, final int pScalingFactor) {
      if (pScalingFactor == 100) {
         return pCursorFile;
      }
      final String fileNameAtScale = pCursorFile.getNameWithoutExtension()
                                     + "@"
                                     + pScalingFactor
                                     + "."
                                     + pCursorFile.getExtension();
      return pCursorFile.getSibling(fileNameAtScale);
   }


   /**
    * Ids are allocated after the system cursor count: if getCursorCount() is 30, the first custom
    * entry gets 30 and the next gets 31. The id is added to the map before the native
    * registration. An IOException from providing the local file is rethrown as
    * IllegalStateException.
    */
   private void registerMouseCursorStyle(final CursorStyleAndScalingFactor pCursorToRegister,
                                         final VFSFile pCursorFile,
                                         final int pHotSpotX,
                                         final int pHotSpotY) {
      assert nick(!mCustomMouseCursorToIdMap.containsKey(pCursorToRegister));
      try {
         pCursorFile.runWithLocalFile(pFile ->
         {
            final int mouseCursorId = SystemMouseCursorStyle.getCursorCount()
                                      + mCustomMouseCursorToIdMap.size();
            mCustomMouseCursorToIdMap.put(pCursorToRegister, mouseCursorId);
            registerMouseCursorStyle(
               mDisplayDataPtr,
               mouseCursorId,
               pFile.getAbsolutePath(),
               pHotSpotX,
               pHotSpotY);
         });
      }
      catch (final IOException pE) {
         throw new IllegalStateException(pE);
      }
   }


   /**
    * Looks up a style at scale 100, which the drag-and-drop cursors use.
    */
   private final int getMouseCursorIdNotScaled(final MouseCursorStyle pStyle) {
      return getMouseCursorId(new CursorStyleAndScalingFactor(pStyle, 100));
   }


   /**
    * Custom styles go through the lazy per-scale registration. Any other style is cast to
    * SystemMouseCursorStyle, so a different MouseCursorStyle subtype would throw
    * ClassCastException.
    */
   int getMouseCursorId(final CursorStyleAndScalingFactor pStyle) {
      final MouseCursorStyle style = pStyle.getCursorStyle();
      if (style instanceof CustomMouseCursorStyle) {
         return getCustomMouseCursorId(pStyle);
      }
      else {
         return getSystemMouseCursorId((SystemMouseCursorStyle)style);
      }
   }


   int getSystemMouseCursorId(final SystemMouseCursorStyle pStyle) {
      return pStyle.getId();
   }


   /**
    * Registration for the scale has to happen first; if the style is still missing afterwards,
    * unboxing the null map value throws NullPointerException.
    */
   int getCustomMouseCursorId(final CursorStyleAndScalingFactor pStyle) {
      registerMouseCursorStylesForScalingFactor(pStyle.getScalingFactor());
      assert nick(mCustomMouseCursorToIdMap.containsKey(pStyle));
      return mCustomMouseCursorToIdMap.get(pStyle).intValue();
   }


   private static native void registerMouseCursorStyle(final long pDisplayDataPtr,
                                                       final int pMouseCursorId,
                                                       final String pImageFilePath,
                                                       final int pHotSpotX,
                                                       final int pHotSpotY);


   /**
    * All four cursors are resolved at scale 100 and passed to the native side as cursor ids.
    */
   @Override
   public void setDragAndDropCursors(final MouseCursorStyle pDragNotAllowedCursorStyle,
                                     final MouseCursorStyle pCopyCursorStyle,
                                     final MouseCursorStyle pMoveCursorStyle,
                                     final MouseCursorStyle pLinkCursorStyle) {
      setDragAndDropCursors(
         mDisplayDataPtr,
         getMouseCursorIdNotScaled(pDragNotAllowedCursorStyle),
         getMouseCursorIdNotScaled(pCopyCursorStyle),
         getMouseCursorIdNotScaled(pMoveCursorStyle),
         getMouseCursorIdNotScaled(pLinkCursorStyle));
   }


   private static native void setDragAndDropCursors(final long pDisplayDataPtr,
                                                    final int pDragNotAllowedCursorId,
                                                    final int pCopyCursorId,
                                                    final int pMoveCursorId,
                                                    final int pLinkCursorId);


   /**
    * The slot order runs clockwise from the top-left corner, indices 0 to 7.
    * getWindowManagerResizeCursor reads the same indices, and slots stay null until this method is
    * called.
    */
   @Override
   public void setCustomWindowManagementCursors(final MouseCursorStyle pWindowMoveMouseCursorStyle,
                                                final MouseCursorStyle pTopLeftCorner,
                                                final MouseCursorStyle pTop,
                                                final MouseCursorStyle pTopRightCorner,
                                                final MouseCursorStyle pRight,
                                                final MouseCursorStyle pBottomRightCorner,
                                                final MouseCursorStyle pBottom,
                                                final MouseCursorStyle pBottomLeftCorner,
                                                final MouseCursorStyle pLeft) {
      mWindowMoveMouseCursorStyle = pWindowMoveMouseCursorStyle;
      mWindowResizeCursorStyles[0] = pTopLeftCorner;
      mWindowResizeCursorStyles[1] = pTop;
      mWindowResizeCursorStyles[2] = pTopRightCorner;
      mWindowResizeCursorStyles[3] = pRight;
      mWindowResizeCursorStyles[4] = pBottomRightCorner;
      mWindowResizeCursorStyles[5] = pBottom;
      mWindowResizeCursorStyles[6] = pBottomLeftCorner;
      mWindowResizeCursorStyles[7] = pLeft;
   }


   public MouseCursorStyle getWindowMoveMouseCursorStyle() {
      return mWindowMoveMouseCursorStyle;
   }


   public MouseCursorStyle getWindowManagerResizeCursor(final int pWindowEdges) {
      assert nick(pWindowEdges >= 0 && pWindowEdges <= 7);
      return mWindowResizeCursorStyles[pWindowEdges];
   }


   /**
    * Screen X of the last posted mouse event minus 0.5, so 100.5 becomes 100.0. Returns 0.0 if no
    * mouse event has been posted yet. getLastMouseY does the same for Y.
    */
   double getLastMouseX() {
      return mLastMouseEvent != null
             ? mLastMouseEvent.getScreenX() - 0.5
             : 0.0;
   }


   double getLastMouseY() {
      return mLastMouseEvent != null
             ? mLastMouseEvent.getScreenY() - 0.5
             : 0.0;
   }


   /**
    * Without a frozen event, every event is posted unchanged and remembered. While frozen, a move
    * landing exactly on the frozen position is dropped entirely. Other moves are rewritten to keep
    * the frozen position and carry only the deltas: frozen at (200, 100) with a move to (205, 98)
    * posts a move at (200, 100) with deltas (5, -2). Non-move events are posted unchanged. The
    * frozen event is read into a local once so that every check in this call uses the same anchor.
    */
   void postMouseEvent(final MouseEvent pMouseEvent) {
      final MouseEvent frozenMouseEvent = mFrozenMouseCursorEvent;
      if (frozenMouseEvent != null) {
         final boolean isMouseMoveEvent = pMouseEvent instanceof MouseMovedEvent;
         if (!isMouseMoveEvent || pMouseEvent.getScreenX() != frozenMouseEvent.getScreenX() || pMouseEvent.getScreenY() != frozenMouseEvent.getScreenY()) {
            if (isMouseMoveEvent) {
               // Keep the frozen cursor position and only pass on the movement deltas.
               final double deltaX = pMouseEvent.getScreenX() - frozenMouseEvent.getScreenX();
               final double deltaY = pMouseEvent.getScreenY() - frozenMouseEvent.getScreenY();
               final MouseMovedEvent newMouseMoveEvent = new MouseMovedEvent(
                  pMouseEvent.getWindowHandle(),
                  pMouseEvent.getSystemNanoTime(),
                  pMouseEvent.getModifiers(),
                  pMouseEvent.isCapsLockPressed(),
                  pMouseEvent.getMouseButtons(),
                  frozenMouseEvent.getX(),
                  frozenMouseEvent.getY(),
                  frozenMouseEvent.getScreenX(),
                  frozenMouseEvent.getScreenY(),
                  deltaX,
                  deltaY);
               mLastMouseEvent = newMouseMoveEvent;
               postEvent(newMouseMoveEvent);
            }
            else {
               mLastMouseEvent = pMouseEvent;
               postEvent(pMouseEvent);
            }
            // The cursor is moved back to the anchor whenever the event's position differs from
            // it, for rewritten moves and for other events alike.
            if (pMouseEvent.getScreenX() != frozenMouseEvent.getScreenX() || pMouseEvent.getScreenY() != frozenMouseEvent.getScreenY()) {
               frozenMouseEvent.getWindowHandle().moveMouseCursorTo(frozenMouseEvent.getX(), frozenMouseEvent.getY());
            }
         }
      }
      else {
         mLastMouseEvent = pMouseEvent;
         postEvent(pMouseEvent);
      }
   }


   /**
    * Only sends the native notification; the contents object itself is not passed to the native
    * side.
    */
   @Override
   protected void copyClipboardContentsToNativeClipboard(final ClipboardContents pClipboardContents) {
      assert nick(pClipboardContents != null);
      // Tell the native side that the clipboard data has been updated.
      dataAddedToClipboard(mDisplayDataPtr);
   }


   private static native void dataAddedToClipboard(long pDisplayDataPointer);


   /**
    * Reads from the drag-and-drop contents or from the display clipboard depending on the flag.
    * Returns null when there are no contents.
    */
   private byte[] getClipboardDataForNativeDataType(final String pNativeDataType,
                                                    final boolean pForDragAndDrop) {
      final ClipboardContents clipboardContents;
      if (pForDragAndDrop) {
         clipboardContents = mDragAndDropClipboardContents;
      }
      else {
         final Clipboard clipboard = getClipboard();
         clipboardContents = clipboard.getContents();
      }
      if (clipboardContents == null) {
         return null;
      }
      return getClipboardDataForNativeDataType(clipboardContents, pNativeDataType);
   }


   /**
    * Maps the X target name to a MIME type and asks the matching provider for its data. Binary
    * providers are read in full from their stream; text providers are encoded as UTF-8, so
    * "STRING" and "TEXT" also receive UTF-8 bytes. Unknown targets, a missing provider, another
    * provider type or any read error all return null.
    */
   private byte[] getClipboardDataForNativeDataType(final ClipboardContents pClipboardContents,
                                                    final String pNativeDataType) {
      assert nick(pClipboardContents != null);
      assert nick(pClipboardContents.isLocal());
      assert nick(pNativeDataType != null);
      assert nick(!pNativeDataType.isEmpty());

      final String dataType = convertNativeDataTypeToMimeType(pNativeDataType);
      if (dataType != null) {
         final ClipboardDataProvider dataProvider = pClipboardContents.getDataProvider(dataType);
         if (dataProvider != null) {
            if (dataProvider instanceof ClipboardBinaryDataProvider) {
               try {
                  final InputStream inputStream = ((ClipboardBinaryDataProvider)dataProvider).getInputStream();
                  return FileUtilities.readContents(inputStream);
               }
               catch (final IOException pE) {
                  return null;
               }
            }
            else if (dataProvider instanceof ClipboardTextDataProvider) {
               try {
                  final Reader reader = ((ClipboardTextDataProvider)dataProvider).getReader();
                  return ReaderUtilities.readContents(reader, StandardCharsets.UTF_8, false);
               }
               catch (final IOException pE) {
                  return null;
               }
            }
         }
      }

      return null;
   }


   /**
    * Picks the drag-and-drop contents or the display clipboard contents, like
    * getClipboardDataForNativeDataType, and lists the X target names for them.
    */
   private String[] getNativeDataTypesOnClipboard(final boolean pForDragAndDrop) {
      final ClipboardContents clipboardContents;
      if (pForDragAndDrop) {
         clipboardContents = mDragAndDropClipboardContents;
      }
      else {
         final Clipboard clipboard = getClipboard();
         clipboardContents = clipboard.getContents();
      }
      return getNativeDataTypesOnClipboard(clipboardContents);
   }


   /**
    * Returns null when there are no contents or no resulting names. A plain-text entry expands to
    * UTF8_STRING, STRING, TEXT and then the MIME type itself; any other MIME type, such as
    * image/png, is passed through unchanged.
    */
   private String[] getNativeDataTypesOnClipboard(final ClipboardContents pClipboardData) {
      assert nick(pClipboardData != null);
      if (pClipboardData == null) {
         return null;
      }
      assert nick(pClipboardData.isLocal());

      final List<String> dataTypes = pClipboardData.getDataTypes();
      final List<String> nativeDataTypes = new ArrayList<>(dataTypes.size());
      for (final String dataType : dataTypes) {
         addNativeDataTypes(dataType, nativeDataTypes);
      }
      if (nativeDataTypes.isEmpty()) {
         return null;
      }

      return nativeDataTypes.toArray(new String[nativeDataTypes.size()]);
   }


   private static void addNativeDataTypes(final String pDataType,
                                          final List<String> pNativeDataTypes) {
      if (pDataType.equals(ClipboardContents.PLAIN_TEXT_MIME_TYPE)) {
         pNativeDataTypes.add("UTF8_STRING");
         pNativeDataTypes.add("STRING");
         pNativeDataTypes.add("TEXT");
      }
      pNativeDataTypes.add(pDataType);
   }


   /**
    * The inverse of addNativeDataTypes. The three text target names map to PLAIN_TEXT_MIME_TYPE,
    * any name containing '/' is taken as a MIME type as is, and anything else, such as "PIXMAP",
    * gives null.
    */
   static String convertNativeDataTypeToMimeType(final String pNativeDataType) {
      if (pNativeDataType.equals("UTF8_STRING")
          || pNativeDataType.equals("STRING")
          || pNativeDataType.equals("TEXT")) {
         return ClipboardContents.PLAIN_TEXT_MIME_TYPE;
      }
      if (pNativeDataType.indexOf('/') != -1) {
         return pNativeDataType;
      }
      return null;
   }


   /**
    * Wraps the offered X target names in an X11ClipboardContents and installs it as this display's
    * clipboard contents.
    */
   private void updateClipboardContents(final String[] pNativeDataTypes) {
      final X11ClipboardContents clipboardContents = new X11ClipboardContents(
         this,
         pNativeDataTypes,
         null);
      final Clipboard clipboard = getClipboard();
      clipboard.setContents(clipboardContents);
   }


   private void clearClipboard() {
      final Clipboard clipboard = getClipboard();
      clipboard.clear();
   }


   @Override
   public boolean isPerformingDragAndDrop() {
      return mIsPerformingDragAndDrop;
   }


   /**
    * A drag starts only if the last mouse event shows a pressed button; otherwise it returns
    * silently and the given contents are not stored. The Java state is set before the native call,
    * and the flag is set only after the native call returns.
    */
   void startDragAndDrop(final DragSource pDragSource,
                         final LocalClipboardContents pClipboardContentsForDragAndDrop,
                         final X11TopLevelWindowHandle pSourceWindow) {
      assert nick(pClipboardContentsForDragAndDrop != null);
      assert nick(!pClipboardContentsForDragAndDrop.isEmpty());
      assert nick(!pClipboardContentsForDragAndDrop.hasBeenDisposed());
      assert nick(!isPerformingDragAndDrop());
      assert nick(mDragAndDropClipboardContents == null);
      assert nick(pClipboardContentsForDragAndDrop.getDisplay() == this);

      if (mLastMouseEvent == null
          || !mLastMouseEvent.getMouseButtons().areAnyButtonsPressed()) {
         return;
      }

      pClipboardContentsForDragAndDrop.setIsDragAndDropClipboard(true);
      pClipboardContentsForDragAndDrop.prepareForUse();
      mDragSource = pDragSource;
      mDragAndDropClipboardContents = pClipboardContentsForDragAndDrop;

      final String[] nativeDataTypes = getNativeDataTypesOnClipboard(pClipboardContentsForDragAndDrop);

      startDragAndDrop(
         mDisplayDataPtr,
         pSourceWindow.mWindowId,
         nativeDataTypes);

      mIsPerformingDragAndDrop = true;
      assert nick(isPerformingDragAndDrop());
   }


   private native void startDragAndDrop(final long pDisplayDataPointer,
                                        final int pSourceWindowId,
                                        final String[] pNativeDataTypes);


   /**
    * Clears the flag and the source, then passes null to setDragAndDropClipboardContents, which
    * schedules disposal of the previous contents.
    */
   private void stopDragAndDrop() {
      assert nick(isPerformingDragAndDrop());
      mIsPerformingDragAndDrop = false;
      mDragSource = null;

      setDragAndDropClipboardContents(null);
   }


   /**
    * Sends the target window id, the source window id and the DropAction ordinal.
    * droppedExternally turns ordinals back into values with DropAction.values(), so both
    * directions depend on the enum's declaration order.
    */
   void updateDropAction(final X11DragOverEvent pDragOverEvent) {
      assert nick(pDragOverEvent != null);
      updateDropAction(
         mDisplayDataPtr,
         ((X11TopLevelWindowHandle)pDragOverEvent.getWindowHandle()).mWindowId,
         pDragOverEvent.mSourceWindowId,
         pDragOverEvent.getActualDropAction().ordinal());
   }


   private static native void updateDropAction(final long pDisplayDataPointer,
                                               final int pTargetWindowId,
                                               final int pSourceWindowId,
                                               final int pDropActionOrdinal);


   private void droppedExternally(final int pDropActionOrdinal) {
      // An ordinal outside the DropAction range throws ArrayIndexOutOfBoundsException.
      final DropAction dropAction = DropAction.values()[pDropActionOrdinal];
      notifyDragSource(dropAction, false);
   }


   /**
    * The source and contents are copied into locals before asyncExec, so the callback still has
    * them after the fields are cleared.
    */
   private void dragAndDropCancelled() {
      assert nick(mDragAndDropClipboardContents != null);
      final DragSource dragSource = mDragSource;
      if (dragSource != null) {
         final ClipboardContents clipboardData = mDragAndDropClipboardContents;
         asyncExec(() -> dragSource.dropCancelled(clipboardData));
      }
   }


   /**
    * Takes the same local snapshot as dragAndDropCancelled. The boolean tells the source whether
    * the drop landed in one of this toolkit's own windows.
    */
   private void notifyDragSource(final DropAction pDropAction,
                                 final boolean pWasDroppedInternally) {
      assert nick(mDragAndDropClipboardContents != null);
      assert nick(pDropAction != null);

      final DragSource dragSource = mDragSource;
      if (dragSource != null) {
         final ClipboardContents clipboardData = mDragAndDropClipboardContents;
         assert nick(clipboardData != null);
         if (clipboardData != null) {
            asyncExec(() -> dragSource.dropFinished(pDropAction, pWasDroppedInternally, clipboardData));
         }
      }
   }


   /**
    * The drag source is notified only when this display is performing the drag, but the native
    * side is told about the drop in either case.
    */
   void droppedInternally(final X11DropEvent pDropEvent) {
      if (isPerformingDragAndDrop()) {
         notifyDragSource(pDropEvent.getActualDropAction(), true);
      }

      droppedInternally(
         mDisplayDataPtr,
         ((X11TopLevelWindowHandle)pDropEvent.getWindowHandle()).mWindowId,
         pDropEvent.mSourceWindowId,
         pDropEvent.getActualDropAction().ordinal());
   }


   private static native void droppedInternally(final long pDisplayDataPointer,
                                                final int pTargetWindowId,
                                                final int pSourceWindowId,
                                                final int pDropActionOrdinal);


   /**
    * Forwards to the native side, which writes the data for the given target name from the given
    * source window into the stream.
    */
   void readClipboardData(final String pNativeDataTypeName,
                          final int pSourceWindowId,
                          final OutputStream pOutputStream) {
      readClipboardData(
         mDisplayDataPtr,
         pNativeDataTypeName,
         pSourceWindowId,
         pOutputStream);
   }


   private static native void readClipboardData(final long pDisplayDataPointer,
                                                final String pNativeDataTypeName,
                                                final int pSourceWindowId,
                                                final OutputStream pOutputStream);


   @Override
   public void dragAndDropClipboardContentsUpdated() {
      assert nick(!isNativeEventThread());
   }


   private static native void flush(final long pDisplayDataPointer);


   private native long openDisplay(final String pDisplayLocation,
                                   final String pApplicationId,
                                   final String pApplicationName) throws CouldNotOpenDisplayException;


   private native void processEvents(final long pDisplayDataPointer);


   public ClipboardContents getDragAndDropClipboardContents() {
      return mDragAndDropClipboardContents;
   }


   /**
    * The previous contents are disposed later through asyncExec, not immediately, while the field
    * is replaced at once.
    */
   public void setDragAndDropClipboardContents(final ClipboardContents pDragAndDropClipboardContents) {
      final ClipboardContents oldClipboardContents = mDragAndDropClipboardContents;
      if (oldClipboardContents != null) {
         asyncExec(oldClipboardContents::dispose);
      }

      mDragAndDropClipboardContents = pDragAndDropClipboardContents;
   }


   /**
    * Returns the current System.nanoTime() regardless of the argument.
    */
   long windowingSystemTimeToSystemTime(final long pWindowingSystemTime) {
      assert nick(isNativeEventThread());
      final long nowNanoTime = System.nanoTime();
      final boolean useTimesFromXEvents = false;
      return nowNanoTime;
   }


   /**
    * Checks that the time is not in the future and at most 10 s in the past. It always returns
    * true, so it can sit inside an assert statement.
    */
   private static boolean checkTimeNotInFuture(final long pTime) {
      final long nowNanoTime = System.nanoTime();
      final long diff = (nowNanoTime - pTime);
      assert nick(diff >= 0L);
      assert nick(diff <= 10000000000L);// At most 10 seconds in the past.
      return true;
   }


   /**
    * Must be called from a thread other than the native event thread. The runnable is handed to
    * the native side with the display data handle, which is 0 after close().
    */
   final void asyncExecOnNativeEventThread(final Runnable pRunnable) {
      assert nick(!isNativeEventThread());
      assert nick(pRunnable != null);
      postRunnable(mDisplayDataPtr, pRunnable);
   }


   /**
    * Native event thread only. Hands the callback to the native ping request along with the
    * display data handle.
    */
   final void pingXServer(final Runnable pPongCallback) {
      assert nick(isNativeEventThread());
      assert nick(pPongCallback != null);
      pingXServer(mDisplayDataPtr, pPongCallback);
   }


   private static native void postRunnable(long pDisplayDataPointer, Runnable pRunnable);


   private static native void pingXServer(long pDisplayDataPointer, Runnable pPongCallback);


   /**
    * Shares the windowing system's logger.
    */
   private static final Log LOG = X11WindowingSystem.LOG;
   private final String mLocation;
   private final EventQueue mEventQueue;

   /**
    * Maps X window ids to their top-level handles; filled by registerWindow and emptied by
    * unregisterWindow.
    */
   private final Map<Integer, X11TopLevelWindowHandle> mHandleMap = new HashMap<>();

   /**
    * Native display data handle. It is set by openDisplay, passed to every native call, and set to
    * 0 in close().
    */
   long mDisplayDataPtr;
   long mDisplayPtr;
   long mXCBConnectionPtr;

   private Thread mEventLoopThread;

   /**
    * Created with java.util.Timer's default non-daemon thread.
    */
   final Timer mTimer = new Timer();

   /**
    * The graphics backends supported by this X11Display.
    */
   private final GraphicsBackendLoader[] mGraphicsBackendLoaders =
      {
         SkiaGraphicsSystem.VULKAN_GANESH_BACKEND_LOADER,
         SkiaGraphicsSystem.GL_BACKEND_LOADER,
      };

   /**
    * Must be declared before mGraphicsSystem, which reads it during initialization. It is
    * constructed with this before the constructor body runs, so mDisplayDataPtr is still 0 at that
    * point.
    */
   private final X11RenderCommandPaintThread mPaintThread = new X11RenderCommandPaintThread(this);
   private final RenderCommandGraphicsSystem mGraphicsSystem = mPaintThread.getGraphicsSystem();

   /**
    * Last mouse event posted. It feeds getLastMouseX and getLastMouseY, the freeze snapshot, and
    * the pressed-button check in startDragAndDrop.
    */
   private MouseEvent mLastMouseEvent;
   /**
    * Anchor event while the cursor is disconnected from mouse moves; null otherwise.
    */
   private MouseEvent mFrozenMouseCursorEvent;

   /**
    * Drag-and-drop state, set in startDragAndDrop and cleared in stopDragAndDrop. The contents are
    * disposed asynchronously whenever they are replaced.
    */
   private boolean mIsPerformingDragAndDrop;
   private ClipboardContents mDragAndDropClipboardContents;
   private DragSource mDragSource;

   /**
    * One source image per custom style; registering the same style twice is rejected by assertion.
    */
   private final Map<CustomMouseCursorStyle, VFSFile> mCustomCursorStyleToFileMap = new HashMap<>();
   /**
    * Scales for which every custom cursor has already been registered natively.
    */
   private final IntSet mRegisteredCustomMouseCursorStyleScalingFactors = new IntArraySet();
   /**
    * Keys are style and scale pairs; values are native cursor ids that start at the system cursor
    * count.
    */
   private final Map<CursorStyleAndScalingFactor, Integer> mCustomMouseCursorToIdMap = new HashMap<>(10);


   private final List<X11TopLevelWindowHandle> mWindowsThatWantToRenderOpenGL = new ArrayList<>();

   /**
    * The cursor that will be used when the user drags the window by the movable area
    */
   private MouseCursorStyle mWindowMoveMouseCursorStyle = SystemMouseCursorStyle.ARROW;


   /**
    * Eight slots indexed by the window edge code 0 to 7, filled by
    * setCustomWindowManagementCursors.
    */
   private final MouseCursorStyle[] mWindowResizeCursorStyles = new MouseCursorStyle[8];

   /**
    * Cursor scales run from 100 to 300 in steps of 25, as used by
    * getClosestValidCursorScalingFactor.
    */
   private static final int MIN_CURSOR_SCALING_FACTOR = 100;

   private static final int MAX_CURSOR_SCALING_FACTOR = 300;

   private static final int CURSOR_SCALING_FACTOR_INCREMENT = 25;


   /**
    * Clamps to the range 100 to 300, then rounds down to the nearest step of 25 above 100. For
    * example, 140 gives 100 + (40 / 25) * 25 = 125, 175 stays 175, 99 gives 100 and 310 gives 300.
    */
   static int getClosestValidCursorScalingFactor(final int pScalingFactor) {
      if (pScalingFactor < MIN_CURSOR_SCALING_FACTOR) {
         return MIN_CURSOR_SCALING_FACTOR;
      }
      if (pScalingFactor > MAX_CURSOR_SCALING_FACTOR) {
         return MAX_CURSOR_SCALING_FACTOR;
      }
      return MIN_CURSOR_SCALING_FACTOR
         + (((pScalingFactor - MIN_CURSOR_SCALING_FACTOR) / CURSOR_SCALING_FACTOR_INCREMENT)
            * CURSOR_SCALING_FACTOR_INCREMENT);
   }


   private boolean mIsFirstEventWithWindowingSystemTime = true;
   private long mWindowingSystemTimeOrigin = 0L;
   private long mSystemTimeOrigin = 0L;

   private X11TextInputSession mX11TextInputSession;
   private final boolean mHasShmExtension;
   /**
    * Display depth and root window id, read once in the constructor.
    */
   final int mDepth;
   final int mScreenRootWindowId;

   /**
    * One scheduler per effective refresh rate (0 is stored as 60). An array map with initial
    * capacity 2 finds keys by linear search.
    */
   private final Double2ObjectMap<SimplePaintEventScheduler> mRefreshRateToPaintEventSchedulerMap =
      new Double2ObjectArrayMap<>(2);


}
