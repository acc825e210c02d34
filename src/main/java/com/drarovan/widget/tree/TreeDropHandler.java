package com.drarovan.widget.tree;

import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

/**
 * Drop handler for interpreting drop events on a TreeColumn.
 */
public interface TreeDropHandler {
    /**
     * @param dragData   The data in the drag.
     * @return true to allow this data type in the drop or false otherwise.
     */
    default boolean wantsDraggedData (ClipboardContents dragData) {
        // By default every kind of dragged data is accepted.
        return true;
    }

    /**
     * Paired with dragExited, which receives the matching exit event.
     */
    void dragEntered (DragEnterEvent event);

    /**
     * Returns the insertion point to be used for a drop event on a TreeColumn at the given position.
     * 
     * @param overPath         The path the mouse is currently hovering over
     * @param overRow          The row within the TreeWidget that would receive the drop.
     * @param yPositionInRow   The Y position beneath the mouse inside the column, as a 0.0 - 1.0 float, within the row.
     * @param dropEvent        The current drag and drop event in progress.
     * @return A TreeDropInsertionPoint whose dropped method carries out the drop.
     */
    TreeDropInsertionPoint getDropInsertionPoint (
            TreePath overPath,
            long overRow,
            float yPositionInRow,
            DragAndDropEvent dropEvent);

    void dragExited (DragExitEvent event);
}
