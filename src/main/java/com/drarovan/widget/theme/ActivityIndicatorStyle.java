/*
 * Builds an activity indicator style for a theme with the same allocate, initialize,
 * afterConstruction and assert sequence used by the other styles.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IActivityIndicatorStyle;

public class ActivityIndicatorStyle extends ActivityIndicatorStyleBase implements IActivityIndicatorStyle
{
public static ActivityIndicatorStyle create(WidgetTheme theme)
	{
		ActivityIndicatorStyle object = new ActivityIndicatorStyle();
		object.initActivityIndicatorStyle(theme);
		// afterConstruction runs only after the properties are initialized, and the invariant
		// assertion then checks the finished object.
		object.afterConstruction();

		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

protected ActivityIndicatorStyle()
	{
	}
protected final void initActivityIndicatorStyle(WidgetTheme theme)
	{
		initActivityIndicatorStyleProperties();
	}
}
