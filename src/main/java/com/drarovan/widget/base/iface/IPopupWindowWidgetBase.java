/*
 * Declares a top-level popup window with two boolean settings about focus. Each is stored in a
 * BoolAttribute and has a getter, a setter and a listener pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupWindowWidgetBase extends ITopLevelWidget {
    @Override
    ObjectClassDefinition<? extends IPopupWindowWidget>
    getDefinition();

    /**
     * This flag is kept apart from shouldFocusWhenShown, and this interface declares nothing that
     * ties the two together.
     */
    boolean canFocusWindow();

    void setCanFocusWindow(final boolean canFocusWindow);

    BoolAttribute getCanFocusWindowAttribute();

    void addCanFocusWindowListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeCanFocusWindowListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean shouldFocusWhenShown();

    void setShouldFocusWhenShown(final boolean shouldFocusWhenShown);

    BoolAttribute getShouldFocusWhenShownAttribute();

    void addShouldFocusWhenShownListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeShouldFocusWhenShownListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);
}
