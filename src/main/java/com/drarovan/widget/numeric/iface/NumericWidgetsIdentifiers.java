/*
 * Holds the fixed numeric IDs and string names for the numeric widget classes and their members,
 * with one nested holder class per widget class. Each holder gives a CLASS_ID, a CLASS_NAME, and a
 * FULL_CLASS_NAME made by prefixing CLASS_NAME with numeric_widgets. Most holders then list ID and
 * NAME pairs for that class's members. No class ID or member ID repeats anywhere in the file,
 * whereas member names such as handle_state appear in more than one holder.
 */
package com.drarovan.widget.numeric.iface;

/**
 * Class IDs run from 2279 to 2289 with no gaps, one for each of the eleven holders, though
 * declaration order does not follow ID order.
 */
public final class NumericWidgetsIdentifiers {
   /**
    * Member IDs here run from 8243 to 8251, except the two overridden color entries at 9797 and
    * 9798. Declaration order is therefore not ID order: STARTED_ADJUSTING_ID, at 8249, follows
    * them in the file.
    */
   public static final class NumericWidgetIds {
      public static final int CLASS_ID = 2283;
      public static final String CLASS_NAME = "numeric_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.numeric_widget";

      /**
       * Every NAME string in the file is its constant's prefix in lower case: LABEL_ID pairs with
       * "label", IS_ADJUSTING_ID with "is_adjusting". A new member that keeps this pattern stays
       * consistent with the rest.
       */
      public static final int LABEL_ID = 8243;
      public static final String LABEL_NAME = "label";
      public static final int IS_ADJUSTING_ID = 8244;
      public static final String IS_ADJUSTING_NAME = "is_adjusting";
      public static final int VALUE_ID = 8245;
      public static final String VALUE_NAME = "value";
      public static final int IS_INTEGER_VALUE_ID = 8246;
      public static final String IS_INTEGER_VALUE_NAME = "is_integer_value";
      public static final int PIXEL_STEP_SIZE_ID = 8247;
      public static final String PIXEL_STEP_SIZE_NAME = "pixel_step_size";
      public static final int SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ID = 8248;
      public static final String SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_NAME = "should_update_tooltip_from_value_provider";
      public static final int OVERRIDDEN_VALUE_COLOR_ID = 9797;
      public static final String OVERRIDDEN_VALUE_COLOR_NAME = "overridden_value_color";
      public static final int OVERRIDDEN_TEXT_COLOR_ID = 9798;
      public static final String OVERRIDDEN_TEXT_COLOR_NAME = "overridden_text_color";
      public static final int STARTED_ADJUSTING_ID = 8249;
      public static final String STARTED_ADJUSTING_NAME = "started_adjusting";
      public static final int FINISHED_ADJUSTING_ID = 8250;
      public static final String FINISHED_ADJUSTING_NAME = "finished_adjusting";
      public static final int SET_TO_DEFAULT_VALUE_ID = 8251;
      public static final String SET_TO_DEFAULT_VALUE_NAME = "set_to_default_value";
   }

   /**
    * Member IDs 8232 through 8240 are consecutive, apart from the text truncation mode entry,
    * which sits far outside that block at 15599.
    */
   public static final class NumberFieldWidgetIds {
      public static final int CLASS_ID = 2280;
      public static final String CLASS_NAME = "number_field_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.number_field_widget";

      public static final int VALUE_TEXT_ID = 8232;
      public static final String VALUE_TEXT_NAME = "value_text";
      public static final int TEXT_TRUNCATION_MODE_ID = 15599;
      public static final String TEXT_TRUNCATION_MODE_NAME = "text_truncation_mode";
      public static final int IS_RANGED_ID = 8233;
      public static final String IS_RANGED_NAME = "is_ranged";
      public static final int CAN_ADJUST_VALUE_WITH_MOUSE_ID = 8234;
      public static final String CAN_ADJUST_VALUE_WITH_MOUSE_NAME = "can_adjust_value_with_mouse";
      public static final int MIN_DIGITS_ID = 8235;
      public static final String MIN_DIGITS_NAME = "min_digits";
      public static final int PREFERRED_DIGITS_ID = 8236;
      public static final String PREFERRED_DIGITS_NAME = "preferred_digits";
      public static final int IS_EDITING_VALUE_ID = 8237;
      public static final String IS_EDITING_VALUE_NAME = "is_editing_value";
      public static final int SHOULD_SHOW_BAR_ID = 8238;
      public static final String SHOULD_SHOW_BAR_NAME = "should_show_bar";
      public static final int BUTTON_STATE_ID = 8239;
      public static final String BUTTON_STATE_NAME = "button_state";
      public static final int HORIZ_TEXT_ALIGNMENT_ID = 8240;
      public static final String HORIZ_TEXT_ALIGNMENT_NAME = "horiz_text_alignment";
   }

   /**
    * Knob members take 8241 and 8242, the two IDs just before the numeric widget block that starts
    * at 8243.
    */
   public static final class KnobWidgetIds {
      public static final int CLASS_ID = 2281;
      public static final String CLASS_NAME = "knob_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.knob_widget";

      public static final int STYLE_ID = 8241;
      public static final String STYLE_NAME = "style";
      public static final int SIZE_STYLE_ID = 8242;
      public static final String SIZE_STYLE_NAME = "size_style";
   }

   /**
    * This holder, MultiNumberFieldWidgetIds and SliderHandleWidgetIds carry only class identity,
    * with no member IDs or names.
    */
   public static final class IconNumberFieldWidgetIds {
      public static final int CLASS_ID = 2282;
      public static final String CLASS_NAME = "icon_number_field_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.icon_number_field_widget";
   }

   public static final class MultiNumberFieldWidgetIds {
      public static final int CLASS_ID = 2284;
      public static final String CLASS_NAME = "multi_number_field_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.multi_number_field_widget";
   }

   /**
    * The member names match the three properties ISliderWidgetBase exposes through attributes:
    * handle_state, preferred_length and is_horizontal. They take the consecutive IDs 8252 to 8254.
    */
   public static final class SliderWidgetIds {
      public static final int CLASS_ID = 2285;
      public static final String CLASS_NAME = "slider_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.slider_widget";

      public static final int HANDLE_STATE_ID = 8252;
      public static final String HANDLE_STATE_NAME = "handle_state";
      public static final int PREFERRED_LENGTH_ID = 8253;
      public static final String PREFERRED_LENGTH_NAME = "preferred_length";
      public static final int IS_HORIZONTAL_ID = 8254;
      public static final String IS_HORIZONTAL_NAME = "is_horizontal";
   }

   public static final class SliderHandleWidgetIds {
      public static final int CLASS_ID = 2286;
      public static final String CLASS_NAME = "slider_handle_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.slider_handle_widget";
   }

   /**
    * IDs 8255 to 8257 are consecutive and continue directly after the slider's 8254.
    */
   public static final class ModulateableNumericWidgetIds {
      public static final int CLASS_ID = 2287;
      public static final String CLASS_NAME = "modulateable_numeric_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.modulateable_numeric_widget";

      public static final int MODULATED_VALUE_ID = 8255;
      public static final String MODULATED_VALUE_NAME = "modulated_value";
      public static final int NORMALIZED_MODULATED_VALUE_ID = 8256;
      public static final String NORMALIZED_MODULATED_VALUE_NAME = "normalized_modulated_value";
      public static final int SHOULD_DRAW_MODULATED_VALUE_ID = 8257;
      public static final String SHOULD_DRAW_MODULATED_VALUE_NAME = "should_draw_modulated_value";
   }

   /**
    * The first five member IDs run from 8258 to 8262 in declaration order. The two value tooltip
    * entries lie outside that block, at 10570 and 12360.
    */
   public static final class RangedNumericWidgetIds {
      public static final int CLASS_ID = 2288;
      public static final String CLASS_NAME = "ranged_numeric_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.ranged_numeric_widget";

      public static final int IS_BIPOLAR_ID = 8258;
      public static final String IS_BIPOLAR_NAME = "is_bipolar";
      public static final int MIN_VALUE_ID = 8259;
      public static final String MIN_VALUE_NAME = "min_value";
      public static final int MAX_VALUE_ID = 8260;
      public static final String MAX_VALUE_NAME = "max_value";
      public static final int NORMALIZED_VALUE_ID = 8261;
      public static final String NORMALIZED_VALUE_NAME = "normalized_value";
      public static final int ALLOW_TEXT_EDIT_ID = 8262;
      public static final String ALLOW_TEXT_EDIT_NAME = "allow_text_edit";
      public static final int SHOULD_SHOW_VALUE_TOOLTIP_ID = 10570;
      public static final String SHOULD_SHOW_VALUE_TOOLTIP_NAME = "should_show_value_tooltip";
      public static final int PLACE_VALUE_TOOLTIP_ABOVE_ID = 12360;
      public static final String PLACE_VALUE_TOOLTIP_ABOVE_NAME = "place_value_tooltip_above";
   }

   /**
    * The four axis bounds take 8263 to 8266, while FUNCTION_COLOR_ID stands apart at 10477.
    */
   public static final class FunctionDisplayWidgetIds {
      public static final int CLASS_ID = 2289;
      public static final String CLASS_NAME = "function_display_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.function_display_widget";

      public static final int MIN_X_ID = 8263;
      public static final String MIN_X_NAME = "min_x";
      public static final int MAX_X_ID = 8264;
      public static final String MAX_X_NAME = "max_x";
      public static final int MIN_Y_ID = 8265;
      public static final String MIN_Y_NAME = "min_y";
      public static final int MAX_Y_ID = 8266;
      public static final String MAX_Y_NAME = "max_y";
      public static final int FUNCTION_COLOR_ID = 10477;
      public static final String FUNCTION_COLOR_NAME = "function_color";
   }

   /**
    * Uses the same three member names as SliderWidgetIds but with different IDs, 8229 to 8231, so
    * a member name alone does not pick out one of the two holders. Its class ID, 2279, is also the
    * lowest in the file.
    */
   public static final class DisplaySliderWidgetIds {
      public static final int CLASS_ID = 2279;
      public static final String CLASS_NAME = "display_slider_widget";
      public static final String FULL_CLASS_NAME = "numeric_widgets.display_slider_widget";

      /**
       * The lowest member ID in the file, just below the number field's 8232.
       */
      public static final int HANDLE_STATE_ID = 8229;
      public static final String HANDLE_STATE_NAME = "handle_state";
      public static final int PREFERRED_LENGTH_ID = 8230;
      public static final String PREFERRED_LENGTH_NAME = "preferred_length";
      public static final int IS_HORIZONTAL_ID = 8231;
      public static final String IS_HORIZONTAL_NAME = "is_horizontal";
   }
}
