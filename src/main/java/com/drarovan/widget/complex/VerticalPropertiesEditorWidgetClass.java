package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * This class describes Vertical Properties Editor Widget
 *
 * @param <T> the java class this class describes
 */
public class VerticalPropertiesEditorWidgetClass<T extends VerticalPropertiesEditorWidget> extends PropertiesEditorWidgetClass<T>
{
   /**
    * Creates the Vertical Properties Editor Widget class definition
    *
    * @param className name of the class
    * @param classID   the ID of the class
    */
   protected VerticalPropertiesEditorWidgetClass(final String className, final int classID)
   {
      super(className, classID);
   }

   @Override
   public void initParentClass()
   {
      // Links this definition to the properties editor definition as its parent in the class
      // model.
      setParentClass(PropertiesEditorWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> memberList)
   {
      super.doAddMembers(memberList);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   /**
    * @return the java class this class describes
    */
   @Override
   public Class<? extends VerticalPropertiesEditorWidget> getJavaClass()
   {
      return VerticalPropertiesEditorWidget.class;
   }

   @Override
   protected VerticalPropertiesEditorWidget allocate()
   {
      // Returns a bare instance without running the init functions. newInstance goes through
      // create(), which does run them.
      return new VerticalPropertiesEditorWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   /**
    * @return a new instance of the class this class describes
    */
   @Override
   public VerticalPropertiesEditorWidget newInstance()
   {
      return VerticalPropertiesEditorWidget.create();
   }

   /**
    * @return true, iff this class is abstract
    */
   @Override
   public boolean isAbstract()
   {
      // Not abstract, since allocate and newInstance both produce instances.
      return false;
   }

   public static final String CLASS_NAME = "vertical_properties_editor_widget";

   public static final String FULL_CLASS_NAME = "complex_widgets.vertical_properties_editor_widget";

   /**
    * Must equal ComplexWidgetsIdentifiers.VerticalPropertiesEditorWidgetIds.CLASS_ID, 2323;
    * CLASS_NAME and FULL_CLASS_NAME must match there too.
    */
   public static final int CLASS_ID = 2323;

   /**
    * The single shared definition. CLASS_NAME and CLASS_ID are compile-time constants, so they are
    * already set when this initializer runs.
    */
   public static final VerticalPropertiesEditorWidgetClass<VerticalPropertiesEditorWidget> CLASS_DEFINITION = new VerticalPropertiesEditorWidgetClass<VerticalPropertiesEditorWidget>();

   /**
    * Creates the Vertical Properties Editor Widget class definition
    */
   private VerticalPropertiesEditorWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
}
