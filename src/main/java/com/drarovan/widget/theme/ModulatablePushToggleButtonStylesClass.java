/*
 * Reflection metadata for the modulatable push-toggle styles collection. It gives a fixed class
 * name and id, StylesClass as parent, the Java class to allocate, and a one-to-many styles
 * relationship. The relationship definition is built on first request and then reused.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class ModulatablePushToggleButtonStylesClass<T extends ModulatablePushToggleButtonStyles> extends StylesClass<T> {
   public static final String CLASS_NAME = "modulatable_push_toggle_button_styles";
   public static final String FULL_CLASS_NAME = "widget_theme.modulatable_push_toggle_button_styles";
   public static final int CLASS_ID = 2190;
   /**
    * Single shared definition, created with the private constructor's fixed name and id.
    */
   public static final ModulatablePushToggleButtonStylesClass<ModulatablePushToggleButtonStyles> CLASS_DEFINITION = new ModulatablePushToggleButtonStylesClass<ModulatablePushToggleButtonStyles>();

   public static final String STYLES_RELATIONSHIP_NAME = "styles";
   public static final int STYLES_RELATIONSHIP_ID = 7943;
   /**
    * Cached relationship definition, null until getStylesRelationshipDefinition first runs.
    */
   private static OneToManyRelationshipDefinition<? extends ModulatablePushToggleButtonStyle> STYLES_DEFINITION = null;

   private ModulatablePushToggleButtonStylesClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclasses register their own name and id.
    */
   protected ModulatablePushToggleButtonStylesClass(final String name, final int classId) {
      super(name, classId);
   }

   @Override
   public void initParentClass() {
      setParentClass(StylesClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      // Adds no members beyond those of the parent class.
      super.doAddMembers(members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   @Override
   public Class<? extends ModulatablePushToggleButtonStyles> getJavaClass() {
      return ModulatablePushToggleButtonStyles.class;
   }

   @Override
   protected ModulatablePushToggleButtonStyles allocate() {
      // Returns a bare instance without running initModulatablePushToggleButtonStyles, so it holds
      // none of the six preset styles.
      return new ModulatablePushToggleButtonStyles();
   }

   public boolean isAbstract() {
      return false;
   }

   @Override
   public OneToManyRelationshipDefinition<? extends ModulatablePushToggleButtonStyle> getStylesRelationshipDefinition() {
      // The definition is built only on the first call; later calls return the same object.
      if (STYLES_DEFINITION == null) {
         // The collection owns its elements strongly, and the element class is
         // ModulatablePushToggleButtonStyleClass.
         STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID,
            CLASS_DEFINITION, ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0,
            null, 392);
      }
      assert WidgetThemeModule.check(STYLES_DEFINITION != null);
      return STYLES_DEFINITION;
   }
}
