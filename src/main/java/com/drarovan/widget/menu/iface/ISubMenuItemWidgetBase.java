package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A SubMenuItem is a IMenuItemWidget that has a submenu.<br>
 * The submenu is displayed either when it is visible and the user points the cursor on that item,<br>
 * or if the user drags the cursor from an item in the parent menu and hovers on the submenu item, the submenu is displayed (recursively).
 */
public interface ISubMenuItemWidgetBase extends IMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends ISubMenuItemWidget> getDefinition();

    /**
     * Typed IMenuWidget like IPullDownMenuWidget.getMenu, so the submenu is a full menu with its
     * own close flag and style.
     */
    IMenuWidget getSubMenu();

    OneToOneRelationship<? extends IMenuWidget> getSubMenuRelationship();

    void setSubMenu(final IMenuWidget subMenu);

    void addSubMenuListener(final EventListener<? super ValueChangedEvent<IMenuWidget>> subMenu);

    void removeSubMenuListener(final EventListener<? super ValueChangedEvent<IMenuWidget>> subMenu);

}
