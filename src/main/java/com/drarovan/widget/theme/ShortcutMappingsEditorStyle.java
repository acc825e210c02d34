/*
 * Concrete shortcut-mappings editor style tied to a widget theme. create builds it from the
 * theme's default tree style and its small add-button push-button style, then completes
 * construction; the kept theme is later used to build the shortcut pill child style.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IShortcutMappingsEditorStyle;

public class ShortcutMappingsEditorStyle extends ShortcutMappingsEditorStyleBase implements
	IShortcutMappingsEditorStyle
{
	private WidgetTheme mWidgetTheme;

	/**
	 * Properties are set before afterConstruction, and the invariant is asserted only after both
	 * have run.
	 */
	public static ShortcutMappingsEditorStyle create(WidgetTheme theme)
	{
		ShortcutMappingsEditorStyle object = new ShortcutMappingsEditorStyle();
		object.initShortcutMappingsEditorStyle(theme);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected ShortcutMappingsEditorStyle()
	{
	}

	protected final void initShortcutMappingsEditorStyle(WidgetTheme theme)
	{
		mWidgetTheme = theme;
		final TreeStyle treeStyle = theme.getTreeStyles().getDefaultStyle();

		PushButtonStyle addShortcutStyle = theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.SMALL_ADD_BUTTON_STYLE_NAME);
		initShortcutMappingsEditorStyleProperties(treeStyle, addShortcutStyle);
	}

	@Override
	protected ShortcutPillStyle createShortcutPillStyle()
	{
		return ShortcutPillStyle.create("", mWidgetTheme);
	}
}
