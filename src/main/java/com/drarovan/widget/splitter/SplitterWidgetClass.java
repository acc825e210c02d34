/*
 * Exposes the splitter widget to a reflective model layer that works by numeric ids. It declares
 * the names and ids of the splitter's attributes, its two child widget relationships and its two
 * signals, builds a definition object for each on demand, and lists them for the type. Its many
 * routing methods each take a SplitterWidget and an id, switch on that id, call the matching typed
 * getter, setter, listener or signal method on the widget, and pass every other id up to
 * WidgetClass. Some routing methods also answer a few inherited widget ids before deferring. The
 * init, set and doSet families write a value by three routes: a direct field write, the widget's
 * setter, or its doSet method.
 */
package com.drarovan.widget.splitter;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.splitter.event.SplitterWidgetFinishedAdjustingEvent;
import com.drarovan.widget.splitter.event.SplitterWidgetStartedAdjustingEvent;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * Concrete descriptor for SplitterWidget and base for descriptors of its subtypes. T narrows the
 * object parameter of every routing method, so the typed widget calls compile without casts. The
 * init methods write fields such as mSplitterWidth directly, so those fields must stay visible to
 * this package.
 */
public class SplitterWidgetClass <T extends SplitterWidget> extends WidgetClass<T> {
   /**
    * Name under which the private constructor registers the type; FULL_CLASS_NAME puts a leading
    * segment in front of it.
    */
   public static final String CLASS_NAME = "splitter_widget";
   public static final String FULL_CLASS_NAME = "splitter_widget.splitter_widget";
   /**
    * The class id and every member id below are used as case labels, so they must stay
    * compile-time int constants. A member id here must also differ from every id the parent
    * descriptor handles, because a matching case in this class would catch it first and the
    * parent's branch would never run.
    */
   public static final int CLASS_ID = 2351;
   /**
    * Built during static initialisation through the private constructor. The explicit null
    * assignments to the cache fields declared after it run later in that same initialisation, so a
    * cache filled while this instance is being constructed would be set back to null and rebuilt
    * on its next getter call.
    */
   public static final SplitterWidgetClass<SplitterWidget> CLASS_DEFINITION = new SplitterWidgetClass<SplitterWidget>();
   /**
    * Each member is declared by a name, an id and a cached definition; the name string is what the
    * definition constructor receives.
    */
   public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
   public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 8374;
   /**
    * Cache for the is_horizontal definition. It stays null until
    * getIsHorizontalAttributeDefinition first runs and then holds that one object for the life of
    * the class. Each cache field below follows the same pattern with its own getter.
    */
   private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

   public static final String FIRST_WIDGET_RELATIONSHIP_NAME = "first_widget";
   public static final int FIRST_WIDGET_RELATIONSHIP_ID = 8375;
   /**
    * The wildcard type lets the cache hold a definition made with the raw constructor, whose
    * target is the general WidgetClass descriptor.
    */
   private static OneToOneRelationshipDefinition<? extends Widget> FIRST_WIDGET_DEFINITION = null;

   public static final String SECOND_WIDGET_RELATIONSHIP_NAME = "second_widget";
   public static final int SECOND_WIDGET_RELATIONSHIP_ID = 8376;
   private static OneToOneRelationshipDefinition<? extends Widget> SECOND_WIDGET_DEFINITION = null;

   public static final String SPLITTER_WIDTH_ATTRIBUTE_NAME = "splitter_width";
   public static final int SPLITTER_WIDTH_ATTRIBUTE_ID = 8377;
   private static Int32AttributeDefinition SPLITTER_WIDTH_DEFINITION = null;

   public static final String HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_NAME = "hidden_splitter_width";
   public static final int HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID = 8378;
   private static Int32AttributeDefinition HIDDEN_SPLITTER_WIDTH_DEFINITION = null;

   public static final String RESIZE_MODE_ATTRIBUTE_NAME = "resize_mode";
   public static final int RESIZE_MODE_ATTRIBUTE_ID = 8379;
   private static EnumAttributeDefinition<SplitterResizeMode> RESIZE_MODE_DEFINITION = null;

   public static final String QUANTIZATION_MODE_ATTRIBUTE_NAME = "quantization_mode";
   public static final int QUANTIZATION_MODE_ATTRIBUTE_ID = 8380;
   private static EnumAttributeDefinition<SplitterQuantizationMode> QUANTIZATION_MODE_DEFINITION = null;

   public static final String SPLITTER_POSITION_ATTRIBUTE_NAME = "splitter_position";
   public static final int SPLITTER_POSITION_ATTRIBUTE_ID = 8381;
   private static DoubleAttributeDefinition SPLITTER_POSITION_DEFINITION = null;

   public static final String ACTUAL_SPLITTER_POSITION_ATTRIBUTE_NAME = "actual_splitter_position";
   public static final int ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID = 8382;
   private static Int64AttributeDefinition ACTUAL_SPLITTER_POSITION_DEFINITION = null;

   public static final String IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_NAME = "is_first_widget_auto_hideable";
   public static final int IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID = 8383;
   private static BoolAttributeDefinition IS_FIRST_WIDGET_AUTO_HIDEABLE_DEFINITION = null;

   public static final String IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_NAME = "is_second_widget_auto_hideable";
   public static final int IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID = 8384;
   private static BoolAttributeDefinition IS_SECOND_WIDGET_AUTO_HIDEABLE_DEFINITION = null;

   public static final String IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_NAME = "is_first_widget_hidden";
   public static final int IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID = 8385;
   private static BoolAttributeDefinition IS_FIRST_WIDGET_HIDDEN_DEFINITION = null;

   public static final String IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_NAME = "is_second_widget_hidden";
   public static final int IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID = 8386;
   private static BoolAttributeDefinition IS_SECOND_WIDGET_HIDDEN_DEFINITION = null;

   /**
    * Signal ids continue the attribute and relationship sequence: 8374 through 8388 with no gaps,
    * fifteen ids in all, matching the fifteen members doAddMembers registers.
    */
   public static final String STARTED_ADJUSTING_SIGNAL_NAME = "started_adjusting";
   public static final int STARTED_ADJUSTING_SIGNAL_ID = 8387;
   /**
    * The signal caches have no explicit initialiser and start as null by Java's default for static
    * fields, so their getters behave like the attribute ones.
    */
   private static SignalDefinition<SplitterWidgetStartedAdjustingEvent> STARTED_ADJUSTING_DEFINITION;

   public static final String FINISHED_ADJUSTING_SIGNAL_NAME = "finished_adjusting";
   public static final int FINISHED_ADJUSTING_SIGNAL_ID = 8388;
   private static SignalDefinition<SplitterWidgetFinishedAdjustingEvent> FINISHED_ADJUSTING_DEFINITION;

   /**
    * Reachable only inside this class; the shown code calls it once, to build CLASS_DEFINITION
    * under the splitter's own name and id.
    */
   private SplitterWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * For subclass descriptors that register under their own name and id while inheriting all the
    * routing below. The member getters still build their definitions against CLASS_DEFINITION and
    * not against the subclass instance.
    */
   protected SplitterWidgetClass(String className, int classId) {
      super(className, classId);
   }

   /**
    * Links this descriptor to WidgetClass's shared instance, which matches the Java superclass
    * that every default branch in the routing methods delegates to.
    */
   public void initParentClass() {
      this.setParentClass(WidgetClass.CLASS_DEFINITION);
   }

   /**
    * Fills the member list for the type: parent members, then the splitter's thirteen attributes
    * and relationships, then its two signals. Each getter call builds its definition on first use,
    * so running this method is one path that fills every cache.
    */
   protected void doAddMembers(List<MemberDefinition> members) {
      // Runs first so the list holds the inherited members ahead of the splitter's own.
      super.doAddMembers(members);
      this.addMember(this.getIsHorizontalAttributeDefinition(), members);
      this.addMember(this.getFirstWidgetRelationshipDefinition(), members);
      this.addMember(this.getSecondWidgetRelationshipDefinition(), members);
      this.addMember(this.getSplitterWidthAttributeDefinition(), members);
      this.addMember(this.getHiddenSplitterWidthAttributeDefinition(), members);
      this.addMember(this.getResizeModeAttributeDefinition(), members);
      this.addMember(this.getQuantizationModeAttributeDefinition(), members);
      this.addMember(this.getSplitterPositionAttributeDefinition(), members);
      this.addMember(this.getActualSplitterPositionAttributeDefinition(), members);
      this.addMember(this.getIsFirstWidgetAutoHideableAttributeDefinition(), members);
      this.addMember(this.getIsSecondWidgetAutoHideableAttributeDefinition(), members);
      this.addMember(this.getIsFirstWidgetHiddenAttributeDefinition(), members);
      this.addMember(this.getIsSecondWidgetHiddenAttributeDefinition(), members);
      // Despite the word Operation in their names, these two getters return signal definitions.
      this.addMember(this.getStartedAdjustingOperationDefinition(), members);
      this.addMember(this.getFinishedAdjustingOperationDefinition(), members);
   }

   /**
    * Adds nothing of its own, so the type carries exactly the invariants that WidgetClass
    * registers.
    */
   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Returns SplitterWidget.class whatever T is, so a subclass descriptor that manages a subtype
    * has to override this to report its own Java class.
    */
   public Class<? extends SplitterWidget> getJavaClass() {
      return SplitterWidget.class;
   }

   /**
    * Creates the widget with SplitterWidget's no-argument constructor; the init methods below
    * write its backing fields directly.
    */
   protected SplitterWidget allocate() {
      return new SplitterWidget();
   }

   /**
    * Reports the type as concrete, which agrees with allocate returning a real instance.
    */
   public boolean isAbstract() {
      return false;
   }

   /**
    * Lazy getter: the first call builds the definition and stores it in the static cache, and
    * later calls return that same object. The assert re-checks the cache only when assertions are
    * enabled.
    */
   public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
      if (IS_HORIZONTAL_DEFINITION == null) {
         // Passing CLASS_DEFINITION rather than this, and caching in a static field, makes all
         // subclass descriptors share one definition per member. Unlike the other boolean
         // attributes, whose default is false, is_horizontal is given null as its default.
         IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME, IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394);
      }

      assert SplitterWidgetModule.check(IS_HORIZONTAL_DEFINITION != null);

      return IS_HORIZONTAL_DEFINITION;
   }

   /**
    * The target descriptor is WidgetClass.CLASS_DEFINITION, so the first child may be any widget
    * type described under WidgetClass.
    */
   public OneToOneRelationshipDefinition<? extends Widget> getFirstWidgetRelationshipDefinition() {
      if (FIRST_WIDGET_DEFINITION == null) {
         // The raw constructor makes the assignment an unchecked conversion to the wildcard type.
         // The second child passes the same arguments apart from its own name, id and name string.
         FIRST_WIDGET_DEFINITION = new OneToOneRelationshipDefinition(FIRST_WIDGET_RELATIONSHIP_NAME, FIRST_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.STRONG, "first_widget", true, 394);
      }

      assert SplitterWidgetModule.check(FIRST_WIDGET_DEFINITION != null);

      return FIRST_WIDGET_DEFINITION;
   }

   /**
    * Same shape as the first widget relationship. The two children differ only by name and id, so
    * code that tells them apart must go by 8375 versus 8376.
    */
   public OneToOneRelationshipDefinition<? extends Widget> getSecondWidgetRelationshipDefinition() {
      if (SECOND_WIDGET_DEFINITION == null) {
         SECOND_WIDGET_DEFINITION = new OneToOneRelationshipDefinition(SECOND_WIDGET_RELATIONSHIP_NAME, SECOND_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.STRONG, "second_widget", true, 394);
      }

      assert SplitterWidgetModule.check(SECOND_WIDGET_DEFINITION != null);

      return SECOND_WIDGET_DEFINITION;
   }

   /**
    * The default width is 10. Both bounds span the whole int range, so they admit every int value,
    * negatives included.
    */
   public Int32AttributeDefinition getSplitterWidthAttributeDefinition() {
      if (SPLITTER_WIDTH_DEFINITION == null) {
         SPLITTER_WIDTH_DEFINITION = new Int32AttributeDefinition(SPLITTER_WIDTH_ATTRIBUTE_NAME, SPLITTER_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 10, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }

      assert SplitterWidgetModule.check(SPLITTER_WIDTH_DEFINITION != null);

      return SPLITTER_WIDTH_DEFINITION;
   }

   /**
    * Same default of 10 and same full-range bounds as splitter_width. The two widths are still
    * separate attributes with separate fields, setters and listeners.
    */
   public Int32AttributeDefinition getHiddenSplitterWidthAttributeDefinition() {
      if (HIDDEN_SPLITTER_WIDTH_DEFINITION == null) {
         HIDDEN_SPLITTER_WIDTH_DEFINITION = new Int32AttributeDefinition(HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_NAME, HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 10, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }

      assert SplitterWidgetModule.check(HIDDEN_SPLITTER_WIDTH_DEFINITION != null);

      return HIDDEN_SPLITTER_WIDTH_DEFINITION;
   }

   /**
    * The default is whatever the resize-mode enum definition returns for index 0.
    */
   public EnumAttributeDefinition<SplitterResizeMode> getResizeModeAttributeDefinition() {
      if (RESIZE_MODE_DEFINITION == null) {
         RESIZE_MODE_DEFINITION = new EnumAttributeDefinition(RESIZE_MODE_ATTRIBUTE_NAME, RESIZE_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, SplitterResizeModeDefinition.ENUM_DEFINITION, SplitterResizeModeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
      }

      assert SplitterWidgetModule.check(RESIZE_MODE_DEFINITION != null);

      return RESIZE_MODE_DEFINITION;
   }

   /**
    * The default is whatever the quantization-mode enum definition returns for index 0, following
    * the same pattern as resize_mode.
    */
   public EnumAttributeDefinition<SplitterQuantizationMode> getQuantizationModeAttributeDefinition() {
      if (QUANTIZATION_MODE_DEFINITION == null) {
         QUANTIZATION_MODE_DEFINITION = new EnumAttributeDefinition(QUANTIZATION_MODE_ATTRIBUTE_NAME, QUANTIZATION_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, SplitterQuantizationModeDefinition.ENUM_DEFINITION, SplitterQuantizationModeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
      }

      assert SplitterWidgetModule.check(QUANTIZATION_MODE_DEFINITION != null);

      return QUANTIZATION_MODE_DEFINITION;
   }

   /**
    * Default 0.0. Both bounds are passed as null, where the integer attributes pass the full range
    * of their type.
    */
   public DoubleAttributeDefinition getSplitterPositionAttributeDefinition() {
      if (SPLITTER_POSITION_DEFINITION == null) {
         SPLITTER_POSITION_DEFINITION = new DoubleAttributeDefinition(SPLITTER_POSITION_ATTRIBUTE_NAME, SPLITTER_POSITION_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
      }

      assert SplitterWidgetModule.check(SPLITTER_POSITION_DEFINITION != null);

      return SPLITTER_POSITION_DEFINITION;
   }

   /**
    * The only 64-bit attribute: default 0L, with bounds spanning the whole long range. It is
    * stored in a long field kept apart from the double splitter_position.
    */
   public Int64AttributeDefinition getActualSplitterPositionAttributeDefinition() {
      if (ACTUAL_SPLITTER_POSITION_DEFINITION == null) {
         ACTUAL_SPLITTER_POSITION_DEFINITION = new Int64AttributeDefinition(ACTUAL_SPLITTER_POSITION_ATTRIBUTE_NAME, ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID, CLASS_DEFINITION, 0L, 392, Long.MIN_VALUE, Long.MAX_VALUE);
      }

      assert SplitterWidgetModule.check(ACTUAL_SPLITTER_POSITION_DEFINITION != null);

      return ACTUAL_SPLITTER_POSITION_DEFINITION;
   }

   /**
    * Default false. The second auto-hide flag and both hidden flags use the same default; only
    * is_horizontal differs.
    */
   public BoolAttributeDefinition getIsFirstWidgetAutoHideableAttributeDefinition() {
      if (IS_FIRST_WIDGET_AUTO_HIDEABLE_DEFINITION == null) {
         IS_FIRST_WIDGET_AUTO_HIDEABLE_DEFINITION = new BoolAttributeDefinition(IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_NAME, IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }

      assert SplitterWidgetModule.check(IS_FIRST_WIDGET_AUTO_HIDEABLE_DEFINITION != null);

      return IS_FIRST_WIDGET_AUTO_HIDEABLE_DEFINITION;
   }

   public BoolAttributeDefinition getIsSecondWidgetAutoHideableAttributeDefinition() {
      if (IS_SECOND_WIDGET_AUTO_HIDEABLE_DEFINITION == null) {
         IS_SECOND_WIDGET_AUTO_HIDEABLE_DEFINITION = new BoolAttributeDefinition(IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_NAME, IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }

      assert SplitterWidgetModule.check(IS_SECOND_WIDGET_AUTO_HIDEABLE_DEFINITION != null);

      return IS_SECOND_WIDGET_AUTO_HIDEABLE_DEFINITION;
   }

   public BoolAttributeDefinition getIsFirstWidgetHiddenAttributeDefinition() {
      if (IS_FIRST_WIDGET_HIDDEN_DEFINITION == null) {
         IS_FIRST_WIDGET_HIDDEN_DEFINITION = new BoolAttributeDefinition(IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_NAME, IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }

      assert SplitterWidgetModule.check(IS_FIRST_WIDGET_HIDDEN_DEFINITION != null);

      return IS_FIRST_WIDGET_HIDDEN_DEFINITION;
   }

   public BoolAttributeDefinition getIsSecondWidgetHiddenAttributeDefinition() {
      if (IS_SECOND_WIDGET_HIDDEN_DEFINITION == null) {
         IS_SECOND_WIDGET_HIDDEN_DEFINITION = new BoolAttributeDefinition(IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_NAME, IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }

      assert SplitterWidgetModule.check(IS_SECOND_WIDGET_HIDDEN_DEFINITION != null);

      return IS_SECOND_WIDGET_HIDDEN_DEFINITION;
   }

   /**
    * A signal with a void result and an empty parameter array, so its event carries only the
    * widget. createSignalEvent never reads argValues for it.
    */
   public SignalDefinition<SplitterWidgetStartedAdjustingEvent> getStartedAdjustingOperationDefinition() {
      if (STARTED_ADJUSTING_DEFINITION == null) {
         STARTED_ADJUSTING_DEFINITION = new SignalDefinition(STARTED_ADJUSTING_SIGNAL_NAME, STARTED_ADJUSTING_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
      }

      assert SplitterWidgetModule.check(STARTED_ADJUSTING_DEFINITION != null);

      return STARTED_ADJUSTING_DEFINITION;
   }

   /**
    * Built like the started-adjusting signal; it differs only by name, id and event type.
    */
   public SignalDefinition<SplitterWidgetFinishedAdjustingEvent> getFinishedAdjustingOperationDefinition() {
      if (FINISHED_ADJUSTING_DEFINITION == null) {
         FINISHED_ADJUSTING_DEFINITION = new SignalDefinition(FINISHED_ADJUSTING_SIGNAL_NAME, FINISHED_ADJUSTING_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
      }

      assert SplitterWidgetModule.check(FINISHED_ADJUSTING_DEFINITION != null);

      return FINISHED_ADJUSTING_DEFINITION;
   }

   /**
    * Writes the backing field directly, skipping the widget's setter and doSet method, so whatever
    * setSplitterWidth or doSetSplitterWidth would do beyond the assignment is not done here.
    */
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      assert SplitterWidgetModule.check(object != null);

      // Both asserts run only when the JVM has assertions enabled. Without them, a null object
      // reaches the switch unchecked and an id of 0 goes on to the parent.
      assert SplitterWidgetModule.check(attributeId != 0);

      // For example, id 8377 writes mSplitterWidth and 8378 writes mHiddenSplitterWidth. A boolean
      // id such as 8374 matches no case here and goes on to WidgetClass.
      switch(attributeId) {
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.mSplitterWidth = value;
         break;
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.mHiddenSplitterWidth = value;
         break;
      default:
         super.initInt32AttributeValue(object, attributeId, value);
      }

   }

   /**
    * Reads through the widget's getters rather than its fields. The object id, 8377 and 8378 are
    * answered here, and every other id comes from WidgetClass.
    */
   public int getInt32AttributeValue(T object, int attributeId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      // The managed object id is answered here directly rather than by the parent
      // descriptor.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
         return object.getManagedObjectID();
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         return object.getSplitterWidth();
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         return object.getHiddenSplitterWidth();
      default:
         return super.getInt32AttributeValue(object, attributeId);
      }
   }

   /**
    * Public write path through setSplitterWidth and setHiddenSplitterWidth. An int attribute added
    * to one family needs a case in the init, get, set, doSet and listener switches too, or that
    * family sends its id to WidgetClass.
    */
   public void setInt32AttributeValue(T object, int attributeId, int value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.setSplitterWidth(value);
         break;
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.setHiddenSplitterWidth(value);
         break;
      default:
         super.setInt32AttributeValue(object, attributeId, value);
      }

   }

   /**
    * Handles the same ids as the public setter but calls the widget's doSet methods, so the path a
    * caller takes decides which widget method runs.
    */
   public void doSetInt32AttributeValue(T object, int attributeId, int value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.doSetSplitterWidth(value);
         break;
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.doSetHiddenSplitterWidth(value);
         break;
      default:
         super.doSetInt32AttributeValue(object, attributeId, value);
      }

   }

   /**
    * Forwards the listener to the widget's add method for that attribute. Any other id, including
    * boolean or double ids, is handed to WidgetClass.
    */
   public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.addSplitterWidthListener(evListener);
         break;
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.addHiddenSplitterWidthListener(evListener);
         break;
      default:
         super.addInt32AttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Mirror of addInt32AttributeListener. A listener added under 8377 has to be removed under
    * 8377, since each id maps to a different widget method.
    */
   public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.removeSplitterWidthListener(evListener);
         break;
      case HIDDEN_SPLITTER_WIDTH_ATTRIBUTE_ID:
         object.removeHiddenSplitterWidthListener(evListener);
         break;
      default:
         super.removeInt32AttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Direct field writes for the five splitter flags. The inherited visible, shown and enabled
    * flags have no case here and go to WidgetClass's init.
    */
   protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         object.mIsHorizontal = value;
         break;
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.mIsFirstWidgetAutoHideable = value;
         break;
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.mIsSecondWidgetAutoHideable = value;
         break;
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.mIsFirstWidgetHidden = value;
         break;
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.mIsSecondWidgetHidden = value;
         break;
      default:
         super.initBoolAttributeValue(object, attributeId, value);
      }

   }

   /**
    * Eight ids are answered here, three inherited and the splitter's five. For example, 8385
    * returns isFirstWidgetHidden().
    */
   public boolean getBoolAttributeValue(T object, int attributeId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      // Inherited visible, shown and enabled flags are read straight from the
      // widget before the splitter's own ids.
      case IS_VISIBLE_ATTRIBUTE_ID:
         return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
         return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
         return object.isEnabled();
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         return object.isHorizontal();
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         return object.isFirstWidgetAutoHideable();
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         return object.isSecondWidgetAutoHideable();
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         return object.isFirstWidgetHidden();
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         return object.isSecondWidgetHidden();
      default:
         return super.getBoolAttributeValue(object, attributeId);
      }
   }

   /**
    * Seven ids are written here through widget setters: visible, enabled and the splitter's five
    * flags. Writing true under 8386 calls setIsSecondWidgetHidden(true).
    */
   public void setBoolAttributeValue(T object, int attributeId, boolean value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      // Shown has a getter and listener cases in this class but no case here, so writes for
      // it fall through to WidgetClass.
      switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.setIsVisible(value);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.setIsEnabled(value);
         break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         object.setIsHorizontal(value);
         break;
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.setIsFirstWidgetAutoHideable(value);
         break;
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.setIsSecondWidgetAutoHideable(value);
         break;
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.setIsFirstWidgetHidden(value);
         break;
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.setIsSecondWidgetHidden(value);
         break;
      default:
         super.setBoolAttributeValue(object, attributeId, value);
      }

   }

   /**
    * Only the splitter's five flags are routed here. Visible, shown and enabled reach
    * WidgetClass's doSet, unlike the public setter, which handles visible and enabled itself.
    */
   public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         object.doSetIsHorizontal(value);
         break;
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.doSetIsFirstWidgetAutoHideable(value);
         break;
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.doSetIsSecondWidgetAutoHideable(value);
         break;
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.doSetIsFirstWidgetHidden(value);
         break;
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.doSetIsSecondWidgetHidden(value);
         break;
      default:
         super.doSetBoolAttributeValue(object, attributeId, value);
      }

   }

   /**
    * Every one of the eight ids that getBoolAttributeValue answers has an add case, including
    * shown, which the setters leave to WidgetClass.
    */
   public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.addIsVisibleListener(evListener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         object.addIsShownListener(evListener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.addIsEnabledListener(evListener);
         break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         object.addIsHorizontalListener(evListener);
         break;
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.addIsFirstWidgetAutoHideableListener(evListener);
         break;
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.addIsSecondWidgetAutoHideableListener(evListener);
         break;
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.addIsFirstWidgetHiddenListener(evListener);
         break;
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.addIsSecondWidgetHiddenListener(evListener);
         break;
      default:
         super.addBoolAttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Matches addBoolAttributeListener id for id, so each listener is removed through the same
    * widget list family it was added to.
    */
   public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         object.removeIsVisibleListener(evListener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         object.removeIsShownListener(evListener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         object.removeIsEnabledListener(evListener);
         break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
         object.removeIsHorizontalListener(evListener);
         break;
      case IS_FIRST_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.removeIsFirstWidgetAutoHideableListener(evListener);
         break;
      case IS_SECOND_WIDGET_AUTO_HIDEABLE_ATTRIBUTE_ID:
         object.removeIsSecondWidgetAutoHideableListener(evListener);
         break;
      case IS_FIRST_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.removeIsFirstWidgetHiddenListener(evListener);
         break;
      case IS_SECOND_WIDGET_HIDDEN_ATTRIBUTE_ID:
         object.removeIsSecondWidgetHiddenListener(evListener);
         break;
      default:
         super.removeBoolAttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Only splitter_position is written directly; opacity has no init case and goes to WidgetClass.
    */
   protected void initDoubleAttributeValue(T object, int attributeId, double value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         object.mSplitterPosition = value;
         break;
      default:
         super.initDoubleAttributeValue(object, attributeId, value);
      }

   }

   public double getDoubleAttributeValue(T object, int attributeId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      // Opacity is an inherited double attribute answered here before splitter_position.
      case OPACITY_ATTRIBUTE_ID:
         return object.getOpacity();
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         return object.getSplitterPosition();
      default:
         return super.getDoubleAttributeValue(object, attributeId);
      }
   }

   /**
    * Opacity and splitter_position are routed here through the widget's setters, and all other
    * double ids go to WidgetClass.
    */
   public void setDoubleAttributeValue(T object, int attributeId, double value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case OPACITY_ATTRIBUTE_ID:
         object.setOpacity(value);
         break;
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         object.setSplitterPosition(value);
         break;
      default:
         super.setDoubleAttributeValue(object, attributeId, value);
      }

   }

   /**
    * Only splitter_position has a doSet case here; an opacity doSet request goes to WidgetClass.
    */
   public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         object.doSetSplitterPosition(value);
         break;
      default:
         super.doSetDoubleAttributeValue(object, attributeId, value);
      }

   }

   /**
    * Opacity and splitter_position listeners are attached here; the remove method below has the
    * same two cases.
    */
   public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case OPACITY_ATTRIBUTE_ID:
         object.addOpacityListener(evListener);
         break;
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         object.addSplitterPositionListener(evListener);
         break;
      default:
         super.addDoubleAttributeListener(object, attributeId, evListener);
      }

   }

   public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case OPACITY_ATTRIBUTE_ID:
         object.removeOpacityListener(evListener);
         break;
      case SPLITTER_POSITION_ATTRIBUTE_ID:
         object.removeSplitterPositionListener(evListener);
         break;
      default:
         super.removeDoubleAttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Direct write of the long backing field for actual_splitter_position; every other id goes to
    * WidgetClass.
    */
   protected void initInt64AttributeValue(T object, int attributeId, long value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID:
         object.mActualSplitterPosition = value;
         break;
      default:
         super.initInt64AttributeValue(object, attributeId, value);
      }

   }

   /**
    * Id 8382 is handled only in the Int64 family. Passed to getDoubleAttributeValue, it matches no
    * case there and goes to WidgetClass.
    */
   public long getInt64AttributeValue(T object, int attributeId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID:
         return object.getActualSplitterPosition();
      default:
         return super.getInt64AttributeValue(object, attributeId);
      }
   }

   /**
    * This class has no setInt64AttributeValue, so a public-path write of actual_splitter_position
    * resolves to WidgetClass's method. Only this doSet path reaches doSetActualSplitterPosition.
    */
   public void doSetInt64AttributeValue(T object, int attributeId, long value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID:
         object.doSetActualSplitterPosition(value);
         break;
      default:
         super.doSetInt64AttributeValue(object, attributeId, value);
      }

   }

   /**
    * Only actual_splitter_position is routed here, and the remove method below routes the same
    * single id.
    */
   public void addInt64AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Long>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID:
         object.addActualSplitterPositionListener(evListener);
         break;
      default:
         super.addInt64AttributeListener(object, attributeId, evListener);
      }

   }

   public void removeInt64AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Long>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case ACTUAL_SPLITTER_POSITION_ATTRIBUTE_ID:
         object.removeActualSplitterPositionListener(evListener);
         break;
      default:
         super.removeInt64AttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * The casts require each value to be its attribute's own enum type, so a quantization value
    * passed under 8379 throws ClassCastException. A null value passes the cast and is stored as
    * null.
    */
   protected void initEnumAttributeValue(T object, int attributeId, EnumValue value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case RESIZE_MODE_ATTRIBUTE_ID:
         object.mResizeMode = (SplitterResizeMode)value;
         break;
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         object.mQuantizationMode = (SplitterQuantizationMode)value;
         break;
      default:
         super.initEnumAttributeValue(object, attributeId, value);
      }

   }

   public EnumValue getEnumAttributeValue(T object, int attributeId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      // The inherited focus state is read here. There is no matching case in the enum
      // setters, so writes for it go to WidgetClass.
      case FOCUS_STATE_ATTRIBUTE_ID:
         return object.getFocusState();
      case RESIZE_MODE_ATTRIBUTE_ID:
         return object.getResizeMode();
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         return object.getQuantizationMode();
      default:
         return super.getEnumAttributeValue(object, attributeId);
      }
   }

   /**
    * The same cast rule applies: the value under 8380 must be a SplitterQuantizationMode, and the
    * value under 8379 a SplitterResizeMode.
    */
   public void setEnumAttributeValue(T object, int attributeId, EnumValue value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case RESIZE_MODE_ATTRIBUTE_ID:
         object.setResizeMode((SplitterResizeMode)value);
         break;
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         object.setQuantizationMode((SplitterQuantizationMode)value);
         break;
      default:
         super.setEnumAttributeValue(object, attributeId, value);
      }

   }

   public void doSetEnumAttributeValue(T object, int attributeId, EnumValue value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case RESIZE_MODE_ATTRIBUTE_ID:
         object.doSetResizeMode((SplitterResizeMode)value);
         break;
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         object.doSetQuantizationMode((SplitterQuantizationMode)value);
         break;
      default:
         super.doSetEnumAttributeValue(object, attributeId, value);
      }

   }

   /**
    * The listener takes a raw ValueChangedEvent because the value type differs between the two
    * enum attributes.
    */
   public void addEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case RESIZE_MODE_ATTRIBUTE_ID:
         object.addResizeModeListener(evListener);
         break;
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         object.addQuantizationModeListener(evListener);
         break;
      default:
         super.addEnumAttributeListener(object, attributeId, evListener);
      }

   }

   public void removeEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(attributeId != 0);

      switch(attributeId) {
      case RESIZE_MODE_ATTRIBUTE_ID:
         object.removeResizeModeListener(evListener);
         break;
      case QUANTIZATION_MODE_ATTRIBUTE_ID:
         object.removeQuantizationModeListener(evListener);
         break;
      default:
         super.removeEnumAttributeListener(object, attributeId, evListener);
      }

   }

   /**
    * Casts to Widget, so a non-widget value under 8375 or 8376 throws ClassCastException. A null
    * value passes the cast and sets the field to null.
    */
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      case FIRST_WIDGET_RELATIONSHIP_ID:
         object.mFirstWidget = (Widget)value;
         break;
      case SECOND_WIDGET_RELATIONSHIP_ID:
         object.mSecondWidget = (Widget)value;
         break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      // Parent widget and background colour are inherited relationships answered
      // here before the splitter's two children.
      case PARENT_WIDGET_RELATIONSHIP_ID:
         return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor();
      case FIRST_WIDGET_RELATIONSHIP_ID:
         return object.getFirstWidget();
      case SECOND_WIDGET_RELATIONSHIP_ID:
         return object.getSecondWidget();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

   /**
    * Four relationship ids are written here through widget setters: the two inherited ones and the
    * splitter's two children. Null passes every cast and reaches the setter as null.
    */
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.setParentWidget((Widget)value);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         // The background colour relationship must hold a ColorStyle, not a Widget. Any
         // other type fails the cast.
         object.setBackgroundColor((ColorStyle)value);
         break;
      case FIRST_WIDGET_RELATIONSHIP_ID:
         object.setFirstWidget((Widget)value);
         break;
      case SECOND_WIDGET_RELATIONSHIP_ID:
         object.setSecondWidget((Widget)value);
         break;
      default:
         super.setOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * Only the two children use doSet here; parent widget and background colour doSet requests go
    * to WidgetClass.
    */
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      case FIRST_WIDGET_RELATIONSHIP_ID:
         object.doSetFirstWidget((Widget)value);
         break;
      case SECOND_WIDGET_RELATIONSHIP_ID:
         object.doSetSecondWidget((Widget)value);
         break;
      default:
         super.doSetOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * The raw EventListener cast drops the ModelObject type argument so the listener fits the
    * widget's add methods. The compiler can no longer check the event type, so the listener must
    * accept whatever those methods deliver.
    */
   protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.addParentWidgetListener((EventListener) evListener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.addBackgroundColorListener((EventListener) evListener);
         break;
      case FIRST_WIDGET_RELATIONSHIP_ID:
         object.addFirstWidgetListener((EventListener) evListener);
         break;
      case SECOND_WIDGET_RELATIONSHIP_ID:
         object.addSecondWidgetListener((EventListener) evListener);
         break;
      default:
         super.addOneToOneRelationshipListener(object, relationshipId, evListener);
      }

   }

   /**
    * Mirror of addOneToOneRelationshipListener with the same four ids and the same raw casts.
    */
   protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.removeParentWidgetListener((EventListener) evListener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.removeBackgroundColorListener((EventListener) evListener);
         break;
      case FIRST_WIDGET_RELATIONSHIP_ID:
         object.removeFirstWidgetListener((EventListener) evListener);
         break;
      case SECOND_WIDGET_RELATIONSHIP_ID:
         object.removeSecondWidgetListener((EventListener) evListener);
         break;
      default:
         super.removeOneToOneRelationshipListener(object, relationshipId, evListener);
      }

   }

   /**
    * Builds the event object for one of the two splitter signals. Both events take only the
    * widget, so argValues is not read.
    */
   protected Object createSignalEvent(T object, int signalId, Object[] argValues) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(signalId != 0);

      switch(signalId) {
      case STARTED_ADJUSTING_SIGNAL_ID:
         // The event is built with the widget as its only argument, and fireSignal later casts it
         // back to this type for 8387.
         return new SplitterWidgetStartedAdjustingEvent(object);
      case FINISHED_ADJUSTING_SIGNAL_ID:
         return new SplitterWidgetFinishedAdjustingEvent(object);
      default:
         // No id is passed on to WidgetClass here, so any signal id other than these two gets null
         // from this method.
         return null;
      }
   }

   /**
    * Hands an event to the widget's fire method for the signal. The event must be of the type
    * createSignalEvent builds for that id: a started-adjusting event passed under 8388 throws
    * ClassCastException. Unlike createSignalEvent, unknown ids go on to WidgetClass.
    */
   protected void fireSignal(T object, int signalId, Object event) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(signalId != 0);

      // Checked only with assertions on. Without them, a null event under 8387 or 8388 passes the
      // cast and reaches the fire method as null.
      assert SplitterWidgetModule.check(event != null);

      switch(signalId) {
      case STARTED_ADJUSTING_SIGNAL_ID:
         object.fireStartedAdjusting((SplitterWidgetStartedAdjustingEvent)event);
         break;
      case FINISHED_ADJUSTING_SIGNAL_ID:
         object.fireFinishedAdjusting((SplitterWidgetFinishedAdjustingEvent)event);
         break;
      default:
         super.fireSignal(object, signalId, event);
      }

   }

   /**
    * The listener is raw, so nothing checks at compile time that it handles the signal's event
    * type.
    */
   protected void addSignalListener(T object, int signalId, EventListener evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(signalId != 0);

      switch(signalId) {
      case STARTED_ADJUSTING_SIGNAL_ID:
         object.addStartedAdjustingListener(evListener);
         break;
      case FINISHED_ADJUSTING_SIGNAL_ID:
         object.addFinishedAdjustingListener(evListener);
         break;
      default:
         super.addSignalListener(object, signalId, evListener);
      }

   }

   /**
    * Removal needs the same id the listener was added under, since each id calls a different
    * widget remove method.
    */
   protected void removeSignalListener(T object, int signalId, EventListener evListener) {
      assert SplitterWidgetModule.check(object != null);

      assert SplitterWidgetModule.check(signalId != 0);

      switch(signalId) {
      case STARTED_ADJUSTING_SIGNAL_ID:
         object.removeStartedAdjustingListener(evListener);
         break;
      case FINISHED_ADJUSTING_SIGNAL_ID:
         object.removeFinishedAdjustingListener(evListener);
         break;
      default:
         super.removeSignalListener(object, signalId, evListener);
      }

   }
}
