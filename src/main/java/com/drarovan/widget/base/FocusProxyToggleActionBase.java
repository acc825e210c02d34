/*
 * Holds the is_selected boolean of a focus proxy toggle action and the listeners watching it.
 * Writes go through setIsSelected, which defers to an automated value when one is registered, or
 * through doSetIsSelected, which changes the field, calls the isSelectedChanged hook and notifies
 * listeners. Listener lists live in one static map shared by all instances and keyed by the
 * instance; the map is created only when a first listener is added, and dispose drops the
 * instance's entry. Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IFocusProxyToggleActionBase;

import java.util.HashMap;

public abstract class FocusProxyToggleActionBase extends FocusProxyAction implements IFocusProxyToggleActionBase {
   
   protected FocusProxyToggleActionBase() {
   }
   
   
   protected final void initFocusProxyToggleActionProperties() {
      
   }
   
   
   @Override
   public void dispose() {
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsSelectedListenersMap != null) {
         // Dropping the entry here keeps the shared static map from holding on to disposed
         // instances and their listeners.
         gIsSelectedListenersMap.remove(this);
      }
      
      super.dispose();
   }
   
   
   @Override
   public FocusProxyToggleAction clone()
   {
      // The cast requires this object to be a FocusProxyToggleAction at runtime.
      return new ObjectCloner().cloneObject((FocusProxyToggleAction) this);
   }
   
   
   @Override
   public FocusProxyToggleActionClass<? extends FocusProxyToggleAction> getDefinition() {
      return FocusProxyToggleActionClass.CLASS_DEFINITION;
   }
   
   
   @Override
   public BoolAttribute getIsSelectedAttribute()
   {
      assert checkIsObjectManagerThread();
      // Builds a fresh attribute wrapper on each call rather than caching one.
      return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
   }
   
   
   @Override
   public boolean isSelected() {
      assert checkIsObjectManagerThread();
      return mIsSelected;
   }
   
   
   @Override
   public void setIsSelected(boolean isSelected)
   {
      assert checkIsObjectManagerThread();
      
      final Value _automatedValue = getAutomatedValue("is_selected");
      
      // When automated, a settable value receives the new state, and a non-settable one makes the
      // call do nothing; the field is never written directly on this path.
      if (_automatedValue != null) {
         if (_automatedValue.isSettable()) {
            _automatedValue.setValue(Boolean.valueOf(isSelected));
         }
      } else {
         doSetIsSelected(isSelected);
      }
      
   }
   
   
   protected void doSetIsSelected(boolean isSelected)
   {
      assert checkIsObjectManagerThread();
      
      // Equal values return at once, so setting true twice fires only once. Going from false to
      // true calls isSelectedChanged(false) and fires listeners with new value true and old value
      // false.
      if (isSelected != mIsSelected) {
         final boolean _oldValue = mIsSelected;
         mIsSelected = isSelected;
         isSelectedChanged(_oldValue);
         
         if (gIsSelectedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
            
            if (_listeners != null) {
               final BoolAttribute _attribute = getIsSelectedAttribute();
               _listeners.fireValueChanged(_attribute, Boolean.valueOf(isSelected), Boolean.valueOf(_oldValue));
            }
         }
         
      }
      
   }
   
   
   protected void isSelectedChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   
   @Override
   public void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsSelectedListenersMap == null) {
         gIsSelectedListenersMap = new HashMap<FocusProxyToggleActionBase, ValueChangedEventListenerList<Boolean>>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
      
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsSelectedListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   
   @Override
   public void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(gIsSelectedListenersMap != null);
      
      if (gIsSelectedListenersMap != null) {
         final ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
         
         if (_listeners != null) {
            _listeners.removeListener(listener);
            
            // Removing the last listener deletes the map entry, so a later add builds a new list.
            if (_listeners.getListenerCount() == 0) {
               gIsSelectedListenersMap.remove(this);
            }
            
         }
         
      }
      
   }
   
   
   protected boolean mIsSelected = false;
   
   private static HashMap<FocusProxyToggleActionBase, ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;
}
