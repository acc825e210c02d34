package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.settings.iface.IStringSettingBase;

import java.util.HashMap;

/**
 * Model class for string_setting.
 */
public abstract class StringSettingBase extends Setting implements IStringSettingBase
{
	protected StringSettingBase()
	{
		// Empty ...
	}
	
	protected final void initStringSettingProperties(String value)
	{

		// A plain assignment: no listener is notified, and null is not mapped to "" the way
		// setValue does it.
		mValue = value;
	}
	
	@Override
	public void dispose()
	{
		assert SettingsModule.check(!hasBeenDisposed());
		// Drops this object's listener list from the static map, so the map no longer references a
		// disposed setting.
		if (gValueListenersMap != null)
		{
			gValueListenersMap.remove(this);
		}
		super.dispose();
	}
	
	@Override
	public StringSetting clone()
	{
		return new ObjectCloner().cloneObject((StringSetting) this);
	}
	
	@Override
	public StringSettingClass<? extends StringSetting> getDefinition()
	{
		return StringSettingClass.CLASS_DEFINITION;
	}
	
	@Override
	public StringAttribute getValueAttribute()
	{
		assert checkIsObjectManagerThread();
		
		// Builds a new attribute wrapper on every call.
		return new StringAttribute(this, getDefinition().getValueAttributeDefinition());
	}
	
	@Override
	public String getValue()
	{
		assert checkIsObjectManagerThread();
		
		return mValue;
	}
	
	@Override
	public void setValue(String value)
	{
		assert checkIsObjectManagerThread();
		
		doSetValue(value);
	}
	
	/**
	 * Sets the value and notifies the listeners if it changed.
	 */
	protected void doSetValue(String value)
	{
		assert checkIsObjectManagerThread();
		// The equals call below needs a non-null value. Setting the same text again fires nothing.
		assert value != null;
		
		// Don't do anything if there's no change
		if (! value.equals(mValue))
		{
			// Store old value
			final String _oldValue = mValue;
			
			// Set new value
			mValue = value;
			
			// Notify that value has changed
			valueChanged(_oldValue);
			
			// Propagate event
			if (gValueListenersMap != null)
			{
				// All listeners live in one static map keyed by object. An entry exists only while
				// that object has at least one listener.
				final ValueChangedEventListenerList<String> _listeners = gValueListenersMap.get(this);
				if (_listeners != null)
				{
					// The attribute is built only when someone is listening. Listeners fire after
					// valueChanged, with the new value first and then the old one.
					final StringAttribute _attribute = getValueAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Hook called once mValue already holds the new value and before listeners fire. By default it
	 * does nothing.
	 */
	protected void valueChanged(String oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addValueListener(EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert SettingsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert SettingsModule.check(!hasBeenDisposed());
		
		// Create map if needed
		if (gValueListenersMap == null)
		{
			// The map is created when the first listener is added. It is a plain HashMap, so every
			// access stays on the object manager thread that the asserts check.
			gValueListenersMap = new HashMap<>();
		}
		
		// Get listeners for this object
		ValueChangedEventListenerList<String> _listeners = gValueListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			gValueListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeValueListener(EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing a listener when none was ever added trips this check. Apart from that, the
		// method returns without effect.
		assert SettingsModule.check(gValueListenersMap != null);
		
		// If listeners don't exist, cannot remove !
		if (gValueListenersMap != null) 
		{
			// Get listeners
			final ValueChangedEventListenerList<String> _listeners = gValueListenersMap.get(this);
			if (_listeners != null)
			{
				// Remove listener
				_listeners.removeListener(listener);
				
				// if no listener left, remove entry (avoid memory leaks)
				if (_listeners.getListenerCount() == 0)
				{
					// Empty lists are removed so that an object without listeners has no entry,
					// and is not referenced, in the static map.
					gValueListenersMap.remove(this);
				}
			}
		}
	}

	// -------- Properties --------
	

	protected String mValue = "";
	

	
	// -------- Static Properties --------
	
	/** The global map keeping listeners around */
	private static HashMap<StringSettingBase, ValueChangedEventListenerList<String>> gValueListenersMap;
}
