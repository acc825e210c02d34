/*
 * Holds the style of a background-task display as a model object with seven properties: optional
 * name and status-message font styles, two int attributes (cancel-button gap, default 10;
 * status-message indent, default 20), and required cancel-button, background-colour and
 * text-colour styles. Each public setter checks its argument and hands it to a protected doSet
 * method, which returns early when nothing changes. Otherwise it tells the model via
 * aboutToChange…, stores the value, adopts or releases strongly owned children, calls an
 * overridable hook and fires that property's listeners. Listeners sit in static per-property maps
 * keyed by instance; the maps are created lazily, pruned when emptied and purged in dispose.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IBackgroundTaskStyleBase;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.util.HashMap;

/**
 * Abstract, with a protected constructor, so a concrete subclass is instantiated. clone() and
 * getDefinition() assume that subclass is BackgroundTaskStyle or a subtype of it.
 */
public abstract class BackgroundTaskStyleBase extends ModelObject implements IBackgroundTaskStyleBase
{
    /**
     * Sets the three required style fields directly, bypassing the doSet methods. No aboutToChange
     * notification, parent relationship, descendantAdded call, hook or listener event happens
     * here. Until this runs, those three fields are null.
     */
    protected final void initBackgroundTaskStyleProperties(
        PushButtonStyle cancelButtonStyle,
        ColorStyle backgroundColor,
        ColorStyle textColor)
    {
        assert WidgetThemeModule.check(cancelButtonStyle != null);
        mCancelButtonStyle = cancelButtonStyle;
        
        assert WidgetThemeModule.check(backgroundColor != null);
        mBackgroundColor = backgroundColor;
        
        assert WidgetThemeModule.check(textColor != null);
        mTextColor = textColor;
    }
    
    /**
     * Must run at most once per instance, as the entry assertion expects. The listener maps are
     * static and hold each instance as a key, so without these removals a disposed instance and
     * its listener lists would stay reachable for the life of the class.
     */
    public void dispose()
    {
        assert WidgetThemeModule.check(! hasBeenDisposed());
        
        // Each map is still null if no listener of that kind was ever added to any instance, hence
        // the guard before each removal.
        if (null != gNameStyleListenersMap) gNameStyleListenersMap.remove(this);
        if (null != gStatusMessageStyleListenersMap) gStatusMessageStyleListenersMap.remove(this);
        if (null != gCancelButtonGapListenersMap) gCancelButtonGapListenersMap.remove(this);
        if (null != gStatusMessageIndentListenersMap) gStatusMessageIndentListenersMap.remove(this);
        if (null != gCancelButtonStyleListenersMap) gCancelButtonStyleListenersMap.remove(this);
        if (null != gBackgroundColorListenersMap) gBackgroundColorListenersMap.remove(this);
        if (null != gTextColorListenersMap) gTextColorListenersMap.remove(this);
        
        // The local map entries are removed before the superclass dispose runs, so no per-instance
        // listener state outlives this call.
        super.dispose();
    }
    
    /**
     * The cast to BackgroundTaskStyle happens before cloning, so an instance of a different
     * subclass fails with ClassCastException instead of being cloned.
     */
    public BackgroundTaskStyle clone()
    {
        return new ObjectCloner().cloneObject((BackgroundTaskStyle)this);
    }
    
    /**
     * Returns the shared class definition. Every relationship and attribute wrapper, ownership
     * check and aboutToChange call in this class reads its definition objects from here.
     */
    public BackgroundTaskStyleClass< ? extends BackgroundTaskStyle> getDefinition()
    {
        return BackgroundTaskStyleClass.CLASS_DEFINITION;
    }
    
    public FontStyle getNameStyle()
    {
        assert checkIsObjectManagerThread();
        return mNameStyle;
    }
    
    /**
     * Builds a fresh wrapper on each call, pairing this object with the name-style relationship
     * definition; callers get a new object every time rather than a cached one.
     */
    public OneToOneRelationship< ? extends FontStyle> getNameStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition()
            .getNameStyleRelationshipDefinition());
    }
    
    /**
     * Null is accepted and clears the name style. A non-null argument must be a FontStyle, because
     * the cast below throws ClassCastException for any other IFontStyle implementation when
     * assertions are disabled.
     */
    public void setNameStyle(IFontStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value == null
            || value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        doSetNameStyle((FontStyle)value);
    }
    
    /**
     * Applies the change in a fixed order: model notification while the field still holds the old
     * value, then store, then adopt the new child, then hook, then listeners, then release the old
     * child. Subclasses overriding this must keep that order, since the hook and listeners rely on
     * seeing the new child already attached and the old one not yet released.
     */
    protected void doSetNameStyle(FontStyle value)
    {
        assert (value == null
            || value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        // Ownership comes from the relationship definition. Only when it is STRONG does this
        // object become the parent of the assigned style and stop being the parent of the replaced
        // one; with other ownership the children's parent links are left untouched.
        boolean _isStrong =
            getDefinition().getNameStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Treats the value as changed when null becomes non-null, or when a non-null current value
        // is not equal to the new one, which includes the new value being null. Null to null, or
        // assigning an object equal to the current one, returns without any notification; an equal
        // but distinct object is therefore never stored.
        if ((null == mNameStyle && null != value)
            || (null != mNameStyle && ! mNameStyle.equals(value)))
        {
            // Called before the field is overwritten, so the model side can still read the old
            // value from mNameStyle.
            aboutToChangeOneToOneRelationship(getDefinition().getNameStyleRelationshipDefinition(), this, value,
                false);
            FontStyle _oldValue = mNameStyle;
            mNameStyle = value;
            // A strongly owned new value gets its parent relationship set and is reported through
            // descendantAdded before the hook and listeners run.
            if (null != value && _isStrong)
            {
                value.setParentRelationship(getDefinition().getNameStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // Hook for subclasses. It runs after the field holds the new value and before
            // listeners are notified, so an override sees the new state and gets the previous
            // value as its argument.
            nameStyleChanged(_oldValue);
            // The map is null until some instance adds a name-style listener, and an instance
            // without listeners has no entry. In either case no event is built.
            if (null != gNameStyleListenersMap)
            {
                ValueChangedEventListenerList<FontStyle> _listeners =
                    gNameStyleListenersMap.get(this);
                if (null != _listeners)
                {
                    OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition()
                            .getNameStyleRelationshipDefinition());
                    // Listeners get a new relationship wrapper along with the new and old values;
                    // the new value may be null here, because this is an optional relationship.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The replaced child keeps its parent link until all listeners have returned, and only
            // then is detached. A null old value, for example the first assignment, needs no
            // detaching.
            if (null != _oldValue && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty in this class; it only asserts the thread. Overrides of the name-style hook run on
     * every real change, including a change to null.
     */
    protected void nameStyleChanged(FontStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * The list for this instance is created on first use and stored in the shared static map. The
     * raw EventListener cast is needed because the list is typed on FontStyle while the listener
     * is typed on ValueChangedEvent of IFontStyle.
     */
    public void addNameStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        // Plain HashMap with no synchronisation, shared by all instances. It relies on all callers
        // staying on the object manager thread, which every accessor here asserts.
        if (null == gNameStyleListenersMap)
        {
            gNameStyleListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<FontStyle>>();
        }
        ValueChangedEventListenerList<FontStyle> _listeners = gNameStyleListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<FontStyle>();
            gNameStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Removing a listener that was never added is tolerated: a missing map or a missing entry for
     * this instance simply leaves nothing to remove.
     */
    public void removeNameStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // This only fires with assertions enabled; without them, the null check below handles a
        // missing map silently.
        assert WidgetThemeModule.check(null != gNameStyleListenersMap);
        if (null != gNameStyleListenersMap)
        {
            ValueChangedEventListenerList<FontStyle> _listeners =
                gNameStyleListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener((EventListener) listener);
                // Once the last listener goes, the instance's entry is dropped. For example, after
                // one add and one remove the map no longer references this object, and the next
                // add creates a new list.
                if (_listeners.getListenerCount() == 0)
                {
                    gNameStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Static, so one map serves every instance. It holds strong references to its keys, which is
     * why dispose removes this instance.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<FontStyle>> gNameStyleListenersMap =
        null;
    
    /**
     * Optional and null by default. It is written only through doSetNameStyle, which keeps the
     * parent link and listeners consistent with it.
     */
    protected FontStyle mNameStyle;
    
    public FontStyle getStatusMessageStyle()
    {
        assert checkIsObjectManagerThread();
        return mStatusMessageStyle;
    }
    
    /**
     * Like the name-style wrapper, this is newly allocated per call and is not cached.
     */
    public OneToOneRelationship< ? extends FontStyle> getStatusMessageStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getStatusMessageStyleRelationshipDefinition());
    }
    
    /**
     * Null clears the status-message style. A non-null value must be a FontStyle, or the cast
     * fails with ClassCastException.
     */
    public void setStatusMessageStyle(IFontStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value == null
            || value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        doSetStatusMessageStyle((FontStyle)value);
    }
    
    /**
     * Follows the same sequence as doSetNameStyle: notify, store, adopt the strong child, hook,
     * fire, release the old strong child. Assigning null to an already null field, or an equal
     * value, does nothing.
     */
    protected void doSetStatusMessageStyle(FontStyle value)
    {
        assert (value == null
            || value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        boolean _isStrong =
            getDefinition().getStatusMessageStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // A null new value with a non-null current one counts as a change, so clearing the style
        // notifies the model and listeners and releases a strongly owned old style.
        if ((null == mStatusMessageStyle && null != value)
            || (null != mStatusMessageStyle && ! mStatusMessageStyle.equals(value)))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getStatusMessageStyleRelationshipDefinition(), this,
                value, false);
            FontStyle _oldValue = mStatusMessageStyle;
            mStatusMessageStyle = value;
            if (null != value && _isStrong)
            {
                value.setParentRelationship(getDefinition().getStatusMessageStyleRelationshipDefinition(),
                    this);
                descendantAdded(value);
            }
            statusMessageStyleChanged(_oldValue);
            if (null != gStatusMessageStyleListenersMap)
            {
                ValueChangedEventListenerList<FontStyle> _listeners =
                    gStatusMessageStyleListenersMap.get(this);
                if (null != _listeners)
                {
                    OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition()
                            .getStatusMessageStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (null != _oldValue && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * The default hook does nothing beyond the thread assertion. It receives the previous
     * status-message style, which may be null.
     */
    protected void statusMessageStyleChanged(FontStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Creates the static map and this instance's list lazily. The assertion rejects registration
     * on a disposed instance, whose map entries dispose has already removed.
     */
    public void addStatusMessageStyleListener(
        EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gStatusMessageStyleListenersMap)
        {
            gStatusMessageStyleListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<FontStyle>>();
        }
        ValueChangedEventListenerList<FontStyle> _listeners =
            gStatusMessageStyleListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<FontStyle>();
            gStatusMessageStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Drops this instance's entry when its list becomes empty, so the static map does not keep the
     * instance alive without listeners.
     */
    public void removeStatusMessageStyleListener(
        EventListener<? super ValueChangedEvent<IFontStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gStatusMessageStyleListenersMap);
        if (null != gStatusMessageStyleListenersMap)
        {
            ValueChangedEventListenerList<FontStyle> _listeners =
                gStatusMessageStyleListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gStatusMessageStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Shared across instances and lazily created; it is cleared per instance by dispose and by
     * removing the last listener.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<FontStyle>> gStatusMessageStyleListenersMap =
        null;
    
    protected FontStyle mStatusMessageStyle;
    
    /**
     * Builds a new Int32Attribute wrapper around the gap attribute definition on each call;
     * doSetCancelButtonGap also uses it as the event source.
     */
    public Int32Attribute getCancelButtonGapAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition()
            .getCancelButtonGapAttributeDefinition());
    }
    
    public int getCancelButtonGap()
    {
        assert checkIsObjectManagerThread();
        return mCancelButtonGap;
    }
    
    /**
     * Clamps to Integer.MIN_VALUE and Integer.MAX_VALUE, the full int range, so any int passes
     * unchanged; for example -5 stays -5 and reaches doSetCancelButtonGap as -5.
     */
    public void setCancelButtonGap(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue =
            Math.max(_validValue, Integer.MIN_VALUE);
        _validValue =
            Math.min(_validValue, Integer.MAX_VALUE);
        doSetCancelButtonGap(_validValue);
    }
    
    /**
     * Attributes have no parent relationships, so this sequence is shorter than the relationship
     * setters: notify, store, hook, fire.
     */
    protected void doSetCancelButtonGap(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Plain int comparison. On a fresh instance, setCancelButtonGap(10) matches the default
        // and returns without notifying anyone.
        if (value != mCancelButtonGap)
        {
            // The model is notified with the new value while mCancelButtonGap still holds the old
            // one.
            aboutToChangeAttributeValue(getDefinition().getCancelButtonGapAttributeDefinition(), this, value);
            int _oldValue = mCancelButtonGap;
            mCancelButtonGap = value;
            // The hook runs before listeners, and it gets the old int, for example 10 when
            // changing from the default to 12.
            cancelButtonGapChanged(_oldValue);
            if (null != gCancelButtonGapListenersMap)
            {
                ValueChangedEventListenerList<Integer> _listeners =
                    gCancelButtonGapListenersMap.get(this);
                if (null != _listeners)
                {
                    // The event source is a new attribute wrapper built per change. The int values
                    // are autoboxed to Integer for the listener list.
                    Int32Attribute _attribute =
                        getCancelButtonGapAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Default hook is empty apart from the thread check; subclasses can override it to react to
     * gap changes.
     */
    protected void cancelButtonGapChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * No raw cast is needed here: the list element type Integer matches the listener's event type,
     * unlike the style properties.
     */
    public void addCancelButtonGapListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gCancelButtonGapListenersMap)
        {
            gCancelButtonGapListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
            gCancelButtonGapListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gCancelButtonGapListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    /**
     * The listener is not checked for null here, unlike the other remove methods. A null simply
     * reaches removeListener on this instance's list.
     */
    public void removeCancelButtonGapListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gCancelButtonGapListenersMap);
        if (null != gCancelButtonGapListenersMap)
        {
            ValueChangedEventListenerList<Integer> _listeners =
                gCancelButtonGapListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gCancelButtonGapListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Static map for gap listeners, keyed by instance. It is null until the first registration on
     * any instance.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<Integer>> gCancelButtonGapListenersMap =
        null;
    
    /**
     * Starts at 10 without any event. Only doSetCancelButtonGap changes it afterwards.
     */
    protected int mCancelButtonGap = 10;
    
    /**
     * A new wrapper per call. It is the same kind of object that listeners of this attribute
     * receive as the event source.
     */
    public Int32Attribute getStatusMessageIndentAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition()
            .getStatusMessageIndentAttributeDefinition());
    }
    
    public int getStatusMessageIndent()
    {
        assert checkIsObjectManagerThread();
        return mStatusMessageIndent;
    }
    
    /**
     * Same full-range clamp as the gap setter, so for example 20 reaches doSetStatusMessageIndent
     * as 20.
     */
    public void setStatusMessageIndent(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue =
            Math.max(_validValue, Integer.MIN_VALUE);
        _validValue =
            Math.min(_validValue, Integer.MAX_VALUE);
        doSetStatusMessageIndent(_validValue);
    }
    
    /**
     * Mirrors doSetCancelButtonGap for the indent attribute.
     */
    protected void doSetStatusMessageIndent(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // On a fresh instance, setting 20 matches the default and fires nothing; setting 25
        // notifies, stores, calls the hook with 20 and fires listeners with 25 and 20.
        if (value != mStatusMessageIndent)
        {
            aboutToChangeAttributeValue(getDefinition().getStatusMessageIndentAttributeDefinition(), this, value);
            int _oldValue = mStatusMessageIndent;
            mStatusMessageIndent = value;
            statusMessageIndentChanged(_oldValue);
            if (null != gStatusMessageIndentListenersMap)
            {
                ValueChangedEventListenerList<Integer> _listeners =
                    gStatusMessageIndentListenersMap.get(this);
                if (null != _listeners)
                {
                    Int32Attribute _attribute =
                        getStatusMessageIndentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Empty default hook, called with the previous indent after the field has been updated.
     */
    protected void statusMessageIndentChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Lazily creates the static map and this instance's list, then registers the listener
     * directly, since Integer types line up.
     */
    public void addStatusMessageIndentListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gStatusMessageIndentListenersMap)
        {
            gStatusMessageIndentListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
            gStatusMessageIndentListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gStatusMessageIndentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    /**
     * Leaves the map untouched when it or this instance's entry is absent; otherwise prunes the
     * entry once it is empty.
     */
    public void removeStatusMessageIndentListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gStatusMessageIndentListenersMap);
        if (null != gStatusMessageIndentListenersMap)
        {
            ValueChangedEventListenerList<Integer> _listeners =
                gStatusMessageIndentListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gStatusMessageIndentListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Shared indent-listener map; dispose removes this instance's entry.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<Integer>> gStatusMessageIndentListenersMap =
        null;
    
    /**
     * Defaults to 20 with no notification.
     */
    protected int mStatusMessageIndent = 20;
    
    /**
     * Null only before initBackgroundTaskStyleProperties has run; after that the setters never
     * store null.
     */
    public PushButtonStyle getCancelButtonStyle()
    {
        assert checkIsObjectManagerThread();
        return mCancelButtonStyle;
    }
    
    public OneToOneRelationship< ? extends PushButtonStyle> getCancelButtonStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getCancelButtonStyleRelationshipDefinition());
    }
    
    /**
     * Unlike the font-style setters, null is not allowed. The assertion requires a
     * PushButtonStyle, and without assertions the cast rejects other implementations with
     * ClassCastException.
     */
    public void setCancelButtonStyle(IPushButtonStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        doSetCancelButtonStyle((PushButtonStyle)value);
    }
    
    /**
     * Required relationship: the value is dereferenced at once by equals, so a null argument
     * throws NullPointerException when assertions are disabled.
     */
    protected void doSetCancelButtonStyle(PushButtonStyle value)
    {
        assert(value != null);
        assert(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        boolean _isStrong =
            getDefinition().getCancelButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // When the field is still null, equals(null) is false and the change goes through.
        // Assigning an object equal to the current style is skipped entirely.
        if (! value.equals(mCancelButtonStyle))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getCancelButtonStyleRelationshipDefinition(), this,
                value, false);
            PushButtonStyle _oldValue = mCancelButtonStyle;
            mCancelButtonStyle = value;
            // The null test cannot fail here, because value was already dereferenced, so only the
            // ownership decides whether the new style is adopted.
            if (null != value && _isStrong)
            {
                value.setParentRelationship(getDefinition().getCancelButtonStyleRelationshipDefinition(),
                    this);
                descendantAdded(value);
            }
            cancelButtonStyleChanged(_oldValue);
            if (null != gCancelButtonStyleListenersMap)
            {
                ValueChangedEventListenerList<PushButtonStyle> _listeners =
                    gCancelButtonStyleListenersMap.get(this);
                if (null != _listeners)
                {
                    OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition()
                            .getCancelButtonStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value,
                        _oldValue);
                }
            }
            // The old style is released after listeners have seen it. It is null on the first
            // assignment through this setter if initBackgroundTaskStyleProperties was never
            // called.
            if (null != _oldValue && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty default hook. It receives the previous cancel-button style, which is null only in the
     * uninitialised case.
     */
    protected void cancelButtonStyleChanged(PushButtonStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Needs the raw cast because the list holds PushButtonStyle events while the listener expects
     * IPushButtonStyle events.
     */
    public void addCancelButtonStyleListener(
        EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gCancelButtonStyleListenersMap)
        {
            gCancelButtonStyleListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<PushButtonStyle>>();
        }
        ValueChangedEventListenerList<PushButtonStyle> _listeners =
            gCancelButtonStyleListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<PushButtonStyle>();
            gCancelButtonStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Prunes the instance's entry once the last cancel-button-style listener is removed.
     */
    public void removeCancelButtonStyleListener(
        EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gCancelButtonStyleListenersMap);
        if (null != gCancelButtonStyleListenersMap)
        {
            ValueChangedEventListenerList<PushButtonStyle> _listeners =
                gCancelButtonStyleListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gCancelButtonStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Static and lazily created, shared by all instances, purged per instance in dispose.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gCancelButtonStyleListenersMap =
        null;
    
    /**
     * Set directly by initBackgroundTaskStyleProperties, then only through doSetCancelButtonStyle.
     */
    protected PushButtonStyle mCancelButtonStyle;
    
    /**
     * Returns the stored style itself, not a copy, so callers share it with this object.
     */
    public ColorStyle getBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        return mBackgroundColor;
    }
    
    public OneToOneRelationship< ? extends ColorStyle> getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBackgroundColorRelationshipDefinition());
    }
    
    /**
     * Rejects null and non-ColorStyle values through the assertion; without assertions a foreign
     * IColorStyle fails at the cast.
     */
    public void setBackgroundColor(IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetBackgroundColor((ColorStyle)value);
    }
    
    /**
     * Same sequence as doSetCancelButtonStyle: notify, store, adopt if STRONG, hook, fire, release
     * the old one if STRONG.
     */
    protected void doSetBackgroundColor(ColorStyle value)
    {
        assert(value != null);
        assert(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        boolean _isStrong =
            getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Equality, not identity, decides. A distinct ColorStyle equal to the current one leaves
        // the current object in place and fires nothing.
        if (! value.equals(mBackgroundColor))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this,
                value, false);
            ColorStyle _oldValue = mBackgroundColor;
            mBackgroundColor = value;
            if (null != value && _isStrong)
            {
                value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(),
                    this);
                descendantAdded(value);
            }
            backgroundColorChanged(_oldValue);
            if (null != gBackgroundColorListenersMap)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners =
                    gBackgroundColorListenersMap.get(this);
                if (null != _listeners)
                {
                    OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition()
                            .getBackgroundColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value,
                        _oldValue);
                }
            }
            if (null != _oldValue && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty default hook for background-colour changes, called with the previous colour.
     */
    protected void backgroundColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * The raw cast bridges the ColorStyle-typed list and the IColorStyle-typed listener.
     */
    public void addBackgroundColorListener(
        EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gBackgroundColorListenersMap)
        {
            gBackgroundColorListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners =
            gBackgroundColorListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gBackgroundColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Tolerates a missing map or entry at runtime; the assertion only flags a missing map when
     * assertions are enabled.
     */
    public void removeBackgroundColorListener(
        EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gBackgroundColorListenersMap);
        if (null != gBackgroundColorListenersMap)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners =
                gBackgroundColorListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Static map shared across instances for background-colour listeners.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap =
        null;
    
    /**
     * Required colour, non-null after initialisation, and changed only via doSetBackgroundColor.
     */
    protected ColorStyle mBackgroundColor;
    
    /**
     * Returns the live text-colour style, which may be null only before initialisation.
     */
    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();
        return mTextColor;
    }
    
    public OneToOneRelationship< ? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTextColorRelationshipDefinition());
    }
    
    /**
     * Same contract as setBackgroundColor: non-null ColorStyle only.
     */
    public void setTextColor(IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetTextColor((ColorStyle)value);
    }
    
    /**
     * Text-colour counterpart of doSetBackgroundColor, driven by the text-colour relationship
     * definition and its ownership.
     */
    protected void doSetTextColor(ColorStyle value)
    {
        assert(value != null);
        assert(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        boolean _isStrong =
            getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // A null current value, as before initialisation, makes equals return false, so the first
        // assignment always notifies.
        if (! value.equals(mTextColor))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value,
                false);
            ColorStyle _oldValue = mTextColor;
            mTextColor = value;
            if (null != value && _isStrong)
            {
                value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(),
                    this);
                descendantAdded(value);
            }
            textColorChanged(_oldValue);
            if (null != gTextColorListenersMap)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners =
                    gTextColorListenersMap.get(this);
                if (null != _listeners)
                {
                    OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition()
                            .getTextColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value,
                        _oldValue);
                }
            }
            if (null != _oldValue && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty default hook for text-colour changes, called with the previous colour.
     */
    protected void textColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Lazily creates the static map and this instance's list; registration on a disposed object is
     * rejected by assertion.
     */
    public void addTextColorListener(
        EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (null == gTextColorListenersMap)
        {
            gTextColorListenersMap =
                new HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
        if (null == _listeners)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gTextColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Drops this instance's entry when its text-colour listener list becomes empty.
     */
    public void removeTextColorListener(
        EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(null != gTextColorListenersMap);
        if (null != gTextColorListenersMap)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners =
                gTextColorListenersMap.get(this);
            if (null != _listeners)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Static map of text-colour listeners, the last of the seven maps that dispose clears for each
     * instance.
     */
    private static HashMap<BackgroundTaskStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap =
        null;
    
    /**
     * Required colour, written directly by initBackgroundTaskStyleProperties and later only
     * through doSetTextColor.
     */
    protected ColorStyle mTextColor;
    
    /**
     * Leaves every relationship field null and the two ints at their defaults; subclasses call
     * initBackgroundTaskStyleProperties to fill the required styles.
     */
    protected BackgroundTaskStyleBase()
    {
    }
}
