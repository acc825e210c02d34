/*
 * Holds two observable properties shared by sliding drawer groups, an open flag and an animation
 * duration, and notifies listeners when either changes. Each setter funnels into a doSet method
 * that ignores an unchanged value, stores the new one, calls an overridable hook and then fires
 * the listeners with the new and old values. Listener lists live in two static maps keyed by group
 * instance; the maps are created on first registration and pruned when a list empties or the group
 * is disposed. The open flag may be routed through an automated value instead of being set
 * directly. Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.structure.iface.ISlidingDrawerGroupBase;

import java.util.HashMap;

public abstract class SlidingDrawerGroupBase extends Automatable implements ISlidingDrawerGroupBase
{
    protected SlidingDrawerGroupBase()
    {
    }
    
    /**
     * Empty; SlidingDrawerGroup calls it first from initSlidingDrawerGroup, before setting its own
     * fields.
     */
    protected final void initSlidingDrawerGroupProperties()
    {
    }
    
    @Override
    public void dispose()
    {
        // The assertion makes a second dispose fail when assertions are enabled; the map entries
        // are removed so the static maps stop referring to this group.
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsOpenListenersMap != null) { gIsOpenListenersMap.remove(this); }
        if (gAnimationDurationListenersMap != null) { gAnimationDurationListenersMap.remove(this); }
        super.dispose();
    }
    
    public SlidingDrawerGroup clone()
    {
        // The cast means cloning works only for instances that are SlidingDrawerGroup or a
        // subclass of it.
        return new ObjectCloner().cloneObject((SlidingDrawerGroup)this);
    }
    
    @Override
    public SlidingDrawerGroupClass<? extends SlidingDrawerGroup> getDefinition()
    {
        return SlidingDrawerGroupClass.CLASS_DEFINITION;
    }
    
    /** Whether or not the sliding drawer is open and sliding out. */
    public BoolAttribute getIsOpenAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new attribute wrapper is built on each call; doSetIsOpen uses one as the event source.
        return new BoolAttribute(this, getDefinition().getIsOpenAttributeDefinition());
    }
    
    /** Whether or not the sliding drawer is open and sliding out. */
    public boolean isOpen()
    {
        assert checkIsObjectManagerThread();
        return mIsOpen;
    }
    
    /** Whether or not the sliding drawer is open and sliding out. */
    public void setIsOpen(final boolean value)
    {
        assert checkIsObjectManagerThread();
        final Value automatedValue = getAutomatedValue("is_open");
        // When automation exposes an is_open value, that value receives the change, and if it is
        // not settable the call does nothing. Only without automation is the field changed
        // directly.
        if (automatedValue != null) {
            if (automatedValue.isSettable()) {
                automatedValue.setValue(value);
            }
        } else {
            doSetIsOpen(value);
        }
    }
    
    protected void doSetIsOpen(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Setting the current value returns early, so neither the hook nor the listeners run.
        if (value != mIsOpen) {
            final boolean oldValue = mIsOpen;
            // The field is updated before the hook, so an override such as
            // SlidingDrawerGroup.isOpenChanged reads the new state from mIsOpen while receiving
            // the old one as its argument.
            mIsOpen = value;
            isOpenChanged(oldValue);
            if (gIsOpenListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> listeners = gIsOpenListenersMap.get(this);
                if (listeners != null) {
                    final BoolAttribute attribute = getIsOpenAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }
    
    /**
     * Hook with no behaviour here; it runs after the field changes and before listeners are told.
     */
    protected void isOpenChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /** Whether or not the sliding drawer is open and sliding out. */
    public void addIsOpenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    { 
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsOpenListenersMap == null) {
            // Created on the first registration by any group; one map serves all instances, and
            // each group owns one list under its own key.
            gIsOpenListenersMap = new HashMap<SlidingDrawerGroupBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gIsOpenListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Boolean>();
            gIsOpenListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    /** Whether or not the sliding drawer is open and sliding out. */
    public void removeIsOpenListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // The assertion expects some listener to have been registered earlier; without assertions
        // the null checks turn removal on a missing map into a no-op.
        assert StructureWidgetsModule.check(gIsOpenListenersMap != null);
        if (gIsOpenListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> listeners = gIsOpenListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the emptied list keeps the static map from holding the group once its
                // last listener is gone.
                if (listeners.getListenerCount() == 0) {
                    gIsOpenListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Protected so subclasses read it directly; groups start closed.
     */
    protected boolean mIsOpen = false;
    
    /** The animation duration for sliding drawers to open and close. */
    public DoubleAttribute getAnimationDurationAttribute()
    {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getAnimationDurationAttributeDefinition());
    }
    
    /** The animation duration for sliding drawers to open and close. */
    public double getAnimationDuration()
    {
        assert checkIsObjectManagerThread();
        return mAnimationDuration;
    }
    
    /** The animation duration for sliding drawers to open and close. */
    public void setAnimationDuration(double value)
    {
        assert checkIsObjectManagerThread();
        // The value is passed on unchanged, with no range check, and unlike setIsOpen no automated
        // value is consulted.
        final double validValue = value;
        doSetAnimationDuration(validValue);
    }
    
    protected void doSetAnimationDuration(final double value)
    {
        assert checkIsObjectManagerThread();
        // The comparison uses != on doubles, and NaN never equals itself, so setting NaN fires the
        // hook and listeners every time.
        if (value != mAnimationDuration) {
            final double oldValue = mAnimationDuration;
            mAnimationDuration = value;
            animationDurationChanged(oldValue);
            if (gAnimationDurationListenersMap != null) {
                final ValueChangedEventListenerList<Double> listeners = gAnimationDurationListenersMap.get(this);
                if (listeners != null) {
                    final DoubleAttribute attribute = getAnimationDurationAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }
    
    protected void animationDurationChanged(double oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /** The animation duration for sliding drawers to open and close. */
    public void addAnimationDurationListener(final EventListener<? super ValueChangedEvent<Double>> listener)
    { 
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gAnimationDurationListenersMap == null) {
            gAnimationDurationListenersMap = new HashMap<SlidingDrawerGroupBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> listeners = gAnimationDurationListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Double>();
            gAnimationDurationListenersMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    /** The animation duration for sliding drawers to open and close. */
    public void removeAnimationDurationListener(final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gAnimationDurationListenersMap != null);
        if (gAnimationDurationListenersMap != null) {
            final ValueChangedEventListenerList<Double> listeners = gAnimationDurationListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gAnimationDurationListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * SlidingDrawerGroup's DrawerAnimation reads this when it is constructed, so a change affects
     * only animations started afterwards.
     */
    protected double mAnimationDuration = 0.1;
    private static HashMap<SlidingDrawerGroupBase, ValueChangedEventListenerList<Boolean>> gIsOpenListenersMap;
    private static HashMap<SlidingDrawerGroupBase, ValueChangedEventListenerList<Double>> gAnimationDurationListenersMap;
}
