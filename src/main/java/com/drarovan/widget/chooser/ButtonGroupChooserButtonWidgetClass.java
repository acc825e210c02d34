package com.drarovan.widget.chooser;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.button.PushToggleButtonWidgetClass;

import java.util.List;

/**
 * Dynamic class definition for the {@link ButtonGroupChooserButtonWidget}
 * class. See {@link ButtonGroupChooserButtonWidget} for a description of the class.
 * This class introspects the associated model class, and provides
 * access to interesting metadata about the class.
 */
@SuppressWarnings( { "WeakerAccess", "unused" })
public class ButtonGroupChooserButtonWidgetClass< T extends ButtonGroupChooserButtonWidget >
   extends PushToggleButtonWidgetClass< T > {
   // Class identitification.

   /**
    * The name of this class.
    */
   public static final String CLASS_NAME = "button_group_chooser_button_widget";

   /**
    * The fully-qualified name of this class.
    */
   public static final String FULL_CLASS_NAME
      = "chooser_widgets.button_group_chooser_button_widget";

   /**
    * The well-known ID of this class.
    */
   public static final int CLASS_ID = 5018;

   /**
    * A pseudo-singleton object for this class. Clients should use this
    * object as an identifier for this class (e.g. for scalar type
    * requests), rather than creating new instances of it.
    */
   public static final ButtonGroupChooserButtonWidgetClass< ButtonGroupChooserButtonWidget >
      CLASS_DEFINITION = new ButtonGroupChooserButtonWidgetClass< >();

   // Methods.

   private ButtonGroupChooserButtonWidgetClass() {
      // Only CLASS_DEFINITION uses this name and ID pair; subclasses pass their own through the
      // protected constructor.
      super(ButtonGroupChooserButtonWidgetClass.CLASS_NAME,
            ButtonGroupChooserButtonWidgetClass.CLASS_ID);
   }

   protected ButtonGroupChooserButtonWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   @SuppressWarnings("RedundantCast")
   @Override
   public void initParentClass() {
      // The parent definition set here must be the definition of the Java superclass
      // PushToggleButtonWidget.
      this.setParentClass((PushToggleButtonWidgetClass)
                          PushToggleButtonWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List< MemberDefinition > members) {
      // This class adds no members; all of them come from the parent definition.
      super.doAddMembers(members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Returns the Java class object denoting the Java class
    * implementing the Ramona class associated with this reflection
    * class. In the case of {@link ButtonGroupChooserButtonWidgetClass},
    * that class is {@link ButtonGroupChooserButtonWidget}.
    * @return The Java class associated with this class.
    */
   @Override
   public Class< ? extends ButtonGroupChooserButtonWidget> getJavaClass() {
      return ButtonGroupChooserButtonWidget.class;
   }

   @Override
   protected ButtonGroupChooserButtonWidget allocate() {
      // allocate() returns a bare instance with no init step. Callers needing a usable button go
      // through create().
      return new ButtonGroupChooserButtonWidget();
   }
}
