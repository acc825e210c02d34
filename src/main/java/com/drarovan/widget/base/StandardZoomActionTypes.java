/*
 * Declares the zoom category and its action types. The two zoom steps and the two lane-height
 * steps use InvokableDuringAllMouseOrTouchInteractionsActionType with just a name and category.
 * The fit and selection zooms are plain ActionType instances that pass false.
 */
package com.drarovan.widget.base;

public final class StandardZoomActionTypes {
    public static final ActionCategory ZOOM_CATEGORY = new ActionCategory("zoom");

    public static final ActionType ZOOM_IN =
        (new InvokableDuringAllMouseOrTouchInteractionsActionType("Zoom In", ZOOM_CATEGORY));

    public static final ActionType ZOOM_OUT =
        (new InvokableDuringAllMouseOrTouchInteractionsActionType("Zoom Out", ZOOM_CATEGORY));

    public static final ActionType INCREASE_LANE_HEIGHTS =
        (new InvokableDuringAllMouseOrTouchInteractionsActionType("increase_lane_heights", ZOOM_CATEGORY));

    public static final ActionType DECREASE_LANE_HEIGHTS =
        (new InvokableDuringAllMouseOrTouchInteractionsActionType("decrease_lane_heights", ZOOM_CATEGORY));

    public static final ActionType ZOOM_TO_FIT =
        (new ActionType("Zoom to Fit", ZOOM_CATEGORY, false));

    public static final ActionType ZOOM_TO_SELECTION =
        (new ActionType("Zoom to Selection", ZOOM_CATEGORY, false));

    /**
     * The last two names combine fit-to-selection with an alternative, all or previous. Each is
     * its own constant, distinct from ZOOM_TO_FIT and ZOOM_TO_SELECTION.
     */
    public static final ActionType ZOOM_TO_FIT_SELECTION_OR_ALL =
        (new ActionType("zoom_to_fit_selection_or_all", ZOOM_CATEGORY, false));

    public static final ActionType ZOOM_TO_FIT_SELECTION_OR_PREVIOUS =
        (new ActionType("zoom_to_fit_selection_or_previous", ZOOM_CATEGORY, false));
}
