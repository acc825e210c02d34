/*
 * Holds one double for a setting and tells listeners when it changes. setValue passes the value
 * unchanged to doSetValue, which stores it, calls the valueChanged hook and then fires the
 * listeners registered for this instance. Listeners live in one static map shared by every
 * instance and keyed by the setting. The map is created on the first addValueListener, and this
 * instance's entry is removed when its last listener goes or on dispose. The accessors assert they
 * run on the object manager thread.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.settings.iface.IDoubleSettingBase;

import java.util.HashMap;

public abstract class DoubleSettingBase extends Setting implements IDoubleSettingBase {
  protected DoubleSettingBase() {
  }


  protected final void initDoubleSettingProperties (double value) {
    mValue = value;
  }

  /**
   * Drops this setting's listener list before the superclass dispose runs; disposing twice trips
   * the assertion.
   */
  public void dispose() {
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap != null)
      gValueListenersMap.remove(this);
    super.dispose();
  }

  /**
   * The cast means cloning works only on instances that are DoubleSetting; any other subclass gets
   * a ClassCastException.
   */
  public DoubleSetting clone() {
    return new ObjectCloner().cloneObject( (DoubleSetting)this);
  }

  public DoubleSettingClass<? extends DoubleSetting> getDefinition() {
    return DoubleSettingClass.CLASS_DEFINITION;
  }

  public DoubleAttribute getValueAttribute() {
    assert checkIsObjectManagerThread();
    return new DoubleAttribute (this, getDefinition().getValueAttributeDefinition());
  }

  public double getValue() {
    assert checkIsObjectManagerThread();
    return mValue;
  }

  public void setValue (final double value) {
    assert checkIsObjectManagerThread();
    final double _validValue = value;
    doSetValue( _validValue);
  }

  protected void doSetValue(final double value) {
    assert checkIsObjectManagerThread();
    // Comparison is by ==, so 0.0 and -0.0 count as equal and nothing fires, while NaN never
    // equals itself, so each NaN assignment notifies again.
    if (value == mValue)
      return ;
    final double _oldValue = mValue;
    mValue = value;
    // The hook runs before listeners, so an override sees mValue already updated and gets the old
    // value as its argument.
    valueChanged( _oldValue);
    if (gValueListenersMap != null) {
      final ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
      if (_listeners != null) {
        final DoubleAttribute _attribute = getValueAttribute();
        _listeners.fireValueChanged(_attribute, value, _oldValue);
      }
    }
  }

  protected void valueChanged(final double oldValue) {
    assert checkIsObjectManagerThread();
  }

  public void addValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert SettingsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap == null)
      gValueListenersMap = new HashMap<>();
    ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gValueListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  public void removeValueListener(final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert checkIsObjectManagerThread();
    // If the map was never created the assertion fails; with assertions off the method just
    // returns.
    assert SettingsModule.check(gValueListenersMap != null);
    if (gValueListenersMap == null)
      return ;
    final ValueChangedEventListenerList<Double> _listeners = gValueListenersMap.get(this);
    if (_listeners != null) {
      _listeners.removeListener(listener);
      if (_listeners.getListenerCount() == 0)
        gValueListenersMap.remove(this);
    }
  }

  private static HashMap<DoubleSettingBase,ValueChangedEventListenerList<Double>>gValueListenersMap;

  protected double mValue = 0.0;
}
