/*
 * Describes RadioButtonWidget to the reflection layer as a non-abstract child of the toggle button
 * definition. It adds no members beyond those inherited. It overrides the style relationship so
 * the target is the radio button style class, which matches the cast in
 * RadioButtonWidgetBase.getStyle.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.RadioButtonStyle;
import com.drarovan.widget.theme.RadioButtonStyleClass;

import java.util.List;

public class RadioButtonWidgetClass <T extends                    RadioButtonWidget>
   extends                                             ToggleButtonWidgetClass                        <T>
{
/**
 * Used only to build the singleton CLASS_DEFINITION. Subclass definitions use the protected
 * constructor with their own name and id.
 */
private RadioButtonWidgetClass ()
{
   super (CLASS_NAME, CLASS_ID);
}
protected                                             RadioButtonWidgetClass                         (String className, int classId)
{
   super(className, classId);
}
/**
  * {@inheritDoc}
  */
@Override      public void                           initParentClass ()
{
               setParentClass (ToggleButtonWidgetClass.CLASS_DEFINITION);
}
/**
  * {@inheritDoc}
  */
@Override      protected void                        doAddMembers (List<MemberDefinition> members)
{
               // Only the inherited toggle-button members are added, since the radio button
               // declares no attributes of its own.
               super.doAddMembers (members);
}
@Override      public void                           addInvariants ()
{
               super.addInvariants ();
}
@Override      public Class<? extends RadioButtonWidget> getJavaClass ()
{
              return RadioButtonWidget.class;
}
/**
  * Allocates a new object of class {@link RadioButtonWidget}.
  *
  * @return the new object
  */
@Override      protected RadioButtonWidget           allocate ()
{
               // The bare instance has not run initRadioButtonWidget, so its chooser, choice and
               // icon widget are still null until something initializes them.
               return new RadioButtonWidget ();
}
/**
  * This method returns <code>false</code> because class {@link RadioButtonWidget} is not abstract.
  *
  * @return <code>false</code>
  */
@Override      public boolean                        isAbstract ()
{
              return false;
}
/**
  * Returns the relationship definition that describes the style relationship of objects of this type.
  *
  * @return the style relationship definition
  */
@Override      public OneToOneRelationshipDefinition<? extends RadioButtonStyle> getStyleRelationshipDefinition ()
{
              // The relationship is built on first call with shared ownership and
              // RadioButtonStyleClass as target, then cached in the static field.
              if (STYLE_DEFINITION == null)
              {
               STYLE_DEFINITION = new OneToOneRelationshipDefinition<RadioButtonStyle> (STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, RadioButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
              }
              assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
              return (OneToOneRelationshipDefinition<? extends RadioButtonStyle>)STYLE_DEFINITION;
}
public static final String CLASS_NAME = "radio_button_widget";
public static final String FULL_CLASS_NAME = "button_widgets." + CLASS_NAME;
public static final int CLASS_ID = 2266;
/**
 * The singleton is built during static initialization. getStyleRelationshipDefinition passes it as
 * the owning class.
 */
public static final RadioButtonWidgetClass<RadioButtonWidget> CLASS_DEFINITION = new RadioButtonWidgetClass<RadioButtonWidget>();
public static final String STYLE_RELATIONSHIP_NAME = "style";
public static final int STYLE_RELATIONSHIP_ID = 8208;
private static OneToOneRelationshipDefinition<? extends RadioButtonStyle> STYLE_DEFINITION = null;
}
