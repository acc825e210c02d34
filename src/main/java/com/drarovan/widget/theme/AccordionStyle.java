/*
 * Builds a named accordion style in a fixed order: allocate it, initialize the base style and link
 * its title style from the theme, then run afterConstruction before the invariant assertion.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IAccordionStyle;

public class AccordionStyle extends AccordionStyleBase implements IAccordionStyle
{
public static AccordionStyle create(String name, WidgetTheme theme)
	{
		AccordionStyle object = new AccordionStyle();
		// The title style is looked up under ACCORDION_TITLE in the theme's push toggle button
		// styles; a null result fails the assertion in initAccordionStyleProperties when
		// assertions are enabled.
		object.initAccordionStyle(name, theme);
		object.afterConstruction();

		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

protected AccordionStyle()
	{
	}
protected final void initAccordionStyle(String name, WidgetTheme theme)
	{
		initStyle(name);
		initAccordionStyleProperties(
			theme.getPushToggleButtonStyles().
				getStyleWithName(PushToggleButtonStyles.ACCORDION_TITLE));
	}
}
