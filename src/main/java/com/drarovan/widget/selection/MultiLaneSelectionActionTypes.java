/*
 * Declares the shortcut contexts and action types for moving a selection cursor between lanes,
 * selecting in them and extending the selection across them. The constants are static and built
 * when the class loads, and other code looks them up by field. Each action type has a name text
 * and SELECTION_CATEGORY from StandardItemSelectionActionTypes. The contexts form a base lane
 * context and two directional contexts that also list it.
 */
package com.drarovan.widget.selection;

import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;

/**
 * Holds only constants.
 */
public final class MultiLaneSelectionActionTypes {

  /**
   * The base context, given as the second argument to both directional contexts below.
   */
  public static final ShortcutContext IN_LANE_SELECTION =
      new ShortcutContext("in_lane_selection");
  /**
   * The pairing is crosswise: the horizontal lane context lists IN_VERT_ITEM_LIST, and the
   * vertical lane context lists IN_HORIZ_ITEM_LIST. Swapping them changes which item-list context
   * each one is built with.
   */
  public static final ShortcutContext IN_HORIZ_LANE_SELECTION =
      new ShortcutContext("in_horiz_lane_selection", IN_LANE_SELECTION, StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
  public static final ShortcutContext IN_VERT_LANE_SELECTION =
      new ShortcutContext("in_vert_lane_selection", IN_LANE_SELECTION, StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST);

  /**
   * Each of the four groups below has one action each for the next, previous, first and last lane;
   * this group moves only the cursor.
   */
  public static final ActionType MOVE_SELECTION_CURSOR_TO_NEXT_LANE =
      new ActionType("Move cursor to next lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE =
      new ActionType("Move cursor to previous lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType MOVE_SELECTION_CURSOR_TO_FIRST_LANE =
      new ActionType("Move cursor to first lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType MOVE_SELECTION_CURSOR_TO_LAST_LANE =
      new ActionType("Move cursor to last lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);

  /**
   * This group selects an item in the target lane.
   */
  public static final ActionType SELECT_ITEM_IN_NEXT_LANE =
      new ActionType("Select item in next lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType SELECT_ITEM_IN_PREVIOUS_LANE =
      new ActionType("Select item in previous lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType SELECT_ITEM_IN_FIRST_LANE =
      new ActionType("Select item in first lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType SELECT_ITEM_IN_LAST_LANE =
      new ActionType("Select item in last lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);

  /**
   * The range-extension group is declared apart from the plain extension group that follows; they
   * are separate action types.
   */
  public static final ActionType EXTEND_SELECTION_RANGE_TO_NEXT_LANE =
      new ActionType("Extend selection range to next lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE =
      new ActionType("Extend selection range to previous lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_RANGE_TO_FIRST_LANE =
      new ActionType("Extend selection range to first lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_RANGE_TO_LAST_LANE =
      new ActionType("Extend selection range to last lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);

  /**
   * The plain extension group, separate from the range group above.
   */
  public static final ActionType EXTEND_SELECTION_TO_NEXT_LANE =
      new ActionType("Extend selection to next lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_TO_PREVIOUS_LANE =
      new ActionType("Extend selection to previous lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_TO_FIRST_LANE =
      new ActionType("Extend selection to first lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
  public static final ActionType EXTEND_SELECTION_TO_LAST_LANE =
      new ActionType("Extend selection to last lane", StandardItemSelectionActionTypes.SELECTION_CATEGORY);
}
