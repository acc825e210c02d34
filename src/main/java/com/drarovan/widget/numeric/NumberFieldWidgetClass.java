/*
 * Describes the number field widget to a reflection layer. One shared class definition carries the
 * widget's name, id and parent, plus ten attribute definitions, and routes typed attribute calls,
 * selected by integer id, to a NumberFieldWidget. The attribute definitions live in private static
 * fields that stay null until their getter first runs; doAddMembers calls every getter, so
 * building the member list also builds any definition not yet made. The int32, bool, string, float
 * and enum types each have six entry points: init writes the widget's field directly, get, set and
 * doSet call the widget's matching methods, and add and remove register listeners. Any id a switch
 * does not list goes to ModulateableNumericWidgetClass unchanged.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TextTruncationModeDefinition;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.button.ButtonStateDefinition;

import java.util.List;

/**
 * The type parameter lets a derived definition reuse this dispatch while typing its objects as a
 * subclass of NumberFieldWidget; the shared CLASS_DEFINITION binds it to NumberFieldWidget itself.
 */
public class NumberFieldWidgetClass<T extends NumberFieldWidget> extends ModulateableNumericWidgetClass<T> {
    /**
     * The (unqualified) name of this class.
     */
    public static final String CLASS_NAME = "number_field_widget";

    /**
     * The full name of this class.
     */
    public static final String FULL_CLASS_NAME = "numeric_widgets.number_field_widget";

    /**
     * The unique id of this class.
     */
    public static final int CLASS_ID = 2280;

    /**
     * The definition of this class.
     */
    public static final NumberFieldWidgetClass<NumberFieldWidget> CLASS_DEFINITION =
            new NumberFieldWidgetClass<NumberFieldWidget>();

    /**
     * The (unqualified) name of the value_text attribute.
     */
    public static final String VALUE_TEXT_ATTRIBUTE_NAME = "value_text";

    /**
     * The id of the value_text attribute.
     */
    public static final int VALUE_TEXT_ATTRIBUTE_ID = 8232;

    /**
     * Set on the first call to getValueTextAttributeDefinition and reused on every later call.
     * Because the field is static, one definition serves CLASS_DEFINITION and every derived
     * definition alike. The other definition fields below follow the same lazy pattern.
     */
    private static StringAttributeDefinition VALUE_TEXT_DEFINITION = null;

    /**
     * The (unqualified) name of the text_truncation_mode attribute.
     */
    public static final String TEXT_TRUNCATION_MODE_ATTRIBUTE_NAME = "text_truncation_mode";

    /**
     * The id of the text_truncation_mode attribute.
     */
    public static final int TEXT_TRUNCATION_MODE_ATTRIBUTE_ID = 15599;

    /**
     * Built with the first value of the TextTruncationModeDefinition enum as its default.
     */
    private static EnumAttributeDefinition<TextTruncationMode> TEXT_TRUNCATION_MODE_DEFINITION = null;

    /**
     * The (unqualified) name of the is_ranged attribute.
     */
    public static final String IS_RANGED_ATTRIBUTE_NAME = "is_ranged";

    /**
     * The id of the is_ranged attribute.
     */
    public static final int IS_RANGED_ATTRIBUTE_ID = 8233;

    /**
     * Built with false as its default.
     */
    private static BoolAttributeDefinition IS_RANGED_DEFINITION = null;

    /**
     * The (unqualified) name of the can_adjust_value_with_mouse attribute.
     */
    public static final String CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_NAME = "can_adjust_value_with_mouse";

    /**
     * The id of the can_adjust_value_with_mouse attribute.
     */
    public static final int CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID = 8234;

    /**
     * Built with true as its default, the opposite of is_ranged.
     */
    private static BoolAttributeDefinition CAN_ADJUST_VALUE_WITH_MOUSE_DEFINITION = null;

    /**
     * The (unqualified) name of the min_digits attribute.
     */
    public static final String MIN_DIGITS_ATTRIBUTE_NAME = "min_digits";

    /**
     * The id of the min_digits attribute.
     */
    public static final int MIN_DIGITS_ATTRIBUTE_ID = 8235;

    /**
     * Built with 5 as its default and with Integer.MIN_VALUE and Integer.MAX_VALUE as its last two
     * arguments.
     */
    private static Int32AttributeDefinition MIN_DIGITS_DEFINITION = null;

    /**
     * The (unqualified) name of the preferred_digits attribute.
     */
    public static final String PREFERRED_DIGITS_ATTRIBUTE_NAME = "preferred_digits";

    /**
     * The id of the preferred_digits attribute.
     */
    public static final int PREFERRED_DIGITS_ATTRIBUTE_ID = 8236;

    /**
     * Built from the same numbers as min_digits, so the two int32 definitions differ only in name
     * and id.
     */
    private static Int32AttributeDefinition PREFERRED_DIGITS_DEFINITION = null;

    /**
     * The (unqualified) name of the is_editing_value attribute.
     */
    public static final String IS_EDITING_VALUE_ATTRIBUTE_NAME = "is_editing_value";

    /**
     * The id of the is_editing_value attribute.
     */
    public static final int IS_EDITING_VALUE_ATTRIBUTE_ID = 8237;

    /**
     * Built with false as its default.
     */
    private static BoolAttributeDefinition IS_EDITING_VALUE_DEFINITION = null;

    /**
     * The (unqualified) name of the should_show_bar attribute.
     */
    public static final String SHOULD_SHOW_BAR_ATTRIBUTE_NAME = "should_show_bar";

    /**
     * The id of the should_show_bar attribute.
     */
    public static final int SHOULD_SHOW_BAR_ATTRIBUTE_ID = 8238;

    /**
     * Built with true as its default.
     */
    private static BoolAttributeDefinition SHOULD_SHOW_BAR_DEFINITION = null;

    /**
     * The (unqualified) name of the button_state attribute.
     */
    public static final String BUTTON_STATE_ATTRIBUTE_NAME = "button_state";

    /**
     * The id of the button_state attribute.
     */
    public static final int BUTTON_STATE_ATTRIBUTE_ID = 8239;

    /**
     * Built with the first ButtonStateDefinition value as its default. Its flag argument is
     * 0x00000183, while the other nine definitions in this class all pass 0x0000018a.
     */
    private static EnumAttributeDefinition<ButtonState> BUTTON_STATE_DEFINITION = null;

    /**
     * The (unqualified) name of the horiz_text_alignment attribute.
     */
    public static final String HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_NAME = "horiz_text_alignment";

    /**
     * The id of the horiz_text_alignment attribute.
     */
    public static final int HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID = 8240;

    /**
     * Built with 1.0f as its default and null in both trailing arguments, where the int32
     * definitions pass explicit Integer values.
     */
    private static FloatAttributeDefinition HORIZ_TEXT_ALIGNMENT_DEFINITION = null;

    /**
     * Creates a new definition of the `number_field_widget` class.
     */
    private NumberFieldWidgetClass() {
        // The constructor is private, so within this class only the CLASS_DEFINITION initializer
        // builds a definition under CLASS_NAME and CLASS_ID.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Creates a new definition of a derived class.
     *
     * @param className the name of the derived class.
     * @param classId   the id of the derived class.
     */
    protected NumberFieldWidgetClass(final String className, final int classId) {
        // A derived definition passes its own name and id here. The attribute definitions it
        // inherits still name CLASS_DEFINITION as their owner, because each getter builds them
        // with that constant and not with this.
        super(className, classId);
    }

    /**
     * The parent is the ModulateableNumericWidgetClass singleton whichever instance runs this
     * method. A derived definition that does not override it reports the same parent.
     */
    @Override
    public void initParentClass() {
        setParentClass(ModulateableNumericWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Inherited members come first in the list, followed by this class's ten in the order of the
     * addMember calls. Each getter builds its definition on first use, so once this method
     * returns, all ten static definition fields are non-null.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Calling the parent first is what places its members ahead of these. Without this call,
        // the list would hold only the ten attributes declared here.
        super.doAddMembers(members);
        addMember(getValueTextAttributeDefinition(), members);
        addMember(getTextTruncationModeAttributeDefinition(), members);
        addMember(getIsRangedAttributeDefinition(), members);
        addMember(getCanAdjustValueWithMouseAttributeDefinition(), members);
        addMember(getMinDigitsAttributeDefinition(), members);
        addMember(getPreferredDigitsAttributeDefinition(), members);
        addMember(getIsEditingValueAttributeDefinition(), members);
        addMember(getShouldShowBarAttributeDefinition(), members);
        addMember(getButtonStateAttributeDefinition(), members);
        addMember(getHorizTextAlignmentAttributeDefinition(), members);
    }

    /**
     * No invariant is added for this class; the override only forwards to the parent.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns NumberFieldWidget.class whatever T is. A derived definition for a subclass reports
     * the base class unless it overrides this as well.
     */
    @Override
    public Class<? extends NumberFieldWidget> getJavaClass() {
        return NumberFieldWidget.class;
    }

    /**
     * Builds the widget through its no-argument constructor. newInstance below goes through
     * NumberFieldWidget.create instead, so the two are separate paths to a new widget.
     */
    @Override
    protected NumberFieldWidget allocate() {
        return new NumberFieldWidget();
    }

    /**
     * Returns true, which matches allocate calling the no-argument constructor.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public NumberFieldWidget newInstance() {
        return NumberFieldWidget.create();
    }

    /**
     * Returns false, in line with allocate and newInstance both producing concrete widgets.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * Returns the definition of the value_text attribute.
     *
     * @return the definition of the value_text attribute.
     */
    public StringAttributeDefinition getValueTextAttributeDefinition() {
        // The first call builds the definition and later calls return the stored one. The owner
        // argument is CLASS_DEFINITION, so a derived definition calling this method gets a
        // definition owned by the base class.
        if (VALUE_TEXT_DEFINITION == null) {
            VALUE_TEXT_DEFINITION =
                    new StringAttributeDefinition(VALUE_TEXT_ATTRIBUTE_NAME, VALUE_TEXT_ATTRIBUTE_ID, CLASS_DEFINITION,
                            "", null, 0, Integer.MAX_VALUE, 0x0000018a);
        }

        // NumericWidgetsModule.check runs only when Java assertions are enabled; otherwise the
        // whole statement, the call included, is skipped. The test holds after the branch above,
        // which assigns whenever the field is null.
        assert NumericWidgetsModule.check(VALUE_TEXT_DEFINITION != null);
        return VALUE_TEXT_DEFINITION;
    }

    /**
     * Returns the definition of the text_truncation_mode attribute.
     *
     * @return the definition of the text_truncation_mode attribute.
     */
    public EnumAttributeDefinition<TextTruncationMode> getTextTruncationModeAttributeDefinition() {
        if (TEXT_TRUNCATION_MODE_DEFINITION == null) {
            // getValueDefinition(0) makes the enum's first value the default, so reordering the
            // values in TextTruncationModeDefinition changes this default.
            TEXT_TRUNCATION_MODE_DEFINITION = new EnumAttributeDefinition<TextTruncationMode>(
                    TEXT_TRUNCATION_MODE_ATTRIBUTE_NAME, TEXT_TRUNCATION_MODE_ATTRIBUTE_ID, CLASS_DEFINITION,
                    TextTruncationModeDefinition.ENUM_DEFINITION,
                    TextTruncationModeDefinition.ENUM_DEFINITION.getValueDefinition(0), 0x0000018a);
        }

        assert NumericWidgetsModule.check(TEXT_TRUNCATION_MODE_DEFINITION != null);
        return TEXT_TRUNCATION_MODE_DEFINITION;
    }

    /**
     * Returns the definition of the is_ranged attribute.
     *
     * @return the definition of the is_ranged attribute.
     */
    public BoolAttributeDefinition getIsRangedAttributeDefinition() {
        if (IS_RANGED_DEFINITION == null) {
            IS_RANGED_DEFINITION =
                    new BoolAttributeDefinition(IS_RANGED_ATTRIBUTE_NAME, IS_RANGED_ATTRIBUTE_ID, CLASS_DEFINITION,
                            false, 0x0000018a);
        }

        assert NumericWidgetsModule.check(IS_RANGED_DEFINITION != null);
        return IS_RANGED_DEFINITION;
    }

    /**
     * Returns the definition of the can_adjust_value_with_mouse attribute.
     *
     * @return the definition of the can_adjust_value_with_mouse attribute.
     */
    public BoolAttributeDefinition getCanAdjustValueWithMouseAttributeDefinition() {
        if (CAN_ADJUST_VALUE_WITH_MOUSE_DEFINITION == null) {
            // Unlike is_ranged, this flag starts true, so mouse adjustment is on by default.
            CAN_ADJUST_VALUE_WITH_MOUSE_DEFINITION = new BoolAttributeDefinition(
                    CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_NAME, CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 0x0000018a);
        }

        assert NumericWidgetsModule.check(CAN_ADJUST_VALUE_WITH_MOUSE_DEFINITION != null);
        return CAN_ADJUST_VALUE_WITH_MOUSE_DEFINITION;
    }

    /**
     * Returns the definition of the min_digits attribute.
     *
     * @return the definition of the min_digits attribute.
     */
    public Int32AttributeDefinition getMinDigitsAttributeDefinition() {
        if (MIN_DIGITS_DEFINITION == null) {
            // The arguments run name, id, owner, default 5, flag word, then the two Integer
            // limits. preferred_digits is built in the same order.
            MIN_DIGITS_DEFINITION =
                    new Int32AttributeDefinition(MIN_DIGITS_ATTRIBUTE_NAME, MIN_DIGITS_ATTRIBUTE_ID, CLASS_DEFINITION,
                            5, 0x0000018a, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert NumericWidgetsModule.check(MIN_DIGITS_DEFINITION != null);
        return MIN_DIGITS_DEFINITION;
    }

    /**
     * Returns the definition of the preferred_digits attribute.
     *
     * @return the definition of the preferred_digits attribute.
     */
    public Int32AttributeDefinition getPreferredDigitsAttributeDefinition() {
        if (PREFERRED_DIGITS_DEFINITION == null) {
            PREFERRED_DIGITS_DEFINITION =
                    new Int32AttributeDefinition(PREFERRED_DIGITS_ATTRIBUTE_NAME, PREFERRED_DIGITS_ATTRIBUTE_ID,
                            CLASS_DEFINITION, 5, 0x0000018a, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert NumericWidgetsModule.check(PREFERRED_DIGITS_DEFINITION != null);
        return PREFERRED_DIGITS_DEFINITION;
    }

    /**
     * Returns the definition of the is_editing_value attribute.
     *
     * @return the definition of the is_editing_value attribute.
     */
    public BoolAttributeDefinition getIsEditingValueAttributeDefinition() {
        if (IS_EDITING_VALUE_DEFINITION == null) {
            IS_EDITING_VALUE_DEFINITION = new BoolAttributeDefinition(IS_EDITING_VALUE_ATTRIBUTE_NAME,
                    IS_EDITING_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 0x0000018a);
        }

        assert NumericWidgetsModule.check(IS_EDITING_VALUE_DEFINITION != null);
        return IS_EDITING_VALUE_DEFINITION;
    }

    /**
     * Returns the definition of the should_show_bar attribute.
     *
     * @return the definition of the should_show_bar attribute.
     */
    public BoolAttributeDefinition getShouldShowBarAttributeDefinition() {
        if (SHOULD_SHOW_BAR_DEFINITION == null) {
            SHOULD_SHOW_BAR_DEFINITION =
                    new BoolAttributeDefinition(SHOULD_SHOW_BAR_ATTRIBUTE_NAME, SHOULD_SHOW_BAR_ATTRIBUTE_ID,
                            CLASS_DEFINITION, true, 0x0000018a);
        }

        assert NumericWidgetsModule.check(SHOULD_SHOW_BAR_DEFINITION != null);
        return SHOULD_SHOW_BAR_DEFINITION;
    }

    /**
     * Returns the definition of the button_state attribute.
     *
     * @return the definition of the button_state attribute.
     */
    public EnumAttributeDefinition<ButtonState> getButtonStateAttributeDefinition() {
        if (BUTTON_STATE_DEFINITION == null) {
            // Applies the same index-0 rule as text_truncation_mode, here to
            // ButtonStateDefinition, and passes the flag word that differs from the others.
            BUTTON_STATE_DEFINITION = new EnumAttributeDefinition<ButtonState>(BUTTON_STATE_ATTRIBUTE_NAME,
                    BUTTON_STATE_ATTRIBUTE_ID, CLASS_DEFINITION, ButtonStateDefinition.ENUM_DEFINITION,
                    ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0), 0x00000183);
        }

        assert NumericWidgetsModule.check(BUTTON_STATE_DEFINITION != null);
        return BUTTON_STATE_DEFINITION;
    }

    /**
     * Returns the definition of the horiz_text_alignment attribute.
     *
     * @return the definition of the horiz_text_alignment attribute.
     */
    public FloatAttributeDefinition getHorizTextAlignmentAttributeDefinition() {
        if (HORIZ_TEXT_ALIGNMENT_DEFINITION == null) {
            // The default is written as 1.000000f; the two trailing nulls replace the numeric
            // limits the int32 definitions pass.
            HORIZ_TEXT_ALIGNMENT_DEFINITION =
                    new FloatAttributeDefinition(HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_NAME, HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID,
                            CLASS_DEFINITION, 1.000000f, 0x0000018a, null, null);
        }

        assert NumericWidgetsModule.check(HORIZ_TEXT_ALIGNMENT_DEFINITION != null);
        return HORIZ_TEXT_ALIGNMENT_DEFINITION;
    }

    /**
     * Stores min_digits and preferred_digits by writing the widget's fields directly, so no
     * setter, doSet method or listener runs. For example, id 8235 with value 3 sets mMinDigits to
     * 3 and changes nothing else. Every other int32 id goes to the parent.
     */
    @Override
    protected void initInt32AttributeValue(final T object, final int attribute, final int value) {
        // These checks run only with assertions enabled. Without them, a null object reaches the
        // field write and throws NullPointerException for the two ids handled here, while other
        // ids carry the null on to the parent. An id of 0 matches no case here and also falls to
        // super.
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // Case labels use the constants declared above, so changing MIN_DIGITS_ATTRIBUTE_ID
            // changes which id every int32 method in this class treats as min_digits.
            case MIN_DIGITS_ATTRIBUTE_ID: {
                object.mMinDigits = value;
                break;
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                object.mPreferredDigits = value;
                break;
            }
            default: {
                super.initInt32AttributeValue(object, attribute, value);
                break;
            }
        }
    }

    /**
     * Reads go through the widget's getters, not its fields. For example, id 8236 returns
     * getPreferredDigits().
     */
    @Override
    public int getInt32AttributeValue(final T object, final int attribute) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // The managed object id is answered here. The init, set, doSet and listener
            // methods for int32 attributes have no case for it, so those calls go to super.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: {
                // This is the only int32 id answered here that is not declared in this class; it
                // comes from ICoreModuleDefinition.
                return object.getManagedObjectID();
            }
            case MIN_DIGITS_ATTRIBUTE_ID: {
                return object.getMinDigits();
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                return object.getPreferredDigits();
            }
            default: {
                return super.getInt32AttributeValue(object, attribute);
            }
        }
    }

    /**
     * Calls the widget's public setters, whereas initInt32AttributeValue writes fields. Any work a
     * setter adds beyond storing the value happens in NumberFieldWidget, not here.
     */
    @Override
    public void setInt32AttributeValue(final T object, final int attribute, final int newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case MIN_DIGITS_ATTRIBUTE_ID: {
                object.setMinDigits(newValue);
                break;
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                object.setPreferredDigits(newValue);
                break;
            }
            default: {
                super.setInt32AttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Handles the same two ids as setInt32AttributeValue but calls doSetMinDigits and
     * doSetPreferredDigits. This class only maps each id to the matching widget method; the caller
     * decides whether set or doSet is used.
     */
    @Override
    public void doSetInt32AttributeValue(final T object, final int attribute, final int newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case MIN_DIGITS_ATTRIBUTE_ID: {
                object.doSetMinDigits(newValue);
                break;
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                object.doSetPreferredDigits(newValue);
                break;
            }
            default: {
                super.doSetInt32AttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Registration goes through the given widget's own add methods, one per id. The parameter
     * accepts any listener of a ValueChangedEvent of Integer or a supertype.
     */
    @Override
    public void addInt32AttributeListener(final T object, final int attribute,
                                          final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case MIN_DIGITS_ATTRIBUTE_ID: {
                object.addMinDigitsListener(listener);
                break;
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                object.addPreferredDigitsListener(listener);
                break;
            }
            default: {
                super.addInt32AttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Mirrors addInt32AttributeListener id for id, so a listener added under one of these two ids
     * is removed by passing the same id back.
     */
    @Override
    public void removeInt32AttributeListener(final T object, final int attribute,
                                             final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case MIN_DIGITS_ATTRIBUTE_ID: {
                object.removeMinDigitsListener(listener);
                break;
            }
            case PREFERRED_DIGITS_ATTRIBUTE_ID: {
                object.removePreferredDigitsListener(listener);
                break;
            }
            default: {
                super.removeInt32AttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Covers twelve ids, each written straight into a field with no setter or listener involved.
     * For example, is_ranged (8233) with true sets mIsRanged to true. Bool ids without a case,
     * including the enabled, shown and visible flags, go to the parent.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int attribute, final boolean value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // The inherited ids below have no constants declared in this class. They are still
            // written straight into the widget's fields here instead of being passed to super, so
            // those fields must remain visible to this class.
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                object.mPlaceValueTooltipAbove = value;
                break;
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                object.mShouldShowValueTooltip = value;
                break;
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                object.mAllowTextEdit = value;
                break;
            }
            case IS_BIPOLAR_ATTRIBUTE_ID: {
                object.mIsBipolar = value;
                break;
            }
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
                object.mIsIntegerValue = value;
                break;
            }
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                object.mShouldDrawModulatedValue = value;
                break;
            }
            // Java rejects two equal case labels in one switch, so a new id that equals any id
            // listed here will not compile.
            case IS_RANGED_ATTRIBUTE_ID: {
                object.mIsRanged = value;
                break;
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                object.mCanAdjustValueWithMouse = value;
                break;
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                object.mIsEditingValue = value;
                break;
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                object.mShouldShowBar = value;
                break;
            }
            case IS_ADJUSTING_ATTRIBUTE_ID: {
                object.mIsAdjusting = value;
                break;
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                object.mShouldUpdateTooltipFromValueProvider = value;
                break;
            }
            default: {
                super.initBoolAttributeValue(object, attribute, value);
                break;
            }
        }
    }

    /**
     * Answers fifteen ids through the widget's getters, three more than initBoolAttributeValue
     * writes. Getter prefixes vary: get, is, should and can. A change to one id must therefore
     * match the right method; for example, can_adjust_value_with_mouse reads
     * canAdjustValueWithMouse() and place_value_tooltip_above reads getPlaceValueTooltipAbove().
     */
    @Override
    public boolean getBoolAttributeValue(final T object, final int attribute) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // The widget answers reads of the visible, shown and enabled flags directly.
            // initBoolAttributeValue has no case for these ids and hands them to super.
            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                return object.getPlaceValueTooltipAbove();
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                return object.shouldShowValueTooltip();
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                return object.getAllowTextEdit();
            }
            case IS_BIPOLAR_ATTRIBUTE_ID: {
                return object.isBipolar();
            }
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
                return object.isIntegerValue();
            }
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                return object.shouldDrawModulatedValue();
            }
            case IS_RANGED_ATTRIBUTE_ID: {
                return object.isRanged();
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                return object.canAdjustValueWithMouse();
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                return object.isEditingValue();
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                return object.shouldShowBar();
            }
            case IS_ADJUSTING_ATTRIBUTE_ID: {
                return object.isAdjusting();
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                return object.shouldUpdateTooltipFromValueProvider();
            }
            default: {
                return super.getBoolAttributeValue(object, attribute);
            }
        }
    }

    /**
     * Each case calls the widget's setter for its id. For example, should_show_bar (8238) with
     * false calls setShouldShowBar(false). The setters use the set or setIs prefix even where the
     * getter uses should, can or get.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int attribute, final boolean newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        // Only the ids listed here get a setter call on the widget. is_shown and is_adjusting are
        // answered by getBoolAttributeValue but have no case here, so a write to either goes to
        // super.
        switch (attribute) {
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(newValue);
                break;
            }
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(newValue);
                break;
            }
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                object.setPlaceValueTooltipAbove(newValue);
                break;
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                object.setShouldShowValueTooltip(newValue);
                break;
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                object.setAllowTextEdit(newValue);
                break;
            }
            case IS_BIPOLAR_ATTRIBUTE_ID: {
                object.setIsBipolar(newValue);
                break;
            }
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
                object.setIsIntegerValue(newValue);
                break;
            }
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                object.setShouldDrawModulatedValue(newValue);
                break;
            }
            case IS_RANGED_ATTRIBUTE_ID: {
                object.setIsRanged(newValue);
                break;
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                object.setCanAdjustValueWithMouse(newValue);
                break;
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                object.setIsEditingValue(newValue);
                break;
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                object.setShouldShowBar(newValue);
                break;
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                object.setShouldUpdateTooltipFromValueProvider(newValue);
                break;
            }
            default: {
                super.setBoolAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Each case calls the widget's doSet method for its id. The twelve ids handled are exactly the
     * twelve that initBoolAttributeValue writes as fields.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attribute, final boolean newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        // is_visible and is_enabled have no case in this method, unlike setBoolAttributeValue, so
        // they go to super. is_adjusting is handled here even though setBoolAttributeValue passes
        // it on.
        switch (attribute) {
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                object.doSetPlaceValueTooltipAbove(newValue);
                break;
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                object.doSetShouldShowValueTooltip(newValue);
                break;
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                object.doSetAllowTextEdit(newValue);
                break;
            }
            case IS_BIPOLAR_ATTRIBUTE_ID: {
                object.doSetIsBipolar(newValue);
                break;
            }
            case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
                object.doSetIsIntegerValue(newValue);
                break;
            }
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                object.doSetShouldDrawModulatedValue(newValue);
                break;
            }
            case IS_RANGED_ATTRIBUTE_ID: {
                object.doSetIsRanged(newValue);
                break;
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                object.doSetCanAdjustValueWithMouse(newValue);
                break;
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                object.doSetIsEditingValue(newValue);
                break;
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                object.doSetShouldShowBar(newValue);
                break;
            }
            case IS_ADJUSTING_ATTRIBUTE_ID: {
                object.doSetIsAdjusting(newValue);
                break;
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                object.doSetShouldUpdateTooltipFromValueProvider(newValue);
                break;
            }
            default: {
                super.doSetBoolAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * The fifteen ids here are the same fifteen that getBoolAttributeValue answers, so every bool
     * this class reads directly can also be observed through it.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int attribute,
                                         final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.addIsEnabledListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.addIsShownListener(listener);
                break;
            }
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.addIsVisibleListener(listener);
                break;
            }
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                object.addPlaceValueTooltipAboveListener(listener);
                break;
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                object.addShouldShowValueTooltipListener(listener);
                break;
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                object.addAllowTextEditListener(listener);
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
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                object.addShouldDrawModulatedValueListener(listener);
                break;
            }
            case IS_RANGED_ATTRIBUTE_ID: {
                object.addIsRangedListener(listener);
                break;
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                object.addCanAdjustValueWithMouseListener(listener);
                break;
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                object.addIsEditingValueListener(listener);
                break;
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                object.addShouldShowBarListener(listener);
                break;
            }
            case IS_ADJUSTING_ATTRIBUTE_ID: {
                object.addIsAdjustingListener(listener);
                break;
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                object.addShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            }
            default: {
                super.addBoolAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Mirrors addBoolAttributeListener case for case, so each of the fifteen ids registered there
     * is removed here instead of by the parent.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int attribute,
                                            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.removeIsEnabledListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.removeIsShownListener(listener);
                break;
            }
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.removeIsVisibleListener(listener);
                break;
            }
            case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID: {
                object.removePlaceValueTooltipAboveListener(listener);
                break;
            }
            case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID: {
                object.removeShouldShowValueTooltipListener(listener);
                break;
            }
            case ALLOW_TEXT_EDIT_ATTRIBUTE_ID: {
                object.removeAllowTextEditListener(listener);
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
            case SHOULD_DRAW_MODULATED_VALUE_ATTRIBUTE_ID: {
                object.removeShouldDrawModulatedValueListener(listener);
                break;
            }
            case IS_RANGED_ATTRIBUTE_ID: {
                object.removeIsRangedListener(listener);
                break;
            }
            case CAN_ADJUST_VALUE_WITH_MOUSE_ATTRIBUTE_ID: {
                object.removeCanAdjustValueWithMouseListener(listener);
                break;
            }
            case IS_EDITING_VALUE_ATTRIBUTE_ID: {
                object.removeIsEditingValueListener(listener);
                break;
            }
            case SHOULD_SHOW_BAR_ATTRIBUTE_ID: {
                object.removeShouldShowBarListener(listener);
                break;
            }
            case IS_ADJUSTING_ATTRIBUTE_ID: {
                object.removeIsAdjustingListener(listener);
                break;
            }
            case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
                object.removeShouldUpdateTooltipFromValueProviderListener(listener);
                break;
            }
            default: {
                super.removeBoolAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Writes mLabel or mValueText directly. For example, value_text (8232) with "12.5" stores that
     * string unchanged, with no formatting and no listener call. A null value is stored as null.
     */
    @Override
    protected void initStringAttributeValue(final T object, final int attribute, final String value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // The label id has no constant in this class.
            case LABEL_ATTRIBUTE_ID: {
                object.mLabel = value;
                break;
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                object.mValueText = value;
                break;
            }
            default: {
                super.initStringAttributeValue(object, attribute, value);
                break;
            }
        }
    }

    /**
     * Answers three string ids through the widget's getters; for example, 8232 returns
     * getValueText(). Every other id passes to the parent unchanged.
     */
    @Override
    public String getStringAttributeValue(final T object, final int attribute) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            // The tooltip text has get, set and listener cases, but initStringAttributeValue and
            // doSetStringAttributeValue have none, so those two calls go to super for it.
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                return object.getTooltipText();
            }
            case LABEL_ATTRIBUTE_ID: {
                return object.getLabel();
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                return object.getValueText();
            }
            default: {
                return super.getStringAttributeValue(object, attribute);
            }
        }
    }

    /**
     * Tooltip text, label and value_text each go to their own setter. The string is handed over as
     * received, with no parsing or checking in this class.
     */
    @Override
    public void setStringAttributeValue(final T object, final int attribute, final String newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.setTooltipText(newValue);
                break;
            }
            case LABEL_ATTRIBUTE_ID: {
                object.setLabel(newValue);
                break;
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                object.setValueText(newValue);
                break;
            }
            default: {
                super.setStringAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Calls doSetLabel or doSetValueText for the two ids that initStringAttributeValue also
     * writes. The value is passed on without any check here.
     */
    @Override
    public void doSetStringAttributeValue(final T object, final int attribute, final String newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case LABEL_ATTRIBUTE_ID: {
                object.doSetLabel(newValue);
                break;
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                object.doSetValueText(newValue);
                break;
            }
            default: {
                super.doSetStringAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Covers the same three ids that getStringAttributeValue answers, so each string this class
     * reads can also be observed through it.
     */
    @Override
    public void addStringAttributeListener(final T object, final int attribute,
                                           final EventListener<? super ValueChangedEvent<String>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.addTooltipTextListener(listener);
                break;
            }
            case LABEL_ATTRIBUTE_ID: {
                object.addLabelListener(listener);
                break;
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                object.addValueTextListener(listener);
                break;
            }
            default: {
                super.addStringAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Mirrors addStringAttributeListener for the same three ids.
     */
    @Override
    public void removeStringAttributeListener(final T object, final int attribute,
                                              final EventListener<? super ValueChangedEvent<String>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID: {
                object.removeTooltipTextListener(listener);
                break;
            }
            case LABEL_ATTRIBUTE_ID: {
                object.removeLabelListener(listener);
                break;
            }
            case VALUE_TEXT_ATTRIBUTE_ID: {
                object.removeValueTextListener(listener);
                break;
            }
            default: {
                super.removeStringAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * horiz_text_alignment is the only float attribute this class declares, so each of the six
     * float methods has a single case. Here the value goes straight into mHorizTextAlignment; for
     * example, 0.5f is stored as 0.5f, with no range check in this class.
     */
    @Override
    protected void initFloatAttributeValue(final T object, final int attribute, final float value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                object.mHorizTextAlignment = value;
                break;
            }
            default: {
                super.initFloatAttributeValue(object, attribute, value);
                break;
            }
        }
    }

    /**
     * Id 8240 returns getHorizTextAlignment(); every other float id is answered by the parent.
     */
    @Override
    public float getFloatAttributeValue(final T object, final int attribute) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                return object.getHorizTextAlignment();
            }
            default: {
                return super.getFloatAttributeValue(object, attribute);
            }
        }
    }

    /**
     * Calls setHorizTextAlignment for id 8240 and passes every other float id to the parent.
     */
    @Override
    public void setFloatAttributeValue(final T object, final int attribute, final float newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                object.setHorizTextAlignment(newValue);
                break;
            }
            default: {
                super.setFloatAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Calls doSetHorizTextAlignment for id 8240; every other float id goes to the parent.
     */
    @Override
    public void doSetFloatAttributeValue(final T object, final int attribute, final float newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                object.doSetHorizTextAlignment(newValue);
                break;
            }
            default: {
                super.doSetFloatAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Only horiz_text_alignment listeners are registered on the widget here; all other float ids
     * go to the parent.
     */
    @Override
    public void addFloatAttributeListener(final T object, final int attribute,
                                          final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                object.addHorizTextAlignmentListener(listener);
                break;
            }
            default: {
                super.addFloatAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Mirrors addFloatAttributeListener for the single float id.
     */
    @Override
    public void removeFloatAttributeListener(final T object, final int attribute,
                                             final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case HORIZ_TEXT_ALIGNMENT_ATTRIBUTE_ID: {
                object.removeHorizTextAlignmentListener(listener);
                break;
            }
            default: {
                super.removeFloatAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Casts the general EnumValue to the attribute's own enum type. A value of another enum type
     * throws ClassCastException, while null passes the cast and is stored. For example,
     * text_truncation_mode (15599) stores the cast value in mTextTruncationMode, and button_state
     * (8239) stores it in mButtonState.
     */
    @Override
    protected void initEnumAttributeValue(final T object, final int attribute, final EnumValue value) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                object.mTextTruncationMode = (TextTruncationMode) value;
                break;
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                object.mButtonState = (ButtonState) value;
                break;
            }
            default: {
                super.initEnumAttributeValue(object, attribute, value);
                break;
            }
        }
    }

    /**
     * Returns the widget's typed values widened to EnumValue, so a caller gets the
     * TextTruncationMode or ButtonState object itself.
     */
    @Override
    public EnumValue getEnumAttributeValue(final T object, final int attribute) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                return object.getTextTruncationMode();
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                return object.getButtonState();
            }
            // The focus state is only read here. Set, doSet and listener calls for it have no case
            // in this class and go to super.
            case FOCUS_STATE_ATTRIBUTE_ID: {
                return object.getFocusState();
            }
            default: {
                return super.getEnumAttributeValue(object, attribute);
            }
        }
    }

    /**
     * Applies the same casts as initEnumAttributeValue before the setter runs, so a value of the
     * wrong type fails here rather than inside the widget.
     */
    @Override
    public void setEnumAttributeValue(final T object, final int attribute, final EnumValue newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                object.setTextTruncationMode((TextTruncationMode) newValue);
                break;
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                object.setButtonState((ButtonState) newValue);
                break;
            }
            default: {
                super.setEnumAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * Uses the same casts as setEnumAttributeValue but calls the widget's doSet methods for the
     * two enum ids.
     */
    @Override
    public void doSetEnumAttributeValue(final T object, final int attribute, final EnumValue newValue) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                object.doSetTextTruncationMode((TextTruncationMode) newValue);
                break;
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                object.doSetButtonState((ButtonState) newValue);
                break;
            }
            default: {
                super.doSetEnumAttributeValue(object, attribute, newValue);
                break;
            }
        }
    }

    /**
     * The listener parameter takes a raw ValueChangedEvent, unlike the typed Integer, Boolean,
     * String and Float listeners above. The two cases pass it to the widget unchanged.
     */
    @Override
    public void addEnumAttributeListener(final T object, final int attribute,
                                         final EventListener<? super ValueChangedEvent> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                object.addTextTruncationModeListener(listener);
                break;
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                object.addButtonStateListener(listener);
                break;
            }
            default: {
                super.addEnumAttributeListener(object, attribute, listener);
                break;
            }
        }
    }

    /**
     * Mirrors addEnumAttributeListener for the same two ids, text_truncation_mode and
     * button_state.
     */
    @Override
    public void removeEnumAttributeListener(final T object, final int attribute,
                                            final EventListener<? super ValueChangedEvent> listener) {
        assert NumericWidgetsModule.check(object != null);
        assert NumericWidgetsModule.check(attribute != 0);

        switch (attribute) {
            case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID: {
                object.removeTextTruncationModeListener(listener);
                break;
            }
            case BUTTON_STATE_ATTRIBUTE_ID: {
                object.removeButtonStateListener(listener);
                break;
            }
            default: {
                super.removeEnumAttributeListener(object, attribute, listener);
                break;
            }
        }
    }
}
