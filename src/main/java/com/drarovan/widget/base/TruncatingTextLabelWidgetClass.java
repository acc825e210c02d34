/*
 * Describes truncating text label widgets to the attribute reflection layer. It names
 * TextLabelWidgetClass as the parent, adds three attribute definitions after the inherited
 * members, and routes attribute access by numeric id to fields and methods on the widget. The
 * three attributes are a truncation-mode enum, a minimum-visible-characters int and a show-tooltip
 * bool. Each value type has six operations: init, get, set, doSet, add listener and remove
 * listener. Init writes the widget field directly, while the others call widget methods. Ids not
 * handled here go to the same operation on the superclass. The definitions are static, built on
 * first request and owned by the shared CLASS_DEFINITION instance.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T is the widget type the dispatch methods accept, so a metaclass for a subclass of the widget
 * can extend this one and inherit its id routing.
 */
public class TruncatingTextLabelWidgetClass<T extends TruncatingTextLabelWidget>
    extends TextLabelWidgetClass<T>
{
    /**
     * CLASS_NAME and CLASS_ID are what the private constructor hands to the superclass for the
     * shared instance.
     */
    public static final String CLASS_NAME = "truncating_text_label_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.truncating_text_label_widget";
    public static final int CLASS_ID = 2107;
    /**
     * The only instance built with the private constructor; the getters pass it as the owner of
     * each attribute definition.
     */
    public static final TruncatingTextLabelWidgetClass<TruncatingTextLabelWidget> CLASS_DEFINITION =
        new TruncatingTextLabelWidgetClass<TruncatingTextLabelWidget>();
    public static final String TEXT_TRUNCATION_MODE_ATTRIBUTE_NAME = "text_truncation_mode";
    public static final int TEXT_TRUNCATION_MODE_ATTRIBUTE_ID = 7678;
    /**
     * Stays null until getTextTruncationModeAttributeDefinition first runs, and then holds one
     * definition shared by every widget of the class.
     */
    private static EnumAttributeDefinition<TextTruncationMode> TEXT_TRUNCATION_MODE_DEFINITION =
            null;

    public static final String MIN_VISIBLE_CHARS_ATTRIBUTE_NAME = "min_visible_chars";
    public static final int MIN_VISIBLE_CHARS_ATTRIBUTE_ID = 7679;
    private static Int32AttributeDefinition MIN_VISIBLE_CHARS_DEFINITION = null;

    public static final String SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_NAME =
        "should_show_tooltip_for_truncated_text";
    public static final int SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID = 14295;
    private static BoolAttributeDefinition SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_DEFINITION = null;


    /**
     * Used solely for CLASS_DEFINITION, with this class's own name and id.
     */
    private TruncatingTextLabelWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }


    /**
     * Lets a subclass metaclass register under its own name and id while reusing the members and
     * dispatch defined here.
     */
    protected TruncatingTextLabelWidgetClass(
        String name,
        int id)
    {
        super(name, id);
    }


    @Override
    public void initParentClass()
    {
        // The parent is the TextLabelWidgetClass singleton, whatever T is bound to.
        setParentClass(TextLabelWidgetClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, so the three attributes below follow them in the
        // list, in the order truncation mode, minimum visible characters, tooltip flag.
        super.doAddMembers(members);
        this.addMember(getTextTruncationModeAttributeDefinition(), members);
        this.addMember(getMinVisibleCharsAttributeDefinition(), members);
        this.addMember(getShouldShowTooltipForTruncatedTextAttributeDefinition(), members);
    }


    @Override
    public void addInvariants()
    {
        // Adds no invariant of its own; the widget is held only to what the superclass registers.
        super.addInvariants();
    }


    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends TruncatingTextLabelWidget> getJavaClass()
    {
        // Returns the base widget type even when this metaclass is extended through the protected
        // constructor, unless a subclass overrides it.
        return TruncatingTextLabelWidget.class;
    }


    @Override
    protected TruncatingTextLabelWidget allocate()
    {
        // Creates the object with the no-argument constructor and runs no init method on it here.
        return new TruncatingTextLabelWidget();
    }


    public EnumAttributeDefinition<TextTruncationMode> getTextTruncationModeAttributeDefinition()
    {
        // Built on the first call and reused afterwards, so every caller gets the same definition
        // object.
        if (TEXT_TRUNCATION_MODE_DEFINITION == null)
        {
            // Like the other two definitions, it takes this class's shared instance as owner and
            // passes the same trailing value, 394.
            TEXT_TRUNCATION_MODE_DEFINITION =
                    new EnumAttributeDefinition<TextTruncationMode>(
                        TEXT_TRUNCATION_MODE_ATTRIBUTE_NAME,
                        TEXT_TRUNCATION_MODE_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        TextTruncationModeDefinition.ENUM_DEFINITION,
                        TextTruncationModeDefinition.ENUM_DEFINITION.getValueDefinition(3),
                        394);
        }

        // Checked only when Java assertions are enabled; it confirms the lazy branch produced a
        // definition.
        assert BaseWidgetsModule.check(TEXT_TRUNCATION_MODE_DEFINITION != null);
        return TEXT_TRUNCATION_MODE_DEFINITION;
    }


    /**
     * The default is 5 and any int is accepted.
     */
    public Int32AttributeDefinition getMinVisibleCharsAttributeDefinition()
    {
        if (MIN_VISIBLE_CHARS_DEFINITION == null)
        {
            MIN_VISIBLE_CHARS_DEFINITION =
                    new Int32AttributeDefinition(
                        MIN_VISIBLE_CHARS_ATTRIBUTE_NAME,
                        MIN_VISIBLE_CHARS_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        5,
                        394,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE);
        }

        assert BaseWidgetsModule.check(MIN_VISIBLE_CHARS_DEFINITION != null);
        return MIN_VISIBLE_CHARS_DEFINITION;
    }


    public BoolAttributeDefinition getShouldShowTooltipForTruncatedTextAttributeDefinition()
    {
        if (SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_DEFINITION == null)
        {
            // Defaults to true, so a widget shows a tooltip for truncated text unless the
            // attribute is set to false.
            SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_DEFINITION =
                new BoolAttributeDefinition(SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_NAME,
                    SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    true,
                    394);
        }

        assert BaseWidgetsModule.check(SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_DEFINITION != null);
        return SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_DEFINITION;
    }


    /**
     * Init stores the value straight into the field, without going through setMinVisibleChars or
     * doSetMinVisibleChars, so none of the work those methods do runs during initialization.
     */
    @Override
    protected void initInt32AttributeValue(
        T object,
        int attributeId,
        int value)
    {
        // Both checks run only with assertions enabled; without them, a null object with this
        // class's id fails with a NullPointerException when the field or method is reached.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Any id other than the one listed is passed up unchanged, so the superclass chain
        // resolves inherited int attributes.
        switch (attributeId)
        {
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.mMinVisibleChars = value;
            break;
        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }


    @Override
    public int getInt32AttributeValue(
        T object,
        int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        // The managed object ID is answered here instead of going to the superclass.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            return object.getMinVisibleChars();
        default:
            return super.getInt32AttributeValue(object, attributeId);
        }
    }


    /**
     * Set goes through the widget's public setter, while doSetInt32AttributeValue below goes to
     * doSetMinVisibleChars; what separates the two is decided by the widget.
     */
    @Override
    public void setInt32AttributeValue(
        T object,
        int attributeId,
        int value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.setMinVisibleChars(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }


    @Override
    public void doSetInt32AttributeValue(
        T object,
        int attributeId,
        int value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.doSetMinVisibleChars(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }


    /**
     * Listeners are registered on the widget itself for the matching attribute; removal must use
     * the same id so that it reaches the same widget method.
     */
    @Override
    public void addInt32AttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.addMinVisibleCharsListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }


    @Override
    public void removeInt32AttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case MIN_VISIBLE_CHARS_ATTRIBUTE_ID:
            object.removeMinVisibleCharsListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }


    /**
     * The inherited ids are matched here before the superclass sees them. Each one writes its field
     * directly, like the other init cases.
     */
    @Override
    protected void initBoolAttributeValue(
        T object,
        int attributeId,
        boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // For example, SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID set to false at init
        // stores false in the field, and a later getBoolAttributeValue with that id returns it
        // through shouldShowTooltipForTruncatedText.
        switch (attributeId)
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
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            object.mShouldShowTooltipForTruncatedText = value;
            break;
        default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }
    }


    @Override
    public boolean getBoolAttributeValue(
        T object,
        int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Reads go through the widget's public getters rather than the fields, so any logic in
        // those getters applies.
        switch (attributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();
        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            return object.shouldShowTooltipForTruncatedText();
        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }


    @Override
    public void setBoolAttributeValue(
        T object,
        int attributeId,
        boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            object.setShouldShowTooltipForTruncatedText(value);
            break;
        default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
        }
    }


    /**
     * The doSet path matches the three inherited flags and the tooltip flag, calling each one's
     * doSet method on the widget.
     */
    @Override
    public void doSetBoolAttributeValue(
        T object,
        int attributeId,
        boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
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
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            object.doSetShouldShowTooltipForTruncatedText(value);
            break;
        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
        }
    }


    /**
     * Each bool id gets its own listener list on the widget, so a listener added for the tooltip
     * flag is not notified when visibility changes.
     */
    @Override
    public void addBoolAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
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
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            object.addShouldShowTooltipForTruncatedTextListener(listener);
            break;
        default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }


    @Override
    public void removeBoolAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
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
        case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
            object.removeShouldShowTooltipForTruncatedTextListener(listener);
            break;
        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }


    @Override
    protected void initEnumAttributeValue(
        T object,
        int attributeId,
        EnumValue value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // The value is cast to the enum type for the id, so passing a value of a different enum
        // type throws ClassCastException rather than storing it.
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.mFocusState = (FocusState) value;
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.mTextTruncationMode = (TextTruncationMode) value;
            break;
        default:
            super.initEnumAttributeValue(object, attributeId, value);
            break;
        }
    }


    @Override
    public EnumValue getEnumAttributeValue(
        T object,
        int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Both enum attributes are read through the widget's getters; other ids go to the
        // superclass.
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID:
            return object.getFocusState();
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            return object.getTextTruncationMode();
        default:
            return super.getEnumAttributeValue(object, attributeId);
        }
    }


    @Override
    public void setEnumAttributeValue(
        T object,
        int attributeId,
        EnumValue value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        // The cast is done before the setter is called, so a wrong enum type fails here with
        // ClassCastException.
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.setTextTruncationMode((TextTruncationMode) value);
            break;
        default:
            super.setEnumAttributeValue(object, attributeId, value);
            break;
        }
    }


    /**
     * Mirrors initEnumAttributeValue's ids but calls the widget's doSet methods instead of writing
     * fields.
     */
    @Override
    public void doSetEnumAttributeValue(
        T object,
        int attributeId,
        EnumValue value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.doSetFocusState((FocusState) value);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.doSetTextTruncationMode((TextTruncationMode) value);
            break;
        default:
            super.doSetEnumAttributeValue(object, attributeId, value);
            break;
        }
    }


    /**
     * The listener is typed on the raw ValueChangedEvent because the enum attributes carry
     * different enum value types.
     */
    @Override
    public void addEnumAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.addFocusStateListener(listener);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.addTextTruncationModeListener(listener);
            break;
        default:
            super.addEnumAttributeListener(object, attributeId, listener);
            break;
        }
    }


    /**
     * Removal dispatches on the same ids as addEnumAttributeListener, so a listener comes off the
     * list it was added to.
     */
    @Override
    public void removeEnumAttributeListener(
        T object,
        int attributeId,
        EventListener<? super ValueChangedEvent> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
        case FOCUS_STATE_ATTRIBUTE_ID:
            object.removeFocusStateListener(listener);
            break;
        case TEXT_TRUNCATION_MODE_ATTRIBUTE_ID:
            object.removeTextTruncationModeListener(listener);
            break;
        default:
            super.removeEnumAttributeListener(object, attributeId, listener);
            break;
        }
    }
}
