/*
 * Callback for multi-button edits: update is told whether it runs before a change, and
 * beforeChanges and afterChanges default to doing nothing.
 */
package com.drarovan.widget.button;

public interface MultiButtonEditController {

    void update(boolean beforeChange);

    default void beforeChanges() {
    }

    default void afterChanges() {
    }
}
