/*
 * Creates radio button styles. create builds the object, runs the toggle-style and radio-specific
 * initialisation, then afterConstruction, and checks the invariant when assertions are on.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IRadioButtonStyle;

public class RadioButtonStyle extends RadioButtonStyleBase implements IRadioButtonStyle
{
    public static RadioButtonStyle create(String name, WidgetTheme theme, ColorStyle textColor)
    {
        RadioButtonStyle object = new RadioButtonStyle();
        object.initRadioButtonStyle(name, theme, textColor);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected RadioButtonStyle()
    {
    }

    protected final void initRadioButtonStyle(String name, WidgetTheme theme, ColorStyle textColor)
    {
        super.initToggleButtonStyle(name, theme);
        initRadioButtonStyleProperties(textColor);
    }

    public void afterConstruction()
    {
        super.afterConstruction();

        // Runs after the superclass step, then colours the selected state's normal background with
        // the theme's on colour.
        ColorStyles colorTheme = mWidgetTheme.getColorStyles();
        mSelectedState.getNormalState().setBackgroundColor(colorTheme.getOnColor());
    }
}
