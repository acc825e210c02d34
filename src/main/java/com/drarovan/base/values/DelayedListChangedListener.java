package com.drarovan.base.values;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A listener that tracks multiple ListValues, and delivers the changes to those ListValues to itself, delayed until
 * the end of the current event.
 */
public abstract class DelayedListChangedListener<ItemType> extends AbstractListChangedListener<ItemType> {
   /**
    * Constructs new DelayedListChangedListener
    *
    * @param isOrderImportant If true, then the order of the items in the source lists is kept. If false, then the
    *                         source lists are free to re-order items arbitrarily.
    */
   protected DelayedListChangedListener(final boolean isOrderImportant) {
      mIsOrderImportant = isOrderImportant;
   }

   /**
    * Invalidates the DelayedListValue for the given source list.
    *
    * @param source The source list
    */
   private void invalidate(final ListValue<? extends ItemType> source) {
      // Only valid for a source registered through addSource; the map entry must exist.
      assert BaseValueModelsProject.nick(this.isEventDispatchThread());
      assert BaseValueModelsProject.nick(mSourceToDelayedListValueMap.containsKey(source));
      mSourceToDelayedListValueMap.get(source).invalidate();
   }

   /**
    * Subclasses must implement this to return true if the current thread is the event dispatch thread.
    *
    * @return true if the current thread is the event dispatch thread
    */
   protected abstract boolean isEventDispatchThread();

   /**
    * Subclasses must implement this to run the given command at the end of the current event.
    *
    * @param command A command to run when the current event is finished
    */
   protected abstract void runAtEndOfCurrentEvent(Runnable command);

   /**
    * Adds source as a ListValue that should be delayed by this class.
    *
    * @param source The source list
    */
   public void addSource(final ListValue<? extends ItemType> source) {
      // Each source gets its own DelayedListValue, which starts with the source's current items.
      // This listener registers on that copy, so its items are replayed at once, while source
      // changes only invalidate the copy until the end of the event. A source may be added only
      // once.
      assert BaseValueModelsProject.nick(this.isEventDispatchThread());
      assert BaseValueModelsProject.nick(null != source);
      assert BaseValueModelsProject.nick((null == mSourceToDelayedListValueMap) || !mSourceToDelayedListValueMap.containsKey(source));

      final DelayedListValue delayedListValue = new DelayedListValue(source);
      // The map is created on the first addSource call.
      if (null == mSourceToDelayedListValueMap) {
         mSourceToDelayedListValueMap = new HashMap<>(2);
      }
      mSourceToDelayedListValueMap.put(source, delayedListValue);

      source.addListChangedListener(mListChangedListener);
      delayedListValue.addListChangedListener(this);

      assert BaseValueModelsProject.nick(mSourceToDelayedListValueMap.containsKey(source));
   }

   /**
    * Removes the given list from our collection of source lists.
    *
    * @param source The source list to remove
    */
   public void removeSource(final ListValue<? extends ItemType> source) {
      // Unregistering from the copy first reports its items as about to be removed. A validate
      // already scheduled may still run, but it no longer reaches this listener.
      assert BaseValueModelsProject.nick(this.isEventDispatchThread());
      assert BaseValueModelsProject.nick(null != source);
      assert BaseValueModelsProject.nick(mSourceToDelayedListValueMap.containsKey(source));

      final DelayedListValue delayedListValue = mSourceToDelayedListValueMap.remove(source);
      delayedListValue.removeListChangedListener(this);
      source.removeListChangedListener(mListChangedListener);

      assert BaseValueModelsProject.nick(!mSourceToDelayedListValueMap.containsKey(source));
   }

   @Override
   public void addedAsListenerTo(final ListValue<? extends ItemType> source) {
      assert BaseValueModelsProject.nick(this.isEventDispatchThread());
      assert BaseValueModelsProject.nick(null != source);
      // Only a DelayedListValue may be registered here; adding this listener to another list
      // directly would skip the delay.
      assert BaseValueModelsProject.nick(source instanceof DelayedListChangedListener.DelayedListValue,
         "Use addSource instead of adding a DelayedListValue as a listener to a ListValue directly");

      super.addedAsListenerTo(source);
   }

   @Override
   public void aboutToRemoveAsListenerFrom(final ListValue<? extends ItemType> source) {
      assert BaseValueModelsProject.nick(this.isEventDispatchThread());
      assert BaseValueModelsProject.nick(null != source);
      assert BaseValueModelsProject.nick(source instanceof DelayedListChangedListener.DelayedListValue,
         "Use removeSource instead of removing a DelayedListValue as a listener from a ListValue directly");

      super.aboutToRemoveAsListenerFrom(source);
   }

   private final class DelayedListValue extends SimpleListValue<ItemType> {
      public DelayedListValue(final ListValue<? extends ItemType> source) {
         // Starts with the source's current items, so registration replays them right away.
         super(source.getValue());

         mSource = source;
      }

      /**
       * Invalidates the contents of this DelayedListValue, and schedules a re-update to occur at the end of the current
       * event.
       */
      private void invalidate() {
         // Several changes within one event schedule a single validate, because only the first
         // invalidation clears mIsValid.
         if (mIsValid) {
            mIsValid = false;
            DelayedListChangedListener.this.runAtEndOfCurrentEvent(this::validate);
         }
      }

      /**
       * Validates the contents of this DelayedListValue by updating its items from the source list.
       */
      private void validate() {
         assert BaseValueModelsProject.nick(!mIsValid);
         assert BaseValueModelsProject.nick(DelayedListChangedListener.this.isEventDispatchThread());

         final List<? extends ItemType> newItems = mSource.getValue();

         // An empty side is handled as one bulk add or clear.
         if (this.isEmpty()) {
            this.addAll(newItems);
         } else if (newItems.isEmpty()) {
            this.clear();
         } else {
            if (mIsOrderImportant) {
               // Replace the items in this list without removing and inserting where not necessary

               if (!CollectionUtilities.areListItemsEqual(this, newItems)) {
                  // Overwrites the shared prefix and then adds or trims the tail. Example: this
                  // [a,b], new [a,c,d]: setItems gets [a,c], then [d] is appended.
                  if (newItems.size() > this.size()) {
                     // Some items need to be inserted at the end of the list
                     final List<? extends ItemType> changedItems = newItems.subList(0, this.size());
                     this.setItems(0, changedItems);
                     this.addAll(newItems.subList(this.size(), newItems.size()));
                  } else if (newItems.size() < this.size()) {
                     // Some items need to be removed from the end of the list
                     this.subList(newItems.size(), this.size()).clear();
                     this.setItems(0, newItems);
                  } else {
                     // The same number of items are in the lists, so we don't need to insert or remove: just
                     // modify the existing items
                     this.setItems(0, newItems);
                  }
               }
            } else {
               // newItems may be in any order

               // Remove items from this list that are not in newItems
               final Iterator<ItemType> i = this.iterator();
               while (i.hasNext()) {
                  final ItemType item = i.next();
                  if (!newItems.contains(item)) {
                     i.remove();
                  }
               }

               // Add items to this list that are in newItems but not in this list
               for (final ItemType newItem : newItems) {
                  if (!this.contains(newItem)) {
                     this.add(newItem);
                  }
               }
            }
         }

         assert BaseValueModelsProject.nick(
            mIsOrderImportant ? CollectionUtilities.areListItemsEqual(this, newItems) : CollectionUtilities.containsSameItems(this, newItems));

         mIsValid = true;
         assert BaseValueModelsProject.nick(mIsValid);
      }

      // Whether the contents of this DelayedListValue currently agree with the contents of its source ListValue.
      private boolean mIsValid = true;

      private final ListValue<? extends ItemType> mSource;
   }

   private final boolean mIsOrderImportant;

   /**
    * Source notifications carry no detail onward; every kind of change just invalidates the
    * matching copy. The registration callbacks do nothing.
    */
   private final ListChangedListener<ItemType> mListChangedListener = new ListChangedListener<ItemType>() {
      @Override
      public void addedAsListenerTo(final ListValue<? extends ItemType> source) {
      }

      @Override
      public void aboutToRemoveAsListenerFrom(final ListValue<? extends ItemType> source) {
      }

      @Override
      public void insertedItems(final ListValue<? extends ItemType> source, final int insertIndex, final int numItems) {
         DelayedListChangedListener.this.invalidate(source);
      }

      @Override
      public void aboutToRemoveItems(final ListValue<? extends ItemType> source, final int index,
         final int numItems) {
         DelayedListChangedListener.this.invalidate(source);
      }

      @Override
      public void aboutToChangeItems(final ListValue<? extends ItemType> source, final int index, final int numItems) {
         DelayedListChangedListener.this.invalidate(source);
      }

      @Override
      public void changedItems(final ListValue<? extends ItemType> source, final int index, final int numItems) {
         DelayedListChangedListener.this.invalidate(source);
      }
   };

   // Maps each of our source ListValues to a corresponding DelayedListValue
   private Map<ListValue<? extends ItemType>, DelayedListValue> mSourceToDelayedListValueMap;
}
