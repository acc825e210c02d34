/*
 * Reflective class definition for single_line_text_input_widget. It names the class and its id,
 * links it to TextInputWidgetClass as parent, registers a style relationship, the
 * text_to_show_when_empty string attribute and the text_entered signal, and allocates real
 * SingleLineTextInputWidget instances. Each member definition is built lazily in a static field on
 * first request and is passed CLASS_DEFINITION. The dispatch methods switch on numeric ids and
 * handle this class's members through the widget's accessors, listener methods or fire method.
 * Other ids go to the parent definition, except in createSignalEvent, which returns null for them.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.text.event.SingleLineTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.theme.TextFieldStyle;
import com.drarovan.widget.theme.TextFieldStyleClass;

import java.util.List;

/**
 * T bounds the widget type that the generic dispatch methods receive; subclass definitions pass
 * their own name and id through the protected constructor.
 */
public class SingleLineTextInputWidgetClass<T extends SingleLineTextInputWidget> extends TextInputWidgetClass<T>
{
    public static final String CLASS_NAME = "single_line_text_input_widget";
    public static final String FULL_CLASS_NAME = "text_widgets.single_line_text_input_widget";
    public static final int CLASS_ID = 2247;
    /**
     * Singleton built with the private constructor; widgets' getDefinition and every member
     * definition here refer to it.
     */
    @SuppressWarnings("unchecked")
    public static final SingleLineTextInputWidgetClass<SingleLineTextInputWidget> CLASS_DEFINITION
        = new SingleLineTextInputWidgetClass<SingleLineTextInputWidget>();

    // Constructor:
    private SingleLineTextInputWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclass definitions, which supply their own class name and id.
     */
    protected SingleLineTextInputWidgetClass(final String className, final int classId)
    {
        super(className, classId);
    }


    @Override
    public void initParentClass()
    {
        // Makes TextInputWidgetClass's singleton the parent, whose members and dispatch cases the
        // default branches fall back to.
        setParentClass(TextInputWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Parent members are added before this class's own two.
        super.doAddMembers(members);
        addMember(getTextToShowWhenEmptyAttributeDefinition(), members);
        addMember(getTextEnteredOperationDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends SingleLineTextInputWidget> getJavaClass()
        {
            return SingleLineTextInputWidget.class;
        }

    // Override to create actual object instead of proxy object:
    @Override
    protected SingleLineTextInputWidget allocate()
    {
        // Creates the concrete widget directly rather than a proxy; isAbstract returning false
        // marks this definition as one that can be instantiated.
        return new SingleLineTextInputWidget();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    /**
     * Gets the definition for the style relationship.
     * <p>
     * Use the method "getStyle" on the class "SingleLineTextInputWidget" for all operations on this relationship.
     */
    @Override
    public OneToOneRelationshipDefinition<? extends TextFieldStyle> getStyleRelationshipDefinition()
    {
        // Built on first call and cached in a static field.
        if (STYLE_DEFINITION == null) STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(
            STYLE_RELATIONSHIP_NAME,
            STYLE_RELATIONSHIP_ID,
            CLASS_DEFINITION,
            TextFieldStyleClass.CLASS_DEFINITION,
            Ownership.SHARED,
            "style",
            true, 394);
        // The definition passes CLASS_DEFINITION rather than this, even when reached through a
        // subclass definition, and TextFieldStyleClass as the target type, which matches the
        // TextFieldStyle cast in the widget's getStyle.
        assert TextWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    /**
     * Static, so this class's definition and all subclass definitions share one cached instance.
     */
    private static OneToOneRelationshipDefinition<? extends TextFieldStyle> STYLE_DEFINITION = null;

    /** <i>Id of the relationship for the style.</i> */
    public static final int STYLE_RELATIONSHIP_ID = 8159;

    /** <i>Name of the relationship for the style.</i> */
    public static final String STYLE_RELATIONSHIP_NAME = "style";

    /**
     * Gets the definition for the textToShowWhenEmpty attribute.
     */
    public StringAttributeDefinition getTextToShowWhenEmptyAttributeDefinition()
    {
        // The default "" matches the initial value of mTextToShowWhenEmpty.
        if (TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION == null) TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = new StringAttributeDefinition(
            TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME,
            TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            "",
            null, 0, Integer.MAX_VALUE, 394);
        // Like the style definition, it is passed CLASS_DEFINITION rather than this, so subclass
        // definitions get the same object.
        assert TextWidgetsModule.check(TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION != null);
        return TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION;
    }

    private static StringAttributeDefinition TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = null;

    /** <i>Id of the attribute for the textToShowWhenEmpty.</i> */
    public static final int TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID
        = 8146;
    /** <i>Name of the attribute for the textToShowWhenEmpty.</i> */
    public static final String TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME
        = "text_to_show_when_empty";


    /**
     * Gets the definition for the textEntered signal.
     */
    public SignalDefinition<SingleLineTextInputWidgetTextEnteredEvent> getTextEnteredOperationDefinition()
    {
        // Built once as a void signal with a single String parameter named text, which
        // createSignalEvent reads back as args[0].
        if (TEXT_ENTERED_DEFINITION == null) TEXT_ENTERED_DEFINITION = new SignalDefinition<SingleLineTextInputWidgetTextEnteredEvent>(
            TEXT_ENTERED_SIGNAL_NAME,
            TEXT_ENTERED_SIGNAL_ID,
            CLASS_DEFINITION,
            VoidType.getInstance(),
            new ParameterDefinition[]{
                new ParameterDefinition(
                    "text",
                    StringType.getInstance()),
            },
            false);
        assert TextWidgetsModule.check(TEXT_ENTERED_DEFINITION != null);
        return TEXT_ENTERED_DEFINITION;
    }

    private static SignalDefinition<SingleLineTextInputWidgetTextEnteredEvent> TEXT_ENTERED_DEFINITION = null;

    /** <i>Id of the signal for the textEntered.</i> */
    public static final int TEXT_ENTERED_SIGNAL_ID = 8147;
    /** <i>Name of the signal for the textEntered.</i> */
    public static final String TEXT_ENTERED_SIGNAL_NAME = "text_entered";

    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // Writes the field directly instead of calling the setter, so initialisation skips the
        // equality check, the change hook and listeners.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                object.mTextToShowWhenEmpty = value;
                break;
            default:
                super.initStringAttributeValue(object, attributeId, value);
        }
    }

    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    public String getStringAttributeValue(final T object, final int attributeId)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // Reads through the accessor, so the thread assertion in getTextToShowWhenEmpty applies.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                return object.getTextToShowWhenEmpty();
            // The tooltip text goes to its accessors before the parent class is
            // consulted.
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                return object.getTooltipText();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }


    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    public void setStringAttributeValue(final T object, final int attributeId, final String value)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // Routes through the widget's public setters; for text_to_show_when_empty this reaches
        // doSetTextToShowWhenEmpty, whose assertion rejects null.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                object.setTextToShowWhenEmpty(value);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.setTooltipText(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
        }
    }

    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    public void doSetStringAttributeValue(final T object, final int attributeId, final String value)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // Calls doSetTextToShowWhenEmpty directly, skipping the public setter but keeping the
        // equality check, hook and listener firing; the tooltip id is not handled here and falls
        // to the parent.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                object.doSetTextToShowWhenEmpty(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
        }
    }


    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    public void addStringAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // text_to_show_when_empty listeners go into the widget's entry in the shared static map;
        // tooltip listeners go to the widget's own tooltip methods.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                object.addTextToShowWhenEmptyListener(listener);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.addTooltipTextListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, listener);
        }
    }

    // Code for attribute type "com.drarovan.ramona.model_interface.primitive.IStringAttributeDefinition":
    @Override
    public void removeStringAttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        // Removal mirrors add; for text_to_show_when_empty, an emptied list also removes the
        // widget's map entry.
        switch (attributeId)
        {
            case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
                object.removeTextToShowWhenEmptyListener(listener);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.removeTooltipTextListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
        }
    }


    // Code for signal type "SignalDefinition":
    @Override
    protected Object createSignalEvent(final T object, final int signalId, final Object[] args)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        // For text_entered, args[0] holds the text parameter and is turned into a String with
        // toString; for example, an argument "hello" yields an event carrying "hello". Unknown ids
        // return null rather than reaching the parent.
        switch (signalId)
        {
            case TEXT_ENTERED_SIGNAL_ID:
                return new SingleLineTextInputWidgetTextEnteredEvent(object, args[0].toString());
            default:
                return null;
        }
    }

    // Code for signal type "SignalDefinition":
    @Override
    protected void fireSignal(final T object, final int signalId, final Object event)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        assert TextWidgetsModule.check(event != null);
        // Casts the event to the text-entered type and calls the widget's fireTextEntered, which
        // notifies its listeners and then signalFired; events that createSignalEvent builds for
        // this id already have that type.
        switch (signalId)
        {
            case TEXT_ENTERED_SIGNAL_ID:
                object.fireTextEntered((SingleLineTextInputWidgetTextEnteredEvent)event);
                break;
            default:
                super.fireSignal(object, signalId, event);
        }
    }

    // Code for signal type "SignalDefinition":
    @Override
    protected void addSignalListener(final T object, final int signalId, final EventListener listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        // The raw EventListener is passed on to the typed add method, which creates the widget's
        // list on the first add.
        switch (signalId)
        {
            case TEXT_ENTERED_SIGNAL_ID:
                object.addTextEnteredListener(listener);
                break;
            default:
                super.addSignalListener(object, signalId, listener);
        }
    }

    // Code for signal type "SignalDefinition":
    @Override
    protected void removeSignalListener(final T object, final int signalId, final EventListener listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        switch (signalId)
        {
            // A listener never added, or a widget with no list, makes this a no-op in the widget.
            case TEXT_ENTERED_SIGNAL_ID:
                object.removeTextEnteredListener(listener);
                break;
            default:
                super.removeSignalListener(object, signalId, listener);
        }
    }
}
