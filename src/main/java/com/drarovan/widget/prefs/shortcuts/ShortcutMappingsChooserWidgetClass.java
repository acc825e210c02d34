/*
 * Metadata for ShortcutMappingsChooserWidget. It gives the class name and id, sets CellWidgetClass
 * as the parent, allocates instances and registers one SHARED one-to-one relationship to
 * ShortcutPreferencesSettings. Reads and initial writes of relationships are dispatched by
 * relationship id, and any id this class does not handle goes to the superclass. The relationship
 * definition is built on first request and then cached in a static field.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;

import java.util.List;

public class ShortcutMappingsChooserWidgetClass<T extends ShortcutMappingsChooserWidget>
  extends CellWidgetClass<T>
{
   protected ShortcutMappingsChooserWidgetClass(String name, int id)
   {
      super(name, id);
   }
   
   /**
    * Used only to build the single CLASS_DEFINITION instance declared below.
    */
   private ShortcutMappingsChooserWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   @Override
   public void initParentClass()
   {
      setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);
      // Calling the getter here is what creates and caches the relationship definition if nothing
      // has requested it yet.
      addMember(getShortcutPreferencesSettingsRelationshipDefinition(), members);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends ShortcutMappingsChooserWidget> getJavaClass()
   {
      return ShortcutMappingsChooserWidget.class;
   }
   
   @Override
   protected ShortcutMappingsChooserWidget allocate()
   {
      return new ShortcutMappingsChooserWidget();
   }
   
   @Override
   public String getCategory()
   {
      return "shortcuts";
   }
   
   public OneToOneRelationshipDefinition<? extends ShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationshipDefinition()
   {
      // The definition passes CLASS_DEFINITION as its owner class, so it must not be requested
      // before that static field has been assigned, or the owner would be null.
      if(SHORTCUT_PREFERENCES_SETTINGS_DEFINITION == null)
      {
         SHORTCUT_PREFERENCES_SETTINGS_DEFINITION = new OneToOneRelationshipDefinition<>(
            SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_NAME,
            SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID,
            CLASS_DEFINITION,
            ShortcutPreferencesSettingsClass.CLASS_DEFINITION,
            Ownership.SHARED,
            "shortcut_preferences_settings",
            false,
            264);
      }
      assert GuiPreferencesWidgetsModule.check(
         SHORTCUT_PREFERENCES_SETTINGS_DEFINITION != null);
      return SHORTCUT_PREFERENCES_SETTINGS_DEFINITION;
   }
   
   @Override
   protected void initOneToOneRelationshipValue(
      T object,
      int relationshipId,
      ModelObject value)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
      // Only the settings relationship is stored here. Every other id, including the inherited
      // ones, goes to CellWidgetClass.
      switch(relationshipId)
      {
         case SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
            object.mShortcutPreferencesSettings = (ShortcutPreferencesSettings) value;
            break;
         
         default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public ModelObject getOneToOneRelationshipValue(
      T object,
      int relationshipId)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
      // The parent widget, background color and child widget ids are answered here through the
      // widget's own getters. Any id not listed falls through to the superclass.
      switch(relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         
         case CHILD_WIDGET_RELATIONSHIP_ID:
            return object.getChildWidget();
         
         case SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID:
            // ShortcutMappingsChooserWidget.shortcutPreferencesSettings
            return object.getShortcutPreferencesSettings();
         
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
   
   public static final String CLASS_NAME = "shortcut_mappings_chooser_widget";
   
   public static final String FULL_CLASS_NAME =
      "gui_preferences_widgets.shortcut_mappings_chooser_widget";
   
   /**
    * The switch statements dispatch on these ids. Changing
    * SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID changes which case stores and reads the
    * settings value.
    */
   public static final int CLASS_ID = 2401;
   
   /**
    * Created during static initialization. CLASS_NAME and CLASS_ID are compile-time constants, so
    * the private constructor already sees their values even though they are declared nearby.
    */
   public static final ShortcutMappingsChooserWidgetClass<ShortcutMappingsChooserWidget> CLASS_DEFINITION =
      new ShortcutMappingsChooserWidgetClass<>();
   
   public static final String SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_NAME =
      "shortcut_preferences_settings";
   
   public static final int SHORTCUT_PREFERENCES_SETTINGS_RELATIONSHIP_ID = 8480;
   
   private static OneToOneRelationshipDefinition<? extends ShortcutPreferencesSettings> SHORTCUT_PREFERENCES_SETTINGS_DEFINITION;
   
}
