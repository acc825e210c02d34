/*
 * Holds, for one OS type, an ordered list of acceptable keyboard modifier combinations for each
 * insert modifier, indexed by the insert modifier's index. The constructor hands itself to the
 * GUIApplication instance, which can fill the lists through set. KeyboardToInsertModifierMap then
 * asks getAvailablePreferredKeyboardModifier for the first combination that is still free.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Modifiers;

/** Specifies the preferred keyboard modifiers for each InsertModifier based on what OSType is being
 * used.
 */
public class PreferredKeyboardModifiers {
  public PreferredKeyboardModifiers(OSType osType) {
    // mOsType is assigned before the object is handed to the application, so getOsType already
    // answers during that call.
    mOsType = osType;
    GUIApplication.getInstance().
        setPreferredKeyboardModifiersForInsertModifiers(this, osType);
  }

  public OSType getOsType() {
    return mOsType;
  }

  public Modifiers[] getPreferredKeyboardModifiers(InsertModifier insertModifer) {
    return mPreferredModifiers[insertModifer.getIndex()];
  }

  /**
   * Walks the preferences in stored order and returns the first combination whose bits are all in
   * the free mask. It returns null when nothing fits or no preferences were set. Example: with
   * preferences [A+B, A] and only A free, A+B fails and A is returned.
   */
  public Modifiers getAvailablePreferredKeyboardModifier(
      InsertModifier insertModifier, int availableKeyboardModifiers) {
    final Modifiers[] preferredKeyboardModifiers = getPreferredKeyboardModifiers(insertModifier);
    if (preferredKeyboardModifiers != null) {
      for (Modifiers keyboardModifiers : preferredKeyboardModifiers) {
        final int keyboardModifiersMask = keyboardModifiers.getModifierMask();
        if ((availableKeyboardModifiers & keyboardModifiersMask) == keyboardModifiersMask) {
          return keyboardModifiers;
        }
      }
    }
    return null;
  }

  /**
   * Each insert modifier may be set only once, and the array order becomes the preference order.
   */
  public void set(InsertModifier insertModifer, Modifiers... keyboardModifiers) {
    assert GuiToolkitCoreProject.nick(mPreferredModifiers.length == 32);
    final int modifierIndex = insertModifer.getIndex();
    assert GuiToolkitCoreProject.nick(mPreferredModifiers[modifierIndex] == null);
    mPreferredModifiers[modifierIndex] = keyboardModifiers;
  }

  private final OSType mOsType;
  private final Modifiers[][] mPreferredModifiers =
      new Modifiers[32][];
}
