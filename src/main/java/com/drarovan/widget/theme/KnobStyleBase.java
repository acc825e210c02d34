/*
 * Holds the data of a knob style: seven ColorStyle references (stroke, fill, dot, emboss
 * highlight, emboss shadow, value background, value) plus a float gradient amount and a boolean
 * use-color-for-line flag. Every attribute follows one pattern: a getter, a wrapper getter
 * (relationship or attribute object), and a public setter that funnels into a protected doSet
 * method. That method skips unchanged values, announces the change, stores the value, links or
 * unlinks owned children, runs an overridable hook and then fires listeners. Listeners live in
 * class-wide static maps keyed by instance; each map is created on its first add and loses this
 * instance's entry on dispose. The getters, setters and listener methods assert
 * checkIsObjectManagerThread, and initKnobStyleProperties fills the colors and gradient without
 * any of that notification.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IKnobStyleBase;

import java.util.HashMap;

/**
 *
 * Base object for all models of type KnobStyle.
 *
 */

public abstract class KnobStyleBase extends Style implements IKnobStyleBase {

    /**
     * Leaves every color reference null and the scalars at their field defaults (0.0F and false)
     * until initKnobStyleProperties or the setters assign them.
     */
    protected KnobStyleBase() {
    }

    /**
     *
     * Init all properties of KnobStyle.
     */
    protected final void initKnobStyleProperties(
        ColorStyle pStrokeColor,
        ColorStyle pFillColor,
        ColorStyle pDotColor,
        ColorStyle pEmbossHighlightColor,
        ColorStyle pEmbossShadowColor,
        ColorStyle pValueBackgroundColor,
        ColorStyle pValueColor,
        float pGradientAmount
    ) {
        // Each color argument is asserted non-null before it is stored, but the check sits inside
        // an assert statement, so with assertions disabled a null is stored silently. The fields
        // are written directly: no aboutToChange call, no parent link, no hook and no listener
        // event happen here.
        assert WidgetThemeModule.check(pStrokeColor != null);
        mStrokeColor = pStrokeColor;
        assert WidgetThemeModule.check(pFillColor != null);
        mFillColor = pFillColor;
        assert WidgetThemeModule.check(pDotColor != null);
        mDotColor = pDotColor;
        assert WidgetThemeModule.check(pEmbossHighlightColor != null);
        mEmbossHighlightColor = pEmbossHighlightColor;
        assert WidgetThemeModule.check(pEmbossShadowColor != null);
        mEmbossShadowColor = pEmbossShadowColor;
        assert WidgetThemeModule.check(pValueBackgroundColor != null);
        mValueBackgroundColor = pValueBackgroundColor;
        assert WidgetThemeModule.check(pValueColor != null);
        mValueColor = pValueColor;
        // Any float is accepted here, including negative values and NaN, because no range is
        // applied. mUseColorForLine is not set by this method and keeps its field default of
        // false.
        mGradientAmount = pGradientAmount;
    }
    

    @Override
    public void dispose() {
        // Removes this instance from each of the nine static listener maps, so the class-wide maps
        // stop holding a reference to a disposed object. Each map is created only when a listener
        // for that attribute is first added to some instance, which is why every removal is
        // null-guarded.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gStrokeColorListenersMap != null) {
            gStrokeColorListenersMap.remove(this);
        }
        if (gFillColorListenersMap != null) {
            gFillColorListenersMap.remove(this);
        }
        if (gDotColorListenersMap != null) {
            gDotColorListenersMap.remove(this);
        }
        if (gEmbossHighlightColorListenersMap != null) {
            gEmbossHighlightColorListenersMap.remove(this);
        }
        if (gEmbossShadowColorListenersMap != null) {
            gEmbossShadowColorListenersMap.remove(this);
        }
        if (gValueBackgroundColorListenersMap != null) {
            gValueBackgroundColorListenersMap.remove(this);
        }
        if (gValueColorListenersMap != null) {
            gValueColorListenersMap.remove(this);
        }
        if (gGradientAmountListenersMap != null) {
            gGradientAmountListenersMap.remove(this);
        }
        if (gUseColorForLineListenersMap != null) {
            gUseColorForLineListenersMap.remove(this);
        }
        // The map entries are cleared before the superclass disposal runs.
        super.dispose();
    }
      
    /**
     *
     * Clone the object.
     */
    public KnobStyle clone() {
        // Delegates the copy to ObjectCloner. The cast requires the runtime type to be KnobStyle;
        // an instance of a subclass that does not extend KnobStyle would throw ClassCastException
        // here.
        return new ObjectCloner().cloneObject((KnobStyle) this);
    }
    
    /**
     *
     * Returns the class definition of this class.
     */
    
    @Override
    public KnobStyleClass<? extends KnobStyle> getDefinition() {
        // Every relationship and attribute definition used by the setters and wrapper getters
        // below is looked up through this method. All instances therefore share the same
        // definitions, unless a subclass overrides getDefinition.
        return KnobStyleClass.CLASS_DEFINITION;
    }
    
    //
    // Attribute strokeColor.
    // 
    protected ColorStyle mStrokeColor;
    
    /**
     * Maps each instance that currently has stroke-color listeners to its listener list. The map
     * is static, so a single HashMap serves all instances, and an instance without listeners costs
     * no per-object field.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gStrokeColorListenersMap;
    

    public ColorStyle getStrokeColor() {
        assert checkIsObjectManagerThread();
        // May return null before initKnobStyleProperties or setStrokeColor has run, since the
        // constructor leaves the field unset.
        return mStrokeColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getStrokeColorRelationship() {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on every call, pairing this object with the strokeColor
        // relationship definition. doSetStrokeColor passes the same kind of object as the event
        // source.
        return new OneToOneRelationship<>(this, getDefinition().getStrokeColorRelationshipDefinition());
    }
   
    public void setStrokeColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        // The parameter is typed by the interface, but only ColorStyle instances are valid. With
        // assertions off, any other IColorStyle fails with ClassCastException at the cast below
        // instead.
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetStrokeColor((ColorStyle) pValue);
    }

    protected void doSetStrokeColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // The ownership kind is read once from the relationship definition. When it is STRONG, the
        // new color becomes a child of this object and the replaced one is detached at the end.
        final boolean strongOwnership = getDefinition().getStrokeColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // Uses equals rather than identity. Calling setStrokeColor(c) twice with the same c runs
        // the hook and fires listeners only once. On the first assignment mStrokeColor is null,
        // and per the equals contract c.equals(null) is false, so the change proceeds.
        if (!pValue.equals(mStrokeColor)) {

            // Called while mStrokeColor still holds the old value, so this call sees the state
            // before the change; moving it after the assignment would change what it observes.
            aboutToChangeOneToOneRelationship(getDefinition().getStrokeColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mStrokeColor;
            mStrokeColor = pValue;
            
            // The new child is linked and reported through descendantAdded before the hook and
            // listeners run, so they already see it attached to this object.
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getStrokeColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            // The hook gets the old value while the field already holds the new one. Subclass
            // overrides therefore run before any registered listener.
            strokeColorChanged(_oldValue);
            
            if (gStrokeColorListenersMap != null) {
                // When this instance has no entry, no listener exists for it and no relationship
                // object is allocated.
                ValueChangedEventListenerList<ColorStyle> _listeners = gStrokeColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getStrokeColorRelationshipDefinition());
                    // Listeners receive the relationship as the event source, then the new value,
                    // then the old one.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            // The old color is detached only after the hook and listeners have finished, so its
            // parent relationship stays as it was while they run.
            if (_oldValue != null && strongOwnership) {
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the strokeColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void strokeColorChanged(ColorStyle pOldValue) {
        // The default hook does nothing beyond the thread assertion; subclasses override it to
        // react to a new stroke color.
        assert checkIsObjectManagerThread();
    }

    public void addStrokeColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        // The first stroke-color listener added to any instance creates the shared map. The map is
        // never set back to null afterwards, only emptied entry by entry.
        if (gStrokeColorListenersMap == null) {
            gStrokeColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gStrokeColorListenersMap.get(this);
        // Each instance gets its own list, created the first time a listener is added for it.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gStrokeColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeStrokeColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        // Asserts that some instance has added a stroke-color listener before. The if below still
        // guards the null map when assertions are off.
        assert WidgetThemeModule.check(gStrokeColorListenersMap != null);
        
        if (gStrokeColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gStrokeColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                // Dropping empty lists keeps the map free of instances without listeners. For
                // example, add A, add B, remove A leaves a count of 1 and the entry stays;
                // removing B makes the count 0 and removes the entry.
                if (_listeners.getListenerCount() == 0){
                    gStrokeColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute fillColor.
    // 
    protected ColorStyle mFillColor;
    
    /**
     * Same per-instance layout as the stroke map, but only for fill-color listeners. An instance
     * can have an entry here without one in any other attribute map.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gFillColorListenersMap;
    

    public ColorStyle getFillColor() {
        assert checkIsObjectManagerThread();
        return mFillColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getFillColorRelationship() {
        assert checkIsObjectManagerThread();
        // A fresh wrapper is returned each time, so callers should not expect the same object from
        // repeated calls.
        return new OneToOneRelationship<>(this, getDefinition().getFillColorRelationshipDefinition());
    }
   
    public void setFillColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        // Rejects non-ColorStyle implementations of the interface (only when assertions are
        // enabled) before the cast hands the value to doSetFillColor.
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetFillColor((ColorStyle) pValue);
    }

    protected void doSetFillColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getFillColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // An equal but distinct ColorStyle counts as no change. Replacing the fill color with an
        // object whose equals reports true leaves the old instance in place, still parented here,
        // with no event fired.
        if (!pValue.equals(mFillColor)) {

            // The fill relationship definition is passed along with the new value, and false as
            // the last argument, before any state changes.
            aboutToChangeOneToOneRelationship(getDefinition().getFillColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mFillColor;
            mFillColor = pValue;
            
            // Linking is skipped for non-strong ownership; the field still changes and listeners
            // are still fired.
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getFillColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            // Receives the replaced fill color; getFillColor() inside an override already returns
            // the new one.
            fillColorChanged(_oldValue);
            
            if (gFillColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gFillColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getFillColorRelationshipDefinition());
                    // Listeners are fired in the order given by ValueChangedEventListenerList,
                    // with a new relationship object built for this one change.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            if (_oldValue != null && strongOwnership) {
                // Clearing the parent with (null, null) happens only under strong ownership,
                // matching the link made for the new value above.
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the fillColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void fillColorChanged(ColorStyle pOldValue) {
        // Empty by default apart from the thread check; overrides run before external fill-color
        // listeners.
        assert checkIsObjectManagerThread();
    }

    public void addFillColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        // Lazily created on the first fill-color listener across all instances.
        if (gFillColorListenersMap == null) {
            gFillColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gFillColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            // Stores the new list under this instance; later adds for the same instance reuse it.
            gFillColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeFillColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gFillColorListenersMap != null);
        
        if (gFillColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gFillColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // Removes the entry once the last fill-color listener for this instance is
                    // gone; the next add builds a new list.
                    gFillColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute dotColor.
    // 
    protected ColorStyle mDotColor;
    
    /**
     * Per-instance dot-color listener lists, shared across the class in one static map.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gDotColorListenersMap;
    

    public ColorStyle getDotColor() {
        assert checkIsObjectManagerThread();
        return mDotColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getDotColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getDotColorRelationshipDefinition());
    }
   
    public void setDotColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // Funnels into the protected doSetDotColor, which subclasses can override to change how
        // the update is applied.
        doSetDotColor((ColorStyle) pValue);
    }

    protected void doSetDotColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getDotColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // If mDotColor is null and pValue is a valid ColorStyle, the comparison is false, so the
        // first dot color always goes through the full change sequence.
        if (!pValue.equals(mDotColor)) {

            // Announces the change with the dot relationship definition while mDotColor still
            // holds the previous color.
            aboutToChangeOneToOneRelationship(getDefinition().getDotColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mDotColor;
            mDotColor = pValue;
            
            // Under strong ownership the dot color becomes a descendant of this style before
            // dotColorChanged runs.
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getDotColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            // Passes the previous dot color so an override can compare the old and new values.
            dotColorChanged(_oldValue);
            
            if (gDotColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gDotColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getDotColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            // The replaced dot color loses its parent link only after all notification for this
            // change is done.
            if (_oldValue != null && strongOwnership) {
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the dotColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void dotColorChanged(ColorStyle pOldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addDotColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gDotColorListenersMap == null) {
            gDotColorListenersMap = new HashMap<>();
        }
        
        // Looks up this instance's dot-color list; a missing entry means no listener was added yet
        // or all were removed.
        ValueChangedEventListenerList<ColorStyle> _listeners = gDotColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gDotColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeDotColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gDotColorListenersMap != null);
        
        if (gDotColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gDotColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // An empty list is removed so the static map holds no references to instances
                    // without dot-color listeners.
                    gDotColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute embossHighlightColor.
    // 
    protected ColorStyle mEmbossHighlightColor;
    
    /**
     * Holds emboss-highlight listener lists keyed by instance; entries are removed by dispose or
     * when the last listener goes.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gEmbossHighlightColorListenersMap;
    

    public ColorStyle getEmbossHighlightColor() {
        assert checkIsObjectManagerThread();
        return mEmbossHighlightColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getEmbossHighlightColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getEmbossHighlightColorRelationshipDefinition());
    }
   
    public void setEmbossHighlightColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // The cast is reached only after the thread and type assertions; the actual update happens
        // in doSetEmbossHighlightColor.
        doSetEmbossHighlightColor((ColorStyle) pValue);
    }

    protected void doSetEmbossHighlightColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getEmbossHighlightColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // Unchanged values return immediately, so listeners never see an event whose old and new
        // values are equal.
        if (!pValue.equals(mEmbossHighlightColor)) {

            aboutToChangeOneToOneRelationship(getDefinition().getEmbossHighlightColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mEmbossHighlightColor;
            mEmbossHighlightColor = pValue;
            
            if (pValue != null && strongOwnership) {
                // The new highlight color is attached under the emboss-highlight relationship
                // definition, not a generic parent slot, so each color reference has its own
                // parent relationship.
                pValue.setParentRelationship(getDefinition().getEmbossHighlightColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            embossHighlightColorChanged(_oldValue);
            
            if (gEmbossHighlightColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossHighlightColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getEmbossHighlightColorRelationshipDefinition());
                    // Fired after embossHighlightColorChanged, with the new value before the old
                    // one.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            if (_oldValue != null && strongOwnership) {
                // Detaching last means that for a moment the old and new highlight colors both
                // report this object as parent, under strong ownership.
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the embossHighlightColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void embossHighlightColorChanged(ColorStyle pOldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addEmbossHighlightColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gEmbossHighlightColorListenersMap == null) {
            gEmbossHighlightColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossHighlightColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            // Creates and registers the list in one step, so the following addListener always has
            // a list to add to.
            gEmbossHighlightColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeEmbossHighlightColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gEmbossHighlightColorListenersMap != null);
        
        if (gEmbossHighlightColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossHighlightColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // After the last emboss-highlight listener is removed, this instance no longer
                    // appears in the map.
                    gEmbossHighlightColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute embossShadowColor.
    // 
    protected ColorStyle mEmbossShadowColor;
    
    /**
     * Same static, per-instance design as the other color maps, for emboss-shadow listeners.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gEmbossShadowColorListenersMap;
    

    public ColorStyle getEmbossShadowColor() {
        assert checkIsObjectManagerThread();
        return mEmbossShadowColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getEmbossShadowColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getEmbossShadowColorRelationshipDefinition());
    }
   
    public void setEmbossShadowColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // Narrows the interface value to ColorStyle and delegates; the thread is asserted before
        // the cast.
        doSetEmbossShadowColor((ColorStyle) pValue);
    }

    protected void doSetEmbossShadowColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getEmbossShadowColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // The equality check comes after the ownership lookup, so the definition is read even when
        // nothing changes.
        if (!pValue.equals(mEmbossShadowColor)) {

            // Must precede the assignment, because it receives only the new value and can see the
            // old one only through the unchanged field.
            aboutToChangeOneToOneRelationship(getDefinition().getEmbossShadowColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mEmbossShadowColor;
            mEmbossShadowColor = pValue;
            
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getEmbossShadowColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            // Overrides of embossShadowColorChanged see the new field value and the old one as
            // argument.
            embossShadowColorChanged(_oldValue);
            
            if (gEmbossShadowColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossShadowColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getEmbossShadowColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            if (_oldValue != null && strongOwnership) {
                // Only a strongly owned old shadow color is unparented; under other ownership
                // kinds it is left untouched.
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the embossShadowColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void embossShadowColorChanged(ColorStyle pOldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addEmbossShadowColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gEmbossShadowColorListenersMap == null) {
            gEmbossShadowColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossShadowColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            // One list per instance; the static map grows by one entry the first time each
            // instance gets an emboss-shadow listener.
            gEmbossShadowColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeEmbossShadowColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gEmbossShadowColorListenersMap != null);
        
        if (gEmbossShadowColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gEmbossShadowColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // Keeps the map limited to instances that still have at least one
                    // emboss-shadow listener.
                    gEmbossShadowColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute valueBackgroundColor.
    // 
    protected ColorStyle mValueBackgroundColor;
    
    /**
     * Static map for value-background listeners, keyed by the owning instance through HashMap.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gValueBackgroundColorListenersMap;
    

    public ColorStyle getValueBackgroundColor() {
        assert checkIsObjectManagerThread();
        return mValueBackgroundColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getValueBackgroundColorRelationship() {
        assert checkIsObjectManagerThread();
        // The wrapper pairs this style with the value-background relationship definition, the same
        // pairing used as event source below.
        return new OneToOneRelationship<>(this, getDefinition().getValueBackgroundColorRelationshipDefinition());
    }
   
    public void setValueBackgroundColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetValueBackgroundColor((ColorStyle) pValue);
    }

    protected void doSetValueBackgroundColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getValueBackgroundColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // Skipping equal values also skips the ownership transfer, so an equal new object is never
        // attached.
        if (!pValue.equals(mValueBackgroundColor)) {

            aboutToChangeOneToOneRelationship(getDefinition().getValueBackgroundColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mValueBackgroundColor;
            mValueBackgroundColor = pValue;
            
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getValueBackgroundColorRelationshipDefinition(), this);
                // descendantAdded is called only under strong ownership, right after the parent
                // link is set.
                descendantAdded(pValue);
            }
            
            valueBackgroundColorChanged(_oldValue);
            
            if (gValueBackgroundColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gValueBackgroundColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getValueBackgroundColorRelationshipDefinition());
                    // Fires on a fresh OneToOneRelationship built for this change, not on an
                    // object cached from earlier calls.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            if (_oldValue != null && strongOwnership) {
                // Detaching the old background color last keeps its parent link in place while the
                // hook and listeners run.
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the valueBackgroundColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void valueBackgroundColorChanged(ColorStyle pOldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addValueBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gValueBackgroundColorListenersMap == null) {
            gValueBackgroundColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gValueBackgroundColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            // Stores the new list so later value-background listeners for this instance are
            // appended to it.
            gValueBackgroundColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeValueBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gValueBackgroundColorListenersMap != null);
        
        if (gValueBackgroundColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gValueBackgroundColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // An instance whose last value-background listener is removed disappears from
                    // the map until a new one is added.
                    gValueBackgroundColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute valueColor.
    // 
    protected ColorStyle mValueColor;
    
    /**
     * Static map for value-color listeners; dispose removes this instance's entry along with the
     * other eight.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<ColorStyle>> gValueColorListenersMap;
    

    public ColorStyle getValueColor() {
        assert checkIsObjectManagerThread();
        return mValueColor;
    }
    
    public OneToOneRelationship<? extends ColorStyle> getValueColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getValueColorRelationshipDefinition());
    }
   
    public void setValueColor(IColorStyle pValue) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // Delegates to doSetValueColor after checking the runtime type.
        doSetValueColor((ColorStyle) pValue);
    }

    protected void doSetValueColor(ColorStyle pValue) {
        assert pValue != null;
        assert pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean strongOwnership = getDefinition().getValueColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
        
        // For example, setting valueColor to c1, then c2, then c2 again produces two events: (c1,
        // old) and (c2, c1).
        if (!pValue.equals(mValueColor)) {

            aboutToChangeOneToOneRelationship(getDefinition().getValueColorRelationshipDefinition(), this, pValue, false);
            ColorStyle _oldValue = mValueColor;
            // From here on, getValueColor() returns the new value, including inside
            // valueColorChanged and the listeners.
            mValueColor = pValue;
            
            if (pValue != null && strongOwnership) {
                pValue.setParentRelationship(getDefinition().getValueColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            
            // Runs before the listeners, so a subclass reacting here always acts before any
            // external observer.
            valueColorChanged(_oldValue);
            
            if (gValueColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gValueColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getValueColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            
            if (_oldValue != null && strongOwnership) {
                // Under strong ownership the value color that was replaced ends up with no parent
                // after this call.
                _oldValue.setParentRelationship(null, null);
            }
        }

    }
    
    /**
     *
     * This method will be called if the valueColor attribute changed.
     *
     * @param pOldValue The previous value
     *
     */
    protected void valueColorChanged(ColorStyle pOldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addValueColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gValueColorListenersMap == null) {
            gValueColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gValueColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            // The first value-color listener for this instance creates its list.
            gValueColorListenersMap.put(this, _listeners);
        }
        @SuppressWarnings("unchecked")
        EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
        _listeners.addListener(listener);        
        
    }

    public void removeValueColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gValueColorListenersMap != null);
        
        if (gValueColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gValueColorListenersMap.get(this);
            if (_listeners != null) {
                @SuppressWarnings("unchecked")
                EventListener<? super ValueChangedEvent<ColorStyle>> listener = (EventListener) pListener;
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0){
                    // Removes the entry when no value-color listeners remain for this instance.
                    gValueColorListenersMap.remove(this);
                }
            }
        }
        
    }

    //
    // Attribute gradientAmount.
    // 
    
    public FloatAttribute getGradientAmountAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new FloatAttribute over this object and the gradientAmount attribute definition
        // on each call; doSetGradientAmount uses it as the event source.
        return new FloatAttribute(this, getDefinition().getGradientAmountAttributeDefinition());
    }
    
    public float getGradientAmount() {
        assert checkIsObjectManagerThread();
        return mGradientAmount;
    }

    public void setGradientAmount(float pValue) {
        assert checkIsObjectManagerThread();
        // The value is passed through unchanged: no clamping or rounding is applied, so the stored
        // amount equals the argument.
        final float validatedValue = pValue;
        doSetGradientAmount(validatedValue);
    }

    protected void doSetGradientAmount(float pValue) {
        assert checkIsObjectManagerThread();
        
        // A primitive float comparison: 0.0F and -0.0F count as equal, so switching between them
        // fires nothing. NaN never equals itself, so setting NaN again fires a change every time.
        if (pValue != mGradientAmount) {
            // Announces the new value against the attribute definition while mGradientAmount still
            // holds the old one.
            aboutToChangeAttributeValue(getDefinition().getGradientAmountAttributeDefinition(), this, pValue);
            float _oldValue = mGradientAmount;
            mGradientAmount = pValue;
            // The hook runs before listeners and receives the previous float.
            gradientAmountChanged(_oldValue);
            if (gGradientAmountListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gGradientAmountListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getGradientAmountAttribute();
                    // The float values are boxed to Float here, matching the list's
                    // ValueChangedEventListenerList<Float> type.
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }

    }
    
    /**
     *
     * This method will be called if the gradientAmount attribute changed.
     *
     * @param oldValue The previous value
     *
     */
    protected void gradientAmountChanged(float oldValue) {
        // The default does nothing beyond the thread check; override to react to gradient changes.
        assert checkIsObjectManagerThread();
    }

    public void addGradientAmountListener(EventListener<? super ValueChangedEvent<Float>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gGradientAmountListenersMap == null) {
            // Created on the first gradient listener added to any instance.
            gGradientAmountListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Float> _listeners = gGradientAmountListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gGradientAmountListenersMap.put(this, _listeners);
        }
        // No cast is needed here because the listener type already matches the Float list.
        _listeners.addListener(pListener);
    }

    public void removeGradientAmountListener(EventListener<? super ValueChangedEvent<Float>> pListener) {
        assert checkIsObjectManagerThread();
        // Asserts that some gradient listener was added before; the if below covers the case with
        // assertions off.
        assert WidgetThemeModule.check(gGradientAmountListenersMap != null);
        
        if (gGradientAmountListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gGradientAmountListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0){
                    // Drops this instance's entry when its last gradient listener is removed.
                    gGradientAmountListenersMap.remove(this);
                }
            }
        }
        
    }

    /**
     * Default used until initKnobStyleProperties or setGradientAmount overwrites it.
     */
    protected float mGradientAmount = 0.0F;
    
    /**
     * Per-instance gradient listener lists in a single static map.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<Float>> gGradientAmountListenersMap;
    

    //
    // Attribute useColorForLine.
    // 
    
    public BoolAttribute getUseColorForLineAttribute() {
        assert checkIsObjectManagerThread();
        // A fresh BoolAttribute per call, pairing this object with the useColorForLine attribute
        // definition.
        return new BoolAttribute(this, getDefinition().getUseColorForLineAttributeDefinition());
    }
    
    public boolean getUseColorForLine() {
        assert checkIsObjectManagerThread();
        return mUseColorForLine;
    }

    public void setUseColorForLine(boolean pValue) {
        assert checkIsObjectManagerThread();
        // The flag is forwarded as given; it takes no validation.
        final boolean validatedValue = pValue;
        doSetUseColorForLine(validatedValue);
    }

    protected void doSetUseColorForLine(boolean pValue) {
        assert checkIsObjectManagerThread();
        
        // Setting true on a style whose flag is already true returns without an event. Only a real
        // toggle (false to true or true to false) calls the hook and fires listeners.
        if (pValue != mUseColorForLine) {
            // The new value is announced before the field changes, as for the other scalar
            // attribute.
            aboutToChangeAttributeValue(getDefinition().getUseColorForLineAttributeDefinition(), this, pValue);
            boolean _oldValue = mUseColorForLine;
            mUseColorForLine = pValue;
            // The hook receives the previous flag, which is always the opposite of the new one at
            // this point.
            useColorForLineChanged(_oldValue);
            if (gUseColorForLineListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gUseColorForLineListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getUseColorForLineAttribute();
                    // The booleans are boxed to Boolean to match the listener list type.
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }

    }
    
    /**
     *
     * This method will be called if the useColorForLine attribute changed.
     *
     * @param oldValue The previous value
     *
     */
    protected void useColorForLineChanged(boolean oldValue) {
        // Does nothing beyond the thread check; subclasses override it to respond to a toggle.
        assert checkIsObjectManagerThread();
    }

    public void addUseColorForLineListener(EventListener<? super ValueChangedEvent<Boolean>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        if (gUseColorForLineListenersMap == null) {
            gUseColorForLineListenersMap = new HashMap<>();
        }
        
        // Reuses this instance's list if one exists, otherwise creates and registers one.
        ValueChangedEventListenerList<Boolean> _listeners = gUseColorForLineListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gUseColorForLineListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    public void removeUseColorForLineListener(EventListener<? super ValueChangedEvent<Boolean>> pListener) {
        assert checkIsObjectManagerThread();
        // Asserts that the shared map exists; the null check below still guards it without
        // assertions.
        assert WidgetThemeModule.check(gUseColorForLineListenersMap != null);
        
        if (gUseColorForLineListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gUseColorForLineListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0){
                    // An empty list is removed so the map only keys instances that still have
                    // useColorForLine listeners.
                    gUseColorForLineListenersMap.remove(this);
                }
            }
        }
        
    }

    /**
     * Starts false and is not part of initKnobStyleProperties, so only setUseColorForLine changes
     * it.
     */
    protected boolean mUseColorForLine = false;
    
    /**
     * Static per-instance listener lists for the flag; dispose removes this instance's entry.
     */
    private static HashMap<KnobStyleBase, ValueChangedEventListenerList<Boolean>> gUseColorForLineListenersMap;
    

}
