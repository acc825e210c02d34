package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * PaintEvents are used to repaint areas of windows at a future system nanotime.
 */
public abstract class PaintEvent extends DisplayEvent {

   /**
    * The processing state of a paint event.
    */
   public enum ProcssingState {
      /** event is in the queue, waiting to be processed. */
      IN_QUEUE,
      /** event is actively being processed. */
      PROCESSING,
      /** processing is complete. */
      FINISHED_PROCESSING;
   }


   /**
    * Protected constructor for subclasses.
    * 
    * @param display the display
    * @param systemNanoTimeWhenExpectedToBeSeen the system nanotime (from System#nanoTime) at which
    *           the painted contents should be visible if there were no processing delays.
    */
   protected PaintEvent(Display display, long systemNanoTimeWhenExpectedToBeSeen) {
      // Display is stored without a null check. beginProcessing and endProcessing dereference it.
      mDisplay = display;
      mSystemNanoTimeWhenExpectedToBeSeen = systemNanoTimeWhenExpectedToBeSeen;
   }


   @Override
   public Display getDisplay() {
      return mDisplay;
   }


   @Override
   public String toString() {
      return "PaintEvent";
   }


   /**
    * Runs in a fixed order: base bookkeeping, then the display hook, then the state move from
    * IN_QUEUE to PROCESSING. Calling it twice fails the assertion, because the state is no longer
    * IN_QUEUE.
    */
   @Override
   public void beginProcessing() {
      super.beginProcessing();
      mDisplay.beginProcessingPaintEvent(this);
      // All reads and writes of the processing state hold this object's monitor, so
      // getProcssingState from another thread sees each transition.
      synchronized (this) {
         assert WindowingSystemCoreProject.nick(mProcssingState == ProcssingState.IN_QUEUE);
         mProcssingState = ProcssingState.PROCESSING;
      }
   }


   /**
    * Does not change the processing state. Only finishedProcessing moves it to
    * FINISHED_PROCESSING.
    */
   @Override
   public void endProcessing() {
      super.endProcessing();
      mDisplay.endProcessingPaintEvent(this);
   }


   /**
    * Marks the processing of this paint event as finished.
    */
   public void finishedProcessing() {
      // Must follow beginProcessing. The state goes IN_QUEUE, then PROCESSING, then
      // FINISHED_PROCESSING, and each step is asserted.
      synchronized (this) {
         assert WindowingSystemCoreProject.nick(mProcssingState == ProcssingState.PROCESSING);
         mProcssingState = ProcssingState.FINISHED_PROCESSING;
      }
   }


   /**
    * Gets the processing state of this paint event.
    * 
    * @return the ProcessingState of this paint event
    */
   public ProcssingState getProcssingState() {
      synchronized (this) {
         return mProcssingState;
      }
   }

   /**
    * Indicates if this PaintEvent should be used to repaint the given window.
    * 
    * @param windowHandle the handle to check
    * @return whether this PaintEvent should be used to paint this topLevelWindow.
    */
   public abstract boolean shouldPaintWindow(TopLevelWindowHandle windowHandle);


   /**
    * Adds a set of disjoint damaged areas that must be repainted in the given window.
    * <p>
    * <strong>Processing Notes:</strong><br>
    * This method should only be called on the event dispatch thread.</p>
    * 
    * @param windowHandle the handle to the dirty window
    * @param damagedAreas a collections of disjoint damaged areas that must be repainted in the
    *           given window
    * @see #shouldPaintWindow(TopLevelWindowHandle)
    */
   public void addWindowDamagedAreas(TopLevelWindowHandle windowHandle, List<LongRectangle> damagedAreas) {
      // Callable only on the event dispatch thread, with a non-empty list. Each window may be
      // added at most once per event, and only one that shouldPaintWindow accepts.
      assert WindowingSystemCoreProject.nick(mDisplay.isEventDispatchThread());
      assert WindowingSystemCoreProject.nick(windowHandle != null);
      assert WindowingSystemCoreProject.nick(damagedAreas != null);
      assert WindowingSystemCoreProject.nick(damagedAreas.isEmpty() == false);
      assert WindowingSystemCoreProject.nick(shouldPaintWindow(windowHandle));
      assert WindowingSystemCoreProject.nick(mWindowsToPaint != null ? (mWindowsToPaint.stream().anyMatch(w -> w.getWindowHandle() == windowHandle) == false) : true);
      // Allocated on the first add, so the list stays null for an event that never gets damaged
      // areas. The list is not synchronized; the thread assertion above is what confines it.
      if (mWindowsToPaint == null) mWindowsToPaint = new ArrayList<>(3);
      mWindowsToPaint.add(new WindowDamagedAreas(windowHandle, damagedAreas));
   }


   /**
    * Indicates if there are any window damaged areas associated with this paint event.
    * 
    * @return whether any windows are damaged
    * @see #addWindowDamagedAreas(TopLevelWindowHandle, List)
    */
   public boolean hasWindowDamagedAreas() {
      // False both before the first add and when the list is null.
      return mWindowsToPaint != null && mWindowsToPaint.isEmpty() == false;
   }


   /**
    * This list contains {@link WindowDamagedAreas} objects, indicating the windows that should be
    * painted to, and the disjoint damaged areas that need to be redrawn in that window as a part of
    * processing this event. If this returns null, no window contents need to change in this
    * display.
    * 
    * @return null, or a list of window and damaged areas where each top level window has damaged
    *         areas that need to have their contents re-rendered as a part of this paint event
    *         being processed.
    */
   public List<WindowDamagedAreas> getWindowDamagedAreas() {
      // May return null. The internal list is returned, not a copy.
      return mWindowsToPaint;
   }



   /**
    * Indicates if this paint event is the initial paint for the given window.
    * 
    * @return whether this paint is the initial window paint
    */

   public boolean isInitialWindowPaint() {
      // Always false here; a subclass must override it to mark a first paint.
      return false;
   }


   /**
    * Gets the system nanotime at which the painted contents should be visible to the user if there
    * were no processing delays.
    * 
    * @return the system nanotime at which the painted contents should be visible to the user if
    *         there were no processing delays.
    */
   public long getSystemNanoTimeWhenExpectedToBeSeen() {
      return mSystemNanoTimeWhenExpectedToBeSeen;
   }

   private final long mSystemNanoTimeWhenExpectedToBeSeen;
   private ProcssingState mProcssingState = ProcssingState.IN_QUEUE;
   private final Display mDisplay;
   private List<WindowDamagedAreas> mWindowsToPaint;
}
