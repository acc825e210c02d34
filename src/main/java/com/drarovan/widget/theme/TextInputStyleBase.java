/*
 * Abstract base for a text-input style in a theme object model. It holds six required color
 * references, a required font, an optional border and a margins child. Each property change goes
 * from a public setter to a protected doSet method. That method ignores equal values, notifies the
 * model, stores the value and attaches it as a child when the relationship is STRONG. It then runs
 * a per-property hook, fires listeners and detaches the old value. Listener lists live in static
 * HashMaps keyed by instance, created lazily and pruned when a list empties or the style is
 * disposed; margins come from the subclass factory createMargins.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.ITextInputStyleBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * Concrete subclasses must supply createMargins. clone casts this to TextInputStyle, so it throws
 * ClassCastException for any subclass that is not a TextInputStyle.
 */
public abstract class TextInputStyleBase extends Style
    implements
        ITextInputStyleBase
{
    /**
     * Creates an object whose properties are all null. initTextInputStyleProperties fills the
     * required references, and createChildren or afterRead fills the margins.
     */
    protected TextInputStyleBase()
    {
    }
    /**
     * Initializes the mandatory (non-null) style properties of this object.
     */
    protected final void initTextInputStyleProperties(
        ColorStyle backgroundColor,
        ColorStyle cursorColor,
        ColorStyle selectedTextBackgroundColor,
        ColorStyle notFocusedSelectedTextBackgroundColor,
        ColorStyle textColor,
        ColorStyle selectedTextColor,
        FontStyle font)
    {
        // The fields are written directly, not through the doSet methods, so no change
        // notification, parent link, hook or listener call happens here. Each null check sits
        // inside an assert statement, so it only runs when assertions are enabled in the JVM.
        assert WidgetThemeModule.check(backgroundColor != null);
        mBackgroundColor = backgroundColor;
        assert WidgetThemeModule.check(cursorColor != null);
        mCursorColor = cursorColor;
        assert WidgetThemeModule.check(selectedTextBackgroundColor != null);
        mSelectedTextBackgroundColor = selectedTextBackgroundColor;
        assert WidgetThemeModule.check(notFocusedSelectedTextBackgroundColor != null);
        mNotFocusedSelectedTextBackgroundColor = notFocusedSelectedTextBackgroundColor;
        assert WidgetThemeModule.check(textColor != null);
        mTextColor = textColor;
        assert WidgetThemeModule.check(selectedTextColor != null);
        mSelectedTextColor = selectedTextColor;
        assert WidgetThemeModule.check(font != null);
        // The border is not a parameter, so mBorder stays null here until setBorder is called.
        mFont = font;
    }

    @Override
    protected void createChildren()
    {        
        // The inherited children are created first, then the margins object is added to them.
        super.createChildren();
        // The subclass factory supplies the margins. They are then linked to this style through
        // the margins relationship definition, so the model treats them as a child of this style.
        mMargins = createMargins();
        mMargins.setParentRelationship(
            getDefinition().getMarginsRelationshipDefinition(),
            this);
    }
    
    /**
     * Called by createChildren, and by afterRead when the read produced no margins. The result is
     * dereferenced at once in both places, so it must not be null.
     */
    protected abstract Margins createMargins();

    @Override
    public void afterRead(ReadOptions readOptions)
        throws 
            IOException,
            SerializationException
    {
        // The inherited read logic runs first, so any margins stored in the data are restored
        // before the null check below.
        super.afterRead(readOptions);
        // If the read left no margins, default ones are made and linked exactly as in
        // createChildren. This way a read object and a freshly built one both end up with a
        // margins child.
        if(mMargins == null)
        {
            mMargins = createMargins();
            mMargins.setParentRelationship(
                getDefinition().getMarginsRelationshipDefinition(),
                this);
        }
    }

    @Override
    public void dispose()
    {
        // With assertions enabled, disposing the same style twice is rejected here.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // Each static map holds a strong reference to its key, so this instance's entry must be
        // removed from all eight maps. Otherwise the disposed style and its listeners stay
        // reachable through the class. A map is null until some instance first adds a listener of
        // that kind, which is why each removal is guarded.
        if(gBackgroundColorListenersMap != null)
        {
            gBackgroundColorListenersMap.remove(this);
        }
        if(gCursorColorListenersMap != null)
        {
            gCursorColorListenersMap.remove(this);
        }
        if(gSelectedTextBackgroundColorListenersMap != null)
        {
            gSelectedTextBackgroundColorListenersMap.remove(this);
        }
        if(gNotFocusedSelectedTextBackgroundColorListenersMap != null)
        {
            gNotFocusedSelectedTextBackgroundColorListenersMap.remove(this);
        }
        if(gTextColorListenersMap != null)
        {
            gTextColorListenersMap.remove(this);
        }
        if(gSelectedTextColorListenersMap != null)
        {
            gSelectedTextColorListenersMap.remove(this);
        }
        if(gFontListenersMap != null)
        {
            gFontListenersMap.remove(this);
        }
        if(gBorderListenersMap != null)
        {
            gBorderListenersMap.remove(this);
        }
        // The inherited dispose runs last, after this class has dropped its listener entries.
        super.dispose();
    }

    @SuppressWarnings("unchecked")
    @Override
    public TextInputStyle clone(
        )
    {
        // Copying is delegated to ObjectCloner. The explicit cast gives the copy the concrete
        // TextInputStyle type that this override returns.
        return new ObjectCloner().cloneObject((TextInputStyle)this);
    }

    @Override
    public TextInputStyleClass<? extends TextInputStyle> getDefinition()
    {
        // Every relationship definition used by the accessors and doSet methods comes from this
        // one shared class definition, cast to the text-input style class type.
        return (TextInputStyleClass<? extends TextInputStyle>)TextInputStyleClass.CLASS_DEFINITION;    
    }

    @Override
    public ColorStyle getBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        // Returns the stored reference, which is null until initTextInputStyleProperties has run.
        return mBackgroundColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle is built on every call, pairing this style with the background color
        // relationship definition; nothing is cached.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getBackgroundColorRelationshipDefinition());
    }

    @Override
    public void setBackgroundColor(IColorStyle backgroundColor)
    {
        assert checkIsObjectManagerThread();
        // Because instanceof is false for null, this check rejects null as well as any
        // implementation that is not a ColorStyle. With assertions enabled, the cast below
        // therefore cannot fail.
        assert WidgetThemeModule.check(backgroundColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // All of the real work happens in doSetBackgroundColor, which subclasses can override as a
        // whole.
        this.doSetBackgroundColor((ColorStyle)backgroundColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the backgroundColor property change, or can override 
     * backgroundColorChanged() to react to changes.
     * @param _backgroundColor the new value
     */
    protected void doSetBackgroundColor(ColorStyle _backgroundColor)
    {
        // The property is required. If assertions are disabled and null arrives anyway, the equals
        // call below throws NullPointerException.
        assert _backgroundColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _backgroundColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read from the relationship definition. When it is STRONG, this style
        // parents the new value and releases the old one; otherwise the value is only referenced.
        boolean _isStrong = ((getDefinition().getBackgroundColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // Comparison uses equals, not identity. Passing a different object that equals the current
        // one does nothing, so the current instance is kept and no hook or listener runs. Example:
        // if colors A and B compare equal, setting B after A leaves mBackgroundColor pointing at
        // A.
        if(!_backgroundColor.equals(mBackgroundColor)) 
        {
            // The model is told about the change while the old value is still stored, so it sees
            // the state before the change together with the incoming value.
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(),
                                      this,
                                      _backgroundColor,
                                  false);
    
            // The old value is kept for the hook, the listeners and the final detach step.
            ColorStyle _oldValue = mBackgroundColor;
            mBackgroundColor = _backgroundColor;
            if(_backgroundColor != null)
            {
                if(_isStrong)
                {
                    // With STRONG ownership, the new value gets this style as its parent before
                    // the hook and listeners run, and descendantAdded reports it to the tree.
                    _backgroundColor.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
                    descendantAdded(_backgroundColor);
                }
            }
            // The subclass hook always runs before any registered listener.
            backgroundColorChanged(_oldValue);
            // The map is null if no style has ever registered a background color listener. The
            // lookup returns null if this particular instance has none.
            if(gBackgroundColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
                if(_listeners != null)
                {
                    // The relationship handle is built only when there is someone to notify.
                    // Listeners receive it together with the new and old values.
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getBackgroundColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, _backgroundColor, _oldValue);
                }
            }
            // The old value is detached last, so while the listeners run it still has this style
            // as its parent.
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getBackgroundColor value change has been applied.
     * @param _oldValue value of getBackgroundColor before the change was applied.
     */
    protected void backgroundColorChanged(ColorStyle _oldValue)
    {
        // Empty by default. An override runs after the field and the parent link are updated and
        // before listeners fire.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;

    @Override
    public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Adding a listener to a disposed style is rejected. dispose has already removed this
        // style's entries, and a new entry would never be cleaned up.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The map is created lazily on the first registration by any instance and is then shared
        // by all of them. HashMap matches keys with the style's equals and hashCode. No locking is
        // used, so every access depends on staying on the object-manager thread as asserted.
        if(gBackgroundColorListenersMap == null)
        {
            gBackgroundColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        // Each style instance gets one list, created on first use.
        ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gBackgroundColorListenersMap.put(this, _listeners);
        }
        // The parameter is typed for events on the interface type, while the list stores
        // ColorStyle events. The cast through the wildcard type is unchecked and does nothing at
        // runtime.
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);
        if(gBackgroundColorListenersMap != null)
        {
            // A style without a list has nothing to remove, so the call ends quietly.
            ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // Dropping the emptied list releases the map's reference to this style. The
                    // map itself is kept, even when it becomes empty.
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getCursorColor()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mCursorColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getCursorColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle on each call, pairing this style with the cursor color relationship
        // definition.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getCursorColorRelationshipDefinition());
    }

    @Override
    public void setCursorColor(IColorStyle cursorColor)
    {
        assert checkIsObjectManagerThread();
        // The instanceof check also rejects null, because the cursor color is required.
        assert WidgetThemeModule.check(cursorColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        this.doSetCursorColor((ColorStyle)cursorColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the cursorColor property change, or can override 
     * cursorColorChanged() to react to changes.
     * @param _cursorColor the new value
     */
    protected void doSetCursorColor(ColorStyle _cursorColor)
    {
        // Follows the same sequence as doSetBackgroundColor: equal values are ignored, the model
        // is told first, and the new value is parented under STRONG ownership. Then the hook runs,
        // then the listeners, and finally the old value is detached.
        assert _cursorColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _cursorColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = ((getDefinition().getCursorColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // A distinct cursor color object that compares equal is not stored; the current instance
        // stays in place.
        if(!_cursorColor.equals(mCursorColor)) 
        {
            aboutToChangeOneToOneRelationship(getDefinition().getCursorColorRelationshipDefinition(),
                                      this,
                                      _cursorColor,
                                  false);
    
            ColorStyle _oldValue = mCursorColor;
            mCursorColor = _cursorColor;
            if(_cursorColor != null)
            {
                if(_isStrong)
                {
                    _cursorColor.setParentRelationship(getDefinition().getCursorColorRelationshipDefinition(), this);
                    // The tree is told about the new child only when this style takes ownership of
                    // it.
                    descendantAdded(_cursorColor);
                }
            }
            // The hook runs before the listeners, in the same order as for the other properties.
            cursorColorChanged(_oldValue);
            if(gCursorColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gCursorColorListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getCursorColorRelationshipDefinition());
                    // Only the listeners registered on this instance fire; lists for other styles
                    // in the same static map are left untouched.
                    _listeners.fireValueChanged(_relationship, _cursorColor, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // The old value is released only under STRONG ownership, and only after
                    // listeners have seen it as the old value.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getCursorColor value change has been applied.
     * @param _oldValue value of getCursorColor before the change was applied.
     */
    protected void cursorColorChanged(ColorStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gCursorColorListenersMap;

    @Override
    public void addCursorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // Each property has its own static map, so the listeners of each property are looked up
        // and pruned independently.
        if(gCursorColorListenersMap == null)
        {
            gCursorColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gCursorColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gCursorColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeCursorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gCursorColorListenersMap != null);
        if(gCursorColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gCursorColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The entry is pruned when the last cursor color listener of this style is
                    // removed.
                    gCursorColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getSelectedTextBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mSelectedTextBackgroundColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getSelectedTextBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // Each call returns a fresh handle for the selected text background color relationship
        // definition.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getSelectedTextBackgroundColorRelationshipDefinition());
    }

    @Override
    public void setSelectedTextBackgroundColor(IColorStyle selectedTextBackgroundColor)
    {
        assert checkIsObjectManagerThread();
        // Null fails this instanceof check, which keeps the required property non-null when
        // assertions are enabled.
        assert WidgetThemeModule.check(selectedTextBackgroundColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        this.doSetSelectedTextBackgroundColor((ColorStyle)selectedTextBackgroundColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the selectedTextBackgroundColor property change, or can override 
     * selectedTextBackgroundColorChanged() to react to changes.
     * @param _selectedTextBackgroundColor the new value
     */
    protected void doSetSelectedTextBackgroundColor(ColorStyle _selectedTextBackgroundColor)
    {
        // Follows the doSetBackgroundColor sequence, using this property's relationship definition
        // and hook.
        assert _selectedTextBackgroundColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _selectedTextBackgroundColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = ((getDefinition().getSelectedTextBackgroundColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // Equality, not identity, decides whether anything happens at all.
        if(!_selectedTextBackgroundColor.equals(mSelectedTextBackgroundColor)) 
        {
            // The model is notified before the field is overwritten, so it still sees the old
            // state.
            aboutToChangeOneToOneRelationship(getDefinition().getSelectedTextBackgroundColorRelationshipDefinition(),
                                      this,
                                      _selectedTextBackgroundColor,
                                  false);
    
            ColorStyle _oldValue = mSelectedTextBackgroundColor;
            mSelectedTextBackgroundColor = _selectedTextBackgroundColor;
            if(_selectedTextBackgroundColor != null)
            {
                if(_isStrong)
                {
                    // The value is parented only under STRONG ownership, and before the hook and
                    // listeners run.
                    _selectedTextBackgroundColor.setParentRelationship(getDefinition().getSelectedTextBackgroundColorRelationshipDefinition(), this);
                    descendantAdded(_selectedTextBackgroundColor);
                }
            }
            selectedTextBackgroundColorChanged(_oldValue);
            if(gSelectedTextBackgroundColorListenersMap != null)
            {
                // Only the list registered for this instance is fired.
                ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextBackgroundColorListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getSelectedTextBackgroundColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, _selectedTextBackgroundColor, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // Detaching after notification means listeners can still inspect the old value
                    // while it is attached to this style.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getSelectedTextBackgroundColor value change has been applied.
     * @param _oldValue value of getSelectedTextBackgroundColor before the change was applied.
     */
    protected void selectedTextBackgroundColorChanged(ColorStyle _oldValue)
    {
        // Does nothing by default; an override sees the new value already stored.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gSelectedTextBackgroundColorListenersMap;

    @Override
    public void addSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Rejected after dispose, because the entry would never be removed again.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gSelectedTextBackgroundColorListenersMap == null)
        {
            // Created on the first registration and shared by every instance of this class.
            gSelectedTextBackgroundColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextBackgroundColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gSelectedTextBackgroundColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gSelectedTextBackgroundColorListenersMap != null);
        if(gSelectedTextBackgroundColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextBackgroundColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The emptied list is removed so the static map no longer keeps this style
                    // reachable.
                    gSelectedTextBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getNotFocusedSelectedTextBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mNotFocusedSelectedTextBackgroundColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getNotFocusedSelectedTextBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // Builds a new handle for the not-focused selected text background color relationship on
        // every call.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getNotFocusedSelectedTextBackgroundColorRelationshipDefinition());
    }

    @Override
    public void setNotFocusedSelectedTextBackgroundColor(IColorStyle notFocusedSelectedTextBackgroundColor)
    {
        assert checkIsObjectManagerThread();
        // The required property rejects null through the instanceof check.
        assert WidgetThemeModule.check(notFocusedSelectedTextBackgroundColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        this.doSetNotFocusedSelectedTextBackgroundColor((ColorStyle)notFocusedSelectedTextBackgroundColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the notFocusedSelectedTextBackgroundColor property change, or can override 
     * notFocusedSelectedTextBackgroundColorChanged() to react to changes.
     * @param _notFocusedSelectedTextBackgroundColor the new value
     */
    protected void doSetNotFocusedSelectedTextBackgroundColor(ColorStyle _notFocusedSelectedTextBackgroundColor)
    {
        // Follows the same ordered steps as the other required color setters.
        assert _notFocusedSelectedTextBackgroundColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _notFocusedSelectedTextBackgroundColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is looked up on every call rather than stored in a field.
        boolean _isStrong = ((getDefinition().getNotFocusedSelectedTextBackgroundColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // Nothing happens if the stored value already equals the new one.
        if(!_notFocusedSelectedTextBackgroundColor.equals(mNotFocusedSelectedTextBackgroundColor)) 
        {
            aboutToChangeOneToOneRelationship(getDefinition().getNotFocusedSelectedTextBackgroundColorRelationshipDefinition(),
                                      this,
                                      _notFocusedSelectedTextBackgroundColor,
                                  false);
    
            ColorStyle _oldValue = mNotFocusedSelectedTextBackgroundColor;
            mNotFocusedSelectedTextBackgroundColor = _notFocusedSelectedTextBackgroundColor;
            if(_notFocusedSelectedTextBackgroundColor != null)
            {
                if(_isStrong)
                {
                    _notFocusedSelectedTextBackgroundColor.setParentRelationship(getDefinition().getNotFocusedSelectedTextBackgroundColorRelationshipDefinition(), this);
                    // Reported as a descendant only when the relationship is STRONG.
                    descendantAdded(_notFocusedSelectedTextBackgroundColor);
                }
            }
            // The hook receives the previous value while the new one is already in place.
            notFocusedSelectedTextBackgroundColorChanged(_oldValue);
            if(gNotFocusedSelectedTextBackgroundColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gNotFocusedSelectedTextBackgroundColorListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getNotFocusedSelectedTextBackgroundColorRelationshipDefinition());
                    // Listeners get the relationship handle, then the new value, then the old one.
                    _listeners.fireValueChanged(_relationship, _notFocusedSelectedTextBackgroundColor, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // The old value's parent link is cleared only after listeners have returned.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getNotFocusedSelectedTextBackgroundColor value change has been applied.
     * @param _oldValue value of getNotFocusedSelectedTextBackgroundColor before the change was applied.
     */
    protected void notFocusedSelectedTextBackgroundColorChanged(ColorStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gNotFocusedSelectedTextBackgroundColorListenersMap;

    @Override
    public void addNotFocusedSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Rejected once the style is disposed, because its map entries are gone for good.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gNotFocusedSelectedTextBackgroundColorListenersMap == null)
        {
            // Lazy creation means styles that never get listeners cost no map at all.
            gNotFocusedSelectedTextBackgroundColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gNotFocusedSelectedTextBackgroundColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gNotFocusedSelectedTextBackgroundColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeNotFocusedSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gNotFocusedSelectedTextBackgroundColorListenersMap != null);
        if(gNotFocusedSelectedTextBackgroundColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gNotFocusedSelectedTextBackgroundColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The emptied entry is pruned so the shared map does not keep this style
                    // alive.
                    gNotFocusedSelectedTextBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mTextColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle per call for the text color relationship definition.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getTextColorRelationshipDefinition());
    }

    @Override
    public void setTextColor(IColorStyle textColor)
    {
        assert checkIsObjectManagerThread();
        // Required property: null fails the instanceof check.
        assert WidgetThemeModule.check(textColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        this.doSetTextColor((ColorStyle)textColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the textColor property change, or can override 
     * textColorChanged() to react to changes.
     * @param _textColor the new value
     */
    protected void doSetTextColor(ColorStyle _textColor)
    {
        // Same change sequence as the other required colors.
        assert _textColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _textColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = ((getDefinition().getTextColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // If an equal text color is already stored, the call ends here with no notification.
        if(!_textColor.equals(mTextColor)) 
        {
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(),
                                      this,
                                      _textColor,
                                  false);
    
            ColorStyle _oldValue = mTextColor;
            mTextColor = _textColor;
            if(_textColor != null)
            {
                if(_isStrong)
                {
                    _textColor.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);
                    // descendantAdded is reported only when this style takes ownership.
                    descendantAdded(_textColor);
                }
            }
            // The subclass reaction runs before external listeners.
            textColorChanged(_oldValue);
            if(gTextColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getTextColorRelationshipDefinition());
                    // Fired only for listeners attached to this style instance.
                    _listeners.fireValueChanged(_relationship, _textColor, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // The old text color loses its parent only under STRONG ownership, and only
                    // after the listeners have run.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getTextColor value change has been applied.
     * @param _oldValue value of getTextColor before the change was applied.
     */
    protected void textColorChanged(ColorStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;

    @Override
    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Registration after dispose is refused.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gTextColorListenersMap == null)
        {
            // A shared map created on first use by any instance.
            gTextColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gTextColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gTextColorListenersMap != null);
        if(gTextColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The empty list is removed; the map itself is kept.
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getSelectedTextColor()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mSelectedTextColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getSelectedTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A fresh handle on each call for the selected text color relationship definition.
        return new OneToOneRelationship<ColorStyle>(
            this,
            getDefinition().getSelectedTextColorRelationshipDefinition());
    }

    @Override
    public void setSelectedTextColor(IColorStyle selectedTextColor)
    {
        assert checkIsObjectManagerThread();
        // The instanceof check rejects both null and other implementation types.
        assert WidgetThemeModule.check(selectedTextColor instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        this.doSetSelectedTextColor((ColorStyle)selectedTextColor);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the selectedTextColor property change, or can override 
     * selectedTextColorChanged() to react to changes.
     * @param _selectedTextColor the new value
     */
    protected void doSetSelectedTextColor(ColorStyle _selectedTextColor)
    {
        // Required property; handled in the same order as the other colors.
        assert _selectedTextColor != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _selectedTextColor instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = ((getDefinition().getSelectedTextColorRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // Equal values cause no change, no hook call and no event.
        if(!_selectedTextColor.equals(mSelectedTextColor)) 
        {
            aboutToChangeOneToOneRelationship(getDefinition().getSelectedTextColorRelationshipDefinition(),
                                      this,
                                      _selectedTextColor,
                                  false);
    
            ColorStyle _oldValue = mSelectedTextColor;
            mSelectedTextColor = _selectedTextColor;
            if(_selectedTextColor != null)
            {
                if(_isStrong)
                {
                    _selectedTextColor.setParentRelationship(getDefinition().getSelectedTextColorRelationshipDefinition(), this);
                    // The new value is attached and reported to the tree only under STRONG
                    // ownership.
                    descendantAdded(_selectedTextColor);
                }
            }
            // The hook sees the new value already in mSelectedTextColor.
            selectedTextColorChanged(_oldValue);
            if(gSelectedTextColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(
                        this, 
                        getDefinition().getSelectedTextColorRelationshipDefinition());
                    // Each listener receives the new and old values.
                    _listeners.fireValueChanged(_relationship, _selectedTextColor, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // The old value is released from this parent only after notification.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getSelectedTextColor value change has been applied.
     * @param _oldValue value of getSelectedTextColor before the change was applied.
     */
    protected void selectedTextColorChanged(ColorStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<ColorStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>> gSelectedTextColorListenersMap;

    @Override
    public void addSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Disposed styles cannot gain new listeners.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gSelectedTextColorListenersMap == null)
        {
            // Created lazily and shared across instances.
            gSelectedTextColorListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gSelectedTextColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gSelectedTextColorListenersMap != null);
        if(gSelectedTextColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // Pruned once this style has no selected text color listeners left.
                    gSelectedTextColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public FontStyle getFont()
    {
        assert checkIsObjectManagerThread();
        // Null until initTextInputStyleProperties runs.
        return mFont;
    }

    @Override
    public OneToOneRelationship<? extends FontStyle> getFontRelationship()
    {
        assert checkIsObjectManagerThread();
        // The handle is typed on FontStyle and uses the font relationship definition.
        return new OneToOneRelationship<FontStyle>(
            this,
            getDefinition().getFontRelationshipDefinition());
    }

    @Override
    public void setFont(IFontStyle font)
    {
        assert checkIsObjectManagerThread();
        // Requires the concrete FontStyle type; null is rejected by this instanceof check.
        assert WidgetThemeModule.check(font instanceof FontStyle);
        assert checkIsObjectManagerThread();
        this.doSetFont((FontStyle)font);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the font property change, or can override 
     * fontChanged() to react to changes.
     * @param _font the new value
     */
    protected void doSetFont(FontStyle _font)
    {
        // Same sequence as the color setters, with FontStyle values and the font relationship
        // definition.
        assert _font != null;
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter 
         * and in the initTextInputStyleProperties() method.
         */
        assert _font instanceof FontStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = ((getDefinition().getFontRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // An equal font already in place makes the whole call a no-op.
        if(!_font.equals(mFont)) 
        {
            aboutToChangeOneToOneRelationship(getDefinition().getFontRelationshipDefinition(),
                                      this,
                                      _font,
                                  false);
    
            FontStyle _oldValue = mFont;
            mFont = _font;
            if(_font != null)
            {
                if(_isStrong)
                {
                    _font.setParentRelationship(getDefinition().getFontRelationshipDefinition(), this);
                    // The new font is parented and reported only under STRONG ownership.
                    descendantAdded(_font);
                }
            }
            // fontChanged runs before listeners, with the old font as its argument.
            fontChanged(_oldValue);
            if(gFontListenersMap != null)
            {
                // Font listeners live in their own map typed on FontStyle, separate from the color
                // maps.
                ValueChangedEventListenerList<FontStyle> _listeners = gFontListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<FontStyle>(
                        this, 
                        getDefinition().getFontRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, _font, _oldValue);
                }
            }
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    // The old font is detached only under STRONG ownership, after the listeners
                    // have run.
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getFont value change has been applied.
     * @param _oldValue value of getFont before the change was applied.
     */
    protected void fontChanged(FontStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<FontStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<FontStyle>> gFontListenersMap;

    @Override
    public void addFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Refused after dispose, because dispose already cleared this style's font entry.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gFontListenersMap == null)
        {
            // Created lazily and shared by every instance.
            gFontListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<FontStyle>>();
        }
        ValueChangedEventListenerList<FontStyle> _listeners = gFontListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<FontStyle>();
            gFontListenersMap.put(this, _listeners);
        }
        // Unchecked conversion from listeners of interface-typed font events to FontStyle events;
        // there is no runtime check.
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<FontStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gFontListenersMap != null);
        if(gFontListenersMap != null)
        {
            ValueChangedEventListenerList<FontStyle> _listeners = gFontListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<FontStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The empty list is removed so the style does not stay reachable through the
                    // map.
                    gFontListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public BorderStyle getBorder()
    {
        assert checkIsObjectManagerThread();
        // Optional: null unless setBorder has stored a value.
        return mBorder;
    }

    @Override
    public OneToOneRelationship<? extends BorderStyle> getBorderRelationship()
    {
        assert checkIsObjectManagerThread();
        // A fresh handle per call for the border relationship definition.
        return new OneToOneRelationship<BorderStyle>(
            this,
            getDefinition().getBorderRelationshipDefinition());
    }

    @Override
    public void setBorder(IBorderStyle border)
    {
        assert checkIsObjectManagerThread();
        // Unlike the other setters, this one accepts null, which clears the border.
        assert WidgetThemeModule.check(border == null || border instanceof BorderStyle);
        assert checkIsObjectManagerThread();
        this.doSetBorder((BorderStyle)border);
    }

    /**
     * Derived classes are able to hook onto the entire modification 
     * logic for the border property change, or can override 
     * borderChanged() to react to changes.
     * @param _border the new value, may be null
     */
    protected void doSetBorder(BorderStyle _border)
    {
        /**
         * The argument should always be a subset of the property's type in 
         * order to prevent illegal casts: Checks are done within the setter.
         */
        assert _border == null || _border instanceof BorderStyle;
        assert checkIsObjectManagerThread();
        // Ownership decides whether the border becomes a child of this style.
        boolean _isStrong = ((getDefinition().getBorderRelationshipDefinition()).getOwnership() == Ownership.STRONG);
        // A null-aware comparison. Stored null with incoming null means no change; stored null
        // with incoming B means a change. Stored A with incoming null also means a change, because
        // A.equals(null) is false. Stored A with an incoming B that equals A means no change.
        if((mBorder == null && _border != null) || (mBorder != null && !mBorder.equals(_border)))
        {
            // The model may be told about a change to null here.
            aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(),
                                      this,
                                      _border,
                                  false);
    
            BorderStyle _oldValue = mBorder;
            mBorder = _border;
            // Clearing the border skips the parenting step.
            if(_border != null)
            {
                if(_isStrong)
                {
                    _border.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);
                    descendantAdded(_border);
                }
            }
            // The hook may receive null as the old value when a border is set for the first time.
            borderChanged(_oldValue);
            if(gBorderListenersMap != null)
            {
                ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
                if(_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<BorderStyle>(
                        this, 
                        getDefinition().getBorderRelationshipDefinition());
                    // Listeners can receive null as the new value when the border is cleared, or
                    // as the old value when the first border is set.
                    _listeners.fireValueChanged(_relationship, _border, _oldValue);
                }
            }
            // There is nothing to release when no previous border existed.
            if(_oldValue != null)
            {
                if(_isStrong)
                {
                    _oldValue.setParentRelationship(null, null);
                }
            }   
        }
    }
    
    /**
     * Method that is called immediately after a given getBorder value change has been applied.
     * @param _oldValue value of getBorder before the change was applied.
     */
    protected void borderChanged(BorderStyle _oldValue)
    {
        // Does nothing by default.
        assert checkIsObjectManagerThread();
        // do nothing by default
    }
    /**
     * Static map from style objects to their ValueChangedEventListenerList<BorderStyle>
     */
    private static HashMap<TextInputStyleBase,ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;

    @Override
    public void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Registration is refused on a disposed style.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gBorderListenersMap == null)
        {
            // The map is created only when the first border listener of any instance is added.
            gBorderListenersMap = new HashMap<TextInputStyleBase,ValueChangedEventListenerList<BorderStyle>>();
        }
        ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<BorderStyle>();
            gBorderListenersMap.put(this, _listeners);
        }
        // Same unchecked conversion as for the other listener kinds, here to BorderStyle events.
        _listeners.addListener(
             (EventListener<? super ValueChangedEvent<BorderStyle>>)(EventListener<?>)listener);
    }

    @Override
    public void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // only allow removal if the listener map exists (IE something must have been added before)
        assert WidgetThemeModule.check(gBorderListenersMap != null);
        if(gBorderListenersMap != null)
        {
            ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(
                    (EventListener<? super ValueChangedEvent<BorderStyle>>)(EventListener<?>)listener);
                // clean up if necessary
                if(_listeners.getListenerCount() == 0)
                {
                    // The entry is dropped when this style's last border listener goes away.
                    gBorderListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public Margins getMargins()
    {
        // Returns the margins made in createChildren or afterRead, or null before either has run.
        return mMargins;
    }

    @Override
    public OneToOneRelationship<? extends Margins> getMarginsRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle per call, pairing this style with the margins relationship definition used
        // when the margins were linked.
        return new OneToOneRelationship<Margins>(
            this,
            getDefinition().getMarginsRelationshipDefinition());
    }

    /**
     * The backing fields are protected, so subclasses read them directly. In this class, each
     * color field is written only by initTextInputStyleProperties and its own doSet method.
     */
    protected ColorStyle mBackgroundColor;

    protected ColorStyle mCursorColor;

    protected ColorStyle mSelectedTextBackgroundColor;

    protected ColorStyle mNotFocusedSelectedTextBackgroundColor;

    protected ColorStyle mTextColor;

    protected ColorStyle mSelectedTextColor;

    /**
     * The required font, written through the same two paths as the colors.
     */
    protected FontStyle mFont;

    /**
     * The optional border. It stays null until setBorder runs, and in this class only doSetBorder
     * writes it.
     */
    protected BorderStyle mBorder;

    /**
     * The child margins object. In this class it is assigned only by createChildren and afterRead,
     * and no setter for it exists here.
     */
    protected Margins mMargins;
}
