/*
 * Describes the reflective class for UserInputSimulator objects. It names the class and its seven
 * attributes by string and numeric ID, builds one attribute definition per attribute on first
 * request, and registers them after the inherited members. Generic model code reads and changes an
 * attribute by calling the typed accessor for its kind (bool, int32, double or enum) with an
 * attribute ID. Each accessor switches on that ID, forwards this class's IDs to the matching
 * method or field of the object, and passes every other ID up to ObjectClassDefinition. A single
 * shared instance, CLASS_DEFINITION, owns all the attribute definitions, which are cached in
 * static fields.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * The bound on T lets the accessors take any UserInputSimulator subtype, while the shared instance
 * at CLASS_DEFINITION fixes T to UserInputSimulator itself.
 */
public class UserInputSimulatorClass<T extends com.drarovan.widget.debug.UserInputSimulator> extends ObjectClassDefinition<T> {
    /**
     * The string names and the numeric IDs below must stay paired: each getter builds its
     * definition from one name and its matching ID, while the accessors recognise attributes by ID
     * alone.
     */
    public static final java.lang.String CLASS_NAME = "user_input_simulator";
    public static final java.lang.String FULL_CLASS_NAME = "debug_widgets.user_input_simulator";
    public static final java.lang.String IS_ENABLED_ATTRIBUTE_NAME = "is_enabled";
    public static final java.lang.String FREQUENCY_ATTRIBUTE_NAME = "frequency";
    public static final java.lang.String AMPLITUDE_ATTRIBUTE_NAME = "amplitude";
    public static final java.lang.String SHAPE_ATTRIBUTE_NAME = "shape";
    public static final java.lang.String TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_NAME = "time_in_sec_between_events";
    public static final java.lang.String INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_NAME = "input_resolution_bit_count";
    public static final java.lang.String SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_NAME = "should_timestamp_simulated_events";

    /**
     * These IDs serve as case labels in the switch statements, so they must stay compile-time
     * constants and distinct within each switch, where the int32 switch also holds
     * ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID; duplicates will not compile. An ID of 0 is
     * ruled out by the assertion in every accessor. Their numeric order differs from the order in
     * which doAddMembers registers the attributes.
     */
    public static final int CLASS_ID = 5152;
    public static final int IS_ENABLED_ATTRIBUTE_ID = 14982;
    public static final int FREQUENCY_ATTRIBUTE_ID = 14978;
    public static final int AMPLITUDE_ATTRIBUTE_ID = 14979;
    public static final int SHAPE_ATTRIBUTE_ID = 14980;
    public static final int TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID = 14983;
    public static final int INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID = 14984;
    public static final int SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID = 14981;

    /**
     * Built during static initialization, before the null initializers on the following lines run;
     * those initializers execute afterwards in textual order, so any definition cached while this
     * constructor runs would be reset to null, and the constructor must not reach the getters
     * below.
     */
    public static final UserInputSimulatorClass<com.drarovan.widget.debug.UserInputSimulator> CLASS_DEFINITION = new UserInputSimulatorClass<com.drarovan.widget.debug.UserInputSimulator>();
    /**
     * Each cache starts null, is filled by its getter on the first call and is returned as is
     * afterwards; being static, they are shared by every instance of this class and its
     * subclasses, and each definition names CLASS_DEFINITION as its owner.
     */
    private static BoolAttributeDefinition IS_ENABLED_DEFINITION = null;
    private static DoubleAttributeDefinition FREQUENCY_DEFINITION = null;
    private static DoubleAttributeDefinition AMPLITUDE_DEFINITION = null;
    private static EnumAttributeDefinition<SimulatedUserInputShape> SHAPE_DEFINITION = null;
    private static DoubleAttributeDefinition TIME_IN_SEC_BETWEEN_EVENTS_DEFINITION = null;
    private static Int32AttributeDefinition INPUT_RESOLUTION_BIT_COUNT_DEFINITION = null;
    private static BoolAttributeDefinition SHOULD_TIMESTAMP_SIMULATED_EVENTS_DEFINITION = null;

    /**
     * Private, and called only at CLASS_DEFINITION, so that field holds the only instance of
     * exactly this class; it registers under CLASS_NAME and CLASS_ID.
     */
    private UserInputSimulatorClass() {
        super(CLASS_NAME, CLASS_ID);

    }
    /**
     * Lets a subclass register under its own name and ID while inheriting the accessors; the
     * attribute definitions it inherits still name CLASS_DEFINITION as their owner.
     */
    protected UserInputSimulatorClass(String name, int id) {
        super(name, id);
    }

    /**
     * Makes the core module's general object class definition the parent; getModel() must already
     * return a model when this runs, since its result is dereferenced without a check.
     */
    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }


    /**
     * Adds the parent's members first, then the seven attributes in the order shown; each getter
     * call also creates its definition if it does not exist yet, so after this runs all seven
     * caches are filled.
     */
    @Override
    protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getIsEnabledAttributeDefinition(), members);
        addMember(getFrequencyAttributeDefinition(), members);
        addMember(getAmplitudeAttributeDefinition(), members);
        addMember(getShapeAttributeDefinition(), members);
        addMember(getTimeInSecBetweenEventsAttributeDefinition(), members);
        addMember(getInputResolutionBitCountAttributeDefinition(), members);
        addMember(getShouldTimestampSimulatedEventsAttributeDefinition(), members);
    }

    /**
     * Adds no invariants beyond those of the parent.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Reports UserInputSimulator.class whatever T is, so a subclass of this definition that needs
     * another Java class must override this together with allocate and newInstance.
     */
    @Override
    public java.lang.Class<? extends com.drarovan.widget.debug.UserInputSimulator> getJavaClass() {
        return (java.lang.Class<? extends com.drarovan.widget.debug.UserInputSimulator>)com.drarovan.widget.debug.UserInputSimulator.class;
    }

    /**
     * Uses the no-argument constructor directly, whereas newInstance below goes through the static
     * create() factory, so the two entry points reach a new object by different routes.
     */
    @Override
    protected com.drarovan.widget.debug.UserInputSimulator allocate() {
        return new com.drarovan.widget.debug.UserInputSimulator();
    }

    /**
     * Both this answer and isAbstract returning false describe a concrete class that allocate can
     * build with a no-argument constructor.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public com.drarovan.widget.debug.UserInputSimulator newInstance() {
        return com.drarovan.widget.debug.UserInputSimulator.create();
    }
    @Override
    public boolean isAbstract() {
        return false;
    }
    /**
     * All seven getters share this pattern: on the first call build the definition from the
     * attribute's name, its ID and the owner CLASS_DEFINITION, cache it, then return the cached
     * object; the assert runs only when assertions are enabled. The fourth argument, false here
     * and true for the timestamp flag, is the only value that differs between the two boolean
     * definitions.
     */
    public BoolAttributeDefinition getIsEnabledAttributeDefinition() {
        if (IS_ENABLED_DEFINITION == null) {
            IS_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_ENABLED_ATTRIBUTE_NAME, IS_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert DebugWidgetsModule.check(IS_ENABLED_DEFINITION != null);
        return IS_ENABLED_DEFINITION;
    }
    /**
     * The frequency and amplitude definitions pass null for their last two arguments, where the
     * time-between-events definition passes 0.001 and 0.1.
     */
    public DoubleAttributeDefinition getFrequencyAttributeDefinition() {
        if (FREQUENCY_DEFINITION == null) {
            FREQUENCY_DEFINITION = new DoubleAttributeDefinition(FREQUENCY_ATTRIBUTE_NAME, FREQUENCY_ATTRIBUTE_ID, CLASS_DEFINITION, 2.0, 394, null, null);
        }
        assert DebugWidgetsModule.check(FREQUENCY_DEFINITION != null);
        return FREQUENCY_DEFINITION;
    }
    public DoubleAttributeDefinition getAmplitudeAttributeDefinition() {
        if (AMPLITUDE_DEFINITION == null) {
            AMPLITUDE_DEFINITION = new DoubleAttributeDefinition(AMPLITUDE_ATTRIBUTE_NAME, AMPLITUDE_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 394, null, null);
        }
        assert DebugWidgetsModule.check(AMPLITUDE_DEFINITION != null);
        return AMPLITUDE_DEFINITION;
    }
    /**
     * Ties the attribute to SimulatedUserInputShapeDefinition.ENUM_DEFINITION and passes that
     * enum's value at index 0, so reordering the enum's values changes which shape is passed here.
     */
    public EnumAttributeDefinition<SimulatedUserInputShape> getShapeAttributeDefinition() {
        if (SHAPE_DEFINITION == null) {
            SHAPE_DEFINITION = new EnumAttributeDefinition<SimulatedUserInputShape>(SHAPE_ATTRIBUTE_NAME, SHAPE_ATTRIBUTE_ID, CLASS_DEFINITION, SimulatedUserInputShapeDefinition.ENUM_DEFINITION, SimulatedUserInputShapeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert DebugWidgetsModule.check(SHAPE_DEFINITION != null);
        return SHAPE_DEFINITION;
    }
    /**
     * Passes 0.001 both as its fourth argument and as the first of its trailing pair, 0.001 and
     * 0.1.
     */
    public DoubleAttributeDefinition getTimeInSecBetweenEventsAttributeDefinition() {
        if (TIME_IN_SEC_BETWEEN_EVENTS_DEFINITION == null) {
            TIME_IN_SEC_BETWEEN_EVENTS_DEFINITION = new DoubleAttributeDefinition(TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_NAME, TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID, CLASS_DEFINITION, 0.001, 394, 0.001, 0.1);
        }
        assert DebugWidgetsModule.check(TIME_IN_SEC_BETWEEN_EVENTS_DEFINITION != null);
        return TIME_IN_SEC_BETWEEN_EVENTS_DEFINITION;
    }
    /**
     * Passes 14 as the fourth argument and 1 and 32 as the trailing pair; initInt32AttributeValue
     * stores this attribute in a byte.
     */
    public Int32AttributeDefinition getInputResolutionBitCountAttributeDefinition() {
        if (INPUT_RESOLUTION_BIT_COUNT_DEFINITION == null) {
            INPUT_RESOLUTION_BIT_COUNT_DEFINITION = new Int32AttributeDefinition(INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_NAME, INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID, CLASS_DEFINITION, 14, 394, 1, 32);
        }
        assert DebugWidgetsModule.check(INPUT_RESOLUTION_BIT_COUNT_DEFINITION != null);
        return INPUT_RESOLUTION_BIT_COUNT_DEFINITION;
    }
    public BoolAttributeDefinition getShouldTimestampSimulatedEventsAttributeDefinition() {
        if (SHOULD_TIMESTAMP_SIMULATED_EVENTS_DEFINITION == null) {
            SHOULD_TIMESTAMP_SIMULATED_EVENTS_DEFINITION = new BoolAttributeDefinition(SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_NAME, SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert DebugWidgetsModule.check(SHOULD_TIMESTAMP_SIMULATED_EVENTS_DEFINITION != null);
        return SHOULD_TIMESTAMP_SIMULATED_EVENTS_DEFINITION;
    }
    /**
     * Writes the field directly rather than calling setInputResolutionBitCount as
     * setInt32AttributeValue does. The cast to byte keeps only the low 8 bits: 14 or 32 are stored
     * unchanged, but 300 becomes 44 (300 - 256) and 200 becomes -56, so only values from -128 to
     * 127 pass through this path intact.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                object.mInputResolutionBitCount = (byte) value;
                break;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Answers two int32 IDs itself, the managed object ID and the resolution bit count, the latter
     * through the object's getter; any other ID falls through to the parent.
     */
    @Override
    public int getInt32AttributeValue(T object, int attributeId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // managed object id attribute
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                // The managed object ID belongs to the base object, yet it is answered here
                // directly rather than by the parent.
                return object.getManagedObjectID();
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                return object.getInputResolutionBitCount();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }
    /**
     * The setter path hands the full int to setInputResolutionBitCount, without the byte cast that
     * initInt32AttributeValue applies.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                object.setInputResolutionBitCount(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Same dispatch as setInt32AttributeValue but reaching the object's doSet variant; the two
     * paths differ only in which object method they call.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                object.doSetInputResolutionBitCount(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Registers the listener through the object's bit-count add method; removal must use the same
     * attribute ID in removeInt32AttributeListener to reach the matching remove method.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                object.addInputResolutionBitCountListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }
    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case INPUT_RESOLUTION_BIT_COUNT_ATTRIBUTE_ID:
                object.removeInputResolutionBitCountListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }
    /**
     * Covers both boolean attributes by assigning mShouldTimestampSimulatedEvents and mIsEnabled
     * directly, so setShouldTimestampSimulatedEvents and setIsEnabled are not called for values
     * supplied here.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                object.mShouldTimestampSimulatedEvents = value;
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.mIsEnabled = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Reads each boolean through the object's public getter rather than its field.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                return object.shouldTimestampSimulatedEvents();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }
    /**
     * The set and doSet paths dispatch the same two IDs; a new boolean attribute needs a case in
     * each of the six boolean methods, or its ID is passed on to the parent.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                object.setShouldTimestampSimulatedEvents(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                object.doSetShouldTimestampSimulatedEvents(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.doSetIsEnabled(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Listener registration mirrors the getters: each ID selects the object's per-attribute add
     * method, and any other ID is handed to the parent.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                object.addShouldTimestampSimulatedEventsListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_TIMESTAMP_SIMULATED_EVENTS_ATTRIBUTE_ID:
                object.removeShouldTimestampSimulatedEventsListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
    /**
     * Three double attributes share this switch; each assigns its field directly, so the object's
     * setters are not called for values supplied at initialization.
     */
    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                object.mFrequency = value;
                break;
            case AMPLITUDE_ATTRIBUTE_ID:
                object.mAmplitude = value;
                break;
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                object.mTimeInSecBetweenEvents = value;
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Frequency, amplitude and time between events are read through their getters; any other
     * double ID goes to the parent.
     */
    @Override
    public double getDoubleAttributeValue(T object, int attributeId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                return object.getFrequency();
            case AMPLITUDE_ATTRIBUTE_ID:
                return object.getAmplitude();
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                return object.getTimeInSecBetweenEvents();
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }
    /**
     * Routes through setFrequency, setAmplitude and setTimeInSecBetweenEvents; this accessor
     * itself does no checking of the value.
     */
    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                object.setFrequency(value);
                break;
            case AMPLITUDE_ATTRIBUTE_ID:
                object.setAmplitude(value);
                break;
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                object.setTimeInSecBetweenEvents(value);
                break;
            default:
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                object.doSetFrequency(value);
                break;
            case AMPLITUDE_ATTRIBUTE_ID:
                object.doSetAmplitude(value);
                break;
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                object.doSetTimeInSecBetweenEvents(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }
    @Override
    public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                object.addFrequencyListener(listener);
                break;
            case AMPLITUDE_ATTRIBUTE_ID:
                object.addAmplitudeListener(listener);
                break;
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                object.addTimeInSecBetweenEventsListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }
    @Override
    public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Double>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case FREQUENCY_ATTRIBUTE_ID:
                object.removeFrequencyListener(listener);
                break;
            case AMPLITUDE_ATTRIBUTE_ID:
                object.removeAmplitudeListener(listener);
                break;
            case TIME_IN_SEC_BETWEEN_EVENTS_ATTRIBUTE_ID:
                object.removeTimeInSecBetweenEventsListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }
    /**
     * The cast to SimulatedUserInputShape throws ClassCastException if an EnumValue of another
     * type arrives for SHAPE_ATTRIBUTE_ID; a null value passes the cast and is stored as null.
     */
    @Override
    protected void initEnumAttributeValue(T object, int attributeId, com.drarovan.ramona.core.EnumValue value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                object.mShape = (SimulatedUserInputShape)value;
                break;
            default:
                super.initEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Returns the object's SimulatedUserInputShape widened to the general EnumValue type.
     */
    @Override
    public com.drarovan.ramona.core.EnumValue getEnumAttributeValue(T object, int attributeId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                return object.getShape();
            default:
                return super.getEnumAttributeValue(object, attributeId);
        }
    }
    /**
     * Same cast rule as initEnumAttributeValue, but the value goes through setShape instead of
     * straight into the field.
     */
    @Override
    public void setEnumAttributeValue(T object, int attributeId, com.drarovan.ramona.core.EnumValue value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                object.setShape((SimulatedUserInputShape)value);
                break;
            default:
                super.setEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * Same cast as setEnumAttributeValue, then doSetShape.
     */
    @Override
    public void doSetEnumAttributeValue(T object, int attributeId, com.drarovan.ramona.core.EnumValue value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                object.doSetShape((SimulatedUserInputShape)value);
                break;
            default:
                super.doSetEnumAttributeValue(object, attributeId, value);
                break;
        }
    }
    /**
     * The listener parameter uses the raw ValueChangedEvent type, unlike the Integer, Boolean and
     * Double variants, so the compiler checks no value type for shape listeners.
     */
    @Override
    public void addEnumAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                object.addShapeListener(listener);
                break;
            default:
                super.addEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }
    /**
     * Must stay in step with addEnumAttributeListener so that each listener added for the shape
     * can be removed by the same ID.
     */
    @Override
    public void removeEnumAttributeListener(T object, int attributeId, EventListener<? super com.drarovan.base.values.ValueChangedEvent> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case SHAPE_ATTRIBUTE_ID:
                object.removeShapeListener(listener);
                break;
            default:
                super.removeEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
