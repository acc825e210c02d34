/*
 * Creates a tag pill style whose border, colors and delete button style come from named entries of
 * the parent theme, and supplies the pill's default margins.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITagPillStyle;

/**
 * Defines the style of a tag pill widget.
 */
public class TagPillStyle extends TagPillStyleBase implements ITagPillStyle
{

	/**
	 * Creates a nick'ed instance of TagPillStyle and returns it.
	 */
	public static TagPillStyle create(final String name, final WidgetTheme parentTheme)
	{
		final TagPillStyle object = new TagPillStyle();
		object.initTagPillStyle(name, parentTheme);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected TagPillStyle()
	{
		super();
	}

	protected final void initTagPillStyle(final String name, final WidgetTheme parentTheme)
	{
		super.initAreaStyle(name);
		// parentTheme and its border theme, color styles and push button styles must all be
		// present, since each is dereferenced here; the close button style must also exist,
		// because the delete button style may not be null.
		mBorder = parentTheme.getBorderTheme().getBorderByName(BorderTheme.PILL);
		mBackgroundColor = parentTheme.getColorStyles().getStyleWithName(ColorStyles.PANEL_BODY);
		mTextColor = parentTheme.getColorStyles().getStyleWithName(ColorStyles.LIGHT_TEXT);
		final PushButtonStyle deleteButtonStyle = parentTheme.getPushButtonStyles().getStyleWithName(PushButtonStyles.CLOSE_BUTTON_STYLE_NAME);
		initTagPillStyleProperties(deleteButtonStyle);
	}

	@Override
	protected Margins createMargins()
	{
		final Margins margins = Margins.create();
		margins.setLeft(4);
		margins.setRight(1);
		margins.setTop(1);
		margins.setBottom(1);
		return margins;
	}

}
