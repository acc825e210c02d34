/*
 * Holds the model state of an add-shortcut dialog widget: a current shortcut, a conflicting
 * shortcut, and a shortcut mapping that is fixed when the widget is initialized. Each shortcut
 * setter hands off to a doSet method. That method compares the old and new values and stores the
 * new one. It adopts the new value as a child when the relationship is strongly owned, runs an
 * overridable changed hook, and notifies listeners. Only after that does it detach the old value.
 * Listener lists live in two static maps keyed by widget, which are created lazily and pruned when
 * a list empties or its widget is disposed. Every relationship path calls getDefinition, which
 * throws here, so these paths only work through a subclass that overrides it.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.StandardDialogWidget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.shortcuts.IAddShortcutDialogWidgetBase;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcut;

import java.util.HashMap;

public abstract class AddShortcutDialogWidgetBase extends StandardDialogWidget implements IAddShortcutDialogWidgetBase {
  protected AddShortcutDialogWidgetBase() {

  }
  
  /**
   * Requires a non-null mapping. There is no setter for the mapping in this class, so this is
   * where it gets its value.
   */
  protected final void initAddShortcutDialogWidgetProperties(ShortcutMapping shortcutMapping) {
    assert GuiPreferencesWidgetsModule.check(shortcutMapping != null);
    mShortcutMapping = shortcutMapping;
  }

  @Override
  public void dispose() {
    assert GuiPreferencesWidgetsModule.check(! hasBeenDisposed());
    // The static maps hold strong references to their widget keys, so a disposed widget's entries
    // are removed here to keep the maps from retaining it.
    if (gCurrentShortcutListenersMap != null) gCurrentShortcutListenersMap.remove(this);
    if (gConflictingShortcutListenersMap != null) gConflictingShortcutListenersMap.remove(this);
    super.dispose();
  }

  @Override
  public abstract AddShortcutDialogWidget clone();

  /**
   * The relationship getters and doSet methods below all call this, so they reach a real
   * definition only when a subclass overrides it.
   */
  @Override
  public AddShortcutDialogWidgetClass<? extends AddShortcutDialogWidget> getDefinition() {
    //this type alone is insufficient to identify the corresponding class
    throw new IllegalStateException();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Shortcut getCurrentShortcut() {
    assert checkIsObjectManagerThread();
    return mCurrentShortcut;
  }

  @SuppressWarnings("unchecked")
  @Override
  public OneToOneRelationship<? extends Shortcut> getCurrentShortcutRelationship() {
    assert checkIsObjectManagerThread();
    // A new relationship object is built on every call and none is cached.
    return new OneToOneRelationship(this, getDefinition().getCurrentShortcutRelationshipDefinition());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setCurrentShortcut(IShortcut value) {
    assert checkIsObjectManagerThread();
    // With assertions disabled, a value that is not a Shortcut is not caught here and instead
    // fails at the cast with a ClassCastException.
    assert GuiPreferencesWidgetsModule.check(value == null || value instanceof Shortcut);
    assert checkIsObjectManagerThread();
    doSetCurrentShortcut((Shortcut)value);
  }

  @SuppressWarnings("unchecked")
  protected void doSetCurrentShortcut(Shortcut value) {
    assert (value == null) || (value instanceof Shortcut);
    assert checkIsObjectManagerThread();
    final boolean _isStrong = getDefinition().getCurrentShortcutRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // A change is seen in two cases: null to non-null, or a non-null old value that does not equal
    // the new one (this includes setting null). Setting null over null, or a value equal to the
    // current one, does nothing and fires no event. For example, going from A to null fires the
    // listeners with new value null and old value A.
    if ((mCurrentShortcut == null && value != null)
        || (mCurrentShortcut != null && ! mCurrentShortcut.equals(value))) {
      final Shortcut _oldValue = mCurrentShortcut;
      mCurrentShortcut = value;
      // The new value is attached as a child before the hook and the listeners run, so they
      // already see it parented.
      if (value != null && _isStrong) {
        value.setParentRelationship(getDefinition().getCurrentShortcutRelationshipDefinition(), this);
        descendantAdded(value);
      }
      // The hook runs before any listener is notified. It receives the old value, while the field
      // already holds the new one.
      currentShortcutChanged(_oldValue);
      if (gCurrentShortcutListenersMap != null) {
        ValueChangedEventListenerList<Shortcut> _listeners = gCurrentShortcutListenersMap.get(this);
        if (_listeners != null) {
          final OneToOneRelationship _relationship = new OneToOneRelationship(this, getDefinition().getCurrentShortcutRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, value, _oldValue);
        }
      }
      // The old value is detached last, after the listeners, so it still carries its parent link
      // while listeners handle the event.
      if (_oldValue != null && _isStrong) {
        _oldValue.setParentRelationship(null, null);
      }
    }
  }

  /**
   * Empty here; subclasses override it to react after mCurrentShortcut has been replaced.
   */
  protected void currentShortcutChanged(Shortcut oldValue) {
    assert checkIsObjectManagerThread();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addCurrentShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(! hasBeenDisposed());
    // The map is created on the first registration for any widget and is shared by all instances.
    if (gCurrentShortcutListenersMap == null) {
      gCurrentShortcutListenersMap = new HashMap<AddShortcutDialogWidgetBase, ValueChangedEventListenerList<Shortcut>>();
    }
    ValueChangedEventListenerList<Shortcut> _listeners = gCurrentShortcutListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Shortcut>();
      gCurrentShortcutListenersMap.put(this, _listeners);
    }
    // The raw cast lets a listener for IShortcut events be stored in a list typed for Shortcut.
    _listeners.addListener((EventListener) listener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void removeCurrentShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // With assertions disabled, removing a listener before any map exists silently does nothing.
    assert GuiPreferencesWidgetsModule.check(gCurrentShortcutListenersMap != null);
    if (gCurrentShortcutListenersMap != null) {
      ValueChangedEventListenerList<Shortcut> _listeners = gCurrentShortcutListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        // An emptied list is dropped so the map holds entries only for widgets that still have
        // listeners.
        if (_listeners.getListenerCount() == 0) {
          gCurrentShortcutListenersMap.remove(this);
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Shortcut getConflictingShortcut() {
    assert checkIsObjectManagerThread();
    return mConflictingShortcut;
  }

  @SuppressWarnings("unchecked")
  @Override
  public OneToOneRelationship<? extends Shortcut> getConflictingShortcutRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship(this, getDefinition().getConflictingShortcutRelationshipDefinition());
  }

  @SuppressWarnings("unchecked")
  protected void setConflictingShortcut(IShortcut value) {
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(value == null || value instanceof Shortcut);
    assert checkIsObjectManagerThread();
    doSetConflictingShortcut((Shortcut)value);
  }

  @SuppressWarnings("unchecked")
  protected void doSetConflictingShortcut(Shortcut value) {
    assert (value == null) || (value instanceof Shortcut);
    assert checkIsObjectManagerThread();
    final boolean _isStrong = getDefinition().getConflictingShortcutRelationshipDefinition().getOwnership() == Ownership.STRONG;
    if ((mConflictingShortcut == null && value != null)
        || (mConflictingShortcut != null && ! mConflictingShortcut.equals(value))) {
      final Shortcut _oldValue = mConflictingShortcut;
      mConflictingShortcut = value;
      if (value != null && _isStrong) {
        value.setParentRelationship(getDefinition().getConflictingShortcutRelationshipDefinition(), this);
        descendantAdded(value);
      }
      conflictingShortcutChanged(_oldValue);
      if (gConflictingShortcutListenersMap != null) {
        ValueChangedEventListenerList<Shortcut> _listeners = gConflictingShortcutListenersMap.get(this);
        if (_listeners != null) {
          final OneToOneRelationship _relationship = new OneToOneRelationship(this, getDefinition().getConflictingShortcutRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, value, _oldValue);
        }
      }
      if (_oldValue != null && _isStrong) {
        _oldValue.setParentRelationship(null, null);
      }
    }
  }

  protected void conflictingShortcutChanged(Shortcut oldValue) {
    assert checkIsObjectManagerThread();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void addConflictingShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(! hasBeenDisposed());
    if (gConflictingShortcutListenersMap == null) {
      gConflictingShortcutListenersMap = new HashMap<AddShortcutDialogWidgetBase, ValueChangedEventListenerList<Shortcut>>();
    }
    ValueChangedEventListenerList<Shortcut> _listeners = gConflictingShortcutListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Shortcut>();
      gConflictingShortcutListenersMap.put(this, _listeners);
    }
    _listeners.addListener((EventListener) listener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void removeConflictingShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener) {
    assert GuiPreferencesWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert GuiPreferencesWidgetsModule.check(gConflictingShortcutListenersMap != null);
    if (gConflictingShortcutListenersMap != null) {
      ValueChangedEventListenerList<Shortcut> _listeners = gConflictingShortcutListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        if (_listeners.getListenerCount() == 0) {
          gConflictingShortcutListenersMap.remove(this);
        }
      }
    }
  }

  @Override
  public ShortcutMapping getShortcutMapping() {
    return mShortcutMapping;
  }

  @SuppressWarnings("unchecked")
  @Override
  public OneToOneRelationship<? extends ShortcutMapping> getShortcutMappingRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship(this, getDefinition().getShortcutMappingRelationshipDefinition());
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }

  /**
   * Shared by every widget of this type. These maps are touched only by methods that assert the
   * object-manager thread, or by dispose.
   */
  private static HashMap<AddShortcutDialogWidgetBase, ValueChangedEventListenerList<Shortcut>> gCurrentShortcutListenersMap;
  protected Shortcut mCurrentShortcut;
  private static HashMap<AddShortcutDialogWidgetBase, ValueChangedEventListenerList<Shortcut>> gConflictingShortcutListenersMap;
  protected Shortcut mConflictingShortcut;
  protected ShortcutMapping mShortcutMapping;

  static {
    gCurrentShortcutListenersMap = null;
    gConflictingShortcutListenersMap = null;
  }
}
