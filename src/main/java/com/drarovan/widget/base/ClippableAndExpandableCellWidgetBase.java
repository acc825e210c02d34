package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IClippableAndExpandableCellWidgetBase;

import java.util.HashMap;

/**
 * ClippableAndExpandableCellWidget
 */
public abstract class ClippableAndExpandableCellWidgetBase extends ExpandableCellWidget implements IClippableAndExpandableCellWidgetBase{

      /** Constructor. */
  protected ClippableAndExpandableCellWidgetBase() {
  }

  /** Initialize Properties (called from the constructor of the final element in the inheritance hierarchy). */
  protected final void initClippableAndExpandableCellWidgetProperties() {
  }

  /**
   * Drops this widget's entries from both static listener maps before the superclass disposal.
   * Because the maps are static, skipping this would keep a disposed widget and its listeners
   * reachable for as long as the class stays loaded. Disposing twice fails the assertion above.
   */
  @Override
  public void dispose() {
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    if (gIsHorizClippableListenersMap != null) {
      gIsHorizClippableListenersMap.remove(this);
    }
    if (gIsVertClippableListenersMap != null) {
      gIsVertClippableListenersMap.remove(this);
    }
    super.dispose();
  }

  /**
   * The cast requires this object to be a ClippableAndExpandableCellWidget. For any other subclass
   * of this base it throws ClassCastException.
   */
  @Override
  public ClippableAndExpandableCellWidget clone() {
    return new ObjectCloner().cloneObject((ClippableAndExpandableCellWidget) this);
  }

  /**
   * Every instance reports the one shared static definition, whatever its runtime subclass.
   */
  @Override
  public ClippableAndExpandableCellWidgetClass<? extends ClippableAndExpandableCellWidget> getDefinition() {
    return ClippableAndExpandableCellWidgetClass.CLASS_DEFINITION;
  }

  /**
   * Get the attribute for the 'is_horiz_clippable' property. The result of this method is always available at 'O(1)' costs,
   * i.e. the result will be constructed directly from static resources that never change (no computation or instance list walk
   * is necessary).
   */
  @Override
  public BoolAttribute getIsHorizClippableAttribute() {
    assert checkIsObjectManagerThread();
    // Each call builds a new wrapper that pairs this widget with the shared static attribute
    // definition.
    return new BoolAttribute(this, getDefinition().getIsHorizClippableAttributeDefinition());
  }

  /**
   * Get value of the attribute 'is_horiz_clippable'. The result of this method is always available at 'O(1)' costs, i.e.
   * the result will be constructed directly from static resources that never change (no computation or instance list walk is
   * required).
   */
  @Override
  public boolean isHorizClippable() {
    assert checkIsObjectManagerThread();
    return mIsHorizClippable;
  }

  /**
   * Set value of the attribute 'is_horiz_clippable'. If the new value differs from the old one, listeners installed by client
   * code will be invoked by the Ramona event manager but listeners installed by generated code will be bypassed. When this
   * method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   *
   * @param value The new attribute value.
   */
  @Override
  public void setIsHorizClippable(boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsHorizClippable(value);
  }

  /**
   * Perform the actual update of the attribute 'is_horiz_clippable'. If the new value differs from the old one, listeners
   * installed by client code will be invoked by the Ramona event manager but listeners installed by generated code will be
   * bypassed. When this method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   * Derived classes may update their own property handling if this method is overridden but the application must call the
   * inherited implementation to perform generated property handling.
   *
   * @param value The new attribute value.
   */
  protected void doSetIsHorizClippable(boolean value) {
    assert checkIsObjectManagerThread();
    // Setting the current value again is a no-op: no hook runs and no listener fires.
    if (value != mIsHorizClippable) {
      boolean _oldValue = mIsHorizClippable;
      // The field is written before the hook and the listeners run. Inside them,
      // isHorizClippable() already returns the new value, and the old value is only available as
      // the argument.
      mIsHorizClippable = value;
      // The hook always runs before any listener, so derived state it adjusts is consistent by the
      // time listeners see the event.
      isHorizClippableChanged(_oldValue);
      /* Fire attribute listeners: */
      if (gIsHorizClippableListenersMap != null) {
        // A null map means no listener was ever added to any widget of this class. A null list
        // means none was added for this widget. In both cases the attribute wrapper is never
        // built.
        ValueChangedEventListenerList<Boolean> _listeners = gIsHorizClippableListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getIsHorizClippableAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Method that is called by generated code after the new value of the attribute 'is_horiz_clippable' has been internalized
   * but before listeners are informed about the change of the property. The implementation of this method may adapt derived
   * properties but it must not call handlers from other classes in order to avoid recursive updates. The default
   * implementation of this method does nothing.
   *
   * @param oldValue The old property value (the new value can be accessed by calling 'isHorizClippable()').
   */
  protected void isHorizClippableChanged(final boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  /**
   * Add a listener for the attribute 'is_horiz_clippable'. Only dynamically allocated listener instances are supported, not
   * method implementations in derived classes (which would be considered listeners of the base class but not fired by
   * generated code of the derived class if properties from the base class change). The list of attribute listeners is
   * implemented as a map that stores listeners, based on the 'this' pointer, in static state. Therefore, adding or removing
   * listeners must be performed from the object manager thread (otherwise, the thread-unsafety of the generated code could
   * be exposed).
   */
  @Override
  public void addIsHorizClippableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    // The listener must be non-null and the widget must not be disposed. dispose() has already
    // dropped this widget's entry, so a listener added afterwards would stay in the static map.
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    // The map is created lazily on the first add for any instance. It is shared by all instances
    // and keyed by widget.
    if (gIsHorizClippableListenersMap == null) {
      gIsHorizClippableListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsHorizClippableListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsHorizClippableListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * Remove a listener that was previously added via 'addIsHorizClippableListener(listener)'. The listener will _not_ be
   * called back until it is re-added so it can be deleted safely from within the listener callback. This method may only
   * removed listeners that were added by 'addIsHorizClippableListener(listener)'; it cannot remove listeners that are added
   * implicitly in generated code. Removing a listener that has never been added is considered a no-op.
   */
  @Override
  public void removeIsHorizClippableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // The assertion expects at least one earlier add on some widget. With assertions off, a
    // missing map, a missing list or an unknown listener each make this call a no-op.
    assert BaseWidgetsModule.check(gIsHorizClippableListenersMap != null);
    if (gIsHorizClippableListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gIsHorizClippableListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // An emptied list is removed from the map, so the widget is no longer referenced by static
        // state and setters skip firing.
        if (_listeners.getListenerCount() == 0) {
          gIsHorizClippableListenersMap.remove(this);
        }
      }
    }
  }

  /** List of all registered attribute listeners. */
  private static HashMap<ClippableAndExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizClippableListenersMap;

  /** Value of the 'is_horiz_clippable' property. */
  protected boolean mIsHorizClippable = false;

  /**
   * Get the attribute for the 'is_vert_clippable' property. The result of this method is always available at 'O(1)' costs,
   * i.e. the result will be constructed directly from static resources that never change (no computation or instance list walk
   * is necessary).
   */
  @Override
  public BoolAttribute getIsVertClippableAttribute() {
    assert checkIsObjectManagerThread();
    // Same as the horizontal attribute: a new wrapper around the shared static definition on each
    // call.
    return new BoolAttribute(this, getDefinition().getIsVertClippableAttributeDefinition());
  }

  /**
   * Get value of the attribute 'is_vert_clippable'. The result of this method is always available at 'O(1)' costs, i.e. the
   * result will be constructed directly from static resources that never change (no computation or instance list walk is
   * required).
   */
  @Override
  public boolean isVertClippable() {
    assert checkIsObjectManagerThread();
    return mIsVertClippable;
  }

  /**
   * Set value of the attribute 'is_vert_clippable'. If the new value differs from the old one, listeners installed by client
   * code will be invoked by the Ramona event manager but listeners installed by generated code will be bypassed. When this
   * method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   *
   * @param value The new attribute value.
   */
  @Override
  public void setIsVertClippable(boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsVertClippable(value);
  }

  /**
   * Perform the actual update of the attribute 'is_vert_clippable'. If the new value differs from the old one, listeners
   * installed by client code will be invoked by the Ramona event manager but listeners installed by generated code will be
   * bypassed. When this method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   * Derived classes may update their own property handling if this method is overridden but the application must call the
   * inherited implementation to perform generated property handling.
   *
   * @param value The new attribute value.
   */
  protected void doSetIsVertClippable(boolean value) {
    assert checkIsObjectManagerThread();
    // Same order as the horizontal setter: equal values are ignored, the field is written first,
    // then the hook runs, then the listeners.
    if (value != mIsVertClippable) {
      boolean _oldValue = mIsVertClippable;
      mIsVertClippable = value;
      isVertClippableChanged(_oldValue);
      /* Fire attribute listeners: */
      if (gIsVertClippableListenersMap != null) {
        // Null map or null list means nothing is fired and no attribute wrapper is built.
        ValueChangedEventListenerList<Boolean> _listeners = gIsVertClippableListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getIsVertClippableAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Method that is called by generated code after the new value of the attribute 'is_vert_clippable' has been internalized
   * but before listeners are informed about the change of the property. The implementation of this method may adapt derived
   * properties but it must not call handlers from other classes in order to avoid recursive updates. The default
   * implementation of this method does nothing.
   *
   * @param oldValue The old property value (the new value can be accessed by calling 'isVertClippable()').
   */
  protected void isVertClippableChanged(final boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  /**
   * Add a listener for the attribute 'is_vert_clippable'. Only dynamically allocated listener instances are supported, not
   * method implementations in derived classes (which would be considered listeners of the base class but not fired by
   * generated code of the derived class if properties from the base class change). The list of attribute listeners is
   * implemented as a map that stores listeners, based on the 'this' pointer, in static state. Therefore, adding or removing
   * listeners must be performed from the object manager thread (otherwise, the thread-unsafety of the generated code could
   * be exposed).
   */
  @Override
  public void addIsVertClippableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    // The listener must be non-null and the widget not yet disposed, for the same reason as the
    // horizontal add.
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    // Lazily created, static and shared by all instances, keyed by widget.
    if (gIsVertClippableListenersMap == null) {
      gIsVertClippableListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsVertClippableListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsVertClippableListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * Remove a listener that was previously added via 'addIsVertClippableListener(listener)'. The listener will _not_ be called
   * back until it is re-added so it can be deleted safely from within the listener callback. This method may only removed
   * listeners that were added by 'addIsVertClippableListener(listener)'; it cannot remove listeners that are added implicitly
   * in generated code. Removing a listener that has never been added is considered a no-op.
   */
  @Override
  public void removeIsVertClippableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // Expects some earlier add. Without assertions, every missing piece makes the call a no-op.
    assert BaseWidgetsModule.check(gIsVertClippableListenersMap != null);
    if (gIsVertClippableListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gIsVertClippableListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // An emptied list is dropped so the static map does not keep this widget reachable.
        if (_listeners.getListenerCount() == 0) {
          gIsVertClippableListenersMap.remove(this);
        }
      }
    }
  }

  /** List of all registered attribute listeners. */
  private static HashMap<ClippableAndExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsVertClippableListenersMap;

  /** Value of the 'is_vert_clippable' property. */
  protected boolean mIsVertClippable = false;

  /**
   * No invariants of its own; only the inherited checks run.
   */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
