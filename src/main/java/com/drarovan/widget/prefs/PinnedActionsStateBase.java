/*
 * Holds the two string attributes of a pinned-actions state, an id and a pinned action ids string,
 * and reports changes to them. Both attributes follow the same path: the public setter hands off
 * to a do-setter, which skips equal values, announces the change through
 * aboutToChangeAttributeValue, stores the value, runs an overridable hook and then fires any
 * listeners registered for this instance. Listeners live in static maps keyed by instance and
 * shared by every object of the class. A map is created on the first registration, and an
 * instance's entry is dropped when its last listener is removed or when it is disposed. Each
 * accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.prefs;

import com.drarovan.widget.prefs.iface.IPinnedActionsStateBase;

public abstract class PinnedActionsStateBase extends com.drarovan.ramona.core.ModelObject implements IPinnedActionsStateBase {

   protected PinnedActionsStateBase() {
   }

   /**
    * Writes the field directly. Unlike setId, it does no equality check, no change announcement,
    * no hook call and no listener notification.
    */
   protected final void initPinnedActionsStateProperties(String id) {
      mId = id;
   }

   @Override
   public void dispose() {
      // Listener entries are removed before super.dispose because the static maps hold this
      // instance as a strong key; without this, a disposed object would stay reachable from them.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if(gIdListenersMap != null) {
          gIdListenersMap.remove(this);
      }
      if(gPinnedActionIdsListenersMap != null) {
          gPinnedActionIdsListenersMap.remove(this);
      }
      super.dispose();
   }

   @Override
   public PinnedActionsState clone() {
      // The cast to the concrete PinnedActionsState type lets the cloner's result match the
      // covariant return type.
      return new com.drarovan.ramona.core.ObjectCloner().cloneObject((PinnedActionsState)this);
   }

   @Override
   public PinnedActionsStateClass<? extends PinnedActionsState> getDefinition() {
      return PinnedActionsStateClass.CLASS_DEFINITION;
   }

   @Override
   public com.drarovan.ramona.core.StringAttribute getIdAttribute() {
      assert checkIsObjectManagerThread();
      // Builds a new StringAttribute on each call, pairing this object with the shared id
      // definition; nothing is cached here.
      return new com.drarovan.ramona.core.StringAttribute(this, getDefinition().getIdAttributeDefinition());
   }

   @Override
   public String getId() {
      assert checkIsObjectManagerThread();
      return mId;
   }

   @Override
   public void setId(String value) {
      assert checkIsObjectManagerThread();
      doSetId(value);
   }

   protected void doSetId(String value) {
      assert checkIsObjectManagerThread();
      // The non-null rule is only asserted; with assertions off, a null value throws
      // NullPointerException at the equals call below.
      assert value != null;
      // Assigning the current value again is a no-op, with no announcement, hook or event; calling
      // setId("a") twice fires listeners at most once.
      if(!value.equals(mId)) {
          // Called while mId still holds the old value, with the incoming value passed alongside.
          aboutToChangeAttributeValue(getDefinition().getIdAttributeDefinition(), this, value);
          final String _oldValue = mId;
          mId = value;
          // The hook runs after the field is updated but before listeners fire, so a subclass
          // reacts first and listeners see its effects.
          idChanged(_oldValue);
          if(gIdListenersMap != null) {
              final com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gIdListenersMap.get(this);
              if(_listeners != null) {
                   final com.drarovan.ramona.core.StringAttribute _attribute = getIdAttribute();
                   // Listeners receive the attribute wrapper, then the new value, then the old
                   // one.
                   _listeners.fireValueChanged(_attribute, value, _oldValue);
              }
          }
      }
   }

   /**
    * Empty hook for subclasses; it gets the previous id while getId already returns the new one.
    */
   protected void idChanged(String oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addIdListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
       assert GuiPreferencesModule.check(listener != null);
       assert checkIsObjectManagerThread();
       assert GuiPreferencesModule.check(!hasBeenDisposed());
       // The shared map is created lazily, on the first registration made by any instance.
       if(gIdListenersMap == null) {
            gIdListenersMap = new java.util.HashMap<PinnedActionsStateBase, com.drarovan.base.values.ValueChangedEventListenerList<String>>();
       }
       com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gIdListenersMap.get(this);
       // Each instance has at most one listener list in the map, created on its first
       // registration.
       if(_listeners == null) {
               _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<String>();
               gIdListenersMap.put(this, _listeners);
       }
       _listeners.addListener(listener);
   }

   @Override
   public void removeIdListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
       assert checkIsObjectManagerThread();
       // Removing a listener before any was added trips this assertion; with assertions off, the
       // null checks below turn it into a no-op.
       assert GuiPreferencesModule.check(gIdListenersMap != null);
       if(gIdListenersMap != null) {
           final com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gIdListenersMap.get(this);
           if(_listeners != null) {
               _listeners.removeListener(listener);
               // Dropping the empty list means the map stops holding this instance once nothing
               // listens; for example, adding one listener and then removing it leaves no entry.
               if(_listeners.getListenerCount() == 0) {
                   gIdListenersMap.remove(this);
               }
            }
       }
   }

   /**
    * Defaults to the empty string; the reflective init path in the class definition can also write
    * this field directly.
    */
   protected String mId = "";
   /**
    * Static, so one map serves every instance, and the instances themselves are the keys.
    */
   private static java.util.HashMap<PinnedActionsStateBase, com.drarovan.base.values.ValueChangedEventListenerList<String>> gIdListenersMap;
   @Override
   public com.drarovan.ramona.core.StringAttribute getPinnedActionIdsAttribute() {
      assert checkIsObjectManagerThread();
      return new com.drarovan.ramona.core.StringAttribute(this, getDefinition().getPinnedActionIdsAttributeDefinition());
   }

   @Override
   public String getPinnedActionIds() {
      assert checkIsObjectManagerThread();
      return mPinnedActionIds;
   }

   @Override
   public void setPinnedActionIds(String value) {
      assert checkIsObjectManagerThread();
      doSetPinnedActionIds(value);
   }

   /**
    * Same sequence as doSetId: skip if equal, announce, store, call the hook, then notify this
    * instance's listeners.
    */
   protected void doSetPinnedActionIds(String value) {
      assert checkIsObjectManagerThread();
      assert value != null;
      if(!value.equals(mPinnedActionIds)) {
          aboutToChangeAttributeValue(getDefinition().getPinnedActionIdsAttributeDefinition(), this, value);
          final String _oldValue = mPinnedActionIds;
          mPinnedActionIds = value;
          pinnedActionIdsChanged(_oldValue);
          if(gPinnedActionIdsListenersMap != null) {
              final com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gPinnedActionIdsListenersMap.get(this);
              if(_listeners != null) {
                   final com.drarovan.ramona.core.StringAttribute _attribute = getPinnedActionIdsAttribute();
                   _listeners.fireValueChanged(_attribute, value, _oldValue);
              }
          }
      }
   }

   /**
    * Empty hook for subclasses; it receives the previous value after the field already holds the
    * new one.
    */
   protected void pinnedActionIdsChanged(String oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addPinnedActionIdsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
       assert GuiPreferencesModule.check(listener != null);
       assert checkIsObjectManagerThread();
       assert GuiPreferencesModule.check(!hasBeenDisposed());
       if(gPinnedActionIdsListenersMap == null) {
            gPinnedActionIdsListenersMap = new java.util.HashMap<PinnedActionsStateBase, com.drarovan.base.values.ValueChangedEventListenerList<String>>();
       }
       com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gPinnedActionIdsListenersMap.get(this);
       if(_listeners == null) {
               _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<String>();
               gPinnedActionIdsListenersMap.put(this, _listeners);
       }
       _listeners.addListener(listener);
   }

   @Override
   public void removePinnedActionIdsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
       assert checkIsObjectManagerThread();
       assert GuiPreferencesModule.check(gPinnedActionIdsListenersMap != null);
       if(gPinnedActionIdsListenersMap != null) {
           final com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gPinnedActionIdsListenersMap.get(this);
           if(_listeners != null) {
               _listeners.removeListener(listener);
               if(_listeners.getListenerCount() == 0) {
                   gPinnedActionIdsListenersMap.remove(this);
               }
            }
       }
   }

   protected String mPinnedActionIds = "";
   /**
    * Static and keyed by instance like the id map, but kept separate, so a listener added for one
    * attribute hears nothing from the other.
    */
   private static java.util.HashMap<PinnedActionsStateBase, com.drarovan.base.values.ValueChangedEventListenerList<String>> gPinnedActionIdsListenersMap;
}
