/*
 * Fixed name-and-number identifiers for the button widget classes and their members, with one
 * static nested group per widget type. Each group holds CLASS_NAME, FULL_CLASS_NAME and an int
 * CLASS_ID. In every group FULL_CLASS_NAME is CLASS_NAME with the prefix button_widgets. added.
 * Groups that have members add a string NAME and an int ID for each one, covering attributes,
 * relationships, an operation and a signal. Every value is a literal constant, so the compiler
 * inlines it into callers, and a changed value only reaches code that is recompiled.
 */
package com.drarovan.widget.button.iface;

/**
 * The outer class has no fields or methods of its own; it only holds the nested constant groups.
 */
public final class ButtonWidgetsIdentifiers {
   /**
    * Group for the button group widget, with class identifiers and no member ids.
    */
   public static final class ButtonGroupWidgetIds {
      public static final String CLASS_NAME = "button_group_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.button_group_widget";

      public static final int CLASS_ID = 2262;

   }

   /**
    * Group for the link button widget; its one member, link_location, matches the string attribute
    * of ILinkButtonWidgetBase by name.
    */
   public static final class LinkButtonWidgetIds {
      public static final String CLASS_NAME = "link_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.link_button_widget";

      public static final int CLASS_ID = 2263;


      public static final String LINK_LOCATION_NAME = "link_location";

      public static final int LINK_LOCATION_ID = 8204;

   }

   /**
    * Group for the color button widget, with class identifiers only.
    */
   public static final class ColorButtonWidgetIds {
      public static final String CLASS_NAME = "color_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.color_button_widget";

      public static final int CLASS_ID = 2264;

   }

   /**
    * Group for the multistate button widget; show_menu_on_right_click matches the boolean
    * attribute of IMultistateButtonWidgetBase.
    */
   public static final class MultistateButtonWidgetIds {
      public static final String CLASS_NAME = "multistate_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.multistate_button_widget";

      /**
       * This class id is 4139, outside the 2262 to 2276 run of the other groups, so class ids
       * cannot be worked out from a group's position.
       */
      public static final int CLASS_ID = 4139;


      public static final String SHOW_MENU_ON_RIGHT_CLICK_NAME = "show_menu_on_right_click";

      public static final int SHOW_MENU_ON_RIGHT_CLICK_ID = 12054;

   }

   /**
    * Group for the toggle button group widget, with a single member named constraints.
    */
   public static final class ToggleButtonGroupWidgetIds {
      public static final String CLASS_NAME = "toggle_button_group_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.toggle_button_group_widget";

      public static final int CLASS_ID = 2265;


      public static final String CONSTRAINTS_NAME = "constraints";

      public static final int CONSTRAINTS_ID = 8205;

   }

   /**
    * Group for the radio button widget, with class identifiers only.
    */
   public static final class RadioButtonWidgetIds {
      public static final String CLASS_NAME = "radio_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.radio_button_widget";

      public static final int CLASS_ID = 2266;

   }

   /**
    * Group for the toggle button widget, with three members: is_selected, is_selection_mixed and
    * style.
    */
   public static final class ToggleButtonWidgetIds {
      public static final String CLASS_NAME = "toggle_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.toggle_button_widget";

      public static final int CLASS_ID = 2267;


      public static final String IS_SELECTED_NAME = "is_selected";

      public static final int IS_SELECTED_ID = 8206;

      public static final String IS_SELECTION_MIXED_NAME = "is_selection_mixed";

      public static final int IS_SELECTION_MIXED_ID = 8207;

      /**
       * PushButtonWidgetIds also uses the name style, but with id 8228 instead of 8208, so a
       * member name only identifies an id together with its owning group.
       */
      public static final String STYLE_NAME = "style";

      public static final int STYLE_ID = 8208;

   }

   /**
    * Group for the image link button widget, with class identifiers only.
    */
   public static final class ImageLinkButtonWidgetIds {
      public static final String CLASS_NAME = "image_link_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.image_link_button_widget";

      public static final int CLASS_ID = 2268;

   }

   /**
    * Group for the push toggle button widget, with class identifiers only.
    */
   public static final class PushToggleButtonWidgetIds {
      public static final String CLASS_NAME = "push_toggle_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.push_toggle_button_widget";

      public static final int CLASS_ID = 2269;

   }

   /**
    * Group for the text link button widget, with class identifiers only.
    */
   public static final class TextLinkButtonWidgetIds {
      public static final String CLASS_NAME = "text_link_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.text_link_button_widget";

      public static final int CLASS_ID = 2270;

   }

   /**
    * Group for the base button widget. Its member names line up with the accessors of
    * IButtonWidgetBase: text with getTextAttribute, click with getClickOperation and clicked with
    * getClickedSignal.
    */
   public static final class ButtonWidgetIds {
      public static final String CLASS_NAME = "button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.button_widget";

      public static final int CLASS_ID = 2271;


      public static final String TEXT_NAME = "text";

      public static final int TEXT_ID = 8209;

      public static final String ICON_NAME_NAME = "icon_name";

      public static final int ICON_NAME_ID = 8210;

      public static final String ICON_COLOR_STYLE_NAME = "icon_color_style";

      public static final int ICON_COLOR_STYLE_ID = 8211;

      public static final String ICON_FRAME_COLOR_STYLE_NAME = "icon_frame_color_style";

      public static final int ICON_FRAME_COLOR_STYLE_ID = 8212;

      public static final String TEXT_COLOR_STYLE_NAME = "text_color_style";

      public static final int TEXT_COLOR_STYLE_ID = 8213;

      public static final String FONT_STYLE_NAME = "font_style";

      public static final int FONT_STYLE_ID = 8214;

      public static final String BUTTON_STATE_NAME = "button_state";

      public static final int BUTTON_STATE_ID = 8215;

      public static final String ACTION_NAME = "action";

      public static final int ACTION_ID = 8216;

      public static final String CLICK_ACTION_NAME = "click_action";

      public static final int CLICK_ACTION_ID = 8217;

      public static final String CAN_BE_CLICKED_WHEN_DISABLED_NAME = "can_be_clicked_when_disabled";

      public static final int CAN_BE_CLICKED_WHEN_DISABLED_ID = 8218;

      public static final String SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_NAME = "should_perform_click_on_drag_and_hover";

      public static final int SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ID = 8219;

      public static final String CLICK_DESCRIPTION_NAME = "click_description";

      /**
       * click_description and overridden_on_color use 10038 and 10407, outside the 8209 to 8221
       * run of this group's other members, so member ids are read from these constants and not
       * counted.
       */
      public static final int CLICK_DESCRIPTION_ID = 10038;

      public static final String OVERRIDDEN_ON_COLOR_NAME = "overridden_on_color";

      public static final int OVERRIDDEN_ON_COLOR_ID = 10407;

      public static final String CLICK_NAME = "click";

      public static final int CLICK_ID = 8220;

      public static final String CLICKED_NAME = "clicked";

      public static final int CLICKED_ID = 8221;

   }

   /**
    * Group for the push toggle indicator button widget, with one member, is_indicator_active.
    */
   public static final class PushToggleIndicatorButtonWidgetIds {
      public static final String CLASS_NAME = "push_toggle_indicator_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.push_toggle_indicator_button_widget";

      public static final int CLASS_ID = 2272;


      public static final String IS_INDICATOR_ACTIVE_NAME = "is_indicator_active";

      public static final int IS_INDICATOR_ACTIVE_ID = 8222;

   }

   /**
    * Group for the checkbox widget, with class identifiers only.
    */
   public static final class CheckboxWidgetIds {
      public static final String CLASS_NAME = "checkbox_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.checkbox_widget";

      public static final int CLASS_ID = 2273;

   }

   /**
    * Group for the icon toggle button widget; its two members match the selected and unselected
    * icon name attributes of IIconToggleButtonWidgetBase.
    */
   public static final class IconToggleButtonWidgetIds {
      public static final String CLASS_NAME = "icon_toggle_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.icon_toggle_button_widget";

      /**
       * This group uses 2275 and the later-declared modulatable group uses 2274, so declaration
       * order does not follow id order.
       */
      public static final int CLASS_ID = 2275;


      public static final String SELECTED_ICON_NAME_NAME = "selected_icon_name";

      public static final int SELECTED_ICON_NAME_ID = 8226;

      public static final String UNSELECTED_ICON_NAME_NAME = "unselected_icon_name";

      public static final int UNSELECTED_ICON_NAME_ID = 8227;

   }

   /**
    * Group for the modulatable push toggle button widget; its three members match the boolean
    * attributes of IModulatablePushToggleButtonWidgetBase.
    */
   public static final class ModulatablePushToggleButtonWidgetIds {
      public static final String CLASS_NAME = "modulatable_push_toggle_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.modulatable_push_toggle_button_widget";

      public static final int CLASS_ID = 2274;


      public static final String MODULATED_VALUE_NAME = "modulated_value";

      public static final int MODULATED_VALUE_ID = 8223;

      public static final String SHOULD_DRAW_MODULATED_VALUE_NAME = "should_draw_modulated_value";

      public static final int SHOULD_DRAW_MODULATED_VALUE_ID = 8224;

      public static final String HAS_MODULATIONS_NAME = "has_modulations";

      public static final int HAS_MODULATIONS_ID = 8225;

   }

   /**
    * Group for the push button widget; style matches the style relationship of
    * IPushButtonWidgetBase.
    */
   public static final class PushButtonWidgetIds {
      public static final String CLASS_NAME = "push_button_widget";

      public static final String FULL_CLASS_NAME = "button_widgets.push_button_widget";

      public static final int CLASS_ID = 2276;


      public static final String STYLE_NAME = "style";

      public static final int STYLE_ID = 8228;

   }
}
