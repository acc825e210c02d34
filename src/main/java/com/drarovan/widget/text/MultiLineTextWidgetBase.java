package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.text.iface.IMultiLineTextWidgetBase;

/**
 * Basic widget to draw a multiline text.
 * 
 */
public abstract class MultiLineTextWidgetBase extends MultiLineTextInputWidget implements IMultiLineTextWidgetBase
{
protected MultiLineTextWidgetBase ()
{
}

protected final void initMultiLineTextWidgetProperties ()
{
}

/**
 * @see Widget#dispose()
 */
@Override
public void dispose ()
{
	// Disposing twice trips this assertion. Text listeners are removed before the superclass
	// disposal runs.
	assert TextWidgetsModule.check (!hasBeenDisposed ());

    // Remove listeners.
    if (gTextListenersMap != null)
    {
    	// The static map holds this widget as a key. Leaving the entry would keep the disposed
    	// widget and its text listeners reachable.
    	gTextListenersMap.remove (this);
    }
    
    super.dispose ();
}

/**
 * @see Object#clone()
 */
@Override
public MultiLineTextWidget clone ()
{
	// Clone this object using an object cloner.
	return new ObjectCloner().cloneObject ((MultiLineTextWidget) this);
}

/**
 * Returns the class definition of this widget.
 */
@Override
public MultiLineTextWidgetClass<? extends MultiLineTextWidget> getDefinition ()
{
    // This overrides the parent definition, so the attribute getters inherited from
    // MultiLineTextInputWidgetBase also resolve against MultiLineTextWidgetClass.
    return MultiLineTextWidgetClass.CLASS_DEFINITION;
}

//============================================================================

/**
 * Text to display.
 * 
 * @see IMultiLineTextWidgetBase#getTextAttribute()
 */
@Override
public StringAttribute getTextAttribute ()
{
	assert checkIsObjectManagerThread ();
	return new StringAttribute (this, getDefinition ().getTextAttributeDefinition ());
}

/**
 * Text to display.
 * 
 * @see MultiLineTextWidget#textChanged(String)
 * @see MultiLineTextWidget#getTextAttribute()
 * @see IMultiLineTextWidgetBase#getText()
 */
@Override
public String getText ()
{
	assert checkIsObjectManagerThread ();
	return mText;
}

/**
 * Text to display.
 * 
 * @see MultiLineTextWidget#textChanged(String)
 * @see MultiLineTextWidget#getTextAttribute()
 * @see IMultiLineTextWidgetBase#setText(String)
 */
@Override
public void setText (String value)
{
	assert checkIsObjectManagerThread ();
	doSetText (value);
}

/**
 * This method is invoked by its corresponding setter to perform the
 * actual value change.  This will cause the property to change synchronously.
 * When a subclass wants to override the behaviour of all value changes,
 * this method can be overridden (setXyz always calls this method).
 * 
 * 
 * @see MultiLineTextWidget#textChanged(String)
 * @see MultiLineTextWidget#getTextAttribute()
 * @see IMultiLineTextWidgetBase#getText()
 * @see #setText
 */
protected void doSetText (String value)
{
	assert checkIsObjectManagerThread ();
	// The value must not be null. With assertions off, the equals call below throws
	// NullPointerException instead.
	assert value != null;
	
    // This compares content, so setting equal text held in a different String instance fires
    // nothing.
    if (!value.equals (mText))
    {
        String _oldValue = mText;
        mText = value;
        textChanged (_oldValue);
    
        // Fire value changed events.
        if (gTextListenersMap != null)
        {
	        ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get (this);
	        if (_listeners != null)
	        {
	            StringAttribute _attribute = getTextAttribute ();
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
 * @see MultiLineTextWidget#getTextAttribute()
 * @see #getText
 * @see #setText
 */
protected void textChanged (String oldValue)
{
	assert checkIsObjectManagerThread ();
}

/**
 * Adds an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to add.
 * 
 * @see #getText
 * @see #getTextAttribute
 * @see #removeTextListener
 */
@Override
public void addTextListener (EventListener<? super ValueChangedEvent<String>> listener)
{
	assert TextWidgetsModule.check (listener != null);
	assert checkIsObjectManagerThread ();
	// Adding a listener to a disposed widget is rejected by assertion, because dispose has already
	// cleared its map entry.
	assert TextWidgetsModule.check (!hasBeenDisposed ());
	
	// Add listener to our map.
	//
	if (gTextListenersMap == null)
	{
		// The map is created lazily and shared by all instances. It is a plain HashMap, so only
		// the object manager thread may touch it.
		gTextListenersMap = new java.util.HashMap<MultiLineTextWidgetBase, ValueChangedEventListenerList<String>> ();
	}
	
	ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get (this);
	if (_listeners == null)
	{
		_listeners = new ValueChangedEventListenerList<String> ();
		gTextListenersMap.put (this, _listeners);
	}
	_listeners.addListener (listener);
}

/**
 * Removes an event listener to be fired when the value of this property
 * changes.
 * 
 * @param listener The listener to remove.
 * 
 * @see #getText
 * @see #getTextAttribute
 * @see #addTextListener
 */
@Override
public void removeTextListener (EventListener<? super ValueChangedEvent<String>> listener)
{
	assert checkIsObjectManagerThread ();
	// Removing a listener before any text listener was ever added trips this assertion when
	// assertions are enabled. Otherwise the call does nothing.
	assert TextWidgetsModule.check (gTextListenersMap != null);
	
	// Remove listener from our map.
	//	
	if (gTextListenersMap != null)
	{
		ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get (this);
		if (_listeners != null)
		{
			_listeners.removeListener (listener);
			if (_listeners.getListenerCount () == 0)
			{
				// The empty list is dropped so doSetText skips building the attribute wrapper for
				// a widget with no listeners.
				gTextListenersMap.remove (this);
			}
		}
	}
}

/**
 * Define the storage allocation for our property, at the object level.
 * 
 * @see #getText
 */
protected String mText = "";

/** 
 * Listeners registered per widget for changes of this property.
 *
 * @see #addTextListener
 * @see #removeTextListener
 */
private static java.util.HashMap<MultiLineTextWidgetBase, ValueChangedEventListenerList<String>> gTextListenersMap = null;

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
} // End of MultiLineTextWidgetBase class definition.
