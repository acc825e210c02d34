/*
 * Abstract model base for the main panel. It owns six navigation actions (left, right, above,
 * below, next and previous) as direct children and declares the matching focus operations. Each
 * action is built by an abstract factory method and then tied to this panel through a relationship
 * definition taken from getDefinition(). This happens in createChildren for new objects, in
 * beforeClone for copies and in beforeRead for deserialized ones. Plain getters hand out the
 * stored actions, while the relationship and operation getters build a new wrapper on each call
 * and assert that they run on the object manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.iface.IMainPanelWidgetBase;

import java.io.IOException;

public abstract class MainPanelWidgetBase extends PanelWidget
    implements IMainPanelWidgetBase
  {
  /**
   * The six navigation actions, one per direction or step. Each stays null until createChildren,
   * beforeClone or beforeRead assigns it. They are protected so a subclass can add them to its
   * action set after construction, as MainPanelWidget does.
   */
  protected Action mFocusSubPanelToLeftAction;
  protected Action mFocusSubPanelToRightAction;
  protected Action mFocusSubPanelAboveAction;
  protected Action mFocusSubPanelBelowAction;
  protected Action mFocusNextSubPanelAction;
  protected Action mFocusPrevSubPanelAction;

  /**
   * Protect constructor from external instantiation.
   */
  protected MainPanelWidgetBase()
    {
    }

  /**
   * One time initialization of properties.
   */
  protected final void initMainPanelWidgetProperties()
    {
    }

  /**
   * Load dependent objects into the model.
   */
  protected @Override void createChildren()
    {
    // Creation runs in a fixed order: inherited children first, then the six actions, then their
    // parent links. Every factory call must return a non-null action, or the following
    // setParentRelationship call throws a NullPointerException.
    super.createChildren();

    // Creating direct children.
    mFocusSubPanelToLeftAction = createFocusSubPanelToLeftAction();
    mFocusSubPanelToRightAction = createFocusSubPanelToRightAction();
    mFocusSubPanelAboveAction = createFocusSubPanelAboveAction();
    mFocusSubPanelBelowAction = createFocusSubPanelBelowAction();
    mFocusNextSubPanelAction = createFocusNextSubPanelAction();
    mFocusPrevSubPanelAction = createFocusPrevSubPanelAction();

    // Setting parent relationships using setParentRelationship().
    mFocusSubPanelToLeftAction.setParentRelationship(getDefinition().getFocusSubPanelToLeftActionRelationshipDefinition(),
        this);
    // The relationship definition from getDefinition() names which slot of this panel the action
    // fills. Pairing a field with another field's definition would put that action in the wrong
    // slot.
    mFocusSubPanelToRightAction.setParentRelationship(getDefinition().getFocusSubPanelToRightActionRelationshipDefinition(),
        this);
    mFocusSubPanelAboveAction.setParentRelationship(getDefinition().getFocusSubPanelAboveActionRelationshipDefinition(),
        this);
    mFocusSubPanelBelowAction.setParentRelationship(getDefinition().getFocusSubPanelBelowActionRelationshipDefinition(),
        this);
    mFocusNextSubPanelAction.setParentRelationship(getDefinition().getFocusNextSubPanelActionRelationshipDefinition(),
        this);
    mFocusPrevSubPanelAction.setParentRelationship(getDefinition().getFocusPrevSubPanelActionRelationshipDefinition(),
        this);
    }

  /**
   * Subclasses supply each action. In MainPanelWidget each one pairs a navigation action type with
   * the matching operation from the getters below, and those getters assert the object manager
   * thread.
   */
  protected abstract Action createFocusSubPanelToLeftAction();
  protected abstract Action createFocusSubPanelToRightAction();
  protected abstract Action createFocusSubPanelAboveAction();
  protected abstract Action createFocusSubPanelBelowAction();
  protected abstract Action createFocusNextSubPanelAction();
  protected abstract Action createFocusPrevSubPanelAction();

  public @Override void beforeClone(ModelObject objectToClone)
    {
    super.beforeClone(objectToClone);
    // Runs on the object receiving a copy. The null assertions require that no action has been
    // created yet. Each slot then gets a fresh action from the factory methods, not an object
    // taken from objectToClone here.
    assert BaseWidgetsModule.check(mFocusSubPanelToLeftAction == null);

    mFocusSubPanelToLeftAction = createFocusSubPanelToLeftAction();

    mFocusSubPanelToLeftAction
        .setParentRelationship(getDefinition().getFocusSubPanelToLeftActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelToRightAction == null);

    mFocusSubPanelToRightAction = createFocusSubPanelToRightAction();

    mFocusSubPanelToRightAction
        .setParentRelationship(getDefinition().getFocusSubPanelToRightActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelAboveAction == null);

    mFocusSubPanelAboveAction = createFocusSubPanelAboveAction();

    mFocusSubPanelAboveAction
        .setParentRelationship(getDefinition().getFocusSubPanelAboveActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelBelowAction == null);

    mFocusSubPanelBelowAction = createFocusSubPanelBelowAction();

    mFocusSubPanelBelowAction
        .setParentRelationship(getDefinition().getFocusSubPanelBelowActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusNextSubPanelAction == null);

    mFocusNextSubPanelAction = createFocusNextSubPanelAction();

    mFocusNextSubPanelAction
        .setParentRelationship(getDefinition().getFocusNextSubPanelActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusPrevSubPanelAction == null);

    mFocusPrevSubPanelAction = createFocusPrevSubPanelAction();

    mFocusPrevSubPanelAction
        .setParentRelationship(getDefinition().getFocusPrevSubPanelActionRelationshipDefinition(), this);
    }

  /**
   * Mirrors beforeClone for deserialization: the six actions are created and parented before the
   * read proceeds. The assertions again require null fields, so this suits a newly allocated
   * instance. An IOException or SerializationException can only come from the inherited call,
   * which runs first.
   */
  public @Override void beforeRead(ReadOptions options)
      throws IOException, SerializationException
    {
    super.beforeRead(options);
    assert BaseWidgetsModule.check(mFocusSubPanelToLeftAction == null);

    mFocusSubPanelToLeftAction = createFocusSubPanelToLeftAction();

    mFocusSubPanelToLeftAction
        .setParentRelationship(getDefinition().getFocusSubPanelToLeftActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelToRightAction == null);

    mFocusSubPanelToRightAction = createFocusSubPanelToRightAction();

    mFocusSubPanelToRightAction
        .setParentRelationship(getDefinition().getFocusSubPanelToRightActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelAboveAction == null);

    mFocusSubPanelAboveAction = createFocusSubPanelAboveAction();

    mFocusSubPanelAboveAction
        .setParentRelationship(getDefinition().getFocusSubPanelAboveActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusSubPanelBelowAction == null);

    mFocusSubPanelBelowAction = createFocusSubPanelBelowAction();

    mFocusSubPanelBelowAction
        .setParentRelationship(getDefinition().getFocusSubPanelBelowActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusNextSubPanelAction == null);

    mFocusNextSubPanelAction = createFocusNextSubPanelAction();

    mFocusNextSubPanelAction
        .setParentRelationship(getDefinition().getFocusNextSubPanelActionRelationshipDefinition(), this);
    assert BaseWidgetsModule.check(mFocusPrevSubPanelAction == null);

    mFocusPrevSubPanelAction = createFocusPrevSubPanelAction();

    mFocusPrevSubPanelAction
        .setParentRelationship(getDefinition().getFocusPrevSubPanelActionRelationshipDefinition(), this);
    }

  public @Override MainPanelWidget clone()
    {
    // The whole copy is delegated to ObjectCloner. The cast means that calling this on an instance
    // that is not a MainPanelWidget throws ClassCastException.
    return new ObjectCloner().cloneObject((MainPanelWidget)this);
    }

  public @Override MainPanelWidgetClass<? extends MainPanelWidget> getDefinition()
    {
    // Returns the same shared class definition on every call. It supplies each relationship and
    // operation definition used in this class.
    return MainPanelWidgetClass.CLASS_DEFINITION;
    }

  public @Override Action getFocusSubPanelToLeftAction()
    {
    // Returns the stored action, which is null before any creation hook has run.
    return mFocusSubPanelToLeftAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusSubPanelToLeftActionRelationship()
    {
    assert checkIsObjectManagerThread();
    // A new relationship object is built on every call, so two results should not be compared by
    // identity. The assertion limits use to the object manager thread.
    return new OneToOneRelationship<>(this, getDefinition().getFocusSubPanelToLeftActionRelationshipDefinition());
    }

  public @Override Action getFocusSubPanelToRightAction()
    {
    return mFocusSubPanelToRightAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusSubPanelToRightActionRelationship()
    {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getFocusSubPanelToRightActionRelationshipDefinition());
    }

  public @Override Action getFocusSubPanelAboveAction()
    {
    return mFocusSubPanelAboveAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusSubPanelAboveActionRelationship()
    {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getFocusSubPanelAboveActionRelationshipDefinition());
    }

  public @Override Action getFocusSubPanelBelowAction()
    {
    return mFocusSubPanelBelowAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusSubPanelBelowActionRelationship()
    {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getFocusSubPanelBelowActionRelationshipDefinition());
    }

  public @Override Action getFocusNextSubPanelAction()
    {
    return mFocusNextSubPanelAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusNextSubPanelActionRelationship()
    {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getFocusNextSubPanelActionRelationshipDefinition());
    }

  public @Override Action getFocusPrevSubPanelAction()
    {
    return mFocusPrevSubPanelAction;
    }

  public @Override OneToOneRelationship<? extends Action> getFocusPrevSubPanelActionRelationship()
    {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getFocusPrevSubPanelActionRelationshipDefinition());
    }

  public @Override Operation getFocusSubPanelToLeftOperation()
    {
    assert checkIsObjectManagerThread();
    // Each operation getter wraps this panel and the matching operation definition in a new
    // Operation. MainPanelWidget's action factories call these getters, so creating the actions
    // must also happen on the object manager thread when assertions are enabled.
    return new Operation(this, getDefinition().getFocusSubPanelToLeftOperationDefinition());
    }

  /**
   * MainPanelWidget moves focus from the currently focused sub panel to its neighbour in the given
   * direction. When no sub panel has focus, it picks the first one, and with no sub panels it does
   * nothing.
   */
  public abstract @Override void focusSubPanelToLeft();

  public @Override Operation getFocusSubPanelToRightOperation()
    {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getFocusSubPanelToRightOperationDefinition());
    }

  public abstract @Override void focusSubPanelToRight();

  public @Override Operation getFocusSubPanelAboveOperation()
    {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getFocusSubPanelAboveOperationDefinition());
    }

  public abstract @Override void focusSubPanelAbove();

  public @Override Operation getFocusSubPanelBelowOperation()
    {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getFocusSubPanelBelowOperationDefinition());
    }

  public abstract @Override void focusSubPanelBelow();

  public @Override Operation getFocusNextSubPanelOperation()
    {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getFocusNextSubPanelOperationDefinition());
    }

  /**
   * In MainPanelWidget the next index wraps with modulo. With three sub panels and index 2
   * focused, (2 + 1) % 3 gives 0, so focus returns to the first.
   */
  public abstract @Override void focusNextSubPanel();

  public @Override Operation getFocusPrevSubPanelOperation()
    {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getFocusPrevSubPanelOperationDefinition());
    }

  /**
   * The previous step wraps the other way: index 0 goes to size - 1. With no focused sub panel the
   * last one is chosen.
   */
  public abstract @Override void focusPrevSubPanel();

  public @Override void checkInvariant()
      throws InvariantFailedException
    {
    // Adds no rules of its own for the six action fields and only runs the inherited checks.
    super.checkInvariant();
    }

  }
