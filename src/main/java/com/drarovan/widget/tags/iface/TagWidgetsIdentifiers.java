/*
 * Constant names and integer ids for the tag widget classes and their members, with one nested
 * holder per class. Each holder gives a short class name, a full name prefixed with tag_widgets,
 * and a class id. The pill and entry holders also name their is_selected and selected_tag_pill
 * members, each with its own id.
 */
package com.drarovan.widget.tags.iface;

public final class TagWidgetsIdentifiers {
    public static final class TagTextInputWidgetIds {
        public static final String CLASS_NAME = "tag_text_input_widget";
        public static final String FULL_CLASS_NAME = "tag_widgets.tag_text_input_widget";
        public static final int CLASS_ID = 2391;
    }

    public static final class TagPillWidgetIds {
        public static final String CLASS_NAME = "tag_pill_widget";
        public static final String FULL_CLASS_NAME = "tag_widgets.tag_pill_widget";
        public static final int CLASS_ID = 2389;

        public static final String IS_SELECTED_NAME = "is_selected";
        public static final int IS_SELECTED_ID = 8469;
    }

    public static final class TagEntryWidgetIds {
        public static final String CLASS_NAME = "tag_entry_widget";
        public static final String FULL_CLASS_NAME = "tag_widgets.tag_entry_widget";
        public static final int CLASS_ID = 2392;

        public static final String SELECTED_TAG_PILL_NAME = "selected_tag_pill";
        public static final int SELECTED_TAG_PILL_ID = 8470;
    }

    public static final class TagMatrixWidgetIds {
        public static final String CLASS_NAME = "tag_matrix_widget";
        public static final String FULL_CLASS_NAME = "tag_widgets.tag_matrix_widget";
        public static final int CLASS_ID = 2390;
    }
}
