package com.drarovan.base.values;

/**
 * An interface representing an object that can fire events that are of some generic EventType.
 *
 * @param <EventType> The type of event that our listeners will be interested in
 */
public interface EventSource<EventType> {
   /**
    * Accepts listeners for any supertype of EventType, so a general listener can subscribe to more
    * specific events.
    */
   void addListener(EventListener<? super EventType> listener);

   void removeListener(EventListener<? super EventType> listener);
}
