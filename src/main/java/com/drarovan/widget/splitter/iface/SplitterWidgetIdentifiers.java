/*
 * Holds the numeric ids and string names under which the splitter widget class and each of its
 * members are identified. The nested class groups them so callers write SplitterWidgetIds followed
 * by the constant name. The member ids run consecutively from 8374 to 8388 in the same order as
 * the members declared in ISplitterWidgetBase, and each id is paired with a snake_case name.
 */
package com.drarovan.widget.splitter.iface;

public final class SplitterWidgetIdentifiers
{
	// ########## CONSTANTS ##########

	public static final class SplitterWidgetIds
	{
		/**
		 * The class id 2351 lies apart from the member id range.
		 */
		public static final int CLASS_ID = 2351;
		public static final String CLASS_NAME = "splitter_widget";
        /**
         * FULL_CLASS_NAME repeats CLASS_NAME on both sides of a dot.
         */
        public static final String FULL_CLASS_NAME = "splitter_widget.splitter_widget";

		/**
		 * The attribute and relationship ids start here and rise by one per member.
		 */
		public static final int IS_HORIZONTAL_ID = 8374;
		public static final String IS_HORIZONTAL_NAME = "is_horizontal";

        public static final int FIRST_WIDGET_ID = 8375;
        public static final String FIRST_WIDGET_NAME = "first_widget";

        public static final int SECOND_WIDGET_ID = 8376;
        public static final String SECOND_WIDGET_NAME = "second_widget";

		public static final int SPLITTER_WIDTH_ID = 8377;
		public static final String SPLITTER_WIDTH_NAME = "splitter_width";

        public static final int HIDDEN_SPLITTER_WIDTH_ID = 8378;
        public static final String HIDDEN_SPLITTER_WIDTH_NAME = "hidden_splitter_width";

        public static final int RESIZE_MODE_ID = 8379;
        public static final String RESIZE_MODE_NAME = "resize_mode";

        public static final int QUANTIZATION_MODE_ID = 8380;
        public static final String QUANTIZATION_MODE_NAME = "quantization_mode";

        public static final int SPLITTER_POSITION_ID = 8381;
        public static final String SPLITTER_POSITION_NAME = "splitter_position";

        public static final int ACTUAL_SPLITTER_POSITION_ID = 8382;
        public static final String ACTUAL_SPLITTER_POSITION_NAME = "actual_splitter_position";

        public static final int IS_FIRST_WIDGET_AUTO_HIDEABLE_ID = 8383;
        public static final String IS_FIRST_WIDGET_AUTO_HIDEABLE_NAME = "is_first_widget_auto_hideable";

        public static final int IS_SECOND_WIDGET_AUTO_HIDEABLE_ID = 8384;
        public static final String IS_SECOND_WIDGET_AUTO_HIDEABLE_NAME = "is_second_widget_auto_hideable";

        public static final int IS_FIRST_WIDGET_HIDDEN_ID = 8385;
        public static final String IS_FIRST_WIDGET_HIDDEN_NAME = "is_first_widget_hidden";

        public static final int IS_SECOND_WIDGET_HIDDEN_ID = 8386;
        public static final String IS_SECOND_WIDGET_HIDDEN_NAME = "is_second_widget_hidden";

        /**
         * The two signals take the last ids, 8387 and 8388, after all the attribute and
         * relationship ids.
         */
        public static final int STARTED_ADJUSTING_ID = 8387;
        public static final String STARTED_ADJUSTING_NAME = "started_adjusting";

        public static final int FINISHED_ADJUSTING_ID = 8388;
        public static final String FINISHED_ADJUSTING_NAME = "finished_adjusting";
	}
}
