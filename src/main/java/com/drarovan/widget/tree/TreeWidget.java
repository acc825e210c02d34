/*
 * Shows a tree model as a column of fixed-height rows spread across column widgets, which sit side
 * by side in a horizontal box. Which nodes are expanded is kept in a separate tree of
 * ExpandedTreePath nodes. Each of those nodes listens to its children list, so inserts, changes
 * and removals invalidate the row cache and the row count. Row numbers, the row of a path and the
 * path at a row are all found by walking the model recursively over expanded nodes. A paint hook,
 * installed when the widget is shown, runs updateRowCache before painting; it compares the paths
 * in the visible area with the previous cache and tells each column widget which rows appeared,
 * moved or disappeared. Selection and cursor changes arrive through listeners on the
 * TreeSelection, and a comparator or filter wraps the model in a SortedTreeModel.
 */
package com.drarovan.widget.tree;

import static com.drarovan.projects.GuiToolkitCoreProject.claes;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.volker;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.list.ListModel;
import com.drarovan.base.tree.ListModelToTreeModel;
import com.drarovan.base.tree.SortedTreeModel;
import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.Filterable;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.Renamable;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.DefaultScrollBehavior;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.LayoutScalingFactorListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.RenamableCellWidget;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.base.SelectionOwner;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.StandardNavigationActionTypes;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.widget.event.DragOverEvent;
import com.drarovan.widget.event.DropEvent;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.tree.iface.ITreeWidget;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class TreeWidget extends TreeWidgetBase implements ITreeWidget, Filterable, SelectionOwner<TreeSelection>,
    LayoutScalingFactorListener
{
    /**
     * Shared by every TreeWidget: createDefaultViewWidget consults it first, so any widget creator
     * registered here applies to all trees that have no view factory of their own.
     */
    private final static ConfigurableWidgetFactory DEFAULT_VIEW_FACTORY = new ConfigurableWidgetFactory();

    /**
     * Package-visible and may be null; mouseEnteredCell and mouseExitedCell forward to it only
     * when one has been set.
     */
    TreeCellEnterExitListener mCellEnterExitListener;
    /**
     * When this or mFilter is non-null, changeDataModel wraps the incoming model in a
     * SortedTreeModel built with both.
     */
    private Comparator mComparator;
    private Filter mFilter;
    /**
     * Single-element path holding the model's root. It is null while there is no model and is
     * rebuilt by changeDataModel; checkInvariant requires it to exist exactly when a model exists.
     */
    private TreePath mRootPath;

    /**
     * The default view factory is a way to configure the widget displayed for a particular type of item for your entire application.
     * The advantage of using the default view factory over configuring a view factory for every tree widget is that you do not have to
     * set up your view factories for each tree widget.
     *
     * @return a view factory which will be used if no factory is set in this tree view. You can configure it to create views using
     * addWidgetCreator, etc.
     */
    public static ConfigurableWidgetFactory getDefaultViewFactory()
    {
        // The same instance is returned on every call, so configuration done through it is seen by
        // every later createDefaultViewWidget call.
        return DEFAULT_VIEW_FACTORY;
    }

    /**
     * Builds a cell widget from the column's label and icon only when the shared factory returns
     * null for the item. If the column's label is also null, the result is null. An empty icon
     * name counts as no icon: with label "Name" and icon "", the result is a text-only widget.
     */
    public static Widget createDefaultViewWidget(Object item, TreeColumn column)
    {
        //
        // Check if there is a widget to represent item
        //
        Widget widget = DEFAULT_VIEW_FACTORY.createWidget(item);

        if (widget == null) {
            //
            // There is no widget for item, so create a default view
            //
            StringValue label = column.getLabel(item);
            String iconName = column.getIconName(item);
            ColorStyle iconColorStyle = column.getIconColorStyle(item);

            if (label != null) {
                if (iconName == null || iconName.isEmpty()) {
                    //
                    // There is no icon for this tree node, so make a label widget that represents item
                    //
                    widget = createDefaultViewWidgetForText(label);
                }
                else {
                    //
                    // There is both an icon and text for this tree node; so create a widget which combines both
                    //
                    widget = createDefaultViewWidgetForIconAndText(iconName, iconColorStyle, label);
                }
            }
        }

        return widget;
    }

    /**
     * Wraps the label widget in a bordered cell with insets 5, 0, 0, 0, giving text-only cells
     * their spacing.
     */
    public static Widget createDefaultViewWidgetForText(StringValue label, Renamable renamable)
    {
        return BorderedCellWidget.create(createDefaultLabelWidgetForText(label, renamable), 5, 0, 0, 0);
    }

    public static Widget createDefaultLabelWidgetForText(StringValue label, Renamable renamable)
    {
        // The label truncates on the right when its column is too narrow for the full text.
        TruncatingTextLabelWidget labelWidget = TruncatingTextLabelWidget.create(label, TextTruncationMode.RIGHT, 3);
        // Binds the text color to an expression that reads is_selected from the row evaluation
        // context (see createRowEvaluationContext). The color therefore follows the row's live
        // selection flag without the widget being rebuilt.
        automate(labelWidget.getTextColorStyleRelationship(), "is_selected ? tree_style.selected_text_color : tree_style.text_color");
        labelWidget.setFontStyle(labelWidget.getWidgetTheme().getFontTheme().getTreeFontStyle());

        // With a Renamable, the label is wrapped so that an in-place rename can be started on it
        // later through the column widget's renameItem.
        if (renamable != null) {
            return RenamableCellWidget.create(renamable, labelWidget, false);
        }

        return labelWidget;
    }

    public static Widget createDefaultViewWidgetForText(String label, Renamable renamable)
    {
        return createDefaultViewWidgetForText(new ConstantStringValue(label), renamable);
    }

    public static Widget createDefaultViewWidgetForText(StringValue label)
    {
        return createDefaultViewWidgetForText(label, null);
    }

    public static Widget createDefaultViewWidgetForText(String label)
    {
        return createDefaultViewWidgetForText(new ConstantStringValue(label));
    }

    public static Widget createDefaultIconWidget(String iconName, ColorStyle colorStyle)
    {
        // Delegates with a scale of 1.0, so the icon is drawn at its normal size.
        return createDefaultIconWidget(iconName, colorStyle, 1.0);
    }

    public static Widget createDefaultIconWidget(String iconName, ColorStyle colorStyle, double iconScale)
    {
        IconWidget iconWidget = IconWidget.create();
        iconWidget.setIconName(iconName);
        iconWidget.setIconScale(iconScale);

        // The color style is applied only when given; otherwise the icon keeps the style
        // IconWidget starts with.
        if (colorStyle != null) {
            iconWidget.setIconColorStyle(colorStyle);
        }

        return iconWidget;
    }

    public static Widget createDefaultIconWidget(StringValue iconName, ColorStyle colorStyle)
    {
        IconWidget iconWidget = IconWidget.create();
        // Unlike the String overload, the icon name is bound to the StringValue, so the icon
        // follows later changes of that value; no scale is set here.
        automate(iconWidget.getIconNameAttribute(), iconName);

        if (colorStyle != null) {
            iconWidget.setIconColorStyle(colorStyle);
        }

        return iconWidget;
    }

    public static Widget createDefaultViewWidgetForIconAndText(
        String iconName,
        ColorStyle iconColorStyle,
        double iconScale,
        StringValue label,
        Renamable renamable)
    {
        // Horizontal row: an extra 2 gap, the icon, the label, and another 2 gap, with a gap of 3
        // between children. The label is centred vertically against the icon.
        BoxWidget box = BoxWidget.createHorizontal();
        box.setGap(3);
        box.addGap(2);
        box.addChildWidget(createDefaultIconWidget(iconName, iconColorStyle, iconScale));

        Widget labelWidget = createDefaultLabelWidgetForText(label, renamable);
        labelWidget.setVertAlignment(0.5f);
        box.addChildWidget(labelWidget);

        box.addGap(2);
        return box;
    }

    public static Widget createDefaultViewWidgetForIconAndText(
        StringValue iconName,
        ColorStyle iconColorStyle,
        StringValue label,
        Renamable renamable)
    {
        // Same layout as the String-icon overload, but the icon name stays bound to the given
        // StringValue and the icon is drawn at default scale.
        BoxWidget box = BoxWidget.createHorizontal();
        box.setGap(3);
        box.addGap(2);
        box.addChildWidget(createDefaultIconWidget(iconName, iconColorStyle));

        Widget labelWidget = createDefaultLabelWidgetForText(label, renamable);
        labelWidget.setVertAlignment(0.5f);
        box.addChildWidget(labelWidget);

        box.addGap(2);
        return box;
    }

    public static Widget createDefaultViewWidgetForIconAndText(
        String iconName,
        ColorStyle iconColorStyle,
        StringValue label,
        Renamable renamable)
    {
        // Same layout with a fixed icon name and default icon scale; the label may still be bound
        // to a changing StringValue.
        BoxWidget box = BoxWidget.createHorizontal();
        box.setGap(3);
        box.addGap(2);
        box.addChildWidget(createDefaultIconWidget(iconName, iconColorStyle));

        Widget labelWidget = createDefaultLabelWidgetForText(label, renamable);
        labelWidget.setVertAlignment(0.5f);
        box.addChildWidget(labelWidget);

        box.addGap(2);
        return box;
    }

    public static Widget createDefaultViewWidgetForIconAndText(
        String iconName,
        ColorStyle iconColorStyle,
        double iconScale,
        String label,
        Renamable renamable)
    {
        // Wraps the fixed text in a ConstantStringValue so all icon-and-text variants share one
        // construction path.
        return createDefaultViewWidgetForIconAndText(iconName, iconColorStyle, iconScale, new ConstantStringValue(label), renamable);
    }

    public static Widget createDefaultViewWidgetForIconAndText(String iconName, ColorStyle iconColorStyle, StringValue label)
    {
        return createDefaultViewWidgetForIconAndText(iconName, iconColorStyle, 1.0, label, null);
    }

    public static Widget createDefaultViewWidgetForIconAndText(StringValue iconName, ColorStyle iconColorStyle, StringValue label)
    {
        return createDefaultViewWidgetForIconAndText(iconName, iconColorStyle, label, null);
    }

    public static Widget createDefaultViewWidgetForIconAndText(String iconName, ColorStyle iconColorStyle, String label)
    {
        return createDefaultViewWidgetForIconAndText(iconName, iconColorStyle, new ConstantStringValue(label));
    }

    /**
     * The protected constructor does no setup, so instances must come from here. Construction runs
     * initTreeWidget and then afterConstruction before the invariant is checked.
     */
    public static TreeWidget create()
    {
        TreeWidget object = new TreeWidget();
        object.initTreeWidget();
        object.afterConstruction();

        assert nick(object.isInvariantValid());

        return object;
    }

    protected TreeWidget()
    {
    }

    /**
     * Must run before any model or selection is set: it creates mColumnContainer, which
     * doAddColumnWidget, layout and the size calculations all use.
     */
    protected final void initTreeWidget()
    {
        super.initWidget();

        //
        // Initialize tree properties
        //
        initTreeWidgetProperties();

        //
        // Setup component hierarchy.
        //
        mColumnContainer = BoxWidget.createHorizontal();
        // A gap of 1 between column widgets leaves room for the 1-pixel separators that
        // paintColumnSeparators draws at each column's right edge.
        mColumnContainer.setGap(1);
        addChildWidget(mColumnContainer);

        addAction(StandardNavigationActionTypes.ACTIVATE_ITEM, getActivateItemAtCursorOperation());
        // The expand action is kept so that its applicability can be bound below.
        Action expandAction = addAction(StandardNavigationActionTypes.EXPAND_ITEM, this::expandItemAtCursor);
        addAction(StandardNavigationActionTypes.COLLAPSE_ITEM, this::collapseItemAtCursor);
        addAction(StandardEditingActionTypes.RENAME, this::renameItemAtCursor);

        // Registered before any caller-supplied handler. Because getDragAndHoverHandler returns
        // the first handler that accepts a path, hovering a drag over a collapsed node expands it
        // unless this handler declines.
        addDragAndHoverHandler(EXPAND_NODE_DRAG_AND_HOVER_HANDLER);

        // The expand action is enabled only while mCanExpandItemAtCursor is true, and
        // updateCanExpandItemAtCursor recomputes that after each cursor move, expand or collapse.
        automate(expandAction.getIsApplicableAttribute(), mCanExpandItemAtCursor);
    }

    @Override
    protected void attachedToDisplay(ApplicationDisplay display)
    {
        // A style looked up from context is installed through setTreeStyle. An explicitly set
        // style is re-applied instead, because updateFromTreeStyle only sets the row height once a
        // top-level widget exists, which may not have been true when the style was set.
        if (mTreeStyle == null) {
            //
            // If no style was explicitly set, get it from our context
            //
            setTreeStyle(TreeStyle.get(this));
        }
        else {
            updateFromTreeStyle(getTreeStyle());
        }

        super.attachedToDisplay(display);
    }

    @Override
    public void listShortcutContexts(List<ShortcutContext> contexts)
    {
        // Adds the vertical item-list context ahead of the inherited ones, so list-style item
        // navigation shortcuts apply to this tree.
        contexts.add(StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
        super.listShortcutContexts(contexts);
    }

    public boolean shouldReserveSpaceForExpandButton()
    {
        return mShouldReserveSpaceForExpandButton;
    }

    public void setShouldReserveSpaceForExpandButton(boolean shouldReserveSpaceForExpandButton)
    {
        // Only the flag is stored; nothing is invalidated or repainted here.
        mShouldReserveSpaceForExpandButton = shouldReserveSpaceForExpandButton;
    }

    /**
     * Makes each scroll step move exactly one row: with a row height of 20, every step scrolls 20
     * pixels whatever the pixelsPerDIP value.
     */
    public class TreeScrollBehaviour extends DefaultScrollBehavior
    {
        @Override
        public int getStepSize(double pixelsPerDIP)
        {
            //
            // Make scroll step size so that a whole tree node is scrolled for each step
            //
            return TreeWidget.this.getRowHeight();
        }
    }

    @Override
    public ScrollBehavior getVerticalScrollBehavior()
    {
        // A new behaviour object is created on every call; it reads the current row height each
        // time it is asked for a step size.
        return new TreeScrollBehaviour();
    }

    @Override
    public void connectExpressionsAndScripts(Supplier<EvaluationContext> contextSupplier)
    {
        // Columns are connected after the widget's own expressions and, in
        // disconnectExpressionsAndScripts, disconnected before them, mirroring the setup order.
        super.connectExpressionsAndScripts(contextSupplier);

        for (TreeColumn column : mColumns) {
            column.connectExpressionsAndScripts(contextSupplier);
        }
    }

    @Override
    public void disconnectExpressionsAndScripts()
    {
        for (TreeColumn column : mColumns) {
            column.disconnectExpressionsAndScripts();
        }

        super.disconnectExpressionsAndScripts();
    }

    @Override
    public TreeSelection getSelection()
    {
        // Created lazily: the first access installs a DefaultTreeSelection through setSelection,
        // which also hooks up the selection listeners and actions.
        if (mSelection == null) {
            setSelection(new DefaultTreeSelection());
        }
        return mSelection;
    }

    public boolean selectFirstItemIfNothingSelected()
    {
        // Returns true whenever the model's root has at least one child, even if a selection
        // already existed and nothing changed. It returns false when there is no model or the root
        // has no children.
        TreeModel treeModel = getDataModel();
        if (treeModel != null) {
            ListModel resultsList = treeModel.getChildren(treeModel.getRoot());
            if (resultsList.getLongCount() > 0) {
                TreeSelection selection = getSelection();
                ListValue<TreePath> selectedItems = selection.getSelectedItems();
                if (selectedItems.getCount() == 0) {
                    // The first item is built as root plus first child whether or not the root row
                    // is shown; it is selected alone and the cursor is moved onto it.
                    TreePath firstItem = new TreePath(new TreePath(treeModel.getRoot()), resultsList.getItemAt(0));
                    selection.clearSelection();
                    selection.addItemToSelection(firstItem);
                    selection.moveCursorTo(firstItem);
                }

                return true;
            }
        }
        return false;
    }

    public void setSelection(TreeSelection selection)
    {
        // A null selection is not accepted; clearing the selection is done through TreeSelection
        // methods instead.
        assert nick(selection != null);

        // Re-setting the same instance does nothing, which avoids registering the listeners twice.
        if (selection != mSelection) {
            if (mSelection != null) {
                // The old selection's listeners and actions are removed before the swap, so the
                // old selection no longer repaints or moves this widget.
                disconnectFromSelection();
            }

            mSelection = selection;
            connectToSelection();
        }
    }

    private void connectToSelection()
    {
        assert nick(mSelection != null);

        // Selected-item changes are routed to rowSelectedStateChanged, and cursor changes to
        // cursorChanged through mCursorChangedListener.
        mSelection.setTreeWidget(this);
        mSelection.getSelectedItems().addListChangedListener(mSelectionChangedListener);
        mSelection.getCursor().addListener(mCursorChangedListener);

        mSelection.installActions(this, null);
    }

    private void disconnectFromSelection()
    {
        assert nick(mSelection != null);

        // Undoes connectToSelection in the same order; the widget link is cleared last so that
        // uninstallActions can still reach the widget.
        mSelection.getSelectedItems().removeListChangedListener(mSelectionChangedListener);
        mSelection.getCursor().removeListener(mCursorChangedListener);
        mSelection.uninstallActions(this);
        mSelection.setTreeWidget(null);
    }

    public TreeColumnHeaderBarWidget getHeaderBarWidget()
    {
        // The header bar is created lazily. Headers are then added in column-widget order by
        // matching each visible position to the TreeColumn with that index. Columns added later
        // get their headers through doAddColumnWidget.
        if (mTreeColumnHeaderBarWidget == null) {
            mTreeColumnHeaderBarWidget = TreeColumnHeaderBarWidget.create(this);

            //
            // For each index of the column widgets (mColumnWidgets holds the visible columns), add a header for the column
            // widget at that index if a column has that index
            //
            for (int index = 0; index < mColumnWidgets.size(); index++) {
                for (TreeColumn column : mColumns) {
                    if (column.getIndex() != index) {
                        continue;
                    }

                    TreeColumnWidget columnWidget = mColumnWidgets.get(index);

                    assert nick(columnWidget != null);
                    assert nick(columnWidget.getTreeColumn() != null);
                    assert nick(columnWidget.getTreeColumn().getTreeWidget() == this);

                    mTreeColumnHeaderBarWidget.addColumnHeader(columnWidget, index);
                    break;
                }
            }

            // Adding headers may change the columns' preferred sizes, so layout is redone.
            invalidateLayout();
        }
        return mTreeColumnHeaderBarWidget;
    }

    public TreeContextMenuHandler getContextMenuHandler()
    {
        return mContextMenuHandler;
    }

    public void setContextMenuHandler(TreeContextMenuHandler contextMenuHandler)
    {
        mContextMenuHandler = contextMenuHandler;
    }

    @Override
    protected boolean wantsContextMenu()
    {
        // A context menu is offered only while a handler is set.
        return mContextMenuHandler != null;
    }

    @Override
    protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers)
    {
        if (mContextMenuHandler != null) {
            // A click outside every row adds no items.
            long row = getRowAtLocation(x, y);
            if (row != -1) {
                TreePath path = getPathForRow(row);
                TreeSelection selection = getSelection();
                // The cursor follows the right-click before the handler runs.
                selection.moveCursorTo(path);

                if (!selection.isItemSelected(path)) {
                    //
                    // The context menu was invoked for a tree path which is not selected and so the newly selected item should replace
                    // the previous selection
                    //
                    selection.selectSingleItemAtCursor();
                }

                // The handler receives both the clicked path and the full selection, which is the
                // existing multi-selection when the clicked row was already part of it.
                mContextMenuHandler.addContextMenuItems(menu, path, selection.getSelectedItems().getValue(), modifiers);
            }
        }
    }

    @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount)
    {
        // Only a plain selection-button press inside the drawn rows starts row selection. With 5
        // rows of height 20, a press at y=110 falls through to the default handling because 110 is
        // not below 100.
        if (button == MouseButton.SELECTION
            && modifiers.equals(Modifiers.NONE)
            && y < getRowCount() * getRowHeight()
            && supportsSelection()) {
            //
            // Block selection by mouse only for areas where actually rows are drawn!
            //
            return new TreeSelectionMouseInteraction(this);
        }
        //
        // Any other interaction handled by widget
        //
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    public void setSupportSelection(boolean supportsSelection)
    {
        // When false, determineMouseInteraction never returns a TreeSelectionMouseInteraction, so
        // presses fall through to the default widget handling.
        mSupportsSelection = supportsSelection;
    }

    private boolean supportsSelection()
    {
        return mSupportsSelection;
    }

    public void setTreeStyle(String styleName)
    {
        // The name is resolved against the current widget theme's tree styles before being handed
        // to the inherited setter.
        super.setTreeStyle(getWidgetTheme().getTreeStyles().getStyleWithName(styleName));
    }

    @Override
    public TreeStyle getTreeStyle()
    {
        // Falls back to the theme's first tree style while none has been set.
        return mTreeStyle != null ? mTreeStyle : getWidgetTheme().getTreeStyles().getStyleAt(0);
    }

    public void setColumnGapColor(ColorStyle color)
    {
        // The gap color paints the 1-pixel gaps between column widgets.
        mColumnContainer.setGapColor(color);
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        // Preferred height is row count times row height: 12 rows of height 18 give 216. Width
        // comes from the columns.
        long rowCount = getRowCount();
        return new LongSize(mColumnContainer.getPreferredWidth(), rowCount * mRowHeight);
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        // Minimum height equals the preferred height, so the tree is not laid out shorter than its
        // rows.
        return new LongSize(mColumnContainer.getMinimumWidth(), getPreferredHeight());
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        // Height is unbounded only when the widget is vertically expandable, which is why
        // isVertExpandableChanged below invalidates layout.
        return new LongSize(mColumnContainer.getMaximumWidth(), isVertExpandable() ? Long.MAX_VALUE : getPreferredHeight());
    }

    @Override
    protected void isVertExpandableChanged(boolean oldValue)
    {
        super.isVertExpandableChanged(oldValue);
        invalidateLayout();
    }

    @Override
    protected void layoutChildren()
    {
        // The column container fills the whole widget; the column widgets place the rows
        // themselves.
        mColumnContainer.setBounds(0, 0, getWidth(), getHeight());
    }

    public TreePath getDeepestRevealedPath(TreePath path)
    {
        // Walks from path toward the root and returns the first path that is both revealed and
        // still present in the model. For R/A/B/C with A collapsed, C and B are not revealed but A
        // is, so A is returned. If only the root remains and it is hidden, the result is null.
        assert nick(path != null);

        TreePath currentPath = path;

        while (!currentPath.isRoot()) {
            if (isPathRevealed(currentPath) && doesPathExistInModel(currentPath)) {
                return currentPath;
            }

            currentPath = currentPath.getParentPath();
            assert nick(currentPath != null);
        }

        if (currentPath.isRoot() && !getShowRoot()) {
            return null;
        }

        assert nick(currentPath != null);
        return currentPath;
    }

    private void updateRowCache()
    {
        // Runs from the paint hook installed in widgetShown. The flag guards against re-entering
        // while column widgets react to row changes.
        assert nick(!mIsUpdatingRowCache);
        assert nick(isShown());

        if (!isShown()) {
            return;
        }

        TreeModel dataModel = getDataModel();
        if (dataModel == null) {
            return;
        }

        LongRectangle visibleArea = getVisibleArea();
        long startY = visibleArea.getY();
        long endY = visibleArea.getY2();

        // Scrolling or resizing changes the visible Y range, so the cache is rebuilt even when the
        // model has not changed.
        if (startY != mRowCacheStartY || endY != mRowCacheEndY) {
            mIsRowCacheValid = false;
        }

        if (mIsRowCacheValid) {
            //
            // Row data is valid, so skip the update
            //
            return;
        }

        // Everything from here to the end of the method rebuilds the cache.
        mIsUpdatingRowCache = true;

        TreeSelection selection = getSelection();

        //
        // If the cursor path is for a hidden row (because one of its parents was collapsed), reveal cursor path at parent-most un-expanded
        // ancestor row.
        //
        TreePath cursor = selection.getItemAtCursor();
        // Keeps the cursor, and with it a single selection, on a revealed row. This happens when
        // an ancestor of the cursor has been collapsed elsewhere, and it keeps the cursor
        // invariants in checkInvariant true.
        if (cursor != null) {
            TreePath newCursor = getDeepestRevealedPath(cursor);
            if (!Objects.equals(newCursor, cursor)) {
                selection.moveCursorTo(newCursor);
                selection.selectSingleItemAtCursor();
            }
        }

        //
        // Get row indices for start and end Y positions
        //
        long startRow = getRowAtYLocation(startY, true);
        long endRow = getRowAtYLocation(endY, true);
        assert nick(startRow != -1 || endRow == -1);

        long row = startRow;

        // The range is stored so that the next call can tell whether scrolling or resizing
        // happened.
        mRowCacheStartRow = startRow;
        mRowCacheStartY = startY;
        mRowCacheEndY = endY;

        List<TreePath> visiblePaths =
            (startRow != -1) ? getPathsBetweenRows(startRow, endRow) : Collections.emptyList();
        List<RowCacheItem> newRowCache = new ArrayList<>(visiblePaths.size());

        EvaluationContext treeContext = getEvaluationContextForDescendants();

        if (mRowCache != null) {
            // First pass: any previously cached path that is no longer visible has its column rows
            // removed. If its old row still lies in the new range, that row is repainted because
            // another path will now occupy it.
            for (RowCacheItem item : mRowCache) {
                TreePath path = item.mPath;
                if (!visiblePaths.contains(path)) {
                    if (item.mRow >= startRow && item.mRow <= endRow) {
                        repaintRow(item.mRow);
                    }
                    //
                    // Remove paths which are no longer visible
                    //
                    rowNoLongerVisible(path);
                }
            }

            for (TreePath path : visiblePaths) {
                // Second pass: existing items are reused so column widgets keep their row widgets,
                // and only new paths create rows.
                int cacheIndex = getRowCacheItemIndex(path);

                if (cacheIndex == -1) {
                    //
                    // This is a new path, so add it to row cache
                    //
                    RowCacheItem item = createRowCacheItem(path, row);
                    newRowCache.add(item);
                    rowBecameVisible(item, row, treeContext);
                }
                else {
                    RowCacheItem cacheItem = mRowCache.get(cacheIndex);

                    assert nick(cacheItem.mPath.equals(path));

                    newRowCache.add(cacheItem);

                    //
                    // Check if the path has moved to a different row
                    //
                    long oldRow = cacheItem.mRow;
                    // A reused path may have shifted, for example from row 7 to 8 after an insert
                    // above it. Both rows are repainted and the column widgets are told the new
                    // index.
                    if (row != oldRow) {
                        cacheItem.mRow = row;
                        repaintRow(row);
                        if (oldRow >= startRow && oldRow <= endRow) {
                            repaintRow(oldRow);
                        }
                        updateRowIndex(path, row);
                    }
                }

                row++;
            }
        }
        else {
            //
            // No row cache exists yet, so add rows
            //
            for (TreePath path : visiblePaths) {
                RowCacheItem item = createRowCacheItem(path, row);
                newRowCache.add(item);
                rowBecameVisible(item, row, treeContext);

                row++;
            }
        }

        //
        // Update expanded state of all cached rows
        //
        for (RowCacheItem rowCacheItem : newRowCache) {
            // Leaves have no expanded state. For other nodes, the live is_expanded value in the
            // row context is updated and the column widgets are told whether the node opened or
            // closed.
            TreePath path = rowCacheItem.mPath;

            if (dataModel.isLeaf(path.getLastPathElement())) {
                continue;
            }

            boolean wasExpanded = rowCacheItem.mIsExpanded.getBoolValue();
            boolean isExpanded = isPathExpanded(path);
            if (wasExpanded != isExpanded) {
                rowCacheItem.mIsExpanded.setBoolValue(isExpanded);
                //
                // Update row's widget.
                //
                if (!isExpanded) {
                    for (TreeColumnWidget treeColumnWidget : mColumnWidgets) {
                        treeColumnWidget.pathCollapsed(path);
                    }
                }
                else {
                    for (TreeColumnWidget treeColumnWidget : mColumnWidgets) {
                        treeColumnWidget.pathExpanded(path);
                    }
                }
            }
        }

        // Each visible path has exactly one cache item, in row order starting at
        // mRowCacheStartRow.
        assert nick(newRowCache.size() == visiblePaths.size());
        mRowCache = newRowCache;

        //
        // Layout any changes in the row widgets
        //
        GUIApplication.getInstance().ensureValidLayout();

        mIsUpdatingRowCache = false;
        // Marked valid only after the whole rebuild; it stays valid until invalidateRowCache or a
        // change in the visible range clears it.
        mIsRowCacheValid = true;

        assert nick(!mIsUpdatingRowCache);
        assert nick(mIsRowCacheValid);
    }

    private RowCacheItem createRowCacheItem(TreePath path, long row)
    {
        // Selection and expansion are captured at creation time. Leaves always start as not
        // expanded; later changes arrive through rowSelectedStateChanged and the expansion pass in
        // updateRowCache.
        return new RowCacheItem(
            path,
            row,
            getSelection().isItemSelected(path),
            (!getDataModel().isLeaf(path.getLastPathElement()) && isPathExpanded(path)));
    }

    private boolean doesPathExistInModel(TreePath path)
    {
        // A path exists if every ancestor exists and each element is among its parent's children;
        // a root-only path must hold the model's root. For R/A/B, A must be a child of R and B a
        // child of A.
        TreePath parentPath = path.getParentPath();

        TreeModel treeModel = getDataModel();
        if (treeModel != null) {
            if (parentPath != null) {
                if (!doesPathExistInModel(parentPath)) {
                    return false;
                }

                Object parentNode = parentPath.getLastPathElement();
                Object childItem = path.getLastPathElement();
                ListModel children = treeModel.getChildren(parentNode);

                //
                // Only list values can be checked for containing the child
                //
                if (children instanceof ListValue) {
                    int childIndex = ((ListValue)children).getItemIndex(childItem);
                    return childIndex >= 0;
                }
                return true;
            }
            else {
                return path.getLastPathElement().equals(getDataModel().getRoot());
            }
        }

        // With no model, no path exists.
        return false;
    }

    private int getRowCacheItemIndex(TreePath path)
    {
        // Linear search. The returned position is also the row offset from mRowCacheStartRow,
        // because cached rows are contiguous; repaintRow(path) and rowSelectedStateChanged rely on
        // this.
        if (mRowCache != null) {
            int i = 0;
            for (RowCacheItem item : mRowCache) {
                if (item.mPath.equals(path)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    private void rowBecameVisible(RowCacheItem rowCacheItem, long row, EvaluationContext treeContext)
    {
        assert nick(rowCacheItem != null);

        TreePath path = rowCacheItem.mPath;
        assert nick(path != null);
        assert nick(isPathRevealed(path));
        assert nick(treeContext != null);

        Object item = path.getLastPathElement();
        // is_expandable is fixed when the row appears; is_selected and is_expanded are live values
        // owned by the cache item.
        boolean isExpandable = !getDataModel().isLeaf(item);

        // The row area is repainted so that selection background and separators are redrawn for
        // the new occupant.
        repaintRow(row);

        EvaluationContext rowContext = createRowEvaluationContext(rowCacheItem, treeContext, item, isExpandable);

        for (TreeColumnWidget columnWidget : mColumnWidgets) {
            columnWidget.rowBecameVisible(path, row, isExpandable, rowContext);
        }
    }

    private EvaluationContext createRowEvaluationContext(
        RowCacheItem rowCacheItem,
        EvaluationContext treeContext,
        Object item,
        boolean isExpandable)
    {
        // Each row gets a child of the tree's context, so expressions see tree-level variables
        // such as tree_widget plus these row variables. Freezing it afterwards stops column
        // widgets from adding further variables.
        EvaluationContext rowContext = new EvaluationContext(treeContext);
        rowContext.addLocalVariable("item", item);
        rowContext.addLocalVariable("is_selected", com.drarovan.ramona.type.ValueType.BOOL, rowCacheItem.mIsSelectedValue);
        rowContext.addLocalVariable("is_expandable", isExpandable);
        rowContext.addLocalVariable("is_expanded", rowCacheItem.mIsExpanded);
        rowContext.makeImmutable();

        return rowContext;
    }

    private void rowNoLongerVisible(TreePath path)
    {
        assert nick(path != null);

        // Each column widget drops its cells for the path.
        for (TreeColumnWidget columnWidget : mColumnWidgets) {
            columnWidget.rowNoLongerVisible(path);
        }
    }

    private void updateRowIndex(TreePath path, long row)
    {
        assert nick(path != null);
        assert nick(isPathRevealed(path));

        // Each column widget moves its cells for the path to the new row position.
        for (TreeColumnWidget columnWidget : mColumnWidgets) {
            columnWidget.updateRowIndex(path, row);
        }
    }

    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        // Painting requires updateRowCache to have run first; the paint hook guarantees this while
        // the widget is shown.
        assert nick(isCacheValid());

        super.paintWidget(g);

        // Selection backgrounds are filled only for cached rows, after the inherited painting.
        paintSelectedRowBackgrounds(g);
    }

    @Override
    public boolean canOptimizeBackgroundPainting()
    {
        //
        // We can't guarantee that the whole clipping area is painted (during paintWidget)
        //
        return false;
    }

    protected void paintSelectedRowBackgrounds(GraphicsOutput g)
    {
        Color selectedBackgroundColor = getSelectionColor().getColor(this);
        g.setColor(selectedBackgroundColor);

        // Cached rows are contiguous, so y starts at the first cached row and advances by one row
        // height per item. With start row 10 and height 20, the third item is filled at y=240.
        long y = getRowStartY(mRowCacheStartRow);
        long width = getWidth();

        if (mRowCache != null) {
            //
            // Go through selected row cache entries and get each entry's start and end Y coordinates.
            // This algorithm relies on row cache entries being contiguous in Y.
            //
            for (RowCacheItem cacheItem : mRowCache) {
                long row = cacheItem.mRow;
                boolean isSelected = cacheItem.mIsSelectedValue.getBoolValue();
                assert nick(isSelected == getSelection().isItemSelected(cacheItem.mPath));
                assert nick(y == getRowStartY(row));

                if (isSelected) {
                    g.rectangle(0, y, width, mRowHeight);
                    g.fill();
                }

                y += mRowHeight;
            }
        }
    }

    private boolean isCacheValid()
    {
        // Used only inside assertions: every check happens in nested asserts and the method itself
        // returns true.
        assert nick(mIsRowCacheValid);

        assert nick(mRowCache != null);

        if (mRowCache != null) {
            for (RowCacheItem cacheItem : mRowCache) {
                assert nick(cacheItem != null);

                TreePath path = cacheItem.mPath;

                assert nick(isPathRevealed(path));
                assert nick(cacheItem.mIsSelectedValue.getBoolValue() == getSelection().isItemSelected(path));
            }
        }
        return true;
    }

    @Override
    protected boolean wantsToPaintForeground()
    {
        return true;
    }

    @Override
    protected void paintForeground(GraphicsOutput g)
    {
        super.paintForeground(g);

        // The cursor frame is drawn after the separators so it stays visible on top of them, and
        // the drop indicator is drawn last.
        paintColumnSeparators(g);
        paintRowSeparators(g);
        paintCursor(g);

        if (mDropInsertionPoint != null) {
            paintDropIndicator(g, mDropInsertionPoint);
        }
    }

    protected void paintColumnSeparators(GraphicsOutput g)
    {
        TreeStyle style = getTreeStyle();
        Color separatorColor = style.getSeparatorColor().getColor(this);

        // A fully transparent separator color skips all drawing.
        if (!separatorColor.isTransparent()) {
            g.save();
            g.setColor(separatorColor);
            g.setLineWidth(1);

            long bottom = getHeight();

            for (Iterator<TreeColumnWidget> i = mColumnWidgets.iterator(); i.hasNext(); ) {
                TreeColumnWidget column = i.next();

                // A line is drawn after every column except the last.
                if (i.hasNext()) {
                    //
                    // Separators shown between columns; no separator shown for last column
                    // (which is usually the one that is expanded)
                    //
                    double x = column.getX2() + 0.5f;
                    g.moveTo(x, 0);
                    g.lineTo(x, bottom);
                    g.stroke();
                }

            }
            g.restore();
        }
    }

    protected void paintRowSeparators(GraphicsOutput g)
    {
        TreeStyle style = getTreeStyle();
        Color separatorColor = style.getSeparatorColor().getColor(this);

        if (!separatorColor.isTransparent()) {
            g.save();
            g.setColor(separatorColor);
            g.setLineWidth(1);

            LongRectangle clipBounds = g.getLongClipBounds();

            //
            // Calculate starting row and Y within clip bounds
            //
            long clipStartY = clipBounds.getY();
            // Starts at row 1 at the earliest, so no line is drawn above the first row; each line
            // sits at the top of its row.
            long startRow = Math.max(1, getRowAtYLocation(clipStartY, true));

            // With clip Y 50 to 130 and height 20, the first row is 2, so lines are drawn at 40.5,
            // 60.5, 80.5, 100.5 and 120.5.
            for (double y = getRowStartY(startRow) + 0.5; y < clipBounds.getDoubleY2(); y += mRowHeight) {
                g.moveTo(0, y);
                g.lineTo(getWidth(), y);
                g.stroke();
            }

            g.restore();
        }
    }

    protected void paintDropIndicator(GraphicsOutput g, TreeInsertionPoint insertionPoint)
    {
        long row = insertionPoint.getRow();
        long rowStartY = getRowStartY(row);
        long x = 0;
        long width = getWidth();

        // BEFORE draws a line at the row's top edge, AFTER at its bottom edge, and any other
        // location outlines the whole row as a drop-onto target.
        if (insertionPoint.getLocation() == TreeInsertionPoint.Location.BEFORE) {
            getWidgetTheme().paintHorizInsertionPointIndicator(this, g, rowStartY, x, width, null);
        }
        else if (insertionPoint.getLocation() == TreeInsertionPoint.Location.AFTER) {
            long rowEndY = rowStartY + mRowHeight;
            getWidgetTheme().paintHorizInsertionPointIndicator(this, g, rowEndY, x, width, null);
        }
        else {
            getWidgetTheme().paintDropOntoIndicator(this, g, new LongRectangle(x, rowStartY, width, mRowHeight), null);
        }
    }

    protected ColorStyle getCursorStrokeColor()
    {
        // The strong cursor frame color is used only while the selection is focused; otherwise the
        // standby color is used.
        return isSelectionFocused() ? getTreeStyle().getCursorFrameColor() : getTreeStyle().getCursorStandbyFrameColor();
    }

    public ColorStyle getSelectionColor()
    {
        // The active selection color needs both a focused selection and a focused widget, so the
        // selection dims when focus leaves the tree.
        return isSelectionFocused() && getFocusState() == FocusState.FOCUSED ? getTreeStyle().getSelectedBackgroundColor() :
               getTreeStyle().getStandbySelectedBackgroundColor();
    }

    @Override
    protected void focusStateChanged(FocusState oldValue)
    {
        super.focusStateChanged(oldValue);
        //
        // Repaint to show change in selection color
        //
        repaint();
    }

    protected void paintCursor(GraphicsOutput g)
    {
        TreePath cursorPath = getSelection().getItemAtCursor();

        // Nothing is drawn when the style disables cursor highlighting or the cursor row is not
        // cached, which is the case when it is scrolled out of view.
        if (cursorPath != null && getTreeStyle().shouldHighlightCursor() && mRowCache != null) {
            //
            // Go through cached rows, looking for the row which matches the cursor path
            //
            for (RowCacheItem cacheItem : mRowCache) {

                TreePath path = cacheItem.mPath;
                boolean isCursor = cursorPath.equals(path);
                if (isCursor) {
                    long cursorRow = cacheItem.mRow;
                    long rowStartY = getRowStartY(cursorRow);

                    LongRectangle clipBounds = g.getLongClipBounds();
                    // The search stops as soon as the cursor row lies outside the clip area.
                    if (rowStartY > clipBounds.getY2() || (rowStartY + mRowHeight) < clipBounds.getY()) {
                        return;
                    }

                    g.save();
                    g.setColor(getCursorStrokeColor().getColor(this));
                    g.setLineWidth(1);
                    // The frame is inset by half a pixel and shrunk by one, so a 1-pixel stroke
                    // stays inside the row.
                    g.rectangle(0.5, rowStartY + 0.5, getWidth() - 1, mRowHeight - 1);
                    g.stroke();

                    g.restore();

                    //
                    // Cursor rect was drawn, so exit method
                    //
                    return;
                }
            }
        }
    }

    public void setComparator(Comparator<? extends Object> comparator)
    {
        // An already wrapped model gets the comparator in place. Otherwise the current model is
        // passed through changeDataModel again to wrap it, which clears selection and cursor and
        // rebuilds expansion from the root.
        if (!Objects.equals(comparator, mComparator)) {
            TreeModel treeModel = getDataModel();

            mComparator = comparator;

            if (treeModel != null) {
                if (!mHasWrappedModelInSortedModel) {
                    changeDataModel(treeModel);
                }
                else {
                    SortedTreeModel sortedModel = (SortedTreeModel)treeModel;
                    sortedModel.setComparator(comparator);
                }
            }
        }
    }

    public Comparator<? extends Object> getComparator()
    {
        return mComparator;
    }

    @Override
    public Filter getFilter()
    {
        return mFilter;
    }


    @Override
    public void setFilter(Filter filter)
    {
        // Same rules as setComparator: a wrapped model is updated in place, otherwise the model is
        // rebuilt through changeDataModel with the same side effects.
        if (!Objects.equals(filter, mFilter)) {
            TreeModel treeModel = getDataModel();

            mFilter = filter;

            if (treeModel != null) {
                if (!mHasWrappedModelInSortedModel) {
                    changeDataModel(treeModel);
                }
                else {
                    SortedTreeModel sortedModel = (SortedTreeModel)treeModel;
                    sortedModel.setFilter(filter);
                }
            }
        }
    }


    @Override
    protected void rowHeightChanged(int oldValue)
    {
        super.rowHeightChanged(oldValue);
        // Row height drives row positions and the preferred height, so the whole layout below this
        // widget is marked invalid once attached.
        if (isAttachedToADisplay()) {
            markLayoutAsInvalidRecursively();
        }
    }

    @Override
    public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget)
    {
        // Re-converts the style's row height from DIPs to pixels for the new scaling factor.
        updateFromTreeStyle(getTreeStyle());
    }

    public List<TreePath> getPathsBetweenRows(long startRow, long endRow)
    {
        long rowCount = getRowCount();

        assert nick(startRow >= 0 && startRow < rowCount);
        assert nick(endRow >= 0 && endRow < rowCount);

        // The bounds may be given in either order and both are included: rows 5 to 3 give three
        // paths, for rows 3, 4 and 5.
        long min = Math.min(startRow, endRow);
        long max = Math.max(startRow, endRow);
        int numRows = (int)(max - min + 1);

        List<TreePath> paths = new ArrayList<>(numRows);

        //
        // Go through rows
        //
        for (long i = min; i <= max; i++) {
            // Each row is resolved by a separate tree crawl, so cost grows with both the range and
            // the tree size.
            TreePath path = getPathForRow(i);
            assert nick(path != null);
            if (path == null) {
                break;
            }

            paths.add(path);
        }

        assert nick(paths.size() == numRows);

        return paths;
    }

    public List<TreePath> getPathsBetweenPaths(TreePath startPath, TreePath endPath)
    {
        assert nick(startPath != null);
        assert nick(isPathRevealed(startPath));

        assert nick(endPath != null);
        assert nick(isPathRevealed(endPath));

        long startRow = getRowForPath(startPath);
        long endRow = getRowForPath(endPath);

        assert nick(startRow >= 0);
        assert nick(endRow >= 0);

        // If one endpoint has no row, only the other endpoint is returned, and an empty list if
        // neither has a row.
        if (startRow < 0) {
            if (endRow < 0) {
                return Collections.emptyList();
            }
            return Collections.singletonList(endPath);
        }
        else if (endRow < 0) {
            return Collections.singletonList(startPath);
        }

        return getPathsBetweenRows(startRow, endRow);
    }

    public TreePath getRootPath()
    {
        assert nick(mRootPath != null);
        assert nick(mRootPath.getPathCount() == 1);
        assert nick(mRootPath.getLastPathElement().equals(getDataModel().getRoot()));

        return mRootPath;
    }

    /**
     * @return the first path in tree
     */
    public TreePath getFirstPath()
    {
        // With the root shown, the root path comes first; otherwise the root's first child comes
        // first, and null when the root has no children.
        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);

        if (dataModel != null) {
            Object root = dataModel.getRoot();

            if (mShowRoot) {
                return mRootPath;
            }
            assert nick(isPathExpanded(mRootPath));

            ListModel children = dataModel.getChildren(root);
            if (children.getLongCount() > 0) {
                return new TreePath(mRootPath, children.getItemAt(0));
            }
        }
        return null;
    }

    /**
     * @return the last path in tree
     */
    public TreePath getLastPath()
    {
        // Starts from the root or the root's last child and descends through expanded nodes, so
        // the result is the bottom-most revealed row.
        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);

        if (dataModel != null) {
            Object root = dataModel.getRoot();

            if (mShowRoot) {
                return getLastPath(mRootPath);
            }

            ListModel children = dataModel.getChildren(root);
            if (children.getLongCount() > 0) {
                return getLastPath(new TreePath(mRootPath, children.getItemAt((children.getLongCount()) - 1)));
            }
        }
        return null;
    }

    private TreePath getLastPath(TreePath path)
    {
        assert nick(path != null);

        // Follows the last child for as long as the node is expanded and not a leaf. For R
        // expanded with children A and B, and B expanded with children X and Y, the result is
        // R/B/Y.
        Object item = path.getLastPathElement();
        assert nick(item != null);

        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);

        if (dataModel == null) {
            return null;
        }

        if (!dataModel.isLeaf(item) && isPathExpanded(path)) {
            assert nick(isPathExpanded(path));

            ListModel children = getDataModel().getChildren(item);
            long numChildren = children.getLongCount();
            // An expanded node without children is itself the last row.
            if (numChildren == 0) {
                return path;
            }
            return getLastPath(new TreePath(path, children.getItemAt(numChildren - 1)));
        }

        return path;
    }

    /**
     * @param path assumed to be an existing path in rows
     * @return the path before this one in rows; if this is the first path in rows, then null will be returned
     */
    public TreePath getPathBefore(TreePath path)
    {
        // The row above is the deepest last revealed descendant of the previous sibling, or the
        // parent when there is no previous sibling. The parent is skipped only when it is a hidden
        // root.
        assert nick(path != null);
        assert nick(isPathRevealed(path));

        TreePath parentPath = path.getParentPath();
        TreeModel treeModel = getDataModel();
        assert nick(treeModel != null);

        if (parentPath == null || treeModel == null) {
            //
            // There is no data model or 'path' is the root, so there is nothing before it
            //
            return null;
        }

        Object parentItem = parentPath.getLastPathElement();
        assert nick(isPathExpanded(parentPath));

        ListModel children = treeModel.getChildren(parentItem);
        // Index lookup needs a ListValue; with any other ListModel no previous path is found and
        // null is returned.
        if (children instanceof ListValue) {
            ListValue childrenListValue = (ListValue)children;
            int childIndex = childrenListValue.getItemIndex(path.getLastPathElement());
            if (childIndex < 0) {
                //
                // This should never happen I think.
                //
                return null;
            }

            if (childIndex > 0) {
                //
                // Return the last path of the sub-tree of the sibling before this path
                //
                return getLastPath(new TreePath(parentPath, children.getItemAt(childIndex - 1)));
            }

            if (!mShowRoot && parentPath.getParentPath() == null) {
                //
                // This means we have reached the ROOT path which should not be traversed when mShowRoot == false.
                //
                return null;
            }
            return parentPath;
        }
        else {
            return null;
        }
    }

    /**
     * @param path assumed to be an existing path in rows
     * @return the path after this one in rows; if this is the last path in rows, then null will be returned
     */
    public TreePath getPathAfter(TreePath path)
    {
        // The row below is the first child when the node is expanded and has children, otherwise
        // the next sibling, otherwise the next sibling of the nearest ancestor that has one.
        assert nick(path != null);
        assert nick(isPathRevealed(path));

        Object item = path.getLastPathElement();

        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);

        if (dataModel == null) {
            return null;
        }

        if (!dataModel.isLeaf(item) && isPathExpanded(path) && dataModel.getChildren(item).getLongCount() != 0) {

            //
            // Node is expanded and has children, so return path to first child
            //
            ListModel children = dataModel.getChildren(item);
            return new TreePath(path, children.getItemAt(0));
        }

        //
        // Check if this row is the root, in which case we don't have parent and so there is no row after this one
        //
        if (path.isRoot()) {
            return null;
        }

        TreePath parentPath = path.getParentPath();
        assert nick(parentPath != null);
        assert nick(isPathExpanded(parentPath));

        Object parentItem = parentPath.getLastPathElement();
        assert nick(parentItem != null);

        ListModel children = dataModel.getChildren(parentItem);
        // As in getPathBefore, only ListValue children can be searched by index; any other
        // ListModel gives null.
        if (children instanceof ListValue) {
            ListValue childrenListValue = (ListValue)children;
            int childIndex = childrenListValue.getItemIndex(path.getLastPathElement());
            long numChildren = children.getLongCount();
            assert nick(childIndex >= 0);
            if (childIndex < 0) {
                //
                // This should never happen I think.
                //
                return null;
            }
            // With children A, B and C, the path after A is B, while the path after C continues
            // with the parent's next sibling.
            if (childIndex < numChildren - 1) {
                return new TreePath(parentPath, children.getItemAt(childIndex + 1));
            }

            return getPathAfterExpandedPath(parentPath);
        }
        else {
            return null;
        }
    }

    private TreePath getPathAfterExpandedPath(TreePath path)
    {
        // Climbs toward the root until it finds an ancestor with a next sibling; the root has
        // none, so reaching it gives null.
        assert nick(path != null);
        assert nick(isPathRevealed(path));

        TreePath parentPath = path.getParentPath();

        if (parentPath == null) {
            return null;
        }

        assert nick(isPathExpanded(parentPath));

        Object parentItem = parentPath.getLastPathElement();

        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);

        if (dataModel == null) {
            return null;
        }

        // Here the children of the parent must be a ListValue, because the cast is unconditional.
        ListValue children = (ListValue)dataModel.getChildren(parentItem);
        int childIndex = children.getItemIndex(path.getLastPathElement());
        assert nick(childIndex >= 0);
        if (childIndex < 0) {
            //
            // This should never happen I think.
            //
            return null;
        }
        if (childIndex < children.getCount() - 1) {
            return new TreePath(parentPath, children.getItemAt(childIndex + 1));
        }

        return getPathAfterExpandedPath(parentPath);
    }

    public TreePath getPathAtLocation(double x, double y)
    {
        // Outside the widget width, or below the last row, there is no path.
        long row = getRowAtLocation(x, y);
        if (row == -1) {
            return null;
        }

        return getPathForRow(row);
    }

    public long getRowCount()
    {
        // The cached count is recomputed only after invalidateRowCache or changeDataModel clears
        // mIsRowCountValid.
        if (!mIsRowCountValid) {
            mRowCount = calculateRowCount();
            mIsRowCountValid = true;
        }

        assert nick(mRowCount == calculateRowCount());
        return mRowCount;
    }

    private long calculateRowCount()
    {
        // With no model there are no rows.
        if (mDataModel == null) {
            return 0;
        }

        // The root's subtree count includes the root itself. A root expanded with 3 leaf children
        // gives 4 rows, or 3 when the root is hidden.
        long rowCount = getRowCountForPath(mRootPath);

        if (!mShowRoot) {
            rowCount--;
        }

        assert nick(rowCount >= 0);

        return rowCount;
    }

    public long getRowAtYLocation(double y, boolean shouldFindNearestRow)
    {
        // Y values outside 0 to the widget height give -1 even when nearest-row lookup is
        // requested.
        if (y < 0 || y > getHeight()) {
            return -1;
        }

        long rowCount = getRowCount();
        if (rowCount == 0) {
            return -1;
        }
        // Rows are uniform, so the row is floor(y / rowHeight). With height 20, y=45 is row 2.
        // Past the last row, the result is clamped to the last row when nearest lookup is
        // requested and is -1 otherwise.
        long row = (long)Math.floor(y / mRowHeight);

        if (row < 0) {
            if (shouldFindNearestRow) {
                row = rowCount == 0 ? -1 : 0;
            }
            else {
                row = -1;
            }
        }
        else if (row >= rowCount) {
            if (shouldFindNearestRow) {
                row = rowCount - 1;
            }
            else {
                row = -1;
            }
        }

        long postRowCount = getRowCount();
        assert nick(row == -1 || (row >= 0 && row < postRowCount));
        assert nick(!shouldFindNearestRow || row != -1);

        return row;
    }

    public long getRowAtLocation(double x, double y)
    {
        // The x range excludes the right edge; the row itself must be an exact hit.
        if (x < 0 || x >= getWidth()) {
            return -1;
        }

        return getRowAtYLocation(y, false);
    }

    public long getRowStartY(long row)
    {
        // Rows start at multiples of the row height: row 3 with height 20 starts at 60.
        return row * mRowHeight;
    }

    public void setCellEnterExitListener(TreeCellEnterExitListener cellEnterExitListener)
    {
        mCellEnterExitListener = cellEnterExitListener;
    }

    public void mouseEnteredCell(TreePath treePath, Widget cellContents)
    {
        if (mCellEnterExitListener != null) {
            mCellEnterExitListener.mouseEnteredCell(treePath, cellContents);
        }
    }

    public void mouseExitedCell(TreePath treePath, Widget cellContents)
    {
        if (mCellEnterExitListener != null) {
            mCellEnterExitListener.mouseExitedCell(treePath, cellContents);
        }
    }

    /**
     * A single counter shared by the whole recursive crawl; at each step it holds the row number
     * of the path being visited.
     */
    private static class RowCounter
    {
        int mRowCount;
    }

    public TreePath getPathForRow(long row)
    {
        // Requires a valid row in the range 0 to row count minus 1.
        long rowCount = getRowCount();

        assert nick(row >= 0 && row < rowCount);

        RowCounter counter = new RowCounter();

        // With a hidden root, the root counts as row -1, so its first child is row 0.
        if (!mShowRoot) {
            counter.mRowCount = -1;
        }

        TreePath path = getPathForRow(row, mRootPath, counter);
        assert nick(path != null);

        return path;
    }

    /**
     * A crawler - do not use lightly.
     */
    private TreePath getPathForRow(long row, TreePath path, RowCounter rowCounter)
    {
        // On entry, rowCounter holds the row of path. Returning null means the target is not in
        // this subtree, and the counter is left at the subtree's last row.
        assert nick(path != null);
        assert nick(isPathRevealed(path));
        assert nick(rowCounter != null);
        assert nick(row >= 0);

        if (rowCounter.mRowCount == row) {
            return path;
        }

        Object item = path.getLastPathElement();

        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);
        if (dataModel == null) {
            return null;
        }

        if (!dataModel.isLeaf(item) && isPathExpanded(path)) {
            ListModel children = dataModel.getChildren(item);

            //
            // When the node can only contain leafs, the row can be found directly from the child count.
            //
            if (dataModel.canContainOnlyLeafs(item)) {
                // Leaf-only children take the rows right after their parent. With the parent at
                // row 4 and 3 children in rows 5 to 7, row 6 maps to child index 6-4-1=1;
                // otherwise the counter jumps to 7.
                long numChildren = children.getLongCount();

                if (row <= rowCounter.mRowCount + numChildren) {
                    //
                    // The row we are in search of is one of the children
                    //
                    long index = row - rowCounter.mRowCount - 1;
                    assert nick(index >= 0 && index < numChildren);

                    Object child = children.getItemAt(index);
                    return new TreePath(path, child);
                }

                //
                // Skip all children of this node
                //
                assert nick(row > rowCounter.mRowCount + numChildren);
                rowCounter.mRowCount = (int)(rowCounter.mRowCount + numChildren);
                return null;
            }
            //
            // Otherwise crawl the children recursively until the target row is found
            //
            long numChildren = children.getLongCount();
            // The counter is advanced to each child's row before recursing. A subtree that does
            // not hold the target leaves the counter at its last row, so the next sibling is
            // numbered correctly.
            for (long i = 0; i < numChildren; i++) {
                Object child = children.getItemAt(i);

                //
                // Increment the row counter to prepare the next step in the crawl
                //
                rowCounter.mRowCount++;

                TreePath pathForRow = getPathForRow(row, new TreePath(path, child), rowCounter);
                if (pathForRow != null) {
                    return pathForRow;
                }
            }
        }
        return null;
    }

    public TreeColumn addColumn(String name, String fieldExpression)
    {
        // The field expression is set before the column is added, so its first widget is built
        // with it.
        TreeColumn column = TreeColumn.create(name);
        column.setFieldExpression(fieldExpression);

        addColumn(column);
        return column;
    }

    @Override
    public void resizeColumnWidthsToFitContent()
    {
        // Each visible column widget resizes to fit its current content.
        for (TreeColumnWidget treeColumn : mColumnWidgets) {
            treeColumn.resizeWidthToFitContent();
        }
    }

    @Override
    public void doAddColumn(TreeColumn column, int index)
    {
        super.doAddColumn(column, index);

        // The column must know its tree before showColumn, because doAddColumnWidget asserts that
        // the widget's column belongs to this tree.
        column.setTreeWidget(this);

        // Hidden columns are registered but get no widget until they are shown.
        if (column.isVisible()) {
            showColumn(column);
        }
    }

    protected void showColumn(TreeColumn column)
    {
        assert nick(column != null);
        assert nick(column.isVisible());

        TreeColumnWidget columnWidget = createColumnWidget(column);
        int index = column.getIndex();
        // An unset index (-1) appends the column and stores the new index. A given index is
        // clamped to the range 0 to the widget count, so index 7 with 3 widgets becomes 3.
        if (index == -1) {
            //
            // The column index has not been specified, so set it now
            //
            index = getColumnWidgetCount();
            column.setIndex(index);
        }
        else {
            index = MathUtils.pinToRange(index, 0, getColumnWidgetCount());
        }

        doAddColumnWidget(columnWidget, index);

        //
        // Go through row cache, sending rowBecameVisible() calls to new column widget.
        //
        if (mRowCache != null) {
            EvaluationContext treeContext = getEvaluationContextForDescendants();

            for (RowCacheItem cacheItem : mRowCache) {
                TreePath path = cacheItem.mPath;
                long row = cacheItem.mRow;

                Object item = path.getLastPathElement();
                boolean isExpandable = !getDataModel().isLeaf(item);

                EvaluationContext rowContext = createRowEvaluationContext(cacheItem, treeContext, item, isExpandable);
                columnWidget.rowBecameVisible(path, row, isExpandable, rowContext);
            }
        }
    }

    protected void hideColumn(TreeColumnWidget columnWidget)
    {
        assert nick(columnWidget != null);

        removeColumnWidget(columnWidget);
        // Clearing the column's widget reference marks it as no longer shown.
        columnWidget.getTreeColumn().setTreeColumnWidget(null);
    }

    protected TreeColumnWidget createColumnWidget(TreeColumn column)
    {
        assert nick(column != null);
        assert nick(column.isVisible());

        // A column flagged with getShowTree gets a MainTreeColumnWidget; every other column gets a
        // plain TreeColumnWidget.
        if (column.getShowTree()) {
            return MainTreeColumnWidget.create(column);
        }
        return TreeColumnWidget.create(column);
    }

    @Override
    public void doAddColumnWidget(TreeColumnWidget columnWidget, int index)
    {
        assert nick(columnWidget != null);
        assert nick(columnWidget.getTreeColumn() != null);
        assert nick(columnWidget.getTreeColumn().getTreeWidget() == this);

        super.doAddColumnWidget(columnWidget, index);

        // The widget is inserted at the same position in the layout box and, when the header bar
        // exists, in the header bar, keeping headers aligned with columns.
        mColumnContainer.addChildWidget(columnWidget, index);

        if (mTreeColumnHeaderBarWidget != null) {
            mTreeColumnHeaderBarWidget.addColumnHeader(columnWidget, index);
        }

        invalidateLayout();
    }

    @Override
    public void doRemoveColumnWidget(TreeColumnWidget columnWidget, int index)
    {
        super.doRemoveColumnWidget(columnWidget, index);

        mColumnContainer.removeChildWidget(columnWidget);

        if (mTreeColumnHeaderBarWidget != null) {
            mTreeColumnHeaderBarWidget.removeColumnHeader(columnWidget);
        }

        // Removing a column changes the widths of the remaining columns, so layout is redone.
        invalidateLayout();
    }

    protected Widget createViewWidget(Object item, TreeColumn column)
    {
        // A factory set on this tree replaces the default path entirely; if it returns null, no
        // default widget is built.
        if (mViewWidgetFactory != null) {
            return mViewWidgetFactory.createWidget(item);
        }

        return createDefaultViewWidget(item, column);
    }


    protected StringValue getLabel(Object item)
    {
        // A label provider takes precedence. Otherwise an Attribute is labelled by its value and
        // anything else by the application's default label for the item.
        if (mLabelProvider != null) {
            return mLabelProvider.getLabel(item);
        }
        //
        // If the item is an attribute, take the value.
        //
        else if (item instanceof Attribute) {
            Object value = ((Attribute)item).getValue();
            //noinspection unchecked
            return GUIApplication.getInstance().getDefaultLabel(value);
        }
        return GUIApplication.getInstance().getDefaultLabel(item);
    }

    public LabelProvider<?> getLabelProvider()
    {
        return mLabelProvider;
    }

    public void setLabelProvider(LabelProvider<?> labelProvider)
    {
        mLabelProvider = labelProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispose()
    {
        // The selection is detached first, so its listeners do not fire into a widget that is
        // being disposed.
        if (mSelection != null) {
            disconnectFromSelection();
            mSelection = null;
        }

        for (TreeColumn column : mColumns) {
            column.dispose();
        }

        super.dispose();
    }

    public <T> void configureForListAndSingleSelection(
        ListModel<? extends T> listItems,
        Value<? extends T> selectedItem)
    {
        // The flat list becomes a tree whose root holds the list items as children.
        ListModelToTreeModel<? extends T> treeDataModel = new ListModelToTreeModel<>(listItems);

        SingleValueTreeSelection<? extends T> selectionModel =
            new SingleValueTreeSelection<T>(selectedItem)
            {
                @Override
                public TreePath convertItemToTreePath(T item)
                {
                    // A null selected value maps to the root-only path, and any other item to root
                    // plus item.
                    if (item == null) {
                        return new TreePath(treeDataModel);
                    }

                    return new TreePath(new TreePath(treeDataModel), item);
                }
            };

        // The selection is set before the model, so the model change below works with the new
        // selection.
        setSelection(selectionModel);
        setDataModel(treeDataModel);
    }

    public <T> void configureForListAndMultiSelection(
        ListModel<? extends T> listItems,
        ListValue<? extends T> selectedItems,
        Consumer<T> selectItemCallback,
        Consumer<T> unselectItemCallback,
        Value<? extends T> cursor)
    {
        ListModelToTreeModel<? extends T> treeDataModel = new ListModelToTreeModel<>(listItems);

        // Selection changes made in the tree are reported through selectItemCallback and
        // unselectItemCallback; cursor and selected items are read from the given values.
        ListValueTreeSelection<? extends T> selectionModel = new ListValueTreeSelection<T>(selectedItems, cursor)
        {
            @Override
            public TreePath convertItemToTreePath(T item)
            {
                if (item == null) {
                    return new TreePath(treeDataModel);
                }
                return new TreePath(new TreePath(treeDataModel), item);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void addItemToSourceSelection(T item)
            {
                selectItemCallback.accept(item);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void removeItemFromSourceSelection(T item)
            {
                unselectItemCallback.accept(item);
            }
        };

        setSelection(selectionModel);
        setDataModel(treeDataModel);
    }

    @Override
    public void doSetDataModel(Object value)
    {
        // Setting an equal model does nothing, so expansion state and selection are kept.
        if (!Objects.equals(value, mDataModel)) {
            changeDataModel(value);
        }
    }

    private void changeDataModel(Object value)
    {
        // Row cache and row count are invalidated first, because every cached path belongs to the
        // old model.
        invalidateRowCache();

        mHasWrappedModelInSortedModel = false;

        TreeModel oldDataModel = (TreeModel)mDataModel;

        if (oldDataModel != null) {
            // Selection and cursor are cleared only when one model is replaced by another; a null
            // model leaves them as they are.
            if (value != null) {
                getSelection().clearSelection();
                getSelection().moveCursorTo(null);
            }

            // Collapsing the expansion tree removes its listeners from the old model's children
            // lists.
            if (mExpandedRootPath != null) {
                mExpandedRootPath.collapsed();
                mExpandedRootPath = null;
            }
            mRootPath = null;

            // The toggle actions are removed here and re-added below only when the new root can
            // hold non-leaf children.
            removeAction(StandardNavigationActionTypes.TOGGLE_EXPANDED_STATE);
            removeAction(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE);
            removeAction(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE);
        }

        TreeModel treeModel = null;

        if (value != null) {
            treeModel = convertDataModelToTreeModel(value);
            if (treeModel == null) {
                // Anything that is not a TreeModel, ListModel or List is rejected.
                throw new IllegalStateException("Unsupported data model type " + value.getClass());
            }
        }

        if (treeModel != null) {
            // The wrapper is used only when sorting or filtering is configured. The flag lets
            // setComparator and setFilter update it in place later.
            if (mComparator != null || mFilter != null) {
                treeModel = new SortedTreeModel<>(treeModel, mComparator, mFilter);
                mHasWrappedModelInSortedModel = true;
            }
        }

        super.doSetDataModel(treeModel);

        if (treeModel != null) {
            mRootPath = new TreePath(treeModel.getRoot());
            assert nick(mRootPath.isRoot());
            // The root starts expanded, without telling the expansion state model. Expanding it
            // also applies the model's default expanded state to its children.
            doExpandPath(mRootPath, false);   // expand root path initially

            if (!treeModel.canContainOnlyLeafs(mRootPath.getLastPathElement())) {
                addAction(StandardNavigationActionTypes.TOGGLE_EXPANDED_STATE, this::toggleExpandedState);
                addAction(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE, this::toggleSiblingsExpandedState);
                addAction(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE, this::toggleChildrenExpandedState);
            }
        }

        mIsRowCountValid = false;
        invalidateLayout();
    }

    protected TreeModel convertDataModelToTreeModel(Object dataModel)
    {
        // A TreeModel is used as given, a ListModel is wrapped, a plain List is wrapped as a
        // constant list first, and anything else gives null.
        if (dataModel instanceof TreeModel) {
            return (TreeModel)dataModel;
        }
        else if (dataModel instanceof ListModel) {
            //noinspection unchecked
            return new ListModelToTreeModel<>((ListModel)dataModel);
        }
        else if (dataModel instanceof List) {
            //noinspection unchecked
            return new ListModelToTreeModel<>(new ConstantListValue((List)dataModel));
        }

        return null;
    }

    @Override
    public TreeModel getDataModel()
    {
        return (TreeModel)mDataModel;
    }

    public boolean isPathExpanded(TreePath path)
    {
        // A path is expanded only if it and all of its ancestors have entries in the expansion
        // tree.
        return getExpandedTreePath(path) != null;
    }

    private ExpandedTreePath getExpandedTreePath(TreePath path)
    {
        TreePath parentPath = path.getParentPath();

        // The root is the only path without a parent, so its entry is mExpandedRootPath.
        if (parentPath == null) {
            //
            // Special case for the root path
            //
            return mExpandedRootPath;
        }

        // Looking up the parent first means that collapsing an ancestor hides all its descendants'
        // state. collapsed() discards their entries, so expanding again starts from the default
        // state.
        ExpandedTreePath expandedParentPath = getExpandedTreePath(parentPath);

        if (expandedParentPath != null) {
            return expandedParentPath.getExpandedChildPath(path);
        }
        return null;
    }

    public void setIsPathExpanded(TreePath path, boolean value)
    {
        boolean isCurrentlyExpanded = isPathExpanded(path);
        // Calling this with the current state does nothing and sends no notification.
        if (value != isCurrentlyExpanded) {
            if (value) {
                expandPath(path);
            }
            else {
                collapsePath(path);
            }
        }
    }

    public void toggleExpandedState()
    {
        toggleExpandedState(getSelection().getSelectedItems().getValue());
    }

    public void toggleExpandedState(Collection<TreePath> paths)
    {
        // If every non-leaf path is expanded, all are collapsed; otherwise all are expanded.
        // Leaves are ignored in the check.
        setAreAllPathsExpanded(paths, (!areAllPathsExpanded(paths)));
    }

    public boolean areAllPathsExpanded(Collection<TreePath> paths)
    {
        for (TreePath path : paths) {
            boolean isNode = !getDataModel().isLeaf(path.getLastPathElement());

            // Leaves count as satisfied, so a set made only of leaves counts as all expanded.
            if (isNode && !isPathExpanded(path)) {
                return false;
            }
        }

        return true;
    }

    public void setAreAllPathsExpanded(Collection<TreePath> paths, boolean value)
    {
        for (TreePath path : paths) {
            setIsPathExpanded(path, value);
        }
    }

    public void toggleSiblingsExpandedState()
    {
        TreePath path = getSelection().getItemAtCursor();
        // Toggles the expansion of the cursor's siblings by acting on the children of its parent;
        // nothing happens when the cursor is on the root.
        if (path != null && !path.isRoot()) {
            toggleChildrenExpandedState(path.getParentPath());
        }
    }

    public void toggleChildrenExpandedState()
    {
        TreePath path = getSelection().getItemAtCursor();
        if (path != null) {
            toggleChildrenExpandedState(path);
        }
    }

    public void toggleChildrenExpandedState(TreePath path)
    {
        // Only direct children are toggled, not deeper descendants.
        setAreAllChildrenExpanded(path, (!areAllChildrenExpanded(path)));
    }

    public boolean areAllChildrenExpanded(TreePath path)
    {
        Object parentObject = path.getLastPathElement();
        TreeModel dataModel = getDataModel();
        // A leaf has no children, so it counts as fully expanded.
        if (dataModel.isLeaf(parentObject)) {
            return true;
        }

        ListModel children = dataModel.getChildren(parentObject);
        for (long i = 0; i < children.getLongCount(); i++) {
            Object child = children.getItemAt(i);
            TreePath childPath = new TreePath(path, child);

            if (!dataModel.isLeaf(child) && !isPathExpanded(childPath)) {
                return false;
            }
        }

        return true;
    }

    public void setAreAllChildrenExpanded(TreePath path, boolean value)
    {
        Object parentObject = path.getLastPathElement();
        TreeModel dataModel = getDataModel();
        // Leaves are left alone.
        if (dataModel.isLeaf(parentObject)) {
            return;
        }

        //
        // Expand path first, so that we can find all its children
        //
        expandPath(path);

        //
        // Temporarily stop notifying the expansion state model, so that we don't notify it for each node we expand,
        // instead of notifying just once
        //
        assert nick(mShouldNotifyExpansionStateModel);
        // Per-node notifications are suppressed while the children change; one summary
        // notification follows.
        mShouldNotifyExpansionStateModel = false;

        ListModel children = dataModel.getChildren(parentObject);
        for (long i = 0; i < children.getLongCount(); i++) {
            Object child = children.getItemAt(i);

            //
            // Skip leaves
            //
            if (!dataModel.isLeaf(child)) {
                TreePath childPath = new TreePath(path, child);

                setIsPathExpanded(childPath, value);
            }
        }

        //
        // Notify expansion state model about expanded or collapsed node
        //
        mShouldNotifyExpansionStateModel = true;
        if (mExpansionStateModel != null) {
            if (value) {
                mExpansionStateModel.userExpandedAllChildrenInNode(path);
            }
            else {
                mExpansionStateModel.userCollapsedAllChildrenInNode(path);
            }
        }
    }

    public void expandPath(TreePath path)
    {
        doExpandPath(path, mShouldNotifyExpansionStateModel);
    }

    private void doExpandPath(TreePath path, boolean shouldNotifyExpansionStateModel)
    {
        // Preconditions: the path is a non-leaf that exists in the model, and all its ancestors
        // are expanded.
        assert nick(path != null);
        assert nick(!getDataModel().isLeaf(path.getLastPathElement()));
        assert nick(doesPathExistInModel(path));
        assert nick(isPathRevealed(path));

        boolean wasExpanded = false;

        // The root gets a new root entry. Any other path is added under its parent's entry, and
        // nothing happens if the parent is not expanded.
        if (path.isRoot()) {
            if (mExpandedRootPath == null) {
                mExpandedRootPath = new ExpandedTreePath(path);
                mExpandedRootPath.initDefaultExpandedStateForChildren();
                wasExpanded = true;
            }
        }
        else {
            ExpandedTreePath expandedParentPath = getExpandedTreePath(path.getParentPath());
            if (expandedParentPath != null) {
                wasExpanded = expandedParentPath.expandChildPath(path.getLastPathElement());
            }
        }

        // Only a real change invalidates rows and notifies the expansion state model; expanding an
        // already expanded path does neither.
        if (wasExpanded) {
            invalidateRowCache();

            if (mExpansionStateModel != null && shouldNotifyExpansionStateModel) {
                mExpansionStateModel.userExpandedNode(path);
            }
        }

        // The expand action's availability is refreshed even when nothing changed.
        updateCanExpandItemAtCursor(getSelection().getItemAtCursor());

        assert nick(isPathExpanded(path));
    }

    public void collapsePath(TreePath path)
    {
        doCollapsePath(path, mShouldNotifyExpansionStateModel);
    }

    private void doCollapsePath(TreePath path, boolean shouldNotifyExpansionStateModel)
    {
        assert nick(path != null);
        assert nick(!getDataModel().isLeaf(path.getLastPathElement()));
        assert nick(doesPathExistInModel(path));
        assert nick(isPathRevealed(path));

        boolean wasExpanded = false;

        // Collapsing the root discards the whole expansion tree and detaches its list listeners.
        if (path.isRoot()) {
            if (mExpandedRootPath != null) {
                mExpandedRootPath.collapsed();
                wasExpanded = true;
                mExpandedRootPath = null;
            }
        }
        else {
            ExpandedTreePath expandedParentPath = getExpandedTreePath(path.getParentPath());
            if (expandedParentPath != null) {
                wasExpanded = expandedParentPath.collapseChildPath(path.getLastPathElement());
            }
        }

        if (wasExpanded) {
            invalidateRowCache();

            if (mExpansionStateModel != null && shouldNotifyExpansionStateModel) {
                mExpansionStateModel.userCollapsedNode(path);
            }

            // A cursor inside the collapsed subtree moves onto the collapsed node, so it never
            // sits on a hidden row.
            TreePath pathAtCursor = getSelection().getItemAtCursor();
            if (pathAtCursor != null && !pathAtCursor.equals(path) && path.isAncestorOf(pathAtCursor)) {
                getSelection().moveCursorTo(path);
            }

            // Hidden descendants are removed from the selection, so every selected path stays
            // revealed as checkInvariant requires.
            unselectItemsBelowPath(path);
        }

        updateCanExpandItemAtCursor(getSelection().getItemAtCursor());

        assert nick(!isPathExpanded(path));
    }

    public void unselectItemsBelowPath(TreePath path)
    {
        getSelection().unselectItemsBelowPath(path);
    }

    @Override
    public void activateItemAtCursor()
    {
        // Does nothing when there is no cursor.
        TreePath path = getSelection().getItemAtCursor();
        if (path != null) {
            assert nick(doesPathExistInModel(path));

            activateItem(path);
        }
    }

    public void toggleExpandedState(TreePath path)
    {
        assert nick(path != null);
        assert nick(doesPathExistInModel(path));
        assert nick(isPathRevealed(path));


        // Expands when collapsed and collapses when expanded, in both cases notifying according to
        // the current flag.
        if (isPathExpanded(path)) {
            collapsePath(path);
        }
        else {
            expandPath(path);
        }
    }

    public boolean isPathRevealed(TreePath path)
    {
        assert nick(path != null);

        // Every ancestor must be expanded; the root has none, so it is always revealed.
        TreePath parentPath = path.getParentPath();

        while (parentPath != null) {
            if (!isPathExpanded(parentPath)) {
                return false;
            }
            parentPath = parentPath.getParentPath();
        }

        return true;
    }

    public void revealPath(TreePath path)
    {
        assert nick(path != null);

        // Only the ancestors are expanded, not the path itself. For R/A/B this expands R and then
        // A.
        TreePath parentPath = path.getParentPath();

        if (parentPath != null) {
            revealAndExpandPath(parentPath);
        }
    }

    private void revealAndExpandPath(TreePath path)
    {
        assert nick(path != null);

        TreePath parentPath = path.getParentPath();

        // Ancestors are expanded top-down, because doExpandPath requires the parent of each path
        // to be expanded already.
        if (parentPath != null) {
            revealAndExpandPath(parentPath);
        }

        // A leaf ancestor cannot be expanded and is skipped.
        if (!getDataModel().isLeaf(path.getLastPathElement())) {
            expandPath(path);
        }
    }

    public void expandAll()
    {
        // Expands every non-leaf node in the model, starting at the root.
        expandHierarchy(mRootPath);
    }

    public void expandHierarchy(TreePath path)
    {
        assert nick(path != null);
        assert nick(doesPathExistInModel(path));

        TreeModel treeModel = getDataModel();
        Object item = path.getLastPathElement();
        // Leaves end the recursion.
        if (treeModel.isLeaf(item)) {
            return;
        }

        // Each node is expanded before its children are visited, which keeps the parent-expanded
        // precondition of doExpandPath true.
        expandPath(path);

        // Children of a leaf-only node are all leaves, so they are not visited.
        if (!treeModel.canContainOnlyLeafs(item)) {
            ListModel<? extends Object> children = treeModel.getChildren(item);
            for (int i = 0; i < children.getLongCount(); i++) {
                Object child = children.getItemAt(i);
                expandHierarchy(new TreePath(path, child));
            }
        }
    }

    public void makeCursorVisible()
    {
        TreePath cursor = mSelection.getCursor().getValue();
        // Nothing happens without a cursor.
        if (cursor != null) {

            makePathVisible(cursor);
        }
    }

    public void makePathVisible(TreePath path)
    {
        assert nick(path != null);

        // Ancestors are expanded first so that the path has a row to scroll to.
        revealPath(path);
        long row = getRowForPath(path);
        if (row != -1) {
            makeRowVisible(row);
        }
    }

    public void makeRowVisible(long row)
    {
        long rowCount = getRowCount();
        assert nick(row >= 0 && row < rowCount);

        long rowStartY = getRowStartY(row);
        // Requests that the full-width band of the row be scrolled into view.
        makeVisible(0, rowStartY, getWidth(), mRowHeight, -1, -1, true);
    }

    public long getRowForPath(TreePath path)
    {
        assert nick(path != null);
        assert nick(doesPathExistInModel(path));
        assert nick(isPathRevealed(path));

        TreePath parentPath = path.getParentPath();

        // The root is row 0 when shown and -1 when hidden; this is also the starting value for its
        // children.
        if (parentPath == null) {
            //
            // This is the root path
            //
            return mShowRoot ? 0 : -1;
        }

        long row = getRowForPath(parentPath);

        Object parentItem = parentPath.getLastPathElement();

        TreeModel dataModel = getDataModel();

        ListModel children = dataModel.getChildren(parentItem);

        if (children instanceof ListValue) {
            ListValue childrenListValue = (ListValue)children;

            //
            // Find out which child of parent this path is, so that we can add up the row counts of all siblings before it
            //
            int childIndex = childrenListValue.getItemIndex(path.getLastPathElement());

            //
            // In debug builds, check for path integrity
            //
            assert nick(childIndex >= 0);

            // Under a leaf-only parent, the row is the parent's row plus childIndex plus 1. With
            // the parent at row 3, child index 2 is row 6.
            if (dataModel.canContainOnlyLeafs(parentItem)) {
                //
                // Easy case where the parent's children are all leaves
                //
                row += childIndex;
                row += 1; // account for this path itself
            }
            else {
                //
                // Find row count recursively of all siblings before childIndex
                //
                for (int i = 0; i < childIndex; i++) {
                    Object child = children.getItemAt(i);

                    row += getRowCountForPath(new TreePath(parentPath, child));
                }

                row += 1; // account for this path itself
            }
            return row;
        }

        // When the children are not a ListValue the child cannot be located, so -1 is returned.
        return -1;
    }

    public long getRowCountForPath(TreePath path)
    {
        assert nick(path != null);
        assert nick(doesPathExistInModel(path));
        assert nick(isPathRevealed(path));

        TreeModel treeModel = getDataModel();
        Object item = path.getLastPathElement();
        // A collapsed node or a leaf counts as one row. An expanded node counts 1 plus its
        // children's rows: 2 children, one of them expanded with 3 leaves, give 1 + 4 + 1 = 6.
        if (!treeModel.isLeaf(item) && isPathExpanded(path)) {
            ListModel children = treeModel.getChildren(item);

            long numChildren = children.getLongCount();
            long count;

            if (treeModel.canContainOnlyLeafs(item)) {
                count = numChildren + 1;
            }
            else {
                count = 1;
                for (int i = 0; i < numChildren; i++) {
                    Object child = children.getItemAt(i);
                    count += getRowCountForPath(new TreePath(path, child));
                }
            }

            assert nick(count >= 1 + numChildren);

            return count;
        }

        return 1;  // leaf item
    }

    @Override
    protected void showRootChanged(boolean oldValue)
    {
        super.showRootChanged(oldValue);

        // Showing or hiding the root shifts every row by one.
        invalidateRowCache();

        //
        // When show root is disabled, a root node is automatically expanded so that its children are visible
        //
        if (!mShowRoot) {
            TreeModel treeModel = getDataModel();
            if (treeModel != null) {
                expandPath(mRootPath);
            }
        }
    }

    public com.drarovan.ramona.type.Type getItemType()
    {
        return mItemType;
    }

    public void setItemType(com.drarovan.ramona.type.Type itemType)
    {
        // The assertion accepts only a change between null and non-null.
        assert nick((itemType == null) == (mItemType != null));

        mItemType = itemType;
    }

    private static class DragOverLocation
    {
        private final TreePath mPath;
        private final long mRow;
        /**
         * Where the pointer sits inside its row, as a fraction of the height: 5 pixels into a
         * 20-pixel row gives 0.25.
         */
        private final float mYPosition;  // Y position within row (from top). 0-1.

        public DragOverLocation(TreePath path, long row, float yPosition)
        {
            assert nick(path != null);
            assert nick(yPosition >= 0 && yPosition <= 1);

            mPath = path;
            mRow = row;
            mYPosition = yPosition;
        }

    }

    private DragOverLocation getDragOverLocation(double x, double y)
    {
        // Outside every row there is no location, and updateDropInsertionPoint clears the
        // insertion point.
        long row = getRowAtLocation(x, y);
        if (row == -1) {
            return null;
        }

        long rowStartY = getRowStartY(row);
        int rowHeight = mRowHeight;
        TreePath path = getPathForRow(row);

        // Converts the Y offset from the row's top into the 0 to 1 fraction.
        float yPosition = (float)((y - rowStartY) / rowHeight);
        assert nick(yPosition >= 0 && yPosition <= 1);
        return new DragOverLocation(path, row, yPosition);
    }

    //
    // DnD
    //

    @Override
    public DropLocation getDropLocation(double x, double y, ClipboardContents dragData)
    {
        //
        // Do not automatically check if drop location is within tree widget rect as the tree may be auto-scrolling and so the drop position
        // might be outside the current rect
        //
        return mDropHandler != null && mDropHandler.wantsDraggedData(dragData) ? mDropLocation : null;
    }

    public TreeDragHandler getDragHandler()
    {
        return mDragHandler;
    }

    public TreeDropHandler getDropHandler()
    {
        return mDropHandler;
    }

    public TreeDragAndHoverHandler getDragAndHoverHandler(TreePath pathUnderMouse)
    {
        assert nick(pathUnderMouse != null);

        // Handlers are tried in registration order and the first that accepts the path wins, so
        // the built-in expand handler is asked first.
        for (TreeDragAndHoverHandler handler : mDragAndHoverHandlers) {
            if (handler.canDragAndHover(pathUnderMouse, this)) {
                return handler;
            }
        }
        return null;
    }

    public void addDragAndHoverHandler(TreeDragAndHoverHandler handler)
    {
        assert nick(handler != null);
        // A handler may be added only once.
        assert nick(!mDragAndHoverHandlers.contains(handler));

        mDragAndHoverHandlers.add(handler);
    }

    public void setDragHandler(TreeDragHandler dragHandler)
    {
        mDragHandler = dragHandler;
    }

    public void setDropHandler(TreeDropHandler dropHandler)
    {
        mDropHandler = dropHandler;
    }

    @Override
    public DragAndHoverLocation getDragAndHoverLocation(double x, double y, ClipboardContents dragData)
    {
        // Hover behaviour starts only over a row whose path some handler accepts.
        TreePath pathUnderMouse = getPathAtLocation(x, y);
        if (pathUnderMouse != null) {
            TreeDragAndHoverHandler handler = getDragAndHoverHandler(pathUnderMouse);
            if (handler != null) {
                return new TreeDragAndHoverLocation(pathUnderMouse, handler);
            }
        }
        return null;
    }

    /**
     * Holds the hovered path and the handler that accepted it, and forwards the delay request and
     * the hover callback to that handler.
     */
    private class TreeDragAndHoverLocation implements DragAndHoverLocation
    {
        private final TreePath mPathUnderMouse;
        private final TreeDragAndHoverHandler mDragAndHoverHandler;

        public TreeDragAndHoverLocation(final TreePath pathUnderMouse, final TreeDragAndHoverHandler dragAndHoverHandler)
        {
            mPathUnderMouse = pathUnderMouse;
            mDragAndHoverHandler = dragAndHoverHandler;
        }

        @Override
        public Widget getWidget()
        {
            return TreeWidget.this;
        }

        @Override
        public int getDragAndHoverDelay()
        {
            return mDragAndHoverHandler.getDragAndHoverDelay(mPathUnderMouse, TreeWidget.this);
        }

        @Override
        public void dragAndHovered(double x, double y)
        {
            // The model may change during the hover delay, so the path is checked again before
            // being revealed and handed to the handler.
            if (doesPathExistInModel(mPathUnderMouse)) {
                revealPath(mPathUnderMouse);
                mDragAndHoverHandler.dragAndHovered(mPathUnderMouse, TreeWidget.this);
            }
        }
    }

    private void repaintRow(long row)
    {
        long rowCount = getRowCount();

        // Requires a valid row.
        assert nick(row >= 0 && row < rowCount);

        long rowStartY = getRowStartY(row);

        // Repaints the full-width band of the row, whose top is row times row height.
        repaint(0, rowStartY, getWidth(), mRowHeight);
    }

    private void repaintRow(TreePath path)
    {
        // Works only while the cache is valid, and only for cached rows, which lie at
        // mRowCacheStartRow plus the cache index.
        if (mIsRowCacheValid) {
            int cacheIndex = getRowCacheItemIndex(path);
            if (cacheIndex != -1) {
                long row = mRowCacheStartRow + cacheIndex;
                repaintRow(row);
            }
        }
    }

    private void rowSelectedStateChanged(TreePath path, boolean isSelected)
    {
        assert nick(path != null);

        // With a valid cache, the row's live is_selected value is updated, which restyles cells
        // bound to it, and the row is repainted.
        if (mIsRowCacheValid) {
            int cacheIndex = getRowCacheItemIndex(path);
            if (cacheIndex != -1) {
                RowCacheItem item = mRowCache.get(cacheIndex);

                item.mIsSelectedValue.setBoolValue(isSelected);

                //
                // The row cache is valid, so repaint the selected row
                //
                long row = mRowCacheStartRow + cacheIndex;
                repaintRow(row);
            }
        }
        else if (isPathRevealed(path)) {
            int cacheIndex = getRowCacheItemIndex(path);
            if (cacheIndex != -1) {
                RowCacheItem item = mRowCache.get(cacheIndex);
                item.mIsSelectedValue.setBoolValue(isSelected);
            }

            repaintRow(path);
        }
    }

    @Override
    protected void widgetShown()
    {
        super.widgetShown();

        assert volker(mAboutToPaintHook == null);

        // The hook rebuilds the row cache before each window paint, which is how rows are created
        // lazily for the visible area.
        mAboutToPaintHook = InstalledPaintHook.installWindowHook(context -> updateRowCache(), this);

        assert volker(mAboutToPaintHook != null);
    }

    @Override
    protected void aboutToHideWidget()
    {
        super.aboutToHideWidget();

        // Hidden widgets keep no row widgets or cache. A later show rebuilds them through the new
        // paint hook.
        for (TreeColumnWidget treeColumnWidget : mColumnWidgets) {
            treeColumnWidget.removeAllRows();
        }

        mIsRowCacheValid = false;
        if (mRowCache != null) {
            mRowCache.clear();
        }

        assert volker(mAboutToPaintHook != null);

        if (mAboutToPaintHook != null) {
            // The hook is uninstalled so updateRowCache, which requires the widget to be shown,
            // does not run while it is hidden.
            mAboutToPaintHook.uninstall();
            mAboutToPaintHook = null;
        }
    }

    public void invalidateRowWidgets()
    {
        // Every row widget is dropped and the cache cleared, so the next update treats each
        // visible path as new and recreates its cells.
        for (TreeColumnWidget treeColumnWidget : mColumnWidgets) {
            treeColumnWidget.removeAllRows();
        }

        invalidateRowCache();

        if (mRowCache != null) {
            mRowCache.clear();
        }
    }

    private void invalidateRowCache()
    {
        // The row count is invalidated on every call, even when the cache is already invalid,
        // because model and expansion changes land here.
        mIsRowCountValid = false;

        // A repaint is requested only when a valid cache becomes invalid; that paint triggers the
        // hook, which rebuilds the cache.
        if (mIsRowCacheValid) {
            //
            // Invalidating the row cache means that the rows are rebuilt in updateRowCache
            //
            mIsRowCacheValid = false;
            repaint();
        }

        invalidateLayout();
    }

    @Override
    protected void isSelectionFocusedChanged(boolean oldValue)
    {
        super.isSelectionFocusedChanged(oldValue);
    }

    @Override
    protected void addVariables(EvaluationContext context)
    {
        super.addVariables(context);

        //
        // Add myself as a variable so that cell value calculation expressions can contextualize themselves
        //
        context.addLocalVariable("tree_widget", this);
    }

    /**
     * One visible row. The path is fixed, while the row number changes as rows shift; the two
     * boolean values are shared with that row's evaluation context as is_selected and is_expanded.
     */
    private static class RowCacheItem
    {
        private final TreePath mPath;
        private long mRow;
        private final SimpleBooleanValue mIsSelectedValue;
        private final SimpleBooleanValue mIsExpanded;

        public RowCacheItem(TreePath path, long row, boolean isSelected, boolean isExpanded)
        {
            mPath = path;
            mRow = row;
            mIsSelectedValue = new SimpleBooleanValue(isSelected);
            mIsExpanded = new SimpleBooleanValue(isExpanded);
        }
    }

    protected void cursorChanged(TreePath newCursorPath, TreePath oldCursorPath)
    {
        assert nick(Objects.equals(newCursorPath, getSelection().getItemAtCursor()));

        // Both the old and the new cursor rows are repainted so the frame moves; repaintRow(path)
        // skips rows that are not cached.
        if (oldCursorPath != null) {
            repaintRow(oldCursorPath);
        }

        if (newCursorPath != null) {
            repaintRow(newCursorPath);
            updateCanExpandItemAtCursor(newCursorPath);

            // The view scrolls to follow the cursor only while the widget is shown.
            if (isShown()) {
                makeCursorVisible();
            }
        }
    }

    private void updateCanExpandItemAtCursor(TreePath path)
    {
        if (path != null) {
            boolean isLeaf = getDataModel().isLeaf(path.getLastPathElement());
            boolean isExpanded = isPathExpanded(path);
            // Expanding is possible only for a collapsed non-leaf; with no cursor it is not
            // possible.
            boolean canExpand = !isLeaf && !isExpanded;
            mCanExpandItemAtCursor.setValue(canExpand);
        }
        else {
            mCanExpandItemAtCursor.setValue(false);
        }
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();

        // The root path exists exactly when a model exists, and it holds the model's root as its
        // only element.
        assert nick(mDataModel != null || mRootPath == null);
        assert nick(mDataModel == null || mRootPath != null);
        assert nick(mDataModel == null || mRootPath.getPathCount() == 1);
        assert nick(mDataModel == null || mRootPath.getLastPathElement().equals(getDataModel().getRoot()));

        final TreeSelection selection = mSelection;
        // Every selected path and the cursor must be in the model and revealed; doCollapsePath and
        // updateRowCache keep this true.
        assert nick((selection == null) || allSelectedPathsAreRevealed());

        assert claes((selection == null)
                     || (selection.getItemAtCursor() == null)
                     || doesPathExistInModel(selection.getItemAtCursor()));
        assert claes((selection == null)
                     || (selection.getItemAtCursor() == null)
                     || isPathRevealed(selection.getItemAtCursor()));

        assert nick(mShouldNotifyExpansionStateModel);
    }

    private boolean allSelectedPathsAreRevealed()
    {
        for (TreePath selectedPath : getSelection().getSelectedItems().getValue()) {
            assert nick(doesPathExistInModel(selectedPath));
            assert nick(isPathRevealed(selectedPath));
        }
        return true;
    }

    @Override
    protected DoubleClickAction getDoubleClickAction(double x, double y, Modifiers modifiers, InputDevice inputDevice)
    {
        // Double-click activation is offered only when someone listens for activation and the
        // press is on a row.
        if (mItemActivatedListeners != null && mItemActivatedListeners.hasListeners()) {
            long row = getRowAtYLocation(y, false);
            if (row != -1) {
                String description = mActivateItemString != null ? mActivateItemString : "Activate item";
                return new DoubleClickAction(description, e -> {
                    // The row number is captured when the action is created, and the path is
                    // looked up when it runs.
                    TreePath path = getPathForRow(row);
                    fireItemActivated(path);
                });
            }
        }

        return null;
    }

    public void setActivateItemString(String string)
    {
        mActivateItemString = string;
    }

    public void activateItem(TreePath path)
    {
        assert nick(path != null);
        assert nick(isPathRevealed(path));

        // Leaves fire an activation event, other nodes toggle their expansion, and the root does
        // nothing.
        if (getDataModel().isLeaf(path.getLastPathElement())) {
            activateLeafItem(path);
        }
        else if (!path.isRoot()) {
            toggleExpandedState(path);
        }
    }

    protected void activateLeafItem(TreePath path)
    {
        assert nick(path != null);
        assert nick(getDataModel().isLeaf(path.getLastPathElement()));

        fireItemActivated(path);
    }

    @Override
    protected void mouseSingleClicked(MouseButtonPressedEvent event)
    {
        // A single click on a row reports the item as selected instead of running the default
        // handling.
        long row = getRowAtYLocation(event.getY(), false);
        if (row != -1) {
            TreePath path = getPathForRow(row);
            Object item = path.getLastPathElement();
            fireItemSelected(item);
        }
        else {
            //
            // Only process default single click behaviour for areas not associated with a row (like below the last tree item)
            //
            super.mouseSingleClicked(event);
        }
    }

    @Override
    protected void treeStyleChanged(TreeStyle oldValue)
    {
        super.treeStyleChanged(oldValue);
        // The new style's background and row height are applied at once.
        updateFromTreeStyle(getTreeStyle());
    }

    protected void updateFromTreeStyle(TreeStyle treeStyle)
    {
        // The background is applied at once. Row height is a DIP value from the style, converted
        // to pixels only when a top-level widget exists: 20 DIP at a scaling of 1.5 gives 30.
        setBackgroundColor(treeStyle.getBackgroundColor());

        if (getTopLevelWidget() != null) {
            setRowHeight((int)dipToPixel(getTreeStyle().getRowHeight()));
        }
    }

    public TreeNodeExpansionStateModel getExpansionStateModel()
    {
        return mExpansionStateModel;
    }

    public void setExpansionStateModel(TreeNodeExpansionStateModel expansionModel)
    {
        // Null is not accepted; the field starts as TreeNodeExpansionStateModel.NONE.
        assert nick(expansionModel != null);

        mExpansionStateModel = expansionModel;
    }

    private void initDefaultExpandedStateForInsertedItems(
        TreePath nodePath,
        ListValue<? extends Object> children,
        int insertIndex,
        int numItems)
    {
        assert nick(nodePath != null);

        TreeModel dataModel = getDataModel();
        assert nick(dataModel != null);
        // Each inserted non-leaf child that the expansion state model wants open is expanded
        // without notification. Expanding runs initDefaultExpandedStateForChildren again, so
        // defaults apply at every depth.
        if (mExpansionStateModel != null && dataModel != null) {
            for (int i = insertIndex; i < insertIndex + numItems; i++) {
                Object child = children.getItemAt(i);
                if (!dataModel.isLeaf(child)) {
                    TreePath childPath = new TreePath(nodePath, child);
                    if (mExpansionStateModel.shouldBeExpandedByDefault(childPath)) {
                        doExpandPath(childPath, false);
                    }
                }
            }
        }
    }

    @Override
    public void requestFieldFocus()
    {
        TreeSelection selection = getSelection();
        TreePath cursor = selection.getCursor().getValue();
        // Without a cursor, focusing the tree puts the cursor and a single selection on the first
        // row, if there is one.
        if (cursor == null) {
            TreePath firstPath = getFirstPath();
            if (firstPath != null) {
                selection.moveCursorTo(firstPath);
                selection.selectSingleItemAtCursor();
            }
        }

        requestFocus();
    }

    private TreeColumnHeaderBarWidget mTreeColumnHeaderBarWidget = null;
    private BoxWidget mColumnContainer;
    /**
     * Root of the expansion tree; null when the root is collapsed or no model is set.
     */
    private TreeWidget.ExpandedTreePath mExpandedRootPath;
    private com.drarovan.ramona.type.Type mItemType;
    /**
     * True when mDataModel is a SortedTreeModel created by changeDataModel, so setComparator and
     * setFilter may cast and update it.
     */
    private boolean mHasWrappedModelInSortedModel;
    private WidgetFactory<Object> mViewWidgetFactory;
    @SuppressWarnings("unused")
    private WidgetFactory<Object> mEditorWidgetFactory;
    private LabelProvider mLabelProvider;

    /**
     * A context menu handler which creates a context menu for items under the mouse. May be null.
     */
    private TreeContextMenuHandler mContextMenuHandler;
    private TreeDragHandler mDragHandler;
    private TreeDropHandler mDropHandler;
    private final List<TreeDragAndHoverHandler> mDragAndHoverHandlers = new ArrayList<>();
    /**
     * Created lazily by getSelection and set to null by dispose.
     */
    private TreeSelection mSelection;
    private boolean mIsRowCacheValid = false;
    private boolean mIsRowCountValid = false;
    private long mRowCount;
    /**
     * Row number of the first cache item. Later items follow in consecutive rows.
     */
    private long mRowCacheStartRow;
    /**
     * mRowCacheStartY and mRowCacheEndY hold the visible Y range the cache was built for; a
     * different range forces a rebuild.
     */
    private long mRowCacheStartY;
    private long mRowCacheEndY;
    /**
     * True only while updateRowCache is running.
     */
    private boolean mIsUpdatingRowCache;
    private List<RowCacheItem> mRowCache;
    /**
     * Set while a drag hovers over a valid target; paintForeground draws it, and a drop or an exit
     * clears it.
     */
    private TreeDropInsertionPoint mDropInsertionPoint;
    /**
     * getDropLocation returns this only when a drop handler exists, so mDropHandler is set
     * whenever these callbacks run.
     */
    private final DropLocation mDropLocation = new DropLocation()
    {
        @Override
        public Widget getWidget()
        {
            return TreeWidget.this;
        }

        @Override
        public DropAction dropped(DropEvent event)
        {
            // The insertion point is recomputed at the drop position before acting, and cleared
            // afterwards so the indicator disappears.
            updateDropInsertionPoint(event);
            DropAction dropAction;
            if (mDropInsertionPoint != null) {
                mDropInsertionPoint.dropped();
                dropAction = mDropInsertionPoint.getDropAction();
            }
            else {
                dropAction = DropAction.NOT_ALLOWED;
            }
            mDropInsertionPoint = null;
            repaint();
            return dropAction;
        }

        @Override
        public DropAction draggedOver(DragOverEvent event)
        {
            // The handler's action is reported while dragging over a valid spot, and NOT_ALLOWED
            // elsewhere.
            updateDropInsertionPoint(event);
            return mDropInsertionPoint != null ? mDropInsertionPoint.getDropAction() : DropAction.NOT_ALLOWED;
        }

        private void updateDropInsertionPoint(DragAndDropEvent event)
        {
            // Outside every row there is no insertion point; otherwise the drop handler decides
            // from path, row, Y fraction and event.
            DragOverLocation dragOverLocation = getDragOverLocation(event.getX(), event.getY());
            TreeDropInsertionPoint insertionPoint;
            if (dragOverLocation == null) {
                insertionPoint = null;
            }
            else {
                insertionPoint = mDropHandler.getDropInsertionPoint(dragOverLocation.mPath, dragOverLocation.mRow, dragOverLocation.mYPosition, event);
            }
            // The target path's ancestors are expanded so the row it is dropped into is visible.
            if (insertionPoint != null) {
                TreePath path = insertionPoint.getPath();
                revealPath(path);
            }
            // A repaint happens only when the insertion point actually changes.
            if (!Objects.equals(mDropInsertionPoint, insertionPoint)) {
                mDropInsertionPoint = insertionPoint;
                repaint();
            }
        }

        @Override
        public void dragExited(DragExitEvent event)
        {
            // Leaving the tree removes the indicator.
            if (mDropInsertionPoint != null) {
                mDropInsertionPoint = null;
                repaint();
            }
        }

        @Override
        public void dragEntered(DragEnterEvent event)
        {
            assert nick(mDropInsertionPoint == null);
        }
    };

    /**
     * Each added selection path marks its row selected and each removed path marks it unselected.
     * Removal is handled before the item leaves the list.
     */
    private final ListChangedListener<TreePath> mSelectionChangedListener = new AbstractListChangedListener<TreePath>()
    {
        @Override
        protected void insertedItem(ListValue<? extends TreePath> source, TreePath path, int index)
        {
            rowSelectedStateChanged(path, true);
        }

        @Override
        protected void aboutToRemoveItem(ListValue<? extends TreePath> source, TreePath path, int index)
        {
            rowSelectedStateChanged(path, false);
        }

    };

    /**
     * Hands both the new and the old cursor path to cursorChanged.
     */
    private final ValueChangedListener<TreePath> mCursorChangedListener = new ValueChangedListener<TreePath>()
    {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends TreePath> event)
        {
            TreePath oldCursorPath = event.getOldValue();
            cursorChanged(event.getNewValue(), oldCursorPath);
        }
    };

    /**
     * One node of the expansion tree. Entries are keyed by child item, so item equality decides
     * which entry a path maps to. The node listens to its children list when that list is
     * observable.
     */
    private final class ExpandedTreePath extends TreePath implements ListChangedListener<Object>
    {
        private Map<Object, ExpandedTreePath> mExpandedChildPaths;

        public ExpandedTreePath(final TreePath treePath)
        {
            // Splits an existing path into parent path and last element.
            this(treePath.getParentPath(), treePath.getLastPathElement());
        }

        public ExpandedTreePath(final TreePath parentPath, final Object child)
        {
            super(parentPath, child);

            // Observable children lists are watched so inserts and removals update expansion state
            // and rows; collapsed() removes the listener.
            ListModel children = TreeWidget.this.getDataModel().getChildren(child);
            if (children instanceof ListValue) {
                ListValue childrenListValue = (ListValue)children;
                if (childrenListValue.isListObservable()) {
                    childrenListValue.addListChangedListener(this);
                }
            }
        }

        /**
         * Initialises the expanded state for all the child paths of the path which was expanded... so that default expanded paths begin
         * expanded.
         */
        public void initDefaultExpandedStateForChildren()
        {
            // Leaf-only nodes have no child that could start expanded, so nothing is done for
            // them. Otherwise the children must be a ListValue.
            if (!TreeWidget.this.getDataModel().canContainOnlyLeafs(getLastPathElement())) {
                ListValue children = (ListValue)TreeWidget.this.getDataModel().getChildren(getLastPathElement());

                assert nick(children != null);

                // An empty list needs no defaults and no row invalidation.
                if (children != null && children.getCount() > 0) {
                    TreeWidget.this.initDefaultExpandedStateForInsertedItems(this, children, 0, children.getCount());
                    TreeWidget.this.invalidateRowCache();
                }
            }
        }

        public ExpandedTreePath getExpandedChildPath(TreePath path)
        {
            assert nick(path != null);
            assert nick(equals(path.getParentPath()));

            // No map yet means no expanded children.
            if (mExpandedChildPaths == null) {
                return null;
            }

            return mExpandedChildPaths.get(path.getLastPathElement());
        }

        /**
         * Returns true only when the child was not yet expanded. The new child entry applies its
         * own defaults at once, so a default-expanded grandchild opens as well.
         */
        public boolean expandChildPath(Object childObject)
        {
            if (mExpandedChildPaths == null) {
                mExpandedChildPaths = new HashMap<>();
            }

            if (!mExpandedChildPaths.containsKey(childObject)) {
                //
                // Create and add expandable path for child object
                //
                ExpandedTreePath expandedChildPath = new ExpandedTreePath(this, childObject);
                mExpandedChildPaths.put(childObject, expandedChildPath);

                //
                // Ensure that all children are initialized
                //
                expandedChildPath.initDefaultExpandedStateForChildren();
                return true;
            }
            return false;
        }

        /**
         * Returns true only when the child had an entry. Its whole subtree is detached through
         * collapsed().
         */
        public boolean collapseChildPath(Object childObject)
        {
            if (mExpandedChildPaths != null) {

                ExpandedTreePath expandedChildPath = mExpandedChildPaths.remove(childObject);
                if (expandedChildPath != null) {
                    expandedChildPath.collapsed();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void addedAsListenerTo(ListValue<? extends Object> source)
        {
        }

        @Override
        public void aboutToRemoveAsListenerFrom(ListValue<? extends Object> source)
        {
        }

        @Override
        public void insertedItems(ListValue<? extends Object> source, int insertIndex, int numItems)
        {
            // Inserted children get their default expanded state, and rows are rebuilt.
            TreeWidget.this.initDefaultExpandedStateForInsertedItems(this, source, insertIndex, numItems);
            TreeWidget.this.invalidateRowCache();
        }

        @Override
        public void aboutToChangeItems(ListValue<? extends Object> source, int index, int numItems)
        {
        }

        @Override
        public void changedItems(ListValue<? extends Object> source, int index, int numItems)
        {
            // Changed items can change labels or leaf state, so rows are rebuilt.
            TreeWidget.this.invalidateRowCache();
        }

        @Override
        public void aboutToRemoveItems(ListValue<? extends Object> source, int index, int numItems)
        {
            // Runs before the removal, so the removed items can still be read by index.
            TreeSelection selection = TreeWidget.this.getSelection();
            TreeModel dataModel = TreeWidget.this.getDataModel();

            assert nick(dataModel != null);
            assert nick(selection != null);

            boolean canContainOnlyLeafs = dataModel != null && dataModel.canContainOnlyLeafs(getLastPathElement());
            boolean doesSelectionEnsureItemsNotInModelAreNotSelected = selection.doesSelectionEnsureItemsNotInModelAreNotSelected();

            assert nick(!canContainOnlyLeafs || mExpandedChildPaths == null);

            // The work is skipped only for leaf-only nodes whose selection already drops items
            // that leave the model; leaf children have no expansion entries to remove.
            if (!canContainOnlyLeafs || !doesSelectionEnsureItemsNotInModelAreNotSelected) {
                //
                // Remove paths for items which are about to be removed
                //
                for (int i = 0; i < numItems; i++) {
                    Object itemBeingRemoved = source.getItemAt(index + i);
                    TreePath pathBeingRemoved = new TreePath(this, itemBeingRemoved);

                    // Expansion entries of removed non-leaf children are detached so their list
                    // listeners do not linger.
                    if (mExpandedChildPaths != null && (dataModel == null || !dataModel.isLeaf(itemBeingRemoved))) {
                        ExpandedTreePath expandedChildPath = mExpandedChildPaths.remove(itemBeingRemoved);
                        if (expandedChildPath != null) {
                            expandedChildPath.collapsed();
                        }
                    }
                    // When the selection does not prune removed items itself, they are unselected
                    // here so no selected path points outside the model.
                    if (!doesSelectionEnsureItemsNotInModelAreNotSelected) {
                        //
                        // The tree node being removed may still be selected, so remove it from the selection
                        //
                        if (selection.isItemSelected(pathBeingRemoved)) {
                            selection.removeItemFromSelection(pathBeingRemoved);
                        }
                    }
                }
            }

            TreeWidget.this.invalidateRowCache();
        }

        private void collapsed()
        {
            // Descendants are detached depth-first and the map is dropped, so expanding again
            // starts from defaults.
            if (mExpandedChildPaths != null) {
                for (ExpandedTreePath expandedChildPath : mExpandedChildPaths.values()) {
                    expandedChildPath.collapsed();
                }
                mExpandedChildPaths = null;
            }

            Object itemBeingRemoved = getLastPathElement();
            // Stops listening to this node's children list, undoing the constructor.
            ListModel children = TreeWidget.this.getDataModel().getChildren(itemBeingRemoved);
            if (children instanceof ListValue) {
                ListValue childrenListValue = (ListValue)children;
                if (childrenListValue.isListObservable()) {
                    childrenListValue.removeListChangedListener(this);
                }
            }
        }
    }

    /**
     * Built-in hover handler: while a drag hovers over a collapsed non-leaf node, it expands that
     * node so the drag can continue into its children.
     */
    private static final TreeDragAndHoverHandler EXPAND_NODE_DRAG_AND_HOVER_HANDLER = new TreeDragAndHoverHandler()
    {
        @Override
        public int getDragAndHoverDelay(TreePath pathUnderMouse, TreeWidget treeWidget)
        {
            return -1;
        }

        @Override
        public void dragAndHovered(TreePath pathUnderMouse, TreeWidget treeWidget)
        {
            treeWidget.expandPath(pathUnderMouse);
        }

        @Override
        public boolean canDragAndHover(TreePath pathUnderMouse, TreeWidget treeWidget)
        {
            // Leaves and expanded nodes are declined, so later handlers get a chance.
            if (treeWidget.getDataModel().isLeaf(pathUnderMouse.getLastPathElement())) {
                return false;
            }
            return !treeWidget.isPathExpanded(pathUnderMouse);
        }
    };

    public ExpandButtonVisibility getExpandButtonVisibility(TreePath path)
    {
        // Without a callback, every path uses VISIBLE_WHEN_NEEDED.
        ExpandButtonVisibility result = ExpandButtonVisibility.VISIBLE_WHEN_NEEDED;
        if (mTreeExpandButtonVisibilityCallback != null) {
            result = mTreeExpandButtonVisibilityCallback.getExpandButtonVisibility(path);
        }

        assert nick(result != null);
        return result;
    }

    public void setTreeExpandButtonVisibilityCallback(TreeExpandButtonVisibilityCallback treeExpandButtonVisibilityCallback)
    {
        mTreeExpandButtonVisibilityCallback = treeExpandButtonVisibilityCallback;
    }

    private void expandItemAtCursor()
    {
        // Expands the node at the cursor; nothing happens without a cursor.
        TreePath cursor = getSelection().getItemAtCursor();
        if (cursor != null) {
            expandPath(cursor);
        }
    }

    private void collapseItemAtCursor()
    {
        TreePath cursor = getSelection().getItemAtCursor();
        // The root is never collapsed from the keyboard, so a hidden root cannot disappear along
        // with all rows.
        if (cursor != null && !cursor.isRoot()) {
            collapsePath(cursor);
        }
    }

    public void renameItemAtCursor()
    {
        TreePath cursor = getSelection().getItemAtCursor();
        if (cursor != null) {
            renameItem(cursor);
        }
    }

    /**
     * Waits for running animations, then makes the path visible, then starts the rename, so the
     * row's edit widget exists and is on screen.
     */
    public void renameItem(TreePath path)
    {
        assert nick(path != null);

        //
        // Make the path visible before renaming so that the row which will contain the text edit widget is visible
        //
        Animation.runAfterAnimationsFinished(
            () ->
                makePathVisible(path),
            () ->
                renameItemAfterMadeVisible(path));
    }

    private void renameItemAfterMadeVisible(TreePath path)
    {
        // Renaming always happens in the first column; if that column has no visible widget,
        // nothing happens.
        TreeColumn firstColumn = getColumnAt(0);

        //
        // Find the column widget for the tree column and start a renaming on the item
        //
        TreeColumnWidget columnWidget = getColumnWidgetForColumn(firstColumn);
        if (columnWidget != null) {
            columnWidget.renameItem(path);
        }
    }

    public TreeColumnWidget getColumnWidgetForColumn(TreeColumn column)
    {
        List<? extends TreeColumnWidget> columnWidgets = getColumnWidgets();
        // Linear search by identity over the visible column widgets; a hidden column gives null.
        for (TreeColumnWidget columnWidget : columnWidgets) {
            if (columnWidget.getTreeColumn() == column) {
                return columnWidget;
            }
        }
        return null;
    }

    /**
     * The default is TreeNodeExpansionStateModel.NONE, and setExpansionStateModel does not accept
     * null.
     */
    private TreeNodeExpansionStateModel mExpansionStateModel = TreeNodeExpansionStateModel.NONE;
    private boolean mShouldReserveSpaceForExpandButton = true;
    private TreeExpandButtonVisibilityCallback mTreeExpandButtonVisibilityCallback;
    private String mActivateItemString;
    private boolean mSupportsSelection = true;

    /**
     * This is true if the expansion state model should be notified of user action causing a node to be collapsed or expanded.
     *
     * It is set to false while multiple nodes are expanded or collapsed in a single action (such as when a user collapses
     * all child nodes), so as to avoid having multiple notifications for what is essentially a single action.
     */
    private boolean mShouldNotifyExpansionStateModel = true;
    /**
     * Bound to the expand action's applicability in initTreeWidget; it starts as true until the
     * first cursor or expansion update sets it.
     */
    private final SimpleBooleanValue mCanExpandItemAtCursor = new SimpleBooleanValue(true);
    /**
     * Installed by widgetShown and removed by aboutToHideWidget; non-null only while shown.
     */
    private InstalledPaintHook mAboutToPaintHook;
}
