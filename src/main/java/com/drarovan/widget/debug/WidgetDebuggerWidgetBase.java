/*
 * Holds three stored properties of a widget-debugger widget: the widget to debug, a
 * pick-with-mouse flag and a debugger-state relationship. Each has a getter, a setter and change
 * listeners. Every setter calls a doSet method that stores the value and reparents it under this
 * widget when the relationship is STRONG. It then calls an overridable changed hook, fires
 * listeners and finally detaches the old value. Listeners live in static maps keyed by widget,
 * created on first use and pruned when a widget's last listener goes or it is disposed. The widget
 * also lazily builds an evaluation context that exposes the debugger state to descendants.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.debug.iface.IWidgetDebuggerState;
import com.drarovan.widget.debug.iface.IWidgetDebuggerWidgetBase;

import java.util.HashMap;

@SuppressWarnings("all")
public abstract class WidgetDebuggerWidgetBase extends Widget implements IWidgetDebuggerWidgetBase {
    protected WidgetDebuggerWidgetBase() {
    }

    /**
     * Assigns the field directly instead of calling doSetWidgetDebuggerState, so no parent link is
     * set, no hook runs and no listener fires.
     */
    protected final void initWidgetDebuggerWidgetProperties(WidgetDebuggerState widgetDebuggerState) {
        assert DebugWidgetsModule.check(widgetDebuggerState != null);
        mWidgetDebuggerState = widgetDebuggerState;
    }

    /**
     * Removes this widget's entries from all three static listener maps before the base dispose,
     * so the maps keep no reference to it. Each map is still null if no listener of that kind was
     * ever added.
     */
    @Override
    public void dispose() {
        assert DebugWidgetsModule.check(!hasBeenDisposed());
        if (gWidgetToDebugListenersMap != null) {
            gWidgetToDebugListenersMap.remove(this);
        }
        if (gPickWidgetWithMouseInteractionListenersMap != null) {
            gPickWidgetWithMouseInteractionListenersMap.remove(this);
        }
        if (gWidgetDebuggerStateListenersMap != null) {
            gWidgetDebuggerStateListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Casts this to the concrete class, so it works only on WidgetDebuggerWidget instances.
     */
    @Override
    public WidgetDebuggerWidget clone() {
        return new ObjectCloner().cloneObject((WidgetDebuggerWidget) this);
    }

    @Override
    public WidgetDebuggerWidgetClass<? extends WidgetDebuggerWidget> getDefinition() {
        return WidgetDebuggerWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Widget getWidgetToDebug() {
        assert checkIsObjectManagerThread();
        return mWidgetToDebug;
    }

    /**
     * Builds a new relationship handle on every call; nothing is cached.
     */
    @Override
    public OneToOneRelationship<? extends Widget> getWidgetToDebugRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, this.getDefinition().getWidgetToDebugRelationshipDefinition());
    }

    /**
     * Null is accepted and clears the relationship; any other value must be a Widget.
     */
    @Override
    public void setWidgetToDebug(IWidget value) {
        assert checkIsObjectManagerThread();
        assert DebugWidgetsModule.check(value == null || value instanceof Widget);
        assert checkIsObjectManagerThread();
        doSetWidgetToDebug((Widget) value);
    }

    /**
     * Null-to-null and an equal value count as no change, so setting the same widget twice fires
     * listeners only the first time.
     */
    protected void doSetWidgetToDebug(Widget value) {
        assert value == null || value instanceof Widget;
        assert checkIsObjectManagerThread();
        // Ownership decides whether the widget to debug is reparented under this widget and later
        // released.
        boolean _isStrong = getDefinition().getWidgetToDebugRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mWidgetToDebug == null && value != null) || (mWidgetToDebug != null && !mWidgetToDebug.equals(value))) {
            Widget _oldValue = mWidgetToDebug;
            mWidgetToDebug = value;
            // A new strong value is reparented and reported through descendantAdded before the
            // hook and listeners run.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getWidgetToDebugRelationshipDefinition(), this);
                descendantAdded(value);
            }
            widgetToDebugChanged(_oldValue);
            if (gWidgetToDebugListenersMap != null) {
                ValueChangedEventListenerList<Widget> _listeners = gWidgetToDebugListenersMap.get(this);
                if (_listeners != null) {
                    // Listeners receive a relationship handle along with the new and old values.
                    OneToOneRelationship<Widget> _relationship = new OneToOneRelationship<>(this, this.getDefinition().getWidgetToDebugRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old value's parent link is cleared only after the hook and listeners have been
            // notified.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs after the field is updated and before listeners fire.
     */
    @SuppressWarnings("unused")
    protected void widgetToDebugChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Creates the map and this widget's list on first use. The raw EventListener cast lets a
     * listener typed for IWidget events go into a list of Widget events.
     */
    @Override
    public void addWidgetToDebugListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert DebugWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(!hasBeenDisposed());

        if (gWidgetToDebugListenersMap == null) {
            gWidgetToDebugListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gWidgetToDebugListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gWidgetToDebugListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    /**
     * Does nothing if this widget has no list. The entry is dropped when its last listener is
     * removed, so idle widgets do not stay in the static map.
     */
    @Override
    public void removeWidgetToDebugListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert DebugWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(gWidgetToDebugListenersMap != null);

        if (gWidgetToDebugListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gWidgetToDebugListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gWidgetToDebugListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new attribute handle on every call.
     */
    @Override
    public BoolAttribute getPickWidgetWithMouseInteractionAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getPickWidgetWithMouseInteractionAttributeDefinition());
    }

    @Override
    public boolean getPickWidgetWithMouseInteraction() {
        assert checkIsObjectManagerThread();
        return mPickWidgetWithMouseInteraction;
    }

    @Override
    public void setPickWidgetWithMouseInteraction(boolean value) {
        assert checkIsObjectManagerThread();
        doSetPickWidgetWithMouseInteraction(value);
    }

    /**
     * Setting the current value does nothing. The attribute handle is built only when this widget
     * has listeners.
     */
    protected void doSetPickWidgetWithMouseInteraction(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mPickWidgetWithMouseInteraction) {
            boolean _oldValue = mPickWidgetWithMouseInteraction;
            mPickWidgetWithMouseInteraction = value;
            pickWidgetWithMouseInteractionChanged(_oldValue);
            if (gPickWidgetWithMouseInteractionListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gPickWidgetWithMouseInteractionListenersMap
                        .get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getPickWidgetWithMouseInteractionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    protected void pickWidgetWithMouseInteractionChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The listener type already matches the Boolean list, so no raw cast is needed here.
     */
    @Override
    public void addPickWidgetWithMouseInteractionListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert DebugWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(!hasBeenDisposed());

        if (gPickWidgetWithMouseInteractionListenersMap == null) {
            gPickWidgetWithMouseInteractionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gPickWidgetWithMouseInteractionListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gPickWidgetWithMouseInteractionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Same lookup and pruning as removeWidgetToDebugListener. Unlike the other two remove methods,
     * the listener is not asserted non-null.
     */
    @Override
    public void removePickWidgetWithMouseInteractionListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(gPickWidgetWithMouseInteractionListenersMap != null);

        if (gPickWidgetWithMouseInteractionListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gPickWidgetWithMouseInteractionListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gPickWidgetWithMouseInteractionListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public WidgetDebuggerState getWidgetDebuggerState() {
        assert checkIsObjectManagerThread();
        return mWidgetDebuggerState;
    }

    @Override
    public OneToOneRelationship<? extends WidgetDebuggerState> getWidgetDebuggerStateRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, this.getDefinition().getWidgetDebuggerStateRelationshipDefinition());
    }

    @Override
    public void setWidgetDebuggerState(IWidgetDebuggerState value) {
        assert checkIsObjectManagerThread();
        // Unlike the widget to debug, this relationship cannot be cleared: the instanceof
        // assertion also rejects null.
        assert DebugWidgetsModule.check(value instanceof WidgetDebuggerState);
        assert checkIsObjectManagerThread();
        doSetWidgetDebuggerState((WidgetDebuggerState) value);
    }

    protected void doSetWidgetDebuggerState(WidgetDebuggerState value) {
        assert value != null;
        assert value instanceof WidgetDebuggerState;
        assert checkIsObjectManagerThread();
        boolean _isStrong = getDefinition().getWidgetDebuggerStateRelationshipDefinition()
                .getOwnership() == Ownership.STRONG;
        // The comparison calls equals on the new value, which therefore must be non-null here,
        // while the current field may still be null on the first call.
        if (!((Object) value).equals(mWidgetDebuggerState)) {
            WidgetDebuggerState _oldValue = mWidgetDebuggerState;
            mWidgetDebuggerState = value;
            if (value != null && _isStrong) {
                // A strong state is reparented before the hook and listeners run, the same order
                // as for the widget to debug.
                value.setParentRelationship(getDefinition().getWidgetDebuggerStateRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            widgetDebuggerStateChanged(_oldValue);
            if (gWidgetDebuggerStateListenersMap != null) {
                ValueChangedEventListenerList<WidgetDebuggerState> _listeners = gWidgetDebuggerStateListenersMap
                        .get(this);
                if (_listeners != null) {
                    OneToOneRelationship<WidgetDebuggerState> _relationship = new OneToOneRelationship<>(this,
                            this.getDefinition().getWidgetDebuggerStateRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The previous state loses its parent link only after listeners have seen the change.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    @SuppressWarnings("unused")
    protected void widgetDebuggerStateChanged(WidgetDebuggerState oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy creation and raw cast as addWidgetToDebugListener.
     */
    @Override
    public void addWidgetDebuggerStateListener(
            EventListener<? super ValueChangedEvent<IWidgetDebuggerState>> listener) {
        assert DebugWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(!hasBeenDisposed());

        if (gWidgetDebuggerStateListenersMap == null) {
            gWidgetDebuggerStateListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<WidgetDebuggerState> _listeners = gWidgetDebuggerStateListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<WidgetDebuggerState>();
            gWidgetDebuggerStateListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeWidgetDebuggerStateListener(
            EventListener<? super ValueChangedEvent<IWidgetDebuggerState>> listener) {
        assert DebugWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert DebugWidgetsModule.check(gWidgetDebuggerStateListenersMap != null);

        // Same pruning as the other remove methods, so disposed or idle widgets leave no entry.
        if (gWidgetDebuggerStateListenersMap != null) {
            ValueChangedEventListenerList<WidgetDebuggerState> _listeners = gWidgetDebuggerStateListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gWidgetDebuggerStateListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Both evaluation-context methods below assert that this returns true.
     */
    @Override
    public boolean providesVariables() {
        return true;
    }

    /**
     * Builds the context on the first request while attached to a display and returns the same
     * object until a detach clears it.
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert providesVariables();
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }

    /**
     * Clears the cached context after the base detach runs, so the next request builds a fresh
     * one.
     */
    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();
        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }

    /**
     * Adds the debugger-state relationship handle as the local variable widget_debugger_state
     * after the base class's variables.
     */
    @Override
    protected void addVariables(EvaluationContext context) {
        super.addVariables(context);
        context.addLocalVariable("widget_debugger_state", getWidgetDebuggerStateRelationship());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    /**
     * Shared by all instances and keyed by widget. A widget's entry appears with its first
     * listener and goes with its last listener or on dispose.
     */
    private static HashMap<WidgetDebuggerWidgetBase, ValueChangedEventListenerList<Widget>> gWidgetToDebugListenersMap;
    protected Widget mWidgetToDebug;
    private static HashMap<WidgetDebuggerWidgetBase, ValueChangedEventListenerList<Boolean>> gPickWidgetWithMouseInteractionListenersMap;
    /**
     * Starts false, so a first set to false changes nothing and fires no event.
     */
    protected boolean mPickWidgetWithMouseInteraction = false;
    private static HashMap<WidgetDebuggerWidgetBase, ValueChangedEventListenerList<WidgetDebuggerState>> gWidgetDebuggerStateListenersMap;
    protected WidgetDebuggerState mWidgetDebuggerState;
    /**
     * Null until first requested and again after each detach from a display.
     */
    private EvaluationContext mEvaluationContextForDescendants;
}
