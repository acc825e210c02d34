/*
 * Builds popup button styles through create. create constructs the object, runs the push-button
 * initialisation and then the popup property setup, calls afterConstruction and asserts the
 * invariant.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPopupButtonStyle;

public class PopupButtonStyle extends PopupButtonStyleBase implements IPopupButtonStyle {
    public static PopupButtonStyle create(String className, WidgetTheme parent) {
        PopupButtonStyle object = new PopupButtonStyle();
        object.initPopupButtonStyle(className, parent);
        object.afterConstruction();
        // The invariant check runs only with assertions enabled, after afterConstruction has
        // finished.
        assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
        return object;
    }

    protected PopupButtonStyle() {
        super();
    }

    protected final void initPopupButtonStyle(String className, WidgetTheme parent) {
        super.initPushButtonStyle(className, parent);
        initPopupButtonStyleProperties();
    }
}
