/*
 * Holds the delete button style relationship of a shortcut pill style and tells listeners when it
 * changes. Listener lists live in one static map keyed by style object, created on the first added
 * listener. A map entry is dropped when its last listener is removed or the object is disposed.
 * Changes go through doSetDeleteButtonStyle, which ignores equal values, reparents only under
 * STRONG ownership, calls a hook, then fires listeners.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.IShortcutPillStyleBase;

import java.util.HashMap;

public abstract class ShortcutPillStyleBase extends AreaStyle implements IShortcutPillStyleBase {

  /**
   * Static and keyed by the style itself, so an entry keeps its style reachable until removed;
   * null until the first listener is added.
   */
  private static HashMap<ShortcutPillStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gDeleteButtonStyleListenersMap;

  protected PushButtonStyle mDeleteButtonStyle;

  protected ShortcutPillStyleBase() {
  }

  protected final void initShortcutPillStyleProperties(PushButtonStyle deleteButtonStyle) {
    assert(WidgetThemeModule.check(deleteButtonStyle != null));
    mDeleteButtonStyle = deleteButtonStyle;
  }
  
  @Override
  public void dispose() {
    assert(WidgetThemeModule.check(!hasBeenDisposed()));  
    
    // Dropping the entry here releases this object's listeners together with the map's reference
    // to it.
    if (gDeleteButtonStyleListenersMap != null) gDeleteButtonStyleListenersMap.remove(this);
    
    super.dispose();
  }
  
  @Override
  public ShortcutPillStyle clone() {
    // The cast throws ClassCastException unless this object is a ShortcutPillStyle.
    return new ObjectCloner().cloneObject((ShortcutPillStyle)this);
  }
  
  @Override
  public ShortcutPillStyleClass<? extends ShortcutPillStyle> getDefinition() {
    return ShortcutPillStyleClass.CLASS_DEFINITION;
  }

  @Override
  public PushButtonStyle getDeleteButtonStyle() {
    assert(checkIsObjectManagerThread());
    return mDeleteButtonStyle;
  }

  @Override
  public OneToOneRelationship<? extends PushButtonStyle> getDeleteButtonStyleRelationship() {
    assert(checkIsObjectManagerThread());
    // Builds a new wrapper on every call, pairing this object with the cached relationship
    // definition.
    return new OneToOneRelationship<>(this, getDefinition().getDeleteButtonStyleRelationshipDefinition());
  }

  @Override
  public void setDeleteButtonStyle(IPushButtonStyle value) {
    assert(checkIsObjectManagerThread());
    // The cast below still rejects a value of another type even when assertions are disabled.
    assert(WidgetThemeModule.check(value instanceof PushButtonStyle));
    assert(checkIsObjectManagerThread());
    doSetDeleteButtonStyle(      (PushButtonStyle)value      );
  }
  
  protected void doSetDeleteButtonStyle(PushButtonStyle value) {
    assert(value != null);
    assert(value instanceof PushButtonStyle);
    assert(checkIsObjectManagerThread());
    // Ownership is read from the relationship definition on each call, so the parent handling
    // below follows what that definition declares.
    final boolean _isStrong = getDefinition().getDeleteButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // value must be non-null, because equals is called on it. An equal value leaves the field,
    // hook and listeners untouched.
    if (!value.equals(mDeleteButtonStyle)) {
      aboutToChangeOneToOneRelationship(getDefinition().getDeleteButtonStyleRelationshipDefinition(), this, value, false);
      final PushButtonStyle _oldValue = mDeleteButtonStyle;
      // The field is set before the hook and listeners run, so they see the new value. Under
      // STRONG ownership, replacing A with B parents B, calls descendantAdded(B), fires (B, A),
      // then clears A's parent.
      mDeleteButtonStyle = value;
      if (value != null) {
        if (_isStrong) {
          value.setParentRelationship(getDefinition().getDeleteButtonStyleRelationshipDefinition(), this);
          descendantAdded(value);
        }
      }
      // Empty hook here; an override reads the new value from the field and receives the old one.
      deleteButtonStyleChanged(_oldValue);
      if (gDeleteButtonStyleListenersMap != null) {
        final ValueChangedEventListenerList<PushButtonStyle> _listeners = gDeleteButtonStyleListenersMap.get(this);
        if (_listeners != null) {
          final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getDeleteButtonStyleRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, value, _oldValue);
        }
      }
      if (_oldValue != null) {
        if (_isStrong) {
          _oldValue.setParentRelationship(null, null);
        }
      }
    }
  }
  
  protected void deleteButtonStyleChanged(PushButtonStyle oldValue) {
    assert(checkIsObjectManagerThread());
  }

  @Override
  public void addDeleteButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener) {
    assert(WidgetThemeModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(WidgetThemeModule.check(!hasBeenDisposed()));
    if (gDeleteButtonStyleListenersMap == null) gDeleteButtonStyleListenersMap = new HashMap<ShortcutPillStyleBase, ValueChangedEventListenerList<PushButtonStyle>>();
    ValueChangedEventListenerList<PushButtonStyle> _listeners = gDeleteButtonStyleListenersMap.get(this);
    if (_listeners == null) {
      _listeners =  new ValueChangedEventListenerList<PushButtonStyle>();
      gDeleteButtonStyleListenersMap.put(this, _listeners);
    }
    // The raw cast lets a listener typed for the interface event join a list typed for
    // PushButtonStyle.
    _listeners.addListener((EventListener) listener);
  }

  @Override
  public void removeDeleteButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener) {
    assert(WidgetThemeModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(WidgetThemeModule.check(gDeleteButtonStyleListenersMap != null));
    if (gDeleteButtonStyleListenersMap != null) {
      final ValueChangedEventListenerList<PushButtonStyle> _listeners = gDeleteButtonStyleListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        // Removing the emptied list stops the static map from holding this object once nothing
        // listens.
        if (_listeners.getListenerCount() == 0) gDeleteButtonStyleListenersMap.remove(this);
      }
    }
  }
}
