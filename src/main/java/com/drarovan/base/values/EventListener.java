package com.drarovan.base.values;

/**
 * Interface for a listener to an event of some kind.
 *
 * @param <EventType> the type of event that this listens to
 */
public interface EventListener<EventType> {
   /**
    * Called once per registration each time the event fires.
    */
   void eventOccurred(EventType event);
}
