/*
 * Binds a selection, whose cursor and selected items are held in Values, to the item order of an
 * attached list widget's data model. Navigation around the cursor, first and last item, and range
 * building all look items up by index in that model. With no data model, every lookup behaves like
 * an empty list. The list widget must be set before any of these calls.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.AbstractListWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Convenience base class for {@link Selection} implementations where the selected items come from a
 * {@link AbstractListWidget}.
 */
public abstract class ListWidgetSelection<ItemType> extends AbstractListSelection<ItemType> {

  public ListWidgetSelection(final ListValue<ItemType> selectedItems, final Value<ItemType> cursor) {
    super(selectedItems, cursor);
  }

  public AbstractListWidget getListWidget() {
    return mListWidget;
  }

  public void setListWidget(final AbstractListWidget listWidget) {
    // Only a switch from no widget to a widget, or back again, passes the assert; replacing one
    // widget with another directly trips it.
    assert GuiToolkitCoreProject.nick((mListWidget == null) != (listWidget == null));
    mListWidget = listWidget;
  }

  @Override
  public ItemType getItemAfterCursor() {
    final ItemType cursor = mCursor.getValue();
    if (cursor == null) {
      return null;
    }
    final int cursorIndex = getItemIndex(cursor);
    // A cursor missing from the model (index -1) has no next item, the same as a cursor on the
    // last item.
    if (cursorIndex < 0) {
      return null;
    }
    final int nextItemIndex = cursorIndex + 1;
    if (nextItemIndex < getItemCount()) {
      return getItemAt(nextItemIndex);
    }
    return null;
  }

  @Override
  public ItemType getItemBeforeCursor() {
    final ItemType cursor = mCursor.getValue();
    if (cursor == null) {
      return null;
    }
    final int cursorIndex = getItemIndex(cursor);
    // Index 0 has no predecessor, and a negative index means the cursor is not in the model.
    if (cursorIndex <= 0) {
      return null;
    }
    final int prevItemIndex = cursorIndex - 1;
    return getItemAt(prevItemIndex);
  }

  @Override
  public void moveCursorTo(final ItemType item) {
    // The item is stored without checking that it belongs to the model.
    mCursor.setValue(item);
  }

  @Override
  public ItemType getFirstItem() {
    if (getItemCount() > 0) {
      return getItemAt(0);
    }
    return null;
  }

  @Override
  public ItemType getLastItem() {
    final int count = getItemCount();
    if (count > 0) {
      return getItemAt(count - 1);
    }
    return null;
  }

  @Override
  public boolean isItemSelectable(final ItemType item) {
    return true;
  }

  @Override
  protected List<ItemType> getItemsBetween(final ItemType startItem, final ItemType endItem) {
    final int startIndex = getItemIndex(startItem);
    if (startIndex < 0) {
      return Collections.emptyList();
    }
    final int endIndex = getItemIndex(endItem);
    if (endIndex < 0) {
      return Collections.emptyList();
    }
    // Example: start at index 5 and end at index 2 give from 2, to 5 and count 4, with items in
    // model order whichever end is the anchor. If either end is missing, the result is an empty
    // list.
    final int from = Math.min(startIndex, endIndex);
    final int to = Math.max(startIndex, endIndex);
    final int count = to - from + 1;
    final List<ItemType> items = new ArrayList<ItemType>(count);
    for (int i = from; i <= to; ++i) {
      final ItemType item = getItemAt(i);
      items.add(item);
    }
    return items;
  }

  private int getItemIndex(final ItemType item) {
    assert GuiToolkitCoreProject.nick(mListWidget != null);
    final ListValue<ItemType> dataModel = mListWidget.getDataModel();
    // A missing data model yields -1, the same as an item that is not found.
    if (dataModel == null) {
      return -1;
    }
    return dataModel.getItemIndex(item);
  }

  private int getItemCount() {
    assert GuiToolkitCoreProject.nick(mListWidget != null);
    final ListValue<ItemType> dataModel = mListWidget.getDataModel();
    if (dataModel == null) {
      return 0;
    }
    return dataModel.getCount();
  }

  private ItemType getItemAt(final int index) {
    assert GuiToolkitCoreProject.nick(index >= 0);
    // Callers check bounds before calling, so the index lies in [0, count).
    assert GuiToolkitCoreProject.nick(index < getItemCount());
    return (ItemType) mListWidget.getDataModel().getItemAt(index);
  }

  private AbstractListWidget mListWidget;

}
