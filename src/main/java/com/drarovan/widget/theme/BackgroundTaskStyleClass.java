/*
 * Describes the background_task_style model class to a reflection layer. One shared
 * CLASS_DEFINITION lists seven members: two int attributes and five one-to-one relationships to
 * font, push-button and color styles. Each member definition is built lazily by its own getter and
 * cached in a static field. Generic code reaches a BackgroundTaskStyle member by its numeric id:
 * every init, get, set, doSet and listener method switches on that id to reach the matching field
 * or accessor. Ids a method does not handle go up to ObjectClassDefinition, so inherited members
 * keep working.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class BackgroundTaskStyleClass<T extends BackgroundTaskStyle> extends ObjectClassDefinition<T> {
   // Constants
   public static final String CLASS_NAME = "background_task_style";
   public static final String FULL_CLASS_NAME = "widget_theme.background_task_style";
   public static final int CLASS_ID = 2231;
   
   /**
    * Singleton definition, built during class initialization through the private constructor.
    * Every member definition below names it as owner, so all BackgroundTaskStyle objects, and any
    * subclass definitions, share one set of member definitions.
    */
   public static final BackgroundTaskStyleClass<BackgroundTaskStyle> CLASS_DEFINITION = new BackgroundTaskStyleClass<BackgroundTaskStyle>();
   private BackgroundTaskStyleClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a subclass definition register under its own name and id while inheriting every member
    * and every id switch defined here.
    */
   protected BackgroundTaskStyleClass(String name, int id) {
      super(name, id);
   }

   /**
    * The parent is the core module's generic object class definition, looked up through getModel()
    * when this runs rather than fixed in the constructor.
    */
   public void initParentClass() {
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
   }
   
   protected void doAddMembers(List<MemberDefinition> members) {
      // The superclass runs first, so inherited members precede these seven. The order below
      // follows the member ids from 8046 to 8052.
      super.doAddMembers(members);
      addMember(getNameStyleRelationshipDefinition(), members);
      addMember(getStatusMessageStyleRelationshipDefinition(), members);
      addMember(getCancelButtonGapAttributeDefinition(), members);
      addMember(getStatusMessageIndentAttributeDefinition(), members);
      addMember(getCancelButtonStyleRelationshipDefinition(), members);
      addMember(getBackgroundColorRelationshipDefinition(), members);
      addMember(getTextColorRelationshipDefinition(), members);
   }
   
   /**
    * Adds no invariants of its own; only those the superclass adds apply.
    */
   public void addInvariants() {
      super.addInvariants();
   }
   
   /**
    * Fixed to BackgroundTaskStyle even though the definition is generic in T. A subclass
    * definition built through the protected constructor has to override both this and allocate()
    * to produce its own type.
    */
   public Class<? extends BackgroundTaskStyle> getJavaClass() {
      return BackgroundTaskStyle.class;
   }
   
   /**
    * Returns a new instance through the no-argument constructor; no member value is set here.
    */
   protected BackgroundTaskStyle allocate() {
      return new BackgroundTaskStyle();
   }
   
   /**
    * Reports the class as concrete, which matches allocate() returning a real instance.
    */
   public boolean isAbstract() {
      return false;
   }
   
   public static final String NAME_STYLE_RELATIONSHIP_NAME = "name_style";
   /**
    * Member ids must differ from every id the superclass handles. A duplicate would be caught by
    * the switches below and never reach the superclass. Duplicates among these local constants
    * fail to compile as case labels.
    */
   public static final int NAME_STYLE_RELATIONSHIP_ID = 8046;
   /**
    * Static, so the first call from this definition or any subclass definition creates it, and
    * every later call returns the same object. Java runs static initializers in textual order, so
    * this "= null" runs after CLASS_DEFINITION has been constructed.
    */
   private static OneToOneRelationshipDefinition<? extends FontStyle> NAME_STYLE_DEFINITION = null;
   public OneToOneRelationshipDefinition<? extends FontStyle> getNameStyleRelationshipDefinition() {
      if (NAME_STYLE_DEFINITION == null) {
         // The owner is always CLASS_DEFINITION, not this, so a subclass definition gets a
         // relationship owned by the base definition. The target is the shared FontStyleClass
         // definition.
         NAME_STYLE_DEFINITION = new OneToOneRelationshipDefinition<FontStyle>(NAME_STYLE_RELATIONSHIP_NAME, NAME_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "name_style", true, 394);
      }
      assert WidgetThemeModule.check(NAME_STYLE_DEFINITION != null);
      return NAME_STYLE_DEFINITION;
   }
   
   
   public static final String STATUS_MESSAGE_STYLE_RELATIONSHIP_NAME = "status_message_style";
   public static final int STATUS_MESSAGE_STYLE_RELATIONSHIP_ID = 8047;
   private static OneToOneRelationshipDefinition<? extends FontStyle> STATUS_MESSAGE_STYLE_DEFINITION = null;
   public OneToOneRelationshipDefinition<? extends FontStyle> getStatusMessageStyleRelationshipDefinition() {
      if (STATUS_MESSAGE_STYLE_DEFINITION == null) {
         // Same shape as name_style, a shared one-to-one link to a FontStyle. The two differ only
         // in name and id, so the relationship switches below must keep 8046 and 8047 on their own
         // fields.
         STATUS_MESSAGE_STYLE_DEFINITION = new OneToOneRelationshipDefinition<FontStyle>(STATUS_MESSAGE_STYLE_RELATIONSHIP_NAME, STATUS_MESSAGE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "status_message_style", true, 394);
      }
      assert WidgetThemeModule.check(STATUS_MESSAGE_STYLE_DEFINITION != null);
      return STATUS_MESSAGE_STYLE_DEFINITION;
   }
   
   
   public static final String CANCEL_BUTTON_GAP_ATTRIBUTE_NAME = "cancel_button_gap";
   public static final int CANCEL_BUTTON_GAP_ATTRIBUTE_ID = 8048;
   private static Int32AttributeDefinition CANCEL_BUTTON_GAP_DEFINITION = null;
   public Int32AttributeDefinition getCancelButtonGapAttributeDefinition() {
      if (CANCEL_BUTTON_GAP_DEFINITION == null) {
         // Passes the whole int range, Integer.MIN_VALUE to Integer.MAX_VALUE, as its last two
         // arguments. The status message indent definition is built the same way, with 20 in place
         // of 10.
         CANCEL_BUTTON_GAP_DEFINITION = new Int32AttributeDefinition(CANCEL_BUTTON_GAP_ATTRIBUTE_NAME, CANCEL_BUTTON_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 10, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert WidgetThemeModule.check(CANCEL_BUTTON_GAP_DEFINITION != null);
      return CANCEL_BUTTON_GAP_DEFINITION;
   }
   
   
   public static final String STATUS_MESSAGE_INDENT_ATTRIBUTE_NAME = "status_message_indent";
   public static final int STATUS_MESSAGE_INDENT_ATTRIBUTE_ID = 8049;
   private static Int32AttributeDefinition STATUS_MESSAGE_INDENT_DEFINITION = null;
   /**
    * The int switches below map id 8049 to mStatusMessageIndent and to the object's status message
    * indent accessors.
    */
   public Int32AttributeDefinition getStatusMessageIndentAttributeDefinition() {
      if (STATUS_MESSAGE_INDENT_DEFINITION == null) {
         STATUS_MESSAGE_INDENT_DEFINITION = new Int32AttributeDefinition(STATUS_MESSAGE_INDENT_ATTRIBUTE_NAME, STATUS_MESSAGE_INDENT_ATTRIBUTE_ID, CLASS_DEFINITION, 20, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert WidgetThemeModule.check(STATUS_MESSAGE_INDENT_DEFINITION != null);
      return STATUS_MESSAGE_INDENT_DEFINITION;
   }
   
   
   public static final String CANCEL_BUTTON_STYLE_RELATIONSHIP_NAME = "cancel_button_style";
   public static final int CANCEL_BUTTON_STYLE_RELATIONSHIP_ID = 8050;
   private static OneToOneRelationshipDefinition<? extends PushButtonStyle> CANCEL_BUTTON_STYLE_DEFINITION = null;
   public OneToOneRelationshipDefinition<? extends PushButtonStyle> getCancelButtonStyleRelationshipDefinition() {
      if (CANCEL_BUTTON_STYLE_DEFINITION == null) {
         // Targets PushButtonStyleClass, so the relationship switches cast values passed with id
         // 8050 to PushButtonStyle.
         CANCEL_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(CANCEL_BUTTON_STYLE_RELATIONSHIP_NAME, CANCEL_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "cancel_button_style", false, 394);
      }
      assert WidgetThemeModule.check(CANCEL_BUTTON_STYLE_DEFINITION != null);
      return CANCEL_BUTTON_STYLE_DEFINITION;
   }
   
   
   public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
   public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 8051;
   private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
   public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
      if (BACKGROUND_COLOR_DEFINITION == null) {
         // Background and text colors both target ColorStyleClass. Since they share a target type,
         // only ids 8051 and 8052 tell them apart in the switches, and swapping them would still
         // compile and cast without error.
         BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", false, 394);
      }
      assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
      return BACKGROUND_COLOR_DEFINITION;
   }
   
   
   public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
   public static final int TEXT_COLOR_RELATIONSHIP_ID = 8052;
   private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
   public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
      if (TEXT_COLOR_DEFINITION == null) {
         TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", false, 394);
      }
      assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
      return TEXT_COLOR_DEFINITION;
   }
   
   
   /**
    * Writes the object's fields directly instead of calling its setters, so nothing beyond the
    * assignment happens here for these two ids. For example, id 8049 with value 20 sets
    * mStatusMessageIndent to 20, while id 8046 goes to the superclass.
    */
   protected void initInt32AttributeValue(T object, int attributeDefinitionID, int value) {
      // These checks run only when assertions are enabled. Without them, a null object throws
      // NullPointerException only once a case touches it, and id 0 falls through to the
      // superclass.
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      switch (attributeDefinitionID) {
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            object.mCancelButtonGap = value;
            break;
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            object.mStatusMessageIndent = value;
            break;
         default:
            super.initInt32AttributeValue(object, attributeDefinitionID, value);
      }
   }
   
   public int getInt32AttributeValue(T object, int attributeDefinitionID) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      // The managed object id is answered here, so this class never passes it to the
      // superclass.
      switch (attributeDefinitionID) {
         // managed object id
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         // Reads through the object's getters, unlike initInt32AttributeValue, which works on the
         // fields.
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            return object.getCancelButtonGap();
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            return object.getStatusMessageIndent();
         default:
            return super.getInt32AttributeValue(object, attributeDefinitionID);
      }
   }
   
   /**
    * Goes through the object's public setters, while doSetInt32AttributeValue routes the same ids
    * to the do-prefixed setters. Both must keep the same id-to-member mapping. Neither intercepts
    * the object id the way the getter does, so that id reaches the superclass.
    */
   public void setInt32AttributeValue(T object, int attributeDefinitionID, int value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      switch (attributeDefinitionID) {
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            object.setCancelButtonGap(value);
            break;
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            object.setStatusMessageIndent(value);
            break;
         default:
            super.setInt32AttributeValue(object, attributeDefinitionID, value);
      }
   }
   
   public void doSetInt32AttributeValue(T object, int attributeDefinitionID, int value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      switch (attributeDefinitionID) {
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            object.doSetCancelButtonGap(value);
            break;
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            object.doSetStatusMessageIndent(value);
            break;
         default:
            super.doSetInt32AttributeValue(object, attributeDefinitionID, value);
      }
   }
   
   /**
    * Registers the listener on the object through the add method for that attribute. It can only
    * be removed by calling removeInt32AttributeListener with the same id, because each id reaches
    * a different add and remove pair.
    */
   public void addInt32AttributeListener(T object, int attributeDefinitionID, EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      switch (attributeDefinitionID) {
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            object.addCancelButtonGapListener(listener);
            break;
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            object.addStatusMessageIndentListener(listener);
            break;
         default:
            super.addInt32AttributeListener(object, attributeDefinitionID, listener);
      }
   }
   
   public void removeInt32AttributeListener(T object, int attributeDefinitionID, EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeDefinitionID != 0);
      switch (attributeDefinitionID) {
         case CANCEL_BUTTON_GAP_ATTRIBUTE_ID:
            object.removeCancelButtonGapListener(listener);
            break;
         case STATUS_MESSAGE_INDENT_ATTRIBUTE_ID:
            object.removeStatusMessageIndentListener(listener);
            break;
         default:
            super.removeInt32AttributeListener(object, attributeDefinitionID, listener);
      }
   }
   
   
   /**
    * The casts accept null, so a null value clears the field. A value of the wrong style type
    * throws ClassCastException; for example, a ColorStyle passed with id 8046 fails the FontStyle
    * cast.
    */
   protected void initOneToOneRelationshipValue(T object, int relationshipDefinitionID, ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            object.mNameStyle = (FontStyle)value;
            break;
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            object.mStatusMessageStyle = (FontStyle)value;
            break;
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            object.mCancelButtonStyle = (PushButtonStyle)value;
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle)value;
            break;
         case TEXT_COLOR_RELATIONSHIP_ID:
            object.mTextColor = (ColorStyle)value;
            break;
         default:
            super.initOneToOneRelationshipValue(object, relationshipDefinitionID, value);
      }
   }
   
   /**
    * Each typed getter's result is widened to ModelObject, so callers must cast back according to
    * the id they asked for.
    */
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipDefinitionID) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            return object.getNameStyle();
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            return object.getStatusMessageStyle();
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            return object.getCancelButtonStyle();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case TEXT_COLOR_RELATIONSHIP_ID:
            return object.getTextColor();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipDefinitionID);
      }
   }
   
   /**
    * Casts as initOneToOneRelationshipValue does but calls the object's setters.
    * doSetOneToOneRelationshipValue uses the do-prefixed setters instead, and all three methods
    * must map ids to the same relationships.
    */
   public void setOneToOneRelationshipValue(T object, int relationshipDefinitionID, ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            object.setNameStyle((FontStyle)value);
            break;
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            object.setStatusMessageStyle((FontStyle)value);
            break;
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            object.setCancelButtonStyle((PushButtonStyle)value);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
         case TEXT_COLOR_RELATIONSHIP_ID:
            object.setTextColor((ColorStyle)value);
            break;
         default:
            super.setOneToOneRelationshipValue(object, relationshipDefinitionID, value);
      }
   }
   
   public void doSetOneToOneRelationshipValue(T object, int relationshipDefinitionID, ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            object.doSetNameStyle((FontStyle)value);
            break;
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            object.doSetStatusMessageStyle((FontStyle)value);
            break;
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            object.doSetCancelButtonStyle((PushButtonStyle)value);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle)value);
            break;
         case TEXT_COLOR_RELATIONSHIP_ID:
            object.doSetTextColor((ColorStyle)value);
            break;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipDefinitionID, value);
      }
   }
   
   /**
    * The raw EventListener cast drops the ModelObject type argument, so one listener can be handed
    * to each relationship's typed add method. The compiler no longer checks that the event type
    * fits.
    */
   protected void addOneToOneRelationshipListener(T object, int relationshipDefinitionID, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            object.addNameStyleListener((EventListener) listener);
            break;
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            object.addStatusMessageStyleListener((EventListener) listener);
            break;
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            object.addCancelButtonStyleListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
         case TEXT_COLOR_RELATIONSHIP_ID:
            object.addTextColorListener((EventListener) listener);
            break;
         default:
            super.addOneToOneRelationshipListener(object, relationshipDefinitionID, listener);
      }
   }
   
   /**
    * Mirrors the add method case for case. Removing under a different id than the one used to add
    * reaches another relationship's remove method, not the one that holds the listener.
    */
   protected void removeOneToOneRelationshipListener(T object, int relationshipDefinitionID, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipDefinitionID != 0);
      switch (relationshipDefinitionID) {
         case NAME_STYLE_RELATIONSHIP_ID:
            object.removeNameStyleListener((EventListener) listener);
            break;
         case STATUS_MESSAGE_STYLE_RELATIONSHIP_ID:
            object.removeStatusMessageStyleListener((EventListener) listener);
            break;
         case CANCEL_BUTTON_STYLE_RELATIONSHIP_ID:
            object.removeCancelButtonStyleListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
         case TEXT_COLOR_RELATIONSHIP_ID:
            object.removeTextColorListener((EventListener) listener);
            break;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipDefinitionID, listener);
      }
   }
   
   
}
