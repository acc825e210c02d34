/*
 * Groups fixed numeric ids and string names for the chooser widget classes and their properties,
 * with one nested holder per class. Every holder has a CLASS_ID, a CLASS_NAME and a
 * FULL_CLASS_NAME, which is built by prefixing "chooser_widgets." to the class name. Holders for
 * classes with properties add an X_ID and X_NAME pair for each property. All fields are static
 * final and initialised from literals or constant expressions, so Java inlines them into the code
 * that reads them, and changing one means recompiling those readers. Across the holders shown, no
 * class id or property id repeats.
 */
package com.drarovan.widget.chooser.iface;

/**
 * The outer class declares no fields or methods of its own; it only nests the holders.
 */
public final class ChooserWidgetsIdentifiers
{
    public final static class InlineChooserWidgetIds
    {
        public final static int CLASS_ID = 3919;
        public final static String CLASS_NAME = "inline_chooser_widget";
        /**
         * This is a constant expression that evaluates to "chooser_widgets.inline_chooser_widget";
         * every FULL_CLASS_NAME below follows the same prefix-plus-CLASS_NAME rule.
         */
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        public final static int STYLE_ID = 11521;
        /**
         * The name "style" also appears in three other holders, with ids 8296, 8302 and 8304, so a
         * property name is unique only within its class while the id differs each time.
         */
        public final static String STYLE_NAME = "style";
    }

    public final static class PopupChooserWidgetIds
    {
        public final static int CLASS_ID = 2311;
        public final static String CLASS_NAME = "popup_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        /**
         * The first three popup property ids run from 8294 to 8296 in order; the later three use
         * unrelated, larger ids.
         */
        public final static int IS_CHOOSER_SHOWN_ID = 8294;
        public final static String IS_CHOOSER_SHOWN_NAME = "is_chooser_shown";
        public final static int BUTTON_STATE_ID = 8295;
        public final static String BUTTON_STATE_NAME = "button_state";
        public final static int STYLE_ID = 8296;
        public final static String STYLE_NAME = "style";
        public final static int SHOW_POPUP_DESCRIPTION_ID = 10046;
        public final static String SHOW_POPUP_DESCRIPTION_NAME = "show_popup_description";
        public final static int ICON_TEXT_GAP_ID = 14142;
        public final static String ICON_TEXT_GAP_NAME = "icon_text_gap";
        public final static int OVERRIDDEN_BUTTON_COLOR_ID = 14971;
        public final static String OVERRIDDEN_BUTTON_COLOR_NAME = "overridden_button_color";
    }

    /**
     * The property names here match the getter and setter pairs of IChooserWidgetBase, and their
     * ids run from 8297 to 8301 in declaration order.
     */
    public final static class ChooserWidgetIds
    {
        public final static int CLASS_ID = 2312;
        public final static String CLASS_NAME = "chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        public final static int SELECTED_CHOICE_ID = 8297;
        public final static String SELECTED_CHOICE_NAME = "selected_choice";
        public final static int CHOICES_ID = 8298;
        public final static String CHOICES_NAME = "choices";
        public final static int ICON_TEXT_MODE_ID = 8299;
        public final static String ICON_TEXT_MODE_NAME = "icon_text_mode";
        public final static int ALLOW_NO_CHOICE_ID = 8300;
        public final static String ALLOW_NO_CHOICE_NAME = "allow_no_choice";
        public final static int NO_CHOICE_NAME_ID = 8301;
        /**
         * The field name applies the PROPERTY_NAME pattern to the property "no_choice_name", which
         * is why the suffix is doubled.
         */
        public final static String NO_CHOICE_NAME_NAME = "no_choice_name";
    }

    public final static class ButtonGroupChooserWidgetIds
    {
        public final static int CLASS_ID = 2313;
        public final static String CLASS_NAME = "button_group_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
    }

    public final static class PopupChooserItemWidgetIds
    {
        public final static int CLASS_ID = 2314;
        public final static String CLASS_NAME = "popup_chooser_item_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
    }

    public final static class AbstractButtonChooserWidgetIds
    {
        public final static int CLASS_ID = 3387;
        public final static String CLASS_NAME = "abstract_button_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        public final static int OVERRIDDEN_ON_COLOR_ID = 10406;
        public final static String OVERRIDDEN_ON_COLOR_NAME = "overridden_on_color";
    }

    public final static class RadioButtonGroupChooserWidgetIds
    {
        public final static int CLASS_ID = 2315;
        public final static String CLASS_NAME = "radio_button_group_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
    }

    public final static class ButtonGroupChooserButtonWidgetIds
    {
        public final static int CLASS_ID = 5018;
        public final static String CLASS_NAME = "button_group_chooser_button_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
    }

    public final static class ButtonGridChooserWidgetIds
    {
        public final static int CLASS_ID = 2316;
        public final static String CLASS_NAME = "button_grid_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        public final static int STYLE_ID = 8302;
        public final static String STYLE_NAME = "style";
    }

    /**
     * is_horizontal, style and select_choice_on_drag_and_hover take the consecutive ids 8303 to
     * 8305 and are named like the property accessors in IAbstractButtonGroupChooserWidgetBase.
     */
    public final static class AbstractButtonGroupChooserWidgetIds
    {
        public final static int CLASS_ID = 2317;
        public final static String CLASS_NAME = "abstract_button_group_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
        public final static int IS_HORIZONTAL_ID = 8303;
        public final static String IS_HORIZONTAL_NAME = "is_horizontal";
        public final static int STYLE_ID = 8304;
        public final static String STYLE_NAME = "style";
        public final static int SELECT_CHOICE_ON_DRAG_AND_HOVER_ID = 8305;
        public final static String SELECT_CHOICE_ON_DRAG_AND_HOVER_NAME = "select_choice_on_drag_and_hover";
    }

    /**
     * Like several holders above, this one has only class-level constants and no property id or
     * name.
     */
    public final static class StepperChooserWidgetIds
    {
        public final static int CLASS_ID = 4662;
        public final static String CLASS_NAME = "stepper_chooser_widget";
        public final static String FULL_CLASS_NAME = "chooser_widgets." + CLASS_NAME;
    }

}
