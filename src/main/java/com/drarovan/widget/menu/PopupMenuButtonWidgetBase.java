/*
 * Holds three boolean properties for the popup menu button: whether choosing an item closes the
 * menu (default true), whether the menu is shown (default false) and whether the menu is rebuilt
 * for each show (default true). Each setter goes through a doSet method that updates the field
 * only on a real change, then calls an overridable changed hook, then fires a value-changed event
 * to that widget's listeners. Listeners live in three static HashMaps keyed by widget, created on
 * the first add anywhere and emptied per widget when its last listener is removed or it is
 * disposed. The property methods assert the object-manager thread, and the maps have no locking.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IPopupMenuButtonWidgetBase;

import java.util.HashMap;

public abstract class PopupMenuButtonWidgetBase extends CellWidget implements IPopupMenuButtonWidgetBase
{
   /**
    * @see IPopupMenuButtonWidgetBase#getShouldClosePopupMenuWhenMenuItemChosenAttribute()
    */
   @Override
   public BoolAttribute getShouldClosePopupMenuWhenMenuItemChosenAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new attribute object is built on each call from the definition returned by
      // getDefinition; doSet passes it with each event.
      return new BoolAttribute(this, getDefinition().getShouldClosePopupMenuWhenMenuItemChosenAttributeDefinition());
   }

   /**
    * @see IPopupMenuButtonWidgetBase#shouldClosePopupMenuWhenMenuItemChosen()
    */
   @Override
   public boolean shouldClosePopupMenuWhenMenuItemChosen()
   {
      assert checkIsObjectManagerThread();
      // PopupMenuButtonWidget reads the protected field directly when it builds a menu, not this
      // getter.
      return mShouldClosePopupMenuWhenMenuItemChosen;
   }

   /**
    * @see IPopupMenuButtonWidgetBase#setShouldClosePopupMenuWhenMenuItemChosen(boolean)
    */
   @Override
   public void setShouldClosePopupMenuWhenMenuItemChosen(final boolean value)
   {
      assert checkIsObjectManagerThread();
      // All changes go through the doSet method, so a subclass overriding it sees every set.
      doSetShouldClosePopupMenuWhenMenuItemChosen(value);
   }

   /**
    * This method is called from {@link #setShouldClosePopupMenuWhenMenuItemChosen(boolean)} after preconditions have been
    * checked. It assigns the new value to the {@code shouldClosePopupMenuWhenMenuItemChosen} property and calls the
    * <code>shouldClosePopupMenuWhenMenuItemChosenChanged(boolean)</code> and dispatches an event to registered listeners
    * of the {@code ShouldClosePopupMenuWhenMenuItemChosen} property.
    */
   protected void doSetShouldClosePopupMenuWhenMenuItemChosen(final boolean value)
   {
      assert checkIsObjectManagerThread();

      // Setting the current value returns at once: no hook and no event.
      if (value != mShouldClosePopupMenuWhenMenuItemChosen)
      {
         // The previous value is kept for the hook and the event, e.g. setting false when true
         // gives old true, new false.
         boolean _oldValue = mShouldClosePopupMenuWhenMenuItemChosen;
         mShouldClosePopupMenuWhenMenuItemChosen = value;
         // The hook runs before listeners, so they see any state the subclass changed in it.
         shouldClosePopupMenuWhenMenuItemChosenChanged(_oldValue);
         // The map stays null until some widget adds its first listener for this property.
         if (gShouldClosePopupMenuWhenMenuItemChosenListenersMap != null)
         {
            @SuppressWarnings("SuspiciousMethodCalls")
            ValueChangedEventListenerList<Boolean> _listeners = gShouldClosePopupMenuWhenMenuItemChosenListenersMap
                  .get(this);
            if (_listeners != null)
            {
               @SuppressWarnings("synthetic-access")
               BoolAttribute _attribute = getShouldClosePopupMenuWhenMenuItemChosenAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * This event handler method is called during {@link #doSetShouldClosePopupMenuWhenMenuItemChosen(boolean)} after the
    * property value has changed. By default this method does nothing.
    */
   protected void shouldClosePopupMenuWhenMenuItemChosenChanged(final boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * @see IPopupMenuButtonWidgetBase#addShouldClosePopupMenuWhenMenuItemChosenListener(EventListener)
    */
   @Override
   public void addShouldClosePopupMenuWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      // A disposed widget may not register, since dispose has already cleared its entry from the
      // map.
      assert MenuWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert MenuWidgetsModule.check(!hasBeenDisposed());

      // One map serves every instance; it is created lazily and never reset to null.
      if (gShouldClosePopupMenuWhenMenuItemChosenListenersMap == null)
      {
         gShouldClosePopupMenuWhenMenuItemChosenListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Boolean> _listeners = gShouldClosePopupMenuWhenMenuItemChosenListenersMap
            .get(this);
      // A widget's first listener creates its list.
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldClosePopupMenuWhenMenuItemChosenListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * @see IPopupMenuButtonWidgetBase#removeShouldClosePopupMenuWhenMenuItemChosenListener(EventListener)
    */
   @Override
   public void removeShouldClosePopupMenuWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Without the map or this widget's list, removal does nothing at runtime.
      assert MenuWidgetsModule.check(gShouldClosePopupMenuWhenMenuItemChosenListenersMap != null);

      if (gShouldClosePopupMenuWhenMenuItemChosenListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gShouldClosePopupMenuWhenMenuItemChosenListenersMap
               .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Emptied lists are removed, so the static map holds no reference to a widget without
            // listeners.
            if (_listeners.getListenerCount() == 0)
            {
               gShouldClosePopupMenuWhenMenuItemChosenListenersMap.remove(this);
            }
         }
      }
   }

   protected PopupMenuButtonWidgetBase()
   {
      // do nothing
   }

   /**
    * Has nothing to set up, since the property defaults come from field initialisers;
    * initPopupMenuButtonWidget calls it right after initCellWidget.
    */
   protected final void initPopupMenuButtonWidgetProperties()
   {
   }

   /**
    * Static, so its keys keep their widgets reachable until removed here or in dispose.
    */
   private static HashMap<PopupMenuButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldClosePopupMenuWhenMenuItemChosenListenersMap;

   /**
    * Cleans up this object.
    */
   @Override
   public void dispose()
   {
      assert MenuWidgetsModule.check(!hasBeenDisposed());

      // Drops this widget's entries from all three static maps before the cell is disposed, so
      // none keeps it reachable; its listeners are discarded without an event.
      if (gShouldClosePopupMenuWhenMenuItemChosenListenersMap != null)
      {
         gShouldClosePopupMenuWhenMenuItemChosenListenersMap.remove(this);
      }
      if (gIsPopupMenuShownListenersMap != null)
      {
         gIsPopupMenuShownListenersMap.remove(this);
      }
      if (gShouldRecreateMenuOnClickListenersMap != null)
      {
         gShouldRecreateMenuOnClickListenersMap.remove(this);
      }

         // Runs last, once the static maps no longer refer to this widget.
         super.dispose();
   }

   /**
    * Creates a clone of this object.
    */
   @Override
   public PopupMenuButtonWidget clone()
   {
      // Copying is delegated to ObjectCloner, with the result typed as the concrete widget class.
      return new ObjectCloner().cloneObject((PopupMenuButtonWidget)this);
   }

   /* Property shouldClosePopupMenuWhenMenuItemChosen. */
   /* Specifies whether the popup menu should be hidden when an item is chosen or not. By default the popup menu will be
    * hidden. */

   protected boolean mShouldClosePopupMenuWhenMenuItemChosen = true;

   /**
    * @see IPopupMenuButtonWidgetBase#getIsPopupMenuShownAttribute()
    */
   @Override
   public BoolAttribute getIsPopupMenuShownAttribute()
   {
      assert checkIsObjectManagerThread();
      // As with the other attribute getters, a new object each call, built from the
      // isPopupMenuShown definition.
      return new BoolAttribute(this, getDefinition().getIsPopupMenuShownAttributeDefinition());
   }

   /**
    * @see IPopupMenuButtonWidgetBase#isPopupMenuShown()
    */
   @Override
   public boolean isPopupMenuShown()
   {
      assert checkIsObjectManagerThread();
      // In PopupMenuButtonWidget this turns true only once the menu has reported itself shown.
      return mIsPopupMenuShown;
   }

   /**
    * @see IPopupMenuButtonWidgetBase#setIsPopupMenuShown(boolean)
    */
   @Override
   public void setIsPopupMenuShown(final boolean value)
   {
      assert checkIsObjectManagerThread();
      // PopupMenuButtonWidget overrides this setter without calling it, so there the field changes
      // only through doSetIsPopupMenuShown from its menu listener.
      doSetIsPopupMenuShown(value);
   }

   /**
    * This method is called from {@link #setIsPopupMenuShown(boolean)} after preconditions have been checked. It assigns
    * the new value to the {@code isPopupMenuShown} property and calls the <code>isPopupMenuShownChanged(boolean)</code>
    * and dispatches an event to registered listeners of the {@code IsPopupMenuShown} property.
    */
   protected void doSetIsPopupMenuShown(final boolean value)
   {
      assert checkIsObjectManagerThread();

      // Worked example for opening: old false, new true; the field becomes true,
      // isPopupMenuShownChanged(false) runs, then listeners get the attribute with true and false.
      if (value != mIsPopupMenuShown)
      {
         boolean _oldValue = mIsPopupMenuShown;
         mIsPopupMenuShown = value;
         isPopupMenuShownChanged(_oldValue);
         // A null map means no widget has ever registered a shown listener, so there is nobody to
         // notify.
         if (gIsPopupMenuShownListenersMap != null)
         {
            @SuppressWarnings("SuspiciousMethodCalls")
            ValueChangedEventListenerList<Boolean> _listeners = gIsPopupMenuShownListenersMap.get(this);
            if (_listeners != null)
            {
               @SuppressWarnings("synthetic-access")
               BoolAttribute _attribute = getIsPopupMenuShownAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * This event handler method is called during {@link #doSetIsPopupMenuShown(boolean)} after the property value has
    * changed. By default this method does nothing.
    */
   protected void isPopupMenuShownChanged(final boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * @see IPopupMenuButtonWidgetBase#addIsPopupMenuShownListener(EventListener)
    */
   @Override
   public void addIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert MenuWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert MenuWidgetsModule.check(!hasBeenDisposed());

      if (gIsPopupMenuShownListenersMap == null)
      {
         gIsPopupMenuShownListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Boolean> _listeners = gIsPopupMenuShownListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gIsPopupMenuShownListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * @see IPopupMenuButtonWidgetBase#removeIsPopupMenuShownListener(EventListener)
    */
   @Override
   public void removeIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // The assertion flags a removal before any add; without assertions the null checks below
      // make it a no-op.
      assert MenuWidgetsModule.check(gIsPopupMenuShownListenersMap != null);

      if (gIsPopupMenuShownListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gIsPopupMenuShownListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gIsPopupMenuShownListenersMap.remove(this);
            }
         }
      }
   }

   /* Property isPopupMenuShown. */
   /* True if the popup menu is shown. */

   protected boolean mIsPopupMenuShown = false;
   private static HashMap<PopupMenuButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gIsPopupMenuShownListenersMap;

   /**
    * Throws an InvariantFailedException if the state of this object is not valid, i.e. some invariant is broken.
    */
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // No checks beyond those of CellWidget.
      super.checkInvariant();
   }

   @Override
   public PopupMenuButtonWidgetClass<? extends PopupMenuButtonWidget> getDefinition()
   {
      // Every instance returns the same static class definition, which supplies the attribute
      // definitions used by the three attribute getters.
      return PopupMenuButtonWidgetClass.CLASS_DEFINITION;
   }

   /* Property shouldRecreateMenuOnClick. */

   protected boolean mShouldRecreateMenuOnClick = true;

   /**
    * @see IPopupMenuButtonWidgetBase#getShouldRecreateMenuOnClickAttribute()
    */
   @Override
   public BoolAttribute getShouldRecreateMenuOnClickAttribute()
   {
      assert checkIsObjectManagerThread();
      // Built from the shouldRecreateMenuOnClick definition; a new object per call.
      return new BoolAttribute(this, getDefinition().getShouldRecreateMenuOnClickAttributeDefinition());
   }

   /**
    * @see IPopupMenuButtonWidgetBase#shouldRecreateMenuOnClick()
    */
   @Override
   public boolean shouldRecreateMenuOnClick()
   {
      assert checkIsObjectManagerThread();
      return mShouldRecreateMenuOnClick;
   }

   /**
    * @see IPopupMenuButtonWidgetBase#setShouldRecreateMenuOnClick(boolean)
    */
   @Override
   public void setShouldRecreateMenuOnClick(final boolean value)
   {
      assert checkIsObjectManagerThread();
      doSetShouldRecreateMenuOnClick(value);
   }

   /**
    * This method is called from {@link #setShouldRecreateMenuOnClick(boolean)} after preconditions have been checked. It
    * assigns the new value to the {@code shouldRecreateMenuOnClick} property and calls the
    * <code>shouldRecreateMenuOnClickChanged(boolean)</code> and dispatches an event to registered listeners of the
    * {@code ShouldRecreateMenuOnClick} property.
    */
   protected void doSetShouldRecreateMenuOnClick(final boolean value)
   {
      assert checkIsObjectManagerThread();

      // Same change check as the other setters: equal values fire nothing.
      if (value != mShouldRecreateMenuOnClick)
      {
         boolean _oldValue = mShouldRecreateMenuOnClick;
         mShouldRecreateMenuOnClick = value;
         // shouldRecreateMenuOnClickChanged is empty here, so listeners are the only observers
         // unless a subclass overrides it.
         shouldRecreateMenuOnClickChanged(_oldValue);
         if (gShouldRecreateMenuOnClickListenersMap != null)
         {
            @SuppressWarnings("SuspiciousMethodCalls")
            ValueChangedEventListenerList<Boolean> _listeners = gShouldRecreateMenuOnClickListenersMap.get(this);
            if (_listeners != null)
            {
               @SuppressWarnings("synthetic-access")
               BoolAttribute _attribute = getShouldRecreateMenuOnClickAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * This event handler method is called during {@link #doSetShouldRecreateMenuOnClick(boolean)} after the property
    * value has changed. By default this method does nothing.
    */
   protected void shouldRecreateMenuOnClickChanged(final boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * @see IPopupMenuButtonWidgetBase#addShouldRecreateMenuOnClickListener(EventListener)
    */
   @Override
   public void addShouldRecreateMenuOnClickListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      // A non-null listener, the object-manager thread and a live widget are required, as for the
      // other two properties.
      assert MenuWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert MenuWidgetsModule.check(!hasBeenDisposed());

      if (gShouldRecreateMenuOnClickListenersMap == null)
      {
         // Created on the first registration by any instance.
         gShouldRecreateMenuOnClickListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Boolean> _listeners = gShouldRecreateMenuOnClickListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldRecreateMenuOnClickListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * @see IPopupMenuButtonWidgetBase#removeShouldRecreateMenuOnClickListener(EventListener)
    */
   @Override
   public void removeShouldRecreateMenuOnClickListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removal before any add is an assertion failure; at runtime it is a no-op.
      assert MenuWidgetsModule.check(gShouldRecreateMenuOnClickListenersMap != null);

      if (gShouldRecreateMenuOnClickListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gShouldRecreateMenuOnClickListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               // With the last listener gone, the widget's entry is removed so the map does not
               // retain it.
               gShouldRecreateMenuOnClickListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Shared by all instances like the other two maps; dispose clears this widget's entry.
    */
   private static HashMap<PopupMenuButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldRecreateMenuOnClickListenersMap;
}
