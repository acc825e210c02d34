package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InputEventWithPosition;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.PointerEvent;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMaps;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.Async;

/**
 * An {@code ApplicationEventQueue} is a GUI queue for {@link Event}s that may
 * be posted from other threads and are processed by the event dispatch thread
 * of the GUI framework.
 * <p>
 * The ApplicationEventQueue also handles event compression (i.e. reduction), so
 * if there are multiple events that are equivalent and can be combined into one
 * event, they are combined into one before adding them to the queue. Consecutive
 * mouse move events are compressed/reduced into a single mouse move event in
 * the event queue (this can be avoided by calling
 * {@link #setShouldCompressMouseMoveEvents(boolean)} with {@code false}).
 * <p>
 * The {@link ApplicationEventQueue} also contains event filtering, that allows
 * clients to install their own filters, the mechanism to temporarily bypass
 * event filtering and the mechanism to currently "grab" mouse events (i.e. that
 * mouse events are passed to a particular filter first).
 */
public class ApplicationEventQueue implements EventQueue {

  //PRIVATE:

  private DisplayEventFilter filter;
  @Override
  public void postEvent(@Async.Schedule final Event event) {
    assert nick(event != null);


    // Filtering happens before locking the queue. A null result means a filter consumed the event,
    // and nothing is queued.
    final Event filterdEvent=filterEvent(event);

    if (filterdEvent==null){
      return;
    }

    boolean needsToAddEvent = true;

    final Object reductionKey = filterdEvent.getReductionKey();

    synchronized (mQueue) {
      //Reduce into an already queued event with the same reduction key, if possible

      if (reductionKey != null) {
        // An event with the same reduction key that is still queued absorbs the new one, and no
        // new entry is added.
        final Event alreadyQueuedEvent //
            = mReductionKeyToEventMap.get(reductionKey);

        if ((alreadyQueuedEvent != null) && //
            alreadyQueuedEvent.canBeReducedBy(filterdEvent)) {

          alreadyQueuedEvent.reduce(filterdEvent);

          assert nick(alreadyQueuedEvent.getReductionKey() != null);
          assert nick(
              Objects.equals(alreadyQueuedEvent.getReductionKey(), reductionKey));

          assert nick(reductionKey.hashCode() == alreadyQueuedEvent //
              .getReductionKey().hashCode());

          return;
        }
      }

      // Only mouse events take part in move compression. Any other mouse event ends the run of
      // moves, so moves are never merged across a click.
      if (mShouldCompressMouseMoveEvents && (filterdEvent instanceof MouseEvent)) {
        if (filterdEvent instanceof final MouseMovedEvent newMouseMovedEvent) {

          if (mLastMouseMoveEvent != null) {
            assert nick(mQueue.get(mLastMouseMoveEventIndex) == mLastMouseMoveEvent);

            //Combine the two mouse move events into one:
            newMouseMovedEvent.addDelta(mLastMouseMoveEvent.getDeltaX(),
                mLastMouseMoveEvent.getDeltaY());

            mQueue.set(mLastMouseMoveEventIndex, newMouseMovedEvent);

            needsToAddEvent = false;

            mLastMouseMoveEvent = newMouseMovedEvent;

          } else {
            mLastMouseMoveEvent = newMouseMovedEvent;

            mLastMouseMoveEventIndex = mQueue.size();
          }

        } else {
          mLastMouseMoveEvent = null;
        }
      }

      // Only newly added events are registered under their reduction key, so the map always points
      // at an event that is still queued.
      if (needsToAddEvent) {
        mQueue.add(filterdEvent);

        if (reductionKey != null) {
          mReductionKeyToEventMap.put(reductionKey, filterdEvent);
        }
      }

      assert nick(mLastMouseMoveEvent != null //
          ? (mQueue.get(mLastMouseMoveEventIndex) == mLastMouseMoveEvent) : true);

      // Wakes the dispatch thread if it is blocked in getNextEvent.
      mQueue.notifyAll();
    }
  }

  /**
   * Use this only if you have a very good reason to use this instead of
   * {@link #postEvent(Event)}.
   *
   * @see #postEvent(Event)
   */
  public void postAsNextEvent(@Async.Schedule final Event event) {
    synchronized (mQueue) {
      // The event goes in front of everything else without filtering or reduction. The tracked
      // mouse move shifts back by one slot.
      mQueue.add(0, event);

      if (mLastMouseMoveEvent != null) {
        mLastMouseMoveEventIndex++;
      }

      mQueue.notifyAll();
    }
  }

  /**
   * Retrieves the next event from this event queue. If there are no events in
   * this event queue, this method blocks until there is at least one event in the
   * event queue available.
   *
   * @return the next event in the event queue
   *
   * @throws InterruptedException if the thread is interrupted while waiting for
   * an event.
   */
  public Event getNextEvent() throws InterruptedException {
    assert nick(isEventDispatchThread());

    final Event event;

    synchronized (mQueue) {
      // Waiting in a loop covers spurious wakeups: the queue is rechecked after every wait.
      for (;;) {
        if (!mQueue.isEmpty()) {
          break;
        }

        mQueue.wait();
      }

      // Removing the head shifts every index down by one, so the tracked mouse move index is
      // decremented to match.
      event = mQueue.remove(0);

      assert nick(event != null);

      final Object reductionKey = event.getReductionKey();

      if (reductionKey != null) {
        assert nick(mReductionKeyToEventMap.get(reductionKey) == event);

        mReductionKeyToEventMap.remove(reductionKey);
      }

      // If the tracked mouse move itself is dequeued, later moves start a new run instead of
      // merging into it.
      if (event == mLastMouseMoveEvent) {
        mLastMouseMoveEvent = null;

      } else if (mLastMouseMoveEvent != null) {
        assert nick(mLastMouseMoveEventIndex > 0);

        mLastMouseMoveEventIndex--;
      }

      assert nick(mLastMouseMoveEvent != null //
          ? (mQueue.get(mLastMouseMoveEventIndex) == mLastMouseMoveEvent) : true);
    }

    return event;
  }

  /**
   * Empties the entire event queue
   *
   * @param outEvents a list into which all events that were in the queue
   * previously (if any) are added.
   */
  public void empty(final List<Event> outEvents) {
    synchronized (mQueue) {
      // The reduction map and move tracking are reset together with the queue, so no stale
      // references remain.
      outEvents.addAll(mQueue);

      mQueue.clear();

      mReductionKeyToEventMap.clear();

      mLastMouseMoveEvent = null;
    }
  }

  @Override
  public boolean isEventDispatchThread() {
    // The dispatch thread is the thread that constructed this queue.
    return Thread.currentThread() == mEventDispatchThread;
  }

  /**
   * Call this method with "true" if consecutive mouse move events should be
   * combined into a single mouse move event.
   *
   * @see #shouldCompressMouseMoveEvents()
   */
  public void setShouldCompressMouseMoveEvents(
      final boolean shouldCompressMouseMoveEvents) {
    mShouldCompressMouseMoveEvents = shouldCompressMouseMoveEvents;
  }

  /**
   * Returns whether or not this event queue combines consecutive mouse move
   * events into a single mouse move event.
   *
   * @see #setShouldCompressMouseMoveEvents(boolean)
   */
  public boolean shouldCompressMouseMoveEvents() {
    return mShouldCompressMouseMoveEvents;
  }

  /**
   * Adds a new {@link IncomingEventFilter} to the event queue
   */
  public void addIncomingEventFilter(
      final IncomingEventFilter incomingEventFilter) {

    assert nick(incomingEventFilter != null);
    assert nick(isEventDispatchThread());

    // Filters may be added only on the dispatch thread, and each filter at most once.
    synchronized (mIncomingEventFilters) {
      assert nick(!mIncomingEventFilters.contains(incomingEventFilter));
      mIncomingEventFilters.add(incomingEventFilter);
    }

    incomingEventFilter.installed(this);
  }

  /**
   * Removes a given {@link IncomingEventFilter}
   */
  public void removeIncomingEventFilter(
      final IncomingEventFilter incomingEventFilter) {

    assert nick(incomingEventFilter != null);
    assert nick(isEventDispatchThread());

    synchronized (mIncomingEventFilters) {
      assert nick(mIncomingEventFilters.contains(incomingEventFilter));
      // A removed filter also loses its mouse grab and all its pointer grabs, so it receives no
      // further events.
      mIncomingEventFilters.remove(incomingEventFilter);

      //Unregister any mouse-grabs of the filter:

      if (incomingEventFilter == mFilterThatGrabbedMouse) {
        mFilterThatGrabbedMouse = null;
      }

      //Unregister any pointer-grabs of the filter:

      final ObjectIterator<Int2ObjectMap.Entry<IncomingEventFilter>> iterator //
          = Int2ObjectMaps.fastIterator(mFiltersThatGrabbedPointer);

      while (iterator.hasNext()) {
        final Int2ObjectMap.Entry<IncomingEventFilter> entry = iterator.next();

        final IncomingEventFilter filterThatGrabbedPointer = entry.getValue();

        if (filterThatGrabbedPointer == incomingEventFilter) {
          iterator.remove();
        }
      }
    }

    incomingEventFilter.uninstalled(this);
  }

  /**
   * Returns a filtered version of the specified incoming event.
   *
   * @param incomingEvent the event to filter
   *
   * @return the "potentially modified" event or {@code null} if the event was
   * consumed by a filter, in which case it must not be added to the queue.
   */
  protected Event filterEvent(final Event incomingEvent) {

    assert nick(incomingEvent != null);

    //Filter
    Event postFilterEvent = incomingEvent;

    // A mouse grab is applied first, then any pointer grab for the event's pointer id; either can
    // consume the event.
    final IncomingEventFilter filterThatGrabbedMouse = mFilterThatGrabbedMouse;

    if ((filterThatGrabbedMouse != null)
        && (incomingEvent instanceof MouseEvent)) {

      postFilterEvent = //
          filterThatGrabbedMouse.getFilteredEvent((MouseEvent) incomingEvent);

      if (postFilterEvent == null) {
        return null;
      }
    }

    if (!mFiltersThatGrabbedPointer.isEmpty()
        && (incomingEvent instanceof PointerEvent)) {

      final PointerEvent pointerEvent = (PointerEvent) incomingEvent;

      final int pointerID = pointerEvent.getPointerID();

      final IncomingEventFilter filterThatGrabbedPointer //
          = mFiltersThatGrabbedPointer.get(pointerID);

      if (filterThatGrabbedPointer != null) {
        postFilterEvent = //
            filterThatGrabbedPointer.getFilteredEvent(pointerEvent);

        if (postFilterEvent == null) {
          return null;
        }
      }
    }

    //Check whether the event should ignore filtering

    boolean shouldIgnoreEventFiltering = false;

    // Positioned input events inside a registered area of their window skip the installed filters
    // and are returned as the grabs left them.
    if (incomingEvent instanceof InputEventWithPosition) {
      final InputEventWithPosition inputEventWithPosition //
          = (InputEventWithPosition) incomingEvent;

      final TopLevelWindowHandle windowHandle = //
          inputEventWithPosition.getWindowHandle();

      synchronized (mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap) {
        for (final Map.Entry<TopLevelWidget, List<LongRectangle>> entry //
            : mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap.entrySet()) {

          final TopLevelWidget topLevelWidget = entry.getKey();

          if (topLevelWidget.getWindowHandle() == windowHandle) {
            final double xInWindow = inputEventWithPosition.getX();
            final double yInWindow = inputEventWithPosition.getY();

            final List<LongRectangle> solidAreas = entry.getValue();

            for (final LongRectangle solidArea : solidAreas) {
              if (solidArea.containsPoint(xInWindow, yInWindow)) {
                shouldIgnoreEventFiltering = true;
                break;
              }
            }

            //Only the first top level widget of the window is checked
            break;
          }
        }
      }
    }

    if (shouldIgnoreEventFiltering) {
      return postFilterEvent;
    }

    if (incomingEvent instanceof DisplayEvent) {
      synchronized (mIncomingEventFilters) {
        // Filters run from the most recently added to the oldest. Each one gets the event as the
        // grabs and the filters before it left it, and the loop stops at the first filter that
        // consumes it.
        for (int i = mIncomingEventFilters.size() - 1; i >= 0; i--) {
        filter = mIncomingEventFilters.get(i);
          postFilterEvent = filter.getFilteredEvent((DisplayEvent) postFilterEvent);
          if (postFilterEvent == null) {
            break;
          }
        }
      }
    }

    return postFilterEvent;
  }

  /**
   * Sets the solid areas within the window of the given top level widget in
   * which input events bypass the incoming event filters. An empty list removes
   * the areas of the top level widget.
   */
  protected void setAreasThatShouldIgnoreEventFiltering(
      final TopLevelWidget topLevelWidget, final List<LongRectangle> solidAreas) {

    assert nick(topLevelWidget != null);
    assert nick(solidAreas != null);
    assert nick(isEventDispatchThread());

    synchronized (mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap) {
      // The list is stored as given, not copied.
      if (solidAreas.isEmpty()) {
        mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap
            .remove(topLevelWidget);

      } else {
        mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap.put(topLevelWidget,
            solidAreas);
      }
    }
  }

  /**
   * Starts "grabbing" mouse events: while grabbed, every mouse event is first
   * passed to the given filter, which may consume it by returning
   * {@code null}.
   *
   * @return {@code true} if successful and {@code false} if the mouseFilter was
   * no longer installed in the current {@link ApplicationEventQueue}
   *
   */
  protected boolean startGrabbingMouseEvents(
      final IncomingEventFilter mouseFilter) {

    assert nick(mouseFilter != null);
    // Grabbing is requested off the dispatch thread. The lock keeps the check and the grab atomic
    // with respect to filter removal, and only one mouse grab may be active at a time.
    assert nick(!isEventDispatchThread());

    synchronized (mIncomingEventFilters) {
      if (mIncomingEventFilters.contains(mouseFilter)) {
        assert nick(mFilterThatGrabbedMouse == null);
        mFilterThatGrabbedMouse = mouseFilter;
        return true;
      }

      return false;
    }
  }

  /**
   * Stops the mouse event "grabbing" mode initiated with
   * {@link #startGrabbingMouseEvents(IncomingEventFilter)}
   */
  protected void stopGrabbingMouseEvents(
      final IncomingEventFilter mouseFilterThatPreviouslyGrabbedMouse) {

    assert nick(mouseFilterThatPreviouslyGrabbedMouse != null);

    assert nick(mIncomingEventFilters
        .contains(mouseFilterThatPreviouslyGrabbedMouse));

    assert nick(mFilterThatGrabbedMouse == //
        mouseFilterThatPreviouslyGrabbedMouse);

    assert nick(!isEventDispatchThread());

    // This clears the grab without taking the filter lock.
    mFilterThatGrabbedMouse = null;
  }

  protected boolean startGrabbingPointerEvents(
      final IncomingEventFilter pointerFilter, final int pointerId) {

    assert nick(pointerFilter != null);

    assert nick(!isEventDispatchThread());

    synchronized (mIncomingEventFilters) {
      if (mIncomingEventFilters.contains(pointerFilter)) {
        // Each pointer id can be grabbed by only one filter at a time.
        assert nick(!mFiltersThatGrabbedPointer.containsKey(pointerId));

        mFiltersThatGrabbedPointer.put(pointerId, pointerFilter);
        return true;
      }

      return false;
    }
  }

  protected void stopGrabbingPointerEvents(
      final IncomingEventFilter pointerFilter, final int pointerId) {
    assert nick(pointerFilter != null);

    assert nick(!isEventDispatchThread());

    synchronized (mIncomingEventFilters) {
      assert nick(mFiltersThatGrabbedPointer.get(pointerId) == pointerFilter);

      mFiltersThatGrabbedPointer.remove(pointerId);
    }
  }

  //PRIVATE:

  private final Thread mEventDispatchThread //
      = Thread.currentThread();

  private final List<Event> mQueue //
      = new ArrayList<Event>(5000);

  private MouseMovedEvent mLastMouseMoveEvent;
  private int mLastMouseMoveEventIndex;

  private boolean mShouldCompressMouseMoveEvents = true;

  private final List<IncomingEventFilter> mIncomingEventFilters //
      = new ArrayList<IncomingEventFilter>();

  private IncomingEventFilter mFilterThatGrabbedMouse;

  private final Map<TopLevelWidget, List<LongRectangle>> //
      mTopLevelWidetToAreasThatShouldIgnoreEventFilteringMap //
          = new HashMap<TopLevelWidget, List<LongRectangle>>();

  /**
   * Maps a pointer id to the filter that grabbed it; entries go away on stop or on filter removal.
   */
  private final Int2ObjectMap<IncomingEventFilter> //
      mFiltersThatGrabbedPointer //
          = new Int2ObjectOpenHashMap<IncomingEventFilter>(10);

  private final Map<Object, Event> mReductionKeyToEventMap //
      = new HashMap<Object, Event>();
}
