/*
 * Describes Int32Setting to the reflection layer: it names the class, links it to the SettingClass
 * parent, creates instances and registers the value attribute. Access by attribute ID is
 * dispatched through switch statements that handle VALUE_ATTRIBUTE_ID on the object and send other
 * IDs to the superclass. The only exception is the read path, which also answers the object ID
 * attribute. The init path writes the field with no notification, the set path clamps through
 * setValue, and the doSet path calls doSetValue directly. The listener methods forward to the
 * object's add and remove calls.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int32SettingClass<T extends Int32Setting> extends SettingClass<T> {

  /**
   * Inside this class only CLASS_DEFINITION uses this constructor; subclasses pass their own name
   * and ID to the protected one.
   */
  private Int32SettingClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected Int32SettingClass(final String name, final int classID) {
    super(name, classID);
  }

  public void initParentClass() {
    setParentClass( SettingClass.CLASS_DEFINITION);
  }

  protected void doAddMembers(final List<MemberDefinition> definitions) {
    super.doAddMembers(definitions);
    addMember(getValueAttributeDefinition(), definitions);
  }

  public void addInvariants() {
    super.addInvariants();
  }

  public Class<? extends Int32Setting> getJavaClass() {
    return Int32Setting.class;
  }

  protected Int32Setting allocate() {
    return new Int32Setting();
  }

  public boolean isAbstract() {
    return false;
  }

  public static final String CLASS_NAME = "int32_setting";

  public static final String FULL_CLASS_NAME = "settings." + CLASS_NAME;

  public static final int CLASS_ID = 2378;

  public static final Int32SettingClass<Int32Setting> CLASS_DEFINITION = new Int32SettingClass<>();



  public static final String VALUE_ATTRIBUTE_NAME = "value";

  public static final int VALUE_ATTRIBUTE_ID = 8456;

  /**
   * Builds the definition on the first call and returns that same static instance afterwards,
   * including to doAddMembers.
   */
  public Int32AttributeDefinition getValueAttributeDefinition() {
    if (VALUE_DEFINITION == null)
      VALUE_DEFINITION = new Int32AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    assert SettingsModule.check(VALUE_DEFINITION != null);
    return VALUE_DEFINITION;
  }

  /**
   * Static initializers run in textual order, so this null assignment happens after
   * CLASS_DEFINITION is built; a definition created during that construction would be replaced on
   * the next getter call.
   */
  private static Int32AttributeDefinition VALUE_DEFINITION = null;


  protected void initInt32AttributeValue(final T object, final int attrID, final int value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      // Writes the field directly, skipping setValue's clamping, the valueChanged hook and all
      // listeners.
      object.mValue = value;
      return ;
    }
    super.initInt32AttributeValue(object, attrID, value);
  }

  public int getInt32AttributeValue(final T object, final int attrID) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      return object.getValue();
    // The managed object ID is answered here instead of being passed to the superclass.
    case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
      return object.getManagedObjectID();
    }
    return super.getInt32AttributeValue(object, attrID);
  }

  public void setInt32AttributeValue(final T object, final int attrID, final int value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.setValue(value);
      return ;
    }
    super.setInt32AttributeValue(object, attrID, value);
  }

  public void doSetInt32AttributeValue(final T object, final int attrID, final int value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      // Goes straight to doSetValue, skipping setValue's clamping but still firing valueChanged
      // and listeners on a change.
      object.doSetValue(value);
      return ;
    }
    super.doSetInt32AttributeValue(object, attrID, value);
  }

  public void addInt32AttributeListener(final T object, final int attrID, final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.addValueListener(listener);
      return ;
    }
    super.addInt32AttributeListener(object, attrID, listener);
  }

  public void removeInt32AttributeListener(final T object, final int attrID, final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.removeValueListener(listener);
      return ;
    }
    super.removeInt32AttributeListener(object, attrID, listener);
  }

}
