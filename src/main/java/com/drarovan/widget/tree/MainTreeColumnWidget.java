/*
 * Main column of a tree widget. Its cells are MainTreeCellWidgets bound to the owning tree, and it
 * passes expand and collapse notifications on to the cached cell of the affected path so that the
 * cell's expand button updates.
 */
package com.drarovan.widget.tree;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.tree.iface.IMainTreeColumnWidget;

class MainTreeColumnWidget extends MainTreeColumnWidgetBase implements IMainTreeColumnWidget
{

    public static MainTreeColumnWidget create(final TreeColumn treeColumn)
    {
        final MainTreeColumnWidget object = new MainTreeColumnWidget();
        object.initMainTreeColumnWidget(treeColumn);
        
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        
        return object;
    }

    protected MainTreeColumnWidget()
    {
    }

    protected final void initMainTreeColumnWidget(final TreeColumn treeColumn)
    {
        super.initTreeColumnWidget(treeColumn);
        initMainTreeColumnWidgetProperties();
    }

    @Override
    protected MainTreeCellWidget createTreeCellWidget(final Widget cellContentsWidget, final TreePath path,
                                                      final long row, final boolean isExpandable,
                                                      final EvaluationContext rowContext)
    {
        // Passes the column's tree widget so each cell can query expansion state, style and child
        // data.
        return MainTreeCellWidget.create(cellContentsWidget, path, row, isExpandable, rowContext, getTreeWidget());
    }

    @Override
    protected void pathExpanded(final TreePath path)
    {
        // Calls the superclass first and then expects the path's cell to be in the row cache
        // already. The cast relies on this column creating only main cells.
        super.pathExpanded(path);
        assert GuiToolkitCoreProject.nick(path != null);
        assert GuiToolkitCoreProject.nick(mRowCache.keySet().contains(path));
        final MainTreeCellWidget treeCellWidget = (MainTreeCellWidget) mRowCache.get(path);
        treeCellWidget.setIsExpanded(true);
    }

    @Override
    protected void pathCollapsed(final TreePath path)
    {
        // Uses the same order as expansion, but sets the button back to unselected and labels it
        // Expand.
        super.pathCollapsed(path);
        assert GuiToolkitCoreProject.nick(path != null);
        assert GuiToolkitCoreProject.nick(mRowCache.keySet().contains(path));
        final MainTreeCellWidget treeCellWidget = (MainTreeCellWidget) mRowCache.get(path);
        treeCellWidget.setIsExpanded(false);
    }
}
