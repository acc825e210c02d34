package com.drarovan.widget.base;

import com.drarovan.widget.event.PinchGestureEvent;

/**
 * A widget interaction that handles finger pinching zoom gestures. 
 */
public interface ZoomInteraction extends MouseOrTouchInteraction {
    /** 
     * Handle the finger pinched in event.
     */
    void fingersPinched(PinchGestureEvent event);

    /**
     * Called at the start of the interaction.
     */
    default void started() {}
}
