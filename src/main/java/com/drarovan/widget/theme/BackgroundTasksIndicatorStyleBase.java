/*
 * Model object holding one required relationship, a BackgroundTasksIndicatorStyle's
 * ActivityIndicatorStyle, linked back to its owner through a parent relationship. Construction
 * sets the link directly, while later changes go through doSetActivityIndicatorStyle. That method
 * announces the change, updates parent links, calls a subclass hook and fires listeners. Listeners
 * for all instances live in one static map, created on first use and keyed by instance. dispose()
 * and the last removal drop an instance's entry.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.IActivityIndicatorStyle;
import com.drarovan.widget.theme.iface.IBackgroundTasksIndicatorStyleBase;

/**
 * Visual parameters for a background tasks indicator
 */
public abstract class BackgroundTasksIndicatorStyleBase extends com.drarovan.ramona.core.ModelObject
   implements IBackgroundTasksIndicatorStyleBase {
// Relationships

/**
 * Style of the activity indicator
 * 
 * @required
 */
protected ActivityIndicatorStyle mActivityIndicatorStyle;

   // Listener members
private static java.util.HashMap<BackgroundTasksIndicatorStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle>> gActivityIndicatorStyleListenersMap;

protected BackgroundTasksIndicatorStyleBase() {


   }  

   // Properties

   protected final void initBackgroundTasksIndicatorStyleProperties(ActivityIndicatorStyle pActivityIndicatorStyle) {

      // Sets the field directly rather than through doSetActivityIndicatorStyle, so construction
      // fires no change notification and no listeners. Only the parent link at 445 is set.
      assert WidgetThemeModule.check(pActivityIndicatorStyle != null);
      
      // Set properties
      mActivityIndicatorStyle = pActivityIndicatorStyle;

      mActivityIndicatorStyle.setParentRelationship(getDefinition().getActivityIndicatorStyleRelationshipDefinition(), this);

   }  
   


   @Override
   public void dispose() {

      assert WidgetThemeModule.check(!hasBeenDisposed());
      // The static map holds its keys strongly, so without this removal a disposed object and its
      // listener list would stay reachable through the map.
      if (gActivityIndicatorStyleListenersMap != null) {
         gActivityIndicatorStyleListenersMap.remove(this);
      }
      super.dispose();
   }  

   @Override
   public BackgroundTasksIndicatorStyle clone() {   
      // The cast throws ClassCastException unless the runtime type is
      // BackgroundTasksIndicatorStyle or a subclass of it.
      return new com.drarovan.ramona.core.ObjectCloner().cloneObject((BackgroundTasksIndicatorStyle)this);
   }

// Methods


   @Override
   public BackgroundTasksIndicatorStyleClass<? extends BackgroundTasksIndicatorStyle> getDefinition() {
      return BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION;
   }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   @Override
   public ActivityIndicatorStyle getActivityIndicatorStyle() {
      assert checkIsObjectManagerThread();
      return mActivityIndicatorStyle;
   }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   @Override
   public com.drarovan.ramona.core.OneToOneRelationship<? extends ActivityIndicatorStyle> getActivityIndicatorStyleRelationship() {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper on every call, so two calls return distinct objects over the same
      // relationship.
      return new com.drarovan.ramona.core.OneToOneRelationship<>(this,  getDefinition().getActivityIndicatorStyleRelationshipDefinition());
   }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   @Override
   public void setActivityIndicatorStyle(IActivityIndicatorStyle activityIndicatorStyle) {
      assert checkIsObjectManagerThread();
      // With assertions disabled, a different IActivityIndicatorStyle implementation throws
      // ClassCastException at the cast below. A null passes the cast and then throws
      // NullPointerException at the equals call in doSetActivityIndicatorStyle.
      assert WidgetThemeModule.check(activityIndicatorStyle instanceof ActivityIndicatorStyle);
      assert checkIsObjectManagerThread();
      
         doSetActivityIndicatorStyle((ActivityIndicatorStyle)activityIndicatorStyle);
  }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   protected void doSetActivityIndicatorStyle(ActivityIndicatorStyle activityIndicatorStyle) {
      assert activityIndicatorStyle != null;
      assert activityIndicatorStyle instanceof ActivityIndicatorStyle;
      assert checkIsObjectManagerThread();
      
      // Setting a style equal to the current one is a no-op: no announcement, no hook call, no
      // listener events.
      if (!activityIndicatorStyle.equals(mActivityIndicatorStyle)) {
         aboutToChangeOneToOneRelationship(getDefinition().getActivityIndicatorStyleRelationshipDefinition(), this, activityIndicatorStyle, true);
         ActivityIndicatorStyle oldValue = mActivityIndicatorStyle;
         
         mActivityIndicatorStyle = activityIndicatorStyle;
         
         if (activityIndicatorStyle != null) {
            activityIndicatorStyle.setParentRelationship(getDefinition().getActivityIndicatorStyleRelationshipDefinition(), this);
            descendantAdded(activityIndicatorStyle);
         }
         
         // Runs after the field holds the new value and receives the old one. The default body
         // only checks the thread, so subclasses override it to react.
         activityIndicatorStyleChanged(oldValue);
         
         if (gActivityIndicatorStyleListenersMap != null) {
            com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle> listeners = gActivityIndicatorStyleListenersMap.get(this);
            if (listeners != null) {
                  com.drarovan.ramona.core.OneToOneRelationship relationship =
                     new com.drarovan.ramona.core.OneToOneRelationship<>(this, getDefinition().getActivityIndicatorStyleRelationshipDefinition());
               // The wrapper is created only when this instance has listeners. Events carry the
               // new value first, then the old one.
               listeners.fireValueChanged(relationship, activityIndicatorStyle, oldValue);
            }
         }
         
         // The old style's parent link is cleared last, so the hook and listeners still see it
         // attached.
         if (oldValue != null) {
            oldValue.setParentRelationship(null, null);
         }
      }
      
   }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   protected void activityIndicatorStyleChanged(ActivityIndicatorStyle oldActivityIndicatorStyle) {
       assert checkIsObjectManagerThread();
      
   }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   @Override
   public void addActivityIndicatorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IActivityIndicatorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      // One map serves every instance; each instance gets its own list the first time a listener
      // is added.
      if (gActivityIndicatorStyleListenersMap == null) {
         gActivityIndicatorStyleListenersMap = new java.util.HashMap<BackgroundTasksIndicatorStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle>>();
      }
      
      com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle> listeners = gActivityIndicatorStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle>();
         gActivityIndicatorStyleListenersMap.put(this, listeners);
      }
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
      
  }

   /**
    * Style of the activity indicator
    * 
    * @required
    */
   @Override
   public void removeActivityIndicatorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IActivityIndicatorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      //  listeners could be removed by dispose (!)
      assert WidgetThemeModule.check(gActivityIndicatorStyleListenersMap != null);
      if (gActivityIndicatorStyleListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<ActivityIndicatorStyle> listeners = gActivityIndicatorStyleListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // Dropping the entry when its last listener goes keeps empty lists out of the map, but
            // the map itself is kept.
            if (listeners.getListenerCount() == 0) {
               gActivityIndicatorStyleListenersMap.remove(this);
            }
         }
      }

  }

}
