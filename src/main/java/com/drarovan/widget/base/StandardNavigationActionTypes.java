/*
 * Defines the navigation category and its action types: directional focus moves for panels and
 * widgets, sequential focus for panels and fields, project and tab switching, group entry and
 * exit, and tree-style expand and collapse. All share NAVIGATION_CATEGORY. Two use the
 * PanelManagementActionType subclass, and two are passed through enableTelemetry() before being
 * stored.
 */
package com.drarovan.widget.base;

public final class StandardNavigationActionTypes {
    public static final ActionCategory NAVIGATION_CATEGORY = new ActionCategory("navigation");

    /**
     * Panel and widget focus each cover left, right, above and below. These constants take only a
     * name and the category, while every constant from SELECT_NEXT_PROJECT on also passes false.
     */
    public static final ActionType FOCUS_PANEL_TO_LEFT =
        (new ActionType("Focus panel to the left", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_PANEL_TO_RIGHT =
        (new ActionType("Focus panel to the right", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_PANEL_ABOVE =
        (new ActionType("Focus panel above", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_PANEL_BELOW =
        (new ActionType("Focus panel below", NAVIGATION_CATEGORY));


    public static final ActionType FOCUS_WIDGET_TO_LEFT =
        (new ActionType("Focus widget to the left", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_WIDGET_TO_RIGHT =
        (new ActionType("Focus widget to the right", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_WIDGET_ABOVE =
        (new ActionType("Focus widget above", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_WIDGET_BELOW =
        (new ActionType("Focus widget below", NAVIGATION_CATEGORY));


    public static final ActionType FOCUS_NEXT_PANEL =
        (new ActionType("Focus next panel", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_PREV_PANEL =
        (new ActionType("Focus previous panel", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_NEXT_FIELD =
        (new ActionType("Focus next field", NAVIGATION_CATEGORY));

    public static final ActionType FOCUS_PREV_FIELD =
        (new ActionType("Focus previous field", NAVIGATION_CATEGORY));


    /**
     * Built as PanelManagementActionType instead of plain ActionType, but kept in a field typed
     * ActionType, so callers see only the base type's API.
     */
    public static final ActionType SELECT_NEXT_PROJECT =
        (new PanelManagementActionType("Select Next Project", NAVIGATION_CATEGORY, false));

    public static final ActionType SELECT_PREVIOUS_PROJECT =
        (new PanelManagementActionType("Select Previous Project", NAVIGATION_CATEGORY, false));

    /**
     * Whatever enableTelemetry() returns is what the field holds, so the call happens once, during
     * static initialization. The icon paths here have no action/ prefix, unlike the help and
     * selection icons.
     */
    public static final ActionType ENTER_GROUP =
        (new ActionType("Enter Group", NAVIGATION_CATEGORY, "enter_group.svg", false).enableTelemetry());

    public static final ActionType EXIT_GROUP =
        (new ActionType("Exit Group", NAVIGATION_CATEGORY, "exit_group.svg", false).enableTelemetry());

    public static final ActionType TOGGLE_EXPANDED_STATE =
        (new ActionType("Toggle expanded state", NAVIGATION_CATEGORY, false));

    public static final ActionType TOGGLE_SIBLINGS_EXPANDED_STATE =
        (new ActionType("toggle_siblings_expanded_state", NAVIGATION_CATEGORY, false));

    public static final ActionType TOGGLE_CHILDREN_EXPANDED_STATE =
        (new ActionType("toggle_children_expanded_state", NAVIGATION_CATEGORY, false));

    public static final ActionType SELECT_NEXT_TAB =
        (new ActionType("select_next_tab", NAVIGATION_CATEGORY, false));

    public static final ActionType SELECT_PREVIOUS_TAB =
        (new ActionType("select_previous_tab", NAVIGATION_CATEGORY, false));

    public static final ActionType ACTIVATE_ITEM =
        (new ActionType("Activate item", NAVIGATION_CATEGORY, false));

    public static final ActionType EXPAND_ITEM =
        (new ActionType("Expand Item", NAVIGATION_CATEGORY, false));

    public static final ActionType COLLAPSE_ITEM =
        (new ActionType("Collapse Item", NAVIGATION_CATEGORY, false));
}
