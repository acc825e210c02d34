/*
 * Holds a section's title, expanded flag and style, and tells registered listeners when any of
 * them changes. Each public setter ends in a protected doSet method that compares the old and new
 * values, stores the new one, calls an overridable hook (titleChanged, isExpandedChanged,
 * styleChanged) and then fires this instance's listeners. The listeners live in three static maps
 * keyed by instance; each map is created on the first add for that property, and dispose removes
 * this instance's entries. Attribute and relationship handles are built on each call from the
 * definitions in AccordionSectionWidgetClass. The asserts require every call to come from the
 * object manager thread.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.accordion.iface.IAccordionSectionWidgetBase;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.AccordionStyle;
import com.drarovan.widget.theme.iface.IAccordionStyle;

import java.util.HashMap;

/**
 * Abstract base; clone casts this to AccordionSectionWidget, so a concrete instance of any other
 * subclass would throw ClassCastException there.
 */
public abstract class AccordionSectionWidgetBase extends CellWidget implements IAccordionSectionWidgetBase {

    protected AccordionSectionWidgetBase() {
    }

    /**
     * Writes mTitle directly, skipping the null assert, the titleChanged hook and the listener
     * notification that setTitle goes through.
     */
    protected final void initAccordionSectionWidgetProperties(final String title) {
        mTitle = title;
    }

    /**
     * Removes all listeners registered on this object and disposes it.
     */
    @Override
    public void dispose() {
        // Disposing twice trips this assert. The static maps hold strong references keyed by this
        // instance, so without the removals below a disposed section and its listeners would stay
        // reachable for as long as the class is loaded.
        assert AccordionWidgetModule.check(!hasBeenDisposed());

        if (gTitleListenersMap != null) {
            gTitleListenersMap.remove(this);
        }
        if (gIsExpandedListenersMap != null) {
            gIsExpandedListenersMap.remove(this);
        }
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }
        // Runs only after this class's listener entries are gone.
        super.dispose();
    }

    /**
     * @return A clone of the object.
     */
    @Override
    public AccordionSectionWidget clone() {
        // The cast fails with ClassCastException unless this is an AccordionSectionWidget.
        return new ObjectCloner().cloneObject((AccordionSectionWidget) this);
    }

    @Override
    public AccordionSectionWidgetClass<? extends AccordionSectionWidget> getDefinition() {
        return AccordionSectionWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public StringAttribute getTitleAttribute() {
        assert checkIsObjectManagerThread();
        // A new handle is built on every call, tying this object to the shared title definition;
        // it is also the source passed to listeners in doSetTitle.
        return new StringAttribute(this, (getDefinition().getTitleAttributeDefinition()));
    }

    @Override
    public String getTitle() {
        assert checkIsObjectManagerThread();
        return mTitle;
    }

    @Override
    public void setTitle(final String value) {
        assert checkIsObjectManagerThread();
        doSetTitle(value);
    }

    /**
     * Null is rejected only by the assert; with asserts off, a null value throws
     * NullPointerException at value.equals. Example: with mTitle "A", setting "A" does nothing,
     * while setting "B" stores "B", calls titleChanged("A") and fires new "B", old "A".
     */
    protected void doSetTitle(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mTitle)) {
            final String _oldValue = mTitle;
            mTitle = value;
            // The hook runs before the listeners, so subclass state is already updated when they
            // are notified.
            titleChanged(_oldValue);

            // The map stays null until some instance first calls addTitleListener.
            if (gTitleListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getTitleAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; the new value is already in mTitle and the old one is passed in.
     */
    protected void titleChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTitleListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert AccordionWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AccordionWidgetModule.check(!hasBeenDisposed());
        // One map is shared by all instances and created on the first add.
        if (gTitleListenersMap == null) {
            gTitleListenersMap =
                    new HashMap<>();
        }
        ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
        // This instance's list is created when its first title listener is added.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gTitleListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeTitleListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // With asserts off, removing a listener when none was ever added is a no-op.
        assert AccordionWidgetModule.check(gTitleListenersMap != null);

        if (gTitleListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gTitleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // The entry is dropped with the last listener, so the map no longer holds this
                // instance.
                if (_listeners.getListenerCount() == 0) {
                    gTitleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Contains the (human readable) title of the section.
     */
    protected String mTitle = "";

    /* Static backing variables for listeners */
    private static HashMap<AccordionSectionWidgetBase, ValueChangedEventListenerList<String>> gTitleListenersMap;

    @Override
    public BoolAttribute getIsExpandedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, (getDefinition().getIsExpandedAttributeDefinition()));
    }

    @Override
    public boolean isExpanded() {
        assert checkIsObjectManagerThread();
        return mIsExpanded;
    }

    @Override
    public void setIsExpanded(final boolean value) {
        assert checkIsObjectManagerThread();
        // If a value named "is_expanded" is bound, the write goes to it instead of to the field.
        // If that value is not settable, the call does nothing at all. The title setter has no
        // such branch.
        final Value _automatedValue = getAutomatedValue("is_expanded");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        } else {
            doSetIsExpanded(value);
        }
    }

    protected void doSetIsExpanded(final boolean value) {
        assert checkIsObjectManagerThread();
        // An unchanged value returns without calling the hook or firing events.
        if (value != mIsExpanded) {
            final boolean _oldValue = mIsExpanded;
            mIsExpanded = value;
            // The hook sees mIsExpanded already updated and receives the previous flag.
            isExpandedChanged(_oldValue);

            if (gIsExpandedListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsExpandedListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsExpandedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called only when the flag actually changes.
     */
    protected void isExpandedChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsExpandedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert AccordionWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AccordionWidgetModule.check(!hasBeenDisposed());
        // Created on the first add, then shared by all instances.
        if (gIsExpandedListenersMap == null) {
            gIsExpandedListenersMap =
                    new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsExpandedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gIsExpandedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsExpandedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // With asserts off, a call made before any listener was added is a no-op.
        assert AccordionWidgetModule.check(gIsExpandedListenersMap != null);

        if (gIsExpandedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners =
                    gIsExpandedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Drops the entry once empty, so the map no longer holds this instance.
                if (_listeners.getListenerCount() == 0) {
                    gIsExpandedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Sections start collapsed.
     */
    protected boolean mIsExpanded = false;

    /* Static backing variables for listeners */
    private static HashMap<AccordionSectionWidgetBase, ValueChangedEventListenerList<Boolean>> gIsExpandedListenersMap;

    @Override
    public AccordionStyle getStyle() {
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    @Override
    public OneToOneRelationship<? extends AccordionStyle> getStyleRelationship() {
        assert checkIsObjectManagerThread();
        // A fresh relationship handle is built on every call.
        return new OneToOneRelationship<>(this, (getDefinition().getStyleRelationshipDefinition()));
    }

    @Override
    public void setStyle(final IAccordionStyle value) {
        assert checkIsObjectManagerThread();
        // The parameter is the interface type. Any other IAccordionStyle implementation passes the
        // assert only when asserts are off, and then throws ClassCastException at the cast below.
        assert AccordionWidgetModule.check(value == null || value instanceof AccordionStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((AccordionStyle) value);
    }

    protected void doSetStyle(final AccordionStyle value) {
        assert value == null || value instanceof AccordionStyle;
        assert checkIsObjectManagerThread();
        // With the definition in AccordionSectionWidgetClass, ownership is SHARED, so this is
        // false and both parent-link branches below are skipped.
        final boolean _isStrong = (getDefinition().getStyleRelationshipDefinition()).getOwnership() == Ownership.STRONG;
        // A change means null to non-null, or non-null to any value it does not equal, including
        // null. Null to null changes nothing, and the comparison uses the old style's equals.
        if (mStyle == null && value != null || mStyle != null && (!mStyle.equals(value))) {
            final AccordionStyle _oldValue = mStyle;
            mStyle = value;
            // Under strong ownership, the new style is linked to this section before the hook and
            // listeners run. The old style is unlinked only after they have run, so listeners
            // still see it attached.
            if (value != null && _isStrong) {
                value.setParentRelationship((getDefinition().getStyleRelationshipDefinition()), this);
                descendantAdded(value);
            }
            styleChanged(_oldValue);

            if (gStyleListenersMap != null) {
                final ValueChangedEventListenerList<AccordionStyle> _listeners = gStyleListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, (getDefinition().getStyleRelationshipDefinition()));

                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook for subclasses; mStyle already holds the new value.
     */
    protected void styleChanged(final AccordionStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStyleListener(
            final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener) {
        assert AccordionWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert AccordionWidgetModule.check(!hasBeenDisposed());
        if (gStyleListenersMap == null) {
            gStyleListenersMap =
                    new HashMap<>();
        }
        ValueChangedEventListenerList<AccordionStyle> _listeners =
                gStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gStyleListenersMap.put(this, _listeners);
        }
        // The raw cast bridges listeners of IAccordionStyle events into a list typed for
        // AccordionStyle. The conversion is unchecked.
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeStyleListener(
            final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener) {
        assert AccordionWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With asserts off, removing before any add is a no-op.
        assert AccordionWidgetModule.check(gStyleListenersMap != null);

        if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<AccordionStyle> _listeners =
                    gStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // Drops the entry once empty, so the map no longer holds this instance.
                if (_listeners.getListenerCount() == 0) {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Contains the style of the section.
     */
    protected AccordionStyle mStyle;

    /* Static backing variables for listeners */
    private static HashMap<AccordionSectionWidgetBase, ValueChangedEventListenerList<AccordionStyle>> gStyleListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks beyond those of the superclass.
        super.checkInvariant();
    }

}
