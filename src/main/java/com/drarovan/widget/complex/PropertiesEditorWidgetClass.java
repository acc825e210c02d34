/*
 * Reflection metadata for the abstract properties editor widget. It adds one attribute,
 * data_model, after the CellWidgetClass members and reports the class as abstract. The generic
 * any-attribute accessors switch on the attribute ID, send data_model (8306) to the widget's
 * data-model methods, and pass every other ID to the parent. As a result, both the set and doSet
 * paths end in PropertiesEditorWidgetBase.doSetDataModel, which does the disconnecting, connecting
 * and listener notification.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class PropertiesEditorWidgetClass<T extends PropertiesEditorWidget> extends CellWidgetClass<T> {
  /**
   * Lets subclasses supply their own name and ID while reusing the data_model dispatch; the
   * private constructor builds only CLASS_DEFINITION.
   */
  protected PropertiesEditorWidgetClass(String className, int classID) {
    super(className, classID);
  }
  
  private PropertiesEditorWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  
  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }
  
  
  @Override
  protected void doAddMembers(List<MemberDefinition> list) {
    super.doAddMembers(list);
    addMember(getDataModelAttributeDefinition(), list);
  }
  
  
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  
  @Override
  public Class<? extends PropertiesEditorWidget> getJavaClass() {
    return PropertiesEditorWidget.class;
  }
  
  
  @Override
  public boolean isAbstract() {
    return true;
  }
  
  
  public static final String CLASS_NAME = "properties_editor_widget";
  
  public static final String FULL_CLASS_NAME = "complex_widgets.properties_editor_widget";
  
  public static final int CLASS_ID = 2318;
  
  public static final PropertiesEditorWidgetClass<PropertiesEditorWidget> CLASS_DEFINITION = new PropertiesEditorWidgetClass<>();
  
  public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
  
  public static final int DATA_MODEL_ATTRIBUTE_ID = 8306;
  
  private static AnyAttributeDefinition DATA_MODEL_DEFINITION = null;
  
  /**
   * Writes mDataModel directly, so none of doSetDataModel's steps run: no old model is
   * disconnected, no editor contents are built and no listener is told.
   */
  protected void initAnyAttributeValue(T object, int attributeID, Object value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.mDataModel = value;
        break;
      default:
        super.initAnyAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * getDataModel returns the stored object as is, which is null when nothing is connected.
   */
  public Object getAnyAttributeValue(T object, int attributeID) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        return object.getDataModel();
      default:
        return super.getAnyAttributeValue(object, attributeID);
    }
  }
  
  /**
   * setDataModel only asserts the thread and then calls doSetDataModel, so this method and
   * doSetAnyAttributeValue reach the same code.
   */
  public void setAnyAttributeValue(T object, int attributeID, Object value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.setDataModel(value);
        break;
      default:
        super.setAnyAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  public void doSetAnyAttributeValue(T object, int attributeID, Object value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.doSetDataModel(value);
        break;
      default:
        super.doSetAnyAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * Registration goes into the widget's static listener map. The remove method below mirrors it
   * and drops the widget's entry once the entry holds no listeners.
   */
  public void addAnyAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Object>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.addDataModelListener(listener);
        break;
      default:
        super.addAnyAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  public void removeAnyAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Object>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.removeDataModelListener(listener);
        break;
      default:
        super.removeAnyAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  /**
   * Created on the first call and kept in a static field, so every widget of this class shares one
   * definition, tied to CLASS_DEFINITION.
   */
  public AnyAttributeDefinition getDataModelAttributeDefinition() {
    if (null == DATA_MODEL_DEFINITION) {
      DATA_MODEL_DEFINITION = new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME, DATA_MODEL_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
    }
    assert ComplexWidgetsModule.check(null != DATA_MODEL_DEFINITION);
    return DATA_MODEL_DEFINITION;
  }
}
