/*
 * Supplies the text-entered event plumbing for the console input widget. Direct listeners are kept
 * in a lazily created list. Firing an event notifies those listeners first and then passes the
 * event to the signal mechanism through signalFired, using the signal definition from
 * ConsoleTextInputWidgetClass. The same definition backs getTextEnteredSignal.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Signal;
import com.drarovan.widget.text.event.ConsoleTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.text.iface.IConsoleTextInputWidget;
import com.drarovan.widget.text.iface.IConsoleTextInputWidgetBase;

/**
 * A ConsoleTextInputWidget is a widget that looks like a terminal.
 * The user can enter one line of text. When they press enter,
 * the 'textEntered' event is fired, and the text is cleared.
 */
public abstract class ConsoleTextInputWidgetBase extends TextWidget implements
        IConsoleTextInputWidgetBase {
    protected ConsoleTextInputWidgetBase() {

    }

    protected final void initConsoleTextInputWidgetProperties() {

    }

    @Override
    public ConsoleTextInputWidget clone() {
        // The cast relies on this being a ConsoleTextInputWidget. That is the only concrete widget
        // that ConsoleTextInputWidgetClass allocates.
        return new ObjectCloner().cloneObject((ConsoleTextInputWidget) this);
    }

    @Override
    public ConsoleTextInputWidgetClass<? extends ConsoleTextInputWidget> getDefinition() {
        return ConsoleTextInputWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public Signal<ConsoleTextInputWidgetTextEnteredEvent> getTextEnteredSignal() {
        assert checkIsObjectManagerThread();
        // A new Signal wrapper is built on each call, and the call is asserted to run on the
        // object-manager thread.
        return new Signal<>(this, this.getDefinition().getTextEnteredOperationDefinition());
    }

    protected void fireTextEntered(final String text) {
        // Wraps the raw text into an event whose source is this widget.
        fireTextEntered(new ConsoleTextInputWidgetTextEnteredEvent((IConsoleTextInputWidget)this, text));
    }

    protected void fireTextEntered(final ConsoleTextInputWidgetTextEnteredEvent _event) {
        // The listener list exists only after the first addTextEnteredListener call, so with no
        // listeners only the signal path runs.
        if (mTextEnteredListeners != null) {
            mTextEnteredListeners.fireEvent(_event);
        }
        signalFired(getDefinition().getTextEnteredOperationDefinition(), this, _event);
    }

    @Override
    public void addTextEnteredListener(EventListener<? super ConsoleTextInputWidgetTextEnteredEvent> listener) {
        assert TextWidgetsModule.check(listener != null);
        if (mTextEnteredListeners == null) {
            mTextEnteredListeners = new EventListenerList<ConsoleTextInputWidgetTextEnteredEvent>();
        }
        mTextEnteredListeners.addListener(listener);
    }

    @Override
    public void removeTextEnteredListener(EventListener<? super ConsoleTextInputWidgetTextEnteredEvent> listener) {
        assert TextWidgetsModule.check(listener != null);
        // The list is created only in addTextEnteredListener, so this expects at least one earlier
        // add.
        mTextEnteredListeners.removeListener(listener);
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    protected EventListenerList<ConsoleTextInputWidgetTextEnteredEvent> mTextEnteredListeners;
}
