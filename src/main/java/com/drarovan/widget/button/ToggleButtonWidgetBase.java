/*
 * Holds three properties of a toggle button: selected, selection-mixed and style. Each has a
 * cached field, a getter, a setter, an overridable do-set method, a change hook and listener
 * registration. A setter acts only when the value really changes: it updates the field, calls the
 * change hook, then notifies listeners. Selected listeners are kept in a per-instance list. Mixed
 * and style listeners are kept in static maps keyed by widget; these maps are created lazily, and
 * an entry is removed when its last listener goes or on dispose. Attribute objects and the style
 * ownership rule come from getDefinition(), which subclasses must override.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.button.iface.IToggleButtonWidgetBase;
import com.drarovan.widget.theme.ToggleButtonStyle;
import com.drarovan.widget.theme.iface.IToggleButtonStyle;

import java.util.HashMap;

/**
 * Base class for ToggleButtonWidget holding the "selected", "selection mixed" and style properties.
 */
@SuppressWarnings("javadoc")
public abstract class ToggleButtonWidgetBase extends ButtonWidget implements IToggleButtonWidgetBase
{
    /**
     * Constructor
     */
    protected ToggleButtonWidgetBase()
    {
    }

    protected final void initToggleButtonWidgetProperties()
    {
    }

    /**
     * Unregister listeners.
     */
    @Override
    public void dispose()
    {
        // Disposing twice trips the assertion. Removing this widget's entries matters because the
        // static maps hold strong references, so a disposed widget would otherwise stay reachable
        // with its listeners.
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gIsSelectionMixedListenersMap != null) {
            gIsSelectionMixedListenersMap.remove(this);
        }
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Abstract clonage method. Must be implemented in each leaf class
     */
    @Override
    public abstract ToggleButtonWidget clone();

    /**
     * Get definition; must be overridden by subclasses.
     */
    @Override
    public ToggleButtonWidgetClass<? extends ToggleButtonWidget> getDefinition()
    {
        // Every attribute and relationship getter, and doSetStyle, goes through this method, so a
        // subclass that does not override it fails with IllegalStateException on those calls.
        throw new IllegalStateException();
    }

    /**
     * Attribute getter
     */
    @Override
    public BoolAttribute getIsSelectedAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is built on each call; it reads from this widget rather than
        // holding a copy of the value.
        return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
    }

    /**
     * Normal getter
     */
    @Override
    public boolean isSelected()
    {
        assert checkIsObjectManagerThread();
        return mIsSelected;
    }

    /**
     * Setter that checks for built-in automation. If the value is automated, the automated value is set when it is settable.
     */
    @Override
    public void setIsSelected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        // When "is_selected" is automated, the request goes to the automated value and the field
        // is not written directly here. If that value is not settable, the call has no effect.
        final Value builtinAutomation = getAutomatedValue("is_selected");
        if (builtinAutomation != null) {
            if (builtinAutomation.isSettable()) {
                builtinAutomation.setValue(value);
            }
        } else {
            doSetIsSelected(value);
        }
    }

    /**
     * Override this method to override the behavior of setIsSelected
     */
    protected void doSetIsSelected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        // Nothing happens when the value is unchanged. Otherwise the order is field, then hook,
        // then listeners, so the hook already sees the new state. For example, false to true fires
        // (attribute, true, false).
        final boolean old_value = mIsSelected;
        if (value != old_value) {
            mIsSelected = value;
            isSelectedChanged(old_value);
            if (mIsSelectedListeners != null) {
                final BoolAttribute valueAsObservable = getIsSelectedAttribute();
                mIsSelectedListeners.fireValueChanged(valueAsObservable, value, old_value);
            }
        }
    }

    /**
     * Override this method to be notified in case of mutation
     */
    protected void isSelectedChanged(final boolean old_value)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Value listener registration
     */
    @Override
    public void addIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        // The list is created on first registration and is kept afterwards even when it becomes
        // empty.
        if (mIsSelectedListeners == null) {
            mIsSelectedListeners = new ValueChangedEventListenerList<Boolean>();
        }
        mIsSelectedListeners.addListener(listener);
    }

    /**
     * Value listener unregistration
     */
    @Override
    public void removeIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing before any registration trips the assertion; with assertions off, a null list
        // is simply ignored.
        assert ButtonWidgetsModule.check(mIsSelectedListeners != null);
        if (mIsSelectedListeners != null) {
            mIsSelectedListeners.removeListener(listener);
        }
    }

    /**
     * Value list
     */
    protected ValueChangedEventListenerList<Boolean> mIsSelectedListeners;

    /**
     * Cache
     */
    protected boolean mIsSelected = false;

/**
     * Attribute getter
     */
    @Override
    public BoolAttribute getIsSelectionMixedAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsSelectionMixedAttributeDefinition());
    }

    /**
     * Normal getter
     */
    @Override
    public boolean isSelectionMixed()
    {
        assert checkIsObjectManagerThread();
        return mIsSelectionMixed;
    }

    /**
     * Setter
     */
    @Override
    public void setIsSelectionMixed(final boolean value)
    {
        assert checkIsObjectManagerThread();
            // Unlike setIsSelected, there is no automation lookup; the value always goes straight
            // to doSetIsSelectionMixed.
            doSetIsSelectionMixed(value);
    }

    /**
     * Override this method to override the behavior of setIsSelectionMixed
     */
    protected void doSetIsSelectionMixed(final boolean value)
    {
        assert checkIsObjectManagerThread();
        final boolean old_value = mIsSelectionMixed;
        if (value != old_value) {
            mIsSelectionMixed = value;
            isSelectionMixedChanged(old_value);
            // Listeners are found in the shared static map and fire only if this widget has
            // registered any.
            if (gIsSelectionMixedListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> listeners = gIsSelectionMixedListenersMap.get(this);
                if (listeners != null) {
                    final BoolAttribute valueAsObservable = getIsSelectionMixedAttribute();
                    listeners.fireValueChanged(valueAsObservable, value, old_value);
                }
            }
        }
    }

    /**
     * Override this method to be notified in case of mutation
     */
    protected void isSelectionMixedChanged(final boolean old_value)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Value listener registration
     */
    @Override
    public void addIsSelectionMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gIsSelectionMixedListenersMap == null) {
            // The map is shared by all instances and is created on the first registration by any
            // widget.
            gIsSelectionMixedListenersMap = new HashMap<ToggleButtonWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gIsSelectionMixedListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Boolean>();
            // Each widget gets its own list the first time it registers a listener.
            gIsSelectionMixedListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Value listener unregistration
     */
    @Override
    public void removeIsSelectionMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gIsSelectionMixedListenersMap != null);
        if (gIsSelectionMixedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> listeners = gIsSelectionMixedListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The entry is dropped when its list empties, so the map holds only widgets that
                // have active listeners.
                if (listeners.getListenerCount() == 0) {
                    gIsSelectionMixedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Value list
     */
    private static HashMap<ToggleButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectionMixedListenersMap;

    /**
     * Cache
     */
    protected boolean mIsSelectionMixed = false;

/**
     * Normal getter
     */
    @Override
    public ToggleButtonStyle getStyle()
    {
        assert checkIsObjectManagerThread();
        // Returns the raw field, which may be null; ToggleButtonWidget overrides this to fall back
        // to its default style.
        return mStyle;
    }

    /**
     * Relationship getter
     */
    @Override
    public OneToOneRelationship<? extends ToggleButtonStyle> getStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<ToggleButtonStyle>(this, getDefinition().getStyleRelationshipDefinition());
    }

    /**
     * Setter for the style of this button.
     */
    @Override
    public void setStyle(final IToggleButtonStyle value)
    {
        assert checkIsObjectManagerThread();
        // With assertions off, a non-null value of another IToggleButtonStyle type fails at the
        // cast below with ClassCastException.
        assert ButtonWidgetsModule.check(value == null || value instanceof ToggleButtonStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((ToggleButtonStyle)value);
    }

    /**
     * Override this method to override the behavior of setStyle
     */
    protected void doSetStyle(final ToggleButtonStyle value)
    {
        assert value == null || value instanceof ToggleButtonStyle;
        assert checkIsObjectManagerThread();
        // Under STRONG ownership the style becomes a child of this button, so the parent links are
        // kept below.
        final boolean is_a_parent = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Change test: null to a style, or a style to anything not equal to it, including null.
        // Null to null, and equal styles, do nothing.
        if (mStyle == null && value != null || mStyle != null && !mStyle.equals(value)) {
            final ToggleButtonStyle old_value = mStyle;
            mStyle = value;
            if (value != null) {
                if (is_a_parent) {
                    // The new style is attached before styleChanged and the listeners run. The old
                    // style is detached only after the listeners have fired, so for that span both
                    // styles still point to this button as parent.
                    value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                    descendantAdded(value);
                }
            }
            styleChanged(old_value);
            if (gStyleListenersMap != null) {
                final ValueChangedEventListenerList<ToggleButtonStyle> listeners = gStyleListenersMap.get(this);
                if (listeners != null) {
                    final OneToOneRelationship<ToggleButtonStyle> relationship = new OneToOneRelationship<ToggleButtonStyle>(this, getDefinition().getStyleRelationshipDefinition());
                    // Listeners receive the relationship together with the new and old style.
                    listeners.fireValueChanged(relationship, value, old_value);
                }
            }
            if (old_value != null) {
                if (is_a_parent) {
                    old_value.setParentRelationship(null, null);
                }
            }
        }
    }

    /**
     * Override this method to be notified in case of mutation
     */
    protected void styleChanged(final ToggleButtonStyle old_value)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Value listener registration
     */
    @Override
    public void addStyleListener(final EventListener<? super ValueChangedEvent<IToggleButtonStyle>> listener)
    {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gStyleListenersMap == null) {
            // The map is created lazily and shared by every instance, like the mixed-state map.
            gStyleListenersMap = new HashMap<ToggleButtonWidgetBase, ValueChangedEventListenerList<ToggleButtonStyle>>();
        }
        ValueChangedEventListenerList<ToggleButtonStyle> listeners = gStyleListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<ToggleButtonStyle>();
            gStyleListenersMap.put(this, listeners);
        }
        // The raw cast bridges the list's ToggleButtonStyle type and the listener's
        // IToggleButtonStyle event type.
        listeners.addListener((EventListener) listener);
    }

    /**
     * Value listener unregistration
     */
    @Override
    public void removeStyleListener(final EventListener<? super ValueChangedEvent<IToggleButtonStyle>> listener)
    {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing a listener before any style listener exists trips the assertion; with
        // assertions off, the null map is ignored.
        assert ButtonWidgetsModule.check(gStyleListenersMap != null);
        if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<ToggleButtonStyle> listeners = gStyleListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener) listener);
                if (listeners.getListenerCount() == 0) {
                    // The widget's entry is removed with its last style listener, so the static
                    // map does not keep idle widgets.
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Value list
     */
    private static HashMap<ToggleButtonWidgetBase, ValueChangedEventListenerList<ToggleButtonStyle>> gStyleListenersMap;

    /**
     * Cache
     */
    protected ToggleButtonStyle mStyle;



    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // This class adds no invariant checks of its own.
        super.checkInvariant();
    }
}
