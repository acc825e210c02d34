/*
 * Single-method callback that MouseInteraction.interactionStopped invokes once and then drops.
 */
package com.drarovan.widget.base;

public interface MouseInteractionStoppedHook {
    void mouseInteractionStopped();
}
