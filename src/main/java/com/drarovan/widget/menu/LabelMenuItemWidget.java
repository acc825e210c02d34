/*
 * A menu item that only shows text. create() runs the init chain, then afterConstruction, then an
 * invariant assertion, and create(text) sets the text after that. The item never invokes an action
 * and ignores highlight changes.
 */
package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.menu.iface.ILabelMenuItemWidget;

public class LabelMenuItemWidget extends LabelMenuItemWidgetBase implements ILabelMenuItemWidget {


    public static LabelMenuItemWidget create() {
        LabelMenuItemWidget object = new LabelMenuItemWidget();
        object.initLabelMenuItemWidget();
        /* postConstructor */
        object.afterConstruction();
        assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
        return object;
    }

    public static LabelMenuItemWidget create(String text) {
        LabelMenuItemWidget labelWidget = create();
        labelWidget.setText(text);
        return labelWidget;
    }


    protected LabelMenuItemWidget() {
    }

    protected final void initLabelMenuItemWidget() {
        // The base menu item must be set up with the NORMAL layout before this class's own
        // properties are set.
        super.initMenuItemWidget(MenuItemLayoutType.NORMAL);
        initLabelMenuItemWidgetProperties();
    }

    @Override
    public boolean canInvokeMenuItemAction(double mouseX, double mouseY) {
        // Returns false for any mouse position, so clicking a label does nothing.
        return false;
    }

    // Labels cant be highlighted
    @Override
    public void setIsMenuItemHighlighted(boolean isHighlighted) {
    }
}
