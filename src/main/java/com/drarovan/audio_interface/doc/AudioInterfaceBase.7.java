package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Base for an audio interface model object that holds dim and monitor levels. Each float property
 * follows one pattern: a getter, a setter that routes through a protected doSet method, a subclass
 * hook and per-instance change listeners. Every member asserts it runs on the object manager
 * thread.
 */
public abstract class AudioInterfaceBase
	extends ModelObject
	implements IAudioInterfaceBase
{
	/**
	 * Listener lists live in static maps keyed by the instance, so the object carries no listener
	 * field. The map is shared by every instance, is unsynchronized and stays null until the first
	 * listener is added. The only guard on it is the thread assertion.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsDimEnabledListenersMap = null;
	
	@Override
	public void addIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		// The map holds the instance strongly until its last listener is removed. That is why
		// registration is refused on a null listener or a disposed object.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		// The map is created lazily, so code that reads it must allow for null, as doSetDimLevel
		// and removeIsDimEnabledListener do.
		if(gIsDimEnabledListenersMap == null)
		{
			gIsDimEnabledListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gIsDimEnabledListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added trips this assertion. With assertions
		// disabled the null check below turns the call into a no-op.
		assert ControlPanelDocumentModule.check(gIsDimEnabledListenersMap != null);
		
		if(gIsDimEnabledListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				// The entry is dropped when its last listener goes. This is what releases the
				// map's reference to this instance.
				if(_listeners.getListenerCount() == 0)
				{
					gIsDimEnabledListenersMap.remove(this);
				}
			}
		}
	}
	
	protected boolean mIsDimEnabled = false;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gDimLevelListenersMap = null;
	
	@Override
	public FloatAttribute getDimLevelAttribute()
	{
		assert checkIsObjectManagerThread();
		
		// Each call builds a new FloatAttribute wrapper bound to this object and the attribute's
		// definition.
		return (new FloatAttribute(this, getDefinition().getDimLevelAttributeDefinition()));
	}
	
	@Override
	public float getDimLevel()
	{
		assert checkIsObjectManagerThread();
		
		return (mDimLevel);
	}
	
	@Override
	public void setDimLevel(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// The dim level is passed through unclamped; unlike alt volume compensation, it has no
		// range check.
		float _validValue = value;
		
		doSetDimLevel(_validValue);
	}
	
	protected void doSetDimLevel(float value)
	{
		assert checkIsObjectManagerThread();
		
		// Setting the current value fires nothing. With float comparison, -0.0f equals 0.0f and is
		// ignored, while NaN never equals itself and so fires on every call.
		if(value != mDimLevel)
		{
			// The pending change is announced with the new value while the field still holds the
			// old one. The field is then stored, the subclass hook runs with the old value, and
			// listeners run last.
			aboutToChangeAttributeValue(getDefinition().getDimLevelAttributeDefinition(), this, value);
			
			float _oldValue = mDimLevel;
			
			mDimLevel = value;
			
			// The hook runs before the listeners, so a subclass reacting here sees the new value
			// before any outside listener does.
			dimLevelChanged(_oldValue);
			
			if(gDimLevelListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
				
				if(_listeners != null)
				{
					// The attribute wrapper is built only when this instance has listeners.
					// Listeners receive (attribute, new value, old value).
					FloatAttribute _attribute = getDimLevelAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the dimLevel has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void dimLevelChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addDimLevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Registration rules match those in addIsDimEnabledListener: non-null listener, object
		// manager thread, not disposed.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gDimLevelListenersMap == null)
		{
			gDimLevelListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gDimLevelListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeDimLevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// As in removeIsDimEnabledListener, the assertion fails if no listener was ever added. The
		// emptied entry is removed to release this instance.
		assert ControlPanelDocumentModule.check(gDimLevelListenersMap != null);
		
		if(gDimLevelListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gDimLevelListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mDimLevel = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gAltVolumeCompensationListenersMap = null;
	
	@Override
	public FloatAttribute getAltVolumeCompensationAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getAltVolumeCompensationAttributeDefinition()));
	}
	
	@Override
	public float getAltVolumeCompensation()
	{
		assert checkIsObjectManagerThread();
		
		return (mAltVolumeCompensation);
	}
	
	/** Minimum value is -1, max is 1.
	 *
	 *	@param value		The new value.
	 */

	@Override
	public void setAltVolumeCompensation(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// The value is clamped to [-1, 1]. For example, 1.5 becomes 1 and -3 becomes -1. NaN
		// passes through both Math calls unchanged and then fails the range assertions in
		// doSetAltVolumeCompensation.
		float _validValue = Math.max(value, -1.0f);
		_validValue = Math.min(_validValue, 1.0f);
		
		doSetAltVolumeCompensation(_validValue);
	}
	
	protected void doSetAltVolumeCompensation(float value)
	{
		// Direct callers of this method bypass the clamp in the setter. They must pass a value in
		// [-1, 1] themselves, and this is checked only when assertions are enabled.
		assert ControlPanelDocumentModule.check(value >= -1.0f);
		assert ControlPanelDocumentModule.check(value <= 1.0f);
		
		assert checkIsObjectManagerThread();
		
		// The same-value check, order of steps and listener payload apply here as in
		// doSetDimLevel.
		if(value != mAltVolumeCompensation)
		{
			aboutToChangeAttributeValue(getDefinition().getAltVolumeCompensationAttributeDefinition(), this, value);
			
			float _oldValue = mAltVolumeCompensation;
			
			mAltVolumeCompensation = value;
			
			altVolumeCompensationChanged(_oldValue);
			
			if(gAltVolumeCompensationListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
				
				if(_listeners != null)
				{
					// As with dim level, the wrapper is created only when listeners exist.
					FloatAttribute _attribute = getAltVolumeCompensationAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the altVolumeCompensation has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void altVolumeCompensationChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gAltVolumeCompensationListenersMap == null)
		{
			gAltVolumeCompensationListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gAltVolumeCompensationListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// Same removal rules as the other properties: the assertion fails before any add, and an
		// emptied entry is dropped.
		assert ControlPanelDocumentModule.check(gAltVolumeCompensationListenersMap != null);
		
		if(gAltVolumeCompensationListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gAltVolumeCompensationListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mAltVolumeCompensation = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom1ToMainListenersMap = null;
	
	@Override
	public FloatAttribute getMonitorLevelFrom1ToMainAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom1ToMainAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom1ToMain()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom1ToMain);
	}
	
	@Override
	public void setMonitorLevelFrom1ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// Passed through unclamped, like the dim level.
		float _validValue = value;
		
		doSetMonitorLevelFrom1ToMain(_validValue);
	}
	
	protected void doSetMonitorLevelFrom1ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		// This follows the same order as doSetDimLevel: announce the change, store, run the hook,
		// then notify listeners, and do nothing when the value is equal.
		if(value != mMonitorLevelFrom1ToMain)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom1ToMainAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom1ToMain;
			
			mMonitorLevelFrom1ToMain = value;
			
			monitorLevelFrom1ToMainChanged(_oldValue);
			
			if(gMonitorLevelFrom1ToMainListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom1ToMainAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom1ToMain has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom1ToMainChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Same registration preconditions as the other add methods.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom1ToMainListenersMap == null)
		{
			gMonitorLevelFrom1ToMainListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom1ToMainListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// Same removal rules; the entry is dropped once empty.
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom1ToMainListenersMap != null);
		
		if(gMonitorLevelFrom1ToMainListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom1ToMainListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mMonitorLevelFrom1ToMain = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom1ToPhonesListenersMap = null;
	
	@Override
	public FloatAttribute getMonitorLevelFrom1ToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom1ToPhonesAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom1ToPhones()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom1ToPhones);
	}
	
	@Override
	public void setMonitorLevelFrom1ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// Passed through unclamped.
		float _validValue = value;
		
		doSetMonitorLevelFrom1ToPhones(_validValue);
	}
	
	protected void doSetMonitorLevelFrom1ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		// Same notify order and same-value check as doSetDimLevel.
		if(value != mMonitorLevelFrom1ToPhones)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom1ToPhonesAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom1ToPhones;
			
			mMonitorLevelFrom1ToPhones = value;
			
			monitorLevelFrom1ToPhonesChanged(_oldValue);
			
			if(gMonitorLevelFrom1ToPhonesListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom1ToPhonesAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom1ToPhones has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom1ToPhonesChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Same registration preconditions as the other add methods.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom1ToPhonesListenersMap == null)
		{
			gMonitorLevelFrom1ToPhonesListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom1ToPhonesListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// Same removal rules; the entry is dropped once empty.
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom1ToPhonesListenersMap != null);
		
		if(gMonitorLevelFrom1ToPhonesListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom1ToPhonesListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mMonitorLevelFrom1ToPhones = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom2ToMainListenersMap = null;
	
	@Override
	public FloatAttribute getMonitorLevelFrom2ToMainAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom2ToMainAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom2ToMain()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom2ToMain);
	}
	
	@Override
	public void setMonitorLevelFrom2ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// Passed through unclamped.
		float _validValue = value;
		
		doSetMonitorLevelFrom2ToMain(_validValue);
	}
	
	protected void doSetMonitorLevelFrom2ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		// Same notify order and same-value check as doSetDimLevel.
		if(value != mMonitorLevelFrom2ToMain)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom2ToMainAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom2ToMain;
			
			mMonitorLevelFrom2ToMain = value;
			
			monitorLevelFrom2ToMainChanged(_oldValue);
			
			if(gMonitorLevelFrom2ToMainListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom2ToMainAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom2ToMain has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom2ToMainChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Same registration preconditions as the other add methods.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom2ToMainListenersMap == null)
		{
			gMonitorLevelFrom2ToMainListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom2ToMainListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// Same removal rules; the entry is dropped once empty.
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom2ToMainListenersMap != null);
		
		if(gMonitorLevelFrom2ToMainListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom2ToMainListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mMonitorLevelFrom2ToMain = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom2ToPhonesListenersMap = null;
	
	@Override
	public FloatAttribute getMonitorLevelFrom2ToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom2ToPhonesAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom2ToPhones()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom2ToPhones);
	}
	
	@Override
	public void setMonitorLevelFrom2ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		// Passed through unclamped.
		float _validValue = value;
		
		doSetMonitorLevelFrom2ToPhones(_validValue);
	}
	
	protected void doSetMonitorLevelFrom2ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		// Same notify order and same-value check as doSetDimLevel.
		if(value != mMonitorLevelFrom2ToPhones)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom2ToPhonesAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom2ToPhones;
			
			mMonitorLevelFrom2ToPhones = value;
			
			monitorLevelFrom2ToPhonesChanged(_oldValue);
			
			if(gMonitorLevelFrom2ToPhonesListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom2ToPhonesAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom2ToPhones has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom2ToPhonesChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Same registration preconditions as the other add methods.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom2ToPhonesListenersMap == null)
		{
			gMonitorLevelFrom2ToPhonesListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom2ToPhonesListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		// Same removal rules; the entry is dropped once empty.
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom2ToPhonesListenersMap != null);
		
		if(gMonitorLevelFrom2ToPhonesListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom2ToPhonesListenersMap.remove(this);
				}
			}
		}
	}
	
	protected float mMonitorLevelFrom2ToPhones = 0.0f;
	
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFromStereoInToMainListenersMap = null;
	
}
