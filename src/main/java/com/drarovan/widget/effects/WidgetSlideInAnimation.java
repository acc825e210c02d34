/*
 * A slide animation whose isSlideIn is always true, so the widget moves from a full-size offset
 * beyond its edge back to its own position.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.Edge;
import com.drarovan.widget.base.Widget;

public class WidgetSlideInAnimation extends WidgetSlideAnimation
{
    public WidgetSlideInAnimation(Widget dmWidget, Edge slideEdge, double duration)
    {
        super(dmWidget, slideEdge, duration);
    }

    public WidgetSlideInAnimation(Widget widget, Edge slideEdge)
    {
        super(widget, slideEdge);
    }

    @Override
    public boolean isSlideIn()
    {
        return true;
    }
}
