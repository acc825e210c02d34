/*
 * Builds a background task list style from a theme: the factory constructs it, takes the list
 * separator colour from the theme's colour styles, sets a separator width of 2, then finishes
 * construction and checks invariants.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IBackgroundTaskListStyle;

/**
 * Styling attributes for a background task list
 */
public class BackgroundTaskListStyle extends BackgroundTaskListStyleBase implements IBackgroundTaskListStyle
{
    public static BackgroundTaskListStyle create(WidgetTheme theme)
    {
        BackgroundTaskListStyle object = new BackgroundTaskListStyle();

        object.initBackgroundTaskListStyle(theme);

        // afterConstruction runs only once the theme-derived properties are set.
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    protected BackgroundTaskListStyle()
    {
    }

    protected final void initBackgroundTaskListStyle(WidgetTheme theme)
    {
        ColorStyles colorTheme = theme.getColorStyles();
        ColorStyle separatorColor = colorTheme.getStyleWithName(ColorStyles.LIST_SEPARATOR);

        initBackgroundTaskListStyleProperties(separatorColor);
        mSeparatorWidth = 2;
    }
}
