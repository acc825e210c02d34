/*
 * A widget implements this to accept DataSource drags. supportsDataSource decides whether a drop
 * location is created at all, and getDesiredInsertionPoint is asked on each drag update.
 * setDragOverInsertAction receives the action to preview, or null. dataSourceDropped is told the
 * outcome of the drop.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.base.insert_actions.InsertAction;
import com.drarovan.base.insert_actions.InsertionPoint;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DropEvent;

public interface DataSourceDropTarget
{
    abstract boolean supportsDataSource(final DataSource dataSource);

    abstract InsertionPoint<?> getDesiredInsertionPoint(final DataSource dataSource, final DragAndDropEvent event);

    default void setDragOverInsertAction(final InsertAction action)
    {
    }

    default void dataSourceDropped(final InsertAction action, final DropEvent event)
    {
        // Focus is requested only when an insert action exists and the target is a widget.
        if ((action != null) && (this instanceof Widget))
        {
            ((Widget) this).requestFocus();
        }
    }
}
