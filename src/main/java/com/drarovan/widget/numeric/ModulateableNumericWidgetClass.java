/*
 * Defines the reflective class description for modulateable numeric widgets. It adds three
 * attributes, a modulated value, a normalized modulated value and a draw flag, on top of the
 * ranged numeric widget class. It also routes attribute initialisation, reads, writes and listener
 * wiring by integer id to the widget's fields and accessors. One shared instance,
 * CLASS_DEFINITION, is built when the class initialises, and each attribute definition is created
 * on first request and then cached in a static field. Every dispatch method switches on the id and
 * hands any id it has no case for to the superclass, so the override chain decides inherited and
 * unknown ids.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T is bounded by ModulateableNumericWidget so the switch bodies below can read the widget's
 * fields and call its accessors on the object argument without casting.
 */
public class ModulateableNumericWidgetClass<T extends ModulateableNumericWidget> extends RangedNumericWidgetClass<T> {
    
    public static final String CLASS_NAME = "modulateable_numeric_widget";
    
    /**
     * Both operands are compile-time constants, so this concatenation is itself a constant and is
     * fixed when the class is compiled.
     */
    public static final String FULL_CLASS_NAME = "numeric_widgets." + CLASS_NAME;
    
    public static final int CLASS_ID = 2287;
    
    /**
     * Built during static initialisation through the private constructor; the three attribute
     * getters pass this instance as the owner of each definition they create.
     */
    public static final ModulateableNumericWidgetClass<ModulateableNumericWidget> CLASS_DEFINITION =
        new ModulateableNumericWidgetClass<>();
    
    /**
     * Private, so the only instance with this class's own name and id is CLASS_DEFINITION.
     */
    private ModulateableNumericWidgetClass() {
        super (CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass register under its own name and id while inheriting all the dispatch below.
     */
    protected ModulateableNumericWidgetClass(String name, int id) {
        super (name, id);
    }
    
    /**
     * Links this class to the shared ranged numeric widget definition rather than to a fresh
     * instance, so every modulateable class points at the same parent object.
     */
    public void initParentClass() {
        setParentClass(RangedNumericWidgetClass.CLASS_DEFINITION);
    }
    
    /**
     * Appends this class's members after the inherited ones; the parent's members are always added
     * first because super runs before the three addMember calls.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // Each getter call here creates its definition on first use, so building the member list
        // is one point where the cached static fields get filled.
        addMember (getModulatedValueAttributeDefinition(), members);
        addMember (getNormalizedModulatedValueAttributeDefinition(), members);
        addMember (getShouldDrawModulatedValueAttributeDefinition(), members);
    }

    
    /**
     * Adds no invariants of its own and only keeps the parent's.
     */
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns the base widget type whatever T is, so a subclass whose widgets are a narrower type
     * has to override this to report it.
     */
    @Override
    public Class<? extends ModulateableNumericWidget> getJavaClass() {
        return ModulateableNumericWidget.class;
    }
    
    public static final String MODULATED_VALUE_ATTRIBUTE_NAME = "modulated_value";
    
    /**
     * The three attribute ids are consecutive, 8255 to 8257. They must stay static final
     * compile-time constants, because the switch statements below use them as case labels.
     */
    public static final int MODULATED_VALUE_ATTRIBUTE_ID = 8255;
    
    /**
     * Static cache shared by every instance of this class and its subclasses; it stays null until
     * the getter below first runs.
     */
    private static DoubleAttributeDefinition MODULATED_VALUE_DEFINITION = null;
    
    /**
     * Creates the definition on the first call and returns the same cached object on later calls,
     * so identity comparisons against it hold across callers.
     */
    public DoubleAttributeDefinition getModulatedValueAttributeDefinition() {
        if (MODULATED_VALUE_DEFINITION == null) {
            // Passes 0.0 in the fourth argument, where the normalized variant passes 0.5; the
            // remaining arguments match that variant.
            MODULATED_VALUE_DEFINITION = new DoubleAttributeDefinition(MODULATED_VALUE_ATTRIBUTE_NAME, MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
        }
        
        // Assertions run only when the JVM enables them, so with assertions off this check costs
        // nothing and is never evaluated.
        assert NumericWidgetsModule.check(MODULATED_VALUE_DEFINITION != null);
        
        return MODULATED_VALUE_DEFINITION;
    }

    public static final String NORMALIZED_MODULATED_VALUE_ATTRIBUTE_NAME = "normalized_modulated_value";
    
    public static final int NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID = 8256;
    
    private static DoubleAttributeDefinition NORMALIZED_MODULATED_VALUE_DEFINITION = null;
    
    /**
     * Follows the same lazy pattern as the modulated value getter, with its own static cache
     * field.
     */
    public DoubleAttributeDefinition getNormalizedModulatedValueAttributeDefinition() {
        if (NORMALIZED_MODULATED_VALUE_DEFINITION == null) {
            NORMALIZED_MODULATED_VALUE_DEFINITION = new DoubleAttributeDefinition(NORMALIZED_MODULATED_VALUE_ATTRIBUTE_NAME, NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.5, 394, null, null);
        }
        
        assert NumericWidgetsModule.check(NORMALIZED_MODULATED_VALUE_DEFINITION != null);
        
        return NORMALIZED_MODULATED_VALUE_DEFINITION;
    }

    public static final String SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME = "should_draw_modulated_value";
    
    public static final int SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID = 8257;
    
    private static BoolAttributeDefinition SHOULD_DRAW_MODULATED_VALUE_DEFINITION = null;
    
    /**
     * Same lazy caching as the double getters, but this builds a BoolAttributeDefinition with
     * false in the fourth argument and takes only five arguments.
     */
    public BoolAttributeDefinition getShouldDrawModulatedValueAttributeDefinition() {
        if (SHOULD_DRAW_MODULATED_VALUE_DEFINITION == null) {
            SHOULD_DRAW_MODULATED_VALUE_DEFINITION = new BoolAttributeDefinition(SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME, SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        
        assert NumericWidgetsModule.check(SHOULD_DRAW_MODULATED_VALUE_DEFINITION != null);
        
        return SHOULD_DRAW_MODULATED_VALUE_DEFINITION;
    }

    // Inherited attribute ids are dispatched directly here as well as in the parent classes.
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // With assertions disabled a null object is not caught here, and the first field write in
        // the switch would throw a NullPointerException instead.
        assert NumericWidgetsModule.check(object != null);
        // With assertions off an id of 0 is not rejected at this point; it goes through the switch
        // and, if no case matches, on to the superclass.
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Writes fields directly instead of calling setters, so no setter logic runs and no
        // listener is notified. Ids that have no case here, such as the visible, shown and enabled
        // flags, are passed up to the superclass.
        switch (attributeId) {
            case IS_ADJUSTING_ATTRIBUTE_ID:
                // The direct writes below need these fields to be visible from this package;
                // making them private in the widget would stop this method from compiling.
                object.mIsAdjusting = value;
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                object.mIsIntegerValue = value;
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                object.mShouldUpdateTooltipFromValueProvider = value;
                break;
            // Example: an id of 8257 lands here and sets mShouldDrawModulatedValue directly,
            // whereas setBoolAttributeValue with the same id goes through
            // setShouldDrawModulatedValue.
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.mShouldDrawModulatedValue = value;
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                object.mIsBipolar = value;
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                object.mAllowTextEdit = value;
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                object.mShouldShowValueTooltip = value;
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                object.mPlaceValueTooltipAbove = value;
                break;
            default:
                // Any id without a case, including ones this class does not know, is handed to the
                // parent unchanged.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Reads through the widget's public accessors, so the returned value is whatever each accessor
     * computes, not necessarily the raw field.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Every branch of the switch assigns value_, including the default, so this false start
        // value is never what gets returned.
        boolean value_ = false;
        
        // Unlike the init method, this also handles the inherited visible, shown and enabled flags
        // by calling their accessors directly.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                value_ = object.isVisible();
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                value_ = object.isShown();
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                value_ = object.isEnabled();
                break;
            case IS_ADJUSTING_ATTRIBUTE_ID:
                value_ = object.isAdjusting();
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                value_ = object.isIntegerValue();
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                value_ = object.shouldUpdateTooltipFromValueProvider();
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.shouldDrawModulatedValue();
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                value_ = object.isBipolar();
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                value_ = object.getAllowTextEdit();
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                value_ = object.shouldShowValueTooltip();
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                value_ = object.getPlaceValueTooltipAbove();
                break;
            default:
                // Ids with no case here, the ones this class does not list, are resolved by the
                // parent's getter.
                value_ = super.getBoolAttributeValue(object, attributeId);
                break;
        }
        
        return value_;
    }

    /**
     * The set of ids handled here is not the same as the set handled by the getter or by
     * doSetBoolAttributeValue, so a round trip through get and set may pass through different
     * classes in the hierarchy.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Goes through the public setters. Any id without a case here, including is_shown and
        // is_adjusting, which the getter does handle, is passed to the superclass to decide.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                object.setIsIntegerValue(value);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                object.setShouldUpdateTooltipFromValueProvider(value);
                break;
            // Goes through the public setter, unlike initBoolAttributeValue, which writes
            // mShouldDrawModulatedValue directly.
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.setShouldDrawModulatedValue(value);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                object.setIsBipolar(value);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                object.setAllowTextEdit(value);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                object.setShouldShowValueTooltip(value);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                object.setPlaceValueTooltipAbove(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * This is a public entry point separate from setBoolAttributeValue; callers choose which one
     * to use, and this class does not route one through the other.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Calls the doSet variants rather than the public setters. This covers is_adjusting, which
        // setBoolAttributeValue passes up, but not is_visible or is_enabled.
        switch (attributeId) {
            // is_adjusting has a case here and in the init, getter and listener methods, but not
            // in setBoolAttributeValue.
            case IS_ADJUSTING_ATTRIBUTE_ID:
                object.doSetIsAdjusting(value);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                object.doSetIsIntegerValue(value);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                object.doSetShouldUpdateTooltipFromValueProvider(value);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetShouldDrawModulatedValue(value);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                object.doSetIsBipolar(value);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                object.doSetAllowTextEdit(value);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                object.doSetShouldShowValueTooltip(value);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                object.doSetPlaceValueTooltipAbove(value);
                break;
            default:
                // is_visible, is_shown and is_enabled all go this way, along with any id this
                // class does not list.
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Handles the same eleven boolean ids as getBoolAttributeValue, so any flag readable through
     * this class can also be observed through it.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Each case forwards the listener to the widget's own add method for that flag; this class
        // stores no listener state of its own.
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
            case IS_ADJUSTING_ATTRIBUTE_ID:
                object.addIsAdjustingListener(listener);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                object.addIsIntegerValueListener(listener);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                object.addShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.addShouldDrawModulatedValueListener(listener);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                object.addIsBipolarListener(listener);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                object.addAllowTextEditListener(listener);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                object.addShouldShowValueTooltipListener(listener);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                object.addPlaceValueTooltipAboveListener(listener);
                break;
            default:
                // Unlisted ids are delegated, so a listener for an inherited flag is attached by
                // whichever ancestor handles that id.
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirrors addBoolAttributeListener case for case. A listener registered under an id is removed
     * by the matching remove method for the same id, so the two switches must be changed together.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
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
            case IS_ADJUSTING_ATTRIBUTE_ID:
                object.removeIsAdjustingListener(listener);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID:
                object.removeIsIntegerValueListener(listener);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
                object.removeShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeShouldDrawModulatedValueListener(listener);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID:
                object.removeIsBipolarListener(listener);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
                object.removeAllowTextEditListener(listener);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
                object.removeShouldShowValueTooltipListener(listener);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
                object.removePlaceValueTooltipAboveListener(listener);
                break;
            default:
                // Uses the same fallback as the add method, so removal for unlisted ids reaches
                // the same ancestor that attached the listener.
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Handles seven double ids. The assignments are independent field writes, so setting mValue
     * here does not recompute mNormalizedValue or clamp it to mMinValue and mMaxValue in this
     * method.
     */
    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Like the boolean init, this assigns fields directly and skips setters and listeners.
        // Opacity is not handled here and goes to the superclass.
        switch (attributeId) {
            case VALUE_ATTRIBUTE_ID:
                object.mValue = value;
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                object.mPixelStepSize = value;
                break;
            // Example: initialising with id 8255 and value 3.0 stores 3.0 in mModulatedValue and
            // leaves mNormalizedModulatedValue unchanged.
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.mModulatedValue = value;
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.mNormalizedModulatedValue = value;
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                object.mMinValue = value;
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                object.mMaxValue = value;
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                object.mNormalizedValue = value;
                break;
            default:
                // Unlisted ids, including opacity and any id this class does not know, are
                // delegated to the parent.
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Covers the seven ids from the init method plus opacity, reading each one through its public
     * accessor.
     */
    @Override
    public double getDoubleAttributeValue(T object, int attributeId) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Every branch overwrites value_, so this 0 is never what gets returned.
        double value_ = 0;
        
        switch (attributeId) {
            case OPACITY_ATTRIBUTE_ID:
                // Opacity is read here through the accessor even though initDoubleAttributeValue
                // passes it to the superclass.
                value_ = object.getOpacity();
                break;
            case VALUE_ATTRIBUTE_ID:
                value_ = object.getValue();
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                value_ = object.getPixelStepSize();
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.getModulatedValue();
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.getNormalizedModulatedValue();
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                value_ = object.getMinValue();
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                value_ = object.getMaxValue();
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                value_ = object.getNormalizedValue();
                break;
            default:
                // Ids this class does not list, including any unknown id, are answered by the
                // parent's getter.
                value_ = super.getDoubleAttributeValue(object, attributeId);
                break;
        }
        
        return value_;
    }

    /**
     * Each case calls the matching public setter. Because the setters run one at a time, setting
     * min, max and value through separate calls follows whatever order the caller uses.
     */
    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Uses the public setters. Opacity is handled here but not in doSetDoubleAttributeValue,
        // where it is passed up instead.
        switch (attributeId) {
            case OPACITY_ATTRIBUTE_ID:
                object.setOpacity(value);
                break;
            case VALUE_ATTRIBUTE_ID:
                object.setValue(value);
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                object.setPixelStepSize(value);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                // Example: setting id 8255 to 0.75 calls setModulatedValue(0.75); whether
                // normalized_modulated_value also changes depends on that setter, not on this
                // switch.
                object.setModulatedValue(value);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.setNormalizedModulatedValue(value);
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                object.setMinValue(value);
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                object.setMaxValue(value);
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                object.setNormalizedValue(value);
                break;
            default:
                // Ids this class does not list fall through to the parent's setter.
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Covers the same seven ids as initDoubleAttributeValue and calls each widget's doSet method
     * instead of its public setter.
     */
    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Adding a new double attribute means adding a case to each of the six double dispatch
        // methods here, or that path passes the id to the parent instead.
        switch (attributeId) {
            case VALUE_ATTRIBUTE_ID:
                object.doSetValue(value);
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                object.doSetPixelStepSize(value);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetModulatedValue(value);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetNormalizedModulatedValue(value);
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                object.doSetMinValue(value);
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                object.doSetMaxValue(value);
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                object.doSetNormalizedValue(value);
                break;
            default:
                // Opacity and any id this class does not list take this route to the parent.
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same eight ids as getDoubleAttributeValue and setDoubleAttributeValue; each listener is
     * handed to the widget's own add method for that value.
     */
    @Override
    public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case OPACITY_ATTRIBUTE_ID:
                object.addOpacityListener(listener);
                break;
            case VALUE_ATTRIBUTE_ID:
                object.addValueListener(listener);
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                object.addPixelStepSizeListener(listener);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.addModulatedValueListener(listener);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.addNormalizedModulatedValueListener(listener);
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                object.addMinValueListener(listener);
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                object.addMaxValueListener(listener);
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                object.addNormalizedValueListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                // Unlisted double ids are attached by whichever ancestor handles them.
                break;
        }
    }

    /**
     * Must stay in step with addDoubleAttributeListener, so that a listener added under an id is
     * removed by the matching method for the same id.
     */
    @Override
    public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case OPACITY_ATTRIBUTE_ID:
                object.removeOpacityListener(listener);
                break;
            case VALUE_ATTRIBUTE_ID:
                object.removeValueListener(listener);
                break;
            case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
                object.removePixelStepSizeListener(listener);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeModulatedValueListener(listener);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeNormalizedModulatedValueListener(listener);
                break;
            case MIN_VALUE_ATTRIBUTE_ID:
                object.removeMinValueListener(listener);
                break;
            case MAX_VALUE_ATTRIBUTE_ID:
                object.removeMaxValueListener(listener);
                break;
            case NORMALIZED_VALUE_ATTRIBUTE_ID:
                object.removeNormalizedValueListener(listener);
                break;
            default:
                // Mirrors the add method's fallback, so removal for unlisted ids goes to the same
                // ancestor as registration.
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

}
