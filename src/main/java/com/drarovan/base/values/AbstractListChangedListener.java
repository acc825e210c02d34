/*
 * Turns range-based list notifications into one call per item: subclasses implement insertedItem
 * and aboutToRemoveItem, and each range callback loops over the affected indices of the source
 * list. Joining a list replays its current items as insertions, and leaving it reports them all as
 * removals. A change of items is treated as a removal of the old range (aboutToChangeItems)
 * followed by an insertion of the new one (changedItems).
 */
package com.drarovan.base.values;

import com.drarovan.projects.BaseValueModelsProject;

public abstract class AbstractListChangedListener<ItemType> implements ListChangedListener<ItemType> {

   @Override
   public void addedAsListenerTo(final ListValue<? extends ItemType> source) {
      assert BaseValueModelsProject.nick(null != source);
      for (int index = 0; index < source.getCount(); ++index) {
         final ItemType item = source.getItemAt(index);
         this.insertedItem(source, item, index);
      }
   }

   @Override
   public void aboutToRemoveAsListenerFrom(final ListValue<? extends ItemType> source) {
      assert BaseValueModelsProject.nick(null != source);
      final long count = source.getCount();
      // An empty list produces no removal call at all.
      if (count > 0) {
         this.aboutToRemoveItems(source, 0, source.getCount());
      }
   }

   protected abstract void insertedItem(ListValue<? extends ItemType> source, ItemType item, int index);

   protected abstract void aboutToRemoveItem(ListValue<? extends ItemType> source, ItemType item, int index);

   @Override
   public void insertedItems(final ListValue<? extends ItemType> source, final int insertIndex, final int numItems) {
      assert BaseValueModelsProject.nick(null != source);
      assert BaseValueModelsProject.nick(0 <= insertIndex);
      assert BaseValueModelsProject.nick((insertIndex + numItems) <= source.getCount());
      // For insertIndex 1 and numItems 2, the items at 1 and then 2 are reported in ascending
      // order, each with its own index.
      for (int index = insertIndex; index < (insertIndex + numItems); ++index) {
         final ItemType item = source.getItemAt(index);
         this.insertedItem(source, item, index);
      }
   }

   @Override
   public void aboutToRemoveItems(final ListValue<? extends ItemType> source, final int index, final int numItems) {
      assert BaseValueModelsProject.nick(null != source);
      assert BaseValueModelsProject.nick(0 <= index);
      assert BaseValueModelsProject.nick((index + numItems) <= source.getCount());
      // Walks the range from its last index down to the first, so dropping items in this order
      // leaves the indices still to be visited unchanged; for index 2 and numItems 3 it visits 4,
      // 3, 2.
      for (int i = (index + numItems) - 1; i >= index; --i) {
         final ItemType item = source.getItemAt(i);
         assert BaseValueModelsProject.nick(null != item);
         this.aboutToRemoveItem(source, item, i);
      }
   }

   @Override
   public void aboutToChangeItems(final ListValue<? extends ItemType> source, final int index, final int numItems) {
      this.aboutToRemoveItems(source, index, numItems);
   }

   @Override
   public void changedItems(final ListValue<? extends ItemType> source, final int index, final int numItems) {
      this.insertedItems(source, index, numItems);
   }
}
