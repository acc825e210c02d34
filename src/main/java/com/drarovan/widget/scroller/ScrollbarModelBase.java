/*
 * Holds the state of a one-dimensional scroll model (position, center position, total and visible
 * length, and three can-scroll flags) and notifies observers when any of them changes. Each
 * property follows the same path: a setter passes the value either to an automated value or to a
 * doSet method. The doSet method stores it only when it differs, calls an overridable hook with
 * the old value, then fires this instance's listeners. Property listeners live in static maps
 * shared by all instances and keyed by the model, while the two signals keep per-instance lists.
 * Dispose removes this model from every static map before the base class disposes it.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.scroller.event.ScrollbarModelLengthsChangedEvent;
import com.drarovan.widget.scroller.event.ScrollbarModelUserInteractedWithScrollbarEvent;
import com.drarovan.widget.scroller.iface.IScrollbarModel;
import com.drarovan.widget.scroller.iface.IScrollbarModelBase;

import java.util.HashMap;

/**
 * Base class for ScrollbarModel.
 * A scrollbar model defines a 1-dimensional area (e.g. a scrollbar) and its operation:
 * 
 * how much of this area is actually shown (called {@link #getVisibleLength() visible_length})
 * how much length is occupied in total (called {@link #getTotalLength() total_length})
 * which position is displayed in the center of the area (called {@link #getCenterPosition() center_position}).
 */

public abstract class ScrollbarModelBase extends Automatable implements IScrollbarModelBase {
  /**
   * @see #getPosition()
   */
  @Override
  public Int64Attribute getPositionAttribute() {
    assert (checkIsObjectManagerThread());
    // A new attribute wrapper is built on every call, bound to this instance and to the position
    // definition taken from the shared class definition, so two calls never return the same
    // object.
    return new Int64Attribute(this, getDefinition().getPositionAttributeDefinition());
  }
  
  /**
   * @see #getPositionAttribute()
   */
  @Override
  public long getPosition() {
    assert (checkIsObjectManagerThread());
    // Starts at -1, not 0 like the lengths and center position, because of the field initializer
    // below.
    return mPosition;
  }
    
  /**
   * @see #getPositionAttribute()
   */
  @Override
  public void setPosition(long value) {
    assert (checkIsObjectManagerThread());
    // Clamping to Long.MIN_VALUE and Long.MAX_VALUE covers the whole long range, so _validValue
    // always equals value here.
    long _validValue = Math.max(value, Long.MIN_VALUE);
    _validValue = Math.min(_validValue, Long.MAX_VALUE);
    // When an automated value is registered under the key "position", the write goes to it instead
    // of to the field.
    NumericValue _automatedValue = (NumericValue)getAutomatedValue("position");
    if (_automatedValue != null) {
      // If the automated value reports it cannot be set, the call does nothing: mPosition stays as
      // it was and no hook or listener runs.
      if (_automatedValue.isSettable()) {
        _automatedValue.setLongValue(_validValue);
      }
    } else {
      // Without automation the value goes straight to doSetPosition, the one place that updates
      // mPosition and notifies.
      doSetPosition(_validValue);
    }
  }
  
  /**
   * @see #setPosition()
   */
  protected void doSetPosition(long value) {
    assert (ScrollerWidgetsModule.check(value >= Long.MIN_VALUE));
    assert (ScrollerWidgetsModule.check(value <= Long.MAX_VALUE));
    assert (checkIsObjectManagerThread());
    // Equal values are ignored. On a fresh model, whose position is -1, setPosition(-1) fires
    // neither positionChanged nor any listener.
    if (value != mPosition) {
      long _oldValue = mPosition;
      // The field is stored before the hook and listeners run, so getPosition already returns the
      // new value inside them, while the old value arrives as an argument.
      mPosition = value;
      positionChanged(_oldValue);
      // The map is created lazily by the first addPositionListener on any instance. Until then,
      // and whenever this model has no entry, no attribute object is built.
      if (gPositionListenersMap != null) {
        ValueChangedEventListenerList<Long> _listeners = gPositionListenersMap.get(this);
        if (_listeners != null) {
          Int64Attribute _attribute = getPositionAttribute();
          // Listeners receive the attribute, the new value and the old value in that order. A move
          // from -1 to 40 fires (attribute, 40, -1).
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setPosition()
   * @param oldValue the previous value.
   */
  protected void positionChanged(long oldValue) {
    // Empty hook for subclasses, called after mPosition is updated and before position listeners
    // are notified.
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setPosition()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addPositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    // Adding to a disposed model is asserted against: dispose has already removed this model's
    // entries, and a list added afterwards would stay in the static map.
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gPositionListenersMap == null) {
      gPositionListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long> >();
    }
    // One list per model per property. The first listener creates and registers it, and later ones
    // are appended to it. The map keeps this model as a key until the list empties or dispose
    // runs.
    ValueChangedEventListenerList<Long> _listeners = gPositionListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Long>();
      gPositionListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setPosition()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removePositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (checkIsObjectManagerThread());
    // Removing before any position listener was ever added trips this assertion. With assertions
    // disabled, the null check below makes the call a no-op.
    assert (ScrollerWidgetsModule.check(gPositionListenersMap != null));
    if (gPositionListenersMap != null) {
      ValueChangedEventListenerList<Long> _listeners = gPositionListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // Once the last listener is gone the entry is dropped, so the shared map stops holding
        // this model and doSetPosition skips building the attribute.
        if (_listeners.getListenerCount() == 0) {
          gPositionListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all position listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long>> gPositionListenersMap;
  
  
  /**
   * @see #getPosition()
   */
  protected long mPosition = -1;
  
  
  /**
   * @see #getCenterPositionAttribute()
   */
  @Override
  public Int64Attribute getCenterPositionAttribute() {
    assert (checkIsObjectManagerThread());
    // Built fresh on each call from the center-position definition, in the same way as the
    // position attribute.
    return new Int64Attribute(this, getDefinition().getCenterPositionAttributeDefinition());
  }
  
  /**
   * @see #getCenterPositionAttribute()
   */
  @Override
  public long getCenterPosition() {
    assert (checkIsObjectManagerThread());
    return mCenterPosition;
  }
    
  /**
   * @see #getCenterPositionAttribute()
   */
  @Override
  public void setCenterPosition(long value) {
    assert (checkIsObjectManagerThread());
    long _validValue = Math.max(value, Long.MIN_VALUE);
    _validValue = Math.min(_validValue, Long.MAX_VALUE);
    // Center position uses its own automation key, "center_position". The same rule holds: an
    // automated value that is not settable swallows the write.
    NumericValue _automatedValue = (NumericValue)getAutomatedValue("center_position");
    if (_automatedValue != null) {
      if (_automatedValue.isSettable()) {
        _automatedValue.setLongValue(_validValue);
      }
    } else {
      // Only reached when no automated value exists for this property.
      doSetCenterPosition(_validValue);
    }
  }
  
  /**
   * @see #setCenterPosition()
   */
  protected void doSetCenterPosition(long value) {
    assert (ScrollerWidgetsModule.check(value >= Long.MIN_VALUE));
    assert (ScrollerWidgetsModule.check(value <= Long.MAX_VALUE));
    assert (checkIsObjectManagerThread());
    // mCenterPosition starts at 0, so setCenterPosition(0) on a fresh model is a no-op.
    if (value != mCenterPosition) {
      long _oldValue = mCenterPosition;
      // Stored before centerPositionChanged and the listeners run, so both see the new value
      // through getCenterPosition.
      mCenterPosition = value;
      centerPositionChanged(_oldValue);
      if (gCenterPositionListenersMap != null) {
        ValueChangedEventListenerList<Long> _listeners = gCenterPositionListenersMap.get(this);
        if (_listeners != null) {
          Int64Attribute _attribute = getCenterPositionAttribute();
          // Argument order is attribute, new value, old value. Moving from 0 to 250 fires
          // (attribute, 250, 0).
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setCenterPosition()
   * @param oldValue the previous value.
   */
  protected void centerPositionChanged(long oldValue) {
    // Empty hook for subclasses, run between the field update and the listener notification.
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setCenterPosition()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addCenterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gCenterPositionListenersMap == null) {
      gCenterPositionListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long> >();
    }
    // Creates this model's center-position list on first use and registers it in the shared map.
    ValueChangedEventListenerList<Long> _listeners = gCenterPositionListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Long>();
      gCenterPositionListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setCenterPosition()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeCenterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (checkIsObjectManagerThread());
    // Asserts that some center-position listener was added at some point. Otherwise the call falls
    // through harmlessly.
    assert (ScrollerWidgetsModule.check(gCenterPositionListenersMap != null));
    if (gCenterPositionListenersMap != null) {
      ValueChangedEventListenerList<Long> _listeners = gCenterPositionListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // An emptied list is removed so the shared map does not keep this model as a key.
        if (_listeners.getListenerCount() == 0) {
          gCenterPositionListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all center_position listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long>> gCenterPositionListenersMap;
  
  
  /**
   * @see #getCenterPosition()
   */
  protected long mCenterPosition = 0;
  
  
  /**
   * @see #getTotalLength()
   */
  @Override
  public Int64Attribute getTotalLengthAttribute() {
    assert (checkIsObjectManagerThread());
    return new Int64Attribute(this, getDefinition().getTotalLengthAttributeDefinition());
  }
  
  /**
   * @see #getTotalLengthAttribute()
   */
  @Override
  public long getTotalLength() {
    assert (checkIsObjectManagerThread());
    return mTotalLength;
  }
    
  /**
   * @see #getTotalLengthAttribute()
   */
  protected void setTotalLength(long value) {
    // Unlike position and center position, this setter is protected and never consults an
    // automated value. Total length can only change from subclasses or this package.
    assert (checkIsObjectManagerThread());
    long _validValue = Math.max(value, Long.MIN_VALUE);
    _validValue = Math.min(_validValue, Long.MAX_VALUE);
    doSetTotalLength(_validValue);
  }
  
  /**
   * @see #setTotalLength()
   */
  protected void doSetTotalLength(long value) {
    assert (ScrollerWidgetsModule.check(value >= Long.MIN_VALUE));
    assert (ScrollerWidgetsModule.check(value <= Long.MAX_VALUE));
    assert (checkIsObjectManagerThread());
    // Same change-only rule. Going from 0 to 500 calls totalLengthChanged(0), then fires
    // (attribute, 500, 0) to any total-length listeners.
    if (value != mTotalLength) {
      long _oldValue = mTotalLength;
      mTotalLength = value;
      totalLengthChanged(_oldValue);
      // The map stays null until some instance adds a total-length listener.
      if (gTotalLengthListenersMap != null) {
        ValueChangedEventListenerList<Long> _listeners = gTotalLengthListenersMap.get(this);
        if (_listeners != null) {
          Int64Attribute _attribute = getTotalLengthAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setTotalLength()
   * @param oldValue the previous value.
   */
  protected void totalLengthChanged(long oldValue) {
    // Empty hook, called with the previous total length after the field already holds the new one.
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setTotalLength()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addTotalLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gTotalLengthListenersMap == null) {
      gTotalLengthListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long> >();
    }
    // Lazily creates and registers this model's total-length list, then appends the listener.
    ValueChangedEventListenerList<Long> _listeners = gTotalLengthListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Long>();
      gTotalLengthListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setTotalLength()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeTotalLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(gTotalLengthListenersMap != null));
    if (gTotalLengthListenersMap != null) {
      ValueChangedEventListenerList<Long> _listeners = gTotalLengthListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // Dropping the empty list removes this model's key from the shared map.
        if (_listeners.getListenerCount() == 0) {
          gTotalLengthListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all total_length listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long>> gTotalLengthListenersMap;
  
  
  /**
   * @see #getTotalLengthAttribute()
   */
  protected long mTotalLength = 0;
  
  
  /**
   * @see #getVisibleLength()
   */
  @Override
  public Int64Attribute getVisibleLengthAttribute() {
    assert (checkIsObjectManagerThread());
    return new Int64Attribute(this, getDefinition().getVisibleLengthAttributeDefinition());
  }
  
  /**
   * @see #getVisibleLengthAttribute()
   */
  @Override
  public long getVisibleLength() {
    assert (checkIsObjectManagerThread());
    return mVisibleLength;
  }
    
  /**
   * @see #getVisibleLengthAttribute()
   */
  protected void setVisibleLength(long value) {
    // Like total length, this setter is protected and bypasses automation entirely.
    assert (checkIsObjectManagerThread());
    long _validValue = Math.max(value, Long.MIN_VALUE);
    _validValue = Math.min(_validValue, Long.MAX_VALUE);
    doSetVisibleLength(_validValue);
  }
  
  /**
   * @see #setVisibleLength()
   */
  protected void doSetVisibleLength(long value) {
    assert (ScrollerWidgetsModule.check(value >= Long.MIN_VALUE));
    assert (ScrollerWidgetsModule.check(value <= Long.MAX_VALUE));
    assert (checkIsObjectManagerThread());
    // Only a real change notifies. Setting 0 on a fresh model does nothing, while 0 to 80 calls
    // visibleLengthChanged(0) and fires (attribute, 80, 0).
    if (value != mVisibleLength) {
      long _oldValue = mVisibleLength;
      mVisibleLength = value;
      visibleLengthChanged(_oldValue);
      // No visible-length listener on any model means the map is still null and notification is
      // skipped.
      if (gVisibleLengthListenersMap != null) {
        ValueChangedEventListenerList<Long> _listeners = gVisibleLengthListenersMap.get(this);
        if (_listeners != null) {
          Int64Attribute _attribute = getVisibleLengthAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setVisibleLength()
   * @param oldValue the previous value.
   */
  protected void visibleLengthChanged(long oldValue) {
    // Empty hook, run after mVisibleLength already holds the new value.
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setVisibleLength()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addVisibleLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gVisibleLengthListenersMap == null) {
      gVisibleLengthListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long> >();
    }
    // One list per model. The first listener creates it and registers it under this model.
    ValueChangedEventListenerList<Long> _listeners = gVisibleLengthListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Long>();
      gVisibleLengthListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setVisibleLength()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeVisibleLengthListener(EventListener<? super ValueChangedEvent<Long>> listener) {
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(gVisibleLengthListenersMap != null));
    if (gVisibleLengthListenersMap != null) {
      ValueChangedEventListenerList<Long> _listeners = gVisibleLengthListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // The last removal drops this model's entry from the shared map.
        if (_listeners.getListenerCount() == 0) {
          gVisibleLengthListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all visible_length listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Long>> gVisibleLengthListenersMap;
  
  
  /**
   * @see #getVisibleLengthAttribute()
   */
  protected long mVisibleLength = 0;
  
  
  /**
   * @see #canScroll()
   */
  @Override
  public BoolAttribute getCanScrollAttribute() {
    assert (checkIsObjectManagerThread());
    // Each call wraps this model and the can-scroll definition in a new BoolAttribute.
    return new BoolAttribute(this, getDefinition().getCanScrollAttributeDefinition());
  }
  
  /**
   * @see #getCanScrollAttribute()
   */
  @Override
  public boolean canScroll() {
    assert (checkIsObjectManagerThread());
    return mCanScroll;
  }
    
  /**
   * @see #getCanScrollAttribute()
   */
  protected void setCanScroll(boolean value) {
    assert (checkIsObjectManagerThread());
    // A boolean needs no clamping, so the setter forwards directly to doSetCanScroll.
    doSetCanScroll(value);
  }
  
  /**
   * @see #setCanScroll()
   */
  protected void doSetCanScroll(boolean value) {
    assert (checkIsObjectManagerThread());
    // Fires only on an actual flip. Because the field starts false, setCanScroll(false) on a fresh
    // model does nothing.
    if (value != mCanScroll) {
      boolean _oldValue = mCanScroll;
      mCanScroll = value;
      canScrollChanged(_oldValue);
      if (gCanScrollListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = gCanScrollListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getCanScrollAttribute();
          // Listeners in this Boolean list receive the attribute plus the new and old values,
          // boxed as Boolean.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setCanScroll()
   * @param oldValue the previous value.
   */
  protected void canScrollChanged(boolean oldValue) {
    // Empty hook for subclasses, receiving the previous flag after mCanScroll is updated.
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setCanScroll()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addCanScrollListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gCanScrollListenersMap == null) {
      gCanScrollListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean> >();
    }
    // Creates this model's can-scroll list on first use, keyed by the model in the shared static
    // map.
    ValueChangedEventListenerList<Boolean> _listeners = gCanScrollListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gCanScrollListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setCanScroll()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeCanScrollListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(gCanScrollListenersMap != null));
    if (gCanScrollListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gCanScrollListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // The entry is removed once empty, so the map releases this model.
        if (_listeners.getListenerCount() == 0) {
          gCanScrollListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all can_scroll listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean>> gCanScrollListenersMap;
  
  
  /**
   * @see #canScroll()
   */
  protected boolean mCanScroll = false;
  
  
  /**
   * @see #canScrollUpOrLeft()
   */
  @Override
  public BoolAttribute getCanScrollUpOrLeftAttribute() {
    assert (checkIsObjectManagerThread());
    return new BoolAttribute(this, getDefinition().getCanScrollUpOrLeftAttributeDefinition());
  }
  
  /**
   * @see #getCanScrollUpOrLeftAttribute()
   */
  @Override
  public boolean canScrollUpOrLeft() {
    assert (checkIsObjectManagerThread());
    return mCanScrollUpOrLeft;
  }
    
  /**
   * @see #getCanScrollUpOrLeftAttribute()
   */
  protected void setCanScrollUpOrLeft(boolean value) {
    assert (checkIsObjectManagerThread());
    // Forwards unchanged. There is no automation lookup for the flags.
    doSetCanScrollUpOrLeft(value);
  }
  
  /**
   * @see #setCanScrollUpOrLeft()
   */
  protected void doSetCanScrollUpOrLeft(boolean value) {
    assert (checkIsObjectManagerThread());
    // Only a change from the stored value, which starts false, triggers the hook and listeners.
    if (value != mCanScrollUpOrLeft) {
      boolean _oldValue = mCanScrollUpOrLeft;
      mCanScrollUpOrLeft = value;
      // The hook runs before listeners, with mCanScrollUpOrLeft already holding the new value.
      canScrollUpOrLeftChanged(_oldValue);
      if (gCanScrollUpOrLeftListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = gCanScrollUpOrLeftListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getCanScrollUpOrLeftAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setCanScrollUpOrLeft()
   * @param oldValue the previous value.
   */
  protected void canScrollUpOrLeftChanged(boolean oldValue) {
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setCanScrollUpOrLeft()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addCanScrollUpOrLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gCanScrollUpOrLeftListenersMap == null) {
      gCanScrollUpOrLeftListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean> >();
    }
    // One list per model, created and registered on the first listener.
    ValueChangedEventListenerList<Boolean> _listeners = gCanScrollUpOrLeftListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gCanScrollUpOrLeftListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setCanScrollUpOrLeft()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeCanScrollUpOrLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(gCanScrollUpOrLeftListenersMap != null));
    if (gCanScrollUpOrLeftListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gCanScrollUpOrLeftListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // The last listener gone means the model's entry is dropped from the shared map.
        if (_listeners.getListenerCount() == 0) {
          gCanScrollUpOrLeftListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all can_scroll_up_or_left listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean>> gCanScrollUpOrLeftListenersMap;
  
  
  /**
   * @see #canScrollUpOrLeft()
   */
  protected boolean mCanScrollUpOrLeft = false;
  
  
  /**
   * @see #canScrollDownOrRight()
   */
  @Override
  public BoolAttribute getCanScrollDownOrRightAttribute() {
    assert (checkIsObjectManagerThread());
    return new BoolAttribute(this, getDefinition().getCanScrollDownOrRightAttributeDefinition());
  }
  
  /**
   * @see #getCanScrollDownOrRightAttribute()
   */
  @Override
  public boolean canScrollDownOrRight() {
    assert (checkIsObjectManagerThread());
    return mCanScrollDownOrRight;
  }
    
  /**
   * @see #getCanScrollDownOrRightAttribute()
   */
  protected void setCanScrollDownOrRight(boolean value) {
    assert (checkIsObjectManagerThread());
    // Forwards directly, without clamping or automation.
    doSetCanScrollDownOrRight(value);
  }
  
  /**
   * @see #setCanScrollDownOrRight()
   */
  protected void doSetCanScrollDownOrRight(boolean value) {
    assert (checkIsObjectManagerThread());
    // Only a real flip of the flag, which starts false, notifies the hook and listeners.
    if (value != mCanScrollDownOrRight) {
      boolean _oldValue = mCanScrollDownOrRight;
      mCanScrollDownOrRight = value;
      // The hook sees the field already updated, and listeners follow it.
      canScrollDownOrRightChanged(_oldValue);
      if (gCanScrollDownOrRightListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = gCanScrollDownOrRightListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getCanScrollDownOrRightAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * @see #setCanScrollDownOrRight()
   * @param oldValue the previous value.
   */
  protected void canScrollDownOrRightChanged(boolean oldValue) {
    assert (checkIsObjectManagerThread());
  }
  
  /**
   * @see #setCanScrollDownOrRight()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void addCanScrollDownOrRightListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    if (gCanScrollDownOrRightListenersMap == null) {
      gCanScrollDownOrRightListenersMap = new HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean> >();
    }
    // Lazily creates this model's list for the down-or-right flag and registers it.
    ValueChangedEventListenerList<Boolean> _listeners = gCanScrollDownOrRightListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gCanScrollDownOrRightListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  /**
   * @see #setCanScrollDownOrRight()
   * Listener needs to be derived from EventListener.
   */
  @Override
  public void removeCanScrollDownOrRightListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert (checkIsObjectManagerThread());
    assert (ScrollerWidgetsModule.check(gCanScrollDownOrRightListenersMap != null));
    if (gCanScrollDownOrRightListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gCanScrollDownOrRightListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // The entry is dropped when emptied, so the static map does not retain this model.
        if (_listeners.getListenerCount() == 0) {
          gCanScrollDownOrRightListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Stores the values of all can_scroll_down_or_right listener lists.
   */
  private static HashMap<ScrollbarModelBase, ValueChangedEventListenerList<Boolean>> gCanScrollDownOrRightListenersMap;
  
  
  /**
   * @see #canScrollDownOrRight()
   */
  protected boolean mCanScrollDownOrRight = false;
  
  
  /**
   * @see #updateLengths()
   */
  @Override
  public Operation getUpdateLengthsOperation() {
    assert (checkIsObjectManagerThread());
    // Each call wraps this model and the update-lengths operation definition in a new Operation.
    return new Operation(this, getDefinition().getUpdateLengthsOperationDefinition());
  }
  
  /**
   * @see #getUpdateLengthsOperation()
   */
  @Override
  public abstract void updateLengths(long visibleLength, long totalLength);

  /**
   * @see #getUserInteractedWithScrollbarSignal()
   */
  @Override
  public Signal<ScrollbarModelUserInteractedWithScrollbarEvent> getUserInteractedWithScrollbarSignal() {
    assert (checkIsObjectManagerThread());
    // The signal is tied to the same definition that fireUserInteractedWithScrollbar later passes
    // to signalFired.
    return new Signal<>(this, getDefinition().getUserInteractedWithScrollbarOperationDefinition());
  }
  
  /**
   * @see #getUserInteractedWithScrollbarSignal()
   */
  protected void fireUserInteractedWithScrollbar() {
    // The cast to IScrollbarModel throws ClassCastException if the runtime subclass does not
    // implement that interface.
    fireUserInteractedWithScrollbar(new ScrollbarModelUserInteractedWithScrollbarEvent((IScrollbarModel)this));
  }
  
  /**
   * @see #getUserInteractedWithScrollbarSignal()
   */
  protected void fireUserInteractedWithScrollbar(ScrollbarModelUserInteractedWithScrollbarEvent _event) {
    // Direct listeners are notified first. signalFired then reports the event for the signal
    // definition, and this happens even when no direct listener was ever added.
    if (mUserInteractedWithScrollbarListeners != null) {
      mUserInteractedWithScrollbarListeners.fireEvent(_event);
    }
    signalFired(getDefinition().getUserInteractedWithScrollbarOperationDefinition(), this, _event);
  }

  /**
   * @see #getUserInteractedWithScrollbarSignal()
   */
  @Override
  public void addUserInteractedWithScrollbarListener(EventListener<? super ScrollbarModelUserInteractedWithScrollbarEvent> listener) {
    // Unlike the property listener methods, this has no thread or disposal assertion, and
    // listeners live in a per-instance list rather than a static map.
    assert (ScrollerWidgetsModule.check(listener != null));
    if (mUserInteractedWithScrollbarListeners == null) {
      mUserInteractedWithScrollbarListeners = new EventListenerList<ScrollbarModelUserInteractedWithScrollbarEvent>();
    }
    mUserInteractedWithScrollbarListeners.addListener(listener);
  }
  
  /**
   * @see #getUserInteractedWithScrollbarSignal()
   */
  @Override
  public void removeUserInteractedWithScrollbarListener(EventListener<? super ScrollbarModelUserInteractedWithScrollbarEvent> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    // The list stays allocated even when emptied, and dispose does not clear it.
    if (mUserInteractedWithScrollbarListeners != null) {
      mUserInteractedWithScrollbarListeners.removeListener(listener);
    }
  }

  /**
   * Null until the first addUserInteractedWithScrollbarListener. Null means the firing methods
   * skip direct notification.
   */
  protected EventListenerList<ScrollbarModelUserInteractedWithScrollbarEvent> mUserInteractedWithScrollbarListeners;
  
  /**
   * @see #getLengthsChangedSignal()
   */
  @Override
  public Signal<ScrollbarModelLengthsChangedEvent> getLengthsChangedSignal() {
    assert (checkIsObjectManagerThread());
    return new Signal<>(this, getDefinition().getLengthsChangedOperationDefinition());
  }
  
  /**
   * @see #getLengthsChangedSignal()
   */
  protected void fireLengthsChanged(long visibleLength, long totalLength) {
    // Packs both lengths into one event, visible length first and total length second, mirroring
    // the parameter order of updateLengths.
    fireLengthsChanged(new ScrollbarModelLengthsChangedEvent((IScrollbarModel)this, visibleLength, totalLength));
  }
  
  /**
   * @see #getLengthsChangedSignal()
   */
  protected void fireLengthsChanged(ScrollbarModelLengthsChangedEvent _event) {
    // Direct listeners are notified before signalFired, which is called whether or not any
    // listener exists.
    if (mLengthsChangedListeners != null) {
      mLengthsChangedListeners.fireEvent(_event);
    }
    signalFired(getDefinition().getLengthsChangedOperationDefinition(), this, _event);
  }

  /**
   * @see #getLengthsChangedSignal()
   */
  @Override
  public void addLengthsChangedListener(EventListener<? super ScrollbarModelLengthsChangedEvent> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    // Created on first use. Like the other signal list, it is per-instance and is not touched by
    // dispose.
    if (mLengthsChangedListeners == null) {
      mLengthsChangedListeners = new EventListenerList<ScrollbarModelLengthsChangedEvent>();
    }
    mLengthsChangedListeners.addListener(listener);
  }
  
  /**
   * @see #getLengthsChangedSignal()
   */
  @Override
  public void removeLengthsChangedListener(EventListener<? super ScrollbarModelLengthsChangedEvent> listener) {
    assert (ScrollerWidgetsModule.check(listener != null));
    if (mLengthsChangedListeners != null) {
      mLengthsChangedListeners.removeListener(listener);
    }
  }

  /**
   * Null until a lengths-changed listener is added.
   */
  protected EventListenerList<ScrollbarModelLengthsChangedEvent> mLengthsChangedListeners;

  /**
   * Initialize the property members of an instance.
   */
  protected final void initScrollbarModelProperties(long centerPosition, long totalLength, long visibleLength) {
    // Writes the fields directly, so no hook or listener runs. Position and the three flags are
    // not set here and keep their defaults of -1 and false.
    mCenterPosition = centerPosition;
    mTotalLength = totalLength;
    mVisibleLength = visibleLength;
  }
  
  /**
   * Removes itself from all properties' listener maps (if present).
   */
  @Override
  public void dispose() {
    // Calling dispose a second time trips this assertion.
    assert (ScrollerWidgetsModule.check(!hasBeenDisposed()));
    // Each of the seven maps may still be null if no listener of that kind was ever added, hence
    // the checks. Each removal drops this model's whole listener list for that property at once.
    if (gPositionListenersMap != null) {
      gPositionListenersMap.remove(this);
    }
    if (gCenterPositionListenersMap != null) {
      gCenterPositionListenersMap.remove(this);
    }
    if (gTotalLengthListenersMap != null) {
      gTotalLengthListenersMap.remove(this);
    }
    if (gVisibleLengthListenersMap != null) {
      gVisibleLengthListenersMap.remove(this);
    }
    if (gCanScrollListenersMap != null) {
      gCanScrollListenersMap.remove(this);
    }
    if (gCanScrollUpOrLeftListenersMap != null) {
      gCanScrollUpOrLeftListenersMap.remove(this);
    }
    if (gCanScrollDownOrRightListenersMap != null) {
      gCanScrollDownOrRightListenersMap.remove(this);
    }
    // Base disposal runs last, after this model's keys are gone from every shared map.
    super.dispose();
  }
  
  /**
   * Clone a ScrollbarModel object.
   */
  @Override
  public ScrollbarModel clone() {
    // Cloning is delegated to ObjectCloner. The cast requires the runtime object to be a
    // ScrollbarModel.
    return new ObjectCloner().cloneObject((ScrollbarModel)this);
  }
  
  /**
   * Return the model class' definition.
   */
  @Override
  public ScrollbarModelClass<? extends ScrollbarModel> getDefinition() {
    // Every instance returns the same static definition, which supplies the attribute, operation
    // and signal definitions used throughout this class.
    return ScrollbarModelClass.CLASS_DEFINITION;
  }
  
  /**
   * Protected constructor.
   */
  protected ScrollbarModelBase() {
    // Protected, so instances are only created through subclasses; property fields start at their
    // initializer values until initScrollbarModelProperties is called.
    super();
  }
}
