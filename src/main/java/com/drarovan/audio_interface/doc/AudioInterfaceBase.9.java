package com.drarovan.audio_interface.doc;
import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Abstract model object holding the level and peak float attributes of the inputs and outputs.
 * Each attribute follows the same layout: a field starting at 0, a setter that ignores equal
 * values, an overridable change hook, and listeners kept per instance in a static map.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
	/**
	 * Listener lists for input1Peak are kept in one static map shared by all instances, keyed by
	 * instance, instead of in a field. An instance without listeners costs nothing here. An
	 * instance with listeners stays reachable through this map until its last listener is removed.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput1PeakListenersMap;

	/**
	 * Starts at 0 like the other level and peak fields.
	 */
	protected float mOutput1Peak = 0;

	// ===== input1Peak

	@Override
	public void removeInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// The static maps are unsynchronized HashMaps. Every add, remove and fire must happen on
		// the object manager thread, and this assertion only checks that when assertions are
		// enabled.
		assert checkIsObjectManagerThread();
		// Calling remove before any listener was ever added for this attribute trips this check.
		// With assertions disabled, the null test below still makes it a no-op.
		assert ControlPanelDocumentModule.check(gInput1PeakListenersMap != null);

		if (gInput1PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput1PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					// The entry is dropped once its last listener leaves. This keeps the static
					// map from holding this instance, and it means the next add starts from a new
					// list.
					gInput1PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0, so an initial set to 0 is treated as no change.
	 */
	protected float mInput1Peak = 0;

	// ===== input2Level

	@Override
	public FloatAttribute getInput2LevelAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput2LevelAttributeDefinition());
	}

	@Override
	public float getInput2Level()
	{
		assert checkIsObjectManagerThread();
		return mInput2Level;
	}

	@Override
	public void setInput2Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		// The value is forwarded exactly as given. No clamping or range check is applied on this
		// path.
		final float _validValue = (v);
		doSetInput2Level(_validValue);
	}

	/**
	 * Applies v and notifies, but only if it differs from the current value. Subclasses can call
	 * this directly to skip the public setter.
	 */
	protected void doSetInput2Level(final float v)
	{
		assert checkIsObjectManagerThread();
		// Plain float comparison decides whether anything happens. Setting 0.0 over -0.0 (or the
		// reverse) counts as no change and fires nothing, while NaN never equals itself, so
		// setting NaN fires the full notification every time.
		if (v != mInput2Level)
		{
			// This must run while mInput2Level still holds the old value, because it is the step
			// that sees the change before it is applied. It also runs before the hook and the
			// listeners.
			aboutToChangeAttributeValue(getDefinition().getInput2LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput2Level;
			mInput2Level = v;
			// The hook receives the previous value. By this point the field already holds the new
			// one, so an override can read both.
			input2LevelChanged(_oldValue);
			// The map is created lazily by the first add for this attribute on any instance.
			// Before that, changes are applied without notification.
			if (gInput2LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
				if (_listeners != null)
				{
					// A new FloatAttribute is built on every notification, and only when this
					// instance has listeners. Listeners should not rely on getting the same
					// attribute object each time.
					final FloatAttribute _attribute = getInput2LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Override hook for subclasses. Despite its name, v is the value before the change, and the
	 * method is called only when the value actually differed.
	 */
	protected void input2LevelChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Adding a listener to a disposed object is rejected here. Otherwise the static map would
		// keep a disposed instance reachable.
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		// The map is created on the first add across all instances and is never set back to null,
		// even after every entry has been removed.
		if (gInput2LevelListenersMap == null)
		{
			gInput2LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
		// Each instance gets its own list on its first add. Later adds for the same instance reuse
		// that list.
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput2LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput2LevelListenersMap != null);

		// Removing from an instance that has no list is ignored, as is removing a listener that is
		// not registered, apart from the assertion above.
		if (gInput2LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput2LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0, so the first set to 0 fires no change. Only a different value triggers the
	 * before-change step, the hook and the listeners.
	 */
	protected float mInput2Level = 0;
	/**
	 * Static map keyed by instance, holding this attribute's listeners; same rules as the
	 * input1Peak map.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2LevelListenersMap;

	// ===== input2Peak

	@Override
	public FloatAttribute getInput2PeakAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput2PeakAttributeDefinition());
	}

	@Override
	public float getInput2Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput2Peak;
	}

	@Override
	public void setInput2Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput2Peak(_validValue);
	}

	protected void doSetInput2Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		// Same comparison as input2Level: a -0.0 against 0.0 swap is ignored and NaN always fires.
		if (v != mInput2Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput2PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput2Peak;
			mInput2Peak = v;
			// As with input2Level, the hook gets the old value and the field already holds the new
			// one.
			input2PeakChanged(_oldValue);
			if (gInput2PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput2PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void input2PeakChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput2PeakListenersMap == null)
		{
			gInput2PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput2PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput2PeakListenersMap != null);

		if (gInput2PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput2PeakListenersMap.remove(this);
				}
			}
		}
	}

	protected float mInput2Peak = 0;
	/**
	 * Same per-instance listener rules as the input2Level map; each attribute has its own map, so
	 * listeners never cross between attributes.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2PeakListenersMap;

	// ===== input3Level

	@Override
	public FloatAttribute getInput3LevelAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput3LevelAttributeDefinition());
	}

	@Override
	public float getInput3Level()
	{
		assert checkIsObjectManagerThread();
		return mInput3Level;
	}

	@Override
	public void setInput3Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetInput3Level(_validValue);
	}

	protected void doSetInput3Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput3Level)
		{
			aboutToChangeAttributeValue(getDefinition().getInput3LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput3Level;
			mInput3Level = v;
			input3LevelChanged(_oldValue);
			if (gInput3LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput3LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void input3LevelChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput3LevelListenersMap == null)
		{
			gInput3LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput3LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput3LevelListenersMap != null);

		if (gInput3LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput3LevelListenersMap.remove(this);
				}
			}
		}
	}

	protected float mInput3Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3LevelListenersMap;

	// ===== input3Peak

	@Override
	public FloatAttribute getInput3PeakAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput3PeakAttributeDefinition());
	}

	@Override
	public float getInput3Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput3Peak;
	}

	@Override
	public void setInput3Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput3Peak(_validValue);
	}

	protected void doSetInput3Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput3Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput3PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput3Peak;
			mInput3Peak = v;
			input3PeakChanged(_oldValue);
			if (gInput3PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput3PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void input3PeakChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput3PeakListenersMap == null)
		{
			gInput3PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput3PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput3PeakListenersMap != null);

		if (gInput3PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput3PeakListenersMap.remove(this);
				}
			}
		}
	}

	protected float mInput3Peak = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3PeakListenersMap;

	// ===== input4Level

	@Override
	public FloatAttribute getInput4LevelAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput4LevelAttributeDefinition());
	}

	@Override
	public float getInput4Level()
	{
		assert checkIsObjectManagerThread();
		return mInput4Level;
	}

	@Override
	public void setInput4Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetInput4Level(_validValue);
	}

	protected void doSetInput4Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput4Level)
		{
			aboutToChangeAttributeValue(getDefinition().getInput4LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput4Level;
			mInput4Level = v;
			input4LevelChanged(_oldValue);
			if (gInput4LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput4LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void input4LevelChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput4LevelListenersMap == null)
		{
			gInput4LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput4LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput4LevelListenersMap != null);

		if (gInput4LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput4LevelListenersMap.remove(this);
				}
			}
		}
	}

	protected float mInput4Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4LevelListenersMap;

	// ===== input4Peak

	@Override
	public FloatAttribute getInput4PeakAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput4PeakAttributeDefinition());
	}

	@Override
	public float getInput4Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput4Peak;
	}

	@Override
	public void setInput4Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput4Peak(_validValue);
	}

	protected void doSetInput4Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput4Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput4PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput4Peak;
			mInput4Peak = v;
			input4PeakChanged(_oldValue);
			if (gInput4PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput4PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void input4PeakChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput4PeakListenersMap == null)
		{
			gInput4PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput4PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput4PeakListenersMap != null);

		if (gInput4PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput4PeakListenersMap.remove(this);
				}
			}
		}
	}

	protected float mInput4Peak = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4PeakListenersMap;

	// ===== output1Level

	@Override
	public FloatAttribute getOutput1LevelAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput1LevelAttributeDefinition());
	}

	@Override
	public float getOutput1Level()
	{
		assert checkIsObjectManagerThread();
		return mOutput1Level;
	}

	@Override
	public void setOutput1Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetOutput1Level(_validValue);
	}

	protected void doSetOutput1Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mOutput1Level)
		{
			aboutToChangeAttributeValue(getDefinition().getOutput1LevelAttributeDefinition(), this, v);
			final float _oldValue = mOutput1Level;
			mOutput1Level = v;
			output1LevelChanged(_oldValue);
			if (gOutput1LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getOutput1LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	protected void output1LevelChanged(final float v)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gOutput1LevelListenersMap == null)
		{
			gOutput1LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gOutput1LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput1LevelListenersMap != null);

		if (gOutput1LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gOutput1LevelListenersMap.remove(this);
				}
			}
		}
	}

	protected float mOutput1Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput1LevelListenersMap;

	// ===== output1Peak

	@Override
	public FloatAttribute getOutput1PeakAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput1PeakAttributeDefinition());
	}

	@Override
	public float getOutput1Peak()
	{
		assert checkIsObjectManagerThread();
		return mOutput1Peak;
	}

	@Override
	public void setOutput1Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetOutput1Peak(_validValue);
	}

	protected void doSetOutput1Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		// Same ordering as the other attributes: before-change step, field update, hook with the
		// old value, then listeners with the new and old values.
		if (v != mOutput1Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getOutput1PeakAttributeDefinition(), this, v);
			final float _oldValue = mOutput1Peak;
			mOutput1Peak = v;
			output1PeakChanged(_oldValue);
			if (gOutput1PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getOutput1PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput1PeakListenersMap;

}
