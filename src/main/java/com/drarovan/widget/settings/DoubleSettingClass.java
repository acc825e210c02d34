/*
 * Describes DoubleSetting to the reflection layer: it names the class, links it to the
 * SettingClass parent, creates instances and registers the value attribute. Generic access by
 * attribute ID goes through switch statements that handle VALUE_ATTRIBUTE_ID on the object and
 * pass every other ID to the superclass. The access paths differ in what they touch. The init path
 * writes the field directly with no notification, the set path goes through setValue, and the
 * doSet path goes through doSetValue. The listener methods forward to the object's add and remove
 * calls.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class DoubleSettingClass<T extends DoubleSetting> extends SettingClass<T> {

  /**
   * Inside this class only CLASS_DEFINITION uses this constructor; subclasses supply their own
   * name and ID through the protected one.
   */
  private DoubleSettingClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected DoubleSettingClass(final String name, final int classID) {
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

  public Class<? extends DoubleSetting> getJavaClass() {
    return DoubleSetting.class;
  }

  protected DoubleSetting allocate() {
    return new DoubleSetting();
  }

  public boolean isAbstract() {
    return false;
  }

  public static final String CLASS_NAME = "double_setting";

  public static final String FULL_CLASS_NAME = "settings." + CLASS_NAME;

  public static final int CLASS_ID = 2375;

  public static final DoubleSettingClass<DoubleSetting> CLASS_DEFINITION = new DoubleSettingClass<>();



  public static final String VALUE_ATTRIBUTE_NAME = "value";

  public static final int VALUE_ATTRIBUTE_ID = 8453;

  /**
   * Creates the definition on the first call and hands the same static instance to every later
   * caller, including doAddMembers.
   */
  public DoubleAttributeDefinition getValueAttributeDefinition() {
    if (VALUE_DEFINITION == null)
      VALUE_DEFINITION = new DoubleAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
    assert SettingsModule.check(VALUE_DEFINITION != null);
    return VALUE_DEFINITION;
  }

  /**
   * Static initializers run in textual order, so this null assignment happens after
   * CLASS_DEFINITION is built; a definition made during that construction would be replaced on the
   * next getter call.
   */
  private static DoubleAttributeDefinition VALUE_DEFINITION = null;


  protected void initDoubleAttributeValue(final T object, final int attrID, final double value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      // Unlike setDoubleAttributeValue, this writes the field directly, so neither valueChanged
      // nor any listener runs.
      object.mValue = value;
      return ;
    }
    super.initDoubleAttributeValue(object, attrID, value);
  }

  public double getDoubleAttributeValue(final T object, final int attrID) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      return object.getValue();
    }
    return super.getDoubleAttributeValue(object, attrID);
  }

  public void setDoubleAttributeValue(final T object, final int attrID, final double value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.setValue(value);
      return ;
    }
    super.setDoubleAttributeValue(object, attrID, value);
  }

  public void doSetDoubleAttributeValue(final T object, final int attrID, final double value) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      // Calls doSetValue rather than setValue; for doubles both end in the same code, since
      // setValue passes the value through unchanged.
      object.doSetValue(value);
      return ;
    }
    super.doSetDoubleAttributeValue(object, attrID, value);
  }

  public void addDoubleAttributeListener(final T object, final int attrID, final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.addValueListener(listener);
      return ;
    }
    super.addDoubleAttributeListener(object, attrID, listener);
  }

  public void removeDoubleAttributeListener(final T object, final int attrID, final EventListener<? super ValueChangedEvent<Double>> listener) {
    assert SettingsModule.check(object != null);
    assert SettingsModule.check(attrID != 0);
    switch(attrID) {
    case VALUE_ATTRIBUTE_ID:
      object.removeValueListener(listener);
      return ;
    }
    super.removeDoubleAttributeListener(object, attrID, listener);
  }

}
