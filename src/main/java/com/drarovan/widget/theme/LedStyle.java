/*
 * Concrete LED style built through create, which constructs the object, fills its properties from
 * the theme's color styles, runs afterConstruction and asserts its invariant.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ILedStyle;

public class LedStyle extends LedStyleBase implements ILedStyle
{
	public static LedStyle create (final WidgetTheme theme)
	{
		final LedStyle object = new LedStyle ();
		object.initLedStyle (theme);
		// Runs after initLedStyle has set the properties, and the invariant check follows it, so
		// this order is kept.
		object.afterConstruction ();
		assert GuiToolkitCoreProject.nick (object.isInvariantValid ());
		return object;
	}

	protected LedStyle ()
	{
		super ();
	}

	protected final void initLedStyle (final WidgetTheme theme)
	{
		final ColorStyles colorTheme = theme.getColorStyles ();
		final ColorStyle strokeColor = colorTheme.getButtonStrokeColor ();
		final ColorStyle onColor = colorTheme.getLedOnColor ();
		final ColorStyle offColor = colorTheme.getLedOffColor ();

		// Both emboss colors get the same transparent color style from the theme.
		final ColorStyle embossHighlightColor = colorTheme.getTransparentColor ();
		final ColorStyle embossShadowColor = colorTheme.getTransparentColor ();
		this.initLedStyleProperties (strokeColor, embossHighlightColor, embossShadowColor, onColor, offColor);
	}

}
