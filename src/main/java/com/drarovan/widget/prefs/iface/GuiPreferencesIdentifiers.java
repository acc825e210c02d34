package com.drarovan.widget.prefs.iface;

/**
 * Identifier constants for gui_preferences classes and their attributes.
 * <ul>
 * <li>keyboard_shortcut (1559)
 * <ul>
 * <li>is_menu_command (5677)</li>
 * <li>modifier_mask (5678)</li>
 * <li>key_name (5679)</li>
 * <li>is_us_key (5680)</li>
 * </ul>
 * <li>shortcut_mappings (1560)
 * <ul>
 * <li>shortcut_mappings (5682)</li>
 * <li>mappings_changed (5694)</li>
 * </ul>
 * <li>shortcut_mapping (1562)
 * <ul>
 * <li>action_type_id (5683)</li>
 * <li>shortcuts (5684)</li>
 * </ul>
 * <li>keyboard_shortcut_mappings (1561)</li>
 * <li>shortcut (1564)
 * <ul>
 * <li>context_expression_string (5686)</li>
 * </ul>
 * <li>keyboard_shortcut_mapping (1563)
 * <ul>
 * <li>primary_menu_shortcut (5685)</li>
 * </ul>
 * <li>shortcut_preferences_settings (1565)
 * <ul>
 * <li>kind_id (5687)</li>
 * <li>selected_mappings_name (5688)</li>
 * <li>shortcut_mappings (5691)</li>
 * <li>selected_available_mappings (5692)</li>
 * <li>have_shortcut_mappings_been_edited (5693)</li>
 * <li>suggested_name_for_saving_edited_mappings (5695)</li>
 * </ul>
 * <li>shortcut_preferences (1566)
 * <ul>
 * <li>shortcut_preferences_settings (5689)</li>
 * </ul>
 * <li>monitor_preferences (1667)
 * <ul>
 * <li>monitor_configurations (6117)</li>
 * <li>connected_monitor_configurations (6121)</li>
 * <li>num_connected_monitors (6134)</li>
 * <li>midtones (10540)</li>
 * <li>black_level (10541)</li>
 * <li>grid_intensity (15047)</li>
 * </ul>
 * <li>monitor_configuration (1668)
 * <ul>
 * <li>screen_index (6109)</li>
 * <li>monitor_name (6126)</li>
 * <li>is_primary (6886)</li>
 * <li>x (6119)</li>
 * <li>y (6120)</li>
 * <li>width_in_pixels (6110)</li>
 * <li>height_in_pixels (6111)</li>
 * <li>pixels_per_inch (6112)</li>
 * <li>max_scaling_factor (6125)</li>
 * <li>mouse_scaling_factor (6139)</li>
 * <li>touch_scaling_factor (6140)</li>
 * <li>is_in_touch_mode (6124)</li>
 * </ul>
 * <li>monitor_scaling_factor (1669)
 * <ul>
 * <li>should_use_automatic_scaling_factor (6113)</li>
 * <li>custom_scaling_factor (6114)</li>
 * <li>suggested_scaling_factor (6141)</li>
 * <li>scaling_factor (6122)</li>
 * <li>can_decrease_scaling_factor (6135)</li>
 * <li>can_increase_scaling_factor (6136)</li>
 * <li>increase_scaling_factor (7001)</li>
 * <li>decrease_scaling_factor (7002)</li>
 * </ul>
 * <li>pinned_actions_preferences (1934)
 * <ul>
 * <li>pinned_actions_states (6868)</li>
 * </ul>
 * <li>pinned_actions_state (1933)
 * <ul>
 * <li>id (6869)</li>
 * <li>pinned_action_ids (6865)</li>
 * </ul>
 * </ul>
 */
public final class GuiPreferencesIdentifiers {
    /**
     * Identifier constants for gui_preferences.keyboard_shortcut (1559)
     */
    public static final class KeyboardShortcutIds {
        /**
         * Unique identifier for keyboard_shortcut.
         */
        public static final int CLASS_ID = 1559;

        /**
         * Name of the keyboard_shortcut class: "keyboard_shortcut".
         */
        public static final String CLASS_NAME = "keyboard_shortcut";

        /**
         * Full name of the keyboard_shortcut class: "gui_preferences.keyboard_shortcut".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut";


        /**
         * Unique identifier for the attribute "is_menu_command".
         */
        public static final int IS_MENU_COMMAND_ID = 5677;

        /**
         * Name of the attribute: "is_menu_command" of the keyboard_shortcut class.
         */
        public static final String IS_MENU_COMMAND_NAME = "is_menu_command";


        /**
         * Unique identifier for the attribute "modifier_mask".
         */
        public static final int MODIFIER_MASK_ID = 5678;

        /**
         * Name of the attribute: "modifier_mask" of the keyboard_shortcut class.
         */
        public static final String MODIFIER_MASK_NAME = "modifier_mask";


        /**
         * Unique identifier for the attribute "key_name".
         */
        public static final int KEY_NAME_ID = 5679;

        /**
         * Name of the attribute: "key_name" of the keyboard_shortcut class.
         */
        public static final String KEY_NAME_NAME = "key_name";


        /**
         * Unique identifier for the attribute "is_us_key".
         */
        public static final int IS_US_KEY_ID = 5680;

        /**
         * Name of the attribute: "is_us_key" of the keyboard_shortcut class.
         */
        public static final String IS_US_KEY_NAME = "is_us_key";
    }

    /**
     * Identifier constants for gui_preferences.shortcut_mappings (1560)
     */
    public static final class ShortcutMappingsIds {
        /**
         * Unique identifier for shortcut_mappings.
         */
        public static final int CLASS_ID = 1560;

        /**
         * Name of the shortcut_mappings class: "shortcut_mappings".
         */
        public static final String CLASS_NAME = "shortcut_mappings";

        /**
         * Full name of the shortcut_mappings class: "gui_preferences.shortcut_mappings".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.shortcut_mappings";


        /**
         * Unique identifier for the attribute "shortcut_mappings".
         */
        public static final int SHORTCUT_MAPPINGS_ID = 5682;

        /**
         * Name of the attribute: "shortcut_mappings" of the shortcut_mappings class.
         */
        public static final String SHORTCUT_MAPPINGS_NAME = "shortcut_mappings";


        /**
         * Unique identifier for the attribute "mappings_changed".
         */
        public static final int MAPPINGS_CHANGED_ID = 5694;

        /**
         * Name of the attribute: "mappings_changed". It is a Signal Attribute of the shortcut_mappings class.
         */
        public static final String MAPPINGS_CHANGED_NAME = "mappings_changed";
    }

    /**
     * Identifier constants for gui_preferences.shortcut_mapping (1562)
     */
    public static final class ShortcutMappingIds {
        /**
         * Unique identifier for shortcut_mapping.
         */
        public static final int CLASS_ID = 1562;

        /**
         * Name of the shortcut_mapping class: "shortcut_mapping".
         */
        public static final String CLASS_NAME = "shortcut_mapping";

        /**
         * Full name of the shortcut_mapping class: "gui_preferences.shortcut_mapping".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.shortcut_mapping";


        /**
         * Unique identifier for the attribute "action_type_id".
         */
        public static final int ACTION_TYPE_ID_ID = 5683;

        /**
         * Name of the attribute: "action_type_id" of the shortcut_mapping class.
         */
        public static final String ACTION_TYPE_ID_NAME = "action_type_id";


        /**
         * Unique identifier for the attribute "shortcuts".
         */
        public static final int SHORTCUTS_ID = 5684;

        /**
         * Name of the attribute: "shortcuts" of the shortcut_mapping class.
         */
        public static final String SHORTCUTS_NAME = "shortcuts";
    }

    /**
     * Identifier constants for gui_preferences.keyboard_shortcut_mappings (1561)
     */
    public static final class KeyboardShortcutMappingsIds {
        /**
         * Unique identifier for keyboard_shortcut_mappings.
         */
        public static final int CLASS_ID = 1561;

        /**
         * Name of the keyboard_shortcut_mappings class: "keyboard_shortcut_mappings".
         */
        public static final String CLASS_NAME = "keyboard_shortcut_mappings";

        /**
         * Full name of the keyboard_shortcut_mappings class: "gui_preferences.keyboard_shortcut_mappings".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut_mappings";


    }

    /**
     * Identifier constants for gui_preferences.shortcut (1564)
     */
    public static final class ShortcutIds {
        /**
         * Unique identifier for shortcut.
         */
        public static final int CLASS_ID = 1564;

        /**
         * Name of the shortcut class: "shortcut".
         */
        public static final String CLASS_NAME = "shortcut";

        /**
         * Full name of the shortcut class: "gui_preferences.shortcut".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.shortcut";


        /**
         * Unique identifier for the attribute "context_expression_string".
         */
        public static final int CONTEXT_EXPRESSION_STRING_ID = 5686;

        /**
         * Name of the attribute: "context_expression_string" of the shortcut class.
         */
        public static final String CONTEXT_EXPRESSION_STRING_NAME = "context_expression_string";
    }

    /**
     * Identifier constants for gui_preferences.keyboard_shortcut_mapping (1563)
     */
    public static final class KeyboardShortcutMappingIds {
        /**
         * Unique identifier for keyboard_shortcut_mapping.
         */
        public static final int CLASS_ID = 1563;

        /**
         * Name of the keyboard_shortcut_mapping class: "keyboard_shortcut_mapping".
         */
        public static final String CLASS_NAME = "keyboard_shortcut_mapping";

        /**
         * Full name of the keyboard_shortcut_mapping class: "gui_preferences.keyboard_shortcut_mapping".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut_mapping";


        /**
         * Unique identifier for the attribute "primary_menu_shortcut".
         */
        public static final int PRIMARY_MENU_SHORTCUT_ID = 5685;

        /**
         * Name of the attribute: "primary_menu_shortcut" of the keyboard_shortcut_mapping class.
         */
        public static final String PRIMARY_MENU_SHORTCUT_NAME = "primary_menu_shortcut";
    }

    /**
     * Identifier constants for gui_preferences.shortcut_preferences_settings (1565)
     */
    public static final class ShortcutPreferencesSettingsIds {
        /**
         * Unique identifier for shortcut_preferences_settings.
         */
        public static final int CLASS_ID = 1565;

        /**
         * Name of the shortcut_preferences_settings class: "shortcut_preferences_settings".
         */
        public static final String CLASS_NAME = "shortcut_preferences_settings";

        /**
         * Full name of the shortcut_preferences_settings class: "gui_preferences.shortcut_preferences_settings".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.shortcut_preferences_settings";


        /**
         * Unique identifier for the attribute "kind_id".
         */
        public static final int KIND_ID_ID = 5687;

        /**
         * Name of the attribute: "kind_id" of the shortcut_preferences_settings class.
         */
        public static final String KIND_ID_NAME = "kind_id";


        /**
         * Unique identifier for the attribute "selected_mappings_name".
         */
        public static final int SELECTED_MAPPINGS_NAME_ID = 5688;

        /**
         * Name of the attribute: "selected_mappings_name" of the shortcut_preferences_settings class.
         */
        public static final String SELECTED_MAPPINGS_NAME_NAME = "selected_mappings_name";


        /**
         * Unique identifier for the attribute "shortcut_mappings".
         */
        public static final int SHORTCUT_MAPPINGS_ID = 5691;

        /**
         * Name of the attribute: "shortcut_mappings" of the shortcut_preferences_settings class.
         */
        public static final String SHORTCUT_MAPPINGS_NAME = "shortcut_mappings";


        /**
         * Unique identifier for the attribute "selected_available_mappings".
         */
        public static final int SELECTED_AVAILABLE_MAPPINGS_ID = 5692;

        /**
         * Name of the attribute: "selected_available_mappings" of the shortcut_preferences_settings class.
         */
        public static final String SELECTED_AVAILABLE_MAPPINGS_NAME = "selected_available_mappings";


        /**
         * Unique identifier for the attribute "have_shortcut_mappings_been_edited".
         */
        public static final int HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_ID = 5693;

        /**
         * Name of the attribute: "have_shortcut_mappings_been_edited" of the shortcut_preferences_settings class.
         */
        public static final String HAVE_SHORTCUT_MAPPINGS_BEEN_EDITED_NAME = "have_shortcut_mappings_been_edited";


        /**
         * Unique identifier for the attribute "suggested_name_for_saving_edited_mappings".
         */
        public static final int SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_ID = 5695;

        /**
         * Name of the attribute: "suggested_name_for_saving_edited_mappings" of the shortcut_preferences_settings class.
         */
        public static final String SUGGESTED_NAME_FOR_SAVING_EDITED_MAPPINGS_NAME = "suggested_name_for_saving_edited_mappings";
    }

    /**
     * Identifier constants for gui_preferences.shortcut_preferences (1566)
     */
    public static final class ShortcutPreferencesIds {
        /**
         * Unique identifier for shortcut_preferences.
         */
        public static final int CLASS_ID = 1566;

        /**
         * Name of the shortcut_preferences class: "shortcut_preferences".
         */
        public static final String CLASS_NAME = "shortcut_preferences";

        /**
         * Full name of the shortcut_preferences class: "gui_preferences.shortcut_preferences".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.shortcut_preferences";


        /**
         * Unique identifier for the attribute "shortcut_preferences_settings".
         */
        public static final int SHORTCUT_PREFERENCES_SETTINGS_ID = 5689;

        /**
         * Name of the attribute: "shortcut_preferences_settings" of the shortcut_preferences class.
         */
        public static final String SHORTCUT_PREFERENCES_SETTINGS_NAME = "shortcut_preferences_settings";
    }

    /**
     * Identifier constants for gui_preferences.monitor_preferences (1667)
     */
    public static final class MonitorPreferencesIds {
        /**
         * Unique identifier for monitor_preferences.
         */
        public static final int CLASS_ID = 1667;

        /**
         * Name of the monitor_preferences class: "monitor_preferences".
         */
        public static final String CLASS_NAME = "monitor_preferences";

        /**
         * Full name of the monitor_preferences class: "gui_preferences.monitor_preferences".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.monitor_preferences";


        /**
         * Unique identifier for the attribute "monitor_configurations".
         */
        public static final int MONITOR_CONFIGURATIONS_ID = 6117;

        /**
         * Name of the attribute: "monitor_configurations" of the monitor_preferences class.
         */
        public static final String MONITOR_CONFIGURATIONS_NAME = "monitor_configurations";


        /**
         * Unique identifier for the attribute "connected_monitor_configurations".
         */
        public static final int CONNECTED_MONITOR_CONFIGURATIONS_ID = 6121;

        /**
         * Name of the attribute: "connected_monitor_configurations" of the monitor_preferences class.
         */
        public static final String CONNECTED_MONITOR_CONFIGURATIONS_NAME = "connected_monitor_configurations";


        /**
         * Unique identifier for the attribute "num_connected_monitors".
         */
        public static final int NUM_CONNECTED_MONITORS_ID = 6134;

        /**
         * Name of the attribute: "num_connected_monitors" of the monitor_preferences class.
         */
        public static final String NUM_CONNECTED_MONITORS_NAME = "num_connected_monitors";


        /**
         * Unique identifier for the attribute "midtones".
         */
        public static final int MIDTONES_ID = 10540;

        /**
         * Name of the attribute: "midtones" of the monitor_preferences class.
         */
        public static final String MIDTONES_NAME = "midtones";


        /**
         * Unique identifier for the attribute "black_level".
         */
        public static final int BLACK_LEVEL_ID = 10541;

        /**
         * Name of the attribute: "black_level" of the monitor_preferences class.
         */
        public static final String BLACK_LEVEL_NAME = "black_level";


        /**
         * Unique identifier for the attribute "grid_intensity".
         */
        public static final int GRID_INTENSITY_ID = 15047;

        /**
         * Name of the attribute: "grid_intensity" of the monitor_preferences class.
         */
        public static final String GRID_INTENSITY_NAME = "grid_intensity";
    }

    /**
     * Identifier constants for gui_preferences.monitor_configuration (1668)
     */
    public static final class MonitorConfigurationIds {
        /**
         * Unique identifier for monitor_configuration.
         */
        public static final int CLASS_ID = 1668;

        /**
         * Name of the monitor_configuration class: "monitor_configuration".
         */
        public static final String CLASS_NAME = "monitor_configuration";

        /**
         * Full name of the monitor_configuration class: "gui_preferences.monitor_configuration".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.monitor_configuration";


        /**
         * Unique identifier for the attribute "screen_index".
         */
        public static final int SCREEN_INDEX_ID = 6109;

        /**
         * Name of the attribute: "screen_index" of the monitor_configuration class.
         */
        public static final String SCREEN_INDEX_NAME = "screen_index";


        /**
         * Unique identifier for the attribute "monitor_name".
         */
        public static final int MONITOR_NAME_ID = 6126;

        /**
         * Name of the attribute: "monitor_name" of the monitor_configuration class.
         */
        public static final String MONITOR_NAME_NAME = "monitor_name";


        /**
         * Unique identifier for the attribute "is_primary".
         */
        public static final int IS_PRIMARY_ID = 6886;

        /**
         * Name of the attribute: "is_primary" of the monitor_configuration class.
         */
        public static final String IS_PRIMARY_NAME = "is_primary";


        /**
         * Unique identifier for the attribute "x".
         */
        public static final int X_ID = 6119;

        /**
         * Name of the attribute: "x" of the monitor_configuration class.
         */
        public static final String X_NAME = "x";


        /**
         * Unique identifier for the attribute "y".
         */
        public static final int Y_ID = 6120;

        /**
         * Name of the attribute: "y" of the monitor_configuration class.
         */
        public static final String Y_NAME = "y";


        /**
         * Unique identifier for the attribute "width_in_pixels".
         */
        public static final int WIDTH_IN_PIXELS_ID = 6110;

        /**
         * Name of the attribute: "width_in_pixels" of the monitor_configuration class.
         */
        public static final String WIDTH_IN_PIXELS_NAME = "width_in_pixels";


        /**
         * Unique identifier for the attribute "height_in_pixels".
         */
        public static final int HEIGHT_IN_PIXELS_ID = 6111;

        /**
         * Name of the attribute: "height_in_pixels" of the monitor_configuration class.
         */
        public static final String HEIGHT_IN_PIXELS_NAME = "height_in_pixels";


        /**
         * Unique identifier for the attribute "pixels_per_inch".
         */
        public static final int PIXELS_PER_INCH_ID = 6112;

        /**
         * Name of the attribute: "pixels_per_inch" of the monitor_configuration class.
         */
        public static final String PIXELS_PER_INCH_NAME = "pixels_per_inch";


        /**
         * Unique identifier for the attribute "max_scaling_factor".
         */
        public static final int MAX_SCALING_FACTOR_ID = 6125;

        /**
         * Name of the attribute: "max_scaling_factor" of the monitor_configuration class.
         */
        public static final String MAX_SCALING_FACTOR_NAME = "max_scaling_factor";


        /**
         * Unique identifier for the attribute "mouse_scaling_factor".
         */
        public static final int MOUSE_SCALING_FACTOR_ID = 6139;

        /**
         * Name of the attribute: "mouse_scaling_factor" of the monitor_configuration class.
         */
        public static final String MOUSE_SCALING_FACTOR_NAME = "mouse_scaling_factor";


        /**
         * Unique identifier for the attribute "touch_scaling_factor".
         */
        public static final int TOUCH_SCALING_FACTOR_ID = 6140;

        /**
         * Name of the attribute: "touch_scaling_factor" of the monitor_configuration class.
         */
        public static final String TOUCH_SCALING_FACTOR_NAME = "touch_scaling_factor";


        /**
         * Unique identifier for the attribute "is_in_touch_mode".
         */
        public static final int IS_IN_TOUCH_MODE_ID = 6124;

        /**
         * Name of the attribute: "is_in_touch_mode" of the monitor_configuration class.
         */
        public static final String IS_IN_TOUCH_MODE_NAME = "is_in_touch_mode";
    }

    /**
     * Identifier constants for gui_preferences.monitor_scaling_factor (1669)
     */
    public static final class MonitorScalingFactorIds {
        /**
         * Unique identifier for monitor_scaling_factor.
         */
        public static final int CLASS_ID = 1669;

        /**
         * Name of the monitor_scaling_factor class: "monitor_scaling_factor".
         */
        public static final String CLASS_NAME = "monitor_scaling_factor";

        /**
         * Full name of the monitor_scaling_factor class: "gui_preferences.monitor_scaling_factor".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.monitor_scaling_factor";


        /**
         * Unique identifier for the attribute "should_use_automatic_scaling_factor".
         */
        public static final int SHOULD_USE_AUTOMATIC_SCALING_FACTOR_ID = 6113;

        /**
         * Name of the attribute: "should_use_automatic_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String SHOULD_USE_AUTOMATIC_SCALING_FACTOR_NAME = "should_use_automatic_scaling_factor";


        /**
         * Unique identifier for the attribute "custom_scaling_factor".
         */
        public static final int CUSTOM_SCALING_FACTOR_ID = 6114;

        /**
         * Name of the attribute: "custom_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String CUSTOM_SCALING_FACTOR_NAME = "custom_scaling_factor";


        /**
         * Unique identifier for the attribute "suggested_scaling_factor".
         */
        public static final int SUGGESTED_SCALING_FACTOR_ID = 6141;

        /**
         * Name of the attribute: "suggested_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String SUGGESTED_SCALING_FACTOR_NAME = "suggested_scaling_factor";


        /**
         * Unique identifier for the attribute "scaling_factor".
         */
        public static final int SCALING_FACTOR_ID = 6122;

        /**
         * Name of the attribute: "scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String SCALING_FACTOR_NAME = "scaling_factor";


        /**
         * Unique identifier for the attribute "can_decrease_scaling_factor".
         */
        public static final int CAN_DECREASE_SCALING_FACTOR_ID = 6135;

        /**
         * Name of the attribute: "can_decrease_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String CAN_DECREASE_SCALING_FACTOR_NAME = "can_decrease_scaling_factor";


        /**
         * Unique identifier for the attribute "can_increase_scaling_factor".
         */
        public static final int CAN_INCREASE_SCALING_FACTOR_ID = 6136;

        /**
         * Name of the attribute: "can_increase_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String CAN_INCREASE_SCALING_FACTOR_NAME = "can_increase_scaling_factor";


        /**
         * Unique identifier for the attribute "increase_scaling_factor".
         */
        public static final int INCREASE_SCALING_FACTOR_ID = 7001;

        /**
         * Name of the attribute: "increase_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String INCREASE_SCALING_FACTOR_NAME = "increase_scaling_factor";


        /**
         * Unique identifier for the attribute "decrease_scaling_factor".
         */
        public static final int DECREASE_SCALING_FACTOR_ID = 7002;

        /**
         * Name of the attribute: "decrease_scaling_factor" of the monitor_scaling_factor class.
         */
        public static final String DECREASE_SCALING_FACTOR_NAME = "decrease_scaling_factor";
    }

    /**
     * Identifier constants for gui_preferences.pinned_actions_preferences (1934)
     */
    public static final class PinnedActionsPreferencesIds {
        /**
         * Unique identifier for pinned_actions_preferences.
         */
        public static final int CLASS_ID = 1934;

        /**
         * Name of the pinned_actions_preferences class: "pinned_actions_preferences".
         */
        public static final String CLASS_NAME = "pinned_actions_preferences";

        /**
         * Full name of the pinned_actions_preferences class: "gui_preferences.pinned_actions_preferences".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.pinned_actions_preferences";


        /**
         * Unique identifier for the attribute "pinned_actions_states".
         */
        public static final int PINNED_ACTIONS_STATES_ID = 6868;

        /**
         * Name of the attribute: "pinned_actions_states" of the pinned_actions_preferences class.
         */
        public static final String PINNED_ACTIONS_STATES_NAME = "pinned_actions_states";
    }

    /**
     * Identifier constants for gui_preferences.pinned_actions_state (1933)
     */
    public static final class PinnedActionsStateIds {
        /**
         * Unique identifier for pinned_actions_state.
         */
        public static final int CLASS_ID = 1933;

        /**
         * Name of the pinned_actions_state class: "pinned_actions_state".
         */
        public static final String CLASS_NAME = "pinned_actions_state";

        /**
         * Full name of the pinned_actions_state class: "gui_preferences.pinned_actions_state".
         */
        public static final String FULL_CLASS_NAME = "gui_preferences.pinned_actions_state";


        /**
         * Unique identifier for the attribute "id".
         */
        public static final int ID_ID = 6869;

        /**
         * Name of the attribute: "id". It is a String Attribute of the pinned_actions_state class.
         */
        public static final String ID_NAME = "id";


        /**
         * Unique identifier for the attribute "pinned_action_ids".
         */
        public static final int PINNED_ACTION_IDS_ID = 6865;

        /**
         * Name of the attribute: "pinned_action_ids". It is a String Attribute of the pinned_actions_state class.
         */
        public static final String PINNED_ACTION_IDS_NAME = "pinned_action_ids";
    }
}
