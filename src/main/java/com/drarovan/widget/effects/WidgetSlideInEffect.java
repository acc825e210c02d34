/*
 * An Effect that starts a new slide-in animation on each widget passed to start, using a stored
 * edge and duration; the four shared constants cover each edge with a duration of 0.15.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.Edge;
import com.drarovan.widget.base.Widget;

public class WidgetSlideInEffect implements Effect
{
    public static final WidgetSlideInEffect TOP = new WidgetSlideInEffect(Edge.TOP, 0.15);
    public static final WidgetSlideInEffect BOTTOM = new WidgetSlideInEffect(Edge.BOTTOM, 0.15);
    public static final WidgetSlideInEffect LEFT = new WidgetSlideInEffect(Edge.LEFT, 0.15);
    public static final WidgetSlideInEffect RIGHT = new WidgetSlideInEffect(Edge.RIGHT, 0.15);

    public WidgetSlideInEffect(Edge slideEdge, double duration)
    {
        mEdge = slideEdge;
        mDuration = duration;
    }

    @Override
    public void start(Widget dmWidget)
    {
        // A new animation is built on every call, so one effect instance, including the shared
        // constants, can serve many widgets.
        new WidgetSlideInAnimation(dmWidget, mEdge, mDuration).start();
    }

    private final Edge mEdge;
    private final double mDuration;
}
