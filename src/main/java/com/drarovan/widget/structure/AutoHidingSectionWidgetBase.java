/*
 * Holds two observable properties of an auto-hiding section widget, a hide flag and an integer
 * hide order, and lets callers subscribe to their changes. Each public setter asserts the
 * object-manager thread and hands off to a doSet method. That method stores the value, calls an
 * overridable change hook and then notifies any listeners registered for that instance. Listener
 * lists live in two static maps keyed by widget rather than in instance fields, so a widget with
 * no listeners holds none, and dispose drops its entries.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IAutoHidingSectionWidgetBase;

import java.util.HashMap;

public abstract class AutoHidingSectionWidgetBase
   extends Widget
   implements IAutoHidingSectionWidgetBase
{
   
   protected AutoHidingSectionWidgetBase() {}
   
   protected final void initAutoHidingSectionWidgetProperties()
   {
   }
   
   
   @Override
   public void dispose()
   {
      // Disposing twice trips this assertion. The map entries are removed before super.dispose, so
      // neither static map keeps referencing this widget or its listeners afterwards.
      assert StructureWidgetsModule.check (!this.hasBeenDisposed());
      if (gShouldHideListenersMap != null)
         gShouldHideListenersMap.remove (this);
      
      if (gHideOrderListenersMap != null)
         gHideOrderListenersMap.remove (this);
      
      super.dispose();
   }


   @Override
   public AutoHidingSectionWidget clone()
   {
      // The cast requires the runtime object to be an AutoHidingSectionWidget or one of its
      // subclasses; any other subclass of this base fails here with ClassCastException.
      return new ObjectCloner().cloneObject ((AutoHidingSectionWidget)this);
   }


   @Override
   public AutoHidingSectionWidgetClass<? extends AutoHidingSectionWidget> getDefinition()
   {
      return AutoHidingSectionWidgetClass.CLASS_DEFINITION;
   }
   
   @Override
   public BoolAttribute getShouldHideAttribute()
   {
      assert this.checkIsObjectManagerThread();
      // Builds a fresh wrapper on each call that pairs this widget with the shared should_hide
      // definition; doSetShouldHide only builds one when there are listeners to receive it as the
      // event source.
      return new BoolAttribute (this, this.getDefinition().getShouldHideAttributeDefinition());
   }


   @Override
   public boolean shouldHide()
   {
      assert this.checkIsObjectManagerThread();
      return mShouldHide;
   }


   @Override
   public void setShouldHide (boolean value)
   {
      assert this.checkIsObjectManagerThread();
      this.doSetShouldHide (value);
   }


   protected void doSetShouldHide (boolean value)
   {
      assert this.checkIsObjectManagerThread();
      // Writing the current value again does nothing: no hook call and no event. The field is
      // written before the hook and listeners run, so they read the new value from shouldHide()
      // and get the old one as an argument; e.g. false to true fires with value true, old false.
      if (value!=mShouldHide)
      {
         final boolean _oldValue = mShouldHide;
         mShouldHide = value;
         this.shouldHideChanged (_oldValue);

         if (gShouldHideListenersMap!=null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldHideListenersMap.get (this);
            if (_listeners!=null)
            {
               final BoolAttribute _attribute = this.getShouldHideAttribute();
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }


   /**
    * Empty hook for subclasses, called after mShouldHide has changed and before listeners are
    * notified.
    */
   protected void shouldHideChanged (boolean oldValue)
   {
      assert this.checkIsObjectManagerThread();
   }


   @Override
   public void addShouldHideListener (final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert StructureWidgetsModule.check (listener!=null);
      assert this.checkIsObjectManagerThread();
      assert StructureWidgetsModule.check (!this.hasBeenDisposed());

      // Created on the first registration for any widget and kept afterwards, even once emptied.
      if (gShouldHideListenersMap==null)
         gShouldHideListenersMap = new HashMap<>();
      
      ValueChangedEventListenerList<Boolean> _listeners = gShouldHideListenersMap.get (this);
      if (_listeners==null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldHideListenersMap.put (this, _listeners);
      }
      
      _listeners.addListener (listener);
   }


   @Override
   public void removeShouldHideListener (final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert this.checkIsObjectManagerThread();
      
      // Callers are expected to have added a listener first; when assertions are off, the null
      // checks make removing an unknown listener do nothing.
      assert StructureWidgetsModule.check (gShouldHideListenersMap!=null);
      if (gShouldHideListenersMap!=null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners = gShouldHideListenersMap.get (this);
         if (_listeners!=null)
         {
            _listeners.removeListener (listener);
            // Dropping the empty list stops the map from retaining widgets without listeners; the
            // next add creates a new list.
            if (_listeners.getListenerCount()==0)
               gShouldHideListenersMap.remove (this);
         }
      }
   }



   protected       boolean     mShouldHide = false;
   /**
    * Shared by all instances and used without locking; the add, remove and set methods that touch
    * it assert the object-manager thread.
    */
   private static HashMap<AutoHidingSectionWidgetBase,ValueChangedEventListenerList<Boolean>> gShouldHideListenersMap;

   @Override
   public Int32Attribute getHideOrderAttribute()
   {
      assert this.checkIsObjectManagerThread();
      return new Int32Attribute (this, this.getDefinition().getHideOrderAttributeDefinition());
   }


   @Override
   public int getHideOrder()
   {
      assert this.checkIsObjectManagerThread();
      return mHideOrder;
   }


   @Override
   public void setHideOrder (int value)
   {
      assert this.checkIsObjectManagerThread();
      // Clamps to the bounds the hide_order definition declares, Integer.MIN_VALUE to
      // Integer.MAX_VALUE; since those span every int, e.g. -7 passes through unchanged and
      // doSetHideOrder's range assertions hold.
      int _validValue = value;
      _validValue = java.lang.Math.max (_validValue, java.lang.Integer.MIN_VALUE);
      _validValue = java.lang.Math.min (_validValue, java.lang.Integer.MAX_VALUE);
      this.doSetHideOrder (_validValue);
   }


   protected void doSetHideOrder (int value)
   {
      assert StructureWidgetsModule.check (value>=java.lang.Integer.MIN_VALUE);
      assert StructureWidgetsModule.check (value<=java.lang.Integer.MAX_VALUE);
      assert this.checkIsObjectManagerThread();
      // Same order as doSetShouldHide: an unchanged value returns early, otherwise field, then
      // hideOrderChanged, then listeners; e.g. 0 to 3 fires with value 3 and old value 0, boxed to
      // Integer.
      if (value!=mHideOrder)
      {
         final int _oldValue = mHideOrder;
         mHideOrder = value;
         this.hideOrderChanged (_oldValue);

         if (gHideOrderListenersMap!=null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gHideOrderListenersMap.get (this);
            if (_listeners!=null)
            {
               final Int32Attribute _attribute = this.getHideOrderAttribute();
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void hideOrderChanged (int oldValue)
   {
      assert this.checkIsObjectManagerThread();
   }


   @Override
   public void addHideOrderListener (final EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert StructureWidgetsModule.check (listener!=null);
      assert this.checkIsObjectManagerThread();
      assert StructureWidgetsModule.check (!this.hasBeenDisposed());

      if (gHideOrderListenersMap==null)
         gHideOrderListenersMap = new HashMap<>();
      
      ValueChangedEventListenerList<Integer> _listeners = gHideOrderListenersMap.get (this);
      if (_listeners==null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gHideOrderListenersMap.put (this, _listeners);
      }
      
      _listeners.addListener (listener);
   }


   @Override
   public void removeHideOrderListener (final EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert this.checkIsObjectManagerThread();
      
      // Same contract as removeShouldHideListener: the widget's entry is removed once its last
      // hide-order listener goes.
      assert StructureWidgetsModule.check (gHideOrderListenersMap!=null);
      if (gHideOrderListenersMap!=null)
      {
         final ValueChangedEventListenerList<Integer> _listeners = gHideOrderListenersMap.get (this);
         if (_listeners!=null)
         {
            _listeners.removeListener (listener);
            if (_listeners.getListenerCount()==0)
               gHideOrderListenersMap.remove (this);
         }
      }
   }



   protected       int         mHideOrder = 0;
   private static HashMap<AutoHidingSectionWidgetBase,ValueChangedEventListenerList<Integer>> gHideOrderListenersMap;


   @Override
   public void checkInvariant()
     throws InvariantFailedException
   {
      super.checkInvariant();
   }
   

}
