/*
 * Describes ConsoleTextInputWidget to the reflection layer. It gives the widget a class name and
 * id, names TextWidgetClass as its parent and adds one member, the text_entered signal with a
 * single string parameter. The signal hooks switch on the signal id and forward text_entered to
 * the widget's fire, add and remove methods. Other ids go to the superclass, except in
 * createSignalEvent, which returns null for them. CLASS_DEFINITION is the shared instance used by
 * the widget's getDefinition.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.text.event.ConsoleTextInputWidgetTextEnteredEvent;

import java.util.List;

/**
 * A ConsoleTextInputWidget is a widget that looks like a terminal.
 * The user can enter one line of text. When they press enter,
 * the 'textEntered' event is fired, and the text is cleared.
 */
public class ConsoleTextInputWidgetClass<T extends ConsoleTextInputWidget>  extends TextWidgetClass<T> {
    public static final String CLASS_NAME = "console_text_input_widget";
    public static final String FULL_CLASS_NAME = "text_widgets" + "." + "console_text_input_widget";
    public static final int CLASS_ID = 2250;
    /**
     * The single definition instance, built through the private constructor with this class's name
     * and id.
     */
    public static final ConsoleTextInputWidgetClass<ConsoleTextInputWidget> CLASS_DEFINITION = new ConsoleTextInputWidgetClass<>();

    private ConsoleTextInputWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions supply their own name and id.
     */
    protected ConsoleTextInputWidgetClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(TextWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> definitionList) {
        super.doAddMembers(definitionList);
        // The signal member is added after the parent's members.
        addMember(getTextEnteredOperationDefinition(), definitionList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ConsoleTextInputWidget> getJavaClass() {
        return ConsoleTextInputWidget.class;
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    protected ConsoleTextInputWidget allocate() {
        // Returns an instance from the protected constructor. This step does not run
        // initConsoleTextInputWidget.
        return new ConsoleTextInputWidget();
    }


    public static final String TEXT_ENTERED_SIGNAL_NAME = "text_entered";
    public static final int TEXT_ENTERED_SIGNAL_ID = 8155;
    /**
     * Built on first use and then shared by every instance of this definition class, including
     * subclass definitions.
     */
    private static SignalDefinition<ConsoleTextInputWidgetTextEnteredEvent> TEXT_ENTERED_DEFINITION = null;

    public SignalDefinition<ConsoleTextInputWidgetTextEnteredEvent> getTextEnteredOperationDefinition() {
        if (TEXT_ENTERED_DEFINITION == null) {
            // The owner is always CLASS_DEFINITION, whichever definition instance makes the first
            // call.
            TEXT_ENTERED_DEFINITION = new SignalDefinition<>(TEXT_ENTERED_SIGNAL_NAME, TEXT_ENTERED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{new ParameterDefinition("text", StringType.getInstance())}, false);
        }
        assert TextWidgetsModule.check(TEXT_ENTERED_DEFINITION != null);
        return TEXT_ENTERED_DEFINITION;
    }

    @Override
    protected Object createSignalEvent(T object, int signalId, Object[] signalArguments) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case TEXT_ENTERED_SIGNAL_ID:
                // The first argument becomes the event text through toString.
                return new ConsoleTextInputWidgetTextEnteredEvent(object, signalArguments[0].toString());

            default:
                // Ids other than text_entered yield no event here and are not passed to the
                // superclass.
                return null;
        }
    }

    @Override
    protected void fireSignal(T object, int signalId, Object _event) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        assert TextWidgetsModule.check(_event != null);
        switch (signalId) {
            case TEXT_ENTERED_SIGNAL_ID:
                // This runs the widget's full dispatch, so direct listeners are notified and
                // signalFired is called as well.
                object.fireTextEntered((ConsoleTextInputWidgetTextEnteredEvent)_event);
                break;
            default:
                super.fireSignal(object, signalId, _event);
                break;
        }
    }

    @Override
    protected void addSignalListener(T object, int signalId, EventListener listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case TEXT_ENTERED_SIGNAL_ID:
                // The raw EventListener is passed straight to the widget's typed method.
                object.addTextEnteredListener(listener);
                break;
            default:
                super.addSignalListener(object, signalId, listener);
                break;
        }
    }

    @Override
    protected void removeSignalListener(T object, int signalId, EventListener listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case TEXT_ENTERED_SIGNAL_ID:
                // Removal uses the widget's own listener list, so it carries the same requirement
                // of an earlier add.
                object.removeTextEnteredListener(listener);
                break;
            default:
                super.removeSignalListener(object, signalId, listener);
                break;
        }
    }
}
