/*
 * Holds a knob widget's two style relationships, style and size style, and manages changes to
 * them. Each public setter narrows the interface type and hands the value to a doSet method, which
 * swaps the field, links or unlinks parents when the relationship's ownership is STRONG, calls a
 * protected hook, then notifies listeners. Listeners live in two static maps keyed by widget,
 * created on the first registration, so a widget with no listeners adds no entries; dispose drops
 * the widget's entries. initKnobWidgetProperties writes the fields directly with none of these
 * side effects.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.numeric.iface.IKnobWidgetBase;
import com.drarovan.widget.theme.KnobSizeStyle;
import com.drarovan.widget.theme.KnobStyle;
import com.drarovan.widget.theme.iface.IKnobSizeStyle;
import com.drarovan.widget.theme.iface.IKnobStyle;

import java.util.HashMap;

public abstract class KnobWidgetBase extends com.drarovan.widget.numeric.ModulateableNumericWidget implements
    IKnobWidgetBase
{
  protected KnobWidgetBase()
  {
  }
  
  /**
   * Assigns both fields with no equality check, ownership linking, hook call or listener
   * notification; because the method is final, subclasses cannot change this. Both arguments must
   * be non-null.
   */
  protected final void initKnobWidgetProperties(KnobStyle style, KnobSizeStyle sizeStyle)
  {
    assert NumericWidgetsModule.check(style != null);
    this.mStyle = style;
    assert NumericWidgetsModule.check(sizeStyle != null);
    this.mSizeStyle = sizeStyle;
  }
  
  @Override
  public void dispose()
  {
    // Dispose runs once per widget; listener entries are removed before the superclass disposes,
    // so afterwards neither static map holds this widget as a key.
    assert NumericWidgetsModule.check(!hasBeenDisposed());
    
    // Remove all listeners registered for this widget.
    if (gStyleListenersMap != null)
    {
      gStyleListenersMap.remove(this);
    }
    if (gSizeStyleListenersMap != null)
    {
      gSizeStyleListenersMap.remove(this);
    }
    
    super.dispose();
  }
  
  @Override
  public KnobWidget clone()
  {
    // Copies through ObjectCloner after casting this to KnobWidget; the cast throws
    // ClassCastException for any subclass that is not a KnobWidget.
    return new ObjectCloner().cloneObject((KnobWidget) this);
  }
  
  @Override
  public KnobWidgetClass<? extends KnobWidget> getDefinition()
  {
    return KnobWidgetClass.CLASS_DEFINITION;
  }
  
  @Override
  public KnobStyle getStyle()
  {
    assert checkIsObjectManagerThread();
    // Returns the field as is; it is null until initKnobWidgetProperties or
    // KnobWidgetClass.initOneToOneRelationshipValue assigns it, the latter writing the field
    // directly.
    return mStyle;
  }
  
  @Override
  public OneToOneRelationship<? extends KnobStyle> getStyleRelationship()
  {
    assert checkIsObjectManagerThread();
    // Builds a fresh relationship handle on each call, pairing this widget with the class
    // definition's style relationship.
    return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
  }
  
  @Override
  public void setStyle(IKnobStyle value)
  {
    assert checkIsObjectManagerThread();
    // Null fails this instanceof check, so with assertions on a null style is rejected here; with
    // them off, doSetStyle throws NullPointerException at value.equals.
    assert NumericWidgetsModule.check(value instanceof KnobStyle);
    assert checkIsObjectManagerThread();
    doSetStyle((KnobStyle) value);
  }
  
  protected void doSetStyle(KnobStyle value)
  {
    assert value != null;
    assert value instanceof KnobStyle;
    assert checkIsObjectManagerThread();
    
    // KnobWidgetClass declares the style relationship SHARED, so with its definition isStrong is
    // false and neither the new nor the old value has its parent changed.
    final boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
    
    // Equality, not identity, decides whether anything happens: setting an equal style does
    // nothing, with no hook call and no event.
    if (!value.equals(mStyle))
    {
      final KnobStyle oldValue = mStyle;
      mStyle = value;
      if ((value != null) && isStrong)
      {
        // Only under STRONG ownership does the new value take this widget as parent and get
        // reported through descendantAdded, before the hook and listeners run.
        value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
        descendantAdded(value);
      }
      styleChanged(oldValue);
      
      if (gStyleListenersMap != null)
      {
        final ValueChangedEventListenerList<KnobStyle> listeners = gStyleListenersMap.get(this);
        if (listeners != null)
        {
          final OneToOneRelationship relationship = new OneToOneRelationship<>(this,
              getDefinition().getStyleRelationshipDefinition());
          listeners.fireValueChanged(relationship, value, oldValue);
        }
      }
      
      // The old value is detached last, so styleChanged and the listeners run while it still
      // carries its parent relationship.
      if ((oldValue != null) && isStrong)
      {
        oldValue.setParentRelationship(null, null);
      }
    }
  }
  
  /**
   * This method is called after {@link #mStyle} is changed.
   *
   * @param oldValue The old value of the property.
   */
  protected void styleChanged(KnobStyle oldValue)
  {
    assert checkIsObjectManagerThread();
  }
  
  @Override
  public void addStyleListener(EventListener<? super ValueChangedEvent<IKnobStyle>> listener)
  {
    assert NumericWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert NumericWidgetsModule.check(!hasBeenDisposed());
    
    if (gStyleListenersMap == null)
    {
      // Created lazily and shared by all knob widgets; once created, the map is never reset to
      // null.
      gStyleListenersMap = new HashMap<KnobWidgetBase, ValueChangedEventListenerList<KnobStyle>>();
    }
    ValueChangedEventListenerList<KnobStyle> listeners = gStyleListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<KnobStyle>();
      gStyleListenersMap.put(this, listeners);
    }
    // The raw cast bridges the list's KnobStyle event type and the listener's IKnobStyle event
    // type.
    listeners.addListener((EventListener) listener);
  }
  
  @Override
  public void removeStyleListener(EventListener<? super ValueChangedEvent<IKnobStyle>> listener)
  {
    assert NumericWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Removing a listener before any listener was ever added trips this assertion; with assertions
    // off, the null checks below make the call do nothing.
    assert NumericWidgetsModule.check(gStyleListenersMap != null);
    
    if (gStyleListenersMap != null)
    {
      final ValueChangedEventListenerList<KnobStyle> listeners = gStyleListenersMap.get(this);
      if (listeners != null)
      {
        listeners.removeListener((EventListener) listener);
        // Dropping the emptied list keeps only widgets with at least one listener in the map.
        if (listeners.getListenerCount() == 0)
        {
          gStyleListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * The map containing listeners added on the property "style", per widget.
   */
  private static HashMap<KnobWidgetBase, ValueChangedEventListenerList<KnobStyle>> gStyleListenersMap;
  
  /**
   * The style to display the knob.
   */
  protected KnobStyle mStyle;
  @Override
  public KnobSizeStyle getSizeStyle()
  {
    assert checkIsObjectManagerThread();
    return mSizeStyle;
  }
  
  @Override
  public OneToOneRelationship<? extends KnobSizeStyle> getSizeStyleRelationship()
  {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getSizeStyleRelationshipDefinition());
  }
  
  @Override
  public void setSizeStyle(IKnobSizeStyle value)
  {
    assert checkIsObjectManagerThread();
    assert NumericWidgetsModule.check(value instanceof KnobSizeStyle);
    assert checkIsObjectManagerThread();
    doSetSizeStyle((KnobSizeStyle) value);
  }
  
  protected void doSetSizeStyle(KnobSizeStyle value)
  {
    assert value != null;
    assert value instanceof KnobSizeStyle;
    assert checkIsObjectManagerThread();
    
    // Follows the same steps as doSetStyle in the same order: field swap, parent linking, hook,
    // listener firing, then detaching the old value; KnobWidgetClass also declares this
    // relationship SHARED.
    final boolean isStrong = getDefinition().getSizeStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
    
    if (!value.equals(mSizeStyle))
    {
      final KnobSizeStyle oldValue = mSizeStyle;
      mSizeStyle = value;
      if ((value != null) && isStrong)
      {
        value.setParentRelationship(getDefinition().getSizeStyleRelationshipDefinition(), this);
        descendantAdded(value);
      }
      sizeStyleChanged(oldValue);
      
      if (gSizeStyleListenersMap != null)
      {
        final ValueChangedEventListenerList<KnobSizeStyle> listeners = gSizeStyleListenersMap.get(this);
        if (listeners != null)
        {
          final OneToOneRelationship relationship = new OneToOneRelationship<>(this,
              getDefinition().getSizeStyleRelationshipDefinition());
          listeners.fireValueChanged(relationship, value, oldValue);
        }
      }
      
      if ((oldValue != null) && isStrong)
      {
        oldValue.setParentRelationship(null, null);
      }
    }
  }
  
  /**
   * This method is called after {@link #mSizeStyle} is changed.
   *
   * @param oldValue The old value of the property.
   */
  protected void sizeStyleChanged(KnobSizeStyle oldValue)
  {
    assert checkIsObjectManagerThread();
  }
  
  @Override
  public void addSizeStyleListener(EventListener<? super ValueChangedEvent<IKnobSizeStyle>> listener)
  {
    assert NumericWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert NumericWidgetsModule.check(!hasBeenDisposed());
    
    if (gSizeStyleListenersMap == null)
    {
      gSizeStyleListenersMap = new HashMap<KnobWidgetBase, ValueChangedEventListenerList<KnobSizeStyle>>();
    }
    ValueChangedEventListenerList<KnobSizeStyle> listeners = gSizeStyleListenersMap.get(this);
    if (listeners == null)
    {
      listeners = new ValueChangedEventListenerList<KnobSizeStyle>();
      gSizeStyleListenersMap.put(this, listeners);
    }
    listeners.addListener((EventListener) listener);
  }
  
  @Override
  public void removeSizeStyleListener(EventListener<? super ValueChangedEvent<IKnobSizeStyle>> listener)
  {
    assert NumericWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert NumericWidgetsModule.check(gSizeStyleListenersMap != null);
    
    if (gSizeStyleListenersMap != null)
    {
      final ValueChangedEventListenerList<KnobSizeStyle> listeners = gSizeStyleListenersMap.get(this);
      if (listeners != null)
      {
        listeners.removeListener((EventListener) listener);
        if (listeners.getListenerCount() == 0)
        {
          gSizeStyleListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * The map containing listeners added on the property "size_style", per widget.
   */
  private static HashMap<KnobWidgetBase, ValueChangedEventListenerList<KnobSizeStyle>> gSizeStyleListenersMap;
  
  /**
   * The size style of the knob.
   */
  protected KnobSizeStyle mSizeStyle;
  
  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    // Adds no knob-specific checks; all invariant checking comes from the superclass.
    super.checkInvariant();
  }
}
