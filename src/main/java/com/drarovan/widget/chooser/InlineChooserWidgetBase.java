/*
 * Holds the style of an inline chooser and notifies listeners when it changes. The style sits in
 * mStyle, and style listeners sit in one static map keyed by widget, which is created on first use
 * and emptied by removal and dispose. doSetStyle applies a change in a fixed order: it stores the
 * value, attaches a strongly owned new style as a child, calls the styleChanged hook, fires
 * listeners, and only then detaches the old style. The accessors assert that they run on the
 * object manager thread.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.chooser.iface.IInlineChooserWidgetBase;
import com.drarovan.widget.theme.InlineChooserStyle;
import com.drarovan.widget.theme.iface.IInlineChooserStyle;

import java.util.HashMap;

public abstract class InlineChooserWidgetBase extends ChooserWidget implements IInlineChooserWidgetBase {


    protected InlineChooserWidgetBase() {
    }

    /**
     * Empty hook that the concrete widget's initialisation calls.
     */
    protected final void initInlineChooserWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        if (gStyleListenersMap != null) {
            // Drops this widget's listener list from the shared static map, which would otherwise
            // keep a reference to the disposed widget.
            gStyleListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public InlineChooserWidget clone() {
        // Delegates copying to ObjectCloner, typed as the concrete InlineChooserWidget.
        return new ObjectCloner().cloneObject((InlineChooserWidget)this);
    }

    @Override
    public InlineChooserWidgetClass<? extends InlineChooserWidget> getDefinition() {
        return InlineChooserWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public InlineChooserStyle getStyle() {
        assert checkIsObjectManagerThread();
        // Returns the raw field, which may be null; InlineChooserWidget overrides this with a
        // theme fallback.
        return mStyle;
    }

    @Override
    public OneToOneRelationship<? extends InlineChooserStyle> getStyleRelationship() {
        assert checkIsObjectManagerThread();
        // Builds a new relationship object on every call.
        return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
    }

    @Override
    public void setStyle(final IInlineChooserStyle value) {
        assert checkIsObjectManagerThread();
        // Null is accepted and clears the style.
        assert ChooserWidgetsModule.check(value == null || value instanceof InlineChooserStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((InlineChooserStyle)value);
    }

    protected void doSetStyle(final InlineChooserStyle value) {
        assert value == null || value instanceof InlineChooserStyle;
        assert checkIsObjectManagerThread();
        // The relationship's ownership decides whether styles are parented to this widget.
        final boolean isStrong = getDefinition()
                .getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Equal styles, and null replaced by null, are no-ops, so neither the hook nor listeners
        // fire.
        if (mStyle == null && value != null || mStyle != null && !mStyle.equals(value)) {
            final InlineChooserStyle oldValue = mStyle;
            mStyle = value;
            if (value != null && isStrong) {
                // The new style is parented before the hook and the listeners run, so they see it
                // already attached.
                value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            styleChanged(oldValue);
            if (gStyleListenersMap != null) {
                final ValueChangedEventListenerList<InlineChooserStyle> listeners =
                        gStyleListenersMap.get(this);
                if (listeners != null) {
                    final OneToOneRelationship relationship = new OneToOneRelationship(
                            this, getDefinition().getStyleRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // The old style is detached only after listeners have received it as the old value.
            if (oldValue != null && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void styleChanged(final InlineChooserStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStyleListener(final EventListener<? super ValueChangedEvent<IInlineChooserStyle>> listener) {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        // The shared map is created on first registration.
        if (gStyleListenersMap == null) {
            gStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<InlineChooserStyle> listeners = gStyleListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gStyleListenersMap.put(this, listeners);
        }
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeStyleListener(final EventListener<? super ValueChangedEvent<IInlineChooserStyle>> listener) {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing without any earlier registration trips the assertion, but at runtime it is just
        // ignored.
        assert ChooserWidgetsModule.check(gStyleListenersMap != null);
        if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<InlineChooserStyle> listeners =
                    gStyleListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener) listener);
                // Empty lists are removed so the map only holds widgets that have listeners.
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

    protected InlineChooserStyle mStyle;
    /**
     * Static and shared by every instance; entries are added by addStyleListener and removed on
     * the last removal or on dispose.
     */
    private static HashMap<InlineChooserWidgetBase,
            ValueChangedEventListenerList<InlineChooserStyle>> gStyleListenersMap;
}
