/*
 * Adds two model members to a push button style: a menu style child, created on setup, and a
 * show-dropdown-icon flag that starts true. Changes go through the doSet methods, which notify the
 * model first, store the value, call an overridable hook and then fire listeners. Listeners live
 * in static maps keyed by instance. A map is created on the first add for any object, and dispose
 * removes only this object's entries. Every accessor asserts that it runs on the object manager
 * thread.
 */
package com.drarovan.widget.theme;

/**
 * Abstract because subclasses must supply createMenuStyle; clone and the class definition both
 * treat the concrete type as PopupChooserStyle.
 */
public abstract class PopupChooserStyleBase extends com.drarovan.widget.theme.PushButtonStyle implements com.drarovan.widget.theme.iface.IPopupChooserStyleBase
{
   protected PopupChooserStyleBase()
   {
   }


   @SuppressWarnings("unused")
   protected final void initPopupChooserStyleProperties()
   {
   }


   @Override
   protected void createChildren()
   {
      // super.createChildren runs first so the inherited children exist before the menu style is
      // attached. The new menu style is linked back to this object through the same relationship
      // definition that doSetMenuStyle uses.
      super.createChildren();
      mMenuStyle = createMenuStyle();
      mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
   }


   /**
    * Called from createChildren, and from afterRead when the read data held no menu style. The
    * result is dereferenced at once, so it must not be null.
    */
   protected abstract MenuStyle createMenuStyle();


   public void afterRead(com.drarovan.ramona.serial.ReadOptions opts) throws java.io.IOException, com.drarovan.base.serial.SerializationException
   {
      super.afterRead(opts);
      
      // create the menu style if the read data did not contain one
      if (mMenuStyle == null)
         {
         // This repeats the creation and linking in createChildren, so an object read without a
         // menu style ends up shaped like a freshly created one.
         mMenuStyle = createMenuStyle();
         mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
         }
   } // end of afterRead


   /**
    * frees up the listener lists of this object for garbage collection
    */
   public void dispose()
   {
      // Only this instance's entries leave the static listener maps; the maps themselves stay for
      // other instances. super.dispose runs last.
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gMenuStyleListenersMap != null)
         {
         (gMenuStyleListenersMap).remove(this);
         }
      if (gShowDropdownIconListenersMap != null)
         {
         (gShowDropdownIconListenersMap).remove(this);
         }
      super.dispose();
   }


   /**
    * Creates a clone of this object
    */
   public com.drarovan.widget.theme.PopupChooserStyle clone()
   {
      // The cast requires this object to be a PopupChooserStyle at run time; any other subclass of
      // this base fails here with a ClassCastException.
      return new com.drarovan.ramona.core.ObjectCloner().cloneObject((com.drarovan.widget.theme.PopupChooserStyle)this);
   }


   public com.drarovan.widget.theme.PopupChooserStyleClass<? extends PopupChooserStyle> getDefinition()
   {
      // This always returns the shared singleton, so every subclass reports the same definition
      // unless it overrides this method.
      return com.drarovan.widget.theme.PopupChooserStyleClass.CLASS_DEFINITION;
   }


   public MenuStyle getMenuStyle()
   {
      assert checkIsObjectManagerThread();
      
      return mMenuStyle;
   } // end of getMenuStyle


   public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.MenuStyle> getMenuStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      
      // A new wrapper is built on each call; it holds only this object and the relationship
      // definition, not the value.
      return new com.drarovan.ramona.core.OneToOneRelationship<>(this, getDefinition().getMenuStyleRelationshipDefinition());
   }


   public void setMenuStyle(final com.drarovan.widget.theme.iface.IMenuStyle value)
   {
      assert checkIsObjectManagerThread();
      // The cast in doSetMenuStyle's call relies on this check; with assertions off, another
      // IMenuStyle type fails there with a ClassCastException.
      assert WidgetThemeModule.check(value instanceof MenuStyle);
      assert checkIsObjectManagerThread();
      
      doSetMenuStyle((MenuStyle)value);
   } // end of setMenuStyle


   protected void doSetMenuStyle(final MenuStyle value)
   {
      // null check
      assert value != null;
      
      assert value instanceof MenuStyle;
      
      assert checkIsObjectManagerThread();
      
      // only do something if changed
      if (!value.equals(mMenuStyle))
      {
         // The model is told before the field changes, so it can still read the old value. Because
         // equals on the new value decides whether anything changed, passing the current menu
         // style again does nothing and fires nothing.
         aboutToChangeOneToOneRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this, value, true);
         
         // actually change the value
         MenuStyle _oldValue = mMenuStyle;
         mMenuStyle = value;
         
         // inform the bidirectional relationship
         if (value != null)
         {
            // The new child is linked and reported as a descendant before the hook and listeners
            // run, while the old child is detached only at the end, so listeners run while both
            // are still linked.
            value.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
         
         // fire general change
         menuStyleChanged(_oldValue);
         
         // fire listeners, if any
         if (gMenuStyleListenersMap != null)
         {
            // Lookup is per instance in the static map; when this object has no listeners, no
            // relationship wrapper or event is built.
            com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
            if (_listeners != null)
            {
               com.drarovan.ramona.core.OneToOneRelationship _relationship = new com.drarovan.ramona.core.OneToOneRelationship<>(this, getDefinition().getMenuStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         
         // disconnect the old value
         if (_oldValue != null)
         {
            // The old child loses its parent link only after every listener has been called with
            // it.
            _oldValue.setParentRelationship(null, null);
         }
      }
   } // end of doSetMenuStyle


   /**
    * Empty hook for subclasses. It runs after mMenuStyle holds the new value and before listeners
    * fire; oldValue is null when no menu style was set before.
    */
   protected void menuStyleChanged(final MenuStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   } // end of menuStyleChanged


   @SuppressWarnings("unchecked")
   public void addMenuStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IMenuStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      // The map is created lazily on the first add for any instance and is never reset to null.
      // Each object keys its own list, so a second listener on the same object joins the existing
      // list.
      if (gMenuStyleListenersMap == null)
      {
         gMenuStyleListenersMap = new java.util.HashMap<PopupChooserStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle>>();
      }
      
      com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle>();
         
         (gMenuStyleListenersMap).put(this, _listeners);
      }
      
      // The raw cast lets a listener typed for IMenuStyle events join a list typed for MenuStyle.
      _listeners.addListener((com.drarovan.base.values.EventListener)listener);
   }


   @SuppressWarnings("unchecked")
   public void removeMenuStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IMenuStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gMenuStyleListenersMap != null);
      
      if (gMenuStyleListenersMap != null)
      {
         com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((com.drarovan.base.values.EventListener)listener);
            // Dropping the empty list removes this object's entry, so the static map no longer
            // references it once its last listener is gone.
            if (_listeners.getListenerCount() == 0)
            {
               (gMenuStyleListenersMap).remove(this);
            }
         }
      }
   }


   public com.drarovan.ramona.core.BoolAttribute getShowDropdownIconAttribute()
   {
      assert checkIsObjectManagerThread();
      
      // A fresh wrapper pairing this object with the attribute definition; doSetShowDropdownIcon
      // builds one to pass to listeners.
      return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getShowDropdownIconAttributeDefinition());
   }


   public boolean getShowDropdownIcon()
   {
      assert checkIsObjectManagerThread();
      
      
      
      
      
      return mShowDropdownIcon;
   } // end of getShowDropdownIcon


   public void setShowDropdownIcon(final boolean value)
   {
      assert checkIsObjectManagerThread();
      
      
      
      
      
      doSetShowDropdownIcon(value);
   } // end of setShowDropdownIcon


   protected void doSetShowDropdownIcon(final boolean value)
   {
      assert checkIsObjectManagerThread();
      
      
      
      
      
      // only actually do something if the value really changed
      if (value != mShowDropdownIcon)
      {
         // Example: the field starts true. Setting true returns without any call. Setting false
         // notifies the model, stores false, calls the hook with true, then fires listeners with
         // new value false and old value true.
         aboutToChangeAttributeValue(getDefinition().getShowDropdownIconAttributeDefinition(), this, value);
         
         // really change it
         boolean _oldValue = mShowDropdownIcon;
         mShowDropdownIcon = value;
         
         // inform general method first
         showDropdownIconChanged(_oldValue);
         
         if (gShowDropdownIconListenersMap != null)
         {
            com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShowDropdownIconListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute wrapper is built only when this object has listeners registered.
               com.drarovan.ramona.core.BoolAttribute _attribute = getShowDropdownIconAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   } // end of doSetShowDropdownIcon


   /**
    * Empty hook, called with the previous value after the field has changed and before listeners
    * are fired.
    */
   protected void showDropdownIconChanged(final boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   } // end of showDropdownIconChanged


   @SuppressWarnings("unchecked")
   public void addShowDropdownIconListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gShowDropdownIconListenersMap == null)
      {
         // Same lazy, per-instance scheme as the menu style listener map.
         gShowDropdownIconListenersMap = new java.util.HashMap<PopupChooserStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
      }
      
      com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShowDropdownIconListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
         
         (gShowDropdownIconListenersMap).put(this, _listeners);
      }
      
      _listeners.addListener((com.drarovan.base.values.EventListener)listener);
   }


   @SuppressWarnings("unchecked")
   public void removeShowDropdownIconListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gShowDropdownIconListenersMap != null);
      
      if (gShowDropdownIconListenersMap != null)
      {
         com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShowDropdownIconListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((com.drarovan.base.values.EventListener)listener);
            // An empty list is removed so the shared map stops referencing this object.
            if (_listeners.getListenerCount() == 0)
            {
               (gShowDropdownIconListenersMap).remove(this);
            }
         }
      }
   }


   /**
    * Static maps shared by every instance and keyed by it. An entry keeps its object reachable
    * until the object's last listener is removed or dispose runs.
    */
   private static java.util.HashMap<PopupChooserStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle>> gMenuStyleListenersMap;
   private static java.util.HashMap<PopupChooserStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gShowDropdownIconListenersMap;
   /**
    * Written by createChildren, afterRead and doSetMenuStyle, and directly by the class
    * definition's initOneToOneRelationshipValue, which sets no parent link.
    */
   protected MenuStyle mMenuStyle;
   /**
    * Starts true. The class definition's initBoolAttributeValue can overwrite it without any
    * notification.
    */
   protected boolean mShowDropdownIcon = true;
}
