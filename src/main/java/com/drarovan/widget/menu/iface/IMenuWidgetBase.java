/*
 * Declares the properties that menus share: whether the popup menu is shown, whether choosing an
 * item closes the menu, and a style object linked one-to-one. Each property offers a getter, its
 * attribute or relationship object, and add/remove methods for listeners of ValueChangedEvent.
 * Boolean properties are backed by a BoolAttribute, while the style is held as a
 * OneToOneRelationship to an IMenuStyle.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IBorderedCellWidget;
import com.drarovan.widget.theme.iface.IMenuStyle;

/**
 * An IMenuWidget is a menu containing menu items.<br>
 * When a menu item is chosen, the menu either stays open or closes, dependent on the value of shouldCloseWhenMenuItemChosen.
 */
public interface IMenuWidgetBase extends IBorderedCellWidget {

    @Override
    ObjectClassDefinition<? extends IMenuWidget> getDefinition();

    /**
     * Only a getter is declared here, so through this interface the shown state can be read and
     * watched but not set.
     */
    boolean isPopupMenuShown();

    BoolAttribute getIsPopupMenuShownAttribute();

    void addIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> isPopupMenuShown);

    void removeIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> isPopupMenuShown);

    boolean shouldCloseWhenMenuItemChosen();

    void setShouldCloseWhenMenuItemChosen(final boolean shouldCloseWhenMenuItemChosen);

    BoolAttribute getShouldCloseWhenMenuItemChosenAttribute();

    void addShouldCloseWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldCloseWhenMenuItemChosen);

    void removeShouldCloseWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldCloseWhenMenuItemChosen);

    IMenuStyle getStyle();

    /**
     * The style is held as a one-to-one relationship rather than an attribute, because its value
     * is an IMenuStyle object.
     */
    OneToOneRelationship<? extends IMenuStyle> getStyleRelationship();

    void setStyle(final IMenuStyle style);

    void addStyleListener(final EventListener<? super ValueChangedEvent<IMenuStyle>> style);

    void removeStyleListener(final EventListener<? super ValueChangedEvent<IMenuStyle>> style);

}
