/*
 * Holds a spacer widget's three stored properties: a minimum length, a maximum length and an
 * is-useful flag, each with a getter, a setter and change listeners. Each setter funnels into a
 * do-setter that returns early when the value is unchanged. Otherwise the do-setter stores the
 * value, calls an overridable changed hook and only then notifies listeners with the new and old
 * values. Listeners live in static maps, one per property, keyed by widget and created on the
 * first add, and dispose drops this widget's entries from all three. The attribute objects come
 * from getDefinition, which throws here, so a subclass must override it before attributes are
 * requested or listeners fire.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ISpacingWidgetBase;

import java.util.HashMap;

public abstract class SpacingWidgetBase extends Widget implements ISpacingWidgetBase {

    protected SpacingWidgetBase() {
    }

    /**
     * Stores both lengths directly, so no hooks or listeners run; initSpacingWidget asserts 0 <=
     * min <= max before calling this.
     */
    protected final void initSpacingWidgetProperties(long minLength, long maxLength) {
        mMinLength = minLength;
        mMaxLength = maxLength;
    }

    @Override
    public void dispose() {
        // Removing this widget's entries stops the static maps from holding on to it and its
        // listeners after disposal; the maps themselves are kept even when empty.
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gMinLengthListenersMap != null)
            gMinLengthListenersMap.remove(this);
        if (gMaxLengthListenersMap != null)
            gMaxLengthListenersMap.remove(this);
        if (gIsUsefulListenersMap != null)
            gIsUsefulListenersMap.remove(this);
        super.dispose();
    }

    @Override
    public abstract SpacingWidget clone();

    @Override
    public SpacingWidgetClass<? extends SpacingWidget> getDefinition() {
        throw new IllegalStateException();
    }

    /**
     * Shared by all spacers and created lazily; it has an entry only for widgets with at least one
     * min-length listener, because removal drops empty lists.
     */
    private static HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Long>> gMinLengthListenersMap;

    @Override
    public Int64Attribute getMinLengthAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is built on every call.
        return new Int64Attribute(this, getDefinition().getMinLengthAttributeDefinition());
    }

    @Override
    public long getMinLength() {
        assert checkIsObjectManagerThread();
        return mMinLength;
    }

    @Override
    public void setMinLength(long value) {
        assert checkIsObjectManagerThread();
        value = Math.max(value, Long.MIN_VALUE);
        value = Math.min(value, Long.MAX_VALUE);
        doSetMinLength(value);
    }

    protected void doSetMinLength(long value) {
        assert StructureWidgetsModule.check(value >= Long.MIN_VALUE);
        assert StructureWidgetsModule.check(value <= Long.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // An equal value returns here, so setting the current length notifies nothing.
        if (value != mMinLength) {
            long oldValue = mMinLength;
            mMinLength = value;
            // The hook runs before listeners are told, so work a subclass does in it, such as
            // invalidating layout, is already done when listeners see the change.
            minLengthChanged(oldValue);

            if (gMinLengthListenersMap != null) {
                ValueChangedEventListenerList<Long> listeners = gMinLengthListenersMap.get(this);
                if (listeners != null) {
                    Int64Attribute attribute = getMinLengthAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    protected void minLengthChanged(long oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMinLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // The first listener on any spacer creates the shared map, and the first one for this
        // widget creates its list.
        if (gMinLengthListenersMap == null)
            gMinLengthListenersMap = new HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Long>>();
        ValueChangedEventListenerList<Long> listeners = gMinLengthListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Long>();
            gMinLengthListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeMinLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert checkIsObjectManagerThread();
        // With assertions on, removing a listener before any was ever added fails here; with them
        // off the call does nothing.
        assert StructureWidgetsModule.check(gMinLengthListenersMap != null);
        if (gMinLengthListenersMap != null) {
            ValueChangedEventListenerList<Long> listeners = gMinLengthListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping an emptied list keeps widgets without listeners out of the map.
                if (listeners.getListenerCount() == 0)
                    gMinLengthListenersMap.remove(this);
            }
        }
    }

    /**
     * Stored in dip; SpacingWidget converts it to pixels when computing sizes.
     */
    protected long mMinLength = 0L;

    /**
     * Same lazy, per-widget scheme as the min-length map, for max-length listeners.
     */
    private static HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Long>> gMaxLengthListenersMap;

    @Override
    public Int64Attribute getMaxLengthAttribute() {
        assert checkIsObjectManagerThread();
        return new Int64Attribute(this, getDefinition().getMaxLengthAttributeDefinition());
    }

    @Override
    public long getMaxLength() {
        assert checkIsObjectManagerThread();
        return mMaxLength;
    }

    @Override
    public void setMaxLength(long value) {
        assert checkIsObjectManagerThread();
        value = Math.max(value, Long.MIN_VALUE);
        value = Math.min(value, Long.MAX_VALUE);
        doSetMaxLength(value);
    }

    protected void doSetMaxLength(long value) {
        assert StructureWidgetsModule.check(value >= Long.MIN_VALUE);
        assert StructureWidgetsModule.check(value <= Long.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // As with the minimum, an unchanged value skips the hook and the listeners.
        if (value != mMaxLength) {
            long oldValue = mMaxLength;
            mMaxLength = value;
            maxLengthChanged(oldValue);

            if (gMaxLengthListenersMap != null) {
                ValueChangedEventListenerList<Long> listeners = gMaxLengthListenersMap.get(this);
                if (listeners != null) {
                    Int64Attribute attribute = getMaxLengthAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    protected void maxLengthChanged(long oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMaxLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gMaxLengthListenersMap == null)
            gMaxLengthListenersMap = new HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Long>>();
        ValueChangedEventListenerList<Long> listeners = gMaxLengthListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Long>();
            gMaxLengthListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeMaxLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gMaxLengthListenersMap != null);
        if (gMaxLengthListenersMap != null) {
            ValueChangedEventListenerList<Long> listeners = gMaxLengthListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    gMaxLengthListenersMap.remove(this);
            }
        }
    }

    /**
     * Stored in dip; SpacingWidget uses it as the maximum size and as the useful maximum when
     * mIsUseful is set.
     */
    protected long mMaxLength = 0L;

    /**
     * Same lazy, per-widget scheme, holding Boolean listener lists for the is-useful flag.
     */
    private static HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Boolean>> gIsUsefulListenersMap;

    @Override
    public BoolAttribute getIsUsefulAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsUsefulAttributeDefinition());
    }

    @Override
    public boolean isUseful() {
        assert checkIsObjectManagerThread();
        return mIsUseful;
    }

    @Override
    public void setIsUseful(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsUseful(value);
    }

    protected void doSetIsUseful(boolean value) {
        assert checkIsObjectManagerThread();
        // Only a real flip of the flag runs the hook and notifies listeners, with the previous
        // value passed as oldValue.
        if (value != mIsUseful) {
            boolean oldValue = mIsUseful;
            mIsUseful = value;
            isUsefulChanged(oldValue);

            if (gIsUsefulListenersMap != null) {
                ValueChangedEventListenerList<Boolean> listeners = gIsUsefulListenersMap.get(this);
                if (listeners != null) {
                    BoolAttribute attribute = getIsUsefulAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    protected void isUsefulChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsUsefulListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsUsefulListenersMap == null)
            gIsUsefulListenersMap = new HashMap<SpacingWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> listeners = gIsUsefulListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Boolean>();
            gIsUsefulListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeIsUsefulListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gIsUsefulListenersMap != null);
        if (gIsUsefulListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gIsUsefulListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    gIsUsefulListenersMap.remove(this);
            }
        }
    }

    /**
     * Defaults to false, so in SpacingWidget a new spacer's useful maximum equals its minimum
     * until the flag is set.
     */
    protected boolean mIsUseful = false;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
