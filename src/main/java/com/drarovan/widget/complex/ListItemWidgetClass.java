/*
 * Reflection definition for list item widgets, shared through one static instance. It registers a
 * class name and numeric id, takes the generic widget definition as its parent, and inherits the
 * parent's members and invariants unchanged. It reports the type as concrete.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class ListItemWidgetClass< T extends ListItemWidget> extends WidgetClass< T> {
  
  public static final String CLASS_NAME = "list_item_widget";
  
  public static final String FULL_CLASS_NAME = "complex_widgets.list_item_widget";
  
  public static final int CLASS_ID = 3901;
  
  public static final ListItemWidgetClass< ListItemWidget> CLASS_DEFINITION = new ListItemWidgetClass<>();
  
  private ListItemWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  protected ListItemWidgetClass(String className, int classId) {
    super(className, classId);
  }
  
  public void initParentClass() {
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }
  
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
  }
  
  public void addInvariants() {
    super.addInvariants();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Class< ? extends ListItemWidget> getJavaClass() {
    return ListItemWidget.class;
  }
  
  /**
   * Returns an object from the no-argument constructor, before any of the create factory's
   * initialization has run.
   */
  @Override
  protected ListItemWidget allocate() {
    return new ListItemWidget();
  }
  
  @Override
  public boolean isAbstract() {
    return false;
  }
}
