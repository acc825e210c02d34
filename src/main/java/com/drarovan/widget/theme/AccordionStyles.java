/*
 * Creates a theme's accordion style collection, seeded with a single style named "Default" whose
 * title style comes from that theme.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IAccordionStyles;

public class AccordionStyles extends AccordionStylesBase implements IAccordionStyles
{
public static final String 	DEFAULT_STYLE_NAME = "Default";
public static AccordionStyles create(WidgetTheme theme)
	{
		AccordionStyles object = new AccordionStyles();
		object.initAccordionStyles(theme);
		object.afterConstruction();

		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

protected AccordionStyles()
	{
	}
protected final void initAccordionStyles(WidgetTheme theme)
	{
		// The base Styles state and this class's properties are initialized before the default
		// style is added.
		initStyles();
		initAccordionStylesProperties();
			addStyle(
				AccordionStyle.create(DEFAULT_STYLE_NAME,
					theme));
	}
@Override
public AccordionStyle getStyleWithName(String name)
	{
		// The cast holds only while every added style is an AccordionStyle; for a missing name it
		// returns whatever the base lookup returns.
		return (AccordionStyle)super.getStyleWithName(name);
	}
}
