/*
 * Builds the menu style of a widget theme. create runs initMenuStyle, which keeps the theme and
 * seeds the base properties from its color, font and border sub-themes, then runs
 * afterConstruction and asserts the invariant. The two overridden hooks build the selected and
 * unselected menu item state styles from the stored theme.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IMenuStyle;

public class MenuStyle
    extends MenuStyleBase
    implements IMenuStyle
{
    private WidgetTheme mWidgetTheme;

    public static MenuStyle create(WidgetTheme widgetTheme)
    {
        MenuStyle object = new MenuStyle();
        object.initMenuStyle(widgetTheme);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    protected final void initMenuStyle(WidgetTheme widgetTheme)
    {
        // Assigned first, because both item-style hooks read this field.
        this.mWidgetTheme = widgetTheme;

        ColorStyles colorTheme = widgetTheme.getColorStyles();
        this.initMenuStyleProperties(colorTheme.getMenuBackgroundColor(), widgetTheme.getFontTheme().getMenuFontStyle(), widgetTheme.getBorderTheme().getMenuBorder(), colorTheme.getMenuSeparatorColor());
    }

    protected MenuStyle()
    {
    }

    @Override
    protected ButtonStateStyle createSelectedMenuItemStyle()
    {
        ButtonStateStyle stateStyle = ButtonStateStyle.create(this.mWidgetTheme);
        stateStyle.setBorder(this.mWidgetTheme.getBorderTheme().getSelectedMenuItemBorder());
        // Selected items invert the colors: the background takes the medium light text color, and
        // text and icon take the menu background color.
        stateStyle.setBackgroundColor(this.mWidgetTheme.getColorStyles().getMediumLightTextColor());
        stateStyle.setTextColor(this.mWidgetTheme.getColorStyles().getMenuBackgroundColor());
        stateStyle.setIconColor(this.mWidgetTheme.getColorStyles().getMenuBackgroundColor());
        stateStyle.setGradientAmount(0.0D);
        return stateStyle;
    }

    @Override
    protected ButtonStateStyle createUnselectedMenuItemStyle()
    {
        ButtonStateStyle stateStyle = ButtonStateStyle.create(this.mWidgetTheme);
        stateStyle.setBorder(this.mWidgetTheme.getBorderTheme().getUnselectedMenuItemBorder());
        stateStyle.setBackgroundColor(this.mWidgetTheme.getColorStyles().getTransparentColor());
        stateStyle.setTextColor(this.mWidgetTheme.getColorStyles().getMenuTextColor());
        stateStyle.setIconColor(this.mWidgetTheme.getColorStyles().getMenuIconColor());
        // Both item states set the gradient amount to zero.
        stateStyle.setGradientAmount(0.0D);
        return stateStyle;
    }
}
