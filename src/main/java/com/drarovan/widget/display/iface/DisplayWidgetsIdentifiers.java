/*
 * Holds, for each display widget class, the string and numeric identifiers used to refer to that
 * class and its attributes. Each nested class gives a short name, a qualified name built as
 * 'display_widgets.' plus the short name, and a class id, followed by a name and id pair for each
 * attribute. Class ids run from 2254 to 2261, apart from the canvas widget at 4947, and attribute
 * ids run from 8196 to 8203. No two nested classes share a class id or an attribute id.
 */
package com.drarovan.widget.display.iface;

/**
 * Identifiers for object classes, attributes, and relationships.
 */
public final class DisplayWidgetsIdentifiers {

    /**
     * Declares no attribute ids; the value and bool LED widget interfaces extend ILedWidget.
     */
    public static final class LedWidgetIds {

        public static final String CLASS_NAME = "led_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.led_widget";
        public static final int CLASS_ID = 2254;
    }

    public static final class ActivityIndicatorWidgetIds {

        public static final String CLASS_NAME = "activity_indicator_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.activity_indicator_widget";
        public static final int CLASS_ID = 2255;

        /**
         * The name 'style' recurs in the progress bar and status bar entries with ids 8201 and
         * 8200, so attributes are told apart by id, not by name.
         */
        public static final String STYLE_NAME = "style";
        public static final int STYLE_ID = 8197;

        public static final String IS_ACTIVITY_HAPPENING_NAME = "is_activity_happening";
        public static final int IS_ACTIVITY_HAPPENING_ID = 8196;
    }

    public static final class SwirlyAnimationWidgetIds {

        public static final String CLASS_NAME = "swirly_animation_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.swirly_animation_widget";
        public static final int CLASS_ID = 2256;
    }

    public static final class SimpleAnimationWidgetIds {

        public static final String CLASS_NAME = "simple_animation_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.simple_animation_widget";
        public static final int CLASS_ID = 2257;
    }

    /**
     * Repeats ValueLedWidgetClass.CLASS_ID and VALUE_ATTRIBUTE_ID, so a change to either value has
     * to be made in both places.
     */
    public static final class ValueLedWidgetIds {

        public static final String CLASS_NAME = "value_led_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.value_led_widget";
        public static final int CLASS_ID = 2258;

        public static final String VALUE_NAME = "value";
        public static final int VALUE_ID = 8198;
    }

    public static final class BoolLedWidgetIds {

        public static final String CLASS_NAME = "bool_led_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.bool_led_widget";
        public static final int CLASS_ID = 2259;

        public static final String IS_ON_NAME = "is_on";
        public static final int IS_ON_ID = 8199;
    }

    /**
     * Its class id 4947 lies outside the 2254 to 2261 range that every other class here uses.
     */
    public static final class CanvasWidgetIds {

        public static final String CLASS_NAME = "canvas_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.canvas_widget";
        public static final int CLASS_ID = 4947;
    }

    public static final class ProgressBarWidgetIds {

        public static final String CLASS_NAME = "progress_bar_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.progress_bar_widget";
        public static final int CLASS_ID = 2261;

        public static final String STYLE_NAME = "style";
        public static final int STYLE_ID = 8201;

        public static final String PROGRESS_NAME = "progress";
        public static final int PROGRESS_ID = 8202;

        public static final String IS_WAITING_NAME = "is_waiting";
        public static final int IS_WAITING_ID = 8203;
    }

    /**
     * Listed after the progress bar even though its class id, 2260, is lower.
     */
    public static final class StatusBarWidgetIds {

        public static final String CLASS_NAME = "status_bar_widget";
        public static final String FULL_CLASS_NAME = "display_widgets.status_bar_widget";
        public static final int CLASS_ID = 2260;

        public static final String STYLE_NAME = "style";
        public static final int STYLE_ID = 8200;
    }
}
