/*
 * Holds the generated base layer of a checkbox theme style. It has three integer attributes
 * (button size, height, gap), three icon-name string attributes and one text-color relationship to
 * a ColorStyle. Every setter follows the same path: a public setter calls a protected doSet
 * method. That method returns early on an unchanged value. Otherwise it reports the pending change
 * to the object manager, stores the value, calls an overridable hook, and then notifies that
 * attribute's listeners with the new and old value. Listener lists are kept in static maps keyed
 * by style instance, and dispose removes this instance from each map. Every accessor asserts it
 * runs on the object manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.ICheckboxStyleBase;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * Abstract base that subclasses extend to get attribute storage, change notification and listener
 * bookkeeping. The per-attribute hooks are the intended override points. clone and getDefinition
 * both treat the runtime object as a CheckboxStyle.
 */
public abstract class CheckboxStyleBase extends ToggleButtonStyle implements ICheckboxStyleBase
{


    /**
     * Leaves every attribute at its field default and the text color null, so
     * initCheckboxStyleProperties must run before the text color can be read as non-null.
     */
    protected CheckboxStyleBase()
    {
    }


    /**
     * Sets the initial text color of this style.
     */
    protected final void initCheckboxStyleProperties
            (
                    ColorStyle text_color)
    {
        // A null text color fails this check, so a freshly initialised style always has a color
        // target.
        assert WidgetThemeModule.check(text_color != null);

        // Assigns the field directly rather than through doSetTextColor, so no change is reported,
        // no listener fires and no parent relationship is set on the color during initialisation.
        mTextColor = text_color;
    }


    /**
     * Detaches this instance from all seven static listener maps before the superclass dispose
     * runs, so the maps do not keep a disposed style reachable. Disposing twice fails the
     * assertion.
     */
    @Override
    public void dispose()
    {
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // Each map is created lazily by the first add call for that attribute on any instance, so
        // a map may still be null here if no listener was ever registered for the attribute.
        if (gButtonSizeListenersMap != null)
        {
            gButtonSizeListenersMap.remove(this);
        }
        if (gHeightListenersMap != null)
        {
            gHeightListenersMap.remove(this);
        }
        if (gGapListenersMap != null)
        {
            gGapListenersMap.remove(this);
        }
        if (gOnIconNameListenersMap != null)
        {
            gOnIconNameListenersMap.remove(this);
        }
        if (gOffIconNameListenersMap != null)
        {
            gOffIconNameListenersMap.remove(this);
        }
        if (gMixedIconNameListenersMap != null)
        {
            gMixedIconNameListenersMap.remove(this);
        }
        if (gTextColorListenersMap != null)
        {
            gTextColorListenersMap.remove(this);
        }
        // The superclass is disposed last, after this class has released its own static
        // registrations.
        super.dispose();
    }


    /**
     * Delegates the copying to ObjectCloner and narrows the return type to CheckboxStyle.
     */
    @Override
    public CheckboxStyle clone()
    {
        // The cast requires the runtime object to be a CheckboxStyle; any other subclass of this
        // base throws ClassCastException here.
        return new ObjectCloner().cloneObject((CheckboxStyle)this);
    }


    /**
     * Returns the class definition describing this class and its attributes and relationships
     */
    @Override
    public CheckboxStyleClass<? extends CheckboxStyle> getDefinition()
    {
        return CheckboxStyleClass.CLASS_DEFINITION;
    }


    /**
     * Builds a new attribute wrapper on each call, pairing this instance with the shared
     * buttonSize definition. Callers should not rely on identity between returned wrappers.
     */
    @Override
    public Int32Attribute getButtonSizeAttribute()
    {
        assert checkIsObjectManagerThread();

        return new Int32Attribute(this, getDefinition().getButtonSizeAttributeDefinition());
    }


    @Override
    public int getButtonSize()
    {
        assert checkIsObjectManagerThread();

        return mButtonSize;
    }


    /**
     * Clamps the value to the attribute's declared range and delegates to doSetButtonSize. The
     * range here is the whole int range.
     */
    @Override
    public void setButtonSize(int value)
    {
        assert checkIsObjectManagerThread();

        // With bounds of Integer.MIN_VALUE and Integer.MAX_VALUE every input survives both steps
        // unchanged, for example -5 stays -5 and 40 stays 40.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetButtonSize(_validValue);
    }


    /**
     * Performs the actual change. Subclasses calling it directly skip the clamp in setButtonSize,
     * so the assertions restate the range.
     */
    protected void doSetButtonSize(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Setting the current value is a no-op: no pre-change report, no hook and no event. For
        // example, setButtonSize(17) on a fresh style does nothing.
        if (value != mButtonSize)
        {
            // The change is announced while mButtonSize still holds the old value, with the
            // proposed new value passed alongside. Moving this after the assignment would let the
            // manager see the new state too early.
            aboutToChangeAttributeValue(getDefinition().getButtonSizeAttributeDefinition(), this, value);

            int _oldValue = mButtonSize;
            mButtonSize = value;

            // The hook runs after the field is updated but before any listener, so an override
            // sees the new value in the field and the old one as its argument.
            buttonSizeChanged(_oldValue);

            // Events are only fired when some listener has been registered for this attribute on
            // this instance; otherwise the map or the entry is absent.
            if (gButtonSizeListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gButtonSizeListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getButtonSizeAttribute();
                    // Listeners receive a fresh attribute wrapper, then the new value, then the
                    // old value, for example (attribute, 20, 17) when changing from the default 17
                    // to 20.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void buttonSizeChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Registers a listener for buttonSize changes on this instance only. Adding to a disposed
     * style fails the assertion, since dispose would already have removed the map entry.
     */
    @Override
    public void addButtonSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // The static map is shared by all instances and created on first use. The per-instance
        // list below is created on the first add for this instance.
        if (gButtonSizeListenersMap == null)
        {
            gButtonSizeListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gButtonSizeListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gButtonSizeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Unregisters a listener for this instance. The assertion expects at least one earlier add for
     * this attribute on some instance. With assertions off, a missing map or entry is silently
     * ignored.
     */
    @Override
    public void removeButtonSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gButtonSizeListenersMap != null);

        if (gButtonSizeListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gButtonSizeListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // When the last listener leaves, the instance's entry is dropped, so
                // doSetButtonSize skips event creation entirely and the map holds no empty lists.
                if (_listeners.getListenerCount() == 0)
                {
                    gButtonSizeListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the buttonSize attribute. Set by CheckboxStyleBase#setButtonSize
     */
    protected int mButtonSize = 17;

    /**
     * Listener map for buttonSize attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>> gButtonSizeListenersMap;


    /**
     * Returns a new wrapper tying this instance to the height attribute definition; it is also
     * what height listeners receive as the event source.
     */
    @Override
    public Int32Attribute getHeightAttribute()
    {
        assert checkIsObjectManagerThread();

        return new Int32Attribute(this, getDefinition().getHeightAttributeDefinition());
    }


    @Override
    public int getHeight()
    {
        assert checkIsObjectManagerThread();

        return mHeight;
    }


    /**
     * Same clamp-then-delegate path as setButtonSize. The full-int bounds pass every value
     * through, so setHeight(0) reaches doSetHeight as 0.
     */
    @Override
    public void setHeight(int value)
    {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetHeight(_validValue);
    }


    /**
     * Compares against mHeight and, only on a real change, reports it, stores it, calls
     * heightChanged and then fires height listeners.
     */
    protected void doSetHeight(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        if (value != mHeight)
        {
            // Reported before mHeight is overwritten so the object manager can still observe the
            // previous height.
            aboutToChangeAttributeValue(getDefinition().getHeightAttributeDefinition(), this, value);

            int _oldValue = mHeight;
            mHeight = value;

            // Overrides of heightChanged see mHeight already updated; for example changing from 21
            // to 24 calls heightChanged(21) while getHeight() returns 24.
            heightChanged(_oldValue);

            if (gHeightListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getHeightAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void heightChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Registration is per instance: listeners added here fire only for changes to this style's
     * height, even though the map is static.
     */
    @Override
    public void addHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gHeightListenersMap == null)
        {
            gHeightListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gHeightListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Removing a listener that was never added leaves the list unchanged. The entry is dropped
     * only when its count reaches zero.
     */
    @Override
    public void removeHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gHeightListenersMap != null);

        if (gHeightListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // An empty list is removed rather than kept, which keeps the static map from
                // growing with idle instances.
                if (_listeners.getListenerCount() == 0)
                {
                    gHeightListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the height attribute. Set by CheckboxStyleBase#setHeight
     */
    protected int mHeight = 21;

    /**
     * Listener map for height attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>> gHeightListenersMap;


    /**
     * Returns a new wrapper for the gap attribute, used as the event source when gap listeners are
     * notified.
     */
    @Override
    public Int32Attribute getGapAttribute()
    {
        assert checkIsObjectManagerThread();

        return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
    }


    @Override
    public int getGap()
    {
        assert checkIsObjectManagerThread();

        return mGap;
    }


    /**
     * Clamps to the full int range, which never alters the value, then hands over to doSetGap; for
     * example setGap(-3) stores -3.
     */
    @Override
    public void setGap(int value)
    {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetGap(_validValue);
    }


    /**
     * Same change sequence as the other integer attributes, applied to mGap.
     */
    protected void doSetGap(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // No event is fired when the gap is set to its current value, for example setGap(6) on a
        // fresh style.
        if (value != mGap)
        {
            aboutToChangeAttributeValue(getDefinition().getGapAttributeDefinition(), this, value);

            int _oldValue = mGap;
            mGap = value;

            gapChanged(_oldValue);

            if (gGapListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getGapAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void gapChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Lazily creates the shared gap map and this instance's list before appending the listener.
     */
    @Override
    public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gGapListenersMap == null)
        {
            gGapListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gGapListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Mirror of addGapListener; the instance's entry disappears once its last listener is removed.
     */
    @Override
    public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gGapListenersMap != null);

        if (gGapListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                {
                    gGapListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the gap attribute. Set by CheckboxStyleBase#setGap
     */
    protected int mGap = 6;

    /**
     * Listener map for gap attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;


    /**
     * Returns a new string attribute wrapper for the on-icon name, used as the event source for
     * its listeners.
     */
    @Override
    public StringAttribute getOnIconNameAttribute()
    {
        assert checkIsObjectManagerThread();

        return new StringAttribute(this, getDefinition().getOnIconNameAttributeDefinition());
    }


    @Override
    public String getOnIconName()
    {
        assert checkIsObjectManagerThread();

        return mOnIconName;
    }


    /**
     * String setters have no range step and pass the value straight to the doSet method.
     */
    @Override
    public void setOnIconName(String value)
    {
        assert checkIsObjectManagerThread();

        doSetOnIconName(value);
    }


    /**
     * The change test uses String.equals, so an equal but distinct string instance counts as
     * unchanged and fires nothing.
     */
    protected void doSetOnIconName(String value)
    {
        assert checkIsObjectManagerThread();
        // A null name fails this assertion. With assertions disabled, value.equals below throws
        // NullPointerException instead, so null is never stored.
        assert value != null;

        if (!value.equals(mOnIconName))
        {
            // Reported before mOnIconName changes, as with the integer attributes.
            aboutToChangeAttributeValue(getDefinition().getOnIconNameAttributeDefinition(), this, value);

            String _oldValue = mOnIconName;
            mOnIconName = value;

            // The hook receives the previous name; for a fresh style that is the default
            // "checkbox_on.svg".
            onIconNameChanged(_oldValue);

            if (gOnIconNameListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gOnIconNameListenersMap.get(this);
                if (_listeners != null)
                {
                    StringAttribute _attribute = getOnIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void onIconNameChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Listeners added here are typed on String and receive the new name first and the old name
     * second.
     */
    @Override
    public void addOnIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gOnIconNameListenersMap == null)
        {
            gOnIconNameListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>>();
        }
        ValueChangedEventListenerList<String> _listeners = gOnIconNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gOnIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Drops this instance's on-icon entry once no listener remains, so later changes build no
     * wrapper and fire nothing.
     */
    @Override
    public void removeOnIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gOnIconNameListenersMap != null);

        if (gOnIconNameListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gOnIconNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                {
                    gOnIconNameListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the onIconName attribute. Set by CheckboxStyleBase#setOnIconName
     */
    protected String mOnIconName = "checkbox_on.svg";

    /**
     * Listener map for onIconName attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>> gOnIconNameListenersMap;


    /**
     * Returns a new wrapper for the off-icon name attribute definition.
     */
    @Override
    public StringAttribute getOffIconNameAttribute()
    {
        assert checkIsObjectManagerThread();

        return new StringAttribute(this, getDefinition().getOffIconNameAttributeDefinition());
    }


    @Override
    public String getOffIconName()
    {
        assert checkIsObjectManagerThread();

        return mOffIconName;
    }


    /**
     * Passes the name through unchanged to doSetOffIconName.
     */
    @Override
    public void setOffIconName(String value)
    {
        assert checkIsObjectManagerThread();

        doSetOffIconName(value);
    }


    /**
     * Same equals-based change test and report, store, hook, notify order as doSetOnIconName.
     */
    protected void doSetOffIconName(String value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;

        // A null value throws here if the assertion above is disabled, because equals is called on
        // the argument.
        if (!value.equals(mOffIconName))
        {
            aboutToChangeAttributeValue(getDefinition().getOffIconNameAttributeDefinition(), this, value);

            String _oldValue = mOffIconName;
            mOffIconName = value;

            offIconNameChanged(_oldValue);

            if (gOffIconNameListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gOffIconNameListenersMap.get(this);
                if (_listeners != null)
                {
                    StringAttribute _attribute = getOffIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void offIconNameChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Per-instance registration for off-icon name changes, sharing one lazily created static map
     * across instances.
     */
    @Override
    public void addOffIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gOffIconNameListenersMap == null)
        {
            gOffIconNameListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>>();
        }
        ValueChangedEventListenerList<String> _listeners = gOffIconNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gOffIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Unregisters and prunes the empty entry so the static map does not hold idle instances.
     */
    @Override
    public void removeOffIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gOffIconNameListenersMap != null);

        if (gOffIconNameListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gOffIconNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                {
                    gOffIconNameListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the offIconName attribute. Set by CheckboxStyleBase#setOffIconName
     */
    protected String mOffIconName = "checkbox_off.svg";

    /**
     * Listener map for offIconName attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>> gOffIconNameListenersMap;


    /**
     * Returns a new wrapper for the mixed-icon name attribute definition.
     */
    @Override
    public StringAttribute getMixedIconNameAttribute()
    {
        assert checkIsObjectManagerThread();

        return new StringAttribute(this, getDefinition().getMixedIconNameAttributeDefinition());
    }


    @Override
    public String getMixedIconName()
    {
        assert checkIsObjectManagerThread();

        return mMixedIconName;
    }


    /**
     * Passes the name through unchanged to doSetMixedIconName.
     */
    @Override
    public void setMixedIconName(String value)
    {
        assert checkIsObjectManagerThread();

        doSetMixedIconName(value);
    }


    /**
     * Applies a new mixed-icon name only when it differs by equals from the stored one.
     */
    protected void doSetMixedIconName(String value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;

        // A repeated name, such as "checkbox_mixed.svg" on a fresh style, produces no report, no
        // hook call and no event.
        if (!value.equals(mMixedIconName))
        {
            aboutToChangeAttributeValue(getDefinition().getMixedIconNameAttributeDefinition(), this, value);

            String _oldValue = mMixedIconName;
            mMixedIconName = value;

            mixedIconNameChanged(_oldValue);

            if (gMixedIconNameListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gMixedIconNameListenersMap.get(this);
                if (_listeners != null)
                {
                    StringAttribute _attribute = getMixedIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void mixedIconNameChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Lazily builds the mixed-icon map and list, then appends the listener for this instance.
     */
    @Override
    public void addMixedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gMixedIconNameListenersMap == null)
        {
            gMixedIconNameListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>>();
        }
        ValueChangedEventListenerList<String> _listeners = gMixedIconNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gMixedIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }


    /**
     * Removes the listener and drops the instance's entry once its list is empty.
     */
    @Override
    public void removeMixedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gMixedIconNameListenersMap != null);

        if (gMixedIconNameListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gMixedIconNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                {
                    gMixedIconNameListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Stores the value of the mixedIconName attribute. Set by CheckboxStyleBase#setMixedIconName
     */
    protected String mMixedIconName = "checkbox_mixed.svg";

    /**
     * Listener map for mixedIconName attribute
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<String>> gMixedIconNameListenersMap;


    /**
     * Returns the stored target directly; it stays null if initCheckboxStyleProperties was never
     * called.
     */
    @Override
    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();

        return mTextColor;
    }


    /**
     * Wraps this instance and the textColor relationship definition in a new relationship object
     * on each call.
     */
    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
    }


    /**
     * Accepts the interface type but requires the concrete ColorStyle. A different IColorStyle
     * implementation fails the assertion, or throws ClassCastException at the cast when assertions
     * are off.
     */
    @Override
    public void setTextColor(IColorStyle value)
    {
        assert checkIsObjectManagerThread();

        assert WidgetThemeModule.check(value instanceof ColorStyle);

        assert checkIsObjectManagerThread();

        doSetTextColor((ColorStyle)value);
    }


    /**
     * Switches the text color target. For a strongly owned relationship it reparents the new color
     * under this style and detaches the old one. Ownership is read from the relationship
     * definition on each call.
     */
    protected void doSetTextColor(ColorStyle value)
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is captured once up front so the attach and detach steps below use the same
        // decision.
        boolean _isStrong = getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Uses ColorStyle.equals, so a target equal to the current one leaves the relationship and
        // parenting untouched.
        if (!value.equals(mTextColor))
        {
            // Announced before the field changes, with the new target; the boolean is always false
            // here.
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value, false);

            ColorStyle _oldValue = mTextColor;
            mTextColor = value;

            // A strongly owned target becomes a child of this style
            if (value != null && _isStrong)
            {
                // The new color is attached before textColorChanged and the listeners run, so they
                // observe it already parented to this style.
                value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);
                // Reports the newly attached color as a descendant, after its parent relationship
                // points at this style.
                descendantAdded(value);
            }

            // Hook call, placed after the new target is attached but before listeners fire and
            // before the old target is detached.
            textColorChanged(_oldValue);

            if (gTextColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
                if (_listeners != null)
                {
                    // A new relationship wrapper serves as the event source, carrying the new
                    // target first and the old target second.
                    OneToOneRelationship _relationship = new OneToOneRelationship<ColorStyle>(this,
                            getDefinition().getTextColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,
                            value, _oldValue);
                }
            }

            // The previous strongly owned target is detached after the listeners ran
            if (_oldValue != null && _isStrong)
            {
                // Detaching last lets the hook and listeners still see the old color with its
                // parent intact. A null old value, as after an initial null field, skips this
                // step.
                _oldValue.setParentRelationship(null, null);
            }
        }
    }


    /**
     * This method is called before the event listeners are called.
     *
     * @param oldValue is the previous value before the change.
     */
    protected void textColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    /**
     * Listener type is keyed on IColorStyle while the stored list holds ColorStyle events, so the
     * listener is stored through a raw cast.
     */
    @Override
    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gTextColorListenersMap == null)
        {
            gTextColorListenersMap = new HashMap<CheckboxStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gTextColorListenersMap.put(this, _listeners);
        }
        // The raw EventListener cast bridges the IColorStyle and ColorStyle generic types; the
        // list then fires ColorStyle values to it.
        _listeners.addListener((EventListener) listener);
    }


    /**
     * Unregisters a text-color listener. Unlike the attribute removers, it also asserts the
     * listener is non-null.
     */
    @Override
    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gTextColorListenersMap != null);

        if (gTextColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
            if (_listeners != null)
            {
                // The same raw cast is needed so the listener matches the entry stored by
                // addTextColorListener.
                _listeners.removeListener((EventListener) listener);

                if (_listeners.getListenerCount() == 0)
                {
                    // An emptied list is pruned so changes to this style's text color stop
                    // building relationship wrappers for events.
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Listener map for textColor relationship
     */
    private static HashMap<CheckboxStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;

    /**
     * Stores the target of the textColor relationship. Set by CheckboxStyleBase#setTextColor
     */
    protected ColorStyle mTextColor;


}
