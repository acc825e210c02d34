/*
 * Holds two child PushButtonStyle objects, one for the selected-and-active case and one for the
 * unselected-and-active case, on top of what PushToggleButtonStyle keeps. Each child is tied to
 * this object through a one-to-one relationship definition taken from
 * PushToggleIndicatorButtonStyleClass. Children come from the two abstract factory methods, either
 * in createChildren or in afterRead when reading left a slot null. Changes go through doSet
 * methods that notify the model, reparent the new child, run a hook, fire per-instance listeners
 * and then detach the old child. Listener lists live in two static maps keyed by the owning style;
 * each map is created on the first add, and dispose removes this object from both.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.IPushToggleIndicatorButtonStyleBase;

import java.io.IOException;
import java.util.HashMap;

public abstract class PushToggleIndicatorButtonStyleBase extends PushToggleButtonStyle implements
    IPushToggleIndicatorButtonStyleBase
{
    /**
     * Shared by every instance of this class and its subclasses. It maps an owning style to the
     * listeners for its selected-and-active slot. It stays null until the first listener is added
     * anywhere, so every reader checks for null first. Being a HashMap keyed by the style, lookups
     * rely on the style's equals and hashCode.
     */
    private static HashMap<PushToggleIndicatorButtonStyleBase,
            ValueChangedEventListenerList<PushButtonStyle>> gSelectedAndActiveStateListenersMap;

    /**
     * Child style for the selected-and-active case. It is filled in createChildren or afterRead,
     * replaced through doSetSelectedAndActiveState, or written directly by the class definition's
     * initOneToOneRelationshipValue.
     */
    protected PushButtonStyle mSelectedAndActiveState;

    /**
     * Same role as the map above, for the unselected-and-active slot. The maps are kept apart, so
     * a listener added for one slot is never fired by a change to the other.
     */
    private static HashMap<PushToggleIndicatorButtonStyleBase,
            ValueChangedEventListenerList<PushButtonStyle>> gUnselectedAndActiveStateListenersMap;

    /**
     * Child style for the unselected-and-active case, filled and replaced the same way as
     * mSelectedAndActiveState.
     */
    protected PushButtonStyle mUnselectedAndActiveState;

    protected PushToggleIndicatorButtonStyleBase()
    {
    }

    /**
     * Sets no properties of its own, and being final it cannot be overridden.
     */
    @SuppressWarnings("unused")
    protected final void initPushToggleIndicatorButtonStyleProperties()
    {
    }

    protected void createChildren()
    {
        // Superclass children are built first, then both slots are filled from the factories. Each
        // child is parented with its slot's relationship definition, so it knows which slot of
        // this object owns it.
        super.createChildren();
        mSelectedAndActiveState = createSelectedAndActiveState();
        mUnselectedAndActiveState = createUnselectedAndActiveState();
        mSelectedAndActiveState.setParentRelationship
            (getDefinition().getSelectedAndActiveStateRelationshipDefinition(), this);
        mUnselectedAndActiveState.setParentRelationship
            (getDefinition().getUnselectedAndActiveStateRelationshipDefinition(), this);
    }

    /**
     * Called from createChildren, and from afterRead when the slot is still null. The result is
     * dereferenced at once, so it must not be null.
     */
    protected abstract PushButtonStyle createSelectedAndActiveState();

    /**
     * Counterpart of createSelectedAndActiveState for the unselected-and-active slot, called from
     * the same two places.
     */
    protected abstract PushButtonStyle createUnselectedAndActiveState();

    public void afterRead(ReadOptions options)
            throws IOException, SerializationException
    {
        super.afterRead(options);
        // After the superclass has read its data, a slot the stream left null gets a fresh default
        // child, parented as in createChildren. Slots that were read keep their values, so once
        // this returns both slots hold a child.
        if (mSelectedAndActiveState == null) {
            mSelectedAndActiveState = createSelectedAndActiveState();
            mSelectedAndActiveState.setParentRelationship(getDefinition().
                getSelectedAndActiveStateRelationshipDefinition(), this);
        }

        if (mUnselectedAndActiveState == null) {
            mUnselectedAndActiveState = createUnselectedAndActiveState();
            mUnselectedAndActiveState.setParentRelationship(getDefinition().
                getUnselectedAndActiveStateRelationshipDefinition(), this);
        }
    }

    public void dispose()
    {
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // Both static maps drop this object before the superclass dispose runs, so they stop
        // holding this style and its listeners. The preceding assertion rejects a second dispose.
        if (gSelectedAndActiveStateListenersMap != null) {
            gSelectedAndActiveStateListenersMap.remove(this);
        }
        if (gUnselectedAndActiveStateListenersMap != null) {
            gUnselectedAndActiveStateListenersMap.remove(this);
        }
        super.dispose();
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    public PushToggleIndicatorButtonStyle clone()
    {
        // Copying goes through ObjectCloner rather than super.clone, and the result is typed as
        // the concrete PushToggleIndicatorButtonStyle.
        return new ObjectCloner().cloneObject
            ((PushToggleIndicatorButtonStyle) this);
    }

    public PushToggleIndicatorButtonStyleClass<? extends
        PushToggleIndicatorButtonStyle> getDefinition()
    {
        // Every instance returns the same static definition, so the relationship definitions used
        // here are shared objects.
        return PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION;
    }

    @SuppressWarnings("unchecked")
    public PushButtonStyle getSelectedAndActiveState()
    {
        assert checkIsObjectManagerThread();
        return mSelectedAndActiveState;
    }

    public OneToOneRelationship<? extends PushButtonStyle>
    getSelectedAndActiveStateRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle is built on each call, pairing this object with the slot's definition, so
        // two calls give distinct handle objects.
        return new OneToOneRelationship<>
            (this, getDefinition().getSelectedAndActiveStateRelationshipDefinition());
    }

    public void setSelectedAndActiveState(IPushButtonStyle value)
    {
        assert checkIsObjectManagerThread();
        // The type check runs only with assertions on. Without it, an IPushButtonStyle that is not
        // a PushButtonStyle fails at the cast below with ClassCastException.
        assert WidgetThemeModule.check(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        doSetSelectedAndActiveState((PushButtonStyle) value);
    }

    protected void doSetSelectedAndActiveState(PushButtonStyle value)
    {
        assert value != null;
        assert value instanceof PushButtonStyle;
        assert checkIsObjectManagerThread();
        // An equal value is ignored, so setting the current child again fires nothing. The value
        // is dereferenced here, so with assertions off a null value throws NullPointerException.
        if (!value.equals(mSelectedAndActiveState)) {
            // The model is told before any field changes, so it still sees the old child at that
            // point.
            aboutToChangeOneToOneRelationship
                (getDefinition().getSelectedAndActiveStateRelationshipDefinition(),
                 this, value, true);
            // The old child is kept so the hook and the listeners can receive it. It is detached
            // only at the end.
            PushButtonStyle _oldValue = mSelectedAndActiveState;
            mSelectedAndActiveState = value;
            if (value != null) {
                // The new child is parented to this slot and reported as a descendant before the
                // hook and listeners run, so they see it already attached.
                value.setParentRelationship(getDefinition().
                    getSelectedAndActiveStateRelationshipDefinition(), this);
                descendantAdded(value);
            }

            selectedAndActiveStateChanged(_oldValue);
            if (gSelectedAndActiveStateListenersMap != null) {
                ValueChangedEventListenerList<PushButtonStyle>
                    _listeners = gSelectedAndActiveStateListenersMap.get(this);
                if (_listeners != null) {
                    // A relationship handle is built only when this object has listeners; they
                    // receive it together with the new and the old child.
                    OneToOneRelationship _relationship = new OneToOneRelationship
                        <>(this, getDefinition().
                        getSelectedAndActiveStateRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null) {
                // Detaching last means the old child keeps its parent while listeners run. For
                // example, replacing A with B calls the hook with A, fires (B, A), and only then
                // clears A's parent.
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook that runs after the field and the new child's parent are set and before listeners
     * fire. Subclasses can override it to react to the old value.
     */
    protected void selectedAndActiveStateChanged(@SuppressWarnings("unused") PushButtonStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    public void addSelectedAndActiveStateListener(@SuppressWarnings
        ("TypeMayBeWeakened") EventListener<? super ValueChangedEvent<IPushButtonStyle>>
        listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The shared map is created on the first add for any instance, and this object's list on
        // its own first add.
        if (gSelectedAndActiveStateListenersMap == null) {
            gSelectedAndActiveStateListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<PushButtonStyle>
            _listeners = gSelectedAndActiveStateListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gSelectedAndActiveStateListenersMap.put(this, _listeners);
        }
        // The raw-typed copy lets a listener typed on IPushButtonStyle events go into a list typed
        // on PushButtonStyle.
        @SuppressWarnings("unchecked") EventListener listener2 = listener;
        _listeners.addListener(listener2);
    }

    public void removeSelectedAndActiveStateListener(@SuppressWarnings
        ("TypeMayBeWeakened") EventListener<? super ValueChangedEvent<IPushButtonStyle>>
        listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing when no listener was ever added trips this assertion; with assertions off the
        // call does nothing.
        assert WidgetThemeModule.check(gSelectedAndActiveStateListenersMap != null);
        if (gSelectedAndActiveStateListenersMap != null) {
            ValueChangedEventListenerList<PushButtonStyle>
                _listeners = gSelectedAndActiveStateListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked") EventListener listener2 = listener;
                _listeners.removeListener(listener2);
                // When the last listener goes, this object's entry is dropped, so the map only
                // holds styles that still have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gSelectedAndActiveStateListenersMap.remove(this);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public PushButtonStyle getUnselectedAndActiveState()
    {
        assert checkIsObjectManagerThread();
        return mUnselectedAndActiveState;
    }

    public OneToOneRelationship<? extends PushButtonStyle>
    getUnselectedAndActiveStateRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>
            (this, getDefinition().getUnselectedAndActiveStateRelationshipDefinition());
    }

    /**
     * Same checks as setSelectedAndActiveState, for the unselected-and-active slot.
     */
    public void setUnselectedAndActiveState(IPushButtonStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        doSetUnselectedAndActiveState((PushButtonStyle) value);
    }

    protected void doSetUnselectedAndActiveState(PushButtonStyle value)
    {
        assert value != null;
        assert value instanceof PushButtonStyle;
        assert checkIsObjectManagerThread();
        // Same sequence as doSetSelectedAndActiveState: notify the model, swap the field, parent
        // the new child, run the hook, fire listeners, then detach the old child.
        if (!value.equals(mUnselectedAndActiveState)) {
            aboutToChangeOneToOneRelationship
                (getDefinition().getUnselectedAndActiveStateRelationshipDefinition(),
                 this, value, true);
            PushButtonStyle _oldValue = mUnselectedAndActiveState;
            mUnselectedAndActiveState = value;
            if (value != null) {
                value.setParentRelationship(getDefinition().
                    getUnselectedAndActiveStateRelationshipDefinition(), this);
                descendantAdded(value);
            }

            unselectedAndActiveStateChanged(_oldValue);
            if (gUnselectedAndActiveStateListenersMap != null) {
                ValueChangedEventListenerList<PushButtonStyle>
                    _listeners = gUnselectedAndActiveStateListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship
                        <>(this, getDefinition().
                        getUnselectedAndActiveStateRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old child keeps its parent until the listeners have run.
            if (_oldValue != null) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook, called at the same point as selectedAndActiveStateChanged.
     */
    protected void unselectedAndActiveStateChanged(@SuppressWarnings("unused") PushButtonStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    public void addUnselectedAndActiveStateListener(@SuppressWarnings
        ("TypeMayBeWeakened") EventListener<? super ValueChangedEvent<IPushButtonStyle>>
        listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // Both the map and this object's list are created lazily, as in
        // addSelectedAndActiveStateListener.
        if (gUnselectedAndActiveStateListenersMap == null) {
            gUnselectedAndActiveStateListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<PushButtonStyle>
            _listeners = gUnselectedAndActiveStateListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gUnselectedAndActiveStateListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked") EventListener listener2 = listener;
        _listeners.addListener(listener2);
    }

    public void removeUnselectedAndActiveStateListener(@SuppressWarnings
        ("TypeMayBeWeakened") EventListener<? super ValueChangedEvent<IPushButtonStyle>>
        listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gUnselectedAndActiveStateListenersMap != null);
        if (gUnselectedAndActiveStateListenersMap != null) {
            ValueChangedEventListenerList<PushButtonStyle>
                _listeners = gUnselectedAndActiveStateListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked") EventListener listener2 = listener;
                _listeners.removeListener(listener2);
                // An emptied list removes this object's entry from the map.
                if (_listeners.getListenerCount() == 0) {
                    gUnselectedAndActiveStateListenersMap.remove(this);
                }
            }
        }
    }
}
