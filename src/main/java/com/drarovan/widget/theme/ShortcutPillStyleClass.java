/*
 * Describes ShortcutPillStyle to the reflective object model as a child of the area style
 * definition, adding one SHARED relationship to a push button style used as the delete button
 * style. Its dispatch methods route that relationship and the inherited background colour, text
 * colour and border relationships to the style object's fields, getters, setters and listener
 * methods. Any other id is left to AreaStyleClass. The relationship definition is built on first
 * request and cached in a static field.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets subclass definitions reuse the dispatch code; the private constructor builds only the
 * singleton, the protected one serves subclasses.
 */
public class ShortcutPillStyleClass<T extends ShortcutPillStyle> extends AreaStyleClass<T> {

  public static final String CLASS_NAME = "shortcut_pill_style";
  public static final String FULL_CLASS_NAME = "widget_theme.shortcut_pill_style";
  public static final int CLASS_ID = 2177;
  
  /**
   * Singleton passed as the owning class of the delete button style relationship and returned by
   * ShortcutPillStyleBase.getDefinition.
   */
  public static final ShortcutPillStyleClass<ShortcutPillStyle> CLASS_DEFINITION = new ShortcutPillStyleClass<ShortcutPillStyle>();
    

  protected ShortcutPillStyleClass(String name, int id) {
    super(name, id);
  }
  
  private ShortcutPillStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  @Override
  public void initParentClass() {
    // The parent is a fixed constant definition, not one looked up through the model.
    setParentClass(AreaStyleClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Area style members come first, then the delete button style relationship.
    super.doAddMembers(members);

    addMember(getDeleteButtonStyleRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants() {
    // Adds no invariants beyond those of AreaStyleClass.
    super.addInvariants();
  }

  @Override
  public Class<? extends ShortcutPillStyle> getJavaClass() {
    return ShortcutPillStyle.class;
  }

  @Override
  protected ShortcutPillStyle allocate() {
    // Returns a bare object from the protected constructor; unlike ShortcutPillStyle.create, it
    // fills in no theme values and runs no afterConstruction.
    return new ShortcutPillStyle();
  }

  public static final String DELETE_BUTTON_STYLE_RELATIONSHIP_NAME = "delete_button_style";
  public static final int DELETE_BUTTON_STYLE_RELATIONSHIP_ID = 7855;
  
  /**
   * Static cache, null until the getter first runs, then shared by every caller.
   */
  private static OneToOneRelationshipDefinition<? extends PushButtonStyle> DELETE_BUTTON_STYLE_DEFINITION = null;

  /**
   * Targets PushButtonStyleClass with flag false and number 394, the same values the shortcut
   * mappings editor uses for its SHARED relationships.
   */
  public OneToOneRelationshipDefinition<? extends PushButtonStyle> getDeleteButtonStyleRelationshipDefinition() {
    // SHARED ownership means setting this never reparents the button style.
    if (DELETE_BUTTON_STYLE_DEFINITION == null) DELETE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(DELETE_BUTTON_STYLE_RELATIONSHIP_NAME, DELETE_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "delete_button_style", false, 394);
    assert(WidgetThemeModule.check(DELETE_BUTTON_STYLE_DEFINITION != null));
    return DELETE_BUTTON_STYLE_DEFINITION;
  }
    

  // Also handles the inherited area style relationships (background color, text color, border, margins)
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {

    // Fields are written directly instead of through setters, so no change hook, parenting or
    // listener event happens during this initialization.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // For example, BACKGROUND_COLOR_RELATIONSHIP_ID stores the value, cast to ColorStyle, in
    // mBackgroundColor; a value of another type fails the cast with ClassCastException.
    switch(relationshipId) {
      case ShortcutPillStyleClass.DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        object.mDeleteButtonStyle = (PushButtonStyle)value;
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.mBackgroundColor = (ColorStyle)value;
        break;
      case TEXT_COLOR_RELATIONSHIP_ID:
        object.mTextColor = (ColorStyle)value;
        break;
      case BORDER_RELATIONSHIP_ID:
        object.mBorder = (BorderStyle)value;
        break;
      case MARGINS_RELATIONSHIP_ID:
        // Margins are handled here and in get only. Set, doSet and the listener methods
        // have no case for it, so those calls reach AreaStyleClass.
        object.mMargins = (Margins)value;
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
    // Reading covers every relationship that init handles.
    switch(relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        return object.getDeleteButtonStyle();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case TEXT_COLOR_RELATIONSHIP_ID:
        return object.getTextColor();
      case BORDER_RELATIONSHIP_ID:
        return object.getBorder();
      case MARGINS_RELATIONSHIP_ID:
        return object.getMargins();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }
  
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    // Routes through the public setters. For the delete button style, the setter checks the
    // value's type and the calling thread before delegating to doSet.
    switch(relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        object.setDeleteButtonStyle((PushButtonStyle)value);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.setBackgroundColor((ColorStyle)value);
        break;
      case TEXT_COLOR_RELATIONSHIP_ID:
        object.setTextColor((ColorStyle)value);
        break;
      case BORDER_RELATIONSHIP_ID:
        object.setBorder((BorderStyle)value);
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
    // Calls the doSet methods directly, skipping the public setters' checks;
    // doSetDeleteButtonStyle still asserts the thread and a non-null value itself.
    switch(relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        object.doSetDeleteButtonStyle((PushButtonStyle)value);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.doSetBackgroundColor((ColorStyle)value);
        break;
      case TEXT_COLOR_RELATIONSHIP_ID:
        object.doSetTextColor((ColorStyle)value);
        break;
      case BORDER_RELATIONSHIP_ID:
        object.doSetBorder((BorderStyle)value);
        break;
      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert(WidgetThemeModule.check(object != null));  assert(WidgetThemeModule.check(relationshipId != 0));
    // The raw EventListener casts let the ModelObject-typed listener pass to each typed add
    // method. These cases must stay in step with removal so a listener can be detached by the same
    // id.
    switch(relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        object.addDeleteButtonStyleListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener) listener);
        break;
      case TEXT_COLOR_RELATIONSHIP_ID:
        object.addTextColorListener((EventListener) listener);
        break;
      case BORDER_RELATIONSHIP_ID:
        object.addBorderListener((EventListener) listener);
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
    // Removing the last delete button style listener also drops the style's entry from the static
    // listener map.
    switch(relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        object.removeDeleteButtonStyleListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener) listener);
        break;
      case TEXT_COLOR_RELATIONSHIP_ID:
        object.removeTextColorListener((EventListener) listener);
        break;
      case BORDER_RELATIONSHIP_ID:
        object.removeBorderListener((EventListener) listener);
        break;
      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

}
