package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Base for the Output 9 to 12 level and peak float attributes. Each attribute has a field, a
 * setter that goes through a do-setter, an overridable change hook, and a per-instance listener
 * list kept in a static map, so an instance without listeners stores nothing extra. The static
 * maps are plain HashMaps with no locking, and only the object-manager thread assertions guard
 * access to them.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase {
	/**
	 * Add a listener for the 'Output 9 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Level' attribute value.
	 */
	@Override
	public void addOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// These checks run only when assertions are enabled. With assertions off, a null listener
		// or a disposed object is not stopped here.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		// The map is created on the first registration by any instance and is never set back to
		// null, even after its last entry is removed.
		if (gOutput9LevelListenersMap == null) {
			gOutput9LevelListenersMap = new HashMap<>();
		}

		// Lists are looked up by this object, so each instance keeps its own list inside the map
		// shared by all instances.
		ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput9LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 9 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Level' attribute value.
	 */
	@Override
	public void removeOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added trips this assertion when assertions are on.
		// With assertions off, the null check below turns the call into a no-op.
		assert ControlPanelDocumentModule.check(gOutput9LevelListenersMap != null);
		if (gOutput9LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				// Dropping the empty entry stops the static map from holding this instance once
				// its last listener is gone. A listener that is never removed keeps the instance
				// reachable through the map.
				if (_listeners.getListenerCount() == 0) {
					gOutput9LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Shared by every instance. The entry for an instance lives from its first add until its list
	 * empties.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput9PeakAttribute() {
		assert checkIsObjectManagerThread();
		// A new wrapper is built on every call, so two calls never return the same object.
		return new FloatAttribute(this, getDefinition().getOutput9PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput9Peak() {
		assert checkIsObjectManagerThread();
		return mOutput9Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput9Peak(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// No clamping or validation happens here. Any float, including NaN or a value outside a
		// meter range, is passed on unchanged.
		float _validValue = value;
		
		doSetOutput9Peak(_validValue);
	}

	
	/**
	 * Protected so subclasses can apply a value without going through setOutput9Peak. It holds all
	 * of the change and notification logic.
	 */
	protected void doSetOutput9Peak(float value) {
		assert checkIsObjectManagerThread();

		// Setting the value it already has does nothing and notifies no one. The test is float !=,
		// so NaN never equals itself and is reported as a change every time. 0.0f and -0.0f count
		// as equal, so switching between them is dropped.
		if (value != mOutput9Peak) {
			// Announced with the new value before the field changes, so anything reacting here can
			// still read the old value through getOutput9Peak.
			aboutToChangeAttributeValue(getDefinition().getOutput9PeakAttributeDefinition(), this, value);

			// Captured before the write because both the hook and the listeners need it.
			float _oldValue = mOutput9Peak;

			mOutput9Peak = value;
			// The hook runs after the field is written and before listeners fire. Overrides
			// therefore see the new value and can update dependent state before any listener
			// reacts.
			output9PeakChanged(_oldValue);
	
			if (gOutput9PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

				if (_listeners != null) {
					// The wrapper is only built when this instance has listeners, so changes on an
					// unobserved object allocate nothing.
					final FloatAttribute _attribute = getOutput9PeakAttribute();
					// Listeners receive the new value first, then the old one. For example, a
					// change from 0.0 to 0.5 passes (0.5, 0.0).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses. It is called only after a real change, with the previous value.
	 */
	protected void output9PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 9 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Peak' attribute value.
	 */
	@Override
	public void addOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Same rules as addOutput9LevelListener: assertion-only checks, lazy map creation and one
		// list per instance.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput9PeakListenersMap == null) {
			gOutput9PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput9PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 9 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Peak' attribute value.
	 */
	@Override
	public void removeOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		// As in removeOutput9LevelListener, this assertion fires only if nothing was ever added to
		// this map.
		assert ControlPanelDocumentModule.check(gOutput9PeakListenersMap != null);
		if (gOutput9PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					// Removing the empty entry releases this instance from the static map.
					gOutput9PeakListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput10LevelAttribute() {
		assert checkIsObjectManagerThread();
		// A fresh wrapper on each call, as for the other attribute getters.
		return new FloatAttribute(this, getDefinition().getOutput10LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput10Level() {
		assert checkIsObjectManagerThread();
		return mOutput10Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput10Level(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// Passed on unchanged; nothing limits the level range.
		float _validValue = value;
		
		doSetOutput10Level(_validValue);
	}

	
	protected void doSetOutput10Level(float value) {
		assert checkIsObjectManagerThread();

		// Same change rules as doSetOutput9Peak: equal values are skipped, NaN always counts as a
		// change, and a signed zero does not.
		if (value != mOutput10Level) {
			// Must come before the field write so observers still see the old level.
			aboutToChangeAttributeValue(getDefinition().getOutput10LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput10Level;

			mOutput10Level = value;
			// Hook before listeners, so subclass state is current when listeners run.
			output10LevelChanged(_oldValue);
	
			if (gOutput10LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput10LevelAttribute();
					// Arguments are the new value, then the old one.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Overridable hook, called only on a real change.
	 */
	protected void output10LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 10 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Level' attribute value.
	 */
	@Override
	public void addOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Assertion-only checks; the map is created lazily and keyed by this instance.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput10LevelListenersMap == null) {
			gOutput10LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput10LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 10 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Level' attribute value.
	 */
	@Override
	public void removeOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput10LevelListenersMap != null);
		if (gOutput10LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					// Keeps the map from retaining this instance after its last listener goes.
					gOutput10LevelListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput10PeakAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput10PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput10Peak() {
		assert checkIsObjectManagerThread();
		return mOutput10Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput10Peak(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput10Peak(_validValue);
	}

	
	protected void doSetOutput10Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput10Peak) {
			// Notified before the write, as with the other do-setters.
			aboutToChangeAttributeValue(getDefinition().getOutput10PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput10Peak;

			mOutput10Peak = value;
			// Hook first, then listeners, as with the other attributes.
			output10PeakChanged(_oldValue);
	
			if (gOutput10PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput10PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void output10PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 10 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Peak' attribute value.
	 */
	@Override
	public void addOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput10PeakListenersMap == null) {
			gOutput10PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput10PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 10 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Peak' attribute value.
	 */
	@Override
	public void removeOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput10PeakListenersMap != null);
		if (gOutput10PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput10PeakListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput11LevelAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput11LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput11Level() {
		assert checkIsObjectManagerThread();
		return mOutput11Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput11Level(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// Passed on unchanged; nothing limits the level range.
		float _validValue = value;
		
		doSetOutput11Level(_validValue);
	}

	
	protected void doSetOutput11Level(float value) {
		assert checkIsObjectManagerThread();

		// Equal values are skipped, so only real changes notify.
		if (value != mOutput11Level) {
			aboutToChangeAttributeValue(getDefinition().getOutput11LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput11Level;

			mOutput11Level = value;
			// Hook before listeners; see doSetOutput9Peak.
			output11LevelChanged(_oldValue);
	
			if (gOutput11LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput11LevelAttribute();
					// New value first, then old.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void output11LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 11 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Level' attribute value.
	 */
	@Override
	public void addOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput11LevelListenersMap == null) {
			gOutput11LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput11LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 11 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Level' attribute value.
	 */
	@Override
	public void removeOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput11LevelListenersMap != null);
		if (gOutput11LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput11LevelListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput11PeakAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput11PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput11Peak() {
		assert checkIsObjectManagerThread();
		return mOutput11Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput11Peak(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// Passed on unchanged; nothing limits the peak range.
		float _validValue = value;
		
		doSetOutput11Peak(_validValue);
	}

	
	protected void doSetOutput11Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput11Peak) {
			// Observers are told before mOutput11Peak changes.
			aboutToChangeAttributeValue(getDefinition().getOutput11PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput11Peak;

			mOutput11Peak = value;
			// Hook before listeners; see doSetOutput9Peak.
			output11PeakChanged(_oldValue);
	
			if (gOutput11PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput11PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void output11PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 11 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Peak' attribute value.
	 */
	@Override
	public void addOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput11PeakListenersMap == null) {
			gOutput11PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput11PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 11 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Peak' attribute value.
	 */
	@Override
	public void removeOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput11PeakListenersMap != null);
		if (gOutput11PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput11PeakListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput12LevelAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput12LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput12Level() {
		assert checkIsObjectManagerThread();
		return mOutput12Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput12Level(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// Passed on unchanged; nothing limits the level range.
		float _validValue = value;
		
		doSetOutput12Level(_validValue);
	}

	
	protected void doSetOutput12Level(float value) {
		assert checkIsObjectManagerThread();

		// Equal values are skipped; NaN and signed zero behave as in doSetOutput9Peak.
		if (value != mOutput12Level) {
			aboutToChangeAttributeValue(getDefinition().getOutput12LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput12Level;

			mOutput12Level = value;
			// Hook before listeners; see doSetOutput9Peak.
			output12LevelChanged(_oldValue);
	
			if (gOutput12LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput12LevelAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void output12LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 12 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Level' attribute value.
	 */
	@Override
	public void addOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput12LevelListenersMap == null) {
			gOutput12LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput12LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 12 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Level' attribute value.
	 */
	@Override
	public void removeOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput12LevelListenersMap != null);
		if (gOutput12LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput12LevelListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput12PeakAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput12PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput12Peak() {
		assert checkIsObjectManagerThread();
		return mOutput12Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput12Peak(float value) {
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		// Passed on unchanged; nothing limits the peak range.
		float _validValue = value;
		
		doSetOutput12Peak(_validValue);
	}

	
	protected void doSetOutput12Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput12Peak) {
			// Observers are told before mOutput12Peak changes.
			aboutToChangeAttributeValue(getDefinition().getOutput12PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput12Peak;

			mOutput12Peak = value;
			// Hook before listeners; see doSetOutput9Peak.
			output12PeakChanged(_oldValue);
	
			if (gOutput12PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput12PeakAttribute();
					// New value first, then old.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void output12PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 12 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Peak' attribute value.
	 */
	@Override
	public void addOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput12PeakListenersMap == null) {
			gOutput12PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput12PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 12 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Peak' attribute value.
	 */
	@Override
	public void removeOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput12PeakListenersMap != null);
		if (gOutput12PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput12PeakListenersMap.remove(this);
				}
			}
		}
	}

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12PeakListenersMap;
	/**
	 * Every field starts at 0. Because equal values are skipped, a first set to 0 notifies no one
	 * and never reaches the change hook.
	 */
	protected float mOutput9Level = (float) 0;
	protected float mOutput9Peak = (float) 0;
	protected float mOutput10Level = (float) 0;
	protected float mOutput10Peak = (float) 0;
	protected float mOutput11Level = (float) 0;
	protected float mOutput11Peak = (float) 0;
	protected float mOutput12Level = (float) 0;
	protected float mOutput12Peak = (float) 0;
}
