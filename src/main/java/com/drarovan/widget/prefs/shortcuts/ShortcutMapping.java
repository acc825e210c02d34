/*
 * Ties a shortcut mapping to an ActionType and keeps its shortcuts in sorted order. The action
 * type is rebuilt from its id after deserialization and copied by reference after cloning, and
 * checkInvariant requires it to be set. getShortcutIndex relies on doAddShortcut keeping the list
 * sorted.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcut;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMapping;

import java.io.IOException;
import java.util.Collections;

@SuppressWarnings("serial")
public abstract class ShortcutMapping extends ShortcutMappingBase implements IShortcutMapping
{
   protected ShortcutMapping()
   {
   }
   
   /**
    * Must run before checkInvariant, which asserts that mActionType is set.
    */
   protected final void initShortcutMapping(ActionType actionType)
   {
      initShortcutMappingProperties(actionType.getId());
      mActionType = actionType;
   }
   
   @Override
   public void afterRead(ReadOptions options) throws IOException, SerializationException
   {
      super.afterRead(options);
      // Only the id is restored from storage, so the ActionType is looked up again through the
      // application.
      mActionType = GUIApplication.getInstance().getActionTypeWithId(super.mActionTypeId);
   }

   @Override
   public void afterClone(ModelObject objectToClone)
   {
      super.afterClone(objectToClone);
      ShortcutMapping shortcutMapping = (ShortcutMapping)objectToClone;
      // The clone shares the same ActionType object as the original.
      mActionType = shortcutMapping.mActionType;
   }
   
   public ActionType getActionType()
   {
      return mActionType;
   }
   
   public ShortcutMappings getShortcutMappings()
   {
      // Throws ClassCastException if the parent is not a ShortcutMappings.
      return (ShortcutMappings)getParent();
   }
   
    @Override
   public int getShortcutIndex(IShortcut shortcut)
   {
      // Returns -1 when the list is null; otherwise a negative result encodes the insertion point,
      // since binarySearch returns -(insertion point) - 1.
      return mShortcuts == null ? -1 : Collections.binarySearch(mShortcuts, (Shortcut)shortcut);
   }

   @Override
   public void doAddShortcut(Shortcut shortcut, int index)
   {
      // Keeps mShortcuts sorted; the passed index is ignored. If an equal shortcut is already
      // in the list, nothing is added.
      
      int insertIndex =  mShortcuts == null ? -1 : Collections.binarySearch(mShortcuts , shortcut);
      if (insertIndex < 0)
      {
         // The shortcut is not in the mShortcuts list: we can add it.
         insertIndex = -insertIndex - 1;
         super.doAddShortcut(shortcut, insertIndex);
      }
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
      assert GuiToolkitCoreProject.nick(mActionType != null);
   }

   private ActionType mActionType;
}
