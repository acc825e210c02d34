/*
 * Describes the text editor style type to the model framework: it links it under the text input
 * style definition, adds one member (the line_spacing int32 attribute) and creates bare
 * TextEditorStyle instances. The int32 attribute methods take an attribute id and send line
 * spacing to the object's field, getter, setter, raw setter or listener methods. Other ids go to
 * the superclass, except the object id, which getInt32AttributeValue answers itself. A single
 * static CLASS_DEFINITION is shared, and the line spacing definition is built lazily and cached in
 * a static field.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class TextEditorStyleClass<T extends TextEditorStyle>
  extends TextInputStyleClass<T>
{
  /**
   * Private, and used here only to build the static CLASS_DEFINITION.
   */
  private TextEditorStyleClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }


  /**
   * Lets a subclass definition register under its own name and id while reusing this dispatch.
   */
  protected TextEditorStyleClass(final String p_name, final int p_classId)
  {
    super(p_name, p_classId);
  }


  @Override
  public void initParentClass()
  {
    setParentClass(TextInputStyleClass.CLASS_DEFINITION);
  }


  @Override
  protected void doAddMembers(final List<MemberDefinition> p_memberDefinitionList)
  {
    super.doAddMembers(p_memberDefinitionList);
    // Inherited members are added first, and line spacing is appended after them.
    addMember(getLineSpacingAttributeDefinition(), p_memberDefinitionList);
  }


  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }


  @Override
  public Class<? extends TextEditorStyle> getJavaClass()
  {
    return TextEditorStyle.class;
  }


  @Override
  protected TextEditorStyle allocate()
  {
    return new TextEditorStyle();
  }


  public Int32AttributeDefinition getLineSpacingAttributeDefinition()
  {
    // Built on the first call and then reused. It has default 0 and the full int range as bounds,
    // which matches the clamp in setLineSpacing.
    if (LINE_SPACING_DEFINITION == null) {
      LINE_SPACING_DEFINITION = new Int32AttributeDefinition(
        LINE_SPACING_ATTRIBUTE_NAME, LINE_SPACING_ATTRIBUTE_ID, TextEditorStyleClass.CLASS_DEFINITION, 0, 0x18A,
        Integer.MIN_VALUE, Integer.MAX_VALUE
      );
    }

    assert WidgetThemeModule.check(LINE_SPACING_DEFINITION != null);

    return LINE_SPACING_DEFINITION;
  }


  @Override
  protected void initInt32AttributeValue(final T p_object, final int p_attributeId,
    final int p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    // Writes the field directly, so initialisation skips the clamp, the change hook and the
    // listeners.
    switch (p_attributeId) {
      case LINE_SPACING_ATTRIBUTE_ID:
        p_object.mLineSpacing = p_value;
        break;

      default:
        super.initInt32AttributeValue(p_object, p_attributeId, p_value);
        break;
    } // switch (p_attributeId)
  } // initInt32AttributeValue(...)


  @Override
  public int getInt32AttributeValue(final T p_object, final int p_attributeId)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    // Every branch below assigns this value, so the 0 is never returned as it stands.
    int _returnValue = 0;

    switch (p_attributeId) {
      // Returns the object's managed id itself instead of passing this id to the superclass.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
        _returnValue = p_object.getManagedObjectID();
        break;

      case LINE_SPACING_ATTRIBUTE_ID:
        _returnValue = p_object.getLineSpacing();
        break;

      default:
        _returnValue = super.getInt32AttributeValue(p_object, p_attributeId);
        break;
    } // switch (p_attributeId)

    return _returnValue;
  } // getInt32AttributeValue(...)


  @Override
  public void setInt32AttributeValue(final T p_object, final int p_attributeId,
    final int p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    switch (p_attributeId) {
      case LINE_SPACING_ATTRIBUTE_ID:
        // Goes through setLineSpacing, so the range clamp and the change notification both apply.
        p_object.setLineSpacing(p_value);
        break;

      default:
        super.setInt32AttributeValue(p_object, p_attributeId, p_value);
        break;
    } // switch (p_attributeId)
  } // setInt32AttributeValue(...)


  @Override
  public void doSetInt32AttributeValue(final T p_object, final int p_attributeId,
    final int p_value)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    switch (p_attributeId) {
      case LINE_SPACING_ATTRIBUTE_ID:
        // Skips the clamp in setLineSpacing but keeps the equality check and the notifications of
        // doSetLineSpacing.
        p_object.doSetLineSpacing(p_value);
        break;

      default:
        super.doSetInt32AttributeValue(p_object, p_attributeId, p_value);
        break;
    } // switch (p_attributeId)
  } // doSetInt32AttributeValue(...)


  @Override
  public void addInt32AttributeListener(final T p_object, final int p_attributeId,
    final EventListener<? super ValueChangedEvent<Integer>> p_listener)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    switch (p_attributeId) {
      case LINE_SPACING_ATTRIBUTE_ID:
        // Listener ids must pair with removeInt32AttributeListener under the same attribute id for
        // removal to find the listener.
        p_object.addLineSpacingListener(p_listener);
        break;

      default:
        super.addInt32AttributeListener(p_object, p_attributeId, p_listener);
        break;
    } // switch (p_attributeId)
  } // addInt32AttributeListener(...)


  @Override
  public void removeInt32AttributeListener(final T p_object,
    final int p_attributeId, final EventListener<? super ValueChangedEvent<Integer>> p_listener)
  {
    assert WidgetThemeModule.check(p_object != null);
    assert WidgetThemeModule.check(p_attributeId != 0);

    switch (p_attributeId) {
      case LINE_SPACING_ATTRIBUTE_ID:
        p_object.removeLineSpacingListener(p_listener);
        break;

      default:
        super.removeInt32AttributeListener(p_object, p_attributeId, p_listener);
        break;
    } // switch (p_attributeId)
  } // removeInt32AttributeListener(...)

  public static final int CLASS_ID = 2229;

  public static final String CLASS_NAME = "text_editor_style";

  public static final String FULL_CLASS_NAME = "widget_theme.text_editor_style";

  public static final TextEditorStyleClass<TextEditorStyle> CLASS_DEFINITION = new TextEditorStyleClass<TextEditorStyle>();

  public static final String LINE_SPACING_ATTRIBUTE_NAME = "line_spacing";

  /**
   * Serves as the case label in each dispatch switch and as the id of the lazily built attribute
   * definition.
   */
  public static final int LINE_SPACING_ATTRIBUTE_ID = 0x1F6A;

  /**
   * Stays null until the first call to getLineSpacingAttributeDefinition.
   */
  private static Int32AttributeDefinition LINE_SPACING_DEFINITION = null;
}
