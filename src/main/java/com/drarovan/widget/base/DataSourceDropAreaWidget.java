/*
 * Wraps contents in a cell that acts as a drop target for data sources, passing every query and
 * drop on to an optional DataSourceDropTarget. With no target set, supportsDataSource returns
 * false, the desired insertion point is null and drops are ignored. The drag system reports the
 * current drag-over insert action, and the widget paints that action through a renderer that
 * defaults to FRAME. The setters compare values with Objects.equals and repaint only on a change.
 */
package com.drarovan.widget.base;

import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.base.insert_actions.InsertAction;
import com.drarovan.base.insert_actions.InsertionPoint;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.iface.IDataSourceDropAreaWidget;
import com.drarovan.widget.dnd.DataSourceDropTarget;
import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DropEvent;

import java.util.Objects;

public class DataSourceDropAreaWidget extends DataSourceDropAreaWidgetBase implements IDataSourceDropAreaWidget, DataSourceDropTarget {


    /**
     * Fully constructs the widget through create before setting the child and target, so both
     * setters run on an initialized widget.
     */
    public static DataSourceDropAreaWidget create(final Widget contents, final DataSourceDropTarget dropTarget) {

        final DataSourceDropAreaWidget widget = create();
        widget.setChildWidget(contents);
        widget.setDataSourceDropTarget(dropTarget);

        return widget;
    }


    /**
     * Runs the cell init and afterConstruction, then asserts the invariant through
     * BaseWidgetsModule.
     */
    public static DataSourceDropAreaWidget create() {
        final DataSourceDropAreaWidget object = new DataSourceDropAreaWidget();
        object.initDataSourceDropAreaWidget();

        object.afterConstruction();
        assert BaseWidgetsModule.check(object.isInvariantValid());

        return object;
    }


    protected DataSourceDropAreaWidget() {}


    protected final void initDataSourceDropAreaWidget() {

        super.initCellWidget();

        initDataSourceDropAreaWidgetProperties();
    }


    /**
     * Without a target, no data source is accepted, which stops a drag from proceeding here.
     */
    @Override
    public boolean supportsDataSource(final DataSource dataSource) {
        return mDataSourceDropTarget != null && mDataSourceDropTarget.supportsDataSource(dataSource);
    }


    /**
     * Stores the action to highlight, where null means no highlight. It repaints only when a
     * renderer exists, since without one there is nothing to draw.
     */
    @Override
    public void setDragOverInsertAction(final InsertAction action) {

        if (!Objects.equals(action, mDragOverInsertAction)) {
            mDragOverInsertAction = action;

            if (mDragOverInsertActionRenderer != null) {
                this.repaint();
            }
        }

    }


    /**
     * Returns null when no target is set.
     */
    @Override
    public InsertionPoint<?> getDesiredInsertionPoint(final DataSource dataSource, final DragAndDropEvent event) {

        return mDataSourceDropTarget != null ? mDataSourceDropTarget.getDesiredInsertionPoint(dataSource, event) : null;
    }


    /**
     * A drop with no target is silently dropped.
     */
    @Override
    public void dataSourceDropped(final InsertAction insertAction, final DropEvent event) {

        if (mDataSourceDropTarget != null) {
            mDataSourceDropTarget.dataSourceDropped(insertAction, event);
        }
    }


    public DataSourceDropTarget getDataSourceDropTarget() {
        return mDataSourceDropTarget;
    }


    /**
     * An equal target is ignored; a different one, including null, is stored and triggers a
     * repaint.
     */
    public void setDataSourceDropTarget(final DataSourceDropTarget dataSourceDropTarget) {

        if (!Objects.equals(dataSourceDropTarget, mDataSourceDropTarget)) {
            mDataSourceDropTarget = dataSourceDropTarget;

            this.repaint();
        }

    }


    public DragOverInsertActionRenderer getDragOverInsertActionRenderer() {
        return mDragOverInsertActionRenderer;
    }


    /**
     * Setting null turns off drag-over painting, because wantsToPaintForeground then returns
     * false.
     */
    public void setDragOverInsertActionRenderer(final DragOverInsertActionRenderer dragOverInsertActionRenderer) {

        if (!Objects.equals(dragOverInsertActionRenderer, mDragOverInsertActionRenderer)) {
            mDragOverInsertActionRenderer = dragOverInsertActionRenderer;

            this.repaint();
        }

    }


    /**
     * The foreground is painted only when there is both a renderer and a current drag-over action.
     */
    @Override
    protected boolean wantsToPaintForeground() {
        return mDragOverInsertActionRenderer != null && mDragOverInsertAction != null;
    }


    @Override
    protected void paintForeground(final GraphicsOutput g) {

        if (mDragOverInsertAction != null) {
            mDragOverInsertActionRenderer.paintDragOverInsertAction(this, g, mDragOverInsertAction);
        }

    }


    /**
     * Defaults to the FRAME renderer. The target starts as null, and the drag-over action stays
     * null until the drag system sets it.
     */
    private   DragOverInsertActionRenderer mDragOverInsertActionRenderer = DragOverInsertActionRenderer.FRAME;
    private   DataSourceDropTarget         mDataSourceDropTarget;
    private   InsertAction                 mDragOverInsertAction;
}
