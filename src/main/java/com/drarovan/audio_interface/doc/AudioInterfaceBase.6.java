package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Abstract base that holds the state of the audio interface document properties. Each property has
 * the same shape: a protected field, an attribute getter, a value getter, listener add and remove
 * methods, a protected hook called after the field changes, and a public setter that delegates to
 * a protected doSet method. Listener lists are not kept in instance fields. They live in one
 * static map per property, keyed by instance.
 */
public abstract class AudioInterfaceBase extends ModelObject
	implements IAudioInterfaceBase  {		
	// ***************************************************************************
	// **** 'output12Offset' property
	// ***************************************************************************
	
	// Listeners of the output12Offset property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12OffsetListenersMap;
	
	/** 
	 * Adds a listener for the output12Offset property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeOutput12OffsetListener(EventListener listener)
	 */
	 @Override
	 public void addOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 // The listener maps are plain HashMaps with no locking. Every access is expected on the
		 // object manager thread, and that rule is checked only when assertions are enabled.
		 assert checkIsObjectManagerThread();
		 // Listeners may only be added before disposal. Otherwise the entry created below would
		 // put a disposed object into the shared map.
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 // The map is shared by all instances and created on first use. While an instance has at
		 // least one listener, the map keeps a strong reference to it as a key, so the instance
		 // stays reachable until its last listener is removed.
		 if (gOutput12OffsetListenersMap == null) {
			 gOutput12OffsetListenersMap = new HashMap<>();
		 }
		 // Only one list exists per instance. Adding the same listener again goes to the same
		 // list, and what happens to duplicates is left to ValueChangedEventListenerList.
		 ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gOutput12OffsetListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the output12Offset property of AudioInterfaceBase.
	 *
 	 * @see #addOutput12OffsetListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addOutput12OffsetListener.
	 */
	 @Override
	 public void removeOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert checkIsObjectManagerThread();
		 // Removing a listener before any listener was ever added to any instance fails this
		 // assertion. With assertions off, the null check below makes the call do nothing.
		 assert ControlPanelDocumentModule.check(gOutput12OffsetListenersMap != null);
		 if (gOutput12OffsetListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 // Dropping the empty list takes this instance out of the shared map, so the map
				 // no longer references it. The next add creates a fresh list.
				 if (_listeners.getListenerCount() == 0) {
					 gOutput12OffsetListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void output12OffsetChanged(float oldValue) {
		 // The default does nothing beyond the thread check. Subclasses override it to react to a
		 // changed offset.
		 assert checkIsObjectManagerThread();
	 }

	 
 
	// end --- property 'output12Offset' ---	
	protected float mOutput12Offset = 0;

	
	// ***************************************************************************
	// **** 'mainVolume' property
	// ***************************************************************************
	
	// Listeners of the mainVolume property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMainVolumeListenersMap;
	
	@Override
	public FloatAttribute getMainVolumeAttribute() {
		assert checkIsObjectManagerThread();
		// A new wrapper is created on every call, so two calls never return the same object.
		// Compare the results by content, not identity.
		return new FloatAttribute(this, getDefinition().getMainVolumeAttributeDefinition());
	}
	
	/**
 		Main volume
	 */
	 @Override
	 public float getMainVolume()  {
		 assert checkIsObjectManagerThread();
		 // This returns the stored field. While aboutToChangeAttributeValue runs, it still holds
		 // the old value.
		 return mMainVolume;
	 }
	
		
	/** 
	 * Adds a listener for the mainVolume property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeMainVolumeListener(EventListener listener)
	 */
	 @Override
	 public void addMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gMainVolumeListenersMap == null) {
			 gMainVolumeListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gMainVolumeListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the mainVolume property of AudioInterfaceBase.
	 *
 	 * @see #addMainVolumeListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addMainVolumeListener.
	 */
	 @Override
	 public void removeMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gMainVolumeListenersMap != null);
		 if (gMainVolumeListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gMainVolumeListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void mainVolumeChanged(float oldValue) {
		 // The default does nothing beyond the thread check. An override runs after mMainVolume
		 // holds the new value and before any listener is notified.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the mainVolume property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the mainVolume property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>mainVolumeChanged</i> are invoked.
	 */
	 @Override
	 public void setMainVolume(float value) {
		 assert checkIsObjectManagerThread();
		  float _validValue;
		 assert checkIsObjectManagerThread();
		 // The value passes through unchanged. No range check or clamping happens at this level,
		 // so any float, including NaN or a negative value, reaches doSetMainVolume.
		 _validValue = value;
		 doSetMainVolume(_validValue);
	 }
	
	 /**
	  * This is the protected entry point for writing the value. It runs the same check, hook and
	  * notification sequence as the public setter, and subclasses can call it directly.
	  */
	 protected void doSetMainVolume(float value) {
			 assert checkIsObjectManagerThread();
			// This is a primitive float comparison. NaN never equals the stored value, so setting
			// NaN runs the whole change sequence every time. 0.0f and -0.0f compare equal, so
			// switching between them neither stores the new sign nor notifies anyone.
			if (value != mMainVolume) {
				// Order matters here. aboutToChangeAttributeValue receives the new value while
				// getMainVolume still returns the old one. Then the field is written, and the
				// changed hook runs with the old value. Listeners fire last, with both values, and
				// by then the getter already returns the new value.
				aboutToChangeAttributeValue(getDefinition().getMainVolumeAttributeDefinition(), this, value);
				float _oldValue = mMainVolume;
				mMainVolume = value;
				mainVolumeChanged(_oldValue);
				if (gMainVolumeListenersMap != null) {
					ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
					if (_listeners != null) {
						// The attribute wrapper is built only when this instance has listeners, so
						// a change with nobody listening allocates nothing here.
						FloatAttribute _attribute = getMainVolumeAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'mainVolume' ---	
	protected float mMainVolume = 0;

	
	// ***************************************************************************
	// **** 'isMonoEnabled' property
	// ***************************************************************************
	
	// Listeners of the isMonoEnabled property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsMonoEnabledListenersMap;
	
	@Override
	public BoolAttribute getIsMonoEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsMonoEnabledAttributeDefinition());
	}
	
	/**
 		Enable mono
	 */
	 @Override
	 public boolean isMonoEnabled()  {
		 assert checkIsObjectManagerThread();
		 return mIsMonoEnabled;
	 }
	
		
	/** 
	 * Adds a listener for the isMonoEnabled property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeIsMonoEnabledListener(EventListener listener)
	 */
	 @Override
	 public void addIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gIsMonoEnabledListenersMap == null) {
			 gIsMonoEnabledListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gIsMonoEnabledListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the isMonoEnabled property of AudioInterfaceBase.
	 *
 	 * @see #addIsMonoEnabledListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addIsMonoEnabledListener.
	 */
	 @Override
	 public void removeIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gIsMonoEnabledListenersMap != null);
		 if (gIsMonoEnabledListenersMap != null) {
			 ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gIsMonoEnabledListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isMonoEnabledChanged(boolean oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isMonoEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isMonoEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isMonoEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsMonoEnabled(boolean value) {
		 assert checkIsObjectManagerThread();
		 // Boolean values need no validation step, so the setter hands the value straight to the
		 // doSet method.
		 doSetIsMonoEnabled(value);
	 }
	
	 protected void doSetIsMonoEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			// A boolean only counts as changed when it actually flips. Setting the current value
			// skips aboutToChangeAttributeValue, the hook and the listeners.
			if (value != mIsMonoEnabled) {
				// Called before the field is written, so isMonoEnabled still returns the old value
				// while this runs.
				aboutToChangeAttributeValue(getDefinition().getIsMonoEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsMonoEnabled;
				mIsMonoEnabled = value;
				// The hook runs after the field update and before the listeners, so an override
				// sees the new value and can adjust state that listeners will read.
				isMonoEnabledChanged(_oldValue);
				if (gIsMonoEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsMonoEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isMonoEnabled' ---	
	protected boolean mIsMonoEnabled = false;

	
	// ***************************************************************************
	// **** 'isAlternativeOutEnabled' property
	// ***************************************************************************
	
	// Listeners of the isAlternativeOutEnabled property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsAlternativeOutEnabledListenersMap;
	
	@Override
	public BoolAttribute getIsAlternativeOutEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsAlternativeOutEnabledAttributeDefinition());
	}
	
	/**
 		Enable alternative output
	 */
	 @Override
	 public boolean isAlternativeOutEnabled()  {
		 assert checkIsObjectManagerThread();
		 return mIsAlternativeOutEnabled;
	 }
	
		
	/** 
	 * Adds a listener for the isAlternativeOutEnabled property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeIsAlternativeOutEnabledListener(EventListener listener)
	 */
	 @Override
	 public void addIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gIsAlternativeOutEnabledListenersMap == null) {
			 gIsAlternativeOutEnabledListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gIsAlternativeOutEnabledListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the isAlternativeOutEnabled property of AudioInterfaceBase.
	 *
 	 * @see #addIsAlternativeOutEnabledListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addIsAlternativeOutEnabledListener.
	 */
	 @Override
	 public void removeIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gIsAlternativeOutEnabledListenersMap != null);
		 if (gIsAlternativeOutEnabledListenersMap != null) {
			 ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gIsAlternativeOutEnabledListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isAlternativeOutEnabledChanged(boolean oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isAlternativeOutEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isAlternativeOutEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isAlternativeOutEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsAlternativeOutEnabled(boolean value) {
		 assert checkIsObjectManagerThread();
		 doSetIsAlternativeOutEnabled(value);
	 }
	
	 protected void doSetIsAlternativeOutEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			// Setting the current value does nothing. Only a real flip calls
			// aboutToChangeAttributeValue and notifies listeners.
			if (value != mIsAlternativeOutEnabled) {
				// Receives the new value while isAlternativeOutEnabled still returns the old one.
				aboutToChangeAttributeValue(getDefinition().getIsAlternativeOutEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsAlternativeOutEnabled;
				mIsAlternativeOutEnabled = value;
				isAlternativeOutEnabledChanged(_oldValue);
				if (gIsAlternativeOutEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsAlternativeOutEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isAlternativeOutEnabled' ---	
	protected boolean mIsAlternativeOutEnabled = false;

	
	// ***************************************************************************
	// **** 'altDestination' property
	// ***************************************************************************
	
	// Listeners of the altDestination property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<AltDestination>> gAltDestinationListenersMap;
	
	@Override
	public EnumAttribute<AltDestination> getAltDestinationAttribute() {
		assert checkIsObjectManagerThread();
		return new EnumAttribute<>(this, getDefinition().getAltDestinationAttributeDefinition());
	}
	
	/**
 		Alternative destination
	 */
	 @Override
	 public AltDestination getAltDestination()  {
		 assert checkIsObjectManagerThread();
		 return mAltDestination;
	 }
	
		
	/** 
	 * Adds a listener for the altDestination property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeAltDestinationListener(EventListener listener)
	 */
	 @Override
	 public void addAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 // Listeners may only be added before disposal, as for the other properties.
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gAltDestinationListenersMap == null) {
			 gAltDestinationListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gAltDestinationListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the altDestination property of AudioInterfaceBase.
	 *
 	 * @see #addAltDestinationListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addAltDestinationListener.
	 */
	 @Override
	 public void removeAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> listener) {
		 assert checkIsObjectManagerThread();
		 // With assertions off, removing a listener when no map exists does nothing.
		 assert ControlPanelDocumentModule.check(gAltDestinationListenersMap != null);
		 if (gAltDestinationListenersMap != null) {
			 ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 // Removing the last listener takes this instance out of the shared map, so
					 // the map no longer keeps it reachable.
					 gAltDestinationListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void altDestinationChanged(AltDestination oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the altDestination property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the altDestination property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>altDestinationChanged</i> are invoked.
	 */
	 @Override
	 public void setAltDestination(AltDestination value) {
		 assert checkIsObjectManagerThread();
		 doSetAltDestination(value);
	 }
	
	 protected void doSetAltDestination(AltDestination value) {
			 assert checkIsObjectManagerThread();
			// The enum properties must never be null. The comparison below depends on this.
			assert ControlPanelDocumentModule.check(value != null);
			// equals is called on the incoming value, so with assertions disabled a null throws
			// NullPointerException here instead of failing the check above. The field starts at
			// CHANNELS_7_8, so the stored value is non-null from construction on.
			if (!value.equals(mAltDestination)) {
				// Called with the new value before the field changes, so getAltDestination still
				// returns the old value during this call.
				aboutToChangeAttributeValue(getDefinition().getAltDestinationAttributeDefinition(), this, value);
				AltDestination _oldValue = mAltDestination;
				mAltDestination = value;
				// An override sees mAltDestination already set to the new value, with oldValue
				// holding the previous one.
				altDestinationChanged(_oldValue);
				if (gAltDestinationListenersMap != null) {
					ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
					if (_listeners != null) {
						EnumAttribute<AltDestination> _attribute = getAltDestinationAttribute();
						// The new value is passed first and the old value second, matching the
						// order used by every property in this class.
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'altDestination' ---	
	protected AltDestination mAltDestination = AltDestination.CHANNELS_7_8;

	
	// ***************************************************************************
	// **** 'headphoneSource' property
	// ***************************************************************************
	
	// Listeners of the headphoneSource property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<HeadphoneSource>> gHeadphoneSourceListenersMap;
	
	@Override
	public EnumAttribute<HeadphoneSource> getHeadphoneSourceAttribute() {
		assert checkIsObjectManagerThread();
		return new EnumAttribute<>(this, getDefinition().getHeadphoneSourceAttributeDefinition());
	}
	
	/**
 		The source for the headphones
	 */
	 @Override
	 public HeadphoneSource getHeadphoneSource()  {
		 assert checkIsObjectManagerThread();
		 return mHeadphoneSource;
	 }
	
		
	/** 
	 * Adds a listener for the headphoneSource property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeHeadphoneSourceListener(EventListener listener)
	 */
	 @Override
	 public void addHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gHeadphoneSourceListenersMap == null) {
			 gHeadphoneSourceListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gHeadphoneSourceListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the headphoneSource property of AudioInterfaceBase.
	 *
 	 * @see #addHeadphoneSourceListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addHeadphoneSourceListener.
	 */
	 @Override
	 public void removeHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> listener) {
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gHeadphoneSourceListenersMap != null);
		 if (gHeadphoneSourceListenersMap != null) {
			 ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gHeadphoneSourceListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void headphoneSourceChanged(HeadphoneSource oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the headphoneSource property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the headphoneSource property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>headphoneSourceChanged</i> are invoked.
	 */
	 @Override
	 public void setHeadphoneSource(HeadphoneSource value) {
		 assert checkIsObjectManagerThread();
		 doSetHeadphoneSource(value);
	 }
	
	 protected void doSetHeadphoneSource(HeadphoneSource value) {
			 assert checkIsObjectManagerThread();
			// The headphone source must never be null. The equals call below depends on this.
			assert ControlPanelDocumentModule.check(value != null);
			// equals is called on the incoming value, so a null throws NullPointerException when
			// assertions are disabled. The CHANNELS_7_8 initial value keeps the stored value
			// non-null.
			if (!value.equals(mHeadphoneSource)) {
				// Called before the field is written, so getHeadphoneSource still returns the old
				// value during this call.
				aboutToChangeAttributeValue(getDefinition().getHeadphoneSourceAttributeDefinition(), this, value);
				HeadphoneSource _oldValue = mHeadphoneSource;
				mHeadphoneSource = value;
				// Runs after the field update and before listeners are notified.
				headphoneSourceChanged(_oldValue);
				if (gHeadphoneSourceListenersMap != null) {
					ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
					if (_listeners != null) {
						EnumAttribute<HeadphoneSource> _attribute = getHeadphoneSourceAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'headphoneSource' ---	
	protected HeadphoneSource mHeadphoneSource = HeadphoneSource.CHANNELS_7_8;

	
	// ***************************************************************************
	// **** 'headphoneVolume' property
	// ***************************************************************************
	
	// Listeners of the headphoneVolume property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gHeadphoneVolumeListenersMap;
	
	@Override
	public FloatAttribute getHeadphoneVolumeAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getHeadphoneVolumeAttributeDefinition());
	}
	
	/**
 		Headphone volume
	 */
	 @Override
	 public float getHeadphoneVolume()  {
		 assert checkIsObjectManagerThread();
		 return mHeadphoneVolume;
	 }
	
		
	/** 
	 * Adds a listener for the headphoneVolume property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeHeadphoneVolumeListener(EventListener listener)
	 */
	 @Override
	 public void addHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gHeadphoneVolumeListenersMap == null) {
			 gHeadphoneVolumeListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gHeadphoneVolumeListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the headphoneVolume property of AudioInterfaceBase.
	 *
 	 * @see #addHeadphoneVolumeListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addHeadphoneVolumeListener.
	 */
	 @Override
	 public void removeHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gHeadphoneVolumeListenersMap != null);
		 if (gHeadphoneVolumeListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gHeadphoneVolumeListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void headphoneVolumeChanged(float oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the headphoneVolume property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the headphoneVolume property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>headphoneVolumeChanged</i> are invoked.
	 */
	 @Override
	 public void setHeadphoneVolume(float value) {
		 assert checkIsObjectManagerThread();
		  float _validValue;
		 assert checkIsObjectManagerThread();
		 // The value passes through unchanged. No range check or clamping happens at this level.
		 _validValue = value;
		 doSetHeadphoneVolume(_validValue);
	 }
	
	 protected void doSetHeadphoneVolume(float value) {
			 assert checkIsObjectManagerThread();
			// The same float comparison as for mainVolume applies here. NaN always counts as a
			// change, and 0.0f versus -0.0f never does.
			if (value != mHeadphoneVolume) {
				// Receives the new value while getHeadphoneVolume still returns the old one.
				aboutToChangeAttributeValue(getDefinition().getHeadphoneVolumeAttributeDefinition(), this, value);
				float _oldValue = mHeadphoneVolume;
				mHeadphoneVolume = value;
				// The hook runs after the field is written and before listeners fire.
				headphoneVolumeChanged(_oldValue);
				if (gHeadphoneVolumeListenersMap != null) {
					ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
					if (_listeners != null) {
						FloatAttribute _attribute = getHeadphoneVolumeAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'headphoneVolume' ---	
	protected float mHeadphoneVolume = 0;

	
	// ***************************************************************************
	// **** 'isDimEnabled' property
	// ***************************************************************************
	
	// Listeners of the isDimEnabled property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsDimEnabledListenersMap;
	
	@Override
	public BoolAttribute getIsDimEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsDimEnabledAttributeDefinition());
	}
	
	/**
 		Enable dim
	 */
	 @Override
	 public boolean isDimEnabled()  {
		 assert checkIsObjectManagerThread();
		 return mIsDimEnabled;
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isDimEnabledChanged(boolean oldValue) {
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isDimEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isDimEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isDimEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsDimEnabled(boolean value) {
		 assert checkIsObjectManagerThread();
		 doSetIsDimEnabled(value);
	 }
	
	 protected void doSetIsDimEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			// Setting the current value does nothing. Only a flip runs
			// aboutToChangeAttributeValue, the hook and the listeners.
			if (value != mIsDimEnabled) {
				// Called before mIsDimEnabled changes, so isDimEnabled still returns the old value
				// here.
				aboutToChangeAttributeValue(getDefinition().getIsDimEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsDimEnabled;
				mIsDimEnabled = value;
				// The hook sees the new value in the field and receives the old one as its
				// argument.
				isDimEnabledChanged(_oldValue);
				// The listener map is created lazily, so it may be null. In that case the change
				// is stored without any notification.
				if (gIsDimEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsDimEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isDimEnabled' ---	
	protected boolean mIsDimEnabled = false;
}
