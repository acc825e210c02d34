/*
 * Reflection metadata for the grid flow widget: it registers the class name and id, names
 * FlowLayoutWidgetClass as the parent, and adds no members or invariants of its own.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class GridFlowLayoutWidgetClass<T extends GridFlowLayoutWidget> extends
    FlowLayoutWidgetClass<T> {

  public static final String CLASS_NAME = "grid_flow_layout_widget";
  public static final String FULL_CLASS_NAME = "structure_widgets.grid_flow_layout_widget";

  public static final int CLASS_ID = 2146;
  /**
   * Single shared definition, built through the private constructor with this class's name and id;
   * subclasses use the protected constructor instead.
   */
  public static final GridFlowLayoutWidgetClass<GridFlowLayoutWidget> CLASS_DEFINITION =
      new GridFlowLayoutWidgetClass<GridFlowLayoutWidget>();

  private GridFlowLayoutWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected GridFlowLayoutWidgetClass(String name, int objectId) {
    super(name, objectId);
  }

  @Override
  public void initParentClass() {
    setParentClass(FlowLayoutWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  public Class<? extends GridFlowLayoutWidget> getJavaClass() {
    return GridFlowLayoutWidget.class;
  }

  /**
   * allocate only constructs the object, while newInstance also initializes it as a horizontal
   * widget.
   */
  protected GridFlowLayoutWidget allocate() {
    return new GridFlowLayoutWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public GridFlowLayoutWidget newInstance() {
    return GridFlowLayoutWidget.create();
  }

}
