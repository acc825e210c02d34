package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A MenuBarItem within a {@link IMenuBarWidget}, associated with a submenu.<br>
 * Similar to a pulldown menu, this widgets visible representation needs to be associated with a submenu, that is displayed
 * when the user clicks or hovers over this item.
 */
public interface IMenuBarItemWidgetBase extends IPullDownMenuWidget {

    /**
     * Extends IPullDownMenuWidget, so the nested menu and the highlight state are inherited. This
     * interface only adds the name attribute.
     */
    @Override
    ObjectClassDefinition<? extends IMenuBarItemWidget> getDefinition();

    java.lang.String getName();

    void setName(final java.lang.String name);

    StringAttribute getNameAttribute();

    void addNameListener(final EventListener<? super ValueChangedEvent<java.lang.String>> name);

    void removeNameListener(final EventListener<? super ValueChangedEvent<java.lang.String>> name);

}
