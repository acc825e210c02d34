package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.numeric.event.NumericWidgetFinishedAdjustingEvent;
import com.drarovan.widget.numeric.event.NumericWidgetSetToDefaultValueEvent;
import com.drarovan.widget.numeric.event.NumericWidgetStartedAdjustingEvent;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * Model class definition of {@link NumericWidget}: its attributes, relationships and signals.
 */
public class NumericWidgetClass<T extends NumericWidget> extends WidgetClass<T> {


   /**
    * FULL_CLASS_NAME is CLASS_NAME prefixed with "numeric_widgets.".
    */
   public static final String CLASS_NAME = "numeric_widget";
   public static final String FULL_CLASS_NAME = "numeric_widgets.numeric_widget";
   /**
    * Every ID declared in this class must differ from the others and from inherited IDs. Each
    * dispatcher matches its own IDs first and passes the rest to super, so a clash with an
    * inherited ID would hide that member. A clash between two of these IDs becomes a duplicate
    * case label and does not compile.
    */
   public static final int CLASS_ID = 2283;

   /**
    * The single shared definition for NumericWidget itself. It is constructed before the static
    * definition fields further down are initialized; see the note at those fields.
    */
   public static final NumericWidgetClass<NumericWidget> CLASS_DEFINITION =
      new NumericWidgetClass<>();

   public static final String LABEL_ATTRIBUTE_NAME = "label";
   public static final int LABEL_ATTRIBUTE_ID = 8243;

   public static final String IS_ADJUSTING_ATTRIBUTE_NAME = "is_adjusting";
   public static final int IS_ADJUSTING_ATTRIBUTE_ID = 8244;

   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 8245;

   public static final String IS_INTEGER_VALUE_ATTRIBUTE_NAME = "is_integer_value";
   public static final int IS_INTEGER_VALUE_ATTRIBUTE_ID = 8246;

   public static final String PIXEL_STEP_SIZE_ATTRIBUTE_NAME = "pixel_step_size";
   public static final int PIXEL_STEP_SIZE_ATTRIBUTE_ID = 8247;

   public static final String SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_NAME =
      "should_update_tooltip_from_value_provider";
   public static final int SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID = 8248;

   public static final String OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_NAME =
      "overridden_value_color";
   public static final int OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID = 9797;

   public static final String OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_NAME =
      "overridden_text_color";
   public static final int OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID = 9798;

   public static final String STARTED_ADJUSTING_SIGNAL_NAME = "started_adjusting";
   public static final int STARTED_ADJUSTING_SIGNAL_ID = 8249;

   public static final String FINISHED_ADJUSTING_SIGNAL_NAME = "finished_adjusting";
   public static final int FINISHED_ADJUSTING_SIGNAL_ID = 8250;

   public static final String SET_TO_DEFAULT_VALUE_SIGNAL_NAME = "set_to_default_value";
   public static final int SET_TO_DEFAULT_VALUE_SIGNAL_ID = 8251;


   /**
    * Private, so that only CLASS_DEFINITION carries the NumericWidget name and ID.
    */
   private NumericWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * For subclasses, which must supply their own class name and an ID distinct from CLASS_ID.
    */
   protected NumericWidgetClass(final String name, final int id) {
      super(name, id);
   }

   @Override
   public void initParentClass() {
      // WidgetClass becomes the model parent. This class extends that parent's members, and every
      // dispatcher here falls back to it through super.
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> definitions) {
      // The superclass adds its members first. This class's members follow in the order below:
      // attributes, then relationships, then signals.
      super.doAddMembers(definitions);
      addMember(getLabelAttributeDefinition(), definitions);
      addMember(getIsAdjustingAttributeDefinition(), definitions);
      addMember(getValueAttributeDefinition(), definitions);
      addMember(getIsIntegerValueAttributeDefinition(), definitions);
      addMember(getPixelStepSizeAttributeDefinition(), definitions);
      addMember(getShouldUpdateTooltipFromValueProviderAttributeDefinition(), definitions);
      addMember(getOverriddenValueColorRelationshipDefinition(), definitions);
      addMember(getOverriddenTextColorRelationshipDefinition(), definitions);
      addMember(getStartedAdjustingOperationDefinition(), definitions);
      addMember(getFinishedAdjustingOperationDefinition(), definitions);
      addMember(getSetToDefaultValueOperationDefinition(), definitions);
   }

   @Override
   public void addInvariants() {
      // NumericWidget adds no invariants beyond the inherited ones.
      super.addInvariants();
   }

   @Override
   public Class<? extends NumericWidget> getJavaClass() {
      // Returns NumericWidget.class whatever T is.
      return NumericWidget.class;
   }

   /**
    * A short descriptive label for the control.
    */
   public StringAttributeDefinition getLabelAttributeDefinition() {
      // The definition is created on the first call and cached in a static field. All instances of
      // this class and of its subclasses therefore share one definition. Its owner is
      // CLASS_DEFINITION, never this.
      if (LABEL_DEFINITION == null) {
         LABEL_DEFINITION = new StringAttributeDefinition(LABEL_ATTRIBUTE_NAME,
            LABEL_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
      }
      assert NumericWidgetsModule.check(LABEL_DEFINITION != null);
      return LABEL_DEFINITION;
   }

   /**
    * These explicit null initializers run during class initialization, in textual order, after
    * CLASS_DEFINITION has already been built at line 37. A definition created while that
    * constructor runs would be reset to null here and built again on the next getter call. So the
    * same instance is only guaranteed once class initialization has finished.
    */
   private static StringAttributeDefinition LABEL_DEFINITION = null;


   /**
    * Whether the widget is currently being adjusted.
    */
   public BoolAttributeDefinition getIsAdjustingAttributeDefinition() {
      if (IS_ADJUSTING_DEFINITION == null) {
         IS_ADJUSTING_DEFINITION = new BoolAttributeDefinition(IS_ADJUSTING_ATTRIBUTE_NAME,
            IS_ADJUSTING_ATTRIBUTE_ID, CLASS_DEFINITION, false, 392);
      }
      assert NumericWidgetsModule.check(IS_ADJUSTING_DEFINITION != null);
      return IS_ADJUSTING_DEFINITION;
   }

   private static BoolAttributeDefinition IS_ADJUSTING_DEFINITION = null;


   /**
    * The current numeric value.
    */
   public DoubleAttributeDefinition getValueAttributeDefinition() {
      if (VALUE_DEFINITION == null) {
         VALUE_DEFINITION = new DoubleAttributeDefinition(VALUE_ATTRIBUTE_NAME,
            VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.000000, 394, null, null);
      }
      assert NumericWidgetsModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }

   private static DoubleAttributeDefinition VALUE_DEFINITION = null;


   /**
    * Whether the widget has integer values.
    */
   public BoolAttributeDefinition getIsIntegerValueAttributeDefinition() {
      if (IS_INTEGER_VALUE_DEFINITION == null) {
         IS_INTEGER_VALUE_DEFINITION = new BoolAttributeDefinition(IS_INTEGER_VALUE_ATTRIBUTE_NAME,
            IS_INTEGER_VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }
      assert NumericWidgetsModule.check(IS_INTEGER_VALUE_DEFINITION != null);
      return IS_INTEGER_VALUE_DEFINITION;
   }

   private static BoolAttributeDefinition IS_INTEGER_VALUE_DEFINITION = null;


   /**
    * The step size for changing the control by dragging in pixels.
    * Defaults to -1.
    */
   public DoubleAttributeDefinition getPixelStepSizeAttributeDefinition() {
      if (PIXEL_STEP_SIZE_DEFINITION == null) {
         PIXEL_STEP_SIZE_DEFINITION = new DoubleAttributeDefinition(PIXEL_STEP_SIZE_ATTRIBUTE_NAME,
            PIXEL_STEP_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, -1.000000, 394, null, null);
      }
      assert NumericWidgetsModule.check(PIXEL_STEP_SIZE_DEFINITION != null);
      return PIXEL_STEP_SIZE_DEFINITION;
   }

   private static DoubleAttributeDefinition PIXEL_STEP_SIZE_DEFINITION = null;


   /**
    * Whether the tooltip should be updated from the value provider.
    */
   public BoolAttributeDefinition getShouldUpdateTooltipFromValueProviderAttributeDefinition() {
      if (SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_DEFINITION == null) {
         SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_DEFINITION = new BoolAttributeDefinition(
            SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_NAME, SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID,
            CLASS_DEFINITION, false, 394);
      }
      assert NumericWidgetsModule.check(SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_DEFINITION != null);
      return SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_DEFINITION;
   }

   private static BoolAttributeDefinition SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_DEFINITION = null;


   /**
    * Optional color overriding the color of the value.
    */
   public OneToOneRelationshipDefinition<? extends ColorStyle> getOverriddenValueColorRelationshipDefinition() {
      if (OVERRIDDEN_VALUE_COLOR_DEFINITION == null) {
         OVERRIDDEN_VALUE_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_NAME,
            OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION,
            Ownership.SHARED, OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_NAME, true, 394);
      }
      assert NumericWidgetsModule.check(OVERRIDDEN_VALUE_COLOR_DEFINITION != null);
      return OVERRIDDEN_VALUE_COLOR_DEFINITION;
   }

   private static OneToOneRelationshipDefinition<?extends ColorStyle> OVERRIDDEN_VALUE_COLOR_DEFINITION = null;


   /**
    * Optional color overriding the color of the text.
    */
   public OneToOneRelationshipDefinition<? extends ColorStyle> getOverriddenTextColorRelationshipDefinition() {
      if (OVERRIDDEN_TEXT_COLOR_DEFINITION == null) {
         OVERRIDDEN_TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_NAME,
            OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION,
            Ownership.SHARED, OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_NAME, true, 394);
      }
      assert NumericWidgetsModule.check(OVERRIDDEN_TEXT_COLOR_DEFINITION != null);
      return OVERRIDDEN_TEXT_COLOR_DEFINITION;
   }

   private static OneToOneRelationshipDefinition<? extends ColorStyle> OVERRIDDEN_TEXT_COLOR_DEFINITION = null;


   /**
    * Signal fired when adjusting the value starts. Takes the boolean parameter
    * is_long_running_multi_event_adjustment.
    */
   public SignalDefinition<NumericWidgetStartedAdjustingEvent> getStartedAdjustingOperationDefinition() {
      if (STARTED_ADJUSTING_DEFINITION == null) {
         // createSignalEvent reads this single Boolean parameter as args[0]. Changing the
         // parameter list means changing that cast as well.
         STARTED_ADJUSTING_DEFINITION = new SignalDefinition<NumericWidgetStartedAdjustingEvent>(STARTED_ADJUSTING_SIGNAL_NAME,
            STARTED_ADJUSTING_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(),
            new ParameterDefinition[] { new ParameterDefinition("is_long_running_multi_event_adjustment",
               BoolType.getInstance()) }, false);
      }
      assert NumericWidgetsModule.check(STARTED_ADJUSTING_DEFINITION != null);
      return STARTED_ADJUSTING_DEFINITION;
   }

   private static SignalDefinition<NumericWidgetStartedAdjustingEvent> STARTED_ADJUSTING_DEFINITION = null;


   /**
    * Signal fired when adjusting the value finishes. Takes the boolean parameter
    * is_long_running_multi_event_adjustment.
    */
   public SignalDefinition<NumericWidgetFinishedAdjustingEvent> getFinishedAdjustingOperationDefinition() {
      if (FINISHED_ADJUSTING_DEFINITION == null) {
         // Same parameter shape as started_adjusting; createSignalEvent reads it as args[0] in the
         // same way.
         FINISHED_ADJUSTING_DEFINITION = new SignalDefinition<NumericWidgetFinishedAdjustingEvent>(FINISHED_ADJUSTING_SIGNAL_NAME,
            FINISHED_ADJUSTING_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(),
            new ParameterDefinition[] { new ParameterDefinition("is_long_running_multi_event_adjustment",
               BoolType.getInstance()) }, false);
      }
      assert NumericWidgetsModule.check(FINISHED_ADJUSTING_DEFINITION != null);
      return FINISHED_ADJUSTING_DEFINITION;
   }

   private static SignalDefinition<NumericWidgetFinishedAdjustingEvent> FINISHED_ADJUSTING_DEFINITION = null;


   /**
    * Signal fired when the value is reset to its default value.
    */
   public SignalDefinition<NumericWidgetSetToDefaultValueEvent> getSetToDefaultValueOperationDefinition() {
      if (SET_TO_DEFAULT_VALUE_DEFINITION == null) {
         // Declares no parameters, matching createSignalEvent, which reads no arguments for this
         // signal.
         SET_TO_DEFAULT_VALUE_DEFINITION = new SignalDefinition<NumericWidgetSetToDefaultValueEvent>(SET_TO_DEFAULT_VALUE_SIGNAL_NAME,
            SET_TO_DEFAULT_VALUE_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(),
            new ParameterDefinition[] {}, false);
      }
      assert NumericWidgetsModule.check(SET_TO_DEFAULT_VALUE_DEFINITION != null);
      return SET_TO_DEFAULT_VALUE_DEFINITION;
   }

   private static SignalDefinition<NumericWidgetSetToDefaultValueEvent> SET_TO_DEFAULT_VALUE_DEFINITION = null;


   /**
    * Sets a boolean attribute value without clearing other references, propagating,
    * and firing. The attribute should only be initialized before the object is
    * added as a member of another object.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute that should be initialized.
    * @param value  The value to set.
    */
   @Override
   protected void initBoolAttributeValue(final T object, final int id, final boolean value) {
      // ID 0 is never valid. These checks run only when assertions are enabled. Without them, a
      // null object throws NullPointerException in any case that handles its ID here.
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case IS_ADJUSTING_ATTRIBUTE_ID: {
            // Writes the field directly, so no setter logic runs and no listener fires.
            object.mIsAdjusting = value;
            break;
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.mIsIntegerValue = value;
            break;
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.mShouldUpdateTooltipFromValueProvider = value;
            break;
         }
         default: {
            super.initBoolAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Gets the value of a boolean attribute.
    *
    * @param object The object to get the attribute from.
    * @param id     The unique ID of the attribute.
    * @return The attribute's value.
    */
   @Override
   @SuppressWarnings("OverlyLongMethod")
   public boolean getBoolAttributeValue(final T object, final int id) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         // IDs of inherited attributes are matched here before super is consulted.
         case IS_VISIBLE_ATTRIBUTE_ID: { // is visible
            return object.isVisible();
         }
         case IS_SHOWN_ATTRIBUTE_ID: { // is shown
            return object.isShown();
         }
         case IS_ENABLED_ATTRIBUTE_ID: { // is enabled
            return object.isEnabled();
         }
         case IS_ADJUSTING_ATTRIBUTE_ID: {
            return object.isAdjusting();
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            return object.isIntegerValue();
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            return object.shouldUpdateTooltipFromValueProvider();
         }
         default: {
            return super.getBoolAttributeValue(object, id);
         }
      }
   }

   /**
    * Sets a boolean attribute value.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @Override
   @SuppressWarnings("OverlyLongMethod")
   public void setBoolAttributeValue(final T object, final int id, final boolean value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      // is_adjusting and is_shown have no case here, so setting either ID is left to the
      // superclass.
      // This class changes is_adjusting only through init and doSet.
      switch (id) {
         case IS_VISIBLE_ATTRIBUTE_ID: { // is visible
            object.setIsVisible(value);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: { // is enabled
            object.setIsEnabled(value);
            break;
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.setIsIntegerValue(value);
            break;
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.setShouldUpdateTooltipFromValueProvider(value);
            break;
         }
         default: {
            super.setBoolAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Sets a boolean attribute value through the object's doSet method.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @Override
   @SuppressWarnings("RefusedBequest")
   public void doSetBoolAttributeValue(final T object, final int id, final boolean value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      // Only this class's own IDs are handled here. Inherited IDs, including those matched in the
      // get, set and listener methods, go to super.
      switch (id) {
         case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.doSetIsAdjusting(value);
            break;
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.doSetIsIntegerValue(value);
            break;
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.doSetShouldUpdateTooltipFromValueProvider(value);
            break;
         }
         default: {
            super.doSetBoolAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Adds a listener for a boolean attribute.
    *
    * @param object   The object to which a listener will be added.
    * @param id       The unique ID of the attribute that should be listened to.
    * @param listener The attribute listener that should be called when the value
    *                 changes.
    */
   @Override
   public void addBoolAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case IS_VISIBLE_ATTRIBUTE_ID: { // is visible
            object.addIsVisibleListener(listener);
            break;
         }
         case IS_SHOWN_ATTRIBUTE_ID: { // is shown
            object.addIsShownListener(listener);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: { // is enabled
            object.addIsEnabledListener(listener);
            break;
         }
         case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.addIsAdjustingListener(listener);
            break;
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.addIsIntegerValueListener(listener);
            break;
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.addShouldUpdateTooltipFromValueProviderListener(listener);
            break;
         }
         default: {
            super.addBoolAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Removes a listener for a boolean attribute.
    *
    * @param object   The object from which a listener will be removed.
    * @param id       The unique ID of the attribute that should be stop being
    *                 listened to.
    * @param listener The attribute listener that was added before.
    */
   @Override
   public void removeBoolAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case IS_VISIBLE_ATTRIBUTE_ID: { // is visible
            object.removeIsVisibleListener(listener);
            break;
         }
         case IS_SHOWN_ATTRIBUTE_ID: { // is shown
            object.removeIsShownListener(listener);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: { // is enabled
            object.removeIsEnabledListener(listener);
            break;
         }
         case IS_ADJUSTING_ATTRIBUTE_ID: {
            object.removeIsAdjustingListener(listener);
            break;
         }
         case IS_INTEGER_VALUE_ATTRIBUTE_ID: {
            object.removeIsIntegerValueListener(listener);
            break;
         }
         case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID: {
            object.removeShouldUpdateTooltipFromValueProviderListener(listener);
            break;
         }
         default: {
            super.removeBoolAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Sets a double attribute value without clearing other references, propagating,
    * and firing. The attribute should only be initialized before the object is
    * added as a member of another object.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute that should be initialized.
    * @param value  The value to set.
    */
   @Override
   protected void initDoubleAttributeValue(final T object, final int id, final double value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case VALUE_ATTRIBUTE_ID: {
            // Writes the field directly; value listeners are not notified.
            object.mValue = value;
            break;
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.mPixelStepSize = value;
            break;
         }
         default: {
            super.initDoubleAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Gets the value of a double attribute.
    *
    * @param object The object to get the attribute from.
    * @param id     The unique ID of the attribute.
    * @return The attribute's value.
    */
   @Override
   public double getDoubleAttributeValue(final T object, final int id) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case OPACITY_ATTRIBUTE_ID: { // opacity
            return object.getOpacity();
         }
         case VALUE_ATTRIBUTE_ID: {
            return object.getValue();
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            return object.getPixelStepSize();
         }
         default: {
            return super.getDoubleAttributeValue(object, id);
         }
      }
   }

   /**
    * Sets a double attribute value.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @Override
   public void setDoubleAttributeValue(final T object, final int id, final double value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         // opacity is matched by its ID here. doSetDoubleAttributeValue has no case for it
         // and passes it to super.
         case OPACITY_ATTRIBUTE_ID: { // opacity
            object.setOpacity(value);
            break;
         }
         case VALUE_ATTRIBUTE_ID: {
            object.setValue(value);
            break;
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.setPixelStepSize(value);
            break;
         }
         default: {
            super.setDoubleAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Sets a double attribute value through the object's doSet method.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @Override
   public void doSetDoubleAttributeValue(final T object, final int id, final double value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case VALUE_ATTRIBUTE_ID: {
            object.doSetValue(value);
            break;
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.doSetPixelStepSize(value);
            break;
         }
         default: {
            super.doSetDoubleAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Adds a listener for a double attribute.
    *
    * @param object   The object to which a listener will be added.
    * @param id       The unique ID of the attribute that should be listened to.
    * @param listener The attribute listener that should be called when the value
    *                 changes.
    */
   @Override
   public void addDoubleAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<Double>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case OPACITY_ATTRIBUTE_ID: { // opacity
            object.addOpacityListener(listener);
            break;
         }
         case VALUE_ATTRIBUTE_ID: {
            object.addValueListener(listener);
            break;
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.addPixelStepSizeListener(listener);
            break;
         }
         default: {
            super.addDoubleAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Removes a listener for a double attribute.
    *
    * @param object   The object from which a listener will be removed.
    * @param id       The unique ID of the attribute that should be stop being
    *                 listened to.
    * @param listener The attribute listener that was added before.
    */
   @Override
   public void removeDoubleAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<Double>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case OPACITY_ATTRIBUTE_ID: { // opacity
            object.removeOpacityListener(listener);
            break;
         }
         case VALUE_ATTRIBUTE_ID: {
            object.removeValueListener(listener);
            break;
         }
         case PIXEL_STEP_SIZE_ATTRIBUTE_ID: {
            object.removePixelStepSizeListener(listener);
            break;
         }
         default: {
            super.removeDoubleAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Sets a string attribute value without clearing other references, propagating,
    * and firing. The attribute should only be initialized before the object is
    * added as a member of another object.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute that should be initialized.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   protected void initStringAttributeValue(final T object, final int id, final String value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case LABEL_ATTRIBUTE_ID: {
            // Stored exactly as given, null included, with no check against the label definition's
            // bounds.
            object.mLabel = value;
            break;
         }
         default: {
            super.initStringAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Gets the value of a string attribute.
    *
    * @param object The object to get the attribute from.
    * @param id     The unique ID of the attribute.
    * @return The attribute's value.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public String getStringAttributeValue(final T object, final int id) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         // tooltip text is matched by its ID here. doSetStringAttributeValue leaves it to
         // super.
         case TOOLTIP_TEXT_ATTRIBUTE_ID: { // tooltip text
            return object.getTooltipText();
         }
         case LABEL_ATTRIBUTE_ID: {
            return object.getLabel();
         }
         default: {
            return super.getStringAttributeValue(object, id);
         }
      }
   }

   /**
    * Sets a string attribute value.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void setStringAttributeValue(final T object, final int id, final String value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID: { // tooltip text
            object.setTooltipText(value);
            break;
         }
         case LABEL_ATTRIBUTE_ID: {
            object.setLabel(value);
            break;
         }
         default: {
            super.setStringAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Sets a string attribute value through the object's doSet method.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the attribute.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void doSetStringAttributeValue(final T object, final int id, final String value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case LABEL_ATTRIBUTE_ID: {
            object.doSetLabel(value);
            break;
         }
         default: {
            super.doSetStringAttributeValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Adds a listener for a string attribute.
    *
    * @param object   The object to which a listener will be added.
    * @param id       The unique ID of the attribute that should be listened to.
    * @param listener The attribute listener that should be called when the value
    *                 changes.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void addStringAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<String>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID: { // tooltip text
            object.addTooltipTextListener(listener);
            break;
         }
         case LABEL_ATTRIBUTE_ID: {
            object.addLabelListener(listener);
            break;
         }
         default: {
            super.addStringAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Removes a listener for a string attribute.
    *
    * @param object   The object from which a listener will be removed.
    * @param id       The unique ID of the attribute that should be stop being
    *                 listened to.
    * @param listener The attribute listener that was added before.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void removeStringAttributeListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<String>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID: { // tooltip text
            object.removeTooltipTextListener(listener);
            break;
         }
         case LABEL_ATTRIBUTE_ID: {
            object.removeLabelListener(listener);
            break;
         }
         default: {
            super.removeStringAttributeListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Sets a one-to-one relationship value without clearing other references, propagating,
    * and firing. The relationship should only be initialized before the object is
    * added as a member of another object.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the relationship that should be initialized.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   protected void initOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            // A value that is not a ColorStyle throws ClassCastException. A null value passes the
            // cast and sets the field to null.
            object.mOverriddenValueColor = (ColorStyle)value;
            break;
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            object.mOverriddenTextColor = (ColorStyle)value;
            break;
         }
         default: {
            super.initOneToOneRelationshipValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Gets the value of a one-to-one relationship.
    *
    * @param object The object to get the relationship from.
    * @param id     The unique ID of the relationship.
    * @return The relationship's value.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public ModelObject getOneToOneRelationshipValue(final T object, final int id) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case PARENT_WIDGET_RELATIONSHIP_ID: { // parent widget
            return object.getParentWidget();
         }
         case BACKGROUND_COLOR_RELATIONSHIP_ID: { // background color
            return object.getBackgroundColor();
         }
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            return object.getOverriddenValueColor();
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            return object.getOverriddenTextColor();
         }
         default: {
            return super.getOneToOneRelationshipValue(object, id);
         }
      }
   }

   /**
    * Sets a one-to-one relationship value.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the relationship.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void setOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case PARENT_WIDGET_RELATIONSHIP_ID: { // parent widget
            // The value must be a Widget for this ID and a ColorStyle for the color IDs, or the
            // cast throws ClassCastException. A null value passes through to the setter.
            object.setParentWidget((Widget)value);
            break;
         }
         case BACKGROUND_COLOR_RELATIONSHIP_ID: { // background color
            object.setBackgroundColor((ColorStyle)value);
            break;
         }
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            object.setOverriddenValueColor((ColorStyle)value);
            break;
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            object.setOverriddenTextColor((ColorStyle)value);
            break;
         }
         default: {
            super.setOneToOneRelationshipValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Sets a one-to-one relationship value through the object's doSet method.
    *
    * @param object The object to modify.
    * @param id     The unique ID of the relationship.
    * @param value  The value to set.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   public void doSetOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            // Only the two overridden colors are handled here. parent widget and background color
            // go to super.
            object.doSetOverriddenValueColor((ColorStyle)value);
            break;
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            object.doSetOverriddenTextColor((ColorStyle)value);
            break;
         }
         default: {
            super.doSetOneToOneRelationshipValue(object, id, value);
            break;
         }
      }
   }

   /**
    * Adds a listener for a one-to-one relationship.
    *
    * @param object   The object to which a listener will be added.
    * @param id       The unique ID of the relationship that should be listened to.
    * @param listener The relationship listener that should be called when the value
    *                 changes.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   protected void addOneToOneRelationshipListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case PARENT_WIDGET_RELATIONSHIP_ID: { // parent widget
            // Inherited relationship IDs are matched here, as in the get and set methods.
            object.addParentWidgetListener((EventListener) listener);
            break;
         }
         case BACKGROUND_COLOR_RELATIONSHIP_ID: { // background color
            object.addBackgroundColorListener((EventListener) listener);
            break;
         }
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            object.addOverriddenValueColorListener((EventListener) listener);
            break;
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            object.addOverriddenTextColorListener((EventListener) listener);
            break;
         }
         default: {
            super.addOneToOneRelationshipListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Removes a listener for a one-to-one relationship.
    *
    * @param object   The object from which a listener will be removed.
    * @param id       The unique ID of the relationship that should be stop being
    *                 listened to.
    * @param listener The relationship listener that was added before.
    */
   @SuppressWarnings("RecordFieldControlLength")
   @Override
   protected void removeOneToOneRelationshipListener(final T object, final int id,
      final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case PARENT_WIDGET_RELATIONSHIP_ID: { // parent widget
            object.removeParentWidgetListener((EventListener) listener);
            break;
         }
         case BACKGROUND_COLOR_RELATIONSHIP_ID: { // background color
            object.removeBackgroundColorListener((EventListener) listener);
            break;
         }
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID: {
            object.removeOverriddenValueColorListener((EventListener) listener);
            break;
         }
         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID: {
            object.removeOverriddenTextColorListener((EventListener) listener);
            break;
         }
         default: {
            super.removeOneToOneRelationshipListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Creates a signal event.
    *
    * @param object The object for which the event will be created.
    * @param id     The unique ID of the signal whose event should be created.
    * @param args   The signal arguments.
    * @return The signal event instance, or null for an unknown signal.
    */
   @Override
   @SuppressWarnings({"RecordFieldControlLength", "OverlyLongMethod"})
   protected Object createSignalEvent(final T object, final int id, final Object[] args) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case STARTED_ADJUSTING_SIGNAL_ID: {
            // args must hold at least one element. An empty array throws
            // ArrayIndexOutOfBoundsException, and a first element that is not a Boolean throws
            // ClassCastException. A null element passes the cast and reaches the event constructor
            // as null. Extra elements are ignored.
            return new NumericWidgetStartedAdjustingEvent(object,
               (Boolean)args[0]);
         }
         case FINISHED_ADJUSTING_SIGNAL_ID: {
            return new NumericWidgetFinishedAdjustingEvent(object,
               (Boolean)args[0]);
         }
         case SET_TO_DEFAULT_VALUE_SIGNAL_ID: {
            // No argument is read for this signal, so args may be empty or even null here.
            return new NumericWidgetSetToDefaultValueEvent(object);
         }
         default: {
            // Returns null for every other ID without calling super.
            return null;
         }
      }
   }

   /**
    * Fires a signal.
    *
    * @param object The object for which the signal should be fired.
    * @param id     The unique ID of the signal that should be fired.
    * @param event  The signal event instance.
    */
   @Override
   @SuppressWarnings({"RecordFieldControlLength", "OverlyLongMethod"})
   protected void fireSignal(final T object, final int id, final Object event) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);
      // Unlike the other dispatchers, this one also rejects a null event when assertions are
      // enabled.
      assert NumericWidgetsModule.check(event != null);

      switch (id) {
         case STARTED_ADJUSTING_SIGNAL_ID: {
            // The event must be the one createSignalEvent built for the same ID. An event of any
            // other type throws ClassCastException at this cast.
            object.fireStartedAdjusting((NumericWidgetStartedAdjustingEvent)event);
            break;
         }
         case FINISHED_ADJUSTING_SIGNAL_ID: {
            object.fireFinishedAdjusting((NumericWidgetFinishedAdjustingEvent)event);
            break;
         }
         case SET_TO_DEFAULT_VALUE_SIGNAL_ID: {
            object.fireSetToDefaultValue((NumericWidgetSetToDefaultValueEvent)event);
            break;
         }
         default: {
            super.fireSignal(object, id, event);
            break;
         }
      }
   }

   /**
    * Adds a listener for a signal.
    *
    * @param object   The object to which a listener will be added.
    * @param id       The unique ID of the signal that should be listened to.
    * @param listener The signal listener that should be called when the signal is fired.
    */
   @Override
   @SuppressWarnings({"RecordFieldControlLength", "OverlyLongMethod", "RawUseOfParameterizedType"})
   protected void addSignalListener(final T object, final int id, final EventListener listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case STARTED_ADJUSTING_SIGNAL_ID: {
            // The listener is a raw EventListener, so nothing at compile time ties it to this
            // signal's event type.
            object.addStartedAdjustingListener(listener);
            break;
         }
         case FINISHED_ADJUSTING_SIGNAL_ID: {
            object.addFinishedAdjustingListener(listener);
            break;
         }
         case SET_TO_DEFAULT_VALUE_SIGNAL_ID: {
            object.addSetToDefaultValueListener(listener);
            break;
         }
         default: {
            super.addSignalListener(object, id, listener);
            break;
         }
      }
   }

   /**
    * Removes a listener for a signal.
    *
    * @param object   The object from which a listener will be removed.
    * @param id       The unique ID of the signal that should be stop being listened
    *                 to.
    * @param listener The signal listener that was added before.
    */
   @Override
   @SuppressWarnings({"RecordFieldControlLength", "OverlyLongMethod", "RawUseOfParameterizedType"})
   protected void removeSignalListener(final T object, final int id, final EventListener listener) {
      assert NumericWidgetsModule.check(object != null);
      assert NumericWidgetsModule.check(id != 0);

      switch (id) {
         case STARTED_ADJUSTING_SIGNAL_ID: {
            // Must be given the same listener instance that was added for this ID.
            object.removeStartedAdjustingListener(listener);
            break;
         }
         case FINISHED_ADJUSTING_SIGNAL_ID: {
            object.removeFinishedAdjustingListener(listener);
            break;
         }
         case SET_TO_DEFAULT_VALUE_SIGNAL_ID: {
            object.removeSetToDefaultValueListener(listener);
            break;
         }
         default: {
            super.removeSignalListener(object, id, listener);
            break;
         }
      }
   }

}
