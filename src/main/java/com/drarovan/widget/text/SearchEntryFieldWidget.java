/*
 * A search text field. On every text change it rebuilds a filter from the text and passes it to
 * the current Filterable. It also refreshes an optional action chip from a
 * SearchFieldActionProvider and records the text in a search history. createContentWidget places a
 * search icon, the inherited content, a cell for the action chip and a clear button in a
 * horizontal box. The icon opens a menu of provider items and history entries. Two boolean values
 * tie parts together: mHasText enables the clear button, and mHasActionable is passed with the
 * search action to addAction.
 */
package com.drarovan.widget.text;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.Filterable;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.adapt.ValuesAreEqualValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.ClickableCellWidget;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.menu.MenuItemProvider;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.structure.AutoHideBoxWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.iface.ISearchEntryFieldWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;
import java.util.Objects;
import java.util.Stack;

public class SearchEntryFieldWidget extends SearchEntryFieldWidgetBase
            implements ISearchEntryFieldWidget {
	
	public static final ActionCategory SEARCH_ACTION_CATEGORY = new ActionCategory("search");
	public static final ActionType INVOKE_SEARCHFIELD_ACTION = new ActionType("invoke_searchfield_action",
			SEARCH_ACTION_CATEGORY, false);
	public static final ShortcutContext IN_SEARCH_FIELD = new ShortcutContext("in_search_field");
	
	
	/**
	 * The history stack is trimmed to this many entries.
	 */
	static final int MAX_SEARCH_HISTORY_ENTRIES = 15;
	/**
	 * mSearchIcon and mClearButton are null until createContentWidget runs, so setSearchIconScale
	 * and setSearchMenuProvider need it to have run first.
	 */
	private PushButtonWidget mSearchIcon;
	private PushButtonWidget mClearButton;

	private SearchEntryFilterFactory mFilterFactory;
	private MenuItemProvider mMenuProvider;

	/**
	 * Initialises, runs afterConstruction, then checks the invariant with assertions enabled.
	 */
	public static SearchEntryFieldWidget create(final TextDocument textDocument) {
		final SearchEntryFieldWidget object = new SearchEntryFieldWidget();
		object.initSearchEntryFieldWidget(textDocument);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static SearchEntryFieldWidget create(final StringValue text) {
		// Wraps the StringValue in a StringValueTextDocument.
		return create(new StringValueTextDocument(text));
	}

	public static SearchEntryFieldWidget create() {
		return create(new DefaultTextDocument(30));
	}

	protected SearchEntryFieldWidget() {
		super();
	}

	protected final void initSearchEntryFieldWidget(final TextDocument textDocument) {
		super.initTextFieldWidget(textDocument);
		initSearchEntryFieldWidgetProperties();

		mShouldUpdateTextOnTheFly = true;
		
		// The search action is registered together with mHasActionable and calls the same
		// invokeActionable as a click on the chip.
		addAction(INVOKE_SEARCHFIELD_ACTION, mHasActionable, this::invokeActionable);

	}
	
	@Override
	public void listShortcutContexts(List<ShortcutContext> result) {
		super.listShortcutContexts(result);
		// Adds IN_SEARCH_FIELD after the inherited shortcut contexts.
		result.add(IN_SEARCH_FIELD);
	}

	public void setSearchIconScale(double scale) {
		mSearchIcon.setIconScale(scale);
	}

	@Override
	protected Widget createContentWidget() {

		final BoxWidget box = BoxWidget.createHorizontal();
		box.setDefaultSecondaryAxisAlignment(0.5f);

		mSearchIcon = PushButtonWidget.create();
        mSearchIcon.setIconName("search_dropdown.svg");
		mSearchIcon.setStyle(getWidgetTheme().getPushButtonStyles().getStyleWithName("Icon button"));
		mSearchIcon.setIconColorStyle(getWidgetTheme().getColorStyles().getMediumLightTextColor());
		mSearchIcon.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
		mSearchIcon.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
		mSearchIcon.setVertAlignment(0.5f);
		mSearchIcon.setShouldPerformClickOnPressed(true);
		// Builds a new menu on each click, so provider items and history are always current.
		mSearchIcon.setClickedRunnable(new Runnable() {
			
			@Override
			public void run() {
				MenuWidget menuWidget = MenuWidget.create(mSearchIcon);
				if(mMenuProvider != null) {
					mMenuProvider.addMenuItems(menuWidget);
				}
				// The separator is added only when the provider added items.
				if(menuWidget.getMenuItemCount() > 0) {
					menuWidget.addSeparator();
				}				
				if(!mSearchHistory.empty()) {
					menuWidget.addMenuTitleItem("Search history");
					// Stack iterates from index 0, so history entries are listed oldest first.
					for(final String s : mSearchHistory) {
						menuWidget.addMenuItem(s, new Runnable() {
							
							@Override
							public void run() {
								// The chosen text is already in the history, so
								// updateSearchHistory leaves the stack unchanged for it.
								setText(s);
							}
						});
					}
				}
				// The menu is positioned relative to the whole field, not the icon.
				final WidgetRelativePopupPositioner popupMenuPositioner = new WidgetRelativePopupPositioner(
						SearchEntryFieldWidget.this, PopupAlignment.START_ALIGNED, PopupAlignment.AFTER, 0, 0);
				popupMenuPositioner.showPopupMenu(menuWidget, true);
				
			}
		});
		
		
		box.addChildWidget(mSearchIcon);
		
		
		box.addChildWidget(super.createContentWidget());
		// An empty cell whose child updateActionable replaces or clears.
		Widget actionableInfoWidget = mActionableInfoWidget;
		box.addChildWidget(actionableInfoWidget);
		
		mClearButton = PushButtonWidget.create();
		mClearButton.setStyle(getWidgetTheme().getPushButtonStyles().getStyleWithName("Icon button"));
		mClearButton.setIconName("close.svg");
		mClearButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
		mClearButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
		mClearButton.setVertAlignment(0.5f);
		// The clear button is enabled only while mHasText is true.
		automate(mClearButton.getIsEnabledAttribute(), mHasText);
		mClearButton.setClickedRunnable( () -> {
			// Deletes the whole document only when it holds text.
			if(getTextDocument().getLength() > 0) {
				getTextDocument().deleteText(0, getTextDocument().getLength());
			}
		});
		
		box.addChildWidget(mClearButton);
        
		// Sets the height policy on the field itself, not on the box.
		setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
		
		return box;		
	}


	public void showTypeToSearchMessage() {
		showTypeToSearchMessage("search_field.type_to_search");
	}
	
	public void showTypeToSearchMessage(String key) {
		localizeWithKey(getTextToShowWhenEmptyAttribute(), key );
	}
	
	@Override
	public Filterable<?> getFilterable() {
		return (Filterable<?>) super.getFilterable();
	}

	public SearchEntryFilterFactory getFilterFactory() {
		return mFilterFactory;
	}

	public void setFilterFactory(final SearchEntryFilterFactory filterFactory) {
		// Objects.equals accepts null on either side, so the filter is rebuilt only when the
		// factory really changes.
		if (!Objects.equals(mFilterFactory, filterFactory)) {
			mFilterFactory = filterFactory;
			updateFilter();
		}
	}

	@Override
	protected void textChanged(final String oldValue) {
		// Refreshes the filter, then the action chip, then the history, then the clear button's
		// enabling value, all from the new mText.
		super.textChanged(oldValue);
		updateFilter();
		updateActionable();
		updateSearchHistory();
		mHasText.setBoolValue(!mText.isEmpty());
		
	}

	/**
	 * Keeps one entry for each line of typing. For example, with history ["app"], typing "appl"
	 * replaces "app" with "appl", going back to "app" adds nothing, and "bar" is pushed as a new
	 * entry.
	 */
	private void updateSearchHistory() {
		if(mText == null || mText.isEmpty()) {
			return;
		}
		// The first entry is pushed without a size check, since one entry is under the cap.
		if(mSearchHistory.empty()) {
			mSearchHistory.push(mText);
		}
		else {
			// An exact match anywhere in the history returns early, so entries are never
			// duplicated.
			for(String s : mSearchHistory) {
				if(s.equals(mText)) {
					return;
				}
			}
			// similar to the latest entry?
			String peek = mSearchHistory.peek();
			if(!peek.startsWith(mText)) {
				if(mText.startsWith(peek)) {
					mSearchHistory.pop();
					mSearchHistory.push(mText);
				}
				else {
					mSearchHistory.push(mText);
				}
			}
			
			// drop the oldest entries
			while(mSearchHistory.size() > MAX_SEARCH_HISTORY_ENTRIES) {
				// Index 0 is the bottom of the stack, that is, the oldest entry.
				mSearchHistory.remove(0);
			}
			
		}
		
	}

	@Override
	protected void filterableChanged(final Object oldValue) {
		// A newly set Filterable at once gets the filter for the current text.
		super.filterableChanged(oldValue);
		updateFilter();
	}

	public void setSearchMenuProvider(MenuItemProvider menuProvider) {
		this.mMenuProvider = menuProvider;
        // Needs mSearchIcon, so call it only after createContentWidget has run.
        mSearchIcon.setIconName("search_dropdown.svg");
	}

	private void updateFilter() {
		final Filterable filterable = getFilterable();
		// Without a Filterable nothing happens. Without a factory, createFilter returns null and
		// that null is passed to setFilter.
		if (filterable != null) {
			final Filter filter = createFilter(mText);
			filterable.setFilter(filter);
		}
	}

	protected Filter<?> createFilter(final String text) {
		if (mFilterFactory != null) {
			return mFilterFactory.createFilter(text);
		} else {
			return null;
		}
	}

	public void invalidateActionable() {
		// Defers the rebuild to the end of the current event instead of running it at once.
		runAtEndOfCurrentEvent(this::updateActionable);
	}

	
	private void updateActionable() {
		// With no provider the chip is left as it is.
		if(mSearchFieldActionProvider != null) {
			final SearchFieldAction action = mSearchFieldActionProvider.getSearchFieldAction(mText);
			if(action != null) {
                // Builds the chip: a tab icon, an optional prefix, then the action label, all
                // inside a rounded bordered cell.
                final var actionLabelWidget = TextLabelWidget.create(action.getLabel());
                final var iconWidget = IconWidget.create("tab.svg");                
				ColorStyle textColor = getColorTheme().getDarkTextColor();
				actionLabelWidget.setTextColorStyle(textColor);
				iconWidget.setIconColorStyle(textColor);

                final var boxWidget = AutoHideBoxWidget.createHorizontal();
				boxWidget.setGap(3);
				boxWidget.addChildWidget(iconWidget);
				final String prefix = action.getPrefix();
				if (!prefix.isEmpty()) {
					final var prefixWidget = TextLabelWidget.create(prefix);
					prefixWidget.setTextColorStyle(textColor);
					boxWidget.addChildWidget(prefixWidget);					
					boxWidget.addWidgetsToHide(prefixWidget);
				}

				boxWidget.addChildWidget(actionLabelWidget);
				
                final var framed = BorderedCellWidget.create(boxWidget, 5, 5, 1, 1);
				framed.setBorderStyle(getBorderTheme().getRoundedBorder());
				framed.setBackgroundColor(getColorTheme().getHitechOnColor());
				
				// The chip is visible only while the field's focus state is FOCUSED.
				automate(framed.getIsVisibleAttribute(), 
						new ValuesAreEqualValue(getFocusStateAttribute(), FocusState.FOCUSED ));
				
				// Clicking the chip runs invokeActionable, the same as the search action.
				mActionableInfoWidget.setChildWidget(ClickableCellWidget.create(framed, this::invokeActionable));
				
				mHasActionable.setBoolValue(true);
			}
			else {
				// No action for this text: the chip is removed and mHasActionable turns false.
				mActionableInfoWidget.setChildWidget(null);
				mHasActionable.setBoolValue(false);
			}
		}		
	}
	
	
	public void setSearchFieldActionable(SearchFieldActionProvider searchFieldAction) {
		// Only stores the provider. The chip appears after the next text change or a call to
		// invalidateActionable.
		this.mSearchFieldActionProvider = searchFieldAction;
	}

	private void invokeActionable() {
		if(mSearchFieldActionProvider == null || !mHasActionable.getBoolValue()) {
			return;
		}
		// Asks the provider again with the current text instead of reusing the action shown in the
		// chip.
		final SearchFieldAction action = mSearchFieldActionProvider.getSearchFieldAction(mText);
		if(action != null) {
			action.run();
			if(action.shouldClearSearchString()) {
				// When the action asks for it, the text is cleared, which starts the usual
				// text-change refresh.
				setText("");
			}
			// Rebuilds the chip for the text as it is after the action ran.
			updateActionable();
		}
	}

	private CellWidget mActionableInfoWidget = CellWidget.create();
	private SearchFieldActionProvider mSearchFieldActionProvider = null;
	private SimpleBooleanValue mHasText = new SimpleBooleanValue(false);
	private SimpleBooleanValue mHasActionable = new SimpleBooleanValue(false);
	/**
	 * Used as a stack: the top is the newest entry and index 0 is the oldest.
	 */
	private Stack<String> mSearchHistory = new Stack<String>();
}
