package com.drarovan.widget.prefs.iface;

/**
 * Identifier constants for gui_preferences_widgets classes and their attributes.
 * <ul>
 * <li>shortcut_input_widget (2404)
 * <ul>
 * <li>text_to_show_when_empty (8482)</li>
 * <li>shortcut_changed (8483)</li>
 * </ul>
 * <li>shortcut_pill_widget (2403)
 * <ul>
 * <li>shortcut (8481)</li>
 * </ul>
 * <li>shortcut_mappings_editor_widget (2402)</li>
 * <li>shortcut_mappings_chooser_widget (2401)
 * <ul>
 * <li>shortcut_preferences_settings (8480)</li>
 * </ul>
 * <li>shortcut_contexts_input_widget (2400)</li>
 * <li>shortcut_mappings_editor_column_header_widget (2399)</li>
 * <li>monitor_configuration_display_widget (2398)
 * <ul>
 * <li>monitor_configuration (8478)</li>
 * <li>is_selected (8479)</li>
 * </ul>
 * <li>keyboard_shortcut_input_widget (2395)
 * <ul>
 * <li>key_and_modifiers (8476)</li>
 * </ul>
 * <li>add_shortcut_dialog_widget (2394)
 * <ul>
 * <li>current_shortcut (8473)</li>
 * <li>conflicting_shortcut (8474)</li>
 * <li>shortcut_mapping (8475)</li>
 * </ul>
 * <li>connected_monitor_configuration_selector_widget (2393)
 * <ul>
 * <li>monitor_preferences (8471)</li>
 * <li>selected_monitor_configuration (8472)</li>
 * </ul>
 * <li>monitor_scaling_factor_widget (2397)
 * <ul>
 * <li>scaling_factor (8477)</li>
 * </ul>
 * <li>add_keyboard_shortcut_dialog_widget (2396)</li>
 * </ul>
 */
public final class GuiPreferencesWidgetsIdentifiers {
    /**
     * Identifier constants for gui_preferences_widgets.shortcut_input_widget (2404)
     */
    public static final class ShortcutInputWidgetIds {
        /**
         * Unique identifier for shortcut_input_widget.
         */
        public static final int CLASS_ID = 2404;

        /**
         * Name of the shortcut_input_widget class: "shortcut_input_widget".
         */
        public static final String CLASS_NAME = "shortcut_input_widget";

        /**
         * Full name of the shortcut_input_widget class: "gui_preferences_widgets.shortcut_input_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_input_widget";


        /**
         * Unique identifier for the attribute "text_to_show_when_empty".
         */
        public static final int TEXT_TO_SHOW_WHEN_EMPTY_ID = 8482;

        /**
         * Name of the attribute: "text_to_show_when_empty" of the shortcut_input_widget class.
         */
        public static final String TEXT_TO_SHOW_WHEN_EMPTY_NAME = "text_to_show_when_empty";


        /**
         * Unique identifier for the attribute "shortcut_changed".
         */
        public static final int SHORTCUT_CHANGED_ID = 8483;

        /**
         * Name of the attribute: "shortcut_changed". It is a Signal Attribute of the shortcut_input_widget class.
         */
        public static final String SHORTCUT_CHANGED_NAME = "shortcut_changed";
    }

    /**
     * Identifier constants for gui_preferences_widgets.shortcut_pill_widget (2403)
     */
    public static final class ShortcutPillWidgetIds {
        /**
         * Unique identifier for shortcut_pill_widget.
         */
        public static final int CLASS_ID = 2403;

        /**
         * Name of the shortcut_pill_widget class: "shortcut_pill_widget".
         */
        public static final String CLASS_NAME = "shortcut_pill_widget";

        /**
         * Full name of the shortcut_pill_widget class: "gui_preferences_widgets.shortcut_pill_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_pill_widget";


        /**
         * Unique identifier for the attribute "shortcut".
         */
        public static final int SHORTCUT_ID = 8481;

        /**
         * Name of the attribute: "shortcut" of the shortcut_pill_widget class.
         */
        public static final String SHORTCUT_NAME = "shortcut";
    }

    /**
     * Identifier constants for gui_preferences_widgets.shortcut_mappings_editor_widget (2402)
     */
    public static final class ShortcutMappingsEditorWidgetIds {
        /**
         * Unique identifier for shortcut_mappings_editor_widget.
         */
        public static final int CLASS_ID = 2402;

        /**
         * Name of the shortcut_mappings_editor_widget class: "shortcut_mappings_editor_widget".
         */
        public static final String CLASS_NAME = "shortcut_mappings_editor_widget";

        /**
         * Full name of the shortcut_mappings_editor_widget class: "gui_preferences_widgets.shortcut_mappings_editor_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_mappings_editor_widget";


    }

    /**
     * Identifier constants for gui_preferences_widgets.shortcut_mappings_chooser_widget (2401)
     */
    public static final class ShortcutMappingsChooserWidgetIds {
        /**
         * Unique identifier for shortcut_mappings_chooser_widget.
         */
        public static final int CLASS_ID = 2401;

        /**
         * Name of the shortcut_mappings_chooser_widget class: "shortcut_mappings_chooser_widget".
         */
        public static final String CLASS_NAME = "shortcut_mappings_chooser_widget";

        /**
         * Full name of the shortcut_mappings_chooser_widget class: "gui_preferences_widgets.shortcut_mappings_chooser_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_mappings_chooser_widget";


        /**
         * Unique identifier for the attribute "shortcut_preferences_settings".
         */
        public static final int SHORTCUT_PREFERENCES_SETTINGS_ID = 8480;

        /**
         * Name of the attribute: "shortcut_preferences_settings" of the shortcut_mappings_chooser_widget class.
         */
        public static final String SHORTCUT_PREFERENCES_SETTINGS_NAME = "shortcut_preferences_settings";
    }

    /**
     * Identifier constants for
     * gui_preferences_widgets.shortcut_mappings_editor_column_header_widget (2399)
     */
    public static final class ShortcutMappingsEditorColumnHeaderWidgetIds {
        /**
         * Unique identifier for shortcut_mappings_editor_column_header_widget.
         */
        public static final int CLASS_ID = 2399;

        /**
         * Name of the shortcut_mappings_editor_column_header_widget class:
         * "shortcut_mappings_editor_column_header_widget".
         */
        public static final String CLASS_NAME = "shortcut_mappings_editor_column_header_widget";

        /**
         * Full name of the shortcut_mappings_editor_column_header_widget class:
         * "gui_preferences_widgets.shortcut_mappings_editor_column_header_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_mappings_editor_column_header_widget";


    }

    /**
     * Identifier constants for gui_preferences_widgets.shortcut_contexts_input_widget (2400)
     */
    public static final class ShortcutContextsInputWidgetIds {
        /**
         * Unique identifier for shortcut_contexts_input_widget.
         */
        public static final int CLASS_ID = 2400;

        /**
         * Name of the shortcut_contexts_input_widget class: "shortcut_contexts_input_widget".
         */
        public static final String CLASS_NAME = "shortcut_contexts_input_widget";

        /**
         * Full name of the shortcut_contexts_input_widget class: "gui_preferences_widgets.shortcut_contexts_input_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_contexts_input_widget";


    }

    /**
     * Identifier constants for gui_preferences_widgets.monitor_configuration_display_widget (2398)
     */
    public static final class MonitorConfigurationDisplayWidgetIds {
        /**
         * Unique identifier for monitor_configuration_display_widget.
         */
        public static final int CLASS_ID = 2398;

        /**
         * Name of the monitor_configuration_display_widget class: "monitor_configuration_display_widget".
         */
        public static final String CLASS_NAME = "monitor_configuration_display_widget";

        /**
         * Full name of the monitor_configuration_display_widget class: "gui_preferences_widgets.monitor_configuration_display_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.monitor_configuration_display_widget";


        /**
         * Unique identifier for the attribute "monitor_configuration".
         */
        public static final int MONITOR_CONFIGURATION_ID = 8478;

        /**
         * Name of the attribute: "monitor_configuration" of the monitor_configuration_display_widget class.
         */
        public static final String MONITOR_CONFIGURATION_NAME = "monitor_configuration";


        /**
         * Unique identifier for the attribute "is_selected".
         */
        public static final int IS_SELECTED_ID = 8479;

        /**
         * Name of the attribute: "is_selected" of the monitor_configuration_display_widget
         * class.
         */
        public static final String IS_SELECTED_NAME = "is_selected";
    }

    /**
     * Identifier constants for gui_preferences_widgets.keyboard_shortcut_input_widget (2395)
     */
    public static final class KeyboardShortcutInputWidgetIds {
        /**
         * Unique identifier for keyboard_shortcut_input_widget.
         */
        public static final int CLASS_ID = 2395;

        /**
         * Name of the keyboard_shortcut_input_widget class: "keyboard_shortcut_input_widget".
         */
        public static final String CLASS_NAME = "keyboard_shortcut_input_widget";

        /**
         * Full name of the keyboard_shortcut_input_widget class: "gui_preferences_widgets.keyboard_shortcut_input_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.keyboard_shortcut_input_widget";


        /**
         * Unique identifier for the attribute "key_and_modifiers".
         */
        public static final int KEY_AND_MODIFIERS_ID = 8476;

        /**
         * Name of the attribute: "key_and_modifiers" of the
         * keyboard_shortcut_input_widget class.
         */
        public static final String KEY_AND_MODIFIERS_NAME = "key_and_modifiers";
    }

    /**
     * Identifier constants for gui_preferences_widgets.add_shortcut_dialog_widget (2394)
     */
    public static final class AddShortcutDialogWidgetIds {
        /**
         * Unique identifier for add_shortcut_dialog_widget.
         */
        public static final int CLASS_ID = 2394;

        /**
         * Name of the add_shortcut_dialog_widget class: "add_shortcut_dialog_widget".
         */
        public static final String CLASS_NAME = "add_shortcut_dialog_widget";

        /**
         * Full name of the add_shortcut_dialog_widget class: "gui_preferences_widgets.add_shortcut_dialog_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.add_shortcut_dialog_widget";


        /**
         * Unique identifier for the attribute "current_shortcut".
         */
        public static final int CURRENT_SHORTCUT_ID = 8473;

        /**
         * Name of the attribute: "current_shortcut" of the
         * add_shortcut_dialog_widget class.
         */
        public static final String CURRENT_SHORTCUT_NAME = "current_shortcut";


        /**
         * Unique identifier for the attribute "conflicting_shortcut".
         */
        public static final int CONFLICTING_SHORTCUT_ID = 8474;

        /**
         * Name of the attribute: "conflicting_shortcut" of the
         * add_shortcut_dialog_widget class.
         */
        public static final String CONFLICTING_SHORTCUT_NAME = "conflicting_shortcut";


        /**
         * Unique identifier for the attribute "shortcut_mapping".
         */
        public static final int SHORTCUT_MAPPING_ID = 8475;

        /**
         * Name of the attribute: "shortcut_mapping" of the
         * add_shortcut_dialog_widget class.
         */
        public static final String SHORTCUT_MAPPING_NAME = "shortcut_mapping";
    }

    /**
     * Identifier constants for gui_preferences_widgets.connected_monitor_configuration_selector_widget (2393)
     */
    public static final class ConnectedMonitorConfigurationSelectorWidgetIds {
        /**
         * Unique identifier for connected_monitor_configuration_selector_widget.
         */
        public static final int CLASS_ID = 2393;

        /**
         * Name of the connected_monitor_configuration_selector_widget class: "connected_monitor_configuration_selector_widget".
         */
        public static final String CLASS_NAME = "connected_monitor_configuration_selector_widget";

        /**
         * Full name of the connected_monitor_configuration_selector_widget class: "gui_preferences_widgets.connected_monitor_configuration_selector_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.connected_monitor_configuration_selector_widget";


        /**
         * Unique identifier for the attribute "monitor_preferences".
         */
        public static final int MONITOR_PREFERENCES_ID = 8471;

        /**
         * Name of the attribute: "monitor_preferences" of the
         * connected_monitor_configuration_selector_widget class.
         */
        public static final String MONITOR_PREFERENCES_NAME = "monitor_preferences";


        /**
         * Unique identifier for the attribute "selected_monitor_configuration".
         */
        public static final int SELECTED_MONITOR_CONFIGURATION_ID = 8472;

        /**
         * Name of the attribute: "selected_monitor_configuration" of the
         * connected_monitor_configuration_selector_widget class.
         */
        public static final String SELECTED_MONITOR_CONFIGURATION_NAME = "selected_monitor_configuration";
    }

    /**
     * Identifier constants for gui_preferences_widgets.monitor_scaling_factor_widget (2397)
     */
    public static final class MonitorScalingFactorWidgetIds {
        /**
         * Unique identifier for monitor_scaling_factor_widget.
         */
        public static final int CLASS_ID = 2397;

        /**
         * Name of the monitor_scaling_factor_widget class: "monitor_scaling_factor_widget".
         */
        public static final String CLASS_NAME = "monitor_scaling_factor_widget";

        /**
         * Full name of the monitor_scaling_factor_widget class: "gui_preferences_widgets.monitor_scaling_factor_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.monitor_scaling_factor_widget";


        /**
         * Unique identifier for the attribute "scaling_factor".
         */
        public static final int SCALING_FACTOR_ID = 8477;

        /**
         * Name of the attribute: "scaling_factor" of the
         * monitor_scaling_factor_widget class.
         */
        public static final String SCALING_FACTOR_NAME = "scaling_factor";
    }

    /**
     * Identifier constants for gui_preferences_widgets.add_keyboard_shortcut_dialog_widget (2396)
     */
    public static final class AddKeyboardShortcutDialogWidgetIds {
        /**
         * Unique identifier for add_keyboard_shortcut_dialog_widget.
         */
        public static final int CLASS_ID = 2396;

        /**
         * Name of the add_keyboard_shortcut_dialog_widget class: "add_keyboard_shortcut_dialog_widget".
         */
        public static final String CLASS_NAME = "add_keyboard_shortcut_dialog_widget";

        /**
         * Full name of the add_keyboard_shortcut_dialog_widget class: "gui_preferences_widgets.add_keyboard_shortcut_dialog_widget".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences_widgets.add_keyboard_shortcut_dialog_widget";


    }
}
