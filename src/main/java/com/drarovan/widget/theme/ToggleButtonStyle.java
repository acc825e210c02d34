/*
 * Defines a toggle button style built from two ButtonStyle states, selected and unselected, both
 * created with the same WidgetTheme. Instances come from create, which sets name and theme, builds
 * the properties, runs afterConstruction and asserts the invariant, in that order. Each setter
 * here writes one value into both states so they stay alike.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IToggleButtonStyle;

public class ToggleButtonStyle extends ToggleButtonStyleBase implements IToggleButtonStyle
{
    /**
     * Theme passed to each nested ButtonStyle that the state factories create.
     */
    protected WidgetTheme mWidgetTheme;


    public static ToggleButtonStyle create(final String name, final WidgetTheme widgetTheme)
    {
        final ToggleButtonStyle toggleButtonStyle = new ToggleButtonStyle();
        toggleButtonStyle.initToggleButtonStyle(name, widgetTheme);
        toggleButtonStyle.afterConstruction();
        assert GuiToolkitCoreProject.nick(toggleButtonStyle.isInvariantValid());
        return toggleButtonStyle;
    }


    protected final void initToggleButtonStyle(final String canonicalName, final WidgetTheme widgetTheme)
    {
        super.initStyle(canonicalName);
        // The theme is stored before initToggleButtonStyleProperties runs, so state factories
        // called during that step can see mWidgetTheme.
        mWidgetTheme = widgetTheme;
        initToggleButtonStyleProperties();
    }


    protected ToggleButtonStyle()
    {
    }


    @Override
    protected ButtonStyle createSelectedState()
    {
        // Each state is a ButtonStyle created with an empty name and the toggle's theme.
        return ButtonStyle.create("", mWidgetTheme);
    }


    @Override
    protected ButtonStyle createUnselectedState()
    {
        return ButtonStyle.create("", mWidgetTheme);
    }


    public void setIconNameInAllStates(final String iconName)
    {
        mUnselectedState.setIconNameInAllStates(iconName);
        mSelectedState.setIconNameInAllStates(iconName);
    }


    public void setIconColorInAllStates(final ColorStyle iconColor)
    {
        mUnselectedState.setIconColorInAllStates(iconColor);
        mSelectedState.setIconColorInAllStates(iconColor);
    }


    public void setIconFrameColorInAllStates(final ColorStyle iconFrameColor)
    {
        mUnselectedState.setIconFrameColorInAllStates(iconFrameColor);
        mSelectedState.setIconFrameColorInAllStates(iconFrameColor);
    }


    public void setTextColorInAllStates(final ColorStyle textColor)
    {
        mUnselectedState.setTextColorInAllStates(textColor);
        mSelectedState.setTextColorInAllStates(textColor);
    }


    public void setTextStyleInAllStates(final FontStyle textStyle)
    {
        // Calls setTextStyle on each state rather than an all-states variant.
        mUnselectedState.setTextStyle(textStyle);
        mSelectedState.setTextStyle(textStyle);
    }


    public void setBorderInAllStates(final BorderStyle border)
    {
        mUnselectedState.setBorderInAllStates(border);
        mSelectedState.setBorderInAllStates(border);
    }


    public void setBackgroundColorInAllStates(final ColorStyle backgroundColor)
    {
        mUnselectedState.setBackgroundColorInAllStates(backgroundColor);
        mSelectedState.setBackgroundColorInAllStates(backgroundColor);
    }


    public void setGradientAmountInAllStates(final double gradientAmount)
    {
        mUnselectedState.setGradientAmountInAllStates(gradientAmount);
        mSelectedState.setGradientAmountInAllStates(gradientAmount);
    }


    public void setPreferredHeightInAllStates(final int preferredHeight)
    {
        // Calls setPreferredHeight on each state rather than an all-states variant.
        mUnselectedState.setPreferredHeight(preferredHeight);
        mSelectedState.setPreferredHeight(preferredHeight);
    }

}
