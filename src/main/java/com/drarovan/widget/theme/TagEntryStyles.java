/*
 * Builds the tag entry style collection of a theme. create constructs it, fills it through
 * initTagEntryStyles with a Default style and a transparent-background variant, then runs
 * afterConstruction before the invariant check. getDefault reaches the first style by position and
 * getTransparentBackgroundStyle reaches the second by name.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITagEntryStyles;

/**
 * A collection of tag entry styles.
 */
public class TagEntryStyles extends TagEntryStylesBase implements ITagEntryStyles
{

	/**
	 * Creates and initializes a tag entry styles object.
	 */
	public static TagEntryStyles create(final WidgetTheme parentTheme)
	{
		final TagEntryStyles object = new TagEntryStyles();
		object.initTagEntryStyles(parentTheme);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static final String TRANSPARENT_BACKGROUND_STYLE_NAME = "Transparent Background";

	protected TagEntryStyles()
	{
		super();
	}

	protected final void initTagEntryStyles(final WidgetTheme parentTheme)
	{
		super.initStyles();
		initTagEntryStylesProperties();
		// Default must be added first, because getDefault returns whatever sits at index 0.
		addStyle(TagEntryStyle.create("Default", parentTheme));
		addStyle(createTransparentBackgroundStyle(parentTheme));
	}

	private TagEntryStyle createTransparentBackgroundStyle(final WidgetTheme parentTheme)
	{
		final TagEntryStyle tagEntryStyle = TagEntryStyle.create(TRANSPARENT_BACKGROUND_STYLE_NAME, parentTheme);
		final ColorStyles colorStyles = parentTheme.getColorStyles();
		tagEntryStyle.setBackgroundColor(colorStyles.getTransparentColor());
		// Clearing the border and taking the theme's transparent color leaves a style with no
		// visible frame or fill; the existing Margins object is changed in place.
		tagEntryStyle.setBorder(null);
		final Margins margins = tagEntryStyle.getMargins();
		margins.setMargins(3, 3, 0, 0);
		return tagEntryStyle;
	}

	public TagEntryStyle getDefault()
	{
		return getStyleAt(0);
	}

	public TagEntryStyle getTransparentBackgroundStyle()
	{
		return getStyleWithName(TRANSPARENT_BACKGROUND_STYLE_NAME);
	}

	@Override // "getStyleWithName" was overridden to indicate more specialized return type.
	public TagEntryStyle getStyleWithName(String name)
	{
		return (TagEntryStyle)super.getStyleWithName(name);
	}

}
