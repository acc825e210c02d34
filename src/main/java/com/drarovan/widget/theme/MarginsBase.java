/*
 * Holds four int margins (left, right, top and bottom), each starting at 0, with a getter, a
 * setter, an attribute wrapper and change listeners for every side. A set call goes from the
 * setter to the do-setter. That does nothing when the value is unchanged; otherwise it notifies
 * the model, stores the value, runs the side's change hook and fires the side's listeners.
 * Listeners are kept in one static map per side, keyed by object and created on the first add, so
 * all instances share those maps and dispose removes this object's entries. Every getter, setter
 * and listener method asserts it is running on the object manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IMarginsBase;

import java.util.HashMap;

/**
 * Abstract. clone casts this to Margins, so in practice the instances are Margins.
 */
public abstract class MarginsBase extends ModelObject implements IMarginsBase {

	protected MarginsBase() {
	}

	/**
	 * Empty, because each margin field already starts at 0 from its initializer.
	 */
	protected final void initMarginsProperties() {
	}
	@Override
	public void dispose() {
			
		// Disposing the same object twice fails this assertion when assertions are enabled.
		assert WidgetThemeModule.check(!hasBeenDisposed());
			
		// A side's map exists only after some instance has added a listener for that side, so it
		// may still be null. Removing this object's entry stops the static map from keeping the
		// object and its listener list reachable after disposal.
		if (gLeftListenersMap != null)
			gLeftListenersMap.remove(this);
		if (gRightListenersMap != null)
			gRightListenersMap.remove(this);
		if (gTopListenersMap != null)
			gTopListenersMap.remove(this);
		if (gBottomListenersMap != null)
			gBottomListenersMap.remove(this);
		super.dispose();
	}

	@Override
	public Margins clone() {
		// Uses a new ObjectCloner on every call. The cast throws ClassCastException if this object
		// is not a Margins.
		final ObjectCloner cloner = new ObjectCloner();
		return cloner.cloneObject((Margins) this);
	}
	@Override
	public MarginsClass<? extends Margins> getDefinition() {
		return MarginsClass.CLASS_DEFINITION;
	}	

	@Override
	public Int32Attribute getLeftAttribute() {
		assert checkIsObjectManagerThread();
		// Builds a new Int32Attribute on every call, pairing this object with the left attribute
		// definition. doSetLeft passes it to listeners as the changed attribute.
		return new Int32Attribute(this, getDefinition().getLeftAttributeDefinition());
	}

	@Override
	public int getLeft() {
		assert checkIsObjectManagerThread();
		return mLeft;
	}

	@Override
	public void setLeft(int value) {
		assert checkIsObjectManagerThread();
		// The bounds are the full int range, so every int passes through unchanged: -7 stays -7
		// and Integer.MAX_VALUE stays Integer.MAX_VALUE.
		int validValue = Math.max(value, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetLeft(validValue);
	}

	protected void doSetLeft(int validValue) {
		assert WidgetThemeModule.check(validValue >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(validValue <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
            // An equal value is ignored entirely. With mLeft at 4, setLeft(4) fires nothing, while
            // setLeft(6) runs the steps below and fires new value 6 and old value 4.
            if (validValue != mLeft) {
			// The model is told before the field changes, so it receives the new value while mLeft
			// still holds the old one.
			aboutToChangeAttributeValue(getDefinition().getLeftAttributeDefinition(), this, validValue);
			// The old value is captured before the write so that the hook and the listeners can
			// both receive it.
			final int oldValue = mLeft;
			mLeft = validValue;
			// Empty hook for subclasses. It runs after the field is written and before any
			// listener fires.
			leftChanged(oldValue);
            if (gLeftListenersMap != null) {
                // Only this object's list is fired; the lists of other instances in the same
                // static map are not touched.
                final ValueChangedEventListenerList<Integer> listeners = gLeftListenersMap.get(this);
                if (listeners != null) {
                    final Int32Attribute attribute = getLeftAttribute();
                    listeners.fireValueChanged(attribute, validValue, oldValue);
                }
            }
		}
	}

	protected void leftChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Static and shared by all instances, keyed by object. It stays null until the first
	 * addLeftListener call on any instance.
	 */
	private static HashMap<MarginsBase, ValueChangedEventListenerList<Integer>> gLeftListenersMap = null;
	@Override
	public void addLeftListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// The map is created first and then this object's list, so an object that never had a
		// listener has no entry.
		if (MarginsBase.gLeftListenersMap == null) {
			MarginsBase.gLeftListenersMap = new HashMap<MarginsBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> listeners = MarginsBase.gLeftListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Integer>();
			MarginsBase.gLeftListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}


	@Override
	public void removeLeftListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any left listener was ever added fails this assertion when assertions
		// are enabled. With assertions off, the null guard below turns the call into a no-op.
		assert WidgetThemeModule.check(MarginsBase.gLeftListenersMap != null);
		if (MarginsBase.gLeftListenersMap != null) {
			final ValueChangedEventListenerList<Integer> listeners = MarginsBase.gLeftListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// An emptied list is dropped from the map, so doSetLeft's lookup finds no entry
				// for this object again.
				if (listeners.getListenerCount() == 0) {
					gLeftListenersMap.remove(this);
				}
			}
		}
	}



	/**
	 * Starts at 0. Within this class it is written only by doSetLeft.
	 */
	protected int mLeft = 0;



	@Override
	public Int32Attribute getRightAttribute() {
		assert checkIsObjectManagerThread();
		// Same pattern as getLeftAttribute, using the right attribute definition.
		return new Int32Attribute(this, getDefinition().getRightAttributeDefinition());
	}

	@Override
	public int getRight() {
		assert checkIsObjectManagerThread();
		return mRight;
	}

	@Override
	public void setRight(int value) {
		assert checkIsObjectManagerThread();
		// As for the left side, the full-range bounds leave every value unchanged.
		int validValue = Math.max(value, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetRight(validValue);
	}

	protected void doSetRight(int validValue) {
		assert WidgetThemeModule.check(validValue >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(validValue <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
            // Same sequence as doSetLeft: skip if equal, notify the model, store, call
            // rightChanged, then fire this object's listeners with new and old values.
            if (validValue != mRight) {
			aboutToChangeAttributeValue(getDefinition().getRightAttributeDefinition(), this, validValue);
			final int oldValue = mRight;
			mRight = validValue;
			rightChanged(oldValue);
            if (gRightListenersMap != null) {
                final ValueChangedEventListenerList<Integer> listeners = gRightListenersMap.get(this);
                if (listeners != null) {
                    final Int32Attribute attribute = getRightAttribute();
                    listeners.fireValueChanged(attribute, validValue, oldValue);
                }
            }
		}
	}

	protected void rightChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Separate from the left map, so listeners for one side never fire for another side.
	 */
	private static HashMap<MarginsBase, ValueChangedEventListenerList<Integer>> gRightListenersMap = null;
	@Override
	public void addRightListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (MarginsBase.gRightListenersMap == null) {
			MarginsBase.gRightListenersMap = new HashMap<MarginsBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> listeners = MarginsBase.gRightListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Integer>();
			MarginsBase.gRightListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}


	@Override
	public void removeRightListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		// Same rules as removeLeftListener: the assertion fails if no right listener was ever
		// added, and an emptied list is removed.
		assert WidgetThemeModule.check(MarginsBase.gRightListenersMap != null);
		if (MarginsBase.gRightListenersMap != null) {
			final ValueChangedEventListenerList<Integer> listeners = MarginsBase.gRightListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					gRightListenersMap.remove(this);
				}
			}
		}
	}



	protected int mRight = 0;



	@Override
	public Int32Attribute getTopAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getTopAttributeDefinition());
	}

	@Override
	public int getTop() {
		assert checkIsObjectManagerThread();
		return mTop;
	}

	@Override
	public void setTop(int value) {
		assert checkIsObjectManagerThread();
		int validValue = Math.max(value, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetTop(validValue);
	}

	protected void doSetTop(int validValue) {
		assert WidgetThemeModule.check(validValue >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(validValue <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
            // Same sequence as doSetLeft, applied to mTop with topChanged as the hook.
            if (validValue != mTop) {
			aboutToChangeAttributeValue(getDefinition().getTopAttributeDefinition(), this, validValue);
			final int oldValue = mTop;
			mTop = validValue;
			topChanged(oldValue);
            if (gTopListenersMap != null) {
                final ValueChangedEventListenerList<Integer> listeners = gTopListenersMap.get(this);
                if (listeners != null) {
                    final Int32Attribute attribute = getTopAttribute();
                    listeners.fireValueChanged(attribute, validValue, oldValue);
                }
            }
		}
	}

	protected void topChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Static map for top listeners, created on the first addTopListener call on any instance.
	 */
	private static HashMap<MarginsBase, ValueChangedEventListenerList<Integer>> gTopListenersMap = null;
	@Override
	public void addTopListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (MarginsBase.gTopListenersMap == null) {
			MarginsBase.gTopListenersMap = new HashMap<MarginsBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> listeners = MarginsBase.gTopListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Integer>();
			MarginsBase.gTopListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}


	@Override
	public void removeTopListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		// Same rules as removeLeftListener, applied to the top map.
		assert WidgetThemeModule.check(MarginsBase.gTopListenersMap != null);
		if (MarginsBase.gTopListenersMap != null) {
			final ValueChangedEventListenerList<Integer> listeners = MarginsBase.gTopListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					gTopListenersMap.remove(this);
				}
			}
		}
	}



	protected int mTop = 0;



	@Override
	public Int32Attribute getBottomAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getBottomAttributeDefinition());
	}

	@Override
	public int getBottom() {
		assert checkIsObjectManagerThread();
		return mBottom;
	}

	@Override
	public void setBottom(int value) {
		assert checkIsObjectManagerThread();
		int validValue = Math.max(value, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetBottom(validValue);
	}

	protected void doSetBottom(int validValue) {
		assert WidgetThemeModule.check(validValue >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(validValue <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
            // Same sequence as doSetLeft, applied to mBottom with bottomChanged as the hook.
            if (validValue != mBottom) {
			aboutToChangeAttributeValue(getDefinition().getBottomAttributeDefinition(), this, validValue);
			final int oldValue = mBottom;
			mBottom = validValue;
			bottomChanged(oldValue);
            if (gBottomListenersMap != null) {
                final ValueChangedEventListenerList<Integer> listeners = gBottomListenersMap.get(this);
                if (listeners != null) {
                    final Int32Attribute attribute = getBottomAttribute();
                    listeners.fireValueChanged(attribute, validValue, oldValue);
                }
            }
		}
	}

	protected void bottomChanged(int oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Static map for bottom listeners, created on the first addBottomListener call on any
	 * instance.
	 */
	private static HashMap<MarginsBase, ValueChangedEventListenerList<Integer>> gBottomListenersMap = null;
	@Override
	public void addBottomListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (MarginsBase.gBottomListenersMap == null) {
			MarginsBase.gBottomListenersMap = new HashMap<MarginsBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> listeners = MarginsBase.gBottomListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Integer>();
			MarginsBase.gBottomListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}


	@Override
	public void removeBottomListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert checkIsObjectManagerThread();
		// Same rules as removeLeftListener, applied to the bottom map.
		assert WidgetThemeModule.check(MarginsBase.gBottomListenersMap != null);
		if (MarginsBase.gBottomListenersMap != null) {
			final ValueChangedEventListenerList<Integer> listeners = MarginsBase.gBottomListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					gBottomListenersMap.remove(this);
				}
			}
		}
	}



	/**
	 * Starts at 0 like the other three sides. Within this class it is written only by doSetBottom.
	 */
	protected int mBottom = 0;


}  // MarginsBase
