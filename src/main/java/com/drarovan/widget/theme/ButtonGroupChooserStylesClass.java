/*
 * Describes the button-group chooser styles collection to the reflection layer: its names and ids,
 * its Java class, how a bare instance is allocated, and its one-to-many styles relationship. A
 * single shared CLASS_DEFINITION is used. Members and invariants come entirely from StylesClass,
 * and only the styles relationship is redefined so that it targets ButtonGroupChooserStyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * <p>
 * A new group choices styles collection.
 * </p>
 */
public class ButtonGroupChooserStylesClass<T extends ButtonGroupChooserStyles>
   extends StylesClass<T>
{
   public static final String CLASS_NAME = "button_group_chooser_styles";
   public static final String FULL_CLASS_NAME = "widget_theme.button_group_chooser_styles";
   public static final int CLASS_ID = 2180;

   public static final ButtonGroupChooserStylesClass<ButtonGroupChooserStyles> CLASS_DEFINITION = new ButtonGroupChooserStylesClass<ButtonGroupChooserStyles>();

   /**
    * Built on the first call to getStylesRelationshipDefinition and reused after that.
    */
   private static OneToManyRelationshipDefinition<? extends ButtonGroupChooserStyle> STYLES_DEFINITION = null;

   /**
    * <p>
    * All of the group choosers styles.
    * </p>
    *
    * <p>
    * This is an ordered collection.
    * </p>
    */
   public static final String STYLES_RELATIONSHIP_NAME = "styles";
   public static final int STYLES_RELATIONSHIP_ID = 7943;

   /**
    * Private so that only CLASS_DEFINITION uses this name and id; subclasses pass their own
    * through the protected constructor.
    */
   private ButtonGroupChooserStylesClass()
   {
      super( CLASS_NAME, CLASS_ID );
   }

   protected ButtonGroupChooserStylesClass( String className, int classId )
   {
      super( className, classId );
   }

   @Override
   public void initParentClass()
   {
      setParentClass( StylesClass.CLASS_DEFINITION );
   }

   @Override
   protected void doAddMembers( List<MemberDefinition> members )
   {
      super.doAddMembers( members );
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   @SuppressWarnings( "unchecked" )
   public Class<? extends ButtonGroupChooserStyles> getJavaClass()
   {
      return ButtonGroupChooserStyles.class;
   }

   @SuppressWarnings( "unchecked" )
   @Override
   protected ButtonGroupChooserStyles allocate()
   {
      // Returns a bare instance without running initButtonGroupChooserStyles or afterConstruction,
      // unlike ButtonGroupChooserStyles.create.
      return new ButtonGroupChooserStyles();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   /**
    * <p>
    * The styles relationship definition.
    * </p>
    *
    * <pre>
    * all of the group choosers styles
    * </pre>
    */
   @Override
   public OneToManyRelationshipDefinition<? extends ButtonGroupChooserStyle> getStylesRelationshipDefinition()
   {
      if ( STYLES_DEFINITION == null )
      {
         // Declared with Ownership.STRONG from CLASS_DEFINITION to the
         // ButtonGroupChooserStyleClass items, using the relationship name and id defined above.
         STYLES_DEFINITION = new OneToManyRelationshipDefinition<>( STYLES_RELATIONSHIP_NAME,
            STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, ButtonGroupChooserStyleClass.CLASS_DEFINITION, Ownership.STRONG,
            "style", 0, null, 392 );
      }
      assert WidgetThemeModule.check( STYLES_DEFINITION != null );
      return STYLES_DEFINITION;
   }
}
