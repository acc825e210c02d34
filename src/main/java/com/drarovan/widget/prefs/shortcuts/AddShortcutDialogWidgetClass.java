/*
 * Reflective class definition for the add-shortcut dialog widget model. It declares three
 * one-to-one relationships (current shortcut, conflicting shortcut and shortcut mapping) and
 * registers them after the parent dialog class's members. It routes generic get, set and listener
 * calls by relationship id to the widget's typed accessors. Each switch handles the ids it lists
 * and forwards every other id to the StandardDialogWidgetClass implementation. The relationship
 * definitions are built lazily into static fields, so all instances of this class share them. The
 * class reports itself as abstract, and CLASS_DEFINITION is the instance this file creates.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.StandardDialogWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;

import java.util.List;

public class AddShortcutDialogWidgetClass<T extends AddShortcutDialogWidget> extends StandardDialogWidgetClass<T> {
  /**
   * Used only to build CLASS_DEFINITION; subclass definitions pass their own name and id through
   * the protected constructor.
   */
  private AddShortcutDialogWidgetClass() {
    this(CLASS_NAME, CLASS_ID);
  }
  
  protected AddShortcutDialogWidgetClass(String className, int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass() {
    setParentClass(StandardDialogWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Parent members are added first, so inherited members come before the three relationships,
    // which follow in the order current, conflicting, mapping.
    super.doAddMembers(members);
    addMember(getCurrentShortcutRelationshipDefinition(), members);
    addMember(getConflictingShortcutRelationshipDefinition(), members);
    addMember(getShortcutMappingRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends AddShortcutDialogWidget> getJavaClass() {
    return AddShortcutDialogWidget.class;
  }

  @Override
  public boolean isAbstract() {
    return true;
  }

  @Override
  public String getCategory() {
    return "shortcuts";
  }

  /**
   * Declared before CLASS_NAME and CLASS_ID, which works because those are compile-time constants
   * inlined into the constructor call rather than read from fields that are not yet initialized.
   */
  public static final AddShortcutDialogWidgetClass<AddShortcutDialogWidget> CLASS_DEFINITION = new AddShortcutDialogWidgetClass<AddShortcutDialogWidget>();

  public static final String CLASS_NAME = "add_shortcut_dialog_widget";
  public static final String FULL_CLASS_NAME = "gui_preferences_widgets.add_shortcut_dialog_widget";
  public static final int CLASS_ID = 2394;

  public static final String CURRENT_SHORTCUT_RELATIONSHIP_NAME = "current_shortcut";
  /**
   * These ids serve as switch case labels below, so they must stay compile-time constants. An id
   * equal to an inherited relationship id would be a duplicate case label and fail to compile.
   */
  public static final int CURRENT_SHORTCUT_RELATIONSHIP_ID = 8473;
  public static final String CONFLICTING_SHORTCUT_RELATIONSHIP_NAME = "conflicting_shortcut";
  public static final int CONFLICTING_SHORTCUT_RELATIONSHIP_ID = 8474;
  public static final String SHORTCUT_MAPPING_RELATIONSHIP_NAME = "shortcut_mapping";
  public static final int SHORTCUT_MAPPING_RELATIONSHIP_ID = 8475;

  /**
   * Null until the first call to the getter below, which creates it with CLASS_DEFINITION as the
   * owning class and shared ownership.
   */
  private static OneToOneRelationshipDefinition<? extends Shortcut> CURRENT_SHORTCUT_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends Shortcut> getCurrentShortcutRelationshipDefinition() {
    if (CURRENT_SHORTCUT_DEFINITION == null) {
      CURRENT_SHORTCUT_DEFINITION = new OneToOneRelationshipDefinition<Shortcut>(CURRENT_SHORTCUT_RELATIONSHIP_NAME, CURRENT_SHORTCUT_RELATIONSHIP_ID, CLASS_DEFINITION, ShortcutClass.CLASS_DEFINITION, Ownership.SHARED, "current_shortcut", true, 394);
    }
    assert GuiPreferencesWidgetsModule.check(CURRENT_SHORTCUT_DEFINITION != null);
    return CURRENT_SHORTCUT_DEFINITION;
  }

  private static OneToOneRelationshipDefinition<? extends Shortcut> CONFLICTING_SHORTCUT_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends Shortcut> getConflictingShortcutRelationshipDefinition() {
    if (CONFLICTING_SHORTCUT_DEFINITION == null) {
      CONFLICTING_SHORTCUT_DEFINITION = new OneToOneRelationshipDefinition<Shortcut>(CONFLICTING_SHORTCUT_RELATIONSHIP_NAME, CONFLICTING_SHORTCUT_RELATIONSHIP_ID, CLASS_DEFINITION, ShortcutClass.CLASS_DEFINITION, Ownership.SHARED, "conflicting_shortcut", true, 396);
    }
    assert GuiPreferencesWidgetsModule.check(CONFLICTING_SHORTCUT_DEFINITION != null);
    return CONFLICTING_SHORTCUT_DEFINITION;
  }

  private static OneToOneRelationshipDefinition<? extends ShortcutMapping> SHORTCUT_MAPPING_DEFINITION = null;

  /**
   * The mapping definition differs from the two shortcut definitions in its boolean argument,
   * which is false here and true for them.
   */
  public OneToOneRelationshipDefinition<? extends ShortcutMapping> getShortcutMappingRelationshipDefinition() {
    if (SHORTCUT_MAPPING_DEFINITION == null) {
      SHORTCUT_MAPPING_DEFINITION = new OneToOneRelationshipDefinition<ShortcutMapping>(SHORTCUT_MAPPING_RELATIONSHIP_NAME, SHORTCUT_MAPPING_RELATIONSHIP_ID, CLASS_DEFINITION, ShortcutMappingClass.CLASS_DEFINITION, Ownership.SHARED, "shortcut_mapping", false, 264);
    }
    assert GuiPreferencesWidgetsModule.check(SHORTCUT_MAPPING_DEFINITION != null);
    return SHORTCUT_MAPPING_DEFINITION;
  }

  /**
   * Writes the fields directly, so none of the parenting, changed hooks or listener events of the
   * doSet methods happen. This is the one path in the shown code that can set the conflicting
   * shortcut and the mapping without going through the widget's setters.
   */
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    {
      switch (relationshipId) {
        case CURRENT_SHORTCUT_RELATIONSHIP_ID:
          object.mCurrentShortcut = (Shortcut)value;
          break;
        case CONFLICTING_SHORTCUT_RELATIONSHIP_ID:
          object.mConflictingShortcut = (Shortcut)value;
          break;
        case SHORTCUT_MAPPING_RELATIONSHIP_ID:
          object.mShortcutMapping = (ShortcutMapping)value;
          break;
        default:
          super.initOneToOneRelationshipValue(object, relationshipId, value);
      }
    }
  }

  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    // Inherited relationships listed here are answered directly; any id not listed goes to the
    // parent definition.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case CHILD_WIDGET_RELATIONSHIP_ID:
        return object.getChildWidget();
      case FOCUSED_WIDGET_RELATIONSHIP_ID:
        return object.getFocusedWidget();
      case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
        return object.getDefaultFocusedWidget();
      case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
        return object.getDeepestFocusedWidget();
      case SELECTION_OWNER_RELATIONSHIP_ID:
        return object.getSelectionOwner();
      case STYLE_RELATIONSHIP_ID:
        return object.getStyle();
      // The three relationships of this class are all readable here, including the mapping, which
      // has no generic setter.
      case CURRENT_SHORTCUT_RELATIONSHIP_ID:
        return object.getCurrentShortcut();
      case CONFLICTING_SHORTCUT_RELATIONSHIP_ID:
        return object.getConflictingShortcut();
      case SHORTCUT_MAPPING_RELATIONSHIP_ID:
        return object.getShortcutMapping();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    // Only settable relationships are listed. The conflicting shortcut, the mapping and the
    // focused, deepest-focused and selection-owner ids are forwarded to the parent definition. For
    // example, a call with CONFLICTING_SHORTCUT_RELATIONSHIP_ID does not reach
    // doSetConflictingShortcut from here.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.setParentWidget((Widget)value);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.setBackgroundColor((ColorStyle)value);
        break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
        object.setChildWidget((Widget)value);
        break;
      case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.setDefaultFocusedWidget((Widget)value);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.setStyle((DialogStyle)value);
        break;
      case CURRENT_SHORTCUT_RELATIONSHIP_ID:
        // Goes through the public setter, which repeats the type assertion before calling
        // doSetCurrentShortcut.
        object.setCurrentShortcut((Shortcut)value);
        break;
      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    // Calls the protected doSet methods directly, so this is the generic route that also changes
    // the conflicting shortcut. The mapping is not handled here and goes to the parent definition.
    switch (relationshipId) {
      case CURRENT_SHORTCUT_RELATIONSHIP_ID:
        object.doSetCurrentShortcut((Shortcut)value);
        break;
      case CONFLICTING_SHORTCUT_RELATIONSHIP_ID:
        object.doSetConflictingShortcut((Shortcut)value);
        break;
      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    // Both shortcut relationships accept listeners here, but the mapping id falls through to the
    // parent definition. The raw EventListener casts adapt ModelObject event listeners to the
    // typed add methods.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.addParentWidgetListener((EventListener)listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener)listener);
        break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
        object.addChildWidgetListener((EventListener)listener);
        break;
      case FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.addFocusedWidgetListener((EventListener)listener);
        break;
      case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.addDefaultFocusedWidgetListener((EventListener)listener);
        break;
      case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.addDeepestFocusedWidgetListener((EventListener)listener);
        break;
      case SELECTION_OWNER_RELATIONSHIP_ID:
        object.addSelectionOwnerListener((EventListener)listener);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.addStyleListener((EventListener)listener);
        break;
      case CURRENT_SHORTCUT_RELATIONSHIP_ID:
        object.addCurrentShortcutListener((EventListener)listener);
        break;
      case CONFLICTING_SHORTCUT_RELATIONSHIP_ID:
        object.addConflictingShortcutListener((EventListener)listener);
        break;
      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }

  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert GuiPreferencesWidgetsModule.check(object != null);
    assert GuiPreferencesWidgetsModule.check(relationshipId != 0);
    // Covers the same set of ids as the add method, so a listener registered through that method
    // can be removed through this one.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.removeParentWidgetListener((EventListener)listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener)listener);
        break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
        object.removeChildWidgetListener((EventListener)listener);
        break;
      case FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.removeFocusedWidgetListener((EventListener)listener);
        break;
      case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.removeDefaultFocusedWidgetListener((EventListener)listener);
        break;
      case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
        object.removeDeepestFocusedWidgetListener((EventListener)listener);
        break;
      case SELECTION_OWNER_RELATIONSHIP_ID:
        object.removeSelectionOwnerListener((EventListener)listener);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.removeStyleListener((EventListener)listener);
        break;
      case CURRENT_SHORTCUT_RELATIONSHIP_ID:
        object.removeCurrentShortcutListener((EventListener)listener);
        break;
      case CONFLICTING_SHORTCUT_RELATIONSHIP_ID:
        object.removeConflictingShortcutListener((EventListener)listener);
        break;
      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
}
