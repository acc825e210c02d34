package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IStatusBarStyle;

/**
 * This class represents a style to be used for status bars in the visualization layer.
 */
public class StatusBarStyle extends StatusBarStyleBase implements IStatusBarStyle
{
    /**
     * Parent object that holds the instance.
     */
    private WidgetTheme mTheme;
    
    /** 
     * Create a status bar style for the given widget theme.
     * 
     * @param theme
     *      The widget theme for which this status bar style should be created.
     * 
     * @return
     *      The requested status bar style.
     */
    public static StatusBarStyle create(WidgetTheme theme)
    {
        // Order matters: the properties are set first, then afterConstruction runs, and the
        // invariant is checked only after the object is fully built.
        StatusBarStyle object = new StatusBarStyle();
        object.initStatusBarStyle(theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Empty; instances are meant to be obtained through create, which performs the initialization.
     */
    protected StatusBarStyle()
    {
        // empty on purpose
    }

    protected final void initStatusBarStyle(WidgetTheme theme)
    {
        // The theme must provide a progress bar style with the exact name "Status bar".
        ProgressBarStyle progressBarStyle = theme.getProgressBarStyles().getStyleWithName(ProgressBarStyles.STATUS_BAR_NAME);
        
        initStatusBarStyleProperties(theme.getFontTheme().getDefaultFontStyle(), theme.getColorStyles()
            .getLightTextColor(), theme.getColorStyles().getTransparentColor(), progressBarStyle);

        // The owning theme is stored only after the properties have been initialized from it.
        mTheme = theme;
    }

}
