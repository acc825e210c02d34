/*
 * Carries the item of an activated entry from an IAbstractListWidget to the listeners of its
 * item-activated signal, exposing it through getItem and as parameter 0.
 */
package com.drarovan.widget.complex.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.complex.iface.IAbstractListWidget;

/**
 * An item in the list view has been activated
 */
public class AbstractListWidgetItemActivatedEvent extends SignalEvent
{
   /**
    * Constructor
    */
   public AbstractListWidgetItemActivatedEvent(final IAbstractListWidget source, final Object item)
   {
      super(source);

      mItem = item;
   }

   @Override
   public int getParamCount()
   {
      return 1;
   }

   @Override
   public Object getParamAt(final int index)
   {
      // Index 0 is the only valid parameter; any other index fails the assertion when assertions
      // are enabled, and otherwise reaches the default branch and throws IllegalStateException.
      assert index >= 0 && index < getParamCount();

      switch (index)
      {
         case 0:
            return mItem;

         default:
            throw new IllegalStateException();
      }
   }

   public Object getItem()
   {
      return mItem;
   }

   private final Object mItem;
}
