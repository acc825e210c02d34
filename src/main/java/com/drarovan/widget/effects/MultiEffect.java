/*
 * Composite effect that starts each wrapped effect on the same widget, in array order.
 */
package com.drarovan.widget.effects;

import com.drarovan.widget.base.Widget;

public class MultiEffect implements Effect {

    private final Effect[] mEffects;

    public MultiEffect(Effect... effects)
    {
        mEffects = effects;
    }

    @Override
    public void start(Widget widget)
    {
        for (final Effect effect : mEffects) {
            effect.start(widget);
        }
    }

}
