package com.drarovan.widget.selection;

import com.drarovan.base.descriptions.CommonDescriptionProviders;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescribableActionType;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.widget.base.Widget;

import java.util.Collection;

/**
 * Selection model over items with a cursor and an anchor. Read it through getSelectedItems and
 * getCursor.
 */
public interface Selection<ItemType> {
    /**
     * @return the items that are currently selected.
     */
    ListValue<ItemType> getSelectedItems();

    /**
     * @param item an item.
     * @return true, if the item is selected, false otherwise.
     */
    boolean isItemSelected(ItemType item);

    void moveCursorToPosition(Object position);

    /**
     * @return the value holding the item that "the cursor/caret" points to.
     */
    Value<ItemType> getCursor();

    ItemType getItemAtCursor();

    /**
     * Adds the given item to the selection.
     *
     * @param item the item to be added to the selection
     */
    void addItemToSelection(ItemType item);

    /**
     * Removes an item from the selection.
     *
     * @param item the item that is to be removed
     */
    void removeItemFromSelection(ItemType item);

    /**
     * Marks all items as selected.
     */
    void selectAll();

    /**
     * Makes sure no item is selected.
     */
    void clearSelection();

    /**
     * If the given item can be made the new cursor item, this method should attempt to do so.
     *
     * @param item the item that is to be made the new cursor item.
     */
    void moveCursorTo(ItemType item);

    /**
     * Toggles what the cursor/anchor points to. E.g. if the item is selected, it should be de-selected and vice versa.
     */
    void toggleItemAtCursor();

    /**
     * If the cursor is something that could be selected, that item should be set as the only selection, otherwise this
     * should clear the selection.
     */
    void selectSingleItemAtCursor();

    void selectSingleItem(ItemType item);

    /**
     * Extends the selection between the cursor and the selection anchor, where the last item of the selection is the
     * cursor, or if there is no anchor, the cursor is simply selected.
     *
     * @param clearSelection true if the previous selection should first be reset.
     */
    void selectItemsBetweenAnchorAndCursor(boolean clearSelection);

    /**
     * Sets the current selection to the given items.
     *
     * @param selectedItems the new selected items.
     */
    void setSelectedItems(Collection<? extends ItemType> selectedItems);

    /**
     * Installs actions on the given widget to modify the selection.
     *
     * @param widget the widget where the actions should be installed.
     */
    void installActions(Widget widget, MakeItemVisibleCallback<ItemType> makeItemVisibleCallback);

    void uninstallActions(Widget widget);

    /**
     * An item with no Describable of its own falls back to the generic ITEM description.
     */
    default Describable getDescriptionProviderForItem(ItemType item) {
        final Describable descriptionProvider = Describable.get(item);

        if (descriptionProvider == null)
            return CommonDescriptionProviders.ITEM;
        else
            return descriptionProvider;
    }

    /**
     * Looks up a description for this action on this item. If there is none, the action type
     * itself is the description.
     */
    default Describable getDescriptionProviderForActionOnItem(
        DescribableActionType actionType, ItemType item) {

        final DescriptionProvider descriptionProvider = DescriptionProvider
            .getForUseCase(getDescriptionProviderForItem(item), actionType, false);

        if (descriptionProvider == null)
            return actionType;
        else
            return descriptionProvider;
    }

    /**
     * Exactly one selected item is described as that item. Zero or several selected items both use
     * the plural ITEMS description.
     */
    default Describable getDescriptionProviderForSelectedItems() {
        if (getSelectedItems().getCount() == 1)
            return getDescriptionProviderForItem(getSelectedItems().getItemAt(0));
        else
            return CommonDescriptionProviders.ITEMS;
    }

    /**
     * Same lookup as for a single item, applied to the whole selection, with the same fallback to
     * the action type.
     */
    default Describable getDescriptionProviderForActionOnSelectedItems(
        DescribableActionType actionType) {

        final DescriptionProvider descriptionProvider = DescriptionProvider
            .getForUseCase(getDescriptionProviderForSelectedItems(), actionType, false);

        if (descriptionProvider == null)
            return actionType;
        else
            return descriptionProvider;
    }

}
