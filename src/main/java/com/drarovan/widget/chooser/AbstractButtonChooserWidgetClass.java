/*
 * Describes the abstract button chooser widget as a model class: its name, its id, its parent
 * class, and the one-to-one overridden on-color relationship it adds to ChooserWidgetClass's
 * members. Generic model code reaches widget objects through this class by relationship id. Each
 * switch handles its own ids and passes the rest to the superclass. Reads, sets and listener calls
 * go through the widget's public accessors, while init writes the field directly and doSet calls
 * the widget's doSet method. The relationship definition is built once, on first request, and then
 * shared.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

public class AbstractButtonChooserWidgetClass<T extends AbstractButtonChooserWidget> extends ChooserWidgetClass<T>
{
   public static final String CLASS_NAME = "abstract_button_chooser_widget";
   public static final String FULL_CLASS_NAME = "chooser_widgets.abstract_button_chooser_widget";
   
   public static final int CLASS_ID = 0xd3b;
   
   /**
    * The single definition for AbstractButtonChooserWidget, built with the private constructor.
    * Subclass definitions use the protected constructor with their own name and id.
    */
   public static final AbstractButtonChooserWidgetClass<AbstractButtonChooserWidget> CLASS_DEFINITION = new AbstractButtonChooserWidgetClass<>();
   
   private AbstractButtonChooserWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   protected AbstractButtonChooserWidgetClass(String name, int id)
   {
      super(name, id);
   }
   
   @Override
   public void initParentClass()
   {
      setParentClass(ChooserWidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // Inherited members are added first, so they come before the overridden on-color
      // relationship in the list.
      super.doAddMembers(members);
      addMember(getOverriddenOnColorRelationshipDefinition(), members);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends AbstractButtonChooserWidget> getJavaClass()
   {
      return AbstractButtonChooserWidget.class;
   }
   
   public static final String OVERRIDDEN_ON_COLOR_RELATIONSHIP_NAME = "overridden_on_color";
   public static final int OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID = 0x28a6;
   /**
    * Static, so one definition object serves every instance of this class and of its subclasses;
    * the getter below builds it lazily.
    */
   private static OneToOneRelationshipDefinition<? extends ColorStyle> OVERRIDDEN_ON_COLOR_DEFINITION = null;
   
   public OneToOneRelationshipDefinition<? extends ColorStyle> getOverriddenOnColorRelationshipDefinition()
   {
      // Built on the first call. CLASS_DEFINITION is passed as the owner, so the definition names
      // the base abstract class even when it is requested through a subclass definition.
      if (OVERRIDDEN_ON_COLOR_DEFINITION == null)
      {
         OVERRIDDEN_ON_COLOR_DEFINITION  = new OneToOneRelationshipDefinition<>(
            OVERRIDDEN_ON_COLOR_RELATIONSHIP_NAME,               // relationship name
            OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID,                 // relationship id
            CLASS_DEFINITION,                                    // owner class definition
            ColorStyleClass.CLASS_DEFINITION,                    // target class definition
            Ownership.SHARED,                                    // ownership relationship
            "overridden_on_color",
            true,
            394
         );
      }
      assert ChooserWidgetsModule.check(OVERRIDDEN_ON_COLOR_DEFINITION != null);
      return OVERRIDDEN_ON_COLOR_DEFINITION;
   }
   
   @Override
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            // Writes the field directly and skips doSetOverriddenOnColor, so no change hook or
            // listener runs and no parent relationship is set. A value that is not a ColorStyle
            // throws ClassCastException here.
            object.mOverriddenOnColor = (ColorStyle)value;
            break;
         default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         // The parent widget and background color are resolved here by getter, setter and
         // listener dispatch, but not by init or doSet, which pass them to the superclass.
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            return object.getOverriddenOnColor();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
   
   @Override
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // The cast happens before the call, so a value of the wrong model type fails with
            // ClassCastException here rather than at the setter's assertions.
            object.setParentWidget((Widget)value);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            // Goes through the public setter, so its thread and type assertions run before
            // doSetOverriddenOnColor does.
            object.setOverriddenOnColor((ColorStyle)value);
            break;
         default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            // Calls the widget's doSet directly. This skips the public setter's assertions but
            // keeps its change test, hook, listener events and ownership handling.
            object.doSetOverriddenOnColor((ColorStyle)value);
            break;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
 
   @Override
   protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // The double cast through raw EventListener changes only the compile-time generic
            // type, since each widget add method takes a narrower event type than ModelObject.
            object.addParentWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener)listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener<ValueChangedEvent<IColorStyle>>)(EventListener)listener);
            break;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.addOverriddenOnColorListener((EventListener<ValueChangedEvent<IColorStyle>>)(EventListener)listener);
            break;
         default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            break;
      }
   }
   
   @Override
   protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // Uses the same casts as the add path, so the listener object passed in matches the
            // one registered there.
            object.removeParentWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener)listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener<ValueChangedEvent<IColorStyle>>)(EventListener)listener);
            break;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.removeOverriddenOnColorListener((EventListener<ValueChangedEvent<IColorStyle>>)(EventListener)listener);
            break;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            break;
      }
   }
   

}
