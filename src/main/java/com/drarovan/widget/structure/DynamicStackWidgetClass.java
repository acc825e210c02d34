package com.drarovan.widget.structure;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * Properties of the followers of DynamicStackWidgetClass.
 *
 *
 * br: A stack widget with dynamically added child widgets, depending on items in the attached data model.
 */
public class DynamicStackWidgetClass<T extends DynamicStackWidget> extends StackWidgetClass<T> {
  public static final String CLASS_NAME = "dynamic_stack_widget";
  
  public static final String FULL_CLASS_NAME = "structure_widgets.dynamic_stack_widget";
  
  public static final int CLASS_ID = 2136;
  
  /**
   * The unique instance of this class.
   */
  
  public static final DynamicStackWidgetClass<DynamicStackWidget> CLASS_DEFINITION = new DynamicStackWidgetClass<>();
  
  /**
   * Symbolic name of the "child_widgets" relationship field.
   *
   * br: A list of child widgets.
   *
   * @see StackWidget#getChildWidgets
   */
  
  public static final String CHILD_WIDGETS_RELATIONSHIP_NAME = "child_widgets";
  
  /**
   * Persistent ID of the "child_widgets" relationship field.
   *
   * br: A list of child widgets.
   */
  
  public static final int CHILD_WIDGETS_RELATIONSHIP_ID = 7599;
  
  /**
   * Null until getChildWidgetsRelationshipDefinition first runs. After that, every call returns
   * the same definition.
   */
  private static OneToManyRelationshipDefinition<? extends Widget> CHILD_WIDGETS_DEFINITION = null;
  
  // Constructor
  
  private DynamicStackWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  /**
   * Constructor to instantiate this class with a name other than CLASS_NAME.
   */
  
  protected DynamicStackWidgetClass(final String name, final int id) {
    super(name, id);
  }
  
  @Override
  public void initParentClass() {
    setParentClass(StackWidgetClass.CLASS_DEFINITION);
  }
  
  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // Adds no members of its own beyond those of StackWidgetClass.
    super.doAddMembers(members);
  }
  
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  @Override
  public Class<? extends DynamicStackWidget> getJavaClass() {
    return DynamicStackWidget.class;
  }
  
  @Override
  protected DynamicStackWidget allocate() {
    // Gives a bare object from the deserialization constructor. newInstance below uses create(),
    // which also runs the init chain and afterConstruction.
    return new DynamicStackWidget();
  }
  
  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }
  
  @Override
  public DynamicStackWidget newInstance() {
    return DynamicStackWidget.create();
  }
  
  @Override
  public OneToManyRelationshipDefinition<? extends Widget> getChildWidgetsRelationshipDefinition() {
    if (CHILD_WIDGETS_DEFINITION == null) {
      // Redefines child_widgets for this class with SHARED ownership and any Widget as target. It
      // keeps the inherited relationship name but uses the id declared above.
      CHILD_WIDGETS_DEFINITION = new OneToManyRelationshipDefinition<>(CHILD_WIDGETS_RELATIONSHIP_NAME, CHILD_WIDGETS_RELATIONSHIP_ID, CLASS_DEFINITION, 
        WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "child_widget", 0, null, 385);
    }
    assert StructureWidgetsModule.check(CHILD_WIDGETS_DEFINITION != null);
    return CHILD_WIDGETS_DEFINITION;
  }
}
