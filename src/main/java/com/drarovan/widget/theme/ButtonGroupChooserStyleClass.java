/*
 * Reflection metadata for the button group chooser style model type. It declares one shared
 * one-to-one relationship to a push/toggle button style, one 32-bit integer attribute and four
 * boolean attributes, each with a name and an integer ID. Member definitions are built on first
 * request and cached in static fields. The generic init, get, set, doSet and listener calls are
 * switched on the member ID and sent to the typed accessors of the style object. IDs this class
 * does not declare are passed unchanged to the StyleClass superclass, so inherited members keep
 * working.
 */
package com.drarovan.widget.theme;

import static com.drarovan.widget.theme.WidgetThemeModule.check;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets subclasses bind the dispatch methods to their own style subtype, while CLASS_DEFINITION
 * binds it to ButtonGroupChooserStyle itself.
 */
public class ButtonGroupChooserStyleClass<T extends ButtonGroupChooserStyle> extends StyleClass<T> {
   
   public static final String CLASS_NAME = "button_group_chooser_style";
   public static final String FULL_CLASS_NAME = "widget_theme.button_group_chooser_style";
   /**
    * The class ID 2179 is separate from the member IDs declared below, which run consecutively
    * from 7857 to 7862.
    */
   public static final int CLASS_ID = 2179;
   /**
    * This single shared instance is passed as the owning class to every member definition built
    * below.
    */
   public static final ButtonGroupChooserStyleClass<ButtonGroupChooserStyle> CLASS_DEFINITION = new ButtonGroupChooserStyleClass<ButtonGroupChooserStyle>();
   
   /**
    * Lets a subclass register under its own name and ID while reusing every member and dispatch
    * method here.
    */
   protected ButtonGroupChooserStyleClass(final String name, final int id) {
      super(name, id);
   }
   
   /**
    * Being private, this constructor is only reachable from inside the class, where it builds
    * CLASS_DEFINITION with this class's own name and ID.
    */
   private ButtonGroupChooserStyleClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * The parent is set here rather than in the constructor, so the link to
    * StyleClass.CLASS_DEFINITION is made only when this hook is called.
    */
   @Override
   public void initParentClass() {
      setParentClass(StyleClass.CLASS_DEFINITION);
   }
   

  /**
    * The <code>button_style</code> relationship.
    */
   public static final String BUTTON_STYLE_RELATIONSHIP_NAME = "button_style";
   
   /**
    * The integer ID of the <code>button_style</code> relationship.
    */
   public static final int BUTTON_STYLE_RELATIONSHIP_ID = 7857;

/**
 * Cache for the relationship definition; it stays null until getButtonStyleRelationshipDefinition
 * first runs.
 */
private static OneToOneRelationshipDefinition<? extends PushToggleButtonStyle> BUTTON_STYLE_DEFINITION = null;   

  /**
    * The <code>gap</code> attribute.
    */
   public static final String GAP_ATTRIBUTE_NAME = "gap";
   
   /**
    * The integer ID of the <code>gap</code> attribute.
    */
   public static final int GAP_ATTRIBUTE_ID = 7858;

/**
 * Each definition cache from here on follows the same rule: null until its getter first runs, then
 * reused by every later call.
 */
private static Int32AttributeDefinition GAP_DEFINITION = null;   

  /**
    * The <code>should_try_to_keep_buttons_same_length</code> attribute.
    */
   public static final String SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_NAME = "should_try_to_keep_buttons_same_length";
   
   /**
    * The integer ID of the <code>should_try_to_keep_buttons_same_length</code> attribute.
    */
   public static final int SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID = 7859;

private static BoolAttributeDefinition SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_DEFINITION = null;   

  /**
    * The <code>should_inner_buttons_have_hard_corners</code> attribute.
    */
   public static final String SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_NAME = "should_inner_buttons_have_hard_corners";
   
   /**
    * The integer ID of the <code>should_inner_buttons_have_hard_corners</code> attribute.
    */
   public static final int SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID = 7860;

private static BoolAttributeDefinition SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_DEFINITION = null;   

  /**
    * The <code>show_label</code> attribute.
    */
   public static final String SHOW_LABEL_ATTRIBUTE_NAME = "show_label";
   
   /**
    * The integer ID of the <code>show_label</code> attribute.
    */
   public static final int SHOW_LABEL_ATTRIBUTE_ID = 7861;

private static BoolAttributeDefinition SHOW_LABEL_DEFINITION = null;   

  /**
    * The <code>show_icon</code> attribute.
    */
   public static final String SHOW_ICON_ATTRIBUTE_NAME = "show_icon";
   
   /**
    * The integer ID of the <code>show_icon</code> attribute.
    */
   public static final int SHOW_ICON_ATTRIBUTE_ID = 7862;

private static BoolAttributeDefinition SHOW_ICON_DEFINITION = null;   

   /**
    * The superclass members are added first, then this class's six members in a fixed order:
    * relationship, gap, then the four booleans.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> addTo) {
      super.doAddMembers(addTo);
        // Calling the getters rather than reading the fields directly means each definition is
        // created at this point if it does not exist yet.
        addMember(getButtonStyleRelationshipDefinition(), addTo);
        addMember(getGapAttributeDefinition(), addTo);
        addMember(getShouldTryToKeepButtonsSameLengthAttributeDefinition(), addTo);
        addMember(getShouldInnerButtonsHaveHardCornersAttributeDefinition(), addTo);
        addMember(getShowLabelAttributeDefinition(), addTo);
        addMember(getShowIconAttributeDefinition(), addTo);
   }
   
   /**
    * No invariants of this class's own are added; only the inherited ones are registered.
    */
   @Override
   public void addInvariants() {
      super.addInvariants();
   }
   
   /**
    * Returns the base model class even when T is bound to a subtype.
    */
   @Override
   public Class<? extends ButtonGroupChooserStyle> getJavaClass() {
      return ButtonGroupChooserStyle.class;
   }
   
   /**
    * Because isAbstract returns false, this is the factory the framework can use to make fresh,
    * uninitialised style objects.
    */
   @Override
   protected ButtonGroupChooserStyle allocate() {
      return new ButtonGroupChooserStyle();
   }
   
   @Override
   public boolean isAbstract() {
      return false;
   }
   
    /**
     * On the first call the definition is built, and every later call returns that same instance.
     */
    public OneToOneRelationshipDefinition<? extends PushToggleButtonStyle> getButtonStyleRelationshipDefinition() {
      if (BUTTON_STYLE_DEFINITION == null) {
         // The relationship is owned by CLASS_DEFINITION and targets
         // PushToggleButtonStyleClass.CLASS_DEFINITION. It uses shared ownership and reuses the
         // relationship name as the following name argument.
         BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushToggleButtonStyle>(
            BUTTON_STYLE_RELATIONSHIP_NAME, BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
            PushToggleButtonStyleClass.CLASS_DEFINITION, 
            Ownership.SHARED, BUTTON_STYLE_RELATIONSHIP_NAME, false, 0x18a);
      }
      // This assertion and the ones like it below only run when Java assertions are enabled.
      assert check(BUTTON_STYLE_DEFINITION != null);
      return BUTTON_STYLE_DEFINITION;
   }

    public Int32AttributeDefinition getGapAttributeDefinition() {
      if (GAP_DEFINITION == null) {
         // The bounds passed are the full int range, so a negative gap such as -4 lies within
         // them.
         GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, null, 0x18a, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert check(GAP_DEFINITION != null);
      return GAP_DEFINITION;
   }

    public BoolAttributeDefinition getShouldTryToKeepButtonsSameLengthAttributeDefinition() {
      if (SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_DEFINITION == null) {
         // The four boolean definitions are built the same way: name, ID, owning class, a true
         // flag and the same trailing constant.
         SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_DEFINITION = new BoolAttributeDefinition(
            SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_NAME,
            SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION, true, 0x18a);
      }
      assert check(SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_DEFINITION != null);
      return SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_DEFINITION;
   }

    public BoolAttributeDefinition getShouldInnerButtonsHaveHardCornersAttributeDefinition() {
      if (SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_DEFINITION == null) {
         SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_DEFINITION = new BoolAttributeDefinition(
            SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_NAME,
            SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID, CLASS_DEFINITION, true, 0x18a);
      }
      assert check(SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_DEFINITION != null);
      return SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_DEFINITION;
   }

    public BoolAttributeDefinition getShowLabelAttributeDefinition() {
      if (SHOW_LABEL_DEFINITION == null) {
         SHOW_LABEL_DEFINITION = new BoolAttributeDefinition(SHOW_LABEL_ATTRIBUTE_NAME, SHOW_LABEL_ATTRIBUTE_ID, CLASS_DEFINITION, true, 0x18a);
      }
      assert check(SHOW_LABEL_DEFINITION != null);
      return SHOW_LABEL_DEFINITION;
   }

    public BoolAttributeDefinition getShowIconAttributeDefinition() {
      if (SHOW_ICON_DEFINITION == null) {
         SHOW_ICON_DEFINITION = new BoolAttributeDefinition(SHOW_ICON_ATTRIBUTE_NAME, SHOW_ICON_ATTRIBUTE_ID, CLASS_DEFINITION, true, 0x18a);
      }
      assert check(SHOW_ICON_DEFINITION != null);
      return SHOW_ICON_DEFINITION;
   }

   @Override
   protected void initInt32AttributeValue(final T object, final int attributeID, final int value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case GAP_ATTRIBUTE_ID: {
            object.mGap = value;
            break;
         }
          default: {
             super.initInt32AttributeValue(object, attributeID, value);
          }
      }
   }
   
   @Override
   public int getInt32AttributeValue(final T object, final int attributeID) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         // The managed object ID is answered here and is never passed to the
         // superclass.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: {
            return object.getManagedObjectID();
         }
         case GAP_ATTRIBUTE_ID: {
            return object.getGap();
         }
          default: {
             return super.getInt32AttributeValue(object, attributeID);
          }
      }
   }
   
   @Override
   public void setInt32AttributeValue(final T object, final int attributeID, final int value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case GAP_ATTRIBUTE_ID: {
            object.setGap(value);
            break;
         }
          default: {
             super.setInt32AttributeValue(object, attributeID, value);
          }
      }
   }
   
   @Override
   public void doSetInt32AttributeValue(final T object, final int attributeID, final int value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case GAP_ATTRIBUTE_ID: {
            object.doSetGap(value);
            break;
         }
          default: {
             super.doSetInt32AttributeValue(object, attributeID, value);
          }
      }
   }

   @Override
   public void addInt32AttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Integer>> toAdd) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case GAP_ATTRIBUTE_ID: {
            object.addGapListener(toAdd);
            break;
         }
          default: {
             super.addInt32AttributeListener(object, attributeID, toAdd);
          }
      }
   }

  @Override
   public void removeInt32AttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Integer>> toRemove) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case GAP_ATTRIBUTE_ID: {
            object.removeGapListener(toRemove);
            break;
         }
       default: {
             super.removeInt32AttributeListener(object, attributeID, toRemove);
          }
      }
   }

   @Override
   protected void initBoolAttributeValue(final T object, final int attributeID, final boolean value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            object.mShouldTryToKeepButtonsSameLength = value;
            break;
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            object.mShouldInnerButtonsHaveHardCorners = value;
            break;
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            object.mShowLabel = value;
            break;
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            object.mShowIcon = value;
            break;
         }
          default: {
             super.initBoolAttributeValue(object, attributeID, value);
          }
      }
   }
   
   @Override
   public boolean getBoolAttributeValue(final T object, final int attributeID) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            return object.shouldTryToKeepButtonsSameLength();
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            return object.shouldInnerButtonsHaveHardCorners();
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            return object.getShowLabel();
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            return object.getShowIcon();
         }
          default: {
             return super.getBoolAttributeValue(object, attributeID);
          }
      }
   }
   
   @Override
   public void setBoolAttributeValue(final T object, final int attributeID, final boolean value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            object.setShouldTryToKeepButtonsSameLength(value);
            break;
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            object.setShouldInnerButtonsHaveHardCorners(value);
            break;
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            object.setShowLabel(value);
            break;
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            object.setShowIcon(value);
            break;
         }
          default: {
             super.setBoolAttributeValue(object, attributeID, value);
          }
      }
   }
   
   @Override
   public void doSetBoolAttributeValue(final T object, final int attributeID, final boolean value) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            object.doSetShouldTryToKeepButtonsSameLength(value);
            break;
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            object.doSetShouldInnerButtonsHaveHardCorners(value);
            break;
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            object.doSetShowLabel(value);
            break;
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            object.doSetShowIcon(value);
            break;
         }
          default: {
             super.doSetBoolAttributeValue(object, attributeID, value);
          }
      }
   }

   @Override
   public void addBoolAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Boolean>> toAdd) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            object.addShouldTryToKeepButtonsSameLengthListener(toAdd);
            break;
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            object.addShouldInnerButtonsHaveHardCornersListener(toAdd);
            break;
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            object.addShowLabelListener(toAdd);
            break;
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            object.addShowIconListener(toAdd);
            break;
         }
          default: {
             super.addBoolAttributeListener(object, attributeID, toAdd);
          }
      }
   }

  @Override
   public void removeBoolAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Boolean>> toRemove) {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case SHOULD_TRY_TO_KEEP_BUTTONS_SAME_LENGTH_ATTRIBUTE_ID: {
            object.removeShouldTryToKeepButtonsSameLengthListener(toRemove);
            break;
         }
         case SHOULD_INNER_BUTTONS_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
            object.removeShouldInnerButtonsHaveHardCornersListener(toRemove);
            break;
         }
         case SHOW_LABEL_ATTRIBUTE_ID: {
            object.removeShowLabelListener(toRemove);
            break;
         }
         case SHOW_ICON_ATTRIBUTE_ID: {
            object.removeShowIconListener(toRemove);
            break;
         }
       default: {
             super.removeBoolAttributeListener(object, attributeID, toRemove);
          }
      }
   }

   
   @Override
   protected void initOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            object.mButtonStyle = (PushToggleButtonStyle) value;
            break;
         }
          default: {
             super.initOneToOneRelationshipValue(object, relationshipID, value);
          }
      }
   }
   
   @Override
   @SuppressWarnings("unchecked")
   public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipID) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            return object.getButtonStyle();
         }
          default: {
             return super.getOneToOneRelationshipValue(object, relationshipID);
          }
      }
   }
   
   @Override
   public void setOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            object.setButtonStyle((PushToggleButtonStyle) value);
            return;
         }
          default: {
             super.setOneToOneRelationshipValue(object, relationshipID, value);
             return;
          }
      }
   }
   
   @Override
   public void doSetOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            object.doSetButtonStyle((PushToggleButtonStyle) value);
            return;
         }
          default: {
             super.doSetOneToOneRelationshipValue(object, relationshipID, value);
             return;
          }
      }
   }

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   protected void addOneToOneRelationshipListener(final T object, final int relationshipID, final EventListener<? super ValueChangedEvent<ModelObject>> toAdd) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            object.addButtonStyleListener((EventListener)toAdd);
            return;
         }
          default: {
             super.addOneToOneRelationshipListener(object, relationshipID, toAdd);
             return;
          }
      }
   }

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   protected void removeOneToOneRelationshipListener(final T object, final int relationshipID, final EventListener<? super ValueChangedEvent<ModelObject>> toRemove) {
      assert check(object != null);
      assert check(relationshipID != 0);
      switch (relationshipID) {
         case BUTTON_STYLE_RELATIONSHIP_ID: {
            object.removeButtonStyleListener((EventListener)toRemove);
            return;
         }
       default: {
             super.removeOneToOneRelationshipListener(object, relationshipID, toRemove);
             return;
          }
      }
   }

   
}
