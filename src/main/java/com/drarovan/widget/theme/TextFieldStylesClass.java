/*
 * Describes the text_field_styles model class to the reflection layer. It adds four shared
 * one-to-one links to TextFieldStyle objects (popup, browser search, transport, console input). It
 * also narrows the inherited styles one-to-many link so its elements are TextFieldStyle and
 * strongly owned. Each relationship definition is built on first request and cached in a static
 * field that every instance shares. The generic accessors switch on the relationship id, send the
 * four ids declared here to the matching field, getter, setter or listener method of
 * TextFieldStyles, and pass every other id on to StylesClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class TextFieldStylesClass<T extends TextFieldStyles> extends StylesClass<T> {
  /**
   * Called only by CLASS_DEFINITION below, which builds the single definition under this class's
   * own name and id.
   */
  private TextFieldStylesClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets a subclass reuse these relationship handlers under its own class name and id.
   */
  protected TextFieldStylesClass(String className, int classId) {
    super(className, classId);
  }

  /**
   * Records the single StylesClass definition as the parent of this class definition.
   */
  public void initParentClass() {
    setParentClass(StylesClass.CLASS_DEFINITION);
  }

  protected void doAddMembers(List<MemberDefinition> members) {
    // The parent's members go first, so the inherited members are added before the four
    // relationships declared here.
    super.doAddMembers(members);
    addMember(getPopupStyleRelationshipDefinition(), members);
    addMember(getBrowserSearchStyleRelationshipDefinition(), members);
    addMember(getTransportStyleRelationshipDefinition(), members);
    addMember(getConsoleInputStyleRelationshipDefinition(), members);
  }

  public void addInvariants() {
    super.addInvariants();
  }

  public Class<? extends TextFieldStyles> getJavaClass() {
    return TextFieldStyles.class;
  }

  protected TextFieldStyles allocate() {
    return new TextFieldStyles();
  }

  public boolean isAbstract() {
    return false;
  }

  // Overriden relationships:

  public OneToManyRelationshipDefinition<? extends TextFieldStyle> getStylesRelationshipDefinition() {
    // Built on the first call and cached in the static field, so every later call returns the same
    // object. It overrides the inherited styles definition so its elements are TextFieldStyle,
    // with STRONG ownership.
    if (STYLES_DEFINITION == null) {
      STYLES_DEFINITION = new OneToManyRelationshipDefinition<TextFieldStyle>(
          STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, TextFieldStylesClass.CLASS_DEFINITION,
          TextFieldStyleClass.CLASS_DEFINITION,
          Ownership.STRONG, "style", 0, null, 392);
    }
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(STYLES_DEFINITION != null);
    //#ASSERT-END
    return STYLES_DEFINITION;
  }

  // Add relationships:

  public OneToOneRelationshipDefinition<? extends TextFieldStyle> getPopupStyleRelationshipDefinition() {
    // Built and cached the same way as the styles definition, but with SHARED ownership instead of
    // STRONG. The other three one-to-one getters follow this pattern and differ only in name and
    // id.
    if (POPUP_STYLE_DEFINITION == null) {
      POPUP_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(
          POPUP_STYLE_RELATIONSHIP_NAME, POPUP_STYLE_RELATIONSHIP_ID, TextFieldStylesClass.CLASS_DEFINITION,
          TextFieldStyleClass.CLASS_DEFINITION, Ownership.SHARED,
          "popup_style", false, 394);
    }
    assert WidgetThemeModule.check(POPUP_STYLE_DEFINITION != null);
    return POPUP_STYLE_DEFINITION;
  }

  public OneToOneRelationshipDefinition<? extends TextFieldStyle> getBrowserSearchStyleRelationshipDefinition() {
    if (BROWSER_SEARCH_STYLE_DEFINITION == null) {
      BROWSER_SEARCH_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(
          BROWSER_SEARCH_STYLE_RELATIONSHIP_NAME, BROWSER_SEARCH_STYLE_RELATIONSHIP_ID,
          TextFieldStylesClass.CLASS_DEFINITION, TextFieldStyleClass.CLASS_DEFINITION, Ownership.SHARED,
          "browser_search_style", false, 394);
    }
    assert WidgetThemeModule.check(BROWSER_SEARCH_STYLE_DEFINITION != null);
    return BROWSER_SEARCH_STYLE_DEFINITION;
  }

  public OneToOneRelationshipDefinition<? extends TextFieldStyle> getTransportStyleRelationshipDefinition() {
    if (TRANSPORT_STYLE_DEFINITION == null) {
      TRANSPORT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(
          TRANSPORT_STYLE_RELATIONSHIP_NAME, TRANSPORT_STYLE_RELATIONSHIP_ID,
          TextFieldStylesClass.CLASS_DEFINITION, TextFieldStyleClass.CLASS_DEFINITION, Ownership.SHARED,
          "transport_style", false, 394);
    }
    assert WidgetThemeModule.check(TRANSPORT_STYLE_DEFINITION != null);
    return TRANSPORT_STYLE_DEFINITION;
  }

  public OneToOneRelationshipDefinition<? extends TextFieldStyle> getConsoleInputStyleRelationshipDefinition() {
    if (CONSOLE_INPUT_STYLE_DEFINITION == null) {
      CONSOLE_INPUT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(
          CONSOLE_INPUT_STYLE_RELATIONSHIP_NAME, CONSOLE_INPUT_STYLE_RELATIONSHIP_ID,
          TextFieldStylesClass.CLASS_DEFINITION, TextFieldStyleClass.CLASS_DEFINITION, Ownership.SHARED,
          "console_input_style", false, 394);
    }
    assert WidgetThemeModule.check(CONSOLE_INPUT_STYLE_DEFINITION != null);
    return CONSOLE_INPUT_STYLE_DEFINITION;
  }

  /**
   * Writes the value straight into the object's field, skipping the public setters. The value must
   * be a TextFieldStyle or null, otherwise the cast throws ClassCastException.
   */
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    // Id 0 fails the check, so callers must pass a real relationship id.
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        object.mPopupStyle = (TextFieldStyle) value; // FAST: no appending events to value.
        break;

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        object.mTransportStyle = (TextFieldStyle) value; // FAST: no appending events to value.
        break;

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        object.mConsoleInputStyle = (TextFieldStyle) value; // FAST: no appending events to value.
        break;

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        object.mBrowserSearchStyle = (TextFieldStyle) value; // FAST: no appending events to value.
        break;

      // Ids not declared here, including those of StylesClass, go to the parent's handler.
      default:
        super.initOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  /**
   * Reads through the public getters rather than the fields.
   */
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        return object.getPopupStyle();

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        return object.getTransportStyle();

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        return object.getConsoleInputStyle();

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        return object.getBrowserSearchStyle();

      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  /**
   * Goes through the public setters, unlike initOneToOneRelationshipValue, which assigns fields
   * directly. A value of any other type fails the cast with ClassCastException.
   */
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        object.setPopupStyle((TextFieldStyle) value);
        break;

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        object.setTransportStyle((TextFieldStyle) value);
        break;

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        object.setConsoleInputStyle((TextFieldStyle) value);
        break;

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        object.setBrowserSearchStyle((TextFieldStyle) value);
        break;

      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  /**
   * Sends the same four ids to the doSet methods of TextFieldStyles instead of the public setters.
   * Unknown ids fall through to the parent.
   */
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        object.doSetPopupStyle((TextFieldStyle) value);
        break;

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        object.doSetTransportStyle((TextFieldStyle) value);
        break;

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        object.doSetConsoleInputStyle((TextFieldStyle) value);
        break;

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        object.doSetBrowserSearchStyle((TextFieldStyle) value);
        break;

      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  /**
   * The raw EventListener cast lets a listener typed for ModelObject change events be passed to
   * the per-relationship add methods. The annotation hides the unchecked warning this produces.
   */
  @SuppressWarnings("unchecked")
  protected void addOneToOneRelationshipListener(T object,
      int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        object.addPopupStyleListener((EventListener) listener);
        break;

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        object.addTransportStyleListener(
            (EventListener) listener);
        break;

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        object.addConsoleInputStyleListener(
            (EventListener) listener);
        break;

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        object.addBrowserSearchStyleListener(
            (EventListener) listener);
        break;

      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

  /**
   * Mirrors the add method with the same id routing, so a listener is removed from the same
   * relationship it was added to.
   */
  @SuppressWarnings("unchecked")
  protected void removeOneToOneRelationshipListener(T object,
      int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    //#ASSERT-BEGIN
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    //#ASSERT-END
    switch (relationshipId) {
      case POPUP_STYLE_RELATIONSHIP_ID:
        object.removePopupStyleListener((EventListener) listener);
        break;

      case TRANSPORT_STYLE_RELATIONSHIP_ID:
        object.removeTransportStyleListener(
            (EventListener) listener);
        break;

      case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
        object.removeConsoleInputStyleListener(
            (EventListener) listener);
        break;

      case BROWSER_SEARCH_STYLE_RELATIONSHIP_ID:
        object.removeBrowserSearchStyleListener(
            (EventListener) listener);
        break;

      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

  public static final String CLASS_NAME = "text_field_styles";
  public static final String FULL_CLASS_NAME = "widget_theme.text_field_styles";
  public static final int CLASS_ID = 2194;
  /**
   * The only instance made through the private constructor. Every relationship definition above
   * passes it as the owning class.
   */
  public static final TextFieldStylesClass<TextFieldStyles> CLASS_DEFINITION = new TextFieldStylesClass<TextFieldStyles>();

  public static final String STYLES_RELATIONSHIP_NAME = "styles";
  public static final int STYLES_RELATIONSHIP_ID = 7943;
  /**
   * Stays null until the matching getter first runs. In this class, only the getters assign these
   * definition fields.
   */
  private static OneToManyRelationshipDefinition<? extends TextFieldStyle> STYLES_DEFINITION = null;

  public static final String POPUP_STYLE_RELATIONSHIP_NAME = "popup_style";
  /**
   * The switch statements match on these ids, not on the name strings.
   */
  public static final int POPUP_STYLE_RELATIONSHIP_ID = 7912;
  private static OneToOneRelationshipDefinition<? extends TextFieldStyle> POPUP_STYLE_DEFINITION = null;

  public static final String BROWSER_SEARCH_STYLE_RELATIONSHIP_NAME = "browser_search_style";
  public static final int BROWSER_SEARCH_STYLE_RELATIONSHIP_ID = 14023;
  private static OneToOneRelationshipDefinition<? extends TextFieldStyle> BROWSER_SEARCH_STYLE_DEFINITION = null;

  public static final String TRANSPORT_STYLE_RELATIONSHIP_NAME = "transport_style";
  public static final int TRANSPORT_STYLE_RELATIONSHIP_ID = 7913;
  private static OneToOneRelationshipDefinition<? extends TextFieldStyle> TRANSPORT_STYLE_DEFINITION = null;

  public static final String CONSOLE_INPUT_STYLE_RELATIONSHIP_NAME = "console_input_style";
  public static final int CONSOLE_INPUT_STYLE_RELATIONSHIP_ID = 7914;
  private static OneToOneRelationshipDefinition<? extends TextFieldStyle> CONSOLE_INPUT_STYLE_DEFINITION = null;
}
