/*
 * Holds six color-style references for a meter style (background, VU meter normal, muted and
 * overloaded, CPU meter normal and overloaded) and exposes each as a one-to-one model
 * relationship. Every property follows the same pattern: a getter, an accessor that builds a
 * relationship object, a public setter that narrows the interface type and calls a protected doSet
 * method, a protected change hook, and listener add/remove methods backed by a lazily created
 * static map from instance to listener list. A doSet call announces the change, stores the new
 * value, takes parent ownership when the relationship is STRONG, runs the hook, fires listeners
 * and only then detaches the old value. Subclasses must call initMeterStyleProperties before the
 * getters return anything but null, and dispose removes this instance from all six listener maps.
 * Every accessor asserts that it runs on the object-manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IMeterStyleBase;

import java.util.HashMap;

/**
 * Abstract base whose clone casts this to MeterStyle, so cloning needs the runtime object to be a
 * MeterStyle or one of its subtypes.
 */
public abstract class MeterStyleBase extends ModelObject implements IMeterStyleBase {
    
    /**
     * Leaves all six color fields null; a subclass fills them through initMeterStyleProperties,
     * and until then every getter returns null.
     */
    protected MeterStyleBase() {
    }
    
    /**
     * Writes the six fields directly, bypassing the doSet methods, so no change announcement,
     * parent relationship, hook or listener event happens for these initial values.
     */
    protected final void initMeterStyleProperties(
            final ColorStyle backgroundColor,
            final ColorStyle vuMeterColor,
            final ColorStyle vuMeterMutedColor,
            final ColorStyle vuMeterOverloadedColor,
            final ColorStyle cpuMeterColor,
            final ColorStyle cpuOverloadedColor)
    {
        // The null check runs only when assertions are enabled; with them disabled a null argument
        // is stored silently.
        assert WidgetThemeModule.check(backgroundColor != null);
        this.mBackgroundColor = backgroundColor;
        
        assert WidgetThemeModule.check(vuMeterColor != null);
        this.mVuMeterColor = vuMeterColor;
        
        assert WidgetThemeModule.check(vuMeterMutedColor != null);
        this.mVuMeterMutedColor = vuMeterMutedColor;
        
        assert WidgetThemeModule.check(vuMeterOverloadedColor != null);
        this.mVuMeterOverloadedColor = vuMeterOverloadedColor;
        
        assert WidgetThemeModule.check(cpuMeterColor != null);
        this.mCpuMeterColor = cpuMeterColor;
        
        assert WidgetThemeModule.check(cpuOverloadedColor != null);
        this.mCpuOverloadedColor = cpuOverloadedColor;
    }
    
    @Override
    public void dispose()
    {
        // A second dispose fails this assertion when assertions are enabled.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        // Each map is created only when the first listener for that property is added on any
        // instance, so it can still be null here. Removing this key drops all of this instance's
        // listeners for the property, so the static map no longer holds a reference to the
        // disposed object.
        if (gBackgroundColorListenersMap != null)
            gBackgroundColorListenersMap.remove(this);
        if (gVuMeterColorListenersMap != null)
            gVuMeterColorListenersMap.remove(this);
        if (gVuMeterMutedColorListenersMap != null)
            gVuMeterMutedColorListenersMap.remove(this);
        if (gVuMeterOverloadedColorListenersMap != null)
            gVuMeterOverloadedColorListenersMap.remove(this);
        if (gCpuMeterColorListenersMap != null)
            gCpuMeterColorListenersMap.remove(this);
        if (gCpuOverloadedColorListenersMap != null)
            gCpuOverloadedColorListenersMap.remove(this);
        
        // Runs after the listener entries are removed, so nothing in the static maps refers to
        // this instance once the base disposal starts.
        super.dispose();
    }
    
    @Override
    public MeterStyle clone()
    {
        // The cloning itself is done by ObjectCloner; this method only supplies the instance typed
        // as MeterStyle.
        return new ObjectCloner().cloneObject((MeterStyle) this);
    }
    
    @Override
    public MeterStyleClass<? extends MeterStyle> getDefinition()
    {
        // Every relationship definition used by the setters and relationship accessors is read
        // through this method, so an override changes the definitions used by all six properties.
        return MeterStyleClass.CLASS_DEFINITION;
    }
    
    @Override
    public ColorStyle getBackgroundColor()
    {
        // Returns the stored reference as is, with no copy; it is null if initMeterStyleProperties
        // has not run.
        assert checkIsObjectManagerThread();
        return this.mBackgroundColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // Builds a new relationship object on every call, pairing this instance with the
        // background definition; nothing is cached.
        return new OneToOneRelationship<>(this, getDefinition().getBackgroundColorRelationshipDefinition());
    }
    
    @Override
    public void setBackgroundColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        // Callers pass the interface type, but the stored field needs the concrete ColorStyle; the
        // cast below relies on this.
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        doSetBackgroundColor((ColorStyle) value);
    }
    
    /**
     * Does the actual change for the background color and is protected so subclasses can set it
     * with the concrete type directly. Example: with the field holding style A, calling this with
     * B announces the change, stores B, makes this the parent of B if ownership is STRONG, runs
     * backgroundColorChanged(A), fires listeners with B as new and A as old, then clears A's
     * parent link.
     */
    protected void doSetBackgroundColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        // Read once, before the equality test, and used both to attach the new value and to detach
        // the old one, so both sides see the same ownership.
        final boolean _isStrong =
                getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // Compares with equals, not identity; an equal value leaves the field unchanged and skips
        // the announcement, the hook and all listeners. Setting the same instance twice makes the
        // second call a no-op.
        if ( !value.equals(this.mBackgroundColor) )
        {
            // Runs before the field is written, so whatever it does still sees the old value in
            // place.
            aboutToChangeOneToOneRelationship(
                    getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);
            
            // Kept for the hook, the listener event and the final detach, all of which need the
            // value being replaced.
            final ColorStyle _oldValue = this.mBackgroundColor;
            this.mBackgroundColor = value;
            // Only a STRONG relationship makes this object the parent of the new value and reports
            // it as an added descendant.
            if ( (value != null) && _isStrong )
            {
                value.setParentRelationship(
                        getDefinition().getBackgroundColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // Runs after the field and the parent link are updated but before the listeners, so an
            // override sees the new state first.
            backgroundColorChanged(_oldValue);
            
            // The map is null if no background listener was ever added on any instance, and the
            // lookup is null if this instance has none.
            if (gBackgroundColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gBackgroundColorListenersMap.get(this);
                if (_listeners != null)
                {
                    // A fresh relationship object describes which relationship changed; it is
                    // built only when there are listeners to receive it.
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getBackgroundColorRelationshipDefinition());
                    // Arguments are the relationship, then the new value, then the old one.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // The old value loses its parent link last, so during the hook and listener callbacks
            // it is still attached to this object.
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    /**
     * Does nothing but assert the thread; subclasses override it to react to a change and get the
     * replaced value, while the new value is already readable from the field.
     */
    protected void backgroundColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * One map shared by all instances, keyed by instance, holding only instances that have at
     * least one background listener. Access is not synchronized; the callers rely on the
     * object-manager thread assertions.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
    
    @Override
    public void addBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Adding to a disposed object would put it back into the static map after dispose removed
        // it; the assertion catches that when assertions are enabled.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gBackgroundColorListenersMap == null)
            gBackgroundColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gBackgroundColorListenersMap.get(this);
        // A list is created per instance on its first listener and reused afterwards.
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gBackgroundColorListenersMap.put(this, _listeners);
        }
        
        // The raw cast bridges the listener's IColorStyle event type and the list's ColorStyle
        // type, which the generics cannot express directly.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeBackgroundColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing before any background listener exists is treated as misuse when assertions are
        // enabled; otherwise the null check below makes it a no-op.
        assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);
        
        if (gBackgroundColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gBackgroundColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // Drops the entry once the last listener is gone, so an instance without listeners
                // is not kept in the static map; the map itself stays allocated.
                if (_listeners.getListenerCount() == 0)
                    gBackgroundColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Protected so subclasses can read it; writing it directly skips every step of
     * doSetBackgroundColor.
     */
    protected ColorStyle mBackgroundColor;
    
    @Override
    public ColorStyle getVuMeterColor()
    {
        assert checkIsObjectManagerThread();
        // Same contract as the background getter: the stored reference, null before
        // initialization.
        return this.mVuMeterColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getVuMeterColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new relationship object per call, built from the VU meter color definition.
        return new OneToOneRelationship<>(this, getDefinition()
                .getVuMeterColorRelationshipDefinition());
    }
    
    @Override
    public void setVuMeterColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        // The narrowing cast depends on the instanceof assertion above.
        doSetVuMeterColor((ColorStyle) value);
    }
    
    /**
     * Same sequence as doSetBackgroundColor for the VU meter color: equality test, announcement,
     * store, optional parent link, hook, listeners, then old-value detach.
     */
    protected void doSetVuMeterColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        // Ownership comes from the VU meter color definition, so it can differ from the other five
        // properties.
        final boolean _isStrong =
                getDefinition().getVuMeterColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // An equal value ends the call here with no side effects.
        if ( !value.equals(this.mVuMeterColor) )
        {
            aboutToChangeOneToOneRelationship(
                    getDefinition().getVuMeterColorRelationshipDefinition(), this, value, false);
            
            final ColorStyle _oldValue = this.mVuMeterColor;
            this.mVuMeterColor = value;
            // The new value gets this object as parent only under STRONG ownership.
            if ( (value != null) && _isStrong )
            {
                value.setParentRelationship(
                        getDefinition().getVuMeterColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // The hook sees the new value already stored and the new parent link already set.
            vuMeterColorChanged(_oldValue);
            
            // Listeners are looked up in the map for this property only; background listeners are
            // not fired here.
            if (gVuMeterColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gVuMeterColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getVuMeterColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // Detaching last keeps the old value attached while the hook and listeners run.
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    /**
     * Subclass hook for the VU meter color; the base version only asserts the thread.
     */
    protected void vuMeterColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Created on the first addVuMeterColorListener call on any instance, and cleared per instance
     * by dispose or by removing the last listener.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gVuMeterColorListenersMap;
    
    @Override
    public void addVuMeterColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gVuMeterColorListenersMap == null)
            gVuMeterColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gVuMeterColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gVuMeterColorListenersMap.put(this, _listeners);
        }
        
        // Adding the same listener twice is handled by ValueChangedEventListenerList, not by this
        // method.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeVuMeterColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With assertions disabled, a removal before any add falls through the null check
        // silently.
        assert WidgetThemeModule.check(gVuMeterColorListenersMap != null);
        
        if (gVuMeterColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gVuMeterColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // Removing the last listener removes the instance's key as well.
                if (_listeners.getListenerCount() == 0)
                    gVuMeterColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Direct writes skip the announcement, ownership handling, hook and listeners.
     */
    protected ColorStyle mVuMeterColor;
    
    @Override
    public ColorStyle getVuMeterMutedColor()
    {
        assert checkIsObjectManagerThread();
        return this.mVuMeterMutedColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getVuMeterMutedColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // Built from the muted-color definition, so events and relationships for this property
        // name that relationship.
        return new OneToOneRelationship<>(this, getDefinition()
                .getVuMeterMutedColorRelationshipDefinition());
    }
    
    @Override
    public void setVuMeterMutedColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        // The cast requires a ColorStyle; the interface parameter alone does not guarantee it.
        doSetVuMeterMutedColor((ColorStyle) value);
    }
    
    /**
     * Same change sequence as the other doSet methods, applied to the muted VU meter color field
     * and its definition.
     */
    protected void doSetVuMeterMutedColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong =
                getDefinition().getVuMeterMutedColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // Comparison uses the old muted color, which may be null before initialization; a non-null
        // value then always counts as a change.
        if ( !value.equals(this.mVuMeterMutedColor) )
        {
            // Announced before the field changes, so the old muted color is still stored when this
            // runs.
            aboutToChangeOneToOneRelationship(
                    getDefinition().getVuMeterMutedColorRelationshipDefinition(), this, value, false);
            
            final ColorStyle _oldValue = this.mVuMeterMutedColor;
            this.mVuMeterMutedColor = value;
            if ( (value != null) && _isStrong )
            {
                value.setParentRelationship(
                        getDefinition().getVuMeterMutedColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // Hook runs before listeners, with the field already holding the new value.
            vuMeterMutedColorChanged(_oldValue);
            
            if (gVuMeterMutedColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gVuMeterMutedColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getVuMeterMutedColorRelationshipDefinition());
                    // Only listeners registered for the muted color on this instance are notified.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // Under STRONG ownership the replaced value loses its parent link only after
            // notification.
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    protected void vuMeterMutedColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Shared across instances; each key maps to one listener list for that instance's muted color.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gVuMeterMutedColorListenersMap;
    
    @Override
    public void addVuMeterMutedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Adding on a disposed instance would outlive dispose's cleanup, so the assertion rejects
        // it.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gVuMeterMutedColorListenersMap == null)
            gVuMeterMutedColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gVuMeterMutedColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            // Stored once; later adds on the same instance reuse this list.
            gVuMeterMutedColorListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeVuMeterMutedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gVuMeterMutedColorListenersMap != null);
        
        if (gVuMeterMutedColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gVuMeterMutedColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // Removing the last listener drops the key, so a later add creates a fresh list.
                if (_listeners.getListenerCount() == 0)
                    gVuMeterMutedColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Holds the muted VU meter color; set through initMeterStyleProperties or
     * doSetVuMeterMutedColor.
     */
    protected ColorStyle mVuMeterMutedColor;
    
    @Override
    public ColorStyle getVuMeterOverloadedColor()
    {
        assert checkIsObjectManagerThread();
        return this.mVuMeterOverloadedColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getVuMeterOverloadedColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A fresh relationship object each call for the overloaded VU meter color.
        return new OneToOneRelationship<>(this, getDefinition()
                .getVuMeterOverloadedColorRelationshipDefinition());
    }
    
    @Override
    public void setVuMeterOverloadedColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        doSetVuMeterOverloadedColor((ColorStyle) value);
    }
    
    /**
     * Same change sequence as the other doSet methods, applied to the overloaded VU meter color.
     */
    protected void doSetVuMeterOverloadedColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong =
                getDefinition().getVuMeterOverloadedColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        if ( !value.equals(this.mVuMeterOverloadedColor) )
        {
            aboutToChangeOneToOneRelationship(
                    getDefinition().getVuMeterOverloadedColorRelationshipDefinition(), this, value,
                    false);
            
            // The replaced value is captured before the write so the hook, listeners and detach
            // all receive it.
            final ColorStyle _oldValue = this.mVuMeterOverloadedColor;
            this.mVuMeterOverloadedColor = value;
            if ( (value != null) && _isStrong )
            {
                value.setParentRelationship(
                        getDefinition().getVuMeterOverloadedColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // Override vuMeterOverloadedColorChanged to react; listeners are fired after it
            // returns.
            vuMeterOverloadedColorChanged(_oldValue);
            
            if (gVuMeterOverloadedColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gVuMeterOverloadedColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getVuMeterOverloadedColorRelationshipDefinition());
                    // Event carries the new overloaded color first, then the old one.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // Skipped when there was no previous value or the relationship is not STRONG.
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    protected void vuMeterOverloadedColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Lazily created listener map for the overloaded VU meter color, shared by all instances.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gVuMeterOverloadedColorListenersMap;
    
    @Override
    public void addVuMeterOverloadedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gVuMeterOverloadedColorListenersMap == null)
            gVuMeterOverloadedColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gVuMeterOverloadedColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gVuMeterOverloadedColorListenersMap.put(this, _listeners);
        }
        
        // Raw cast for the same generic mismatch as the other add methods.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeVuMeterOverloadedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gVuMeterOverloadedColorListenersMap != null);
        
        if (gVuMeterOverloadedColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gVuMeterOverloadedColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // Keeps the map free of instances with empty listener lists.
                if (_listeners.getListenerCount() == 0)
                    gVuMeterOverloadedColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Protected field for the overloaded VU meter color; direct writes bypass notification.
     */
    protected ColorStyle mVuMeterOverloadedColor;
    
    @Override
    public ColorStyle getCpuMeterColor()
    {
        assert checkIsObjectManagerThread();
        return this.mCpuMeterColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getCpuMeterColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // Built from the CPU meter color definition.
        return new OneToOneRelationship<>(this, getDefinition()
                .getCpuMeterColorRelationshipDefinition());
    }
    
    @Override
    public void setCpuMeterColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        doSetCpuMeterColor((ColorStyle) value);
    }
    
    /**
     * Same change sequence as the other doSet methods, applied to the CPU meter color.
     */
    protected void doSetCpuMeterColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong =
                getDefinition().getCpuMeterColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // An equal value leaves the field, ownership and listeners untouched.
        if ( !value.equals(this.mCpuMeterColor) )
        {
            aboutToChangeOneToOneRelationship(
                    getDefinition().getCpuMeterColorRelationshipDefinition(), this, value, false);
            
            final ColorStyle _oldValue = this.mCpuMeterColor;
            this.mCpuMeterColor = value;
            if ( (value != null) && _isStrong )
            {
                // Links the new value to this object through the CPU meter color relationship and
                // reports it as a descendant.
                value.setParentRelationship(
                        getDefinition().getCpuMeterColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // Hook sees the new value in place and the old one still attached.
            cpuMeterColorChanged(_oldValue);
            
            if (gCpuMeterColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gCpuMeterColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getCpuMeterColorRelationshipDefinition());
                    // Notifies only CPU meter color listeners of this instance.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    protected void cpuMeterColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Per-instance CPU meter color listener lists, created on first use.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gCpuMeterColorListenersMap;
    
    @Override
    public void addCpuMeterColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Rejects adds after dispose when assertions are enabled, since dispose already removed
        // this instance's entry.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gCpuMeterColorListenersMap == null)
            gCpuMeterColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gCpuMeterColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gCpuMeterColorListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeCpuMeterColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Misuse check for removing without any CPU meter color listener map; ignored when
        // assertions are off.
        assert WidgetThemeModule.check(gCpuMeterColorListenersMap != null);
        
        if (gCpuMeterColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gCpuMeterColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                    gCpuMeterColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Protected field for the CPU meter color.
     */
    protected ColorStyle mCpuMeterColor;
    
    @Override
    public ColorStyle getCpuOverloadedColor()
    {
        assert checkIsObjectManagerThread();
        return this.mCpuOverloadedColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getCpuOverloadedColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // New relationship object per call from the CPU overloaded color definition.
        return new OneToOneRelationship<>(this, getDefinition()
                .getCpuOverloadedColorRelationshipDefinition());
    }
    
    @Override
    public void setCpuOverloadedColor(final IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        
        assert checkIsObjectManagerThread();
        doSetCpuOverloadedColor((ColorStyle) value);
    }
    
    /**
     * Same change sequence as the other doSet methods, applied to the CPU overloaded color.
     */
    protected void doSetCpuOverloadedColor(final ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong =
                getDefinition().getCpuOverloadedColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        if ( !value.equals(this.mCpuOverloadedColor) )
        {
            // Runs with the old CPU overloaded color still stored.
            aboutToChangeOneToOneRelationship(
                    getDefinition().getCpuOverloadedColorRelationshipDefinition(), this, value, false);
            
            final ColorStyle _oldValue = this.mCpuOverloadedColor;
            this.mCpuOverloadedColor = value;
            // Parent link and descendant report happen only under STRONG ownership.
            if ( (value != null) && _isStrong )
            {
                value.setParentRelationship(
                        getDefinition().getCpuOverloadedColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            // Hook runs between the store and the listener event.
            cpuOverloadedColorChanged(_oldValue);
            
            if (gCpuOverloadedColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners =
                        gCpuOverloadedColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition()
                                    .getCpuOverloadedColorRelationshipDefinition());
                    // Listeners receive the relationship, the new value and the old value.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // Detaching the replaced value is the last step of a change.
            if ( (_oldValue != null) && _isStrong )
                _oldValue.setParentRelationship(null, null);
            
        }
    }
    
    protected void cpuOverloadedColorChanged(final ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Lazily created, shared map of CPU overloaded color listeners keyed by instance.
     */
    private static HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>> gCpuOverloadedColorListenersMap;
    
    @Override
    public void addCpuOverloadedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gCpuOverloadedColorListenersMap == null)
            gCpuOverloadedColorListenersMap = new HashMap<MeterStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gCpuOverloadedColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gCpuOverloadedColorListenersMap.put(this, _listeners);
        }
        
        // The list decides how listeners are stored and fired; this method only makes sure it
        // exists.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeCpuOverloadedColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gCpuOverloadedColorListenersMap != null);
        
        if (gCpuOverloadedColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
                    gCpuOverloadedColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // Dropping the empty entry lets a later add start with a new list.
                if (_listeners.getListenerCount() == 0)
                    gCpuOverloadedColorListenersMap.remove(this);
            }
        }
    }
    
    /**
     * Protected field for the CPU overloaded color; writes outside doSetCpuOverloadedColor fire no
     * events.
     */
    protected ColorStyle mCpuOverloadedColor;
    
}
