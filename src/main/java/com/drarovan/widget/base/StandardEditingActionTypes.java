/*
 * Declares the editing actions as public constants, each built once when the class is loaded.
 * Every constant except PLAY_FROM_TIME_SELECTION is created in the shared EDIT_CATEGORY, using one
 * of several ActionType constructors: name, category, icon path and a boolean, or shorter forms
 * without the boolean or without the icon. Callers refer to these fields directly; the class holds
 * no state beyond them.
 */
package com.drarovan.widget.base;

public final class StandardEditingActionTypes
{
   /**
    * Must stay above the constants that use it. Static fields are set in textual order, and the
    * qualified reference in SWITCH_BETWEEN_EVENT_AND_TIME_SELECTION_ACTION_TYPE would read null if
    * this moved below it.
    */
   public static final ActionCategory EDIT_CATEGORY = new ActionCategory("edit");
   public static final ActionType UNDO = new ActionType("Undo", EDIT_CATEGORY, "undo.svg", false);
   public static final ActionType REDO = new ActionType("Redo", EDIT_CATEGORY, "redo.svg", false);
   public static final ActionType CUT = new ActionType("Cut", EDIT_CATEGORY, "cut.svg", false);
   public static final ActionType CUT_SPECIAL = new ActionType("Cut Special", EDIT_CATEGORY, false);
   public static final ActionType COPY = new ActionType("Copy", EDIT_CATEGORY, "copy.svg", false);
   public static final ActionType COPY_SPECIAL = new ActionType("Copy Special", EDIT_CATEGORY, false);
   public static final ActionType PASTE = new ActionType("Paste", EDIT_CATEGORY, "paste.svg");
   public static final ActionType PASTE_SPECIAL = new ActionType("Paste Special", EDIT_CATEGORY);
   public static final ActionType DUPLICATE = new ActionType("Duplicate", EDIT_CATEGORY, "duplicate.svg");
   public static final ActionType DUPLICATE_SPECIAL = new ActionType("Duplicate Special", EDIT_CATEGORY);
   public static final ActionType GROUP = new ActionType("Group", EDIT_CATEGORY, "group.svg", false);
   public static final ActionType UNGROUP = new ActionType("Ungroup", EDIT_CATEGORY, "ungroup.svg", false);
   public static final ActionType DELETE = new ActionType("Delete", EDIT_CATEGORY, "delete.svg", false);
   public static final ActionType DELETE_SPECIAL = new ActionType("Delete Special", EDIT_CATEGORY, false);
   public static final ActionType RENAME = new ActionType("Rename", EDIT_CATEGORY, "action/rename.svg", false);
   public static final ActionType ACTIVATE = new ActionType("Activate", EDIT_CATEGORY);
   public static final ActionType DEACTIVATE = new ActionType("Deactivate", EDIT_CATEGORY);
   public static final ActionType TOGGLE_ACTIVE = new ActionType("Toggle Active", EDIT_CATEGORY, "action/toggle_activated.svg");
   /**
    * Any kind of feature that can be turned on/off.
    *
    */
   public static final ActionType TURN_ON = new ActionType("turn_on", EDIT_CATEGORY);
   /**
    * Pairs with TURN_ON and TOGGLE_ON_OFF; all three use the two-argument constructor, with no
    * icon.
    */
   public static final ActionType TURN_OFF = new ActionType("turn_off", EDIT_CATEGORY);
   public static final ActionType TOGGLE_ON_OFF = new ActionType("toggle_on_off", EDIT_CATEGORY);
   /**
    * Built without a category argument, unlike the other constants here, so it does not pass
    * EDIT_CATEGORY.
    */
   public static final ActionType PLAY_FROM_TIME_SELECTION = new ActionType("play_from_time_selection",
      "action/convert_to_time_selection.svg", false);
   
   /**
    * Reaches the category through the class name, so it compiles even if moved above
    * EDIT_CATEGORY; at that point, though, it would read null.
    */
   public static final ActionType SWITCH_BETWEEN_EVENT_AND_TIME_SELECTION_ACTION_TYPE = new ActionType("switch_between_event_and_time_selection",StandardEditingActionTypes.EDIT_CATEGORY,"action/switch_between_event_and_time_selection.svg");
}
