/*
 * Holds the shortcut settings for one shortcut kind: which available mappings set is selected, the
 * mappings loaded from it, and whether they were edited since the last load or save. An instance
 * comes from create or from a document read; both resolve the kind first and then load a set,
 * falling back to the kind's default set. Whenever the mappings are replaced, the edit listener
 * moves to the new mappings and the kind activates them. Saving writes the mappings to the kind's
 * file for a name, registers that file if it is new, and selects it.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.SimpleMessageDialogWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPreferencesSettings;

import java.io.File;
import java.io.IOException;

public class ShortcutPreferencesSettings extends ShortcutPreferencesSettingsBase implements IShortcutPreferencesSettings
{
   /**
    * Initialisation must run before afterConstruction, and the invariant is checked only when
    * assertions are enabled.
    */
   public static ShortcutPreferencesSettings create( ShortcutKind shortcutKind )
   {
      ShortcutPreferencesSettings res = new ShortcutPreferencesSettings();
      res.initShortcutPreferencesSettings( shortcutKind );
      res.afterConstruction();
      assert GuiToolkitCoreProject.nick( res.isInvariantValid() );
      return res;
   }

   protected ShortcutPreferencesSettings() {}

   protected final void initShortcutPreferencesSettings( ShortcutKind shortcutKind )
   {
      assert GuiToolkitCoreProject.nick( shortcutKind != null );

      // The kind must be stored before setShortcutMappings below, because shortcutMappingsChanged
      // calls activateShortcutMappings on it.
      mShortcutKind = shortcutKind;
      DefaultAvailableShortcutMappings mappings = shortcutKind.getDefaultAvailableShortcutMappings();
      // Assigned directly rather than through the setter, so no selection hook or listener runs
      // while the object is being built.
      mSelectedAvailableMappings = mappings;
      setShortcutMappings( mappings.loadShortcutMappings() );
      initShortcutPreferencesSettingsProperties( shortcutKind.getId(), mSelectedAvailableMappings.getName() );
   }

   @Override
   public void afterDocumentRead( ReadOptions options ) throws IOException, SerializationException
   {
      super.afterDocumentRead( options );

      // An id the application does not know makes the whole document invalid instead of falling
      // back to some kind.
      mShortcutKind = GUIApplication.getInstance().getShortcutKindWithId( mKindId );
      if( mShortcutKind == null )
         throw new InvalidDocumentException( "Unknown shortcut kind \"" + mKindId + "\"" );

      // An empty stored name, or one that matches no available set, leads to the default set
      // below.
      if( ! mSelectedMappingsName.isEmpty() )
         mSelectedAvailableMappings = mShortcutKind.getAvailableMappingsWithName( mSelectedMappingsName );

      if( mSelectedAvailableMappings == null )
      {
         mSelectedAvailableMappings = mShortcutKind.getDefaultAvailableShortcutMappings();
         setShortcutMappings( mSelectedAvailableMappings.loadShortcutMappings() );
      }
      else
      {
         assert GuiToolkitCoreProject.nick( mSelectedAvailableMappings != null );
         // A named set that exists but fails to load falls back to the default set; only a failure
         // to load the default itself reaches the caller.
         try
         {
            setShortcutMappings( mSelectedAvailableMappings.loadShortcutMappings() );
         }
         catch( IOException | SerializationException e )
         {
            mSelectedAvailableMappings = mShortcutKind.getDefaultAvailableShortcutMappings();
            setShortcutMappings( mSelectedAvailableMappings.loadShortcutMappings() );
         }
      }

      assert GuiToolkitCoreProject.nick( mShortcutMappings != null );
   }

   public ShortcutKind getShortcutKind() { return mShortcutKind; }

   /**
    * Loads the new set before changing anything, so a load failure leaves selection and mappings
    * untouched and only shows an error with the set name and cause. Selecting the same instance
    * again does nothing.
    */
   @Override
   public void setSelectedAvailableMappings( final AvailableShortcutMappings avail )
   {
      assert GuiToolkitCoreProject.nick( avail != null );

      if( avail != mSelectedAvailableMappings )
      {
         try
         {
            ShortcutMappings mappings = avail.loadShortcutMappings();
            assert GuiToolkitCoreProject.nick( mappings.getParent() == null );

            // The selection changes first, so selectedAvailableMappingsChanged updates the stored
            // name before the new mappings are activated.
            super.setSelectedAvailableMappings( avail );
            setShortcutMappings( mappings );

            setHaveShortcutMappingsBeenEdited( false );
         }
         catch( SerializationException | IOException e )
         {
            GUIApplication.getInstance().showErrorMessage( "error_loading_shortcut_mappings", new String[] { avail.getName(), e.getLocalizedMessage() } );
         }
      }
   }

   @Override
   protected void selectedAvailableMappingsChanged( AvailableShortcutMappings oldValue )
   {
      super.selectedAvailableMappingsChanged( oldValue );

      setSelectedMappingsName( mSelectedAvailableMappings.getName() );
   }

   @Override
   protected void shortcutMappingsChanged( ShortcutMappings oldMappings )
   {
      super.shortcutMappingsChanged( oldMappings );

      // oldMappings is null on the first assignment; otherwise the listener is removed so edits to
      // mappings no longer in use stop marking these settings as edited.
      if( oldMappings != null )
         oldMappings.removeMappingsChangedListener( mMappingsEditedListener );

      mShortcutMappings.addMappingsChangedListener( mMappingsEditedListener );

      mShortcutKind.activateShortcutMappings( mShortcutMappings );
   }

   /**
    * An empty suggested name, or the name of a set that cannot be overwritten, shows a dialog and
    * returns false without writing; any other name goes on to the save.
    */
   public boolean saveShortcutMappings( Widget messageDialogParent )
   {
      if( mSuggestedNameForSavingEditedMappings.isEmpty() )
      {
         SimpleMessageDialogWidget.showOk( messageDialogParent,
                                           "invalid_name_for_shortcut_mappings",
                                           new String[] { GUIApplication.i18n( "no_name_provided_for_shortcut_mappings" ) } );
         return false;
      }

      // refuse to replace existing mappings that cannot be overwritten
      AvailableShortcutMappings mappingsWithSuggestedName = mShortcutKind.getAvailableMappingsWithName(
         mSuggestedNameForSavingEditedMappings );
      if( mappingsWithSuggestedName != null )
      {
         if( ! mappingsWithSuggestedName.canBeOverwritten() )
         {
            SimpleMessageDialogWidget.showOk( messageDialogParent,
                                              "invalid_name_for_shortcut_mappings",
                                              new String[] { GUIApplication.i18n( "cannot_overwrite_shortcut_mappings_with_name" ) } );
            return false;
         }
      }

      return saveShortcutMappings( mSuggestedNameForSavingEditedMappings, messageDialogParent );
   }

   public boolean saveShortcutMappings( String mappingsName, Widget messageDialogParent )
   {
      File mappingsFile = mShortcutKind.getShortcutMappingsFile( mappingsName );
      try
      {
         mShortcutKind.saveShortcutMappings( mShortcutMappings, mappingsFile );
         AvailableShortcutMappingsFile availMappingsFile = mShortcutKind.getAvailableShortcutMappingsFile(
            mappingsFile );

         if( availMappingsFile == null )
         {
            availMappingsFile = new AvailableShortcutMappingsFile<>( mShortcutKind, mappingsFile, true );
            mShortcutKind.addAvailableShortcutMappingsFile( availMappingsFile );

            // doSetSelectedAvailableMappings is used instead of the overriding setter, which would
            // reload the file and replace the in-memory mappings just saved.
            doSetSelectedAvailableMappings( availMappingsFile );
         }
         else
            doSetSelectedAvailableMappings( availMappingsFile );

         setSelectedMappingsName( mappingsName );
         setHaveShortcutMappingsBeenEdited( false );

         return true;

      }
      catch( IOException e )
      {
         SimpleMessageDialogWidget.showOk( messageDialogParent,
                                           "error_saving_shortcut_mappings",
                                           new String[] { mappingsName, e.getLocalizedMessage() } );
         return false;
      }
   }

   /**
    * Runs through mMappingsEditedListener on each change to the current mappings. For a set that
    * cannot be overwritten the name gets a suffix, so editing "Default" suggests "Default (My
    * version)".
    */
   private void shortcutMappingsEdited()
   {
      if( ! mSelectedAvailableMappings.canBeOverwritten() )
         setSuggestedNameForSavingEditedMappings( mSelectedAvailableMappings.getName() + " (My version)" );
      else
         setSuggestedNameForSavingEditedMappings( mSelectedAvailableMappings.getName() );
      setHaveShortcutMappingsBeenEdited( true );
      mShortcutKind.shorcutMappingModified();
   }

   /**
    * One listener instance, so the exact object added to one mappings can be removed from it when
    * the mappings are replaced.
    */
   private final EventListener<Object> mMappingsEditedListener = new EventListener<Object>()
   {
      @Override public void eventOccurred( Object event )
      {
         shortcutMappingsEdited();
      }
   };

   private ShortcutKind mShortcutKind;


}
