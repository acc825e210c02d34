/*
 * Reflection singleton for add_keyboard_shortcut_dialog_widget. It names
 * AddShortcutDialogWidgetClass as its parent, marks the class concrete so allocate can build
 * instances, and redefines shortcut_mapping with KeyboardShortcutMapping as its target.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;

import java.util.List;

public class AddKeyboardShortcutDialogWidgetClass<T extends AddKeyboardShortcutDialogWidget> extends AddShortcutDialogWidgetClass<T> {
  public static final String CLASS_NAME = "add_keyboard_shortcut_dialog_widget";

  public static final String FULL_CLASS_NAME = "gui_preferences_widgets.add_keyboard_shortcut_dialog_widget";

  public static final int CLASS_ID = 2396;

  @SuppressWarnings ("unchecked")
  public static final AddKeyboardShortcutDialogWidgetClass<AddKeyboardShortcutDialogWidget> CLASS_DEFINITION = new AddKeyboardShortcutDialogWidgetClass();

  public static final String SHORTCUT_MAPPING_RELATIONSHIP_NAME = "shortcut_mapping";

  public static final int SHORTCUT_MAPPING_RELATIONSHIP_ID = 8475;

  /**
   * Kept separate from the parent's definition so this class's shortcut_mapping points at the
   * keyboard mapping type.
   */
  private static OneToOneRelationshipDefinition<? extends KeyboardShortcutMapping> SHORTCUT_MAPPING_DEFINITION = null;

  private AddKeyboardShortcutDialogWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected AddKeyboardShortcutDialogWidgetClass(String className, int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass() {
    setParentClass(AddShortcutDialogWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // No members are declared beyond the inherited ones.
    super.doAddMembers(members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends AddKeyboardShortcutDialogWidget> getJavaClass() {
    return AddKeyboardShortcutDialogWidget.class;
  }

  @Override
  protected AddKeyboardShortcutDialogWidget allocate() {
    return new AddKeyboardShortcutDialogWidget();
  }

  @Override
  public boolean isAbstract() {
    // Concrete, unlike its parent dialog class.
    return false;
  }

  @Override
  public String getCategory() {
    return "shortcuts";
  }

  @Override
  public OneToOneRelationshipDefinition<? extends KeyboardShortcutMapping> getShortcutMappingRelationshipDefinition() {
    if (SHORTCUT_MAPPING_DEFINITION == null) {
      // Created on first call with this class as owner, KeyboardShortcutMappingClass as target and
      // shared ownership, then reused.
      SHORTCUT_MAPPING_DEFINITION = new OneToOneRelationshipDefinition<KeyboardShortcutMapping>(SHORTCUT_MAPPING_RELATIONSHIP_NAME, SHORTCUT_MAPPING_RELATIONSHIP_ID, CLASS_DEFINITION, KeyboardShortcutMappingClass.CLASS_DEFINITION, Ownership.SHARED, "shortcut_mapping", false, 264);
    }
    assert GuiPreferencesWidgetsModule.check(SHORTCUT_MAPPING_DEFINITION != null);
    return SHORTCUT_MAPPING_DEFINITION;
  }
}
