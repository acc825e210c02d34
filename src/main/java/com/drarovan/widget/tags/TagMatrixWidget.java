/*
 * Builds a grid of toggle buttons, one per tag keyword, in the order given. Buttons fill rows left
 * to right, wrapping after the requested number of columns. Each button shows the keyword's
 * localized name and optional tooltip, and is tied to a toggle created from the Tags object, with
 * a mixed state added for multi-tag toggles. The grid becomes this cell's only child.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.tags.MultiTagToggle;
import com.drarovan.base.tags.TagToggle;
import com.drarovan.base.tags.Tags;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.structure.GridLayoutWidget;
import com.drarovan.widget.tags.iface.ITagMatrixWidget;

public class TagMatrixWidget extends TagMatrixWidgetBase implements ITagMatrixWidget
{
	/**
	 * Construction order matters: initialisation builds the grid, then afterConstruction runs, and
	 * only then is the invariant asserted.
	 */
	public static TagMatrixWidget create(Tags tags, String[] theTagStringsToShow, int theNbMaxColumns) {
		TagMatrixWidget obj = new TagMatrixWidget();
		obj.initTagMatrixWidget(tags, theTagStringsToShow, theNbMaxColumns);
		obj.afterConstruction();
		assert GuiToolkitCoreProject.nick(obj.isInvariantValid());
		return obj;
	}

	protected TagMatrixWidget() {
	}

	/**
	 * columnCount must be positive, or the modulo and division below throw ArithmeticException.
	 */
	protected final void initTagMatrixWidget(Tags tags, String[] choices, int columnCount) {
		super.initCellWidget();
		initTagMatrixWidgetProperties();
		GridLayoutWidget gridWidget = GridLayoutWidget.create();
		gridWidget.setInnerChildrenHaveHardCorners(true);
		gridWidget.getColumns().setShouldKeepSameLength(true);
		gridWidget.getColumns().setGap(-1);
		gridWidget.getRows().setGap(-1);
		int choiceCount = choices.length;
		for (int i = 0; i < choiceCount; i++)
		{
			// Row-major placement: with 3 columns, index 4 gets col 4 % 3 = 1 and row 4 / 3 = 1.
			int col = i % columnCount;
			int row = i / columnCount;
			PushToggleButtonWidget toggleButton = PushToggleButtonWidget.create();
			toggleButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
			String keyword = choices[i];
			String translated = tags.getLocalizedTagName(keyword);
			toggleButton.setText(translated);

			TagToggle toggle = tags.createTagToggle(keyword);
			// The button's selected attribute and the toggle's value are passed to automate as a
			// pair, the same pattern used below for the mixed state.
			automate(toggleButton.getIsSelectedAttribute(), toggle.getToggleValue());
			String longName = GUIApplication.i18n("preset-tag." + keyword + ".desc", false);
			// The tooltip is set only when a description lookup for "preset-tag.<keyword>.desc"
			// returns non-null.
			if (longName != null) {
				toggleButton.setTooltipText(longName);
			}
			// Only multi-tag toggles expose a mixed value, so only their buttons get the
			// mixed-selection binding.
			if (toggle instanceof MultiTagToggle)
			{
				MultiTagToggle multiToggle = (MultiTagToggle) toggle;
				automate(toggleButton.getIsSelectionMixedAttribute(), multiToggle.getIsMixedValue());
			}
			gridWidget.addChildWidget(toggleButton, col, row);
		}
		setChildWidget(gridWidget);
	}
}
