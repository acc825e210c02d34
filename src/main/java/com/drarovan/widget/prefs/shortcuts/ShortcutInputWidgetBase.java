/*
 * Base layer holding the textToShowWhenEmpty property and the shortcutChanged event. Listeners for
 * the text property live in a static map keyed by widget, built lazily; a widget's entry is
 * dropped when its last listener is removed or when it is disposed. shortcutChanged listeners live
 * in a per-widget list, also built lazily. A change to the text stores the value, runs the
 * override hook and then notifies listeners. getDefinition throws here, so the attribute and
 * signal getters and fireShortcutChanged rely on a subclass overriding it.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.event.ShortcutInputWidgetShortcutChangedEvent;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutInputWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutInputWidgetBase;

import java.util.HashMap;

public abstract class ShortcutInputWidgetBase extends CellWidget
	implements IShortcutInputWidgetBase {

  protected ShortcutInputWidgetBase() {
  }

  protected final void initShortcutInputWidgetProperties() {
  }

  @Override
  public void dispose() {
    // Removes this widget's listener entry from the shared static map, so the map does not keep a
    // disposed widget.
    assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());
    if (gTextToShowWhenEmptyListenersMap != null) {
	gTextToShowWhenEmptyListenersMap.remove(this);
    }
    super.dispose();
  }

  @Override
  public abstract ShortcutInputWidget clone();

  @Override
  public ShortcutInputWidgetClass<? extends ShortcutInputWidget> getDefinition() {
    // Every path that needs the class definition fails unless a subclass overrides this.
    throw new IllegalStateException();
  }


  @Override
  public StringAttribute getTextToShowWhenEmptyAttribute() {
    assert checkIsObjectManagerThread();
    // Builds a new attribute object on each call, bound to this widget.
    return new StringAttribute(this, getDefinition()
	.getTextToShowWhenEmptyAttributeDefinition());
  }

  @Override
  public String getTextToShowWhenEmpty() {
    assert checkIsObjectManagerThread();
    return mTextToShowWhenEmpty;
  }

  @Override
  public void setTextToShowWhenEmpty(final String value) {
    assert checkIsObjectManagerThread();
    doSetTextToShowWhenEmpty(value);
  }

  /**
   * Setting an equal value does nothing: no hook runs and no event fires. The hook runs before the
   * listeners, with the old value. Changing "" to "Press keys" calls
   * textToShowWhenEmptyChanged("") and then fires (attribute, "Press keys", ""), but only if this
   * widget has listeners in the map.
   */
  protected void doSetTextToShowWhenEmpty(final String value) {
    assert checkIsObjectManagerThread();
    assert value != null;
    if (value.equals(mTextToShowWhenEmpty) == false) {
	final String _oldValue = mTextToShowWhenEmpty;
	mTextToShowWhenEmpty = value;
	textToShowWhenEmptyChanged(_oldValue);
	if (gTextToShowWhenEmptyListenersMap != null) {
	    final ValueChangedEventListenerList<String> _listeners =
		gTextToShowWhenEmptyListenersMap.get(this);
	    if (_listeners != null) {
		final StringAttribute _attribute = getTextToShowWhenEmptyAttribute();
		_listeners.fireValueChanged(_attribute, value, _oldValue);
	    }
	}
    }
  }

  protected void textToShowWhenEmptyChanged(final String oldValue) {
    assert checkIsObjectManagerThread();
    // For overriding only.
  }

  @Override
  public void addTextToShowWhenEmptyListener(
	final EventListener<? super ValueChangedEvent<String>> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(!hasBeenDisposed());
    // The map is static and shared by all instances, and the asserts confine access to the object
    // manager thread. It is created on the first registration.
    if (gTextToShowWhenEmptyListenersMap == null) {
	gTextToShowWhenEmptyListenersMap =
	    new HashMap<ShortcutInputWidgetBase, ValueChangedEventListenerList<String>>();
    }
    ValueChangedEventListenerList<String> _listeners =
	gTextToShowWhenEmptyListenersMap.get(this);
    if (_listeners == null) {
	_listeners = new ValueChangedEventListenerList<String>();
	gTextToShowWhenEmptyListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * When the last listener goes, the widget's entry is removed, so the map does not hold the
   * widget.
   */
  @Override
  public void removeTextToShowWhenEmptyListener(
	final EventListener<? super ValueChangedEvent<String>> listener) {
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(gTextToShowWhenEmptyListenersMap != null);
    if (gTextToShowWhenEmptyListenersMap != null) {
	final ValueChangedEventListenerList<String> _listeners =
	    gTextToShowWhenEmptyListenersMap.get(this);
	if (_listeners != null) {
	    _listeners.removeListener(listener);
	    if (_listeners.getListenerCount() == 0) {
		gTextToShowWhenEmptyListenersMap.remove(this);
	    }
	}
    }
  }

  /**
   * Starts empty, so a fresh widget shows no placeholder text until one is set.
   */
  protected String mTextToShowWhenEmpty = "";
  private static HashMap<ShortcutInputWidgetBase, ValueChangedEventListenerList<String>>
	gTextToShowWhenEmptyListenersMap;


  @Override
  public Signal<ShortcutInputWidgetShortcutChangedEvent> getShortcutChangedSignal() {
    assert checkIsObjectManagerThread();
    return new Signal<ShortcutInputWidgetShortcutChangedEvent>(this,
	getDefinition().getShortcutChangedOperationDefinition());
  }

  protected void fireShortcutChanged() {
    fireShortcutChanged(new ShortcutInputWidgetShortcutChangedEvent((IShortcutInputWidget) this));
  }

  /**
   * Direct listeners are notified first, then the signal goes through signalFired; the list is
   * null if no listener was ever added.
   */
  protected void fireShortcutChanged(final ShortcutInputWidgetShortcutChangedEvent _event) {
    if (mShortcutChangedListeners != null) {
	mShortcutChangedListeners.fireEvent(_event);
    }
    signalFired(getDefinition().getShortcutChangedOperationDefinition(), this, _event);
  }

  @Override
  public void addShortcutChangedListener(
	final EventListener<? super ShortcutInputWidgetShortcutChangedEvent> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    if (mShortcutChangedListeners == null) {
	mShortcutChangedListeners =
	    new EventListenerList<ShortcutInputWidgetShortcutChangedEvent>();
    }
    mShortcutChangedListeners.addListener(listener);
  }

  @Override
  public void removeShortcutChangedListener(
	final EventListener<? super ShortcutInputWidgetShortcutChangedEvent> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    // Requires an earlier addShortcutChangedListener on this widget, since only that creates the
    // list.
    mShortcutChangedListeners.removeListener(listener);
  }

  protected EventListenerList<ShortcutInputWidgetShortcutChangedEvent>
	mShortcutChangedListeners;

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
