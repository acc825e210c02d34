/*
 * Declares a widget holding one child through a one-to-one relationship, with a getter, a setter
 * and a listener pair. The popup overlay and quantized clipping widgets build on it.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISingleChildWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends ISingleChildWidget>
    getDefinition();

    IWidget getChildWidget();

    OneToOneRelationship<? extends IWidget> getChildWidgetRelationship();

    void setChildWidget(final IWidget childWidget);

    void addChildWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    void removeChildWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);
}
