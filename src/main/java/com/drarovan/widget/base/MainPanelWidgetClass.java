/*
 * Describes the main panel widget to a reflective model layer. A singleton class definition
 * carries a name and numeric id, adds six one-to-one relationships to Action objects and six
 * parameterless void operations on top of the panel class's members, and dispatches reflective
 * reads, writes and operation calls by numeric id. Every member definition lives in a private
 * static field that its getter fills on first call and returns thereafter, so all instances of
 * this class and its subclasses share the same twelve definitions. doAddMembers gathers those
 * definitions after the inherited ones. Each dispatch method handles the ids it knows and passes
 * any other id up to PanelWidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PanelStyle;

import java.util.List;

/**
 * The type parameter lets subclasses describe widgets derived from MainPanelWidget, while the
 * switch methods below still reach MainPanelWidget's fields and accessors through the object
 * argument.
 */
public class MainPanelWidgetClass<T extends MainPanelWidget>
  extends
    PanelWidgetClass<T>
{
  /**
   * The short name that the private constructor passes to the superclass constructor.
   */
  public static final String CLASS_NAME = "main_panel_widget";
  /**
   * Concatenated at compile time into "base_widgets.main_panel_widget", which is the short name
   * behind a dotted prefix.
   */
  public static final String FULL_CLASS_NAME = "base_widgets"
          + ".main_panel_widget";
  /**
   * The id that the private constructor passes to the superclass along with CLASS_NAME; it is
   * separate from the relationship and operation ids declared further down.
   */
  public static final int CLASS_ID = 2082;
  
  /**
   * Built during static initialization through the private constructor. The member getters pass
   * this instance as the owning class of every definition, so they rely on this field already
   * being assigned when they first run.
   */
  public static final MainPanelWidgetClass<MainPanelWidget> CLASS_DEFINITION 
          = new MainPanelWidgetClass<>();
  
  /**
   * Lets subclasses register under their own name and id while inheriting the members and dispatch
   * logic defined here.
   */
  protected MainPanelWidgetClass(String name, int classId) {
    super(name, classId);
  }
  
  /**
   * Private, so CLASS_DEFINITION stays the only instance that carries this class's own name and
   * id; every other instance comes from a subclass through the protected constructor.
   */
  private MainPanelWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Links this definition to the shared PanelWidgetClass singleton rather than to a fresh
   * instance, so the hierarchy refers to one object per class.
   */
  @Override
  public void initParentClass() {
    setParentClass(PanelWidgetClass.CLASS_DEFINITION);
  }
  
  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Inherited members are added first, so they come before this class's twelve entries in the
    // list; within those twelve, the relationship definitions come before the operation
    // definitions.
    super.doAddMembers(members);
    // Each addMember argument calls a lazy getter, so the first run of doAddMembers builds any
    // definition not yet created.
    addMember(getFocusSubPanelToLeftActionRelationshipDefinition(), members);
    addMember(getFocusSubPanelToRightActionRelationshipDefinition(), members);
    addMember(getFocusSubPanelAboveActionRelationshipDefinition(), members);
    addMember(getFocusSubPanelBelowActionRelationshipDefinition(), members);
    addMember(getFocusNextSubPanelActionRelationshipDefinition(), members);
    addMember(getFocusPrevSubPanelActionRelationshipDefinition(), members);
    // The operation definitions declare no parameters and a VoidType result, which matches
    // invokeOperation calling each widget method without arguments and returning null.
    addMember(getFocusSubPanelToLeftOperationDefinition(), members);
    addMember(getFocusSubPanelToRightOperationDefinition(), members);
    addMember(getFocusSubPanelAboveOperationDefinition(), members);
    addMember(getFocusSubPanelBelowOperationDefinition(), members);
    addMember(getFocusNextSubPanelOperationDefinition(), members);
    addMember(getFocusPrevSubPanelOperationDefinition(), members);
  }

  /**
   * Adds no invariants of its own; the override only forwards to the panel class.
   */
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  /**
   * Returns MainPanelWidget.class whatever T is, so a subclass describing a derived widget has to
   * override this together with allocate and newInstance.
   */
  @Override
  public Class<? extends MainPanelWidget> getJavaClass() {
    return MainPanelWidget.class;
  }

  /**
   * Calls the constructor directly, whereas newInstance below goes through the static factory
   * MainPanelWidget.create, so the two are separate creation paths.
   */
  @Override
  protected MainPanelWidget allocate() {
    return new MainPanelWidget();
  }

  /**
   * Answers true, which fits newInstance below building a widget without any arguments.
   */
  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }
  
  @Override
  public MainPanelWidget newInstance() {
    return MainPanelWidget.create();
  }

  public static final String FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_NAME 
          = "focus_sub_panel_to_left_action";

  /**
   * The relationship ids run from 7586 to 7591 and the operation ids from 7592 to 7597.
   */
  public static final int FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID 
          = 7586;

  /**
   * Cache for the relationship definition, where null means not yet built. Because it is static,
   * every instance of this class and its subclasses shares it.
   */
  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_SUB_PANEL_TO_LEFT_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusSubPanelToLeftActionRelationshipDefinition() {
    // The first call builds the definition and stores it; later calls skip the block and return
    // the same object.
    if (FOCUS_SUB_PANEL_TO_LEFT_ACTION_DEFINITION == null) {
       // Joins the name and id constants above with this class as owner, ActionClass as target,
       // strong ownership and a name string equal to the relationship name. The trailing true and
       // 257 are passed identically in all six relationship definitions here.
       FOCUS_SUB_PANEL_TO_LEFT_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_sub_panel_to_left_action", 
                  true,
                  257);
    }
    // Wrapped in assert, so BaseWidgetsModule.check and its argument are evaluated only when Java
    // assertions are enabled.
    assert BaseWidgetsModule.check(
        FOCUS_SUB_PANEL_TO_LEFT_ACTION_DEFINITION != null);
    return FOCUS_SUB_PANEL_TO_LEFT_ACTION_DEFINITION;
  }

  /**
   * Repeats the left relationship's pattern of a name constant, an id, a static cache and a lazy
   * getter; each following relationship raises the id by one.
   */
  public static final String FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_NAME 
          = "focus_sub_panel_to_right_action";

  public static final int FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID 
          = 7587;

  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_SUB_PANEL_TO_RIGHT_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusSubPanelToRightActionRelationshipDefinition() {
    if (FOCUS_SUB_PANEL_TO_RIGHT_ACTION_DEFINITION == null) {
       FOCUS_SUB_PANEL_TO_RIGHT_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_sub_panel_to_right_action", 
                  true,
                  257);
    }
    assert BaseWidgetsModule.check(
        FOCUS_SUB_PANEL_TO_RIGHT_ACTION_DEFINITION != null);
    return FOCUS_SUB_PANEL_TO_RIGHT_ACTION_DEFINITION;
  }

  public static final String FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_NAME 
          = "focus_sub_panel_above_action";

  public static final int FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID 
          = 7588;

  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_SUB_PANEL_ABOVE_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusSubPanelAboveActionRelationshipDefinition() {
    if (FOCUS_SUB_PANEL_ABOVE_ACTION_DEFINITION == null) {
       FOCUS_SUB_PANEL_ABOVE_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_sub_panel_above_action", 
                  true,
                  257);
    }
    assert BaseWidgetsModule.check(
        FOCUS_SUB_PANEL_ABOVE_ACTION_DEFINITION != null);
    return FOCUS_SUB_PANEL_ABOVE_ACTION_DEFINITION;
  }

  public static final String FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_NAME 
          = "focus_sub_panel_below_action";

  public static final int FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID 
          = 7589;

  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_SUB_PANEL_BELOW_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusSubPanelBelowActionRelationshipDefinition() {
    if (FOCUS_SUB_PANEL_BELOW_ACTION_DEFINITION == null) {
       FOCUS_SUB_PANEL_BELOW_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_sub_panel_below_action", 
                  true,
                  257);
    }
    assert BaseWidgetsModule.check(
        FOCUS_SUB_PANEL_BELOW_ACTION_DEFINITION != null);
    return FOCUS_SUB_PANEL_BELOW_ACTION_DEFINITION;
  }

  public static final String FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_NAME 
          = "focus_next_sub_panel_action";

  public static final int FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID 
          = 7590;

  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_NEXT_SUB_PANEL_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusNextSubPanelActionRelationshipDefinition() {
    if (FOCUS_NEXT_SUB_PANEL_ACTION_DEFINITION == null) {
       FOCUS_NEXT_SUB_PANEL_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_next_sub_panel_action", 
                  true,
                  257);
    }
    assert BaseWidgetsModule.check(
        FOCUS_NEXT_SUB_PANEL_ACTION_DEFINITION != null);
    return FOCUS_NEXT_SUB_PANEL_ACTION_DEFINITION;
  }

  public static final String FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_NAME 
          = "focus_prev_sub_panel_action";

  public static final int FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID 
          = 7591;

  private static OneToOneRelationshipDefinition
      <? extends Action> FOCUS_PREV_SUB_PANEL_ACTION_DEFINITION = null;

  public OneToOneRelationshipDefinition
      <? extends Action> getFocusPrevSubPanelActionRelationshipDefinition() {
    if (FOCUS_PREV_SUB_PANEL_ACTION_DEFINITION == null) {
       FOCUS_PREV_SUB_PANEL_ACTION_DEFINITION
          = new OneToOneRelationshipDefinition
             <Action>(
                  FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_NAME, 
                  FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID, 
                  CLASS_DEFINITION, 
                  ActionClass.CLASS_DEFINITION, 
                  Ownership.STRONG,
                  "focus_prev_sub_panel_action", 
                  true,
                  257);
    }
    assert BaseWidgetsModule.check(
        FOCUS_PREV_SUB_PANEL_ACTION_DEFINITION != null);
    return FOCUS_PREV_SUB_PANEL_ACTION_DEFINITION;
  }
  /**
   * Operation definitions reuse the lazy static-cache layout of the relationships, but carry a
   * return type, a parameter array and a false flag instead of a target class and ownership.
   */
  public static final String FOCUS_SUB_PANEL_TO_LEFT_OPERATION_NAME
          = "focus_sub_panel_to_left";
          
  public static final int FOCUS_SUB_PANEL_TO_LEFT_OPERATION_ID
          = 7592;
          
  private static OperationDefinition FOCUS_SUB_PANEL_TO_LEFT_DEFINITION = null;

  public OperationDefinition getFocusSubPanelToLeftOperationDefinition() {
    if (FOCUS_SUB_PANEL_TO_LEFT_DEFINITION == null) {
      // Built once, with CLASS_DEFINITION as owner and VoidType.getInstance() as result type; the
      // empty ParameterDefinition array states that the operation takes no arguments.
      FOCUS_SUB_PANEL_TO_LEFT_DEFINITION = new OperationDefinition(
        FOCUS_SUB_PANEL_TO_LEFT_OPERATION_NAME,
        FOCUS_SUB_PANEL_TO_LEFT_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    // As in the relationship getters, this check runs only under enabled assertions.
    assert BaseWidgetsModule.check(FOCUS_SUB_PANEL_TO_LEFT_DEFINITION != null);
    return FOCUS_SUB_PANEL_TO_LEFT_DEFINITION;
  } 
  /**
   * The right, above, below, next and previous operations repeat this pattern with ids 7593 to
   * 7597, in the same order that doAddMembers lists them.
   */
  public static final String FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_NAME
          = "focus_sub_panel_to_right";
          
  public static final int FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_ID
          = 7593;
          
  private static OperationDefinition FOCUS_SUB_PANEL_TO_RIGHT_DEFINITION = null;

  public OperationDefinition getFocusSubPanelToRightOperationDefinition() {
    if (FOCUS_SUB_PANEL_TO_RIGHT_DEFINITION == null) {
      FOCUS_SUB_PANEL_TO_RIGHT_DEFINITION = new OperationDefinition(
        FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_NAME,
        FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    assert BaseWidgetsModule.check(FOCUS_SUB_PANEL_TO_RIGHT_DEFINITION != null);
    return FOCUS_SUB_PANEL_TO_RIGHT_DEFINITION;
  } 
  public static final String FOCUS_SUB_PANEL_ABOVE_OPERATION_NAME
          = "focus_sub_panel_above";
          
  public static final int FOCUS_SUB_PANEL_ABOVE_OPERATION_ID
          = 7594;
          
  private static OperationDefinition FOCUS_SUB_PANEL_ABOVE_DEFINITION = null;

  public OperationDefinition getFocusSubPanelAboveOperationDefinition() {
    if (FOCUS_SUB_PANEL_ABOVE_DEFINITION == null) {
      FOCUS_SUB_PANEL_ABOVE_DEFINITION = new OperationDefinition(
        FOCUS_SUB_PANEL_ABOVE_OPERATION_NAME,
        FOCUS_SUB_PANEL_ABOVE_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    assert BaseWidgetsModule.check(FOCUS_SUB_PANEL_ABOVE_DEFINITION != null);
    return FOCUS_SUB_PANEL_ABOVE_DEFINITION;
  } 
  public static final String FOCUS_SUB_PANEL_BELOW_OPERATION_NAME
          = "focus_sub_panel_below";
          
  public static final int FOCUS_SUB_PANEL_BELOW_OPERATION_ID
          = 7595;
          
  private static OperationDefinition FOCUS_SUB_PANEL_BELOW_DEFINITION = null;

  public OperationDefinition getFocusSubPanelBelowOperationDefinition() {
    if (FOCUS_SUB_PANEL_BELOW_DEFINITION == null) {
      FOCUS_SUB_PANEL_BELOW_DEFINITION = new OperationDefinition(
        FOCUS_SUB_PANEL_BELOW_OPERATION_NAME,
        FOCUS_SUB_PANEL_BELOW_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    assert BaseWidgetsModule.check(FOCUS_SUB_PANEL_BELOW_DEFINITION != null);
    return FOCUS_SUB_PANEL_BELOW_DEFINITION;
  } 
  public static final String FOCUS_NEXT_SUB_PANEL_OPERATION_NAME
          = "focus_next_sub_panel";
          
  public static final int FOCUS_NEXT_SUB_PANEL_OPERATION_ID
          = 7596;
          
  private static OperationDefinition FOCUS_NEXT_SUB_PANEL_DEFINITION = null;

  public OperationDefinition getFocusNextSubPanelOperationDefinition() {
    if (FOCUS_NEXT_SUB_PANEL_DEFINITION == null) {
      FOCUS_NEXT_SUB_PANEL_DEFINITION = new OperationDefinition(
        FOCUS_NEXT_SUB_PANEL_OPERATION_NAME,
        FOCUS_NEXT_SUB_PANEL_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    assert BaseWidgetsModule.check(FOCUS_NEXT_SUB_PANEL_DEFINITION != null);
    return FOCUS_NEXT_SUB_PANEL_DEFINITION;
  } 
  public static final String FOCUS_PREV_SUB_PANEL_OPERATION_NAME
          = "focus_prev_sub_panel";
          
  public static final int FOCUS_PREV_SUB_PANEL_OPERATION_ID
          = 7597;
          
  private static OperationDefinition FOCUS_PREV_SUB_PANEL_DEFINITION = null;

  public OperationDefinition getFocusPrevSubPanelOperationDefinition() {
    if (FOCUS_PREV_SUB_PANEL_DEFINITION == null) {
      FOCUS_PREV_SUB_PANEL_DEFINITION = new OperationDefinition(
        FOCUS_PREV_SUB_PANEL_OPERATION_NAME,
        FOCUS_PREV_SUB_PANEL_OPERATION_ID,
        CLASS_DEFINITION,
        VoidType.getInstance(),
        new ParameterDefinition[] {        }
        ,
        false);
    }
    assert BaseWidgetsModule.check(FOCUS_PREV_SUB_PANEL_DEFINITION != null);
    return FOCUS_PREV_SUB_PANEL_DEFINITION;
  } 

  /**
   * Writes the fields directly rather than through setters. The cases also cover the inherited
   * relationships, which this class does not define but whose fields are set on the widget here.
   * Any other id falls through to the superclass. A value of the wrong type throws
   * ClassCastException, while a null value is stored as null.
   */
  @Override
  protected void initOneToOneRelationshipValue(T object, 
                                               int relationshipId, 
                                               ModelObject value) {
    // Rejects a null widget and an id of 0 when assertions are enabled; with assertions off, a
    // null object fails with NullPointerException at the field write of any case handled here.
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);
    // Case labels must be compile-time constants, so every id here, including the inherited ones,
    // is a constant int; Java rejects duplicate labels, so two relationships sharing an id would
    // fail to compile.
    switch (relationshipId) {
    case 
FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID
:
      object.mFocusSubPanelToLeftAction = (Action)value;
      break;
    case 
FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID
:
      object.mFocusSubPanelToRightAction = (Action)value;
      break;
    case 
FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID
:
      object.mFocusSubPanelAboveAction = (Action)value;
      break;
    case 
FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID
:
      object.mFocusSubPanelBelowAction = (Action)value;
      break;
    case 
FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID
:
      object.mFocusNextSubPanelAction = (Action)value;
      break;
    case 
FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID
:
      object.mFocusPrevSubPanelAction = (Action)value;
      break;
    // Inherited relationship ids are handled here and never reach the superclass. For example,
    // PARENT_WIDGET_RELATIONSHIP_ID stores the value into mParentWidget as a Widget without
    // calling super.
    case 
PARENT_WIDGET_RELATIONSHIP_ID
:
      object.mParentWidget = (Widget)value;
      break;
    case 
BACKGROUND_COLOR_RELATIONSHIP_ID
:
      object.mBackgroundColor = (ColorStyle)value;
      break;
    case 
CHILD_WIDGET_RELATIONSHIP_ID
:
      object.mChildWidget = (Widget)value;
      break;
    case 
FOCUSED_WIDGET_RELATIONSHIP_ID
:
      object.mFocusedWidget = (Widget)value;
      break;
    case 
DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID
:
      object.mDefaultFocusedWidget = (Widget)value;
      break;
    case 
DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID
:
      object.mDeepestFocusedWidget = (Widget)value;
      break;
    case 
SELECTION_OWNER_RELATIONSHIP_ID
:
      object.mSelectionOwner = (Widget)value;
      break;
    case 
STYLE_RELATIONSHIP_ID
:
      object.mStyle = (PanelStyle)value;
      break;
    default:
      // Any id not listed, including one that no class defines, is handed to PanelWidgetClass,
      // which decides how to react.
      super.initOneToOneRelationshipValue(object, relationshipId, value);
      break;
    }
  }

  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    // Same preconditions as the init method, but reads go through the widget's getter methods,
    // whereas initOneToOneRelationshipValue writes the fields directly.
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(relationshipId != 0);
    // The case list mirrors initOneToOneRelationshipValue id for id, so an id added to one switch
    // needs a matching case in the other for a written value to be read back.
    switch (relationshipId) {
    case 
FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID
:
      return object.getFocusSubPanelToLeftAction();
    case 
FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID
:
      return object.getFocusSubPanelToRightAction();
    case 
FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID
:
      return object.getFocusSubPanelAboveAction();
    case 
FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID
:
      return object.getFocusSubPanelBelowAction();
    case 
FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID
:
      return object.getFocusNextSubPanelAction();
    case 
FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID
:
      return object.getFocusPrevSubPanelAction();
    case 
PARENT_WIDGET_RELATIONSHIP_ID
:
      return object.getParentWidget();
    case 
BACKGROUND_COLOR_RELATIONSHIP_ID
:
      return object.getBackgroundColor();
    case 
CHILD_WIDGET_RELATIONSHIP_ID
:
      return object.getChildWidget();
    case 
FOCUSED_WIDGET_RELATIONSHIP_ID
:
      return object.getFocusedWidget();
    case 
DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID
:
      return object.getDefaultFocusedWidget();
    case 
DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID
:
      return object.getDeepestFocusedWidget();
    case 
SELECTION_OWNER_RELATIONSHIP_ID
:
      return object.getSelectionOwner();
    case 
STYLE_RELATIONSHIP_ID
:
      return object.getStyle();
    default:
      // Unmatched ids go to the superclass, which keeps reads of the other inherited relationships
      // working.
      return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }
  @Override
  public Object invokeOperation(T object, int operationId, List<?> args) {
    // With assertions enabled, a null widget or an operation id of 0 fails here before any
    // dispatch.
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(operationId != 0);
    // args is never read for the six ids below, because their definitions declare no parameters;
    // it is passed on only in the default branch.
    switch (operationId) {
    case 
FOCUS_SUB_PANEL_TO_LEFT_OPERATION_ID
:
      object.focusSubPanelToLeft();
      // Returns null because the declared result type is VoidType, so callers of invokeOperation
      // receive null for all six operations.
      return null;
    case 
FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_ID
:
      object.focusSubPanelToRight();
      return null;
    case 
FOCUS_SUB_PANEL_ABOVE_OPERATION_ID
:
      object.focusSubPanelAbove();
      return null;
    case 
FOCUS_SUB_PANEL_BELOW_OPERATION_ID
:
      object.focusSubPanelBelow();
      return null;
    case 
FOCUS_NEXT_SUB_PANEL_OPERATION_ID
:
      object.focusNextSubPanel();
      return null;
    case 
FOCUS_PREV_SUB_PANEL_OPERATION_ID
:
      object.focusPrevSubPanel();
      return null;
    default:
      // Operation ids not defined here, such as those of the panel class, continue up the
      // hierarchy with the original args.
      return super.invokeOperation(object, operationId, args);
    }
  }
}
