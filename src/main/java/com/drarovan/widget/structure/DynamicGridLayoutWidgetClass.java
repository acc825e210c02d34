package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Properties of the followers of DynamicGridLayoutWidgetClass.
 *
 *
 * br: A grid layout widget with a dynamically added and removed child widgets, depending on the number of items in its
 *     data model.
 */
public class DynamicGridLayoutWidgetClass<T extends DynamicGridLayoutWidget> extends GridLayoutWidgetClass<T> {
  public static final String CLASS_NAME = "dynamic_grid_layout_widget";
  
  public static final String FULL_CLASS_NAME = "structure_widgets.dynamic_grid_layout_widget";
  
  public static final int CLASS_ID = 2160;
  
  /**
   * The unique instance of this class.
   */
  
  public static final DynamicGridLayoutWidgetClass<DynamicGridLayoutWidget> CLASS_DEFINITION = new DynamicGridLayoutWidgetClass<>();
  
  /**
   * Symbolic name of the "data_model" field.
   *
   * br: The data model for adding and removing child widgets to this one. One child widget is added to this instance per
   *     item in the data model.
   *
   * @see DynamicGridLayoutWidget#getDataModel
   * @see DynamicGridLayoutWidget#setDataModel
   */
  
  public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
  
  /**
   * Persistent ID of the "data_model" field.
   *
   * br: The data model for adding and removing child widgets to this one. One child widget is added to this instance per
   *     item in the data model.
   */
  
  public static final int DATA_MODEL_ATTRIBUTE_ID = 7815;
  
  /**
   * Stays null until getDataModelAttributeDefinition first runs, so read it only through that
   * method.
   */
  private static AnyAttributeDefinition DATA_MODEL_DEFINITION = null;
  
  // Constructor
  
  private DynamicGridLayoutWidgetClass() {
    // Private, so the only instance under CLASS_NAME is CLASS_DEFINITION. Subclasses use the
    // protected constructor with their own name and id.
    super(CLASS_NAME, CLASS_ID);
  }
  
  /**
   * Constructor to instantiate this class with a name other than CLASS_NAME.
   */
  
  protected DynamicGridLayoutWidgetClass(final String name, final int id) {
    super(name, id);
  }
  
  @Override
  public void initParentClass() {
    setParentClass(GridLayoutWidgetClass.CLASS_DEFINITION);
  }
  
  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    super.doAddMembers(members);
    // Inherited members are added first, so data_model comes after them in the member list.
    addMember(getDataModelAttributeDefinition(), members);
  }
  
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  @Override
  public Class<? extends DynamicGridLayoutWidget> getJavaClass() {
    return DynamicGridLayoutWidget.class;
  }
  
  @Override
  protected DynamicGridLayoutWidget allocate() {
    // Returns a bare instance without the create() initialization. newInstance below goes through
    // create() instead.
    return new DynamicGridLayoutWidget();
  }
  
  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }
  
  @Override
  public DynamicGridLayoutWidget newInstance() {
    return DynamicGridLayoutWidget.create();
  }
  
  public AnyAttributeDefinition getDataModelAttributeDefinition() {
    if (DATA_MODEL_DEFINITION == null) {
      // Built on the first request and then reused by every later caller. This is also the
      // definition that doAddMembers registers for this class.
      DATA_MODEL_DEFINITION = new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME, DATA_MODEL_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
    }
    assert StructureWidgetsModule.check(DATA_MODEL_DEFINITION != null);
    return DATA_MODEL_DEFINITION;
  }
  
  @Override
  protected void initAnyAttributeValue(final T object, final int attributeId, final Object value) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    // Only DATA_MODEL_ATTRIBUTE_ID is handled here, and every other id is passed up to the
    // superclass. The accessors below route the same way. An id of 0 is rejected by the assertion
    // above.
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        // Initialization stores the value straight into the field and bypasses setDataModel,
        // unlike setAnyAttributeValue below, so none of the setter's own work runs here.
        object.mDataModel = value;
        break;
      default:
        super.initAnyAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  @Override
  public Object getAnyAttributeValue(final T object, final int attributeId) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        return object.getDataModel();
      default:
        return super.getAnyAttributeValue(object, attributeId);
    }
  }
  
  @Override
  public void setAnyAttributeValue(final T object, final int attributeId, final Object value) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.setDataModel(value);
        break;
      default:
        super.setAnyAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  @Override
  public void doSetAnyAttributeValue(final T object, final int attributeId, final Object value) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        // Routes to doSetDataModel, not setDataModel, which keeps the two setter paths separate.
        object.doSetDataModel(value);
        break;
      default:
        super.doSetAnyAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  @Override
  public void addAnyAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Object>> listener) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.addDataModelListener(listener);
        break;
      default:
        super.addAnyAttributeListener(object, attributeId, listener);
        break;
    }
  }
  
  @Override
  public void removeAnyAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Object>> listener) {
    assert StructureWidgetsModule.check(object != null);
    assert StructureWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case DATA_MODEL_ATTRIBUTE_ID:
        object.removeDataModelListener(listener);
        break;
      default:
        super.removeAnyAttributeListener(object, attributeId, listener);
        break;
    }
  }
}
