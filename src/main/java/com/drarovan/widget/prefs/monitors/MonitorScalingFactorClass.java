/*
 * Describes MonitorScalingFactor to the reflection model. It publishes three boolean attributes,
 * three double attributes and two parameterless operations, each with a fixed name and numeric ID.
 * Every reflective read, write, listener call and operation call is routed to the matching
 * accessor on the object by switching on that ID. Any ID not matched here falls through to
 * ObjectClassDefinition, so inherited members keep working. Member definitions are created on
 * first request and held in static fields, so one set is shared by CLASS_DEFINITION and any
 * subclass instance. doAddMembers pulls each definition through its getter, which is what first
 * creates it.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * T lets subclasses of MonitorScalingFactor reuse this dispatch; the switch methods only touch
 * members declared on MonitorScalingFactor, so they work for any T.
 */
public class MonitorScalingFactorClass<T extends MonitorScalingFactor> extends ObjectClassDefinition<T> {
    public static final String CLASS_NAME = "monitor_scaling_factor";
    public static final String FULL_CLASS_NAME = "gui_preferences.monitor_scaling_factor";
    public static final int CLASS_ID = 1669;

    /**
     * Owner passed to every member definition below. The static definition fields further down are
     * initialized to null after this line in textual order, so a definition created while this
     * constructor runs would be overwritten with null and rebuilt on the next getter call.
     */
    public static final MonitorScalingFactorClass<MonitorScalingFactor> CLASS_DEFINITION = new MonitorScalingFactorClass<>();

    /**
     * Private, so this name and ID pair is used only by CLASS_DEFINITION; subclasses go through
     * the protected constructor and supply their own pair.
     */
    private MonitorScalingFactorClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected MonitorScalingFactorClass(String moduleName, int moduleId) {
        super(moduleName, moduleId);
    }

    @Override
    public void initParentClass() {
        // The parent is taken from the model's core module, so getModel() must already return a
        // model when this runs.
        this.setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> targetList) {
        // Inherited members are added first, then these eight in this order. Each getter call also
        // creates its definition if none exists yet.
        super.doAddMembers(targetList);
        addMember(this.getShouldUseAutomaticScalingFactorAttributeDefinition(), targetList);
        addMember(this.getCustomScalingFactorAttributeDefinition(), targetList);
        addMember(this.getSuggestedScalingFactorAttributeDefinition(), targetList);
        addMember(this.getScalingFactorAttributeDefinition(), targetList);
        addMember(this.getCanDecreaseScalingFactorAttributeDefinition(), targetList);
        addMember(this.getCanIncreaseScalingFactorAttributeDefinition(), targetList);
        addMember(this.getIncreaseScalingFactorOperationDefinition(), targetList);
        addMember(this.getDecreaseScalingFactorOperationDefinition(), targetList);
    }

    @Override
    public void addInvariants() {
        // No invariants of its own; only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends MonitorScalingFactor> getJavaClass() {
        // Reports the base MonitorScalingFactor class even when T is a subclass.
        return MonitorScalingFactor.class;
    }

    @Override
    protected MonitorScalingFactor allocate() {
        // Always builds the base MonitorScalingFactor, never a subclass of it, whatever T is.
        return new MonitorScalingFactor();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "monitors";
    }

    public static final String SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_NAME = "should_use_automatic_scaling_factor";
    /**
     * IDs are compile-time constants so they can serve as case labels in the switches below. Two
     * members sharing an ID would be a compile error there, which keeps IDs unique within this
     * class.
     */
    public static final int SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID = 6113;
    /**
     * Stays null until the getter below first runs. It is static, so every instance of this class
     * definition gets the same object.
     */
    private static BoolAttributeDefinition SHOULD_USE_AUTOMATIC_SCALING_FACTOR_DEFINITION = null;

    public BoolAttributeDefinition getShouldUseAutomaticScalingFactorAttributeDefinition() {
        if (SHOULD_USE_AUTOMATIC_SCALING_FACTOR_DEFINITION == null) {
            // Built on the first call and reused afterwards. The owner argument is always
            // CLASS_DEFINITION, not this, so subclass instances share these definitions.
            SHOULD_USE_AUTOMATIC_SCALING_FACTOR_DEFINITION = new BoolAttributeDefinition(
                SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_NAME, SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID,
                CLASS_DEFINITION, true, 394);
        }
        // Evaluated only when assertions are enabled. The branch above has already made the field
        // non-null, so this is a consistency check and not a guard.
        assert GuiPreferencesModule.check(SHOULD_USE_AUTOMATIC_SCALING_FACTOR_DEFINITION != null);
        return SHOULD_USE_AUTOMATIC_SCALING_FACTOR_DEFINITION;
    }

    public static final String CUSTOM_SCALING_FACTOR_ATTRIBUTE_NAME = "custom_scaling_factor";
    public static final int CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID = 6114;
    private static DoubleAttributeDefinition CUSTOM_SCALING_FACTOR_DEFINITION = null;

    public DoubleAttributeDefinition getCustomScalingFactorAttributeDefinition() {
        if (CUSTOM_SCALING_FACTOR_DEFINITION == null) {
            // Same lazy pattern as the boolean attribute above, but built as a double-valued
            // attribute definition.
            CUSTOM_SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(CUSTOM_SCALING_FACTOR_ATTRIBUTE_NAME,
                CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 394, null, null);
        }
        assert GuiPreferencesModule.check(CUSTOM_SCALING_FACTOR_DEFINITION != null);
        return CUSTOM_SCALING_FACTOR_DEFINITION;
    }

    public static final String SUGGESTED_SCALING_FACTOR_ATTRIBUTE_NAME = "suggested_scaling_factor";
    /**
     * This ID lies outside the 6113 to 6136 run of its siblings. The switches only need it to be
     * distinct from them.
     */
    public static final int SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID = 6141;
    private static DoubleAttributeDefinition SUGGESTED_SCALING_FACTOR_DEFINITION = null;

    public DoubleAttributeDefinition getSuggestedScalingFactorAttributeDefinition() {
        if (SUGGESTED_SCALING_FACTOR_DEFINITION == null) {
            SUGGESTED_SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(
                SUGGESTED_SCALING_FACTOR_ATTRIBUTE_NAME, SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0,
                394, null, null);
        }
        assert GuiPreferencesModule.check(SUGGESTED_SCALING_FACTOR_DEFINITION != null);
        return SUGGESTED_SCALING_FACTOR_DEFINITION;
    }

    public static final String SCALING_FACTOR_ATTRIBUTE_NAME = "scaling_factor";
    public static final int SCALING_FACTOR_ATTRIBUTE_ID = 6122;
    private static DoubleAttributeDefinition SCALING_FACTOR_DEFINITION = null;

    public DoubleAttributeDefinition getScalingFactorAttributeDefinition() {
        if (SCALING_FACTOR_DEFINITION == null) {
            SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(SCALING_FACTOR_ATTRIBUTE_NAME,
                SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 387, null, null);
        }
        assert GuiPreferencesModule.check(SCALING_FACTOR_DEFINITION != null);
        return SCALING_FACTOR_DEFINITION;
    }

    public static final String CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_NAME = "can_decrease_scaling_factor";
    public static final int CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID = 6135;
    /**
     * setBoolAttributeValue hands this ID, and the can-increase ID below, to the superclass rather
     * than to the object. Only initBoolAttributeValue and doSetBoolAttributeValue write these
     * flags on the object.
     */
    private static BoolAttributeDefinition CAN_DECREASE_SCALING_FACTOR_DEFINITION = null;

    public BoolAttributeDefinition getCanDecreaseScalingFactorAttributeDefinition() {
        if (CAN_DECREASE_SCALING_FACTOR_DEFINITION == null) {
            CAN_DECREASE_SCALING_FACTOR_DEFINITION = new BoolAttributeDefinition(
                CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_NAME, CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION,
                false, 396);
        }
        assert GuiPreferencesModule.check(CAN_DECREASE_SCALING_FACTOR_DEFINITION != null);
        return CAN_DECREASE_SCALING_FACTOR_DEFINITION;
    }

    public static final String CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_NAME = "can_increase_scaling_factor";
    public static final int CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID = 6136;
    private static BoolAttributeDefinition CAN_INCREASE_SCALING_FACTOR_DEFINITION = null;

    public BoolAttributeDefinition getCanIncreaseScalingFactorAttributeDefinition() {
        if (CAN_INCREASE_SCALING_FACTOR_DEFINITION == null) {
            CAN_INCREASE_SCALING_FACTOR_DEFINITION = new BoolAttributeDefinition(
                CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_NAME, CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION,
                false, 396);
        }
        assert GuiPreferencesModule.check(CAN_INCREASE_SCALING_FACTOR_DEFINITION != null);
        return CAN_INCREASE_SCALING_FACTOR_DEFINITION;
    }

    public static final String INCREASE_SCALING_FACTOR_OPERATION_NAME = "increase_scaling_factor";
    /**
     * Operation IDs sit in the 7000s, apart from the attribute IDs. Only invokeOperation switches
     * on them.
     */
    public static final int INCREASE_SCALING_FACTOR_OPERATION_ID = 7001;
    private static OperationDefinition INCREASE_SCALING_FACTOR_DEFINITION = null;

    public OperationDefinition getIncreaseScalingFactorOperationDefinition() {
        if (INCREASE_SCALING_FACTOR_DEFINITION == null) {
            // Declared with VoidType and an empty parameter array. That matches invokeOperation,
            // which returns null and does not read args for this ID.
            INCREASE_SCALING_FACTOR_DEFINITION = new OperationDefinition(INCREASE_SCALING_FACTOR_OPERATION_NAME,
                INCREASE_SCALING_FACTOR_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                new ParameterDefinition[0], false);
        }
        assert GuiPreferencesModule.check(INCREASE_SCALING_FACTOR_DEFINITION != null);
        return INCREASE_SCALING_FACTOR_DEFINITION;
    }

    public static final String DECREASE_SCALING_FACTOR_OPERATION_NAME = "decrease_scaling_factor";
    public static final int DECREASE_SCALING_FACTOR_OPERATION_ID = 7002;
    private static OperationDefinition DECREASE_SCALING_FACTOR_DEFINITION = null;

    public OperationDefinition getDecreaseScalingFactorOperationDefinition() {
        if (DECREASE_SCALING_FACTOR_DEFINITION == null) {
            DECREASE_SCALING_FACTOR_DEFINITION = new OperationDefinition(DECREASE_SCALING_FACTOR_OPERATION_NAME,
                DECREASE_SCALING_FACTOR_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                new ParameterDefinition[0], false);
        }
        assert GuiPreferencesModule.check(DECREASE_SCALING_FACTOR_DEFINITION != null);
        return DECREASE_SCALING_FACTOR_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(T object, int memberId, boolean attributeValue) {
        // Like every dispatcher here, it asserts a non-null object and a nonzero ID. The checks
        // run only with assertions enabled.
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Assigns the object's fields directly instead of calling its setters, so no code in those
        // setters runs during initialization. setBoolAttributeValue and doSetBoolAttributeValue go
        // through methods instead.
        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mShouldUseAutomaticScalingFactor = attributeValue;
                break;
            case CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mCanDecreaseScalingFactor = attributeValue;
                break;
            case CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mCanIncreaseScalingFactor = attributeValue;
                break;
            default:
                // Unmatched IDs, including inherited members, go to the superclass. No break is
                // needed because it is the last branch.
                super.initBoolAttributeValue(object, memberId, attributeValue);
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int memberId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Reads go through the object's public accessors rather than its fields, unlike
        // initBoolAttributeValue.
        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.shouldUseAutomaticScalingFactor();
            case CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.canDecreaseScalingFactor();
            case CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.canIncreaseScalingFactor();
            default:
                return super.getBoolAttributeValue(object, memberId);
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int memberId, boolean attributeValue) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Only the automatic-scaling flag is routed to the object here; the can-decrease and
        // can-increase IDs take the default branch to the superclass.
        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                object.setShouldUseAutomaticScalingFactor(attributeValue);
                break;
            default:
                super.setBoolAttributeValue(object, memberId, attributeValue);
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int memberId, boolean attributeValue) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Unlike setBoolAttributeValue, all three boolean IDs reach the object here, through its
        // doSet methods.
        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetShouldUseAutomaticScalingFactor(attributeValue);
                break;
            case CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetCanDecreaseScalingFactor(attributeValue);
                break;
            case CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetCanIncreaseScalingFactor(attributeValue);
                break;
            default:
                super.doSetBoolAttributeValue(object, memberId, attributeValue);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Registers on the object's per-attribute listener list. removeBoolAttributeListener
        // mirrors this switch case for case, so the two must change together or listeners added
        // here could not be removed.
        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addShouldUseAutomaticScalingFactorListener(listener);
                break;
            case CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addCanDecreaseScalingFactorListener(listener);
                break;
            case CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addCanIncreaseScalingFactorListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, memberId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        switch (memberId) {
            case SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeShouldUseAutomaticScalingFactorListener(listener);
                break;
            case CAN_DECREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeCanDecreaseScalingFactorListener(listener);
                break;
            case CAN_INCREASE_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeCanIncreaseScalingFactorListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, memberId, listener);
                break;
        }
    }

    @Override
    protected void initDoubleAttributeValue(T object, int memberId, double attributeValue) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Same direct field writes as initBoolAttributeValue, for the three double members. The
        // case order differs from the declaration order, but only the ID decides the branch.
        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mCustomScalingFactor = attributeValue;
                break;
            case SCALING_FACTOR_ATTRIBUTE_ID:
                object.mScalingFactor = attributeValue;
                break;
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                object.mSuggestedScalingFactor = attributeValue;
                break;
            default:
                super.initDoubleAttributeValue(object, memberId, attributeValue);
        }
    }

    @Override
    public double getDoubleAttributeValue(T object, int memberId) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.getCustomScalingFactor();
            case SCALING_FACTOR_ATTRIBUTE_ID:
                // Example: for SCALING_FACTOR_ATTRIBUTE_ID (6122), this returns
                // object.getScalingFactor(). An ID such as 6113 is not a double member, so it
                // takes the default branch to the superclass.
                return object.getScalingFactor();
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                return object.getSuggestedScalingFactor();
            default:
                return super.getDoubleAttributeValue(object, memberId);
        }
    }

    @Override
    public void setDoubleAttributeValue(T object, int memberId, double attributeValue) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // All three double members, including suggested_scaling_factor, are routed to the object's
        // public setters here. The boolean setter path routes only one of its three flags.
        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                object.setCustomScalingFactor(attributeValue);
                break;
            case SCALING_FACTOR_ATTRIBUTE_ID:
                object.setScalingFactor(attributeValue);
                break;
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                object.setSuggestedScalingFactor(attributeValue);
                break;
            default:
                super.setDoubleAttributeValue(object, memberId, attributeValue);
        }
    }

    @Override
    public void doSetDoubleAttributeValue(T object, int memberId, double attributeValue) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Mirrors setDoubleAttributeValue but calls the object's doSet variants for the same three
        // IDs.
        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetCustomScalingFactor(attributeValue);
                break;
            case SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetScalingFactor(attributeValue);
                break;
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                object.doSetSuggestedScalingFactor(attributeValue);
                break;
            default:
                super.doSetDoubleAttributeValue(object, memberId, attributeValue);
                break;
        }
    }

    @Override
    public void addDoubleAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        // Must stay case for case in step with removeDoubleAttributeListener below, so each
        // listener is added and removed on the same attribute.
        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addCustomScalingFactorListener(listener);
                break;
            case SCALING_FACTOR_ATTRIBUTE_ID:
                object.addScalingFactorListener(listener);
                break;
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                object.addSuggestedScalingFactorListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, memberId, listener);
                break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(memberId != 0);

        switch (memberId) {
            case CUSTOM_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeCustomScalingFactorListener(listener);
                break;
            case SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeScalingFactorListener(listener);
                break;
            case SUGGESTED_SCALING_FACTOR_ATTRIBUTE_ID:
                object.removeSuggestedScalingFactorListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, memberId, listener);
                break;
        }
    }

    @Override
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert GuiPreferencesModule.check(object != null);
        assert GuiPreferencesModule.check(operationId != 0);

        // Both operations take no parameters, so args is not read and null stands for the void
        // result. Any other ID, including inherited operations, goes to the superclass.
        switch (operationId) {
            case INCREASE_SCALING_FACTOR_OPERATION_ID:
                object.increaseScalingFactor();
                return null;
            case DECREASE_SCALING_FACTOR_OPERATION_ID:
                object.decreaseScalingFactor();
                return null;
            default:
                return super.invokeOperation(object, operationId, args);
        }
    }
}
