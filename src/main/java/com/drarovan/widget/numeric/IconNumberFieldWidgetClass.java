package com.drarovan.widget.numeric;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** Class definition class of {@link IconNumberFieldWidget}. */
public class IconNumberFieldWidgetClass<T extends IconNumberFieldWidget> extends NumberFieldWidgetClass<T>
{
   /** Name of the class to which this definition belongs. */
   public static final String CLASS_NAME = "icon_number_field_widget";

   /**
    * Fully qualified name of the class definition. A class definition is
    * uniquely identified by its name. Therefore there is a one-to-one
    * relationship between class definitions and their name.
    */
   public static final String FULL_CLASS_NAME = "numeric_widgets.icon_number_field_widget";

   /**
    * Identifier of the class definition. A class definition is uniquely
    * identified by its identifier. Therefore there is a one-to-one
    * relationship between class definitions and their identifier.
    */
   public static final int CLASS_ID = 2282;

   /**
    * Singleton instance of the class definition, which can be used generically
    * when calling methods on generic objects.
    */
   public static final IconNumberFieldWidgetClass<IconNumberFieldWidget> CLASS_DEFINITION = new IconNumberFieldWidgetClass<IconNumberFieldWidget> ();

   /**
    * Creates the class definition of the class associated with this definition.
    */
   private IconNumberFieldWidgetClass ()
   {
      // Used only for the CLASS_DEFINITION singleton.
      super (CLASS_NAME, CLASS_ID);
   }

   /**
    * Creates the class definition of a sub class of the class associated with
    * this definition.
    * 
    * @param className
    *        Name of the class associated with this definition
    * @param classId
    *        Real world system identifier of the class
    */
   protected IconNumberFieldWidgetClass (final String className, final int classId)
   {
      super (className, classId);
   }

   public void initParentClass ()
   {
      setParentClass (NumberFieldWidgetClass.CLASS_DEFINITION);
   }

   /**
    * Declares no members of its own; the member list is exactly the inherited one.
    */
   protected void doAddMembers (final List<MemberDefinition> members)
   {
      super.doAddMembers (members);
   }

   public void addInvariants ()
   {
      super.addInvariants ();
   }

   public Class<? extends IconNumberFieldWidget> getJavaClass ()
   {
      return IconNumberFieldWidget.class;
   }

   /**
    * Uses the bare constructor, skipping initIconNumberFieldWidget and afterConstruction.
    * newInstance runs both through create.
    */
   protected IconNumberFieldWidget allocate ()
   {
      return new IconNumberFieldWidget ();
   }

   public boolean hasDefaultConstructor ()
   {
      return true;
   }

   public IconNumberFieldWidget newInstance ()
   {
      return IconNumberFieldWidget.create ();
   }

}
