/*
 * Builds popup chooser styles that start from plain button-style initialisation, set a left margin
 * of 6 and a right margin of 3, and keep the owning theme. createMenuStyle uses that theme to make
 * a menu style with a left margin of 7.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPopupChooserStyle;

public class PopupChooserStyle extends PopupChooserStyleBase implements IPopupChooserStyle {
    public static PopupChooserStyle create(String className, WidgetTheme parent) {
        PopupChooserStyle object = new PopupChooserStyle();
        object.initPopupChooserStyle(className, parent);
        object.afterConstruction();
        assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
        return object;
    }

    protected PopupChooserStyle() {
        super();
    }

    protected final void initPopupChooserStyle(String className, WidgetTheme parent) {
        super.initButtonStyle(className, parent);
        // createMenuStyle passes this field to MenuStyle.create, so it holds the theme given to
        // create.
        mWidgetTheme = parent;
        setLeftMargin(6);
        setRightMargin(3);
        initPopupChooserStyleProperties();
    }

    @Override
    protected MenuStyle createMenuStyle() {
        MenuStyle style = MenuStyle.create(mWidgetTheme);
        style.setLeftMargin(7);
        return style;
    }

    private WidgetTheme mWidgetTheme;
}
