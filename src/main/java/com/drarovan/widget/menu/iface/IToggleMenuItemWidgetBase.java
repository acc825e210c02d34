/*
 * Menu item with two boolean states, selected and mixed. Each state is exposed through a getter, a
 * setter, a BoolAttribute and listeners for ValueChangedEvent<Boolean>. The check and radio item
 * bases extend it.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IToggleMenuItemWidgetBase extends IMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends IToggleMenuItemWidget> getDefinition();

    boolean isSelected();

    void setIsSelected(final boolean isSelected);

    BoolAttribute getIsSelectedAttribute();

    void addIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> isSelected);

    void removeIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> isSelected);

    /**
     * Mixed is a flag separate from selected, and the interface does not tie the two together, so
     * implementations decide how they combine.
     */
    boolean isMixed();

    void setIsMixed(final boolean isMixed);

    BoolAttribute getIsMixedAttribute();

    void addIsMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> isMixed);

    void removeIsMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> isMixed);

}
