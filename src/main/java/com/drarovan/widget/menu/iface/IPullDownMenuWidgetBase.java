package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * A PullDownMenu is an item, for example within a {@link IMenuBarWidget}.<br>
 * It has a nested {@link IMenuWidget} that is displayed when the user clicks or hovers over this item widget.
 */
public interface IPullDownMenuWidgetBase extends ICellWidget {

    @Override
    ObjectClassDefinition<? extends IPullDownMenuWidget> getDefinition();

    /**
     * The nested menu shown on click or hover. It is held as a relationship, and changes are
     * observable through the menu listeners.
     */
    IMenuWidget getMenu();

    OneToOneRelationship<? extends IMenuWidget> getMenuRelationship();

    void setMenu(final IMenuWidget menu);

    void addMenuListener(final EventListener<? super ValueChangedEvent<IMenuWidget>> menu);

    void removeMenuListener(final EventListener<? super ValueChangedEvent<IMenuWidget>> menu);

    /**
     * Highlight of the pull-down item itself, declared independently of any item inside its menu.
     */
    boolean isHighlighted();

    void setIsHighlighted(final boolean isHighlighted);

    BoolAttribute getIsHighlightedAttribute();

    void addIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> isHighlighted);

    void removeIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> isHighlighted);

}
