/*
 * Cell contract with one boolean property that switches colour transformation on or off. It has a
 * getter, a setter, a BoolAttribute for model access, and add and remove listeners for value
 * changes.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IColorTransformingCellWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IColorTransformingCellWidget> getDefinition();

    boolean shouldTransform();

    void setShouldTransform(final boolean p0);

    BoolAttribute getShouldTransformAttribute();

    void addShouldTransformListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeShouldTransformListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);
}
