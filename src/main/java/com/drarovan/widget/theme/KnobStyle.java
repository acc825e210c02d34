/*
 * Knob style whose construction reads seven knob colours from a theme's colour styles and stores
 * them together with a fixed gradient amount.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IKnobStyle;

/**
 * A knob style
 */
public class KnobStyle
	extends KnobStyleBase
	implements IKnobStyle
{
	protected
	KnobStyle()
	{
	}

	/**
	 * Initialization must finish before afterConstruction runs, and the invariant is asserted only
	 * after both steps. THEME must be non-null and must supply colour styles.
	 */
	public static KnobStyle create(final String NAME, final WidgetTheme THEME)
	{
		final KnobStyle obj = new KnobStyle();
		obj.initKnobStyle(NAME, THEME);
		obj.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(obj.isInvariantValid());
		return obj;
	}

	protected final void
	initKnobStyle(final String NAME, final WidgetTheme THEME)
	{
		super.initStyle(NAME);
		final ColorStyles STYLES = THEME.getColorStyles();
		final ColorStyle STROKE = STYLES.getKnobStrokeColor();
		final ColorStyle BODY = STYLES.getKnobBodyColor();
		final ColorStyle LINE = STYLES.getKnobLineColor();
		final ColorStyle HILIGHT = STYLES.getKnobEmbossHighlightColor();
		final ColorStyle SHADOW = STYLES.getKnobEmbossShadowColor();
		final ColorStyle VALUE_BACKGROUND = STYLES.getKnobValueBackgroundColor();
		final ColorStyle VALUE = STYLES.getKnobValueColor();
		// Fixed at 0.2 for every knob style rather than taken from the theme.
		final float GRADIENT_AMOUNT = 0.2f;
		
		initKnobStyleProperties(
			STROKE, BODY, LINE,
			HILIGHT, SHADOW,
			VALUE_BACKGROUND, VALUE,
			GRADIENT_AMOUNT
		);
	}
}
