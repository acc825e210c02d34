/*
 * Constant names and numeric ids for the two toolbar widget classes and their style members, with
 * one nested holder per class.
 */
package com.drarovan.widget.toolbar.iface;

public final class ToolbarWidgetsIdentifiers
{
    /**
     * The full class name prefixes the class name with the toolbar_widgets namespace, and the
     * button's class id and style id are each one above the toolbar's.
     */
    public static final class ToolbarButtonWidgetIds
    {
        public static final String FULL_CLASS_NAME = "toolbar_widgets.toolbar_button_widget";
        public static final String CLASS_NAME = "toolbar_button_widget";
        public static final int CLASS_ID = 2350;
        public static final String STYLE_NAME = "style";
        public static final int STYLE_ID = 8373;
    };
    public static final class ToolbarWidgetIds
    {
        public static final String FULL_CLASS_NAME = "toolbar_widgets.toolbar_widget";
        public static final String CLASS_NAME = "toolbar_widget";
        public static final int CLASS_ID = 2349;
        public static final String STYLE_NAME = "style";
        public static final int STYLE_ID = 8372;
    };
}
