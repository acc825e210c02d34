/*
 * Class definition for AssertionInfoWidget. A single shared CLASS_DEFINITION registers it as
 * "assertion_info_widget" with id 3343 and names CellWidgetClass's definition as its parent. It
 * adds no members or invariants beyond the inherited ones.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class AssertionInfoWidgetClass<T extends AssertionInfoWidget> extends CellWidgetClass<T>
{

   public static final String CLASS_NAME = "assertion_info_widget";
   public static final String FULL_CLASS_NAME = "testing_widgets.assertion_info_widget";
   public static final int CLASS_ID = 3343;

   public static final AssertionInfoWidgetClass<AssertionInfoWidget> CLASS_DEFINITION = new AssertionInfoWidgetClass<>();

   private AssertionInfoWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclasses register under their own name and id.
    */
   protected AssertionInfoWidgetClass(final java.lang.String name, final int classId)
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
   public Class<? extends AssertionInfoWidget> getJavaClass()
   {
      return AssertionInfoWidget.class;
   }

   /**
    * Builds the widget with the protected constructor only; unlike create, it runs neither
    * initAssertionInfoWidget nor afterConstruction.
    */
   @Override
   protected AssertionInfoWidget allocate()
   {
      return new AssertionInfoWidget();
   }

}
