/*
 * Gives a numeric widget three observable properties: a modulated value, a normalized modulated
 * value and a flag for drawing the modulated value. Each property has a getter, a public setter, a
 * protected do-setter, an overridable change hook, and methods to add and remove listeners. A set
 * only acts when the new value differs from the stored one. It then stores the value, calls the
 * hook, and notifies any listeners with an attribute built from getDefinition(). Listeners are not
 * kept on the instance but in three static maps keyed by widget; each map is created on first add
 * and pruned on remove and dispose.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.numeric.iface.IModulateableNumericWidgetBase;

import java.util.HashMap;

public abstract class ModulateableNumericWidgetBase extends RangedNumericWidget
		implements IModulateableNumericWidgetBase {
	/**
	 * Protected constructor for internal use only.
	 * 
	 * @ignore
	 */
	protected ModulateableNumericWidgetBase() {
		super();
	}

	/**
	 * @ignore
	 */
	protected final void initModulateableNumericWidgetProperties() {
	}

	/**
	 * Dispose this object.
	 */
	public void dispose() {
		// Removes this widget's entry from each static listener map before the superclass dispose
		// runs, so a disposed widget is no longer reachable through the shared maps and its
		// listeners get no more events.
		assert NumericWidgetsModule.check(!hasBeenDisposed());
		if (gModulatedValueListenersMap != null) {
			gModulatedValueListenersMap.remove(this);
		}
		;
		if (gNormalizedModulatedValueListenersMap != null) {
			gNormalizedModulatedValueListenersMap.remove(this);
		}
		;
		if (gShouldDrawModulatedValueListenersMap != null) {
			gShouldDrawModulatedValueListenersMap.remove(this);
		}
		;
		super.dispose();
	}

	/**
	 * Narrows the return type so every concrete subclass must return a ModulateableNumericWidget.
	 */
	public abstract ModulateableNumericWidget clone();

	public ModulateableNumericWidgetClass<? extends ModulateableNumericWidget> getDefinition() {
		// The attribute getters call this, so a subclass must override it before any attribute
		// getter runs or a set notifies listeners; otherwise an IllegalStateException is thrown.
		throw new IllegalStateException();
	}

	public DoubleAttribute getModulatedValueAttribute() {
		assert checkIsObjectManagerThread();
		// A new attribute object pairing this widget with its definition entry is built on every
		// call; nothing is cached.
		return new DoubleAttribute(this, getDefinition().getModulatedValueAttributeDefinition());
	}

	public double getModulatedValue() {
		assert checkIsObjectManagerThread();
		return mModulatedValue;
	}

	public void setModulatedValue(double value) {
		assert checkIsObjectManagerThread();
		// The value goes to the do-setter unchanged; no range check or clamping happens on this
		// path.
		double _validValue = value;
		doSetModulatedValue(_validValue);
	}

	protected void doSetModulatedValue(double value) {
		assert checkIsObjectManagerThread();
		// Uses the primitive double comparison, so setting -0.0 when 0.0 is stored counts as no
		// change, while NaN != NaN means storing NaN over NaN runs the hook and listeners every
		// time.
		if (value != mModulatedValue) {
			double _oldValue = mModulatedValue;
			mModulatedValue = value;
			// The hook runs before listeners, so a subclass reacts with the new value already
			// stored; listeners then get the attribute, the new value and the old value, in that
			// order.
			modulatedValueChanged(_oldValue);
			if (gModulatedValueListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gModulatedValueListenersMap.get(this);
				if (_listeners != null) {
					// The attribute, and so the getDefinition() call, is built only when this
					// widget has listeners.
					DoubleAttribute _attribute = getModulatedValueAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
				;
			}
			;
		}
		;
	}

	protected void modulatedValueChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	public void addModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		// Null listeners and adds after dispose are rejected only when assertions are enabled.
		assert NumericWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert NumericWidgetsModule.check(!hasBeenDisposed());
		ValueChangedEventListenerList<Double> _listeners;
		// The shared map is created on the first add by any widget and then kept for all
		// instances.
		if (gModulatedValueListenersMap == null) {
			gModulatedValueListenersMap = (new HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Double>>());
		}
		;
		_listeners = gModulatedValueListenersMap.get(this);
		// Each widget owns at most one list; later adds append to it.
		if (_listeners == null) {
			_listeners = (new ValueChangedEventListenerList<Double>());
			gModulatedValueListenersMap.put(this, _listeners);
		}
		;
		_listeners.addListener(listener);
	}

	public void removeModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any widget has added a listener fails this assertion when assertions are
		// on; with assertions off the guarded body below makes it a no-op.
		assert NumericWidgetsModule.check(gModulatedValueListenersMap != null);
		ValueChangedEventListenerList<Double> _listeners;
		if (gModulatedValueListenersMap != null) {
			_listeners = gModulatedValueListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// Drops the widget's entry once its list is empty, so the static map does not keep
				// an idle widget reachable.
				if (_listeners.getListenerCount() == 0) {
					gModulatedValueListenersMap.remove(this);
				}
				;
			}
			;
		}
		;
	}

	/**
	 * @ignore
	 */
	protected double mModulatedValue = 0.0;

	/**
	 * One map for every instance of every subclass, keyed by widget, so entries depend on the
	 * key's hashing and equality.
	 */
	private static HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Double>> gModulatedValueListenersMap;

	public DoubleAttribute getNormalizedModulatedValueAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getNormalizedModulatedValueAttributeDefinition());
	}

	public double getNormalizedModulatedValue() {
		assert checkIsObjectManagerThread();
		return mNormalizedModulatedValue;
	}

	public void setNormalizedModulatedValue(double value) {
		assert checkIsObjectManagerThread();
		double _validValue = value;
		// Same pass-through as the modulated value: no normalization or clamping is applied here.
		doSetNormalizedModulatedValue(_validValue);
	}

	protected void doSetNormalizedModulatedValue(double value) {
		assert checkIsObjectManagerThread();
		// The stored value starts at 0.5, so a first set of 0.5 stores nothing and fires no event.
		if (value != mNormalizedModulatedValue) {
			double _oldValue = mNormalizedModulatedValue;
			mNormalizedModulatedValue = value;
			normalizedModulatedValueChanged(_oldValue);
			if (gNormalizedModulatedValueListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gNormalizedModulatedValueListenersMap
						.get(this);
				if (_listeners != null) {
					// Built only when listeners are present, as with the modulated value.
					DoubleAttribute _attribute = getNormalizedModulatedValueAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
				;
			}
			;
		}
		;
	}

	protected void normalizedModulatedValueChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	public void addNormalizedModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert NumericWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert NumericWidgetsModule.check(!hasBeenDisposed());
		ValueChangedEventListenerList<Double> _listeners;
		// Created lazily and shared across all widgets, like the modulated value map.
		if (gNormalizedModulatedValueListenersMap == null) {
			gNormalizedModulatedValueListenersMap = (new HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Double>>());
		}
		;
		_listeners = gNormalizedModulatedValueListenersMap.get(this);
		if (_listeners == null) {
			_listeners = (new ValueChangedEventListenerList<Double>());
			gNormalizedModulatedValueListenersMap.put(this, _listeners);
		}
		;
		_listeners.addListener(listener);
	}

	public void removeNormalizedModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		// Same assertion rule as removing a modulated value listener.
		assert NumericWidgetsModule.check(gNormalizedModulatedValueListenersMap != null);
		ValueChangedEventListenerList<Double> _listeners;
		if (gNormalizedModulatedValueListenersMap != null) {
			_listeners = gNormalizedModulatedValueListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// The entry is pruned once the widget's last listener is gone.
				if (_listeners.getListenerCount() == 0) {
					gNormalizedModulatedValueListenersMap.remove(this);
				}
				;
			}
			;
		}
		;
	}

	/**
	 * @ignore
	 */
	protected double mNormalizedModulatedValue = 0.5;

	/**
	 * Static and shared across instances, like the other two listener maps.
	 */
	private static HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Double>> gNormalizedModulatedValueListenersMap;

	public BoolAttribute getShouldDrawModulatedValueAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getShouldDrawModulatedValueAttributeDefinition());
	}

	public boolean shouldDrawModulatedValue() {
		assert checkIsObjectManagerThread();
		return mShouldDrawModulatedValue;
	}

	public void setShouldDrawModulatedValue(boolean value) {
		assert checkIsObjectManagerThread();
		doSetShouldDrawModulatedValue(value);
	}

	protected void doSetShouldDrawModulatedValue(boolean value) {
		assert checkIsObjectManagerThread();
		// The flag starts false, so a first set(false) does nothing and a first set(true) fires
		// the hook and listeners.
		if (value != mShouldDrawModulatedValue) {
			boolean _oldValue = mShouldDrawModulatedValue;
			mShouldDrawModulatedValue = value;
			shouldDrawModulatedValueChanged(_oldValue);
			if (gShouldDrawModulatedValueListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = gShouldDrawModulatedValueListenersMap
						.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getShouldDrawModulatedValueAttribute();
					// The primitive new and old flags are boxed to Boolean to match the listener
					// list's type.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
				;
			}
			;
		}
		;
	}

	protected void shouldDrawModulatedValueChanged(boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	public void addShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert NumericWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert NumericWidgetsModule.check(!hasBeenDisposed());
		ValueChangedEventListenerList<Boolean> _listeners;
		if (gShouldDrawModulatedValueListenersMap == null) {
			// Created on first add, with Boolean-typed lists.
			gShouldDrawModulatedValueListenersMap = (new HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Boolean>>());
		}
		;
		_listeners = gShouldDrawModulatedValueListenersMap.get(this);
		if (_listeners == null) {
			_listeners = (new ValueChangedEventListenerList<Boolean>());
			gShouldDrawModulatedValueListenersMap.put(this, _listeners);
		}
		;
		_listeners.addListener(listener);
	}

	public void removeShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		// Same assertion rule as the other remove methods.
		assert NumericWidgetsModule.check(gShouldDrawModulatedValueListenersMap != null);
		ValueChangedEventListenerList<Boolean> _listeners;
		if (gShouldDrawModulatedValueListenersMap != null) {
			_listeners = gShouldDrawModulatedValueListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// Drops the widget's entry once its last listener is gone.
				if (_listeners.getListenerCount() == 0) {
					gShouldDrawModulatedValueListenersMap.remove(this);
				}
				;
			}
			;
		}
		;
	}

	/**
	 * @ignore
	 */
	protected boolean mShouldDrawModulatedValue = false;

	/**
	 * Static and shared across instances, holding Boolean listener lists.
	 */
	private static HashMap<ModulateableNumericWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldDrawModulatedValueListenersMap;

	/**
	 * @ignore
	 */
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks of its own; only the superclass invariant is verified.
		super.checkInvariant();
	}
}
