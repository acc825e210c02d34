/*
 * Reflective class definition for single-child widgets. It registers the class name and id,
 * WidgetClass as parent class, and the child_widget relationship as a member. It routes one-to-one
 * relationship access by id to the widget's fields, public setters, do-setters and listener
 * methods. Each switch handles the parent widget, background color and child widget ids and passes
 * any other id to WidgetClass. The child relationship definition is built on first request and
 * cached in a static field, so every instance of this class and its subclasses gets the same
 * object.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * Unchecked warnings come from the raw construction of definitions and the raw listener casts
 * below.
 */
@SuppressWarnings("unchecked")
public class SingleChildWidgetClass<T extends SingleChildWidget> extends WidgetClass<T> {
  public static final String CLASS_NAME = "single_child_widget";
  public static final String FULL_CLASS_NAME = "base_widgets.single_child_widget";
  public static final int CLASS_ID = 2100;
  /**
   * This is the single definition for this class itself, and the private constructor keeps it that
   * way.
   */
  public static final SingleChildWidgetClass<SingleChildWidget> CLASS_DEFINITION = new SingleChildWidgetClass();
  public static final String CHILD_WIDGET_RELATIONSHIP_NAME = "child_widget";
  public static final int CHILD_WIDGET_RELATIONSHIP_ID = 7661;
  /**
   * Stays null until getChildWidgetRelationshipDefinition is first called.
   */
  private static OneToOneRelationshipDefinition<? extends Widget> CHILD_WIDGET_DEFINITION = null;

  /**
   * Only CLASS_DEFINITION uses this class's own name and id; subclass definitions pass theirs
   * through the protected constructor.
   */
  private SingleChildWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  protected SingleChildWidgetClass(final String name, final int id) {
    super(name, id);
  }

  @Override
  public void initParentClass() {
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // The parent's members are added first and the child relationship after them, so member order
    // follows the class hierarchy.
    super.doAddMembers(members);
    addMember(getChildWidgetRelationshipDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends SingleChildWidget> getJavaClass() {
    return SingleChildWidget.class;
  }

  /**
   * The definition is built once on first call and returned unchanged afterwards, whichever
   * definition instance asks. Because its ownership is SHARED, doSetChildWidget sets no parent
   * links for a relationship defined here.
   */
  public OneToOneRelationshipDefinition<? extends Widget> getChildWidgetRelationshipDefinition() {
    if (CHILD_WIDGET_DEFINITION == null) {
      // Ownership here is SHARED.
      CHILD_WIDGET_DEFINITION = new OneToOneRelationshipDefinition(CHILD_WIDGET_RELATIONSHIP_NAME, CHILD_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
        WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "child_widget", true, 394);
    }

    assert BaseWidgetsModule.check(CHILD_WIDGET_DEFINITION != null);
    return CHILD_WIDGET_DEFINITION;
  }

  @Override
  protected void initOneToOneRelationshipValue(final T object, final int relationshipId,
    final ModelObject value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Initialization writes the fields directly, which skips change hooks, listeners and
    // parent-link handling.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.mParentWidget = (Widget) value;
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.mBackgroundColor = (ColorStyle) value;
        break;

      // The qualified constant keeps the same id even when a subclass redeclares a field of that
      // name.
      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        object.mChildWidget = (Widget) value;
        break;

      default:
        // Ids not handled here fall through to WidgetClass.
        super.initOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Reads go through the public getters, which also check the calling thread.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();

      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        return object.getChildWidget();

      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  @Override
  public void setOneToOneRelationshipValue(final T object, final int relationshipId,
    final ModelObject value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Writes go through the public setters, so subclass overrides of those setters take part.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.setParentWidget((Widget) value);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.setBackgroundColor((ColorStyle) value);
        break;

      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        // A value that is not a Widget fails this cast with a ClassCastException.
        object.setChildWidget((Widget) value);
        break;

      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  public void doSetOneToOneRelationshipValue(final T object, final int relationshipId,
    final ModelObject value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Routes to the protected do-setters, which subclasses can override apart from the public
    // setters. For the child widget both routes reach the same change logic.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.doSetParentWidget((Widget) value);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.doSetBackgroundColor((ColorStyle) value);
        break;

      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        object.doSetChildWidget((Widget) value);
        break;

      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        break;
    }
  }

  @Override
  protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
    final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Registrations are forwarded to the typed listener methods, and raw casts bridge the
    // ModelObject event type to the member's own type.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.addParentWidgetListener((EventListener) listener);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener) listener);
        break;

      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        object.addChildWidgetListener((EventListener) listener);
        break;

      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }

  @Override
  protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
    final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);

    // Mirrors the registration switch so a listener is removed from the same per-member list it
    // was added to.
    switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.removeParentWidgetListener((EventListener) listener);
        break;

      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener) listener);
        break;

      case SingleChildWidgetClass.CHILD_WIDGET_RELATIONSHIP_ID:
        object.removeChildWidgetListener((EventListener) listener);
        break;

      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        break;
    }
  }
}
