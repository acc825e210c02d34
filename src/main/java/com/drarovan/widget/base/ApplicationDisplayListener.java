/*
 * Observer callbacks run before an event is processed and when a mouse interaction starts or ends,
 * with a flag for a cancelled interaction.
 */
package com.drarovan.widget.base;

import com.drarovan.windowing_system.event.Event;

public interface ApplicationDisplayListener {
  void aboutToProcessEvent(Event event);

  void startedMouseInteraction(MouseInteraction trace);

  void finishedMouseInteraction(MouseInteraction trace, boolean wasCancelled);
}
