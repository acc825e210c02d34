package com.drarovan.widget.display.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

/**
 * Base interface for objects of class 'led_widget'.
 */
public interface ILedWidgetBase extends IWidget {

    /**
     * This narrows the definition type. led_widget adds no members of its own.
     */
    @Override
    ObjectClassDefinition<? extends ILedWidget> getDefinition();
}
