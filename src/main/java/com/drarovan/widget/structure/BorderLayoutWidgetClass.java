/*
 * Describes BorderLayoutWidget to the reflective model layer: it gives the class name and id,
 * lists two 16-bit gap attributes and five widget slots as members, and builds each member
 * definition the first time it is requested. Generic calls that carry a member id are routed
 * through switches to the widget's own fields, getters, setters and listener methods. Any id not
 * matched falls through to ContainerWidgetClass, so inherited members keep working. The init
 * methods write widget fields directly, while the set and doSet methods call the matching widget
 * methods.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * T lets a subclass definition reuse these switches with its own widget type. CLASS_DEFINITION
 * binds T to BorderLayoutWidget.
 */
public class BorderLayoutWidgetClass<T extends BorderLayoutWidget> extends ContainerWidgetClass<T> {
   public static final String CLASS_NAME = "border_layout_widget";

   public static final String FULL_CLASS_NAME = "structure_widgets.border_layout_widget";

   public static final int CLASS_ID = 2158;

   /**
    * Single shared instance built through the private constructor. Every member definition below
    * names it as owner, whichever instance asks for it.
    */
   public static final BorderLayoutWidgetClass<BorderLayoutWidget> CLASS_DEFINITION =
      new BorderLayoutWidgetClass<>();

   private BorderLayoutWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a subclass definition register under its own name and id while inheriting these members
    * and switches.
    */
   protected BorderLayoutWidgetClass(String name, int id) {
      super(name, id);
   }

   @Override
   public void initParentClass() {
      // Sets ContainerWidgetClass, the Java superclass, as the parent in the model-level class
      // hierarchy too.
      setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // Superclass members are added first, so the inherited ones come before the seven declared
      // here in the list.
      super.doAddMembers(members);
      addMember(getVerticalGapAttributeDefinition(), members);
      addMember(getHorizontalGapAttributeDefinition(), members);
      addMember(getTopWidgetRelationshipDefinition(), members);
      addMember(getBottomWidgetRelationshipDefinition(), members);
      addMember(getLeftWidgetRelationshipDefinition(), members);
      addMember(getRightWidgetRelationshipDefinition(), members);
      addMember(getCenterWidgetRelationshipDefinition(), members);
   }

   @Override
   public void addInvariants() {
      // Adds no invariants beyond the inherited ones.
      super.addInvariants();
   }

   @Override
   public Class<? extends BorderLayoutWidget> getJavaClass() {
      return BorderLayoutWidget.class;
   }

   @Override
   protected BorderLayoutWidget allocate() {
      // allocate uses the plain constructor, while newInstance goes through
      // BorderLayoutWidget.create().
      return new BorderLayoutWidget();
   }

   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }

   @Override
   public BorderLayoutWidget newInstance() {
      return BorderLayoutWidget.create();
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

   public static final String VERTICAL_GAP_ATTRIBUTE_NAME = "vertical_gap";

   /**
    * Member ids are used as switch case labels, so they must stay compile-time constants. They
    * must also stay distinct from each other and from the inherited ids handled in the switches
    * (managed object id, parent widget, background color).
    */
   public static final int VERTICAL_GAP_ATTRIBUTE_ID = 7807;

   /**
    * Null until the first call to getVerticalGapAttributeDefinition, then reused by every later
    * call. The field is static, so this class and any subclass definition share one definition
    * object.
    */
   private static Int32AttributeDefinition VERTICAL_GAP_DEFINITION = null;

   public Int32AttributeDefinition getVerticalGapAttributeDefinition() {
      if (VERTICAL_GAP_DEFINITION == null) {
         // The bounds -32768 and 32767 are the range of a Java short, so any value inside them
         // survives the (short) cast in initInt32AttributeValue unchanged.
         VERTICAL_GAP_DEFINITION = new Int32AttributeDefinition(VERTICAL_GAP_ATTRIBUTE_NAME,
            VERTICAL_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, -32768, 32767);
      }

      // Runs only when assertions are enabled. With them off the method simply returns the cached
      // definition.
      assert StructureWidgetsModule.check(VERTICAL_GAP_DEFINITION != null);
      return VERTICAL_GAP_DEFINITION;
   }

   public static final String HORIZONTAL_GAP_ATTRIBUTE_NAME = "horizontal_gap";

   public static final int HORIZONTAL_GAP_ATTRIBUTE_ID = 7808;

   private static Int32AttributeDefinition HORIZONTAL_GAP_DEFINITION = null;

   public Int32AttributeDefinition getHorizontalGapAttributeDefinition() {
      if (HORIZONTAL_GAP_DEFINITION == null) {
         // Same arguments as the vertical gap apart from name and id, so both gaps share the short
         // range.
         HORIZONTAL_GAP_DEFINITION = new Int32AttributeDefinition(HORIZONTAL_GAP_ATTRIBUTE_NAME,
            HORIZONTAL_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, -32768, 32767);
      }

      assert StructureWidgetsModule.check(HORIZONTAL_GAP_DEFINITION != null);
      return HORIZONTAL_GAP_DEFINITION;
   }

   public static final String TOP_WIDGET_RELATIONSHIP_NAME = "top_widget";

   public static final int TOP_WIDGET_RELATIONSHIP_ID = 7809;

   /**
    * Same lazy, static pattern as the gap definitions.
    */
   private static OneToOneRelationshipDefinition<? extends Widget> TOP_WIDGET_DEFINITION = null;

   public OneToOneRelationshipDefinition<? extends Widget> getTopWidgetRelationshipDefinition() {
      if (TOP_WIDGET_DEFINITION == null) {
         // The target is WidgetClass.CLASS_DEFINITION, so any Widget type may fill the slot, and
         // ownership is STRONG. The five slot definitions differ only in name, id and the matching
         // name string.
         TOP_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(TOP_WIDGET_RELATIONSHIP_NAME,
            TOP_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION,
            Ownership.STRONG, "top_widget", true, 394);
      }

      assert StructureWidgetsModule.check(TOP_WIDGET_DEFINITION != null);
      return TOP_WIDGET_DEFINITION;
   }

   public static final String BOTTOM_WIDGET_RELATIONSHIP_NAME = "bottom_widget";

   public static final int BOTTOM_WIDGET_RELATIONSHIP_ID = 7810;

   private static OneToOneRelationshipDefinition<? extends Widget> BOTTOM_WIDGET_DEFINITION =
      null;

   public OneToOneRelationshipDefinition<? extends Widget> getBottomWidgetRelationshipDefinition() {
      if (BOTTOM_WIDGET_DEFINITION == null) {
         BOTTOM_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(
            BOTTOM_WIDGET_RELATIONSHIP_NAME, BOTTOM_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
            WidgetClass.CLASS_DEFINITION, Ownership.STRONG, "bottom_widget", true, 394);
      }

      assert StructureWidgetsModule.check(BOTTOM_WIDGET_DEFINITION != null);
      return BOTTOM_WIDGET_DEFINITION;
   }

   public static final String LEFT_WIDGET_RELATIONSHIP_NAME = "left_widget";

   public static final int LEFT_WIDGET_RELATIONSHIP_ID = 7811;

   private static OneToOneRelationshipDefinition<? extends Widget> LEFT_WIDGET_DEFINITION = null;

   public OneToOneRelationshipDefinition<? extends Widget> getLeftWidgetRelationshipDefinition() {
      if (LEFT_WIDGET_DEFINITION == null) {
         LEFT_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(LEFT_WIDGET_RELATIONSHIP_NAME,
            LEFT_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION,
            Ownership.STRONG, "left_widget", true, 394);
      }

      assert StructureWidgetsModule.check(LEFT_WIDGET_DEFINITION != null);
      return LEFT_WIDGET_DEFINITION;
   }

   public static final String RIGHT_WIDGET_RELATIONSHIP_NAME = "right_widget";

   public static final int RIGHT_WIDGET_RELATIONSHIP_ID = 7812;

   private static OneToOneRelationshipDefinition<? extends Widget> RIGHT_WIDGET_DEFINITION = null;

   public OneToOneRelationshipDefinition<? extends Widget> getRightWidgetRelationshipDefinition() {
      if (RIGHT_WIDGET_DEFINITION == null) {
         RIGHT_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(
            RIGHT_WIDGET_RELATIONSHIP_NAME, RIGHT_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
            WidgetClass.CLASS_DEFINITION, Ownership.STRONG, "right_widget", true, 394);
      }

      assert StructureWidgetsModule.check(RIGHT_WIDGET_DEFINITION != null);
      return RIGHT_WIDGET_DEFINITION;
   }

   public static final String CENTER_WIDGET_RELATIONSHIP_NAME = "center_widget";

   public static final int CENTER_WIDGET_RELATIONSHIP_ID = 7813;

   private static OneToOneRelationshipDefinition<? extends Widget> CENTER_WIDGET_DEFINITION =
      null;

   public OneToOneRelationshipDefinition<? extends Widget> getCenterWidgetRelationshipDefinition() {
      if (CENTER_WIDGET_DEFINITION == null) {
         CENTER_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(
            CENTER_WIDGET_RELATIONSHIP_NAME, CENTER_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
            WidgetClass.CLASS_DEFINITION, Ownership.STRONG, "center_widget", true, 394);
      }

      assert StructureWidgetsModule.check(CENTER_WIDGET_DEFINITION != null);
      return CENTER_WIDGET_DEFINITION;
   }

   @Override
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      // Both checks run only with assertions enabled. Without them, a null object fails with
      // NullPointerException on the first field access in a matched case.
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // Writes the field directly, not through setVerticalGap. The cast keeps only the low
            // 16 bits, so 40000 would be stored as -25536 (40000 - 65536), while values within the
            // definition's bounds are kept as they are.
            object.mVerticalGap = (short) value;
            break;
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            object.mHorizontalGap = (short) value;
            break;
         default:
            // Ids this class does not own, including inherited attributes, are initialized by the
            // superclass.
            super.initInt32AttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public int getInt32AttributeValue(T object, int attributeId) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         // The object id is answered here from the managed object before the superclass is
         // consulted.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // The getter's result is widened back to int for the generic interface.
            return object.getVerticalGap();
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            return object.getHorizontalGap();
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }

   @Override
   public void setInt32AttributeValue(T object, int attributeId, int value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // Goes through the widget setter, unlike initInt32AttributeValue, which stores the
            // field directly.
            object.setVerticalGap(value);
            break;
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            object.setHorizontalGap(value);
            break;
         default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public void doSetInt32AttributeValue(T object, int attributeId, int value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // Calls the doSet form of each accessor, so callers of the reflective interface reach
            // the same split that the widget offers between setVerticalGap and doSetVerticalGap.
            object.doSetVerticalGap(value);
            break;
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            object.doSetHorizontalGap(value);
            break;
         default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public void addInt32AttributeListener(T object, int attributeId,
                                         EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // Int32 listeners are passed on as typed, with no cast, unlike the relationship
            // listeners below.
            object.addVerticalGapListener(listener);
            break;
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            object.addHorizontalGapListener(listener);
            break;
         default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
      }
   }

   @Override
   public void removeInt32AttributeListener(T object, int attributeId,
                                            EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);

      switch (attributeId) {
         case VERTICAL_GAP_ATTRIBUTE_ID:
            // Mirrors addInt32AttributeListener case for case.
            object.removeVerticalGapListener(listener);
            break;
         case HORIZONTAL_GAP_ATTRIBUTE_ID:
            object.removeHorizontalGapListener(listener);
            break;
         default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
      }
   }

   @Override
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      switch (relationshipId) {
         case TOP_WIDGET_RELATIONSHIP_ID:
            // Direct field write, bypassing setTopWidget. A non-Widget value throws
            // ClassCastException, while null passes the cast and leaves the slot empty.
            object.mTopWidget = (Widget) value;
            break;
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            object.mBottomWidget = (Widget) value;
            break;
         case LEFT_WIDGET_RELATIONSHIP_ID:
            object.mLeftWidget = (Widget) value;
            break;
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            object.mRightWidget = (Widget) value;
            break;
         case CENTER_WIDGET_RELATIONSHIP_ID:
            object.mCenterWidget = (Widget) value;
            break;
         default:
            // The parent widget and background color are not matched here, so their initial values
            // are stored by the superclass.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   @Override
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
      // Same assertion preconditions as the attribute methods: a non-null object and a non-zero
      // id.
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      switch (relationshipId) {
         // The inherited parent widget and background color are read from the widget here. Ids
         // not listed go to the superclass.
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case TOP_WIDGET_RELATIONSHIP_ID:
            return object.getTopWidget();
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            return object.getBottomWidget();
         case LEFT_WIDGET_RELATIONSHIP_ID:
            return object.getLeftWidget();
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            return object.getRightWidget();
         case CENTER_WIDGET_RELATIONSHIP_ID:
            return object.getCenterWidget();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

   @Override
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // Casts follow the member type. A non-Widget value for a widget slot, or a
            // non-ColorStyle value for the background color, throws ClassCastException.
            object.setParentWidget((Widget) value);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            break;
         case TOP_WIDGET_RELATIONSHIP_ID:
            // Each slot goes through its widget setter, in the same way as the inherited parent
            // and background color above.
            object.setTopWidget((Widget) value);
            break;
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            object.setBottomWidget((Widget) value);
            break;
         case LEFT_WIDGET_RELATIONSHIP_ID:
            object.setLeftWidget((Widget) value);
            break;
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            object.setRightWidget((Widget) value);
            break;
         case CENTER_WIDGET_RELATIONSHIP_ID:
            object.setCenterWidget((Widget) value);
            break;
         default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   @Override
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      // Only the five slots are handled here. The parent widget and background color reach the
      // superclass, unlike in setOneToOneRelationshipValue.
      switch (relationshipId) {
         case TOP_WIDGET_RELATIONSHIP_ID:
            // Same casts as setOneToOneRelationshipValue, but through the doSet accessors of the
            // widget.
            object.doSetTopWidget((Widget) value);
            break;
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            object.doSetBottomWidget((Widget) value);
            break;
         case LEFT_WIDGET_RELATIONSHIP_ID:
            object.doSetLeftWidget((Widget) value);
            break;
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            object.doSetRightWidget((Widget) value);
            break;
         case CENTER_WIDGET_RELATIONSHIP_ID:
            object.doSetCenterWidget((Widget) value);
            break;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   @Override
   protected void addOneToOneRelationshipListener(T object, int relationshipId,
                                                  EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // The raw EventListener cast drops the ModelObject type argument so the same listener
            // can be handed to each widget's typed add method. The compiler checks nothing about
            // the event type at this point.
            object.addParentWidgetListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
         case TOP_WIDGET_RELATIONSHIP_ID:
            object.addTopWidgetListener((EventListener) listener);
            break;
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            object.addBottomWidgetListener((EventListener) listener);
            break;
         case LEFT_WIDGET_RELATIONSHIP_ID:
            object.addLeftWidgetListener((EventListener) listener);
            break;
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            object.addRightWidgetListener((EventListener) listener);
            break;
         case CENTER_WIDGET_RELATIONSHIP_ID:
            object.addCenterWidgetListener((EventListener) listener);
            break;
         default:
            // Relationships declared above ContainerWidgetClass's own overrides are registered by
            // the superclass.
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            break;
      }
   }

   @Override
   protected void removeOneToOneRelationshipListener(T object, int relationshipId,
                                                     EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(relationshipId != 0);

      switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // Mirrors addOneToOneRelationshipListener case for case, including the raw casts, so
            // each listener is removed from the same slot it was added to.
            object.removeParentWidgetListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
         case TOP_WIDGET_RELATIONSHIP_ID:
            object.removeTopWidgetListener((EventListener) listener);
            break;
         case BOTTOM_WIDGET_RELATIONSHIP_ID:
            object.removeBottomWidgetListener((EventListener) listener);
            break;
         case LEFT_WIDGET_RELATIONSHIP_ID:
            object.removeLeftWidgetListener((EventListener) listener);
            break;
         case RIGHT_WIDGET_RELATIONSHIP_ID:
            object.removeRightWidgetListener((EventListener) listener);
            break;
         case CENTER_WIDGET_RELATIONSHIP_ID:
            object.removeCenterWidgetListener((EventListener) listener);
            break;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            break;
      }
   }
}
