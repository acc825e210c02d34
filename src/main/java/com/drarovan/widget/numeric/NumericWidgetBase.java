package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.numeric.event.NumericWidgetFinishedAdjustingEvent;
import com.drarovan.widget.numeric.event.NumericWidgetSetToDefaultValueEvent;
import com.drarovan.widget.numeric.event.NumericWidgetStartedAdjustingEvent;
import com.drarovan.widget.numeric.iface.INumericWidget;
import com.drarovan.widget.numeric.iface.INumericWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 *
 * A widget used for editing a single numeric value
 *
 */
public abstract class NumericWidgetBase extends Widget implements INumericWidgetBase {

	//-----------------------------------------------------------------------
	// Construction
    //-----------------------------------------------------------------------
	protected NumericWidgetBase(
        ) {
        super();
    }

    /**
     * Initialises the properties of the base class
     */
    protected final void initNumericWidgetProperties(
        ) {
    }

    //-----------------------------------------------------------------------
	// Common Widget Interface
    //-----------------------------------------------------------------------
    @Override
    public void dispose() {

        // Disposing twice fails this check when assertions are enabled.
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // The static maps hold widgets as strong keys. This widget's entry must be removed from
        // each of them here, or the map keeps it reachable after disposal. Only the static maps
        // need clearing; the per-instance lists are fields of the widget itself.
        if (gLabelListenersMap != null)
            gLabelListenersMap.remove(this);
        if (gIsAdjustingListenersMap != null)
            gIsAdjustingListenersMap.remove(this);
        if (gIsIntegerValueListenersMap != null)
            gIsIntegerValueListenersMap.remove(this);
        if (gPixelStepSizeListenersMap != null)
            gPixelStepSizeListenersMap.remove(this);
        if (gShouldUpdateTooltipFromValueProviderListenersMap != null)
            gShouldUpdateTooltipFromValueProviderListenersMap.remove(this);
        if (gOverriddenValueColorListenersMap != null)
            gOverriddenValueColorListenersMap.remove(this);
        if (gOverriddenTextColorListenersMap != null)
            gOverriddenTextColorListenersMap.remove(this);

        super.dispose();
    }

    /**
     * Abstract, so each concrete widget supplies its own copy, returned as a NumericWidget.
     */
    @Override
    public abstract NumericWidget clone();

    @Override
    public NumericWidgetClass <? extends NumericWidget> getDefinition(
        ) {
        // Every attribute, relationship and signal accessor, every signal fire and every change
        // notification that has listeners goes through getDefinition. A concrete subclass must
        // override this, or those paths throw IllegalStateException.
        throw new IllegalStateException();
    }

	//-----------------------------------------------------------------------
	// Label
	//-----------------------------------------------------------------------

    /**
     * The label attribute definition
     *
     * @return A new StringAttribute for accessing the label data
     */
    @Override
    public StringAttribute getLabelAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new StringAttribute(this, getDefinition().getLabelAttributeDefinition());
    }

    /**
     * The label displayed in the widget
     *
     * @return The label displayed in the widget
     */
    @Override
    public String getLabel(
        ) {

        assert checkIsObjectManagerThread();

        return mLabel;
    }

    /**
     * Sets the label displayed in the widget
     *
     * @param value The label displayed in the widget
     */
    @Override
    public void setLabel(
            String value) {

        assert checkIsObjectManagerThread();

        doSetLabel(value);
    }

    /**
     * Internal implementation for {@code setLabel(String)}
     *
     * @see #setLabel(String)
     *
     * @param value The label displayed in the widget
     */
    protected void doSetLabel(
            String value) {

        assert checkIsObjectManagerThread();

        // null is rejected here; with assertions off, the equals call below would throw a
        // NullPointerException on null anyway.
        assert value != null;

        // An equal string stores nothing and fires nothing, so repeatedly setting the same text
        // has no effect.
        if (!value.equals(mLabel)) {
            String _oldValue = mLabel;
            mLabel = value;
            // The hook runs after the field holds the new value and before any listener. Overrides
            // therefore see getLabel() return the new text and receive the old text as the
            // argument.
            labelChanged(_oldValue);
            if (gLabelListenersMap != null) {
                ValueChangedEventListenerList <String> _listeners = gLabelListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when listeners exist, and a new one is
                    // built on every change.
                    StringAttribute _attribute = getLabelAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the {@code mLabel} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void labelChanged(
            String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The global map of label listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <String>> gLabelListenersMap;

    /**
     * Adds a listener to the event that is fired when the label of this widget is changed
     *
     * @see #setLabel

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addLabelListener(
            EventListener <? super ValueChangedEvent <String>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // The map is created on the first add for any widget and is shared by all widgets, so a
        // widget without label listeners has no entry. It is an unsynchronized HashMap, so all
        // access must come from the object-manager thread.
        if (gLabelListenersMap == null) {
            gLabelListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <String>>();
        }

        // One list per widget, shared by all of that widget's label listeners.
        ValueChangedEventListenerList <String> _listeners = gLabelListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <String>();
            gLabelListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the label of this widget
     * is changed
     *
     * @see #setLabel

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeLabelListener(
            EventListener <? super ValueChangedEvent <String>> listener) {

        assert checkIsObjectManagerThread();
        // Removing requires that some widget added a label listener earlier. The map is never set
        // back to null, so once created this check always passes.
        assert NumericWidgetsModule.check(gLabelListenersMap != null);

        if (gLabelListenersMap != null) {
            ValueChangedEventListenerList <String> _listeners = gLabelListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // The entry is dropped when the last listener goes, so the static map does not
                // hold a widget that has no listeners. The next add creates a fresh list.
                if (_listeners.getListenerCount() == 0)
                    gLabelListenersMap.remove(this);
            }
        }
    }

    protected String mLabel = (""); // [Default/Initial Value = ""]

	//-----------------------------------------------------------------------
	// IsAdjusting
	//-----------------------------------------------------------------------

    /**
     * The isAdjusting attribute definition
     *
     * @return A new BoolAttribute for accessing the isAdjusting data
     */
    @Override
    public BoolAttribute getIsAdjustingAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getIsAdjustingAttributeDefinition());
    }

    /**
     * True when the value is currently being adjusted by the user.
     * This attribute is automatically updated by the widget. You
     * should not write it explicitly.
     *
     * @return True when the value is currently being adjusted by the user.
     */
    @Override
    public boolean isAdjusting(
        ) {

        assert checkIsObjectManagerThread();

        return mIsAdjusting;
    }


    /**
     * This setter is not public; only the widget and its subclasses write the flag.
     */
    protected void setIsAdjusting(
            boolean value) {

        assert checkIsObjectManagerThread();

        doSetIsAdjusting(value);
    }

    /**
     * Internal implementation for {@code setIsAdjusting(boolean)}
     *
     * @see #setIsAdjusting(boolean)
     *
     * @param value True when the value is currently being adjusted by the user.
     */
    protected void doSetIsAdjusting(
            boolean value) {

        assert checkIsObjectManagerThread();

        // Same order as for the label: field, then hook, then listeners. No event is fired when
        // the flag keeps its value.
        if (value != mIsAdjusting) {
            boolean _oldValue = mIsAdjusting;
            mIsAdjusting = value;
            isAdjustingChanged(_oldValue);
            // No map means no widget has ever had an isAdjusting listener, so there is nothing to
            // notify.
            if (gIsAdjustingListenersMap != null) {
                ValueChangedEventListenerList <Boolean> _listeners = gIsAdjustingListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsAdjustingAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the {@code mIsAdjusting} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void isAdjustingChanged(
            boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The global map of isAdjusting listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <Boolean>> gIsAdjustingListenersMap;

    /**
     * Adds a listener to the event that is fired when the isAdjusting of this widget is changed
     *
     * @see #setIsAdjusting

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addIsAdjustingListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        if (gIsAdjustingListenersMap == null) {
            gIsAdjustingListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <Boolean>>();
        }

        // One list per widget, created on the first listener for it.
        ValueChangedEventListenerList <Boolean> _listeners = gIsAdjustingListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <Boolean>();
            gIsAdjustingListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the isAdjusting of this widget
     * is changed
     *
     * @see #setIsAdjusting

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeIsAdjustingListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert checkIsObjectManagerThread();
        // Requires that some widget added an isAdjusting listener earlier; the map is never reset
        // to null.
        assert NumericWidgetsModule.check(gIsAdjustingListenersMap != null);

        if (gIsAdjustingListenersMap != null) {
            ValueChangedEventListenerList <Boolean> _listeners = gIsAdjustingListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // The last listener gone removes the widget's entry, so the static map does not
                // keep the widget reachable.
                if (_listeners.getListenerCount() == 0)
                    gIsAdjustingListenersMap.remove(this);
            }
        }
    }

    protected boolean mIsAdjusting = (false); // [Default/Initial Value = false]

	//-----------------------------------------------------------------------
	// Value
	//-----------------------------------------------------------------------

    /**
     * The value attribute definition
     *
     * @return A new DoubleAttribute for accessing the value data
     */
    @Override
    public DoubleAttribute getValueAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new DoubleAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    /**
     * The value represented by the widget
     *
     * @return The value represented by the widget
     */
    @Override
    public double getValue(
        ) {

        assert checkIsObjectManagerThread();

        return mValue;
    }

    /**
     * Sets the value represented by the widget
     *
     * @param value The value represented by the widget
     */
    @Override
    public void setValue(
            double value) {

        assert checkIsObjectManagerThread();

        double _validValue = value;

        // When the "value" attribute is automated, the write goes to the automated value and
        // mValue is not touched here. If that value is not settable, the call does nothing at all.
        // doSetValue runs only when there is no automated value.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("value");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setDoubleValue(_validValue);
        }
        else {
            doSetValue(_validValue);
        }
    }

    /**
     * Internal implementation for {@code setValue(double)}
     *
     * @see #setValue(double)
     *
     * @param value The value represented by the widget
     */
    protected void doSetValue(
            double value) {

        assert checkIsObjectManagerThread();

        // This is a plain double comparison. Setting NaN always counts as a change and fires every
        // time, even NaN over NaN. 0.0 and -0.0 compare equal, so switching between them stores
        // nothing and fires nothing.
        if (value != mValue) {
            double _oldValue = mValue;
            mValue = value;
            valueChanged(_oldValue);
            // Value listeners live in a field on the widget rather than in a static map, so
            // dispose has no entry to remove for them.
            if (mValueListeners != null) {
                DoubleAttribute _attribute = getValueAttribute();
                mValueListeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Called when the {@code mValue} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void valueChanged(
            double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The list of value listeners
     */
    protected ValueChangedEventListenerList <Double> mValueListeners;

    /**
     * Adds a listener to the event that is fired when the value of this widget is changed
     *
     * @see #setValue

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addValueListener(
            EventListener <? super ValueChangedEvent <Double>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Created on the first listener; a widget that is never observed keeps this null.
        if (mValueListeners == null)
            mValueListeners = new ValueChangedEventListenerList <Double>();

        mValueListeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the value of
     * this widget is changed
     *
     * @see #setValue

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeValueListener(
            EventListener <? super ValueChangedEvent <Double>> listener) {

        assert checkIsObjectManagerThread();
        // Requires an earlier addValueListener on this widget. Unlike the mapped attributes, the
        // list is kept even when it becomes empty.
        assert NumericWidgetsModule.check(mValueListeners != null);

        if (mValueListeners != null)
            mValueListeners.removeListener(listener);
    }

    protected double mValue = (0); // [Default/Initial Value = 0]

	//-----------------------------------------------------------------------
	// IsIntegerValue
	//-----------------------------------------------------------------------

    /**
     * The isIntegerValue attribute definition
     *
     * @return A new BoolAttribute for accessing the isIntegerValue data
     */
    @Override
    public BoolAttribute getIsIntegerValueAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getIsIntegerValueAttributeDefinition());
    }

    /**
     * Whether this widget's value is always an integer value
     *
     * @return Whether this widget's value is always an integer value
     */
    @Override
    public boolean isIntegerValue(
        ) {

        assert checkIsObjectManagerThread();

        return mIsIntegerValue;
    }    

    /**
     * Sets whether this widget's value is always an integer value
     *
     * @param value Whether this widget's value is always an integer value
     */
    @Override
    public void setIsIntegerValue(
            boolean value) {

        assert checkIsObjectManagerThread();

        doSetIsIntegerValue(value);
    }

    /**
     * Internal implementation for {@code setIsIntegerValue(boolean)}
     *
     * @see #setIsIntegerValue(boolean)
     *
     * @param value Whether this widget's value is always an integer value
     */
    protected void doSetIsIntegerValue(
            boolean value) {

        assert checkIsObjectManagerThread();

        // Same order as the other attributes: field, then hook, then listeners, and only on an
        // actual change.
        if (value != mIsIntegerValue) {
            boolean _oldValue = mIsIntegerValue;
            mIsIntegerValue = value;
            isIntegerValueChanged(_oldValue);
            if (gIsIntegerValueListenersMap != null) {
                ValueChangedEventListenerList <Boolean> _listeners = gIsIntegerValueListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsIntegerValueAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the {@code mIsIntegerValue} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void isIntegerValueChanged(
            boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The global map of isIntegerValue listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <Boolean>> gIsIntegerValueListenersMap;

    /**
     * Adds a listener to the event that is fired when the isIntegerValue of this widget is changed
     *
     * @see #setIsIntegerValue

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addIsIntegerValueListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Shared by all widgets and created on the first add for any of them.
        if (gIsIntegerValueListenersMap == null) {
            gIsIntegerValueListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <Boolean>>();
        }

        ValueChangedEventListenerList <Boolean> _listeners = gIsIntegerValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <Boolean>();
            gIsIntegerValueListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the isIntegerValue of this widget
     * is changed
     *
     * @see #setIsIntegerValue

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeIsIntegerValueListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert checkIsObjectManagerThread();
        // Requires that some widget added an isIntegerValue listener earlier; the map is never
        // reset to null.
        assert NumericWidgetsModule.check(gIsIntegerValueListenersMap != null);

        if (gIsIntegerValueListenersMap != null) {
            ValueChangedEventListenerList <Boolean> _listeners = gIsIntegerValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // The entry is removed with its last listener, so the widget is not held by the
                // static map.
                if (_listeners.getListenerCount() == 0)
                    gIsIntegerValueListenersMap.remove(this);
            }
        }
    }

    protected boolean mIsIntegerValue = (false); // [Default/Initial Value = false]

	//-----------------------------------------------------------------------
	// PixelStepSize
	//-----------------------------------------------------------------------

    /**
     * The pixelStepSize attribute definition
     *
     * @return A new DoubleAttribute for accessing the pixelStepSize data
     */
    @Override
    public DoubleAttribute getPixelStepSizeAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new DoubleAttribute(this, getDefinition().getPixelStepSizeAttributeDefinition());
    }

    /**
     * Size of the value delta corresponding to one pixel step for relative editing.
     *
     * @return Size of the value delta corresponding to one pixel step for relative editing.
     */
    @Override
    public double getPixelStepSize(
        ) {

        assert checkIsObjectManagerThread();

        return mPixelStepSize;
    }

    /**
     * Sets the size of the value delta corresponding to one pixel step for relative editing.
     *
     * @param value Size of the value delta corresponding to one pixel step for relative editing.
     */
    @Override
    public void setPixelStepSize(
            double value) {

        assert checkIsObjectManagerThread();

        // No range check: any double is stored as given, including negative values such as the
        // default.
        double _validValue = value;
        doSetPixelStepSize(_validValue);
    }

    /**
     * Internal implementation for {@code setPixelStepSize(double)}
     *
     * @see #setPixelStepSize(double)
     *
     * @param value Size of the value delta corresponding to one pixel step for relative editing.
     */
    protected void doSetPixelStepSize(
            double value) {

        assert checkIsObjectManagerThread();

        // Exact double comparison, so NaN is always treated as a change and 0.0 against -0.0 never
        // is.
        if (value != mPixelStepSize) {
            double _oldValue = mPixelStepSize;
            mPixelStepSize = value;
            pixelStepSizeChanged(_oldValue);
            if (gPixelStepSizeListenersMap != null) {
                ValueChangedEventListenerList <Double> _listeners = gPixelStepSizeListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getPixelStepSizeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the {@code mPixelStepSize} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void pixelStepSizeChanged(
            double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The global map of pixelStepSize listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <Double>> gPixelStepSizeListenersMap;

    /**
     * Adds a listener to the event that is fired when the pixelStepSize of this widget is changed
     *
     * @see #setPixelStepSize

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addPixelStepSizeListener(
            EventListener <? super ValueChangedEvent <Double>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Shared by all widgets and created on the first add for any of them.
        if (gPixelStepSizeListenersMap == null) {
            gPixelStepSizeListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <Double>>();
        }

        ValueChangedEventListenerList <Double> _listeners = gPixelStepSizeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <Double>();
            gPixelStepSizeListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the pixelStepSize of this widget
     * is changed
     *
     * @see #setPixelStepSize

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removePixelStepSizeListener(
            EventListener <? super ValueChangedEvent <Double>> listener) {

        assert checkIsObjectManagerThread();
        // Requires that some widget added a pixelStepSize listener earlier; the map is never reset
        // to null.
        assert NumericWidgetsModule.check(gPixelStepSizeListenersMap != null);

        if (gPixelStepSizeListenersMap != null) {
            ValueChangedEventListenerList <Double> _listeners = gPixelStepSizeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // The entry is removed with its last listener, so the widget is not held by the
                // static map.
                if (_listeners.getListenerCount() == 0)
                    gPixelStepSizeListenersMap.remove(this);
            }
        }
    }

    protected double mPixelStepSize = (-1); // [Default/Initial Value = -1]

	//-----------------------------------------------------------------------
	// ShouldUpdateTooltipFromValueProvider
	//-----------------------------------------------------------------------

    /**
     * The shouldUpdateTooltipFromValueProvider attribute definition
     *
     * @return A new BoolAttribute for accessing the shouldUpdateTooltipFromValueProvider data
     */
    @Override
    public BoolAttribute getShouldUpdateTooltipFromValueProviderAttribute(
        ) {

        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getShouldUpdateTooltipFromValueProviderAttributeDefinition());
    }

    /**
     * Gets whether the tooltip should be updated from the value provider
     *
     * @return Whether the tooltip should be updated from the value provider
     */
    @Override
    public boolean shouldUpdateTooltipFromValueProvider(
        ) {

        assert checkIsObjectManagerThread();

        return mShouldUpdateTooltipFromValueProvider;
    }

    /**
     * Sets whether the tooltip should be updated from the value provider
     *
     * @param value Whether the tooltip should be updated from the value provider
     */
    @Override
    public void setShouldUpdateTooltipFromValueProvider(
            boolean value) {

        assert checkIsObjectManagerThread();

        doSetShouldUpdateTooltipFromValueProvider(value);
    }

    /**
     * Internal implementation for {@code setShouldUpdateTooltipFromValueProvider(boolean)}
     *
     * @see #setShouldUpdateTooltipFromValueProvider(boolean)
     *
     * @param value Whether the tooltip should be updated from the value provider
     */
    protected void doSetShouldUpdateTooltipFromValueProvider(
            boolean value) {

        assert checkIsObjectManagerThread();

        // Only an actual change runs the hook and the listeners.
        if (value != mShouldUpdateTooltipFromValueProvider) {
            boolean _oldValue = mShouldUpdateTooltipFromValueProvider;
            mShouldUpdateTooltipFromValueProvider = value;
            shouldUpdateTooltipFromValueProviderChanged(_oldValue);
            if (gShouldUpdateTooltipFromValueProviderListenersMap != null) {
                ValueChangedEventListenerList <Boolean> _listeners = gShouldUpdateTooltipFromValueProviderListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldUpdateTooltipFromValueProviderAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called when the {@code mShouldUpdateTooltipFromValueProvider} attribute is changed
     *
     * @param oldValue Old Value of the attribute
     */
    protected void shouldUpdateTooltipFromValueProviderChanged(
            boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The global map of shouldUpdateTooltipFromValueProvider listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <Boolean>> gShouldUpdateTooltipFromValueProviderListenersMap;

    /**
     * Adds a listener to the event that is fired when the shouldUpdateTooltipFromValueProvider of this widget is changed
     *
     * @see #setShouldUpdateTooltipFromValueProvider

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addShouldUpdateTooltipFromValueProviderListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());

        // Shared by all widgets and created on the first add for any of them.
        if (gShouldUpdateTooltipFromValueProviderListenersMap == null) {
            gShouldUpdateTooltipFromValueProviderListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <Boolean>>();
        }

        ValueChangedEventListenerList <Boolean> _listeners = gShouldUpdateTooltipFromValueProviderListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <Boolean>();
            gShouldUpdateTooltipFromValueProviderListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the shouldUpdateTooltipFromValueProvider of this widget
     * is changed
     *
     * @see #setShouldUpdateTooltipFromValueProvider

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeShouldUpdateTooltipFromValueProviderListener(
            EventListener <? super ValueChangedEvent <Boolean>> listener) {

        assert checkIsObjectManagerThread();
        // Requires that some widget added a listener for this flag earlier; the map is never reset
        // to null.
        assert NumericWidgetsModule.check(gShouldUpdateTooltipFromValueProviderListenersMap != null);

        if (gShouldUpdateTooltipFromValueProviderListenersMap != null) {
            ValueChangedEventListenerList <Boolean> _listeners = gShouldUpdateTooltipFromValueProviderListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // The entry is removed with its last listener, so the widget is not held by the
                // static map.
                if (_listeners.getListenerCount() == 0)
                    gShouldUpdateTooltipFromValueProviderListenersMap.remove(this);
            }
        }
    }

    protected boolean mShouldUpdateTooltipFromValueProvider = (false); // [Default/Initial Value = false]

	//-----------------------------------------------------------------------
	// OverriddenValueColor
	//-----------------------------------------------------------------------

    /**
     * The global map of overriddenValueColor listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <ColorStyle>> gOverriddenValueColorListenersMap;

    /**
     * The current value of the relationship
     */
    protected ColorStyle mOverriddenValueColor;

    /**
     * the overriddenValueColor relationship
     *
     * @return the overriddenValueColor relationship
     */
    @Override
    public ColorStyle getOverriddenValueColor(
        ) {

        assert checkIsObjectManagerThread();

        return mOverriddenValueColor;
    }

    /**
     * the overriddenValueColor relationship
     *
     * @return the overriddenValueColor relationship
     */
    @Override
    public OneToOneRelationship<? extends ColorStyle> getOverriddenValueColorRelationship(
        ) {

        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<ColorStyle> (this, getDefinition().getOverriddenValueColorRelationshipDefinition());
    }

    /**
     * Sets the OverriddenValueColor
     *
     * @param value OverriddenValueColor
     */
    @Override
    public void setOverriddenValueColor(
            com.drarovan.widget.theme.iface.IColorStyle value) {

        assert checkIsObjectManagerThread();

        // An argument that is not a ColorStyle fails this check; with assertions off, the cast
        // below throws ClassCastException. null passes and clears the override.
        assert NumericWidgetsModule.check(value == null || value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        doSetOverriddenValueColor((com.drarovan.widget.theme.ColorStyle)value);    
    }    

    /**
     * Internal implementation for {@code setOverriddenValueColor(IColorStyle)}
     *
     * @see #setOverriddenValueColor(IColorStyle)
     *
     * @param value OverriddenValueColor
     */
    protected void doSetOverriddenValueColor(
            com.drarovan.widget.theme.ColorStyle value) {

        assert value == null || value instanceof com.drarovan.widget.theme.ColorStyle;

        assert checkIsObjectManagerThread();

        // This is read before any comparison, so every call needs a working definition, even one
        // that ends up changing nothing.
        boolean _isStrong = getDefinition().getOverriddenValueColorRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Both null counts as no change. Otherwise a change is detected with equals, so a distinct
        // but equal ColorStyle is neither stored nor announced. Example: old null and new null
        // skips the block; old A and new null proceeds, because A.equals(null) is false.
        if ((mOverriddenValueColor == null && value != null) || (mOverriddenValueColor != null && !mOverriddenValueColor.equals(value))) {
            com.drarovan.widget.theme.ColorStyle _oldValue = mOverriddenValueColor;
            mOverriddenValueColor = value;

            // Under strong ownership the new style is attached to this widget and reported as a
            // descendant before the hook and listeners run, so they already see it in place.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getOverriddenValueColorRelationshipDefinition(), this);
                descendantAdded(value);
            }

            overriddenValueColorChanged(_oldValue);
            if (gOverriddenValueColorListenersMap != null) {
                // The relationship wrapper below is built only when this widget has listeners.
                ValueChangedEventListenerList <com.drarovan.widget.theme.ColorStyle> _listeners = gOverriddenValueColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship = 
                            new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this,
                            getDefinition().getOverriddenValueColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old style is detached only after the hook and listeners have run, so during the
            // event it is still parented to this widget. Moving this above the listener block
            // would hand listeners an old value that is already detached. Under weak ownership
            // neither the old nor the new style has its parent link touched.
            if (_oldValue != null && _isStrong)
                _oldValue.setParentRelationship(null, null);
        }
    }

    /**
     * Method called when the value changes
     *
     * @param oldValue Previous value of the relationship
     */
    protected void overriddenValueColorChanged(
            com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to the event that is fired when the overriddenValueColor of this widget is changed
     *
     * @see #setOverriddenValueColor

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addOverriddenValueColorListener(
            EventListener<? super ValueChangedEvent<IColorStyle>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());
        // Shared by all widgets and created on the first add for any of them.
        if (gOverriddenValueColorListenersMap == null) {
            gOverriddenValueColorListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <ColorStyle>>();
        }

        ValueChangedEventListenerList <ColorStyle> _listeners = gOverriddenValueColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <ColorStyle>();
            gOverriddenValueColorListenersMap.put(this, _listeners);
        }

        _listeners.addListener((EventListener) listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the overriddenValueColor of this widget
     * is changed
     *
     * @see #setOverriddenValueColor

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeOverriddenValueColorListener(
            EventListener<? super ValueChangedEvent<IColorStyle>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Requires that some widget added a value color listener earlier; the map is never reset
        // to null.
        assert NumericWidgetsModule.check(gOverriddenValueColorListenersMap != null);
        if (gOverriddenValueColorListenersMap != null) {
            ValueChangedEventListenerList <ColorStyle> _listeners = gOverriddenValueColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);

                // The entry is removed with its last listener, so the widget is not held by the
                // static map.
                if (_listeners.getListenerCount() == 0)
                    gOverriddenValueColorListenersMap.remove(this);
            }
        }
    }

	//-----------------------------------------------------------------------
	// OverriddenTextColor
	//-----------------------------------------------------------------------

    /**
     * The global map of overriddenTextColor listeners
     */
    private static HashMap <NumericWidgetBase, ValueChangedEventListenerList <ColorStyle>> gOverriddenTextColorListenersMap;

    /**
     * The current value of the relationship
     */
    protected ColorStyle mOverriddenTextColor;

    /**
     * the overriddenTextColor relationship
     *
     * @return the overriddenTextColor relationship
     */
    @Override
    public ColorStyle getOverriddenTextColor(
        ) {

        assert checkIsObjectManagerThread();

        return mOverriddenTextColor;
    }

    /**
     * the overriddenTextColor relationship
     *
     * @return the overriddenTextColor relationship
     */
    @Override
    public OneToOneRelationship<? extends ColorStyle> getOverriddenTextColorRelationship(
        ) {

        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<ColorStyle> (this, getDefinition().getOverriddenTextColorRelationshipDefinition());
    }

    /**
     * Sets the OverriddenTextColor
     *
     * @param value OverriddenTextColor
     */
    @Override
    public void setOverriddenTextColor(
            com.drarovan.widget.theme.iface.IColorStyle value) {

        assert checkIsObjectManagerThread();

        // An argument that is not a ColorStyle fails this check; with assertions off, the cast
        // below throws ClassCastException. null clears the override.
        assert NumericWidgetsModule.check(value == null || value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        doSetOverriddenTextColor((com.drarovan.widget.theme.ColorStyle)value);    
    }    

    /**
     * Internal implementation for {@code setOverriddenTextColor(IColorStyle)}
     *
     * @see #setOverriddenTextColor(IColorStyle)
     *
     * @param value OverriddenTextColor
     */
    protected void doSetOverriddenTextColor(
            com.drarovan.widget.theme.ColorStyle value) {

        assert value == null || value instanceof com.drarovan.widget.theme.ColorStyle;

        assert checkIsObjectManagerThread();

        // Read on every call, before the comparison, so a definition is needed even when nothing
        // changes.
        boolean _isStrong = getDefinition().getOverriddenTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Same change test as for the value color: both null is no change, otherwise equals
        // decides.
        if ((mOverriddenTextColor == null && value != null) || (mOverriddenTextColor != null && !mOverriddenTextColor.equals(value))) {
            com.drarovan.widget.theme.ColorStyle _oldValue = mOverriddenTextColor;
            mOverriddenTextColor = value;

            // Under strong ownership the new style is attached before the hook and listeners, as
            // for the value color.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getOverriddenTextColorRelationshipDefinition(), this);
                descendantAdded(value);
            }

            overriddenTextColorChanged(_oldValue);
            if (gOverriddenTextColorListenersMap != null) {
                ValueChangedEventListenerList <com.drarovan.widget.theme.ColorStyle> _listeners = gOverriddenTextColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship = 
                            new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this,
                            getDefinition().getOverriddenTextColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old style is released only after listeners have seen the change, so they still
            // observe it attached.
            if (_oldValue != null && _isStrong)
                _oldValue.setParentRelationship(null, null);
        }
    }

    /**
     * Method called when the value changes
     *
     * @param oldValue Previous value of the relationship
     */
    protected void overriddenTextColorChanged(
            com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a listener to the event that is fired when the overriddenTextColor of this widget is changed
     *
     * @see #setOverriddenTextColor

     * @param listener A ValueChangedEventListener to receive the event
     */
    @Override
    public void addOverriddenTextColorListener(
            EventListener<? super ValueChangedEvent<IColorStyle>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert NumericWidgetsModule.check(!hasBeenDisposed());
        // Shared by all widgets and created on the first add for any of them.
        if (gOverriddenTextColorListenersMap == null) {
            gOverriddenTextColorListenersMap = new HashMap <NumericWidgetBase, ValueChangedEventListenerList
                    <ColorStyle>>();
        }

        ValueChangedEventListenerList <ColorStyle> _listeners = gOverriddenTextColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList <ColorStyle>();
            gOverriddenTextColorListenersMap.put(this, _listeners);
        }

        _listeners.addListener((EventListener) listener);
    }

    /**
     * Removes the specified listener from the event that is fired when the overriddenTextColor of this widget
     * is changed
     *
     * @see #setOverriddenTextColor

     * @param listener The ValueChangedEventListener to be removed
     */
    @Override
    public void removeOverriddenTextColorListener(
            EventListener<? super ValueChangedEvent<IColorStyle>> listener) {

        assert NumericWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Requires that some widget added a text color listener earlier; the map is never reset to
        // null.
        assert NumericWidgetsModule.check(gOverriddenTextColorListenersMap != null);
        if (gOverriddenTextColorListenersMap != null) {
            ValueChangedEventListenerList <ColorStyle> _listeners = gOverriddenTextColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);

                // The entry is removed with its last listener, so the widget is not held by the
                // static map.
                if (_listeners.getListenerCount() == 0)
                    gOverriddenTextColorListenersMap.remove(this);
            }
        }
    }

	//-----------------------------------------------------------------------
	// StartedAdjusting Signal
	//-----------------------------------------------------------------------
	
	protected EventListenerList <NumericWidgetStartedAdjustingEvent> mStartedAdjustingListeners;

    /**
     * The startedAdjusting signal
     *
     * @return An object for stateless signaling
     */
    @Override
    public Signal<NumericWidgetStartedAdjustingEvent> getStartedAdjustingSignal(
        ) {

        assert checkIsObjectManagerThread();

        return new Signal<NumericWidgetStartedAdjustingEvent>(this, getDefinition().getStartedAdjustingOperationDefinition());
    }

    /**
     * Fires an event that the user has started the manual operation of a widget
     *
     * @param isLongRunningMultiEventAdjustment True if the subsequent operations belong to
     *          a long running adjustment
     */
    protected void fireStartedAdjusting(
            boolean isLongRunningMultiEventAdjustment) {

        // The cast requires the concrete widget to implement INumericWidget; otherwise firing
        // throws ClassCastException.
        fireStartedAdjusting(new NumericWidgetStartedAdjustingEvent((INumericWidget)this, isLongRunningMultiEventAdjustment));
    }

    /**
     * Fires the specified {@code NumericWidgetStartedAdjustingEvent}
     *
     * @param _event The {@code NumericWidgetStartedAdjustingEvent} to be fired
     */
    protected void fireStartedAdjusting(
            NumericWidgetStartedAdjustingEvent _event) {

        // Direct listeners are notified first, then the signal system. signalFired runs even when
        // no listener was ever added, so it always needs the definition.
        if (mStartedAdjustingListeners != null) {
            mStartedAdjustingListeners.fireEvent(_event);
        }

        // Dispatch the event through the signal system
        this.signalFired(getDefinition().getStartedAdjustingOperationDefinition(), this, _event);
    }    

    @Override
    public void addStartedAdjustingListener(
            EventListener <? super NumericWidgetStartedAdjustingEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        // Created on the first listener; no thread or disposal check is made here.
        if (mStartedAdjustingListeners == null)
            mStartedAdjustingListeners = new EventListenerList<NumericWidgetStartedAdjustingEvent>();

        mStartedAdjustingListeners.addListener(listener);
    }

    @Override
    public void removeStartedAdjustingListener(
            EventListener <? super NumericWidgetStartedAdjustingEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        // Must follow addStartedAdjustingListener on this widget. The list is created only there,
        // so an earlier remove throws a NullPointerException.
        mStartedAdjustingListeners.removeListener(listener);
    }	

	//-----------------------------------------------------------------------
	// FinishedAdjusting Signal
	//-----------------------------------------------------------------------
	
	protected EventListenerList <NumericWidgetFinishedAdjustingEvent> mFinishedAdjustingListeners;

    /**
     * The finishedAdjusting signal
     *
     * @return An object for stateless signaling
     */
    @Override
    public Signal<NumericWidgetFinishedAdjustingEvent> getFinishedAdjustingSignal(
        ) {

        assert checkIsObjectManagerThread();

        return new Signal<NumericWidgetFinishedAdjustingEvent>(this, getDefinition().getFinishedAdjustingOperationDefinition());
    }

    /**
     * Fires an event that the user has finished the manual operation of a widget
     *
     * @param isLongRunningMultiEventAdjustment True if the finished operation belongs to
     *          a long running adjustment
     */
    protected void fireFinishedAdjusting(
            boolean isLongRunningMultiEventAdjustment) {

        // The cast requires the concrete widget to implement INumericWidget.
        fireFinishedAdjusting(new NumericWidgetFinishedAdjustingEvent((INumericWidget)this, isLongRunningMultiEventAdjustment));
    }

    /**
     * Fires the specified {@code NumericWidgetFinishedAdjustingEvent}
     *
     * @param _event The {@code NumericWidgetFinishedAdjustingEvent} to be fired
     */
    protected void fireFinishedAdjusting(
            NumericWidgetFinishedAdjustingEvent _event) {

        // Direct listeners first, then the signal system, which is always called.
        if (mFinishedAdjustingListeners != null) {
            mFinishedAdjustingListeners.fireEvent(_event);
        }

        // Dispatch the event through the signal system
        this.signalFired(getDefinition().getFinishedAdjustingOperationDefinition(), this, _event);
    }    

    @Override
    public void addFinishedAdjustingListener(
            EventListener <? super NumericWidgetFinishedAdjustingEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        if (mFinishedAdjustingListeners == null)
            mFinishedAdjustingListeners = new EventListenerList<NumericWidgetFinishedAdjustingEvent>();

        mFinishedAdjustingListeners.addListener(listener);
    }

    @Override
    public void removeFinishedAdjustingListener(
            EventListener <? super NumericWidgetFinishedAdjustingEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        // Must follow addFinishedAdjustingListener on this widget, since the list is created only
        // there; otherwise a NullPointerException is thrown.
        mFinishedAdjustingListeners.removeListener(listener);
    }	

	//-----------------------------------------------------------------------
	// SetToDefaultValue Signal
	//-----------------------------------------------------------------------
	
	protected EventListenerList <NumericWidgetSetToDefaultValueEvent> mSetToDefaultValueListeners;

    /**
     * The setToDefaultValue signal
     *
     * @return An object for stateless signaling
     */
    @Override
    public Signal<NumericWidgetSetToDefaultValueEvent> getSetToDefaultValueSignal(
        ) {

        assert checkIsObjectManagerThread();

        return new Signal<NumericWidgetSetToDefaultValueEvent>(this, getDefinition().getSetToDefaultValueOperationDefinition());
    }

    /**
     * Fires an event that the user has reset the parameter to the default value
     *
     * @see NumericWidgetSetToDefaultValueEvent
     */
    protected void fireSetToDefaultValue(
        ) {

        // The cast requires the concrete widget to implement INumericWidget.
        fireSetToDefaultValue(new NumericWidgetSetToDefaultValueEvent((INumericWidget)this));
    }

    /**
     * Fires the specified {@code NumericWidgetSetToDefaultValueEvent}
     *
     * @param _event The {@code NumericWidgetSetToDefaultValueEvent} to be fired
     */
    protected void fireSetToDefaultValue(
            NumericWidgetSetToDefaultValueEvent _event) {

        // Direct listeners first, then the signal system, which is always called.
        if (mSetToDefaultValueListeners != null) {
            mSetToDefaultValueListeners.fireEvent(_event);
        }

        // Dispatch the event through the signal system
        this.signalFired(getDefinition().getSetToDefaultValueOperationDefinition(), this, _event);
    }    

    @Override
    public void addSetToDefaultValueListener(
            EventListener <? super NumericWidgetSetToDefaultValueEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        if (mSetToDefaultValueListeners == null)
            mSetToDefaultValueListeners = new EventListenerList<NumericWidgetSetToDefaultValueEvent>();

        mSetToDefaultValueListeners.addListener(listener);
    }

    @Override
    public void removeSetToDefaultValueListener(
            EventListener <? super NumericWidgetSetToDefaultValueEvent> listener) {

        assert NumericWidgetsModule.check(listener != null);
        // Must follow addSetToDefaultValueListener on this widget, since the list is created only
        // there; otherwise a NullPointerException is thrown.
        mSetToDefaultValueListeners.removeListener(listener);
    }	

	//-----------------------------------------------------------------------
	// Invariant Check
	//-----------------------------------------------------------------------
	@Override
    public void checkInvariant(
		) throws InvariantFailedException {

        // Adds no checks beyond those of the base class.
        super.checkInvariant();
    }
}
