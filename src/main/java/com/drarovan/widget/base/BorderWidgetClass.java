/*
 * Describes the border_widget class to the reflection layer. The single CLASS_DEFINITION carries
 * its name and id, links WidgetClass.CLASS_DEFINITION as its parent, and adds only inherited
 * members and invariants. It reports itself as concrete with a default constructor, producing
 * BorderWidget objects.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class BorderWidgetClass<T extends BorderWidget>
   extends WidgetClass<T>
{
   public static final String CLASS_NAME = "border_widget";
   public static final String FULL_CLASS_NAME = "base_widgets.border_widget";
   
   public static final int CLASS_ID = 2084;
   public static final BorderWidgetClass<BorderWidget> CLASS_DEFINITION = new BorderWidgetClass<BorderWidget>();

   /**
    * Backs the single CLASS_DEFINITION.
    */
   private BorderWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * Lets subclass definitions pass their own name and id while reusing the parent link and the
    * member setup below.
    */
   protected BorderWidgetClass(String className, int classId)
   {
      super(className, classId);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends BorderWidget> getJavaClass()
   {
      return BorderWidget.class;
   }
   
   /**
    * allocate calls the constructor directly, whereas newInstance delegates to
    * BorderWidget.create; callers choose between a bare object and the factory path.
    */
   @SuppressWarnings("unchecked")
   @Override
   protected BorderWidget allocate()
   {
      return new BorderWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }
   
   @Override
   public BorderWidget newInstance()
   {
      return BorderWidget.create();
   }
   
   @Override
   public boolean isAbstract()
   {
      return false;
   }
   
}

//eof
