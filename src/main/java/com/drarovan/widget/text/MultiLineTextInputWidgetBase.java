package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.text.iface.IMultiLineTextInputWidgetBase;
import com.drarovan.widget.theme.TextEditorStyle;

/**
 * Text input widget that can contain multiple lines of text.
 * 
 */
public abstract class MultiLineTextInputWidgetBase extends TextInputWidget implements IMultiLineTextInputWidgetBase
{
protected MultiLineTextInputWidgetBase ()
{
}

protected final void initMultiLineTextInputWidgetProperties ()
{
}

/**
 * @see Widget#dispose()
 */
@Override
public void dispose ()
{
	// Disposing twice trips this assertion. This level's listener entries are removed before the
	// superclass disposal runs.
	assert TextWidgetsModule.check (!hasBeenDisposed ());

    // Remove listeners.
    if (gShouldWordWrapListenersMap != null)
    {
    	// The maps are static and hold the widget as a key. Without this removal, a disposed
    	// widget and its listeners would stay reachable from the class for as long as it is
    	// loaded.
    	gShouldWordWrapListenersMap.remove (this);
    }
    if (gMinCharWidthListenersMap != null)
    {
    	gMinCharWidthListenersMap.remove (this);
    }
    if (gPreferredCharWidthListenersMap != null)
    {
    	gPreferredCharWidthListenersMap.remove (this);
    }
    if (gMaxCharWidthListenersMap != null)
    {
    	gMaxCharWidthListenersMap.remove (this);
    }
    if (gHorizTextAlignemntListenersMap != null)
    {
    	// Every per-property listener map in this class is cleared here. A new property with its
    	// own map needs a matching removal in this method.
    	gHorizTextAlignemntListenersMap.remove (this);
    }
    
    super.dispose ();
}

/**
 * @see Object#clone()
 */
@Override
public MultiLineTextInputWidget clone ()
{
	// Clone this object using an object cloner.
	return new ObjectCloner().cloneObject ((MultiLineTextInputWidget) this);
}

/**
 * Returns the class definition of this widget.
 */
@Override
public MultiLineTextInputWidgetClass<? extends MultiLineTextInputWidget> getDefinition ()
{
    // Subclasses override this. Every attribute and operation getter below calls getDefinition()
    // virtually, so a subclass instance builds its attributes from its own class definition.
    return MultiLineTextInputWidgetClass.CLASS_DEFINITION;
}

//============================================================================

/**
 * Indicator for if the text input should word wrap automatically.
 * 
 * @see IMultiLineTextInputWidgetBase#getShouldWordWrapAttribute()
 */
@Override
public BoolAttribute getShouldWordWrapAttribute ()
{
	assert checkIsObjectManagerThread ();
	// Each call returns a new attribute wrapper, which is why the setter builds one only when it
	// has listeners to pass it to.
	return new BoolAttribute (this, getDefinition ().getShouldWordWrapAttributeDefinition ());
}

/**
 * Indicator for if the text input should word wrap automatically.
 * 
 * @see MultiLineTextInputWidget#shouldWordWrapChanged(boolean)
 * @see MultiLineTextInputWidget#getShouldWordWrapAttribute()
 * @see IMultiLineTextInputWidgetBase#shouldWordWrap()
 */
@Override
public boolean shouldWordWrap ()
{
	assert checkIsObjectManagerThread ();
	return mShouldWordWrap;
}

/**
 * Indicator for if the text input should word wrap automatically.
 * 
 * @see MultiLineTextInputWidget#shouldWordWrapChanged(boolean)
 * @see MultiLineTextInputWidget#getShouldWordWrapAttribute()
 * @see IMultiLineTextInputWidgetBase#setShouldWordWrap(boolean)
 */
@Override
public void setShouldWordWrap (boolean value)
{
	assert checkIsObjectManagerThread ();
	// All changes go through doSetShouldWordWrap, which a subclass can override to intercept every
	// change.
	doSetShouldWordWrap (value);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextInputWidget#shouldWordWrapChanged(boolean)
 * @see MultiLineTextInputWidget#getShouldWordWrapAttribute()
 * @see IMultiLineTextInputWidgetBase#shouldWordWrap()
 * @see #setShouldWordWrap
 */
protected void doSetShouldWordWrap (boolean value)
{
	assert checkIsObjectManagerThread ();
	
    // Setting the current value does nothing: the hook is not called and no event fires.
    if (value != mShouldWordWrap)
    {
        boolean _oldValue = mShouldWordWrap;
        // The field is updated before the hook and the listeners run. Both see the new value
        // through shouldWordWrap() and receive the old one as an argument.
        mShouldWordWrap = value;
        // The subclass hook runs before outside listeners are notified, so subclass reactions are
        // in place when listeners see the change.
        shouldWordWrapChanged (_oldValue);
    
        // Fire value changed events.
        if (gShouldWordWrapListenersMap != null)
        {
	        ValueChangedEventListenerList<Boolean> _listeners = gShouldWordWrapListenersMap.get (this);
	        if (_listeners != null)
	        {
	            // The attribute wrapper is built only when this widget has listeners, so a change
	            // with no listeners allocates nothing.
	            BoolAttribute _attribute = getShouldWordWrapAttribute ();
	            _listeners.fireValueChanged (_attribute, value, _oldValue);
	        }
        }
    }
}

/**
 * Override this method to get called when an attribute has changed.
 * 
 * @param oldValue The previous value of the attribute.
 * 
 * @see MultiLineTextInputWidget#getShouldWordWrapAttribute()
 * @see #shouldWordWrap
 * @see #setShouldWordWrap
 */
protected void shouldWordWrapChanged (boolean oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #shouldWordWrap
 * @see #getShouldWordWrapAttribute
 * @see #removeShouldWordWrapListener
 */
@Override
public void addShouldWordWrapListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
{
	// The listener must be non-null, and the widget must not be disposed yet. Dispose clears the
	// map entry, so a listener added afterwards would stay in the static map.
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gShouldWordWrapListenersMap == null)
	{
		// The map is created lazily and shared by every instance. It is a plain HashMap with no
		// locking, so all access is confined to the object manager thread asserted above.
		gShouldWordWrapListenersMap = new java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Boolean>> ();
	}
	
	ValueChangedEventListenerList<Boolean> _listeners = gShouldWordWrapListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<Boolean> ();
		// Each widget gets one listener list, created when its first listener is added.
		gShouldWordWrapListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #shouldWordWrap
 * @see #getShouldWordWrapAttribute
 * @see #addShouldWordWrapListener
 */
@Override
public void removeShouldWordWrapListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
{
	assert checkIsObjectManagerThread ();
	// Removing a listener before any was ever added, for any widget, trips this assertion when
	// assertions are enabled. Without assertions the call does nothing.
	assert TextWidgetsModule.check (gShouldWordWrapListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gShouldWordWrapListenersMap != null)
	{
		ValueChangedEventListenerList<Boolean> _listeners = gShouldWordWrapListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				// Dropping the empty list lets the setter skip building the attribute, and keeps
				// idle widgets out of the static map.
				gShouldWordWrapListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #shouldWordWrap
 */
protected boolean mShouldWordWrap = true;

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addShouldWordWrapListener
 * @see #removeShouldWordWrapListener
 */
private static java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldWordWrapListenersMap = null;

//============================================================================

/**
 * The minimum number of characters that should be shown in a text field.
 * 
 * @see IMultiLineTextInputWidgetBase#getMinCharWidthAttribute()
 */
@Override
public Int32Attribute getMinCharWidthAttribute ()
{
	assert checkIsObjectManagerThread ();
	return new Int32Attribute (this, getDefinition ().getMinCharWidthAttributeDefinition ());
}

/**
 * The minimum number of characters that should be shown in a text field.
 * 
 * @see MultiLineTextInputWidget#minCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMinCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getMinCharWidth()
 */
@Override
public int getMinCharWidth ()
{
	assert checkIsObjectManagerThread ();
	return mMinCharWidth;
}

/**
 * The minimum number of characters that should be shown in a text field.
 * 
 * @see MultiLineTextInputWidget#minCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMinCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#setMinCharWidth(int)
 */
@Override
public void setMinCharWidth (int value)
{
	assert checkIsObjectManagerThread ();
	
	// Clean value.
	int _validValue = Math.max (value, Integer.MIN_VALUE);
	_validValue = Math.min (_validValue, Integer.MAX_VALUE);
	doSetMinCharWidth (_validValue);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextInputWidget#minCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMinCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getMinCharWidth()
 * @see #setMinCharWidth
 */
protected void doSetMinCharWidth (int value)
{
	// These bounds span the whole int range, so they always hold. They mirror the clamp in
	// setMinCharWidth.
	assert TextWidgetsModule.check (value >= Integer.MIN_VALUE);	
	assert TextWidgetsModule.check (value <= Integer.MAX_VALUE);	
	assert checkIsObjectManagerThread ();
	
    if (value != mMinCharWidth)
    {
        int _oldValue = mMinCharWidth;
        mMinCharWidth = value;
        minCharWidthChanged (_oldValue);
    
        // Fire value changed events.
        if (gMinCharWidthListenersMap != null)
        {
	        ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
	        if (_listeners != null)
	        {
	            Int32Attribute _attribute = getMinCharWidthAttribute ();
	            _listeners.fireValueChanged (_attribute, value, _oldValue);
	        }
        }
    }
}

/**
 * Override this method to get called when an attribute has changed.
 * 
 * @param oldValue The previous value of the attribute.
 * 
 * @see MultiLineTextInputWidget#getMinCharWidthAttribute()
 * @see #getMinCharWidth
 * @see #setMinCharWidth
 */
protected void minCharWidthChanged (int oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #getMinCharWidth
 * @see #getMinCharWidthAttribute
 * @see #removeMinCharWidthListener
 */
@Override
public void addMinCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gMinCharWidthListenersMap == null)
	{
		gMinCharWidthListenersMap = new java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> ();
	}
	
	ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<Integer> ();
		gMinCharWidthListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #getMinCharWidth
 * @see #getMinCharWidthAttribute
 * @see #addMinCharWidthListener
 */
@Override
public void removeMinCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (gMinCharWidthListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gMinCharWidthListenersMap != null)
	{
		ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				gMinCharWidthListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #getMinCharWidth
 */
protected int mMinCharWidth = 5;

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addMinCharWidthListener
 * @see #removeMinCharWidthListener
 */
private static java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> gMinCharWidthListenersMap = null;

//============================================================================

/**
 * The number of characters visible by default.
 * 
 * @see IMultiLineTextInputWidgetBase#getPreferredCharWidthAttribute()
 */
@Override
public Int32Attribute getPreferredCharWidthAttribute ()
{
	assert checkIsObjectManagerThread ();
	return new Int32Attribute (this, getDefinition ().getPreferredCharWidthAttributeDefinition ());
}

/**
 * The number of characters visible by default.
 * 
 * @see MultiLineTextInputWidget#preferredCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getPreferredCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getPreferredCharWidth()
 */
@Override
public int getPreferredCharWidth ()
{
	assert checkIsObjectManagerThread ();
	// Widens the stored short back to int for callers.
	return (int) mPreferredCharWidth;
}

/**
 * The number of characters visible by default.
 * 
 * @see MultiLineTextInputWidget#preferredCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getPreferredCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#setPreferredCharWidth(int)
 */
@Override
public void setPreferredCharWidth (int value)
{
	assert checkIsObjectManagerThread ();
	
	// Clean value.
	int _validValue = Math.max (value, 0);
	_validValue = Math.min (_validValue, 2000);
	doSetPreferredCharWidth (_validValue);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextInputWidget#preferredCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getPreferredCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getPreferredCharWidth()
 * @see #setPreferredCharWidth
 */
protected void doSetPreferredCharWidth (int value)
{
	// A direct caller of this method must keep the value in 0..2000, the range
	// setPreferredCharWidth clamps to.
	assert TextWidgetsModule.check (value >= 0);	
	assert TextWidgetsModule.check (value <= 2000);	
	assert checkIsObjectManagerThread ();
	
    // The int argument is compared with the widened short field. A request that clamps to the
    // stored value, such as 3000 when 2000 is stored, changes nothing and fires no event.
    if (value != mPreferredCharWidth)
    {
        int _oldValue = mPreferredCharWidth;
        // The narrowing cast to short loses nothing for values coming through
        // setPreferredCharWidth, which clamps to 0..2000, and a short holds up to 32767. A direct
        // call to this method with a larger value is stopped only by the asserts above.
        mPreferredCharWidth = (short) value;
        preferredCharWidthChanged (_oldValue);
    
        // Fire value changed events.
        if (gPreferredCharWidthListenersMap != null)
        {
	        ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
	        if (_listeners != null)
	        {
	            Int32Attribute _attribute = getPreferredCharWidthAttribute ();
	            _listeners.fireValueChanged (_attribute, value, _oldValue);
	        }
        }
    }
}

/**
 * Override this method to get called when an attribute has changed.
 * 
 * @param oldValue The previous value of the attribute.
 * 
 * @see MultiLineTextInputWidget#getPreferredCharWidthAttribute()
 * @see #getPreferredCharWidth
 * @see #setPreferredCharWidth
 */
protected void preferredCharWidthChanged (int oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #getPreferredCharWidth
 * @see #getPreferredCharWidthAttribute
 * @see #removePreferredCharWidthListener
 */
@Override
public void addPreferredCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gPreferredCharWidthListenersMap == null)
	{
		gPreferredCharWidthListenersMap = new java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> ();
	}
	
	ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<Integer> ();
		gPreferredCharWidthListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #getPreferredCharWidth
 * @see #getPreferredCharWidthAttribute
 * @see #addPreferredCharWidthListener
 */
@Override
public void removePreferredCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (gPreferredCharWidthListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gPreferredCharWidthListenersMap != null)
	{
		ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				gPreferredCharWidthListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #getPreferredCharWidth
 */
protected short mPreferredCharWidth = 20;

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addPreferredCharWidthListener
 * @see #removePreferredCharWidthListener
 */
private static java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredCharWidthListenersMap = null;

//============================================================================

/**
 * The maximum number of characters that should be shown in a text field.
 * 
 * @see IMultiLineTextInputWidgetBase#getMaxCharWidthAttribute()
 */
@Override
public Int32Attribute getMaxCharWidthAttribute ()
{
	assert checkIsObjectManagerThread ();
	return new Int32Attribute (this, getDefinition ().getMaxCharWidthAttributeDefinition ());
}

/**
 * The maximum number of characters that should be shown in a text field.
 * 
 * @see MultiLineTextInputWidget#maxCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMaxCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getMaxCharWidth()
 */
@Override
public int getMaxCharWidth ()
{
	assert checkIsObjectManagerThread ();
	return mMaxCharWidth;
}

/**
 * The maximum number of characters that should be shown in a text field.
 * 
 * @see MultiLineTextInputWidget#maxCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMaxCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#setMaxCharWidth(int)
 */
@Override
public void setMaxCharWidth (int value)
{
	assert checkIsObjectManagerThread ();
	
	// Clean value.
	int _validValue = Math.max (value, Integer.MIN_VALUE);
	_validValue = Math.min (_validValue, Integer.MAX_VALUE);
	doSetMaxCharWidth (_validValue);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextInputWidget#maxCharWidthChanged(int)
 * @see MultiLineTextInputWidget#getMaxCharWidthAttribute()
 * @see IMultiLineTextInputWidgetBase#getMaxCharWidth()
 * @see #setMaxCharWidth
 */
protected void doSetMaxCharWidth (int value)
{
	assert TextWidgetsModule.check (value >= Integer.MIN_VALUE);	
	assert TextWidgetsModule.check (value <= Integer.MAX_VALUE);	
	assert checkIsObjectManagerThread ();
	
    if (value != mMaxCharWidth)
    {
        int _oldValue = mMaxCharWidth;
        mMaxCharWidth = value;
        maxCharWidthChanged (_oldValue);
    
        // Fire value changed events.
        if (gMaxCharWidthListenersMap != null)
        {
	        ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
	        if (_listeners != null)
	        {
	            Int32Attribute _attribute = getMaxCharWidthAttribute ();
	            _listeners.fireValueChanged (_attribute, value, _oldValue);
	        }
        }
    }
}

/**
 * Override this method to get called when an attribute has changed.
 * 
 * @param oldValue The previous value of the attribute.
 * 
 * @see MultiLineTextInputWidget#getMaxCharWidthAttribute()
 * @see #getMaxCharWidth
 * @see #setMaxCharWidth
 */
protected void maxCharWidthChanged (int oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #getMaxCharWidth
 * @see #getMaxCharWidthAttribute
 * @see #removeMaxCharWidthListener
 */
@Override
public void addMaxCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gMaxCharWidthListenersMap == null)
	{
		gMaxCharWidthListenersMap = new java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> ();
	}
	
	ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<Integer> ();
		gMaxCharWidthListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #getMaxCharWidth
 * @see #getMaxCharWidthAttribute
 * @see #addMaxCharWidthListener
 */
@Override
public void removeMaxCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener)
{
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (gMaxCharWidthListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gMaxCharWidthListenersMap != null)
	{
		ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				gMaxCharWidthListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #getMaxCharWidth
 */
protected int mMaxCharWidth = 0;

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addMaxCharWidthListener
 * @see #removeMaxCharWidthListener
 */
private static java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Integer>> gMaxCharWidthListenersMap = null;

//============================================================================

/**
 * The adjustment of the text position based on the extra space available
 * on the minor axis.
 * 
 * @see IMultiLineTextInputWidgetBase#getHorizTextAlignemntAttribute()
 */
@Override
public FloatAttribute getHorizTextAlignemntAttribute ()
{
	assert checkIsObjectManagerThread ();
	return new FloatAttribute (this, getDefinition ().getHorizTextAlignemntAttributeDefinition ());
}

/**
 * The adjustment of the text position based on the extra space available
 * on the minor axis.
 * 
 * @see MultiLineTextInputWidget#horizTextAlignemntChanged(float)
 * @see MultiLineTextInputWidget#getHorizTextAlignemntAttribute()
 * @see IMultiLineTextInputWidgetBase#getHorizTextAlignemnt()
 */
@Override
public float getHorizTextAlignemnt ()
{
	assert checkIsObjectManagerThread ();
	return mHorizTextAlignemnt;
}

/**
 * The adjustment of the text position based on the extra space available
 * on the minor axis.
 * 
 * @see MultiLineTextInputWidget#horizTextAlignemntChanged(float)
 * @see MultiLineTextInputWidget#getHorizTextAlignemntAttribute()
 * @see IMultiLineTextInputWidgetBase#setHorizTextAlignemnt(float)
 */
@Override
public void setHorizTextAlignemnt (float value)
{
	assert checkIsObjectManagerThread ();
	
	// Clean value.
	float _validValue = Math.max (value, 0.0f);
	_validValue = Math.min (_validValue, 1.0f);
	doSetHorizTextAlignemnt (_validValue);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextInputWidget#horizTextAlignemntChanged(float)
 * @see MultiLineTextInputWidget#getHorizTextAlignemntAttribute()
 * @see IMultiLineTextInputWidgetBase#getHorizTextAlignemnt()
 * @see #setHorizTextAlignemnt
 */
protected void doSetHorizTextAlignemnt (float value)
{
	// A direct caller must pass a value within 0..1. The setter clamps; this method only asserts.
	assert TextWidgetsModule.check (value >= 0.0f);	
	assert TextWidgetsModule.check (value <= 1.0f);	
	assert checkIsObjectManagerThread ();
	
    // Exact float comparison: any difference, however small, counts as a change and runs the hook
    // and the listeners.
    if (value != mHorizTextAlignemnt)
    {
        float _oldValue = mHorizTextAlignemnt;
        mHorizTextAlignemnt = value;
        horizTextAlignemntChanged (_oldValue);
    
        // Fire value changed events.
        if (gHorizTextAlignemntListenersMap != null)
        {
	        ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignemntListenersMap.get (this);
	        if (_listeners != null)
	        {
	            FloatAttribute _attribute = getHorizTextAlignemntAttribute ();
	            _listeners.fireValueChanged (_attribute, value, _oldValue);
	        }
        }
    }
}

/**
 * Override this method to get called when an attribute has changed.
 * 
 * @param oldValue The previous value of the attribute.
 * 
 * @see MultiLineTextInputWidget#getHorizTextAlignemntAttribute()
 * @see #getHorizTextAlignemnt
 * @see #setHorizTextAlignemnt
 */
protected void horizTextAlignemntChanged (float oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #getHorizTextAlignemnt
 * @see #getHorizTextAlignemntAttribute
 * @see #removeHorizTextAlignemntListener
 */
@Override
public void addHorizTextAlignemntListener (EventListener<? super ValueChangedEvent<Float>> listener)
{
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gHorizTextAlignemntListenersMap == null)
	{
		gHorizTextAlignemntListenersMap = new java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Float>> ();
	}
	
	ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignemntListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<Float> ();
		gHorizTextAlignemntListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #getHorizTextAlignemnt
 * @see #getHorizTextAlignemntAttribute
 * @see #addHorizTextAlignemntListener
 */
@Override
public void removeHorizTextAlignemntListener (EventListener<? super ValueChangedEvent<Float>> listener)
{
	assert checkIsObjectManagerThread ();
	assert TextWidgetsModule.check (gHorizTextAlignemntListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gHorizTextAlignemntListenersMap != null)
	{
		ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignemntListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				gHorizTextAlignemntListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #getHorizTextAlignemnt
 */
protected float mHorizTextAlignemnt = 0.0f;

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addHorizTextAlignemntListener
 * @see #removeHorizTextAlignemntListener
 */
private static java.util.HashMap<MultiLineTextInputWidgetBase, ValueChangedEventListenerList<Float>> gHorizTextAlignemntListenersMap = null;

//============================================================================

/**
 * @see MultiLineTextInputWidget#getStyle()
 */
@Override
public TextEditorStyle getStyle ()
{
	// The inherited style must be a TextEditorStyle, or this cast throws ClassCastException.
	return (TextEditorStyle) super.getStyle ();
}


//============================================================================

/**
 * Gets the operation object for moving the cursor up one line.
 * 
 * @see MultiLineTextInputWidget#moveCursorUp()
 */
@Override
public Operation getMoveCursorUpOperation () { assert checkIsObjectManagerThread (); return new Operation (this, getDefinition ().getMoveCursorUpOperationDefinition ()); }

/**
 * Skips the cursor up one line.
 * 
 * @see MultiLineTextInputWidget#getMoveCursorUpOperation()
 */
@Override
public abstract void moveCursorUp ();

/**
 * Gets the operation object for moving the cursor down one line.
 * 
 * @see MultiLineTextInputWidget#moveCursorDown()
 */
@Override
public Operation getMoveCursorDownOperation () { assert checkIsObjectManagerThread (); return new Operation (this, getDefinition ().getMoveCursorDownOperationDefinition ()); }

/**
 * Skips the cursor down one line.
 * 
 * @see MultiLineTextInputWidget#getMoveCursorDownOperation()
 */
@Override
public abstract void moveCursorDown ();

/**
 * Gets the operation object for moving the cursor up one line while
 * extending the selection.
 * 
 * @see MultiLineTextInputWidget#moveCursorAndExtendSelectionUp()
 */
@Override
public Operation getMoveCursorAndExtendSelectionUpOperation () { assert checkIsObjectManagerThread (); return new Operation (this, getDefinition ().getMoveCursorAndExtendSelectionUpOperationDefinition ()); }

/**
 * Skips the cursor up one line and extends the selection.
 * 
 * @see MultiLineTextInputWidget#getMoveCursorAndExtendSelectionUpOperation()
 */
@Override
public abstract void moveCursorAndExtendSelectionUp ();

/**
 * Gets the operation object for moving the cursor down one line while
 * extending the selection.
 * 
 * @see MultiLineTextInputWidget#moveCursorAndExtendSelectionDown()
 */
@Override
public Operation getMoveCursorAndExtendSelectionDownOperation () { assert checkIsObjectManagerThread (); return new Operation (this, getDefinition ().getMoveCursorAndExtendSelectionDownOperationDefinition ()); }

/**
 * Skips the cursor down one line and extends the selection.
 * 
 * @see MultiLineTextInputWidget#getMoveCursorAndExtendSelectionDownOperation()
 */
@Override
public abstract void moveCursorAndExtendSelectionDown ();


//============================================================================

/**
 * Verifies that the object doesn't violate any invariants.
 */
@Override
public void checkInvariant ()
    throws InvariantFailedException
{
    // Continue execution up the chain.
    super.checkInvariant ();
}

//============================================================================
} // End of MultiLineTextInputWidgetBase class definition.
