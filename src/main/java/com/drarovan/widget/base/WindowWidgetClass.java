/*
 * Describes the window widget type to a reflective object model and turns generic, id-based access
 * into calls on a WindowWidget. One shared instance, CLASS_DEFINITION, stands for the type. Its
 * getters build each attribute, relationship, operation and signal definition on first use and
 * keep it in a static field, and doAddMembers collects them after the inherited members. Most
 * dispatch methods switch on a numeric member id, handle the ids they list and pass any other id
 * to the TopLevelWidgetClass version; createSignalEvent instead returns null for unlisted ids.
 * Initialization writes widget fields directly, while the set and doSet paths call the widget's
 * matching method pair. A signal is raised in two calls: createSignalEvent builds the event, then
 * fireSignal delivers it.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.event.TopLevelWidgetLayoutChangedEvent;
import com.drarovan.widget.base.event.WindowWidgetCloseRequestedEvent;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PanelStyle;

import java.util.List;

/**
 * T is the widget type the dispatch methods receive. Its WindowWidget bound lets every case call
 * window methods and write window fields on the object without a cast. A subclass that overrides a
 * dispatch method can reach these cases by calling super, in the same way that unlisted ids here
 * reach TopLevelWidgetClass.
 */
public class WindowWidgetClass<T extends WindowWidget> extends TopLevelWidgetClass<T> {

    /**
     * The short name and the id below are what the private constructor passes to the superclass,
     * so CLASS_DEFINITION registers under this pair. A subclass supplies its own pair through the
     * protected constructor.
     */
    public static final String CLASS_NAME = "window_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.window_widget";
    public static final int CLASS_ID = 2121;
    /**
     * Static fields are initialized in textual order, so this instance is built while every
     * definition field below still holds its default null. Its members come into being only when a
     * getter runs, and each getter passes this instance as the declaring class. The explicit null
     * initializers below run after this line, so a definition created during this constructor
     * would be cleared again and then rebuilt on the next getter call.
     */
    public static final WindowWidgetClass<WindowWidget> CLASS_DEFINITION = new WindowWidgetClass<>();

    /**
     * Each member follows the same three-part pattern: a public name string, a public numeric id
     * that the dispatch methods use as a switch case, and a private static definition field that
     * stays null until its getter first runs. One switch lists inherited and local ids together,
     * so two equal ids would be a duplicate case constant in any switch that lists both.
     */
    public static final String TITLE_ATTRIBUTE_NAME = "title";
    public static final int TITLE_ATTRIBUTE_ID = 7699;
    /**
     * Static, so one definition serves CLASS_DEFINITION and any subclass instance created through
     * the protected constructor alike. Its declaring class stays CLASS_DEFINITION in both cases.
     */
    private static StringAttributeDefinition TITLE_DEFINITION = null;

    public static final String OWNER_RELATIONSHIP_NAME = "owner";
    public static final int OWNER_RELATIONSHIP_ID = 7700;
    /**
     * Both ends of this relationship are the window type: the getter passes CLASS_DEFINITION as
     * both the declaring class and the target.
     */
    private static OneToOneRelationshipDefinition<? extends WindowWidget> OWNER_DEFINITION = null;

    public static final String SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_NAME = "should_activate_when_shown";
    public static final int SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID = 11283;
    private static BoolAttributeDefinition SHOULD_ACTIVATE_WHEN_SHOWN_DEFINITION = null;

    public static final String SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_NAME = "should_hide_when_close_requested";
    public static final int SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID = 7701;
    private static BoolAttributeDefinition SHOULD_HIDE_WHEN_CLOSE_REQUESTED_DEFINITION = null;

    public static final String SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_NAME = "should_dispose_when_closed";
    public static final int SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID = 7702;
    private static BoolAttributeDefinition SHOULD_DISPOSE_WHEN_CLOSED_DEFINITION = null;

    public static final String IS_FULL_SCREEN_ATTRIBUTE_NAME = "is_full_screen";
    public static final int IS_FULL_SCREEN_ATTRIBUTE_ID = 7703;
    private static BoolAttributeDefinition IS_FULL_SCREEN_DEFINITION = null;

    public static final String IS_ACTIVATED_ATTRIBUTE_NAME = "is_activated";
    public static final int IS_ACTIVATED_ATTRIBUTE_ID = 7704;
    private static BoolAttributeDefinition IS_ACTIVATED_DEFINITION = null;

    public static final String IS_PORTRAIT_MODE_ATTRIBUTE_NAME = "is_portrait_mode";
    public static final int IS_PORTRAIT_MODE_ATTRIBUTE_ID = 7705;
    private static BoolAttributeDefinition IS_PORTRAIT_MODE_DEFINITION = null;

    public static final String MINIMIZE_ACTION_RELATIONSHIP_NAME = "minimize_action";
    public static final int MINIMIZE_ACTION_RELATIONSHIP_ID = 7706;
    private static OneToOneRelationshipDefinition<? extends Action> MINIMIZE_ACTION_DEFINITION = null;

    public static final String MAXIMIZE_ACTION_RELATIONSHIP_NAME = "maximize_action";
    public static final int MAXIMIZE_ACTION_RELATIONSHIP_ID = 7707;
    private static OneToOneRelationshipDefinition<? extends Action> MAXIMIZE_ACTION_DEFINITION = null;

    public static final String RESTORE_WINDOW_ACTION_RELATIONSHIP_NAME = "restore_window_action";
    public static final int RESTORE_WINDOW_ACTION_RELATIONSHIP_ID = 7708;
    private static OneToOneRelationshipDefinition<? extends Action> RESTORE_WINDOW_ACTION_DEFINITION = null;

    public static final String ACTIVATE_OPERATION_NAME = "activate";
    public static final int ACTIVATE_OPERATION_ID = 7709;
    private static OperationDefinition ACTIVATE_DEFINITION = null;

    public static final String REQUEST_CLOSE_OPERATION_NAME = "request_close";
    public static final int REQUEST_CLOSE_OPERATION_ID = 7710;
    private static OperationDefinition REQUEST_CLOSE_DEFINITION = null;

    public static final String CLOSE_REQUESTED_SIGNAL_NAME = "close_requested";
    public static final int CLOSE_REQUESTED_SIGNAL_ID = 7711;
    /**
     * Parameterized by the event class that createSignalEvent builds for this id and that
     * fireSignal casts to, so these three must agree.
     */
    private static SignalDefinition<WindowWidgetCloseRequestedEvent> CLOSE_REQUESTED_DEFINITION = null;

    public static final String MINIMIZE_OPERATION_NAME = "minimize";
    public static final int MINIMIZE_OPERATION_ID = 7712;
    private static OperationDefinition MINIMIZE_DEFINITION = null;

    public static final String MAXIMIZE_OPERATION_NAME = "maximize";
    public static final int MAXIMIZE_OPERATION_ID = 7713;
    private static OperationDefinition MAXIMIZE_DEFINITION = null;

    public static final String RESTORE_WINDOW_OPERATION_NAME = "restore_window";
    public static final int RESTORE_WINDOW_OPERATION_ID = 7714;
    private static OperationDefinition RESTORE_WINDOW_DEFINITION = null;

    public static final String BRING_TO_FRONT_OPERATION_NAME = "bring_to_front";
    public static final int BRING_TO_FRONT_OPERATION_ID = 7715;
    private static OperationDefinition BRING_TO_FRONT_DEFINITION = null;

    /**
     * Private, so the only caller is the CLASS_DEFINITION initializer, which fixes the name and id
     * to this class's constants.
     */
    private WindowWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses with their own name and id. They share the static definitions, whose
     * declaring class remains CLASS_DEFINITION. They also inherit getJavaClass and allocate, which
     * report and create plain WindowWidget objects unless a subclass overrides them.
     */
    protected WindowWidgetClass(final String shortName, final int id) {
        super(shortName, id);
    }

    /**
     * Links this class to TopLevelWidgetClass.CLASS_DEFINITION as its parent. A subclass that
     * keeps this version also gets TopLevelWidgetClass, not this class, as its parent.
     */
    public void initParentClass() {
        setParentClass(TopLevelWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Calls super first, so inherited members come before these eighteen in the list, and the rest
     * follow the call order below. Each getter builds its definition on first use, so this method
     * also creates any definition that nothing has asked for yet.
     */
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getTitleAttributeDefinition(), members);
        addMember(getOwnerRelationshipDefinition(), members);
        addMember(getShouldActivateWhenShownAttributeDefinition(), members);
        addMember(getShouldHideWhenCloseRequestedAttributeDefinition(), members);
        addMember(getShouldDisposeWhenClosedAttributeDefinition(), members);
        addMember(getIsFullScreenAttributeDefinition(), members);
        addMember(getIsActivatedAttributeDefinition(), members);
        addMember(getIsPortraitModeAttributeDefinition(), members);
        addMember(getMinimizeActionRelationshipDefinition(), members);
        addMember(getMaximizeActionRelationshipDefinition(), members);
        addMember(getRestoreWindowActionRelationshipDefinition(), members);
        addMember(getActivateOperationDefinition(), members);
        addMember(getRequestCloseOperationDefinition(), members);
        // The close_requested signal is added through the getter named
        // getCloseRequestedOperationDefinition, which returns a SignalDefinition rather than an
        // OperationDefinition.
        addMember(getCloseRequestedOperationDefinition(), members);
        addMember(getMinimizeOperationDefinition(), members);
        addMember(getMaximizeOperationDefinition(), members);
        addMember(getRestoreWindowOperationDefinition(), members);
        addMember(getBringToFrontOperationDefinition(), members);
    }

    /**
     * Adds no invariants of its own; only the inherited ones are registered, through super.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns WindowWidget.class for every T, including any subclass that does not override it.
     */
    public Class<? extends WindowWidget> getJavaClass() {
        return WindowWidget.class;
    }

    /**
     * The init methods below write the fields of such an object directly and bypass the widget's
     * setters.
     */
    protected WindowWidget allocate() {
        return new WindowWidget();
    }

    /**
     * Returns false, consistent with allocate, which can build a concrete instance.
     */
    public boolean isAbstract() {
        return false;
    }

    /**
     * Lazy getter. The first call builds the definition and stores it in the static field, and
     * later calls return that same object. The other definition getters in this class follow the
     * same pattern.
     */
    public StringAttributeDefinition getTitleAttributeDefinition() {
        if (TITLE_DEFINITION == null) {
            // Unlike the boolean definitions, this constructor takes extra values between the
            // declaring class and the trailing 394, including a 0 to Integer.MAX_VALUE pair. They
            // are passed through unchanged.
            TITLE_DEFINITION = new StringAttributeDefinition(TITLE_ATTRIBUTE_NAME, TITLE_ATTRIBUTE_ID, CLASS_DEFINITION,  "", null, 0, Integer.MAX_VALUE, 394);
        }
        // Runs only when assertions are enabled. On a single thread, the field is always non-null
        // after the branch above, because new never yields null.
        assert BaseWidgetsModule.check(TITLE_DEFINITION != null);
        return TITLE_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends WindowWidget> getOwnerRelationshipDefinition() {
        if (OWNER_DEFINITION == null) {
            // Uses Ownership.SHARED, where the three action relationships below use
            // Ownership.STRONG. It passes the same window class as both declaring class and
            // target, so the owner of a window is itself a window.
            OWNER_DEFINITION = new OneToOneRelationshipDefinition<>(OWNER_RELATIONSHIP_NAME, OWNER_RELATIONSHIP_ID, CLASS_DEFINITION, CLASS_DEFINITION, Ownership.SHARED, "owner", true, 394);
        }
        assert BaseWidgetsModule.check(OWNER_DEFINITION != null);
        return OWNER_DEFINITION;
    }

    /**
     * Passes true where the other five boolean attribute definitions pass false.
     */
    public BoolAttributeDefinition getShouldActivateWhenShownAttributeDefinition() {
        if (SHOULD_ACTIVATE_WHEN_SHOWN_DEFINITION == null) {
            SHOULD_ACTIVATE_WHEN_SHOWN_DEFINITION = new BoolAttributeDefinition(SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_NAME, SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert BaseWidgetsModule.check(SHOULD_ACTIVATE_WHEN_SHOWN_DEFINITION != null);
        return SHOULD_ACTIVATE_WHEN_SHOWN_DEFINITION;
    }

    /**
     * Same lazy pattern with false passed. The attribute is reached through the boolean dispatch
     * methods below under SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID (7701), which is separate
     * from the dispose flag at 7702.
     */
    public BoolAttributeDefinition getShouldHideWhenCloseRequestedAttributeDefinition() {
        if (SHOULD_HIDE_WHEN_CLOSE_REQUESTED_DEFINITION == null) {
            SHOULD_HIDE_WHEN_CLOSE_REQUESTED_DEFINITION = new BoolAttributeDefinition(SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_NAME, SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert BaseWidgetsModule.check(SHOULD_HIDE_WHEN_CLOSE_REQUESTED_DEFINITION != null);
        return SHOULD_HIDE_WHEN_CLOSE_REQUESTED_DEFINITION;
    }

    public BoolAttributeDefinition getShouldDisposeWhenClosedAttributeDefinition() {
        if (SHOULD_DISPOSE_WHEN_CLOSED_DEFINITION == null) {
            SHOULD_DISPOSE_WHEN_CLOSED_DEFINITION = new BoolAttributeDefinition(SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_NAME, SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert BaseWidgetsModule.check(SHOULD_DISPOSE_WHEN_CLOSED_DEFINITION != null);
        return SHOULD_DISPOSE_WHEN_CLOSED_DEFINITION;
    }

    public BoolAttributeDefinition getIsFullScreenAttributeDefinition() {
        if (IS_FULL_SCREEN_DEFINITION == null) {
            IS_FULL_SCREEN_DEFINITION = new BoolAttributeDefinition(IS_FULL_SCREEN_ATTRIBUTE_NAME, IS_FULL_SCREEN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert BaseWidgetsModule.check(IS_FULL_SCREEN_DEFINITION != null);
        return IS_FULL_SCREEN_DEFINITION;
    }

    public BoolAttributeDefinition getIsActivatedAttributeDefinition() {
        if (IS_ACTIVATED_DEFINITION == null) {
            // Ends with 392, while the other five boolean definitions and the title and owner
            // definitions end with 394.
            IS_ACTIVATED_DEFINITION = new BoolAttributeDefinition(IS_ACTIVATED_ATTRIBUTE_NAME, IS_ACTIVATED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 392);
        }
        assert BaseWidgetsModule.check(IS_ACTIVATED_DEFINITION != null);
        return IS_ACTIVATED_DEFINITION;
    }

    public BoolAttributeDefinition getIsPortraitModeAttributeDefinition() {
        if (IS_PORTRAIT_MODE_DEFINITION == null) {
            IS_PORTRAIT_MODE_DEFINITION = new BoolAttributeDefinition(IS_PORTRAIT_MODE_ATTRIBUTE_NAME, IS_PORTRAIT_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert BaseWidgetsModule.check(IS_PORTRAIT_MODE_DEFINITION != null);
        return IS_PORTRAIT_MODE_DEFINITION;
    }

    /**
     * The three action relationships share one form: the target is ActionClass.CLASS_DEFINITION,
     * ownership is STRONG and the last argument is 257.
     */
    public OneToOneRelationshipDefinition<? extends Action> getMinimizeActionRelationshipDefinition() {
        if (MINIMIZE_ACTION_DEFINITION == null) {
            MINIMIZE_ACTION_DEFINITION = new OneToOneRelationshipDefinition<>(MINIMIZE_ACTION_RELATIONSHIP_NAME, MINIMIZE_ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.STRONG, "minimize_action", true, 257);
        }
        assert BaseWidgetsModule.check(MINIMIZE_ACTION_DEFINITION != null);
        return MINIMIZE_ACTION_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Action> getMaximizeActionRelationshipDefinition() {
        if (MAXIMIZE_ACTION_DEFINITION == null) {
            MAXIMIZE_ACTION_DEFINITION = new OneToOneRelationshipDefinition<>(MAXIMIZE_ACTION_RELATIONSHIP_NAME, MAXIMIZE_ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.STRONG, "maximize_action", true, 257);
        }
        assert BaseWidgetsModule.check(MAXIMIZE_ACTION_DEFINITION != null);
        return MAXIMIZE_ACTION_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Action> getRestoreWindowActionRelationshipDefinition() {
        if (RESTORE_WINDOW_ACTION_DEFINITION == null) {
            RESTORE_WINDOW_ACTION_DEFINITION = new OneToOneRelationshipDefinition<>(RESTORE_WINDOW_ACTION_RELATIONSHIP_NAME, RESTORE_WINDOW_ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.STRONG, "restore_window_action", true, 257);
        }
        assert BaseWidgetsModule.check(RESTORE_WINDOW_ACTION_DEFINITION != null);
        return RESTORE_WINDOW_ACTION_DEFINITION;
    }

    /**
     * Each operation here takes no parameters and returns VoidType. Each one gets a fresh empty
     * ParameterDefinition array, and invokeOperation ignores its args list for every local
     * operation id.
     */
    public OperationDefinition getActivateOperationDefinition() {
        if (ACTIVATE_DEFINITION == null) {
            ACTIVATE_DEFINITION = new OperationDefinition(ACTIVATE_OPERATION_NAME, ACTIVATE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(ACTIVATE_DEFINITION != null);
        return ACTIVATE_DEFINITION;
    }

    /**
     * The close_requested signal below is a separate member with its own id (7711) and its own
     * dispatch through the signal methods. This operation is dispatched by invokeOperation under
     * 7710.
     */
    public OperationDefinition getRequestCloseOperationDefinition() {
        if (REQUEST_CLOSE_DEFINITION == null) {
            REQUEST_CLOSE_DEFINITION = new OperationDefinition(REQUEST_CLOSE_OPERATION_NAME, REQUEST_CLOSE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(REQUEST_CLOSE_DEFINITION != null);
        return REQUEST_CLOSE_DEFINITION;
    }

    /**
     * Built with the same argument shape as the operations, but as a SignalDefinition typed by
     * WindowWidgetCloseRequestedEvent. Its id drives createSignalEvent, fireSignal and the signal
     * listener methods.
     */
    public SignalDefinition<WindowWidgetCloseRequestedEvent> getCloseRequestedOperationDefinition() {
        if (CLOSE_REQUESTED_DEFINITION == null) {
            CLOSE_REQUESTED_DEFINITION = new SignalDefinition<>(CLOSE_REQUESTED_SIGNAL_NAME, CLOSE_REQUESTED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(CLOSE_REQUESTED_DEFINITION != null);
        return CLOSE_REQUESTED_DEFINITION;
    }

    /**
     * minimize, maximize and restore_window are operations with ids 7712 to 7714. The action
     * relationships above use the separate ids 7706 to 7708, so each operation and its action are
     * distinct members with distinct dispatch.
     */
    public OperationDefinition getMinimizeOperationDefinition() {
        if (MINIMIZE_DEFINITION == null) {
            MINIMIZE_DEFINITION = new OperationDefinition(MINIMIZE_OPERATION_NAME, MINIMIZE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(MINIMIZE_DEFINITION != null);
        return MINIMIZE_DEFINITION;
    }

    public OperationDefinition getMaximizeOperationDefinition() {
        if (MAXIMIZE_DEFINITION == null) {
            MAXIMIZE_DEFINITION = new OperationDefinition(MAXIMIZE_OPERATION_NAME, MAXIMIZE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(MAXIMIZE_DEFINITION != null);
        return MAXIMIZE_DEFINITION;
    }

    public OperationDefinition getRestoreWindowOperationDefinition() {
        if (RESTORE_WINDOW_DEFINITION == null) {
            RESTORE_WINDOW_DEFINITION = new OperationDefinition(RESTORE_WINDOW_OPERATION_NAME, RESTORE_WINDOW_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(RESTORE_WINDOW_DEFINITION != null);
        return RESTORE_WINDOW_DEFINITION;
    }

    /**
     * bring_to_front is invoked through invokeOperation like the other window operations. It has
     * no matching action relationship.
     */
    public OperationDefinition getBringToFrontOperationDefinition() {
        if (BRING_TO_FRONT_DEFINITION == null) {
            BRING_TO_FRONT_DEFINITION = new OperationDefinition(BRING_TO_FRONT_OPERATION_NAME, BRING_TO_FRONT_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(BRING_TO_FRONT_DEFINITION != null);
        return BRING_TO_FRONT_DEFINITION;
    }

    // The dispatch methods below also handle ids of members inherited from the base widget classes.
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // Every dispatch method opens with the same two asserts: a non-null widget and a nonzero
        // id. With assertions off, neither is checked. A null widget then fails at its first
        // member access, and id 0 is matched like any other value.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Each case stores the value straight into the widget's field, so no setter is called. For
        // example, IS_FULL_SCREEN_ATTRIBUTE_ID (7703) with true sets mIsFullScreen and returns.
        // This method covers sixteen ids locally.
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.mIsVisible = value;
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.mIsShown = value;
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.mIsEnabled = value;
            break;
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.mIgnoreBorderMargins = value;
            break;
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            object.mCanBlockEvents = value;
            break;
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            object.mIsInTouchMode = value;
            break;
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            object.mUserInteractionModeIsTouch = value;
            break;
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsHorizExpandable = value;
            break;
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsVertExpandable = value;
            break;
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.mIsSelectionFocused = value;
            break;
        // Local ids carry the class prefix, while inherited ids are referenced unqualified. Both
        // resolve to compile-time constants, as a switch case requires.
        case WindowWidgetClass.IS_ACTIVATED_ATTRIBUTE_ID:
            object.mIsActivated = value;
            break;
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            object.mIsFullScreen = value;
            break;
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            object.mIsPortraitMode = value;
            break;
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            object.mShouldActivateWhenShown = value;
            break;
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            object.mShouldDisposeWhenClosed = value;
            break;
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            object.mShouldHideWhenCloseRequested = value;
            break;
        // Any id not listed goes to TopLevelWidgetClass's version of this method.
        default:
            super.initBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     * Reads through the widget's accessors instead of its fields. An accessor that computes its
     * result is therefore honoured here, while initBoolAttributeValue writes the raw field.
     */
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();
        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            return object.getIgnoreBorderMargins();
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            return object.canBlockEvents();
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            return object.isInTouchMode();
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            return object.getUserInteractionModeIsTouch();
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            return object.isHorizExpandable();
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            return object.isVertExpandable();
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            return object.isSelectionFocused();
        case WindowWidgetClass.IS_ACTIVATED_ATTRIBUTE_ID:
            return object.isActivated();
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            return object.isFullScreen();
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            return object.isPortraitMode();
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            return object.shouldActivateWhenShown();
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            return object.shouldDisposeWhenClosed();
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            return object.shouldHideWhenCloseRequested();
        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }

    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Ids with no case here, such as is_shown and is_activated, are passed to the superclass
        // rather than set locally. doSetBoolAttributeValue handles both of them in this class.
        switch (attributeId) {
        // Each case calls the widget's public setter for that attribute. For example, id 7703 with
        // true calls setIsFullScreen(true). Fourteen ids are handled locally.
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.setIgnoreBorderMargins(value);
            break;
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            object.setCanBlockEvents(value);
            break;
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            object.setIsInTouchMode(value);
            break;
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            object.setUserInteractionModeIsTouch(value);
            break;
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsHorizExpandable(value);
            break;
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsVertExpandable(value);
            break;
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.setIsSelectionFocused(value);
            break;
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            object.setIsFullScreen(value);
            break;
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            object.setIsPortraitMode(value);
            break;
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            object.setShouldActivateWhenShown(value);
            break;
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            object.setShouldDisposeWhenClosed(value);
            break;
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            object.setShouldHideWhenCloseRequested(value);
            break;
        default:
            super.setBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     * Counterpart of setBoolAttributeValue that calls the widget's doSet methods. It covers
     * sixteen ids locally, two more than the public setter path, and sends the rest to super.
     */
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.doSetIsVisible(value);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.doSetIsShown(value);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.doSetIsEnabled(value);
            break;
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.doSetIgnoreBorderMargins(value);
            break;
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            object.doSetCanBlockEvents(value);
            break;
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            object.doSetIsInTouchMode(value);
            break;
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            object.doSetUserInteractionModeIsTouch(value);
            break;
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsHorizExpandable(value);
            break;
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsVertExpandable(value);
            break;
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.doSetIsSelectionFocused(value);
            break;
        case WindowWidgetClass.IS_ACTIVATED_ATTRIBUTE_ID:
            object.doSetIsActivated(value);
            break;
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            object.doSetIsFullScreen(value);
            break;
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            object.doSetIsPortraitMode(value);
            break;
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            object.doSetShouldActivateWhenShown(value);
            break;
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            object.doSetShouldDisposeWhenClosed(value);
            break;
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            object.doSetShouldHideWhenCloseRequested(value);
            break;
        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     * Registers a listener for one boolean attribute by id. Each attribute has its own add and
     * remove pair on the widget, so the same id must be passed to removeBoolAttributeListener to
     * unregister the listener.
     */
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.addIgnoreBorderMarginsListener(listener);
            break;
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            object.addCanBlockEventsListener(listener);
            break;
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            object.addIsInTouchModeListener(listener);
            break;
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            object.addUserInteractionModeIsTouchListener(listener);
            break;
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsHorizExpandableListener(listener);
            break;
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsVertExpandableListener(listener);
            break;
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.addIsSelectionFocusedListener(listener);
            break;
        case WindowWidgetClass.IS_ACTIVATED_ATTRIBUTE_ID:
            object.addIsActivatedListener(listener);
            break;
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            object.addIsFullScreenListener(listener);
            break;
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            object.addIsPortraitModeListener(listener);
            break;
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            object.addShouldActivateWhenShownListener(listener);
            break;
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            object.addShouldDisposeWhenClosedListener(listener);
            break;
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            object.addShouldHideWhenCloseRequestedListener(listener);
            break;
        default:
            super.addBoolAttributeListener(object, attributeId, listener);
        }
    }

    /**
     * Mirror of the add method with the same sixteen local ids. An id that falls to the default in
     * one method also falls to the default in the other, so add and remove for a given id reach
     * the same level.
     */
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.removeIgnoreBorderMarginsListener(listener);
            break;
        case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
            object.removeCanBlockEventsListener(listener);
            break;
        case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
            object.removeIsInTouchModeListener(listener);
            break;
        case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
            object.removeUserInteractionModeIsTouchListener(listener);
            break;
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsHorizExpandableListener(listener);
            break;
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsVertExpandableListener(listener);
            break;
        case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.removeIsSelectionFocusedListener(listener);
            break;
        case WindowWidgetClass.IS_ACTIVATED_ATTRIBUTE_ID:
            object.removeIsActivatedListener(listener);
            break;
        case WindowWidgetClass.IS_FULL_SCREEN_ATTRIBUTE_ID:
            object.removeIsFullScreenListener(listener);
            break;
        case WindowWidgetClass.IS_PORTRAIT_MODE_ATTRIBUTE_ID:
            object.removeIsPortraitModeListener(listener);
            break;
        case WindowWidgetClass.SHOULD_ACTIVATE_WHEN_SHOWN_ATTRIBUTE_ID:
            object.removeShouldActivateWhenShownListener(listener);
            break;
        case WindowWidgetClass.SHOULD_DISPOSE_WHEN_CLOSED_ATTRIBUTE_ID:
            object.removeShouldDisposeWhenClosedListener(listener);
            break;
        case WindowWidgetClass.SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ATTRIBUTE_ID:
            object.removeShouldHideWhenCloseRequestedListener(listener);
            break;
        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }

    /**
     * Only the tooltip text and the title are handled here: TOOLTIP_TEXT_ATTRIBUTE_ID is inherited
     * and TITLE_ATTRIBUTE_ID is local. The value is stored as given, null included.
     */
    protected void initStringAttributeValue(T object, int attributeId, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.mTooltipText = value;
            break;
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            object.mTitle = value;
            break;
        default:
            super.initStringAttributeValue(object, attributeId, value);
        }
    }

    /**
     * Reads the title and tooltip through the widget's getters, not through the fields that
     * initStringAttributeValue writes.
     */
    public String getStringAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            return object.getTooltipText();
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            return object.getTitle();
        default:
            return super.getStringAttributeValue(object, attributeId);
        }
    }

    /**
     * Both string ids are handled by public setters here, so neither is left to the superclass on
     * this path.
     */
    public void setStringAttributeValue(T object, int attributeId, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.setTooltipText(value);
            break;
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            object.setTitle(value);
            break;
        default:
            super.setStringAttributeValue(object, attributeId, value);
        }
    }

    /**
     * Same two ids as setStringAttributeValue, routed to the widget's doSet methods instead.
     */
    public void doSetStringAttributeValue(T object, int attributeId, String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.doSetTooltipText(value);
            break;
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            object.doSetTitle(value);
            break;
        default:
            super.doSetStringAttributeValue(object, attributeId, value);
        }
    }

    /**
     * The listener receives ValueChangedEvent<String> and is passed to the widget unchanged, with
     * no cast.
     */
    public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.addTooltipTextListener(listener);
            break;
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            object.addTitleListener(listener);
            break;
        default:
            super.addStringAttributeListener(object, attributeId, listener);
        }
    }

    public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.removeTooltipTextListener(listener);
            break;
        case WindowWidgetClass.TITLE_ATTRIBUTE_ID:
            object.removeTitleListener(listener);
            break;
        default:
            super.removeStringAttributeListener(object, attributeId, listener);
        }
    }

    /**
     * Stores relationship targets directly, casting each ModelObject to the field's type. A value
     * of the wrong class throws ClassCastException, while null passes every cast and clears the
     * field. Nineteen ids are handled: six focus-navigation actions, nine widget, colour, monitor
     * and style links, and the four window relationships.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID:
            // For example, FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID with an Action stores
            // that Action in mFocusSubPanelToLeftAction. With a Widget instead, the cast throws
            // before the field changes.
            object.mFocusSubPanelToLeftAction = (Action)value;
            break;
        case FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID:
            object.mFocusSubPanelToRightAction = (Action)value;
            break;
        case FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID:
            object.mFocusSubPanelAboveAction = (Action)value;
            break;
        case FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID:
            object.mFocusSubPanelBelowAction = (Action)value;
            break;
        case FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            object.mFocusNextSubPanelAction = (Action)value;
            break;
        case FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            object.mFocusPrevSubPanelAction = (Action)value;
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.mParentWidget = (Widget)value;
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle)value;
            break;
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            object.mMonitorConfiguration = (MonitorConfiguration)value;
            break;
        case CHILD_WIDGET_RELATIONSHIP_ID:
            object.mChildWidget = (Widget)value;
            break;
        case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.mFocusedWidget = (Widget)value;
            break;
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.mDefaultFocusedWidget = (Widget)value;
            break;
        case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.mDeepestFocusedWidget = (Widget)value;
            break;
        case SELECTION_OWNER_RELATIONSHIP_ID:
            object.mSelectionOwner = (Widget)value;
            break;
        case STYLE_RELATIONSHIP_ID:
            object.mStyle = (PanelStyle)value;
            break;
        case WindowWidgetClass.MAXIMIZE_ACTION_RELATIONSHIP_ID:
            object.mMaximizeAction = (Action)value;
            break;
        case WindowWidgetClass.MINIMIZE_ACTION_RELATIONSHIP_ID:
            object.mMinimizeAction = (Action)value;
            break;
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            // The owner must be a WindowWidget, which matches the owner definition whose target is
            // CLASS_DEFINITION.
            object.mOwner = (WindowWidget)value;
            break;
        case WindowWidgetClass.RESTORE_WINDOW_ACTION_RELATIONSHIP_ID:
            object.mRestoreWindowAction = (Action)value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Returns through the widget's getters for the same nineteen ids that the init method writes.
     * The result is typed as ModelObject, so callers cast it back to the concrete type.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelToLeftAction();
        case FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelToRightAction();
        case FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelAboveAction();
        case FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelBelowAction();
        case FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            return object.getFocusNextSubPanelAction();
        case FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            return object.getFocusPrevSubPanelAction();
        case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            return object.getMonitorConfiguration();
        case CHILD_WIDGET_RELATIONSHIP_ID:
            return object.getChildWidget();
        case FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getFocusedWidget();
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getDefaultFocusedWidget();
        case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getDeepestFocusedWidget();
        case SELECTION_OWNER_RELATIONSHIP_ID:
            return object.getSelectionOwner();
        case STYLE_RELATIONSHIP_ID:
            return object.getStyle();
        case WindowWidgetClass.MAXIMIZE_ACTION_RELATIONSHIP_ID:
            return object.getMaximizeAction();
        case WindowWidgetClass.MINIMIZE_ACTION_RELATIONSHIP_ID:
            return object.getMinimizeAction();
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            return object.getOwner();
        case WindowWidgetClass.RESTORE_WINDOW_ACTION_RELATIONSHIP_ID:
            return object.getRestoreWindowAction();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        // Only seven ids are set locally. The focus actions, the three window actions and the
        // focused-widget relationships go to the superclass, although
        // doSetOneToOneRelationshipValue handles the focused widget, the deepest focused widget
        // and the selection owner here.
        switch (relationshipId) {
        // Each case casts to the setter's parameter type before the call, so a value of the wrong
        // class fails with ClassCastException here, before the setter runs.
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            object.setMonitorConfiguration((MonitorConfiguration)value);
            break;
        case CHILD_WIDGET_RELATIONSHIP_ID:
            object.setChildWidget((Widget)value);
            break;
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.setDefaultFocusedWidget((Widget)value);
            break;
        case STYLE_RELATIONSHIP_ID:
            object.setStyle((PanelStyle)value);
            break;
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            object.setOwner((WindowWidget)value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Covers ten ids with the widget's doSet methods: the seven of setOneToOneRelationshipValue
     * plus the focused widget, the deepest focused widget and the selection owner. The focus
     * actions and the three window actions have no case here either and go to super.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.doSetParentWidget((Widget)value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle)value);
            break;
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            object.doSetMonitorConfiguration((MonitorConfiguration)value);
            break;
        case CHILD_WIDGET_RELATIONSHIP_ID:
            object.doSetChildWidget((Widget)value);
            break;
        case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.doSetFocusedWidget((Widget)value);
            break;
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.doSetDefaultFocusedWidget((Widget)value);
            break;
        case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.doSetDeepestFocusedWidget((Widget)value);
            break;
        case SELECTION_OWNER_RELATIONSHIP_ID:
            object.doSetSelectionOwner((Widget)value);
            break;
        case STYLE_RELATIONSHIP_ID:
            object.doSetStyle((PanelStyle)value);
            break;
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            object.doSetOwner((WindowWidget)value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Handles the same ten ids as doSetOneToOneRelationshipValue. Listeners for the focus actions
     * and the window actions are left to the superclass.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            // The raw EventListener cast lets one listener typed for ModelObject values go to
            // widget methods declared for narrower value types. In exchange, the compiler no
            // longer checks that the listener and the method's event type match.
            object.addParentWidgetListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            object.addMonitorConfigurationListener((EventListener) listener);
            break;
        case CHILD_WIDGET_RELATIONSHIP_ID:
            object.addChildWidgetListener((EventListener) listener);
            break;
        case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addFocusedWidgetListener((EventListener) listener);
            break;
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addDefaultFocusedWidgetListener((EventListener) listener);
            break;
        case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addDeepestFocusedWidgetListener((EventListener) listener);
            break;
        case SELECTION_OWNER_RELATIONSHIP_ID:
            object.addSelectionOwnerListener((EventListener) listener);
            break;
        case STYLE_RELATIONSHIP_ID:
            object.addStyleListener((EventListener) listener);
            break;
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            object.addOwnerListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    /**
     * Mirror of the add method, with the same ten ids and the same raw cast, so a removal reaches
     * the registration that the add method made for that id.
     */
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            object.removeMonitorConfigurationListener((EventListener) listener);
            break;
        case CHILD_WIDGET_RELATIONSHIP_ID:
            object.removeChildWidgetListener((EventListener) listener);
            break;
        case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeFocusedWidgetListener((EventListener) listener);
            break;
        case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeDefaultFocusedWidgetListener((EventListener) listener);
            break;
        case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeDeepestFocusedWidgetListener((EventListener) listener);
            break;
        case SELECTION_OWNER_RELATIONSHIP_ID:
            object.removeSelectionOwnerListener((EventListener) listener);
            break;
        case STYLE_RELATIONSHIP_ID:
            object.removeStyleListener((EventListener) listener);
            break;
        case WindowWidgetClass.OWNER_RELATIONSHIP_ID:
            object.removeOwnerListener((EventListener) listener);
            break;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    /**
     * No local operation takes arguments, so args is not read here and every handled case returns
     * null. Only the superclass call in the default branch can return anything else.
     */
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(operationId != 0);
        switch (operationId) {
        case FOCUS_SUB_PANEL_TO_LEFT_OPERATION_ID:
            object.focusSubPanelToLeft();
            return null;
        case FOCUS_SUB_PANEL_TO_RIGHT_OPERATION_ID:
            object.focusSubPanelToRight();
            return null;
        case FOCUS_SUB_PANEL_ABOVE_OPERATION_ID:
            object.focusSubPanelAbove();
            return null;
        case FOCUS_SUB_PANEL_BELOW_OPERATION_ID:
            object.focusSubPanelBelow();
            return null;
        case FOCUS_NEXT_SUB_PANEL_OPERATION_ID:
            object.focusNextSubPanel();
            return null;
        case FOCUS_PREV_SUB_PANEL_OPERATION_ID:
            object.focusPrevSubPanel();
            return null;
        case WindowWidgetClass.ACTIVATE_OPERATION_ID:
            object.activate();
            return null;
        case WindowWidgetClass.BRING_TO_FRONT_OPERATION_ID:
            object.bringToFront();
            return null;
        // The default label sits before the last four cases, but a Java switch matches by value
        // rather than by position. So maximize, minimize, request_close and restore_window still
        // run here, and only ids with no case reach super.
        default:
            return super.invokeOperation(object, operationId, args);
        case WindowWidgetClass.MAXIMIZE_OPERATION_ID:
            object.maximize();
            return null;
        case WindowWidgetClass.MINIMIZE_OPERATION_ID:
            object.minimize();
            return null;
        case WindowWidgetClass.REQUEST_CLOSE_OPERATION_ID:
            object.requestClose();
            return null;
        case WindowWidgetClass.RESTORE_WINDOW_OPERATION_ID:
            object.restoreWindow();
            return null;
        }
    }

    /**
     * First half of raising a signal: builds the event object for an id, with the widget as its
     * only constructor argument, and does not read args. fireSignal with the same id casts the
     * event to the class chosen here, so the two calls must use matching ids.
     */
    protected Object createSignalEvent(T object, int signalId, final Object[] args) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case LAYOUT_CHANGED_SIGNAL_ID:
            // layout_changed is an inherited signal id, but its event is built here as a
            // TopLevelWidgetLayoutChangedEvent carrying this window.
            return new TopLevelWidgetLayoutChangedEvent(object);
        case WindowWidgetClass.CLOSE_REQUESTED_SIGNAL_ID:
            return new WindowWidgetCloseRequestedEvent(object);
        // Unknown signal ids end here with null instead of going to the superclass, so only
        // layout_changed and close_requested produce events from this class. Passing that null on
        // to fireSignal would trip its non-null assert when assertions are enabled.
        default:
            return null;
        }
    }

    protected void fireSignal(T object, int signalId, Object event) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        assert BaseWidgetsModule.check(event != null);
        // Only close_requested is fired here. layout_changed gets its event from createSignalEvent
        // above but is fired through the superclass.
        switch (signalId) {
        case WindowWidgetClass.CLOSE_REQUESTED_SIGNAL_ID:
            // The cast relies on the event coming from createSignalEvent with the same id. An
            // event of another class here throws ClassCastException before any listener is called.
            object.fireCloseRequested((WindowWidgetCloseRequestedEvent)event);
            break;
        default:
            super.fireSignal(object, signalId, event);
        }
    }

    /**
     * Signal listeners are raw EventListener values passed straight to the widget. close_requested
     * and the inherited layout_changed are handled locally, and other ids go to super.
     */
    protected void addSignalListener(T object, int signalId, EventListener listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case LAYOUT_CHANGED_SIGNAL_ID:
            object.addLayoutChangedListener(listener);
            break;
        case WindowWidgetClass.CLOSE_REQUESTED_SIGNAL_ID:
            object.addCloseRequestedListener(listener);
            break;
        default:
            super.addSignalListener(object, signalId, listener);
        }
    }

    /**
     * Removes through the same two ids as addSignalListener, so a listener registered there is
     * removed at the same level.
     */
    protected void removeSignalListener(T object, int signalId, EventListener listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case LAYOUT_CHANGED_SIGNAL_ID:
            object.removeLayoutChangedListener(listener);
            break;
        case WindowWidgetClass.CLOSE_REQUESTED_SIGNAL_ID:
            object.removeCloseRequestedListener(listener);
            break;
        default:
            super.removeSignalListener(object, signalId, listener);
        }
    }
}
