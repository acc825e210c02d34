/*
 * Holds the numeric ids and names of the debug widget classes and their members as compile-time
 * constants, grouped in one nested class per widget class. Each group gives a class id, a short
 * class name and a full name formed by prefixing the short name with debug_widgets., then an id
 * and a name for each member. The compiler inlines static final primitives and strings into the
 * code that uses them, so changing a value here requires recompiling every user, not just this
 * file.
 */
package com.drarovan.widget.debug.iface;

public final class DebugWidgetsIdentifiers {
    /**
     * The suppressions only silence IDE and lint warnings about visibility and unused members;
     * they change nothing at run time.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class ExpressionEvaluatorWidgetIds {
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 2369;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "expression_evaluator_widget";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.expression_evaluator_widget";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class EvaluationContextInspectorWidgetIds {
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 2370;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "evaluation_context_inspector_widget";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.evaluation_context_inspector_widget";
        /**
         * Member ids run consecutively across the groups: 8446 here, 8447 to 8449 for the widget
         * debugger and 8450 for root_object, right after the state class's 8430 to 8445.
         */
        @SuppressWarnings("unused")
        public static final int DATA_MODEL_ID = 8446;
        @SuppressWarnings("unused")
        public static final String DATA_MODEL_NAME = "data_model";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class UserInputSimulatorIds {
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 5152;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "user_input_simulator";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.user_input_simulator";
        /**
         * Ids in this group are not in declaration order. They span 14978 to 14984, with
         * is_enabled at 14982 and should_timestamp_simulated_events at 14981, so no id can be
         * derived from a field's position.
         */
        @SuppressWarnings("unused")
        public static final int IS_ENABLED_ID = 14982;
        @SuppressWarnings("unused")
        public static final String IS_ENABLED_NAME = "is_enabled";
        @SuppressWarnings("unused")
        public static final int FREQUENCY_ID = 14978;
        @SuppressWarnings("unused")
        public static final String FREQUENCY_NAME = "frequency";
        @SuppressWarnings("unused")
        public static final int AMPLITUDE_ID = 14979;
        @SuppressWarnings("unused")
        public static final String AMPLITUDE_NAME = "amplitude";
        @SuppressWarnings("unused")
        public static final int SHAPE_ID = 14980;
        @SuppressWarnings("unused")
        public static final String SHAPE_NAME = "shape";
        @SuppressWarnings("unused")
        public static final int TIME_IN_SEC_BETWEEN_EVENTS_ID = 14983;
        @SuppressWarnings("unused")
        public static final String TIME_IN_SEC_BETWEEN_EVENTS_NAME = "time_in_sec_between_events";
        @SuppressWarnings("unused")
        public static final int INPUT_RESOLUTION_BIT_COUNT_ID = 14984;
        @SuppressWarnings("unused")
        public static final String INPUT_RESOLUTION_BIT_COUNT_NAME = "input_resolution_bit_count";
        @SuppressWarnings("unused")
        public static final int SHOULD_TIMESTAMP_SIMULATED_EVENTS_ID = 14981;
        @SuppressWarnings("unused")
        public static final String SHOULD_TIMESTAMP_SIMULATED_EVENTS_NAME = "should_timestamp_simulated_events";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class WidgetDebuggerWidgetIds {
        /**
         * These match the constants declared in WidgetDebuggerWidgetClass, whose dispatch switches
         * use 8447, 8448 and 8449 as case labels.
         */
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 2371;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "widget_debugger_widget";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.widget_debugger_widget";
        @SuppressWarnings("unused")
        public static final int WIDGET_TO_DEBUG_ID = 8447;
        @SuppressWarnings("unused")
        public static final String WIDGET_TO_DEBUG_NAME = "widget_to_debug";
        @SuppressWarnings("unused")
        public static final int PICK_WIDGET_WITH_MOUSE_INTERACTION_ID = 8448;
        @SuppressWarnings("unused")
        public static final String PICK_WIDGET_WITH_MOUSE_INTERACTION_NAME = "pick_widget_with_mouse_interaction";
        @SuppressWarnings("unused")
        public static final int WIDGET_DEBUGGER_STATE_ID = 8449;
        @SuppressWarnings("unused")
        public static final String WIDGET_DEBUGGER_STATE_NAME = "widget_debugger_state";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class NativeMemoryUsageWidgetIds {
        /**
         * The native memory usage and expression evaluator groups declare no members, only the
         * class identity.
         */
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 3280;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "native_memory_usage_widget";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.native_memory_usage_widget";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class DocumentDebuggerWidgetIds {
        @SuppressWarnings("unused")
        public static final int CLASS_ID = 2372;
        @SuppressWarnings("unused")
        public static final String CLASS_NAME = "document_debugger_widget";
        @SuppressWarnings("unused")
        public static final String FULL_CLASS_NAME = "debug_widgets.document_debugger_widget";
        /**
         * root_object is the member exposed by getRootObject and setRootObject in
         * IDocumentDebuggerWidgetBase.
         */
        @SuppressWarnings("unused")
        public static final int ROOT_OBJECT_ID = 8450;
        @SuppressWarnings("unused")
        public static final String ROOT_OBJECT_NAME = "root_object";
    }
}
