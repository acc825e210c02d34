/*
 * Describes ButtonGroupChooserWidget to the reflection layer through one shared definition with
 * its own name and numeric id. It names the abstract button-group chooser definition as its
 * parent, adds no members or invariants of its own, and builds plain widget instances when asked.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ButtonGroupChooserWidgetClass<T extends ButtonGroupChooserWidget> extends AbstractButtonGroupChooserWidgetClass<T>
{
   public static final   String      CLASS_NAME = "button_group_chooser_widget";
   public static final   String      FULL_CLASS_NAME = "chooser_widgets.button_group_chooser_widget";
   public static final   int         CLASS_ID = 2313;

   /**
    * Shared instance returned by ButtonGroupChooserWidgetBase.getDefinition and built with the
    * private constructor; subclasses pass their own name and id through the protected one.
    */
   public static final ButtonGroupChooserWidgetClass<ButtonGroupChooserWidget> CLASS_DEFINITION = new ButtonGroupChooserWidgetClass<ButtonGroupChooserWidget>();

   private ButtonGroupChooserWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   protected ButtonGroupChooserWidgetClass(String name, int id)
   {
      super(name, id);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION);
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

   @SuppressWarnings("unchecked")
   @Override
   public Class<? extends ButtonGroupChooserWidget> getJavaClass()
   {
      return ButtonGroupChooserWidget.class;
   }

   @Override
   protected ButtonGroupChooserWidget allocate()
   {
      return new ButtonGroupChooserWidget();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

}
