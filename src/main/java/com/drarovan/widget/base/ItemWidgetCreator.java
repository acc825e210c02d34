package com.drarovan.widget.base;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * <p><h1>Description</h1>Base class for objects that create widgets for the items of a data model.
 * The derived class creates the widgets and adds them to the derived window widget.</p>
 *
 */
@SuppressWarnings({"ALL", "PMD.NPathComplexity", "unused"})
public abstract class ItemWidgetCreator<DataModelItemType>
{
    //###################################
    // Properties.

    /**
     * Returns the data model.
     *
     * @return Value.
     */
    public ListValue<? extends DataModelItemType> getDataModel()
    {
        return mDataModel;
    }

    /**
     * Writes the data model.
     *
     * @param value Value.
     */
    public void setDataModel(final ListValue<? extends DataModelItemType> value)
    {
        // A reference comparison: setting the same list again does nothing, so no duplicate
        // widgets or listener registrations occur.
        if (value != mDataModel)
        {
            if (mDataModel != null)
            {
                // The old model is disconnected first, so its widgets are removed and its listener
                // dropped before the field is overwritten.
                disconnectFromDataModel(mDataModel);
            }

            mDataModel = value;

            // Null detaches the creator; no new connection is made.
            if (mDataModel != null)
            {
                connectToDataModel(mDataModel);
            }
        }
    }

    //###################################
    // Events and actions.

    /**
     * Connects the this class to the data model.
     *
     * @param dataModel The data model.
     */
    protected void connectToDataModel(final ListValue<? extends DataModelItemType> dataModel)
    {
        assert GuiToolkitCoreProject.nick(dataModel != null);

        //
        // If the list is notifying, then we add a listener.
        // Otherwise, it could be an initial list that is not notifying about changes,
        // so we need to add the widgets for the current list contents right away.
        //
        if (dataModel.isListObservable())
        {
            // No widgets are created here for items already in the list; they appear only through
            // listener callbacks.
            dataModel.addListChangedListener(this.mListener);
        }
        else
        {
            //
            // If it doesn't notify...
            //
            for (int position = 0; position < dataModel.getCount(); ++position)
            {
                // Items are inserted in ascending order, each at its own index, so positions match
                // the model as it is built.
                final DataModelItemType item = dataModel.getItemAt(position);

                this.itemInserted(item, position);
            }
        }
    }

    /**
     * Disconnects the this class from the data model.
     *
     * @param dataModel The data model.
     */
    protected void disconnectFromDataModel(final ListValue<? extends DataModelItemType> dataModel)
    {
        assert GuiToolkitCoreProject.nick(dataModel != null);

        //
        // If the list is notifying, then we remove the listener.
        // Otherwise, we remove the widgets for the current list contents right away.
        //
        if (dataModel.isListObservable())
        {
            //
            // Remove the listener.
            //
            dataModel.removeListChangedListener(this.mListener);
        }
        else
        {
            //
            // If it doesn't notify...
            //
            for (int position = 0; position < dataModel.getCount(); ++position)
            {
                final DataModelItemType item = dataModel.getItemAt(position);

                // The list itself is not changed, so each item is removed with its current model
                // position, front to back.
                this.aboutToRemoveItem(item, position);
            }
        }
    }

    /**
     * Creates a widget for a data model entry.
     *
     * @param item The data model entry.
     * @return The created widget.
     */
    protected abstract Widget createItemWidget(DataModelItemType item);

    /**
     * Inserts a widget into the derived window widget.
     *
     * @param itemWidget Widget for the data model item.
     * @param item The data model item.
     * @param position The position of the data model item.
     */
    protected abstract void insertItemWidget(Widget itemWidget, DataModelItemType item, int position);

    /**
     * Removes a widget for a data model entry from the derived window widget.
     *
     * @param itemWidget Widget for the data model item.
     * @param item The data model item.
     * @param position The position of the data model item.
     */
    protected abstract void removeItemWidget(Widget itemWidget, DataModelItemType item, int position);

    /**
     * Retrieves the widget for a given dataModelItem.
     *
     * @param dataModelItem The data model item.
     * @return The widget.
     */
    public Widget getWidgetForDataModelItem(final Object dataModelItem)
    {
        // A HashMap lookup by equals and hashCode; returns null when no widget was created for the
        // item.
        return this.mDataModelItemToWidgetMap.get(dataModelItem);
    }

    /**
     * Invoked whenever a new item is inserted into the list.
     *
     * @param item The new item.
     * @param position Position at which the item will be inserted.
     */
    protected void itemInserted(final DataModelItemType item, final int position)
    {
        // The map is keyed by item, so a second equal item replaces the first item's widget
        // mapping.
        final Widget itemWidget = this.createItemWidget(item);

        assert GuiToolkitCoreProject.nick(itemWidget != null);
        assert GuiToolkitCoreProject.nick(item != null);

        // Add the new item to the internal data model.
        this.mDataModelItemToWidgetMap.put(item, itemWidget);

        // Add item to the owner and layout.
        this.insertItemWidget(itemWidget, item, position);
    }

    /**
     * Invoked whenever the list is about to remove an item.
     *
     * @param item The item about to be removed.
     * @param position The position of the item.
     */
    protected void aboutToRemoveItem(final DataModelItemType item, final int position)
    {
        assert GuiToolkitCoreProject.nick(item != null);

        // Uses the map, not the list, so removal depends on itemInserted having run for this item.
        final Widget itemWidget = this.getWidgetForDataModelItem(item);

        assert GuiToolkitCoreProject.nick(itemWidget != null);

        // With assertions off, a missing widget skips removal and disposal, but the map entry is
        // still cleared.
        if (itemWidget != null)
        {
            // Remove item widget from the owner and layout.
            this.removeItemWidget(itemWidget, item, position);

            // Disposed only after removal from the owner, so the owner never holds a disposed
            // child.
            itemWidget.dispose();
        }

        // Remove the item from the internal map.
        this.mDataModelItemToWidgetMap.remove(item);
    }

    //###################################
    // Data members.

    /**
     * Maps data model items to widgets.
     */
    private final Map<Object, Widget> mDataModelItemToWidgetMap = new HashMap<Object, Widget>();

    /**
     * The data model list of items.
     */
    private ListValue<? extends DataModelItemType> mDataModel;

    /**
     * This listener class that gets called when items of the data model get inserted or removed.
     */
    private final ListChangedListener<DataModelItemType> mListener =
            new AbstractListChangedListener<DataModelItemType>()
            {
                /**
                 * Overrides {@link AbstractListChangedListener#aboutToRemoveItem}.
                 *
                 * @param list List.
                 * @param item Item.
                 * @param index Index.
                 */
                @Override
                protected void aboutToRemoveItem(final ListValue<? extends DataModelItemType> list,
                                                 final DataModelItemType item,
                                                 final int index)
                {
                    // Forwards unchanged, so listener-driven and direct removal follow the same
                    // path.
                    ItemWidgetCreator.this.aboutToRemoveItem(item, index);
                }

                /**
                 * Overrides {@link ListChangedListener#insertedItem}.
                 *
                 * @param list List.
                 * @param item Item.
                 * @param index Index.
                 */
                @Override
                public void insertedItem(final ListValue<? extends DataModelItemType> list,
                                         final DataModelItemType item,
                                         final int index)
                {
                    // Forwards unchanged, so listener-driven and direct insertion follow the same
                    // path.
                    ItemWidgetCreator.this.itemInserted(item, index);
                }
            };

}
