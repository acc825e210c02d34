/*
 * Reflection metadata for the background tasks list widget: names, numeric ids, the parent class,
 * member definitions and instance factories, with one shared instance in CLASS_DEFINITION. The two
 * member definitions are built on first request, held in static fields and registered through
 * doAddMembers. The generic accessors switch on a member id, handle the task attribute and the
 * style relationship, and pass every other id to WidgetClass. The init* methods write the widget's
 * fields directly, so no hooks or listeners run. The set* methods go through the public setters
 * and the doSet* methods through the protected do-setters.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.BackgroundTaskListStyle;
import com.drarovan.widget.theme.BackgroundTaskListStyleClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IBackgroundTaskListStyle;

import java.util.List;

/**
 * T lets a subclass definition reuse this dispatch for a subtype of the widget. The protected
 * constructor lets such a subclass pass its own name and id, while the private one builds
 * CLASS_DEFINITION.
 */
public class BackgroundTasksListWidgetClass<T extends BackgroundTasksListWidget> extends
         WidgetClass<T> {
   //Class attributes
   
   public static final String CLASS_NAME = "background_tasks_list_widget";
   /**
    * Concatenates to "background_task_widgets.background_tasks_list_widget".
    */
   public static final String FULL_CLASS_NAME = "background_task_widgets."
            + BackgroundTasksListWidgetClass.CLASS_NAME;
   public static final int CLASS_ID = 2365;
   
   /**
    * getBackgroundTasksAttributeDefinition and getStyleRelationshipDefinition both pass
    * CLASS_DEFINITION as the owner. They must therefore be called only after this field is
    * assigned, or the definition they cache records a null owner.
    */
   public static final BackgroundTasksListWidgetClass<BackgroundTasksListWidget> CLASS_DEFINITION = new BackgroundTasksListWidgetClass<BackgroundTasksListWidget>();
   
   private BackgroundTasksListWidgetClass() {
      super(BackgroundTasksListWidgetClass.CLASS_NAME, BackgroundTasksListWidgetClass.CLASS_ID);
   }
   
   protected BackgroundTasksListWidgetClass(final String className, final int classId) {
      super(className, classId);
   }
   
   @Override
   public void initParentClass() {
      // Links the metadata hierarchy to the generic widget definition, so lookups of inherited
      // members go to WidgetClass.
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      // Calling super first puts inherited members ahead of this class's two members in the list:
      // the task attribute, then the style.
      super.doAddMembers(members);
      addMember(getBackgroundTasksAttributeDefinition(), members);
      addMember(getStyleRelationshipDefinition(), members);
   }
   
   @Override
   public void addInvariants() {
      // This class adds no invariants of its own; the shown-widget rule is checked in
      // BackgroundTasksListWidgetBase.checkInvariant.
      super.addInvariants();
   }
   
   @Override
   public Class<? extends BackgroundTasksListWidget> getJavaClass() {
      return BackgroundTasksListWidget.class;
   }
   
   @Override
   protected BackgroundTasksListWidget allocate() {
      // Builds the instance with its constructor, while newInstance goes through the create
      // factory method.
      return new BackgroundTasksListWidget();
   }
   
   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }
   
   @Override
   public BackgroundTasksListWidget newInstance() {
      return BackgroundTasksListWidget.create();
   }
   
   @Override
   public boolean isAbstract() {
      // The widget class is concrete, so the reflection layer may instantiate it through allocate
      // or newInstance.
      return false;
   }
   
   //Attribute: background tasks
   
   public static final String BACKGROUND_TASKS_ATTRIBUTE_NAME = "background_tasks";
   public static final int BACKGROUND_TASKS_ATTRIBUTE_ID = 8423;
   private static AnyAttributeDefinition BACKGROUND_TASKS_DEFINITION = null;
   
   public AnyAttributeDefinition getBackgroundTasksAttributeDefinition() {
      // The definition is built once, on the first call from any instance, and that same object is
      // returned on every later call.
      if (BACKGROUND_TASKS_DEFINITION == null) {
         BACKGROUND_TASKS_DEFINITION = new AnyAttributeDefinition(
                  BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_NAME,
                  BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID,
                  BackgroundTasksListWidgetClass.CLASS_DEFINITION, 387);
      }
      assert BackgroundTaskWidgetsModule.check(BACKGROUND_TASKS_DEFINITION != null);
      return BackgroundTasksListWidgetClass.BACKGROUND_TASKS_DEFINITION;
   }
   
   //Relationship: style
   
   public static final String STYLE_RELATIONSHIP_NAME = "style";
   public static final int STYLE_RELATIONSHIP_ID = 8424;
   private static OneToOneRelationshipDefinition<? extends BackgroundTaskListStyle> STYLE_DEFINITION = null;
   
   public OneToOneRelationshipDefinition<? extends BackgroundTaskListStyle> getStyleRelationshipDefinition() {
      if (BackgroundTasksListWidgetClass.STYLE_DEFINITION == null) {
         // Declared with Ownership.SHARED, so doSetStyle never sets the style's parent link or
         // detaches the old style for this definition.
         BackgroundTasksListWidgetClass.STYLE_DEFINITION = new OneToOneRelationshipDefinition<BackgroundTaskListStyle>(
                  BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_NAME,
                  BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID,
                  BackgroundTasksListWidgetClass.CLASS_DEFINITION,
                  BackgroundTaskListStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true,
                  394);
      }
      assert BackgroundTaskWidgetsModule.check(BackgroundTasksListWidgetClass.STYLE_DEFINITION != null);
      return BackgroundTasksListWidgetClass.STYLE_DEFINITION;
   }
   
   //Any attribute and relationship access
   
   @Override
   protected void initAnyAttributeValue(final T object, final int attributeId, final Object value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      // Zero is rejected as a member id, so every real id here is nonzero.
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            // The cast checks only that the value is a ListValue; element types are not checked at
            // runtime. Writing the field bypasses the hooks, listeners and
            // connectToBackgroundTasks.
            object.mBackgroundTasks = (ListValue<? extends BackgroundTask>) value;
            break;
         default:
            super.initAnyAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public Object getAnyAttributeValue(final T object, final int attributeId) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            // Goes through the getter, so the object manager thread assertion applies to
            // reflective reads as well.
            return object.getBackgroundTasks();
         default:
            return super.getAnyAttributeValue(object, attributeId);
      }
   }
   
   @Override
   public void setAnyAttributeValue(final T object, final int attributeId, final Object value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            // For this attribute, set and doSet end in the same code, because setBackgroundTasks
            // only asserts the thread and then delegates.
            object.setBackgroundTasks((ListValue<? extends BackgroundTask>) value);
            break;
         default:
            super.setAnyAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public void doSetAnyAttributeValue(final T object, final int attributeId, final Object value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            object.doSetBackgroundTasks((ListValue<? extends BackgroundTask>) value);
            break;
         default:
            super.doSetAnyAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public void addAnyAttributeListener(final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<Object>> listener) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            // Registration ends up in the static map in BackgroundTasksListWidgetBase, so
            // reflective and typed registrations share one listener list.
            object.addBackgroundTasksListener(listener);
            break;
         default:
            super.addAnyAttributeListener(object, attributeId, listener);
            break;
      }
   }
   
   @Override
   public void removeAnyAttributeListener(final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<Object>> listener) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case BackgroundTasksListWidgetClass.BACKGROUND_TASKS_ATTRIBUTE_ID:
            // The listener is removed from the same list that addAnyAttributeListener filled, and
            // the widget's entry is dropped once that list is empty.
            object.removeBackgroundTasksListener(listener);
            break;
         default:
            super.removeAnyAttributeListener(object, attributeId, listener);
            break;
      }
   }
   
   @Override
   protected void initOneToOneRelationshipValue(final T object,
            final int relationshipId,
            final ModelObject value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            // Assigns the style without calling doSetStyle, so no parent linking, hook or listener
            // runs.
            object.mStyle = (BackgroundTaskListStyle) value;
            break;
         default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         // The inherited parent-widget and background-color ids are handled here directly through
         // the widget's own getters, before falling back to super.
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            return object.getStyle();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
   
   @Override
   public void setOneToOneRelationshipValue(final T object,
            final int relationshipId,
            final ModelObject value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget) value);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            return;
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            // The cast runs before setStyle, so a non-null value of another model type throws
            // ClassCastException here rather than failing setStyle's assertion.
            object.setStyle((BackgroundTaskListStyle) value);
            return;
         default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }
   
   @Override
   public void doSetOneToOneRelationshipValue(final T object,
            final int relationshipId,
            final ModelObject value) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         // Only the style id is handled here; parent widget and background color go to super's
         // doSet path.
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            object.doSetStyle((BackgroundTaskListStyle) value);
            return;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }
   
   @Override
   protected void addOneToOneRelationshipListener(final T object,
            final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // The raw casts drop the ModelObject event type, so one generic listener can be passed
            // to each typed add method.
            object.addParentWidgetListener((EventListener) listener);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            return;
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            // The double cast turns a ModelObject-typed listener into the style-interface type
            // that addStyleListener expects, and addStyleListener recasts it to the concrete style
            // type.
            object.addStyleListener((EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>>) (EventListener) listener);
            return;
         default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
   
   @Override
   protected void removeOneToOneRelationshipListener(final T object,
            final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert BackgroundTaskWidgetsModule.check(object != null);
      assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            return;
         case BackgroundTasksListWidgetClass.STYLE_RELATIONSHIP_ID:
            // Uses the same casts as registration, so the same listener object is found and
            // removed from the style listener list.
            object.removeStyleListener((EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>>) (EventListener) listener);
            return;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
}
