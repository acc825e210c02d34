/*
 * Holds shared, immutable action-type constants for moving through and selecting items laid out in
 * a grid, in four directions, plus a shortcut context for grid selection. Every action here is
 * filed under the item-selection category, so grid and list selection actions fall into one group.
 */
package com.drarovan.widget.base;

public final class StandardGridSelectionActionTypes {
    /**
     * Aliases StandardItemSelectionActionTypes.SELECTION_CATEGORY, so initializing this class
     * initializes that one first. Reusing that same object, rather than building a new
     * ActionCategory with the same name, keeps grid actions in exactly the category the list
     * actions use.
     */
    private static final ActionCategory CATEGORY = StandardItemSelectionActionTypes.SELECTION_CATEGORY;

    public static final ShortcutContext IN_GRID_SELECTION = new ShortcutContext("in_grid_selection");

    /**
     * Four groups of four constants follow, one constant per direction: moving the cursor,
     * selecting the neighbouring item, extending the selection range and extending the selection.
     * Each constant passes only a name string and the shared category.
     */
    public static final ActionType MOVE_SELECTION_CURSOR_LEFT =
        (new ActionType("Move selection cursor left", CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_RIGHT =
        (new ActionType("Move selection cursor right", CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_UP =
        (new ActionType("Move selection cursor up", CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_DOWN =
        (new ActionType("Move selection cursor down", CATEGORY));


    public static final ActionType SELECT_ITEM_TO_LEFT =
        (new ActionType("Select item to left", CATEGORY));

    public static final ActionType SELECT_ITEM_TO_RIGHT =
        (new ActionType("Select item to right", CATEGORY));

    public static final ActionType SELECT_ITEM_ABOVE =
        (new ActionType("Select item above", CATEGORY));

    public static final ActionType SELECT_ITEM_BELOW =
        (new ActionType("Select item below", CATEGORY));


    public static final ActionType EXTEND_SELECTION_RANGE_TO_ITEM_TO_LEFT =
        (new ActionType("Extend selection range to item to left", CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_ITEM_TO_RIGHT =
        (new ActionType("Extend selection range to item to right", CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_ITEM_ABOVE =
        (new ActionType("Extend selection range to item above", CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_ITEM_BELOW =
        (new ActionType("Extend selection range to item below", CATEGORY));


    public static final ActionType EXTEND_SELECTION_TO_ITEM_TO_LEFT =
        (new ActionType("Extend selection to item to left", CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_ITEM_TO_RIGHT =
        (new ActionType("Extend selection to item to right", CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_ITEM_ABOVE =
        (new ActionType("Extend selection to item above", CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_ITEM_BELOW =
        (new ActionType("Extend selection to item below", CATEGORY));
}
