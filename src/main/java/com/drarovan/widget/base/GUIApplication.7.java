package com.drarovan.widget.base;

import static com.drarovan.windowing_system.event.Keys.*;
import static com.drarovan.windowing_system.event.Modifiers.*;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappings;
import com.drarovan.widget.selection.MultiLaneSelectionActionTypes;
import com.drarovan.widget.structure.TabContentWidget;
import com.drarovan.widget.tags.TagTextInputWidget;
import com.drarovan.widget.text.ConsoleTextInputWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SingleLineTextInputWidget;
import com.drarovan.widget.text.TextEditingActionTypes;
import com.drarovan.widget.text.TextInputWidget;
import com.drarovan.windowing_system.DisplayableApplication;

/**
 * Base class for GUI applications. Registers the default keyboard shortcut
 * mappings for menus, text editing, item and time selection, lane and grid
 * selection, panels, windows, zoom and tabs.
 */
public abstract class GUIApplication
		extends Application
		implements BackgroundTaskManager,
		EventProcessor,
		DelayScheduler,
		FileNotificationEventThread,
		DisplayableApplication,
		DownloadManager,
		LocalizationProvider {

	/**
	 * Registers every default binding on m; a null m throws NullPointerException at the first
	 * call. Keys are reused heavily. Entries on the same key differ only in their modifiers, in
	 * the platform method used (addMac, addWindows, addWindowsOrLinux, or add for all platforms)
	 * or in the trailing context argument. Check all three before giving a key a new action.
	 */
	protected void addDefaultShortcutMappings(final KeyboardShortcutMappings m) {
		// main menu
		m.addMenu(StandardFileActionTypes.NEW, KEY_N);
		m.addMenu(StandardFileActionTypes.OPEN, KEY_O);
		m.addMenu(StandardFileActionTypes.SAVE, KEY_S);
		m.addMenu(StandardFileActionTypes.SAVE_AS, SHIFT, KEY_S);
		m.addMenu(StandardFileActionTypes.CLOSE, KEY_W);
		m.addMenu(StandardActionTypes.PREFERENCES, KEY_COMMA);
		m.addMenu(StandardEditingActionTypes.UNDO, KEY_Z);
		// REDO gets KEY_Y on Windows only. SHIFT with KEY_Z below is registered for every
		// platform, so Windows ends up with both.
		m.addMenu(StandardEditingActionTypes.REDO, KEY_Y, OSShortcutContext.WINDOWS);
		// ALT F4 quits on Windows, in addition to KEY_Q, which is registered below for all
		// platforms.
		m.addWindows(StandardFileActionTypes.QUIT, ALT, KEY_F4);
		m.addMenu(StandardEditingActionTypes.REDO, SHIFT, KEY_Z);

		m.addMenu(StandardFileActionTypes.QUIT, KEY_Q);

		// editing
		m.addMenu(StandardEditingActionTypes.CUT, KEY_X);
		// Second binding for CUT. Here and for COPY and PASTE below, the INSERT and DELETE
		// combinations use add rather than addMenu, next to the letter shortcut.
		m.add(StandardEditingActionTypes.CUT, SHIFT, KEY_DELETE);
		m.addMenu(StandardEditingActionTypes.CUT_SPECIAL, SHIFT, KEY_X);
		m.addMenu(StandardEditingActionTypes.COPY, KEY_C);
		m.add(StandardEditingActionTypes.COPY, CONTROL, KEY_INSERT);
		m.addMenu(StandardEditingActionTypes.COPY_SPECIAL, SHIFT, KEY_C);
		m.addMenu(StandardEditingActionTypes.PASTE, KEY_V);
		m.add(StandardEditingActionTypes.PASTE, SHIFT, KEY_INSERT);
		m.addMenu(StandardEditingActionTypes.PASTE_SPECIAL, SHIFT, KEY_V);
		m.addMenu(StandardEditingActionTypes.DUPLICATE, KEY_D);
		m.addMenu(StandardEditingActionTypes.DUPLICATE_SPECIAL, SHIFT, KEY_D);
		m.addMenu(StandardEditingActionTypes.GROUP, KEY_G);
		m.addMenu(StandardEditingActionTypes.UNGROUP, SHIFT, KEY_G);
		m.add(StandardEditingActionTypes.TOGGLE_ACTIVE, ALT, KEY_A);
		// NONE is passed explicitly, so DELETE applies to the bare keys. DELETE_SPECIAL on the
		// same two keys is registered through addMenu just below.
		m.add(StandardEditingActionTypes.DELETE, NONE, KEY_DELETE);
		m.add(StandardEditingActionTypes.DELETE, NONE, KEY_BACKSPACE);
		m.addMenu(StandardEditingActionTypes.DELETE_SPECIAL, KEY_DELETE);
		m.addMenu(StandardEditingActionTypes.DELETE_SPECIAL, KEY_BACKSPACE);

		// navigating in dialogs and views
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_TO_LEFT, KEY_LEFT);
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_TO_RIGHT, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_ABOVE, KEY_UP);
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_BELOW, KEY_DOWN);

		m.addMenu(StandardItemSelectionActionTypes.SELECT_ALL, KEY_A);
		m.addMenu(StandardItemSelectionActionTypes.UNSELECT_ALL, SHIFT, KEY_A);

		m.addMenu(StandardEditingActionTypes.RENAME, KEY_R);
		m.add(StandardHelpActionTypes.SHOW_HELP, KEY_F1);

		m.add(StandardNavigationActionTypes.ACTIVATE_ITEM, KEY_ENTER);
		m.add(StandardNavigationActionTypes.EXPAND_ITEM, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.COLLAPSE_ITEM, KEY_LEFT);
		m.add(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE, SHIFT, KEY_ENTER);
		m.add(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE, CONTROL, KEY_ENTER);

		m.add(StandardDialogActionTypes.CANCEL, KEY_ESCAPE);
		// Bare Y and N answer dialogs. The same letters carry NEW and, on Windows, REDO through
		// addMenu above.
		m.add(StandardDialogActionTypes.YES, KEY_Y);
		m.add(StandardDialogActionTypes.NO, KEY_N);
		m.add(StandardDialogActionTypes.OK, KEY_ENTER);

		// navigating in text input
		m.add(TextEditingActionTypes.DELETE_CHAR_TO_LEFT, KEY_BACKSPACE, TextInputWidget.CONTEXT);
		// Within text input, BACKSPACE and DELETE edit characters instead of triggering the DELETE
		// action bound to the same bare keys above.
		m.add(TextEditingActionTypes.DELETE_CHAR_TO_RIGHT, KEY_DELETE, TextInputWidget.CONTEXT);
		// ENTER means three things: a new line in multi-line input, committing in single-line
		// input, and ACTIVATE_ITEM or OK outside text input. Only the context argument decides
		// which. KEYPAD_ENTER is bound only for the new line.
		m.add(TextEditingActionTypes.INSERT_NEW_LINE, KEY_ENTER, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.INSERT_NEW_LINE, KEY_KEYPAD_ENTER, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.COMMIT_TEXT, KEY_ENTER, SingleLineTextInputWidget.CONTEXT);

		// KEY_R reloads in single-line input. Outside it, the same menu key renames.
		m.addMenu(TextEditingActionTypes.RELOAD, KEY_R, SingleLineTextInputWidget.CONTEXT);

		// ESCAPE stops text editing inside text input, while the same key cancels dialogs
		// elsewhere.
		m.add(TextEditingActionTypes.STOP_EDITING_TEXT, KEY_ESCAPE, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_LEFT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_RIGHT, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_UP, KEY_UP, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_DOWN, KEY_DOWN, MultiLineTextInputWidget.CONTEXT);
		// Up and down step through history in single-line input but move the cursor in multi-line
		// input. These two contexts must stay distinct for the arrows to work in both.
		m.add(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY, KEY_UP, SingleLineTextInputWidget.CONTEXT);
		m.add(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY, KEY_DOWN, SingleLineTextInputWidget.CONTEXT);

		// Mac specific shortcuts
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, SUPER, KEY_LEFT, TextInputWidget.CONTEXT);
		// Mac has two ways to reach the line ends: SUPER with the arrows, and the CONTROL A and
		// CONTROL E pair. HOME and END below apply on every platform.
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, CONTROL, KEY_A, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, SUPER, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, CONTROL, KEY_E, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT, SUPER, KEY_UP, MultiLineTextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT, SUPER, KEY_DOWN, MultiLineTextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT, ALT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT, ALT, KEY_RIGHT, TextInputWidget.CONTEXT);

		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, KEY_HOME, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, KEY_END, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT, CONTROL, KEY_HOME, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT, CONTROL, KEY_END, TextInputWidget.CONTEXT);

		// Windows and Linux shortcuts
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT, CONTROL, KEY_LEFT, TextInputWidget.CONTEXT);
		// Word movement uses CONTROL on Windows and Linux and ALT on Mac. On Mac the SUPER arrows
		// are already taken by line and document movement.
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT, CONTROL, KEY_RIGHT, TextInputWidget.CONTEXT);

		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT, SHIFT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT, SHIFT, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_UP, SHIFT, KEY_UP, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN, SHIFT, KEY_DOWN, TextInputWidget.CONTEXT);

		// Mac specific shortcuts
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT_SUPER,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);
		// Mirrors CONTROL A above with SHIFT added. The selecting variants keep the same key pairs
		// as the plain cursor moves.
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT_CONTROL,
				KEY_A,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT_SUPER,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT_CONTROL,
				KEY_E,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT,
				SHIFT_SUPER,
				KEY_UP,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT,
				SHIFT_SUPER,
				KEY_DOWN,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT,
				SHIFT_ALT,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT,
				SHIFT_ALT,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);

		// HOME and END selection bindings apply on all platforms, alongside the Mac-only SUPER
		// forms.
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT,
				KEY_HOME,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT,
				KEY_END,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT,
				SHIFT_CONTROL,
				KEY_HOME,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT,
				SHIFT_CONTROL,
				KEY_END,
				TextInputWidget.CONTEXT
		);

		// Windows and Linux shortcuts
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT,
				SHIFT_CONTROL,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT,
				SHIFT_CONTROL,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);

		// TAB in a search field invokes the search action. Elsewhere in a field it moves focus to
		// the next field.
		m.add(SearchEntryFieldWidget.INVOKE_SEARCHFIELD_ACTION, KEY_TAB, SearchEntryFieldWidget.IN_SEARCH_FIELD);

		// In the tag auto-complete entry, the arrows step through suggestions rather than move the
		// text cursor.
		m.add(TagTextInputWidget.SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE,
				KEY_DOWN,
				TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET
		);
		m.add(TagTextInputWidget.SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE,
				KEY_UP,
				TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET
		);

		// Console input gets the same history stepping under its own context.
		m.add(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY, KEY_DOWN, ConsoleTextInputWidget.IN_CONSOLE);
		m.add(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY, KEY_UP, ConsoleTextInputWidget.IN_CONSOLE);

		// navigating lists
		m.add(StandardItemSelectionActionTypes.SELECT_FIRST_ITEM, KEY_HOME, StandardItemSelectionActionTypes.IN_ITEM_LIST);
		m.add(StandardItemSelectionActionTypes.SELECT_LAST_ITEM, KEY_END, StandardItemSelectionActionTypes.IN_ITEM_LIST);

		// Item lists follow one modifier scheme, which lanes and grids below repeat. The bare key
		// selects, SHIFT extends the selection range, CONTROL moves the selection cursor without
		// selecting, and SHIFT_CONTROL extends the selection to the target.
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_ITEM,
				SHIFT_CONTROL,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_LAST_ITEM,
				SHIFT_CONTROL,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_ITEM,
				CONTROL,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_ITEM,
				CONTROL,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.TOGGLE_SELECTION_OF_ITEM_AT_CURSOR,
				CONTROL,
				KEY_SPACE,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		// Horizontal and vertical lists use different arrow pairs for the same actions. The
		// context argument picks which pair is active.
		m.add(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM, KEY_UP, StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
		m.add(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, KEY_RIGHT, StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST);
		m.add(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, KEY_DOWN, StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);

		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				CONTROL,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				CONTROL,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		// On Mac, ALT with the arrow also moves the cursor in vertical lists. The CONTROL form
		// above stays for all platforms.
		m.addMac(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				ALT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				CONTROL,
				KEY_RIGHT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				CONTROL,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				ALT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		// Extending the range in vertical lists also works with SHIFT_ALT on Mac and with
		// SHIFT_CONTROL on Windows and Linux, on top of plain SHIFT.
		m.addMac(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addWindowsOrLinux(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addWindowsOrLinux(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		// Moving by one event uses ALT on Mac and CONTROL on Windows and Linux. This matches the
		// word-movement split in text input.
		m.addMac(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		// Jumping to the first item uses KEY_LEFT through addMenu, with KEY_HOME as a second
		// binding. The last item uses KEY_RIGHT and KEY_END the same way.
		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		// SHIFT with an arrow extends the time selection by one step. The platform modifier added
		// below extends it to the next item instead.
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		// In vertical lane selection, down and up change lanes; in horizontal lane selection,
		// right and left do.
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE, KEY_DOWN, MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE, KEY_RIGHT, MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE, KEY_UP, MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE, KEY_LEFT, MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);

		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE,
				SHIFT,
				KEY_DOWN,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE,
				SHIFT,
				KEY_RIGHT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE,
				SHIFT,
				KEY_UP,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE,
				SHIFT,
				KEY_LEFT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);

		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE,
				CONTROL,
				KEY_DOWN,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE,
				CONTROL,
				KEY_RIGHT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE,
				CONTROL,
				KEY_UP,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE,
				CONTROL,
				KEY_LEFT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);

		// Grid selection entries carry no context argument.
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_TO_LEFT, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_TO_RIGHT, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_ABOVE, KEY_UP);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_BELOW, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_LEFT, CONTROL, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_RIGHT, CONTROL, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_UP, CONTROL, KEY_UP);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_DOWN, CONTROL, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_LEFT, SHIFT, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_RIGHT, SHIFT, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_ABOVE, SHIFT, KEY_UP);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_BELOW, SHIFT, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_LEFT, SHIFT_CONTROL, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_RIGHT, SHIFT_CONTROL, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_ABOVE, SHIFT_CONTROL, KEY_UP);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_BELOW, SHIFT_CONTROL, KEY_DOWN);

		// Panel focus uses SHIFT_CONTROL with the arrows, also without a context argument.
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_TO_LEFT, SHIFT_CONTROL, KEY_LEFT);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_TO_RIGHT, SHIFT_CONTROL, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_ABOVE, SHIFT_CONTROL, KEY_UP);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_BELOW, SHIFT_CONTROL, KEY_DOWN);

		// TAB and SHIFT TAB cycle fields only in the IN_FIELD context.
		m.add(StandardNavigationActionTypes.FOCUS_NEXT_FIELD, KEY_TAB, Widget.IN_FIELD);
		m.add(StandardNavigationActionTypes.FOCUS_PREV_FIELD, SHIFT, KEY_TAB, Widget.IN_FIELD);

		m.add(StandardWindowActionTypes.MAXIMIZE_WINDOW, CONTROL, KEY_M);
		m.add(StandardWindowActionTypes.MINIMIZE_WINDOW, SHIFT_CONTROL, KEY_M);
		m.add(StandardWindowActionTypes.FULL_SCREEN, KEY_F11);

		// CONTROL TAB switches to the next project, and SHIFT_CONTROL TAB goes back.
		m.add(StandardNavigationActionTypes.SELECT_NEXT_PROJECT, CONTROL, KEY_TAB);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_PROJECT, SHIFT_CONTROL, KEY_TAB);

		// ZOOM_IN has two menu keys, PLUS and EQUAL, plus the dedicated zoom key and the keypad
		// plus.
		m.addMenu(StandardZoomActionTypes.ZOOM_IN, KEY_PLUS);
		m.addMenu(StandardZoomActionTypes.ZOOM_IN, KEY_EQUAL);
		m.add(StandardZoomActionTypes.ZOOM_IN, KEY_ZOOM_IN);
		m.add(StandardZoomActionTypes.ZOOM_IN, KEY_KEYPAD_PLUS);

		m.addMenu(StandardZoomActionTypes.ZOOM_OUT, KEY_MINUS);
		m.add(StandardZoomActionTypes.ZOOM_OUT, KEY_ZOOM_OUT);
		m.add(StandardZoomActionTypes.ZOOM_OUT, KEY_KEYPAD_MINUS);

		m.addMenu(StandardZoomActionTypes.ZOOM_TO_FIT, KEY_0);
		// Bare KEY_Z zooms to fit. This is distinct from UNDO, which uses KEY_Z through addMenu.
		m.add(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_ALL, KEY_Z);

		// SHIFT with a zoom key changes lane heights instead of the zoom level.
		m.addMenu(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_PLUS);
		m.addMenu(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_EQUAL);
		m.add(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_ZOOM_IN);
		m.add(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_KEYPAD_PLUS);

		m.addMenu(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_MINUS);
		m.add(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_ZOOM_OUT);
		m.add(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_KEYPAD_MINUS);

		// Tabs follow the list layout: CONTROL left and right in horizontal tabs, CONTROL up and
		// down in vertical tabs.
		m.add(StandardNavigationActionTypes.SELECT_NEXT_TAB, CONTROL, KEY_RIGHT, TabContentWidget.IN_HORIZ_TABS);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB, CONTROL, KEY_LEFT, TabContentWidget.IN_HORIZ_TABS);
		m.add(StandardNavigationActionTypes.SELECT_NEXT_TAB, CONTROL, KEY_DOWN, TabContentWidget.IN_VERT_TABS);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB, CONTROL, KEY_UP, TabContentWidget.IN_VERT_TABS);
	}
}
