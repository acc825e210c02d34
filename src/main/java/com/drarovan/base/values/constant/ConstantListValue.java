/*
 * Fixed list value that also serves as a list model. Each constructor fills its own list, reads go
 * through that list, and listeners are never stored. forArray boxes primitive arrays into Integer
 * or Double elements, and EMPTY is a shared raw-typed instance with no items.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConstantListValue<ItemType> extends ConstantValue<List<ItemType>>implements ListValue<ItemType>,
   ListModel<ItemType> {
   private static final long     serialVersionUID = -2601529784918034295L;
   public static final ConstantListValue EMPTY            = new ConstantListValue(new Object[] {});

   public static ConstantListValue<Integer> forArray(final int[] values) {
      final ArrayList<Integer> list = new ArrayList<>(values.length);
      for (final int value : values) {
         list.add(value);
      }
      return new ConstantListValue<>(list);
   }


   public static ConstantListValue<Double> forArray(final double[] values) {
      final ArrayList<Double> list = new ArrayList<>(values.length);
      for (final double value : values) {
         list.add(value);
      }
      return new ConstantListValue<>(list);
   }


   private final List<ItemType> mValue;

   /**
    * Copies the collection, so later changes to the caller's collection do not show here; null is
    * checked only by the assert.
    */
   public ConstantListValue(final Collection<? extends ItemType> value) {
      assert BaseValueModelsProject.nick(value != null);
      mValue = new ArrayList<>(value);
   }

   public ConstantListValue(final ItemType[] values) {
      mValue = new ArrayList<>(values.length);
      Collections.addAll(mValue, values);
   }

   /**
    * Uses an immutable one-element list, so the count is always 1.
    */
   public ConstantListValue(final ItemType singleItem) {
      assert BaseValueModelsProject.nick(singleItem != null);
      mValue = Collections.singletonList(singleItem);
   }

   @Override
   public int getCount() {
      return mValue.size();
   }

   @Override
   public long getLongCount() {
      return getCount();
   }

   @Override
   public ItemType getItemAt(final int index) {
      return mValue.get(index);
   }

   @Override
   public ItemType getItemAt(final long index) {
      return getItemAt((int) index);
   }

   /**
    * Returns -1 when the item is absent; matching uses equals, so the first equal item wins.
    */
   @Override
   public int getItemIndex(final ItemType item) {
      return mValue.indexOf(item);
   }

   @Override
   public boolean isListObservable() {
      return false;
   }

   /**
    * Nothing is registered: the listener is only told it was added, and removal likewise only
    * calls aboutToRemoveAsListenerFrom, so no change events ever come from this class.
    */
   @Override
   public void addListChangedListener(final ListChangedListener<? super ItemType> listener) {
      listener.addedAsListenerTo(this);
   }

   @Override
   public void removeListChangedListener(final ListChangedListener<? super ItemType> listener) {
      listener.aboutToRemoveAsListenerFrom(this);
   }

   /**
    * Returns a read-only view over the internal list, so callers cannot alter the constant through
    * it.
    */
   @Override
   public List<ItemType> getValue() {
      return Collections.unmodifiableList(mValue);
   }
}
