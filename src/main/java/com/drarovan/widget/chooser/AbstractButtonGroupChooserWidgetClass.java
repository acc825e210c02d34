/*
 * Describes the button group chooser widget type to the reflection layer: its name, id, parent
 * class and three member definitions. It also routes generic by-id attribute and relationship
 * calls to the typed widget methods. Each by-id method switches on the id, handles the ids it
 * knows and passes any other id to the superclass. The four kinds of access differ: init writes
 * the widget field directly, get calls the getter, set calls the public setter and doSet calls the
 * protected doSet method. So only set and doSet run the change hooks and fire listeners.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;
import com.drarovan.widget.theme.ButtonGroupChooserStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * T is the concrete widget type the by-id methods act on. CLASS_DEFINITION binds T to
 * AbstractButtonGroupChooserWidget.
 */
public class AbstractButtonGroupChooserWidgetClass<T extends AbstractButtonGroupChooserWidget> extends AbstractButtonChooserWidgetClass<T> {
   /**
    * Private, so CLASS_DEFINITION is the only instance made with this class's own name and id.
    * Subclass definitions use the protected constructor with their own values.
    */
   private AbstractButtonGroupChooserWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   protected AbstractButtonGroupChooserWidgetClass(String name, int id) {
      super(name, id);
   }
   
   public final static String CLASS_NAME = "abstract_button_group_chooser_widget";
   
   /**
    * This is CLASS_NAME with the prefix chooser_widgets. Only CLASS_NAME and CLASS_ID reach the
    * superclass constructor.
    */
   public final static String FULL_CLASS_NAME = "chooser_widgets.abstract_button_group_chooser_widget";
   
   public final static int CLASS_ID = 2317;
   
   /**
    * Created during this class's static initialisation. The member definitions below name it as
    * their owning class.
    */
   public final static AbstractButtonGroupChooserWidgetClass<AbstractButtonGroupChooserWidget> CLASS_DEFINITION = new AbstractButtonGroupChooserWidgetClass<>();
   
   /**
    * Each member pairs a name with an id. The ids serve as case labels in the by-id switches
    * below, matched against attributeId or relationshipId.
    */
   public final static String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
   public final static int IS_HORIZONTAL_ATTRIBUTE_ID = 8303;
   /**
    * Null until getIsHorizontalAttributeDefinition first runs. Being static, the cached definition
    * is shared by every instance, including subclass definitions.
    */
   private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;
   public final static String STYLE_RELATIONSHIP_NAME = "style";
   public final static int STYLE_RELATIONSHIP_ID = 8304;
   private static OneToOneRelationshipDefinition<? extends ButtonGroupChooserStyle> STYLE_DEFINITION = null;
   public final static String SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME = "select_choice_on_drag_and_hover";
   public final static int SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID = 8305;
   private static BoolAttributeDefinition SELECT_CHOICE_ON_DRAG_AND_HOVER_DEFINITION = null;
   
   @Override
   public void initParentClass() {
      // Links this type to AbstractButtonChooserWidgetClass, whose members doAddMembers pulls in
      // through its super call.
      setParentClass(AbstractButtonChooserWidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // Superclass members come first, then this class's three in a fixed order. Each getter
      // builds its definition on first use, so calling doAddMembers also creates the definitions.
      super.doAddMembers(members);
      addMember(getIsHorizontalAttributeDefinition(), members);
      addMember(getStyleRelationshipDefinition(), members);
      addMember(getSelectChoiceOnDragAndHoverAttributeDefinition(), members);
   }
   
   @Override
   public void addInvariants() {
      // Adds no invariants beyond the superclass ones.
      super.addInvariants();
   }
   
   @Override
   public Class<? extends AbstractButtonGroupChooserWidget> getJavaClass() {
      return AbstractButtonGroupChooserWidget.class;
   }
   
   public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
      // The first call builds the definition and later calls return the cached one. Its true
      // argument matches the initial true of mIsHorizontal in the widget base.
      if (IS_HORIZONTAL_DEFINITION == null) {
         IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME,
                                                                IS_HORIZONTAL_ATTRIBUTE_ID,
                                                                CLASS_DEFINITION,
                                                                true,
                                                                394);
      }
      
      assert ChooserWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
      
      return IS_HORIZONTAL_DEFINITION;
   }
   
   public OneToOneRelationshipDefinition<? extends ButtonGroupChooserStyle> getStyleRelationshipDefinition() {
      if (STYLE_DEFINITION == null) {
         // Ownership.SHARED here makes _isStrong false in doSetStyle. So setting a style through
         // this definition neither sets the style's parent nor calls descendantAdded, and the old
         // style is not detached.
         STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
                                                                 STYLE_RELATIONSHIP_ID,
                                                                 CLASS_DEFINITION,
                                                                 ButtonGroupChooserStyleClass.CLASS_DEFINITION,
                                                                 Ownership.SHARED,
                                                                 "style",
                                                                 true,
                                                                 394);
      }
      
      assert ChooserWidgetsModule.check(STYLE_DEFINITION != null);
      
      return STYLE_DEFINITION;
   }
   
   public BoolAttributeDefinition getSelectChoiceOnDragAndHoverAttributeDefinition() {
      if (SELECT_CHOICE_ON_DRAG_AND_HOVER_DEFINITION == null) {
         // Built on first call like the others. Its false argument matches the initial false of
         // mSelectChoiceOnDragAndHover.
         SELECT_CHOICE_ON_DRAG_AND_HOVER_DEFINITION = new BoolAttributeDefinition(SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME,
                                                                                  SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID,
                                                                                  CLASS_DEFINITION,
                                                                                  false,
                                                                                  394);
      }
      
      assert ChooserWidgetsModule.check(SELECT_CHOICE_ON_DRAG_AND_HOVER_DEFINITION != null);
      
      return SELECT_CHOICE_ON_DRAG_AND_HOVER_DEFINITION;
   }
   
   @Override
   protected void initBoolAttributeValue(T object, int attributeId, final boolean value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Writes the fields directly, skipping the equality test, the changed hook and the
      // listeners. ALLOW_NO_CHOICE_ATTRIBUTE_ID is handled here too, by writing mAllowNoChoice.
      // Any id not listed goes to the superclass.
      switch (attributeId) {
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.mAllowNoChoice = value;
            break;
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            object.mIsHorizontal = value;
            break;
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            object.mSelectChoiceOnDragAndHover = value;
            break;
         default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public boolean getBoolAttributeValue(T object, int attributeId) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Reads through the public getters. The visible, shown, enabled and allow-no-choice ids are
      // answered here, as well as this class's two attributes.
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
         case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();
         case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            return object.getAllowNoChoice();
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            return object.isHorizontal();
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            return object.getSelectChoiceOnDragAndHover();
         default:
            return super.getBoolAttributeValue(object, attributeId);
      }
   }
   
   @Override
   public void setBoolAttributeValue(T object, int attributeId, final boolean value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Goes through the public setters, so a real change runs the hook and fires listeners.
      // IS_SHOWN_ATTRIBUTE_ID has no case here and goes to the superclass.
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.setAllowNoChoice(value);
            break;
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            object.setIsHorizontal(value);
            break;
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            object.setSelectChoiceOnDragAndHover(value);
            break;
         default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public void doSetBoolAttributeValue(T object, int attributeId, final boolean value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Calls the protected doSet methods, so overrides of the public setters are bypassed. Only
      // allow-no-choice and this class's two attributes are handled; other ids go to the
      // superclass.
      switch (attributeId) {
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.doSetAllowNoChoice(value);
            break;
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            object.doSetIsHorizontal(value);
            break;
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            object.doSetSelectChoiceOnDragAndHover(value);
            break;
         default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
      }
   }
   
   @Override
   public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Registers through the widget's typed add methods. For this class's two ids, the listener
      // ends up in the widget base's static per-widget maps.
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.addAllowNoChoiceListener(listener);
            break;
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            object.addIsHorizontalListener(listener);
            break;
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            object.addSelectChoiceOnDragAndHoverListener(listener);
            break;
         default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
      }
   }
   
   @Override
   public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(attributeId != 0);
   
      // Mirrors addBoolAttributeListener id for id, so a listener added under an id is removed
      // under that same id.
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            object.removeAllowNoChoiceListener(listener);
            break;
         case AbstractButtonGroupChooserWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID:
            object.removeIsHorizontalListener(listener);
            break;
         case AbstractButtonGroupChooserWidgetClass.SELECT_CHOICE_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
            object.removeSelectChoiceOnDragAndHoverListener(listener);
            break;
         default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
      }
   }
   
   @SuppressWarnings("unchecked")
   @Override
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // The unchecked casts assume value matches the relationship's target type. The fields are
      // set without the change test, parent linking, hook or listeners.
      switch (relationshipId) {
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            object.mStyle = (ButtonGroupChooserStyle) value;
            break;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.mOverriddenOnColor = (ColorStyle) value;
            break;
         default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public ModelObject getOneToOneRelationshipValue(T object, final int relationshipId) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // Reads through the public getters. Parent widget and background color are answered here
      // alongside style and overridden on color.
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            return object.getStyle();
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            return object.getOverriddenOnColor();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
   
   @Override
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // The cast to ButtonGroupChooserStyle happens here, before setStyle's own type assertion. A
      // value of another type throws ClassCastException at this cast. setStyle then reaches
      // doSetStyle and its listeners.
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget) value);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            return;
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            object.setStyle((ButtonGroupChooserStyle) value);
            return;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.setOverriddenOnColor((ColorStyle) value);
            return;
         default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }
   
   @Override
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // Only style and overridden on color have protected doSet methods called from here; other
      // ids go to the superclass.
      switch (relationshipId) {
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            object.doSetStyle((ButtonGroupChooserStyle) value);
            return;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.doSetOverriddenOnColor((ColorStyle) value);
            return;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }
   
   @Override
   protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // The raw casts let a listener typed for ModelObject events be passed to add methods typed
      // for narrower values. For STYLE_RELATIONSHIP_ID, the listener lands in the widget base's
      // static style listener map.
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener((EventListener) listener);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            return;
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            object.addStyleListener((EventListener) listener);
            return;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.addOverriddenOnColorListener((EventListener) listener);
            return;
         default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
   
   @Override
   protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
   
      // Mirrors addOneToOneRelationshipListener id for id, including the raw casts.
      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            return;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            return;
         case AbstractButtonGroupChooserWidgetClass.STYLE_RELATIONSHIP_ID:
            object.removeStyleListener((EventListener) listener);
            return;
         case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            object.removeOverriddenOnColorListener((EventListener) listener);
            return;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
}
