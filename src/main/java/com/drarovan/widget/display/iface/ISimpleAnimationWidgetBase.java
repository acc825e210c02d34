package com.drarovan.widget.display.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

/**
 * Base interface for objects of class 'simple_animation_widget'.
 */
public interface ISimpleAnimationWidgetBase extends IWidget {

    /**
     * This narrows the definition type. simple_animation_widget adds no members of its own.
     */
    @Override
    ObjectClassDefinition<? extends ISimpleAnimationWidget> getDefinition();
}
