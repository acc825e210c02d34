/*
 * Declares the shortcut context for horizontal time selection and the action types that move or
 * extend a time selection range by step, by event or item, or to either end. None of these action
 * types is given a category; each is built from its name string alone.
 */
package com.drarovan.widget.base;

public final class StandardTimeSelectionActionTypes {

    public static final ShortcutContext IN_HORIZ_TIME_SELECTION =
        new ShortcutContext("in_horiz_time_selection");

    public static final ActionType SELECT_START_OF_SELECTION_RANGE =
        (new ActionType("select_start_of_selection_range"));

    public static final ActionType SELECT_END_OF_SELECTION_RANGE =
        (new ActionType("select_end_of_selection_range"));

    /**
     * The LEFT and RIGHT constants are created with names saying earlier and later, so left maps
     * to earlier time and right to later. The two event moves follow the same pairing.
     */
    public static final ActionType MOVE_SELECTION_RANGE_1_STEP_LEFT =
        (new ActionType("move_time_selection_one_step_earlier"));

    public static final ActionType MOVE_SELECTION_RANGE_1_STEP_RIGHT =
        (new ActionType("move_time_selection_one_step_later"));

    public static final ActionType MOVE_SELECTION_RANGE_1_EVENT_LEFT =
        (new ActionType("move_time_selection_one_event_earlier"));

    public static final ActionType MOVE_SELECTION_RANGE_1_EVENT_RIGHT =
        (new ActionType("move_time_selection_one_event_later"));

    public static final ActionType MOVE_SELECTION_RANGE_TO_FIRST_ITEM =
        (new ActionType("move_time_selection_to_first_item"));

    public static final ActionType MOVE_SELECTION_RANGE_TO_LAST_ITEM =
        (new ActionType("move_time_selection_to_last_item"));

    /**
     * The extend group uses previous and next instead of left and right, covering steps, items,
     * and the first and last item.
     */
    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP =
        (new ActionType("extend_time_selection_range_to_previous_step"));

    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP =
        (new ActionType("extend_time_selection_range_to_next_step"));

    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM =
        (new ActionType("extend_time_selection_range_to_previous_item"));

    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM =
        (new ActionType("extend_time_selection_range_to_next_item"));

    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM =
        (new ActionType("extend_time_selection_range_to_first_item"));

    public static final ActionType EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM =
        (new ActionType("extend_time_selection_range_to_last_item"));
}
