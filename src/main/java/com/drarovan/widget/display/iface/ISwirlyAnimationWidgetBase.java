package com.drarovan.widget.display.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Base interface for objects of class 'swirly_animation_widget'.
 */
public interface ISwirlyAnimationWidgetBase extends ISimpleAnimationWidget {

    /**
     * This extends ISimpleAnimationWidget, so the definition type narrows further. No members are
     * added.
     */
    @Override
    ObjectClassDefinition<? extends ISwirlyAnimationWidget> getDefinition();
}
