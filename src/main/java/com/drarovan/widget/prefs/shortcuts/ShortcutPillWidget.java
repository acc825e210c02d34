/*
 * Builds a small pill showing a shortcut's text next to a square delete button, wrapped in a
 * bordered cell styled by the theme's shortcut pill style. The label text is not set during
 * initialization. It is filled in each time the widget is attached to a display, from that
 * display's OS type and the shortcut kind. Clicking the delete button calls deleteShortcut on the
 * shortcut.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPillWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ShortcutPillStyle;
import com.drarovan.windowing_system.OSType;

/**
 * Widget that displays the OS-dependent label of a {@link Shortcut}
 * as well as a small button to delete this shortcut.
 * 
 */
public class ShortcutPillWidget
extends ShortcutPillWidgetBase
implements IShortcutPillWidget
{

	public static ShortcutPillWidget
	create(Shortcut shortcut, ShortcutKind shortcutKind) {
		final ShortcutPillWidget object = new ShortcutPillWidget();
		object.initShortcutPillWidget(shortcut, shortcutKind);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected ShortcutPillWidget() {
		// protected, use create() instead
	}

	protected final void initShortcutPillWidget(Shortcut shortcut, ShortcutKind shortcutKind) {
		// The kind is stored before the base initialization; initShortcutPillWidgetProperties then
		// stores the shortcut in mShortcut, which getShortcutText reads.
		mShortcutKind = shortcutKind;
		super.initCellWidget();
		initShortcutPillWidgetProperties(shortcut);

		final ShortcutPillStyle style = getWidgetTheme()
				.getShortcutMappingsEditorStyle()
				.getShortcutPillStyle();

		final BoxWidget box = BoxWidget.createHorizontal(0);
		// Centers the label and the button on the cross axis.
		box.setDefaultSecondaryAxisAlignment(0.5f);

		mLabelWidget.setTextColorStyle(style.getTextColor());
		mLabelWidget.setFontStyle(getWidgetTheme().getFontTheme().getSmallFontStyle());
		box.addChildWidget(mLabelWidget);

		// One policy serves both width and height, so the button is square.
		final FixedLengthPolicy deleteButtonSize = new FixedLengthPolicy(13);
		final PushButtonWidget deleteButton = PushButtonWidget.create();
		deleteButton.setStyle(style.getDeleteButtonStyle());
		deleteButton.setWidthResizePolicy(deleteButtonSize);
		deleteButton.setHeightResizePolicy(deleteButtonSize);
		deleteButton.setClickedRunnable(new Runnable() {
			@Override
			public void run() {
				// Uses the shortcut passed to initialization, captured by the closure, rather than
				// reading mShortcut.
				shortcut.deleteShortcut();
			}
		});
		box.addChildWidget(deleteButton);

		final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create();
		borderedCellWidget.setChildWidget(box);
		borderedCellWidget.configureFromAreaStyle(style);

		setChildWidget(borderedCellWidget);
	}

	@Override
	protected void attachedToDisplay(ApplicationDisplay display) {
		super.attachedToDisplay(display);
		// The text is recomputed on every attach, because it depends on the OS type of the display
		// that is attached.
		mLabelWidget.setText(getShortcutText(display.getDisplay().getOSType()));
	}

	protected String getShortcutText(OSType osType) {
		// Delegates formatting to the kind, which receives the stored shortcut and the OS type.
		return mShortcutKind.getShortcutText(mShortcut, osType);
	}

	private final TextLabelWidget mLabelWidget = TextLabelWidget.create();

	private ShortcutKind mShortcutKind;

}
