/*
 * Builds a closable help dialog whose caller-supplied content sits in a bordered cell wrapped in a
 * scroller, sized to most of the window. create runs construction, initialisation and
 * afterConstruction in that order, then asserts the invariant. The content cell is kept in a field
 * so that setContentWidget can swap what the scroller shows and configureDialogForDisplay can
 * style it.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.base.layout.policy.MinimumToPreferredLengthPolicy;
import com.drarovan.widget.base.iface.IHelpDialogWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.theme.DialogStyle;

public class HelpDialogWidget extends HelpDialogWidgetBase implements IHelpDialogWidget {

	private BorderedCellWidget mContentCellWidget;

	/**
	 * Use this rather than the constructor, which leaves the content cell and scroller unbuilt.
	 */
	public static HelpDialogWidget create() {
		HelpDialogWidget object = new HelpDialogWidget();
		object.initHelpDialogWidget();
		object.afterConstruction();
		assert BaseWidgetsModule.check(object.isInvariantValid());
		return object;
	}

	protected HelpDialogWidget() {
	}

	/**
	 * Base dialog setup runs before any child or action is added. The content cell is horizontally
	 * expandable, so its width follows the scroller.
	 */
	protected final void initHelpDialogWidget() {
		super.initDialogWidget();
		initHelpDialogWidgetProperties();

		mContentCellWidget = BorderedCellWidget.create();
		mContentCellWidget.setIsHorizExpandable(true);
		ModernScrollerWidget scrollerWidget = ModernScrollerWidget.create(mContentCellWidget, true);
		setWidthResizePolicy(MinimumToPreferredLengthPolicy.getInstance());
		setHeightResizePolicy(new FixedHintsPolicy(250, 800, Integer.MAX_VALUE));
		setChildWidget(scrollerWidget);
		addAction(StandardDialogActionTypes.CANCEL, this::requestClose);
		setPopupOverlayResizer(new PopupOverlayResizer() {
			// Each side is 90% of the window, truncated by integer division: a 1005-pixel window
			// gives 904.
			@Override
			public long getPopupWidth(final long windowWidth) {
				return windowWidth * 90 / 100;
			}

			@Override
			public long getPopupHeight(final long windowHeight) {
				return windowHeight * 90 / 100;
			}
		});
		setShouldDisposeWhenClosed(true);
	}

	@Override
	public boolean shouldShowGenericCloseButton() {
		return true;
	}

	@Override
	public boolean shouldShowSeparatorLines() {
		return false;
	}

	@Override
	public void requestClose() {
		super.requestClose();
	}

	@Override
	public void closeDialog(final int exitCode) {
		super.closeDialog(exitCode);
	}

	public void setContentWidget(final Widget widget) {
		mContentCellWidget.setChildWidget(widget);
	}

	@Override
	public DialogStyle getDialogStyle() {
		return getWidgetTheme().getDialogStyles().getHelpDialogStyle();
	}

	@Override
	protected void configureDialogForDisplay(final DialogStyle dialogStyle) {
		super.configureDialogForDisplay(dialogStyle);
		mContentCellWidget.configureFromAreaStyle(dialogStyle.getContentArea());
	}
}
