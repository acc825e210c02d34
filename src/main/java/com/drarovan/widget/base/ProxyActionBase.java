package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.base.iface.IProxyActionBase;

import java.util.HashMap;

/**
 * Holds the "action" and "default_action" one-to-one relationships. Their listener lists live in
 * static maps keyed by instance, so an instance without listeners carries no list.
 */
public abstract class ProxyActionBase
    extends Action
    implements IProxyActionBase
{
    protected ProxyActionBase()
    {
    }

    protected final void initProxyActionProperties()
    {
    }

    public void dispose()
    {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Removing this instance's entries stops the static maps from keeping a disposed instance
        // reachable.
        if (gActionListenersMap != null) {
            gActionListenersMap.remove(this);
        }
        if (gDefaultActionListenersMap != null) {
            gDefaultActionListenersMap.remove(this);
        }
        super.dispose();
    }

    public ProxyAction clone()
    {
        // Only valid when this object is a ProxyAction, because of the cast.
        return new ObjectCloner().cloneObject((ProxyAction) this);
    }

    public ProxyActionClass<? extends ProxyAction> getDefinition()
    {
        return ProxyActionClass.CLASS_DEFINITION;
    }

    protected Action mAction;

    public Action getAction()
    {
        assert checkIsObjectManagerThread();
        return mAction;
    }

    public OneToOneRelationship<? extends Action> getActionRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new relationship wrapper is created on every call.
        return new OneToOneRelationship<>(this, getDefinition().getActionRelationshipDefinition());
    }

    public void setAction(IAction value)
    {
        assert checkIsObjectManagerThread();
        // A null value clears the action. The type is checked only by assertion, so a non-Action
        // value fails at the cast.
        assert BaseWidgetsModule.check(value == null || value instanceof Action);
        assert checkIsObjectManagerThread();
        doSetAction((Action) value);
    }

    /**
     * Execute a change of the "action" property.
     *
     * This is the internal implementation of {@link #setAction}; it is meant to be overriden in
     * specialized subclass to add custom property change behavior.
     *
     * @param value
     *     The new value for the "action" property.
     */
    protected void doSetAction(Action value)
    {
        assert value == null || value instanceof Action;
        assert checkIsObjectManagerThread();
        // Ownership comes from the definition. ProxyActionClass declares SHARED, so the parenting
        // branches below do not run for this property.
        final boolean _isStrong =
            getDefinition().getActionRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Nothing happens when the value equals the current one by equals(), so no callback and no
        // listener call fire.
        if (mAction == null && value != null || mAction != null && !mAction.equals(value)) {
            final Action _oldValue = mAction;
            // The field is updated before actionChanged and the listeners run, so both see the new
            // value. The old value is unparented only after they have been notified.
            mAction = value;
            if (value != null && _isStrong) {
                value.setParentRelationship(
                    getDefinition().getActionRelationshipDefinition(), this);
                descendantAdded(value);
            }
            actionChanged(_oldValue);
            if (gActionListenersMap != null) {
                final ValueChangedEventListenerList<Action> _listeners = gActionListenersMap
                    .get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(
                        this, getDefinition().getActionRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Callback method for getting notified that the "action" property has changed.
     *
     * Derived classes may override this method to perform any kind of actions in response to
     * a change of the property.
     *
     * @param oldValue
     *     The previous value for the "action" property.
     */
    protected void actionChanged(Action oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Monitor the property named "action".
     * <p>
     * This method registers a listener that is notified whenever the value
     * is changed via one of the API method that changed the value.
     *
     * @param listener
     *     Listener to be notified when a new value is assigned.
     */
    public void addActionListener(EventListener<? super ValueChangedEvent<IAction>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // The map is created on the first registration of any instance.
        if (gActionListenersMap == null) {
            gActionListenersMap = new HashMap<ProxyActionBase, ValueChangedEventListenerList<Action>>();
        }
        ValueChangedEventListenerList<Action> _listeners = gActionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Action>();
            gActionListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    /**
     * Remove a listener for the property named "action".
     *
     * @param listener
     *     Listener to be removed.
     */
    public void removeActionListener(EventListener<? super ValueChangedEvent<IAction>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With assertions off, removing a listener when no map exists does nothing.
        assert BaseWidgetsModule.check(gActionListenersMap != null);
        if (gActionListenersMap != null) {
            final ValueChangedEventListenerList<Action> _listeners = gActionListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // An empty list is dropped so the map only holds instances that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gActionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * This map is shared by all instances and has no locking. Its accessors assert they are on the
     * object manager thread.
     */
    private static HashMap<ProxyActionBase, ValueChangedEventListenerList<Action>> gActionListenersMap;

    protected Action mDefaultAction;

    public Action getDefaultAction()
    {
        assert checkIsObjectManagerThread();
        return mDefaultAction;
    }

    public OneToOneRelationship<? extends Action> getDefaultActionRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getDefaultActionRelationshipDefinition());
    }

    public void setDefaultAction(IAction value)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(value == null || value instanceof Action);
        assert checkIsObjectManagerThread();
        doSetDefaultAction((Action) value);
    }

    /**
     * Execute a change of the "default_action" property.
     *
     * This is the internal implementation of {@link #setDefaultAction}; it is meant to be
     * overriden in specialized subclass to add custom property change behavior.
     *
     * @param value
     *     The new value for the "default_action" property.
     */
    protected void doSetDefaultAction(Action value)
    {
        assert value == null || value instanceof Action;
        assert checkIsObjectManagerThread();
        final boolean _isStrong =
            getDefinition().getDefaultActionRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Same change rule, ordering and notification as doSetAction, applied to the
        // "default_action" property.
        if (mDefaultAction == null && value != null || mDefaultAction != null && !mDefaultAction.equals(value)) {
            final Action _oldValue = mDefaultAction;
            mDefaultAction = value;
            if (value != null && _isStrong) {
                value.setParentRelationship(
                    getDefinition().getDefaultActionRelationshipDefinition(), this);
                descendantAdded(value);
            }
            defaultActionChanged(_oldValue);
            if (gDefaultActionListenersMap != null) {
                final ValueChangedEventListenerList<Action> _listeners = gDefaultActionListenersMap
                    .get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(
                        this, getDefinition().getDefaultActionRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Callback method for getting notified that the "default_action" property has changed.
     *
     * Derived classes may override this method to perform any kind of actions in response to
     * a change of the property.
     *
     * @param oldValue
     *     The previous value for the "default_action" property.
     */
    protected void defaultActionChanged(Action oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Monitor the property named "default_action".
     * <p>
     * This method registers a listener that is notified whenever the value
     * is changed via one of the API method that changed the value.
     *
     * @param listener
     *     Listener to be notified when a new value is assigned.
     */
    public void addDefaultActionListener(
        EventListener<? super ValueChangedEvent<IAction>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // The map is created on the first registration of any instance.
        if (gDefaultActionListenersMap == null) {
            gDefaultActionListenersMap = new HashMap<ProxyActionBase, ValueChangedEventListenerList<Action>>();
        }
        ValueChangedEventListenerList<Action> _listeners = gDefaultActionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Action>();
            gDefaultActionListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    /**
     * Remove a listener for the property named "default_action".
     *
     * @param listener
     *     Listener to be removed.
     */
    public void removeDefaultActionListener(
        EventListener<? super ValueChangedEvent<IAction>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With assertions off, removing a listener when no map exists does nothing.
        assert BaseWidgetsModule.check(gDefaultActionListenersMap != null);
        if (gDefaultActionListenersMap != null) {
            final ValueChangedEventListenerList<Action> _listeners = gDefaultActionListenersMap
                .get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gDefaultActionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * This map is shared by all instances and, like the "action" map, is accessed only under the
     * thread assertion.
     */
    private static HashMap<ProxyActionBase, ValueChangedEventListenerList<Action>> gDefaultActionListenersMap;
}
