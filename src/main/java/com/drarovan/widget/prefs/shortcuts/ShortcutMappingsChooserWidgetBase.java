/*
 * Abstract base that holds the chooser widget's reference to its ShortcutPreferencesSettings.
 * initShortcutMappingsChooserWidgetProperties stores the reference and the getter returns it. The
 * relationship accessor pairs this object with the relationship definition cached in
 * ShortcutMappingsChooserWidgetClass. Cloning is handed to ObjectCloner, and the invariant check
 * is handed to CellWidget.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsChooserWidgetBase;

public abstract class ShortcutMappingsChooserWidgetBase extends CellWidget
  implements IShortcutMappingsChooserWidgetBase
{
   protected ShortcutMappingsChooserWidgetBase()
   {
      // no code
   }
   
   /**
    * The settings must be non-null, though this is checked only when assertions are enabled. The
    * reference is stored as given, with no copy.
    */
   protected final void initShortcutMappingsChooserWidgetProperties(
      ShortcutPreferencesSettings shortcutPreferencesSettings)
   {
      assert GuiPreferencesWidgetsModule.check(shortcutPreferencesSettings != null);
      mShortcutPreferencesSettings = shortcutPreferencesSettings;
   }
   
   @Override
   public ShortcutMappingsChooserWidget clone()
   {
      // The cast assumes the runtime object is a ShortcutMappingsChooserWidget; any other subclass
      // of this base would throw ClassCastException here.
      return new ObjectCloner().cloneObject((ShortcutMappingsChooserWidget) this);
   }
   
   @Override
   public ShortcutMappingsChooserWidgetClass<? extends ShortcutMappingsChooserWidget> getDefinition()
   {
      return ShortcutMappingsChooserWidgetClass.CLASS_DEFINITION;
   }
   
   @Override
   public ShortcutPreferencesSettings getShortcutPreferencesSettings()
   {
      return mShortcutPreferencesSettings;
   }
   
   @Override
   public OneToOneRelationship<? extends ShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationship()
   {
      // When assertions are on, this must be called on the object manager thread. Each call builds
      // a new relationship wrapper around this object.
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(
         this,
         getDefinition().getShortcutPreferencesSettingsRelationshipDefinition()
      );
   }
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
   
   /**
    * Protected and in the same package as the class definition, so initOneToOneRelationshipValue
    * can assign it directly without going through the init method.
    */
   protected ShortcutPreferencesSettings mShortcutPreferencesSettings;
   
}
