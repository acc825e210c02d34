/*
 * Holds the style property of a toolbar button and notifies listeners when it changes. Listener
 * lists for every button live in one static map keyed by button; the map is created on the first
 * registration, and a button's entry is removed when its list empties or the button is disposed.
 * doSetStyle is the path by which setStyle changes mStyle: it detects a real change, stores the
 * value, links a strongly owned value to this button, calls the styleChanged hook, fires the
 * listeners and finally unlinks a strongly owned old value. The accessors assert that they run on
 * the object manager thread.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.button.ButtonWidget;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.iface.IButtonStyle;
import com.drarovan.widget.toolbar.iface.IToolbarButtonWidgetBase;

import java.util.HashMap;

/**
 * <p>Base class for toolbar_button_widget</p>
 */
public abstract class ToolbarButtonWidgetBase extends ButtonWidget implements
        IToolbarButtonWidgetBase {
    /**
     * <p>Member style has type ButtonStyle.</p>
     */
    protected ButtonStyle mStyle;

    /**
     * <p>Default constructor</p>
     */
    protected ToolbarButtonWidgetBase() {
        super();
    }

    protected final void initToolbarButtonWidgetProperties() {
    }

    @Override
    public void dispose() {
        // The static map holds a strong reference to this button, so its entry must be removed
        // here or the disposed button stays reachable through it.
        assert ToolbarWidgetsModule.check(!hasBeenDisposed());

        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * @post result != null
     */
    @Override
    public ToolbarButtonWidget clone() {
        return new ObjectCloner().cloneObject((ToolbarButtonWidget)this);
    }

    /**
     * <p>Returns the model class instance, that describes the model object.</p>
     *
     * @post result != null
     */
    @Override
    public ToolbarButtonWidgetClass<? extends ToolbarButtonWidget> getDefinition() {
        return ToolbarButtonWidgetClass.CLASS_DEFINITION;
    }

    /**
     * <p>Get method for property style.</p>
     */
    @Override
    public ButtonStyle getStyle() {
        // Returns the raw field, which is null until a style is set; ToolbarButtonWidget overrides
        // this with a theme fallback.
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    /**
     * <p>Get method for property style relationship.</p>
     */
    @Override
    public OneToOneRelationship<? extends ButtonStyle> getStyleRelationship() {
        assert checkIsObjectManagerThread();
        // A new relationship object wrapping this button and the style definition is built on each
        // call.
        return new OneToOneRelationship<>(this,
                getDefinition().getStyleRelationshipDefinition());
    }

    /**
     * <p>Set method for property style.</p>
     */
    @Override
    public void setStyle(final IButtonStyle value) {
        assert checkIsObjectManagerThread();
        // The value must be null or a ButtonStyle; the cast below relies on this, and with
        // assertions disabled any other IButtonStyle throws ClassCastException there.
        assert ToolbarWidgetsModule.check((value == null) ? true
                                                         : (value instanceof ButtonStyle));
        assert checkIsObjectManagerThread();

        doSetStyle((ButtonStyle)value);
    }

    /**
     * <p>Template method add special implementations when the property style is changed.</p>
     */
    protected void styleChanged(final ButtonStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * <p>Listener management for property style.</p>
     */
    @Override
    public void addStyleListener(
            final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
        assert ToolbarWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ToolbarWidgetsModule.check(!hasBeenDisposed());

        // The map is shared by all buttons and only created once some button registers a listener.
        if (gStyleListenersMap == null) {
            gStyleListenersMap = new HashMap<ToolbarButtonWidgetBase, ValueChangedEventListenerList<ButtonStyle>>();
        }

        ValueChangedEventListenerList<ButtonStyle> listeners = gStyleListenersMap.get(this);

        // Each button gets its own list on its first registration.
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<ButtonStyle>();
            gStyleListenersMap.put(this, listeners);
        }

        listeners.addListener((EventListener) listener);
    }

    /**
     * <p>Listener management for property style.</p>
     */
    @Override
    public void removeStyleListener(
            final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
        assert ToolbarWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing assumes some listener was added before; with assertions off, the null checks
        // below make a stray removal do nothing.
        assert ToolbarWidgetsModule.check(gStyleListenersMap != null);

        if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<ButtonStyle> listeners = gStyleListenersMap.get(this);

            if (listeners != null) {
                listeners.removeListener((EventListener) listener);

                // Empty lists are dropped so the map only holds buttons that still have listeners.
                if (listeners.getListenerCount() == 0) {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    /**
     * <p>This map stores all registered listener lists for the property style.</p>
     */
    private static HashMap<ToolbarButtonWidgetBase, ValueChangedEventListenerList<ButtonStyle>> gStyleListenersMap;

    /**
     * <p>Method for direct property modification.</p>
     * <p>Sets the property style immediately and notifies the registered
     * listeners.</p>
     */
    protected void doSetStyle(final ButtonStyle value) {
        assert (value == null) ? true : (value instanceof ButtonStyle);
        assert checkIsObjectManagerThread();

        // ToolbarButtonWidgetClass declares the style relationship SHARED, so for that definition
        // both ownership branches below are skipped.
        final boolean _isStrong = getDefinition().getStyleRelationshipDefinition()
                                                 .getOwnership() == Ownership.STRONG;

        // A change is null to non-null, or a non-null style that is not equal to the new value.
        // Setting A over A, or null over null, does nothing and fires no event; setting null over
        // A counts as a change.
        if (((mStyle == null) && (value != null)) ||
                ((mStyle != null) && !mStyle.equals(value))) {
            final ButtonStyle _oldValue = mStyle;
            // The field is updated before the hook and listeners run, so they read the new style
            // through getStyle.
            mStyle = value;

            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition()
                                                   .getStyleRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }

            // The hook gets only the old value; the new one is already in mStyle.
            styleChanged(_oldValue);

            if (gStyleListenersMap != null) {
                final ValueChangedEventListenerList<ButtonStyle> _listeners = gStyleListenersMap.get(this);

                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition()
                                    .getStyleRelationshipDefinition());
                    // Listeners receive the relationship as source plus the new and old values, in
                    // that order.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old value is unlinked last, so while the hook and listeners run it still carries
            // its parent link to this button.
            if ((_oldValue != null) && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
}
