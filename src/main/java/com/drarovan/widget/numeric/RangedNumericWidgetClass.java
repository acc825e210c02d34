/*
 * Describes the ranged numeric widget type to the reflection layer and routes its attribute ids to
 * the widget's Java members. The single instance, CLASS_DEFINITION, names
 * NumericWidgetClass.CLASS_DEFINITION as its parent and adds seven attribute definitions after the
 * inherited ones. Each definition is built lazily into a static field that every instance shares.
 * For Boolean and double attributes, one method per operation switches on the id: init writes
 * widget fields directly, set and doSet call the widget's setX and doSetX methods, get reads
 * through getters, and add/remove register listeners. An id without a case here is passed to the
 * superclass, so how an inherited id behaves depends on which of these switches lists it.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T lets a descriptor for a subclass of the widget reuse these dispatch switches with its own
 * widget type, passing its own name and id through the protected constructor.
 */
public class RangedNumericWidgetClass<T extends RangedNumericWidget>
    extends NumericWidgetClass<T>
{
    /**
     * Data about the numeric_widgets.ranged_numeric_widget class.
     */
    public static final String CLASS_NAME = "ranged_numeric_widget";

    /**
     * Only CLASS_NAME and CLASS_ID reach the superclass constructor; this qualified form is not
     * passed anywhere in this class.
     */
    public static final String FULL_CLASS_NAME = "numeric_widgets.ranged_numeric_widget";
    public static final int CLASS_ID = 2288;
    /**
     * Built through the private constructor, and named as owner by every attribute definition
     * created below.
     */
    public static final RangedNumericWidgetClass<RangedNumericWidget> CLASS_DEFINITION =
            new RangedNumericWidgetClass<>();

    /**
     * Attribute/member IS_BIPOLAR on object type numeric_widgets.ranged_numeric_widget.
     */
    public static final String IS_BIPOLAR_ATTRIBUTE_NAME = "is_bipolar";
    /**
     * Used as a case label in the switches below, so its value must differ from every other id
     * matched in the same switch.
     */
    public static final int IS_BIPOLAR_ATTRIBUTE_ID = 8258;

    /**
     * Attribute/member MIN_VALUE on object type numeric_widgets.ranged_numeric_widget.
     */
    public static final String MIN_VALUE_ATTRIBUTE_NAME = "min_value";
    public static final int MIN_VALUE_ATTRIBUTE_ID = 8259;

    /**
     * Attribute/member MAX_VALUE on object type numeric_widgets.ranged_numeric_widget.
     */
    public static final String MAX_VALUE_ATTRIBUTE_NAME = "max_value";
    public static final int MAX_VALUE_ATTRIBUTE_ID = 8260;

    /**
     * Attribute/member NORMALIZED_VALUE on object type numeric_widgets.ranged_numeric_widget.
     */
    public static final String NORMALIZED_VALUE_ATTRIBUTE_NAME = "normalized_value";
    public static final int NORMALIZED_VALUE_ATTRIBUTE_ID = 8261;

    /**
     * Attribute/member ALLOW_TEXT_EDIT on object type numeric_widgets.ranged_numeric_widget.
     */
    public static final String ALLOW_TEXT_EDIT_ATTRIBUTE_NAME = "allow_text_edit";
    public static final int ALLOW_TEXT_EDIT_ATTRIBUTE_ID = 8262;

    /**
     * Attribute/member SHOULD_SHOW_VALUE_TOOLTIP on object type
     * numeric_widgets.ranged_numeric_widget.
     */
    public static final String SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_NAME =
            "should_show_value_tooltip";
    public static final int SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID = 10570;

    /**
     * Attribute/member PLACE_VALUE_TOOLTIP_ABOVE on object type
     * numeric_widgets.ranged_numeric_widget.
     */
    public static final String PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_NAME =
            "place_value_tooltip_above";
    public static final int PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID = 12360;

    /**
     * Private, so CLASS_DEFINITION is the only descriptor built with this class's own name and id.
     */
    private RangedNumericWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For descriptors of widget subclasses, which supply their own name and id while inheriting
     * these definitions and dispatch cases.
     */
    protected RangedNumericWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        // Links to the parent's shared instance rather than creating a new parent descriptor.
        setParentClass(NumericWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, then these seven in a fixed order; each getter builds
        // its definition on first use, so this call is enough to fill all seven static fields.
        super.doAddMembers(members);
        addMember(getIsBipolarAttributeDefinition(), members);
        addMember(getMinValueAttributeDefinition(), members);
        addMember(getMaxValueAttributeDefinition(), members);
        addMember(getNormalizedValueAttributeDefinition(), members);
        addMember(getAllowTextEditAttributeDefinition(), members);
        addMember(getShouldShowValueTooltipAttributeDefinition(), members);
        addMember(getPlaceValueTooltipAboveAttributeDefinition(), members);
    }

    @Override
    public void
            addInvariants()
    {
        // Adds no invariants of its own, so only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends RangedNumericWidget> getJavaClass()
    {
        // Returned even when T is a subclass, unless a subclass descriptor overrides this method.
        return RangedNumericWidget.class;
    }

    /**
     * Static, so one definition is shared by CLASS_DEFINITION and by any subclass descriptor. It
     * is declared after CLASS_DEFINITION, so this null initializer runs only after that instance
     * has been constructed.
     */
    private static BoolAttributeDefinition IS_BIPOLAR_DEFINITION = null;

    /**
     * Construct the "is_bipolar" attribute id 8258.
     */
    public BoolAttributeDefinition getIsBipolarAttributeDefinition()
    {
        // The first call builds the definition and later calls return that same object. The owner
        // passed is CLASS_DEFINITION, not this, so a subclass descriptor calling the getter still
        // gets a definition owned by the ranged class.
        if (IS_BIPOLAR_DEFINITION == null)
        {
            IS_BIPOLAR_DEFINITION =
                    new BoolAttributeDefinition(IS_BIPOLAR_ATTRIBUTE_NAME,
                            IS_BIPOLAR_ATTRIBUTE_ID, CLASS_DEFINITION, false,
                            394);
        }
        // Evaluated only when assertions are enabled; with them off, the check and anything it
        // does are skipped.
        assert NumericWidgetsModule.check(IS_BIPOLAR_DEFINITION != null);
        return IS_BIPOLAR_DEFINITION;
    }

    private static DoubleAttributeDefinition MIN_VALUE_DEFINITION = null;

    /**
     * Construct the "min_value" attribute id 8259.
     */
    public DoubleAttributeDefinition getMinValueAttributeDefinition()
    {
        if (MIN_VALUE_DEFINITION == null)
        {
            // min_value and max_value use the same constructor shape and differ only in the value
            // after the owner: 0.0 here and 1.0 for max_value. All three double definitions pass
            // the same two trailing nulls.
            MIN_VALUE_DEFINITION = new DoubleAttributeDefinition(MIN_VALUE_ATTRIBUTE_NAME,
                    MIN_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394,
                    null, null);
        }
        assert NumericWidgetsModule.check(MIN_VALUE_DEFINITION != null);
        return MIN_VALUE_DEFINITION;
    }

    private static DoubleAttributeDefinition MAX_VALUE_DEFINITION = null;

    /**
     * Construct the "max_value" attribute id 8260.
     */
    public DoubleAttributeDefinition getMaxValueAttributeDefinition()
    {
        if (MAX_VALUE_DEFINITION == null)
        {
            MAX_VALUE_DEFINITION = new DoubleAttributeDefinition(MAX_VALUE_ATTRIBUTE_NAME,
                    MAX_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 394,
                    null, null);
        }
        assert NumericWidgetsModule.check(MAX_VALUE_DEFINITION != null);
        return MAX_VALUE_DEFINITION;
    }

    private static DoubleAttributeDefinition NORMALIZED_VALUE_DEFINITION = null;

    /**
     * Construct the "normalized_value" attribute id 8261.
     */
    public DoubleAttributeDefinition getNormalizedValueAttributeDefinition()
    {
        if (NORMALIZED_VALUE_DEFINITION == null)
        {
            NORMALIZED_VALUE_DEFINITION = new DoubleAttributeDefinition(
                    NORMALIZED_VALUE_ATTRIBUTE_NAME, NORMALIZED_VALUE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0, 394, null, null);
        }
        assert NumericWidgetsModule.check(NORMALIZED_VALUE_DEFINITION != null);
        return NORMALIZED_VALUE_DEFINITION;
    }

    private static BoolAttributeDefinition ALLOW_TEXT_EDIT_DEFINITION = null;

    /**
     * Construct the "allow_text_edit" attribute id 8262.
     */
    public BoolAttributeDefinition getAllowTextEditAttributeDefinition()
    {
        if (ALLOW_TEXT_EDIT_DEFINITION == null)
        {
            // This is the only definition in this class given 387 as its last argument; the other
            // six all pass 394.
            ALLOW_TEXT_EDIT_DEFINITION =
                    new BoolAttributeDefinition(ALLOW_TEXT_EDIT_ATTRIBUTE_NAME,
                            ALLOW_TEXT_EDIT_ATTRIBUTE_ID, CLASS_DEFINITION, true,
                            387);
        }
        assert NumericWidgetsModule.check(ALLOW_TEXT_EDIT_DEFINITION != null);
        return ALLOW_TEXT_EDIT_DEFINITION;
    }

    private static BoolAttributeDefinition SHOULD_SHOW_VALUE_TOOLTIP_DEFINITION = null;

    /**
     * Construct the "should_show_value_tooltip" attribute id 10570.
     */
    public BoolAttributeDefinition getShouldShowValueTooltipAttributeDefinition()
    {
        if (SHOULD_SHOW_VALUE_TOOLTIP_DEFINITION == null)
        {
            SHOULD_SHOW_VALUE_TOOLTIP_DEFINITION = new BoolAttributeDefinition(
                    SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_NAME,
                    SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID, CLASS_DEFINITION, true,
                    394);
        }
        assert NumericWidgetsModule.check(SHOULD_SHOW_VALUE_TOOLTIP_DEFINITION != null);
        return SHOULD_SHOW_VALUE_TOOLTIP_DEFINITION;
    }

    private static BoolAttributeDefinition PLACE_VALUE_TOOLTIP_ABOVE_DEFINITION = null;

    /**
     * Construct the "place_value_tooltip_above" attribute id 12360.
     */
    public BoolAttributeDefinition getPlaceValueTooltipAboveAttributeDefinition()
    {
        if (PLACE_VALUE_TOOLTIP_ABOVE_DEFINITION == null)
        {
            PLACE_VALUE_TOOLTIP_ABOVE_DEFINITION = new BoolAttributeDefinition(
                    PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_NAME,
                    PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID, CLASS_DEFINITION, true,
                    394);
        }
        assert NumericWidgetsModule.check(PLACE_VALUE_TOOLTIP_ABOVE_DEFINITION != null);
        return PLACE_VALUE_TOOLTIP_ABOVE_DEFINITION;
    }

    /**
     * Initialization writes the widget fields directly instead of going through the setters that
     * setBoolAttributeValue uses. Ids without a constant in this class (is_adjusting,
     * is_integer_value, should_update_tooltip_from_value_provider) are matched here too.
     */
    @Override
    protected void
            initBoolAttributeValue(T object, int iAttributeId, boolean value)
    {
        // The preconditions are a non-null widget and a non-zero id. With assertions off, a null
        // object that reaches any case here throws NullPointerException on the field write.
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Each case stores the raw value straight into the widget field, so none of the setter or
        // doSet logic runs for these seven ids.
        switch (iAttributeId)
        {
        case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.mIsAdjusting = value;
            break;
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.mIsIntegerValue = value;
            break;
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.mShouldUpdateTooltipFromValueProvider = value;
            break;
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            object.mIsBipolar = value;
            break;
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            object.mAllowTextEdit = value;
            break;
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            object.mShouldShowValueTooltip = value;
            break;
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            object.mPlaceValueTooltipAbove = value;
            break;
        }
        default: {
            super.initBoolAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    /**
     * Reads cover more ids than writes. is_shown can be read and listened to, but
     * setBoolAttributeValue has no case for it, so a write to it goes to the superclass.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int iAttributeId)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Ten ids are answered here. Any other id, including inherited ids with no case, is asked
        // of the superclass.
        switch (iAttributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID: {
            return object.isVisible();
        }
        case IS_SHOWN_ATTRIBUTE_ID: {
            return object.isShown();
        }
        case IS_ENABLED_ATTRIBUTE_ID: {
            return object.isEnabled();
        }
        case IS_ADJUSTING_ATTRIBUTE_ID: {
            return object.isAdjusting();
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            return object.isIntegerValue();
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            return object.shouldUpdateTooltipFromValueProvider();
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            return object.isBipolar();
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            return object.getAllowTextEdit();
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            return object.shouldShowValueTooltip();
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            return object.getPlaceValueTooltipAbove();
        }
        default: {
            return super.getBoolAttributeValue(object, iAttributeId);
        }
        }
    }

    /**
     * There is no case for is_shown or is_adjusting, so setting either is left to the superclass.
     */
    @Override
    public void setBoolAttributeValue(T object, int iAttributeId, boolean value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Each case goes through the widget's public setter, unlike the direct field writes in
        // initBoolAttributeValue. A value equal to the current one is still passed on, so any
        // filtering is up to the setter.
        switch (iAttributeId)
        {
        case IS_ENABLED_ATTRIBUTE_ID: {
            object.setIsEnabled(value);
            break;
        }
        case IS_VISIBLE_ATTRIBUTE_ID: {
            object.setIsVisible(value);
            break;
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            object.setIsBipolar(value);
            break;
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.setIsIntegerValue(value);
            break;
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            object.setAllowTextEdit(value);
            break;
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.setShouldUpdateTooltipFromValueProvider(value);
            break;
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            object.setShouldShowValueTooltip(value);
            break;
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            object.setPlaceValueTooltipAbove(value);
            break;
        }
        default: {
            super.setBoolAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    /**
     * Unlike setBoolAttributeValue, is_visible and is_enabled are not handled here and go to the
     * superclass, while is_adjusting is handled.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int iAttributeId, boolean value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Covers the same seven ids as initBoolAttributeValue, calling doSetX methods instead of
        // writing fields.
        switch (iAttributeId)
        {
        case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.doSetIsAdjusting(value);
            break;
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.doSetIsIntegerValue(value);
            break;
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.doSetShouldUpdateTooltipFromValueProvider(value);
            break;
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            object.doSetIsBipolar(value);
            break;
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            object.doSetAllowTextEdit(value);
            break;
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            object.doSetShouldShowValueTooltip(value);
            break;
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            object.doSetPlaceValueTooltipAbove(value);
            break;
        }
        default: {
            super.doSetBoolAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int iAttributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Covers the same ten ids as getBoolAttributeValue, so every Boolean attribute readable
        // through this class can also be observed through it.
        switch (iAttributeId)
        {
        case IS_ENABLED_ATTRIBUTE_ID: {
            object.addIsEnabledListener(listener);
            break;
        }
        case IS_VISIBLE_ATTRIBUTE_ID: {
            object.addIsVisibleListener(listener);
            break;
        }
        case IS_SHOWN_ATTRIBUTE_ID: {
            object.addIsShownListener(listener);
            break;
        }
        case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.addIsAdjustingListener(listener);
            break;
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            object.addIsBipolarListener(listener);
            break;
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.addIsIntegerValueListener(listener);
            break;
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            object.addAllowTextEditListener(listener);
            break;
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.addShouldUpdateTooltipFromValueProviderListener(listener);
            break;
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            object.addShouldShowValueTooltipListener(listener);
            break;
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            object.addPlaceValueTooltipAboveListener(listener);
            break;
        }
        default: {
            super.addBoolAttributeListener(object, iAttributeId, listener);
            break;
        }
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int iAttributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Matches addBoolAttributeListener case for case. A listener is removed through the same
        // widget method family that added it, and an id that falls to the superclass in one falls
        // to it in the other.
        switch (iAttributeId)
        {
        case IS_ENABLED_ATTRIBUTE_ID: {
            object.removeIsEnabledListener(listener);
            break;
        }
        case IS_VISIBLE_ATTRIBUTE_ID: {
            object.removeIsVisibleListener(listener);
            break;
        }
        case IS_SHOWN_ATTRIBUTE_ID: {
            object.removeIsShownListener(listener);
            break;
        }
        case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.removeIsAdjustingListener(listener);
            break;
        }
        case IS_BIPOLAR_ATTRIBUTE_ID: {
            object.removeIsBipolarListener(listener);
            break;
        }
        case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.removeIsIntegerValueListener(listener);
            break;
        }
        case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
            object.removeAllowTextEditListener(listener);
            break;
        }
        case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.removeShouldUpdateTooltipFromValueProviderListener(listener);
            break;
        }
        case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
            object.removeShouldShowValueTooltipListener(listener);
            break;
        }
        case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
            object.removePlaceValueTooltipAboveListener(listener);
            break;
        }
        default: {
            super.removeBoolAttributeListener(object, iAttributeId, listener);
            break;
        }
        }
    }

    /**
     * Writes fields directly, like initBoolAttributeValue. Opacity has no case here and goes to the
     * superclass.
     */
    @Override
    protected void
            initDoubleAttributeValue(T object, int iAttributeId, double value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Value, min_value, max_value and normalized_value are stored exactly as given. Nothing
        // here keeps them consistent with one another: min 0, max 10, normalized 0.9 and value 2
        // are all kept as passed, whatever order the ids arrive in.
        switch (iAttributeId)
        {
        case VALUE_ATTRIBUTE_ID: {
            object.mValue = value;
            break;
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.mPixelStepSize = value;
            break;
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            object.mMinValue = value;
            break;
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            object.mMaxValue = value;
            break;
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            object.mNormalizedValue = value;
            break;
        }
        default: {
            super.initDoubleAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    /**
     * Opacity is read through getOpacity here, although initialization and doSetDoubleAttributeValue
     * leave that id to the superclass.
     */
    @Override
    public double getDoubleAttributeValue(T object, int iAttributeId)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Handles the same six ids as setDoubleAttributeValue, so each double written by set can
        // be read back here without reaching the superclass.
        switch (iAttributeId)
        {
        case VALUE_ATTRIBUTE_ID: {
            return object.getValue();
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            return object.getPixelStepSize();
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            return object.getMinValue();
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            return object.getMaxValue();
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            return object.getNormalizedValue();
        }
        case OPACITY_ATTRIBUTE_ID: {
            return object.getOpacity();
        }
        default: {
            return super.getDoubleAttributeValue(object, iAttributeId);
        }
        }
    }

    @Override
    public void setDoubleAttributeValue(T object, int iAttributeId, double value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // min_value, max_value and normalized_value arrive as separate calls with separate ids,
        // and this method puts no order on them.
        switch (iAttributeId)
        {
        case VALUE_ATTRIBUTE_ID: {
            object.setValue(value);
            break;
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.setPixelStepSize(value);
            break;
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            object.setMinValue(value);
            break;
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            object.setMaxValue(value);
            break;
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            object.setNormalizedValue(value);
            break;
        }
        case OPACITY_ATTRIBUTE_ID: {
            object.setOpacity(value);
            break;
        }
        default: {
            super.setDoubleAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    /**
     * Opacity is not handled here, unlike setDoubleAttributeValue, so it reaches the superclass.
     */
    @Override
    public void doSetDoubleAttributeValue(T object, int iAttributeId, double value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Same five ids as initDoubleAttributeValue, routed to doSet methods instead of direct
        // field writes.
        switch (iAttributeId)
        {
        case VALUE_ATTRIBUTE_ID: {
            object.doSetValue(value);
            break;
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            object.doSetMinValue(value);
            break;
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            object.doSetMaxValue(value);
            break;
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.doSetPixelStepSize(value);
            break;
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            object.doSetNormalizedValue(value);
            break;
        }
        default: {
            super.doSetDoubleAttributeValue(object, iAttributeId, value);
            break;
        }
        }
    }

    @Override
    public void addDoubleAttributeListener(T object, int iAttributeId,
            EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Listener ids match the six read by getDoubleAttributeValue, opacity included.
        switch (iAttributeId)
        {
        case OPACITY_ATTRIBUTE_ID: {
            object.addOpacityListener(listener);
            break;
        }
        case VALUE_ATTRIBUTE_ID: {
            object.addValueListener(listener);
            break;
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.addPixelStepSizeListener(listener);
            break;
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            object.addMinValueListener(listener);
            break;
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            object.addMaxValueListener(listener);
            break;
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            object.addNormalizedValueListener(listener);
            break;
        }
        default: {
            super.addDoubleAttributeListener(object, iAttributeId, listener);
            break;
        }
        }
    }

    @Override
    public void removeDoubleAttributeListener(T object, int iAttributeId,
            EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(iAttributeId != 0);
        // Mirror of addDoubleAttributeListener. When an id is added, both switches must be
        // extended together, or a listener registered on the widget through this class could not
        // be removed through it.
        switch (iAttributeId)
        {
        case OPACITY_ATTRIBUTE_ID: {
            object.removeOpacityListener(listener);
            break;
        }
        case VALUE_ATTRIBUTE_ID: {
            object.removeValueListener(listener);
            break;
        }
        case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.removePixelStepSizeListener(listener);
            break;
        }
        case MIN_VALUE_ATTRIBUTE_ID: {
            object.removeMinValueListener(listener);
            break;
        }
        case MAX_VALUE_ATTRIBUTE_ID: {
            object.removeMaxValueListener(listener);
            break;
        }
        case NORMALIZED_VALUE_ATTRIBUTE_ID: {
            object.removeNormalizedValueListener(listener);
            break;
        }
        default: {
            super.removeDoubleAttributeListener(object, iAttributeId, listener);
            break;
        }
        }
    }
}
