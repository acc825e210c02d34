/*
 * Builds the header cell for one editor column: a vertical box with a mappings chooser on top, an
 * elastic gap, and a cell holding a filter input at the bottom. The filter input is built from the
 * column's shortcut kind, the column's current filter value and the current mappings. It is
 * rebuilt whenever the column's settings report a mappings change, through a listener that is
 * registered at the end of initialization and removed in dispose. Instances must come from
 * create(), which runs initialization before afterConstruction.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsEditorColumnHeaderWidget;
import com.drarovan.widget.structure.BoxWidget;

/**
 * Header widget displayed at column top in the {@link ShortcutMappingsEditorWidget}.
 * 
 * It contains two parts.
 * The top part shows a {@link ShortcutMappingsChooserWidget} that allows to choose among
 * all possible {@link ShortcutMappings} for that particular shortcut kind.
 * 
 * The bottom part shows a {@link ShortcutInputWidget} that allows to filter columns by
 * particular shortcuts.
 * 
 */
public class ShortcutMappingsEditorColumnHeaderWidget
extends ShortcutMappingsEditorColumnHeaderWidgetBase
implements IShortcutMappingsEditorColumnHeaderWidget
{

	public static ShortcutMappingsEditorColumnHeaderWidget
	create(ShortcutMappingsEditorColumn column) {
		// The bare constructor only allocates; initialization, afterConstruction and the invariant
		// check must follow in this order.
		final ShortcutMappingsEditorColumnHeaderWidget object = new ShortcutMappingsEditorColumnHeaderWidget();
		object.initShortcutMappingsEditorColumnHeaderWidget(column);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected ShortcutMappingsEditorColumnHeaderWidget() {
		// protected, use create() instead
	}

	protected final void
	initShortcutMappingsEditorColumnHeaderWidget(ShortcutMappingsEditorColumn column) {
		// mColumn is assigned first because addContents and updateFilterWidget both read it;
		// assigning it later would make them dereference null.
		mColumn = column;
		super.initCellWidget();
		initShortcutMappingsEditorColumnHeaderWidgetProperties();
		
		final BoxWidget contentsBox = BoxWidget.createVertical(7);
		addContents(contentsBox);

		setChildWidget(contentsBox);
		
		// Fills the filter cell once up front, because the listener only fires on later mappings
		// changes and the bottom cell would otherwise stay empty.
		updateFilterWidget();
		// This registration is undone in dispose; without that, the settings object would keep
		// calling back into a disposed header.
		mColumn.getShortcutPreferencesSettings().addShortcutMappingsListener(mShortcutMappingsChangedListener);
	}
	
	@Override
	public void dispose() {
		// Removes the exact listener instance added during initialization, before the CellWidget
		// teardown.
		mColumn.getShortcutPreferencesSettings().removeShortcutMappingsListener(mShortcutMappingsChangedListener);
		
		super.dispose();
	}
	
	/**
	 * Protected so subclasses can lay out the box differently. The chooser is bound to the same
	 * settings object whose mappings changes trigger updateFilterWidget.
	 */
	protected void addContents(BoxWidget contentsBox) {
		final ShortcutPreferencesSettings preferencesSettings = mColumn.getShortcutPreferencesSettings();
		final ShortcutMappingsChooserWidget chooserWidget = ShortcutMappingsChooserWidget.create(preferencesSettings);
		contentsBox.addChildWidget(chooserWidget);
		
		contentsBox.addElasticGap();
		// mFilterCell stays the same child for the widget's whole life; only its content is
		// swapped on each rebuild.
		contentsBox.addChildWidget(mFilterCell);
	}
	
	public ShortcutMappingsEditorColumn getColumn() {
		return mColumn;
	}

	private void updateFilterWidget() {
		final ShortcutMappings shortcutMappings = mColumn.getShortcutPreferencesSettings().getShortcutMappings();
		final ShortcutInputWidget filterWidget = mColumn
				.getShortcutKind()
				.createColumnFilterWidget(mColumn.getFilterValue(), shortcutMappings);
		// The placeholder key is derived from the kind's id, so a kind with id "x" uses
		// "shortcuts.x.press_to_filter".
		localizeWithKey(
				filterWidget.getTextToShowWhenEmptyAttribute(),
				"shortcuts." + mColumn.getShortcutKind().getId() + ".press_to_filter");
		// Flags the filter widget for disposal on removal, which applies to the instance replaced
		// by the next rebuild.
		filterWidget.setShouldDisposeOnRemove(true);

		mFilterCell.setChildWidget(filterWidget);
	}

	/**
	 * Field initializers run before the constructor body, so this cell exists by the time
	 * addContents adds it.
	 */
	private final CellWidget mFilterCell = CellWidget.create();

	private final ValueChangedListener<IShortcutMappings> mShortcutMappingsChangedListener = new ValueChangedListener<IShortcutMappings>() {
		@Override
		public void eventOccurred(ValueChangedEvent<? extends IShortcutMappings> event) {
			updateFilterWidget();
		}
	};

	private ShortcutMappingsEditorColumn mColumn;

}
