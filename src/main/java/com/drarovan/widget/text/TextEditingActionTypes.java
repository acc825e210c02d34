/*
 * Declares, as static constants created when the class is first initialized, one action category
 * for text editing and twenty-six action types, each built from a display label and that category.
 * The types are plain cursor moves, the same moves that also extend the selection, two
 * single-character deletions, a newline insertion, and three further types (commit, reload, stop
 * editing) that pass an extra false argument to the ActionType constructor. Nothing here changes
 * after initialization, so callers refer to these shared instances.
 */
package com.drarovan.widget.text;

import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionType;

/**
 * Defines the {@link ActionType}s and the {@link ActionCategory} used for action controls relating to text editing widgets.
 * <p>
 * All action types defined here belong to the text editing action category.
 */
public final class TextEditingActionTypes {
  // @formatter:off
  public static final ActionCategory TEXT_EDITING_ACTION_CATEGORY       = new ActionCategory("text_editing");

  /**
   * Each type takes the category constant declared above. An initializer that names a static field
   * declared later is an illegal forward reference, so the category must stay first.
   */
  public static final ActionType MOVE_CURSOR_LEFT                       = new ActionType("Move cursor left", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_RIGHT                      = new ActionType("Move cursor right", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_UP                         = new ActionType("Move cursor up", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_DOWN                       = new ActionType("Move cursor down", TEXT_EDITING_ACTION_CATEGORY);

  public static final ActionType MOVE_CURSOR_TO_START_OF_DOCUMENT       = new ActionType("Move cursor to start of document", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_TO_END_OF_DOCUMENT         = new ActionType("Move cursor to end of document", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_TO_START_OF_LINE           = new ActionType("Move cursor to start of line", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_TO_END_OF_LINE             = new ActionType("Move cursor to end of line", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_WORD_LEFT                  = new ActionType("Move cursor word left", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_WORD_RIGHT                 = new ActionType("Move cursor word right", TEXT_EDITING_ACTION_CATEGORY);

  /**
   * Each selection type pairs with one plain move, in the same order: left, right, up and down,
   * then document start and end, line start and end, and word left and right. Their labels differ
   * only by the added words about extending the selection.
   */
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT                  = new ActionType("Move cursor and extend selection left", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT                 = new ActionType("Move cursor and extend selection right", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_UP                    = new ActionType("Move cursor and extend selection up", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN                  = new ActionType("Move cursor and extend selection down", TEXT_EDITING_ACTION_CATEGORY);

  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT  = new ActionType("Move cursor and extend selection to start of document", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT    = new ActionType("Move cursor and extend selection to end of document", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE      = new ActionType("Move cursor and extend selection to start of line", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE        = new ActionType("Move cursor and extend selection to end of line", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT             = new ActionType("Move cursor and extend selection word left", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT            = new ActionType("Move cursor and extend selection word right", TEXT_EDITING_ACTION_CATEGORY);

  /**
   * The two deletions and the newline insertion below use the two-argument constructor, like every
   * cursor type.
   */
  public static final ActionType DELETE_CHAR_TO_LEFT                    = new ActionType("Delete character to left of cursor", TEXT_EDITING_ACTION_CATEGORY);
  public static final ActionType DELETE_CHAR_TO_RIGHT                   = new ActionType("Delete character to right of cursor", TEXT_EDITING_ACTION_CATEGORY);

  public static final ActionType INSERT_NEW_LINE                        = new ActionType("Insert new line", TEXT_EDITING_ACTION_CATEGORY);

  /**
   * From here on, each type passes false as a third argument, which no type above does; what that
   * flag controls is defined by ActionType.
   */
  public static final ActionType COMMIT_TEXT                            = new ActionType("Commit text", TEXT_EDITING_ACTION_CATEGORY, false);

  public static final ActionType RELOAD                                 = new ActionType("Reload", TEXT_EDITING_ACTION_CATEGORY, false);
  /**
   * This label is written in lower case with underscores, so anything that displays labels shows
   * it in that form.
   */
  public static final ActionType STOP_EDITING_TEXT                      = new ActionType("stop_editing_text", TEXT_EDITING_ACTION_CATEGORY, false);
  // @formatter:on
}
