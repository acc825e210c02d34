/*
 * Describes TopLevelWidget to a reflective model. It builds one definition for each member this
 * level adds: six attributes, the monitor-configuration relationship and the layout-changed
 * signal. Each definition is built on first request and cached in a static field, so every meta
 * class instance shares it, and doAddMembers adds all eight after the inherited ones. Generic
 * calls keyed by an integer id are routed to the widget's typed fields and methods. Most dispatch
 * methods pass unknown ids up to MainPanelWidgetClass. Each member has three write paths: init
 * stores the field, set calls the public setter, and doSet calls the doSet variant.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.event.TopLevelWidgetLayoutChangedEvent;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.prefs.monitors.MonitorConfigurationClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PanelStyle;

import java.util.List;

/**
 * Meta class of the top level widget, a widget that has a monitor configuration attached to it.
 */
public class TopLevelWidgetClass<T extends TopLevelWidget> extends MainPanelWidgetClass<T>
{
    /**
     * Used with CLASS_ID only by the private constructor. A subclass meta class supplies its own
     * name and id through the protected constructor instead.
     */
    public static final String CLASS_NAME = "top_level_widget";

    public static final String FULL_CLASS_NAME = "base_widgets.top_level_widget";

    /**
     * Identifies this meta class itself to the superclass constructor. The member ids below are
     * separate numbers and are checked in the dispatch switches, not against this value.
     */
    public static final int CLASS_ID = 2097;

    /**
     * Built eagerly through the private constructor when this class is initialized. Every
     * definition getter below passes this singleton, not this, as its class argument, so a
     * definition first requested from a subclass meta class still names this instance.
     */
    public static final TopLevelWidgetClass<TopLevelWidget> CLASS_DEFINITION = new TopLevelWidgetClass<>();

    public static final String CAN_BLOCK_EVENTS_ATTRIBUTE_NAME = "can_block_events";

    /**
     * The switches below use this constant rather than the number, so changing it here moves every
     * case with it.
     */
    public static final int CAN_BLOCK_EVENTS_ATTRIBUTE_ID = 7643;

    /**
     * Null until getCanBlockEventsAttributeDefinition first runs, then holds the built definition.
     * Because the field is static, one cache serves CLASS_DEFINITION and every subclass meta
     * class. The seven other definition fields below follow the same pattern.
     */
    private static BoolAttributeDefinition CAN_BLOCK_EVENTS_DEFINITION = null;

    /**
     * The trailing marker tells the Eclipse string externalization check to skip this literal. The
     * same text is written out again as a separate argument when the definition is built.
     */
    public static final String MONITOR_CONFIGURATION_RELATIONSHIP_NAME
        = "monitor_configuration"; //$NON-NLS-1$

    public static final int MONITOR_CONFIGURATION_RELATIONSHIP_ID = 7644;

    /**
     * The wildcard lets the cache hold a relationship definition for any MonitorConfiguration
     * subtype. Its getter fills it with one built against
     * MonitorConfigurationClass.CLASS_DEFINITION.
     */
    private static OneToOneRelationshipDefinition<? extends MonitorConfiguration>
        MONITOR_CONFIGURATION_DEFINITION = null;

    public static final String NORMAL_SCALING_FACTOR_ATTRIBUTE_NAME
        = "normal_scaling_factor";

    public static final int NORMAL_SCALING_FACTOR_ATTRIBUTE_ID = 7645;

    /**
     * Cache for the normal scaling factor, a double attribute. The touch scaling factor's cache
     * below is filled by a constructor call with the same values apart from name and id.
     */
    private static DoubleAttributeDefinition NORMAL_SCALING_FACTOR_DEFINITION
        = null;

    public static final String TOUCH_SCALING_FACTOR_ATTRIBUTE_NAME
        = "touch_scaling_factor";

    public static final int TOUCH_SCALING_FACTOR_ATTRIBUTE_ID = 7646;

    private static DoubleAttributeDefinition TOUCH_SCALING_FACTOR_DEFINITION
        = null;

    public static final String IS_IN_TOUCH_MODE_ATTRIBUTE_NAME
        = "is_in_touch_mode";

    public static final int IS_IN_TOUCH_MODE_ATTRIBUTE_ID = 7647;

    private static BoolAttributeDefinition IS_IN_TOUCH_MODE_DEFINITION
        = null;

    public static final String LAYOUT_SCALING_FACTOR_ATTRIBUTE_NAME
        = "layout_scaling_factor";

    public static final int LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID
        = 7648;

    /**
     * Cache for the only int attribute this class adds. The int dispatch methods handle its id
     * alongside the four inherited margin ids.
     */
    private static Int32AttributeDefinition LAYOUT_SCALING_FACTOR_DEFINITION
        = null;

    public static final String USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_NAME
        = "user_interaction_mode_is_touch";

    public static final int USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID
        = 7650;

    private static BoolAttributeDefinition USER_INTERACTION_MODE_IS_TOUCH_DEFINITION
        = null;

    public static final String LAYOUT_CHANGED_SIGNAL_NAME = "layout_changed";

    public static final int LAYOUT_CHANGED_SIGNAL_ID = 7651;

    /**
     * Cache for the layout-changed signal, typed by the event class that createSignalEvent builds
     * for the same id and that fireSignal casts to.
     */
    private static SignalDefinition<TopLevelWidgetLayoutChangedEvent>
        LAYOUT_CHANGED_DEFINITION = null;

    /**
     * Private, so only code in this class can create an instance with the base name and id. In
     * this class it is called only by the CLASS_DEFINITION initializer.
     */
    private TopLevelWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID );
    }

    /**
     * For subclass meta classes, which pass their own name and id and inherit the dispatch cases
     * below for the ids defined at this level.
     */
    protected TopLevelWidgetClass(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        // Points the model's parent link at the MainPanelWidgetClass singleton, the same class the
        // Java superclass is. The model hierarchy and the super calls in the dispatch methods
        // therefore climb through the same level.
        setParentClass(MainPanelWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        // Called first, so the inherited members are offered to the list before this class's own.
        // Dropping the call would leave only the eight members added below.
        super.doAddMembers(members);

        // Each getter builds its definition on first call. Unless a getter has already run
        // elsewhere, adding members is what first fills the static caches.
        addMember(getCanBlockEventsAttributeDefinition(), members);
        addMember(getMonitorConfigurationRelationshipDefinition(), members);
        addMember(getNormalScalingFactorAttributeDefinition(), members);
        addMember(getTouchScalingFactorAttributeDefinition(), members);
        addMember(getIsInTouchModeAttributeDefinition(), members);
        addMember(getLayoutScalingFactorAttributeDefinition(), members);
        addMember(getUserInteractionModeIsTouchAttributeDefinition(), members);
        // Despite its name, this getter returns the layout-changed signal definition, so the
        // signal is the last member added here.
        addMember(getLayoutChangedOperationDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own. The result is whatever the superclass chain registers.
        super.addInvariants();
    }

    @Override
    public Class<? extends TopLevelWidget> getJavaClass()
    {
        // Returns TopLevelWidget.class for any binding of T, unless a subclass meta class
        // overrides the method.
        return TopLevelWidget.class;
    }

    @Override
    public boolean isAbstract()
    {
        // Returns true with no condition, so this level of the model is marked abstract. A
        // subclass meta class reports otherwise only by overriding this method.
        return true;
    }

    public BoolAttributeDefinition getCanBlockEventsAttributeDefinition()
    {
        // Null means the definition has not been built yet. The first call creates it, and every
        // later call returns that same cached instance.
        if (CAN_BLOCK_EVENTS_DEFINITION == null)
        {
            // The arguments are name, id, this class's singleton, then true. The two touch-related
            // boolean attributes below pass false in the same position.
            CAN_BLOCK_EVENTS_DEFINITION = new BoolAttributeDefinition(
                CAN_BLOCK_EVENTS_ATTRIBUTE_NAME,
                CAN_BLOCK_EVENTS_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                true, 394);
        }

        // BaseWidgetsModule.check runs only when Java assertions are enabled with -ea. Otherwise
        // the whole line is skipped and the field is returned as it stands.
        assert BaseWidgetsModule.check(CAN_BLOCK_EVENTS_DEFINITION != null);
        return CAN_BLOCK_EVENTS_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends MonitorConfiguration>
        getMonitorConfigurationRelationshipDefinition()
    {
        if (MONITOR_CONFIGURATION_DEFINITION == null)
        {
            // Built against the MonitorConfigurationClass singleton with Ownership.SHARED. The
            // separate string argument equals MONITOR_CONFIGURATION_RELATIONSHIP_NAME but is
            // written out, so renaming that constant leaves this literal unchanged.
            MONITOR_CONFIGURATION_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    MONITOR_CONFIGURATION_RELATIONSHIP_NAME,
                    MONITOR_CONFIGURATION_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    MonitorConfigurationClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "monitor_configuration", //$NON-NLS-1$
                    true, 394);
        }

        assert BaseWidgetsModule.check(MONITOR_CONFIGURATION_DEFINITION != null);
        return MONITOR_CONFIGURATION_DEFINITION;
    }

    public DoubleAttributeDefinition getNormalScalingFactorAttributeDefinition()
    {
        if (NORMAL_SCALING_FACTOR_DEFINITION == null)
        {
            // Passes 1.0 after the class argument and two nulls at the end. The touch scaling
            // factor below is built from the same values and differs only in name and id.
            NORMAL_SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(
                NORMAL_SCALING_FACTOR_ATTRIBUTE_NAME,
                NORMAL_SCALING_FACTOR_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                1.0,
                394,
                null,
                null);
        }

        assert BaseWidgetsModule.check(NORMAL_SCALING_FACTOR_DEFINITION != null);
        return NORMAL_SCALING_FACTOR_DEFINITION;
    }

    public DoubleAttributeDefinition getTouchScalingFactorAttributeDefinition()
    {
        if (TOUCH_SCALING_FACTOR_DEFINITION == null)
        {
            // Same construction as the normal scaling factor. Only the name and id constants
            // differ.
            TOUCH_SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(
                TOUCH_SCALING_FACTOR_ATTRIBUTE_NAME,
                TOUCH_SCALING_FACTOR_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                1.0,
                394,
                null,
                null);
        }

        assert BaseWidgetsModule.check(TOUCH_SCALING_FACTOR_DEFINITION != null);
        return TOUCH_SCALING_FACTOR_DEFINITION;
    }

    public BoolAttributeDefinition getIsInTouchModeAttributeDefinition()
    {
        if (IS_IN_TOUCH_MODE_DEFINITION == null)
        {
            // Passes false in the boolean position, as the user interaction flag below does, where
            // can_block_events passes true.
            IS_IN_TOUCH_MODE_DEFINITION = new BoolAttributeDefinition(
                IS_IN_TOUCH_MODE_ATTRIBUTE_NAME,
                IS_IN_TOUCH_MODE_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false, 394);
        }

        assert BaseWidgetsModule.check(IS_IN_TOUCH_MODE_DEFINITION != null);
        return IS_IN_TOUCH_MODE_DEFINITION;
    }

    public Int32AttributeDefinition getLayoutScalingFactorAttributeDefinition()
    {
        if (LAYOUT_SCALING_FACTOR_DEFINITION == null)
        {
            // Passes 4 after the class argument, then Integer.MIN_VALUE and Integer.MAX_VALUE as
            // the last two arguments, a pair that spans every int value.
            LAYOUT_SCALING_FACTOR_DEFINITION = new Int32AttributeDefinition(
                LAYOUT_SCALING_FACTOR_ATTRIBUTE_NAME,
                LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                4,
                394,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert BaseWidgetsModule.check(LAYOUT_SCALING_FACTOR_DEFINITION != null);
        return LAYOUT_SCALING_FACTOR_DEFINITION;
    }

    public BoolAttributeDefinition getUserInteractionModeIsTouchAttributeDefinition()
    {
        if (USER_INTERACTION_MODE_IS_TOUCH_DEFINITION == null)
        {
            // Built like is_in_touch_mode, with false in the boolean position. The two flags still
            // have separate ids and map to separate widget fields and methods in every boolean
            // dispatch method.
            USER_INTERACTION_MODE_IS_TOUCH_DEFINITION = new BoolAttributeDefinition(
                USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_NAME,
                USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false, 394);
        }

        assert BaseWidgetsModule.check(USER_INTERACTION_MODE_IS_TOUCH_DEFINITION != null);
        return USER_INTERACTION_MODE_IS_TOUCH_DEFINITION;
    }

    public SignalDefinition<TopLevelWidgetLayoutChangedEvent>
        getLayoutChangedOperationDefinition()
    {
        if (LAYOUT_CHANGED_DEFINITION == null)
        {
            // Declared with a void type and an empty parameter array. This matches
            // createSignalEvent, which builds the event from the widget alone and never reads its
            // args.
            LAYOUT_CHANGED_DEFINITION = new SignalDefinition<>(
                LAYOUT_CHANGED_SIGNAL_NAME,
                LAYOUT_CHANGED_SIGNAL_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[0], false);
        }

        assert BaseWidgetsModule.check(LAYOUT_CHANGED_DEFINITION != null);
        return LAYOUT_CHANGED_DEFINITION;
    }

    /**
     * Like the other init methods, this assigns the widget's fields directly, so no setter runs.
     * The set methods below call the widget's setters, and the doSet methods call its doSet
     * variants. The four inherited margins are set here too. The layout scaling factor is this
     * class's own member.
     */
    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId,
        final int value)
    {
        // These checks run only with assertions on. With them off, a null object in a handled case
        // fails at its first field access with NullPointerException, and a null object in the
        // default case is handed to the superclass as it is.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Case labels must be compile-time constants, so every inherited id named here is a
        // constant from the superclass chain. Java rejects the switch if any two labels share a
        // value, including one defined here and one inherited.
        switch(attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                // A plain field store. Whatever setLeftMargin would do beyond storing the value is
                // skipped, and nothing registered through addInt32AttributeListener runs as part
                // of this store.
                object.mLeftMargin = value;
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.mRightMargin = value;
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                object.mTopMargin = value;
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                object.mBottomMargin = value;
                break;
            // The only int attribute in this switch that this class defines. The four margins
            // above are inherited ids that this class handles again itself.
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mLayoutScalingFactor = value;
                break;
            default:
                // Int ids not matched here are left to MainPanelWidgetClass and its ancestors,
                // which must recognise them.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(final T object, final int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Reads go through the widget's getters rather than its fields. A getter that derives or
        // adjusts its value is therefore honoured here, while the init path writes the raw field.
        switch(attributeId)
        {
            // The managed object id is read-only through this class: it has no case in the init,
            // set or doSet methods, so writes to it go to the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case LEFT_MARGIN_ATTRIBUTE_ID:
                return object.getLeftMargin();
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                return object.getRightMargin();
            case TOP_MARGIN_ATTRIBUTE_ID:
                return object.getTopMargin();
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                return object.getBottomMargin();
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.getLayoutScalingFactor();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt32AttributeValue(final T object, final int attributeId,
        final int value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Each case calls the widget's public setter. Whatever the widget does on a public set
        // runs here, unlike in initInt32AttributeValue, and the same five ids are handled.
        switch(attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.setLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.setRightMargin(value);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                object.setTopMargin(value);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                object.setBottomMargin(value);
                break;
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                // Layout scaling factor writes take three routes: a direct store of
                // mLayoutScalingFactor in init, this setter, and doSetLayoutScalingFactor in
                // doSet. A change to how the value is stored must keep all three consistent.
                object.setLayoutScalingFactor(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(final T object, final int attributeId,
        final int value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Routes to the widget's doSet variants for the same five ids as init and set. This is the
        // third write path beside the direct field store and the public setter.
        switch(attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.doSetLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.doSetRightMargin(value);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                object.doSetTopMargin(value);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                object.doSetBottomMargin(value);
                break;
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetLayoutScalingFactor(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addInt32AttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Registers the listener on the attribute chosen by id. removeInt32AttributeListener below
        // matches the same five ids, so a listener added here can be removed there by the same id.
        switch(attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.addLeftMarginListener(listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.addRightMarginListener(listener);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                object.addTopMarginListener(listener);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                object.addBottomMarginListener(listener);
                break;
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addLayoutScalingFactorListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeInt32AttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Mirror of the add method. An id outside the five goes to the superclass, which is also
        // where a listener for that id would have been added.
        switch(attributeId)
        {
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.removeLeftMarginListener(listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.removeRightMarginListener(listener);
                break;
            case TOP_MARGIN_ATTRIBUTE_ID:
                object.removeTopMarginListener(listener);
                break;
            case BOTTOM_MARGIN_ATTRIBUTE_ID:
                object.removeBottomMarginListener(listener);
                break;
            case TopLevelWidgetClass.LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeLayoutScalingFactorListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId,
        final boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Ten cases: the three boolean attributes this class defines plus seven inherited ones.
        // Each is written straight to the widget field, without calling the setter.
        switch(attributeId)
        {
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
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                // can_block_events is one of this class's own attributes. init stores it here, set
                // calls setCanBlockEvents and doSet calls doSetCanBlockEvents.
                object.mCanBlockEvents = value;
                break;
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                object.mIsInTouchMode = value;
                break;
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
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
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Reads the same ten ids as initBoolAttributeValue, through getters. Getter names follow
        // no single pattern: can_block_events reads canBlockEvents() and ignore_border_margins
        // reads getIgnoreBorderMargins().
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
                return object.getIgnoreBorderMargins();
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                return object.canBlockEvents();
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                return object.isInTouchMode();
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
                return object.getUserInteractionModeIsTouch();
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                return object.isHorizExpandable();
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                return object.isVertExpandable();
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
                return object.isSelectionFocused();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     * is_shown, which the init, get and doSet paths route to the shown flag, has no case here. A
     * public set of it therefore goes to the superclass.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId,
        final boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
                object.setIgnoreBorderMargins(value);
                break;
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                object.setCanBlockEvents(value);
                break;
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                object.setIsInTouchMode(value);
                break;
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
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
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId,
        final boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Unlike setBoolAttributeValue, this handles every one of the ten ids that init and get
        // handle, is_shown included.
        switch(attributeId)
        {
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
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                object.doSetCanBlockEvents(value);
                break;
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                object.doSetIsInTouchMode(value);
                break;
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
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
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Covers the same ten ids as get and doSet, is_shown included. A listener can therefore
        // watch the shown flag through this class even though a public set of that flag is routed
        // to the superclass.
        switch(attributeId)
        {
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
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                object.addCanBlockEventsListener(listener);
                break;
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                object.addIsInTouchModeListener(listener);
                break;
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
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
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Mirror of addBoolAttributeListener over the same ten ids. A listener is removed under
        // the id it was added with.
        switch(attributeId)
        {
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
            case TopLevelWidgetClass.CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
                object.removeCanBlockEventsListener(listener);
                break;
            case TopLevelWidgetClass.IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
                object.removeIsInTouchModeListener(listener);
                break;
            case TopLevelWidgetClass.USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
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
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Opacity is inherited, and the two scaling factors are this class's own members. All three
     * cases write fields directly.
     */
    @Override
    protected void initDoubleAttributeValue(final T object, final int attributeId,
        final double value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                object.mOpacity = value;
                break;
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mNormalScalingFactor = value;
                break;
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mTouchScalingFactor = value;
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public double getDoubleAttributeValue(final T object, final int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Reads the same three ids as initDoubleAttributeValue, through getters. Any other double
        // id is answered by the superclass.
        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                return object.getOpacity();
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.getNormalScalingFactor();
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.getTouchScalingFactor();
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setDoubleAttributeValue(final T object, final int attributeId,
        final double value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Public setters for the three doubles. Here the set path covers every id its init
        // counterpart does, unlike the boolean and relationship set methods.
        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                object.setOpacity(value);
                break;
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                object.setNormalScalingFactor(value);
                break;
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                object.setTouchScalingFactor(value);
                break;
            default:
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetDoubleAttributeValue(final T object, final int attributeId,
        final double value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // doSet counterpart over the same three double ids as init, get and set.
        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                object.doSetOpacity(value);
                break;
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetNormalScalingFactor(value);
                break;
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetTouchScalingFactor(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addDoubleAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Listener registration for the same three doubles. removeDoubleAttributeListener below
        // handles exactly these ids, so add and remove stay paired.
        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                object.addOpacityListener(listener);
                break;
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addNormalScalingFactorListener(listener);
                break;
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addTouchScalingFactorListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Mirror of addDoubleAttributeListener. Double ids outside the three go to the superclass.
        switch(attributeId)
        {
            case OPACITY_ATTRIBUTE_ID:
                object.removeOpacityListener(listener);
                break;
            case TopLevelWidgetClass.NORMAL_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeNormalScalingFactorListener(listener);
                break;
            case TopLevelWidgetClass.TOUCH_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeTouchScalingFactorListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * This writes the widget's fields directly, so none of its setter code runs during
     * initialization. Each case casts the value to the field's type. A value of another type
     * throws ClassCastException, while null passes every cast and clears the field. Among the
     * write paths here, only this one routes the six focus sub-panel Action relationships.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object,
        final int relationshipId, final ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Fifteen cases: the monitor configuration this class defines plus fourteen inherited
        // relationships, each stored straight into the widget field.
        switch(relationshipId)
        {
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
                object.mMonitorConfiguration = (MonitorConfiguration) value;
                break;
            case FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID:
                // Besides this init path, only getOneToOneRelationshipValue has cases for the six
                // focus sub-panel Action relationships. Set, doSet and both listener methods leave
                // them to the superclass.
                object.mFocusSubPanelToLeftAction = (Action) value;
                break;
            case FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID:
                object.mFocusSubPanelToRightAction = (Action) value;
                break;
            case FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID:
                object.mFocusSubPanelAboveAction = (Action) value;
                break;
            case FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID:
                object.mFocusSubPanelBelowAction = (Action) value;
                break;
            case FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID:
                object.mFocusNextSubPanelAction = (Action) value;
                break;
            case FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID:
                object.mFocusPrevSubPanelAction = (Action) value;
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.mParentWidget = (Widget) value;
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.mBackgroundColor = (ColorStyle) value;
                break;
            case SELECTION_OWNER_RELATIONSHIP_ID:
                object.mSelectionOwner = (Widget) value;
                break;
            case FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.mFocusedWidget = (Widget) value;
                break;
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.mDefaultFocusedWidget = (Widget) value;
                break;
            case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.mDeepestFocusedWidget = (Widget) value;
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.mChildWidget = (Widget) value;
                break;
            case STYLE_RELATIONSHIP_ID:
                object.mStyle = (PanelStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T object,
        final int relationshipId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Reads the same fifteen relationships as init, through the widget's getters, whose
        // results are returned as ModelObject.
        switch(relationshipId)
        {
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
                return object.getMonitorConfiguration();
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
            case SELECTION_OWNER_RELATIONSHIP_ID:
                return object.getSelectionOwner();
            case FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getFocusedWidget();
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getDefaultFocusedWidget();
            case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getDeepestFocusedWidget();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(final T object,
        final int relationshipId, final ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Only six cases. focused_widget, deepest_focused_widget, selection_owner and the six
        // focus sub-panel actions are handled by init and get here but have no case in this
        // method, so a public set of any of them goes to MainPanelWidgetClass.
        switch(relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The cast runs before setParentWidget. A value of the wrong type throws
                // ClassCastException and the setter never runs, while null passes the cast and
                // reaches the setter.
                object.setParentWidget((Widget) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
                // The public path for the one relationship this class defines. Init stores
                // mMonitorConfiguration directly, and doSet calls doSetMonitorConfiguration.
                object.setMonitorConfiguration((MonitorConfiguration) value);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget) value);
                break;
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.setDefaultFocusedWidget((Widget) value);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.setStyle((PanelStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(final T object,
        final int relationshipId, final ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Nine cases: the six from setOneToOneRelationshipValue plus focused_widget,
        // deepest_focused_widget and selection_owner. The six focus sub-panel actions still fall
        // through to the superclass.
        switch(relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.doSetParentWidget((Widget) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetBackgroundColor((ColorStyle) value);
                break;
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
                object.doSetMonitorConfiguration((MonitorConfiguration) value);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.doSetChildWidget((Widget) value);
                break;
            case FOCUSED_WIDGET_RELATIONSHIP_ID:
                // Present here but absent from the set method. Through this class, the focused
                // widget can be written only by init or doSet.
                object.doSetFocusedWidget((Widget) value);
                break;
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.doSetDefaultFocusedWidget((Widget) value);
                break;
            case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.doSetDeepestFocusedWidget((Widget) value);
                break;
            case SELECTION_OWNER_RELATIONSHIP_ID:
                object.doSetSelectionOwner((Widget) value);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.doSetStyle((PanelStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(final T object,
        final int relationshipId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Handles the same nine ids as doSetOneToOneRelationshipValue. The six focus sub-panel
        // actions have no listener case in this class and go to the superclass.
        switch(relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The cast to raw EventListener drops the generic type argument so the listener
                // can be passed to each widget method. Through a raw type, the compiler does not
                // check the listener's event type.
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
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
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(final T object,
        final int relationshipId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        // Mirror of the add method over the same nine ids, with the same raw casts, so a listener
        // is removed under the id it was added with.
        switch(relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case TopLevelWidgetClass.MONITOR_CONFIGURATION_RELATIONSHIP_ID:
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
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    @Override
    protected Object createSignalEvent(final T object,
        final int signalId, final Object[] args)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        // Builds the event object for a signal id. layout_changed is the only signal handled here.
        switch(signalId)
        {
            case TopLevelWidgetClass.LAYOUT_CHANGED_SIGNAL_ID:
                // The widget is the only constructor argument. args is not read, matching the
                // signal's empty parameter array.
                return new TopLevelWidgetLayoutChangedEvent(object);
            default:
                // Unknown ids yield null here without consulting the superclass, unlike the other
                // dispatch methods. A signal defined further up gets no event from this method.
                return null;
        }
    }

    @Override
    protected void fireSignal(final T object, final int signalId, final Object event)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        // With assertions on, a null event stops here. With them off, a null passes the cast below
        // and reaches fireLayoutChanged.
        assert BaseWidgetsModule.check(event != null);

        switch(signalId)
        {
            case TopLevelWidgetClass.LAYOUT_CHANGED_SIGNAL_ID:
                // The cast throws ClassCastException for any other event type. An event built by
                // createSignalEvent for this id already has the required type.
                object.fireLayoutChanged((TopLevelWidgetLayoutChangedEvent) event);
                break;
            default:
                super.fireSignal(object, signalId, event);
                break;
        }
    }

    @Override
    protected void addSignalListener(final T object, final int signalId,
        final EventListener listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        switch(signalId)
        {
            case TopLevelWidgetClass.LAYOUT_CHANGED_SIGNAL_ID:
                // The listener arrives as a raw EventListener, so nothing here checks that it
                // accepts TopLevelWidgetLayoutChangedEvent.
                object.addLayoutChangedListener(listener);
                break;
            default:
                super.addSignalListener(object, signalId, listener);
                break;
        }
    }

    @Override
    protected void removeSignalListener(final T object, final int signalId,
        final EventListener listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        switch(signalId)
        {
            case TopLevelWidgetClass.LAYOUT_CHANGED_SIGNAL_ID:
                // Mirror of addSignalListener. Other signal ids go to the superclass, which is
                // also where their listeners were added.
                object.removeLayoutChangedListener(listener);
                break;
            default:
                super.removeSignalListener(object, signalId, listener);
                break;
        }
    }
}
