/*
 * Describes the display slider widget to the reflection layer: it registers three attributes on
 * top of the inherited ones and routes typed attribute access to a widget's fields and methods by
 * integer attribute ID. A single shared CLASS_DEFINITION owns the attribute definitions, which are
 * built on first request and cached in static fields. For int32, bool and enum attributes there
 * are three write paths: init stores straight into the widget's field, set calls the public
 * setter, and doSet calls the widget's doSet method. Reads and listener changes call the widget's
 * getters and add/remove methods, and any ID without a case here goes to the superclass.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.button.ButtonStateDefinition;

import java.util.List;

/**
 * T lets subclass definitions reuse these dispatch methods for widgets derived from
 * DisplaySliderWidget, while the shared definition uses DisplaySliderWidget itself.
 */
public class DisplaySliderWidgetClass <T extends DisplaySliderWidget> extends ModulateableNumericWidgetClass <T>
{

    public static final String CLASS_NAME = "display_slider_widget";
    public static final String FULL_CLASS_NAME = "numeric_widgets.display_slider_widget";

    public static final int CLASS_ID                     = 2279;
    /**
     * Passed as owner to each attribute definition; because the cached definitions below stay null
     * until a getter runs, a getter called before this assignment finishes would store null as the
     * owner.
     */
    public static final DisplaySliderWidgetClass <DisplaySliderWidget> CLASS_DEFINITION = new DisplaySliderWidgetClass<>();

    /**
     * Cached attribute definitions, shared by every instance of this class, including subclass
     * definitions made through the protected constructor.
     */
    private static EnumAttributeDefinition <com.drarovan.widget.button.ButtonState> HANDLE_STATE_DEFINITION;
    private static Int32AttributeDefinition                                       PREFERRED_LENGTH_DEFINITION;
    private static BoolAttributeDefinition                                        IS_HORIZONTAL_DEFINITION;

    /**
     * Private, so the no-argument form only builds CLASS_DEFINITION with this class's own name and
     * ID.
     */
    private DisplaySliderWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclass definitions, which supply their own class name and ID but inherit all dispatch
     * and the shared attribute definitions.
     */
    protected DisplaySliderWidgetClass(final String className, final int classId)
    {
        super(className, classId);
    }


    @Override
    public void initParentClass()
    {
        // Links to the modulateable numeric widget definition, also for subclass definitions
        // unless they override this method.
        setParentClass(ModulateableNumericWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Superclass members go into the list first, then handle_state, preferred_length and
     * is_horizontal in that order; each getter call builds its definition if it is still null.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        addMember(getHandleStateAttributeDefinition(), members);
        addMember(getPreferredLengthAttributeDefinition(), members);
        addMember(getIsHorizontalAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own, so only the superclass's invariants apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends DisplaySliderWidget> getJavaClass()
    {
        // Returns DisplaySliderWidget.class whatever T is, so a subclass definition reports this
        // type unless it overrides the method.
        return DisplaySliderWidget.class;
    }

    @Override
    protected DisplaySliderWidget allocate()
    {
        // Constructs the widget directly and so skips the DisplaySliderWidget.create() factory
        // that newInstance uses.
        return new DisplaySliderWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public DisplaySliderWidget newInstance()
    {
        // Goes through the factory, unlike allocate, which calls the constructor.
        return DisplaySliderWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }



    public static final String HANDLE_STATE_ATTRIBUTE_NAME = "handle_state";
    /**
     * Java rejects two equal case labels in one switch, so this ID clashing with another ID
     * dispatched in the same switch would fail to compile; every enum dispatch method below uses
     * it.
     */
    public static final int HANDLE_STATE_ATTRIBUTE_ID = 8229;

    /**
     * Builds the definition on the first call and returns the cached one afterwards; the enum type
     * and its values come from ButtonStateDefinition.ENUM_DEFINITION, and the owner is
     * CLASS_DEFINITION even when called on a subclass definition.
     */
    public EnumAttributeDefinition <com.drarovan.widget.button.ButtonState> getHandleStateAttributeDefinition()
    {
        if (HANDLE_STATE_DEFINITION == null)
        {
            // The default is the first ButtonState value.
            HANDLE_STATE_DEFINITION = new EnumAttributeDefinition <>(HANDLE_STATE_ATTRIBUTE_NAME,
                HANDLE_STATE_ATTRIBUTE_ID, CLASS_DEFINITION,
                ButtonStateDefinition.ENUM_DEFINITION,
                ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0),
                394);
        }
        // Evaluated only when JVM assertions are enabled; with them off the method returns the
        // field with no check.
        assert NumericWidgetsModule.check(HANDLE_STATE_DEFINITION != null);
        return HANDLE_STATE_DEFINITION;
    }

    public static final String PREFERRED_LENGTH_ATTRIBUTE_NAME = "preferred_length";
    /**
     * ID of the attribute held in mPreferredLength; every int32 dispatch method below has a case
     * for it.
     */
    public static final int PREFERRED_LENGTH_ATTRIBUTE_ID = 8230;

    /**
     * Built once like the handle state definition, with default 100 and bounds of
     * Integer.MIN_VALUE and Integer.MAX_VALUE, which span the whole int range.
     */
    public Int32AttributeDefinition getPreferredLengthAttributeDefinition()
    {
        if (PREFERRED_LENGTH_DEFINITION == null)
        {
            PREFERRED_LENGTH_DEFINITION = new Int32AttributeDefinition(PREFERRED_LENGTH_ATTRIBUTE_NAME,
                PREFERRED_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION,
                100,
                394,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        }
        assert NumericWidgetsModule.check(PREFERRED_LENGTH_DEFINITION != null);
        return PREFERRED_LENGTH_DEFINITION;
    }

    public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
    public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 8231;

    /**
     * Built once like the others, with default true.
     */
    public BoolAttributeDefinition getIsHorizontalAttributeDefinition()
    {
        if (IS_HORIZONTAL_DEFINITION == null)
        {
            IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME,
                IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION,
                true,
                394);
        }
        assert NumericWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
        return IS_HORIZONTAL_DEFINITION;
    }





    /**
     * Writes mPreferredLength directly, bypassing setPreferredLength and doSetPreferredLength; any
     * other ID goes to the superclass.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attribute, int value)
    {
        assert NumericWidgetsModule.check(object != null);
        // Attribute ID 0 is rejected here and in every other dispatch method of this class when
        // assertions are on.
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                object.mPreferredLength = value;
                break;
            default:
                super.initInt32AttributeValue(object, attribute, value);
                break;
        }
    }


    @Override
    public int getInt32AttributeValue(T object, int attribute)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            // The managed object ID is readable through this class, but the int32 set, doSet, init
            // and listener methods have no case for it and send it to the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
                return object.getManagedObjectID();
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                return object.getPreferredLength();
            default:
                return super.getInt32AttributeValue(object, attribute);
        }
    }

    /**
     * Writes through the widget's public setter, unlike init, which stores the field.
     */
    @Override
    public void setInt32AttributeValue(T object, int attribute, int value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                object.setPreferredLength(value);
                break;
            default:
                super.setInt32AttributeValue(object, attribute, value);
        }
    }

    /**
     * Writes through doSetPreferredLength, so the init, set and doSet paths each reach the widget
     * by a different member.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attribute, int value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                object.doSetPreferredLength(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attribute, value);
        }
    }

    /**
     * Adds to the widget's own preferred-length listener list; removal must pass the same
     * attribute ID to reach the matching remove method.
     */
    @Override
    public void addInt32AttributeListener(T object, int attribute, EventListener <? super ValueChangedEvent <Integer>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                object.addPreferredLengthListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attribute, listener);
        }
    }

    /**
     * Mirrors addInt32AttributeListener case for case.
     */
    @Override
    public void removeInt32AttributeListener(T object, int attribute, EventListener <? super ValueChangedEvent <Integer>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case PREFERRED_LENGTH_ATTRIBUTE_ID: // preferred_length
                object.removePreferredLengthListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attribute, listener);
        }
    }

    /**
     * Stores the fields of nine bool attributes directly; only is_horizontal is declared in this
     * class, the others are inherited IDs whose fields live on the widget, and is_visible,
     * is_shown and is_enabled have no case here and go to the superclass.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attribute, boolean value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                object.mIsHorizontal = value;
                break;
            case IS_ADJUSTING_ATTRIBUTE_ID: // is_adjusting
                object.mIsAdjusting = value;
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                object.mIsIntegerValue = value;
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                object.mShouldUpdateTooltipFromValueProvider = value;
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                object.mShouldDrawModulatedValue = value;
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                object.mIsBipolar = value;
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                object.mAllowTextEdit = value;
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                object.mShouldShowValueTooltip = value;
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                object.mPlaceValueTooltipAbove = value;
                break;
            default:
                super.initBoolAttributeValue(object, attribute, value);
                break;
        }
    }


    /**
     * Covers twelve bool attributes: the nine from initBoolAttributeValue plus is_visible,
     * is_shown and is_enabled, each read through the widget's getter.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attribute)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            // is_shown can be read and listened to here but has no case in the set methods,
            // so a write goes to the superclass.
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                return object.isEnabled();
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                return object.isHorizontal();
            case IS_ADJUSTING_ATTRIBUTE_ID: // is_adjusting
                return object.isAdjusting();
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                return object.isIntegerValue();
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                return object.shouldUpdateTooltipFromValueProvider();
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                return object.shouldDrawModulatedValue();
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                return object.isBipolar();
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                return object.getAllowTextEdit();
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                return object.shouldShowValueTooltip();
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                return object.getPlaceValueTooltipAbove();
            default:
                return super.getBoolAttributeValue(object, attribute);
        }
    }

    /**
     * Handles ten bool attributes through the widget's setters; is_visible and is_enabled are
     * handled here but not in the init or doSet methods.
     */
    @Override
    public void setBoolAttributeValue(T object, int attribute, boolean value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            // is_adjusting has no case here and goes to the superclass, though the doSet
            // and init paths handle it.
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.setIsEnabled(value);
                break;
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                object.setIsHorizontal(value);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                object.setIsIntegerValue(value);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                object.setShouldUpdateTooltipFromValueProvider(value);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                object.setShouldDrawModulatedValue(value);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                object.setIsBipolar(value);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                object.setAllowTextEdit(value);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                object.setShouldShowValueTooltip(value);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                object.setPlaceValueTooltipAbove(value);
                break;
            default:
                super.setBoolAttributeValue(object, attribute, value);
        }
    }

    /**
     * Same nine IDs as initBoolAttributeValue, but calls each doSet method instead of writing the
     * field; is_visible, is_shown and is_enabled fall through to the superclass.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attribute, boolean value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                object.doSetIsHorizontal(value);
                break;
            case IS_ADJUSTING_ATTRIBUTE_ID: // is_adjusting
                object.doSetIsAdjusting(value);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                object.doSetIsIntegerValue(value);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                object.doSetShouldUpdateTooltipFromValueProvider(value);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                object.doSetShouldDrawModulatedValue(value);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                object.doSetIsBipolar(value);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                object.doSetAllowTextEdit(value);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                object.doSetShouldShowValueTooltip(value);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                object.doSetPlaceValueTooltipAbove(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attribute, value);
        }
    }

    /**
     * Same twelve IDs as getBoolAttributeValue, each adding the listener to that attribute's own
     * list on the widget.
     */
    @Override
    public void addBoolAttributeListener(T object, int attribute, EventListener <? super ValueChangedEvent <Boolean>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.addIsEnabledListener(listener);
                break;
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                object.addIsHorizontalListener(listener);
                break;
            case IS_ADJUSTING_ATTRIBUTE_ID: // is_adjusting
                object.addIsAdjustingListener(listener);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                object.addIsIntegerValueListener(listener);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                object.addShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                object.addShouldDrawModulatedValueListener(listener);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                object.addIsBipolarListener(listener);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                object.addAllowTextEditListener(listener);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                object.addShouldShowValueTooltipListener(listener);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                object.addPlaceValueTooltipAboveListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attribute, listener);
        }
    }

    /**
     * Case for case the same as addBoolAttributeListener, so a listener added for an ID is removed
     * through the matching method.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.removeIsEnabledListener(listener);
                break;
            case IS_HORIZONTAL_ATTRIBUTE_ID: // is_horizontal
                object.removeIsHorizontalListener(listener);
                break;
            case IS_ADJUSTING_ATTRIBUTE_ID: // is_adjusting
                object.removeIsAdjustingListener(listener);
                break;
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: // is_integer_value
                object.removeIsIntegerValueListener(listener);
                break;
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: // should_update_tooltip_from_value_provider
                object.removeShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: // should_draw_modulated_value
                object.removeShouldDrawModulatedValueListener(listener);
                break;
            case IS_BIPOLAR_ATTRIBUTE_ID: // is_bipolar
                object.removeIsBipolarListener(listener);
                break;
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: // allow_text_edit
                object.removeAllowTextEditListener(listener);
                break;
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: // should_show_value_tooltip
                object.removeShouldShowValueTooltipListener(listener);
                break;
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: // place_value_tooltip_above
                object.removePlaceValueTooltipAboveListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attribute, listener);
        }
    }

    /**
     * Casts to ButtonState before storing into mHandleState; a value of another EnumValue type
     * throws ClassCastException, while null passes the cast and is stored.
     */
    @Override
    protected void initEnumAttributeValue(T object, int attribute, EnumValue value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                object.mHandleState = (com.drarovan.widget.button.ButtonState) value;
                break;
            default:
                super.initEnumAttributeValue(object, attribute, value);
                break;
        }
    }


    @Override
    public EnumValue getEnumAttributeValue(T object, int attribute)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            // focus_state is readable here, but the enum set, doSet, init and listener methods
            // have no case for it and send it to the superclass.
            case FOCUS_STATE_ATTRIBUTE_ID: // focus_state
                return object.getFocusState();
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                return object.getHandleState();
            default:
                return super.getEnumAttributeValue(object, attribute);
        }
    }

    /**
     * Same cast as initEnumAttributeValue, so the same ClassCastException applies, then calls
     * setHandleState.
     */
    @Override
    public void setEnumAttributeValue(T object, int attribute, EnumValue value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                object.setHandleState((com.drarovan.widget.button.ButtonState) value);
                break;
            default:
                super.setEnumAttributeValue(object, attribute, value);
        }
    }

    /**
     * Same cast again, then doSetHandleState.
     */
    @Override
    public void doSetEnumAttributeValue(T object, int attribute, EnumValue value)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                object.doSetHandleState((com.drarovan.widget.button.ButtonState) value);
                break;
            default:
                super.doSetEnumAttributeValue(object, attribute, value);
        }
    }

    /**
     * Only handle_state has a case; listeners for any other enum ID go to the superclass.
     */
    @Override
    public void addEnumAttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                object.addHandleStateListener(listener);
                break;
            default:
                super.addEnumAttributeListener(object, attribute, listener);
        }
    }

    /**
     * Mirrors addEnumAttributeListener, so only handle_state is handled here.
     */
    @Override
    public void removeEnumAttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent> listener)
    {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);
        switch (attribute)
        {
            case HANDLE_STATE_ATTRIBUTE_ID: // handle_state
                object.removeHandleStateListener(listener);
                break;
            default:
                super.removeEnumAttributeListener(object, attribute, listener);
        }
    }
}
