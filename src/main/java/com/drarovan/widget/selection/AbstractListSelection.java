/*
 * Keeps a list-based selection made of an ordered list of selected items, a cursor value and a
 * private anchor item. Concrete subclasses supply the list order (first item, last item, items
 * between two ends), selectability, and the actual add and remove steps. Every higher-level
 * operation here, from clearing and selecting all to range selection and setSelectedItems, is
 * built only from addItemToSelection and removeItemFromSelection, so a subclass overriding those
 * two sees every change one item at a time. The anchor is set when the cursor item is toggled or
 * singly selected, and it fixes one end of later range selections while the cursor supplies the
 * other. createNavigationActions turns these operations into actions that move the cursor and then
 * select.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.ListIsNotEmptyValue;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.widget.base.StandardItemSelectionActionTypes.*;

public abstract class AbstractListSelection<ItemType> extends AbstractSelection<ItemType> implements ListSelection<ItemType> {

	/**
	 * Creates fresh list and cursor values, so the selection state belongs to this instance alone.
	 */
	protected AbstractListSelection() {
		mSelectedItems = new SimpleListValue<>();
		mCursor = new SimpleObjectValue<>();
	}

	/**
	 * Uses the given values directly, so any other holder of them sees and can change this
	 * selection's state; the anchor still starts out null.
	 */
	public AbstractListSelection(ListValue<ItemType> selectedItems, Value<ItemType> cursor) {
		mSelectedItems = selectedItems;
		mCursor = cursor;
	}

	@Override
	public void moveCursorToPosition(Object specialInsertionPoint) {
		// A list selection has no special insertion point, so any call throws.
		throw new IllegalStateException();
	}

	public abstract ItemType getFirstItem();
	public abstract ItemType getLastItem();

	@Override
	public void dispose() {}

	@Override
	public ListValue<ItemType> getSelectedItems() {
		return mSelectedItems;
	}

	@Override
	public boolean isItemSelected(ItemType item) {
		// An index lookup in the selected list; any negative index means the item is not selected.
		return mSelectedItems.getItemIndex(item) >= 0;
	}

	@Override
	public Value<ItemType> getCursor() {
		return mCursor;
	}

	@Override
	public ItemType getItemAtCursor() {
		return mCursor.getValue();
	}

	@Override
	public void clearSelection() {
		// The selection is copied first because each removeItemFromSelection shrinks
		// mSelectedItems, and iterating the live list while it changes would skip items or fail.
		ArrayList<ItemType> itemsAlreadySelected = new ArrayList<>(mSelectedItems.getValue());
		for (ItemType itemToDeselect : itemsAlreadySelected)
			removeItemFromSelection(itemToDeselect);
	}

	@Override
	public void toggleItemAtCursor() {
		ItemType itemAtCursor = getItemAtCursor();
		// With no cursor item nothing changes, not even the anchor.
		if (itemAtCursor != null) {
			// The toggled item becomes the anchor whether it ends up selected or not, so a
			// following range selection starts from here.
			mAnchor = itemAtCursor;
			if (isItemSelected(itemAtCursor))
				removeItemFromSelection(itemAtCursor);
			else
				addItemToSelection(itemAtCursor);
		}
	}

	@Override
	public void selectSingleItemAtCursor() {
		ItemType itemAtCursor = getItemAtCursor();
		if (itemAtCursor != null) {
			mAnchor = itemAtCursor;
			selectSingleItem(itemAtCursor);
		}
	}

	@Override
	public void selectItemsBetweenAnchorAndCursor(boolean addToSelection) {
		ItemType itemAtCursor = getItemAtCursor();
		if (itemAtCursor != null) {

			// With no anchor yet, the anchor is pinned to the cursor, so the range covers only the
			// cursor item.
			if (mAnchor == null) {
				mAnchor = itemAtCursor;
			}

			assert nick(mAnchor != null);

			List<ItemType> itemsBetweenAnchorAndCursor;

			boolean isAnchorSelectable = (mAnchor != null) && isItemSelectable(mAnchor);
			if (isAnchorSelectable)
				itemsBetweenAnchorAndCursor = getItemsBetween(mAnchor, itemAtCursor);
			else
				// If the anchor is not selectable, then select only the item at the cursor
				itemsBetweenAnchorAndCursor = Collections.singletonList(itemAtCursor);

			assert nick(itemsBetweenAnchorAndCursor != null);

			// Example with items A–E, anchor B, cursor D and A and E selected: the range is B, C,
			// D. With false, A and E are removed first and then B, C and D are added; with true, A
			// and E stay. The anchor does not move, so repeated extends keep pivoting on B.
			if (!addToSelection) {
				List<ItemType> itemsPreviouslySelected = new ArrayList<>(mSelectedItems.getValue());
				for (ItemType previouslySelected : itemsPreviouslySelected) {
					if (!itemsBetweenAnchorAndCursor.contains(previouslySelected))
						removeItemFromSelection(previouslySelected);
				}
			}

			// Only missing items are added, so items of the range already selected cause no add
			// call.
			for (ItemType selectableItem : itemsBetweenAnchorAndCursor) {
				if (!isItemSelected(selectableItem))
					addItemToSelection(selectableItem);
			}
		}
	}

	public abstract boolean isItemSelectable(ItemType item);

	/**
	 * Empty when there is no first item (the assertion requires first and last to be null
	 * together); otherwise the run from first to last as getItemsBetween returns it.
	 */
	protected List<ItemType> getAllItems() {
		ItemType firstItem = getFirstItem();
		ItemType lastItem = getLastItem();
		assert alex(((firstItem != null) ? 1 : 0) == ((lastItem != null) ? 1 : 0));
		if (firstItem != null && lastItem != null) {
			return getItemsBetween(firstItem, lastItem);
		} else {
			return Collections.emptyList();
		}
	}

	@Override
	public void selectAll() {
		// Nothing is removed first; only items not yet selected are added.
		List<ItemType> allItems = getAllItems();
		assert nick(allItems != null);
		for (ItemType i : allItems) {
			if (!isItemSelected(i)) {
				addItemToSelection(i);
			}
		}
	}

	@Override
	public void selectSingleItem(ItemType item) {
		assert alex(item != null);
		// Neither branch moves the cursor or the anchor. If the item is already the only selected
		// one, no removal or addition happens at all.
		if (isItemSelected(item)) {
			// Selecting an item that is already selected is equivalent to removing all selected items except this one.
			if (this.getSelectedItems().getCount() > 1)
				removeOtherItemsFromSelection(item);
		} else {
			// Selecting an item not in the current selection (i.e. plus or minus other items) is
			// equivalent to removing the current selection then adding this item to the selection.
			clearSelection();
			addItemToSelection(item);
		}
	}

	/**
	 * Removes from the selection all items except the specified item
	 */
	protected void removeOtherItemsFromSelection(ItemType item) {
		// Copied for the same reason as in clearSelection; the kept item is the one equal to item
		// by equals.
		List<ItemType> existingSelection = new ArrayList<>(getSelectedItems().getValue());
		for (ItemType selectedItem : existingSelection) {
			if (!selectedItem.equals(item))
				removeItemFromSelection(selectedItem);
		}
	}

	/**
	 * Increases the selected items count by adding the given item as a new selected item.
	 */
	@Override
	public abstract void addItemToSelection(ItemType item);

	/**
	 * Removes the given item from the selected items.
	 */
	@Override
	public abstract void removeItemFromSelection(ItemType itemToDeselect);

	/**
	 * Returns all items between firstItem and lastItem. This should be inclusive.
	 */
	protected abstract List<ItemType> getItemsBetween(ItemType firstItem, ItemType lastItem);

	/**
	 * Always returns true. The membership test runs only as an assertion, so with assertions
	 * disabled it checks nothing, and with them enabled it rebuilds the whole item list on each
	 * call.
	 */
	protected boolean checkIfItemBelongsToTheList(ItemType item) {
		List<ItemType> itemsInTheList = getAllItems();
		assert nick(itemsInTheList != null);
		assert (alex(itemsInTheList.contains(item),
			"If the item is not part of the list, then it should not be subject to selection!"));
		return true;
	}

	@Override
	protected void createNavigationActions(Widget widget, MakeItemVisibleCallback<ItemType> makeItemVisibleCallback, MakeItemVisibleCallback<Double> makeTimeSelectionVisibleCallback,
		Collection<? super Action> actions) {
		// The SELECT_ actions move the cursor, bring it into view through the callback, then make
		// that item the single selection and the new anchor; each does nothing when its target
		// item is null, as on an empty list.
		actions.add(Action.create(SELECT_FIRST_ITEM, () -> {
			ItemType item = getFirstItem();
			if (item != null) {
				moveAndShowCursor(item, makeItemVisibleCallback);
				selectSingleItemAtCursor();
			}
		}));

		actions.add(Action.create(SELECT_LAST_ITEM, () -> {
			ItemType item = getLastItem();
			if (item != null) {
				moveAndShowCursor(item, makeItemVisibleCallback);
				selectSingleItemAtCursor();
			}
		}));

		actions.add(Action.create(SELECT_PREVIOUS_ITEM, () -> {
			// A null from getItemBeforeCursor leaves the cursor and the selection unchanged.
			ItemType newCursor = getItemBeforeCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectSingleItemAtCursor();
			}
		}));

		actions.add(Action.create(SELECT_NEXT_ITEM, () -> {
			ItemType newCursor = getItemAfterCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectSingleItemAtCursor();
			}
		}));

		// Re-targets the current cursor item: shows it again and makes it the single selection.
		actions.add(Action.create(SELECT_ITEM_AT_CURSOR, () -> {
			ItemType newCursor = getItemAtCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectSingleItemAtCursor();
			}
		}));

		// The MOVE_SELECTION_CURSOR_ actions only move and show the cursor; the selection and the
		// anchor stay as they were, so a later range action still extends from the old anchor.
		actions.add(Action.create(MOVE_SELECTION_CURSOR_TO_FIRST_ITEM, () -> {
			ItemType newCursor = getFirstItem();
			if (newCursor != null)
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
		}));

		actions.add(Action.create(MOVE_SELECTION_CURSOR_TO_LAST_ITEM, () -> {
			ItemType newCursor = getLastItem();
			if (newCursor != null)
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
		}));

		actions.add(Action.create(MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM, () -> {
			ItemType newCursor = getItemBeforeCursor();
			if (newCursor != null)
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
		}));

		actions.add(Action.create(MOVE_SELECTION_CURSOR_TO_NEXT_ITEM, () -> {
			ItemType newCursor = getItemAfterCursor();
			if (newCursor != null)
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
		}));

		// The EXTEND_SELECTION_RANGE_ actions pass false, so the selection becomes exactly the
		// anchor-to-cursor range.
		actions.add(Action.create(EXTEND_SELECTION_RANGE_TO_FIRST_ITEM, () -> {
			ItemType newCursor = getFirstItem();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(false);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_RANGE_TO_LAST_ITEM, () -> {
			ItemType newCursor = getLastItem();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(false);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM, () -> {
			ItemType newCursor = getItemBeforeCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(false);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_RANGE_TO_NEXT_ITEM, () -> {
			ItemType newCursor = getItemAfterCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(false);
			}
		}));

		// The EXTEND_SELECTION_ actions pass true, so the anchor-to-cursor range is added to what
		// is already selected.
		actions.add(Action.create(EXTEND_SELECTION_TO_FIRST_ITEM, () -> {
			ItemType newCursor = getFirstItem();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(true);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_TO_LAST_ITEM, () -> {
			ItemType newCursor = getLastItem();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(true);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_TO_PREVIOUS_ITEM, () -> {
			ItemType newCursor = getItemBeforeCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(true);
			}
		}));

		actions.add(Action.create(EXTEND_SELECTION_TO_NEXT_ITEM, () -> {
			ItemType newCursor = getItemAfterCursor();
			if (newCursor != null) {
				moveAndShowCursor(newCursor, makeItemVisibleCallback);
				selectItemsBetweenAnchorAndCursor(true);
			}
		}));
	}

	@Override
	public BooleanValue getCanDeselectAllValue() {
		// A new adapter over the selected list is made on each call; it is true while the list is
		// not empty.
		return new ListIsNotEmptyValue(getSelectedItems());
	}

	@Override
	public void setSelectedItems(Collection<? extends ItemType> items) {
		ListValue<ItemType> selectedItems = getSelectedItems();
		// Visit currently selected items and deselect any that are not set to be selected
		for (int i = 0; i < selectedItems.getCount(); ) {
			ItemType itemAtPosition = selectedItems.getItemAt(i);
			if (!items.contains(itemAtPosition)) {
				removeItemFromSelection(itemAtPosition);
			} else {
				i++;
			}
		}
		// Add unselected items to the selection
		for (ItemType item : items) {
			if (!isItemSelected(item))
				addItemToSelection(item);
		}
	}

	/**
	 * Shared with the caller when it was passed to the public constructor.
	 */
	protected final ListValue<ItemType> mSelectedItems;
	protected final Value<ItemType> mCursor;
	/**
	 * Starts null. It is set by toggleItemAtCursor, by selectSingleItemAtCursor, and by the range
	 * selection when still null; nothing here clears it.
	 */
	private ItemType mAnchor;

}
