/*
 * Holds a widget's list of background tasks as an attribute and its list style as a one-to-one
 * relationship, and notifies listeners when either changes. Both setters follow the same path:
 * compare the old and new values, store the new one, run an overridable hook, then fire listeners.
 * Listeners live in static maps keyed by widget instance; a map is created on the first add and a
 * widget's entry is dropped when it has no listeners left. The widget also gives its descendants
 * an evaluation context, which exposes the task attribute as the variable "background_tasks".
 * Accessors assert that they run on the object manager thread.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.task.iface.IBackgroundTasksListWidgetBase;
import com.drarovan.widget.theme.BackgroundTaskListStyle;
import com.drarovan.widget.theme.iface.IBackgroundTaskListStyle;

import java.util.HashMap;

/**
 * The class is abstract, but clone casts this to BackgroundTasksListWidget, so a cloned instance
 * must be that subclass or the cast throws.
 */
public abstract class BackgroundTasksListWidgetBase extends Widget
      implements IBackgroundTasksListWidgetBase {
   //Attribute: background tasks
   
   protected BackgroundTasksListWidgetBase() {
   }
   
   protected final void initBackgroundTasksListWidgetProperties() {
   }
   
   @Override
   public void dispose() {
      assert BackgroundTaskWidgetsModule.check(!this.hasBeenDisposed());
      // Clearing the tasks before the listener entries are removed means task listeners get a last
      // event with a null new value, provided a list was set. Removing this widget's map entries
      // afterwards keeps the static maps from holding a reference to the disposed widget.
      this.setBackgroundTasks(null);
      if (gBackgroundTasksListenersMap != null) {
         gBackgroundTasksListenersMap.remove(this);
      }
      if (gStyleListenersMap != null) {
         gStyleListenersMap.remove(this);
      }
      super.dispose();
   }
   
   @Override
   public BackgroundTasksListWidget clone() {
      return new ObjectCloner().cloneObject((BackgroundTasksListWidget) this);
   }
   
   @Override
   public BackgroundTasksListWidgetClass<? extends BackgroundTasksListWidget> getDefinition() {
      return BackgroundTasksListWidgetClass.CLASS_DEFINITION;
   }
   
   /**
    * Subclass hook. doSetBackgroundTasks calls it with the new list right after storing it, and
    * never with null.
    */
   protected void connectToBackgroundTasks(
            final ListValue<? extends BackgroundTask> backgroundTasks) {
      assert backgroundTasks != null;
   }
   
   /**
    * Subclass hook. doSetBackgroundTasks calls it with the outgoing list before the field is
    * replaced, and never with null.
    */
   protected void disconnectFromBackgroundTasks(
            final ListValue<? extends BackgroundTask> backgroundTasks) {
      assert backgroundTasks != null;
   }
   
   @Override
   public AnyAttribute getBackgroundTasksAttribute() {
      assert checkIsObjectManagerThread();
      // Each call builds a new wrapper that ties this widget to the class-wide attribute
      // definition. It serves as the event source in doSetBackgroundTasks and as the variable
      // value in addVariables.
      return new AnyAttribute(this, getDefinition().getBackgroundTasksAttributeDefinition());
   }
   
   @Override
   public ListValue<? extends BackgroundTask> getBackgroundTasks() {
      assert checkIsObjectManagerThread();
      return mBackgroundTasks;
   }
   
   @Override
   public void setBackgroundTasks(final ListValue<? extends BackgroundTask> value) {
      assert checkIsObjectManagerThread();
      // The reflective doSetAnyAttributeValue path calls doSetBackgroundTasks directly; for this
      // attribute both paths end in the same code.
      doSetBackgroundTasks(value);
   }
   
   protected void doSetBackgroundTasks(final ListValue<? extends BackgroundTask> value) {
      assert checkIsObjectManagerThread();
      // A change is detected with equals, not identity, so a different but equal list is ignored
      // and fires nothing; null to null is also a no-op. Example: old null, new L gives no
      // disconnect, the field becomes L, connect(L), the hook runs with null, and listeners
      // receive (L, null).
      if ((mBackgroundTasks == null && value != null)
               || (mBackgroundTasks != null && !mBackgroundTasks.equals(value))) {
         final ListValue<? extends BackgroundTask> oldValue = mBackgroundTasks;
         if (oldValue != null) {
            disconnectFromBackgroundTasks(oldValue);
         }
         mBackgroundTasks = value;
         if (value != null) {
            connectToBackgroundTasks(value);
         }
         // The hook and the listeners run only after the field is updated, so any getter they call
         // already returns the new list.
         backgroundTasksChanged(oldValue);
         if (gBackgroundTasksListenersMap != null) {
            final ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);
            if (listeners != null) {
               final AnyAttribute attribute = getBackgroundTasksAttribute();
               listeners.fireValueChanged(attribute, value, oldValue);
            }
         }
      }
   }
   
   /**
    * Receives the previous list; the new one is already in mBackgroundTasks. It fires before the
    * value-changed listeners.
    */
   protected void backgroundTasksChanged(final ListValue<? extends BackgroundTask> oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addBackgroundTasksListener(
            final EventListener<? super ValueChangedEvent<Object>> listener) {
      assert BackgroundTaskWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BackgroundTaskWidgetsModule.check(!this.hasBeenDisposed());
      // The map is created on the first registration from any widget and is shared by all
      // instances from then on.
      if (gBackgroundTasksListenersMap == null) {
         gBackgroundTasksListenersMap = new HashMap<BackgroundTasksListWidgetBase, ValueChangedEventListenerList<Object>>();
      }
      ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<Object>();
         gBackgroundTasksListenersMap.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   
   @Override
   public void removeBackgroundTasksListener(
            final EventListener<? super ValueChangedEvent<Object>> listener) {
      assert checkIsObjectManagerThread();
      // Removing when nothing was ever registered fails this assertion when assertions are on;
      // with assertions off the call does nothing.
      assert BackgroundTaskWidgetsModule.check(gBackgroundTasksListenersMap != null);
      if (gBackgroundTasksListenersMap != null) {
         final ValueChangedEventListenerList<Object> listeners = gBackgroundTasksListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            // Dropping an empty list removes the widget from the static map, so the map holds only
            // widgets that still have listeners.
            if (listeners.getListenerCount() == 0) {
               gBackgroundTasksListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Static and shared by every instance, keyed by widget. It is only touched by methods that
    * assert the object manager thread.
    */
   private static HashMap<BackgroundTasksListWidgetBase, ValueChangedEventListenerList<Object>> gBackgroundTasksListenersMap;
   protected ListValue<? extends BackgroundTask> mBackgroundTasks = null;
   
   //Relationship: style
   
   @Override
   public BackgroundTaskListStyle getStyle() {
      assert checkIsObjectManagerThread();
      return mStyle;
   }
   
   @Override
   public OneToOneRelationship<? extends BackgroundTaskListStyle> getStyleRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<BackgroundTaskListStyle>(this,
         getDefinition().getStyleRelationshipDefinition());
   }
   
   @Override
   public void setStyle(final IBackgroundTaskListStyle value) {
      assert checkIsObjectManagerThread();
      assert BackgroundTaskWidgetsModule.check(value == null
               || value instanceof BackgroundTaskListStyle);
      assert checkIsObjectManagerThread();
      doSetStyle((BackgroundTaskListStyle) value);
   }
   
   protected void doSetStyle(final BackgroundTaskListStyle value) {
      assert value == null || value instanceof BackgroundTaskListStyle;
      assert checkIsObjectManagerThread();
      // Ownership comes from the class's relationship definition. BackgroundTasksListWidgetClass
      // declares it SHARED, so the parent-linking branches below do not run for that definition.
      final boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
      if ((mStyle == null && value != null) || (mStyle != null && !mStyle.equals(value))) {
         final BackgroundTaskListStyle oldValue = mStyle;
         mStyle = value;
         // Under strong ownership the new style is adopted as a child before the hook and
         // listeners run, so they see it already attached.
         if (value != null && isStrong) {
            value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
         styleChanged(oldValue);
         if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<BackgroundTaskListStyle> listeners = gStyleListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship relationship = new OneToOneRelationship<BackgroundTaskListStyle>(
                        this, getDefinition().getStyleRelationshipDefinition());
               listeners.fireValueChanged(relationship, value, oldValue);
            }
         }
         // The old style is detached only after listeners have fired, so during notification it
         // still reports this widget as its parent.
         if (oldValue != null && isStrong) {
            oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   protected void styleChanged(final BackgroundTaskListStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addStyleListener(
            final EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>> listener) {
      assert BackgroundTaskWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BackgroundTaskWidgetsModule.check(!this.hasBeenDisposed());
      if (gStyleListenersMap == null) {
         gStyleListenersMap = new HashMap<BackgroundTasksListWidgetBase, ValueChangedEventListenerList<BackgroundTaskListStyle>>();
      }
      ValueChangedEventListenerList<BackgroundTaskListStyle> listeners = gStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<BackgroundTaskListStyle>();
         gStyleListenersMap.put(this, listeners);
      }
      // The raw cast is needed because callers pass listeners typed on the style interface, while
      // the stored list is typed on the concrete style class.
      listeners.addListener((EventListener<? super ValueChangedEvent<BackgroundTaskListStyle>>) (EventListener) listener);
   }
   
   @Override
   public void removeStyleListener(
            final EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>> listener) {
      assert BackgroundTaskWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BackgroundTaskWidgetsModule.check(gStyleListenersMap != null);
      if (gStyleListenersMap != null) {
         final ValueChangedEventListenerList<BackgroundTaskListStyle> listeners = gStyleListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((EventListener<? super ValueChangedEvent<BackgroundTaskListStyle>>) (EventListener) listener);
            if (listeners.getListenerCount() == 0) {
               gStyleListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Static and shared by every instance, like the task listener map. dispose removes this
    * widget's entry.
    */
   private static HashMap<BackgroundTasksListWidgetBase, ValueChangedEventListenerList<BackgroundTaskListStyle>> gStyleListenersMap;
   protected BackgroundTaskListStyle mStyle;
   
   //Object management
   
   @Override
   public boolean providesVariables() {
      // Returning true makes this widget a source of variables for its descendants, which the
      // assertions in the two methods below depend on.
      return true;
   }
   
   @Override
   public EvaluationContext getEvaluationContextForDescendants() {
      assert isAttachedToADisplay();
      assert providesVariables();
      // The context is built on first request and cached until aboutToDetatchFromDisplay clears
      // it. The first request after the widget is attached again builds a new one.
      if (mEvaluationContextForDescendants == null) {
         mEvaluationContextForDescendants = createEvaluationContextForDescendants();
      }
      return mEvaluationContextForDescendants;
   }
   
   @Override
   protected void aboutToDetatchFromDisplay() {
      assert providesVariables();
      super.aboutToDetatchFromDisplay();
      // The cache is cleared after the superclass detach work, so a context built for one display
      // is not reused on another.
      mEvaluationContextForDescendants = null;
   }
   
   @Override
   protected void addVariables(final EvaluationContext context) {
      super.addVariables(context);
      // Binds the name to the attribute wrapper from getBackgroundTasksAttribute, after the
      // superclass has added its own variables to the same context.
      context.addLocalVariable("background_tasks", getBackgroundTasksAttribute());
   }
   
   private EvaluationContext mEvaluationContextForDescendants;
   
   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
      // A shown widget must have a non-null task list; a hidden one may have none.
      assert BackgroundTaskWidgetsModule.check((isShown()) ? getBackgroundTasks() != null : true);
   }
   
}
