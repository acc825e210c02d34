package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * Combines the functionalities of a button and a {@link IMenuWidget}.<br/>
 * IPopupMenuButtonWidget is displayed with decorations looking like a button (semitransparent background when hovered, etc), and when clicked displays a popup menu.<br/>
 * At times the popup menu has to be recreated anew, since different menu items need to be shown depending on the state of some data (for example recent files etc).
 */
public interface IPopupMenuButtonWidgetBase extends ICellWidget {

    /**
     * Extends ICellWidget, not IMenuWidget, so the button is not itself a menu. Its flags control
     * the popup it opens.
     */
    @Override
    ObjectClassDefinition<? extends IPopupMenuButtonWidget> getDefinition();

    /**
     * Separate from IMenuWidget.shouldCloseWhenMenuItemChosen; this flag applies to the popup that
     * this button shows.
     */
    boolean shouldClosePopupMenuWhenMenuItemChosen();

    void setShouldClosePopupMenuWhenMenuItemChosen(final boolean shouldClosePopupMenuWhenMenuItemChosen);

    BoolAttribute getShouldClosePopupMenuWhenMenuItemChosenAttribute();

    void addShouldClosePopupMenuWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldClosePopupMenuWhenMenuItemChosen);

    void removeShouldClosePopupMenuWhenMenuItemChosenListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldClosePopupMenuWhenMenuItemChosen);

    boolean isPopupMenuShown();

    /**
     * Settable here, unlike in IMenuWidget, where the shown state has only a getter.
     */
    void setIsPopupMenuShown(final boolean isPopupMenuShown);

    BoolAttribute getIsPopupMenuShownAttribute();

    void addIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> isPopupMenuShown);

    void removeIsPopupMenuShownListener(final EventListener<? super ValueChangedEvent<Boolean>> isPopupMenuShown);

    /**
     * When true, the popup's items are rebuilt on each click. This serves menus whose content
     * depends on changing data.
     */
    boolean shouldRecreateMenuOnClick();

    void setShouldRecreateMenuOnClick(final boolean shouldRecreateMenuOnClick);

    BoolAttribute getShouldRecreateMenuOnClickAttribute();

    void addShouldRecreateMenuOnClickListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldRecreateMenuOnClick);

    void removeShouldRecreateMenuOnClickListener(final EventListener<? super ValueChangedEvent<Boolean>> shouldRecreateMenuOnClick);

}
