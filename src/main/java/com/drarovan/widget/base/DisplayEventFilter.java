/*
 * Maps a display event to a filtered event; intersectWithOtherFilters returns true unless
 * overridden.
 */
package com.drarovan.widget.base;

import com.drarovan.windowing_system.event.DisplayEvent;

public interface DisplayEventFilter {

  DisplayEvent getFilteredEvent(DisplayEvent event);

  default boolean intersectWithOtherFilters() {
    return true;
  }
}
