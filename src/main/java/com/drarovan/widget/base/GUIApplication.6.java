package com.drarovan.widget.base;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.ButtonWidget;
import com.drarovan.widget.selection.MultiLaneSelectionActionTypes;
import com.drarovan.widget.structure.TabContentWidget;
import com.drarovan.widget.tags.TagTextInputWidget;
import com.drarovan.widget.text.ConsoleTextInputWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SingleLineTextInputWidget;
import com.drarovan.widget.text.TextEditingActionTypes;
import com.drarovan.windowing_system.DisplayableApplication;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for windowed applications. It owns the shortcut context list and the set of standard action
 * types, and it combines the scheduling, download, file-notification and localization roles
 * through its interfaces.
 */
public abstract class GUIApplication extends Application implements BackgroundTaskManager, EventProcessor, DelayScheduler,
		FileNotificationEventThread, DisplayableApplication, DownloadManager, LocalizationProvider {
	public static final ActionType TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE;

    public static final ActionType TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE;

    public static final ActionType RELOAD_LOCALIZATION_FILES_ACTION_TYPE;

	/**
	 * The 30 is only the starting capacity, slightly above the number of contexts registered here.
	 * The list grows past it, and it also holds parent contexts pulled in by addShortcutContext.
	 */
	private final List<ShortcutContext> mShortcutContexts = new ArrayList<>(30);

	/**
	 * The order of these calls sets the priorities, since each new context takes the next index.
	 * Moving a line can change which context wins when shortcuts overlap, unless that context was
	 * already added earlier as a parent. Subclasses that override this and call super keep these
	 * contexts at the lowest indices.
	 */
	protected void addShortcutContexts()
	{
		// All three OS contexts are registered regardless of the platform this runs on. The one
		// that applies is picked at lookup time in listGlobalShortcutContexts.
		addShortcutContext(OSShortcutContext.LINUX);
		addShortcutContext(OSShortcutContext.MAC_OSX);
		addShortcutContext(OSShortcutContext.WINDOWS);
		addShortcutContext(TabContentWidget.IN_HORIZ_TABS);
		addShortcutContext(TabContentWidget.IN_VERT_TABS);
		addShortcutContext(StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST);
		addShortcutContext(StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
		addShortcutContext(StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION);
		addShortcutContext(MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);
		addShortcutContext(MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		addShortcutContext(Widget.IN_FIELD);
		addShortcutContext(SearchEntryFieldWidget.IN_SEARCH_FIELD);
		addShortcutContext(MultiLineTextInputWidget.CONTEXT);
		addShortcutContext(SingleLineTextInputWidget.CONTEXT);
		addShortcutContext(TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET);
		addShortcutContext(ConsoleTextInputWidget.IN_CONSOLE);
	}
	
	/**
	 * Appends to the caller's list without clearing it. It adds exactly one context, the one for
	 * the OS type of the default display. That display must already be available when this is
	 * called.
	 */
	protected void listGlobalShortcutContexts(List<ShortcutContext> lAllContexts)
	{
		lAllContexts.add(OSShortcutContext.getForOSType(this.getDefaultDisplay().getDisplay().getOSType()));
	}

	/**
	 * Defaults to false. Subclasses return true to switch on touch-screen behaviour.
	 */
	public boolean isInTouchScreenMode()
	{
		return false;
	}

	/**
	 * Registers a context and, recursively, every parent it names, so the list stays ordered with
	 * parents ahead of their children. For example, on an empty list a context with two
	 * unregistered root parents puts the parents at priorities 0 and 1 and itself at 2.
	 */
	protected void addShortcutContext(ShortcutContext shortcutContext)
	{
		// This check only runs when assertions are enabled. Without them a null argument passes
		// contains, which returns false for null, and then fails at getParentContexts with a
		// NullPointerException.
		assert GuiToolkitCoreProject.nick(shortcutContext != null);
		// A context already in the list is skipped and keeps the priority it got the first time,
		// so calling this again never reorders or renumbers anything. The check is a linear scan
		// by equals, so each call costs time proportional to the list size.
		if (mShortcutContexts.contains(shortcutContext))
		{
			
			return;
		}
		
		// A null parent array marks a root context. It is added directly at the next free
		// priority.
		ShortcutContext[] lParentContexts = shortcutContext.getParentContexts();
		if (lParentContexts != null)
		{
			for (ShortcutContext lParentContext : lParentContexts)
			{
				assert GuiToolkitCoreProject.nick(lParentContext != null);
				// Parent chains must not lead back to a context that is still being added, because
				// a context only enters the list after all its parents return. A loop would keep
				// recursing until the stack runs out.
				addShortcutContext(lParentContext);
			}
		}
		
		// Parents are registered first; each context's priority is its position in the list.
		shortcutContext.setPriority(mShortcutContexts.size());
		mShortcutContexts.add(shortcutContext);
	}
	
	/**
	 * Registers the built-in action types in a fixed order, which subclasses can extend by
	 * overriding and calling super. Nothing here removes or checks for duplicates, so repeated
	 * calls rely on whatever addActionType does with a type it has seen.
	 */
	protected void addActionTypes()
	{
		addActionType(StandardFileActionTypes.NEW);
		addActionType(StandardFileActionTypes.OPEN);
		addActionType(StandardFileActionTypes.SAVE);
		addActionType(StandardFileActionTypes.SAVE_AS);
		addActionType(StandardFileActionTypes.CLOSE);
		addActionType(StandardActionTypes.PREFERENCES);
		addActionType(StandardFileActionTypes.QUIT);
		
		addActionType(StandardEditingActionTypes.UNDO);
		addActionType(StandardEditingActionTypes.REDO);
		addActionType(StandardEditingActionTypes.CUT);
		addActionType(StandardEditingActionTypes.CUT_SPECIAL);
		addActionType(StandardEditingActionTypes.COPY);
		addActionType(StandardEditingActionTypes.COPY_SPECIAL);
		addActionType(StandardEditingActionTypes.PASTE);
		addActionType(StandardEditingActionTypes.PASTE_SPECIAL);
		addActionType(StandardEditingActionTypes.DUPLICATE);
		addActionType(StandardEditingActionTypes.DUPLICATE_SPECIAL);
		addActionType(StandardEditingActionTypes.GROUP);
		addActionType(StandardEditingActionTypes.UNGROUP);
		addActionType(StandardNavigationActionTypes.ENTER_GROUP);
		addActionType(StandardNavigationActionTypes.EXIT_GROUP);
		addActionType(StandardEditingActionTypes.TOGGLE_ACTIVE);
		addActionType(StandardEditingActionTypes.ACTIVATE);
		addActionType(StandardEditingActionTypes.DEACTIVATE);
		addActionType(StandardEditingActionTypes.DELETE);
		addActionType(StandardEditingActionTypes.DELETE_SPECIAL);
		addActionType(StandardItemSelectionActionTypes.SELECT_ALL);
		addActionType(StandardItemSelectionActionTypes.UNSELECT_ALL);
		addActionType(StandardHelpActionTypes.SHOW_HELP);
		addActionType(StandardEditingActionTypes.RENAME);
        addActionType(ButtonWidget.CLICK_BUTTON_ACTION_TYPE);
        addActionType(StandardNavigationActionTypes.ACTIVATE_ITEM);
        addActionType(StandardNavigationActionTypes.EXPAND_ITEM);
        addActionType(StandardNavigationActionTypes.COLLAPSE_ITEM);
        addActionType(StandardWindowActionTypes.INCREASE_GUI_SCALING);
        addActionType(StandardWindowActionTypes.DECREASE_GUI_SCALING);
        addActionType(StandardDialogActionTypes.CANCEL);
        addActionType(StandardDialogActionTypes.YES);
        addActionType(StandardDialogActionTypes.NO);
        addActionType(StandardDialogActionTypes.OK);
        addActionType(TextEditingActionTypes.DELETE_CHAR_TO_LEFT);
        addActionType(TextEditingActionTypes.DELETE_CHAR_TO_RIGHT);
        addActionType(TextEditingActionTypes.INSERT_NEW_LINE);
        addActionType(TextEditingActionTypes.COMMIT_TEXT);
        addActionType(TextEditingActionTypes.RELOAD);
        addActionType(TextEditingActionTypes.STOP_EDITING_TEXT);
        addActionType(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY);
        addActionType(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_UP);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_DOWN);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_UP);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT);
        addActionType(SearchEntryFieldWidget.INVOKE_SEARCHFIELD_ACTION);
        addActionType(TagTextInputWidget.SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE);
        addActionType(TagTextInputWidget.SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE);
		addActionType(StandardItemSelectionActionTypes.SELECT_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_ITEM_AT_CURSOR);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.TOGGLE_SELECTION_OF_ITEM_AT_CURSOR);
		addActionType(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE);
		addActionType(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_LANE);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_BELOW);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_LEFT);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_RIGHT);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_UP);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_DOWN);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_BELOW);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_BELOW);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_TO_LEFT);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_TO_RIGHT);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_ABOVE);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_BELOW);
		addActionType(StandardNavigationActionTypes.FOCUS_NEXT_PANEL);
		addActionType(StandardNavigationActionTypes.FOCUS_PREV_PANEL);
		addActionType(StandardNavigationActionTypes.FOCUS_NEXT_FIELD);
		addActionType(StandardNavigationActionTypes.FOCUS_PREV_FIELD);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_TO_LEFT);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_TO_RIGHT);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_ABOVE);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_BELOW);
		addActionType(StandardNavigationActionTypes.TOGGLE_EXPANDED_STATE);
		addActionType(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE);
		addActionType(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE);
		addActionType(StandardZoomActionTypes.ZOOM_IN);
		addActionType(StandardZoomActionTypes.ZOOM_OUT);
		addActionType(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS);
		addActionType(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT);
		addActionType(StandardZoomActionTypes.ZOOM_TO_SELECTION);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_ALL);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_PREVIOUS);
		addActionType(StandardWindowActionTypes.MAXIMIZE_WINDOW);
		addActionType(StandardWindowActionTypes.MINIMIZE_WINDOW);
		addActionType(StandardWindowActionTypes.RESTORE_WINDOW);
		addActionType(StandardWindowActionTypes.FULL_SCREEN);
		addActionType(StandardNavigationActionTypes.SELECT_NEXT_PROJECT);
		addActionType(StandardNavigationActionTypes.SELECT_PREVIOUS_PROJECT);
		addActionType(StandardNavigationActionTypes.SELECT_NEXT_TAB);
		addActionType(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB);
		// The localization action types are registered only when this returns true at the moment
		// addActionTypes runs. If the answer changes later, these types are not added afterwards.
		if (canEditLocalizationFiles())
		{
			addActionType(TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE);
			addActionType(TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE);
			addActionType(RELOAD_LOCALIZATION_FILES_ACTION_TYPE);
		}
	}
}
