/*
 * Expandable cell contract with separate horizontal and vertical clipping flags, so either axis
 * can be set without the other. Each flag has a getter, a setter, a BoolAttribute for model
 * access, and add and remove listeners for ValueChangedEvent<Boolean>.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IClippableAndExpandableCellWidgetBase extends IExpandableCellWidget {
    @Override
    ObjectClassDefinition<? extends IClippableAndExpandableCellWidget> getDefinition();

    boolean isHorizClippable();

    void setIsHorizClippable(final boolean p0);

    BoolAttribute getIsHorizClippableAttribute();

    void addIsHorizClippableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsHorizClippableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    boolean isVertClippable();

    void setIsVertClippable(final boolean p0);

    BoolAttribute getIsVertClippableAttribute();

    void addIsVertClippableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsVertClippableListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);
}
