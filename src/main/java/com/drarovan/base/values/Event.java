/*
 * Base for events, holding the object that fired them, fixed at construction.
 */
package com.drarovan.base.values;

public abstract class Event {
   protected Event(final Object source) {
      mSource = source;
   }

   public Object getSource() {
      return mSource;
   }

   private final Object mSource;
}
