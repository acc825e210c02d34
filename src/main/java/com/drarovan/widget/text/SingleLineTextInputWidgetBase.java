/*
 * Adds two reflective members to a text input widget: the textToShowWhenEmpty string attribute and
 * the textEntered signal. Changes to the attribute go first to a change hook and then to listener
 * lists kept in one static map shared by all instances. textEntered events go to a per-widget
 * listener list and then to signalFired. The setters and accessors assert that they run on the
 * object manager thread, and dispose drops this widget's map entry so the shared map no longer
 * refers to it.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.text.event.SingleLineTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.text.iface.ISingleLineTextInputWidget;
import com.drarovan.widget.text.iface.ISingleLineTextInputWidgetBase;
import com.drarovan.widget.theme.TextFieldStyle;

import java.util.HashMap;

public abstract class SingleLineTextInputWidgetBase extends TextInputWidget
    implements ISingleLineTextInputWidgetBase
{
    // ----------------------- LIFECYCLE -----------------------

    // CONSTRUCTOR
    protected SingleLineTextInputWidgetBase()
    {}

    // INITIALIZER
    final protected void initSingleLineTextInputWidgetProperties()
    {}

    @Override
    public void dispose()
    {
        // Asserts that the widget has not been disposed yet, then removes its entry from the
        // shared static map before the parent disposal, because the map's reference would
        // otherwise outlive the widget.
        assert TextWidgetsModule.check(!hasBeenDisposed());
        if (gTextToShowWhenEmptyListenersMap != null)
            gTextToShowWhenEmptyListenersMap.remove(this);
        super.dispose();
    }

    @Override
    public SingleLineTextInputWidget clone()
    {
        // Hands the copy to ObjectCloner, typed as the concrete SingleLineTextInputWidget.
        return new ObjectCloner().cloneObject((SingleLineTextInputWidget)this);
    }

    // ----------------------- CLASS -----------------------

    @Override
    public SingleLineTextInputWidgetClass<? extends SingleLineTextInputWidget> getDefinition()
    {
        // Every instance reports the shared CLASS_DEFINITION singleton unless a subclass overrides
        // this.
        return SingleLineTextInputWidgetClass.CLASS_DEFINITION;
    }

    @Override
    // Override the method to return a more specific type:
    public TextFieldStyle getStyle()
    {
        // The cast relies on the class definition declaring the style relationship with
        // TextFieldStyleClass as its target.
        return (TextFieldStyle)super.getStyle();
    }

    @Override
    public StringAttribute getTextToShowWhenEmptyAttribute()
    {
        assert checkIsObjectManagerThread();
        // Builds a new StringAttribute on each call, pairing this widget with the static attribute
        // definition; doSetTextToShowWhenEmpty uses one as the source of its change events.
        return new StringAttribute(this,
            getDefinition().getTextToShowWhenEmptyAttributeDefinition());
    }

    @Override
    public String getTextToShowWhenEmpty()
    {
        assert checkIsObjectManagerThread();
        return mTextToShowWhenEmpty;
    }

    @Override
    public void setTextToShowWhenEmpty(final String value)
    {
        assert checkIsObjectManagerThread();
        doSetTextToShowWhenEmpty(value);
    }

    /**
     * Does the change work for setTextToShowWhenEmpty and for the class definition's
     * doSetStringAttributeValue. An equal value does nothing, so there is no hook call and no
     * event. Otherwise the field is updated first, then textToShowWhenEmptyChanged runs, then
     * listeners get (attribute, new, old). For example, going from "" to "Search" fires once with
     * new "Search" and old "".
     */
    protected void doSetTextToShowWhenEmpty(final String value)
    {
        assert checkIsObjectManagerThread();
        // Null is rejected by the assertion; with assertions off, a null value throws
        // NullPointerException at the equals call.
        assert value != null;
        if (!value.equals(mTextToShowWhenEmpty))
        {
            final String _oldValue = mTextToShowWhenEmpty;
            mTextToShowWhenEmpty = value;
            textToShowWhenEmptyChanged(_oldValue);
            // The map is null until some widget registers a listener, and an entry exists only
            // while this widget has listeners, so both lookups can come back empty.
            if (gTextToShowWhenEmptyListenersMap != null)
            {
                final ValueChangedEventListenerList<String> _listeners
                    = gTextToShowWhenEmptyListenersMap.get(this);
                if (_listeners != null)
                {
                    final StringAttribute _attribute = getTextToShowWhenEmptyAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    // Override to be notified when the value is changed:
    protected void textToShowWhenEmptyChanged(final String oldValue)
    {
        // The default does only the thread check; the field already holds the new value when this
        // runs, and listeners are notified after it returns.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextToShowWhenEmptyListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert TextWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        // The shared map and this widget's list are created lazily, so widgets that never get
        // listeners add nothing to the map.
        if (gTextToShowWhenEmptyListenersMap == null)
            gTextToShowWhenEmptyListenersMap
                = new HashMap<SingleLineTextInputWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners
            = gTextToShowWhenEmptyListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gTextToShowWhenEmptyListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeTextToShowWhenEmptyListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing when no widget ever registered a listener fails the assertion; with assertions
        // off, the null check makes it a no-op.
        assert TextWidgetsModule.check(gTextToShowWhenEmptyListenersMap != null);
        if (gTextToShowWhenEmptyListenersMap != null)
        {
            final ValueChangedEventListenerList<String> _listeners
                = gTextToShowWhenEmptyListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // An emptied list is dropped from the map, so the map holds no widgets without
                // listeners and the next add starts a new list.
                if (_listeners.getListenerCount() == 0)
                    gTextToShowWhenEmptyListenersMap.remove(this);
            }
        }
    }

    /**
     * Starts as "", matching the default in the attribute definition; the class definition's init
     * path writes this field directly without firing listeners.
     */
    protected String mTextToShowWhenEmpty = "";
    /**
     * Static and shared by all instances, keyed by widget; it is created on the first add for any
     * widget.
     */
    private static HashMap<SingleLineTextInputWidgetBase, ValueChangedEventListenerList<String>> gTextToShowWhenEmptyListenersMap;

    @Override
    public Signal<SingleLineTextInputWidgetTextEnteredEvent> getTextEnteredSignal()
    {
        assert checkIsObjectManagerThread();
        // Returns a new Signal handle on each call, bound to this widget and the class's
        // textEntered signal definition.
        return new Signal<SingleLineTextInputWidgetTextEnteredEvent>(
            this, getDefinition().getTextEnteredOperationDefinition());
    }

    protected void fireTextEntered(String _text)
    {
        // Wraps the text in an event whose source is this widget, cast to its interface.
        fireTextEntered(new SingleLineTextInputWidgetTextEnteredEvent((ISingleLineTextInputWidget)this, _text));
    }

    protected void fireTextEntered(SingleLineTextInputWidgetTextEnteredEvent _event)
    {
        // Per-widget listeners run first, then signalFired passes the same event to the reflective
        // signal path; a widget with no listener list skips only the first step.
        if(mTextEnteredListeners != null) mTextEnteredListeners.fireEvent(_event);
        signalFired(getDefinition().getTextEnteredOperationDefinition(), this, _event);
    }

    @Override
    public void addTextEnteredListener(final EventListener<? super SingleLineTextInputWidgetTextEnteredEvent> listener)
    {
        assert TextWidgetsModule.check(listener != null);
        // The list is made on the first add, so a remove before any add is a no-op.
        if (mTextEnteredListeners == null)
            mTextEnteredListeners = new EventListenerList<SingleLineTextInputWidgetTextEnteredEvent>();
        mTextEnteredListeners.addListener(listener);
    }

    @Override
    public void removeTextEnteredListener(final EventListener<? super SingleLineTextInputWidgetTextEnteredEvent> listener)
    {
        assert TextWidgetsModule.check(listener != null);
        if (mTextEnteredListeners != null)
            mTextEnteredListeners.removeListener(listener);
    }

    /**
     * Null until the first addTextEnteredListener call.
     */
    protected EventListenerList<SingleLineTextInputWidgetTextEnteredEvent> mTextEnteredListeners;

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}
