package com.drarovan.widget.effects;

import com.drarovan.widget.base.Widget;

/**
 * Reusable effect description; each start acts on the widget passed in.
 */
public interface Effect {

    /**
     * Starts an effect on the widget.
     */
    void start(Widget widget);
}
