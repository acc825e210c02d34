/*
 * Stores ten numeric settings for a knob style, four as doubles and six as ints, and reports each
 * change to listeners registered per instance. Each property takes the same path: its setter hands
 * the value to a doSet method, with the int setters applying a bounds step first. That method
 * returns at once when the value is unchanged. Otherwise it announces the change through
 * aboutToChangeAttributeValue, stores it, runs an overridable change hook and fires the instance's
 * listener list with the new and old values. Listener lists sit in static maps shared by all
 * instances, and subclasses seed the values through initKnobSizeStyleProperties without triggering
 * any notification.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IKnobSizeStyleBase;

import java.util.HashMap;

/**
 * Abstract with a protected constructor, so instances come only from subclasses; clone casts this
 * to KnobSizeStyle, so a subclass outside that type gets a ClassCastException there.
 */
public abstract class KnobSizeStyleBase extends Style
	implements IKnobSizeStyleBase {

	/**
	 * Leaves all ten properties at their field default of 0 until the subclass calls
	 * initKnobSizeStyleProperties or a setter.
	 */
	protected KnobSizeStyleBase() {}

	/**
	 * Seeds every field by direct assignment, bypassing the doSet methods: there is no
	 * aboutToChangeAttributeValue call, no change hook and no listener event. This suits setup
	 * before anything observes the instance. Being final, it cannot be redirected by a subclass,
	 * and the int arguments skip the setters' bounds step.
	 */
	protected final void initKnobSizeStyleProperties (
		double innerRadius,
		double arcRadius,
		double arcWidth,
		double centerAreaRadius,
		int knobWidth,
		int knobHeight,
		int textDistance,
		int automationIndicatorDistanceFromCenterX,
		int automationIndicatorDistanceFromCenterY,
		int automationIndicatorSize) {
		mInnerRadius = innerRadius;
		mArcRadius = arcRadius;
		mArcWidth = arcWidth;
		mCenterAreaRadius = centerAreaRadius;
		mKnobWidth = knobWidth;
		mKnobHeight = knobHeight;
		mTextDistance = textDistance;
		mAutomationIndicatorDistanceFromCenterX = automationIndicatorDistanceFromCenterX;
		mAutomationIndicatorDistanceFromCenterY = automationIndicatorDistanceFromCenterY;
		mAutomationIndicatorSize = automationIndicatorSize;
	}

	@Override
	public void dispose() {
		// Asserts that this instance has not been disposed before; with assertions disabled, a
		// second dispose runs the cleanup again unchecked.
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// A map exists only after some instance registered a listener for that property, hence the
		// null checks. Removing this instance's entry drops the static map's reference to it,
		// which would otherwise keep the disposed instance reachable for as long as the class is
		// loaded.
		if(gInnerRadiusListenersMap != null) {
			gInnerRadiusListenersMap.remove(this);
		}
		if(gArcRadiusListenersMap != null) {
			gArcRadiusListenersMap.remove(this);
		}
		if(gArcWidthListenersMap != null) {
			gArcWidthListenersMap.remove(this);
		}
		if(gCenterAreaRadiusListenersMap != null) {
			gCenterAreaRadiusListenersMap.remove(this);
		}
		if(gKnobWidthListenersMap != null) {
			gKnobWidthListenersMap.remove(this);
		}
		if(gKnobHeightListenersMap != null) {
			gKnobHeightListenersMap.remove(this);
		}
		if(gTextDistanceListenersMap != null) {
			gTextDistanceListenersMap.remove(this);
		}
		if(gAutomationIndicatorDistanceFromCenterXListenersMap != null) {
			gAutomationIndicatorDistanceFromCenterXListenersMap.remove(this);
		}
		if(gAutomationIndicatorDistanceFromCenterYListenersMap != null) {
			gAutomationIndicatorDistanceFromCenterYListenersMap.remove(this);
		}
		if(gAutomationIndicatorSizeListenersMap != null) {
			gAutomationIndicatorSizeListenersMap.remove(this);
		}
		// The superclass teardown runs only after this class's per-instance listener entries are
		// gone.
		super.dispose();
	}

	@Override
	public KnobSizeStyle clone() {
		// Delegates the copying to ObjectCloner; how deep the copy goes is decided there, not
		// here.
		return new ObjectCloner().cloneObject((KnobSizeStyle)this);
	}

	@Override
	public KnobSizeStyleClass<? extends KnobSizeStyle> getDefinition() {
		// Returns one shared definition whatever the subclass, and every attribute definition used
		// by the getters and doSet methods below is taken from it.
		return KnobSizeStyleClass.CLASS_DEFINITION;
	}

	@Override
	public DoubleAttribute getInnerRadiusAttribute() {
		// Like every accessor here, the thread check lives inside an assert, so with assertions
		// disabled it is not evaluated at all.
		assert checkIsObjectManagerThread();
		// Builds a fresh handle pairing this instance with the property's definition on each call,
		// so repeated calls return distinct objects.
		return new DoubleAttribute(this, getDefinition().getInnerRadiusAttributeDefinition());
	}

	@Override
	public double getInnerRadius() {
		assert checkIsObjectManagerThread();
		return mInnerRadius;
	}

	@Override
	public void setInnerRadius(double value) {
		assert checkIsObjectManagerThread();
		// Double values pass through unchanged; unlike the int setters there is no bounds step, so
		// negative, infinite or NaN values are stored as given.
		double _validValue = value;
		doSetInnerRadius(_validValue);
	}

	protected void doSetInnerRadius(double value) {
		assert checkIsObjectManagerThread();
		// Uses !=, so 0.0 and -0.0 count as equal and fire nothing. NaN never equals itself, so
		// setting NaN over a stored NaN runs the whole notification path again each time.
		if(value != mInnerRadius) {
			// Announces the pending change with the new value while mInnerRadius still holds the
			// old one, so the callee can still read the prior state from this instance.
			aboutToChangeAttributeValue(getDefinition().getInnerRadiusAttributeDefinition(), this, value);
			double _oldValue = mInnerRadius;
			mInnerRadius = value;
			// The hook runs after the field is updated and before listeners hear of it. Hook code
			// therefore already sees the new value through getInnerRadius, and listeners observe
			// anything the hook changed in turn.
			innerRadiusChanged(_oldValue);
			if(gInnerRadiusListenersMap != null) {
				// The lookup yields null for an instance with no listeners for this property, and
				// then nothing is fired.
				ValueChangedEventListenerList<Double> _listeners = gInnerRadiusListenersMap.get(this);
				if(_listeners != null) {
					DoubleAttribute _attribute = getInnerRadiusAttribute();
					// Listeners receive the new value before the old one; changing 10.0 to 12.5
					// fires (attribute, 12.5, 10.0).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses; oldValue is the value just replaced, and the new value is already
	 * in mInnerRadius.
	 */
	protected void innerRadiusChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addInnerRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		// Registration requires a non-null listener on an instance that has not been disposed,
		// checked only when assertions are enabled.
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Created lazily on the first registration for this property by any instance, and never
		// reset to null afterwards by this class.
		if(gInnerRadiusListenersMap == null) {
			gInnerRadiusListenersMap = new HashMap<>();
		}
		// The first listener for this instance creates its list, and later listeners are appended
		// to that same list.
		ValueChangedEventListenerList<Double> _listeners = gInnerRadiusListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gInnerRadiusListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeInnerRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any instance has registered trips this assertion; with assertions off,
		// the null check below turns the call into a no-op.
		assert WidgetThemeModule.check(gInnerRadiusListenersMap != null);
		if(gInnerRadiusListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gInnerRadiusListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				// An emptied list is removed from the map, so the map stops referencing this
				// instance and later changes skip firing. For example, adding two listeners and
				// then removing both leaves no entry behind.
				if(_listeners.getListenerCount() == 0) {
					gInnerRadiusListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Written directly by initKnobSizeStyleProperties, otherwise only through doSetInnerRadius.
	 */
	protected double mInnerRadius = 0;
	/**
	 * Static and shared by all instances: it holds one listener list for each instance that
	 * currently has listeners for this property.
	 */
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Double>> gInnerRadiusListenersMap;


	@Override
	public DoubleAttribute getArcRadiusAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getArcRadiusAttributeDefinition());
	}

	@Override
	public double getArcRadius() {
		assert checkIsObjectManagerThread();
		return mArcRadius;
	}

	@Override
	public void setArcRadius(double value) {
		assert checkIsObjectManagerThread();
		// No bounds step for doubles; the argument reaches doSetArcRadius exactly as passed.
		double _validValue = value;
		doSetArcRadius(_validValue);
	}

	protected void doSetArcRadius(double value) {
		assert checkIsObjectManagerThread();
		// An unchanged value ends the call here; setting 3.0 when 3.0 is stored triggers no
		// announcement, no hook and no listeners.
		if(value != mArcRadius) {
			aboutToChangeAttributeValue(getDefinition().getArcRadiusAttributeDefinition(), this, value);
			double _oldValue = mArcRadius;
			mArcRadius = value;
			// Called with the replaced value only; subclasses that need the new one read
			// mArcRadius.
			arcRadiusChanged(_oldValue);
			if(gArcRadiusListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gArcRadiusListenersMap.get(this);
				if(_listeners != null) {
					DoubleAttribute _attribute = getArcRadiusAttribute();
					// Changing from 20.0 to 18.0 fires (attribute, 18.0, 20.0) to every listener
					// registered for this instance.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void arcRadiusChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addArcRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// The map is shared by every instance, so only the first registration across all of them
		// creates it.
		if(gArcRadiusListenersMap == null) {
			gArcRadiusListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Double> _listeners = gArcRadiusListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gArcRadiusListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeArcRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gArcRadiusListenersMap != null);
		if(gArcRadiusListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gArcRadiusListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				// Dropping the empty entry keeps the static map from holding on to instances that
				// no longer listen.
				if(_listeners.getListenerCount() == 0) {
					gArcRadiusListenersMap.remove(this);
				}
			}
		}
	}

	protected double mArcRadius = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Double>> gArcRadiusListenersMap;


	@Override
	public DoubleAttribute getArcWidthAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getArcWidthAttributeDefinition());
	}

	@Override
	public double getArcWidth() {
		assert checkIsObjectManagerThread();
		return mArcWidth;
	}

	@Override
	public void setArcWidth(double value) {
		assert checkIsObjectManagerThread();
		double _validValue = value;
		doSetArcWidth(_validValue);
	}

	protected void doSetArcWidth(double value) {
		assert checkIsObjectManagerThread();
		// Same equality rule as the other doubles: -0.0 replacing 0.0 is no change, and NaN
		// replacing NaN counts as one.
		if(value != mArcWidth) {
			// The announcement goes out before the field changes, so getArcWidth still returns the
			// old width during that call.
			aboutToChangeAttributeValue(getDefinition().getArcWidthAttributeDefinition(), this, value);
			double _oldValue = mArcWidth;
			mArcWidth = value;
			// The hook runs before listeners fire, so a subclass can adjust dependent state first
			// and listeners then observe it.
			arcWidthChanged(_oldValue);
			if(gArcWidthListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gArcWidthListenersMap.get(this);
				if(_listeners != null) {
					DoubleAttribute _attribute = getArcWidthAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void arcWidthChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addArcWidthListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Lazy creation means an unused property never allocates a map.
		if(gArcWidthListenersMap == null) {
			gArcWidthListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Double> _listeners = gArcWidthListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gArcWidthListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeArcWidthListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gArcWidthListenersMap != null);
		if(gArcWidthListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gArcWidthListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				// When the count reaches 0 the instance's entry goes, and a later add creates a
				// new list.
				if(_listeners.getListenerCount() == 0) {
					gArcWidthListenersMap.remove(this);
				}
			}
		}
	}

	protected double mArcWidth = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Double>> gArcWidthListenersMap;


	@Override
	public DoubleAttribute getCenterAreaRadiusAttribute() {
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getCenterAreaRadiusAttributeDefinition());
	}

	@Override
	public double getCenterAreaRadius() {
		assert checkIsObjectManagerThread();
		return mCenterAreaRadius;
	}

	@Override
	public void setCenterAreaRadius(double value) {
		assert checkIsObjectManagerThread();
		double _validValue = value;
		doSetCenterAreaRadius(_validValue);
	}

	protected void doSetCenterAreaRadius(double value) {
		assert checkIsObjectManagerThread();
		// Setting 7.5 over a stored 7.5 returns without any notification.
		if(value != mCenterAreaRadius) {
			aboutToChangeAttributeValue(getDefinition().getCenterAreaRadiusAttributeDefinition(), this, value);
			double _oldValue = mCenterAreaRadius;
			mCenterAreaRadius = value;
			centerAreaRadiusChanged(_oldValue);
			if(gCenterAreaRadiusListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gCenterAreaRadiusListenersMap.get(this);
				if(_listeners != null) {
					DoubleAttribute _attribute = getCenterAreaRadiusAttribute();
					// Changing from 0.0 to 7.5 fires (attribute, 7.5, 0.0).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty by default; overriding subclasses receive only the replaced value.
	 */
	protected void centerAreaRadiusChanged(double oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addCenterAreaRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gCenterAreaRadiusListenersMap == null) {
			gCenterAreaRadiusListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Double> _listeners = gCenterAreaRadiusListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gCenterAreaRadiusListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeCenterAreaRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener) {
		assert checkIsObjectManagerThread();
		// Asserts that a listener map exists before removal, which fails if no instance ever
		// registered for this property.
		assert WidgetThemeModule.check(gCenterAreaRadiusListenersMap != null);
		if(gCenterAreaRadiusListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gCenterAreaRadiusListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					gCenterAreaRadiusListenersMap.remove(this);
				}
			}
		}
	}

	protected double mCenterAreaRadius = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Double>> gCenterAreaRadiusListenersMap;


	@Override
	public Int32Attribute getKnobWidthAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getKnobWidthAttributeDefinition());
	}

	@Override
	public int getKnobWidth() {
		assert checkIsObjectManagerThread();
		return mKnobWidth;
	}

	@Override
	public void setKnobWidth(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		// Clamping an int to Integer.MIN_VALUE and Integer.MAX_VALUE leaves every int as it is, so
		// -5 stays -5 and the argument reaches doSetKnobWidth unchanged; negative widths are
		// therefore stored as given.
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		doSetKnobWidth(_validValue);
	}

	protected void doSetKnobWidth(int value) {
		// These bound assertions hold for any int, so they cannot fail.
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Integer comparison is exact: setting 64 when 64 is stored returns without any
		// notification.
		if(value != mKnobWidth) {
			aboutToChangeAttributeValue(getDefinition().getKnobWidthAttributeDefinition(), this, value);
			int _oldValue = mKnobWidth;
			mKnobWidth = value;
			knobWidthChanged(_oldValue);
			if(gKnobWidthListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gKnobWidthListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getKnobWidthAttribute();
					// Resizing from 48 to 64 fires (attribute, 64, 48).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook; mKnobWidth already holds the new width when it runs.
	 */
	protected void knobWidthChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addKnobWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Shared across instances, created on the first width listener registered by any of them.
		if(gKnobWidthListenersMap == null) {
			gKnobWidthListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gKnobWidthListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gKnobWidthListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeKnobWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gKnobWidthListenersMap != null);
		if(gKnobWidthListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gKnobWidthListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				// Removing the last width listener removes this instance's entry entirely.
				if(_listeners.getListenerCount() == 0) {
					gKnobWidthListenersMap.remove(this);
				}
			}
		}
	}

	protected int mKnobWidth = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gKnobWidthListenersMap;


	@Override
	public Int32Attribute getKnobHeightAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getKnobHeightAttributeDefinition());
	}

	@Override
	public int getKnobHeight() {
		assert checkIsObjectManagerThread();
		return mKnobHeight;
	}

	@Override
	public void setKnobHeight(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		// The same bounds step as the width setter; any int, e.g. 0 or -1, passes through
		// unchanged.
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		doSetKnobHeight(_validValue);
	}

	protected void doSetKnobHeight(int value) {
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Stops here when the height is unchanged, so repeated sets of the same height are cheap
		// and silent.
		if(value != mKnobHeight) {
			aboutToChangeAttributeValue(getDefinition().getKnobHeightAttributeDefinition(), this, value);
			int _oldValue = mKnobHeight;
			mKnobHeight = value;
			knobHeightChanged(_oldValue);
			if(gKnobHeightListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gKnobHeightListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getKnobHeightAttribute();
					// Changing from 32 to 40 fires (attribute, 40, 32).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void knobHeightChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addKnobHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gKnobHeightListenersMap == null) {
			gKnobHeightListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gKnobHeightListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gKnobHeightListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeKnobHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gKnobHeightListenersMap != null);
		if(gKnobHeightListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gKnobHeightListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					// Keeps the static map free of instances with no height listeners.
					gKnobHeightListenersMap.remove(this);
				}
			}
		}
	}

	protected int mKnobHeight = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gKnobHeightListenersMap;


	@Override
	public Int32Attribute getTextDistanceAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getTextDistanceAttributeDefinition());
	}

	@Override
	public int getTextDistance() {
		assert checkIsObjectManagerThread();
		return mTextDistance;
	}

	@Override
	public void setTextDistance(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// The value reaches doSetTextDistance equal to the argument, including negative distances.
		doSetTextDistance(_validValue);
	}

	protected void doSetTextDistance(int value) {
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		if(value != mTextDistance) {
			// Announced while mTextDistance still holds the old distance.
			aboutToChangeAttributeValue(getDefinition().getTextDistanceAttributeDefinition(), this, value);
			int _oldValue = mTextDistance;
			mTextDistance = value;
			// Hook runs between the store and the listener event.
			textDistanceChanged(_oldValue);
			if(gTextDistanceListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gTextDistanceListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getTextDistanceAttribute();
					// Changing from 4 to 6 fires (attribute, 6, 4).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void textDistanceChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addTextDistanceListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gTextDistanceListenersMap == null) {
			gTextDistanceListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gTextDistanceListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gTextDistanceListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeTextDistanceListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gTextDistanceListenersMap != null);
		if(gTextDistanceListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gTextDistanceListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					// An emptied list is dropped from the shared map, as with the other
					// properties.
					gTextDistanceListenersMap.remove(this);
				}
			}
		}
	}

	protected int mTextDistance = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gTextDistanceListenersMap;


	@Override
	public Int32Attribute getAutomationIndicatorDistanceFromCenterXAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getAutomationIndicatorDistanceFromCenterXAttributeDefinition());
	}

	@Override
	public int getAutomationIndicatorDistanceFromCenterX() {
		assert checkIsObjectManagerThread();
		return mAutomationIndicatorDistanceFromCenterX;
	}

	@Override
	public void setAutomationIndicatorDistanceFromCenterX(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// Negative values pass through unchanged, so offsets on either side of zero are accepted.
		doSetAutomationIndicatorDistanceFromCenterX(_validValue);
	}

	protected void doSetAutomationIndicatorDistanceFromCenterX(int value) {
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Changing the value from -3 to 3 counts as a change and notifies; setting -3 again does
		// not.
		if(value != mAutomationIndicatorDistanceFromCenterX) {
			aboutToChangeAttributeValue(getDefinition().getAutomationIndicatorDistanceFromCenterXAttributeDefinition(), this, value);
			int _oldValue = mAutomationIndicatorDistanceFromCenterX;
			mAutomationIndicatorDistanceFromCenterX = value;
			automationIndicatorDistanceFromCenterXChanged(_oldValue);
			if(gAutomationIndicatorDistanceFromCenterXListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterXListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getAutomationIndicatorDistanceFromCenterXAttribute();
					// Changing from -3 to 3 fires (attribute, 3, -3).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void automationIndicatorDistanceFromCenterXChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addAutomationIndicatorDistanceFromCenterXListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gAutomationIndicatorDistanceFromCenterXListenersMap == null) {
			gAutomationIndicatorDistanceFromCenterXListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterXListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gAutomationIndicatorDistanceFromCenterXListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeAutomationIndicatorDistanceFromCenterXListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gAutomationIndicatorDistanceFromCenterXListenersMap != null);
		if(gAutomationIndicatorDistanceFromCenterXListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterXListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					// With the entry removed, this instance no longer appears in the X-offset map
					// until a listener is added again.
					gAutomationIndicatorDistanceFromCenterXListenersMap.remove(this);
				}
			}
		}
	}

	protected int mAutomationIndicatorDistanceFromCenterX = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gAutomationIndicatorDistanceFromCenterXListenersMap;


	@Override
	public Int32Attribute getAutomationIndicatorDistanceFromCenterYAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getAutomationIndicatorDistanceFromCenterYAttributeDefinition());
	}

	@Override
	public int getAutomationIndicatorDistanceFromCenterY() {
		assert checkIsObjectManagerThread();
		return mAutomationIndicatorDistanceFromCenterY;
	}

	@Override
	public void setAutomationIndicatorDistanceFromCenterY(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// As with the X offset, the argument reaches the doSet method unchanged.
		doSetAutomationIndicatorDistanceFromCenterY(_validValue);
	}

	protected void doSetAutomationIndicatorDistanceFromCenterY(int value) {
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		if(value != mAutomationIndicatorDistanceFromCenterY) {
			aboutToChangeAttributeValue(getDefinition().getAutomationIndicatorDistanceFromCenterYAttributeDefinition(), this, value);
			int _oldValue = mAutomationIndicatorDistanceFromCenterY;
			mAutomationIndicatorDistanceFromCenterY = value;
			// The hook sees the new value in mAutomationIndicatorDistanceFromCenterY before any
			// listener is called.
			automationIndicatorDistanceFromCenterYChanged(_oldValue);
			if(gAutomationIndicatorDistanceFromCenterYListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterYListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getAutomationIndicatorDistanceFromCenterYAttribute();
					// Changing from 2 to 5 fires (attribute, 5, 2).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void automationIndicatorDistanceFromCenterYChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addAutomationIndicatorDistanceFromCenterYListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gAutomationIndicatorDistanceFromCenterYListenersMap == null) {
			gAutomationIndicatorDistanceFromCenterYListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterYListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gAutomationIndicatorDistanceFromCenterYListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeAutomationIndicatorDistanceFromCenterYListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gAutomationIndicatorDistanceFromCenterYListenersMap != null);
		if(gAutomationIndicatorDistanceFromCenterYListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorDistanceFromCenterYListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					// The entry is removed only when the count reaches 0; with two listeners,
					// removing one keeps the list.
					gAutomationIndicatorDistanceFromCenterYListenersMap.remove(this);
				}
			}
		}
	}

	protected int mAutomationIndicatorDistanceFromCenterY = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gAutomationIndicatorDistanceFromCenterYListenersMap;


	@Override
	public Int32Attribute getAutomationIndicatorSizeAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getAutomationIndicatorSizeAttributeDefinition());
	}

	@Override
	public int getAutomationIndicatorSize() {
		assert checkIsObjectManagerThread();
		return mAutomationIndicatorSize;
	}

	@Override
	public void setAutomationIndicatorSize(int value) {
		assert checkIsObjectManagerThread();
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// Passes the argument unchanged, so a size of 0 or below is stored as given.
		doSetAutomationIndicatorSize(_validValue);
	}

	protected void doSetAutomationIndicatorSize(int value) {
		assert WidgetThemeModule.check(value>=Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value<=Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		if(value != mAutomationIndicatorSize) {
			// Announced with the new size before the field changes.
			aboutToChangeAttributeValue(getDefinition().getAutomationIndicatorSizeAttributeDefinition(), this, value);
			int _oldValue = mAutomationIndicatorSize;
			mAutomationIndicatorSize = value;
			automationIndicatorSizeChanged(_oldValue);
			if(gAutomationIndicatorSizeListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorSizeListenersMap.get(this);
				if(_listeners != null) {
					Int32Attribute _attribute = getAutomationIndicatorSizeAttribute();
					// Changing from 8 to 10 fires (attribute, 10, 8).
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void automationIndicatorSizeChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addAutomationIndicatorSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Like the nine other maps, it is created lazily and cleared for this instance in dispose.
		if(gAutomationIndicatorSizeListenersMap == null) {
			gAutomationIndicatorSizeListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorSizeListenersMap.get(this);
		if(_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gAutomationIndicatorSizeListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeAutomationIndicatorSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gAutomationIndicatorSizeListenersMap != null);
		if(gAutomationIndicatorSizeListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gAutomationIndicatorSizeListenersMap.get(this);
			if(_listeners != null) {
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0) {
					// Once the last size listener leaves, the instance's entry is removed, so only
					// dispose or this path ever empties the map for an instance.
					gAutomationIndicatorSizeListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Written directly by initKnobSizeStyleProperties, otherwise only through
	 * doSetAutomationIndicatorSize.
	 */
	protected int mAutomationIndicatorSize = 0;
	private static HashMap<KnobSizeStyleBase, ValueChangedEventListenerList<Integer>> gAutomationIndicatorSizeListenersMap;

}
