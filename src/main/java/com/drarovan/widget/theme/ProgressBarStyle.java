package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IProgressBarStyle;

/**
 * {@link ProgressBarStyle} holds the bar and background colors of a progress bar,
 * taken from the theme's color styles.
 */
public class ProgressBarStyle extends ProgressBarStyleBase implements IProgressBarStyle{

    /**
     * This is just a convenience method which saves the typing of "new ...". More importantly, invariants are asserted after construction here.
     * @param name the name
     * @param theme the theme
     * @return a new ProgressBarStyle
     */
    public static ProgressBarStyle create(String name, WidgetTheme theme) {
        ProgressBarStyle instance = new ProgressBarStyle();
        instance.initProgressBarStyle(name, theme);      // Should be called as the first thing in initializing an object
        instance.afterConstruction();
        assert GuiToolkitCoreProject.nick(instance.isInvariantValid());
        return instance;
    }

    protected ProgressBarStyle() {
    }

    protected final void initProgressBarStyle(String name, WidgetTheme theme) {
        // The base name is set before any colors are looked up.
        super.initStyle(name);
        ColorStyles colorTheme = theme.getColorStyles();
        // Colors are found by name, so each of these names must exist in the theme's color styles.
        ColorStyle progressBarColor = colorTheme.getStyleWithName(ColorStyles.PROGRESS_BAR);
        ColorStyle progressBackgroundColor = colorTheme.getStyleWithName(ColorStyles.PROGRESS_BACKGROUND);
        // The waiting state reuses the same two styles: the waiting background is "Progress
        // background" and the waiting line is "Progress bar".
        ColorStyle progressWaitingBackgroundColor = colorTheme.getStyleWithName(ColorStyles.PROGRESS_BACKGROUND);
        ColorStyle progressWaitingLineColor = colorTheme.getStyleWithName(ColorStyles.PROGRESS_BAR);

        // Argument order is bar, background, waiting background, waiting line.
        initProgressBarStyleProperties(progressBarColor, progressBackgroundColor, progressWaitingBackgroundColor, progressWaitingLineColor);
    }
}
