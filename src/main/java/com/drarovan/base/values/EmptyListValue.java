/*
 * Single shared list value with no items. It reports an empty list and a count of zero, and says
 * it is neither settable nor observable. Set and listener registration calls are ignored, so no
 * listener is ever notified.
 */
package com.drarovan.base.values;

import java.util.Collections;
import java.util.List;

/**
 * An empty list value that never changes.
 */
public class EmptyListValue implements ListValue<Object> {
   private static final EmptyListValue INSTANCE = new EmptyListValue();

   public static EmptyListValue getInstance() {
      return INSTANCE;
   }

   /**
    * The private constructor keeps INSTANCE the only instance; callers use getInstance.
    */
   private EmptyListValue() {
   }

   @Override
   public List<Object> getValue() {
      return Collections.emptyList();
   }

   @Override
   public boolean isSettable() {
      return false;
   }

   /**
    * Writes are dropped silently, matching isSettable returning false.
    */
   @Override
   public void setValue(final List<Object> value) {
   }

   @Override
   public boolean isObservable() {
      return false;
   }

   @Override
   public void addListener(final EventListener<? super ValueChangedEvent<List<Object>>> listener) {
   }

   @Override
   public void removeListener(final EventListener<? super ValueChangedEvent<List<Object>>> listener) {
   }

   @Override
   public long getLongCount() {
      return 0;
   }

   @Override
   public Object getItemAt(final long index) {
      // No index is in range in an empty list, so both index lookups throw instead of returning an
      // item.
      throw new IllegalStateException();
   }

   @Override
   public int getCount() {
      return 0;
   }

   @Override
   public Object getItemAt(final int index) {
      throw new IllegalStateException();
   }

   /**
    * Returns the not-found index for any item.
    */
   @Override
   public int getItemIndex(final Object item) {
      // Delegates to the empty list's indexOf, which yields -1 for every item.
      return getValue().indexOf(item);
   }

   @Override
   public boolean isListObservable() {
      return false;
   }

   @Override
   public void addListChangedListener(final ListChangedListener<? super Object> listener) {
   }

   @Override
   public void removeListChangedListener(final ListChangedListener<? super Object> listener) {
   }
}
