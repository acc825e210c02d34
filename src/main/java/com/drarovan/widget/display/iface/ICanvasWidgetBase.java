package com.drarovan.widget.display.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

/**
 * Base interface for objects of class 'canvas_widget'.
 */
public interface ICanvasWidgetBase extends IWidget {

    /**
     * This narrows the definition type. canvas_widget adds no members of its own.
     */
    @Override
    ObjectClassDefinition<? extends ICanvasWidget> getDefinition();
}
