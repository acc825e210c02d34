/*
 * Describes the model class of ShortcutMappingsEditorStyle to the reflective object model: one
 * shared CLASS_DEFINITION, its parent class, its three one-to-one relationships, and how generic
 * code reaches them by id. Each relationship definition is built lazily by its getter and cached
 * in a static field, and doAddMembers registers all three after the inherited members. The value
 * and listener methods switch on the relationship id and route to the matching field, getter,
 * setter or listener method of the style object. Any other id goes to the superclass definition.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets subclass definitions reuse these dispatch methods for subclasses of
 * ShortcutMappingsEditorStyle; the protected constructor serves such subclasses, while the private
 * one builds only the singleton.
 */
public class ShortcutMappingsEditorStyleClass<T extends ShortcutMappingsEditorStyle> extends ObjectClassDefinition<T> {

  public static final String CLASS_NAME = "shortcut_mappings_editor_style";
  public static final String FULL_CLASS_NAME = "widget_theme.shortcut_mappings_editor_style";
  public static final int CLASS_ID = 2176;
  
  /**
   * The relationship getters below pass this field as the owning class definition of each
   * relationship they build.
   */
  public static final ShortcutMappingsEditorStyleClass<ShortcutMappingsEditorStyle> CLASS_DEFINITION = new ShortcutMappingsEditorStyleClass<ShortcutMappingsEditorStyle>();
    

  protected ShortcutMappingsEditorStyleClass(String name, int id) {
    super(name, id);
  }
  
  private ShortcutMappingsEditorStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  @Override
  public void initParentClass() {
    // The parent is the core module's object class definition, looked up through the model at call
    // time rather than held as a constant.
    setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Inherited members are added first, so this class's relationships follow them in the list, in
    // the order tree style, shortcut pill style, add shortcut button style.
    super.doAddMembers(members);

    addMember(getTreeStyleRelationshipDefinition(), members);
    addMember(getShortcutPillStyleRelationshipDefinition(), members);
    addMember(getAddShortcutButtonStyleRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants() {
    // Adds no invariants of its own; only the superclass's apply.
    super.addInvariants();
  }

  @Override
  public Class<? extends ShortcutMappingsEditorStyle> getJavaClass() {
    return ShortcutMappingsEditorStyle.class;
  }

  @Override
  protected ShortcutMappingsEditorStyle allocate() {
    return new ShortcutMappingsEditorStyle();
  }

  @Override
  public boolean isAbstract() {
    // Concrete, which matches allocate returning a fresh ShortcutMappingsEditorStyle.
    return false;
  }

  public static final String TREE_STYLE_RELATIONSHIP_NAME = "tree_style";
  public static final int TREE_STYLE_RELATIONSHIP_ID = 7852;
  
  /**
   * Static cache shared by this definition and any subclass definition; null until the getter
   * first runs, then reused.
   */
  private static OneToOneRelationshipDefinition<? extends TreeStyle> TREE_STYLE_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends TreeStyle> getTreeStyleRelationshipDefinition() {
    // Built on the first call and returned unchanged afterwards; SHARED ownership with flag false
    // and number 394.
    if (TREE_STYLE_DEFINITION == null) TREE_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TreeStyle>(TREE_STYLE_RELATIONSHIP_NAME, TREE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TreeStyleClass.CLASS_DEFINITION, Ownership.SHARED, "tree_style", false, 394);
    assert(WidgetThemeModule.check(TREE_STYLE_DEFINITION != null));
    return TREE_STYLE_DEFINITION;
  }
    
  public static final String SHORTCUT_PILL_STYLE_RELATIONSHIP_NAME = "shortcut_pill_style";
  public static final int SHORTCUT_PILL_STYLE_RELATIONSHIP_ID = 7853;
  
  private static OneToOneRelationshipDefinition<? extends ShortcutPillStyle> SHORTCUT_PILL_STYLE_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends ShortcutPillStyle> getShortcutPillStyleRelationshipDefinition() {
    // The only STRONG relationship in this class, and the only one here whose flag is true and
    // whose number is 264 instead of 394.
    if (SHORTCUT_PILL_STYLE_DEFINITION == null) SHORTCUT_PILL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ShortcutPillStyle>(SHORTCUT_PILL_STYLE_RELATIONSHIP_NAME, SHORTCUT_PILL_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ShortcutPillStyleClass.CLASS_DEFINITION, Ownership.STRONG, "shortcut_pill_style", true, 264);
    assert(WidgetThemeModule.check(SHORTCUT_PILL_STYLE_DEFINITION != null));
    return SHORTCUT_PILL_STYLE_DEFINITION;
  }
    
  public static final String ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_NAME = "add_shortcut_button_style";
  public static final int ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID = 7854;
  
  private static OneToOneRelationshipDefinition<? extends PushButtonStyle> ADD_SHORTCUT_BUTTON_STYLE_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends PushButtonStyle> getAddShortcutButtonStyleRelationshipDefinition() {
    // Same settings as tree style (SHARED, false, 394), but the target is PushButtonStyleClass.
    if (ADD_SHORTCUT_BUTTON_STYLE_DEFINITION == null) ADD_SHORTCUT_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_NAME, ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "add_shortcut_button_style", false, 394);
    assert(WidgetThemeModule.check(ADD_SHORTCUT_BUTTON_STYLE_DEFINITION != null));
    return ADD_SHORTCUT_BUTTON_STYLE_DEFINITION;
  }
    

  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {

    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // Assigns the fields directly rather than through setters, so no change hook or listener event
    // runs here. A value of the wrong style type fails its cast with ClassCastException.
    switch(relationshipId) {
      case ShortcutMappingsEditorStyleClass.TREE_STYLE_RELATIONSHIP_ID:
        object.mTreeStyle = (TreeStyle)value;
        break;
      case ShortcutMappingsEditorStyleClass.SHORTCUT_PILL_STYLE_RELATIONSHIP_ID:
        object.mShortcutPillStyle = (ShortcutPillStyle)value;
        break;
      case ShortcutMappingsEditorStyleClass.ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        object.mAddShortcutButtonStyle = (PushButtonStyle)value;
        break;
      default:
        super.initOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }
  
  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // Reading covers all three relationships.
    switch(relationshipId) {
      case TREE_STYLE_RELATIONSHIP_ID:
        return object.getTreeStyle();
      case SHORTCUT_PILL_STYLE_RELATIONSHIP_ID:
        return object.getShortcutPillStyle();
      case ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        return object.getAddShortcutButtonStyle();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }
  
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // Only tree style and add shortcut button style have cases, so a shortcut pill style id falls
    // through to the superclass setter, as do ids of inherited members.
    switch(relationshipId) {
      case TREE_STYLE_RELATIONSHIP_ID:
        object.setTreeStyle((TreeStyle)value);
        break;
      case ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        object.setAddShortcutButtonStyle((PushButtonStyle)value);
        break;
      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // Same two cases as the setter, but calls the doSet methods directly instead of the public
    // setters.
    switch(relationshipId) {
      case TREE_STYLE_RELATIONSHIP_ID:
        object.doSetTreeStyle((TreeStyle)value);
        break;
      case ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        object.doSetAddShortcutButtonStyle((PushButtonStyle)value);
        break;
      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert(WidgetThemeModule.check(object != null));  assert(WidgetThemeModule.check(relationshipId != 0));
    // The raw EventListener casts drop the ModelObject event type so the listener fits each typed
    // add method. Registration covers the same two relationships as set.
    switch(relationshipId) {
      case TREE_STYLE_RELATIONSHIP_ID:
        object.addTreeStyleListener((EventListener) listener);
        break;
      case ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        object.addAddShortcutButtonStyleListener((EventListener) listener);
        break;
      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // These cases mirror the add method, so a listener can be removed with the same id it was
    // added under.
    switch(relationshipId) {
      case TREE_STYLE_RELATIONSHIP_ID:
        object.removeTreeStyleListener((EventListener) listener);
        break;
      case ADD_SHORTCUT_BUTTON_STYLE_RELATIONSHIP_ID:
        object.removeAddShortcutButtonStyleListener((EventListener) listener);
        break;
      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

}
