package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.BorderedCellWidgetClass;

import java.util.List;

/**
 * The generated logic for the class 'multi_line_text_edit_popup_widget' in the code
 * module menu_widgets
 */
@SuppressWarnings("unused")
public class MultiLineTextEditPopupWidgetClass<T extends MultiLineTextEditPopupWidget>
   extends BorderedCellWidgetClass<T>
{
   /**
    * The name of the class 'multi_line_text_edit_popup_widget'
    */
   public static final String CLASS_NAME = "multi_line_text_edit_popup_widget";

   /**
    * The full name of the class 'multi_line_text_edit_popup_widget'
    */
   public static final String FULL_CLASS_NAME = "menu_widgets.multi_line_text_edit_popup_widget";

   /**
    * The ID for the class 'multi_line_text_edit_popup_widget'
    */
   public static final int CLASS_ID = 4682;

   /**
    * The singleton instance containing the definition of the class
    */
   public static final MultiLineTextEditPopupWidgetClass<MultiLineTextEditPopupWidget> CLASS_DEFINITION = new MultiLineTextEditPopupWidgetClass<>();

   /**
    * Can't instantiate this class directly. Instead use
    * {@link #CLASS_DEFINITION}.
    */
   private MultiLineTextEditPopupWidgetClass()
   {
      // The singleton uses the fixed name and ID. Subclasses pass their own through the protected
      // constructor.
      this(CLASS_NAME, CLASS_ID);
   }

   /**
    * Simplifies logic for derived classes that want to register their own names and class
    * IDs.
    */
   protected MultiLineTextEditPopupWidgetClass(final String name, final int classId)
   {
      super(name, classId);
   }

   /**
    * Called after all the regular registration of classes, enums, and superclasses
    */
   @Override
   public void initParentClass()
   {
      // Runs during module init, after the dependency modules are registered, so the parent
      // definition already exists.
      setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
   }

   /**
    * Called for all classes, enums, etc to populate the lists of members for each class.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> members)
   {
      // Adds no members of its own; only the inherited ones.
      super.doAddMembers(members);
   }

   /**
    * Called for all classes, enums, etc to add invariants to registered classes.
    */
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends MultiLineTextEditPopupWidget> getJavaClass()
   {
      // Must name the same concrete type that allocate creates.
      return MultiLineTextEditPopupWidget.class;
   }

   @Override
   protected MultiLineTextEditPopupWidget allocate()
   {
      // Returns a widget that has not been initialized: no target and no text input are set.
      return new MultiLineTextEditPopupWidget();
   }
}
