/*
 * Holds the two boolean properties of a popup window, canFocusWindow and shouldFocusWhenShown,
 * which both start as true. Each property has a getter, an attribute accessor, a setter and a
 * listener registry. A setter stores the new value, calls an overridable hook with the old value,
 * and then notifies the listeners registered for that widget. The listeners live in static maps
 * keyed by widget, which are created on the first add and pruned when a widget's list empties or
 * the widget is disposed. Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IPopupWindowWidgetBase;

import java.util.HashMap;

@SuppressWarnings("all")
public abstract class PopupWindowWidgetBase extends TopLevelWidget implements IPopupWindowWidgetBase {
  protected PopupWindowWidgetBase() {
  }

  protected final void initPopupWindowWidgetProperties() {
  }


  @Override
  public void dispose() {
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // The maps are static, so each widget removes its own entries here. Otherwise a disposed
    // widget and its listeners would stay reachable.
    if(gCanFocusWindowListenersMap != null) {
      gCanFocusWindowListenersMap.remove(this);
    }

    if(gShouldFocusWhenShownListenersMap != null) {
      gShouldFocusWhenShownListenersMap.remove(this);
    }


    super.dispose();
  }

  @Override
  public PopupWindowWidget clone() {
    // Copying is handed to ObjectCloner, and the result is typed as PopupWindowWidget.
    return new ObjectCloner().cloneObject((PopupWindowWidget)this);
  }

  @Override
  public PopupWindowWidgetClass<? extends PopupWindowWidget> getDefinition() {
    return PopupWindowWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public BoolAttribute getCanFocusWindowAttribute() {
    assert checkIsObjectManagerThread();
 
    // A new BoolAttribute is built on each call, pairing this widget with the property definition
    // from the class definition.
    return new BoolAttribute(this, getDefinition().getCanFocusWindowAttributeDefinition());
  }
  
  public boolean canFocusWindow() {
    assert checkIsObjectManagerThread();
 
    return mCanFocusWindow;
  }
  
  public void setCanFocusWindow(boolean value) {
    assert checkIsObjectManagerThread();
 
    doSetCanFocusWindow(value);
  }
  
  protected void doSetCanFocusWindow(boolean value) {
    assert checkIsObjectManagerThread();
 
    // Setting the current value changes nothing and fires nothing. Otherwise the field is updated
    // before the hook and listeners run, so the getter already returns the new value. For example,
    // setting true to false fires (attribute, false, true).
    if (value != mCanFocusWindow) {
      boolean _oldValue = mCanFocusWindow;

      mCanFocusWindow = value;
      canFocusWindowChanged(_oldValue);

      // The attribute object is built only when this widget has listeners.
      if (gCanFocusWindowListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = 
          gCanFocusWindowListenersMap.get(this);
      
        if (_listeners != null) {
          BoolAttribute _attribute = getCanFocusWindowAttribute();
          
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook that subclasses can override; it runs before any listener is notified.
   */
  protected void canFocusWindowChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  public void addCanFocusWindowListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
 
    // One map is shared by all widgets and created lazily. Each widget gets its own list on its
    // first add.
    if (gCanFocusWindowListenersMap == null) {
      gCanFocusWindowListenersMap = new HashMap<>();
    }
    
    ValueChangedEventListenerList<Boolean> _listeners = gCanFocusWindowListenersMap.get(this);
    
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gCanFocusWindowListenersMap.put(this, _listeners);
    }
    
    _listeners.addListener(listener);
  }
  
  public void removeCanFocusWindowListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // The assertion expects an earlier add. Without assertions, a missing map or list is ignored.
    // A list left empty is dropped from the map.
    assert BaseWidgetsModule.check(gCanFocusWindowListenersMap != null);
    
    if (gCanFocusWindowListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gCanFocusWindowListenersMap.get(this);
      
      if (_listeners != null) {
        _listeners.removeListener(listener);
        
        if (_listeners.getListenerCount() == 0) {
          gCanFocusWindowListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Defaults to true; the field is protected, so subclasses read it directly.
   */
  protected boolean mCanFocusWindow = true;
  /**
   * Null until the first listener is added, and again empty once every widget's entries are
   * removed.
   */
  private static HashMap<PopupWindowWidgetBase, ValueChangedEventListenerList<Boolean>> gCanFocusWindowListenersMap;

  public BoolAttribute getShouldFocusWhenShownAttribute() {
    assert checkIsObjectManagerThread();
 
    return new BoolAttribute(this, getDefinition().getShouldFocusWhenShownAttributeDefinition());
  }
  
  public boolean shouldFocusWhenShown() {
    assert checkIsObjectManagerThread();
 
    return mShouldFocusWhenShown;
  }
  
  public void setShouldFocusWhenShown(boolean value) {
    assert checkIsObjectManagerThread();
 
    doSetShouldFocusWhenShown(value);
  }
  
  /**
   * Follows the same compare, store, hook and notify order as doSetCanFocusWindow.
   */
  protected void doSetShouldFocusWhenShown(boolean value) {
    assert checkIsObjectManagerThread();
 
    if (value != mShouldFocusWhenShown) {
      boolean _oldValue = mShouldFocusWhenShown;

      mShouldFocusWhenShown = value;
      shouldFocusWhenShownChanged(_oldValue);

      if (gShouldFocusWhenShownListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = 
          gShouldFocusWhenShownListenersMap.get(this);
      
        if (_listeners != null) {
          BoolAttribute _attribute = getShouldFocusWhenShownAttribute();
          
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  protected void shouldFocusWhenShownChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  public void addShouldFocusWhenShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
 
    if (gShouldFocusWhenShownListenersMap == null) {
      gShouldFocusWhenShownListenersMap = new HashMap<>();
    }
    
    ValueChangedEventListenerList<Boolean> _listeners = gShouldFocusWhenShownListenersMap.get(this);
    
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gShouldFocusWhenShownListenersMap.put(this, _listeners);
    }
    
    _listeners.addListener(listener);
  }
  
  public void removeShouldFocusWhenShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gShouldFocusWhenShownListenersMap != null);
    
    if (gShouldFocusWhenShownListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gShouldFocusWhenShownListenersMap.get(this);
      
      if (_listeners != null) {
        _listeners.removeListener(listener);
        
        if (_listeners.getListenerCount() == 0) {
          gShouldFocusWhenShownListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Defaults to true. PopupWindowWidget reads it when the widget is shown.
   */
  protected boolean mShouldFocusWhenShown = true;
  private static HashMap<PopupWindowWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldFocusWhenShownListenersMap;

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
 
  }

}
