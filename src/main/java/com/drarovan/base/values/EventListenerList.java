package com.drarovan.base.values;

import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class that can be used to manage a list of event listeners of some arbitrary type.
 *
 * @param <EventType> The type of event
 */
public class EventListenerList<EventType> {
   /**
    * Returns true if this EventListenerList currently has any listeners.
    *
    * @return true if this EventListenerList currently has any listeners
    */
   public boolean hasListeners() {
      // The list is created on first add, so both null and empty mean no listeners.
      return (null != mListeners) && !mListeners.isEmpty();
   }

   /**
    * Adds the given listener to our list of listeners.
    *
    * @param listener The listener to add
    */
   public void addListener(final EventListener<? super EventType> listener) {
      // Null is rejected even with assertions disabled, because fireEvent would call it.
      if (null == listener) {
         throw new NullPointerException();
      }

      if (null == mListeners) {
         mListeners = new ArrayList<>(2);
      }
      // With assertions disabled a duplicate is stored, and that listener is then called once per
      // registration.
      assert BaseValueModelsProject.nick(!mListeners.contains(listener));
      mListeners.add(listener);
   }

   /**
    * Removes the given listener from our list of listeners.
    *
    * @param listener The listener to remove
    */
   public void removeListener(final EventListener<? super EventType> listener) {
      assert BaseValueModelsProject.nick(null != listener);

      // Removing from a list that never had a listener is a no-op once past the assert.
      if (null == mListeners) {
         assert BaseValueModelsProject.nick(false);
         return;
      }
      assert BaseValueModelsProject.nick(mListeners.contains(listener));
      // List.remove drops only the first matching entry.
      mListeners.remove(listener);
   }

   /**
    * Fires the given event to all of our listeners.
    *
    * @param event The event to fire
    */
   public void fireEvent(final EventType event) {
      if ((null == mListeners) || mListeners.isEmpty()) {
         return;
      }

      // Iterates a snapshot, so listeners may add or remove listeners while an event is firing.
      // Those changes apply from the next event, and a listener removed during dispatch still gets
      // the current one.
      final EventListener<? super EventType>[] listeners =
         mListeners.toArray(new EventListener[mListeners.size()]);

      for (final EventListener<? super EventType> listener : listeners) {
         listener.eventOccurred(event);
      }
   }

   /**
    * Return the number of listeners currently listening to our event.
    *
    * @return the number of listeners currently listening to our event
    */
   public int getListenerCount() {
      if (null == mListeners) {
         return 0;
      } else {
         return mListeners.size();
      }
   }

   /**
    * Returns a read-only list of the current listeners.
    *
    * @return a read-only list of the current listeners.
    */
   public List<EventListener<? super EventType>> getListeners() {
      if (null == mListeners) {
         return Collections.emptyList();
      } else {
         // A read-only view, not a copy: it shows later additions and removals.
         return Collections.unmodifiableList(mListeners);
      }
   }

   private List<EventListener<? super EventType>> mListeners;
}
