/*
 * Declares the window category and the action types for window state, touch mode, recreating the
 * window and GUI scaling. Every constructor call passes false last. Only the two scaling actions
 * also give an icon path, a zoom-in icon for increase and a zoom-out icon for decrease.
 */
package com.drarovan.widget.base;

public final class StandardWindowActionTypes {
    public static final ActionCategory WINDOW_CATEGORY = new ActionCategory("window");

    public static final ActionType MINIMIZE_WINDOW =
        (new ActionType("Minimize window", WINDOW_CATEGORY, false));
    public static final ActionType RESTORE_WINDOW =
        (new ActionType("Restore window", WINDOW_CATEGORY, false));
    public static final ActionType MAXIMIZE_WINDOW =
        (new ActionType("Maximize window", WINDOW_CATEGORY, false));
    public static final ActionType FULL_SCREEN =
        (new ActionType("Full screen", WINDOW_CATEGORY, false));
    public static final ActionType TOGGLE_TOUCH_MODE =
        (new ActionType("toggle_touch_mode", WINDOW_CATEGORY, false));
    public static final ActionType RECREATE_WINDOW =
        (new ActionType("recreate_window", WINDOW_CATEGORY, false));
    /**
     * These icon paths carry no action/ folder prefix, unlike SHOW_HELP and SELECT_ALL.
     */
    public static final ActionType INCREASE_GUI_SCALING =
        (new ActionType("increase_gui_scaling", WINDOW_CATEGORY, "zoom_in.svg", false));
    public static final ActionType DECREASE_GUI_SCALING =
        (new ActionType("decrease_gui_scaling", WINDOW_CATEGORY, "zoom_out.svg", false));
}
