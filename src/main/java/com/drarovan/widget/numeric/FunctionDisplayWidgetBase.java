package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.numeric.iface.IFunctionDisplayWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * Base class for FunctionDisplayWidget
 * 
 */
@SuppressWarnings("all")
public abstract class FunctionDisplayWidgetBase
                                               extends RangedNumericWidget
                                               implements IFunctionDisplayWidgetBase
{
   /**
    * Constructor.
    */
   protected FunctionDisplayWidgetBase()
   {
   }

   /**
    * Initializes the properties of this widget. Does nothing.
    */
   protected final void initFunctionDisplayWidgetProperties()
   {
   }

   /**
    * Disposes this object and drops its registered listeners.
    */
   @Override
   public void dispose()
   {
      // Disposing twice is a precondition failure when assertions are on.
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // Listener lists live in static maps keyed by this widget, so they must be dropped here or
      // the maps keep the disposed widget and its listeners reachable. A map is still null if no
      // listener for that attribute was ever added.
      if (gMinXListenersMap != null)
         gMinXListenersMap.remove (this);
      if (gMaxXListenersMap != null)
         gMaxXListenersMap.remove (this);
      if (gMinYListenersMap != null)
         gMinYListenersMap.remove (this);
      if (gMaxYListenersMap != null)
         gMaxYListenersMap.remove (this);
      if (gFunctionColorListenersMap != null)
         gFunctionColorListenersMap.remove (this);
      super.dispose();
   }

   /**
    * Clone the object.
    */
   @Override
   public FunctionDisplayWidget clone()
   {
      // The cast requires the runtime class to be FunctionDisplayWidget or a subclass of it; any
      // other concrete subclass of this base throws ClassCastException here.
      return new ObjectCloner().<FunctionDisplayWidget>cloneObject ((FunctionDisplayWidget)this);
   }

   /**
    * Narrows the return type so callers get the FunctionDisplayWidget class definition, which
    * supplies the attribute and relationship definitions used below.
    */
   @Override
   public FunctionDisplayWidgetClass< ? extends FunctionDisplayWidget> getDefinition()
   {
      return FunctionDisplayWidgetClass.CLASS_DEFINITION;
   }

   // ======== MinX StateVar ========

   protected double mMinX = 0.0;

   /**
    * Returns the MinX attribute.
    * 
    * @return the default MinX attribute
    */
   @Override
   public DoubleAttribute getMinXAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new handle is built on each call; it pairs this widget with the MinX definition and
      // holds no copy of the value.
      return new DoubleAttribute (this, getDefinition().getMinXAttributeDefinition());
   }

   /**
    * Returns the value of MinX.
    * 
    * @return the current value
    */
   @Override
   public double getMinX()
   {
      assert checkIsObjectManagerThread();
      return mMinX;
   }

   /**
    * Sets a new value for MinX.
    * 
    * @param value
    */
   @Override
   public void setMinX (double value)
   {
      assert checkIsObjectManagerThread();
      // The value is passed on unchanged. There is no clamping, so MinX may end up above MaxX, and
      // NaN or infinities are stored as given.
      double _validValue = value;
      //  invoke actual method
      doSetMinX (_validValue);
   }

   /**
    * Implementation of the setter.
    * 
    * @param value the new value
    */
   protected void doSetMinX (double value)
   {
      // Change detection uses primitive !=. Setting 0.0 while MinX is -0.0, or the reverse, counts
      // as no change and fires nothing. NaN never equals itself, so storing NaN again runs the
      // hook and the listeners every time.
      assert checkIsObjectManagerThread();
      // only process if value has really changed
      if (value != mMinX)
      {
         double _oldValue = mMinX;
         // The field is updated before minXChanged and the listeners run, so both read the new
         // value through getMinX and get only the old value as an argument.
         mMinX = value;
         // call notification method
         minXChanged (_oldValue);
         // fire value change event
         if (gMinXListenersMap != null)
         {
            ValueChangedEventListenerList<Double> _listeners = gMinXListenersMap.get (this);
            if (_listeners != null)
            {
               // The attribute handle is built only when this widget has listeners, so a change
               // with no listeners allocates nothing.
               DoubleAttribute _attribute = getMinXAttribute();
               // Listeners receive the new value first and the old value second, both boxed to
               // Double.
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Notification method called when the value of attribute MinX has changed. The default implementation does nothing.
    * 
    * @param oldValue
    */
   protected void minXChanged (double oldValue)
   {
      // does nothing by default
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener for the event that MinX changes.
    *
    * @param listener
    */
   @Override
   public void addMinXListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      // A null listener, a call off the object manager thread, or an add after dispose fails these
      // assertions. With assertions off, an add after dispose creates a map entry that only
      // removeMinXListener can clear.
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // make sure hash map exists
      if (gMinXListenersMap == null)
         gMinXListenersMap = new HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>>();
      ValueChangedEventListenerList<Double> _listeners = gMinXListenersMap.get (this);
      if (_listeners == null)
      {
         // The per-widget list is created on the first add, so a widget with no listeners has no
         // entry in the map.
         _listeners = new ValueChangedEventListenerList<Double>();
         gMinXListenersMap.put (this, _listeners);
      }
      _listeners.addListener (listener);
   }

   /**
    * Removes a listener.
    *
    * @param listener
    */
   @Override
   public void removeMinXListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing before any listener was ever added fails this assertion; with assertions off the
      // call does nothing.
      assert NumericWidgetsModule.check (gMinXListenersMap != null);
      if (gMinXListenersMap != null)
      {
         // Dropping the entry once its list is empty is what lets the static map release this
         // widget while it has no MinX listeners.
         ValueChangedEventListenerList<Double> _listeners = gMinXListenersMap.get (this);
         if (_listeners != null)
         {
            _listeners.removeListener (listener);
            // if last listener was removed, remove it from the map
            if (_listeners.getListenerCount() == 0)
               gMinXListenersMap.remove (this);
         }
      }
   }

   /**
    * One map per attribute, shared by every widget of this class and keyed by instance. It is
    * created lazily on the first add, so every reader must allow null. An entry keeps its widget
    * reachable until its last listener is removed or dispose drops it.
    */
   private static HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>> gMinXListenersMap;

   // ======== MaxX StateVar ========

   protected double mMaxX = 1.0;

   /**
    * Returns the MaxX attribute.
    * 
    * @return the default MaxX attribute
    */
   @Override
   public DoubleAttribute getMaxXAttribute()
   {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute (this, getDefinition().getMaxXAttributeDefinition());
   }

   /**
    * Returns the value of MaxX.
    * 
    * @return the current value
    */
   @Override
   public double getMaxX()
   {
      assert checkIsObjectManagerThread();
      return mMaxX;
   }

   /**
    * Sets a new value for MaxX.
    * 
    * @param value
    */
   @Override
   public void setMaxX (double value)
   {
      assert checkIsObjectManagerThread();
      // Same as MinX: no range check, so MaxX may be set below MinX.
      double _validValue = value;
      //  invoke actual method
      doSetMaxX (_validValue);
   }

   /**
    * Implementation of the setter.
    * 
    * @param value the new value
    */
   protected void doSetMaxX (double value)
   {
      assert checkIsObjectManagerThread();
      // only process if value has really changed
      if (value != mMaxX)
      {
         double _oldValue = mMaxX;
         mMaxX = value;
         // call notification method
         maxXChanged (_oldValue);
         // fire value change event
         if (gMaxXListenersMap != null)
         {
            ValueChangedEventListenerList<Double> _listeners = gMaxXListenersMap.get (this);
            if (_listeners != null)
            {
               DoubleAttribute _attribute = getMaxXAttribute();
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Notification method called when the value of attribute MaxX has changed. The default implementation does nothing.
    * 
    * @param oldValue
    */
   protected void maxXChanged (double oldValue)
   {
      // does nothing by default
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener for the event that MaxX changes.
    *
    * @param listener
    */
   @Override
   public void addMaxXListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // make sure hash map exists
      if (gMaxXListenersMap == null)
         gMaxXListenersMap = new HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>>();
      ValueChangedEventListenerList<Double> _listeners = gMaxXListenersMap.get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Double>();
         gMaxXListenersMap.put (this, _listeners);
      }
      _listeners.addListener (listener);
   }

   /**
    * Removes a listener.
    *
    * @param listener
    */
   @Override
   public void removeMaxXListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (gMaxXListenersMap != null);
      if (gMaxXListenersMap != null)
      {
         ValueChangedEventListenerList<Double> _listeners = gMaxXListenersMap.get (this);
         if (_listeners != null)
         {
            _listeners.removeListener (listener);
            // if last listener was removed, remove it from the map
            if (_listeners.getListenerCount() == 0)
               gMaxXListenersMap.remove (this);
         }
      }
   }

   /**
    * Same lifetime rules as the MinX map.
    */
   private static HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>> gMaxXListenersMap;

   // ======== MinY StateVar ========

   protected double mMinY = 0.0;

   /**
    * Returns the MinY attribute.
    * 
    * @return the default MinY attribute
    */
   @Override
   public DoubleAttribute getMinYAttribute()
   {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute (this, getDefinition().getMinYAttributeDefinition());
   }

   /**
    * Returns the value of MinY.
    * 
    * @return the current value
    */
   @Override
   public double getMinY()
   {
      assert checkIsObjectManagerThread();
      return mMinY;
   }

   /**
    * Sets a new value for MinY.
    * 
    * @param value
    */
   @Override
   public void setMinY (double value)
   {
      assert checkIsObjectManagerThread();
      // Same as MinX: no range check against MaxY.
      double _validValue = value;
      //  invoke actual method
      doSetMinY (_validValue);
   }

   /**
    * Implementation of the setter.
    * 
    * @param value the new value
    */
   protected void doSetMinY (double value)
   {
      assert checkIsObjectManagerThread();
      // only process if value has really changed
      if (value != mMinY)
      {
         double _oldValue = mMinY;
         mMinY = value;
         // call notification method
         minYChanged (_oldValue);
         // fire value change event
         if (gMinYListenersMap != null)
         {
            ValueChangedEventListenerList<Double> _listeners = gMinYListenersMap.get (this);
            if (_listeners != null)
            {
               DoubleAttribute _attribute = getMinYAttribute();
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Notification method called when the value of attribute MinY has changed. The default implementation does nothing.
    * 
    * @param oldValue
    */
   protected void minYChanged (double oldValue)
   {
      // does nothing by default
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener for the event that MinY changes.
    *
    * @param listener
    */
   @Override
   public void addMinYListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // make sure hash map exists
      if (gMinYListenersMap == null)
         gMinYListenersMap = new HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>>();
      ValueChangedEventListenerList<Double> _listeners = gMinYListenersMap.get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Double>();
         gMinYListenersMap.put (this, _listeners);
      }
      _listeners.addListener (listener);
   }

   /**
    * Removes a listener.
    *
    * @param listener
    */
   @Override
   public void removeMinYListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (gMinYListenersMap != null);
      if (gMinYListenersMap != null)
      {
         ValueChangedEventListenerList<Double> _listeners = gMinYListenersMap.get (this);
         if (_listeners != null)
         {
            _listeners.removeListener (listener);
            // if last listener was removed, remove it from the map
            if (_listeners.getListenerCount() == 0)
               gMinYListenersMap.remove (this);
         }
      }
   }

   /**
    * Same lifetime rules as the MinX map.
    */
   private static HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>> gMinYListenersMap;

   // ======== MaxY StateVar ========

   protected double mMaxY = 1.0;

   /**
    * Returns the MaxY attribute.
    * 
    * @return the default MaxY attribute
    */
   @Override
   public DoubleAttribute getMaxYAttribute()
   {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute (this, getDefinition().getMaxYAttributeDefinition());
   }

   /**
    * Returns the value of MaxY.
    * 
    * @return the current value
    */
   @Override
   public double getMaxY()
   {
      assert checkIsObjectManagerThread();
      return mMaxY;
   }

   /**
    * Sets a new value for MaxY.
    * 
    * @param value
    */
   @Override
   public void setMaxY (double value)
   {
      assert checkIsObjectManagerThread();
      // Same as MinX: no range check against MinY.
      double _validValue = value;
      //  invoke actual method
      doSetMaxY (_validValue);
   }

   /**
    * Implementation of the setter.
    * 
    * @param value the new value
    */
   protected void doSetMaxY (double value)
   {
      assert checkIsObjectManagerThread();
      // only process if value has really changed
      if (value != mMaxY)
      {
         double _oldValue = mMaxY;
         mMaxY = value;
         // call notification method
         maxYChanged (_oldValue);
         // fire value change event
         if (gMaxYListenersMap != null)
         {
            ValueChangedEventListenerList<Double> _listeners = gMaxYListenersMap.get (this);
            if (_listeners != null)
            {
               DoubleAttribute _attribute = getMaxYAttribute();
               _listeners.fireValueChanged (_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Notification method called when the value of attribute MaxY has changed. The default implementation does nothing.
    * 
    * @param oldValue
    */
   protected void maxYChanged (double oldValue)
   {
      // does nothing by default
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener for the event that MaxY changes.
    *
    * @param listener
    */
   @Override
   public void addMaxYListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // make sure hash map exists
      if (gMaxYListenersMap == null)
         gMaxYListenersMap = new HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>>();
      ValueChangedEventListenerList<Double> _listeners = gMaxYListenersMap.get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Double>();
         gMaxYListenersMap.put (this, _listeners);
      }
      _listeners.addListener (listener);
   }

   /**
    * Removes a listener.
    *
    * @param listener
    */
   @Override
   public void removeMaxYListener (EventListener< ? super ValueChangedEvent<Double>> listener)
   {
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (gMaxYListenersMap != null);
      if (gMaxYListenersMap != null)
      {
         ValueChangedEventListenerList<Double> _listeners = gMaxYListenersMap.get (this);
         if (_listeners != null)
         {
            _listeners.removeListener (listener);
            // if last listener was removed, remove it from the map
            if (_listeners.getListenerCount() == 0)
               gMaxYListenersMap.remove (this);
         }
      }
   }

   /**
    * Same lifetime rules as the MinX map.
    */
   private static HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<Double>> gMaxYListenersMap;

   // ======== FunctionColor StateVar ========

   protected ColorStyle mFunctionColor;

   /**
    * Returns the functionColor of this object.
    * 
    * @return functionColor
    */
   @Override
   public ColorStyle getFunctionColor()
   {
      assert checkIsObjectManagerThread();
      return mFunctionColor;
   }

   /**
    * Returns the functionColor relationship of this object.
    * 
    * @return functionColor relationship 
    */
   @Override
   public OneToOneRelationship<? extends ColorStyle> getFunctionColorRelationship()
   {
      assert checkIsObjectManagerThread();
      // A new relationship handle is built on each call.
      return new OneToOneRelationship<ColorStyle>(this, getDefinition().getFunctionColorRelationshipDefinition());
   }

   /**
    * Sets the ColorStyle of this object. 
    * 
    * @param value
    */
   @Override
   public void setFunctionColor (IColorStyle value)
   {
      // Only ColorStyle implementations of IColorStyle are accepted. Any other implementation
      // fails the assertion, and with assertions off the cast below throws ClassCastException.
      // Passing null clears the color.
      assert checkIsObjectManagerThread();
      // check parameters
      assert NumericWidgetsModule.check (value == null || value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetFunctionColor ((ColorStyle)value);
   }

   /**
    * Implementation of the setter. 
    * 
    * @param value
    */
   protected void doSetFunctionColor (ColorStyle value)
   {
      assert value == null || value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      // a strong relationship owns its child
      boolean _isStrong = getDefinition().getFunctionColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // only process if value has really changed
      if (mFunctionColor == null && value != null ||
          mFunctionColor != null && (!mFunctionColor.equals (value)))
      {
         // Change detection uses equals, so assigning a different but equal ColorStyle is ignored
         // and the instance already held stays attached. Going from null to null is also no
         // change.
         ColorStyle _oldValue = mFunctionColor;
         // The field changes before the parent links are updated, so during setParentRelationship
         // and descendantAdded getFunctionColor already returns the new style.
         mFunctionColor = value;
         // set new parent
         if (value != null && _isStrong)
         {
            // Under STRONG ownership this widget becomes the new style's parent before
            // functionColorChanged and the listeners run, so they see it already attached.
            value.setParentRelationship(getDefinition().getFunctionColorRelationshipDefinition(), this);
            // call hook method
            descendantAdded(value);
         }
         // call notification method
         functionColorChanged (_oldValue);
         // fire value change event
         if (gFunctionColorListenersMap != null)
         {
            ValueChangedEventListenerList<ColorStyle> _listeners = gFunctionColorListenersMap.get (this);
            if (_listeners != null)
            {
               // A new relationship handle is built for each event, and only when listeners exist.
               OneToOneRelationship<ColorStyle> _relationship = 
                  new OneToOneRelationship<ColorStyle>(
                     this, getDefinition().getFunctionColorRelationshipDefinition());
               // The old style keeps its parent link until the listeners return and is detached
               // only afterwards. It is detached only under STRONG ownership, so a style that is
               // not strongly owned is never touched.
               _listeners.fireValueChanged (_relationship, value, _oldValue);
            }
         }
         // remove old parent
         if (_oldValue != null && _isStrong)
            _oldValue.setParentRelationship(null,  null);
      }
   }

   /**
    * Notification method called after the functionColor attribute has changed. The default implementation is empty.
    * 
    * @param oldValue
    */
   protected void functionColorChanged (ColorStyle oldValue)
   {
      // nothing to be done by default
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener for the event that functionColor changes. 
    * 
    * @param listener
    */
   @Override
   public void addFunctionColorListener (EventListener< ? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (!hasBeenDisposed());
      // make sure hash map exists
      if (gFunctionColorListenersMap == null)
         gFunctionColorListenersMap = new HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
      ValueChangedEventListenerList<ColorStyle> _listeners = gFunctionColorListenersMap.get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ColorStyle>();
         gFunctionColorListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener) listener);
   }

   /**
    * Removes a listener.
    *
    * @param listener
    */
   @Override
   public void removeFunctionColorListener (EventListener< ? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert NumericWidgetsModule.check (listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check (gFunctionColorListenersMap != null);
      if (gFunctionColorListenersMap != null)
      {
         ValueChangedEventListenerList<ColorStyle> _listeners = gFunctionColorListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener ((EventListener) listener);
            // if last listener was removed, remove it from the map
            if (_listeners.getListenerCount() == 0)
               gFunctionColorListenersMap.remove (this);
         }
      }
   }

   /**
    * Same lifetime rules as the MinX map. The list is typed to ColorStyle, while listeners
    * register for IColorStyle events.
    */
   private static HashMap<FunctionDisplayWidgetBase, ValueChangedEventListenerList<ColorStyle>> gFunctionColorListenersMap;

   /**
    * Checks if model invariant holds.
    *
    * @throws InvariantFailedException if the invariant does not hold
    */
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // check base classes
      super.checkInvariant();
   }

}
