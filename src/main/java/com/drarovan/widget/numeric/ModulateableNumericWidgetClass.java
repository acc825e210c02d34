package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflection metadata for ModulateableNumericWidget. It adds the modulated value, the normalized
 * modulated value and the should-draw flag to the members inherited from RangedNumericWidgetClass,
 * and maps attribute ids onto the widget's fields, accessors and listener methods.
 */
public class ModulateableNumericWidgetClass<T extends ModulateableNumericWidget> extends RangedNumericWidgetClass<T> {
    
    public static final String CLASS_NAME = "modulateable_numeric_widget";
    
    /**
     * Resolves to "numeric_widgets.modulateable_numeric_widget".
     */
    public static final String FULL_CLASS_NAME = "numeric_widgets." + CLASS_NAME;
    
    public static final int CLASS_ID = 2287;
    
    /**
     * Single shared instance, built when the class is initialised. The attribute definitions below
     * name it as their owner.
     */
    public static final ModulateableNumericWidgetClass<ModulateableNumericWidget> CLASS_DEFINITION =
        new ModulateableNumericWidgetClass<>();
    
    /**
     * Used only for CLASS_DEFINITION. Subclasses pass their own name and id through the protected
     * constructor.
     */
    private ModulateableNumericWidgetClass() {
        super (CLASS_NAME, CLASS_ID);
    }
    
    protected ModulateableNumericWidgetClass(String name, int id) {
        super (name, id);
    }
    
    public void initParentClass() {
        setParentClass(RangedNumericWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are added first, so they come before the three members added here.
        super.doAddMembers(members);
        addMember (getModulatedValueAttributeDefinition(), members);
        addMember (getNormalizedModulatedValueAttributeDefinition(), members);
        addMember (getShouldDrawModulatedValueAttributeDefinition(), members);
    }

    
    /**
     * Adds no invariants of its own beyond the parent's.
     */
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Reports the base widget class even when T is a subclass, so a subclass with its own widget
     * type must override this.
     */
    @Override
    public Class<? extends ModulateableNumericWidget> getJavaClass() {
        return ModulateableNumericWidget.class;
    }
    
    public static final String MODULATED_VALUE_ATTRIBUTE_NAME = "modulated_value";
    
    /**
     * These ids must stay compile-time constants because they are case labels in the switches
     * below. They must also differ from every other id handled there, since a duplicate case label
     * does not compile.
     */
    public static final int MODULATED_VALUE_ATTRIBUTE_ID = 8255;
    
    /**
     * Static initialisers run in textual order, so this explicit null is assigned after
     * CLASS_DEFINITION is built. A definition created during that construction would be discarded
     * here and then rebuilt on the next call.
     */
    private static DoubleAttributeDefinition MODULATED_VALUE_DEFINITION = null;
    
    public DoubleAttributeDefinition getModulatedValueAttributeDefinition() {
        // Created on first use and then shared through the static field by this class and every
        // subclass.
        if (MODULATED_VALUE_DEFINITION == null) {
            // The default modulated value is 0.0.
            MODULATED_VALUE_DEFINITION = new DoubleAttributeDefinition(MODULATED_VALUE_ATTRIBUTE_NAME, MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
        }
        
        // Runs only when assertions are enabled.
        assert NumericWidgetsModule.check(MODULATED_VALUE_DEFINITION != null);
        
        return MODULATED_VALUE_DEFINITION;
    }

    public static final String NORMALIZED_MODULATED_VALUE_ATTRIBUTE_NAME = "normalized_modulated_value";
    
    public static final int NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID = 8256;
    
    private static DoubleAttributeDefinition NORMALIZED_MODULATED_VALUE_DEFINITION = null;
    
    public DoubleAttributeDefinition getNormalizedModulatedValueAttributeDefinition() {
        if (NORMALIZED_MODULATED_VALUE_DEFINITION == null) {
            // Defaults to 0.5, not the 0.0 used for the unnormalized modulated value.
            NORMALIZED_MODULATED_VALUE_DEFINITION = new DoubleAttributeDefinition(NORMALIZED_MODULATED_VALUE_ATTRIBUTE_NAME, NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.5, 394, null, null);
        }
        
        assert NumericWidgetsModule.check(NORMALIZED_MODULATED_VALUE_DEFINITION != null);
        
        return NORMALIZED_MODULATED_VALUE_DEFINITION;
    }

    public static final String SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME = "should_draw_modulated_value";
    
    public static final int SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID = 8257;
    
    private static BoolAttributeDefinition SHOULD_DRAW_MODULATED_VALUE_DEFINITION = null;
    
    public BoolAttributeDefinition getShouldDrawModulatedValueAttributeDefinition() {
        if (SHOULD_DRAW_MODULATED_VALUE_DEFINITION == null) {
            // Defaults to false, so the modulated value is not drawn unless this is set.
            SHOULD_DRAW_MODULATED_VALUE_DEFINITION = new BoolAttributeDefinition(SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_NAME, SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        
        assert NumericWidgetsModule.check(SHOULD_DRAW_MODULATED_VALUE_DEFINITION != null);
        
        return SHOULD_DRAW_MODULATED_VALUE_DEFINITION;
    }

    // Inherited attribute ids are dispatched directly here as well as in the parent classes.
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // Both checks run only with assertions enabled. Without them, a null object fails at the
        // first field or method access, and id 0 falls through to the superclass.
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Writes fields directly instead of calling setters, so no setter logic runs and no
        // listener is notified. Ids that have no case here, such as 7600 to 7602, are passed up to
        // the superclass.
        switch (attributeId) {
            case 8244:
                object.mIsAdjusting = value;
                break;
            case 8246:
                object.mIsIntegerValue = value;
                break;
            case 8248:
                object.mShouldUpdateTooltipFromValueProvider = value;
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.mShouldDrawModulatedValue = value;
                break;
            case 8258:
                object.mIsBipolar = value;
                break;
            case 8262:
                object.mAllowTextEdit = value;
                break;
            case 10570:
                object.mShouldShowValueTooltip = value;
                break;
            case 12360:
                object.mPlaceValueTooltipAbove = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Always overwritten, because every path through the switch assigns it.
        boolean value_ = false;
        
        // Unlike the init method, this also handles the inherited ids 7600 to 7602 by calling
        // their accessors directly.
        switch (attributeId) {
            case 7600:
                value_ = object.isVisible();
                break;
            case 7601:
                value_ = object.isShown();
                break;
            case 7602:
                value_ = object.isEnabled();
                break;
            case 8244:
                value_ = object.isAdjusting();
                break;
            case 8246:
                value_ = object.isIntegerValue();
                break;
            case 8248:
                value_ = object.shouldUpdateTooltipFromValueProvider();
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.shouldDrawModulatedValue();
                break;
            case 8258:
                value_ = object.isBipolar();
                break;
            case 8262:
                value_ = object.getAllowTextEdit();
                break;
            case 10570:
                value_ = object.shouldShowValueTooltip();
                break;
            case 12360:
                value_ = object.getPlaceValueTooltipAbove();
                break;
            default:
                value_ = super.getBoolAttributeValue(object, attributeId);
                break;
        }
        
        return value_;
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Goes through the public setters. Any id without a case here, including 7601 and 8244,
        // which the getter does handle, is passed to the superclass to decide.
        switch (attributeId) {
            case 7600:
                object.setIsVisible(value);
                break;
            case 7602:
                object.setIsEnabled(value);
                break;
            case 8246:
                object.setIsIntegerValue(value);
                break;
            case 8248:
                object.setShouldUpdateTooltipFromValueProvider(value);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.setShouldDrawModulatedValue(value);
                break;
            case 8258:
                object.setIsBipolar(value);
                break;
            case 8262:
                object.setAllowTextEdit(value);
                break;
            case 10570:
                object.setShouldShowValueTooltip(value);
                break;
            case 12360:
                object.setPlaceValueTooltipAbove(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Calls the doSet variants rather than the public setters. This covers 8244, which
        // setBoolAttributeValue passes up, but not 7600 or 7602.
        switch (attributeId) {
            case 8244:
                object.doSetIsAdjusting(value);
                break;
            case 8246:
                object.doSetIsIntegerValue(value);
                break;
            case 8248:
                object.doSetShouldUpdateTooltipFromValueProvider(value);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetShouldDrawModulatedValue(value);
                break;
            case 8258:
                object.doSetIsBipolar(value);
                break;
            case 8262:
                object.doSetAllowTextEdit(value);
                break;
            case 10570:
                object.doSetShouldShowValueTooltip(value);
                break;
            case 12360:
                object.doSetPlaceValueTooltipAbove(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Each id must map to the same attribute in the remove method below, or a listener added
        // here cannot be removed.
        switch (attributeId) {
            case 7600:
                object.addIsVisibleListener(listener);
                break;
            case 7601:
                object.addIsShownListener(listener);
                break;
            case 7602:
                object.addIsEnabledListener(listener);
                break;
            case 8244:
                object.addIsAdjustingListener(listener);
                break;
            case 8246:
                object.addIsIntegerValueListener(listener);
                break;
            case 8248:
                object.addShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.addShouldDrawModulatedValueListener(listener);
                break;
            case 8258:
                object.addIsBipolarListener(listener);
                break;
            case 8262:
                object.addAllowTextEditListener(listener);
                break;
            case 10570:
                object.addShouldShowValueTooltipListener(listener);
                break;
            case 12360:
                object.addPlaceValueTooltipAboveListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Mirrors addBoolAttributeListener case for case.
        switch (attributeId) {
            case 7600:
                object.removeIsVisibleListener(listener);
                break;
            case 7601:
                object.removeIsShownListener(listener);
                break;
            case 7602:
                object.removeIsEnabledListener(listener);
                break;
            case 8244:
                object.removeIsAdjustingListener(listener);
                break;
            case 8246:
                object.removeIsIntegerValueListener(listener);
                break;
            case 8248:
                object.removeShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeShouldDrawModulatedValueListener(listener);
                break;
            case 8258:
                object.removeIsBipolarListener(listener);
                break;
            case 8262:
                object.removeAllowTextEditListener(listener);
                break;
            case 10570:
                object.removeShouldShowValueTooltipListener(listener);
                break;
            case 12360:
                object.removePlaceValueTooltipAboveListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Like the boolean init, this assigns fields directly and skips setters and listeners.
        // 7604 is not handled here and goes to the superclass.
        switch (attributeId) {
            case 8245:
                object.mValue = value;
                break;
            case 8247:
                object.mPixelStepSize = value;
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.mModulatedValue = value;
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.mNormalizedModulatedValue = value;
                break;
            case 8259:
                object.mMinValue = value;
                break;
            case 8260:
                object.mMaxValue = value;
                break;
            case 8261:
                object.mNormalizedValue = value;
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public double getDoubleAttributeValue(T object, int attributeId) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Always overwritten, because every path through the switch assigns it.
        double value_ = 0;
        
        switch (attributeId) {
            case 7604:
                value_ = object.getOpacity();
                break;
            case 8245:
                value_ = object.getValue();
                break;
            case 8247:
                value_ = object.getPixelStepSize();
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.getModulatedValue();
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                value_ = object.getNormalizedModulatedValue();
                break;
            case 8259:
                value_ = object.getMinValue();
                break;
            case 8260:
                value_ = object.getMaxValue();
                break;
            case 8261:
                value_ = object.getNormalizedValue();
                break;
            default:
                value_ = super.getDoubleAttributeValue(object, attributeId);
                break;
        }
        
        return value_;
    }

    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Uses the public setters. 7604 is handled here but not in doSetDoubleAttributeValue,
        // where it is passed up instead.
        switch (attributeId) {
            case 7604:
                object.setOpacity(value);
                break;
            case 8245:
                object.setValue(value);
                break;
            case 8247:
                object.setPixelStepSize(value);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.setModulatedValue(value);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.setNormalizedModulatedValue(value);
                break;
            case 8259:
                object.setMinValue(value);
                break;
            case 8260:
                object.setMaxValue(value);
                break;
            case 8261:
                object.setNormalizedValue(value);
                break;
            default:
                super.setDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case 8245:
                object.doSetValue(value);
                break;
            case 8247:
                object.doSetPixelStepSize(value);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetModulatedValue(value);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.doSetNormalizedModulatedValue(value);
                break;
            case 8259:
                object.doSetMinValue(value);
                break;
            case 8260:
                object.doSetMaxValue(value);
                break;
            case 8261:
                object.doSetNormalizedValue(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        // Must list the same ids as removeDoubleAttributeListener, so a listener added under an id
        // can be removed under it.
        switch (attributeId) {
            case 7604:
                object.addOpacityListener(listener);
                break;
            case 8245:
                object.addValueListener(listener);
                break;
            case 8247:
                object.addPixelStepSizeListener(listener);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.addModulatedValueListener(listener);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.addNormalizedModulatedValueListener(listener);
                break;
            case 8259:
                object.addMinValueListener(listener);
                break;
            case 8260:
                object.addMaxValueListener(listener);
                break;
            case 8261:
                object.addNormalizedValueListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case 7604:
                object.removeOpacityListener(listener);
                break;
            case 8245:
                object.removeValueListener(listener);
                break;
            case 8247:
                object.removePixelStepSizeListener(listener);
                break;
            case MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeModulatedValueListener(listener);
                break;
            case NORMALIZED_MODULATED_VALUE_ATTRIBUTE_ID:
                object.removeNormalizedModulatedValueListener(listener);
                break;
            case 8259:
                object.removeMinValueListener(listener);
                break;
            case 8260:
                object.removeMaxValueListener(listener);
                break;
            case 8261:
                object.removeNormalizedValueListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

}
