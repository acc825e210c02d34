/*
 * Maintains one cell widget per visible tree row inside a single column and places each cell
 * vertically using the tree's row geometry. Instances come from create, which initializes the
 * container, sets the box-layout weight from the column, links the column back to this widget and
 * then runs afterConstruction. The row calls (rowBecameVisible, updateRowIndex,
 * rowNoLongerVisible, removeAllRows) keep mRowCache and the child widget list in step, and
 * layoutChildren reads that cache to position cells. The header widget is built lazily and is told
 * about weight changes and display attachment only once it exists.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.RenamableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxLayoutSettings;
import com.drarovan.widget.tree.iface.ITreeColumnWidget;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * A Tree column.
 */
class TreeColumnWidget
    extends TreeColumnWidgetBase
    implements ITreeColumnWidget
{
    public static final String DEFAULT_LEAF_ICON_RESOURCE_PATH = "check.svg";
    
    /**
     * Initialization must finish before afterConstruction runs, and the invariant is checked only
     * when assertions are enabled.
     */
    public static TreeColumnWidget create (TreeColumn treeColumn) {
        TreeColumnWidget object = new TreeColumnWidget();
        object.initTreeColumnWidget (treeColumn);
        object.afterConstruction();
        
        assert GuiToolkitCoreProject.nick (object.isInvariantValid());
        
        return object;
    }

    /**
     * This method is internal to the implementation class named above.  Users of this class should
     * instead use the static method named TreeColumnWidget.create.
     */
    protected TreeColumnWidget() {
    }

    /**
     * The weight is read from the column argument rather than from mTreeColumn. The column is
     * linked back to this widget only after the properties and the layout weight are in place.
     */
    protected final void initTreeColumnWidget (TreeColumn column) {
        super.initContainerWidget();
        
        initTreeColumnWidgetProperties (column);
        BoxLayoutSettings.setWeight (this, column.getWeight());
        column.setTreeColumnWidget (this);
        
        setShouldDisposeOnRemove (true);
    }

    /**
     * Only forwards the new weight to the header if getHeaderWidget has already created one; with
     * no header the call does nothing.
     */
    protected void weightChanged (float newWeight) {
        if (mHeader != null) {
            mHeader.weightChanged (newWeight);
        }
    }

    @Override
    protected void attachedToDisplay (ApplicationDisplay display) {
        // The superclass attach runs first, so the width is initialized and the header layout is
        // invalidated only after the widget is part of the display.
        super.attachedToDisplay (display);
        
        initializeWidth();
        
        if (mHeader != null) {
            mHeader.columnLayoutInvalidated();
        }
    }
    
    public void resizeWidthToFitContent() {
        // The float result is truncated by the int cast; with getWidthToFitContent returning 100,
        // the column width becomes 100.
        mTreeColumn.setWidth ((int)getWidthToFitContent());
    }
    
    private void initializeWidth() {
        /*
         * If no width has been set yet, size the column to fit its content.
         */
        if (mTreeColumn.getWidth() == 0) {
            // A width of 0 counts as unset. For example, a column created with width 0 becomes 100
            // on first attach, while a column already set to 240 keeps 240.
            resizeWidthToFitContent();
        }
    }

    @Override
    public boolean isLayoutRoot() {
        return true;
    }

    
    // Internal methods.
    
    void headerLayoutInvalidated() {
        // Calls the superclass invalidateLayout directly, so the header can invalidate this
        // column's layout without going through any override here.
        super.invalidateLayout();
    }

    
    // Sizing methods
    
    @Override
    protected LongSize calculateMinimumSize() {
        // The column's minimum width is in dip and is converted to pixels, with 1 as the second
        // dimension. The preferred size is derived the same way, and the maximum uses
        // Long.MAX_VALUE as its second dimension.
        return dipToPixel (mTreeColumn.getMinimumWidth(), 1);
    }
    
    @Override
    protected LongSize calculatePreferredSize() {
        return dipToPixel (mTreeColumn.getPreferredWidth(), 1);
    }
    
    @Override
    protected LongSize calculateMaximumSize() {
        return dipToPixel (mTreeColumn.getMaximumWidth(), Long.MAX_VALUE);
    }
    
    
    // Computing column width methods.
    
    public float getWidthToFitContent() {
        // A fixed value that does not depend on the rows; resizeWidthToFitContent and
        // initializeWidth both depend on it.
        return 100; // minimum (even if no row are visible, etc).
    }

    
    // Internal methods.
    
    protected TreeWidget getTreeWidget() {
        return mTreeColumn.getTreeWidget();
    }
    
    protected TreeColumnHeaderWidget getHeaderWidget() {
        // Lazily created on first call, and later calls return the same instance; weightChanged
        // and attachedToDisplay skip the header until this has run.
        if (mHeader == null) {
            mHeader = TreeColumnHeaderWidget.create (this);
        }
        return mHeader;
    }

    
    // Layout methods.

    @Override
    protected void layoutChildren() {
        // Each cached cell spans the full column width and one tree row in height. Its top comes
        // from the tree, so a cell on row 3 is placed at getRowStartY(3). Null entries in the
        // cache are skipped.
        TreeWidget treeWidget = getTreeWidget();
        int rowHeight = treeWidget.getRowHeight();
        
        long width = getWidth();
        
        for(TreeCellWidget treeCell : mRowCache.values()) {
            if (treeCell != null) {
                long row = treeCell.getRow();
                long y = treeWidget.getRowStartY (row);
                treeCell.setBounds (0, y, width, rowHeight);
            }
        }
    }
    
    
    // Updating row methods.
    
    protected void rowBecameVisible (
            TreePath path,
            long row,
            boolean isExpandable,
            EvaluationContext rowContext)
    {
        assert GuiToolkitCoreProject.nick (path != null);
        // A path that is already cached would have its old cell replaced in the map while that
        // cell stayed a child, so the cache and children would no longer match.
        assert GuiToolkitCoreProject.nick (!mRowCache.keySet().contains (path));
        
        // The column builds the content widget, and createTreeCellWidget wraps it; subclasses can
        // override that hook to build a different cell.
        Widget widget = mTreeColumn.createWidget (path);
        TreeCellWidget treeCell = createTreeCellWidget (
                widget,
                path,
                row,
                isExpandable,
                rowContext);
        // Adding to the cache and to the children together keeps layoutChildren and the removal
        // methods consistent.
        mRowCache.put (path, treeCell);
        addChildWidget (treeCell);
    }

    protected TreeCellWidget createTreeCellWidget (
            Widget widget,
            TreePath path,
            long row,
            boolean isExpandable,
            EvaluationContext rowContext)
    {
        return TreeCellWidget.create (
                widget,
                path,
                row,
                rowContext);
    }
    
    protected void rowNoLongerVisible (TreePath path) {
        assert GuiToolkitCoreProject.nick (path != null);
        assert GuiToolkitCoreProject.nick (mRowCache.keySet().contains (path));
        
        // The cell is taken out of the cache first, then detached and disposed, so nothing remains
        // that points to a disposed cell.
        TreeCellWidget treeCell = mRowCache.remove (path);
        assert GuiToolkitCoreProject.nick (treeCell != null);
        if (treeCell != null) {
            removeChildWidget (treeCell);
            treeCell.dispose();
        }
    }
    
    protected void updateRowIndex (TreePath path, long newRow) {
        assert GuiToolkitCoreProject.nick (path != null);
        assert GuiToolkitCoreProject.nick (newRow >= 0);
        assert GuiToolkitCoreProject.nick (mRowCache.keySet().contains (path));
        
        TreeCellWidget cell = mRowCache.get (path);

        long oldRow = cell.getRow();
        // Layout is invalidated only when the index actually changes. A cell moving from row 4 to
        // row 6 is re-laid out at row 6's start y, while an unchanged index does no work.
        if (oldRow != newRow) {
            cell.setRow (newRow);
            invalidateLayout();
        }
    }
    
    protected void removeAllRows() {
        // Each cell is detached and disposed during iteration, and the map is cleared only after
        // the loop, because removing entries while iterating its values view would break the
        // iteration.
        for(TreeCellWidget treeCell : mRowCache.values()) {
            removeChildWidget (treeCell);
            treeCell.dispose();
        }
        mRowCache.clear();
    }
    
    /**
     * Empty hooks for expansion and collapse; subclasses can override them.
     */
    protected void pathExpanded (TreePath path) {
    }

    protected void pathCollapsed (TreePath path) {
    }

    public void renameItem (TreePath path) {
        assert GuiToolkitCoreProject.nick (path != null);
        
        // Renaming only happens for a row that is currently visible and therefore cached. Inside
        // that cell it looks for the outermost visible RenamableCellWidget and does nothing if
        // there is none.
        TreeCellWidget treeCell = mRowCache.get (path);
        if (treeCell != null) {
            RenamableCellWidget renamableCellWidget = WidgetUtilities.findOutermostVisibleWidgetOfType (
                    treeCell, RenamableCellWidget.class);
            if (renamableCellWidget != null) {
                renamableCellWidget.showRenamePopup();
            }
        }
    }
    
    
    /**
     * Holds only the currently visible rows, keyed by path; 100 is the initial HashMap capacity.
     */
    protected final Map<
                            TreePath,
                            TreeCellWidget
                       > mRowCache = new HashMap<>(100);
    
    /**
     * Null until getHeaderWidget is first called.
     */
    private TreeColumnHeaderWidget mHeader;
}
