/*
 * Adds no properties of its own to AddShortcutDialogWidget; it narrows the return types of clone,
 * getDefinition and getShortcutMapping to the keyboard variants.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.prefs.iface.shortcuts.IAddKeyboardShortcutDialogWidgetBase;

public abstract class AddKeyboardShortcutDialogWidgetBase extends AddShortcutDialogWidget implements IAddKeyboardShortcutDialogWidgetBase {
  protected AddKeyboardShortcutDialogWidgetBase() {
  }

  /**
   * @brief Initializes the add_keyboard_shortcut_dialog_widget properties.
   */
  protected final void initAddKeyboardShortcutDialogWidgetProperties() {
  }

  @Override
  public AddKeyboardShortcutDialogWidget clone() {
    // Copies through ObjectCloner, which requires this to be an AddKeyboardShortcutDialogWidget.
    return new ObjectCloner().cloneObject((AddKeyboardShortcutDialogWidget)this);
  }

  @Override
  public AddKeyboardShortcutDialogWidgetClass<? extends AddKeyboardShortcutDialogWidget> getDefinition() {
    return AddKeyboardShortcutDialogWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public KeyboardShortcutMapping getShortcutMapping() {
    // The cast holds because create accepts only a KeyboardShortcutMapping.
    return (KeyboardShortcutMapping)super.getShortcutMapping();
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
