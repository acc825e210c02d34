/*
 * Gives the model's reflection layer the widget's name, id, parent class and two members, and
 * provides a way to create instances. The generic accessors dispatch on member id through switch
 * statements. Own ids go to the widget's getters, setters and listener methods, some inherited
 * widget ids are also answered here, and all other ids fall through to WidgetClass. The init
 * methods write fields directly with no hook or event, the set methods use the public setters, and
 * the doSet methods use the protected doSet methods. The member definitions are built on first
 * request and cached in static fields.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ActivityIndicatorStyle;
import com.drarovan.widget.theme.ActivityIndicatorStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

// Reflection definition of the activity indicator widget model class: its members
// and the access to their values and listeners by id.
public class ActivityIndicatorWidgetClass<T extends ActivityIndicatorWidget> extends WidgetClass<T>
{
   public static final String CLASS_NAME = "activity_indicator_widget";
   public static final String FULL_CLASS_NAME = "display_widgets.activity_indicator_widget";
   public static final int CLASS_ID = 2255;
   /**
    * The single definition returned by every widget's getDefinition; the private constructor fixes
    * its name and id, while the protected constructor lets subclasses use their own.
    */
   public static final ActivityIndicatorWidgetClass<ActivityIndicatorWidget> CLASS_DEFINITION = new ActivityIndicatorWidgetClass<ActivityIndicatorWidget>();
   
   private ActivityIndicatorWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   protected ActivityIndicatorWidgetClass(String name, int id)
   {
      super(name, id);
   }
   
   
   @Override
   public void initParentClass()
   {
      // WidgetClass is named as the parent, so the inherited widget members and ids are resolved
      // there.
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }
   
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // The inherited members are added first, and this class's two members follow them in the
      // list.
      super.doAddMembers(members);
      
      addMember(getIsActivityHappeningAttributeDefinition(), members);
      addMember(getStyleRelationshipDefinition(), members);
   }
   
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   
   @Override
   public Class<? extends ActivityIndicatorWidget> getJavaClass()
   {
      return ActivityIndicatorWidget.class;
   }
   
   
   @SuppressWarnings("unchecked")
   @Override
   protected ActivityIndicatorWidget allocate()
   {
      // Builds a bare object without running initActivityIndicatorWidget or afterConstruction,
      // unlike newInstance.
      return new ActivityIndicatorWidget();
   }
   
   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }
   
   @SuppressWarnings("unchecked")
   @Override
   public ActivityIndicatorWidget newInstance()
   {
      // Goes through create, so the resize policies are set and afterConstruction runs.
      return ActivityIndicatorWidget.create();
   }
   
   
   @Override
   public boolean isAbstract()
   {
      return false;
   }
   
   
   public BoolAttributeDefinition getIsActivityHappeningAttributeDefinition()
   {
      // Created on the first call and reused by every later call and by every instance.
      if (IS_ACTIVITY_HAPPENING_DEFINITION == null)
      {
         IS_ACTIVITY_HAPPENING_DEFINITION = new BoolAttributeDefinition(IS_ACTIVITY_HAPPENING_ATTRIBUTE_NAME,
               IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }
      assert DisplayWidgetsModule.check(IS_ACTIVITY_HAPPENING_DEFINITION != null);
      return IS_ACTIVITY_HAPPENING_DEFINITION;
   }
   public static final String IS_ACTIVITY_HAPPENING_ATTRIBUTE_NAME = "is_activity_happening";
   public static final int IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID = 8196;
   
   
   public OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> getStyleRelationshipDefinition()
   {
      if (STYLE_DEFINITION == null)
      {
         // SHARED ownership means doSetStyle never sets itself as the style's parent.
         STYLE_DEFINITION =
               new OneToOneRelationshipDefinition<ActivityIndicatorStyle>
               (STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
               ActivityIndicatorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
      }
      assert DisplayWidgetsModule.check(STYLE_DEFINITION != null);
      return STYLE_DEFINITION;
   }
   public static final String STYLE_RELATIONSHIP_NAME = "style";
   public static final int STYLE_RELATIONSHIP_ID = 8197;
   
   
   @Override
   protected void initBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // A direct field write: no changed hook runs, so the frame hook is not installed and no
         // repaint or listener event happens.
         object.mIsActivityHappening = value;
         break;
      default:
         super.initBoolAttributeValue(object, attributeId, value);
         break;
      }
   }
   
   
   /**
    * The inherited visible, shown and enabled flags are answered here directly. Any other unknown
    * id is passed to the superclass.
    */
   @Override
   public boolean getBoolAttributeValue(T object, int attributeId)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_VISIBLE_ATTRIBUTE_ID:
         return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
         return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
         return object.isEnabled();
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // Read through the public getter, which asserts the object manager thread.
         return object.isActivityHappening();
      default:
         return super.getBoolAttributeValue(object, attributeId);
      }
   }
   
   
   /**
    * There is no case for the shown flag, so a set of it falls through to the superclass.
    */
   @Override
   public void setBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.setIsVisible(value);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.setIsEnabled(value);
         break;
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // Goes through the public setter, so change detection, the frame-hook toggle and the
         // listeners all run.
         object.setIsActivityHappening(value);
         break;
      default:
         super.setBoolAttributeValue(object, attributeId, value);
         break;
      }
   }
   
   
   @Override
   public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // Calls the protected doSetIsActivityHappening directly; change detection, the hook and
         // the listeners still run.
         object.doSetIsActivityHappening(value);
         break;
      default:
         super.doSetBoolAttributeValue(object, attributeId, value);
         break;
      }
   }
   
   
   @Override
   public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.addIsVisibleListener(listener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         object.addIsShownListener(listener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.addIsEnabledListener(listener);
         break;
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // Adds the listener to the widget's entry in the static activity listener map.
         object.addIsActivityHappeningListener(listener);
         break;
      default:
         super.addBoolAttributeListener(object, attributeId, listener);
         break;
      }
   }
   
   
   @Override
   public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(attributeId != 0);
      switch (attributeId)
      {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.removeIsVisibleListener(listener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         object.removeIsShownListener(listener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.removeIsEnabledListener(listener);
         break;
      case IS_ACTIVITY_HAPPENING_ATTRIBUTE_ID:
         // Removes it from that map, dropping the entry once it is empty.
         object.removeIsActivityHappeningListener(listener);
         break;
      default:
         super.removeBoolAttributeListener(object, attributeId, listener);
         break;
      }
   }
   @SuppressWarnings("unchecked")
   @Override
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case STYLE_RELATIONSHIP_ID:
         // A direct write with no parent link, no styleChanged and no listeners, so the layout is
         // not invalidated.
         object.mStyle = (ActivityIndicatorStyle) value;
         break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }
   
   
   @Override
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor();
      case STYLE_RELATIONSHIP_ID:
         // getStyle resolves to the widget's override, so with no style set this returns the
         // theme's style, not null; writing that value back would then store the theme style
         // explicitly.
         return object.getStyle();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
   
   
   @Override
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.setParentWidget((Widget) value);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.setBackgroundColor((ColorStyle) value);
         break;
      case STYLE_RELATIONSHIP_ID:
         // The cast runs before setStyle's own type assertion, so a wrong model type throws
         // ClassCastException here.
         object.setStyle((ActivityIndicatorStyle) value);
         break;
      default:
         super.setOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }
   
   
   @Override
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case STYLE_RELATIONSHIP_ID:
         // Bypasses the public setStyle but keeps the change check, hook and listener events of
         // doSetStyle.
         object.doSetStyle((ActivityIndicatorStyle) value);
         break;
      default:
         super.doSetOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }
   
   
   @Override
   protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.addParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.addBackgroundColorListener((EventListener) listener);
         break;
      case STYLE_RELATIONSHIP_ID:
         // The raw cast lets a listener typed on ModelObject join the style listener list.
         object.addStyleListener((EventListener) listener);
         break;
      default:
         super.addOneToOneRelationshipListener(object, relationshipId, listener);
         break;
      }
   }
   
   
   @Override
   protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert DisplayWidgetsModule.check(object != null);
      assert DisplayWidgetsModule.check(relationshipId != 0);
      switch (relationshipId)
      {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.removeParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.removeBackgroundColorListener((EventListener) listener);
         break;
      case STYLE_RELATIONSHIP_ID:
         // Removes the listener from the static style listener map, as for the add above.
         object.removeStyleListener((EventListener) listener);
         break;
      default:
         super.removeOneToOneRelationshipListener(object, relationshipId, listener);
         break;
      }
   }
   /**
    * Null until getIsActivityHappeningAttributeDefinition first runs.
    */
   private static BoolAttributeDefinition IS_ACTIVITY_HAPPENING_DEFINITION = null;
   
   /**
    * Null until getStyleRelationshipDefinition first runs.
    */
   private static OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> STYLE_DEFINITION = null;
   
}
