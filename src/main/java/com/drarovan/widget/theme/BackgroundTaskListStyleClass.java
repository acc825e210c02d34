/*
 * Describes the background_task_list_style class to the model's reflection layer. It gives the
 * class name and id, its parent class, and definitions for two members, the separator_color
 * relationship and the separator_width attribute. Each generic accessor switches on a member id
 * and maps the call onto the style object's typed fields or methods, sending unknown ids to the
 * superclass. The init variants write fields directly and fire no notification. The set variants
 * go through the public setters. The doSet variants call the doSet methods and bypass the setters'
 * checks. Member definitions are built on first request and cached in static fields.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets subclass definitions narrow the object type, while CLASS_DEFINITION is fixed to
 * BackgroundTaskListStyle.
 */
public class BackgroundTaskListStyleClass<T extends BackgroundTaskListStyle>
    extends ObjectClassDefinition<T> {
  /**
   * CLASS_NAME is the short name, FULL_CLASS_NAME prefixes it with widget_theme, and CLASS_ID is
   * the numeric identity passed to the base constructor.
   */
  public static final String CLASS_NAME = "background_task_list_style";
  public static final String FULL_CLASS_NAME = "widget_theme.background_task_list_style";
  public static final int CLASS_ID = 2191;
  /**
   * A single shared instance: BackgroundTaskListStyleBase.getDefinition returns it, and both
   * member definitions name it as their owning class.
   */
  public static final BackgroundTaskListStyleClass<BackgroundTaskListStyle> CLASS_DEFINITION =
      new BackgroundTaskListStyleClass<>();
  /**
   * Lets subclass definitions supply their own name and id.
   */
  protected BackgroundTaskListStyleClass(String className, int classId) {
    super(className, classId);
  }
  private BackgroundTaskListStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  @Override
  public void initParentClass() {
    // The parent is the core module's object class definition, so members and ids unknown here
    // fall through to it.
    setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
  }
  /**
   * Inherited members come first, followed by this class's two in a fixed order: separator color,
   * then separator width.
   */
  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
    addMember(getSeparatorColorRelationshipDefinition(), members);
    addMember(getSeparatorWidthAttributeDefinition(), members);
  }
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  @Override
  public Class<? extends BackgroundTaskListStyle> getJavaClass() {
    return BackgroundTaskListStyle.class;
  }
  /**
   * Returns a bare object whose separator color is still null and whose width is the field default
   * of 2.
   */
  @Override
  protected BackgroundTaskListStyle allocate() {
    return new BackgroundTaskListStyle();
  }
  @Override
  public boolean isAbstract() {
    return false;
  }
  public static final String SEPARATOR_COLOR_RELATIONSHIP_NAME =
      "separator_color";
  public static final int SEPARATOR_COLOR_RELATIONSHIP_ID = 7896;
  /**
   * Starts as null and is filled in on the first call to the getter below.
   */
  private static OneToOneRelationshipDefinition<? extends ColorStyle>
  SEPARATOR_COLOR_DEFINITION = null;
  public OneToOneRelationshipDefinition<? extends ColorStyle>
      getSeparatorColorRelationshipDefinition() {
    if (SEPARATOR_COLOR_DEFINITION == null) {
      // The link runs from this class to ColorStyleClass with shared ownership, so setting a color
      // never changes that color's parent.
      SEPARATOR_COLOR_DEFINITION =
        new OneToOneRelationshipDefinition<>(SEPARATOR_COLOR_RELATIONSHIP_NAME,
              SEPARATOR_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION,
              ColorStyleClass.CLASS_DEFINITION,
              Ownership.SHARED, SEPARATOR_COLOR_RELATIONSHIP_NAME,
              false, 394);
    }
    assert WidgetThemeModule.check(SEPARATOR_COLOR_DEFINITION != null);
    return SEPARATOR_COLOR_DEFINITION;
  }
  public static final String SEPARATOR_WIDTH_ATTRIBUTE_NAME = "separator_width";
  public static final int SEPARATOR_WIDTH_ATTRIBUTE_ID = 7897;
  private static Int32AttributeDefinition SEPARATOR_WIDTH_DEFINITION = null;
  public Int32AttributeDefinition getSeparatorWidthAttributeDefinition() {
    if (SEPARATOR_WIDTH_DEFINITION == null) {
      // The default of 2 matches the field initialiser in BackgroundTaskListStyleBase, and the
      // minimum and maximum cover every int.
      SEPARATOR_WIDTH_DEFINITION = new Int32AttributeDefinition(SEPARATOR_WIDTH_ATTRIBUTE_NAME,
            SEPARATOR_WIDTH_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            2,
            394,
            Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(SEPARATOR_WIDTH_DEFINITION != null);
    return SEPARATOR_WIDTH_DEFINITION;
  }
  /**
   * Writes the field directly and skips setters, so no announcement, hook or listener event
   * occurs.
   */
  @Override
  protected void initInt32AttributeValue(T object, int attributeId, int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: {
        object.mSeparatorWidth = value;
        break;
      }
      default: super.initInt32AttributeValue(object, attributeId, value);
    }
  }
  @Override
  public int getInt32AttributeValue(T object, int attributeId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      // Object id requests are answered here from getManagedObjectID without consulting the
      // superclass.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: return object.getManagedObjectID();
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: return object.getSeparatorWidth();
      default: return super.getInt32AttributeValue(object, attributeId);
    }
  }
  /**
   * Goes through the public setter, so the value is clamped before doSetSeparatorWidth stores it
   * and notifies.
   */
  @Override
  public void setInt32AttributeValue(T object, int attributeId, int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: object.setSeparatorWidth(value); return;
      default: super.setInt32AttributeValue(object, attributeId, value);
    }
  }
  /**
   * Calls doSetSeparatorWidth directly, which skips the setter's clamp but still notifies when the
   * value differs.
   */
  @Override
  public void doSetInt32AttributeValue(T object, int attributeId, int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: object.doSetSeparatorWidth(value); return;
      default: super.doSetInt32AttributeValue(object, attributeId, value);
    }
  }
  /**
   * Separator width listeners end up in the object's static width-listener map; other ids go to
   * the superclass.
   */
  @Override
  public void addInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: object.addSeparatorWidthListener(listener); break;
      default: super.addInt32AttributeListener(object, attributeId, listener);
    }
  }
  @Override
  public void removeInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
      case SEPARATOR_WIDTH_ATTRIBUTE_ID: object.removeSeparatorWidthListener(listener); break;
      default: super.removeInt32AttributeListener(object, attributeId, listener);
    }
  }
  /**
   * Writes the field directly without notification; the cast throws ClassCastException for a value
   * that is not a ColorStyle.
   */
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID: object.mSeparatorColor = (ColorStyle) value; return;
      default: super.initOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID: return object.getSeparatorColor();
      default: return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }
  /**
   * Routes through setSeparatorColor, whose assertions require a ColorStyle.
   */
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID:
        object.setSeparatorColor((ColorStyle) value);
        return;
      default: super.setOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  /**
   * Skips setSeparatorColor's instanceof assertion, though doSetSeparatorColor still asserts that
   * the value is non-null.
   */
  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID:
        object.doSetSeparatorColor((ColorStyle) value);
        return;
      default: super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  /**
   * The raw cast bridges ModelObject-typed listeners to the IColorStyle-typed listener API of the
   * style object.
   */
  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId,
      EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID:
        object.addSeparatorColorListener((EventListener) listener);
        return;
      default: super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId,
      EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SEPARATOR_COLOR_RELATIONSHIP_ID:
        object.removeSeparatorColorListener((EventListener) listener);
        return;
      default: super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
}
