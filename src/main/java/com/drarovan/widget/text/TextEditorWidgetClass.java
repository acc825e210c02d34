/*
 * Describes TextEditorWidget to the reflective object model: its name and id, its parent class
 * definition, its member list, how to allocate an instance, and how string attributes are read,
 * set, initialized and observed by numeric id. One shared instance, CLASS_DEFINITION, is used, and
 * subclasses can pass their own name and id through the protected constructor. Each attribute
 * switch handles some of the text, tooltip and text_to_show_when_empty ids and hands every other
 * id to TextWidgetClass. The style relationship and text_to_show_when_empty definitions are built
 * on first request and kept in static fields.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.TextEditorStyle;
import com.drarovan.widget.theme.TextEditorStyleClass;

import java.util.List;

public class TextEditorWidgetClass<T extends TextEditorWidget> extends TextWidgetClass<T> {
  public static final String CLASS_NAME = "text_editor_widget";
  public static final String FULL_CLASS_NAME = "text_widgets.text_editor_widget";
  public static final int CLASS_ID = 2249;

  /**
   * The private constructor limits this class to this one instance unless a subclass uses the
   * protected constructor.
   */
  public static final TextEditorWidgetClass<TextEditorWidget> CLASS_DEFINITION = new TextEditorWidgetClass<TextEditorWidget>();

  private TextEditorWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected TextEditorWidgetClass(String aName, int id) {
    super(aName, id);
  }

  @Override
  public void initParentClass() {
    setParentClass(TextWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
    // Adds text_to_show_when_empty after all the members that the parent classes contribute.
    addMember(getTextToShowWhenEmptyAttributeDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends TextEditorWidget> getJavaClass() {
    // Returns TextEditorWidget.class whatever T is.
    return TextEditorWidget.class;
  }

  @Override
  protected TextEditorWidget allocate() {
    // Uses the protected no-argument constructor, which is reachable from this package; the
    // returned widget has not been through initTextEditorWidget or afterConstruction.
    return new TextEditorWidget();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  /**
   * Relationship from the widget to the TextEditorStyle.
   */
  public static final String STYLE_RELATIONSHIP_NAME = "style";
  public static final int STYLE_RELATIONSHIP_ID = 8154;
  private static OneToOneRelationshipDefinition<? extends TextEditorStyle> STYLE_DEFINITION = null;

  @Override
  public OneToOneRelationshipDefinition<? extends TextEditorStyle> getStyleRelationshipDefinition() {
    // This is built lazily on the first call and kept in a static field, so every definition
    // instance shares it.
    if (STYLE_DEFINITION == null) {
      // Declares shared ownership, with this class on one side and the editor style class on the
      // other.
      STYLE_DEFINITION =
          new OneToOneRelationshipDefinition<TextEditorStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID,
              TextEditorWidgetClass.CLASS_DEFINITION,
              TextEditorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
    }

    assert TextWidgetsModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
  }


  /**
   * The text to show when editor is empty.
   */
  public static final String TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME = "text_to_show_when_empty";
  /**
   * This id is a case label in every switch below, so it must stay a compile-time constant.
   */
  public static final int TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID = 13581;
  private static StringAttributeDefinition TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = null;

  public StringAttributeDefinition getTextToShowWhenEmptyAttributeDefinition() {
    // Built once on the first call, like the style definition, and reused by every later call.
    if (TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION == null) {
      // The default is the empty string.
      TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION =
          new StringAttributeDefinition(TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME,
              TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID, TextEditorWidgetClass.CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE,
              394);
    }
    assert TextWidgetsModule.check(TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION != null);
    return TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION;
  }

  @Override
  protected void initStringAttributeValue(T object,
      int theAttributeId,
      String aValue) {
    assert TextWidgetsModule.check(object != null);
    // Both checks run only with assertions enabled; with them off, an id of 0 simply reaches the
    // default branch.
    assert TextWidgetsModule.check(theAttributeId != 0);
    // This writes the fields directly, so no change hook runs and no listener is notified. The
    // tooltip text is not handled here or in doSetStringAttributeValue and goes to super.
    switch (theAttributeId) {
      case TEXT_ATTRIBUTE_ID:
        object.mText = aValue;
        break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        // A direct field write also skips the non-null assertion in doSetTextToShowWhenEmpty, so
        // null can be stored this way.
        object.mTextToShowWhenEmpty = aValue;
        break;
      default:
        super.initStringAttributeValue(object, theAttributeId, aValue);
    }
  }

  @Override
  public String getStringAttributeValue(T object,
      int theAttributeId) {
    assert TextWidgetsModule.check(object != null);
    assert TextWidgetsModule.check(theAttributeId != 0);
    // Reads go through the public getters, and for text_to_show_when_empty that getter asserts the
    // calling thread.
    switch (theAttributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        return object.getTooltipText();
      case TEXT_ATTRIBUTE_ID:
        return object.getText();
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        return object.getTextToShowWhenEmpty();
      default:
        return super.getStringAttributeValue(object, theAttributeId);
    }
  }

  @Override
  public void setStringAttributeValue(T object,
      int theAttributeId,
      String aValue) {
    assert TextWidgetsModule.check(object != null);
    assert TextWidgetsModule.check(theAttributeId != 0);
    // This goes through the public setters. For text_to_show_when_empty that is
    // setTextToShowWhenEmpty, which asserts the thread and then calls doSetTextToShowWhenEmpty.
    switch (theAttributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.setTooltipText(aValue);
        break;
      case TEXT_ATTRIBUTE_ID:
        object.setText(aValue);
        break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        // Setting an equal value does nothing. Changing "Hint" to "Type here" runs
        // textToShowWhenEmptyChanged with old value "Hint", then fires listeners with new "Type
        // here" and old "Hint". A null value fails the assertion, or, with assertions off, throws
        // NullPointerException at the equals call.
        object.setTextToShowWhenEmpty(aValue);
        break;
      default:
        super.setStringAttributeValue(object, theAttributeId, aValue);
    }
  }

  @Override
  public void doSetStringAttributeValue(T object,
      int theAttributeId,
      String aValue) {
    assert TextWidgetsModule.check(object != null);
    assert TextWidgetsModule.check(theAttributeId != 0);
    // This calls the do-setters directly. For text_to_show_when_empty, the do-setter still runs the
    // change hook and fires listeners when the value differs.
    switch (theAttributeId) {
      // The tooltip id is absent here, so it falls to the default branch and the superclass.
      case TEXT_ATTRIBUTE_ID:
        object.doSetText(aValue);
        break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        object.doSetTextToShowWhenEmpty(aValue);
        break;
      default:
        super.doSetStringAttributeValue(object, theAttributeId, aValue);
    }
  }

  @Override
  public void addStringAttributeListener(T object,
      int theAttributeId,
      EventListener<? super ValueChangedEvent<String>> aListener) {
    assert TextWidgetsModule.check(object != null);
    assert TextWidgetsModule.check(theAttributeId != 0);
    // Listeners for text_to_show_when_empty go into this widget's entry in the static map of
    // TextEditorWidgetBase.
    switch (theAttributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.addTooltipTextListener(aListener);
        break;
      case TEXT_ATTRIBUTE_ID:
        object.addTextListener(aListener);
        break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        // That method asserts the widget is not disposed, and dispose later drops the widget's
        // whole entry.
        object.addTextToShowWhenEmptyListener(aListener);
        break;
      default:
        super.addStringAttributeListener(object, theAttributeId, aListener);
    }
  }

  @Override
  public void removeStringAttributeListener(T object,
      int theAttributeId,
      EventListener<? super ValueChangedEvent<String>> aListener) {
    assert TextWidgetsModule.check(object != null);
    assert TextWidgetsModule.check(theAttributeId != 0);
    switch (theAttributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.removeTooltipTextListener(aListener);
        break;
      case TEXT_ATTRIBUTE_ID:
        object.removeTextListener(aListener);
        break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
        // When the last listener goes, the widget's map entry is removed. If no listener was ever
        // added, the assertion fails when enabled, and otherwise nothing happens.
        object.removeTextToShowWhenEmptyListener(aListener);
        break;
      default:
        super.removeStringAttributeListener(object, theAttributeId, aListener);
    }
  }
}
