/*
 * Concrete dialog for assigning a keyboard shortcut. create runs allocation, initialization and
 * afterConstruction in that order, then asserts the invariant. It supplies a keyboard input widget
 * with a prompt.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.prefs.iface.shortcuts.IAddKeyboardShortcutDialogWidget;

public class AddKeyboardShortcutDialogWidget extends AddKeyboardShortcutDialogWidgetBase implements IAddKeyboardShortcutDialogWidget {
  public static AddKeyboardShortcutDialogWidget create( KeyboardShortcutMapping shortcutMapping) {
    AddKeyboardShortcutDialogWidget object = new AddKeyboardShortcutDialogWidget();
    object.initAddKeyboardShortcutDialogWidget(shortcutMapping);
    // Must come after initialization, so post-construction work sees the mapping and dialog
    // contents.
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected AddKeyboardShortcutDialogWidget() {
  }

  /**
   * @brief Initializes the add_keyboard_shortcut_dialog_widget properties.
   */
  protected final void initAddKeyboardShortcutDialogWidget( KeyboardShortcutMapping shortcutMapping) {
    super.initAddShortcutDialogWidget(shortcutMapping);
    initAddKeyboardShortcutDialogWidgetProperties();
  }

  @Override
  protected KeyboardShortcutInputWidget createShortcutInputWidget() {
    KeyboardShortcutInputWidget shortcutInputWidget = KeyboardShortcutInputWidget.create();
    shortcutInputWidget.setTextToShowWhenEmpty("Press key to assign to shortcut");
    return shortcutInputWidget;
  }
}
