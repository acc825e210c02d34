/*
 * Base model object that holds the context expression string attribute and its change
 * notification. Listeners live in one static map keyed by object. An object's entry is created on
 * its first listener and dropped when the last listener goes or the object is disposed. A change
 * passes through doSetContextExpressionString, which notifies the model, stores the value, runs a
 * hook and then fires the listeners. getDefinition throws here, so subclasses must override it
 * before any attribute method that uses it can work.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutBase;

import java.util.HashMap;

/**
 * model class for the root shortcut object
 * 
 */
public abstract class ShortcutBase extends ModelObject implements IShortcutBase {

    /**
     * constructor
     */
    protected ShortcutBase() {
        // nothing to do
    }

    /**
     * init a shortcut base
     * 
     * @param contextExpressionString the context expression string
     */
    protected final void initShortcutProperties(final String contextExpressionString) {
        mContextExpressionString = contextExpressionString;
    }

    @Override
    public void dispose() {
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        // Removing the entry at disposal stops the static map from holding a disposed object and
        // its listeners.
        if (gContextExpressionStringListenersMap != null) {
            gContextExpressionStringListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public abstract Shortcut clone();

    @Override
    public ShortcutClass<? extends Shortcut> getDefinition() {
        // Throws unconditionally, so every concrete subclass has to supply its own definition.
        throw new IllegalStateException();
    }

    @Override
    public StringAttribute getContextExpressionStringAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is created on every call.
        return new StringAttribute(this, getDefinition().getContextExpressionStringAttributeDefinition());
    }

    @Override
    public String getContextExpressionString() {
        assert checkIsObjectManagerThread();
        return mContextExpressionString;
    }

    @Override
    public void setContextExpressionString(final String contextExpressionString) {
        assert checkIsObjectManagerThread();
        doSetContextExpressionString(contextExpressionString);
    }

    protected void doSetContextExpressionString(final String contextExpressionString) {
        assert checkIsObjectManagerThread();
        assert contextExpressionString != null;

        // Setting an equal value does nothing: no model notification, no hook and no listener
        // events.
        if (!contextExpressionString.equals(mContextExpressionString)) {
            // The model is told before the field changes and is given the new value, while the old
            // value is still readable.
            aboutToChangeAttributeValue(getDefinition().getContextExpressionStringAttributeDefinition(), this, contextExpressionString);
            final String _oldValue = mContextExpressionString;
            mContextExpressionString = contextExpressionString;
            // The hook runs after the field holds the new value and before the listeners fire, and
            // it receives the previous value.
            contextExpressionStringChanged(_oldValue);

            if (gContextExpressionStringListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gContextExpressionStringListenersMap.get(this);

                if (_listeners != null) {
                    // The attribute wrapper is created only when this object has listeners.
                    final StringAttribute _attribute = getContextExpressionStringAttribute();
                    _listeners.fireValueChanged(_attribute, contextExpressionString, _oldValue);
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to changes.
     */
    protected void contextExpressionStringChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addContextExpressionStringListener(final EventListener<? super ValueChangedEvent<String>> eventListener) {
        assert GuiPreferencesModule.check(eventListener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        // The shared map is created lazily on the first listener added by any object.
        if (gContextExpressionStringListenersMap == null) {
            gContextExpressionStringListenersMap = new HashMap<ShortcutBase, ValueChangedEventListenerList<String>>();
        }

        ValueChangedEventListenerList<String> _listeners = gContextExpressionStringListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gContextExpressionStringListenersMap.put(this, _listeners);
        }

        _listeners.addListener(eventListener);
    }

    @Override
    public void removeContextExpressionStringListener(final EventListener<? super ValueChangedEvent<String>> eventListener) {
        assert checkIsObjectManagerThread();
        // With assertions disabled, the null check below turns a removal that finds no map into a
        // no-op.
        assert GuiPreferencesModule.check(gContextExpressionStringListenersMap != null);

        if (gContextExpressionStringListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gContextExpressionStringListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(eventListener);

                // An object whose last listener is removed loses its entry, which keeps the map
                // limited to objects that still have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gContextExpressionStringListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts empty, which parseShortcutContextExpression reads as "no contexts".
     */
    protected String mContextExpressionString = "";

    private static HashMap<ShortcutBase, ValueChangedEventListenerList<String>> gContextExpressionStringListenersMap;
}
