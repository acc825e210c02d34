/*
 * Abstract base for a divider widget that holds four observable properties: a long length, a
 * color, a color-style relationship and a selected flag. Each public setter hands off to a
 * protected doSet method. That method compares the new value with the stored one and, only on a
 * change, stores it, calls a protected changed hook with the old value, and then notifies
 * listeners. Listener lists live in per-property static HashMaps shared by all instances and keyed
 * by widget. Every accessor asserts it runs on the object manager thread, since these plain maps
 * and fields have no other guard.
 */
package com.drarovan.widget.structure;

public abstract class ColorDividerWidgetBase extends com.drarovan.widget.base.Widget implements com.drarovan.widget.structure.iface.IColorDividerWidgetBase
{
    protected ColorDividerWidgetBase()
    {
    }
    
    /**
     * Sets the length field directly, bypassing doSetLength, so neither lengthChanged nor any
     * listener runs; this suits initialization before anyone can be listening.
     */
    protected final void initColorDividerWidgetProperties(long length)
    {
        mLength = length;
    }
    /**
     * Drops this widget's listener lists from all four shared static maps before the superclass
     * disposes it, so the maps stop holding a reference to a dead widget. Each map may still be
     * null if no listener of that kind was ever added, hence the null checks.
     */
    @Override
    
    public void dispose()
    {
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if(gLengthListenersMap != null)
        {
            gLengthListenersMap.remove(this);
        }
        if(gColorListenersMap != null)
        {
            gColorListenersMap.remove(this);
        }
        if(gColorStyleListenersMap != null)
        {
            gColorStyleListenersMap.remove(this);
        }
        if(gIsSelectedListenersMap != null)
        {
            gIsSelectedListenersMap.remove(this);
        }
        super.dispose();
    }
    

    /**
     * Delegates to ObjectCloner with this cast to ColorDividerWidget, so every concrete instance
     * must actually be a ColorDividerWidget or the cast fails.
     */
    @Override
    public ColorDividerWidget clone()
    {
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((com.drarovan.widget.structure.ColorDividerWidget)this);
    }
    

    /**
     * Returns the shared class definition, which supplies the attribute and relationship
     * definitions used when building the attribute wrappers and the ColorStyle ownership setting.
     */
    @Override
    public ColorDividerWidgetClass<? extends com.drarovan.widget.structure.ColorDividerWidget> getDefinition()
    {
        return com.drarovan.widget.structure.ColorDividerWidgetClass.CLASS_DEFINITION;
    }
    
    /**
     * Builds a new Int64Attribute wrapper on each call rather than caching one; doSetLength calls
     * it only when listeners exist, to pass the wrapper as the event source.
     */
    @Override
    public com.drarovan.ramona.core.Int64Attribute getLengthAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new com.drarovan.ramona.core.Int64Attribute(this, getDefinition().getLengthAttributeDefinition());
    }

    @Override
    public long getLength()
    {
        assert checkIsObjectManagerThread();
        
        return mLength;
    }

    /**
     * Clamps the value between Long.MIN_VALUE and Long.MAX_VALUE, which is the whole long range,
     * so any input passes through unchanged: 42 stays 42 and -1 stays -1.
     */
    @Override
    public void setLength(long value)
    {
        assert checkIsObjectManagerThread();
        
        long _validValue = Math.max(value, Long.MIN_VALUE);
        _validValue = Math.min(_validValue, Long.MAX_VALUE);
        doSetLength(_validValue);
    }

    /**
     * Does nothing when the value equals the current length, so setting 5 twice notifies at most
     * once. On a change, the field is updated before lengthChanged runs, which lets the hook read
     * the new value via mLength while receiving the old one as its argument.
     */
    protected void doSetLength(final long value)
    {
        assert StructureWidgetsModule.check(value >= Long.MIN_VALUE);
        assert StructureWidgetsModule.check(value <= Long.MAX_VALUE);
        assert checkIsObjectManagerThread();
        
        if(value != mLength)
        {
            final long _oldValue = mLength;
            mLength = value;
            lengthChanged(_oldValue);
            
            // Listeners fire only when the shared map exists and holds a list for this instance;
            // the attribute wrapper is created only in that case.
            if(gLengthListenersMap != null)
            {
                final com.drarovan.base.values.ValueChangedEventListenerList<Long> _listeners = gLengthListenersMap.get(this);
                if(_listeners != null)
                {
                    final com.drarovan.ramona.core.Int64Attribute _attribute = getLengthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Subclass hook called after mLength changes and before listeners are told; the base version
     * only checks the thread.
     */
    protected void lengthChanged(final long oldValue)
    {
        assert checkIsObjectManagerThread();
        
    }
    
    /**
     * Creates the shared map on first use, then this widget's list on its first listener, so
     * widgets that never get a listener add no entry. Adding after dispose trips the assertion,
     * because dispose has already cleared this widget's entries.
     */
    @Override
    public void addLengthListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Long>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if(gLengthListenersMap == null)
        {
            gLengthListenersMap = new java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Long>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<Long> _listeners = gLengthListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Long>();
            gLengthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * When assertions are enabled, calling this before any length listener was added anywhere
     * fails the assertion; otherwise it does nothing. When the last listener goes, the widget's
     * entry is removed so an empty list is not kept.
     */
    @Override
    public void removeLengthListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Long>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gLengthListenersMap != null);
        
        if(gLengthListenersMap != null)
        {
            final com.drarovan.base.values.ValueChangedEventListenerList<Long> _listeners = gLengthListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gLengthListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Starts at 0 unless initColorDividerWidgetProperties sets it.
     */
    protected long mLength = 0L;
    // Listeners are kept in static maps keyed by instance, so widgets without listeners carry no list.
    private static java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Long>> gLengthListenersMap;

    
    /**
     * Returns a new ColorAttribute wrapper per call, used as the event source when color listeners
     * fire.
     */
    @Override
    public com.drarovan.ramona.core.ColorAttribute getColorAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new com.drarovan.ramona.core.ColorAttribute(this, getDefinition().getColorAttributeDefinition());
    }

    @Override
    public com.drarovan.base.color.Color getColor()
    {
        assert checkIsObjectManagerThread();
        
        return mColor;
    }

    /**
     * Color has no range clamp, unlike setLength, and passes straight to doSetColor.
     */
    @Override
    public void setColor(com.drarovan.base.color.Color value)
    {
        assert checkIsObjectManagerThread();
        
        doSetColor(value);
    }

    /**
     * The value must not be null, since equals is called on it. Change detection uses
     * Color.equals, so a distinct but equal Color object neither replaces mColor nor fires
     * listeners.
     */
    protected void doSetColor(final com.drarovan.base.color.Color value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        if(!value.equals(mColor))
        {
            final com.drarovan.base.color.Color _oldValue = mColor;
            mColor = value;
            colorChanged(_oldValue);
            
            if(gColorListenersMap != null)
            {
                final com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color> _listeners = gColorListenersMap.get(this);
                if(_listeners != null)
                {
                    final com.drarovan.ramona.core.ColorAttribute _attribute = getColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Subclass hook run after mColor holds the new value and before color listeners are notified.
     */
    protected void colorChanged(final com.drarovan.base.color.Color oldValue)
    {
        assert checkIsObjectManagerThread();
        
    }
    
    /**
     * Same lazy two-level creation as for length: the shared map is made on the first add across
     * all widgets, and this widget's list on its first listener.
     */
    @Override
    public void addColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.base.color.Color>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if(gColorListenersMap == null)
        {
            gColorListenersMap = new java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color> _listeners = gColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color>();
            gColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes the listener and drops this widget's entry once its list is empty; the assertion
     * expects at least one color listener to have been added somewhere before.
     */
    @Override
    public void removeColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.base.color.Color>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gColorListenersMap != null);
        
        if(gColorListenersMap != null)
        {
            final com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color> _listeners = gColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Initial color given as Color(0.0f, 0.0f, 0.0f, 1.0f); the comparison in doSetColor relies on
     * this field being non-null.
     */
    protected com.drarovan.base.color.Color mColor = new com.drarovan.base.color.Color(0.0f,  0.0f,  0.0f,  1.0f);
    private static java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.base.color.Color>> gColorListenersMap;

    
    @Override
    public com.drarovan.widget.theme.ColorStyle getColorStyle()
    {
        assert checkIsObjectManagerThread();
        
        return mColorStyle;
    }
    
    /**
     * Builds a new relationship wrapper on each call; doSetColorStyle builds its own wrapper
     * instead of calling this method.
     */
    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getColorStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        
        return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this, getDefinition().getColorStyleRelationshipDefinition());
    }
    
    
    /**
     * Accepts the interface type but asserts that the argument is null or the concrete ColorStyle,
     * because doSetColorStyle needs the concrete class. Any other implementation fails the cast.
     */
    @Override
    public void setColorStyle(com.drarovan.widget.theme.iface.IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(value == null || value instanceof com.drarovan.widget.theme.ColorStyle);
        
        assert checkIsObjectManagerThread();
        doSetColorStyle((com.drarovan.widget.theme.ColorStyle)value);
    }
    
    /**
     * Null means clearing the style. The change test treats null to null as no change and
     * otherwise uses ColorStyle.equals. Ownership is read from the relationship definition: under
     * STRONG ownership the new style is given this widget as parent and reported as a descendant
     * before the hook and listeners run.
     */
    protected void doSetColorStyle(final com.drarovan.widget.theme.ColorStyle value)
    {
        assert value == null || value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = getDefinition().getColorStyleRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
        if((mColorStyle == null && value != null) ||
           (mColorStyle != null && !mColorStyle.equals(value)))
        {
            final com.drarovan.widget.theme.ColorStyle _oldValue = mColorStyle;
            mColorStyle = value;
            if(value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getColorStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook and listeners run while the old style still has its parent link; that link
            // is cleared only afterwards, so a listener can still reach the old style's parent.
            colorStyleChanged(_oldValue);
            
            if(gColorStyleListenersMap != null)
            {
                final com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gColorStyleListenersMap.get(this);
                if(_listeners != null)
                {
                    final com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this, getDefinition().getColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Only a non-null old style under STRONG ownership is detached. Swapping style A for B
            // therefore parents B first, notifies, and then clears A's parent.
            if(_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Subclass hook run after mColorStyle changes, and after a strong new style is parented, but
     * before listeners are notified.
     */
    protected void colorStyleChanged(final com.drarovan.widget.theme.ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
        
    }
    
    /**
     * Listeners are declared on IColorStyle events but stored in a list typed on ColorStyle. The
     * raw cast bridges the two generic types, which is why the add and remove methods cast here.
     */
    @Override
    public void addColorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if(gColorStyleListenersMap == null)
        {
            gColorStyleListenersMap = new java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gColorStyleListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
            gColorStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    /**
     * Unlike the length, color and selection remove methods, this one also asserts a non-null
     * listener. It empties and drops the entry the same way.
     */
    @Override
    public void removeColorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gColorStyleListenersMap != null);
        
        if(gColorStyleListenersMap != null)
        {
            final com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gColorStyleListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gColorStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Starts as null, meaning no style; under STRONG ownership the style here has this widget as
     * parent.
     */
    protected com.drarovan.widget.theme.ColorStyle mColorStyle;
    private static java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gColorStyleListenersMap;

    
    /**
     * New BoolAttribute wrapper per call, used as the event source for selection changes.
     */
    @Override
    public com.drarovan.ramona.core.BoolAttribute getIsSelectedAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
    }

    @Override
    public boolean isSelected()
    {
        assert checkIsObjectManagerThread();
        
        return mIsSelected;
    }

    @Override
    public void setIsSelected(boolean value)
    {
        assert checkIsObjectManagerThread();
        
        doSetIsSelected(value);
    }

    /**
     * Only a real flip notifies: setting true while already true is ignored, and false to true
     * calls isSelectedChanged(false) and then the listeners.
     */
    protected void doSetIsSelected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        
        if(value != mIsSelected)
        {
            final boolean _oldValue = mIsSelected;
            mIsSelected = value;
            isSelectedChanged(_oldValue);
            
            if(gIsSelectedListenersMap != null)
            {
                final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
                if(_listeners != null)
                {
                    final com.drarovan.ramona.core.BoolAttribute _attribute = getIsSelectedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Subclass hook run after mIsSelected flips and before listeners are notified; the base
     * version only checks the thread.
     */
    protected void isSelectedChanged(final boolean oldValue)
    {
        assert checkIsObjectManagerThread();
        
    }
    
    /**
     * Follows the same lazy map and list creation as the other add methods, and refuses disposed
     * widgets by assertion.
     */
    @Override
    public void addIsSelectedListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if(gIsSelectedListenersMap == null)
        {
            gIsSelectedListenersMap = new java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
            gIsSelectedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * An empty list is removed from the shared map so dispose and later lookups find no leftover
     * entry.
     */
    @Override
    public void removeIsSelectedListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gIsSelectedListenersMap != null);
        
        if(gIsSelectedListenersMap != null)
        {
            final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gIsSelectedListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Starts unselected; only doSetIsSelected changes it after construction.
     */
    protected boolean mIsSelected = false;
    /**
     * Shared by all instances like the other three maps, and null until the first selection
     * listener is added.
     */
    private static java.util.HashMap<com.drarovan.widget.structure.ColorDividerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;
    

    /**
     * Adds no checks of its own beyond the superclass's, so none of the four properties here has a
     * checked invariant.
     */
    @Override
    public void checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException
    {
        super.checkInvariant();
        
    }
}
