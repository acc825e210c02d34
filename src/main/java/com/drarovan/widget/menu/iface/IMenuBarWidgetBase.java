package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * A MenuBarWidget contains MenuBarItems which can display a submenu on click or hover.<br>
 * The menu bar is usually shown on top of a dialog.<br>
 */
public interface IMenuBarWidgetBase extends ICellWidget {

    /**
     * Declares nothing beyond narrowing the definition to IMenuBarWidget.
     */
    @Override
    ObjectClassDefinition<? extends IMenuBarWidget> getDefinition();

}
