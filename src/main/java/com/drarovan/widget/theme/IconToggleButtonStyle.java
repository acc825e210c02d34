/*
 * Builds icon toggle button styles whose selected and unselected states are icon button styles
 * coloured from the theme's ColorStyles. create initialises the toggle base, then runs
 * afterConstruction. The two state factories overridden here share one helper that fills in the
 * normal, mouseover and pressed icon colours.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IIconToggleButtonStyle;

public class IconToggleButtonStyle extends IconToggleButtonStyleBase implements IIconToggleButtonStyle {
    
    
    
    public static IconToggleButtonStyle create(String name, WidgetTheme widgetTheme) {
        IconToggleButtonStyle object = new IconToggleButtonStyle();
        object.initIconToggleButtonStyle(name, widgetTheme);
        object.afterConstruction();
        
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected IconToggleButtonStyle() {}
    
    protected final void initIconToggleButtonStyle(String name, WidgetTheme widgetTheme) {
        super.initToggleButtonStyle(name, widgetTheme);
        initIconToggleButtonStyleProperties();
    }
    
    /**
     * The selected state uses the on color for all three interaction states, so hovering or
     * pressing does not change its icon color.
     */
    @Override
    protected IconButtonStyle createSelectedState() {
        ColorStyles colorTheme = mWidgetTheme.getColorStyles();
        return createIconButtonStyle(colorTheme.getOnColor(), colorTheme.getOnColor(), colorTheme.getOnColor());
    }
    
    @Override
    protected IconButtonStyle createUnselectedState() {
        ColorStyles colorTheme = mWidgetTheme.getColorStyles();
        return createIconButtonStyle(colorTheme.getNormalToggleIconColor(),
                                     colorTheme.getMouseOverToggleIconColor(),
                                     colorTheme.getPressedToggleIconColor());
    }
    
    
    /**
     * Changes the normal and pressed state objects that the new style already holds. The mouseover
     * state is instead replaced with a newly created ButtonStateStyle carrying the mouseover
     * color.
     */
    private IconButtonStyle createIconButtonStyle(ColorStyle normalColor, ColorStyle mouseOverColor,
        ColorStyle pressedColor) {
        IconButtonStyle result = IconButtonStyle.create("", mWidgetTheme); //$NON-NLS-1$
        result.getNormalState().setIconColor(normalColor);
        result.getPressedState().setIconColor(pressedColor);
        
        ButtonStateStyle mouseoverStateStyle = ButtonStateStyle.create(mWidgetTheme);
        mouseoverStateStyle.setIconColor(mouseOverColor);
        result.setMouseoverState(mouseoverStateStyle);
        return result;
    }
}
