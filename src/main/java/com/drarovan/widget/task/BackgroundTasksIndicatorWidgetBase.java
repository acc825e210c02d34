/*
 * Holds the observable state behind the tasks indicator: the connected task list, whether the task
 * list popup is shown, and an optional style. Each property takes the same path. A public setter
 * asserts the object-manager thread and calls a protected doSet method. That method stores the
 * value only when it changes, runs a protected change hook, and then notifies the listeners
 * registered for this widget. Listener lists live in static maps keyed by widget; each map is
 * created on first registration and pruned when a widget's list empties or the widget is disposed.
 * The widget also exposes its task list to descendants as the variable background_tasks.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.task.iface.IBackgroundTasksIndicatorWidgetBase;
import com.drarovan.widget.theme.BackgroundTasksIndicatorStyle;
import com.drarovan.widget.theme.iface.IBackgroundTasksIndicatorStyle;

import java.util.HashMap;

/**
 * A BackgroundTasksIndicatorWidget displays an icon if background tasks are running. When the user clicks on the icon a
 * list of the current tasks is presented in a popup.
 */
abstract public class BackgroundTasksIndicatorWidgetBase extends Widget implements IBackgroundTasksIndicatorWidgetBase {

protected BackgroundTasksIndicatorWidgetBase() {
}
  
protected final void initBackgroundTasksIndicatorWidgetProperties()
 {
 }
	
  @Override
 public void dispose() {
  // The assertion rejects disposing the same widget twice.
  assert BackgroundTaskWidgetsModule.check(!hasBeenDisposed());
  
  // Setting the tasks to null runs disconnectFromBackgroundTasks on the current list. The map
  // entries are then removed so that the static maps no longer reference a disposed widget.
  setBackgroundTasks(null);
 if (gBackgroundTasksListenersMap != null)  { gBackgroundTasksListenersMap.remove(this); } 	if (gIsTaskListPopupShownListenersMap != null)  { gIsTaskListPopupShownListenersMap.remove(this); } 	if (gStyleListenersMap != null)  { gStyleListenersMap.remove(this); } super.dispose();
 }
	
 @Override
 public BackgroundTasksIndicatorWidget clone() {
 // The cast requires this object to be a BackgroundTasksIndicatorWidget.
 return new ObjectCloner().cloneObject((BackgroundTasksIndicatorWidget)this);
 }
	
  @Override
 public BackgroundTasksIndicatorWidgetClass<? extends BackgroundTasksIndicatorWidget> getDefinition() {
  return BackgroundTasksIndicatorWidgetClass.CLASS_DEFINITION;
  }
	
/**
 * These hooks run from doSetBackgroundTasks only with a non-null list. Subclasses attach and
 * detach their own listeners here.
 */
protected void connectToBackgroundTasks(ListValue<? extends BackgroundTask> backgroundTasks)  { assert(backgroundTasks != null);}
 protected void disconnectFromBackgroundTasks(ListValue<? extends BackgroundTask> backgroundTasks)  { assert(backgroundTasks != null);}
 @Override
public AnyAttribute getBackgroundTasksAttribute() {
 assert(checkIsObjectManagerThread());
 // A new attribute handle, tied to this widget and the backgroundTasks attribute definition, is
 // built on each call.
 return new AnyAttribute(this,getDefinition().getBackgroundTasksAttributeDefinition());
 }
 @Override
public ListValue<? extends BackgroundTask> getBackgroundTasks()  { assert(checkIsObjectManagerThread());return mBackgroundTasks;}
 @Override
public void setBackgroundTasks(ListValue<? extends BackgroundTask> value)
 {
  assert(checkIsObjectManagerThread());
  doSetBackgroundTasks(value);}
 protected void doSetBackgroundTasks(ListValue<? extends BackgroundTask> value)  { assert(checkIsObjectManagerThread());
	  // A change is judged by equals, and null to null counts as no change. For example, switching
	  // from list A to list B calls disconnect(A), stores B, calls connect(B), runs
	  // backgroundTasksChanged(A), and then fires B as the new value and A as the old. Switching
	  // from A to null only disconnects A.
	  if ((mBackgroundTasks==null && value != null) ||(mBackgroundTasks!=null && !mBackgroundTasks.equals(value)) ) {ListValue<? extends BackgroundTask> oldValue = mBackgroundTasks;if (oldValue != null)  { disconnectFromBackgroundTasks(oldValue); }mBackgroundTasks = value;if (value != null)  { connectToBackgroundTasks(value); }backgroundTasksChanged(oldValue);if (gBackgroundTasksListenersMap != null) { ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);if (listeners != null) { AnyAttribute attribute = getBackgroundTasksAttribute();listeners.fireValueChanged(attribute,(Object)(value),(Object)(oldValue));}}}}
 /**
  * An empty hook that runs after the new list is stored and connected, before listeners are
  * notified.
  */
 protected void backgroundTasksChanged(ListValue<? extends BackgroundTask> oldValue)  { assert(checkIsObjectManagerThread());}
 @Override
public void addBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> listener) {
 assert(BackgroundTaskWidgetsModule.check(listener != null));
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(!hasBeenDisposed()));

 // The shared map is created on the first registration by any widget, and each widget's list is
 // created on its own first registration.
 if (gBackgroundTasksListenersMap == null)  { gBackgroundTasksListenersMap = new HashMap<BackgroundTasksIndicatorWidgetBase, ValueChangedEventListenerList<Object>>(); }ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);if (listeners == null) { listeners = new ValueChangedEventListenerList<Object>();gBackgroundTasksListenersMap.put(this,listeners);}listeners.addListener(listener);}
 @Override
public void removeBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> listener) {
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(gBackgroundTasksListenersMap != null));
 // Removing a widget's last listener drops its entry, so the map never keeps empty lists.
 if (gBackgroundTasksListenersMap != null) { ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);if (listeners != null) { listeners.removeListener(listener);if (listeners.getListenerCount() == 0)  { gBackgroundTasksListenersMap.remove(this); }}}}
 protected ListValue<? extends BackgroundTask> mBackgroundTasks = null;
/**
 * Shared by all instances and keyed by widget; dispose removes this widget's entry.
 */
private static HashMap<BackgroundTasksIndicatorWidgetBase,ValueChangedEventListenerList<Object>> gBackgroundTasksListenersMap = null;
 @Override
public BoolAttribute getIsTaskListPopupShownAttribute() {
 assert(checkIsObjectManagerThread());
 return new BoolAttribute(this,getDefinition().getIsTaskListPopupShownAttributeDefinition());
 }
 @Override
public boolean isTaskListPopupShown()  { assert(checkIsObjectManagerThread());return mIsTaskListPopupShown;}
 @Override
public void setIsTaskListPopupShown(boolean value)
 {
  assert(checkIsObjectManagerThread());
  doSetIsTaskListPopupShown(value);}
 protected void doSetIsTaskListPopupShown(boolean value)  { assert(checkIsObjectManagerThread());
	  // Same pattern as the task list, with boolean new and old values. The subclass calls this
	  // only after the popup has actually opened or closed, so listeners see the real popup state.
	  if (value != mIsTaskListPopupShown) {boolean oldValue = mIsTaskListPopupShown;mIsTaskListPopupShown = value;isTaskListPopupShownChanged(oldValue);if (gIsTaskListPopupShownListenersMap != null) { ValueChangedEventListenerList<Boolean> listeners = gIsTaskListPopupShownListenersMap.get(this);if (listeners != null) { BoolAttribute attribute = getIsTaskListPopupShownAttribute();listeners.fireValueChanged(attribute,value,oldValue);}}}}
 protected void isTaskListPopupShownChanged(boolean oldValue)  { assert(checkIsObjectManagerThread());}
 @Override
public void addIsTaskListPopupShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
 assert(BackgroundTaskWidgetsModule.check(listener != null));
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(!hasBeenDisposed()));

 // Lazily creates the shared map and this widget's list, as for the task-list listeners.
 if (gIsTaskListPopupShownListenersMap == null)  { gIsTaskListPopupShownListenersMap = new HashMap<BackgroundTasksIndicatorWidgetBase, ValueChangedEventListenerList<Boolean>>(); }ValueChangedEventListenerList<Boolean> listeners = gIsTaskListPopupShownListenersMap.get(this);if (listeners == null) { listeners = new ValueChangedEventListenerList<Boolean>();gIsTaskListPopupShownListenersMap.put(this,listeners);}listeners.addListener(listener);}
 @Override
public void removeIsTaskListPopupShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(gIsTaskListPopupShownListenersMap != null));
 // Drops the widget's entry once its last listener is removed.
 if (gIsTaskListPopupShownListenersMap != null) { ValueChangedEventListenerList<Boolean> listeners = gIsTaskListPopupShownListenersMap.get(this);if (listeners != null) { listeners.removeListener(listener);if (listeners.getListenerCount() == 0)  { gIsTaskListPopupShownListenersMap.remove(this); }}}}
 protected boolean mIsTaskListPopupShown = false;
private static HashMap<BackgroundTasksIndicatorWidgetBase,ValueChangedEventListenerList<Boolean>> gIsTaskListPopupShownListenersMap = null;
 @Override
public BackgroundTasksIndicatorStyle getStyle() {
 assert(checkIsObjectManagerThread());
 // Returns only an explicitly assigned style, which may be null.
 return mStyle;
 }
 @Override
public OneToOneRelationship<? extends BackgroundTasksIndicatorStyle> getStyleRelationship() {
 assert(checkIsObjectManagerThread());
 return new OneToOneRelationship<>(this,getDefinition().getStyleRelationshipDefinition());
 }
 @Override
public void setStyle(IBackgroundTasksIndicatorStyle value)
 {
  assert(checkIsObjectManagerThread());
  assert(BackgroundTaskWidgetsModule.check(value == null || value instanceof BackgroundTasksIndicatorStyle));
  assert(checkIsObjectManagerThread());
  // The assertion above guarantees the cast: only null or a BackgroundTasksIndicatorStyle gets
  // this far.
  doSetStyle((BackgroundTasksIndicatorStyle)value);}
 protected void doSetStyle(BackgroundTasksIndicatorStyle value)  { assert(value == null || value instanceof BackgroundTasksIndicatorStyle);
 assert(checkIsObjectManagerThread());
 // With strong ownership, this widget becomes the parent of the style it holds.
 boolean isStrong=getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
 // The new style is attached and reported as a descendant before the hook and listeners run. The
 // old style keeps its parent link until after listeners are notified, so both are still attached
 // while listeners handle the change. Assigning an equal style does nothing.
 if ((mStyle==null && value != null) ||(mStyle!=null && !mStyle.equals(value)) ) {BackgroundTasksIndicatorStyle oldValue = mStyle;mStyle = value;if (value != null && isStrong)  { value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(),this);descendantAdded(value); }styleChanged(oldValue);if (gStyleListenersMap != null) { ValueChangedEventListenerList<BackgroundTasksIndicatorStyle> listeners = gStyleListenersMap.get(this);if (listeners != null) { OneToOneRelationship relationship = new OneToOneRelationship<BackgroundTasksIndicatorStyle>(this,getDefinition().getStyleRelationshipDefinition());listeners.fireValueChanged(relationship,value,oldValue);}}if (oldValue != null && isStrong)  { oldValue.setParentRelationship(null,null); }}}
 protected void styleChanged(BackgroundTasksIndicatorStyle oldValue)  { assert(checkIsObjectManagerThread());}
 @Override
public void addStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTasksIndicatorStyle>> listener) {
 assert(BackgroundTaskWidgetsModule.check(listener != null));
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(!hasBeenDisposed()));

 // The raw EventListener cast lets a listener typed for the style interface go into a list typed
 // for the concrete style class.
 if (gStyleListenersMap == null)  { gStyleListenersMap = new HashMap<BackgroundTasksIndicatorWidgetBase, ValueChangedEventListenerList<BackgroundTasksIndicatorStyle>>(); }ValueChangedEventListenerList<BackgroundTasksIndicatorStyle> listeners = gStyleListenersMap.get(this);if (listeners == null) { listeners = new ValueChangedEventListenerList<BackgroundTasksIndicatorStyle>();gStyleListenersMap.put(this,listeners);}listeners.addListener((EventListener) listener);}
 @Override
public void removeStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTasksIndicatorStyle>> listener) {
 assert(BackgroundTaskWidgetsModule.check(listener != null));
 assert(checkIsObjectManagerThread());
 assert(BackgroundTaskWidgetsModule.check(gStyleListenersMap != null));
 // The same raw cast as in addStyleListener is needed to hand the listener to the list.
 if (gStyleListenersMap != null) { ValueChangedEventListenerList<BackgroundTasksIndicatorStyle> listeners = gStyleListenersMap.get(this);if (listeners != null) { listeners.removeListener((EventListener) listener);if (listeners.getListenerCount() == 0)  { gStyleListenersMap.remove(this); }}}}
 protected BackgroundTasksIndicatorStyle mStyle;
private static HashMap<BackgroundTasksIndicatorWidgetBase,ValueChangedEventListenerList<BackgroundTasksIndicatorStyle>> gStyleListenersMap = null;
 @Override
public boolean providesVariables(){return true;}
 private EvaluationContext mEvaluationContextForDescendants;
 @Override
public EvaluationContext getEvaluationContextForDescendants(){
 assert(isAttachedToADisplay());
 assert(providesVariables());
 // The context is built once per attachment to a display and then cached.
 if (mEvaluationContextForDescendants == null)  { mEvaluationContextForDescendants = createEvaluationContextForDescendants(); }return mEvaluationContextForDescendants;
 }
 @Override
protected void aboutToDetatchFromDisplay()  { assert(providesVariables());super.aboutToDetatchFromDisplay();mEvaluationContextForDescendants = null;}
 @Override
protected void addVariables(EvaluationContext context)  { super.addVariables(context);context.addLocalVariable("background_tasks",getBackgroundTasksAttribute());}
 @Override
public void checkInvariant() throws InvariantFailedException {
 super.checkInvariant();
 // A shown widget must have a task list connected; a hidden widget may have none.
 assert(BackgroundTaskWidgetsModule.check(isShown()?getBackgroundTasks() != null :true));
 }
 
}
