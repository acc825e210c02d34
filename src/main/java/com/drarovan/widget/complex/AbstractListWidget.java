/*
 * Shows the items of a list data model, keeping child widgets only for the items that fall inside
 * the currently visible area. Subclasses supply the geometry: item bounds by index, the item at a
 * point, the first and last visible index, the row count and the sizes. While the widget is shown,
 * a window paint hook calls updateVisibleItems, which rebuilds the VisibleItem cache: it reuses
 * widgets for items that are still visible and asks the widget factory for the rest. Changes to
 * the data model, the layout scaling factor or the visible area invalidate that cache. A
 * ListSelection, created lazily as a default, is wired in through listeners, so selection changes
 * update each cached item's is_selected value and repaint it, and cursor changes repaint and
 * scroll.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.list.ListModel;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.base.LayoutScalingFactorListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.RenamableCellWidget;
import com.drarovan.widget.base.SelectionOwner;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.StandardNavigationActionTypes;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IAbstractListWidget;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.selection.DefaultListWidgetSelection;
import com.drarovan.widget.selection.ListSelection;
import com.drarovan.widget.selection.ListSelectionMouseInteraction;
import com.drarovan.widget.selection.ListWidgetSelection;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/*
 * An AbstractListWidget is a widget that represents a list of homogenous items
 *
 * The content of the list widget is determined by a data model, and
 * component widgets are created by a widget factory.
 *
 * Only the portion of the widget that is currently visible is valid,
 * and items without an associated widget are automatically created.
 *
 * Item widgets are created on demand.
 *
 * ListWidget uses {@link com.drarovan.windowing_system.event.MouseButton#SELECTION}
 * for selecting items in the list.
 */
public abstract class AbstractListWidget extends AbstractListWidgetBase implements IAbstractListWidget,
    SelectionOwner<ListSelection>,
    LayoutScalingFactorListener
{
    private WidgetFactory mWidgetFactory;
    
    private ListSelection mSelection;
    
    private boolean mIsUpdatingVisibleItems;
    private List<VisibleItem> mVisibleItems;
    
    private LongRectangle mVisibleItemsArea;
    
    /**
     * Internal constructor for subclasses
     */
    protected AbstractListWidget()
    {
    }
    
    /**
     * The protected constructor does no setup, so base widget initialization, property setup and
     * the activate and rename actions all happen here in that order; the method is final so
     * subclasses keep this sequence.
     */
    protected final void initAbstractListWidget()
    {
        super.initWidget();
        initAbstractListWidgetProperties();
        addAction(StandardNavigationActionTypes.ACTIVATE_ITEM, this::activateItemAtCursor);
        addAction(StandardEditingActionTypes.RENAME, this::renameItemAtCursor);
    }
    
    /**
     * The selection's listeners and installed actions are detached before the base class disposes
     * the widget. Clearing mSelection means a later getSelection would build a fresh default
     * selection rather than reuse the detached one.
     */
    @Override
    public void dispose()
    {
        if (mSelection != null) {
            disconnectFromSelection();
            mSelection = null;
        }
        super.dispose();
    }
    
    @Override
    public void listShortcutContexts(List<ShortcutContext> contexts)
    {
        // The list's own context is added before the base class contexts, so it comes first; the
        // orientation reported by the subclass picks between the horizontal and vertical item-list
        // contexts.
        contexts.add(
            getListItemOrientation().isHorizontal() ?
                StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST :
                StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
        super.listShortcutContexts(contexts);
    }
    
    public abstract Orientation getListItemOrientation();
    
    @Override
    protected void connectToDataModel(ListValue dataModel)
    {
        super.connectToDataModel(dataModel);
        
        // Every structural or content change of the model then lands in mListChangedListener,
        // which invalidates the visible item cache.
        dataModel.addListChangedListener(mListChangedListener);
    }
    
    @Override
    protected void disconnectFromDataModel(ListValue dataModel)
    {
        super.disconnectFromDataModel(dataModel);
        
        dataModel.removeListChangedListener(mListChangedListener);
        
        // The old model's items no longer belong to this list, so the selection is emptied and the
        // cursor cleared rather than left pointing at foreign items.
        if (mSelection != null) {
            mSelection.clearSelection();
            mSelection.moveCursorTo(null);
        }
    }
    
    @Override
    protected void dataModelChanged(ListValue oldValue)
    {
        super.dataModelChanged(oldValue);
        
        // A new model makes every cached widget and row count stale, so the cache is marked
        // invalid and rebuilt on the next paint hook run.
        invalidateVisibleItems();
    }
    
    //----------------------------------------------------------------------
    // List drag & drop related methods
    //----------------------------------------------------------------------
    
    private ListDragHandler mDragHandler;
    /**
     * Stored and handed out through its getter and setter only; the mouse interaction below
     * consults the drag handler, not this one.
     */
    private ListDropHandler mDropHandler;
    /**
     * When true, makeIndexVisible always uses the centring anchors; when false, only
     * keyboard-driven scrolling does.
     */
    private boolean mScrollToCenterOnSelection;
    
    public ListDragHandler getDragHandler()
    {
        return mDragHandler;
    }
    
    public void setDragHandler(ListDragHandler dragHandler)
    {
        mDragHandler = dragHandler;
    }
    
    public ListDropHandler getDropHandler()
    {
        return mDropHandler;
    }
    
    public void setDropHandler(ListDropHandler dropHandler)
    {
        mDropHandler = dropHandler;
    }
    
    /**
     * A non-null handler is what turns on context menus for this list, through wantsContextMenu.
     */
    private ListContextMenuHandler mContextMenuHandler;
    
    public ListContextMenuHandler getContextMenuHandler()
    {
        return mContextMenuHandler;
    }
    
    public void setContextMenuHandler(ListContextMenuHandler contextMenuHandler)
    {
        mContextMenuHandler = contextMenuHandler;
    }
    
    public void setScrollToCenterOnSelection(boolean scrollToCenterOnSelection)
    {
        mScrollToCenterOnSelection = scrollToCenterOnSelection;
    }
    
    //----------------------------------------------------------------------
    // Widget overrides
    //----------------------------------------------------------------------
    
    @Override
    protected boolean wantsContextMenu()
    {
        return (mContextMenuHandler != null);
    }
    
    /**
     * Right-clicking empty space adds nothing. Right-clicking an item moves the cursor there; if
     * that item was already part of a multi-selection the selection is kept, otherwise it
     * collapses to that one item. The handler then receives the clicked item plus the resulting
     * selected items.
     */
    @Override
    protected void addContextMenuItems(MenuWidget menu, double x, double y, final Modifiers modifiers)
    {
        if (mContextMenuHandler != null) {
            Object item = getItemAt(x, y);
            
            if (item != null) {
                ListSelection<Object> selection = getSelection();
                selection.moveCursorTo(item);
                
                if (!selection.isItemSelected(item)) {
                    // ensure that the item at the cursor remains selected
                    selection.selectSingleItemAtCursor();
                }
                
                mContextMenuHandler.addContextMenuItems(
                    menu, item, selection.getSelectedItems().getValue(), modifiers
                );
            }
        }
    }
    
    //----------------------------------------------------------------------
    // Mouse event handling
    //----------------------------------------------------------------------
    
    /**
     * A mouse interaction for selecting items in the list
     */
    protected class SelectionInteraction extends ListSelectionMouseInteraction<Object>
    {
        /**
         * Binds directly to mSelection, so it must only be built once a selection exists;
         * determineMouseInteraction checks that before constructing it.
         */
        public SelectionInteraction()
        {
            super(mSelection, true);
        }
        
        @Override
        protected Object getItemAt(double x, double y)
        {
            return AbstractListWidget.this.getItemAt(x, y);
        }
        
        @Override
        protected boolean canBeginDragAndDrop(MouseMovedEvent event)
        {
            // Dragging starts only when a drag handler is set and accepts the current selected
            // items; after that, the base interaction's own drag test decides.
            ListDragHandler dragHandler = AbstractListWidget.this.getDragHandler();
            
            if (dragHandler != null
                && dragHandler.canDragSelection(getSelection().getSelectedItems().getValue())
            ) {
                return super.canBeginDragAndDrop(event);
            }
            return false;
        }
        
        @Override
        protected void addDragData(LocalClipboardContents clipboardContents)
        {
            // Passes the whole current selection, not just the item under the pointer, to the
            // handler that fills the clipboard contents.
            ListDragHandler dragHandler = AbstractListWidget.this.getDragHandler();
            dragHandler.addDragData(
                getSelection().getSelectedItems().getValue(),
                clipboardContents
            );
        }
        
        @Override
        public void onForceTouch(double x, double y, Modifiers modifiers)
        {
            // Force touch activation can be turned off with setShouldActivateOnForceTouch.
            // Otherwise it fires only when activation listeners exist and an item is under the
            // point, and then it stops this interaction so no further selection handling follows.
            if (!mShouldActivateOnForceTouch) {
                return;
            }
            
            if (mItemActivatedListeners != null && mItemActivatedListeners.hasListeners()) {
                Object item = getItemAt(x, y);
                if (item != null) {
                    fireItemActivated(item);
                    stop();
                }
            }
        }
        
    }
    
    @Override
    protected MouseInteraction determineMouseInteraction(
        MouseButton button,
        double x, double y,
        Modifiers modifiers,
        int priorClickCount
    )
    {
        // Only the plain selection button with no modifiers, and only when a selection exists,
        // gets list selection behaviour. Any other button or modifier combination falls through to
        // the base widget's handling.
        if (button == MouseButton.SELECTION
            && modifiers.equals(Modifiers.NONE)
            && mSelection != null
        ) {
            return new SelectionInteraction();
        }
        
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }
    
    @Override
    protected DoubleClickAction getDoubleClickAction(
        final double x,
        final double y,
        final Modifiers modifiers,
        final InputDevice inputDevice
    )
    {
        // A double-click action is offered only when someone listens for activation and the point
        // hits an item; returning null means no double-click action here.
        if (mItemActivatedListeners != null && mItemActivatedListeners.hasListeners()) {
            final Object item = getItemAt(x, y);
            if (item != null) {
                // The text set through setActivateItemString overrides the built-in description
                // "Activate item".
                String description = (mActivateItemString != null) ?
                    mActivateItemString : "Activate item";
                
                return new DoubleClickAction(
                    description,
                    e -> fireItemActivated(item)
                );
            }
        }
        
        return null;
    }
    
    //----------------------------------------------------------------------
    // Selection management methods
    //----------------------------------------------------------------------
    
    /**
     * Answer the widget factory used for creating widgets to contain items
     */
    public WidgetFactory getWidgetFactory()
    {
        return mWidgetFactory;
    }
    
    /**
     * Set the widget factory used by this list to generate the
     * widgets that contain items in the list
     */
    public void setWidgetFactory(WidgetFactory widgetFactory)
    {
        mWidgetFactory = widgetFactory;
    }
    
    /**
     * Answer the list selection object
     */
    @Override
    public ListSelection getSelection()
    {
        // Lazily creates a DefaultListWidgetSelection, so callers of getSelection never see null.
        if (mSelection == null) {
            // default selection
            setSelection(new DefaultListWidgetSelection<>());
        }
        return mSelection;
    }
    
    /**
     * Set the list selection object
     */
    public void setSelection(ListSelection selection)
    {
        // Passing the current selection again does nothing. Otherwise the old selection is fully
        // disconnected before the new one is stored and connected, so no listener is ever
        // registered on both.
        assert GuiToolkitCoreProject.nick(selection != null);
        if (selection != mSelection) {
            if (mSelection != null) {
                disconnectFromSelection();
            }
            mSelection = selection;
            connectToSelection();
        }
    }
    
    /**
     * Returns true whenever the model has at least one item, whether or not it changed anything,
     * and false for a null or empty model. Example: a model of three items with nothing selected
     * ends with item 0 selected, the cursor on it, and true returned; with item 2 already selected
     * nothing changes and true is still returned.
     */
    public boolean selectFirstItemIfNothingSelected()
    {
        ListValue dataModel = getDataModel();
        if (dataModel != null && dataModel.getLongCount() > 0) {
            ListSelection selection = getSelection();
            ListValue<TreePath> selectedItems = selection.getSelectedItems();
            if (selectedItems.getCount() == 0) {
                Object firstItem = dataModel.getItemAt(0);
                selection.clearSelection();
                selection.addItemToSelection(firstItem);
                selection.moveCursorTo(firstItem);
            }
            return true;
        }
        return false;
    }
    
    /**
     * Connect the selection to this list
     */
    private void connectToSelection()
    {
        assert GuiToolkitCoreProject.nick(mSelection != null);
        
        // Selections of this kind get a back reference to the widget; the reference is cleared
        // again in disconnectFromSelection.
        if (mSelection instanceof ListWidgetSelection) {
            ((ListWidgetSelection) mSelection).setListWidget(this);
        }
        
        // Selection membership changes reach itemSelectionStateChanged, and cursor moves reach
        // cursorChanged.
        mSelection.getSelectedItems().addListChangedListener(mSelectionChangedListener);
        mSelection.getCursor().addListener(mCursorChangedListener);
        
        // The selection's navigation actions receive a callback that scrolls to any item they move
        // to.
        mSelection.installActions(
            this,
            item -> makeItemVisible(item)
        );
    }
    
    /**
     * Disconnect the selection from this list
     */
    private void disconnectFromSelection()
    {
        assert GuiToolkitCoreProject.nick(mSelection != null);
        
        // Undoes connectToSelection step by step, so the same listener objects must be used here
        // as were added there.
        mSelection.getSelectedItems().removeListChangedListener(mSelectionChangedListener);
        mSelection.getCursor().removeListener(mCursorChangedListener);
        
        mSelection.uninstallActions(this);
        
        if (mSelection instanceof ListWidgetSelection) {
            ((ListWidgetSelection) mSelection).setListWidget(null);
        }
    }
    
    /**
     * Both the old and new cursor items are repainted so the cursor highlight moves cleanly.
     * Scrolling to the new cursor only happens while shown, because visible areas and bounds
     * matter only then.
     */
    protected void cursorChanged(Object newCursorItem, Object oldCursorItem)
    {
        assert GuiToolkitCoreProject.nick(
            Objects.equals(newCursorItem, getSelection().getItemAtCursor())
        );
        
        if (oldCursorItem != null) {
            repaintItem(oldCursorItem);
        }
        if (newCursorItem != null) {
            repaintItem(newCursorItem);
            if (isShown()) {
                makeCursorVisible();
            }
        }
    }
    
    /**
     * Only items that currently have a cached widget are updated. Items outside the visible range
     * pick up their state when their VisibleItem is created, from mSelection.isItemSelected.
     */
    protected void itemSelectionStateChanged(Object item, boolean isSelected)
    {
        assert GuiToolkitCoreProject.nick(item != null);
        
        // The VisibleItem's boolean is the same value object exposed to the item widget as
        // is_selected, so setting it updates bindings in the item widget as well as the background
        // painting.
        int cacheIndex = getVisibleItemIndex(item);
        if (cacheIndex != -1) {
            VisibleItem visibleItem = mVisibleItems.get(cacheIndex);
            visibleItem.mIsSelectedValue.setBoolValue(isSelected);
            
            repaintItemIndex(visibleItem.mItemIndex);
        }
    }
    
    //----------------------------------------------------------------------
    // Item and index management methods
    //----------------------------------------------------------------------
    
    /**
     * Repaint the passed item
     */
    protected void repaintItem(Object item)
    {
        // An item not found in the model gives -1, and the method then returns without repainting.
        int itemIndex = getItemIndex(item);
        assert GuiToolkitCoreProject.nick(itemIndex >= 0);
        if (itemIndex < 0) {
            return;
        }
        repaintItemIndex(itemIndex);
    }
    
    /**
     * Repaint the item at the passed index
     */
    protected void repaintItemIndex(int itemIndex)
    {
        // Repaints only the item's rectangle, as computed by the subclass geometry, instead of the
        // whole widget.
        LongRectangle bounds = getItemIndexBounds(itemIndex);
        assert GuiToolkitCoreProject.nick(bounds != null);
        if (bounds != null) {
            repaint(bounds);
        }
    }
    
    /**
     * Answer the local-widget-geometry bounds of the requested item.
     *
     * Returns null if the item is not currently in the list.
     */
    public LongRectangle getItemBounds(Object item)
    {
        // Resolves the item to its model index first; items missing from the model, or a missing
        // model, yield null.
        int itemIndex = getItemIndex(item);
        assert GuiToolkitCoreProject.nick(itemIndex >= 0);
        if (itemIndex < 0) {
            return null;
        }
        return getItemIndexBounds(itemIndex);
    }
    
    /**
     * Answer the index of the requested item in the list,
     * or -1 if the requested item isn't in the list.
     */
    public int getItemIndex(Object item)
    {
        // Uses the model's own lookup; with no model attached the answer is -1, which callers
        // treat as "not in the list".
        ListValue dataModel = getDataModel();
        assert GuiToolkitCoreProject.nick(dataModel != null);
        if (dataModel == null) {
            return -1;
        }
        
        int itemIndex = dataModel.getItemIndex(item);
        assert GuiToolkitCoreProject.nick(itemIndex >= 0 && itemIndex < dataModel.getCount());
        
        return itemIndex;
    }
    
    /**
     * A missing model counts as an empty list, so updateVisibleItems builds no widgets.
     */
    public int getItemCount()
    {
        final ListValue dataModel = getDataModel();
        if (dataModel == null) {
            return 0;
        }
        return dataModel.getCount();
    }
    
    /**
     * Reads straight from the model by index; the model must be attached.
     */
    public Object getItemAt(int index)
    {
        assert GuiToolkitCoreProject.nick(index >= 0 && index <= getItemCount());
        return getDataModel().getItemAt(index);
    }
    
    /**
     * Answer the local-widget-geometry bounds of the item with
     * the requested index, if it exists.
     */
    public abstract LongRectangle getItemIndexBounds(int itemIndex);
    
    /**
     * Used by the mouse interaction, the context menu and double-click handling; a null result
     * means no item lies under the point, and each caller then does nothing.
     */
    public abstract Object getItemAt(double x, double y);
    
    /**
     * Returns the cached entry, and with it the item widget, only for items currently inside the
     * visible range.
     */
    private VisibleItem getVisibleItem(Object item)
    {
        int index = getVisibleItemIndex(item);
        if (index >= 0) {
            return mVisibleItems.get(index);
        }
        return null;
    }
    
    /**
     * Attempt to answer the visible item index for a the given item.
     * Returns -1 if no widget is available for the given item.
     */
    private int getVisibleItemIndex(Object item)
    {
        // Does a linear scan of the cache using the cached item's equals, so the first entry equal
        // to the argument wins and the cost grows with the number of visible items.
        if (mVisibleItems != null) {
            for (int i = 0; i < mVisibleItems.size(); i++) {
                VisibleItem visibleItem = mVisibleItems.get(i);
                if (visibleItem.mItem.equals(item)) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    //----------------------------------------------------------------------
    // Scrolling and the visible region
    //----------------------------------------------------------------------
    
    /**
     * Ensure that the item at the cursor is visible
     */
    public void makeCursorVisible()
    {
        // A null cursor item means nothing to scroll to.
        ListSelection selection = getSelection();
        if (selection == null) {
            return;
        }
    
        Object cursor = selection.getItemAtCursor();
        if (cursor == null) {
            return;
        }
    
        makeItemVisible(cursor);
    }
    
    /**
     * Ensure that the chosen item is visible
     */
    public void makeItemVisible(Object item)
    {
        // Items that are not in the model map to -1, which makeIndexVisible ignores.
        makeIndexVisible(getItemIndex(item));
    }
    
    /**
     * Ensure that the chosen index is visible
     */
    public void makeIndexVisible(int itemIndex)
    {
        assert GuiToolkitCoreProject.nick(itemIndex >= 0);
        if (itemIndex < 0) {
            return;
        }
    
        LongRectangle bounds = getItemIndexBounds(itemIndex);
        assert GuiToolkitCoreProject.nick(bounds != null);
        
        if (bounds != null) {
            // The current application event decides the anchors. Keyboard navigation, or the
            // centre-on-selection option, passes 0.5 for both axes to makeVisible; other cases,
            // such as mouse clicks, pass -1 for both axes.
            final boolean isKeyboard = GUIApplication.getInstance().getCurrentEvent() instanceof KeyPressedEvent;
    
            if (mScrollToCenterOnSelection || isKeyboard) {
                makeVisible(bounds, 0.5f, 0.5f);
            }
            else {
                makeVisible(bounds, -1.0f, -1.0f);
            }
        }
    }
    
    //----------------------------------------------------------------------
    // Item activation methods
    //----------------------------------------------------------------------
    
    /**
     * Send an item activated to the item at the cursor
     */
    public void activateItemAtCursor()
    {
        // Does nothing when there is no cursor item, so the activate action is harmless on an
        // empty list.
        Object cursor = getSelection().getItemAtCursor();
        if (cursor != null) {
            activateItem(cursor);
        }
    }
    
    /**
     * Send an item activated event for the given item
     */
    public void activateItem(Object item)
    {
        assert GuiToolkitCoreProject.nick(item != null);
        fireItemActivated(item);
    }
    
    //----------------------------------------------------------------------
    // Widget API methods
    //----------------------------------------------------------------------
    
    @Override
    protected void layoutChildren()
    {
        // Each cached widget is positioned from its stored index. updateVisibleItems rewrites that
        // index on every rebuild, so inserted or removed rows shift the widgets correctly.
        super.layoutChildren();
        
        if (mVisibleItems == null) {
            // nothing to layout
            return;
        }
        
        for (VisibleItem visibleItem : mVisibleItems) {
            Widget widget = visibleItem.mWidget;
            int index = visibleItem.mItemIndex;
            LongRectangle bounds = getItemIndexBounds(index);
            assert GuiToolkitCoreProject.nick(bounds != null);
            widget.setBounds(bounds);
        }
    }
    
    @Override
    protected void attachedToDisplay(ApplicationDisplay display)
    {
        // Without an explicit tree style, one is looked up for this widget and set, which runs
        // treeStyleChanged. Otherwise the existing style's colours are reapplied now that display
        // attributes are available.
        if (mTreeStyle == null) {
            setTreeStyle(TreeStyle.get(this));
        }
        else {
            updateFromTreeStyle(getTreeStyle());
        }
        
        super.attachedToDisplay(display);
    }
    
    @Override
    protected void widgetShown()
    {
        super.widgetShown();
        // Item widgets are created lazily. Each window paint pass runs updateVisibleItems first,
        // so the cache matches the area about to be painted.
        mPaintHook = InstalledPaintHook.installWindowHook(
            context -> updateVisibleItems(),
            this);
        assert GuiToolkitCoreProject.volker(mPaintHook != null);
    }
    
    @Override
    protected void aboutToHideWidget()
    {
        super.aboutToHideWidget();
        // A hidden list keeps no item widgets. Every child is removed and the cache is marked
        // invalid, so showing the widget again rebuilds from scratch through the newly installed
        // hook.
        mAreVisibleItemsValid = false;
        
        if (mVisibleItems != null) {
            for (VisibleItem visibleItem : mVisibleItems) {
                removeChildWidget(visibleItem.mWidget);
            }
            mVisibleItems = null;
        }
        
        assert GuiToolkitCoreProject.volker(mPaintHook != null);
        if (mPaintHook != null) {
            mPaintHook.uninstall();
            mPaintHook = null;
        }
    }
    
    public ColorStyle getSelectionColor()
    {
        // The active selection colour is used only when the selection is focused and the widget
        // itself has focus; in any other state the standby colour is used.
        return isSelectionFocused() && getFocusState() == FocusState.FOCUSED ?
            getTreeStyle().getSelectedBackgroundColor() :
            getTreeStyle().getStandbySelectedBackgroundColor();
    }
    
    @Override
    public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget)
    {
        // A new scaling factor can change item bounds and colours, so the style is reapplied and
        // the cached items are invalidated.
        updateFromTreeStyle(getTreeStyle());
        
        invalidateVisibleItems();
    }
    
    //----------------------------------------------------------------------
    // AbstractListWidget API methods
    //----------------------------------------------------------------------
    
    /**
     * Return the tree style for this list, falling back on
     * the default tree style if necessary.
     */
    @Override
    public TreeStyle getTreeStyle()
    {
        // Falls back to the first tree style of the current widget theme when no style was set
        // explicitly.
        return (mTreeStyle != null) ?
            mTreeStyle :
            getWidgetTheme().getTreeStyles().getStyleAt(0);
    }
    
    @Override
    protected void treeStyleChanged(TreeStyle oldValue)
    {
        super.treeStyleChanged(oldValue);
        updateFromTreeStyle(getTreeStyle());
    }
    
    /**
     * Overridable hook; this base version copies only the background colour from the style.
     */
    protected void updateFromTreeStyle(TreeStyle treeStyle)
    {
        setBackgroundColor(treeStyle.getBackgroundColor());
    }

    //----------------------------------------------------------------------
    // Painting utility method
    //----------------------------------------------------------------------
    
    @Override
    protected void focusStateChanged(FocusState oldValue)
    {
        // A whole-widget repaint is needed because getSelectionColor depends on the focus state.
        super.focusStateChanged(oldValue);
        repaint();
    }
    
    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        assert GuiToolkitCoreProject.nick(mAreVisibleItemsValid);
        
        super.paintWidget(g);
        
        // Runs after the base painting, so selected rows are filled over the widget background.
        paintSelectedItemBackgrounds(g);
    }
    
    /**
     * Initiate a rename operation on the item at the cursor
     */
    public void renameItemAtCursor()
    {
        Object cursor = getSelection().getItemAtCursor();
        if (cursor != null) {
            renameItem(cursor);
        }
    }
    
    /**
     * Initiate a rename operation on the given item
     */
    public void renameItem(Object item)
    {
        assert GuiToolkitCoreProject.nick(item != null);
        
        // The item is scrolled into view first, and the rename starts only once scrolling
        // animations have finished, when its widget can exist in the cache.
        Animation.runAfterAnimationsFinished(
            () -> makeItemVisible(item),
            () -> renameItemAfterMadeVisible(item)
        );
    }
    
    private void renameItemAfterMadeVisible(Object item)
    {
        // Forces a cache rebuild so the just-scrolled item has a widget. If the item still is not
        // visible, for example because it left the model, the rename is silently dropped.
        updateVisibleItems();
        VisibleItem visibleItem = getVisibleItem(item);
        if (visibleItem == null) {
            return;
        }
        
        ListItemWidget widget = visibleItem.mWidget;
        assert GuiToolkitCoreProject.nick(widget != null);
        
        // propagate renaming to the outermost renamable cell widget
        final RenamableCellWidget renamableCellWidget = WidgetUtilities.findOutermostVisibleWidgetOfType(
            /*node*/widget,
            /*type*/RenamableCellWidget.class
        );
        
        // The search starts at the item widget and returns the outermost renamable cell in it;
        // with none found, nothing is shown.
        if (renamableCellWidget != null) {
            renamableCellWidget.showRenamePopup();
        }
    }
    
    /**
     * Paint the backgrounds of the selected visible items
     * using the selection color.
     */
    protected void paintSelectedItemBackgrounds(GraphicsOutput g)
    {
        // Only cached, that is visible, items are considered. Each row's selection state comes
        // from its VisibleItem value rather than from a query to the selection.
        Color selectedBackgroundColor = getSelectionColor().getColor(this);
        g.setColor(selectedBackgroundColor);

        if (mVisibleItems != null) {
            for (VisibleItem visibleItem : mVisibleItems) {
                // Filled rectangles come from the subclass bounds for the stored index, so they
                // line up with the positions layoutChildren gives the item widgets.
                boolean isSelected = visibleItem.mIsSelectedValue.getBoolValue();
                assert GuiToolkitCoreProject.nick(isSelected == getSelection().isItemSelected(visibleItem.mItem));
                
                if (isSelected) {
                    LongRectangle bounds = getItemIndexBounds(visibleItem.mItemIndex);
                    assert GuiToolkitCoreProject.nick(bounds != null);
                    
                    g.rectangle(bounds);
                    g.fill();
                }
            }
        }
    }
    
    //----------------------------------------------------------------------
    // Geometry API methods
    //----------------------------------------------------------------------
    
    @Override
    protected abstract LongSize calculateMinimumSize();
    
    @Override
    protected abstract LongSize calculatePreferredSize();
    
    @Override
    protected abstract LongSize calculateMaximumSize();
    
    /**
     * Answer the number of rows in the list
     */
    public int getRowCount()
    {
        // The row count is computed once and reused until invalidateVisibleItems clears
        // mIsRowCountValid.
        if (!mIsRowCountValid) {
            mRowCount = calculateRowCount();
            mIsRowCountValid = true;
        }
        assert GuiToolkitCoreProject.nick(mRowCount == calculateRowCount());
        return mRowCount;
    }
    
    /**
     * internal utility method
     *
     * Subclasses must override to calculate the number of rows
     * in the list.
     */
    protected abstract int calculateRowCount();
    
    //----------------------------------------------------------------------
    // Configuration API methods
    //----------------------------------------------------------------------
    
    public void setActivateItemString(String string)
    {
        // A null string restores the default double-click description.
        mActivateItemString = string;
    }
    
    //----------------------------------------------------------------------
    // Visible items API methods
    //----------------------------------------------------------------------
    
    protected final void invalidateVisibleItems()
    {
        // The row count is always marked stale and the layout always invalidated, but a repaint is
        // requested only on the transition from valid to invalid, so a burst of model events
        // triggers one repaint.
        mIsRowCountValid = false;
        if (mAreVisibleItemsValid) {
            mAreVisibleItemsValid = false;
            repaint();
        }
        invalidateLayout();
    }
    
    /**
     * Invalidate the visible items and discard all current
     * item widgets, so that they are recreated on the next update
     */
    public void invalidateItemWidgets()
    {
        // Unlike invalidateVisibleItems, which keeps widgets for reuse, this also removes every
        // item widget, so all are recreated through the widget factory on the next update.
        invalidateVisibleItems();
        clearVisibleItems();
    }
    
    /**
     * Update visible items.
     *
     * Called from the window paint hook installed when the widget is shown.
     */
    private void updateVisibleItems()
    {
        // Bails out when hidden or without a model; the cache then stays as it is until a later
        // paint pass.
        assert GuiToolkitCoreProject.nick(!mIsUpdatingVisibleItems);
        assert GuiToolkitCoreProject.nick(isShown());
        
        if (!isShown()) {
            return;
        }
    
        ListModel dataModel = getDataModel();
        if (dataModel == null) {
            return;
        }
    
        LongRectangle visibleArea = getVisibleArea();
        
        // On the very first run mVisibleItemsArea is null, and the rebuild relies on
        // mAreVisibleItemsValid starting out false.
        if (mVisibleItemsArea != null && !mVisibleItemsArea.equals(visibleArea)) {
            // either the visible area has changed, or the viewport size has changed
            mAreVisibleItemsValid = false;
        }
        
        if (mAreVisibleItemsValid) {
            return;
        }
        // Guards against re-entry while the cache is being rebuilt and is cleared once the new
        // cache is installed.
        mIsUpdatingVisibleItems = true;
        
        mVisibleItemsArea = visibleArea;
        
        List<VisibleItem> newCache;
        
        final int itemCount = getItemCount();
        if (itemCount > 0) {
            // Both ends are clamped to the last item. Example: with 10 items and a visible area
            // reported as indices 8 to 15, the range becomes 8 to 9, giving a visibleItemCount of
            // 2.
            int startItemIndex = Math.min(getFirstVisibleItemIndex(visibleArea), itemCount - 1);
            int endItemIndex = Math.min(getLastVisibleItemIndex(visibleArea), itemCount - 1);
            
            assert GuiToolkitCoreProject.nick(startItemIndex >= 0 && startItemIndex < itemCount);
            assert GuiToolkitCoreProject.nick(endItemIndex >= 0 && endItemIndex < itemCount);
            assert GuiToolkitCoreProject.nick(endItemIndex >= startItemIndex);
            
            int visibleItemCount = endItemIndex - startItemIndex + 1;
            newCache = new ArrayList<>(visibleItemCount);
    
            // Create the items at the end first
            final EvaluationContext listContext = getEvaluationContextForDescendants();
            
            // Walks from the last index down to the first, so newCache holds entries in descending
            // index order.
            for (int itemIndex = endItemIndex; itemIndex >= startItemIndex; itemIndex--) {
                Object item = mDataModel.getItemAt(itemIndex);
                
                // A reused entry is taken out of the old cache, so whatever remains there
                // afterwards is exactly the set of items that scrolled out or left the model.
                VisibleItem visibleItem = findAndRemoveExistingVisibleItem(item);
                if (visibleItem == null) {
                    // The widget factory and the selection state are consulted only for items that
                    // had no widget before.
                    Widget itemWidget = mWidgetFactory.createWidget(item);
                    boolean isSelected = (mSelection != null) ? mSelection.isItemSelected(item) : false;

                    visibleItem = new VisibleItem(itemWidget, item, itemIndex, isSelected, listContext);
                    addChildWidget(visibleItem.mWidget);
                }
                
                // The index is refreshed even for reused entries because insertions or removals
                // earlier in the model shift an item's position.
                visibleItem.mItemIndex = itemIndex;
                newCache.add(visibleItem);
            }
        }
        else {
            // An empty model leaves a null cache, and the loops elsewhere that check for null then
            // skip item work.
            newCache = null;
        }
        
        // Removes only the leftover widgets of items no longer visible; reused widgets were
        // already pulled out of the old list and stay attached as children.
        clearVisibleItems();
        
        mVisibleItems = newCache;
        
        mIsUpdatingVisibleItems = false;
        // The cache is marked valid before layout is forced. The following ensureValidLayout
        // positions the new widgets right away, so the next paint does not see stale bounds and
        // drop and recreate widgets.
        mAreVisibleItemsValid = true;
        
        // We need to ensure that the layout was updated to avoid
        // inadvertently deleting and re-creating widgets
        GUIApplication.getInstance().ensureValidLayout();
        
        assert GuiToolkitCoreProject.nick(!mIsUpdatingVisibleItems);
        assert GuiToolkitCoreProject.nick(mAreVisibleItemsValid);
        assert GuiToolkitCoreProject.nick(mVisibleItemsArea != null);
        assert GuiToolkitCoreProject.nick(getChildWidgetCount() == (mVisibleItems != null ? mVisibleItems.size() : 0));
    }
    
    /**
     * Detaches every cached widget from the widget tree and leaves the cache null.
     */
    private void clearVisibleItems()
    {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        if (mVisibleItems != null) {
            for (VisibleItem itemNoLongerVisible : mVisibleItems) {
                removeChildWidget(itemNoLongerVisible.mWidget);
            }
            mVisibleItems = null;
        }
    }
    
    /**
     * Answer true if the item at the cursor is in the visible items
     * cache.
     */
    protected final boolean isCursorInVisibleItems()
    {
        // A null cache, selection or cursor each count as "not visible".
        if (mVisibleItems == null) {
            return false;
        }
        
        ListSelection selection = getSelection();
        if (selection == null) {
            return false;
        }

        Object cursor = selection.getItemAtCursor();
        if (cursor == null) {
            return false;
        }
        
        // Matches by equals against the cursor item, the same comparison getVisibleItemIndex uses.
        return mVisibleItems.stream().filter(v -> v.mItem.equals(cursor)).findFirst().orElse(null) != null;
    }
    
    /**
     * Find and remove the visible item for the given item, if any.
     *
     * Used to preserve item widgets across visible item rebuilds.
     */
    private VisibleItem findAndRemoveExistingVisibleItem(Object item)
    {
        // Removing through the iterator while scanning keeps the old cache free of entries that
        // were handed over to the new one.
        if (mVisibleItems == null) {
            return null;
        }

        // Stops at the first equal item, so a second equal item later in the model gets its own
        // newly created widget.
        Iterator<VisibleItem> it = mVisibleItems.iterator();
        while (it.hasNext()) {
            VisibleItem visibleItem = it.next();
            if (visibleItem.mItem.equals(item)) {
                it.remove();
                return visibleItem;
            }
        }
        return null;
    }
    
    /**
     * Answer the first visible item index in the given cell area
     */
    protected abstract int getFirstVisibleItemIndex(LongRectangle visibleArea);
    
    /**
     * Answer the last visible item index in the given cell area
     */
    protected abstract int getLastVisibleItemIndex(LongRectangle visibleArea);
    
    /**
     * A VisibleItem is an entry in a cache of item widgets.
     *
     * It simply permits the cache to be searched to find
     * the widget that is displaying that item, if any.
     */
    private static class VisibleItem
    {
        private final Object mItem;
        /**
         * Not final, because a reused entry can sit at a different model index after each rebuild.
         */
        private int mItemIndex;
        
        private final ListItemWidget mWidget;
        private final SimpleBooleanValue mIsSelectedValue;
        
        /**
         * Builds a child evaluation context exposing the item as "item" and the shared boolean as
         * "is_selected". The context is made immutable before the factory widget is wrapped in a
         * ListItemWidget with it.
         */
        private VisibleItem(Widget widget, Object item, int itemIndex, boolean isSelected, EvaluationContext listContext)
        {
            mItem = item;
            mItemIndex = itemIndex;
            mIsSelectedValue = new SimpleBooleanValue(isSelected);
            
            EvaluationContext context = new EvaluationContext(listContext);
            
            context.addLocalVariable("item", item);
            context.addLocalVariable("is_selected", ValueType.BOOL, mIsSelectedValue);
            context.makeImmutable();
            mWidget = ListItemWidget.create(widget, context);
        }
    }
    
    /**
     * Whether the cache of visible items is up to date.
     */
    private boolean mAreVisibleItemsValid = false;
    
    /**
     * Set by getRowCount and cleared by invalidateVisibleItems.
     */
    private boolean mIsRowCountValid = false;
    /**
     * Defaults to enabled, so force touch activates items unless it is turned off.
     */
    private boolean mShouldActivateOnForceTouch = true;
    
    private int mRowCount;
    private String mActivateItemString;
    
    /**
     * Every kind of list change, whether announced before or after, invalidates the whole cache;
     * no attempt is made to patch only the affected range.
     */
    private final ListChangedListener<Object> mListChangedListener = new ListChangedListener<Object>()
    {
        @Override
        public void addedAsListenerTo(final ListValue<? extends Object> source)
        {
        }
        
        @Override
        public void aboutToRemoveAsListenerFrom(final ListValue<? extends Object> source)
        {
        }
        
        @Override
        public void insertedItems(ListValue<? extends Object> source, int insertIndex, int numItems)
        {
            invalidateVisibleItems();
        }
        
        @Override
        public void aboutToRemoveItems(ListValue<? extends Object> source, int index, int numItems)
        {
            invalidateVisibleItems();
        }
        
        @Override
        public void aboutToChangeItems(ListValue<? extends Object> source, int index, int numItems)
        {
            invalidateVisibleItems();
        }
        
        @Override
        public void changedItems(ListValue<? extends Object> source, int index, int numItems)
        {
            invalidateVisibleItems();
        }
    };
    
    /**
     * Each item added to the selection's list marks that item selected, and each item about to be
     * removed marks it deselected, both through itemSelectionStateChanged.
     */
    private final ListChangedListener<Object> mSelectionChangedListener = new AbstractListChangedListener<Object>()
    {
        @Override
        protected void insertedItem(ListValue<? extends Object> source, Object item, int index)
        {
            itemSelectionStateChanged(item, true);
        }
        
        @Override
        protected void aboutToRemoveItem(ListValue<? extends Object> source, Object item, int index)
        {
            itemSelectionStateChanged(item, false);
        }
    };
    
    /**
     * Forwards the cursor value's change event to cursorChanged, new value first, then old.
     */
    private final ValueChangedListener<Object> mCursorChangedListener = event -> {
        Object oldCursorPath = event.getOldValue();
        cursorChanged(event.getNewValue(), oldCursorPath);
    };
    
    /**
     * Non-null only between widgetShown and aboutToHideWidget.
     */
    private InstalledPaintHook mPaintHook;
    
    /**
     * Also consulted by SelectionInteraction.onForceTouch before any activation listeners are
     * checked.
     */
    public void setShouldActivateOnForceTouch(boolean shouldActivateOnForceTouch)
    {
        mShouldActivateOnForceTouch = shouldActivateOnForceTouch;
    }
    
}
