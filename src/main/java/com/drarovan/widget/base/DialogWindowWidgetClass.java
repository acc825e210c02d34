package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Runtime class metadata for DialogWindowWidget. The type bound lets subclass definitions reuse it
 * with their own type.
 */
public class DialogWindowWidgetClass<T extends DialogWindowWidget> extends
                                                             WindowWidgetClass<T> {

  /**
   * DialogWindowWidget's class name.
   */
  public static final String CLASS_NAME = "dialog_window_widget";

  /**
   * DialogWindowWidget's full class name.
   */
  public static final String FULL_CLASS_NAME = "base_widgets.dialog_window_widget";

  /**
   * DialogWindowWidget's class id.
   */
  public static final int CLASS_ID = 3288;

  /**
   * DialogWindowWidget's class definition.
   */
  public static final DialogWindowWidgetClass<DialogWindowWidget> CLASS_DEFINITION =
      new DialogWindowWidgetClass<>();

  /**
   * Constructs the class.
   */
  private DialogWindowWidgetClass() {
    // Private, so the only instance of exactly this class is CLASS_DEFINITION. Subclasses pass
    // their own name and id through the protected constructor.
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Sets parent class to WindowWidgetClass.
   */
  @Override
  public void initParentClass() {
    // Links this definition into the hierarchy under WindowWidgetClass.
    setParentClass(WindowWidgetClass.CLASS_DEFINITION);
  }

  /**
   * Constructor for subclasses.
   */
  protected DialogWindowWidgetClass(final String className, final int classId) {
    super(className, classId);
  }

  /**
   * Adds the member attribute definitions.
   */
  @Override
  protected void doAddMembers(final List<MemberDefinition> memberList) {
    // No members beyond those of the parent class.
    super.doAddMembers(memberList);
  }

  /**
   * Adds the invariant definitions.
   */
  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  /**
   * Returns the corresponding java class.
   */
  @Override
  public Class<? extends DialogWindowWidget> getJavaClass() {
    return DialogWindowWidget.class;
  }

  /**
   * Allocates an object of type DialogWindowWidget.
   */
  @Override
  protected DialogWindowWidget allocate() {
    // Returns a bare constructed object. The init methods and afterConstruction() from create()
    // are not run here.
    return new DialogWindowWidget();
  }
}
