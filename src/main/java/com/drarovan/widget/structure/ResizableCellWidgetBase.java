package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.SingleChildWidget;
import com.drarovan.widget.structure.iface.IResizableCellWidgetBase;

import java.util.HashMap;

/**
 * Base for a single-child cell widget with seventeen observable properties: resize handle width,
 * user-defined sizes in pixels and dips, per-axis resize switches and modes, quantizing and
 * clipping. Every property follows one pattern. A field holds the value, a public setter forwards
 * to a protected doSet that stores and notifies, and an empty hook is left for subclasses. A
 * static map links each widget to its listener list. Every accessor asserts it runs on the
 * object-manager thread, because the static HashMaps have no locking of their own.
 */
public abstract class ResizableCellWidgetBase extends SingleChildWidget
  implements IResizableCellWidgetBase
{
  protected ResizableCellWidgetBase() { super(); }


  // Note: For internal use only.
  protected final void initResizableCellWidgetProperties()
  {
  }

  @Override
  public void dispose()
  {
    // Disposing twice fails this check. Every add listener method also asserts the widget is not
    // disposed, so no map regains an entry for this widget afterwards.
    assert StructureWidgetsModule.check(! hasBeenDisposed());
    // Listener lists live in static maps keyed by the widget, not in the widget, so each map holds
    // a strong reference to every widget that has listeners. Removing this widget from all
    // seventeen maps is what lets it be collected. A property added later needs its own line here,
    // or its widgets stay reachable through its map. The maps themselves stay allocated even when
    // they become empty.
    if (gResizeHandleWidthListenersMap != null)
      gResizeHandleWidthListenersMap.remove(this);
    if (gUserDefinedPixelWidthListenersMap != null)
      gUserDefinedPixelWidthListenersMap.remove(this);
    if (gUserDefinedDipWidthListenersMap != null)
      gUserDefinedDipWidthListenersMap.remove(this);
    if (gUserDefinedPixelHeightListenersMap != null)
      gUserDefinedPixelHeightListenersMap.remove(this);
    if (gUserDefinedDipHeightListenersMap != null)
      gUserDefinedDipHeightListenersMap.remove(this);
    if (gIsHorizResizingEnabledListenersMap != null)
      gIsHorizResizingEnabledListenersMap.remove(this);
    if (gShouldEnableHorizResizingWhenUserResizesListenersMap != null)
      gShouldEnableHorizResizingWhenUserResizesListenersMap.remove(this);
    if (gShouldUseResizedWidthWhenResizingDisabledListenersMap != null)
      gShouldUseResizedWidthWhenResizingDisabledListenersMap.remove(this);
    if (gIsVertResizingEnabledListenersMap != null)
      gIsVertResizingEnabledListenersMap.remove(this);
    if (gShouldEnableVertResizingWhenUserResizesListenersMap != null)
      gShouldEnableVertResizingWhenUserResizesListenersMap.remove(this);
    if (gShouldUseResizedHeightWhenResizingDisabledListenersMap != null)
      gShouldUseResizedHeightWhenResizingDisabledListenersMap.remove(this);
    if (gVerticalResizeModeListenersMap != null)
      gVerticalResizeModeListenersMap.remove(this);
    if (gHorizontalResizeModeListenersMap != null)
      gHorizontalResizeModeListenersMap.remove(this);
    if (gShouldQuantizeWidthListenersMap != null)
      gShouldQuantizeWidthListenersMap.remove(this);
    if (gShouldQuantizeHeightListenersMap != null)
      gShouldQuantizeHeightListenersMap.remove(this);
    if (gShouldClipHorizontallyListenersMap != null)
      gShouldClipHorizontallyListenersMap.remove(this);
    if (gShouldClipVerticallyListenersMap != null)
      gShouldClipVerticallyListenersMap.remove(this);
    // The superclass runs last, after every listener entry for this widget is gone. A property
    // change made during the superclass dispose finds no listeners to notify.
    super.dispose();
  }

  @Override
  public ResizableCellWidget clone()
  {
    // The cast throws ClassCastException unless the runtime object is a ResizableCellWidget, so
    // clone only works on instances of that type. The copy is made by ObjectCloner, not by
    // Object.clone.
    return new ObjectCloner().cloneObject((ResizableCellWidget)this);
  }


  @Override
  public ResizableCellWidgetClass<? extends ResizableCellWidget> getDefinition()
  {
    // Subclasses get this same static definition unless they override the method. Every attribute
    // getter below takes its attribute definition from whatever this returns.
    return ResizableCellWidgetClass.CLASS_DEFINITION;
  }


  /*accessors*/
  /**
   * Returns the attribute object for ResizeHandleWidth
   */
  @Override
  public FloatAttribute getResizeHandleWidthAttribute()
  {
    assert checkIsObjectManagerThread();
    // A new attribute object is built on every call, so two calls never return the same instance.
    return new FloatAttribute(this, getDefinition().getResizeHandleWidthAttributeDefinition());
  }

  /**
   * Returns the current value for ResizeHandleWidth
   *
   * The resize handle width.
   */
  @Override
  public float getResizeHandleWidth()
  {
    assert checkIsObjectManagerThread();
    return mResizeHandleWidth;
  }

  /**
   * Set a new value for ResizeHandleWidth
   */
  @Override
  public void setResizeHandleWidth(float value)
  {
    assert checkIsObjectManagerThread();
    float validValue  = value;
    // This property has no automation key and no range limit, so any float is stored as given,
    // including negative values and NaN.
    doSetResizeHandleWidth(validValue);
  }

  // Note: For internal use only.
  protected void doSetResizeHandleWidth(float value)
  {
    // The inequality below compares floats. Setting NaN fires again on every call, because NaN
    // never equals itself. Switching between 0.0F and -0.0F fires nothing, because the two compare
    // equal.
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mResizeHandleWidth)
    {
      float oldValue = mResizeHandleWidth;
      // The field is written before the hook and listeners run. Both therefore read the new value
      // through the getter and get only the old value as an argument.
      mResizeHandleWidth = value;
      // The subclass hook runs before any listener is notified, so a subclass can update derived
      // state before listeners read it.
      resizeHandleWidthChanged(oldValue);
      // When no widget has ever registered for this property, or this widget has no list, no
      // attribute object is built and no event is sent. Otherwise the event carries the new value
      // first and the old value second.
      if (gResizeHandleWidthListenersMap != null)
      {
        ValueChangedEventListenerList<Float> listeners
          = gResizeHandleWidthListenersMap.get(this);
        if (listeners != null)
        {
          FloatAttribute attribute = getResizeHandleWidthAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void resizeHandleWidthChanged(float oldValue)
  {
    // Empty here, for subclasses to override. It runs only when the value actually changed, and
    // the new value is already in the field when it is called.
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ResizeHandleWidth property value changes.
   * The resize handle width.
   */
  @Override
  public void addResizeHandleWidthListener
    (EventListener<? super ValueChangedEvent<Float>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    // Created lazily on the first add for any widget and never reset to null. From then on, the
    // assertion in the matching remove method holds for every instance.
    if (gResizeHandleWidthListenersMap == null)
      gResizeHandleWidthListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Float>>();

    ValueChangedEventListenerList<Float> listeners
      = gResizeHandleWidthListenersMap.get(this);
    // One list per widget, created on demand here and dropped by the remove method once its last
    // listener is gone.
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Float>();
      gResizeHandleWidthListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ResizeHandleWidth property value changes.
   * The resize handle width.
   */
  @Override
  public void removeResizeHandleWidthListener
    (EventListener<? super ValueChangedEvent<Float>> listener)
  {
    assert checkIsObjectManagerThread();
    // The map is shared, so this only asserts that some widget once added a listener for this
    // property. Removing from a widget that never registered passes this check, finds no list and
    // changes nothing.
    assert StructureWidgetsModule.check(gResizeHandleWidthListenersMap != null);
    if (gResizeHandleWidthListenersMap != null)
    {
      ValueChangedEventListenerList<Float> listeners
        = gResizeHandleWidthListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        // Dropping the empty list also drops the map's reference to this widget. A widget whose
        // listeners were all removed therefore does not rely on dispose to be released.
        if (listeners.getListenerCount() == 0)
          gResizeHandleWidthListenersMap.remove(this);
      }
    }
  }

  protected float mResizeHandleWidth = 5.0F;
  /**
   * Shared by all instances and null until the first listener for this property is added on any
   * widget. The same holds for each of the other sixteen listener maps.
   */
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Float>>
    gResizeHandleWidthListenersMap = null;

  /**
   * Returns the attribute object for UserDefinedPixelWidth
   */
  @Override
  public Int64Attribute getUserDefinedPixelWidthAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int64Attribute(this, getDefinition().getUserDefinedPixelWidthAttributeDefinition());
  }

  /**
   * Returns the current value for UserDefinedPixelWidth
   *
   * The user-defined width (in pixels).
   */
  @Override
  public long getUserDefinedPixelWidth()
  {
    assert checkIsObjectManagerThread();
    return mUserDefinedPixelWidth;
  }

  /**
   * Set a new value for UserDefinedPixelWidth
   */
  @Override
  public void setUserDefinedPixelWidth(long value)
  {
    assert checkIsObjectManagerThread();
    // Clamping to the full long range leaves every value unchanged. For example, -5 stays -5 and
    // is stored as a width of -5, so the assertions in doSetUserDefinedPixelWidth always hold.
    long validValue = Math.max(value, java.lang.Long.MIN_VALUE);
    validValue = Math.min(validValue, java.lang.Long.MAX_VALUE);
    // When an automated value is registered under this key, the write goes to that value and doSet
    // is not called from here. The key must match the name the automation was registered under.
    // The cast throws ClassCastException if the registered value is not a NumericValue.
    NumericValue automatedValue
      = (NumericValue)getAutomatedValue("user_defined_pixel_width");
    if (automatedValue != null)
    {
      // A non-settable automated value drops the write: the field, the hook and the listeners are
      // all left untouched.
      if (automatedValue.isSettable())
        automatedValue.setLongValue(validValue);
    }
    else
      doSetUserDefinedPixelWidth(validValue );
  }

  // Note: For internal use only.
  protected void doSetUserDefinedPixelWidth(long value)
  {
    // These bounds are the full long range and cannot fail for a long argument, so of these three
    // assertions only the thread check can fire.
    assert StructureWidgetsModule.check(value >= java.lang.Long.MIN_VALUE);
    assert StructureWidgetsModule.check(value <= java.lang.Long.MAX_VALUE);
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mUserDefinedPixelWidth)
    {
      long oldValue = mUserDefinedPixelWidth;
      mUserDefinedPixelWidth = value;
      // The hook sees the new width in the field and the previous one as its argument; listeners
      // are notified only after it returns.
      userDefinedPixelWidthChanged(oldValue);
      if (gUserDefinedPixelWidthListenersMap != null)
      {
        ValueChangedEventListenerList<Long> listeners
          = gUserDefinedPixelWidthListenersMap.get(this);
        if (listeners != null)
        {
          Int64Attribute attribute = getUserDefinedPixelWidthAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void userDefinedPixelWidthChanged(long oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the UserDefinedPixelWidth property value changes.
   * The user-defined width (in pixels).
   */
  @Override
  public void addUserDefinedPixelWidthListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gUserDefinedPixelWidthListenersMap == null)
      gUserDefinedPixelWidthListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>();

    ValueChangedEventListenerList<Long> listeners
      = gUserDefinedPixelWidthListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Long>();
      gUserDefinedPixelWidthListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the UserDefinedPixelWidth property value changes.
   * The user-defined width (in pixels).
   */
  @Override
  public void removeUserDefinedPixelWidthListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gUserDefinedPixelWidthListenersMap != null);
    if (gUserDefinedPixelWidthListenersMap != null)
    {
      ValueChangedEventListenerList<Long> listeners
        = gUserDefinedPixelWidthListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gUserDefinedPixelWidthListenersMap.remove(this);
      }
    }
  }

  protected long mUserDefinedPixelWidth = 0L;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>
    gUserDefinedPixelWidthListenersMap = null;

  /**
   * Returns the attribute object for UserDefinedDipWidth
   */
  @Override
  public Int64Attribute getUserDefinedDipWidthAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int64Attribute(this, getDefinition().getUserDefinedDipWidthAttributeDefinition());
  }

  /**
   * Returns the current value for UserDefinedDipWidth
   *
   * The user-defined width (in dips).
   */
  @Override
  public long getUserDefinedDipWidth()
  {
    assert checkIsObjectManagerThread();
    return mUserDefinedDipWidth;
  }

  /**
   * Set a new value for UserDefinedDipWidth
   */
  @Override
  public void setUserDefinedDipWidth(long value)
  {
    assert checkIsObjectManagerThread();
    // The clamp passes every long through unchanged, as for the pixel width, so 0 and negative dip
    // widths are stored as given.
    long validValue = Math.max(value, java.lang.Long.MIN_VALUE);
    validValue = Math.min(validValue, java.lang.Long.MAX_VALUE);
    // Automation for this property uses its own key, separate from the pixel width. Writing one of
    // the two widths never updates the other.
    NumericValue automatedValue
      = (NumericValue)getAutomatedValue("user_defined_dip_width");
    if (automatedValue != null)
    {
      // As with the pixel width, a non-settable automated value drops the write without an event.
      if (automatedValue.isSettable())
        automatedValue.setLongValue(validValue);
    }
    else
      doSetUserDefinedDipWidth(validValue );
  }

  // Note: For internal use only.
  protected void doSetUserDefinedDipWidth(long value)
  {
    assert StructureWidgetsModule.check(value >= java.lang.Long.MIN_VALUE);
    assert StructureWidgetsModule.check(value <= java.lang.Long.MAX_VALUE);
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mUserDefinedDipWidth)
    {
      long oldValue = mUserDefinedDipWidth;
      mUserDefinedDipWidth = value;
      // Dip and pixel widths each have their own field, hook and listener map, so a change here
      // notifies only the dip-width listeners.
      userDefinedDipWidthChanged(oldValue);
      if (gUserDefinedDipWidthListenersMap != null)
      {
        ValueChangedEventListenerList<Long> listeners
          = gUserDefinedDipWidthListenersMap.get(this);
        if (listeners != null)
        {
          Int64Attribute attribute = getUserDefinedDipWidthAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void userDefinedDipWidthChanged(long oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the UserDefinedDipWidth property value changes.
   * The user-defined width (in dips).
   */
  @Override
  public void addUserDefinedDipWidthListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gUserDefinedDipWidthListenersMap == null)
      gUserDefinedDipWidthListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>();

    ValueChangedEventListenerList<Long> listeners
      = gUserDefinedDipWidthListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Long>();
      gUserDefinedDipWidthListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the UserDefinedDipWidth property value changes.
   * The user-defined width (in dips).
   */
  @Override
  public void removeUserDefinedDipWidthListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gUserDefinedDipWidthListenersMap != null);
    if (gUserDefinedDipWidthListenersMap != null)
    {
      ValueChangedEventListenerList<Long> listeners
        = gUserDefinedDipWidthListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gUserDefinedDipWidthListenersMap.remove(this);
      }
    }
  }

  protected long mUserDefinedDipWidth = 0L;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>
    gUserDefinedDipWidthListenersMap = null;

  /**
   * Returns the attribute object for UserDefinedPixelHeight
   */
  @Override
  public Int64Attribute getUserDefinedPixelHeightAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int64Attribute(this, getDefinition().getUserDefinedPixelHeightAttributeDefinition());
  }

  /**
   * Returns the current value for UserDefinedPixelHeight
   *
   * The user-defined height (in pixels).
   */
  @Override
  public long getUserDefinedPixelHeight()
  {
    assert checkIsObjectManagerThread();
    return mUserDefinedPixelHeight;
  }

  /**
   * Set a new value for UserDefinedPixelHeight
   */
  @Override
  public void setUserDefinedPixelHeight(long value)
  {
    assert checkIsObjectManagerThread();
    // The clamp passes every long through unchanged, so the value reaches automation or doSet
    // exactly as given.
    long validValue = Math.max(value, java.lang.Long.MIN_VALUE);
    validValue = Math.min(validValue, java.lang.Long.MAX_VALUE);
    // Automated under its own key. The cast throws ClassCastException if the registered value is
    // not a NumericValue.
    NumericValue automatedValue
      = (NumericValue)getAutomatedValue("user_defined_pixel_height");
    if (automatedValue != null)
    {
      // A non-settable automated value drops the write without changing the field.
      if (automatedValue.isSettable())
        automatedValue.setLongValue(validValue);
    }
    else
      doSetUserDefinedPixelHeight(validValue );
  }

  // Note: For internal use only.
  protected void doSetUserDefinedPixelHeight(long value)
  {
    assert StructureWidgetsModule.check(value >= java.lang.Long.MIN_VALUE);
    assert StructureWidgetsModule.check(value <= java.lang.Long.MAX_VALUE);
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mUserDefinedPixelHeight)
    {
      long oldValue = mUserDefinedPixelHeight;
      mUserDefinedPixelHeight = value;
      // Same order as the widths: store first, then the hook, then the listeners with new and old
      // values.
      userDefinedPixelHeightChanged(oldValue);
      if (gUserDefinedPixelHeightListenersMap != null)
      {
        ValueChangedEventListenerList<Long> listeners
          = gUserDefinedPixelHeightListenersMap.get(this);
        if (listeners != null)
        {
          Int64Attribute attribute = getUserDefinedPixelHeightAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void userDefinedPixelHeightChanged(long oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the UserDefinedPixelHeight property value changes.
   * The user-defined height (in pixels).
   */
  @Override
  public void addUserDefinedPixelHeightListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gUserDefinedPixelHeightListenersMap == null)
      gUserDefinedPixelHeightListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>();

    ValueChangedEventListenerList<Long> listeners
      = gUserDefinedPixelHeightListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Long>();
      gUserDefinedPixelHeightListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the UserDefinedPixelHeight property value changes.
   * The user-defined height (in pixels).
   */
  @Override
  public void removeUserDefinedPixelHeightListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gUserDefinedPixelHeightListenersMap != null);
    if (gUserDefinedPixelHeightListenersMap != null)
    {
      ValueChangedEventListenerList<Long> listeners
        = gUserDefinedPixelHeightListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gUserDefinedPixelHeightListenersMap.remove(this);
      }
    }
  }

  protected long mUserDefinedPixelHeight = 0L;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>
    gUserDefinedPixelHeightListenersMap = null;

  /**
   * Returns the attribute object for UserDefinedDipHeight
   */
  @Override
  public Int64Attribute getUserDefinedDipHeightAttribute()
  {
    assert checkIsObjectManagerThread();
    return new Int64Attribute(this, getDefinition().getUserDefinedDipHeightAttributeDefinition());
  }

  /**
   * Returns the current value for UserDefinedDipHeight
   *
   * The user-defined height (in dips).
   */
  @Override
  public long getUserDefinedDipHeight()
  {
    assert checkIsObjectManagerThread();
    return mUserDefinedDipHeight;
  }

  /**
   * Set a new value for UserDefinedDipHeight
   */
  @Override
  public void setUserDefinedDipHeight(long value)
  {
    assert checkIsObjectManagerThread();
    // The clamp passes every long through unchanged, so the dip height is stored exactly as given.
    long validValue = Math.max(value, java.lang.Long.MIN_VALUE);
    validValue = Math.min(validValue, java.lang.Long.MAX_VALUE);
    // The dip height has its own automation key, independent of the pixel height.
    NumericValue automatedValue
      = (NumericValue)getAutomatedValue("user_defined_dip_height");
    if (automatedValue != null)
    {
      // A non-settable automated value drops the write, so the getter keeps returning the previous
      // height.
      if (automatedValue.isSettable())
        automatedValue.setLongValue(validValue);
    }
    else
      doSetUserDefinedDipHeight(validValue );
  }

  // Note: For internal use only.
  protected void doSetUserDefinedDipHeight(long value)
  {
    assert StructureWidgetsModule.check(value >= java.lang.Long.MIN_VALUE);
    assert StructureWidgetsModule.check(value <= java.lang.Long.MAX_VALUE);
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mUserDefinedDipHeight)
    {
      long oldValue = mUserDefinedDipHeight;
      mUserDefinedDipHeight = value;
      // Only dip-height listeners are notified; the pixel height field and its listeners are
      // untouched.
      userDefinedDipHeightChanged(oldValue);
      if (gUserDefinedDipHeightListenersMap != null)
      {
        ValueChangedEventListenerList<Long> listeners
          = gUserDefinedDipHeightListenersMap.get(this);
        if (listeners != null)
        {
          Int64Attribute attribute = getUserDefinedDipHeightAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void userDefinedDipHeightChanged(long oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the UserDefinedDipHeight property value changes.
   * The user-defined height (in dips).
   */
  @Override
  public void addUserDefinedDipHeightListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gUserDefinedDipHeightListenersMap == null)
      gUserDefinedDipHeightListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>();

    ValueChangedEventListenerList<Long> listeners
      = gUserDefinedDipHeightListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Long>();
      gUserDefinedDipHeightListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the UserDefinedDipHeight property value changes.
   * The user-defined height (in dips).
   */
  @Override
  public void removeUserDefinedDipHeightListener
    (EventListener<? super ValueChangedEvent<Long>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gUserDefinedDipHeightListenersMap != null);
    if (gUserDefinedDipHeightListenersMap != null)
    {
      ValueChangedEventListenerList<Long> listeners
        = gUserDefinedDipHeightListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gUserDefinedDipHeightListenersMap.remove(this);
      }
    }
  }

  protected long mUserDefinedDipHeight = 0L;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Long>>
    gUserDefinedDipHeightListenersMap = null;

  /**
   * Returns the attribute object for IsHorizResizingEnabled
   */
  @Override
  public BoolAttribute getIsHorizResizingEnabledAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getIsHorizResizingEnabledAttributeDefinition());
  }

  /**
   * Returns the current value for IsHorizResizingEnabled
   *
   * Whether horizontal resizing is enabled.
   */
  @Override
  public boolean isHorizResizingEnabled()
  {
    assert checkIsObjectManagerThread();
    return mIsHorizResizingEnabled;
  }

  /**
   * Set a new value for IsHorizResizingEnabled
   */
  @Override
  public void setIsHorizResizingEnabled(boolean value)
  {
    assert checkIsObjectManagerThread();
    // The boolean flags take a plain Value with no cast, unlike the numeric sizes. When one is
    // registered under this key, the write goes to it instead of doSet.
    Value automatedValue
      = getAutomatedValue("is_horiz_resizing_enabled");
    if (automatedValue != null)
    {
      // Nothing is stored here when the automated value is not settable, so isHorizResizingEnabled
      // keeps its previous result.
      if (automatedValue.isSettable())
        automatedValue.setValue(value);
    }
    else
      doSetIsHorizResizingEnabled(value );
  }

  // Note: For internal use only.
  protected void doSetIsHorizResizingEnabled(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mIsHorizResizingEnabled)
    {
      boolean oldValue = mIsHorizResizingEnabled;
      mIsHorizResizingEnabled = value;
      // Runs only on a real change between true and false, so setting the current value again
      // calls neither the hook nor the listeners.
      isHorizResizingEnabledChanged(oldValue);
      if (gIsHorizResizingEnabledListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gIsHorizResizingEnabledListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getIsHorizResizingEnabledAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void isHorizResizingEnabledChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the IsHorizResizingEnabled property value changes.
   * Whether horizontal resizing is enabled.
   */
  @Override
  public void addIsHorizResizingEnabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gIsHorizResizingEnabledListenersMap == null)
      gIsHorizResizingEnabledListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gIsHorizResizingEnabledListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gIsHorizResizingEnabledListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the IsHorizResizingEnabled property value changes.
   * Whether horizontal resizing is enabled.
   */
  @Override
  public void removeIsHorizResizingEnabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gIsHorizResizingEnabledListenersMap != null);
    if (gIsHorizResizingEnabledListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gIsHorizResizingEnabledListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gIsHorizResizingEnabledListenersMap.remove(this);
      }
    }
  }

  protected boolean mIsHorizResizingEnabled = true;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gIsHorizResizingEnabledListenersMap = null;

  /**
   * Returns the attribute object for ShouldEnableHorizResizingWhenUserResizes
   */
  @Override
  public BoolAttribute getShouldEnableHorizResizingWhenUserResizesAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldEnableHorizResizingWhenUserResizesAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldEnableHorizResizingWhenUserResizes
   *
   * Whether horizontal resizing should be enabled automatically when
   * the user resizes the cell widget (when IsHorizResizingEnabled is false).
   */
  @Override
  public boolean shouldEnableHorizResizingWhenUserResizes()
  {
    assert checkIsObjectManagerThread();
    return mShouldEnableHorizResizingWhenUserResizes;
  }

  /**
   * Set a new value for ShouldEnableHorizResizingWhenUserResizes
   */
  @Override
  public void setShouldEnableHorizResizingWhenUserResizes(boolean value)
  {
    assert checkIsObjectManagerThread();
    // Unlike IsHorizResizingEnabled, this flag has no automation key, so the setter always writes
    // through doSet.
    doSetShouldEnableHorizResizingWhenUserResizes(value);
  }

  // Note: For internal use only.
  protected void doSetShouldEnableHorizResizingWhenUserResizes(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldEnableHorizResizingWhenUserResizes)
    {
      boolean oldValue = mShouldEnableHorizResizingWhenUserResizes;
      mShouldEnableHorizResizingWhenUserResizes = value;
      // The hook gets the previous flag; the new one is already in the field, so it reads the same
      // value the getter returns.
      shouldEnableHorizResizingWhenUserResizesChanged(oldValue);
      if (gShouldEnableHorizResizingWhenUserResizesListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldEnableHorizResizingWhenUserResizesListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldEnableHorizResizingWhenUserResizesAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldEnableHorizResizingWhenUserResizesChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldEnableHorizResizingWhenUserResizes property value changes.
   * Whether horizontal resizing should be enabled automatically when
   * the user resizes the cell widget (when IsHorizResizingEnabled is false).
   */
  @Override
  public void addShouldEnableHorizResizingWhenUserResizesListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldEnableHorizResizingWhenUserResizesListenersMap == null)
      gShouldEnableHorizResizingWhenUserResizesListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldEnableHorizResizingWhenUserResizesListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldEnableHorizResizingWhenUserResizesListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldEnableHorizResizingWhenUserResizes property value changes.
   * Whether horizontal resizing should be enabled automatically when
   * the user resizes the cell widget (when IsHorizResizingEnabled is false).
   */
  @Override
  public void removeShouldEnableHorizResizingWhenUserResizesListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldEnableHorizResizingWhenUserResizesListenersMap != null);
    if (gShouldEnableHorizResizingWhenUserResizesListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldEnableHorizResizingWhenUserResizesListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldEnableHorizResizingWhenUserResizesListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldEnableHorizResizingWhenUserResizes = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldEnableHorizResizingWhenUserResizesListenersMap = null;

  /**
   * Returns the attribute object for ShouldUseResizedWidthWhenResizingDisabled
   */
  @Override
  public BoolAttribute getShouldUseResizedWidthWhenResizingDisabledAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldUseResizedWidthWhenResizingDisabledAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldUseResizedWidthWhenResizingDisabled
   *
   * Whether the user-resized width should be used when resizing is disabled.
   */
  @Override
  public boolean shouldUseResizedWidthWhenResizingDisabled()
  {
    assert checkIsObjectManagerThread();
    return mShouldUseResizedWidthWhenResizingDisabled;
  }

  /**
   * Set a new value for ShouldUseResizedWidthWhenResizingDisabled
   */
  @Override
  public void setShouldUseResizedWidthWhenResizingDisabled(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldUseResizedWidthWhenResizingDisabled(value);
  }

  // Note: For internal use only.
  protected void doSetShouldUseResizedWidthWhenResizingDisabled(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldUseResizedWidthWhenResizingDisabled)
    {
      boolean oldValue = mShouldUseResizedWidthWhenResizingDisabled;
      mShouldUseResizedWidthWhenResizingDisabled = value;
      // The hook runs before listeners, so a subclass can apply the width choice before listeners
      // are notified.
      shouldUseResizedWidthWhenResizingDisabledChanged(oldValue);
      if (gShouldUseResizedWidthWhenResizingDisabledListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldUseResizedWidthWhenResizingDisabledListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldUseResizedWidthWhenResizingDisabledAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldUseResizedWidthWhenResizingDisabledChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldUseResizedWidthWhenResizingDisabled property value changes.
   * Whether the user-resized width should be used when resizing is disabled.
   */
  @Override
  public void addShouldUseResizedWidthWhenResizingDisabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldUseResizedWidthWhenResizingDisabledListenersMap == null)
      gShouldUseResizedWidthWhenResizingDisabledListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldUseResizedWidthWhenResizingDisabledListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldUseResizedWidthWhenResizingDisabledListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldUseResizedWidthWhenResizingDisabled property value changes.
   * Whether the user-resized width should be used when resizing is disabled.
   */
  @Override
  public void removeShouldUseResizedWidthWhenResizingDisabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldUseResizedWidthWhenResizingDisabledListenersMap != null);
    if (gShouldUseResizedWidthWhenResizingDisabledListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldUseResizedWidthWhenResizingDisabledListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldUseResizedWidthWhenResizingDisabledListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldUseResizedWidthWhenResizingDisabled = true;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldUseResizedWidthWhenResizingDisabledListenersMap = null;

  /**
   * Returns the attribute object for IsVertResizingEnabled
   */
  @Override
  public BoolAttribute getIsVertResizingEnabledAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getIsVertResizingEnabledAttributeDefinition());
  }

  /**
   * Returns the current value for IsVertResizingEnabled
   *
   * Whether vertical resizing is enabled.
   */
  @Override
  public boolean isVertResizingEnabled()
  {
    assert checkIsObjectManagerThread();
    return mIsVertResizingEnabled;
  }

  /**
   * Set a new value for IsVertResizingEnabled
   */
  @Override
  public void setIsVertResizingEnabled(boolean value)
  {
    assert checkIsObjectManagerThread();
    // Automated under its own key, independent of the horizontal flag. When a value is registered,
    // the write goes to it instead of doSet.
    Value automatedValue
      = getAutomatedValue("is_vert_resizing_enabled");
    if (automatedValue != null)
    {
      // A non-settable automated value drops the write silently.
      if (automatedValue.isSettable())
        automatedValue.setValue(value);
    }
    else
      doSetIsVertResizingEnabled(value );
  }

  // Note: For internal use only.
  protected void doSetIsVertResizingEnabled(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mIsVertResizingEnabled)
    {
      boolean oldValue = mIsVertResizingEnabled;
      mIsVertResizingEnabled = value;
      isVertResizingEnabledChanged(oldValue);
      if (gIsVertResizingEnabledListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gIsVertResizingEnabledListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getIsVertResizingEnabledAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void isVertResizingEnabledChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the IsVertResizingEnabled property value changes.
   * Whether vertical resizing is enabled.
   */
  @Override
  public void addIsVertResizingEnabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gIsVertResizingEnabledListenersMap == null)
      gIsVertResizingEnabledListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gIsVertResizingEnabledListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gIsVertResizingEnabledListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the IsVertResizingEnabled property value changes.
   * Whether vertical resizing is enabled.
   */
  @Override
  public void removeIsVertResizingEnabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gIsVertResizingEnabledListenersMap != null);
    if (gIsVertResizingEnabledListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gIsVertResizingEnabledListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gIsVertResizingEnabledListenersMap.remove(this);
      }
    }
  }

  protected boolean mIsVertResizingEnabled = true;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gIsVertResizingEnabledListenersMap = null;

  /**
   * Returns the attribute object for ShouldEnableVertResizingWhenUserResizes
   */
  @Override
  public BoolAttribute getShouldEnableVertResizingWhenUserResizesAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldEnableVertResizingWhenUserResizesAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldEnableVertResizingWhenUserResizes
   *
   * Whether vertical resizing should be enabled automatically when
   * the user resizes the cell widget (when IsVertResizingEnabled is false).
   */
  @Override
  public boolean shouldEnableVertResizingWhenUserResizes()
  {
    assert checkIsObjectManagerThread();
    return mShouldEnableVertResizingWhenUserResizes;
  }

  /**
   * Set a new value for ShouldEnableVertResizingWhenUserResizes
   */
  @Override
  public void setShouldEnableVertResizingWhenUserResizes(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup, matching the horizontal counterpart.
    doSetShouldEnableVertResizingWhenUserResizes(value);
  }

  // Note: For internal use only.
  protected void doSetShouldEnableVertResizingWhenUserResizes(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldEnableVertResizingWhenUserResizes)
    {
      boolean oldValue = mShouldEnableVertResizingWhenUserResizes;
      mShouldEnableVertResizingWhenUserResizes = value;
      shouldEnableVertResizingWhenUserResizesChanged(oldValue);
      if (gShouldEnableVertResizingWhenUserResizesListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldEnableVertResizingWhenUserResizesListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldEnableVertResizingWhenUserResizesAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldEnableVertResizingWhenUserResizesChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldEnableVertResizingWhenUserResizes property value changes.
   * Whether vertical resizing should be enabled automatically when
   * the user resizes the cell widget (when IsVertResizingEnabled is false).
   */
  @Override
  public void addShouldEnableVertResizingWhenUserResizesListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldEnableVertResizingWhenUserResizesListenersMap == null)
      gShouldEnableVertResizingWhenUserResizesListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldEnableVertResizingWhenUserResizesListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldEnableVertResizingWhenUserResizesListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldEnableVertResizingWhenUserResizes property value changes.
   * Whether vertical resizing should be enabled automatically when
   * the user resizes the cell widget (when IsVertResizingEnabled is false).
   */
  @Override
  public void removeShouldEnableVertResizingWhenUserResizesListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldEnableVertResizingWhenUserResizesListenersMap != null);
    if (gShouldEnableVertResizingWhenUserResizesListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldEnableVertResizingWhenUserResizesListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldEnableVertResizingWhenUserResizesListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldEnableVertResizingWhenUserResizes = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldEnableVertResizingWhenUserResizesListenersMap = null;

  /**
   * Returns the attribute object for ShouldUseResizedHeightWhenResizingDisabled
   */
  @Override
  public BoolAttribute getShouldUseResizedHeightWhenResizingDisabledAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldUseResizedHeightWhenResizingDisabledAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldUseResizedHeightWhenResizingDisabled
   *
   * Whether the user-resized height should be used when resizing is disabled.
   */
  @Override
  public boolean shouldUseResizedHeightWhenResizingDisabled()
  {
    assert checkIsObjectManagerThread();
    return mShouldUseResizedHeightWhenResizingDisabled;
  }

  /**
   * Set a new value for ShouldUseResizedHeightWhenResizingDisabled
   */
  @Override
  public void setShouldUseResizedHeightWhenResizingDisabled(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldUseResizedHeightWhenResizingDisabled(value);
  }

  // Note: For internal use only.
  protected void doSetShouldUseResizedHeightWhenResizingDisabled(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldUseResizedHeightWhenResizingDisabled)
    {
      boolean oldValue = mShouldUseResizedHeightWhenResizingDisabled;
      mShouldUseResizedHeightWhenResizingDisabled = value;
      shouldUseResizedHeightWhenResizingDisabledChanged(oldValue);
      if (gShouldUseResizedHeightWhenResizingDisabledListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldUseResizedHeightWhenResizingDisabledListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldUseResizedHeightWhenResizingDisabledAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldUseResizedHeightWhenResizingDisabledChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldUseResizedHeightWhenResizingDisabled property value changes.
   * Whether the user-resized height should be used when resizing is disabled.
   */
  @Override
  public void addShouldUseResizedHeightWhenResizingDisabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldUseResizedHeightWhenResizingDisabledListenersMap == null)
      gShouldUseResizedHeightWhenResizingDisabledListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldUseResizedHeightWhenResizingDisabledListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldUseResizedHeightWhenResizingDisabledListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldUseResizedHeightWhenResizingDisabled property value changes.
   * Whether the user-resized height should be used when resizing is disabled.
   */
  @Override
  public void removeShouldUseResizedHeightWhenResizingDisabledListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldUseResizedHeightWhenResizingDisabledListenersMap != null);
    if (gShouldUseResizedHeightWhenResizingDisabledListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldUseResizedHeightWhenResizingDisabledListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldUseResizedHeightWhenResizingDisabledListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldUseResizedHeightWhenResizingDisabled = true;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldUseResizedHeightWhenResizingDisabledListenersMap = null;

  /**
   * Returns the attribute object for VerticalResizeMode
   */
  @Override
  public EnumAttribute<VertResizeMode> getVerticalResizeModeAttribute()
  {
    assert checkIsObjectManagerThread();
    return new EnumAttribute<VertResizeMode>(this, getDefinition().getVerticalResizeModeAttributeDefinition());
  }

  /**
   * Returns the current value for VerticalResizeMode
   *
   * Define how the cell can be resized vertically.
   */
  @Override
  public VertResizeMode getVerticalResizeMode()
  {
    assert checkIsObjectManagerThread();
    return mVerticalResizeMode;
  }

  /**
   * Set a new value for VerticalResizeMode
   */
  @Override
  public void setVerticalResizeMode(VertResizeMode value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the mode is stored directly.
    doSetVerticalResizeMode(value);
  }

  // Note: For internal use only.
  protected void doSetVerticalResizeMode(VertResizeMode value)
  {
    assert checkIsObjectManagerThread();

    // With assertions disabled a null still fails, as NullPointerException from value.equals
    // below, before the field changes.
    assert value != null;

    // For an enum, equals is identity, so setting the current mode again sends no event.
    if (! value.equals(mVerticalResizeMode))
    {
      VertResizeMode oldValue = mVerticalResizeMode;
      mVerticalResizeMode = value;
      // The hook receives the previous mode, which is never null, since the field starts at OFF
      // and only non-null values get past the assertion.
      verticalResizeModeChanged(oldValue);
      if (gVerticalResizeModeListenersMap != null)
      {
        ValueChangedEventListenerList<VertResizeMode> listeners
          = gVerticalResizeModeListenersMap.get(this);
        if (listeners != null)
        {
          EnumAttribute<VertResizeMode> attribute = getVerticalResizeModeAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void verticalResizeModeChanged(VertResizeMode oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the VerticalResizeMode property value changes.
   * Define how the cell can be resized vertically.
   */
  @Override
  public void addVerticalResizeModeListener
    (EventListener<? super ValueChangedEvent<VertResizeMode>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gVerticalResizeModeListenersMap == null)
      gVerticalResizeModeListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<VertResizeMode>>();

    ValueChangedEventListenerList<VertResizeMode> listeners
      = gVerticalResizeModeListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<VertResizeMode>();
      gVerticalResizeModeListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the VerticalResizeMode property value changes.
   * Define how the cell can be resized vertically.
   */
  @Override
  public void removeVerticalResizeModeListener
    (EventListener<? super ValueChangedEvent<VertResizeMode>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gVerticalResizeModeListenersMap != null);
    if (gVerticalResizeModeListenersMap != null)
    {
      ValueChangedEventListenerList<VertResizeMode> listeners
        = gVerticalResizeModeListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gVerticalResizeModeListenersMap.remove(this);
      }
    }
  }

  protected VertResizeMode mVerticalResizeMode = VertResizeMode.OFF;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<VertResizeMode>>
    gVerticalResizeModeListenersMap = null;

  /**
   * Returns the attribute object for HorizontalResizeMode
   */
  @Override
  public EnumAttribute<HorizResizeMode> getHorizontalResizeModeAttribute()
  {
    assert checkIsObjectManagerThread();
    return new EnumAttribute<HorizResizeMode>(this, getDefinition().getHorizontalResizeModeAttributeDefinition());
  }

  /**
   * Returns the current value for HorizontalResizeMode
   *
   * Define how the cell can be resized horizontally.
   */
  @Override
  public HorizResizeMode getHorizontalResizeMode()
  {
    assert checkIsObjectManagerThread();
    return mHorizontalResizeMode;
  }

  /**
   * Set a new value for HorizontalResizeMode
   */
  @Override
  public void setHorizontalResizeMode(HorizResizeMode value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the mode is stored directly.
    doSetHorizontalResizeMode(value);
  }

  // Note: For internal use only.
  protected void doSetHorizontalResizeMode(HorizResizeMode value)
  {
    assert checkIsObjectManagerThread();

    // With assertions disabled a null still fails, as NullPointerException from value.equals
    // below, before the field changes.
    assert value != null;

    // For an enum, equals is identity, so setting the current mode again sends no event.
    if (! value.equals(mHorizontalResizeMode))
    {
      HorizResizeMode oldValue = mHorizontalResizeMode;
      mHorizontalResizeMode = value;
      // The hook receives the previous mode, never null, since the field starts at OFF and only
      // non-null values get past the assertion.
      horizontalResizeModeChanged(oldValue);
      if (gHorizontalResizeModeListenersMap != null)
      {
        ValueChangedEventListenerList<HorizResizeMode> listeners
          = gHorizontalResizeModeListenersMap.get(this);
        if (listeners != null)
        {
          EnumAttribute<HorizResizeMode> attribute = getHorizontalResizeModeAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void horizontalResizeModeChanged(HorizResizeMode oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the HorizontalResizeMode property value changes.
   * Define how the cell can be resized horizontally.
   */
  @Override
  public void addHorizontalResizeModeListener
    (EventListener<? super ValueChangedEvent<HorizResizeMode>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gHorizontalResizeModeListenersMap == null)
      gHorizontalResizeModeListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<HorizResizeMode>>();

    ValueChangedEventListenerList<HorizResizeMode> listeners
      = gHorizontalResizeModeListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<HorizResizeMode>();
      gHorizontalResizeModeListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the HorizontalResizeMode property value changes.
   * Define how the cell can be resized horizontally.
   */
  @Override
  public void removeHorizontalResizeModeListener
    (EventListener<? super ValueChangedEvent<HorizResizeMode>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gHorizontalResizeModeListenersMap != null);
    if (gHorizontalResizeModeListenersMap != null)
    {
      ValueChangedEventListenerList<HorizResizeMode> listeners
        = gHorizontalResizeModeListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gHorizontalResizeModeListenersMap.remove(this);
      }
    }
  }

  protected HorizResizeMode mHorizontalResizeMode = HorizResizeMode.OFF;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<HorizResizeMode>>
    gHorizontalResizeModeListenersMap = null;

  /**
   * Returns the attribute object for ShouldQuantizeWidth
   */
  @Override
  public BoolAttribute getShouldQuantizeWidthAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldQuantizeWidthAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldQuantizeWidth
   *
   * Whether the computed width should be quantized.
   */
  @Override
  public boolean shouldQuantizeWidth()
  {
    assert checkIsObjectManagerThread();
    return mShouldQuantizeWidth;
  }

  /**
   * Set a new value for ShouldQuantizeWidth
   */
  @Override
  public void setShouldQuantizeWidth(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldQuantizeWidth(value);
  }

  // Note: For internal use only.
  protected void doSetShouldQuantizeWidth(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldQuantizeWidth)
    {
      boolean oldValue = mShouldQuantizeWidth;
      mShouldQuantizeWidth = value;
      // The hook and listeners run only when the flag actually flips.
      shouldQuantizeWidthChanged(oldValue);
      if (gShouldQuantizeWidthListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldQuantizeWidthListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldQuantizeWidthAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldQuantizeWidthChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldQuantizeWidth property value changes.
   * Whether the computed width should be quantized.
   */
  @Override
  public void addShouldQuantizeWidthListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldQuantizeWidthListenersMap == null)
      gShouldQuantizeWidthListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldQuantizeWidthListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldQuantizeWidthListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldQuantizeWidth property value changes.
   * Whether the computed width should be quantized.
   */
  @Override
  public void removeShouldQuantizeWidthListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldQuantizeWidthListenersMap != null);
    if (gShouldQuantizeWidthListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldQuantizeWidthListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldQuantizeWidthListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldQuantizeWidth = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldQuantizeWidthListenersMap = null;

  /**
   * Returns the attribute object for ShouldQuantizeHeight
   */
  @Override
  public BoolAttribute getShouldQuantizeHeightAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldQuantizeHeightAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldQuantizeHeight
   *
   * Whether the computed height should be quantized.
   */
  @Override
  public boolean shouldQuantizeHeight()
  {
    assert checkIsObjectManagerThread();
    return mShouldQuantizeHeight;
  }

  /**
   * Set a new value for ShouldQuantizeHeight
   */
  @Override
  public void setShouldQuantizeHeight(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldQuantizeHeight(value);
  }

  // Note: For internal use only.
  protected void doSetShouldQuantizeHeight(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldQuantizeHeight)
    {
      boolean oldValue = mShouldQuantizeHeight;
      mShouldQuantizeHeight = value;
      shouldQuantizeHeightChanged(oldValue);
      if (gShouldQuantizeHeightListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldQuantizeHeightListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldQuantizeHeightAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldQuantizeHeightChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldQuantizeHeight property value changes.
   * Whether the computed height should be quantized.
   */
  @Override
  public void addShouldQuantizeHeightListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldQuantizeHeightListenersMap == null)
      gShouldQuantizeHeightListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldQuantizeHeightListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldQuantizeHeightListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldQuantizeHeight property value changes.
   * Whether the computed height should be quantized.
   */
  @Override
  public void removeShouldQuantizeHeightListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldQuantizeHeightListenersMap != null);
    if (gShouldQuantizeHeightListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldQuantizeHeightListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldQuantizeHeightListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldQuantizeHeight = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldQuantizeHeightListenersMap = null;

  /**
   * Returns the attribute object for ShouldClipHorizontally
   */
  @Override
  public BoolAttribute getShouldClipHorizontallyAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldClipHorizontallyAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldClipHorizontally
   *
   * Whether the child should be clipped horizontally.
   */
  @Override
  public boolean shouldClipHorizontally()
  {
    assert checkIsObjectManagerThread();
    return mShouldClipHorizontally;
  }

  /**
   * Set a new value for ShouldClipHorizontally
   */
  @Override
  public void setShouldClipHorizontally(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldClipHorizontally(value);
  }

  // Note: For internal use only.
  protected void doSetShouldClipHorizontally(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldClipHorizontally)
    {
      boolean oldValue = mShouldClipHorizontally;
      mShouldClipHorizontally = value;
      // The hook runs before listeners, so subclass clip state can be updated before listeners
      // react.
      shouldClipHorizontallyChanged(oldValue);
      if (gShouldClipHorizontallyListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldClipHorizontallyListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldClipHorizontallyAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldClipHorizontallyChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldClipHorizontally property value changes.
   * Whether the child should be clipped horizontally.
   */
  @Override
  public void addShouldClipHorizontallyListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldClipHorizontallyListenersMap == null)
      gShouldClipHorizontallyListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldClipHorizontallyListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldClipHorizontallyListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldClipHorizontally property value changes.
   * Whether the child should be clipped horizontally.
   */
  @Override
  public void removeShouldClipHorizontallyListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldClipHorizontallyListenersMap != null);
    if (gShouldClipHorizontallyListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldClipHorizontallyListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldClipHorizontallyListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldClipHorizontally = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldClipHorizontallyListenersMap = null;

  /**
   * Returns the attribute object for ShouldClipVertically
   */
  @Override
  public BoolAttribute getShouldClipVerticallyAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldClipVerticallyAttributeDefinition());
  }

  /**
   * Returns the current value for ShouldClipVertically
   *
   * Whether the child should be clipped vertically.
   */
  @Override
  public boolean shouldClipVertically()
  {
    assert checkIsObjectManagerThread();
    return mShouldClipVertically;
  }

  /**
   * Set a new value for ShouldClipVertically
   */
  @Override
  public void setShouldClipVertically(boolean value)
  {
    assert checkIsObjectManagerThread();
    // No automation lookup; the flag is stored directly.
    doSetShouldClipVertically(value);
  }

  // Note: For internal use only.
  protected void doSetShouldClipVertically(boolean value)
  {
    assert checkIsObjectManagerThread();

    // if no change, do nothing
    if (value != mShouldClipVertically)
    {
      boolean oldValue = mShouldClipVertically;
      mShouldClipVertically = value;
      shouldClipVerticallyChanged(oldValue);
      if (gShouldClipVerticallyListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> listeners
          = gShouldClipVerticallyListenersMap.get(this);
        if (listeners != null)
        {
          BoolAttribute attribute = getShouldClipVerticallyAttribute();
          listeners.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }

  // Note: For internal use only.
  protected void shouldClipVerticallyChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Adds a new listener to get notified when the ShouldClipVertically property value changes.
   * Whether the child should be clipped vertically.
   */
  @Override
  public void addShouldClipVerticallyListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(! hasBeenDisposed());

    if (gShouldClipVerticallyListenersMap == null)
      gShouldClipVerticallyListenersMap
        = new HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();

    ValueChangedEventListenerList<Boolean> listeners
      = gShouldClipVerticallyListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldClipVerticallyListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Deregisters a listener to get notified when the ShouldClipVertically property value changes.
   * Whether the child should be clipped vertically.
   */
  @Override
  public void removeShouldClipVerticallyListener
    (EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(gShouldClipVerticallyListenersMap != null);
    if (gShouldClipVerticallyListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> listeners
        = gShouldClipVerticallyListenersMap.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          gShouldClipVerticallyListenersMap.remove(this);
      }
    }
  }

  protected boolean mShouldClipVertically = false;
  private static HashMap<ResizableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gShouldClipVerticallyListenersMap = null;

  // Note: For internal use only.
  @Override
  public void checkInvariant()
    throws InvariantFailedException
  {
    // This class adds no invariant of its own, so any failure comes from the superclass check.
    super.checkInvariant();
  }
}
