/*
 * Holds a reference to one model object as a one-to-one relationship and notifies listeners when
 * it changes. setValue casts the IModelObject to ModelObject and hands it to doSetValue.
 * doSetValue stores it, reparents it when the relationship definition is STRONG, runs the
 * valueChanged hook, fires the listeners and finally detaches the old value. Listeners sit in one
 * static map shared by all instances and keyed by the setting. An entry is created on the first
 * addValueListener and removed on dispose or when its last listener goes.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.settings.iface.IObjectSettingBase;

import java.util.HashMap;

public abstract class ObjectSettingBase extends Setting implements IObjectSettingBase {
  protected ObjectSettingBase() {
  }


  protected final void initObjectSettingProperties () {
  }

  public void dispose() {
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap != null)
      gValueListenersMap.remove(this);
    super.dispose();
  }

  /**
   * The cast means cloning works only on instances that are ObjectSetting; any other subclass gets
   * a ClassCastException.
   */
  public ObjectSetting clone() {
    return new ObjectCloner().cloneObject( (ObjectSetting)this);
  }

  public ObjectSettingClass<? extends ObjectSetting> getDefinition() {
    return ObjectSettingClass.CLASS_DEFINITION;
  }

  public ModelObject getValue() {
    assert checkIsObjectManagerThread();
    return mValue;
  }

  public OneToOneRelationship<? extends ModelObject> getValueRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<> (this, getDefinition().getValueRelationshipDefinition());
  }

  public void setValue (final IModelObject value) {
    assert checkIsObjectManagerThread();
    // Anything other than null or a ModelObject fails the assertion, and with assertions off the
    // cast below throws ClassCastException.
    assert SettingsModule.check(value == null || value instanceof ModelObject);
    assert checkIsObjectManagerThread();
    doSetValue((ModelObject)value);
  }

  protected void doSetValue(final ModelObject value) {
    assert value == null || value instanceof ModelObject;
    assert checkIsObjectManagerThread();
    final boolean _isStrong = getDefinition().getValueRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // A change means old null with new non-null, or old non-null and not equal to new; null to
    // null and equal objects return early.
    if (!((mValue == null && value != null) || (mValue != null && !mValue.equals(value)))) {
      return ;
    }
    final ModelObject _oldValue = mValue;
    mValue = value;
    // Under STRONG ownership the new value becomes a child of this setting before listeners run,
    // so they see it already attached.
    if (value != null && _isStrong)
      {
        value.setParentRelationship(getDefinition().getValueRelationshipDefinition(),this);
        descendantAdded(value);
      }
    valueChanged( _oldValue);
    if (gValueListenersMap != null) {
      final ValueChangedEventListenerList<ModelObject> _listeners = gValueListenersMap.get(this);
      if (_listeners != null) {
        final OneToOneRelationship _relationship = new OneToOneRelationship<> (this, getDefinition().getValueRelationshipDefinition());
        _listeners.fireValueChanged( _relationship, value, _oldValue);
      }
    }
    // The old value loses its parent only after listeners have fired, so during notification it
    // still points back here.
    if (_oldValue != null && _isStrong)
      _oldValue.setParentRelationship(null,null);
  }

  protected void valueChanged(final ModelObject oldValue) {
    assert checkIsObjectManagerThread();
  }

  public void addValueListener(final EventListener<? super ValueChangedEvent<IModelObject>> listener) {
    assert SettingsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert SettingsModule.check(!hasBeenDisposed());
    if (gValueListenersMap == null)
      gValueListenersMap = new HashMap<>();
    ValueChangedEventListenerList<ModelObject> _listeners = gValueListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gValueListenersMap.put(this, _listeners);
    }
    // The raw cast bridges the listener's IModelObject event type and the list's ModelObject type,
    // so the compiler does not check it.
    _listeners.addListener((EventListener) listener);
  }

  public void removeValueListener(final EventListener<? super ValueChangedEvent<IModelObject>> listener) {
    assert SettingsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert SettingsModule.check(gValueListenersMap != null);
    if (gValueListenersMap == null)
      return ;
    final ValueChangedEventListenerList<ModelObject> _listeners = gValueListenersMap.get(this);
    if (_listeners != null) {
      _listeners.removeListener((EventListener) listener);
      if (_listeners.getListenerCount() == 0)
        gValueListenersMap.remove(this);
    }
  }

  private static HashMap<ObjectSettingBase,ValueChangedEventListenerList<ModelObject>>gValueListenersMap;

  protected ModelObject mValue;
}
