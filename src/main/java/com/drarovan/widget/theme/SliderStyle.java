/*
 * Slider style that takes its background colour and border from a theme and keeps the theme, so it
 * can build a handle style later.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ISliderStyle;

public class SliderStyle extends SliderStyleBase implements ISliderStyle {

	private WidgetTheme mWidgetTheme;

	public static SliderStyle create(final WidgetTheme theme) {
		final SliderStyle object = new SliderStyle();
		object.initSliderStyle(theme);
		object.afterConstruction();
		assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
		return object;
	}

	protected final void initSliderStyle(final WidgetTheme theme) {
		assert (GuiToolkitCoreProject.nick(theme != null));
		mWidgetTheme = theme;
		initSliderStyleProperties(theme.getColorStyles()
				.getSliderBackgroundColor(), theme.getBorderTheme()
				.getSliderBorder());
	}

	protected SliderStyle() {
	}

	@Override
	protected ButtonStyle createHandleStyle() {
		// Reads the theme stored by initSliderStyle; the handle button style is created with an
		// empty name.
		return ButtonStyle.create("", mWidgetTheme);
	}
}
