package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IColorTransformingCellWidgetBase;

import java.util.HashMap;

/**
 * ColorTransformingCellWidget, a widget modifies the colors of its child widgets
 */
public abstract class ColorTransformingCellWidgetBase extends CellWidget implements
        IColorTransformingCellWidgetBase{

      /** Constructor. */
  protected ColorTransformingCellWidgetBase() {
  }

  /** Initialize Properties (called from the constructor of the final element in the inheritance hierarchy). */
  protected final void initColorTransformingCellWidgetProperties() {
  }

  /**
   * Removes this widget's entry from the static listener map before superclass disposal. Otherwise
   * the static map would keep the disposed widget and its listeners reachable. Disposing twice
   * fails the assertion.
   */
  @Override
  public void dispose() {
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    if (gShouldTransformListenersMap != null) {
      gShouldTransformListenersMap.remove(this);
    }
    super.dispose();
  }

  /**
   * The cast requires this object to be a ColorTransformingCellWidget. Any other subclass of this
   * base throws ClassCastException.
   */
  @Override
  public ColorTransformingCellWidget clone() {
    return new ObjectCloner().cloneObject((ColorTransformingCellWidget) this);
  }

  @Override
  public ColorTransformingCellWidgetClass<? extends ColorTransformingCellWidget> getDefinition() {
    return ColorTransformingCellWidgetClass.CLASS_DEFINITION;
  }

  /**
   * Get the attribute for the 'should_transform' property. The result of this method is always available at 'O(1)' costs, i.e.
   * the result will be constructed directly from static resources that never change (no computation or instance list walk is
   * necessary).
   */
  @Override
  public BoolAttribute getShouldTransformAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldTransformAttributeDefinition());
  }

  /**
   * Get value of the attribute 'should_transform'. The result of this method is always available at 'O(1)' costs, i.e. the
   * result will be constructed directly from static resources that never change (no computation or instance list walk is
   * required).
   */
  @Override
  public boolean shouldTransform() {
    assert checkIsObjectManagerThread();
    return mShouldTransform;
  }

  /**
   * Set value of the attribute 'should_transform'. If the new value differs from the old one, listeners installed by client
   * code will be invoked by the Ramona event manager but listeners installed by generated code will be bypassed. When this
   * method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   *
   * @param value The new attribute value.
   */
  @Override
  public void setShouldTransform(boolean value) {
    assert checkIsObjectManagerThread();
    doSetShouldTransform(value);
  }

  /**
   * Perform the actual update of the attribute 'should_transform'. If the new value differs from the old one, listeners
   * installed by client code will be invoked by the Ramona event manager but listeners installed by generated code will be
   * bypassed. When this method returns, all local event handlers and all client handlers are guaranteed to have been executed.
   * Derived classes may update their own property handling if this method is overridden but the application must call the
   * inherited implementation to perform generated property handling.
   *
   * @param value The new attribute value.
   */
  protected void doSetShouldTransform(boolean value) {
    assert checkIsObjectManagerThread();
    // An equal value is a no-op, so no hook runs and no listener fires.
    if (value != mShouldTransform) {
      boolean _oldValue = mShouldTransform;
      // The field is written before the hook and listeners run, so shouldTransform() already
      // returns the new value there. The old value arrives only as the argument.
      mShouldTransform = value;
      shouldTransformChanged(_oldValue);
      /* Fire attribute listeners: */
      if (gShouldTransformListenersMap != null) {
        // A null map means no listener was ever added to any instance. A null list means none was
        // added for this widget. In both cases no attribute wrapper is built.
        ValueChangedEventListenerList<Boolean> _listeners = gShouldTransformListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getShouldTransformAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Method that is called by generated code after the new value of the attribute 'should_transform' has been internalized but
   * before listeners are informed about the change of the property. The implementation of this method may adapt derived
   * properties but it must not call handlers from other classes in order to avoid recursive updates. The default
   * implementation of this method does nothing.
   *
   * @param oldValue The old property value (the new value can be accessed by calling 'shouldTransform()').
   */
  protected void shouldTransformChanged(final boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  /**
   * Add a listener for the attribute 'should_transform'. Only dynamically allocated listener instances are supported, not
   * method implementations in derived classes (which would be considered listeners of the base class but not fired by
   * generated code of the derived class if properties from the base class change). The list of attribute listeners is
   * implemented as a map that stores listeners, based on the 'this' pointer, in static state. Therefore, adding or removing
   * listeners must be performed from the object manager thread (otherwise, the thread-unsafety of the generated code could
   * be exposed).
   */
  @Override
  public void addShouldTransformListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    // The listener must be non-null, and the widget must not be disposed, because dispose() has
    // already removed its map entry.
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    // Created lazily on the first add. The map is static, shared by all instances and keyed by
    // widget.
    if (gShouldTransformListenersMap == null) {
      gShouldTransformListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gShouldTransformListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldTransformListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * Remove a listener that was previously added via 'addShouldTransformListener(listener)'. The listener will _not_ be called
   * back until it is re-added so it can be deleted safely from within the listener callback. This method may only removed
   * listeners that were added by 'addShouldTransformListener(listener)'; it cannot remove listeners that are added implicitly
   * in generated code. Removing a listener that has never been added is considered a no-op.
   */
  @Override
  public void removeShouldTransformListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // Expects some earlier add. With assertions off, a missing map, list or listener makes the
    // call a no-op.
    assert BaseWidgetsModule.check(gShouldTransformListenersMap != null);
    if (gShouldTransformListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gShouldTransformListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // An emptied list is removed so static state no longer references this widget.
        if (_listeners.getListenerCount() == 0) {
          gShouldTransformListenersMap.remove(this);
        }
      }
    }
  }

  /** List of all registered attribute listeners. */
  private static HashMap<ColorTransformingCellWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldTransformListenersMap;

  /** Value of the 'should_transform' property. */
  protected boolean mShouldTransform = true;

  /**
   * No invariants of its own; only the inherited checks run.
   */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
