/*
 * Each setter compares the new value with the old one, stores it, calls a protected changed hook
 * that subclasses override, and then fires value-changed listeners. Listeners live in two static
 * maps keyed by widget instead of in fields. Each map is created on the first add, and an entry is
 * dropped when its last listener is removed or when the widget is disposed. Every accessor asserts
 * that it runs on the object manager thread.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.IActivityIndicatorWidgetBase;
import com.drarovan.widget.theme.ActivityIndicatorStyle;
import com.drarovan.widget.theme.iface.IActivityIndicatorStyle;

import java.util.HashMap;

// Model base class of the activity indicator widget, holding its
// is_activity_happening attribute and its style relationship.
public abstract class ActivityIndicatorWidgetBase extends Widget implements IActivityIndicatorWidgetBase
{
   protected ActivityIndicatorWidgetBase() {}
   
   protected final void initActivityIndicatorWidgetProperties()
   {
   }
   
   @Override
   public void dispose()
   {
      // This widget's listener lists are removed from both static maps before the base dispose;
      // without this, the static maps would keep the disposed widget reachable.
      assert DisplayWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsActivityHappeningListenersMap != null)
         gIsActivityHappeningListenersMap.remove(this);
      
      if (gStyleListenersMap != null)
         gStyleListenersMap.remove(this);
      
      super.dispose();
   }
   
   
   @Override
   public ActivityIndicatorWidget clone()
   {
      // Cloning is delegated to ObjectCloner. The cast throws ClassCastException for any object
      // that is not an ActivityIndicatorWidget.
      return new ObjectCloner().cloneObject((ActivityIndicatorWidget) this);
   }


   @Override
   public ActivityIndicatorWidgetClass<? extends ActivityIndicatorWidget> getDefinition()
   {
      return ActivityIndicatorWidgetClass.CLASS_DEFINITION;
   }

   
   @Override
   public BoolAttribute getIsActivityHappeningAttribute()
   {
      assert checkIsObjectManagerThread();
      // Returns a new wrapper on every call, built from this widget and the attribute definition.
      return new BoolAttribute(this, getDefinition().getIsActivityHappeningAttributeDefinition());
   }
   
   
   @Override
   public boolean isActivityHappening()
   {
      assert checkIsObjectManagerThread();
      return mIsActivityHappening;
   }

   
   @Override
   public void setIsActivityHappening(boolean value)
   {
      assert checkIsObjectManagerThread();
      doSetIsActivityHappening(value);
   }
   
   
   /**
    * Nothing happens when the value is unchanged. The field is written before the hook runs, so
    * isActivityHappeningChanged already sees the new value, and listeners receive the new and old
    * values after the hook.
    */
   protected void doSetIsActivityHappening(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      if (value != mIsActivityHappening)
      {
         boolean _oldValue = mIsActivityHappening;
         mIsActivityHappening = value;
         
         isActivityHappeningChanged(_oldValue);
         
         if (gIsActivityHappeningListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gIsActivityHappeningListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute wrapper is built only when this widget has listeners.
               BoolAttribute _attribute = getIsActivityHappeningAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   
   /**
    * Empty hook; ActivityIndicatorWidget overrides it to toggle the frame hook and repaint.
    */
   protected void isActivityHappeningChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   
   @Override
   public void addIsActivityHappeningListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert DisplayWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert DisplayWidgetsModule.check(! hasBeenDisposed());
      
      // The map is created lazily and shared by all instances.
      if (gIsActivityHappeningListenersMap == null)
         gIsActivityHappeningListenersMap = new HashMap<ActivityIndicatorWidgetBase,
               ValueChangedEventListenerList<Boolean>>();
      
      ValueChangedEventListenerList<Boolean> _listeners = gIsActivityHappeningListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsActivityHappeningListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }

   
   @Override
   public void removeIsActivityHappeningListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // When assertions are off, removing a listener before any was ever added is silently
      // ignored.
      assert DisplayWidgetsModule.check(gIsActivityHappeningListenersMap != null);
      
      if (gIsActivityHappeningListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gIsActivityHappeningListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            
            // An empty list is dropped so that the static map holds no entry for this widget.
            if (_listeners.getListenerCount() == 0)
               gIsActivityHappeningListenersMap.remove(this);
         }
      }
   }

   
   /**
    * ActivityIndicatorWidgetClass.initBoolAttributeValue writes this field directly, bypassing the
    * hook and listeners.
    */
   protected boolean mIsActivityHappening = false;

   
   @Override
   public ActivityIndicatorStyle getStyle()
   {
      assert checkIsObjectManagerThread();
      // Returns the raw field, which may be null; ActivityIndicatorWidget overrides this getter
      // with a theme fallback.
      return mStyle;
   }


   @Override
   public OneToOneRelationship<? extends ActivityIndicatorStyle> getStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<ActivityIndicatorStyle>(this, getDefinition().getStyleRelationshipDefinition());
   }
   
   @Override
   public void setStyle(IActivityIndicatorStyle value)
   {
      assert checkIsObjectManagerThread();
      assert DisplayWidgetsModule.check(value == null || value instanceof ActivityIndicatorStyle);
      assert checkIsObjectManagerThread();
      // When assertions are disabled, a value of another IActivityIndicatorStyle type throws
      // ClassCastException here.
      ActivityIndicatorStyle subTypedValue = (ActivityIndicatorStyle) value;
      doSetStyle(subTypedValue);
   }
   
   
   protected void doSetStyle(ActivityIndicatorStyle value)
   {
      assert value == null || value instanceof ActivityIndicatorStyle;
      assert checkIsObjectManagerThread();
      // ActivityIndicatorWidgetClass defines this relationship as SHARED, so for this class the
      // two strong-ownership branches below do not run.
      boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // A change is null to a value, or any value that equals reports as different, including a
      // value to null.
      if ((mStyle == null && value != null) || (mStyle != null && ! mStyle.equals(value)))
      {
         ActivityIndicatorStyle _oldValue = mStyle;
         
         mStyle = value;
         
         if (value != null && _isStrong)
         {
            value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
         
         // The hook runs before the listeners; the subclass uses it to invalidate the layout and
         // repaint.
         styleChanged(_oldValue);
         
         if (gStyleListenersMap != null)
         {
            ValueChangedEventListenerList<ActivityIndicatorStyle> _listeners = gStyleListenersMap.get(this);
            if (_listeners != null)
            {
               // As with the attribute, the relationship wrapper is built only when listeners are
               // registered.
               OneToOneRelationship _relationship = new OneToOneRelationship<ActivityIndicatorStyle>(this, getDefinition().getStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         
         // A strongly owned old style is detached only after the listeners have run, so they still
         // see it attached.
         if (_oldValue != null && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses.
    */
   protected void styleChanged(ActivityIndicatorStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener)
   {
      assert DisplayWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert DisplayWidgetsModule.check(! hasBeenDisposed());
      
      if (gStyleListenersMap == null)
         gStyleListenersMap = new HashMap<ActivityIndicatorWidgetBase,
               ValueChangedEventListenerList<ActivityIndicatorStyle>>();
      
      ValueChangedEventListenerList<ActivityIndicatorStyle> _listeners = gStyleListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ActivityIndicatorStyle>();
         gStyleListenersMap.put(this, _listeners);
      }
      
      // The raw cast is needed because the listener is typed on the interface while the list holds
      // ActivityIndicatorStyle.
      _listeners.addListener((EventListener) listener);
   }
   
   @Override
   public void removeStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener)
   {
      assert DisplayWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // As with the activity listeners, removing a listener from a widget that has none is ignored
      // when assertions are off.
      assert DisplayWidgetsModule.check(gStyleListenersMap != null);
      
      if (gStyleListenersMap != null)
      {
         ValueChangedEventListenerList<ActivityIndicatorStyle> _listeners = gStyleListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            
            if (_listeners.getListenerCount() == 0)
               gStyleListenersMap.remove(this);
         }
      }
   }
   
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
   
   
   /**
    * Static and shared by all instances, keyed by widget; it is null until the first listener of
    * any widget is added.
    */
   private static HashMap<ActivityIndicatorWidgetBase, ValueChangedEventListenerList<Boolean>> gIsActivityHappeningListenersMap;
   
   
   /**
    * Has the same lifecycle as the activity listener map, but holds style listeners.
    */
   private static HashMap<ActivityIndicatorWidgetBase, ValueChangedEventListenerList<ActivityIndicatorStyle>> gStyleListenersMap;
   
   
   /**
    * Written directly by ActivityIndicatorWidgetClass.initOneToOneRelationshipValue and read by
    * the subclass's getStyle override.
    */
   protected ActivityIndicatorStyle mStyle;
}
