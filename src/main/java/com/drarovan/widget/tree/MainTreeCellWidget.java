/*
 * Cell of a tree's main column that indents its contents by depth and can show an expand button
 * that toggles its row's expansion. create runs the init step, which decides whether the button
 * exists, and then afterConstruction. When the button should appear only if the row has children,
 * the cell fetches the row's child list from the data model. If that list is observable, the cell
 * listens to it: an insertion shows the button, and a removal queues a recount. dispose detaches
 * that listener, and a double-click also toggles expandable rows other than the root.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.tree.iface.IMainTreeCellWidget;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;

class MainTreeCellWidget extends MainTreeCellWidgetBase implements IMainTreeCellWidget
{
    public static MainTreeCellWidget create(final Widget cellContents, final TreePath path, final long row,
                                            final boolean isExpandable, final EvaluationContext rowContext,
                                            final TreeWidget treeWidget)
    {
        final MainTreeCellWidget object = new MainTreeCellWidget();
        object.initMainTreeCellWidget(cellContents, path, row, isExpandable, rowContext, treeWidget);
        
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        
        return object;
    }
    private boolean mIsExpandable;
    private TreeWidget mTreeWidget;
    /**
     * Stays null when the row is not expandable, the style asks for no button, the path is the
     * root, or visibility is NEVER_VISIBLE. The child-list listener is attached only after the
     * button exists.
     */
    private PushToggleButtonWidget mExpandButton;
    /**
     * Holds this row's children, fetched only under VISIBLE_WHEN_NEEDED, so their count can drive
     * the button's visibility.
     */
    private ListModel mChildNodes;
    /**
     * Keeps several removals within one event from queueing more than one end-of-event visibility
     * update.
     */
    private boolean mHasScheduledUpdateToExpandButtonVisibility;
    private ChildrenListener mChildrenListener;

    protected MainTreeCellWidget()
    {
    }

    protected final void initMainTreeCellWidget(final Widget cellContents, final TreePath path, final long row,
                                                final boolean isExpandable, final EvaluationContext rowContext,
                                                final TreeWidget treeWidget)
    {
        super.initTreeCellWidget(cellContents, path, row, rowContext);
        initMainTreeCellWidgetProperties();
        
        if (isExpandable) {
            // The root row never gets a button, even when the style asks for one.
            final boolean shouldHaveExpandButton = treeWidget.getTreeStyle().shouldHaveExpandButton() && !path.isRoot();
            final ExpandButtonVisibility expandButtonVisibility = treeWidget.getExpandButtonVisibility(path);
            assert GuiToolkitCoreProject.nick(expandButtonVisibility != null);

            if (shouldHaveExpandButton && !expandButtonVisibility.equals(ExpandButtonVisibility.NEVER_VISIBLE)) {
                mExpandButton = PushToggleButtonWidget.create();
                mExpandButton.setStyle(getWidgetTheme().getPushToggleButtonStyles()
                                                       .getStyleWithName("Tree expand down"));
                addChildWidget(mExpandButton);

                // A shift-click sets every child of the parent to the opposite of this row's
                // current state, so shift on a collapsed row expands it and its siblings, while a
                // plain click toggles only this row. The handler reads mTreeWidget, which is
                // assigned at the end of init.
                mExpandButton.setClickedRunnable(() -> {
                    final boolean shoudExpandSiblings = GUIApplication.getInstance().getCurrentEventModifiers().isShiftPressed();

                    if (shoudExpandSiblings) {
                        if (!mTreePath.isRoot()) {
                            mTreeWidget.setAreAllChildrenExpanded(path.getParentPath(), !mTreeWidget.isPathExpanded(mTreePath));
                        }
                    }
                    else {
                        mTreeWidget.toggleExpandedState(mTreePath);
                    }
                });
                
                // The button's initial selected state and label follow the current expansion.
                final boolean pathExpanded = treeWidget.isPathExpanded(path);
                mExpandButton.setClickDescription(pathExpanded ? "Collapse" : "Expand");
                mExpandButton.setIsSelected(pathExpanded);

                if (expandButtonVisibility.equals(ExpandButtonVisibility.VISIBLE_WHEN_NEEDED)) {
                    assert GuiToolkitCoreProject.nick(mChildNodes == null);
                    mChildNodes = treeWidget.getDataModel().getChildren(path.getLastPathElement());
                    
                    // Only observable child lists can be listened to; any other list is counted
                    // once here and never rechecked.
                    if (this.mChildNodes instanceof ListValue<?>) {
                        assert GuiToolkitCoreProject.nick(mChildrenListener == null);
                        mChildrenListener = new ChildrenListener();
                        ((ListValue<?>) mChildNodes).addListChangedListener(mChildrenListener);
                    }
                    
                    // A row with zero children starts with a hidden button, and a row with three
                    // children starts with it shown.
                    mExpandButton.setIsVisible(mChildNodes.getLongCount() > 0);
                }
                else {
                    mExpandButton.setIsVisible(true);
                }
            }
        }

        mIsExpandable = isExpandable;
        mTreeWidget = treeWidget;
    }

    @Override
    public void dispose()
    {
        // Removes the child listener before dropping the list, so the list no longer calls back
        // into a disposed cell.
        if (this.mChildNodes != null) {
            if (this.mChildNodes instanceof ListValue<?> && this.mChildrenListener != null) {
                ((ListValue<?>) this.mChildNodes).removeListChangedListener(this.mChildrenListener);
                mChildrenListener = null;
            }

            mChildNodes = null;
        }

        super.dispose();
    }

    @Override
    protected void layoutChildren()
    {
        final TreeWidget treeWidget = getTreeWidget();
        assert GuiToolkitCoreProject.nick(treeWidget != null);

        final int indentationLevel;

        // The root sits at depth 0, and any other row's depth is its path count minus one, so a
        // three-element path is indented two steps.
        if (mTreePath.isRoot()) {
            indentationLevel = 0;
        }
        else {
            indentationLevel = mTreePath.getPathCount() - 1;
        }

        assert GuiToolkitCoreProject.nick(indentationLevel >= 0);
        // At a one-to-one pixel scale, an indentation of 16 and a margin of 4 at depth 2 give x =
        // 16*2 + 4 = 36.
        long x = dipToPixel(treeWidget.getTreeStyle().getChildIndentation()) * indentationLevel;
        x += dipToPixel(treeWidget.getTreeStyle().getLeftMargin());

        final long height = getHeight();
        final long EXPAND_BUTTON_WIDTH = dipToPixel(15L);

        if (mExpandButton != null) {
            final long expandButtonWidth = EXPAND_BUTTON_WIDTH;
            final long expandButtonHeight = mExpandButton.getPreferredHeight();
            
            // The button fills the 15 dip ending at x and is centred vertically in the row.
            mExpandButton.setBounds(x - expandButtonWidth, (height - expandButtonHeight) / 2,
                                    expandButtonWidth, expandButtonHeight);
        }

        if (mCellContents != null) {
            // The width is whatever remains right of x, clamped to the contents' minimum and
            // maximum, and the height is the row height clamped the same way. The contents are
            // then centred, so a row of 24 with contents of 20 puts the top at 2.
            final long contentWidth = MathUtils.pinToRange(getWidth() - x,
                                                           mCellContents.getMinimumWidth(),
                                                           mCellContents.getMaximumWidth());
            final long contentHeight = MathUtils.pinToRange(height,
                                                            mCellContents.getMinimumHeight(),
                                                            mCellContents.getMaximumHeight());
            mCellContents.setBounds(x, (height - contentHeight) / 2, contentWidth, contentHeight);
        }
    }

    @Override
    protected DoubleClickAction getDoubleClickAction(final double x, final double y,
                                                     final Modifiers modifiers,
                                                     final InputDevice inputDevice)
    {
        if (mIsExpandable && !mTreePath.isRoot()) {
            final boolean isExpanded = mTreeWidget.isPathExpanded(mTreePath);

            // isExpanded is captured now, so the action sets the opposite of the state seen at the
            // double-click rather than of the state it finds when it runs.
            return new DoubleClickAction(isExpanded ? "Collapse" : "Expand",
                                         e -> {
                if (!mTreePath.isRoot()) mTreeWidget.setIsPathExpanded(mTreePath, !isExpanded);
            });
        }
        return null;
    }

    /**
     * The main column calls this when the path expands or collapses, to keep the button's selected
     * state and label in step; without a button it does nothing.
     */
    void setIsExpanded(final boolean expanded)
    {
        if (mExpandButton != null) {
            mExpandButton.setIsSelected(expanded);
            mExpandButton.setClickDescription(expanded ? "Collapse" : "Expand");
        }
    }

    /**
     * Defers the recount to the end of the current event: the notification arrives before the
     * items are removed, so counting at once would still include them.
     */
    private void scheduleUpdateToExpandButtonVisibility()
    {
        if (!this.mHasScheduledUpdateToExpandButtonVisibility) {
            this.mHasScheduledUpdateToExpandButtonVisibility = true;
            GUIApplication.getInstance().runAtEndOfCurrentEvent(new Runnable()
            {
                @Override
                public void run()
                {
                    // A null child list, as after dispose, counts as having no children.
                    MainTreeCellWidget.this.mExpandButton.setIsVisible(
                            MainTreeCellWidget.this.mChildNodes != null && MainTreeCellWidget.this.mChildNodes.getLongCount() > 0);
                    MainTreeCellWidget.this.mHasScheduledUpdateToExpandButtonVisibility = false;
                }
            });
        }
    }

    private class ChildrenListener implements ListChangedListener
    {
        @Override
        public void addedAsListenerTo(final ListValue source)
        {
        }

        @Override
        public void aboutToRemoveAsListenerFrom(final ListValue source)
        {
        }

        @Override
        public void insertedItems(final ListValue source, final int insertIndex, final int numItems)
        {
            // Any insertion means at least one child exists, so the button is shown without
            // counting.
            MainTreeCellWidget.this.mExpandButton.setIsVisible(true);
        }

        @Override
        public void aboutToRemoveItems(final ListValue source, final int index, final int numItems)
        {
            MainTreeCellWidget.this.scheduleUpdateToExpandButtonVisibility();
        }

        @Override
        public void aboutToChangeItems(final ListValue source, final int index, final int numItems)
        {
        }

        @Override
        public void changedItems(final ListValue source, final int index, final int numItems)
        {
        }
    }
}
