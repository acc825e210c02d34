/*
 * Describes WidgetDebuggerState to the reflection framework as a concrete class with sixteen
 * boolean attributes, whose names take the form show_..._column and whose ids run from 8430 to
 * 8445. One shared CLASS_DEFINITION stands for the base type, and each attribute has a getter that
 * builds its BoolAttributeDefinition on first use and caches it in a static field owned by that
 * instance. doAddMembers appends all sixteen definitions after the inherited members. The generic
 * init, get, set, doSet, add-listener and remove-listener methods each switch on the attribute id
 * to reach the matching field or method of the object, and they pass every other id to the
 * superclass. Adding a flag therefore means adding a constant pair, a cached field, a getter, an
 * addMember call and a case in all six switches.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * T lets a subclass of WidgetDebuggerState reuse these switches through the protected constructor,
 * since every case uses only members that WidgetDebuggerState declares and so works for any T.
 */
public class WidgetDebuggerStateClass<T extends WidgetDebuggerState> extends ObjectClassDefinition<T> {

    /**
     * The private constructor passes CLASS_NAME and CLASS_ID to the superclass, so the shared
     * instance is registered under this name and id.
     */
    public static final String CLASS_NAME = "widget_debugger_state";
    public static final String FULL_CLASS_NAME = "debugger_widget_state.widget_debugger_state";
    public static final int CLASS_ID = 2368;
    /**
     * The constructor is private, so this is the only instance for the base type, and it is
     * created during static initialization. Every attribute definition below names this object as
     * its owner, even when the getter is called on a subclass definition.
     */
    public static final WidgetDebuggerStateClass<WidgetDebuggerState> CLASS_DEFINITION = new WidgetDebuggerStateClass<>();

    /**
     * Outside code can reach the base definition only through CLASS_DEFINITION.
     */
    private WidgetDebuggerStateClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * A subclass can register under its own name and id while inheriting the getters and switches.
     * The attribute definitions it receives are the static ones, still owned by CLASS_DEFINITION.
     */
    protected WidgetDebuggerStateClass(final String className, final int classId) {
        super(className, classId);
    }

    /**
     * Makes the core module's object class definition the parent, reaching it through getModel().
     * The call therefore depends on that model being reachable when the framework invokes it.
     */
    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    /**
     * Calls the superclass first, so inherited members come before the sixteen flags, then appends
     * each flag in id order from 8430 to 8445. Each getter builds its definition lazily, so
     * calling this method also creates any definition not yet built. A flag left out here is not a
     * member, even if its switch cases exist.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getShowIsVisibleColumnAttributeDefinition(), members);
        addMember(getShowIsEnabledColumnAttributeDefinition(), members);
        addMember(getShowFocusStateColumnAttributeDefinition(), members);
        addMember(getShowDataModelColumnAttributeDefinition(), members);
        addMember(getShowBackgroundColorColumnAttributeDefinition(), members);
        addMember(getShowHashColumnAttributeDefinition(), members);
        addMember(getShowPositionColumnAttributeDefinition(), members);
        addMember(getShowSizeColumnAttributeDefinition(), members);
        addMember(getShowMinSizeColumnAttributeDefinition(), members);
        addMember(getShowMaxSizeColumnAttributeDefinition(), members);
        addMember(getShowPreferredSizeColumnAttributeDefinition(), members);
        addMember(getShowEffectiveMinSizeColumnAttributeDefinition(), members);
        addMember(getShowEffectiveMaxSizeColumnAttributeDefinition(), members);
        addMember(getShowEffectivePreferredSizeColumnAttributeDefinition(), members);
        addMember(getShowWidthResizePolicyColumnAttributeDefinition(), members);
        addMember(getShowHeightResizePolicyColumnAttributeDefinition(), members);
    }

    /**
     * Adds no invariants of its own; only those added by the superclass apply.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns WidgetDebuggerState.class whatever T is, so a subclass definition reports the base
     * type unless it overrides this.
     */
    @Override
    public Class<? extends WidgetDebuggerState> getJavaClass() {
        return WidgetDebuggerState.class;
    }

    /**
     * Creates the object with the no-argument constructor, while newInstance below goes through
     * the static WidgetDebuggerState.create(); the two creation paths use different entry points.
     */
    @Override
    protected WidgetDebuggerState allocate() {
        return new WidgetDebuggerState();
    }

    /**
     * Agrees with allocate, which needs no arguments to build an instance.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    /**
     * Delegates to the static factory rather than calling the constructor directly as allocate
     * does.
     */
    @Override
    public WidgetDebuggerState newInstance() {
        return WidgetDebuggerState.create();
    }

    /**
     * Reported as concrete, which fits allocate and newInstance both returning real instances.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * The getter pairs this name with the id below when it builds the definition. Ids run
     * consecutively from 8430 to 8445 and also serve as case labels in all six switches, so each
     * must stay a distinct compile-time constant or the switches stop compiling.
     */
    public static final String SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_NAME = "show_is_visible_column";

    public static final int SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID = 8430;

    /**
     * Null until the getter first runs. Being static, one cached definition is shared by
     * CLASS_DEFINITION and any subclass definition, and it persists for the life of the class.
     */
    private static BoolAttributeDefinition SHOW_IS_VISIBLE_COLUMN_DEFINITION = null;

    /**
     * Builds the definition on the first call and returns the cached object afterwards. The
     * arguments are the name, the id, CLASS_DEFINITION as owner, a boolean and 394. All sixteen
     * getters pass the same 394 and differ only in name, id and the boolean, which is true here.
     */
    public BoolAttributeDefinition getShowIsVisibleColumnAttributeDefinition() {
        if (SHOW_IS_VISIBLE_COLUMN_DEFINITION == null) {
            SHOW_IS_VISIBLE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        // This runs only when the JVM has assertions enabled; otherwise the check call is not
        // evaluated at all, so nothing may depend on its side effects.
        assert DebuggerWidgetStateModule.check(SHOW_IS_VISIBLE_COLUMN_DEFINITION != null);
        return SHOW_IS_VISIBLE_COLUMN_DEFINITION;
    }

    public static final String SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_NAME = "show_is_enabled_column";

    public static final int SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID = 8431;

    private static BoolAttributeDefinition SHOW_IS_ENABLED_COLUMN_DEFINITION = null;

    /**
     * Same lazy pattern with id 8431; the boolean argument is true again.
     */
    public BoolAttributeDefinition getShowIsEnabledColumnAttributeDefinition() {
        if (SHOW_IS_ENABLED_COLUMN_DEFINITION == null) {
            SHOW_IS_ENABLED_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_NAME,
                    SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        // Confirms the cached field is set after the lazy branch, under the same assertions-only
        // rule.
        assert DebuggerWidgetStateModule.check(SHOW_IS_ENABLED_COLUMN_DEFINITION != null);
        return SHOW_IS_ENABLED_COLUMN_DEFINITION;
    }

    public static final String SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_NAME = "show_focus_state_column";

    public static final int SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID = 8432;

    private static BoolAttributeDefinition SHOW_FOCUS_STATE_COLUMN_DEFINITION = null;

    /**
     * Id 8432. Unlike the first two flags, this one passes false as the boolean, as do the data
     * model, background color and hash definitions that follow.
     */
    public BoolAttributeDefinition getShowFocusStateColumnAttributeDefinition() {
        if (SHOW_FOCUS_STATE_COLUMN_DEFINITION == null) {
            SHOW_FOCUS_STATE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_FOCUS_STATE_COLUMN_DEFINITION != null);
        return SHOW_FOCUS_STATE_COLUMN_DEFINITION;
    }

    public static final String SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_NAME = "show_data_model_column";

    public static final int SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID = 8433;

    private static BoolAttributeDefinition SHOW_DATA_MODEL_COLUMN_DEFINITION = null;

    /**
     * Id 8433, boolean argument false, cached like the others.
     */
    public BoolAttributeDefinition getShowDataModelColumnAttributeDefinition() {
        if (SHOW_DATA_MODEL_COLUMN_DEFINITION == null) {
            SHOW_DATA_MODEL_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_NAME,
                    SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_DATA_MODEL_COLUMN_DEFINITION != null);
        return SHOW_DATA_MODEL_COLUMN_DEFINITION;
    }

    public static final String SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_NAME =
        "show_background_color_column";

    public static final int SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID = 8434;

    private static BoolAttributeDefinition SHOW_BACKGROUND_COLOR_COLUMN_DEFINITION = null;

    /**
     * Id 8434, boolean argument false; the name constant above spans two lines but is an ordinary
     * string.
     */
    public BoolAttributeDefinition getShowBackgroundColorColumnAttributeDefinition() {
        if (SHOW_BACKGROUND_COLOR_COLUMN_DEFINITION == null) {
            SHOW_BACKGROUND_COLOR_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_NAME,
                    SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_BACKGROUND_COLOR_COLUMN_DEFINITION != null);
        return SHOW_BACKGROUND_COLOR_COLUMN_DEFINITION;
    }

    public static final String SHOW_HASH_COLUMN_ATTRIBUTE_NAME = "show_hash_column";

    public static final int SHOW_HASH_COLUMN_ATTRIBUTE_ID = 8435;

    private static BoolAttributeDefinition SHOW_HASH_COLUMN_DEFINITION = null;

    /**
     * Id 8435 and the last of the four definitions built with false.
     */
    public BoolAttributeDefinition getShowHashColumnAttributeDefinition() {
        if (SHOW_HASH_COLUMN_DEFINITION == null) {
            SHOW_HASH_COLUMN_DEFINITION = new BoolAttributeDefinition(SHOW_HASH_COLUMN_ATTRIBUTE_NAME,
                SHOW_HASH_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_HASH_COLUMN_DEFINITION != null);
        return SHOW_HASH_COLUMN_DEFINITION;
    }

    public static final String SHOW_POSITION_COLUMN_ATTRIBUTE_NAME = "show_position_column";

    public static final int SHOW_POSITION_COLUMN_ATTRIBUTE_ID = 8436;

    private static BoolAttributeDefinition SHOW_POSITION_COLUMN_DEFINITION = null;

    /**
     * Id 8436. From here through the height resize policy flag, every definition passes true
     * again.
     */
    public BoolAttributeDefinition getShowPositionColumnAttributeDefinition() {
        if (SHOW_POSITION_COLUMN_DEFINITION == null) {
            SHOW_POSITION_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_POSITION_COLUMN_ATTRIBUTE_NAME,
                    SHOW_POSITION_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_POSITION_COLUMN_DEFINITION != null);
        return SHOW_POSITION_COLUMN_DEFINITION;
    }

    public static final String SHOW_SIZE_COLUMN_ATTRIBUTE_NAME = "show_size_column";

    public static final int SHOW_SIZE_COLUMN_ATTRIBUTE_ID = 8437;

    private static BoolAttributeDefinition SHOW_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8437, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowSizeColumnAttributeDefinition() {
        if (SHOW_SIZE_COLUMN_DEFINITION == null) {
            SHOW_SIZE_COLUMN_DEFINITION = new BoolAttributeDefinition(SHOW_SIZE_COLUMN_ATTRIBUTE_NAME,
                SHOW_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_SIZE_COLUMN_DEFINITION != null);
        return SHOW_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_NAME = "show_min_size_column";

    public static final int SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID = 8438;

    private static BoolAttributeDefinition SHOW_MIN_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8438, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowMinSizeColumnAttributeDefinition() {
        if (SHOW_MIN_SIZE_COLUMN_DEFINITION == null) {
            SHOW_MIN_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_MIN_SIZE_COLUMN_DEFINITION != null);
        return SHOW_MIN_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_NAME = "show_max_size_column";

    public static final int SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID = 8439;

    private static BoolAttributeDefinition SHOW_MAX_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8439, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowMaxSizeColumnAttributeDefinition() {
        if (SHOW_MAX_SIZE_COLUMN_DEFINITION == null) {
            SHOW_MAX_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_MAX_SIZE_COLUMN_DEFINITION != null);
        return SHOW_MAX_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_NAME =
        "show_preferred_size_column";

    public static final int SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID = 8440;

    private static BoolAttributeDefinition SHOW_PREFERRED_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8440, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowPreferredSizeColumnAttributeDefinition() {
        if (SHOW_PREFERRED_SIZE_COLUMN_DEFINITION == null) {
            SHOW_PREFERRED_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_PREFERRED_SIZE_COLUMN_DEFINITION != null);
        return SHOW_PREFERRED_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_NAME =
        "show_effective_min_size_column";

    public static final int SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID = 8441;

    private static BoolAttributeDefinition SHOW_EFFECTIVE_MIN_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8441, boolean argument true; this and the next two flags are separate attributes from the
     * plain min, max and preferred flags above.
     */
    public BoolAttributeDefinition getShowEffectiveMinSizeColumnAttributeDefinition() {
        if (SHOW_EFFECTIVE_MIN_SIZE_COLUMN_DEFINITION == null) {
            SHOW_EFFECTIVE_MIN_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_EFFECTIVE_MIN_SIZE_COLUMN_DEFINITION != null);
        return SHOW_EFFECTIVE_MIN_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_NAME =
        "show_effective_max_size_column";

    public static final int SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID = 8442;

    private static BoolAttributeDefinition SHOW_EFFECTIVE_MAX_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8442, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowEffectiveMaxSizeColumnAttributeDefinition() {
        if (SHOW_EFFECTIVE_MAX_SIZE_COLUMN_DEFINITION == null) {
            SHOW_EFFECTIVE_MAX_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_EFFECTIVE_MAX_SIZE_COLUMN_DEFINITION != null);
        return SHOW_EFFECTIVE_MAX_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_NAME =
        "show_effective_preferred_size_column";

    public static final int SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID = 8443;

    private static BoolAttributeDefinition SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_DEFINITION = null;

    /**
     * Id 8443, boolean argument true; the assert below is split over two lines only because of its
     * length.
     */
    public BoolAttributeDefinition getShowEffectivePreferredSizeColumnAttributeDefinition() {
        if (SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_DEFINITION == null) {
            SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_NAME,
                    SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule
            .check(SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_DEFINITION != null);
        return SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_DEFINITION;
    }

    public static final String SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_NAME =
        "show_width_resize_policy_column";

    public static final int SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID = 8444;

    private static BoolAttributeDefinition SHOW_WIDTH_RESIZE_POLICY_COLUMN_DEFINITION = null;

    /**
     * Id 8444, boolean argument true, built and cached on first call.
     */
    public BoolAttributeDefinition getShowWidthResizePolicyColumnAttributeDefinition() {
        if (SHOW_WIDTH_RESIZE_POLICY_COLUMN_DEFINITION == null) {
            SHOW_WIDTH_RESIZE_POLICY_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_NAME,
                    SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_WIDTH_RESIZE_POLICY_COLUMN_DEFINITION != null);
        return SHOW_WIDTH_RESIZE_POLICY_COLUMN_DEFINITION;
    }

    public static final String SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_NAME =
        "show_height_resize_policy_column";

    public static final int SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID = 8445;

    private static BoolAttributeDefinition SHOW_HEIGHT_RESIZE_POLICY_COLUMN_DEFINITION = null;

    /**
     * Id 8445 and the last flag, boolean argument true; a new flag would take the next free id and
     * need its own getter of this shape.
     */
    public BoolAttributeDefinition getShowHeightResizePolicyColumnAttributeDefinition() {
        if (SHOW_HEIGHT_RESIZE_POLICY_COLUMN_DEFINITION == null) {
            SHOW_HEIGHT_RESIZE_POLICY_COLUMN_DEFINITION =
                new BoolAttributeDefinition(SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_NAME,
                    SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebuggerWidgetStateModule.check(SHOW_HEIGHT_RESIZE_POLICY_COLUMN_DEFINITION != null);
        return SHOW_HEIGHT_RESIZE_POLICY_COLUMN_DEFINITION;
    }

    /**
     * Assigns the matching field of the object directly instead of calling its setter, so whatever
     * the setter in WidgetDebuggerState does is not run here. For example, attributeId 8437
     * assigns mShowSizeColumn, while an id outside 8430 to 8445 goes to the superclass, which
     * handles inherited attributes.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Both preconditions are checked only with assertions enabled. Without them, a null object
        // with a matching id fails with a NullPointerException at the field access, and id 0
        // matches no case and falls through to the superclass.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        // Each case writes one field and breaks, so exactly one flag changes per call.
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            object.mShowIsVisibleColumn = value;
            break;
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            object.mShowIsEnabledColumn = value;
            break;
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            object.mShowFocusStateColumn = value;
            break;
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            object.mShowDataModelColumn = value;
            break;
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            object.mShowBackgroundColorColumn = value;
            break;
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            object.mShowHashColumn = value;
            break;
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            object.mShowPositionColumn = value;
            break;
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowSizeColumn = value;
            break;
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowMinSizeColumn = value;
            break;
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowMaxSizeColumn = value;
            break;
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowPreferredSizeColumn = value;
            break;
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowEffectiveMinSizeColumn = value;
            break;
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowEffectiveMaxSizeColumn = value;
            break;
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.mShowEffectivePreferredSizeColumn = value;
            break;
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.mShowWidthResizePolicyColumn = value;
            break;
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.mShowHeightResizePolicyColumn = value;
            break;
        // Ids this class does not declare, including inherited ones, go to the superclass
        // implementation unchanged.
        default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Reads through the object's getter methods rather than its fields, so any logic in those
     * getters applies. For example, id 8444 returns getShowWidthResizePolicyColumn(). Any other id
     * returns whatever the superclass reports for it.
     */
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        // A null object or id 0 is caught here only with assertions enabled; id 0 otherwise
        // reaches the superclass through the default branch.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            return object.getShowIsVisibleColumn();
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            return object.getShowIsEnabledColumn();
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            return object.getShowFocusStateColumn();
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            return object.getShowDataModelColumn();
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            return object.getShowBackgroundColorColumn();
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            return object.getShowHashColumn();
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            return object.getShowPositionColumn();
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowSizeColumn();
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowMinSizeColumn();
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowMaxSizeColumn();
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowPreferredSizeColumn();
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowEffectiveMinSizeColumn();
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowEffectiveMaxSizeColumn();
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            return object.getShowEffectivePreferredSizeColumn();
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            return object.getShowWidthResizePolicyColumn();
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            return object.getShowHeightResizePolicyColumn();
        // Inherited boolean attributes are read by the superclass.
        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     * Sends each id to the corresponding setShow...Column method. Unlike initBoolAttributeValue,
     * this path runs whatever the object's setter does, and unknown ids go to the superclass
     * setter.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Same assertions-only preconditions as the other switches; id 0 would otherwise fall
        // through to the superclass.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            object.setShowIsVisibleColumn(value);
            break;
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            object.setShowIsEnabledColumn(value);
            break;
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            object.setShowFocusStateColumn(value);
            break;
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            object.setShowDataModelColumn(value);
            break;
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            object.setShowBackgroundColorColumn(value);
            break;
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            object.setShowHashColumn(value);
            break;
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            object.setShowPositionColumn(value);
            break;
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowSizeColumn(value);
            break;
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowMinSizeColumn(value);
            break;
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowMaxSizeColumn(value);
            break;
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowPreferredSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowEffectiveMinSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowEffectiveMaxSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.setShowEffectivePreferredSizeColumn(value);
            break;
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.setShowWidthResizePolicyColumn(value);
            break;
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.setShowHeightResizePolicyColumn(value);
            break;
        // Inherited boolean attributes are set by the superclass.
        default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Sends each id to the doSetShow...Column methods, a separate entry point from the setters
     * used by setBoolAttributeValue. Its case list must match the other switches, or an id could
     * change through one path and fall to the superclass on the other.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Same assertions-only preconditions as the other switches.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowIsVisibleColumn(value);
            break;
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            object.doSetShowIsEnabledColumn(value);
            break;
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowFocusStateColumn(value);
            break;
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            object.doSetShowDataModelColumn(value);
            break;
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            object.doSetShowBackgroundColorColumn(value);
            break;
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            object.doSetShowHashColumn(value);
            break;
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            object.doSetShowPositionColumn(value);
            break;
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowSizeColumn(value);
            break;
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowMinSizeColumn(value);
            break;
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowMaxSizeColumn(value);
            break;
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowPreferredSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowEffectiveMinSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowEffectiveMaxSizeColumn(value);
            break;
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.doSetShowEffectivePreferredSizeColumn(value);
            break;
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.doSetShowWidthResizePolicyColumn(value);
            break;
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.doSetShowHeightResizePolicyColumn(value);
            break;
        // Ids not listed above are passed to the superclass doSet method.
        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Attaches the listener only to the flag the id selects, through that flag's own add method.
     * The listener type accepts any listener of ValueChangedEvent<Boolean> or a supertype. For
     * example, id 8432 registers it through addShowFocusStateColumnListener, and unknown ids go to
     * the superclass.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // A null object or id 0 is rejected here only with assertions enabled.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            object.addShowIsVisibleColumnListener(listener);
            break;
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            object.addShowIsEnabledColumnListener(listener);
            break;
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            object.addShowFocusStateColumnListener(listener);
            break;
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            object.addShowDataModelColumnListener(listener);
            break;
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            object.addShowBackgroundColorColumnListener(listener);
            break;
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            object.addShowHashColumnListener(listener);
            break;
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            object.addShowPositionColumnListener(listener);
            break;
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowSizeColumnListener(listener);
            break;
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowMinSizeColumnListener(listener);
            break;
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowMaxSizeColumnListener(listener);
            break;
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowPreferredSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowEffectiveMinSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowEffectiveMaxSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.addShowEffectivePreferredSizeColumnListener(listener);
            break;
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.addShowWidthResizePolicyColumnListener(listener);
            break;
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.addShowHeightResizePolicyColumnListener(listener);
            break;
        // Listeners for inherited attributes are registered by the superclass.
        default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }

    /**
     * Mirrors addBoolAttributeListener. The caller must give the same id as at registration,
     * because each id reaches a different per-flag remove method, and a listener added under one
     * flag is not removed by naming another.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // Same assertions-only preconditions as addBoolAttributeListener.
        assert DebuggerWidgetStateModule.check(object != null);
        assert DebuggerWidgetStateModule.check(attributeId != 0);
        switch (attributeId) {
        case SHOW_IS_VISIBLE_COLUMN_ATTRIBUTE_ID:
            object.removeShowIsVisibleColumnListener(listener);
            break;
        case SHOW_IS_ENABLED_COLUMN_ATTRIBUTE_ID:
            object.removeShowIsEnabledColumnListener(listener);
            break;
        case SHOW_FOCUS_STATE_COLUMN_ATTRIBUTE_ID:
            object.removeShowFocusStateColumnListener(listener);
            break;
        case SHOW_DATA_MODEL_COLUMN_ATTRIBUTE_ID:
            object.removeShowDataModelColumnListener(listener);
            break;
        case SHOW_BACKGROUND_COLOR_COLUMN_ATTRIBUTE_ID:
            object.removeShowBackgroundColorColumnListener(listener);
            break;
        case SHOW_HASH_COLUMN_ATTRIBUTE_ID:
            object.removeShowHashColumnListener(listener);
            break;
        case SHOW_POSITION_COLUMN_ATTRIBUTE_ID:
            object.removeShowPositionColumnListener(listener);
            break;
        case SHOW_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowSizeColumnListener(listener);
            break;
        case SHOW_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowMinSizeColumnListener(listener);
            break;
        case SHOW_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowMaxSizeColumnListener(listener);
            break;
        case SHOW_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowPreferredSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowEffectiveMinSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowEffectiveMaxSizeColumnListener(listener);
            break;
        case SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ATTRIBUTE_ID:
            object.removeShowEffectivePreferredSizeColumnListener(listener);
            break;
        case SHOW_WIDTH_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.removeShowWidthResizePolicyColumnListener(listener);
            break;
        case SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ATTRIBUTE_ID:
            object.removeShowHeightResizePolicyColumnListener(listener);
            break;
        // Listeners for ids not declared here are removed by the superclass, matching where the
        // add method sent them.
        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }
}
