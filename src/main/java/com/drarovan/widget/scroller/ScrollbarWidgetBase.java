/*
 * Holds the state of a scrollbar widget: an optional scrollbar model plus the autoHide,
 * handlePosition, isUserAdjusting and isHorizontal values. Each value follows one path: a setter
 * calls its doSet method, which compares against the field, stores the new value, calls an
 * overridable changed hook with the old value and then hands the change to the listeners
 * registered for this widget. Listeners live in static maps shared by every instance and keyed by
 * widget; a map is created on the first add, loses a widget's entry when its last listener goes,
 * and dispose clears this widget from all five. The getters, setters and listener methods assert
 * that they run on the object manager thread, which is what the unsynchronized static maps depend
 * on. Definitions and attribute descriptors come from getDefinition, which throws here, so a
 * concrete subclass has to override it.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scroller.iface.IScrollbarModel;
import com.drarovan.widget.scroller.iface.IScrollbarWidgetBase;

import java.util.HashMap;

//$CATEGORY=Scrollbar$
/**
 * A generic widget representing some type of scrollbar.
 * @generate ram version="0"
 */
public abstract class ScrollbarWidgetBase extends Widget implements IScrollbarWidgetBase
{
   /**
    * Fields keep their declared defaults until a subclass changes them: autoHide true,
    * handlePosition 0, isUserAdjusting and isHorizontal false, and no scrollbar model.
    */
   protected ScrollbarWidgetBase () {}
   
   /**
    * Writes the orientation straight into the field, with no isHorizontalChanged hook and no
    * listener event, so it suits setup before anyone observes the widget; only changes made later
    * through setIsHorizontal reach hooks and listeners.
    */
   protected final void initScrollbarWidgetProperties (boolean isHorizontal)
   {
      mIsHorizontal = isHorizontal;
   }
   
   /**
    * @internal
    */
   public void dispose ()
   {
      // A second dispose makes this assertion fail when assertions are enabled.
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // Each static map holds its widget keys strongly, so the entry has to be removed here or the
      // disposed widget and its listener list stay reachable through the class. A null map means
      // no listener of that kind was ever added to any widget, so there is nothing to remove.
      if (gScrollbarModelListenersMap != null)
      {
         gScrollbarModelListenersMap.remove (this);
      }
      if (gAutoHideListenersMap != null)
      {
         gAutoHideListenersMap.remove (this);
      }
      if (gHandlePositionListenersMap != null)
      {
         gHandlePositionListenersMap.remove (this);
      }
      if (gIsUserAdjustingListenersMap != null)
      {
         gIsUserAdjustingListenersMap.remove (this);
      }
      if (gIsHorizontalListenersMap != null)
      {
         gIsHorizontalListenersMap.remove (this);
      }
      // The superclass is disposed last, after this class has dropped every listener entry for the
      // widget.
      super.dispose ();
   }
   
   /** @generate default-instance */
   public abstract ScrollbarWidget clone ();
   
   /** @generate definition-getter */
   public ScrollbarWidgetClass <? extends ScrollbarWidget> getDefinition ()
   { throw new IllegalStateException (); }
   
   /** @generate relationship 0 base switch-to-subclass */
   public ScrollbarModel getScrollbarModel ()
   {
      assert (checkIsObjectManagerThread ());
      return mScrollbarModel;
   }

   public OneToOneRelationship <? extends ScrollbarModel> getScrollbarModelRelationship ()
   {
      assert (checkIsObjectManagerThread ());
      // A new relationship handle is built on every call from this widget and the relationship
      // definition; it refers to the relationship rather than holding the model itself.
      return new OneToOneRelationship <ScrollbarModel> (this, getDefinition ().getScrollbarModelRelationshipDefinition ());
   }

   public void setScrollbarModel (IScrollbarModel value)
   {
      assert (checkIsObjectManagerThread ());
      // The cast in doSetScrollbarModel depends on this check: a value that is an IScrollbarModel
      // but not a ScrollbarModel fails the assertion when assertions are on, and otherwise ends in
      // a ClassCastException at the cast.
      assert (ScrollerWidgetsModule.check (value == null || value instanceof ScrollbarModel));
      assert (checkIsObjectManagerThread ());
      doSetScrollbarModel ((ScrollbarModel) value);
   }
   
   protected void doSetScrollbarModel (ScrollbarModel value)
   {
      assert ((value == null) || (value instanceof ScrollbarModel));
      assert (checkIsObjectManagerThread ());
      // Ownership decides whether this widget becomes the model's parent: only a STRONG
      // relationship attaches the new model and later detaches the old one.
      boolean isStrong = (getDefinition ().getScrollbarModelRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      // A change is a move from null to a model, or from a model to anything it does not equal,
      // including null. Null to null, or a model equal to the current one, skips everything below,
      // so no hook, parent update or event happens.
      if ((mScrollbarModel == null) && (value != null) || (mScrollbarModel != null) && !mScrollbarModel.equals (value))
      {
         ScrollbarModel oldValue = mScrollbarModel;
         // The field is updated before the hook and listeners run, so they read the new model
         // through getScrollbarModel while oldValue carries the previous one.
         mScrollbarModel = value;
         if ((value != null) && isStrong)
         {
            // The new model is parented to this widget and reported through descendantAdded before
            // the hook or any listener hears about the change.
            value.setParentRelationship (getDefinition ().getScrollbarModelRelationshipDefinition (), this);
            descendantAdded (value);
         }
         scrollbarModelChanged (oldValue);
         if (gScrollbarModelListenersMap != null)
         {
            ValueChangedEventListenerList <ScrollbarModel> listeners = gScrollbarModelListenersMap.get (this);
            if (listeners != null)
            {
               // The relationship handle is only built when this widget has listeners; they
               // receive it with the new and old models in that order.
               OneToOneRelationship relationship = new OneToOneRelationship <ScrollbarModel> (this, getDefinition ().getScrollbarModelRelationshipDefinition ());
               listeners.fireValueChanged (relationship, value, oldValue);
            }
         }
         // The old model is detached only after the hook and listeners have run, so during
         // notification it still has this widget as its parent. Under a weak relationship its
         // parent was never set by this class, so nothing is cleared.
         if (oldValue != null && isStrong)
         {
            oldValue.setParentRelationship (null, null);
         }
      }
   }

   /**
    * Optional override to react if the value of <code>scrollbarModel</code> changes. You can use this hook,
    * but if you don't need it then don't override it. Calling this method is the responsibility
    * of <code>doSetScrollbarModel ()</code>, which already does so at the necessary hook point.
    * @param oldValue The old value of <code>scrollbarModel</code>.
    * @see #doSetScrollbarModel
    */
   protected void scrollbarModelChanged (ScrollbarModel oldValue)
   {
      assert (checkIsObjectManagerThread ());
   }
   
   /** @internal */
   protected ScrollbarModel mScrollbarModel;

   // Scrollbar model listeners:
   private static HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <ScrollbarModel>> gScrollbarModelListenersMap;
   
   /**
    *  Add an event listener that will be called when the value of the scrollbarModel
    *  attribute of this object changes.
    */
   public void addScrollbarModelListener (EventListener <? super ValueChangedEvent <IScrollbarModel>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // The map is created on the first add for any widget and then stays allocated for all
      // instances.
      if (gScrollbarModelListenersMap == null)
      {
         gScrollbarModelListenersMap = new HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <ScrollbarModel>> ();
      }
      // One list per widget; repeated adds for the same widget go into the same list.
      ValueChangedEventListenerList <ScrollbarModel> listeners = gScrollbarModelListenersMap.get (this);
      if (listeners == null)
      {
         listeners = new ValueChangedEventListenerList <ScrollbarModel> ();
         gScrollbarModelListenersMap.put (this, listeners);
      }
      // Generic types are erased at run time, so this cast performs no check; the same listener
      // object that was passed in is given to addListener.
      @SuppressWarnings ("unchecked")
      EventListener <? super ValueChangedEvent <ScrollbarModel>> genericListener = (EventListener <? super ValueChangedEvent <ScrollbarModel>>) listener;
      listeners.addListener (genericListener);
   }
   
   /**
    *  Remove an event listener for the scrollbarModel event.
    *
    *  @see #addScrollbarModelListener
    */
   public void removeScrollbarModelListener (EventListener <? super ValueChangedEvent <IScrollbarModel>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      // When assertions are off, removing before any add for this kind does nothing.
      assert (ScrollerWidgetsModule.check (gScrollbarModelListenersMap != null));
      if (gScrollbarModelListenersMap != null)
      {
         ValueChangedEventListenerList <ScrollbarModel> listeners = gScrollbarModelListenersMap.get (this);
         if (listeners != null)
         {
            @SuppressWarnings ("unchecked")
            EventListener <? super ValueChangedEvent <ScrollbarModel>> genericListener = (EventListener <? super ValueChangedEvent <ScrollbarModel>>) listener;
            listeners.removeListener (genericListener);
            // Dropping the empty list stops the map from keeping this widget once nobody listens
            // to it.
            if (listeners.getListenerCount () == 0)
            {
               gScrollbarModelListenersMap.remove (this);
            }
         }
      }
   }
   
   /**
    * Whether the scrollbar hides itself automatically.
    * @generate value automated factor parameter-maximum
    */
   public BoolAttribute getAutoHideAttribute ()
   {
      assert (checkIsObjectManagerThread ());
      // A fresh BoolAttribute descriptor is created on every call from the autoHide attribute
      // definition.
      return new BoolAttribute (this, getDefinition ().getAutoHideAttributeDefinition ());
   }
   
   /**
    * Get the <code>autoHide</code> attribute value.
    * @see #getAutoHideAttribute ()
    */
   public boolean getAutoHide ()
   {
      assert (checkIsObjectManagerThread ());
      return mAutoHide;
   }
   
   /**
    * Set the <code>autoHide</code> attribute value.
    * @see #getAutoHideAttribute ()
    */
   public void setAutoHide (boolean value)
   {
      assert (checkIsObjectManagerThread ());
      doSetAutoHide (value);
   }
   
   protected void doSetAutoHide (boolean value)
   {
      assert (checkIsObjectManagerThread ());
      // Equal values return early, so setAutoHide(true) on a new widget, whose default is true,
      // fires nothing.
      if (value != mAutoHide)
      {
         boolean oldValue = mAutoHide;
         mAutoHide = value;
         autoHideChanged (oldValue);
         if (gAutoHideListenersMap != null)
         {
            ValueChangedEventListenerList <Boolean> listeners = gAutoHideListenersMap.get (this);
            if (listeners != null)
            {
               // The attribute descriptor is only created when this widget has listeners, then
               // passed with the new and old values.
               BoolAttribute attribute = getAutoHideAttribute ();
               listeners.fireValueChanged (attribute, value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty by default; doSetAutoHide calls it after the field holds the new value and before
    * listeners are notified.
    */
   protected void autoHideChanged (boolean oldValue)
   {
      assert (checkIsObjectManagerThread ());
   }
   
   /** @internal */
   protected boolean mAutoHide = true;

   // Auto hide listeners:
   private static HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> gAutoHideListenersMap;
   
   /**
    *  Add an event listener that will be called when the autoHide
    *  attribute of this object changes.
    */
   public void addAutoHideListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // Same pattern as the scrollbar model listeners: the shared map and this widget's list are
      // created on demand.
      if (gAutoHideListenersMap == null)
      {
         gAutoHideListenersMap = new HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> ();
      }
      ValueChangedEventListenerList <Boolean> listeners = gAutoHideListenersMap.get (this);
      if (listeners == null)
      {
         listeners = new ValueChangedEventListenerList <Boolean> ();
         gAutoHideListenersMap.put (this, listeners);
      }
      @SuppressWarnings ("unchecked")
      EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
      listeners.addListener (genericListener);
   }
   
   /**
    *  Remove an event listener for the autoHide event.
    *
    *  @see #addAutoHideListener
    */
   public void removeAutoHideListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (gAutoHideListenersMap != null));
      if (gAutoHideListenersMap != null)
      {
         ValueChangedEventListenerList <Boolean> listeners = gAutoHideListenersMap.get (this);
         if (listeners != null)
         {
            @SuppressWarnings ("unchecked")
            EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
            listeners.removeListener (genericListener);
            // Removing the last autoHide listener drops this widget's entry so the static map no
            // longer references it.
            if (listeners.getListenerCount () == 0)
            {
               gAutoHideListenersMap.remove (this);
            }
         }
      }
   }
   

   /**
    * handlePosition of scrollbar
    * @generate value automated factor parameter-maximum
    */
   public Int64Attribute getHandlePositionAttribute ()
   {
      assert (checkIsObjectManagerThread ());
      // Built on each call from the handlePosition attribute definition; callers should not expect
      // the same instance twice.
      return new Int64Attribute (this, getDefinition ().getHandlePositionAttributeDefinition ());
   }
   
   /**
    * Get the <code>handlePosition</code> attribute value.
    * @see #getHandlePositionAttribute ()
    */
   public long getHandlePosition ()
   {
      assert (checkIsObjectManagerThread ());
      return mHandlePosition;
   }
   
   /**
    * Set the <code>handlePosition</code> attribute value.
    * @see #getHandlePositionAttribute ()
    */
   public void setHandlePosition (long value)
   {
      assert (checkIsObjectManagerThread ());
      long validValue = Math.max (value, Long.MIN_VALUE);
      validValue = Math.min (validValue, Long.MAX_VALUE);
      // If handle_position is automated, the write goes to the automated NumericValue and
      // doSetHandlePosition is not called from here. When that automated value is not settable,
      // the call changes nothing and reports nothing.
      NumericValue automatedValue = (NumericValue) getAutomatedValue ("handle_position");
      if (automatedValue != null)
      {
         if (automatedValue.isSettable ())
         {
            automatedValue.setLongValue (validValue);
         }
      }
      else
      {
         // Without automation the value is stored directly: setHandlePosition(42) on a new widget
         // stores 42, calls handlePositionChanged(0) and fires listeners with new 42 and old 0;
         // calling setHandlePosition(42) again then stops at the equality check.
         doSetHandlePosition (validValue);
      }
   }
   
   protected void doSetHandlePosition (long value)
   {
      assert (ScrollerWidgetsModule.check (value >= Long.MIN_VALUE));
      assert (ScrollerWidgetsModule.check (value <= Long.MAX_VALUE));
      assert (checkIsObjectManagerThread ());
      // Only a real change of the long value updates the field, calls the hook and notifies
      // listeners.
      if (value != mHandlePosition)
      {
         long oldValue = mHandlePosition;
         mHandlePosition = value;
         handlePositionChanged (oldValue);
         if (gHandlePositionListenersMap != null)
         {
            ValueChangedEventListenerList <Long> listeners = gHandlePositionListenersMap.get (this);
            if (listeners != null)
            {
               // The descriptor is created lazily here as well, only for widgets that have
               // handlePosition listeners.
               Int64Attribute attribute = getHandlePositionAttribute ();
               listeners.fireValueChanged (attribute, value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty by default; runs after mHandlePosition already holds the new value, whether the change
    * came from setHandlePosition or from a direct doSetHandlePosition call.
    */
   protected void handlePositionChanged (long oldValue)
   {
      assert (checkIsObjectManagerThread ());
   }
   
   /** @internal */
   protected long mHandlePosition = 0;

   // Automated values listeners:
   private static HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Long>> gHandlePositionListenersMap;
   
   /**
    *  Add an event listener that will be called when the handlePosition
    *  attribute of this object changes.
    */
   public void addHandlePositionListener (EventListener <? super ValueChangedEvent <Long>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // The handlePosition listener map is shared by all scrollbar widgets and created on the
      // first add for any of them.
      if (gHandlePositionListenersMap == null)
      {
         gHandlePositionListenersMap = new HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Long>> ();
      }
      ValueChangedEventListenerList <Long> listeners = gHandlePositionListenersMap.get (this);
      if (listeners == null)
      {
         listeners = new ValueChangedEventListenerList <Long> ();
         gHandlePositionListenersMap.put (this, listeners);
      }
      @SuppressWarnings ("unchecked")
      EventListener <? super ValueChangedEvent <Long>> genericListener = (EventListener <? super ValueChangedEvent <Long>>) listener;
      listeners.addListener (genericListener);
   }
   
   /**
    *  Remove an event listener for the handlePosition event.
    *
    *  @see #addHandlePositionListener
    */
   public void removeHandlePositionListener (EventListener <? super ValueChangedEvent <Long>> listener)
   {
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (gHandlePositionListenersMap != null));
      if (gHandlePositionListenersMap != null)
      {
         ValueChangedEventListenerList <Long> listeners = gHandlePositionListenersMap.get (this);
         if (listeners != null)
         {
            @SuppressWarnings ("unchecked")
            EventListener <? super ValueChangedEvent <Long>> genericListener = (EventListener <? super ValueChangedEvent <Long>>) listener;
            listeners.removeListener (genericListener);
            // Once the count reaches zero the widget's entry is removed; a later add creates a new
            // list.
            if (listeners.getListenerCount () == 0)
            {
               gHandlePositionListenersMap.remove (this);
            }
         }
      }
   }
   

   /**
    * If true indicates that user is actively adjusting the scrollbar, for example by dragging. If false, then programmatic changes are happening.
    * @generate value automated factor parameter-maximum
    */
   public BoolAttribute getIsUserAdjustingAttribute ()
   {
      assert (checkIsObjectManagerThread ());
      // A fresh descriptor built from the isUserAdjusting attribute definition on each call.
      return new BoolAttribute (this, getDefinition ().getIsUserAdjustingAttributeDefinition ());
   }
   
   /**
    * Get the <code>isUserAdjusting</code> attribute value.
    * @see #getIsUserAdjustingAttribute ()
    */
   public boolean isUserAdjusting ()
   {
      assert (checkIsObjectManagerThread ());
      return mIsUserAdjusting;
   }
   
   /**
    * Set the <code>isUserAdjusting</code> attribute value.
    * @see #getIsUserAdjustingAttribute ()
    */
   protected void setIsUserAdjusting (boolean value)
   {
      // Protected, so only subclasses can change this flag; other code can read it or listen to
      // it.
      assert (checkIsObjectManagerThread ());
      doSetIsUserAdjusting (value);
   }
   
   protected void doSetIsUserAdjusting (boolean value)
   {
      assert (checkIsObjectManagerThread ());
      // Setting the flag to its current value, false on a new widget, does nothing and fires no
      // event.
      if (value != mIsUserAdjusting)
      {
         boolean oldValue = mIsUserAdjusting;
         mIsUserAdjusting = value;
         isUserAdjustingChanged (oldValue);
         if (gIsUserAdjustingListenersMap != null)
         {
            ValueChangedEventListenerList <Boolean> listeners = gIsUserAdjustingListenersMap.get (this);
            if (listeners != null)
            {
               // Listeners receive the attribute descriptor with the new and old flag values.
               BoolAttribute attribute = getIsUserAdjustingAttribute ();
               listeners.fireValueChanged (attribute, value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty by default; called after mIsUserAdjusting changes and before listeners are told.
    */
   protected void isUserAdjustingChanged (boolean oldValue)
   {
      assert (checkIsObjectManagerThread ());
   }
   
   /** @internal */
   protected boolean mIsUserAdjusting = false;

   // User adjusting listeners:
   private static HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> gIsUserAdjustingListenersMap;
   
   /**
    *  Add an event listener that will be called when the isUserAdjusting
    *  attribute of this object changes.
    */
   public void addIsUserAdjustingListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // Lazily creates the shared map; a widget's list exists only while it has at least one
      // isUserAdjusting listener.
      if (gIsUserAdjustingListenersMap == null)
      {
         gIsUserAdjustingListenersMap = new HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> ();
      }
      ValueChangedEventListenerList <Boolean> listeners = gIsUserAdjustingListenersMap.get (this);
      if (listeners == null)
      {
         listeners = new ValueChangedEventListenerList <Boolean> ();
         gIsUserAdjustingListenersMap.put (this, listeners);
      }
      @SuppressWarnings ("unchecked")
      EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
      listeners.addListener (genericListener);
   }
   
   /**
    *  Remove an event listener for the isUserAdjusting event.
    *
    *  @see #addIsUserAdjustingListener
    */
   public void removeIsUserAdjustingListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (gIsUserAdjustingListenersMap != null));
      if (gIsUserAdjustingListenersMap != null)
      {
         ValueChangedEventListenerList <Boolean> listeners = gIsUserAdjustingListenersMap.get (this);
         if (listeners != null)
         {
            @SuppressWarnings ("unchecked")
            EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
            listeners.removeListener (genericListener);
            // Removing the last isUserAdjusting listener drops this widget's entry from the shared
            // map.
            if (listeners.getListenerCount () == 0)
            {
               gIsUserAdjustingListenersMap.remove (this);
            }
         }
      }
   }
   

   /**
    * True for a horizontal scrollbar, false for a vertical one.
    * @generate value automated factor parameter-maximum
    */
   public BoolAttribute getIsHorizontalAttribute ()
   {
      assert (checkIsObjectManagerThread ());
      // A fresh descriptor built from the isHorizontal attribute definition on each call.
      return new BoolAttribute (this, getDefinition ().getIsHorizontalAttributeDefinition ());
   }
   
   /**
    * Get the <code>isHorizontal</code> attribute value.
    * @see #getIsHorizontalAttribute ()
    */
   public boolean isHorizontal ()
   {
      assert (checkIsObjectManagerThread ());
      return mIsHorizontal;
   }
   
   /**
    * Set the <code>isHorizontal</code> attribute value.
    * @see #getIsHorizontalAttribute ()
    */
   protected void setIsHorizontal (boolean value)
   {
      // Unlike initScrollbarWidgetProperties, this path goes through doSetIsHorizontal, so the
      // hook and listeners see the change.
      assert (checkIsObjectManagerThread ());
      doSetIsHorizontal (value);
   }
   
   protected void doSetIsHorizontal (boolean value)
   {
      assert (checkIsObjectManagerThread ());
      // Equal values return early; switching a new widget from false to true stores true, calls
      // isHorizontalChanged(false) and then fires listeners with new true and old false.
      if (value != mIsHorizontal)
      {
         boolean oldValue = mIsHorizontal;
         mIsHorizontal = value;
         isHorizontalChanged (oldValue);
         if (gIsHorizontalListenersMap != null)
         {
            ValueChangedEventListenerList <Boolean> listeners = gIsHorizontalListenersMap.get (this);
            if (listeners != null)
            {
               BoolAttribute attribute = getIsHorizontalAttribute ();
               listeners.fireValueChanged (attribute, value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty by default; called after mIsHorizontal holds the new orientation and before listeners
    * are notified.
    */
   protected void isHorizontalChanged (boolean oldValue)
   {
      assert (checkIsObjectManagerThread ());
   }
   
   /** @internal */
   protected boolean mIsHorizontal = false;

   // Horizontal orientation listeners:
   private static HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> gIsHorizontalListenersMap;
   
   /**
    *  Add an event listener that will be called when the isHorizontal
    *  attribute of this object changes.
    */
   public void addIsHorizontalListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (ScrollerWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (!hasBeenDisposed ()));
      // The isHorizontal listener map is created on the first add for any widget and shared by
      // every instance.
      if (gIsHorizontalListenersMap == null)
      {
         gIsHorizontalListenersMap = new HashMap <ScrollbarWidgetBase,ValueChangedEventListenerList <Boolean>> ();
      }
      ValueChangedEventListenerList <Boolean> listeners = gIsHorizontalListenersMap.get (this);
      if (listeners == null)
      {
         listeners = new ValueChangedEventListenerList <Boolean> ();
         gIsHorizontalListenersMap.put (this, listeners);
      }
      @SuppressWarnings ("unchecked")
      EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
      listeners.addListener (genericListener);
   }
   
   /**
    *  Remove an event listener for the isHorizontal event.
    *
    *  @see #addIsHorizontalListener
    */
   public void removeIsHorizontalListener (EventListener <? super ValueChangedEvent <Boolean>> listener)
   {
      assert (checkIsObjectManagerThread ());
      assert (ScrollerWidgetsModule.check (gIsHorizontalListenersMap != null));
      if (gIsHorizontalListenersMap != null)
      {
         ValueChangedEventListenerList <Boolean> listeners = gIsHorizontalListenersMap.get (this);
         if (listeners != null)
         {
            @SuppressWarnings ("unchecked")
            EventListener <? super ValueChangedEvent <Boolean>> genericListener = (EventListener <? super ValueChangedEvent <Boolean>>) listener;
            listeners.removeListener (genericListener);
            // Removing the last isHorizontal listener drops this widget's entry so dispose has
            // nothing left to clear for it.
            if (listeners.getListenerCount () == 0)
            {
               gIsHorizontalListenersMap.remove (this);
            }
         }
      }
   }
   

   
   /**
    * {@inheritDoc}
    * @internal
    */
   public void checkInvariant () throws InvariantFailedException
   {
      // Adds no checks of its own; the model and the four values are not validated here beyond
      // what the superclass checks.
      super.checkInvariant ();
   }
}
