/*
 * Defines the abstract base of a window widget in the model-object framework. It holds a title, an
 * owner and six boolean window flags. Each of these has a getter, a setter that hands off to a
 * protected doSet method, an overridable change hook, and a per-instance listener list. Listener
 * lists are kept in static HashMaps keyed by widget instance; a map is created on the first add,
 * and an entry is dropped when its list empties or when the widget is disposed. Subclasses create
 * three child actions (minimize, maximize, restore) through abstract factories, and these are
 * attached in createChildren, beforeClone and beforeRead. Subclasses also implement the window
 * operations, while this class returns descriptor objects built from getDefinition().
 */
package com.drarovan.widget.base;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.event.WindowWidgetCloseRequestedEvent;
import com.drarovan.widget.base.iface.IWindowWidget;
import com.drarovan.widget.base.iface.IWindowWidgetBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * Concrete subclasses must provide the three action factories and the bodies of activate,
 * requestClose, minimize, maximize, restoreWindow and bringToFront. Most accessors assert they run
 * on the object manager thread, and the static listener maps have no other guard against
 * concurrent access.
 */
public abstract class WindowWidgetBase extends TopLevelWidget
         implements IWindowWidgetBase
{
   /**
    * Fields start from their declarations: title "", shouldActivateWhenShown true, the other five
    * flags false, and owner, actions and close listeners null.
    */
   protected WindowWidgetBase()
   {
   }
   
   /**
    * Writes the field directly instead of calling doSetShouldActivateWhenShown, so no change hook
    * runs and no listener is notified. It is final, so subclasses cannot change this setup path.
    */
   protected final void initWindowWidgetProperties(
      boolean shouldActivateWhenShown)
   {
      mShouldActivateWhenShown = shouldActivateWhenShown;
   }
   
   @Override
   protected void createChildren()
   {
      // The superclass runs first. Then all three actions are created, and only after that is each
      // one attached to this widget under its own relationship definition.
      super.createChildren();
      
      mMinimizeAction = createMinimizeAction();
      mMaximizeAction = createMaximizeAction();
      mRestoreWindowAction = createRestoreWindowAction();
      
      // Links the new action to this widget under the minimize-action relationship from the class
      // definition; the other two actions follow the same pattern with their own definitions.
      mMinimizeAction.setParentRelationship(
         getDefinition().getMinimizeActionRelationshipDefinition(), this);
      mMaximizeAction.setParentRelationship(
         getDefinition().getMaximizeActionRelationshipDefinition(), this);
      mRestoreWindowAction.setParentRelationship(
         getDefinition().getRestoreWindowActionRelationshipDefinition(),
         this);
   }
   
   /**
    * Called from createChildren, beforeClone and beforeRead. Each result is dereferenced at once
    * by setParentRelationship, so a factory returning null throws NullPointerException there.
    */
   protected abstract Action createMinimizeAction();
   protected abstract Action createMaximizeAction();
   protected abstract Action createRestoreWindowAction();
   
   @Override
   public void beforeClone(ModelObject objectToClone)
   {
      super.beforeClone(objectToClone);
      
      // Requires a new instance whose actions have not yet been created. With assertions enabled,
      // a second call on the same object fails here instead of silently replacing the actions.
      assert BaseWidgetsModule.check(mMinimizeAction == null);
      
      // The clone gets newly created actions attached to itself, built by the same factories used
      // in createChildren.
      mMinimizeAction = createMinimizeAction();
      mMinimizeAction.setParentRelationship(
         getDefinition().getMinimizeActionRelationshipDefinition(), this);
      
      assert BaseWidgetsModule.check(mMaximizeAction == null);
      
      mMaximizeAction = createMaximizeAction();
      mMaximizeAction.setParentRelationship(
         getDefinition().getMaximizeActionRelationshipDefinition(), this);
      
      assert BaseWidgetsModule.check(mRestoreWindowAction == null);
      
      mRestoreWindowAction = createRestoreWindowAction();
      mRestoreWindowAction.setParentRelationship(
         getDefinition().getRestoreWindowActionRelationshipDefinition(),
         this);
   }
   
   @Override
   public void beforeRead(ReadOptions options)
      throws IOException, SerializationException
   {
      super.beforeRead(options);
      
      // Same precondition as beforeClone: the actions must not exist yet, because reading assumes
      // a widget whose children have not been built. The actions are then created and attached
      // before any serialized state is read in.
      assert BaseWidgetsModule.check(mMinimizeAction == null);
      
      mMinimizeAction = createMinimizeAction();
      mMinimizeAction.setParentRelationship(
         getDefinition().getMinimizeActionRelationshipDefinition(), this);
      
      assert BaseWidgetsModule.check(mMaximizeAction == null);
      
      mMaximizeAction = createMaximizeAction();
      mMaximizeAction.setParentRelationship(
         getDefinition().getMaximizeActionRelationshipDefinition(), this);
      
      assert BaseWidgetsModule.check(mRestoreWindowAction == null);
      
      mRestoreWindowAction = createRestoreWindowAction();
      mRestoreWindowAction.setParentRelationship(
         getDefinition().getRestoreWindowActionRelationshipDefinition(),
         this);
   }
   
   @Override
   public void dispose()
   {
      // Disposing twice is caught by this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      // Each map is null until its first add*Listener call, so every removal checks for null
      // first. Removing this widget's key matters because a static map holds a strong reference to
      // it: without this step, a disposed widget and its listeners would stay reachable for as
      // long as the class is loaded.
      if (gTitleListenersMap != null)
      {
         gTitleListenersMap.remove(this);
      }
      
      if (gOwnerListenersMap != null)
      {
         gOwnerListenersMap.remove(this);
      }
      
      if (gShouldActivateWhenShownListenersMap != null)
      {
         gShouldActivateWhenShownListenersMap.remove(this);
      }
      
      if (gShouldHideWhenCloseRequestedListenersMap != null)
      {
         gShouldHideWhenCloseRequestedListenersMap.remove(this);
      }
      
      if (gShouldDisposeWhenClosedListenersMap != null)
      {
         gShouldDisposeWhenClosedListenersMap.remove(this);
      }
      
      if (gIsFullScreenListenersMap != null)
      {
         gIsFullScreenListenersMap.remove(this);
      }
      
      if (gIsActivatedListenersMap != null)
      {
         gIsActivatedListenersMap.remove(this);
      }
      
      if (gIsPortraitModeListenersMap != null)
      {
         gIsPortraitModeListenersMap.remove(this);
      }
      
      // The superclass dispose runs last, after all listener entries for this widget are gone.
      super.dispose();
   }
   
   @Override
   public WindowWidget clone()
   {
      // The cast requires the runtime object to be a WindowWidget; otherwise it throws
      // ClassCastException before any cloning starts.
      return new ObjectCloner().cloneObject((WindowWidget)this);
   }
   
   @Override
   public WindowWidgetClass<? extends WindowWidget> getDefinition()
   {
      // Every attribute, relationship, operation and signal descriptor in this class is looked up
      // through this method. A subclass that overrides it therefore changes all of them at once.
      return WindowWidgetClass.CLASS_DEFINITION;
   }
   
   /**
    * Starts empty and is kept non-null on the setter path by the assertion in doSetTitle.
    */
   protected String mTitle = "";
   /**
    * Shared by all instances and keyed by widget. It is created lazily, and an entry is present
    * only while that widget has at least one title listener.
    */
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<String>> gTitleListenersMap;
   
   @Override
   public StringAttribute getTitleAttribute()
   {
      assert checkIsObjectManagerThread();
      // Returns a new descriptor on each call, pairing this widget with the title attribute
      // definition. Change events use it as their source.
      return new StringAttribute(this, getDefinition().getTitleAttributeDefinition());
   }
   
   @Override
   public String getTitle()
   {
      assert checkIsObjectManagerThread();
      return mTitle;
   }
   
   @Override
   public void setTitle(String value)
   {
      assert checkIsObjectManagerThread();
      
      // Any change notification comes from doSetTitle, which subclasses can override to intercept
      // writes made through either path.
      doSetTitle(value);
   }
   
   protected void doSetTitle(String value)
   {
      assert checkIsObjectManagerThread();
      // Null is rejected only when assertions are enabled. With assertions off, a null value
      // reaches value.equals and throws NullPointerException.
      assert value != null;
      
      // An equal value returns at once with no hook and no event. For example, setting "Main" over
      // "Main" does nothing, while "Main" to "Log" calls titleChanged("Main") and then fires new
      // "Log" with old "Main".
      if (!value.equals(mTitle))
      {
         String _oldValue = mTitle;
         mTitle = value;
         // The hook runs after the field is updated but before listeners hear of it. A subclass
         // therefore sees the new title in mTitle and the old one in the argument, and it reacts
         // before any listener.
         titleChanged(_oldValue);
         if (gTitleListenersMap != null)
         {
            ValueChangedEventListenerList<String> _listeners =
               gTitleListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute descriptor is built only when this widget actually has listeners.
               StringAttribute _attribute = getTitleAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook that subclasses override to react to title changes; callers pass the previous
    * value.
    */
   protected void titleChanged(String oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addTitleListener(
      EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      // The first registration from any widget creates the shared map. The first registration for
      // this widget then adds its list.
      if (gTitleListenersMap == null)
      {
         gTitleListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<String> _listeners =
            gTitleListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gTitleListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeTitleListener(
      EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert checkIsObjectManagerThread();
      // Calling this before any title listener was ever added trips the assertion when assertions
      // are enabled; with them off, the null checks below turn the call into a no-op.
      assert BaseWidgetsModule.check(gTitleListenersMap != null);
      
      if (gTitleListenersMap != null)
      {
         ValueChangedEventListenerList<String> _listeners =
            gTitleListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Once the last listener is removed, the key is dropped so the map no longer holds
            // this widget. The map object itself stays allocated even when empty.
            if (_listeners.getListenerCount() == 0)
            {
               gTitleListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * The lists are typed on WindowWidget, while add/removeOwnerListener accept IWindowWidget
    * listeners; casts in those methods bridge the two.
    */
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<WindowWidget>> gOwnerListenersMap;
   
   /**
    * Null means the window has no owner.
    */
   protected WindowWidget mOwner;
   
   @Override
   public WindowWidget getOwner()
   {
      assert checkIsObjectManagerThread();
      return mOwner;
   }
   
   @Override
   public OneToOneRelationship<? extends WindowWidget>
      getOwnerRelationship()
   {
      assert checkIsObjectManagerThread();
      // Builds a new descriptor on each call; doSetOwner builds an equal one as the source of
      // change events.
      return new OneToOneRelationship<WindowWidget>(this,
         getDefinition().getOwnerRelationshipDefinition());
   }
   
   @Override
   public void setOwner(IWindowWidget value)
   {
      assert checkIsObjectManagerThread();
      // The public signature takes the interface, but doSetOwner needs a WindowWidget. Any other
      // IWindowWidget implementation fails this assertion, or throws ClassCastException at the
      // cast if assertions are off.
      assert BaseWidgetsModule.check(
         value == null || value instanceof WindowWidget);
      assert checkIsObjectManagerThread();
      
      doSetOwner((WindowWidget)value);
   }
   
   protected void doSetOwner(WindowWidget value)
   {
      assert value == null || value instanceof WindowWidget;
      assert checkIsObjectManagerThread();
      
      // Only strong ownership in the relationship definition makes this widget take part in the
      // owner's parent link; for other ownership kinds the field alone changes.
      boolean _isStrong =
         getDefinition().getOwnerRelationshipDefinition().getOwnership() ==
            Ownership.STRONG;
      
      // A change is null to non-null, or non-null to any value not equal by equals, including
      // null. For example, A to A does nothing, A to null is a change, and null to null is not.
      if ((mOwner == null && value != null) ||
          (mOwner != null && !mOwner.equals(value)))
      {
         WindowWidget _oldValue = mOwner;
         // The field is updated before anything else, so the hook and listeners below read the new
         // owner from getOwner().
         mOwner = value;
         
         if (value != null && _isStrong)
         {
            // Under strong ownership, the new value is given this widget as its parent under the
            // owner relationship, and descendantAdded reports it.
            value.setParentRelationship(
               getDefinition().getOwnerRelationshipDefinition(), this);
            descendantAdded(value);
         }
         
         ownerChanged(_oldValue);
         
         if (gOwnerListenersMap != null)
         {
            ValueChangedEventListenerList<WindowWidget> _listeners =
               gOwnerListenersMap.get(this);
            if (_listeners != null)
            {
               OneToOneRelationship<WindowWidget> _relationship = 
                  new OneToOneRelationship<WindowWidget>(this,
                     getDefinition().getOwnerRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         
         // The old value is detached only after the hook and listeners have run, so during those
         // calls it still carries its parent relationship.
         if (_oldValue != null && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   protected void ownerChanged(WindowWidget oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addOwnerListener(
      EventListener<? super ValueChangedEvent<IWindowWidget>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gOwnerListenersMap == null)
      {
         gOwnerListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<WindowWidget> _listeners =
            gOwnerListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOwnerListenersMap.put(this, _listeners);
      }
      
      // The generic cast is unchecked and erased, so it cannot fail at run time here. The listener
      // then receives events whose values are WindowWidget instances.
      _listeners.addListener(
         (EventListener<? super ValueChangedEvent<WindowWidget>>)listener);
   }
   
   @Override
   public void removeOwnerListener(
      EventListener<? super ValueChangedEvent<IWindowWidget>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Unlike removeTitleListener, a null listener is also rejected here. Removing before any add
      // trips the map assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gOwnerListenersMap != null);
      
      if (gOwnerListenersMap != null)
      {
         ValueChangedEventListenerList<WindowWidget> _listeners =
            gOwnerListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(
               (EventListener<? super ValueChangedEvent<WindowWidget>>)listener);
            if (_listeners.getListenerCount() == 0)
            {
               // Drops the widget's key when its last owner listener goes, as the other remove
               // methods do.
               gOwnerListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * The only flag that defaults to true. initWindowWidgetProperties can set it without notifying
    * anyone.
    */
   protected boolean mShouldActivateWhenShown = true;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gShouldActivateWhenShownListenersMap;
   
   @Override
   public BoolAttribute getShouldActivateWhenShownAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getShouldActivateWhenShownAttributeDefinition());
   }
   
   @Override
   public boolean shouldActivateWhenShown()
   {
      assert checkIsObjectManagerThread();
      return mShouldActivateWhenShown;
   }
   
   @Override
   public void setShouldActivateWhenShown(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetShouldActivateWhenShown(value);
   }
   
   protected void doSetShouldActivateWhenShown(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // For example, true to false calls shouldActivateWhenShownChanged(true) and then fires new
      // false with old true. Both values are autoboxed to Boolean for the listener list.
      if (value != mShouldActivateWhenShown)
      {
         boolean _oldValue = mShouldActivateWhenShown;
         mShouldActivateWhenShown = value;
         shouldActivateWhenShownChanged(_oldValue);
         if (gShouldActivateWhenShownListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gShouldActivateWhenShownListenersMap.get(this);
            if (_listeners != null)
            {
               // The descriptor is created only when listeners exist, and it is passed as the
               // event source.
               BoolAttribute _attribute = getShouldActivateWhenShownAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook; the current value is already in the field when this runs.
    */
   protected void shouldActivateWhenShownChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addShouldActivateWhenShownListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gShouldActivateWhenShownListenersMap == null)
      {
         gShouldActivateWhenShownListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gShouldActivateWhenShownListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldActivateWhenShownListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeShouldActivateWhenShownListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing before any add trips this assertion when assertions are enabled; with them off,
      // the call does nothing.
      assert BaseWidgetsModule.check(gShouldActivateWhenShownListenersMap != null);
      
      if (gShouldActivateWhenShownListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gShouldActivateWhenShownListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gShouldActivateWhenShownListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defaults to false. Subclasses read it when handling a close request.
    */
   protected boolean mShouldHideWhenCloseRequested = false;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gShouldHideWhenCloseRequestedListenersMap;
   
   @Override
   public BoolAttribute getShouldHideWhenCloseRequestedAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getShouldHideWhenCloseRequestedAttributeDefinition());
   }
   
   @Override
   public boolean shouldHideWhenCloseRequested()
   {
      assert checkIsObjectManagerThread();
      return mShouldHideWhenCloseRequested;
   }
   
   @Override
   public void setShouldHideWhenCloseRequested(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetShouldHideWhenCloseRequested(value);
   }
   
   protected void doSetShouldHideWhenCloseRequested(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Same pattern as the other flags: equal values return at once, and otherwise the field,
      // then the hook, then listeners are updated in that order.
      if (value != mShouldHideWhenCloseRequested)
      {
         boolean _oldValue = mShouldHideWhenCloseRequested;
         mShouldHideWhenCloseRequested = value;
         // Overrides receive the old value; the new value is already stored in the field.
         shouldHideWhenCloseRequestedChanged(_oldValue);
         if (gShouldHideWhenCloseRequestedListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gShouldHideWhenCloseRequestedListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getShouldHideWhenCloseRequestedAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void shouldHideWhenCloseRequestedChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addShouldHideWhenCloseRequestedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gShouldHideWhenCloseRequestedListenersMap == null)
      {
         gShouldHideWhenCloseRequestedListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gShouldHideWhenCloseRequestedListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldHideWhenCloseRequestedListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeShouldHideWhenCloseRequestedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gShouldHideWhenCloseRequestedListenersMap != null);
      
      if (gShouldHideWhenCloseRequestedListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gShouldHideWhenCloseRequestedListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gShouldHideWhenCloseRequestedListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defaults to false and is changed through the public setter; this class does not read it.
    */
   protected boolean mShouldDisposeWhenClosed = false;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gShouldDisposeWhenClosedListenersMap;
   
   @Override
   public BoolAttribute getShouldDisposeWhenClosedAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getShouldDisposeWhenClosedAttributeDefinition());
   }
   
   @Override
   public boolean shouldDisposeWhenClosed()
   {
      assert checkIsObjectManagerThread();
      return mShouldDisposeWhenClosed;
   }
   
   @Override
   public void setShouldDisposeWhenClosed(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetShouldDisposeWhenClosed(value);
   }
   
   protected void doSetShouldDisposeWhenClosed(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // For example, false to true calls shouldDisposeWhenClosedChanged(false) and then fires new
      // true with old false.
      if (value != mShouldDisposeWhenClosed)
      {
         boolean _oldValue = mShouldDisposeWhenClosed;
         mShouldDisposeWhenClosed = value;
         shouldDisposeWhenClosedChanged(_oldValue);
         if (gShouldDisposeWhenClosedListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gShouldDisposeWhenClosedListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getShouldDisposeWhenClosedAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void shouldDisposeWhenClosedChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addShouldDisposeWhenClosedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gShouldDisposeWhenClosedListenersMap == null)
      {
         gShouldDisposeWhenClosedListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gShouldDisposeWhenClosedListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShouldDisposeWhenClosedListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeShouldDisposeWhenClosedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gShouldDisposeWhenClosedListenersMap != null);
      
      if (gShouldDisposeWhenClosedListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gShouldDisposeWhenClosedListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gShouldDisposeWhenClosedListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defaults to false; any caller can change it through the public setter.
    */
   protected boolean mIsFullScreen = false;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gIsFullScreenListenersMap;
   
   @Override
   public BoolAttribute getIsFullScreenAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getIsFullScreenAttributeDefinition());
   }
   
   @Override
   public boolean isFullScreen()
   {
      assert checkIsObjectManagerThread();
      return mIsFullScreen;
   }
   
   @Override
   public void setIsFullScreen(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsFullScreen(value);
   }
   
   protected void doSetIsFullScreen(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // No event fires when the value is unchanged, so repeated calls with the same value are
      // harmless.
      if (value != mIsFullScreen)
      {
         boolean _oldValue = mIsFullScreen;
         mIsFullScreen = value;
         isFullScreenChanged(_oldValue);
         if (gIsFullScreenListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gIsFullScreenListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsFullScreenAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void isFullScreenChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsFullScreenListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsFullScreenListenersMap == null)
      {
         gIsFullScreenListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gIsFullScreenListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gIsFullScreenListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeIsFullScreenListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gIsFullScreenListenersMap != null);
      
      if (gIsFullScreenListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gIsFullScreenListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gIsFullScreenListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defaults to false. Only subclasses can change it, because its setter is protected.
    */
   protected boolean mIsActivated = false;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gIsActivatedListenersMap;
   
   @Override
   public BoolAttribute getIsActivatedAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getIsActivatedAttributeDefinition());
   }
   
   @Override
   public boolean isActivated()
   {
      assert checkIsObjectManagerThread();
      return mIsActivated;
   }
   
   /**
    * Unlike the other flag setters, this one is protected and implements no interface method, so
    * outside code can read and observe activation but cannot set it.
    */
   protected void setIsActivated(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsActivated(value);
   }
   
   protected void doSetIsActivated(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // For example, when a subclass reports activation, false to true calls
      // isActivatedChanged(false) and then fires new true with old false.
      if (value != mIsActivated)
      {
         boolean _oldValue = mIsActivated;
         mIsActivated = value;
         isActivatedChanged(_oldValue);
         if (gIsActivatedListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gIsActivatedListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsActivatedAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void isActivatedChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsActivatedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsActivatedListenersMap == null)
      {
         gIsActivatedListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gIsActivatedListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gIsActivatedListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeIsActivatedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gIsActivatedListenersMap != null);
      
      if (gIsActivatedListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gIsActivatedListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gIsActivatedListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defaults to false.
    */
   protected boolean mIsPortraitMode = false;
   private static HashMap<WindowWidgetBase,
      ValueChangedEventListenerList<Boolean>> gIsPortraitModeListenersMap;
   
   @Override
   public BoolAttribute getIsPortraitModeAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getIsPortraitModeAttributeDefinition());
   }
   
   @Override
   public boolean isPortraitMode()
   {
      assert checkIsObjectManagerThread();
      return mIsPortraitMode;
   }
   
   @Override
   public void setIsPortraitMode(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsPortraitMode(value);
   }
   
   protected void doSetIsPortraitMode(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Follows the same change-check, hook and notify sequence as the other flags.
      if (value != mIsPortraitMode)
      {
         boolean _oldValue = mIsPortraitMode;
         mIsPortraitMode = value;
         isPortraitModeChanged(_oldValue);
         if (gIsPortraitModeListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners =
               gIsPortraitModeListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsPortraitModeAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void isPortraitModeChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsPortraitModeListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gIsPortraitModeListenersMap == null)
      {
         gIsPortraitModeListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners =
            gIsPortraitModeListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gIsPortraitModeListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeIsPortraitModeListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion when assertions are enabled.
      assert BaseWidgetsModule.check(gIsPortraitModeListenersMap != null);
      
      if (gIsPortraitModeListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners =
            gIsPortraitModeListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gIsPortraitModeListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * The three action fields are assigned in createChildren, beforeClone or beforeRead, and stay
    * null until one of those runs.
    */
   protected Action mMinimizeAction;
   protected Action mMaximizeAction;
   protected Action mRestoreWindowAction;
   /**
    * An instance field, unlike the static maps for value listeners. It is null until the first
    * close-requested listener is added, and dispose does not clear it.
    */
   protected EventListenerList<WindowWidgetCloseRequestedEvent>
      mCloseRequestedListeners;
   
   @Override
   public Action getMinimizeAction()
   {
      // Unlike most accessors, this one has no thread assertion. It returns null before the
      // children are created.
      return mMinimizeAction;
   }
   
   @Override
   public OneToOneRelationship<? extends Action>
      getMinimizeActionRelationship()
   {
      assert checkIsObjectManagerThread();
      // Describes the same relationship definition used when the minimize action was attached in
      // createChildren.
      return new OneToOneRelationship<Action>(this,
         getDefinition().getMinimizeActionRelationshipDefinition());
   }
   
   @Override
   public Action getMaximizeAction()
   {
      return mMaximizeAction;
   }
   
   @Override
   public OneToOneRelationship<? extends Action>
      getMaximizeActionRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<Action>(this,
         getDefinition().getMaximizeActionRelationshipDefinition());
   }
   
   @Override
   public Action getRestoreWindowAction()
   {
      return mRestoreWindowAction;
   }
   
   @Override
   public OneToOneRelationship<? extends Action>
      getRestoreWindowActionRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<Action>(this,
         getDefinition().getRestoreWindowActionRelationshipDefinition());
   }
   
   @Override
   public Operation getActivateOperation()
   {
      assert checkIsObjectManagerThread();
      // Pairs this widget with the activate operation definition; the behaviour itself is the
      // abstract activate() below.
      return new Operation(this,
         getDefinition().getActivateOperationDefinition());
   }
   
   @Override
   public abstract void activate();
   
   @Override
   public Operation getRequestCloseOperation()
   {
      assert checkIsObjectManagerThread();
      // Descriptor for the close-request operation; the work is done by the abstract
      // requestClose().
      return new Operation(this,
         getDefinition().getRequestCloseOperationDefinition());
   }
   
   @Override
   public abstract void requestClose();
   
   @Override
   public Signal<WindowWidgetCloseRequestedEvent> getCloseRequestedSignal()
   {
      assert checkIsObjectManagerThread();
      // Uses the same definition that fireCloseRequested passes to signalFired, so this signal
      // describes those firings.
      return new Signal<WindowWidgetCloseRequestedEvent>(this,
         getDefinition().getCloseRequestedOperationDefinition());
   }
   
   protected void fireCloseRequested()
   {
      // Wraps this widget as the event source. The cast requires the runtime object to implement
      // IWindowWidget, or it throws ClassCastException.
      fireCloseRequested(new WindowWidgetCloseRequestedEvent((IWindowWidget)this));
   }
   
   protected void fireCloseRequested(WindowWidgetCloseRequestedEvent _event)
   {
      // Listeners registered on this instance are notified first, then the framework signal fires
      // with the same event object. When nothing was ever added the list is null, and only
      // signalFired runs.
      if (mCloseRequestedListeners != null)
         mCloseRequestedListeners.fireEvent(_event);
      signalFired(
         getDefinition().getCloseRequestedOperationDefinition(), this, _event);
   }
   
   @Override
   public void addCloseRequestedListener(
      EventListener<? super WindowWidgetCloseRequestedEvent> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      // Created on the first add. Unlike the value-listener methods, there is no thread or
      // disposed-state assertion here.
      if (mCloseRequestedListeners == null)
         mCloseRequestedListeners =
            new EventListenerList<WindowWidgetCloseRequestedEvent>();
      mCloseRequestedListeners.addListener(listener);
   }
   
   @Override
   public void removeCloseRequestedListener(
      EventListener<? super WindowWidgetCloseRequestedEvent> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      // Precondition: at least one addCloseRequestedListener call must have come first, because
      // the list is dereferenced here without a null check.
      mCloseRequestedListeners.removeListener(listener);
   }
   
   @Override
   public Operation getMinimizeOperation()
   {
      assert checkIsObjectManagerThread();
      // Descriptor only; the work is done by the abstract minimize().
      return new Operation(this,
         getDefinition().getMinimizeOperationDefinition());
   }
   
   @Override
   public abstract void minimize();
   
   @Override
   public Operation getMaximizeOperation()
   {
      assert checkIsObjectManagerThread();
      // Descriptor only; the work is done by the abstract maximize().
      return new Operation(this,
         getDefinition().getMaximizeOperationDefinition());
   }
   
   @Override
   public abstract void maximize();
   
   @Override
   public Operation getRestoreWindowOperation()
   {
      assert checkIsObjectManagerThread();
      // Descriptor only; the work is done by the abstract restoreWindow().
      return new Operation(this,
         getDefinition().getRestoreWindowOperationDefinition());
   }
   
   @Override
   public abstract void restoreWindow();
   
   @Override
   public Operation getBringToFrontOperation()
   {
      assert checkIsObjectManagerThread();
      // Descriptor only; the work is done by the abstract bringToFront().
      return new Operation(this,
         getDefinition().getBringToFrontOperationDefinition());
   }
   
   @Override
   public abstract void bringToFront();
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // This class adds no invariant checks of its own beyond those of the superclass.
      super.checkInvariant();

   }
}
