package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IWindowPaneTitleWidgetBase;

import java.util.HashMap;

/**
 * Base of WindowPaneTitleWidget, holding the title attribute and its
 * change listeners.
 */
public abstract class WindowPaneTitleWidgetBase extends BorderedCellWidget implements IWindowPaneTitleWidgetBase {
  protected WindowPaneTitleWidgetBase() {
  }

  protected final void initWindowPaneTitleWidgetProperties() {
  }

  @Override
  public void dispose() {
    // Drops this widget's listener entry, so the static map no longer keeps the disposed widget
    // reachable.
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    if (gTitleListenersMap != null)
      gTitleListenersMap.remove(this);
    super.dispose();
  }

  @Override
  public WindowPaneTitleWidget clone() {
    return new ObjectCloner().cloneObject((WindowPaneTitleWidget) this);
  }

  @Override
  public WindowPaneTitleWidgetClass<? extends WindowPaneTitleWidget> getDefinition() {
    return WindowPaneTitleWidgetClass.CLASS_DEFINITION;
  }

  /**
   * Returns an attribute wrapper for the WindowPaneTitleWidget title attribute
   * definition that wraps this object. The attribute wrapper contains a
   * reference to an attribute definition and a widget object.
   *
   * @see IWindowPaneTitleWidgetBase#getTitle()
   * @see IWindowPaneTitleWidgetBase#setTitle(String)
   * @see IWindowPaneTitleWidgetBase#addTitleListener(EventListener)
   * @see IWindowPaneTitleWidgetBase#removeTitleListener(EventListener)
   * @see WindowPaneTitleWidgetClass#getTitleAttributeDefinition()
   */
  @Override
  public StringAttribute getTitleAttribute() {
    // Returns a new wrapper on every call.
    assert checkIsObjectManagerThread();
    return new StringAttribute(this, getDefinition().getTitleAttributeDefinition());
  }

  /**
   * One static map for all instances, created when the first listener is added. Only widgets with
   * at least one listener have an entry.
   */
  private static HashMap<WindowPaneTitleWidgetBase, ValueChangedEventListenerList<String>> gTitleListenersMap;

  /**
   * Starts as the empty string; doSetTitle asserts that null is never stored through it.
   */
  protected String mTitle = "";

  @Override
  public String getTitle() {
    assert checkIsObjectManagerThread();
    return mTitle;
  }

  /**
   * Sets the WindowPaneTitleWidget title attribute.
   */
  @Override
  public void setTitle(final String value) {
    assert checkIsObjectManagerThread();
    doSetTitle(value);
  }

  /**
   * Sets the WindowPaneTitleWidget title attribute and notifies listeners if
   * the value changed.
   */
  protected void doSetTitle(final String value) {
    assert checkIsObjectManagerThread();
    assert value != null;
    // Values equal by equals change nothing and fire no events.
    if (!value.equals(mTitle)) {
      final String _oldValue = mTitle;
      mTitle = value;
      // The hook runs before listeners are notified, and mTitle already holds the new value at
      // that point.
      titleChanged(_oldValue);
      if (gTitleListenersMap != null) {
        // Notify change listeners...
        final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
        if (_listeners != null) {
          // The attribute wrapper is only built when there are listeners to receive it.
          final StringAttribute _attribute = getTitleAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Called whenever the WindowPaneTitleWidget title attribute changes.
   */
  protected void titleChanged(final String oldValue) {
    // Hook for subclasses; the old value is passed in and the new one is in mTitle.
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a change listener for the WindowPaneTitleWidget title attribute.
   */
  @Override
  public void addTitleListener(final EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    ValueChangedEventListenerList<String> _listeners;
    if (gTitleListenersMap == null) {
      gTitleListenersMap = new HashMap<>();
    }
    _listeners = gTitleListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gTitleListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * Removes a change listener for the WindowPaneTitleWidget title attribute.
   */
  @Override
  public void removeTitleListener(final EventListener<? super ValueChangedEvent<String>> listener) {
    assert checkIsObjectManagerThread();
    // Removing with no listener ever added is asserted against, but otherwise does nothing.
    assert BaseWidgetsModule.check(gTitleListenersMap != null);
    if (gTitleListenersMap != null) {
      final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // Empty lists are dropped, so the map keeps only widgets that still have listeners.
        if (_listeners.getListenerCount() == 0) {
          gTitleListenersMap.remove(this);
        }
      }
    }
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
