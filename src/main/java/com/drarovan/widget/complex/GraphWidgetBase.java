/*
 * Holds six graph settings for a widget (the x and y bounds, an integer margin and a y gain) and
 * reports each change to listeners registered per widget. Every public setter passes its value to
 * a protected doSet method. That method stores the value only when it differs, runs an overridable
 * changed hook, and then notifies that widget's listeners with a freshly built attribute handle.
 * Listener lists live in static maps shared by every instance and keyed by the widget. A list is
 * created on first registration and dropped when it empties or when the widget is disposed. Every
 * accessor asserts that it runs on the object manager thread, and the shared unsynchronized maps
 * rely on that.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IGraphWidgetBase;

import java.util.HashMap;

/**
 * Base class of the 'GraphWidget' class.
 */
public abstract class GraphWidgetBase extends Widget implements IGraphWidgetBase {

	protected GraphWidgetBase() {
	}

	/**
	 * Empty; each property takes its starting value from its field initializer instead.
	 */
	protected final void initGraphWidgetProperties()
	{
	}

	/**
	 * Removes this widget's entry from each of the six static listener maps before the base
	 * dispose, so the shared maps stop referencing the disposed widget and its listeners. A map
	 * that was never created is skipped. The assertion requires that the widget has not already
	 * been disposed.
	 */
	@Override
	public void dispose()
	{
		assert ComplexWidgetsModule.check(!hasBeenDisposed());
		if (gXMinListenersMap != null) {
			gXMinListenersMap.remove(this);
		}
		if (gXMaxListenersMap != null) {
			gXMaxListenersMap.remove(this);
		}
		if (gYMinListenersMap != null) {
			gYMinListenersMap.remove(this);
		}
		if (gYMaxListenersMap != null) {
			gYMaxListenersMap.remove(this);
		}
		if (gDipMarginListenersMap != null) {
			gDipMarginListenersMap.remove(this);
		}
		if (gYGainListenersMap != null) {
			gYGainListenersMap.remove(this);
		}
		super.dispose();
	}


    @Override
    public GraphWidget clone()
    {
        // The cast to GraphWidget means a call on an instance whose runtime class is not
        // GraphWidget or a subclass throws ClassCastException before cloning starts.
        return new ObjectCloner().cloneObject((GraphWidget) this);
    }

    @Override
    public GraphWidgetClass<? extends GraphWidget> getDefinition()
    {
        // The shared class definition is cast to the wildcard type; every attribute getter below
        // reads its per-property attribute definition from it.
        return (GraphWidgetClass<? extends GraphWidget>) GraphWidgetClass.CLASS_DEFINITION;
    }



	@Override
	public DoubleAttribute getXMinAttribute()
	{
		assert checkIsObjectManagerThread();
		// Builds a new DoubleAttribute on each call, pairing this widget with the XMin definition;
		// doSetXMin passes it to listeners as the changed attribute.
		return new DoubleAttribute(this, getDefinition().getXMinAttributeDefinition());
	}

	@Override
	public double getXMin()
	{
		assert checkIsObjectManagerThread();
		return mXMin;
	}

	@Override
	public void setXMin(double value)
	{
		assert checkIsObjectManagerThread();

		// No range is applied to XMin, so any double, including one above the current XMax, goes
		// straight to doSetXMin.
		double _validValue = value;
		doSetXMin(_validValue);
	}

	protected void doSetXMin(double value)
	{
		assert checkIsObjectManagerThread();
		// Compares with ==, so 0.0 and -0.0 count as equal and fire nothing, while a NaN always
		// counts as a change because NaN never equals itself.
		if (value != mXMin) {
			double _oldValue = mXMin;
			mXMin = value;
			// The hook runs after the field holds the new value and before any listener fires, so
			// an override already sees getXMin() return the new value.
			xMinChanged(_oldValue);

			// The map stays null until some widget first registers an XMin listener, and the
			// attribute object is built only when this widget has a list.
			if (gXMinListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gXMinListenersMap.get(this);
				if (_listeners != null) {
					DoubleAttribute _attribute = getXMinAttribute();
					// Arguments go as the new value first, then the old one; for example, setting
					// 2.0 over the default gives listeners 2.0 and 0.0.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void xMinChanged(double oldValue)
	{
		// Apart from this thread check the hook is empty, so an override loses nothing by not
		// calling super.
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addXMinListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		// Null listeners and registration on a disposed widget are rejected by assertion; an entry
		// added after dispose would never be removed by it.
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		// The map and this widget's list are both created lazily, so a widget with no XMin
		// listeners holds no list at all.
		if (gXMinListenersMap == null) {
			gXMinListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gXMinListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Double>();
			gXMinListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeXMinListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing before any widget ever added an XMin listener trips this assertion; with
		// assertions disabled the same call is a no-op.
		assert ComplexWidgetsModule.check(gXMinListenersMap != null);

		if (gXMinListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gXMinListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// Dropping the emptied list keeps only widgets with listeners in the map; the next
				// add builds a fresh list.
				if (_listeners.getListenerCount() == 0) {
					gXMinListenersMap.remove(this);
				}
			}
		}
	}

    /**
     * Starts the x range at 0.0, paired with mXMax at 1.0.
     */
    protected double mXMin = 0.0;

	/**
	 * Static, so one map serves every GraphWidgetBase instance, with entries found through the
	 * widget's equals and hashCode.
	 */
	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>> gXMinListenersMap;

	@Override
	public DoubleAttribute getXMaxAttribute()
	{
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getXMaxAttributeDefinition());
	}

	@Override
	public double getXMax()
	{
		assert checkIsObjectManagerThread();
		return mXMax;
	}

	@Override
	public void setXMax(double value)
	{
		assert checkIsObjectManagerThread();

		// Like XMin, unchecked; nothing here keeps XMax above XMin.
		double _validValue = value;
		doSetXMax(_validValue);
	}

	protected void doSetXMax(double value)
	{
		assert checkIsObjectManagerThread();
		// Same == rule as XMin: a change from 1.0 to 1.0 fires neither the hook nor listeners.
		if (value != mXMax) {
			double _oldValue = mXMax;
			mXMax = value;
			xMaxChanged(_oldValue);

			// Listeners for XMax live in their own map, so registering for one bound never
			// notifies on the other.
			if (gXMaxListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gXMaxListenersMap.get(this);
				if (_listeners != null) {
					DoubleAttribute _attribute = getXMaxAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void xMaxChanged(double oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addXMaxListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gXMaxListenersMap == null) {
			gXMaxListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gXMaxListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Double>();
			gXMaxListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeXMaxListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(gXMaxListenersMap != null);

		if (gXMaxListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gXMaxListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					gXMaxListenersMap.remove(this);
				}
			}
		}
	}

    /**
     * Upper end of the default x range 0.0 to 1.0.
     */
    protected double mXMax = 1.0;

	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>> gXMaxListenersMap;

	@Override
	public DoubleAttribute getYMinAttribute()
	{
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getYMinAttributeDefinition());
	}

	@Override
	public double getYMin()
	{
		assert checkIsObjectManagerThread();
		return mYMin;
	}

	@Override
	public void setYMin(double value)
	{
		assert checkIsObjectManagerThread();

		// YMin is likewise unchecked against YMax or any range.
		double _validValue = value;
		doSetYMin(_validValue);
	}

	protected void doSetYMin(double value)
	{
		assert checkIsObjectManagerThread();
		if (value != mYMin) {
			double _oldValue = mYMin;
			mYMin = value;
			// The hook sees the updated field before listeners are told.
			yMinChanged(_oldValue);

			if (gYMinListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gYMinListenersMap.get(this);
				if (_listeners != null) {
					DoubleAttribute _attribute = getYMinAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void yMinChanged(double oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addYMinListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gYMinListenersMap == null) {
			gYMinListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gYMinListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Double>();
			gYMinListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeYMinListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(gYMinListenersMap != null);

		if (gYMinListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gYMinListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					gYMinListenersMap.remove(this);
				}
			}
		}
	}

    protected double mYMin = 0.0;

	/**
	 * Separate static map for YMin listeners, shared across instances like the others.
	 */
	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>> gYMinListenersMap;

	@Override
	public DoubleAttribute getYMaxAttribute()
	{
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getYMaxAttributeDefinition());
	}

	@Override
	public double getYMax()
	{
		assert checkIsObjectManagerThread();
		return mYMax;
	}

	@Override
	public void setYMax(double value)
	{
		assert checkIsObjectManagerThread();

		double _validValue = value;
		// No clamping; any double, negative or infinite, is stored as given.
		doSetYMax(_validValue);
	}

	protected void doSetYMax(double value)
	{
		assert checkIsObjectManagerThread();
		if (value != mYMax) {
			double _oldValue = mYMax;
			mYMax = value;
			yMaxChanged(_oldValue);

			if (gYMaxListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gYMaxListenersMap.get(this);
				if (_listeners != null) {
					DoubleAttribute _attribute = getYMaxAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void yMaxChanged(double oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addYMaxListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gYMaxListenersMap == null) {
			gYMaxListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gYMaxListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Double>();
			gYMaxListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeYMaxListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(gYMaxListenersMap != null);

		if (gYMaxListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gYMaxListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					gYMaxListenersMap.remove(this);
				}
			}
		}
	}

    /**
     * Upper end of the default y range 0.0 to 1.0.
     */
    protected double mYMax = 1.0;

	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>> gYMaxListenersMap;

	@Override
	public Int32Attribute getDipMarginAttribute()
	{
		assert checkIsObjectManagerThread();
		// Integer-valued property, so it is wrapped in an Int32Attribute rather than a
		// DoubleAttribute.
		return new Int32Attribute(this, getDefinition().getDipMarginAttributeDefinition());
	}

	@Override
	public int getDipMargin()
	{
		assert checkIsObjectManagerThread();
		return mDipMargin;
	}

	@Override
	public void setDipMargin(int value)
	{
		assert checkIsObjectManagerThread();

		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		doSetDipMargin(_validValue);
	}

	protected void doSetDipMargin(int value)
	{
		assert ComplexWidgetsModule.check(value >= Integer.MIN_VALUE);
		assert ComplexWidgetsModule.check(value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Exact int equality decides whether a change happened; repeating the current margin fires
		// nothing.
		if (value != mDipMargin) {
			int _oldValue = mDipMargin;
			mDipMargin = value;
			dipMarginChanged(_oldValue);

			if (gDipMarginListenersMap != null) {
				// Uses an Integer-typed map and list, so listeners receive boxed Integer values.
				ValueChangedEventListenerList<Integer> _listeners = gDipMarginListenersMap.get(this);
				if (_listeners != null) {
					Int32Attribute _attribute = getDipMarginAttribute();
					// New and old margins are boxed here; for example, going from 0 to 8 delivers
					// 8 and 0.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void dipMarginChanged(int oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addDipMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gDipMarginListenersMap == null) {
			gDipMarginListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gDipMarginListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Integer>();
			gDipMarginListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeDipMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(gDipMarginListenersMap != null);

		if (gDipMarginListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gDipMarginListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					gDipMarginListenersMap.remove(this);
				}
			}
		}
	}

    /**
     * Default margin is zero.
     */
    protected int mDipMargin = 0;

	/**
	 * Keyed like the double maps, but holding Integer listener lists.
	 */
	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Integer>> gDipMarginListenersMap;

	@Override
	public DoubleAttribute getYGainAttribute()
	{
		assert checkIsObjectManagerThread();
		return new DoubleAttribute(this, getDefinition().getYGainAttributeDefinition());
	}

	@Override
	public double getYGain()
	{
		assert checkIsObjectManagerThread();
		return mYGain;
	}

	@Override
	public void setYGain(double value)
	{
		assert checkIsObjectManagerThread();

		// Clamps into 0.0 to 1000.0 before storing: 1500.0 becomes 1000.0, -2.5 becomes 0.0, and
		// 12.5 passes unchanged.
		double _validValue = value;
		_validValue = Math.max(_validValue, 0.0);
		_validValue = Math.min(_validValue, 1000.0);
		doSetYGain(_validValue);
	}

	protected void doSetYGain(double value)
	{
		// doSetYGain does not clamp on its own; a subclass calling it directly must already stay
		// within 0.0 to 1000.0, as these assertions require.
		assert ComplexWidgetsModule.check(value >= 0.0);
		assert ComplexWidgetsModule.check(value <= 1000.0);
		assert checkIsObjectManagerThread();
		// Because clamping happens first, setting 1200.0 while the gain is already 1000.0 compares
		// equal and fires nothing.
		if (value != mYGain) {
			double _oldValue = mYGain;
			mYGain = value;
			yGainChanged(_oldValue);

			// Notification follows the same order as the other properties: hook first, then this
			// widget's listeners, if any.
			if (gYGainListenersMap != null) {
				ValueChangedEventListenerList<Double> _listeners = gYGainListenersMap.get(this);
				if (_listeners != null) {
					DoubleAttribute _attribute = getYGainAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called when the value of the property has changed.
	 */
	protected void yGainChanged(double oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addYGainListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gYGainListenersMap == null) {
			gYGainListenersMap = new HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gYGainListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Double>();
			gYGainListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeYGainListener(EventListener<? super ValueChangedEvent<Double>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(gYGainListenersMap != null);

		if (gYGainListenersMap != null) {
			ValueChangedEventListenerList<Double> _listeners = gYGainListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					gYGainListenersMap.remove(this);
				}
			}
		}
	}

    /**
     * Default gain 1.0 lies inside the clamped range, so a fresh widget already meets the
     * doSetYGain assertions.
     */
    protected double mYGain = 1.0;

	/**
	 * Static map of gain listeners, emptied per widget on dispose.
	 */
	private static HashMap<GraphWidgetBase, ValueChangedEventListenerList<Double>> gYGainListenersMap;


	@Override
	public void checkInvariant() throws InvariantFailedException
    {
        // Adds no checks of its own, so nothing here checks the order of the bounds or the gain
        // range beyond what the base widget verifies.
        super.checkInvariant();
    }

}
