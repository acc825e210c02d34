/*
 * Builds tooltip styles from a widget theme: the static factory creates an instance, takes
 * background and text colors from the theme's named color styles and the border from its border
 * theme, then completes construction and asserts invariants.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITooltipStyle;

public class TooltipStyle extends TooltipStyleBase implements ITooltipStyle
{
    public static TooltipStyle create(WidgetTheme theme)
    {
        TooltipStyle object = new TooltipStyle();
        object.initTooltipStyle(theme);
        // Runs after initTooltipStyle, so every member, including the border, is already set.
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected TooltipStyle()
    {
    }

    final protected void initTooltipStyle(WidgetTheme theme)
    {
        ColorStyles colorTheme = theme.getColorStyles();

        ColorStyle backgroundColor = colorTheme.getStyleWithName(ColorStyles.TOOLTIP_BACKGROUND);
        ColorStyle textColor = colorTheme.getStyleWithName(ColorStyles.LIGHT_TEXT);
        initTooltipStyleProperties( backgroundColor, textColor);
        mBorder = theme.getBorderTheme().getBorderByName(BorderTheme.TOOLTIP);
    }
}
