/*
 * Reflective definition of the toolbar widget class: it names the class, links it to
 * CellWidgetClass as parent, adds the style one-to-one relationship as a member and creates
 * instances. Generic model code reaches relationships by numeric ID through the switch-based get,
 * set, doSet, init and listener methods. These route the style ID to the widget and pass unknown
 * IDs to the parent definition. ToolbarWidgetsModule.init calls initParentClass, addMembers and
 * addInvariants on CLASS_DEFINITION in that order.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ToolbarStyle;
import com.drarovan.widget.theme.ToolbarStyleClass;
import com.drarovan.widget.theme.iface.IToolbarStyle;

import java.util.List;

public class ToolbarWidgetClass<T extends ToolbarWidget> extends CellWidgetClass<T> {
  public static final String CLASS_NAME = "toolbar_widget";
  public static final String FULL_CLASS_NAME = "toolbar_widgets.toolbar_widget";
  public static final int CLASS_ID = 2349;
  /**
   * The single definition returned by ToolbarWidgetBase.getDefinition, and the owner class of the
   * style relationship.
   */
  public static final ToolbarWidgetClass<ToolbarWidget> CLASS_DEFINITION =
      new ToolbarWidgetClass<>();
  public static final String STYLE_RELATIONSHIP_NAME = "style";
  public static final int STYLE_RELATIONSHIP_ID = 8372;
  /**
   * Static, so this class and any subclass definition share one style definition. The explicit
   * null initializer runs after CLASS_DEFINITION is constructed, so the value is filled lazily by
   * getStyleRelationshipDefinition rather than during construction.
   */
  private static OneToOneRelationshipDefinition< ? extends ToolbarStyle>
      STYLE_DEFINITION = null;

  private ToolbarWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets subclass definitions register under their own name and ID while inheriting the style
   * member.
   */
  protected ToolbarWidgetClass(String className, int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Inherited members are added first, so the style relationship follows them in the list.
    super.doAddMembers(members);
    addMember(getStyleRelationshipDefinition(), members);
  }

  @Override
  @SuppressWarnings("static-method")
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class< ? extends ToolbarWidget> getJavaClass() {
    return ToolbarWidget.class;
  }

  /**
   * Returns a bare object from the constructor, whereas newInstance goes through
   * ToolbarWidget.create.
   */
  @Override
  protected ToolbarWidget allocate() {
    return new ToolbarWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public ToolbarWidget newInstance() {
    return ToolbarWidget.create();
  }

  public OneToOneRelationshipDefinition< ? extends ToolbarStyle> getStyleRelationshipDefinition() {
    // Built on the first call.
    if (STYLE_DEFINITION == null) {
      STYLE_DEFINITION =
          new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
          STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ToolbarStyleClass.CLASS_DEFINITION,
          Ownership.SHARED, "style", true, 394);
    }

    assert ToolbarWidgetsModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
  }

  /**
   * Writes the field directly. Unlike the set paths below, there is no equality check, no
   * ownership change, no styleChanged hook and no listener event.
   */
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId,
      @SuppressWarnings("hiding") ModelObject value) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    switch (relationshipId) {
    case STYLE_RELATIONSHIP_ID:
      object.mStyle = (ToolbarStyle) value;
      break;

    default:
      super.initOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    // The parent widget, background color and child widget IDs are answered here through the
    // widget's getters. Only unmatched IDs reach super.
    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID:
      return object.getParentWidget();

    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      return object.getBackgroundColor();

    case CHILD_WIDGET_RELATIONSHIP_ID:
      return object.getChildWidget();

    case STYLE_RELATIONSHIP_ID:
      return object.getStyle();

    default:
      return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  /**
   * Uses the public setters, so a style set keeps setStyle's assertions and then reaches
   * doSetStyle with its events. A value of the wrong type fails with a ClassCastException at the
   * cast.
   */
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId,
      @SuppressWarnings("hiding") ModelObject value) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID:
      object.setParentWidget((Widget) value);
      return;

    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      object.setBackgroundColor((ColorStyle) value);
      return;

    case CHILD_WIDGET_RELATIONSHIP_ID:
      object.setChildWidget((Widget) value);
      return;

    case STYLE_RELATIONSHIP_ID:
      object.setStyle((ToolbarStyle) value);
      return;

    default:
      super.setOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  /**
   * Bypasses setStyle and calls doSetStyle directly. Only the style ID is handled here.
   */
  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId,
      @SuppressWarnings("hiding") ModelObject value) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    switch (relationshipId) {
    case STYLE_RELATIONSHIP_ID:
      object.doSetStyle((ToolbarStyle) value);
      return;

    default:
      super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  /**
   * Raw casts bridge the ModelObject-typed listener to each relationship's own listener type.
   * Event types are not checked at this point.
   */
  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId,
      @SuppressWarnings("hiding") EventListener< ? super ValueChangedEvent<ModelObject>> listener) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID:
      object.addParentWidgetListener((EventListener) listener);
      return;

    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      object.addBackgroundColorListener((EventListener) listener);
      return;

    case CHILD_WIDGET_RELATIONSHIP_ID:
      object.addChildWidgetListener((EventListener) listener);
      return;

    case STYLE_RELATIONSHIP_ID:
      object.addStyleListener((EventListener< ? super ValueChangedEvent<IToolbarStyle>>)
          listener);
      return;

    default:
      super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }

  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId,
      @SuppressWarnings("hiding") EventListener< ? super ValueChangedEvent<ModelObject>> listener) {
    assert ToolbarWidgetsModule.check(object != null);
    assert ToolbarWidgetsModule.check(relationshipId != 0);

    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID:
      object.removeParentWidgetListener((EventListener) listener);
      return;

    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      object.removeBackgroundColorListener((EventListener) listener);
      return;

    case CHILD_WIDGET_RELATIONSHIP_ID:
      object.removeChildWidgetListener((EventListener) listener);
      return;

    case STYLE_RELATIONSHIP_ID:
      object.removeStyleListener((EventListener< ? super ValueChangedEvent<IToolbarStyle>>)
          listener);
      return;

    default:
      super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
}
