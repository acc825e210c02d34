/*
 * Assigns a keyboard modifier to each insert modifier for a given OS, then turns the keys held
 * during a drag into a set of insert modifiers. The constructor makes two passes over the possible
 * insert modifiers. The first gives each one its first still-free preferred combination from the
 * OS's PreferredKeyboardModifiers. The second gives each one still unassigned the next free single
 * modifier by mask index. Each assigned key's bits are removed from the free mask, so no two
 * insert modifiers share a key. determineInsertModifiers then flips each insert modifier's default
 * state when its assigned key is held.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.List;

public class KeyboardToInsertModifierMap {
  public KeyboardToInsertModifierMap(int possibleInsertModifiers, OSType osType) {
    assert GuiToolkitCoreProject.nick(InsertModifier.areValidModifiers(possibleInsertModifiers));
    mPossibleInsertModifiers = possibleInsertModifiers;

    int availableKeyboardModifiers =
        osType.getAvailableDragAndDropModifiers().getModifierMask();
    final PreferredKeyboardModifiers preferredKeyboardModifiers = getPreferredKeyboardModifiers(osType);

    // First look through the preferred settings
    for (InsertModifier insertModifier : InsertModifier.in(possibleInsertModifiers)) {
      // Stops early once every OS modifier bit has been taken.
      if (availableKeyboardModifiers == 0) {
        // no more keyboard modifiers available
        break;
      }
      final Modifiers keyboardModifiers =
          preferredKeyboardModifiers.getAvailablePreferredKeyboardModifier(insertModifier, availableKeyboardModifiers);
      if (keyboardModifiers  != null) {
        mInsertModifierIndexToKeyboardModifiers[insertModifier.getIndex()] = keyboardModifiers;
        // Removes the combination's bits so later insert modifiers cannot claim any key in it.
        availableKeyboardModifiers &= ~keyboardModifiers.getModifierMask();
      }
    }

    // modifierIndex is shared across all insert modifiers, so each mask index 0 to 4 is tried at
    // most once overall. Example: if only indices 0 and 2 are free, the first unassigned insert
    // modifier takes 0, and the next skips 1 and takes 2.
    int modifierIndex = 0;
    for (InsertModifier insertModifier : InsertModifier.in(possibleInsertModifiers)) {
      if (availableKeyboardModifiers == 0 || modifierIndex >= 5) {
        // no more keyboard modifiers available
        break;
      }
      final int insertModifierIndex = insertModifier.getIndex();

      // Insert modifiers already given a preferred key in the first pass keep it.
      if (mInsertModifierIndexToKeyboardModifiers[insertModifierIndex] == null) {
        while (modifierIndex < 5) {
          final int availableModifierMask = Modifiers.getMaskWithIndex(modifierIndex);
          ++modifierIndex;
          if ((availableKeyboardModifiers & availableModifierMask) == availableModifierMask) {
            // link the insert modifier to the first keyboard modifier available
            mInsertModifierIndexToKeyboardModifiers[insertModifierIndex] =
                Modifiers.get(availableModifierMask);
            availableKeyboardModifiers &= ~availableModifierMask;
            break;
          }
        }
      }
    }
  }

  public int getPossibleInsertModifiers() {
    return mPossibleInsertModifiers;
  }

  /**
   * Returns a mask of insert modifiers, each one mapped to a key. A held key inverts the default
   * for its insert modifier: on by default and held gives off, off by default and held gives on,
   * and not held keeps the default. An insert modifier with no assigned key is left out of the
   * result even when the default has it on.
   */
  public int determineInsertModifiers(
      int defaultInsertModifiers, Modifiers pressedKeyboardModifiers) {
    assert GuiToolkitCoreProject.nick(InsertModifier.areValidModifiers(defaultInsertModifiers));
    assert GuiToolkitCoreProject.nick((mPossibleInsertModifiers & defaultInsertModifiers) == defaultInsertModifiers,
        "Default modifiers specified that are not possible: " +
        "possible=" + InsertModifier.getModifiersIdList(mPossibleInsertModifiers) + ", " +
        "default=" + InsertModifier.getModifiersIdList(defaultInsertModifiers));

    int insertModifiers = 0;
    for (InsertModifier insertModifier : InsertModifier.ALL) {
      final Modifiers keyboardModifiers =
          mInsertModifierIndexToKeyboardModifiers[insertModifier.getIndex()];
      if (keyboardModifiers != null) {
        final boolean isModifierOn =
            pressedKeyboardModifiers.areAllModifiersPressed(keyboardModifiers);
        final boolean isModifierDefaultOn = insertModifier.isSet(defaultInsertModifiers);
        // The inequality acts as an XOR of the held state and the default state.
        final boolean isModifierComputedOn = isModifierOn != isModifierDefaultOn;
        insertModifiers=
            insertModifier.setInMask(insertModifiers, isModifierComputedOn);
      }
    }
    assert GuiToolkitCoreProject.nick(InsertModifier.areValidModifiers(insertModifiers));
    return insertModifiers;
  }

  public Modifiers getKeyboardModifiersForInsertModifier(InsertModifier insertModifier) {
    return mInsertModifierIndexToKeyboardModifiers[insertModifier.getIndex()];
  }

  /**
   * Produces space-separated entries of the form "keys: id", listing only the insert modifiers
   * that have an assigned key.
   */
  @Override public String toString() {
    final StringBuilder s = new StringBuilder();
    for (InsertModifier insertModifier : InsertModifier.ALL) {
      final Modifiers keyboardModifiers =
          mInsertModifierIndexToKeyboardModifiers[insertModifier.getIndex()];
      if (keyboardModifiers != null) {
        if (s.length() > 0) {
          s.append(' ');
        }
        s.append(keyboardModifiers.toString());
        s.append(": ");
        s.append(insertModifier.getId());
      }
    }
    return s.toString();
  }

  /**
   * Maps insert modifier to platform specific modifiers.
   */
  private final Modifiers[] mInsertModifierIndexToKeyboardModifiers =
      new Modifiers[32];
  private final int mPossibleInsertModifiers;

  /**
   * Keeps one PreferredKeyboardModifiers per OS type in a static list and creates one on the first
   * request for that OS.
   */
  private static PreferredKeyboardModifiers getPreferredKeyboardModifiers(OSType osType) {
    for (PreferredKeyboardModifiers preferredKeyboardModifiers : PREFERRED_KEYBOARD_MODIFIERS) {
      if (preferredKeyboardModifiers.getOsType() == osType) {
        return preferredKeyboardModifiers;
      }
    }
    // on demand create them and they automatically register with the application
    final PreferredKeyboardModifiers preferredKeyboardModifiers =
        new PreferredKeyboardModifiers(osType);
    PREFERRED_KEYBOARD_MODIFIERS.add(preferredKeyboardModifiers);
    return preferredKeyboardModifiers;
  }

  private static final List<PreferredKeyboardModifiers> PREFERRED_KEYBOARD_MODIFIERS =
      new ArrayList<>(1);
}
