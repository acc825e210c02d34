/*
 * Defines the selection action category, the list shortcut contexts and the action types for
 * moving a selection cursor and selecting items in a one-dimensional list. The grid action types
 * reuse SELECTION_CATEGORY from here, so this class is initialized whenever they are. Each action
 * type is a static final object created once, when the class is initialized.
 */
package com.drarovan.widget.base;

public final class StandardItemSelectionActionTypes {
    public static final ActionCategory SELECTION_CATEGORY = new ActionCategory("selection");

    /**
     * Base context for list shortcuts. The horizontal and vertical contexts below are each
     * constructed with this object as their second argument, so it has to be initialized above
     * them in declaration order.
     */
    public static final ShortcutContext IN_ITEM_LIST = new ShortcutContext("in_item_list");

    public static final ShortcutContext IN_HORIZ_ITEM_LIST =
        new ShortcutContext("in_horiz_item_list", IN_ITEM_LIST);

    public static final ShortcutContext IN_VERT_ITEM_LIST =
        new ShortcutContext("in_vert_item_list", IN_ITEM_LIST);


    /**
     * Cursor moves come in four targets: next, previous, first and last. The same four recur below
     * for plain selection, range extension and selection extension.
     */
    public static final ActionType MOVE_SELECTION_CURSOR_TO_NEXT_ITEM =
        (new ActionType("move_selection_cursor_to_next_item", SELECTION_CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM =
        (new ActionType("move_selection_cursor_to_previous_item", SELECTION_CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_TO_FIRST_ITEM =
        (new ActionType("move_selection_cursor_to_first_item", SELECTION_CATEGORY));

    public static final ActionType MOVE_SELECTION_CURSOR_TO_LAST_ITEM =
        (new ActionType("move_selection_cursor_to_last_item", SELECTION_CATEGORY));


    public static final ActionType SELECT_NEXT_ITEM =
        (new ActionType("Select next item", SELECTION_CATEGORY));

    public static final ActionType SELECT_PREVIOUS_ITEM =
        (new ActionType("Select previous item", SELECTION_CATEGORY));

    public static final ActionType SELECT_FIRST_ITEM =
        (new ActionType("Select first item", SELECTION_CATEGORY));

    public static final ActionType SELECT_LAST_ITEM =
        (new ActionType("Select last item", SELECTION_CATEGORY));


    /**
     * Acts on the item at the cursor, pairing with the cursor-only moves above;
     * TOGGLE_SELECTION_OF_ITEM_AT_CURSOR is its toggling counterpart.
     */
    public static final ActionType SELECT_ITEM_AT_CURSOR =
        (new ActionType("select_item_at_cursor", SELECTION_CATEGORY));


    public static final ActionType EXTEND_SELECTION_RANGE_TO_NEXT_ITEM =
        (new ActionType("Extend selection range to next item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM =
        (new ActionType("Extend selection range to previous item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_FIRST_ITEM =
        (new ActionType("Extend selection range to first item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_RANGE_TO_LAST_ITEM =
        (new ActionType("Extend selection range to last item", SELECTION_CATEGORY));


    public static final ActionType EXTEND_SELECTION_TO_NEXT_ITEM =
        (new ActionType("Extend selection to next item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_PREVIOUS_ITEM =
        (new ActionType("Extend selection to previous item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_FIRST_ITEM =
        (new ActionType("Extend selection to first item", SELECTION_CATEGORY));

    public static final ActionType EXTEND_SELECTION_TO_LAST_ITEM =
        (new ActionType("Extend selection to last item", SELECTION_CATEGORY));

    public static final ActionType TOGGLE_SELECTION_OF_ITEM_AT_CURSOR =
        (new ActionType("Toggle selection of item at cursor", SELECTION_CATEGORY));

    /**
     * Only SELECT_ALL and UNSELECT_ALL use the four-argument constructor, supplying an icon path
     * and false; the rest pass just a name and the category.
     */
    public static final ActionType SELECT_ALL =
        (new ActionType("Select All", SELECTION_CATEGORY, "action/select_all.svg", false));

    public static final ActionType UNSELECT_ALL =
        (new ActionType("Unselect All", SELECTION_CATEGORY, "action/unselect_all.svg", false));
}
