package com.drarovan.widget.theme_editor.iface;

/**
 * <p>Module: widget_theme_editor</p>
 */
public final class WidgetThemeEditorIdentifiers extends Object {
    /**
     * <p>Class absolute_color_style_editor</p>
     */
    public final static class AbsoluteColorStyleEditorIds extends Object {
        /**
         * <p>Class id: 2380</p>
         */
        public final static int CLASS_ID = 2380;

        /**
         * <p>Class name: absolute_color_style_editor</p>
         * <p>Fully qualified name: widget_theme_editor.absolute_color_style_editor</p>
         */
        public final static String CLASS_NAME = "absolute_color_style_editor";

        /**
         * <p>Fully qualified name: widget_theme_editor.absolute_color_style_editor</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.absolute_color_style_editor";

        /**
         * <p>Member id: 8458</p>
         */
        public final static int COLOR_STYLE_ID = 8458;

        /**
         * <p>Member name: color_style</p>
         */
        public final static String COLOR_STYLE_NAME = "color_style";

    }

    /**
     * <p>Class style_editor_widget</p>
     */
    public final static class StyleEditorWidgetIds extends Object {
        /**
         * <p>Class id: 2381</p>
         */
        public final static int CLASS_ID = 2381;

        /**
         * <p>Class name: style_editor_widget</p>
         * <p>Fully qualified name: widget_theme_editor.style_editor_widget</p>
         */
        public final static String CLASS_NAME = "style_editor_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.style_editor_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.style_editor_widget";

        /**
         * <p>Member id: 8459</p>
         */
        public final static int STYLE_ID = 8459;

        /**
         * <p>Member name: style</p>
         */
        public final static String STYLE_NAME = "style";

    }

    /**
     * <p>Class relative_color_style_editor</p>
     */
    public final static class RelativeColorStyleEditorIds extends Object {
        /**
         * <p>Class id: 2383</p>
         */
        public final static int CLASS_ID = 2383;

        /**
         * <p>Class name: relative_color_style_editor</p>
         * <p>Fully qualified name: widget_theme_editor.relative_color_style_editor</p>
         */
        public final static String CLASS_NAME = "relative_color_style_editor";

        /**
         * <p>Fully qualified name: widget_theme_editor.relative_color_style_editor</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.relative_color_style_editor";

        /**
         * <p>Member id: 8461</p>
         */
        public final static int COLOR_STYLE_ID = 8461;

        /**
         * <p>Member name: color_style</p>
         */
        public final static String COLOR_STYLE_NAME = "color_style";

        /**
         * <p>Member id: 8462</p>
         */
        public final static int RELATIVE_HUE_ID = 8462;

        /**
         * <p>Member name: relative_hue</p>
         */
        public final static String RELATIVE_HUE_NAME = "relative_hue";

        /**
         * <p>Member id: 8463</p>
         */
        public final static int RELATIVE_SATURATION_ID = 8463;

        /**
         * <p>Member name: relative_saturation</p>
         */
        public final static String RELATIVE_SATURATION_NAME = "relative_saturation";

        /**
         * <p>Member id: 8464</p>
         */
        public final static int RELATIVE_BRIGHTNESS_ID = 8464;

        /**
         * <p>Member name: relative_brightness</p>
         */
        public final static String RELATIVE_BRIGHTNESS_NAME = "relative_brightness";

    }

    /**
     * <p>Class style_list_widget</p>
     */
    public final static class StyleListWidgetIds extends Object {
        /**
         * <p>Class id: 2384</p>
         */
        public final static int CLASS_ID = 2384;

        /**
         * <p>Class name: style_list_widget</p>
         * <p>Fully qualified name: widget_theme_editor.style_list_widget</p>
         */
        public final static String CLASS_NAME = "style_list_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.style_list_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.style_list_widget";

        /**
         * <p>Member id: 8465</p>
         */
        public final static int SELECTED_STYLE_ID = 8465;

        /**
         * <p>Member name: selected_style</p>
         */
        public final static String SELECTED_STYLE_NAME = "selected_style";

        /**
         * <p>Member id: 8466</p>
         */
        public final static int THEME_TO_EDIT_ID = 8466;

        /**
         * <p>Member name: theme_to_edit</p>
         */
        public final static String THEME_TO_EDIT_NAME = "theme_to_edit";

    }

    /**
     * <p>Class widget_theme_editor_widget</p>
     */
    public final static class WidgetThemeEditorWidgetIds extends Object {
        /**
         * <p>Class id: 2382</p>
         */
        public final static int CLASS_ID = 2382;

        /**
         * <p>Class name: widget_theme_editor_widget</p>
         * <p>Fully qualified name: widget_theme_editor.widget_theme_editor_widget</p>
         */
        public final static String CLASS_NAME = "widget_theme_editor_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.widget_theme_editor_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.widget_theme_editor_widget";

        /**
         * <p>Member id: 8460</p>
         */
        public final static int WIDGET_THEME_TO_EDIT_ID = 8460;

        /**
         * <p>Member name: widget_theme_to_edit</p>
         */
        public final static String WIDGET_THEME_TO_EDIT_NAME = "widget_theme_to_edit";

    }

    /**
     * <p>Class widget_styles_editor_widget</p>
     */
    public final static class WidgetStylesEditorWidgetIds extends Object {
        /**
         * <p>Class id: 2385</p>
         */
        public final static int CLASS_ID = 2385;

        /**
         * <p>Class name: widget_styles_editor_widget</p>
         * <p>Fully qualified name: widget_theme_editor.widget_styles_editor_widget</p>
         */
        public final static String CLASS_NAME = "widget_styles_editor_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.widget_styles_editor_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.widget_styles_editor_widget";

        /**
         * <p>Member id: 8467</p>
         */
        public final static int WIDGET_THEME_TO_EDIT_ID = 8467;

        /**
         * <p>Member name: widget_theme_to_edit</p>
         */
        public final static String WIDGET_THEME_TO_EDIT_NAME = "widget_theme_to_edit";

    }

    /**
     * <p>Class color_style_editor_widget</p>
     */
    public final static class ColorStyleEditorWidgetIds extends Object {
        /**
         * <p>Class id: 2386</p>
         */
        public final static int CLASS_ID = 2386;

        /**
         * <p>Class name: color_style_editor_widget</p>
         * <p>Fully qualified name: widget_theme_editor.color_style_editor_widget</p>
         */
        public final static String CLASS_NAME = "color_style_editor_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.color_style_editor_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.color_style_editor_widget";

    }

    /**
     * <p>Class color_style_popup_chooser_widget</p>
     */
    public final static class ColorStylePopupChooserWidgetIds extends Object {
        /**
         * <p>Class id: 2387</p>
         */
        public final static int CLASS_ID = 2387;

        /**
         * <p>Class name: color_style_popup_chooser_widget</p>
         * <p>Fully qualified name: widget_theme_editor.color_style_popup_chooser_widget</p>
         */
        public final static String CLASS_NAME = "color_style_popup_chooser_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.color_style_popup_chooser_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.color_style_popup_chooser_widget";

    }

    /**
     * <p>Class styles_editor_widget</p>
     */
    public final static class StylesEditorWidgetIds extends Object {
        /**
         * <p>Class id: 2388</p>
         */
        public final static int CLASS_ID = 2388;

        /**
         * <p>Class name: styles_editor_widget</p>
         * <p>Fully qualified name: widget_theme_editor.styles_editor_widget</p>
         */
        public final static String CLASS_NAME = "styles_editor_widget";

        /**
         * <p>Fully qualified name: widget_theme_editor.styles_editor_widget</p>
         */
        public final static String FULL_CLASS_NAME = "widget_theme_editor.styles_editor_widget";

        /**
         * <p>Member id: 8468</p>
         */
        public final static int STYLES_TO_EDIT_ID = 8468;

        /**
         * <p>Member name: styles_to_edit</p>
         */
        public final static String STYLES_TO_EDIT_NAME = "styles_to_edit";

    }

}
