/*
 * Builds the progress bar style collection for a theme. create constructs the object, runs
 * initProgressBarStyles, then afterConstruction, and asserts the invariant, so callers use it
 * rather than the protected constructor. Initialisation adds two styles in order, Default first
 * and Status bar second, the latter with height 11.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IProgressBarStyles;

public class ProgressBarStyles extends ProgressBarStylesBase implements IProgressBarStyles
{
    public static final String DEFAULT_NAME = "Default";
    public static final String STATUS_BAR_NAME = "Status bar";
    
    public static ProgressBarStyles create(WidgetTheme theme)
    {
        ProgressBarStyles object = new ProgressBarStyles();
        object.initProgressBarStyles(theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected ProgressBarStyles()
    {
    }
    
    protected final void initProgressBarStyles(WidgetTheme theme)
    {
        super.initStyles();
        initProgressBarStylesProperties();
        // Default is added first, so it precedes Status bar in the collection.
        addStyle(ProgressBarStyle.create(DEFAULT_NAME, theme));
        addStyle(createStatusBarStyle(theme));
    }
    
    private Style createStatusBarStyle(WidgetTheme theme)
    {
        ProgressBarStyle style = ProgressBarStyle.create(STATUS_BAR_NAME, theme);
        // Only this style's height changes; the Default style keeps whatever create assigns.
        style.setHeight(11);
        return style;
    }

    @Override
    public ProgressBarStyle getStyleWithName(String name)
    {
        // The cast assumes every stored style is a ProgressBarStyle; a null result passes the cast
        // unchanged.
        return (ProgressBarStyle)super.getStyleWithName(name);
    }
}
