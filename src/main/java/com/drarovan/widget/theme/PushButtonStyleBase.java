/*
 * Stores the four integer margins of a push-button style and reports each change to listeners
 * registered for that style. Each margin follows one path. The public setter passes the value to
 * doSet, which ignores equal values. Otherwise doSet announces the change through
 * aboutToChangeAttributeValue, writes the field, calls an overridable hook with the old value, and
 * finally fires the listeners registered for this style. Listener lists live in one static map per
 * margin, shared by all styles and keyed by the style object; each map is created on the first add
 * and pruned on remove and dispose. Every accessor asserts that it runs on the object manager
 * thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPushButtonStyleBase;

import java.util.HashMap;

public abstract class PushButtonStyleBase
extends ButtonStyle
implements IPushButtonStyleBase
{
  protected PushButtonStyleBase()
  {
  }
  
  /**
   * Empty; PushButtonStyle.initPushButtonStyle calls it right after initButtonStyle, so code added
   * here runs after the inherited initialization.
   */
  protected final void initPushButtonStyleProperties()
  {
  }
  
  /**
   * Removes this style's entry from each of the four static listener maps before the superclass
   * dispose runs. The maps are static and hold the style as a key, so without this step a disposed
   * style and its listeners would stay reachable. The assertion rejects a second dispose.
   */
  public void dispose()
  {
		assert WidgetThemeModule.check (!hasBeenDisposed());
    if (gLeftMarginListenersMap != null) gLeftMarginListenersMap.remove (this);
    if (gRightMarginListenersMap != null) gRightMarginListenersMap.remove (this);
    if (gTopMarginListenersMap != null) gTopMarginListenersMap.remove (this);
    if (gBottomMarginListenersMap != null) gBottomMarginListenersMap.remove (this);
    super.dispose();
  }
  
  /**
   * Copies through ObjectCloner; the cast only succeeds when the runtime object is a
   * PushButtonStyle, and any other subclass throws ClassCastException here.
   */
  public PushButtonStyle clone()
  {
    return new ObjectCloner().cloneObject ((PushButtonStyle) this);
  }
  
  /**
   * Returns the one shared class definition whatever the subclass; every setter and listener path
   * below takes its attribute definitions from it.
   */
  public PushButtonStyleClass<? extends PushButtonStyle>
  getDefinition()
  {
    return PushButtonStyleClass.CLASS_DEFINITION;
  }


  /**
   * Builds a new Int32Attribute on every call, binding this style to the left margin definition;
   * doSetLeftMargin passes one to fireValueChanged.
   */
  public Int32Attribute getLeftMarginAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int32Attribute(this, getDefinition().getLeftMarginAttributeDefinition());
  }
  
  public int getLeftMargin()
  {
    assert checkIsObjectManagerThread();
    return mLeftMargin;
  }
  
  /**
   * Taking max and min against the int bounds cannot change an int, so _validValue always equals
   * value; the bounds match the MIN_VALUE..MAX_VALUE range given in the attribute definition.
   */
  public void setLeftMargin(int value)
  {
    assert checkIsObjectManagerThread();
    int _validValue = value;
    _validValue = Math.max(value, Integer.MIN_VALUE);
    _validValue = Math.min(_validValue, Integer.MAX_VALUE);
    doSetLeftMargin(_validValue);
  }
  
  /**
   * Does nothing when the value equals the current one, so repeated sets fire no events. Otherwise
   * it announces the pending value, saves the old one, writes the field, runs the hook, then
   * notifies. Example: with mLeftMargin at 5, doSetLeftMargin(8) announces 8, stores 8, calls
   * leftMarginChanged(5) and fires (8, 5) to the listeners.
   */
  protected void doSetLeftMargin(int value)
  {
    assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    if (value != mLeftMargin)
    {
      // Runs while mLeftMargin still holds the old value and receives the new value as its last
      // argument.
      aboutToChangeAttributeValue (getDefinition().getLeftMarginAttributeDefinition(), this, value);
      // The old value must be captured before the write, because both the hook and the listeners
      // receive it.
      int _oldValue = mLeftMargin;
      mLeftMargin = value;
      leftMarginChanged(_oldValue);
      if (gLeftMarginListenersMap != null)
      {
        ValueChangedEventListenerList <Integer> _listeners = gLeftMarginListenersMap.get (this);
        if (_listeners != null)
        {
          // The attribute is built only when this style has listeners, so a set with no listeners
          // creates no attribute object.
          final Int32Attribute _attribute = getLeftMarginAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);
        }
      }
    }
  }

   
  /** this is meant to be overriden by subclasses. */
  protected void leftMarginChanged(int oldValue)
  {
    // Runs after mLeftMargin already holds the new value and before any listener fires; the
    // argument is the previous value.
    assert checkIsObjectManagerThread();
  }
  
  /**
    * adds a listener that listens to changes of the Left Margin attribute. */
  public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    // The shared map is created on the first add by any style, then this style's list is created
    // on its first add. The disposed check keeps a disposed style from re-entering the map that
    // dispose cleared.
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gLeftMarginListenersMap == null)
    {
      gLeftMarginListenersMap = new HashMap<PushButtonStyleBase, ValueChangedEventListenerList<Integer>> ();
    }
    ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Integer>();
      gLeftMarginListenersMap.put (this, _listeners);
    }
    _listeners.addListener (listener);
  }
  
  /**
    * removes a listener that listens to changes of the Left Margin attribute. */
  public void removeLeftMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert checkIsObjectManagerThread();
    // Removing while the map is still null, before any style ever added a left margin listener,
    // trips this assertion; with assertions off the call does nothing.
    assert WidgetThemeModule.check(gLeftMarginListenersMap != null);
    if (gLeftMarginListenersMap != null)
    {
      ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get (this);
      if (_listeners != null)
      {
        _listeners.removeListener (listener);
        // An emptied list is dropped so the map only keeps styles that still have listeners; the
        // map itself stays allocated.
        if (_listeners.getListenerCount() == 0) gLeftMarginListenersMap.remove (this);
      }
    }
  }

  /**
   * Starts at 5; PushButtonStyleClass.initInt32AttributeValue can overwrite it directly, bypassing
   * the hook and listeners.
   */
  protected int mLeftMargin = 5;
  /**
   * One map for all styles, keyed by style; null until the first left margin listener is added
   * anywhere.
   */
  private static HashMap<PushButtonStyleBase /* Owner */ , ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;
  public Int32Attribute getRightMarginAttribute()
  {
    assert checkIsObjectManagerThread();
    // Returns a fresh attribute for the right margin definition on each call, as the left margin
    // version does.
    return new Int32Attribute(this, getDefinition().getRightMarginAttributeDefinition());
  }
  
  public int getRightMargin()
  {
    assert checkIsObjectManagerThread();
    return mRightMargin;
  }
  
  public void setRightMargin(int value)
  {
    // Same delegation as setLeftMargin; the value reaches doSetRightMargin unchanged.
    assert checkIsObjectManagerThread();
    int _validValue = value;
    _validValue = Math.max(value, Integer.MIN_VALUE);
    _validValue = Math.min(_validValue, Integer.MAX_VALUE);
    doSetRightMargin(_validValue);
  }
  
  protected void doSetRightMargin(int value)
  {
    assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // Example: with mRightMargin at 5, doSetRightMargin(5) returns at once, while
    // doSetRightMargin(2) announces 2, stores it, calls rightMarginChanged(5) and fires (2, 5).
    if (value != mRightMargin)
    {
      aboutToChangeAttributeValue (getDefinition().getRightMarginAttributeDefinition(), this, value);
      int _oldValue = mRightMargin;
      mRightMargin = value;
      rightMarginChanged(_oldValue);
      if (gRightMarginListenersMap != null)
      {
        ValueChangedEventListenerList <Integer> _listeners = gRightMarginListenersMap.get (this);
        if (_listeners != null)
        {
          final Int32Attribute _attribute = getRightMarginAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);
        }
      }
    }
  }

   
  /** this is meant to be overriden by subclasses. */
  protected void rightMarginChanged(int oldValue)
  {
    // Called with the old value after mRightMargin is updated and before the right margin
    // listeners fire.
    assert checkIsObjectManagerThread();
  }
  
  /**
    * adds a listener that listens to changes of the Right Margin attribute. */
  public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());
    // Lazily created like the left margin map, but separate, so a style can have right margin
    // listeners without any left margin entry.
    if (gRightMarginListenersMap == null)
    {
      gRightMarginListenersMap = new HashMap<PushButtonStyleBase, ValueChangedEventListenerList<Integer>> ();
    }
    ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Integer>();
      gRightMarginListenersMap.put (this, _listeners);
    }
    _listeners.addListener (listener);
  }
  
  /**
    * removes a listener that listens to changes of the Right Margin attribute. */
  public void removeRightMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert checkIsObjectManagerThread();
    // Removing a right margin listener before any was ever added trips this assertion.
    assert WidgetThemeModule.check(gRightMarginListenersMap != null);
    if (gRightMarginListenersMap != null)
    {
      ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get (this);
      if (_listeners != null)
      {
        _listeners.removeListener (listener);
        // Keeps the map limited to styles with live right margin listeners.
        if (_listeners.getListenerCount() == 0) gRightMarginListenersMap.remove (this);
      }
    }
  }

  /**
   * Starts at 5, like the left margin.
   */
  protected int mRightMargin = 5;
  /**
   * Static map for right margin listeners, keyed by style; stays null until the first
   * addRightMarginListener.
   */
  private static HashMap<PushButtonStyleBase /* Owner */ , ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;
  public Int32Attribute getTopMarginAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int32Attribute(this, getDefinition().getTopMarginAttributeDefinition());
  }
  
  public int getTopMargin()
  {
    assert checkIsObjectManagerThread();
    return mTopMargin;
  }
  
  public void setTopMargin(int value)
  {
    assert checkIsObjectManagerThread();
    int _validValue = value;
    // Like the other setters, this only forwards; all change handling sits in doSetTopMargin.
    _validValue = Math.max(value, Integer.MIN_VALUE);
    _validValue = Math.min(_validValue, Integer.MAX_VALUE);
    doSetTopMargin(_validValue);
  }
  
  protected void doSetTopMargin(int value)
  {
    assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // Example: on a fresh style mTopMargin is 1, so doSetTopMargin(4) announces 4, stores it,
    // calls topMarginChanged(1) and fires (4, 1).
    if (value != mTopMargin)
    {
      aboutToChangeAttributeValue (getDefinition().getTopMarginAttributeDefinition(), this, value);
      int _oldValue = mTopMargin;
      mTopMargin = value;
      // The hook runs before the listeners, so an override sees the new value through getTopMargin
      // before any listener does.
      topMarginChanged(_oldValue);
      if (gTopMarginListenersMap != null)
      {
        ValueChangedEventListenerList <Integer> _listeners = gTopMarginListenersMap.get (this);
        if (_listeners != null)
        {
          final Int32Attribute _attribute = getTopMarginAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);
        }
      }
    }
  }

   
  /** this is meant to be overriden by subclasses. */
  protected void topMarginChanged(int oldValue)
  {
    assert checkIsObjectManagerThread();
  }
  
  /**
    * adds a listener that listens to changes of the Top Margin attribute. */
  public void addTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Adding after dispose would recreate the entry that dispose removed from this map.
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gTopMarginListenersMap == null)
    {
      gTopMarginListenersMap = new HashMap<PushButtonStyleBase, ValueChangedEventListenerList<Integer>> ();
    }
    ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Integer>();
      gTopMarginListenersMap.put (this, _listeners);
    }
    _listeners.addListener (listener);
  }
  
  /**
    * removes a listener that listens to changes of the Top Margin attribute. */
  public void removeTopMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert checkIsObjectManagerThread();
    // Removing a top margin listener before any was ever added trips this assertion.
    assert WidgetThemeModule.check(gTopMarginListenersMap != null);
    if (gTopMarginListenersMap != null)
    {
      ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get (this);
      if (_listeners != null)
      {
        _listeners.removeListener (listener);
        // Emptied lists are removed so the map does not keep styles that no longer have top margin
        // listeners.
        if (_listeners.getListenerCount() == 0) gTopMarginListenersMap.remove (this);
      }
    }
  }

  /**
   * Starts at 1, unlike the left and right margins, which start at 5.
   */
  protected int mTopMargin = 1;
  /**
   * Static map for top margin listeners, keyed by style; null until the first
   * addTopMarginListener.
   */
  private static HashMap<PushButtonStyleBase /* Owner */ , ValueChangedEventListenerList<Integer>> gTopMarginListenersMap;
  public Int32Attribute getBottomMarginAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int32Attribute(this, getDefinition().getBottomMarginAttributeDefinition());
  }
  
  public int getBottomMargin()
  {
    assert checkIsObjectManagerThread();
    return mBottomMargin;
  }
  
  public void setBottomMargin(int value)
  {
    assert checkIsObjectManagerThread();
    int _validValue = value;
    _validValue = Math.max(value, Integer.MIN_VALUE);
    _validValue = Math.min(_validValue, Integer.MAX_VALUE);
    doSetBottomMargin(_validValue);
  }
  
  protected void doSetBottomMargin(int value)
  {
    assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // On a fresh style, setBottomMargin(1) arrives here equal to the starting value 1, so nothing
    // is announced, the hook does not run and no listener fires.
    if (value != mBottomMargin)
    {
      aboutToChangeAttributeValue (getDefinition().getBottomMarginAttributeDefinition(), this, value);
      int _oldValue = mBottomMargin;
      mBottomMargin = value;
      bottomMarginChanged(_oldValue);
      if (gBottomMarginListenersMap != null)
      {
        ValueChangedEventListenerList <Integer> _listeners = gBottomMarginListenersMap.get (this);
        if (_listeners != null)
        {
          final Int32Attribute _attribute = getBottomMarginAttribute();
          // Listeners receive the new value first and the old value second, the same order as the
          // other three margins.
          _listeners.fireValueChanged (_attribute, value, _oldValue);
        }
      }
    }
  }

   
  /** this is meant to be overriden by subclasses. */
  protected void bottomMarginChanged(int oldValue)
  {
    assert checkIsObjectManagerThread();
  }
  
  /**
    * adds a listener that listens to changes of the Bottom Margin attribute. */
  public void addBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // The disposed check keeps a disposed style out of the bottom margin map, which dispose
    // cleared.
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gBottomMarginListenersMap == null)
    {
      gBottomMarginListenersMap = new HashMap<PushButtonStyleBase, ValueChangedEventListenerList<Integer>> ();
    }
    ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Integer>();
      gBottomMarginListenersMap.put (this, _listeners);
    }
    _listeners.addListener (listener);
  }
  
  /**
    * removes a listener that listens to changes of the Bottom Margin attribute. */
  public void removeBottomMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gBottomMarginListenersMap != null);
    if (gBottomMarginListenersMap != null)
    {
      ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get (this);
      if (_listeners != null)
      {
        _listeners.removeListener (listener);
        // The last removal for a style drops its entry from the bottom margin map.
        if (_listeners.getListenerCount() == 0) gBottomMarginListenersMap.remove (this);
      }
    }
  }

  /**
   * Starts at 1, like the top margin.
   */
  protected int mBottomMargin = 1;
  /**
   * Static map for bottom margin listeners, keyed by style; null until the first
   * addBottomMarginListener.
   */
  private static HashMap<PushButtonStyleBase /* Owner */ , ValueChangedEventListenerList<Integer>> gBottomMarginListenersMap;
}
