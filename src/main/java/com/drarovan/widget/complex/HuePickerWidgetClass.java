/*
 * Describes the hue picker widget type to the reflection layer through one shared static
 * definition, registered under a class name and numeric id. It names the color editor definition
 * as its parent and adds no members or invariants beyond the parent's. Instances come either bare
 * from allocate or fully built from newInstance.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class HuePickerWidgetClass< T extends HuePickerWidget > extends ColorEditorWidgetClass< T > {
  
  public static final String CLASS_NAME = "hue_picker_widget";
  
  public static final String FULL_CLASS_NAME = "complex_widgets.hue_picker_widget";
  
  public static final int CLASS_ID = 2326;
  
  public static final HuePickerWidgetClass< HuePickerWidget > CLASS_DEFINITION = new HuePickerWidgetClass<>();
  
  private HuePickerWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  protected HuePickerWidgetClass(String className, int classId) {
    super(className, classId);
  }
  
  public void initParentClass() {
    setParentClass(ColorEditorWidgetClass.CLASS_DEFINITION);
  }
  
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
  }
  
  public void addInvariants() {
    super.addInvariants();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Class< ? extends HuePickerWidget > getJavaClass() {
    return HuePickerWidget.class;
  }
  
  @Override
  protected HuePickerWidget allocate() {
    return new HuePickerWidget();
  }
  
  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }
  
  /**
   * This goes through the widget's create factory rather than the bare constructor that allocate
   * uses.
   */
  @Override
  public HuePickerWidget newInstance() {
    return HuePickerWidget.create();
  }
}
