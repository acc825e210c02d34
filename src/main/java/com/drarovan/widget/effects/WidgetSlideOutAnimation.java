/*
 * A slide animation whose isSlideIn is always false, so the widget moves from its own position out
 * to a full-size offset beyond its edge.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.Edge;
import com.drarovan.widget.base.Widget;

public class WidgetSlideOutAnimation extends WidgetSlideAnimation
{
    public WidgetSlideOutAnimation(Widget dmWidget, Edge slideEdge, double duration)
    {
        super(dmWidget, slideEdge, duration);
    }

    public WidgetSlideOutAnimation(Widget widget, Edge slideEdge)
    {
        super(widget, slideEdge);
    }

    @Override
    public boolean isSlideIn()
    {
        return false;
    }
}
