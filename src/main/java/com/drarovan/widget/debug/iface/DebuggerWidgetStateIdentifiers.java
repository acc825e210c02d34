/*
 * Holds the class identity of the widget debugger state, and the id and name of each of its
 * sixteen show_..._column members, as compile-time constants. The full class name is prefixed with
 * debugger_widget_state. rather than the debug_widgets. used by the widget identifiers. As there,
 * the values are inlined into callers at compile time.
 */
package com.drarovan.widget.debug.iface;

public final class DebuggerWidgetStateIdentifiers {
    @SuppressWarnings("WeakerAccess")
    public static final class WidgetDebuggerStateIds {
        /**
         * 2368 sits just below the debug widget class ids, which run from 2369 to 2372.
         */
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 2368;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "widget_debugger_state";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debugger_widget_state.widget_debugger_state";
        /**
         * Member ids run without gaps from 8430 to 8445 in declaration order, one per column, so
         * the sixteenth, show_height_resize_policy_column, is 8430 + 15 = 8445.
         */
        @SuppressWarnings("unused")
        public static final int SHOW_IS_VISIBLE_COLUMN_ID = 8430;
        @SuppressWarnings("unused")
        public static final String SHOW_IS_VISIBLE_COLUMN_NAME = "show_is_visible_column";
        @SuppressWarnings("unused")
        public static final int SHOW_IS_ENABLED_COLUMN_ID = 8431;
        @SuppressWarnings("unused")
        public static final String SHOW_IS_ENABLED_COLUMN_NAME = "show_is_enabled_column";
        @SuppressWarnings("unused")
        public static final int SHOW_FOCUS_STATE_COLUMN_ID = 8432;
        @SuppressWarnings("unused")
        public static final String SHOW_FOCUS_STATE_COLUMN_NAME = "show_focus_state_column";
        @SuppressWarnings("unused")
        public static final int SHOW_DATA_MODEL_COLUMN_ID = 8433;
        @SuppressWarnings("unused")
        public static final String SHOW_DATA_MODEL_COLUMN_NAME = "show_data_model_column";
        /**
         * Each id is paired with a name constant equal to the id's label in lower case, for
         * example SHOW_BACKGROUND_COLOR_COLUMN_ID 8434 with show_background_color_column.
         */
        @SuppressWarnings("unused")
        public static final int SHOW_BACKGROUND_COLOR_COLUMN_ID = 8434;
        @SuppressWarnings("unused")
        public static final String SHOW_BACKGROUND_COLOR_COLUMN_NAME = "show_background_color_column";
        @SuppressWarnings("unused")
        public static final int SHOW_HASH_COLUMN_ID = 8435;
        @SuppressWarnings("unused")
        public static final String SHOW_HASH_COLUMN_NAME = "show_hash_column";
        @SuppressWarnings("unused")
        public static final int SHOW_POSITION_COLUMN_ID = 8436;
        @SuppressWarnings("unused")
        public static final String SHOW_POSITION_COLUMN_NAME = "show_position_column";
        @SuppressWarnings("unused")
        public static final int SHOW_SIZE_COLUMN_ID = 8437;
        @SuppressWarnings("unused")
        public static final String SHOW_SIZE_COLUMN_NAME = "show_size_column";
        @SuppressWarnings("unused")
        public static final int SHOW_MIN_SIZE_COLUMN_ID = 8438;
        @SuppressWarnings("unused")
        public static final String SHOW_MIN_SIZE_COLUMN_NAME = "show_min_size_column";
        @SuppressWarnings("unused")
        public static final int SHOW_MAX_SIZE_COLUMN_ID = 8439;
        @SuppressWarnings("unused")
        public static final String SHOW_MAX_SIZE_COLUMN_NAME = "show_max_size_column";
        @SuppressWarnings("unused")
        public static final int SHOW_PREFERRED_SIZE_COLUMN_ID = 8440;
        @SuppressWarnings("unused")
        public static final String SHOW_PREFERRED_SIZE_COLUMN_NAME = "show_preferred_size_column";
        /**
         * The effective size columns, 8441 to 8443, come after the plain min, max and preferred
         * size columns, 8438 to 8440.
         */
        @SuppressWarnings("unused")
        public static final int SHOW_EFFECTIVE_MIN_SIZE_COLUMN_ID = 8441;
        @SuppressWarnings("unused")
        public static final String SHOW_EFFECTIVE_MIN_SIZE_COLUMN_NAME = "show_effective_min_size_column";
        @SuppressWarnings("unused")
        public static final int SHOW_EFFECTIVE_MAX_SIZE_COLUMN_ID = 8442;
        @SuppressWarnings("unused")
        public static final String SHOW_EFFECTIVE_MAX_SIZE_COLUMN_NAME = "show_effective_max_size_column";
        @SuppressWarnings("unused")
        public static final int SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_ID = 8443;
        @SuppressWarnings("unused")
        public static final String SHOW_EFFECTIVE_PREFERRED_SIZE_COLUMN_NAME = "show_effective_preferred_size_column";
        /**
         * The two resize policy columns end the range; the next id, 8446, is already taken by
         * data_model in DebugWidgetsIdentifiers.
         */
        @SuppressWarnings("unused")
        public static final int SHOW_WIDTH_RESIZE_POLICY_COLUMN_ID = 8444;
        @SuppressWarnings("unused")
        public static final String SHOW_WIDTH_RESIZE_POLICY_COLUMN_NAME = "show_width_resize_policy_column";
        @SuppressWarnings("unused")
        public static final int SHOW_HEIGHT_RESIZE_POLICY_COLUMN_ID = 8445;
        @SuppressWarnings("unused")
        public static final String SHOW_HEIGHT_RESIZE_POLICY_COLUMN_NAME = "show_height_resize_policy_column";
    }
}
