/*
 * Reflection class definition for the check widget, registered under the name "test_check_widget"
 * with id 3281, with CellWidgetClass as its parent. CLASS_DEFINITION is the single instance built
 * by the private constructor, and the protected constructor lets subclasses supply their own name
 * and id. The member and invariant hooks add nothing beyond the superclass.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TestCheckWidgetClass<T extends TestCheckWidget> extends CellWidgetClass<T>  {

  public static final String  CLASS_NAME      = "test_check_widget";
  /**
   * Resolves to "testing_widgets.test_check_widget".
   */
  public static final String  FULL_CLASS_NAME = "testing_widgets." + CLASS_NAME;
  public static final int     CLASS_ID        = 3281;
  public static final TestCheckWidgetClass<TestCheckWidget> CLASS_DEFINITION = new TestCheckWidgetClass<>();

  private TestCheckWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }



  protected TestCheckWidgetClass(final String name, final int id) {
    super(name, id);
  }



  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }



  @Override
  protected void doAddMembers(final List<MemberDefinition> memberDefinitions) {
    super.doAddMembers(memberDefinitions);
  }



  @Override
  public void addInvariants() {
    super.addInvariants();
  }



  @Override
  public Class<? extends TestCheckWidget> getJavaClass() {
    return TestCheckWidget.class;
  }



  /**
   * Creates a bare instance through the protected constructor, without running
   * initTestCheckWidget, so it has no check, test or layout until something else fills them.
   */
  @Override
  protected TestCheckWidget allocate() {
    return (new TestCheckWidget());
  }

}
