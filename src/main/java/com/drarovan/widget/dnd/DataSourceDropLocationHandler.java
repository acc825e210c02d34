/*
 * Creates a DataSourceDropLocation for a widget that is a DataSourceDropTarget, but only when the
 * dragged contents carry a DataSource local object that the target supports. In every other case
 * it returns null. The location itself is built through the GUIApplication instance.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

class DataSourceDropLocationHandler extends DropLocationHandler
{
    public DataSourceDropLocationHandler()
    {
    }

    @Override
    protected DropLocation createDropLocation(final Widget widget, final ClipboardContents dragData)
    {
        if (!(widget instanceof DataSourceDropTarget))
        {
            return null;
        }

        final DataSourceDropTarget dropTarget = (DataSourceDropTarget) widget;
        final DataSource dataSource = dragData.getLocalObject(DataSource.class);

        if ((dataSource != null) && dropTarget.supportsDataSource(dataSource))
        {
            return GUIApplication.getInstance().createDataSourceDropLocation(dataSource, dropTarget);
        }
        else
        {
            return null;
        }
    }
}
