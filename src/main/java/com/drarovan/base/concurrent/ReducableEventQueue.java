/*
 * Collects events for later processing and lets a new event posted under a reduction key replace
 * the one still queued under that key. Events can also be staged with postEventToFlush and moved
 * into the queue by flushEvents. processEvents then takes the whole queue under its lock and
 * handles each event through the subclass's processEvent outside the lock.
 */
package com.drarovan.base.concurrent;

import static com.drarovan.projects.BaseConcurrentProject.nick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReducableEventQueue<ReductionKeyType, EventType> {
    public void postEvent(final ReductionKeyType reductionKey, final EventType event) {
        assert nick(reductionKey != null);
        assert nick(event != null);

        // Reduction drops the earlier event and appends the new one at the end, so the event moves
        // to the back: posting (k,A), B, then (k,C) leaves [B, C].
        synchronized (mQueuedEvents) {
            final EventType lastQueuedEvent = mLastQueuedReducableKeyToEventIndexMap.get(reductionKey);
            if (lastQueuedEvent != null) {
                assert nick(mQueuedEvents.contains(lastQueuedEvent));
                mQueuedEvents.remove(lastQueuedEvent);
            }

            mQueuedEvents.add(event);
            mLastQueuedReducableKeyToEventIndexMap.put(reductionKey, event);
        }
    }

    /**
     * Unkeyed events are never reduced and are not recorded in the key map.
     */
    public void postEvent(final EventType event) {
        assert nick(event != null);

        synchronized (mQueuedEvents) {
            mQueuedEvents.add(event);
        }
    }

    public void postEventToFlush(final ReductionKeyType reductionKey, final EventType event) {
        synchronized (mEventsToFlush) {
            mEventsToFlush.add(new EventToFlush(reductionKey, event));
        }
    }

    public void postEventToFlush(final EventType event) {
        synchronized (mEventsToFlush) {
            mEventsToFlush.add(new EventToFlush(event));
        }
    }

    public void flushEvents() {
        // Locks are taken staging list first, then queue; postEvent re-enters the queue lock,
        // which Java monitors allow. Staged events keep their posting order, and a null key sends
        // an entry down the unkeyed path.
        synchronized (mEventsToFlush) {
            synchronized (mQueuedEvents) {
                for (final EventToFlush eventToFlush : mEventsToFlush) {
                    @SuppressWarnings("unchecked")
                    final ReductionKeyType reductionKey = (ReductionKeyType) eventToFlush.mReductionKey;
                    @SuppressWarnings("unchecked")
                    final EventType event = (EventType) eventToFlush.mEvent;

                    if (reductionKey == null) {
                        postEvent(event);
                    } else {
                        postEvent(reductionKey, event);
                    }
                }

                mEventsToFlush.clear();
            }
        }
    }

    /**
     * Returns true when at least one event was handled.
     */
    public boolean processEvents() {
        synchronized (mQueuedEvents) {
            // The snapshot is taken under the lock but handled outside it, so processEvent may
            // post new events, and those stay queued for the next call. The key map is cleared
            // along with the queue because the events it points to are no longer queued.
            assert nick(mQueuedCallbacksToProcess.isEmpty());
            mQueuedCallbacksToProcess.addAll(mQueuedEvents);
            mQueuedEvents.clear();
            mLastQueuedReducableKeyToEventIndexMap.clear();
        }

        final int eventCount = mQueuedCallbacksToProcess.size();
        for (int i = 0; i < eventCount; ++i) {
            final EventType event = mQueuedCallbacksToProcess.get(i);

            processEvent(event);
        }

        mQueuedCallbacksToProcess.clear();

        return eventCount > 0;
    }

    protected abstract void processEvent(EventType event);

    private static class EventToFlush {
        public EventToFlush(final Object reductionKey, final Object event) {
            mReductionKey = reductionKey;
            mEvent = event;
        }

        public EventToFlush(final Object event) {
            mReductionKey = null;
            mEvent = event;
        }

        private final Object mReductionKey;
        private final Object mEvent;
    }

    private final ArrayList<EventType> mQueuedEvents = new ArrayList<>(20);
    private final Map<ReductionKeyType, EventType> mLastQueuedReducableKeyToEventIndexMap = new HashMap<>(20);
    private final ArrayList<EventType> mQueuedCallbacksToProcess = new ArrayList<>(20);
    private final List<EventToFlush> mEventsToFlush = new ArrayList<>(50);
}
