/*
 * An Effect that starts a new slide-out animation on each widget passed to start, using a stored
 * edge and duration; the four shared constants cover each edge with a duration of 0.15.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.Edge;
import com.drarovan.widget.base.Widget;

public class WidgetSlideOutEffect implements Effect
{
    public static final WidgetSlideOutEffect TOP = new WidgetSlideOutEffect(Edge.TOP, 0.15);
    public static final WidgetSlideOutEffect BOTTOM = new WidgetSlideOutEffect(Edge.BOTTOM, 0.15);
    public static final WidgetSlideOutEffect LEFT = new WidgetSlideOutEffect(Edge.LEFT, 0.15);
    public static final WidgetSlideOutEffect RIGHT = new WidgetSlideOutEffect(Edge.RIGHT, 0.15);

    public WidgetSlideOutEffect(Edge slideEdge, double duration)
    {
        mEdge = slideEdge;
        mDuration = duration;
    }

    @Override
    public void start(Widget dmWidget)
    {
        // A new animation is built on every call, so one effect instance, including the shared
        // constants, can serve many widgets.
        new WidgetSlideOutAnimation(dmWidget, mEdge, mDuration).start();
    }

    private final Edge mEdge;
    private final double mDuration;
}
