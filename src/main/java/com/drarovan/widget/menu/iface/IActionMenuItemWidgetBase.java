/*
 * Menu item base with one boolean property, shouldPerformClickOnDragAndHover, exposed through a
 * getter, a setter, its BoolAttribute and a pair of listener methods.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IActionMenuItemWidgetBase extends IMenuItemWidget {

    /**
     * Narrows the definition's bound to IActionMenuItemWidget, which extends this base.
     */
    @Override
    ObjectClassDefinition<? extends IActionMenuItemWidget> getDefinition();

    boolean shouldPerformClickOnDragAndHover();

    void setShouldPerformClickOnDragAndHover(boolean shouldPerformClickOnDragAndHover);

    BoolAttribute getShouldPerformClickOnDragAndHoverAttribute();

    /**
     * Listeners receive a ValueChangedEvent<Boolean> when the flag changes.
     */
    void addShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> listener);

}
