/*
 * Abstract base for one connection to a windowing system. Subclasses supply windows, the event
 * queue, the graphics system and native hooks, while this class keeps the screen list, the
 * text-input session, the paint event being processed and the graphics backend choice. Screens are
 * replaced in batches: beginScreenEditing opens a staging list, addScreen fills it, and
 * endScreenEditing swaps it in, wakes threads blocked in getScreens and may post a
 * ScreenConfigurationsChangedEvent. The mScreens list doubles as the lock and wait monitor for
 * that editing state. Work reaches the event dispatch thread through postEvent, either without
 * waiting (asyncExec) or blocking until done (exec), and the graphics backend is chosen lazily
 * once and cached.
 */
package com.drarovan.windowing_system;

import static com.drarovan.projects.WindowingSystemCoreProject.LOG;
import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.base.async.AsyncExecable;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.Point;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.windowing_system.clipboard.Clipboard;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DefaultRunnableEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.RunnableEvent;
import com.drarovan.windowing_system.event.ScreenConfigurationsChangedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

/**
 * Implements AsyncExecable by routing both blocking and non-blocking work through this display's
 * event queue.
 */
public abstract class Display implements AsyncExecable
{
   protected Display(final DisplayableApplication application)
   {
      assert nick(application != null);
      // Within this class the application is read only to ask it for a graphics backend override.
      mApplication = application;
   }

   public abstract WindowingSystem getWindowingSystem();

   public abstract RenderCommandGraphicsSystem getGraphicsSystem();

   public abstract String getLocation();

   public abstract boolean isLocal();

   @Override
   public boolean isEventDispatchThread()
   {
      return getEventQueue().isEventDispatchThread();
   }

   public abstract boolean isNativeEventThread();

   public String getURL()
   {
      // The address is the windowing system's protocol, a colon, then this display's location.
      return getWindowingSystem().getProtocol() + ":" + getLocation();
   }

   /**
    * Does nothing by default; only overriding subclasses act on the setting.
    */
   public void setUsePenAsMouse(final boolean value)
   {
   }

   public final PaintEvent getPaintEventBeingProcessed()
   {
      // Only the event dispatch thread may read this; it is null when no paint is in progress.
      assert nick(isEventDispatchThread());
      return mPaintEventBeingProcessed;
   }

   public void beginProcessingPaintEvent(final PaintEvent paintEvent)
   {
      assert nick(isEventDispatchThread());
      // Paint events do not nest: a new one may begin only after the previous one has ended.
      assert nick(mPaintEventBeingProcessed == null);
      mPaintEventBeingProcessed = paintEvent;
   }

   public void endProcessingPaintEvent(final PaintEvent paintEvent)
   {
      assert nick(isEventDispatchThread());
      // End must receive the same event that began, and that event must belong to this display.
      assert nick(mPaintEventBeingProcessed == paintEvent);
      assert nick(paintEvent.getDisplay() == this);
      mPaintEventBeingProcessed = null;
   }

   public abstract void close();

   public Screen getScreenWithNativeId(final int id)
   {
      // Linear search by native id; returns null when no screen has it.
      for (final Screen screen : getScreens()) {
         if (screen.getNativeScreenId() == id) {
            return screen;
         }
      }
      return null;
   }

   /**
    * Screen edges are inclusive, so a point on an edge shared by two screens belongs to the first
    * matching screen.
    */
   public Screen getScreenContainingPosition(final float x, final float y)
   {
      for (final Screen screen : getScreens()) {
         // Right and bottom edges are included: for a screen at x 0 with width 1920, x 1920 still
         // matches it.
         if(x >= screen.getX() && x <= (screen.getX() + screen.getWidthInPixels()) && y >= screen.getY() && y <= (screen.getY() + screen.getHeightInPixels())) return screen;
      }
      return null;
   }

   public Screen getScreenContainingNativePosition(final float x, final float y)
   {
      for (final Screen screen : getScreens())
      {
         // Uses native bounds, which some addScreen overloads set separately from pixel bounds, so
         // for the same numbers this can pick a different screen than getScreenContainingPosition.
         if (screen.getNativeBounds().containsPoint(x, y))
         {
            return screen;
         }
      }

      return null;
   }

   public Screen getScreenClosestToPosition(final double px, final double py)
   {
      double closestDistance = Double.MAX_VALUE;
      Screen closestScreen = null;
      for (final Screen screen : getScreens())
      {
         // dx and dy stay zero on an axis where the point lies within the screen's span, so a
         // point inside a screen gets distance 0. Example: screen 0..1920 by 0..1080 and point
         // (2000, 1200) give dx 80, dy 120, distance about 144.2.
         double dx = 0;
         double dy = 0;
         if (px < screen.getX())
         {
            dx = -px + screen.getX();
         }
         else if (px > screen.getX() + screen.getWidthInPixels())
         {
            dx = px - (screen.getX() + screen.getWidthInPixels());
         }
         if (py < screen.getY())
         {
            dy = -py + screen.getY();
         }
         else if (py > screen.getY() + screen.getHeightInPixels())
         {
            dy = py - (screen.getY() + screen.getHeightInPixels());
         }
         final double distance = Math.sqrt(dx * dx + dy * dy);
         // Strict comparison keeps the earlier screen on ties, so list order (primary first)
         // breaks them.
         if (distance < closestDistance)
         {
            closestDistance = distance;
            closestScreen = screen;
         }
      }
      assert nick(closestScreen != null); // Are you sure you disconnected all the displays somehow?
      return closestScreen;
   }

   public Screen getScreenWithLargestOverlappingArea(final int x, final int y, final int width, final int height)
   {
      Screen screenWithLargestAreaThusFar = null;
      long largestIntersectingAreaThusFar = 0L;

      final List<? extends Screen> screens = getScreens();
      // A single screen is returned even when the area does not overlap it at all, so a null
      // result only happens with two or more screens.
      if (screens.size() == 1)
      {
         return screens.get(0);
      }

      for (final Screen screen : getScreens())
      {
         final IntRectangle intersectionArea = screen.getPixelBounds();
         // intersectionArea is narrowed to the overlap between this screen and the requested area.
         intersectionArea.setToIntersection(x, y, width, height);
         if (!intersectionArea.isEmpty())
         {
            // The product is taken as long so a large width times height cannot overflow int.
            final long area = (long) intersectionArea.getWidth() * intersectionArea.getHeight();
            // Strict greater-than: on equal overlap the earlier screen wins, and zero overlap
            // never selects a screen.
            if (area > largestIntersectingAreaThusFar)
            {
               screenWithLargestAreaThusFar = screen;
               largestIntersectingAreaThusFar = area;
            }
         }
      }
      return screenWithLargestAreaThusFar;
   }

   public Screen getScreenThatContainsArea(final int x, final int y, final int width, final int height)
   {
      for (final Screen screen : getScreens())
      {
         final IntRectangle screenBounds = screen.getPixelBounds();
         // Only the top-left corner and the point width and height past it are tested, so the area
         // counts as inside only if both corners fall in one screen's pixel bounds.
         if (screenBounds.containsPoint(x, y) && screenBounds.containsPoint(x + width, y + height))
         {
            return screen;
         }
      }
      return null;
   }

   public Screen getMostAppropriateScreenForArea(final int x, final int y, final int width, final int height)
   {
      Screen screen = getScreenWithLargestOverlappingArea(x, y, width, height);
      // No overlap with any screen: fall back to the screen nearest the area's top-left corner.
      if (screen == null)
      {
         screen = getScreenClosestToPosition(x, y);
      }
      return screen;
   }

   public abstract boolean updatesSizeForWindowsWhenTheyMoveToDifferentScreens();

   public abstract boolean updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens();

   public abstract void beginEventProcessing();

   public abstract void endEventProcessing();

   public abstract void flush();

   public abstract EventQueue getEventQueue();

   public int getWidthInPixels()
   {
      int width = 0;
      for (final Screen screen : getScreens())
      {
         // Takes the largest right edge rather than summing widths, so the result is measured from
         // x 0. Example: screens at x 0 width 1920 and x 1920 width 1280 give 3200; a screen at x
         // -1920 with width 1920 adds nothing.
         width = Math.max(screen.getX() + screen.getWidthInPixels(), width);
      }
      return width;
   }

   public int getHeightInPixels()
   {
      int height = 0;
      for (final Screen screen : getScreens())
      {
         // Same as the width: the largest bottom edge, measured from y 0.
         height = Math.max(screen.getY() + screen.getHeightInPixels(), height);
      }
      return height;
   }

   public TopLevelWindowHandle createInvisibleWindow()
   {
      // Default implementation that subclasses may override.
      return new InvisibleWindowHandle(this);
   }

   /**
    * Create a titled window handle.
    *
    * @param parent Parent window, or null if none.
    * @param x X coordinate in pixels
    * @param y Y coordinate in pixels
    * @param width Width in pixels
    * @param height Height in pixels
    * @param hideTaskbarIcon If true then the window should be created so that it doesn't show up on the taskbar/docked icons.
    */
   public abstract TitledWindowHandle createTitledWindow(final TitledWindowHandle parent, int x, int y, int width,
      int height, boolean hideTaskbarIcon);

   public abstract PopupWindowHandle createPopupWindow(int x, int y, int width, int height);

   public abstract boolean isMouseCursorDisconnectedFromMouseMoves();

   public abstract void setIsMouseCursorDisconnectedFromMouseMoves(boolean disconnected);

   public abstract void registerMouseCursorStyle(CustomMouseCursorStyle style, VFSFile file);

   public abstract void setDragAndDropCursors(MouseCursorStyle copyCursor, MouseCursorStyle moveCursor,
      MouseCursorStyle linkCursor, MouseCursorStyle notAllowedCursor);

   /**
    * Empty by default; only overriding subclasses make use of these cursors.
    */
   public void setCustomWindowManagementCursors(MouseCursorStyle moveWindowCursor, MouseCursorStyle resizeTopLeft, MouseCursorStyle resizeTop,
                                                MouseCursorStyle resizeTopRight, MouseCursorStyle resizeRight, MouseCursorStyle resizeBottomRight,
                                                MouseCursorStyle resizeBottom, MouseCursorStyle resizeBottomLeft, MouseCursorStyle resizeLeft)
   {
   }

   public abstract double getDoubleClickTimeInMS();

   public abstract OSType getOSType();

   public abstract FileDialog createFileDialog();

   public Clipboard getClipboard()
   {
      // The same clipboard object is returned for the life of the display.
      return mCutCopyPasteClipboard;
   }

   public TextInputSession getTextInputSession()
   {
      assert nick(isEventDispatchThread());
      // Event dispatch thread only; null when no session is active.
      return mTextInputSession;
   }

   public final TextInputSession startTextInputSession(TextInputTarget textInputTarget)
   {
      assert nick(isEventDispatchThread());
      assert nick(mTextInputSession == null);
      assert nick(textInputTarget != null);
      // Callers are expected to end the previous session first; if assertions are off and one is
      // still open, it is ended here before the new one is created.
      if(mTextInputSession != null)
      {
         endTextInputSession(mTextInputSession);
         assert nick(mTextInputSession == null);
      }
      // The subclass creates the session and must bind it to the given target, as the next
      // assertion checks.
      mTextInputSession = createTextInputSession(textInputTarget);
      assert nick(mTextInputSession != null && mTextInputSession.getTextInputTarget() == textInputTarget);
      // The subclass hook runs only after mTextInputSession is set, so the hook sees the new
      // session as current.
      textInputSessionStarted(mTextInputSession);
      return mTextInputSession;
   }

   public final void endTextInputSession(TextInputSession textInputSession)
   {
      assert nick(isEventDispatchThread());
      assert nick(textInputSession != null);
      assert nick(mTextInputSession == textInputSession);
      // A stale or different session is ignored, so ending an already-ended session does nothing
      // when assertions are off.
      if(mTextInputSession != null && mTextInputSession == textInputSession)
      {
         final TextInputTarget textInputTarget = textInputSession.getTextInputTarget();
         // The target is told first, then the field is cleared before the subclass hook runs, so
         // the hook sees no active session.
         textInputTarget.textInputSessionFinished();
         mTextInputSession = null;
         textInputSessionFinished(textInputSession);
      }
   }

   protected abstract void textInputSessionStarted(TextInputSession textInputSession);

   protected abstract void textInputSessionFinished(TextInputSession textInputSession);

   protected abstract TextInputSession createTextInputSession(TextInputTarget textInputTarget);

   protected abstract void copyClipboardContentsToNativeClipboard(ClipboardContents clipboardContents);

   public abstract boolean isPerformingDragAndDrop();

   public abstract void dragAndDropClipboardContentsUpdated();

   public void exec(final Runnable runnable)
   {
      assert nick(runnable != null);
      // On the event dispatch thread this would hang: the posted event could not run while that
      // thread waits on the latch.
      assert nick(!isEventDispatchThread());
      // The latch lets the calling thread block until the posted runnable has finished on the
      // event dispatch thread.
      final CountDownLatch completedLatch = new CountDownLatch(1);
      postEvent(new RunnableEvent()
      {
         @Override
         public void run()
         {
            try
            {
               runnable.run();
            }
            finally
            {
               // Counting down in finally releases the caller even if the runnable throws.
               completedLatch.countDown();
            }
         }
      });
      try
      {
         completedLatch.await();
      }
      catch (final InterruptedException e)
      {
         // On interrupt the error is logged and the method returns, possibly before the runnable
         // has run.
         LOG.error("Could not wait for event thread to complete", e);
      }
   }

   public <T> T getValueFromEventDispatchThread(final Supplier<T> supplier)
   {
      assert nick(!isEventDispatchThread());
      // A one-element array carries the result out of the lambda, which may only capture
      // effectively final locals; the latch in exec orders the write before the read below.
      final Object[] resultBox = new Object[1];
      exec(() -> resultBox[0] = supplier.get());
      // resultBox[0] is still null if exec returned early after an interrupt.
      return (T) resultBox[0];
   }

   public List<? extends Screen> getScreens()
   {
      synchronized (mScreens)
      {
         // Callers block while a batch edit is in progress, or before the first screens arrive,
         // except on the native event thread, which is asserted never to wait here; wait releases
         // the lock, and endScreenEditing's notifyAll wakes them.
         if (mIsEditingScreens || (mScreens.isEmpty() && !isNativeEventThread()))
         {
            assert nick(!isNativeEventThread());
            try
            {
               mScreens.wait();
            }
            catch (final InterruptedException e)
            {
            }
         }
         assert nick(!mScreens.isEmpty());
         // A copy is returned so callers can iterate without holding the lock while edits replace
         // the contents of mScreens.
         return new ArrayList<>(mScreens);
      }
   }

   protected void beginScreenEditing()
   {
      synchronized (mScreens)
      {
         // Edits do not nest; mScreensBeingDefined collects the new batch while mScreens stays
         // readable.
         assert nick(mIsEditingScreens == false);
         mIsEditingScreens = true;
         assert nick(mScreensBeingDefined == null);
         mScreensBeingDefined = new ArrayList<>(4);
      }
   }

   protected final void addScreen(final Screen screen)
   {
      // The scheduler is attached before taking the lock, and the default factory returns null;
      // screens re-added from an existing list are given a new scheduler too.
      screen.setPaintEventScheduler(createPaintEventSchedulerForScreen(screen));
      synchronized (mScreens)
      {
         assert nick(mIsEditingScreens == true);
         // Primary screens are inserted at the front, so a primary screen ends up first (the last
         // one added if there are several).
         if (screen.isPrimary())
         {
            mScreensBeingDefined.add(0, screen);
         }
         else
         {
            mScreensBeingDefined.add(screen);
         }
      }
   }

   protected PaintEventScheduler createPaintEventSchedulerForScreen(final Screen screen)
   {
      return null;
   }

   protected final void addScreen(final boolean isPrimary, final int xInPixels, final int yInPixels,
      final int widthInPixels, final int heightInPixels, final double effectivePixelsPerInch,
      final double physicalPixelsPerInch, final double suggestedScaleFactor, final double refreshRateInHz)
   {
      // Native bounds copy the pixel bounds, the native id is -1, and the suggested scale factor
      // fills both scale slots.
      addScreen(new Screen(this, -1, isPrimary, xInPixels, yInPixels, widthInPixels, heightInPixels, xInPixels, yInPixels,
         widthInPixels, heightInPixels, effectivePixelsPerInch, physicalPixelsPerInch, suggestedScaleFactor,
         suggestedScaleFactor, refreshRateInHz));
   }

   protected final void addScreen(final boolean isPrimary, final int xInPixels, final int yInPixels,
      final int widthInPixels, final int heightInPixels, final double refreshRateInHz)
   {
      assert nick(refreshRateInHz == 0 || (refreshRateInHz >= Screen.MIN_KNOW_REFRESH_RATE
         && refreshRateInHz <= Screen.MAX_KNOW_REFRESH_RATE));
      // Example: a 3840 by 2160 screen gets scale factor 2, 192 for both density arguments and
      // 2.48 in the last scale slot; a 1920 by 1080 screen gets 1, 96 and 1.24.
      final double applicationScaleFactor = widthInPixels >= 3840 && heightInPixels >= 2160 ? 2 : 1;
      final double physicalPixelsPerMillimeter = 96 * applicationScaleFactor;
      addScreen(new Screen(this, -1, isPrimary, xInPixels, yInPixels, widthInPixels, heightInPixels, xInPixels, yInPixels,
         widthInPixels, heightInPixels, physicalPixelsPerMillimeter, physicalPixelsPerMillimeter, applicationScaleFactor,
         applicationScaleFactor * 1.24, refreshRateInHz));
   }

   protected final void addScreen(final int id, final boolean isPrimary, final int xInPixels, final int yInPixels,
      final int widthInPixels, final int heightInPixels,
      final int nativeXInPixels, final int nativeYInPixels,
      final int nativeWidthInPixels, final int nativeHeightInPixels,
      final double effectivePixelsPerInch,
      final double physicalPixelsPerInch, final double applicationScaleFactor)
   {
      // Touch scale follows physical density: 216 pixels per inch gives 2.0, and 108 gives 1.0.
      // The refresh rate is passed as 0.
      final double touchScaleFactor = physicalPixelsPerInch / 108.0;
      addScreen(
         new Screen(this, id, isPrimary, xInPixels, yInPixels, widthInPixels, heightInPixels, nativeXInPixels, nativeYInPixels,
            nativeWidthInPixels, nativeHeightInPixels,
            effectivePixelsPerInch,
            physicalPixelsPerInch, applicationScaleFactor, touchScaleFactor, 0.0));
   }

   protected void endScreenEditing()
   {
      // previousScreens is captured inside the lock, but the event is posted only after the lock
      // is released.
      List<Screen> previousScreens = null;
      boolean shouldPostChangeEvent = false;
      synchronized (mScreens)
      {
         assert nick(mIsEditingScreens == true);
         assert nick(!mScreensBeingDefined.isEmpty());
         // With nothing staged the current screens are kept; waiters are still woken below.
         if (!mScreensBeingDefined.isEmpty())
         {
            if (areScreensBeingDefinedDifferentToExistingScreens())
            {
               // Changes were found. Mutate the global screen list.
               shouldPostChangeEvent = !mScreens.isEmpty() && mUnprocessedScreenConfigurationsChangedEvents == 0;
               if (shouldPostChangeEvent)
               {
                  previousScreens = new ArrayList<>(mScreens);
                  // finishedProcessingScreenConfigurationsChangedEvent decrements this, which
                  // allows the next change event to be posted.
                  mUnprocessedScreenConfigurationsChangedEvents++;
               }
               mScreens.clear();
               mScreens.addAll(mScreensBeingDefined);
               for (final Screen screen : mScreens)
               {
                  // Each screen gets the whole new list, after all screens are in place, so
                  // millimetre positions are computed against the final arrangement.
                  screen.updatePositionInMM(mScreens);
               }
            }
         }
         // Wakes threads blocked in getScreens; this runs on every exit from editing, whether or
         // not anything changed.
         mScreens.notifyAll();
         mIsEditingScreens = false;
         mScreensBeingDefined = null;
      }
      if (shouldPostChangeEvent)
      {
         postEvent(new ScreenConfigurationsChangedEvent(this, previousScreens));
      }
   }

   private boolean areScreensBeingDefinedDifferentToExistingScreens()
   {
      if (mScreensBeingDefined.size() != mScreens.size())
      {
         return true;
      }
      // Compared by index, so the same screens in a different order count as a change.
      for (int i = 0; i < mScreensBeingDefined.size(); i++)
      {
         final Screen screenBeingDefined = mScreensBeingDefined.get(i);
         final Screen screenAlreadyPresent = mScreens.get(i);
         if (!screenBeingDefined.hasSameConfigurationAs(screenAlreadyPresent))
         {
            return true;
         }
      }
      return false;
   }

   public void simulateDisconnectAllScreens()
   {
      // Begins and ends an edit without staging any screen.
      beginScreenEditing();
      endScreenEditing();
   }

   public void simulateAddScreen()
   {
      final List<? extends Screen> screens = getScreens();
      beginScreenEditing();
      int index = 0;
      // Every screen but the last is re-added as is; the last is replaced by two non-primary
      // screens. Example: width 1920 at x 0 becomes 640 wide at x 0 and 1280 wide at x 640, the
      // second with 1.25 times the scale factor and refresh rate 30.
      for (final Screen screen : screens) {
         if (index == screens.size() - 1)
         {
            // Split the screen into two

            final int oldX = screen.getX();
            final int oldY = screen.getY();
            final int oldWidth = screen.getWidthInPixels();
            final int oldHeight = screen.getHeightInPixels();
            final double physicalPixelsPerMillimeter = screen.getPhysicalPixelsPerInch();
            final double applicationScaleFactor = screen.getApplicationScaleFactor();

            final int newWidth = oldWidth / 3;
            addScreen(new Screen(this, -1, false, oldX, oldY, newWidth, oldHeight, oldX, oldY, newWidth, oldHeight,
                    physicalPixelsPerMillimeter,
                    physicalPixelsPerMillimeter, applicationScaleFactor, applicationScaleFactor, screen.getRefreshRate()));
            final int newX = oldX + oldWidth / 3;
            final int newWidth1 = oldWidth * 2 / 3;
            final double applicationScaleFactor1 = applicationScaleFactor * 1.25;
            addScreen(new Screen(this, -1, false, newX, oldY, newWidth1, oldHeight, newX, oldY, newWidth1, oldHeight,
                    physicalPixelsPerMillimeter, physicalPixelsPerMillimeter, applicationScaleFactor1, applicationScaleFactor1, 30));
                  } else
         {
            addScreen(screen);
         }
         ++index;
      }
      endScreenEditing();
   }

   public void simulateRemoveScreen()
   {
      final List<? extends Screen> screens = getScreens();
      if (screens.isEmpty()) return;

      beginScreenEditing();
      // Re-adds all but the last screen, so the last one is absent from the next list.
      for (int screenIndex = 0; screenIndex < screens.size() - 1; screenIndex++) {
         addScreen(screens.get(screenIndex));
      }
      endScreenEditing();
   }

   public void simulateChangeScreens(final List<? extends Screen> screens)
   {
      // The given screens replace the current ones, primaries moved to the front, and a change
      // event follows under endScreenEditing's rules.
      beginScreenEditing();
      for (final Screen screen : screens)
      {
         addScreen(screen);
      }
      endScreenEditing();
   }

   public void finishedProcessingScreenConfigurationsChangedEvent()
   {
      assert nick(isEventDispatchThread());
      synchronized (mScreens)
      {
         assert nick(mUnprocessedScreenConfigurationsChangedEvents > 0);
         // Once this reaches zero, endScreenEditing may post the next change event.
         mUnprocessedScreenConfigurationsChangedEvents--;
      }
   }

   public boolean hasUnprocessedScreenConfigurationsChangedEvents()
   {
      synchronized (mScreens)
      {
         // Read under the same lock that endScreenEditing uses to update the count.
         return mUnprocessedScreenConfigurationsChangedEvents > 0;
      }
   }

   public boolean isPointOnAScreen(final Point pointOnScreen)
   {
      return isPointOnAScreen(pointOnScreen.getDoubleX(), pointOnScreen.getDoubleY());
   }

   public boolean isPointOnAScreen(final double x, final double y)
   {
      // Reads mScreens directly without waiting, so during an edit it checks the previous screens,
      // and with no screens it returns false.
      synchronized (mScreens)
      {
         for (final Screen screen : mScreens)
         {
            if (screen.getPixelBounds().containsPoint(x, y))
            {
               return true;
            }
         }
      }
      return false;
   }

   public long getLargestScreenWidth()
   {
      long width = 0;
      synchronized (mScreens)
      {
         for (final Screen screen : mScreens)
         {
            // Largest single screen, not the combined extent that getWidthInPixels reports.
            width = Math.max(width, screen.getWidthInPixels());
         }
      }
      return width;
   }

   public long getLargestScreenHeight()
   {
      long height = 0;
      synchronized (mScreens)
      {
         for (final Screen screen : mScreens)
         {
            height = Math.max(height, screen.getHeightInPixels());
         }
      }
      return height;
   }

   @Override
   public void asyncExec(final Runnable runnable)
   {
      assert nick(runnable != null);
      // Posts without waiting, so unlike exec it may be called from the event dispatch thread.
      postEvent(new DefaultRunnableEvent(runnable));
   }

   public void postEvent(final Event event)
   {
      assert nick(event != null);
      getEventQueue().postEvent(event);
   }

   public boolean shouldEmulateTouchSupportWithMouse()
   {
      return mShouldEmulateTouchSupportWithMouse;
   }

   public void setShouldEmulateTouchSupportWithMouse(final boolean shouldEmulateTouchSupportWithMouse)
   {
      mShouldEmulateTouchSupportWithMouse = shouldEmulateTouchSupportWithMouse;
   }

   public boolean shouldEmulatePenSupportWithMouse()
   {
      return mShouldEmulatePenSupportWithMouse;
   }

   public void setShouldEmulatePenSupportWithMouse(final boolean shouldEmulatePenSupportWithMouse)
   {
      mShouldEmulatePenSupportWithMouse = shouldEmulatePenSupportWithMouse;
   }

   public DoublePoint convertNativeScreenCoordsToPixelScreenCoords(final double nativeX, final double nativeY)
   {
      // The base class treats native and pixel coordinates as identical.
      return new DoublePoint(nativeX, nativeY);
   }

   public abstract GraphicsBackendLoader[] getGraphicsBackendLoaders();

   public RenderCommandServer createRenderCommandExecutor()
   {
      // The loader is chosen once and cached, so every executor created by this display uses the
      // same backend.
      final GraphicsBackendLoader graphicsBackendLoader = getGraphicsBackendLoader();
      assert nick(graphicsBackendLoader != null);
      LOG.info("Initializing graphics backend using " + graphicsBackendLoader.getName());
      return graphicsBackendLoader.createRenderCommandServer();
   }

   public synchronized GraphicsBackendLoader getRecommendedGraphicsBackendLoader()
   {
      // Cached after the first call; if no loader is available it stays null and the search
      // repeats on the next call.
      if (mRecommendedGraphicsBackendLoader == null) {
         mRecommendedGraphicsBackendLoader = determineRecommendedGraphicsBackendLoader();
      }
      return mRecommendedGraphicsBackendLoader;
   }


   public synchronized GraphicsBackendLoader getGraphicsBackendLoader()
   {
      // Must run first, because determineGraphicsBackendLoaderToUse reads
      // mRecommendedGraphicsBackendLoader directly as its fallback.
      getRecommendedGraphicsBackendLoader();
      if (mGraphicsBackendLoader == null) {
         mGraphicsBackendLoader = determineGraphicsBackendLoaderToUse();
      }
      assert nick(mGraphicsBackendLoader != null);
      return mGraphicsBackendLoader;
   }

   private GraphicsBackendLoader determineRecommendedGraphicsBackendLoader()
   {
      final GraphicsBackendLoader[] backendLoaders = getGraphicsBackendLoaders();
      // The first available loader in getGraphicsBackendLoaders order wins; each unavailable one
      // before it is logged.
      for (final GraphicsBackendLoader backendLoader : backendLoaders) {
         if (backendLoader.isAvailable()) {
            return backendLoader;
         }
         LOG.warning("Graphics backend \"" + backendLoader.getName() + "\" is not available");
      }
      return null;
   }

   private GraphicsBackendLoader determineGraphicsBackendLoaderToUse()
   {
      final String backendNameToUse = getOverriddenGraphicsLoaderBackendNameToUse();
      final GraphicsBackendLoader[] backendLoaders = getGraphicsBackendLoaders();
      assert nick(backendLoaders != null);
      assert nick(backendLoaders.length > 0);

      // No override given: use the recommended loader.
      if (backendNameToUse == null || backendNameToUse.isBlank())
      {
         return mRecommendedGraphicsBackendLoader;
      }

      // Exact, case-sensitive name match; the first loader with that name is used.
      final GraphicsBackendLoader backendLoader = Arrays.asList(backendLoaders).stream().filter(backend -> backend.getName().equals(backendNameToUse)).findFirst().orElse(null);
      if (backendLoader == null)
      {
         LOG.error("Overridden backend loader with name \"" + backendNameToUse + "\" not found");
         // An unknown override name falls back to the recommended loader instead of failing.
         return mRecommendedGraphicsBackendLoader;
      }

      if (!backendLoader.isAvailable())
      {
         LOG.error("Overridden backend loader with name \"" + backendNameToUse + "\" is not available");
         // An override that names an unavailable loader also falls back to the recommended one.
         return mRecommendedGraphicsBackendLoader;
      }

      return backendLoader;
   }

   private String getOverriddenGraphicsLoaderBackendNameToUse()
   {
      // The system property takes precedence over the application's choice.
      final String backendName = System.getProperty("com.drarovan.graphics.backend");
      if (backendName != null && !backendName.isBlank())
      {
         LOG.info("Using graphics backend name \"" + backendName + "\" specified via com.drarovan.graphics.backend system property");
         return backendName;
      }

      final String backendNameFromApp = mApplication.getOverriddenGraphicsBackendName();
      if( backendNameFromApp != null && !backendNameFromApp.isBlank())
      {
         LOG.info("Using graphics backend name \"" + backendNameFromApp + "\" specified by the application");
      }
      // The application's value is returned even when null or blank; the caller treats both as no
      // override.
      return backendNameFromApp;
   }

   private final CutCopyPasteClipboard mCutCopyPasteClipboard = new CutCopyPasteClipboard(this);

   private TextInputSession mTextInputSession;

   /**
    * mIsEditingScreens, mUnprocessedScreenConfigurationsChangedEvents and mScreensBeingDefined are
    * read and written only while holding the mScreens monitor.
    */
   private boolean mIsEditingScreens;

   private int mUnprocessedScreenConfigurationsChangedEvents;

   /**
    * Also the lock and wait monitor for screen editing; its contents are replaced in place, and
    * the field is never reassigned.
    */
   private final List<Screen> mScreens = new ArrayList<>(3);

   /**
    * Staging list, non-null only between beginScreenEditing and endScreenEditing.
    */
   private List<Screen> mScreensBeingDefined;

   protected final DisplayableApplication mApplication;

   private boolean mShouldEmulateTouchSupportWithMouse;

   private boolean mShouldEmulatePenSupportWithMouse;

   /**
    * Accessed only on the event dispatch thread, as the asserts in its accessors require.
    */
   private PaintEvent mPaintEventBeingProcessed;

   /**
    * Both loader fields are cached and guarded by this object's monitor through the synchronized
    * getters.
    */
   private GraphicsBackendLoader mGraphicsBackendLoader;

   private GraphicsBackendLoader mRecommendedGraphicsBackendLoader;
}
