/*
 * Builds the shortcut editor as a horizontal header row above a scrolled tree. The first header
 * slot holds a label and an action search field. Each added column contributes a header widget to
 * the header row and a TreeColumn to the tree, in the same order, so headers line up with tree
 * columns by position. Rows come from CategorizedActionTypesTreeModel, and category nodes are
 * expanded by default. The tree filter is rebuilt whenever the search field requests one, a
 * column's filter value changes or a column's mappings change. Each rebuild ANDs a name filter for
 * non-empty search text with every non-null column filter.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.AndFilter;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionTypeOrActionTypeArray;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsEditorWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SearchEntryFilterFactory;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreeNodeExpansionStateModel;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeWidget;
import com.drarovan.widget.util.LocalizedStringValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Top level widget in the Shortcut Preferences pages.
 * 
 * High-Level it can be seen as a table:
 * ) Action Types are displayed as rows.
 * ) Columns are actual {@link ShortcutPreferencesSettings} - means that
 *     most of the data and user actions are performed within these columns.
 * ) The very first column shows all the names of actions.
 * 
 * Internally, this widget is essentially just a tree widget.
 * Among the elements that are important are:
 * ) {@link #mColumns} which contains one column per added
 *     {@link ShortcutPreferencesSettings}, possibly of different shortcut kinds.
 * ) {@link #createCurrentFilter()} provides the filter in sum, which is
 *     the and-conjunction of all filter values for each column as well as
 *     the filter-expression entered into the {@link #mSearchEntryFieldWidget}.
 * 
 */
public class ShortcutMappingsEditorWidget
extends ShortcutMappingsEditorWidgetBase
implements IShortcutMappingsEditorWidget
{

	/**
	 * Initialization, then afterConstruction, then the invariant check, in that order; columns can
	 * only be added once this returns.
	 */
	public static ShortcutMappingsEditorWidget create() {
		final ShortcutMappingsEditorWidget object = new ShortcutMappingsEditorWidget();
		object.initShortcutMappingsEditorWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	/**
	 * Convenience factory method. Same as {@link #create() create}
	 * followed by {@link #addColumnsForAllSupportedShortcutKinds(ShortcutPreferences)}.
	 * @param shortcutPreferences that will be edited in this Editor.
	 */
	public static ShortcutMappingsEditorWidget
	create(ShortcutPreferences shortcutPreferences) {
		// Columns are added after create() completes, one for each kind reported by
		// GUIApplication.
		final ShortcutMappingsEditorWidget widget = create();
		widget.addColumnsForAllSupportedShortcutKinds(shortcutPreferences);
		return widget;
	}

	protected ShortcutMappingsEditorWidget() {
		// protected, use create() instead
	}

	protected final void initShortcutMappingsEditorWidget() {
		super.initCellWidget();
		initShortcutMappingsEditorWidgetProperties();

		final BoxWidget contentsBox = BoxWidget.createVertical(7);
		// The header box is added to the vertical box first, so the header row sits above the
		// scroller.
		contentsBox.addChildWidget(mHeaderBox);

		final BoxWidget actionNameHeaderBox = BoxWidget.createVertical();

		// Created with empty text, which the next line replaces with the localized string.
		final TextLabelWidget mappingsChooserLabel = TextLabelWidget.createBoldLight("");
		mappingsChooserLabel.localizeWithKey("shortcuts.choose_mappings");
		// A horizontal alignment of 0.0 pins the label text to the left edge.
		mappingsChooserLabel.setHorizAlignment(0.0f);
		final BorderedCellWidget mappingsChooserLabelBorder = BorderedCellWidget.create(mappingsChooserLabel, 0, 0, 4, 4);

		mappingsChooserLabelBorder.setIsHorizExpandable(true);
		actionNameHeaderBox.addChildWidget(mappingsChooserLabelBorder);
		actionNameHeaderBox.addElasticGap(9);
		actionNameHeaderBox.addChildWidget(mSearchEntryFieldWidget);
		// This box becomes the first child of mHeaderBox, matching the name column, which is the
		// first column added to the tree.
		mHeaderBox.addChildWidget(actionNameHeaderBox);

		// Keeps the header row at its preferred height, so vertical expansion goes to the tree.
		mHeaderBox.setHeightResizePolicy(PreferredLengthPolicy.getInstance());

		localizeWithKey(
				mSearchEntryFieldWidget.getTextToShowWhenEmptyAttribute(),
				"shortcuts.type_to_filter_actions");
		// The factory ignores the typed text and returns the combined filter, which itself reads
		// the text from the field. A search therefore never drops the column filters.
		mSearchEntryFieldWidget.setFilterFactory(new SearchEntryFilterFactory() {
			@Override
			public Filter<Object> createFilter(String text) {
				return createCurrentFilter();
			}
		});
		// Binds the search field to the tree, which is the target of the filters that the factory
		// produces.
		mSearchEntryFieldWidget.setFilterable(mTreeWidget);
		mSearchEntryFieldWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);

		mTreeWidget.setTreeStyle("Transparent");
		mTreeWidget.setShowRoot(false);
		mTreeWidget.setExpansionStateModel(
				new TreeNodeExpansionStateModel() {
					@Override
					public boolean shouldBeExpandedByDefault(TreePath path) {
						// Only ActionCategory nodes start expanded; action rows do not.
						return path.getLastPathElement() instanceof ActionCategory;
					}
				});

		final TreeColumn nameColumn = TreeColumn.create("name", true);
		nameColumn.setViewWidgetFactory(new WidgetFactory<Object>() {
			@Override
			public Widget createWidget(Object item) {
				// Any item that is not an ActionTypeOrActionTypeArray is cast to ActionCategory,
				// so the data model must yield only these two kinds, or the cast throws
				// ClassCastException.
				if (item instanceof ActionTypeOrActionTypeArray) {
					return createActionTypeNameWidget((ActionTypeOrActionTypeArray) item);
				} else {
					return createActionCategoryNameWidget((ActionCategory) item);
				}
			}
		});
		// The name column is added before any settings column, so it stays leftmost.
		mTreeWidget.addColumn(nameColumn);
		mTreeWidget.setDataModel(CategorizedActionTypesTreeModel.getInstance());
		mTreeWidget.setIsVertExpandable(true);

		final ModernScrollerWidget scrollerWidget = ModernScrollerWidget.create(mTreeWidget);

		final BorderedCellWidget scrollerBorder = BorderedCellWidget.create(
				scrollerWidget,
				0);
		// The border and background are taken from the current theme when the editor is built.
		scrollerBorder.setBorder(getBorderTheme().getRoundedBorder().getBorder());
		scrollerBorder.setBackgroundColor(getColorTheme().getDisplayBackgroundColor());

		contentsBox.addChildWidget(scrollerBorder);

		setChildWidget(contentsBox);
	}

	public final void addColumnsForAllSupportedShortcutKinds(ShortcutPreferences shortcutPreferences) {
		// Delegates with every kind that the application reports.
		addColumnsForShortcutKinds(
				shortcutPreferences,
				GUIApplication.getInstance().getShortcutKinds());
	}

	public final void addColumnsForShortcutKinds(
			ShortcutPreferences shortcutPreferences,
			Collection<? extends ShortcutKind> shortcutKinds) {
		for (final ShortcutKind shortcutKind : shortcutKinds) {
			// Adds one column per kind, in the collection's iteration order, each for the settings
			// that the preferences hold for that kind.
			addColumn(shortcutPreferences.getShortcutPreferencesSettings(shortcutKind));
		}
	}

	public final void addColumn(ShortcutPreferencesSettings shortcutPreferencesSettings) {
		// Wraps the settings in a new column bound to this editor.
		addColumn(new ShortcutMappingsEditorColumn(this, shortcutPreferencesSettings));
	}

	private void addColumn(ShortcutMappingsEditorColumn column) {
		assert GuiToolkitCoreProject.nick(column != null);
		// Checked only when assertions are enabled: a column must not be null and must not already
		// be present.
		assert GuiToolkitCoreProject.nick(!mColumns.contains(column));

		// The header widget and the tree column are appended together, which keeps their positions
		// matched.
		mHeaderBox.addChildWidget(column.getColumnHeaderWidget());
		mTreeWidget.addColumn(column.getTreeColumn());

		// The column is in mColumns before its listeners are registered, so every filter rebuild
		// that they trigger includes it.
		mColumns.add(column);

		column.getFilterValue().addListener(mColumnFilterListener);
		column.getShortcutPreferencesSettings().addShortcutMappingsListener(mShortcutMappingsChangedListener);
	}

	public List<ShortcutMappingsEditorColumn> getColumns() {
		// A read-only view over the live list, so it reflects columns added later.
		return Collections.unmodifiableList(mColumns);
	}

	protected Widget createActionCategoryNameWidget(ActionCategory category) {
		// LocalizedStringValue receives a method reference, so the name is read through getName
		// rather than copied once here.
		return TreeWidget.createDefaultViewWidgetForText(new LocalizedStringValue(category::getName));
	}

	protected Widget createActionTypeNameWidget(ActionTypeOrActionTypeArray actionType) {
		return TreeWidget.createDefaultViewWidgetForText(new LocalizedStringValue(actionType::getName));
	}

	private Filter createCurrentFilter() {
		// The capacity allows one name filter plus one filter per column.
		final List<Filter> filters = new ArrayList<>(mColumns.size() + 1);

		final String actionName = mSearchEntryFieldWidget.getText();
		// Empty search text adds no name filter. Example: with the text "copy" and two columns,
		// one of which has a null filter, the list holds the name filter and one column filter,
		// two in total.
		if (!actionName.isEmpty()) {
			filters.add(new ActionNameFilter(actionName));
		}

		for (final ShortcutMappingsEditorColumn column : mColumns) {
			final Filter filter = column.getFilterValue().getValue();
			if (filter != null) {
				filters.add(filter);
			}
		}

		return AndFilter.create(filters);
	}

	private void updateFilter() {
		// Replaces the tree's filter with a fresh conjunction rather than adjusting the previous
		// one.
		mTreeWidget.setFilter(createCurrentFilter());
	}

	private final TreeWidget mTreeWidget = TreeWidget.create();
	private final BoxWidget mHeaderBox = BoxWidget.createHorizontal(7);

	/**
	 * Starts with room for two columns and grows as more columns are added.
	 */
	private final List<ShortcutMappingsEditorColumn> mColumns = new ArrayList<>(2);

	/**
	 * Initialized before the constructor body, so initShortcutMappingsEditorWidget can configure
	 * it.
	 */
	private final SearchEntryFieldWidget mSearchEntryFieldWidget = SearchEntryFieldWidget.create();

	/**
	 * One listener instance is shared by all columns' filter values; it rebuilds the whole filter
	 * regardless of which column changed.
	 */
	private final ValueChangedListener<Filter> mColumnFilterListener = new ValueChangedListener<Filter>() {
		@Override
		public void eventOccurred(ValueChangedEvent<? extends Filter> event) {
			updateFilter();
		}
	};

	private final ValueChangedListener<IShortcutMappings> mShortcutMappingsChangedListener = new ValueChangedListener<IShortcutMappings>() {
		@Override
		public void eventOccurred(ValueChangedEvent<? extends IShortcutMappings> event) {
			updateFilter();
			// Besides refiltering, invalidates the tree's row widgets so that rows already shown
			// are redone for the new mappings.
			mTreeWidget.invalidateRowWidgets();
		}
	};

}
