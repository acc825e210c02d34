/*
 * Callback that is told which insertion point something was dropped at.
 */
package com.drarovan.base.insert_actions;

public interface DroppedAtInsertionPointListener {
    void droppedAtInsertionPoint(InsertionPoint<?> insertionPoint);
}
