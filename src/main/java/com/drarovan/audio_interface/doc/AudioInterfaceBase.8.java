package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.StringAttribute;

import java.util.HashMap;

/**
 * Abstract base holding the attribute values of an audio interface object together with change
 * notification for each attribute. Every attribute follows one pattern: set delegates to doSet,
 * doSet notifies the model, writes the field, calls an overridable hook, then fires listeners
 * registered for this instance. All members are meant for the object manager thread only.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
	@Override
	public FloatAttribute getMonitorLevelFromStereoInToMainAttribute()
	{
		assert checkIsObjectManagerThread();

		// Returns a new wrapper on every call, pairing this object with the attribute definition,
		// so two calls never yield the same instance.
		return new FloatAttribute(this, getDefinition().getMonitorLevelFromStereoInToMainAttributeDefinition());
	}


	@Override
	public float getMonitorLevelFromStereoInToMain()
	{
		assert checkIsObjectManagerThread();

		return mMonitorLevelFromStereoInToMain;
	}


	@Override
	public void setMonitorLevelFromStereoInToMain(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		// All checks and notification happen in doSet, which subclasses can override or call
		// directly.
		doSetMonitorLevelFromStereoInToMain(_validValue);
	}


	protected void doSetMonitorLevelFromStereoInToMain(float pValue)
	{
		assert checkIsObjectManagerThread();

		// Plain float comparison decides whether anything happens. NaN never equals itself, so
		// setting NaN runs the full change path on every call, while 0.0f and -0.0f compare equal,
		// so switching between them is ignored and fires nothing.
		if (pValue != mMonitorLevelFromStereoInToMain)
		{
			// This runs before the field is written, so while it runs the field still holds the
			// old value and pValue carries the new one. Moving it below the assignment would leave
			// it unable to see what is being replaced.
			aboutToChangeAttributeValue(
					getDefinition().getMonitorLevelFromStereoInToMainAttributeDefinition(),
					this, pValue);
			final float _oldValue = mMonitorLevelFromStereoInToMain;
			mMonitorLevelFromStereoInToMain = pValue;

			// The subclass hook runs before any listener, with the field already holding the new
			// value, so listeners observe whatever state the hook derives from it.
			monitorLevelFromStereoInToMainChanged(_oldValue);
			if (gMonitorLevelFromStereoInToMainListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gMonitorLevelFromStereoInToMainListenersMap.get(this);
				if (_listeners != null)
				{
					// The attribute wrapper is built only when this instance has listeners, so a
					// change nobody listens to allocates nothing.
					final FloatAttribute _attribute = getMonitorLevelFromStereoInToMainAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for subclasses. It is called only when the value really changed, after the field
	 * was updated, and receives the previous value.
	 */
	protected void monitorLevelFromStereoInToMainChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		// A null listener is rejected here; with assertions off it would be stored in the list as
		// given.
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		// Adding to a disposed object is rejected, because an entry created now would stay in the
		// static map until every listener is removed again.
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gMonitorLevelFromStereoInToMainListenersMap == null)
		{
			gMonitorLevelFromStereoInToMainListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		// One list per instance, created on its first listener and shared by all later adds for
		// this attribute.
		ValueChangedEventListenerList<Float> _listeners =
				gMonitorLevelFromStereoInToMainListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gMonitorLevelFromStereoInToMainListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		// Calling remove before any listener for this attribute was ever added on any instance
		// fails this check; with assertions off the call simply does nothing.
		assert ControlPanelDocumentModule.check(gMonitorLevelFromStereoInToMainListenersMap != null);

		if (gMonitorLevelFromStereoInToMainListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gMonitorLevelFromStereoInToMainListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				// Dropping the emptied list removes this instance's entry, so the static map no
				// longer holds a reference to it once its last listener is gone. The map itself
				// stays allocated.
				if (_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFromStereoInToMainListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts at 0, so setting 0 before any other value is treated as no change and notifies
	 * nobody.
	 */
	protected float mMonitorLevelFromStereoInToMain = 0.f;





	@Override
	public FloatAttribute getMonitorLevelFromStereoInToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getMonitorLevelFromStereoInToPhonesAttributeDefinition());
	}


	@Override
	public float getMonitorLevelFromStereoInToPhones()
	{
		assert checkIsObjectManagerThread();

		return mMonitorLevelFromStereoInToPhones;
	}


	@Override
	public void setMonitorLevelFromStereoInToPhones(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetMonitorLevelFromStereoInToPhones(_validValue);
	}


	protected void doSetMonitorLevelFromStereoInToPhones(float pValue)
	{
		assert checkIsObjectManagerThread();

		// Same sequence as the main monitor level: model notification first, then the write, the
		// hook, and the listeners.
		if (pValue != mMonitorLevelFromStereoInToPhones)
		{
			aboutToChangeAttributeValue(
					getDefinition().getMonitorLevelFromStereoInToPhonesAttributeDefinition(),
					this, pValue);
			final float _oldValue = mMonitorLevelFromStereoInToPhones;
			mMonitorLevelFromStereoInToPhones = pValue;

			monitorLevelFromStereoInToPhonesChanged(_oldValue);
			if (gMonitorLevelFromStereoInToPhonesListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getMonitorLevelFromStereoInToPhonesAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void monitorLevelFromStereoInToPhonesChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gMonitorLevelFromStereoInToPhonesListenersMap == null)
		{
			gMonitorLevelFromStereoInToPhonesListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gMonitorLevelFromStereoInToPhonesListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFromStereoInToPhonesListenersMap != null);

		if (gMonitorLevelFromStereoInToPhonesListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFromStereoInToPhonesListenersMap.remove(this);
				}
			}
		}
	}


	protected float mMonitorLevelFromStereoInToPhones = 0.f;





	@Override
	public StringAttribute getFirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getFirmwareVersionAttributeDefinition());
	}


	@Override
	public String getFirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mFirmwareVersion;
	}


	@Override
	public void setFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		// Null handling and the change test live in doSetFirmwareVersion.
		doSetFirmwareVersion(pValue);
	}


	protected void doSetFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		assert ControlPanelDocumentModule.check(pValue != null);
		// Equality is by content, so setting an equal but distinct string fires nothing. A null
		// value is rejected by the check above; with assertions disabled it throws
		// NullPointerException here, before any state has changed.
		if (!pValue.equals(mFirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getFirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mFirmwareVersion;
			mFirmwareVersion = pValue;

			// Runs with mFirmwareVersion already set to pValue; the old string is passed in.
			firmwareVersionChanged(_oldValue);
			if (gFirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gFirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getFirmwareVersionAttribute();
					// Listeners get the new value first and the old value second.
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void firmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gFirmwareVersionListenersMap == null)
		{
			gFirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gFirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gFirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gFirmwareVersionListenersMap != null);

		if (gFirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gFirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gFirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts empty, so the first set fires only if the new string differs from an empty one.
	 */
	protected String mFirmwareVersion = "";





	@Override
	public StringAttribute getXmosFirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getXmosFirmwareVersionAttributeDefinition());
	}


	@Override
	public String getXmosFirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mXmosFirmwareVersion;
	}


	@Override
	public void setXmosFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		doSetXmosFirmwareVersion(pValue);
	}


	protected void doSetXmosFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		assert ControlPanelDocumentModule.check(pValue != null);
		// Same content comparison and null rule as the main firmware version.
		if (!pValue.equals(mXmosFirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getXmosFirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mXmosFirmwareVersion;
			mXmosFirmwareVersion = pValue;

			xmosFirmwareVersionChanged(_oldValue);
			if (gXmosFirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gXmosFirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getXmosFirmwareVersionAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void xmosFirmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gXmosFirmwareVersionListenersMap == null)
		{
			gXmosFirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gXmosFirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gXmosFirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gXmosFirmwareVersionListenersMap != null);

		if (gXmosFirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gXmosFirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gXmosFirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	protected String mXmosFirmwareVersion = "";





	@Override
	public StringAttribute getHt32FirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getHt32FirmwareVersionAttributeDefinition());
	}


	@Override
	public String getHt32FirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mHt32FirmwareVersion;
	}


	@Override
	public void setHt32FirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		doSetHt32FirmwareVersion(pValue);
	}


	protected void doSetHt32FirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		assert ControlPanelDocumentModule.check(pValue != null);
		// Same content comparison and null rule as the main firmware version.
		if (!pValue.equals(mHt32FirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getHt32FirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mHt32FirmwareVersion;
			mHt32FirmwareVersion = pValue;

			ht32FirmwareVersionChanged(_oldValue);
			if (gHt32FirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gHt32FirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getHt32FirmwareVersionAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void ht32FirmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gHt32FirmwareVersionListenersMap == null)
		{
			gHt32FirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gHt32FirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gHt32FirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gHt32FirmwareVersionListenersMap != null);

		if (gHt32FirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gHt32FirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gHt32FirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	protected String mHt32FirmwareVersion = "";





	@Override
	public FloatAttribute getInput1LevelAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getInput1LevelAttributeDefinition());
	}


	@Override
	public float getInput1Level()
	{
		assert checkIsObjectManagerThread();

		return mInput1Level;
	}


	@Override
	public void setInput1Level(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetInput1Level(_validValue);
	}


	protected void doSetInput1Level(float pValue)
	{
		assert checkIsObjectManagerThread();

		// Same float comparison rules as the monitor levels, including the NaN and signed zero
		// cases.
		if (pValue != mInput1Level)
		{
			aboutToChangeAttributeValue(
					getDefinition().getInput1LevelAttributeDefinition(),
					this, pValue);
			final float _oldValue = mInput1Level;
			mInput1Level = pValue;

			input1LevelChanged(_oldValue);
			if (gInput1LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gInput1LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput1LevelAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void input1LevelChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput1LevelListenersMap == null)
		{
			gInput1LevelListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gInput1LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput1LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	@Override
	public void removeInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput1LevelListenersMap != null);

		if (gInput1LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gInput1LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput1LevelListenersMap.remove(this);
				}
			}
		}
	}


	protected float mInput1Level = 0.f;





	@Override
	public FloatAttribute getInput1PeakAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getInput1PeakAttributeDefinition());
	}


	@Override
	public float getInput1Peak()
	{
		assert checkIsObjectManagerThread();

		return mInput1Peak;
	}


	@Override
	public void setInput1Peak(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetInput1Peak(_validValue);
	}


	protected void doSetInput1Peak(float pValue)
	{
		assert checkIsObjectManagerThread();

		// Same float comparison rules as the monitor levels, including the NaN and signed zero
		// cases.
		if (pValue != mInput1Peak)
		{
			aboutToChangeAttributeValue(
					getDefinition().getInput1PeakAttributeDefinition(),
					this, pValue);
			final float _oldValue = mInput1Peak;
			mInput1Peak = pValue;

			input1PeakChanged(_oldValue);
			if (gInput1PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gInput1PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput1PeakAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	protected void input1PeakChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	@Override
	public void addInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		// Created on the first add for any instance and shared by all of them from then on.
		if (gInput1PeakListenersMap == null)
		{
			gInput1PeakListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gInput1PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput1PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	protected float mInput1Peak = 0.f;





	/**
	 * Listener lists live in static maps keyed by instance, not in instance fields, so an object
	 * with no listeners carries no list at all. Each map is created lazily on the first add for
	 * its attribute and is touched only on the object manager thread, which the asserts around
	 * every access check; HashMap itself does no locking.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gMonitorLevelFromStereoInToMainListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gMonitorLevelFromStereoInToPhonesListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gFirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gXmosFirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gHt32FirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gInput1LevelListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gInput1PeakListenersMap;

}
