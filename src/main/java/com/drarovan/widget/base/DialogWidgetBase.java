/*
 * Abstract base for dialog widgets that holds four observable properties (title, title icon name,
 * title visibility and whether input to other windows is blocked) plus a dialog-closed event. Each
 * property follows one pattern: the public setter delegates to a doSet method, which compares,
 * stores, calls a protected change hook and then notifies listeners. Property listeners live in
 * static maps shared by every instance, keyed by widget, created on first add and pruned on
 * removal or dispose. Dialog-closed listeners are kept per instance instead. Subclasses implement
 * closeDialog and must also be DialogWidget and IDialogWidget instances for the casts in clone and
 * fireDialogClosed to hold.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.event.DialogWidgetDialogClosedEvent;
import com.drarovan.widget.base.iface.IDialogWidget;
import com.drarovan.widget.base.iface.IDialogWidgetBase;
import com.drarovan.widget.theme.DialogStyle;

import java.util.HashMap;

@SuppressWarnings("ParameterName")
public abstract class DialogWidgetBase extends PanelWidget implements IDialogWidgetBase {

  /**
   * Fields take their defaults from their initializers: empty title and icon name, title shown,
   * and blocking of other windows switched on.
   */
  protected DialogWidgetBase() {}

  /**
   * Has no body, so calling it changes no state.
   */
  protected final void initDialogWidgetProperties() {
  }


  /**
   * Removes this widget's entry from each of the four static listener maps before the parent
   * disposes, so the shared maps stop holding a reference to it. The instance-level dialog-closed
   * list is left alone. Asserts the widget was not already disposed.
   */
  @Override
  public void dispose() {
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gTitleListenersMap != null) {
      gTitleListenersMap.remove(this);
    }
    if (gTitleIconNameListenersMap != null) {
      gTitleIconNameListenersMap.remove(this);
    }
    if (gIsTitleVisibleListenersMap != null) {
      gIsTitleVisibleListenersMap.remove(this);
    }
    if (gShouldBlockInputInOtherWindowsListenersMap != null) {
      gShouldBlockInputInOtherWindowsListenersMap.remove(this);
    }
    super.dispose();
  }


  /**
   * The cast to DialogWidget means a subclass that is not a DialogWidget gets a ClassCastException
   * here instead of a copy.
   */
  @Override
  public DialogWidget clone() {
    return new ObjectCloner().cloneObject((DialogWidget) this);
  }


  /**
   * Every instance reports the same shared definition, and the attribute, operation and signal
   * accessors below look up their member definitions through it.
   */
  @Override
  public DialogWidgetClass<? extends DialogWidget> getDefinition() {
    return DialogWidgetClass.CLASS_DEFINITION;
  }

  /**
   * Builds a new wrapper on each call that pairs this widget with the title definition. doSetTitle
   * builds one to pass as the event's attribute.
   */
  @Override
  public StringAttribute getTitleAttribute() {
    assert checkIsObjectManagerThread();

    return new StringAttribute(this, getDefinition().getTitleAttributeDefinition());
  }

  @Override
  public String getTitle() {
    assert checkIsObjectManagerThread();

    return mTitle;
  }

  @Override
  public void setTitle(String value) {
    assert checkIsObjectManagerThread();

    doSetTitle(value);
  }

  /**
   * Does nothing when the value is equal to the current one. Otherwise it stores the new value,
   * runs the hook with the old value, then fires to this instance's listeners. Example: changing
   * "" to "Save" calls titleChanged("") and fires ("Save", ""); setting "Save" again fires
   * nothing.
   */
  protected void doSetTitle(String value) {
    assert checkIsObjectManagerThread();
    assert value != null;

    // When assertions are disabled, a null value throws NullPointerException here, because equals
    // is called on the argument.
    if (!value.equals(mTitle)) {
      final String _oldValue = mTitle;
      mTitle = value;
      // The hook runs before listeners, so an override already sees the new mTitle and acts before
      // observers are told.
      titleChanged(_oldValue);
      if (gTitleListenersMap != null) {
        final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
        if (_listeners != null) {
          final StringAttribute _attribute = getTitleAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Override point for subclasses that react to a title change; it receives the previous value.
   */
  protected void titleChanged(String oldValue) {
    assert checkIsObjectManagerThread();

    // Default implementation does nothing
  }

  /**
   * Creates the static map on first use and this widget's list on its first listener. Adding after
   * dispose is asserted against, since dispose clears the entry only once and a later add would
   * recreate it.
   */
  @Override
  public void addTitleListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gTitleListenersMap == null) {
      gTitleListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gTitleListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeTitleListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert checkIsObjectManagerThread();
    // Asserts that a listener was added earlier. With assertions off, removal with no map or no
    // list does nothing.
    assert BaseWidgetsModule.check(gTitleListenersMap != null);

    if (gTitleListenersMap != null) {
      final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // Dropping the entry once its list is empty stops the shared map from keeping idle
        // widgets. The map itself stays allocated.
        if (_listeners.getListenerCount() == 0) {
          gTitleListenersMap.remove(this);
        }
      }
    }
  }

  protected String mTitle = "";
  /**
   * Static and shared by every dialog instance, stays null until the first add, and has no
   * synchronization, so access relies on the object-manager thread assertions.
   */
  private static HashMap<DialogWidgetBase, ValueChangedEventListenerList<String>>
      gTitleListenersMap;

  @Override
  public StringAttribute getTitleIconNameAttribute() {
    assert checkIsObjectManagerThread();

    return new StringAttribute(this, getDefinition().getTitleIconNameAttributeDefinition());
  }

  @Override
  public String getTitleIconName() {
    assert checkIsObjectManagerThread();

    return mTitleIconName;
  }

  @Override
  public void setTitleIconName(String value) {
    assert checkIsObjectManagerThread();

    doSetTitleIconName(value);
  }

  /**
   * Same compare, store, hook and fire sequence as doSetTitle, applied to the icon name, including
   * the null assertion and the NullPointerException on null when assertions are off.
   */
  protected void doSetTitleIconName(String value) {
    assert checkIsObjectManagerThread();
    assert value != null;

    if (!value.equals(mTitleIconName)) {
      final String _oldValue = mTitleIconName;
      mTitleIconName = value;
      titleIconNameChanged(_oldValue);
      if (gTitleIconNameListenersMap != null) {
        final ValueChangedEventListenerList<String> _listeners =
            gTitleIconNameListenersMap.get(this);
        if (_listeners != null) {
          final StringAttribute _attribute = getTitleIconNameAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Override point called with the previous icon name after the field is updated.
   */
  protected void titleIconNameChanged(String oldValue) {
    assert checkIsObjectManagerThread();

    // Default implementation does nothing
  }

  /**
   * Same lazy creation of the map and per-widget list as addTitleListener.
   */
  @Override
  public void addTitleIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gTitleIconNameListenersMap == null) {
      gTitleIconNameListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = gTitleIconNameListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gTitleIconNameListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeTitleIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
    // Same rules as title listener removal: asserts that a map exists, is a no-op without one, and
    // removes the entry when it empties.
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gTitleIconNameListenersMap != null);

    if (gTitleIconNameListenersMap != null) {
      final ValueChangedEventListenerList<String> _listeners =
          gTitleIconNameListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gTitleIconNameListenersMap.remove(this);
        }
      }
    }
  }

  protected String mTitleIconName = "";
  private static HashMap<DialogWidgetBase, ValueChangedEventListenerList<String>>
      gTitleIconNameListenersMap;

  @Override
  public BoolAttribute getIsTitleVisibleAttribute() {
    assert checkIsObjectManagerThread();

    return new BoolAttribute(this, getDefinition().getIsTitleVisibleAttributeDefinition());
  }

  @Override
  public boolean isTitleVisible() {
    assert checkIsObjectManagerThread();

    return mIsTitleVisible;
  }

  @Override
  public void setIsTitleVisible(boolean value) {
    assert checkIsObjectManagerThread();

    doSetIsTitleVisible(value);
  }

  /**
   * Primitive comparison, so there is no null case. Example: going from true to false calls
   * isTitleVisibleChanged(true) and fires (false, true).
   */
  protected void doSetIsTitleVisible(boolean value) {
    assert checkIsObjectManagerThread();

    if (value != mIsTitleVisible) {
      final boolean _oldValue = mIsTitleVisible;
      mIsTitleVisible = value;
      isTitleVisibleChanged(_oldValue);
      if (gIsTitleVisibleListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners =
            gIsTitleVisibleListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = getIsTitleVisibleAttribute();
          // The booleans are autoboxed to Boolean to match the list's element type.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Override point called with the previous visibility after the field is updated.
   */
  protected void isTitleVisibleChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();

    // Default implementation does nothing
  }

  @Override
  public void addIsTitleVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gIsTitleVisibleListenersMap == null) {
      gIsTitleVisibleListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsTitleVisibleListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gIsTitleVisibleListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeIsTitleVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gIsTitleVisibleListenersMap != null);

    if (gIsTitleVisibleListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners =
          gIsTitleVisibleListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gIsTitleVisibleListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Titles are shown unless turned off.
   */
  protected boolean mIsTitleVisible = true;
  private static HashMap<DialogWidgetBase, ValueChangedEventListenerList<Boolean>>
      gIsTitleVisibleListenersMap;

  @Override
  public BoolAttribute getShouldBlockInputInOtherWindowsAttribute() {
    assert checkIsObjectManagerThread();

    return new BoolAttribute(this, getDefinition().getShouldBlockInputInOtherWindowsAttributeDefinition());
  }

  @Override
  public boolean shouldBlockInputInOtherWindows() {
    assert checkIsObjectManagerThread();

    return mShouldBlockInputInOtherWindows;
  }

  @Override
  public void setShouldBlockInputInOtherWindows(boolean value) {
    assert checkIsObjectManagerThread();

    doSetShouldBlockInputInOtherWindows(value);
  }

  /**
   * Same sequence as doSetIsTitleVisible for the input-blocking flag.
   */
  protected void doSetShouldBlockInputInOtherWindows(boolean value) {
    assert checkIsObjectManagerThread();

    if (value != mShouldBlockInputInOtherWindows) {
      final boolean _oldValue = mShouldBlockInputInOtherWindows;
      mShouldBlockInputInOtherWindows = value;
      shouldBlockInputInOtherWindowsChanged(_oldValue);
      if (gShouldBlockInputInOtherWindowsListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners =
            gShouldBlockInputInOtherWindowsListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = getShouldBlockInputInOtherWindowsAttribute();
          // Listeners are reached only when the value actually changed and at least one has been
          // registered for this widget.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Override point called with the previous flag after the field is updated.
   */
  protected void shouldBlockInputInOtherWindowsChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();

    // Default implementation does nothing
  }

  @Override
  public void addShouldBlockInputInOtherWindowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gShouldBlockInputInOtherWindowsListenersMap == null) {
      gShouldBlockInputInOtherWindowsListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners =
        gShouldBlockInputInOtherWindowsListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gShouldBlockInputInOtherWindowsListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeShouldBlockInputInOtherWindowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gShouldBlockInputInOtherWindowsListenersMap != null);

    if (gShouldBlockInputInOtherWindowsListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners =
          gShouldBlockInputInOtherWindowsListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gShouldBlockInputInOtherWindowsListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Input in other windows is blocked by default.
   */
  protected boolean mShouldBlockInputInOtherWindows = true;
  private static HashMap<DialogWidgetBase, ValueChangedEventListenerList<Boolean>>
      gShouldBlockInputInOtherWindowsListenersMap;

  /**
   * Per-instance and created on the first add, unlike the static property maps, and dispose does
   * not clear it.
   */
  protected EventListenerList<DialogWidgetDialogClosedEvent> mDialogClosedListeners;

  /**
   * Narrows the inherited style, so a style that is not a DialogStyle raises ClassCastException.
   */
  @Override
  public DialogStyle getStyle() {
    return (DialogStyle) super.getStyle();
  }

  /**
   * Returns a new operation wrapper on each call, bound to this widget and the close-dialog
   * definition.
   */
  @Override
  public Operation getCloseDialogOperation() {
    assert checkIsObjectManagerThread();

    return new Operation(this, getDefinition().getCloseDialogOperationDefinition());
  }

  /**
   * Subclasses decide how closing happens. fireDialogClosed(int) is the helper that puts an exit
   * code into the closed event.
   */
  @Override
  public abstract void closeDialog(int exitCode);

  @Override
  public Signal<DialogWidgetDialogClosedEvent> getDialogClosedSignal() {
    assert checkIsObjectManagerThread();

    // Uses the same definition that fireDialogClosed passes to signalFired, so this signal
    // describes that notification.
    return new Signal<>(this, getDefinition().getDialogClosedOperationDefinition());
  }

  protected void fireDialogClosed(int exitCode) {
    // Casts this to IDialogWidget for the event source, so the concrete subclass must implement
    // that interface.
    fireDialogClosed(new DialogWidgetDialogClosedEvent((IDialogWidget) this, exitCode));
  }

  /**
   * Notifies direct listeners first, then reports through signalFired, which runs even when no
   * listener was ever added. Unlike the property methods, it has no thread assertion.
   */
  protected void fireDialogClosed(DialogWidgetDialogClosedEvent _event) {
    if (mDialogClosedListeners != null) {
      mDialogClosedListeners.fireEvent(_event);
    }
    signalFired(getDefinition().getDialogClosedOperationDefinition(), this, _event);
  }

  /**
   * Asserts only that the listener is non-null. Unlike the property listener methods, there is no
   * thread or disposal check.
   */
  @Override
  public void addDialogClosedListener(
      EventListener<? super DialogWidgetDialogClosedEvent> listener) {
    assert BaseWidgetsModule.check(listener != null);

    if (mDialogClosedListeners == null) {
      mDialogClosedListeners = new EventListenerList<>();
    }
    mDialogClosedListeners.addListener(listener);
  }

  @Override
  public void removeDialogClosedListener(
      EventListener<? super DialogWidgetDialogClosedEvent> listener) {
    assert BaseWidgetsModule.check(listener != null);

    // When no listener was ever added there is no list, and removal does nothing.
    if (mDialogClosedListeners != null) {
      mDialogClosedListeners.removeListener(listener);
    }
  }

  /**
   * Adds no dialog-specific checks and only runs the parent's invariant.
   */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

}
