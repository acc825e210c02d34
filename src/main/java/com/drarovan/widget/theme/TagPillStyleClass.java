/*
 * Describes the tag pill style type to the model framework: it names the class, links it under the
 * area style definition, adds one member (a shared one-to-one relationship to a push button style)
 * and creates bare TagPillStyle instances. The generic relationship methods take a relationship id
 * and dispatch it to the typed field, getter, setter, raw setter or listener method on the object.
 * Ids not matched here go to the superclass implementation. One static CLASS_DEFINITION instance
 * is shared by all callers, and the delete button relationship definition is built on first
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
 * T lets subclass definitions reuse this dispatch for subtypes of TagPillStyle while keeping typed
 * access to its fields.
 */
public class TagPillStyleClass<T extends TagPillStyle>
  extends AreaStyleClass<T>
{
  /**
   * Private, and used here only to build the static CLASS_DEFINITION with this class's own name
   * and id.
   */
  private TagPillStyleClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }


  /**
   * Lets a subclass definition register under its own name and class id while inheriting this
   * class's member and dispatch logic.
   */
  protected TagPillStyleClass(final String p_name, final int p_classId)
  {
    super(p_name, p_classId);
  }


  @Override
  public void initParentClass()
  {
    // Links this definition under the area style definition in the class hierarchy.
    setParentClass(AreaStyleClass.CLASS_DEFINITION);
  }


  @Override
  protected void doAddMembers(final List<MemberDefinition> p_memberDefinitionList)
  {
    // The inherited members are added first, so the delete button relationship follows them in the
    // member list.
    super.doAddMembers(p_memberDefinitionList);
    addMember(getDeleteButtonStyleRelationshipDefinition(), p_memberDefinitionList);
  }


  @Override
  public void addInvariants()
  {
    // No invariants are added beyond those inherited.
    super.addInvariants();
  }


  @Override
  public Class<? extends TagPillStyle> getJavaClass()
  {
    return TagPillStyle.class;
  }


  @Override
  protected TagPillStyle allocate()
  {
    // Returns an instance built only by its constructor, with no name, theme or relationships set;
    // callers fill it through the init methods.
    return new TagPillStyle();
  }


  public OneToOneRelationshipDefinition<? extends PushButtonStyle> getDeleteButtonStyleRelationshipDefinition()
  {
    // The definition is built on the first call and then reused from the static field, so every
    // caller gets the same object.
    if (DELETE_BUTTON_STYLE_DEFINITION == null) {
      // The relationship is declared with SHARED ownership between this class and the push button
      // style class; the remaining arguments are passed through as given.
      DELETE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(
        DELETE_BUTTON_STYLE_RELATIONSHIP_NAME, DELETE_BUTTON_STYLE_RELATIONSHIP_ID,
        TagPillStyleClass.CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "delete_button_style",
        false, 0x18A
      );
    }

    assert WidgetThemeModule.check(DELETE_BUTTON_STYLE_DEFINITION != null);

    return DELETE_BUTTON_STYLE_DEFINITION;
  }


  @Override
  protected void initOneToOneRelationshipValue(final T p_object, final int p_relationshipId, final ModelObject p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    // Writes fields directly rather than calling setters, so no change notifications or listeners
    // run while values are being initialised.
    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        // The cast throws ClassCastException if the value is not a PushButtonStyle; a null value
        // is stored as null.
        p_object.mDeleteButtonStyle = (PushButtonStyle) p_value;
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        p_object.mBackgroundColor = (ColorStyle) p_value;
        break;

      case TEXT_COLOR_RELATIONSHIP_ID:
        p_object.mTextColor = (ColorStyle) p_value;
        break;

      case BORDER_RELATIONSHIP_ID:
        p_object.mBorder = (BorderStyle) p_value;
        break;

      case MARGINS_RELATIONSHIP_ID:
        p_object.mMargins = (Margins) p_value;
        break;

      // Any id not listed here, such as a relationship declared by a parent class, is handled by
      // the superclass.
      default:
        super.initOneToOneRelationshipValue(p_object, p_relationshipId, p_value);
        break;
    } // switch (p_relationshipId)
  } // initOneToOneRelationshipValue(...)


  @Override
  public ModelObject getOneToOneRelationshipValue(final T p_object, final int p_relationshipId)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    // Reads go through the object's public getters instead of its fields.
    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        return p_object.getDeleteButtonStyle();

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return p_object.getBackgroundColor();

      case TEXT_COLOR_RELATIONSHIP_ID:
        return p_object.getTextColor();

      case BORDER_RELATIONSHIP_ID:
        return p_object.getBorder();

      case MARGINS_RELATIONSHIP_ID:
        return p_object.getMargins();

      default:
        return super.getOneToOneRelationshipValue(p_object, p_relationshipId);
    } // switch (p_relationshipId)
  } // getOneToOneRelationshipValue(...)


  @Override
  public void setOneToOneRelationshipValue(final T p_object, final int p_relationshipId,
    final ModelObject p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    // Goes through the object's public setters, so any checks and notifications in those setters
    // apply.
    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        p_object.setDeleteButtonStyle((PushButtonStyle) p_value);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        p_object.setBackgroundColor((ColorStyle) p_value);
        break;

      case TEXT_COLOR_RELATIONSHIP_ID:
        p_object.setTextColor((ColorStyle) p_value);
        break;

      case BORDER_RELATIONSHIP_ID:
        p_object.setBorder((BorderStyle) p_value);
        break;

      // Ids not matched above are passed to the superclass setter.
      default:
        super.setOneToOneRelationshipValue(p_object, p_relationshipId, p_value);
        break;
    } // switch (p_relationshipId)
  } // setOneToOneRelationshipValue(...)


  @Override
  public void doSetOneToOneRelationshipValue(final T p_object, final int p_relationshipId,
    final ModelObject p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    // Calls the object's doSet methods, which the setters use internally, for callers that must
    // skip the public setter path.
    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        p_object.doSetDeleteButtonStyle((PushButtonStyle) p_value);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        p_object.doSetBackgroundColor((ColorStyle) p_value);
        break;

      case TEXT_COLOR_RELATIONSHIP_ID:
        p_object.doSetTextColor((ColorStyle) p_value);
        break;

      case BORDER_RELATIONSHIP_ID:
        p_object.doSetBorder((BorderStyle) p_value);
        break;

      default:
        super.doSetOneToOneRelationshipValue(p_object, p_relationshipId, p_value);
        break;
    } // switch (p_relationshipId)
  } // doSetOneToOneRelationshipValue(...)


  @Override
  protected void addOneToOneRelationshipListener(final T p_object, final int p_relationshipId,
    final EventListener<? super ValueChangedEvent<ModelObject>> p_listener)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        // The raw EventListener cast drops the ModelObject type argument so the same listener can
        // be handed to the typed add method for each relationship.
        p_object.addDeleteButtonStyleListener((EventListener) p_listener);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        p_object.addBackgroundColorListener((EventListener) p_listener);
        break;

      case TEXT_COLOR_RELATIONSHIP_ID:
        p_object.addTextColorListener((EventListener) p_listener);
        break;

      case BORDER_RELATIONSHIP_ID:
        p_object.addBorderListener((EventListener) p_listener);
        break;

      default:
        super.addOneToOneRelationshipListener(p_object, p_relationshipId, p_listener);
        break;
    } // switch (p_relationshipId)
  } // addOneToOneRelationshipListener(...)


  @Override
  protected void removeOneToOneRelationshipListener(final T p_object, final int p_relationshipId,
    final EventListener<? super ValueChangedEvent<ModelObject>> p_listener)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_relationshipId != 0);

    // Mirrors the add dispatch, so a listener must be removed with the same relationship id it was
    // added under.
    switch (p_relationshipId) {
      case DELETE_BUTTON_STYLE_RELATIONSHIP_ID:
        p_object.removeDeleteButtonStyleListener((EventListener) p_listener);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        p_object.removeBackgroundColorListener((EventListener) p_listener);
        break;

      case TEXT_COLOR_RELATIONSHIP_ID:
        p_object.removeTextColorListener((EventListener) p_listener);
        break;

      case BORDER_RELATIONSHIP_ID:
        p_object.removeBorderListener((EventListener) p_listener);
        break;

      default:
        super.removeOneToOneRelationshipListener(p_object, p_relationshipId, p_listener);
        break;
    } // switch (p_relationshipId)
  } // removeOneToOneRelationshipListener(...)

  /**
   * Numeric id of this class, passed to the superclass constructor together with CLASS_NAME.
   */
  public static final int CLASS_ID = 2175;

  public static final String CLASS_NAME = "tag_pill_style";

  public static final String FULL_CLASS_NAME = "widget_theme.tag_pill_style";

  /**
   * Single shared definition. The lazily built relationship definition refers back to it as its
   * owning class.
   */
  public static final TagPillStyleClass<TagPillStyle> CLASS_DEFINITION = new TagPillStyleClass<TagPillStyle>();

  public static final String DELETE_BUTTON_STYLE_RELATIONSHIP_NAME = "delete_button_style";

  /**
   * Serves as the case label in every dispatch switch above and as the id of the lazily built
   * relationship definition.
   */
  public static final int DELETE_BUTTON_STYLE_RELATIONSHIP_ID = 0x1EAB;

  /**
   * Stays null until the first call to getDeleteButtonStyleRelationshipDefinition, which fills it.
   */
  private static OneToOneRelationshipDefinition<? extends PushButtonStyle> DELETE_BUTTON_STYLE_DEFINITION = null;
}
