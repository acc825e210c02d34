/*
 * Class definition for TestCellWidget. The shared CLASS_DEFINITION registers it as
 * "test_cell_widget" with id 3345 and parents it on CellWidgetClass's definition. It adds no
 * members or invariants of its own.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TestCellWidgetClass<T extends TestCellWidget> extends CellWidgetClass<T>
{

   public static final String CLASS_NAME = "test_cell_widget";
   public static final String FULL_CLASS_NAME = "testing_widgets.test_cell_widget";
   public static final int CLASS_ID = 3345;

   public static final TestCellWidgetClass<TestCellWidget> CLASS_DEFINITION = new TestCellWidgetClass<>();

   private TestCellWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclasses register under their own name and id.
    */
   protected TestCellWidgetClass(final java.lang.String name, final int classId)
   {
      super(name, classId);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> aAllMembers)
   {
      super.doAddMembers(aAllMembers);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends TestCellWidget> getJavaClass()
   {
      return TestCellWidget.class;
   }

   /**
    * Returns a bare widget without running initTestCellWidget or afterConstruction, so this call
    * does not set its test.
    */
   @Override
   protected TestCellWidget allocate()
   {
      return new TestCellWidget();
   }

}
