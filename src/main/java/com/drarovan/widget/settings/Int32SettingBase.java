/*
 * Holds one int for a setting and notifies listeners when it changes. setValue clamps the value
 * and hands it to doSetValue, which stores it, calls the valueChanged hook and then fires this
 * instance's listeners. Listeners are kept in one static map shared by all instances and keyed by
 * the setting. The map is created lazily by addValueListener and trimmed on dispose or when a
 * setting's last listener is removed. Each accessor asserts it runs on the object manager thread.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.settings.iface.IInt32SettingBase;

import java.util.HashMap;

public abstract class Int32SettingBase extends Setting implements IInt32SettingBase {
  protected Int32SettingBase() {
  }


  protected final void initInt32SettingProperties (int value) {
    mValue = value;
  }

  public void dispose() {
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap != null)
      gValueListenersMap.remove(this);
    super.dispose();
  }

  /**
   * The cast means cloning works only on instances that are Int32Setting; any other subclass gets
   * a ClassCastException.
   */
  public Int32Setting clone() {
    return new ObjectCloner().cloneObject( (Int32Setting)this);
  }

  public Int32SettingClass<? extends Int32Setting> getDefinition() {
    return Int32SettingClass.CLASS_DEFINITION;
  }

  public Int32Attribute getValueAttribute() {
    assert checkIsObjectManagerThread();
    return new Int32Attribute (this, getDefinition().getValueAttributeDefinition());
  }

  public int getValue() {
    assert checkIsObjectManagerThread();
    return mValue;
  }

  public void setValue (int value) {
    assert checkIsObjectManagerThread();
    // The clamping here uses the same limits that doSetValue later asserts.
    final int _validValue = Math.max(value, Integer.MIN_VALUE);
    value = _validValue;
    final int _validValue0 = Math.min(value, Integer.MAX_VALUE);
    value = _validValue0;
    doSetValue( value);
  }

  protected void doSetValue(final int value) {
    assert SettingsModule.check(value >= Integer.MIN_VALUE);
    assert SettingsModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // Equal values return early, so setting 7 over 7 fires nothing; a change from 7 to 9 passes 7
    // to valueChanged and fires listeners with new 9 and old 7.
    if (value == mValue)
      return ;
    final int _oldValue = mValue;
    mValue = value;
    valueChanged( _oldValue);
    if (gValueListenersMap != null) {
      final ValueChangedEventListenerList<Integer> _listeners = gValueListenersMap.get(this);
      if (_listeners != null) {
        final Int32Attribute _attribute = getValueAttribute();
        _listeners.fireValueChanged(_attribute, value, _oldValue);
      }
    }
  }

  protected void valueChanged(final int oldValue) {
    assert checkIsObjectManagerThread();
  }

  public void addValueListener(final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert SettingsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap == null)
      gValueListenersMap = new HashMap<>();
    ValueChangedEventListenerList<Integer> _listeners = gValueListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gValueListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  public void removeValueListener(final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    // If the map was never created the assertion fails; with assertions off the method just
    // returns.
    assert SettingsModule.check(gValueListenersMap != null);
    if (gValueListenersMap == null)
      return ;
    final ValueChangedEventListenerList<Integer> _listeners = gValueListenersMap.get(this);
    if (_listeners != null) {
      _listeners.removeListener(listener);
      if (_listeners.getListenerCount() == 0)
        gValueListenersMap.remove(this);
    }
  }

  /**
   * One map for all instances, keyed by setting; an entry is dropped when its listener count
   * reaches zero and on dispose.
   */
  private static HashMap<Int32SettingBase,ValueChangedEventListenerList<Integer>>gValueListenersMap;

  protected int mValue = 0;
}
