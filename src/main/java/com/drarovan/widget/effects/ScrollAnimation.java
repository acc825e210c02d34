/*
 * Curve animation that moves a scrollbar model's position along a curve over time. Positions are
 * whole numbers, so each curve value is truncated before it is applied.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.CurveFunction;
import com.drarovan.base.geom.InterpolationMode;
import com.drarovan.widget.scroller.ScrollbarModel;

public class ScrollAnimation extends CurveAnimation {

    public static ScrollAnimation createDefault(ScrollbarModel bar, long startPosition,
            long endPosition)
    {
        // Default is a 0.2 second linear scroll from startPosition to endPosition.
        return new ScrollAnimation(bar, startPosition, endPosition, 0.2);
    }

    public ScrollAnimation(ScrollbarModel bar, CurveFunction curveFunction, double duration)
    {
        super(curveFunction, duration);
        mScrollbarModel = bar;
    }

    public ScrollAnimation(ScrollbarModel bar, long startValue, long endValue, double duration,
            InterpolationMode interpolationMode)
    {
        // The interpolation mode builds the curve from time 0 with startValue to time duration
        // with endValue.
        this(bar, interpolationMode.createCurveFunction(0, startValue, duration, endValue), duration);
    }

    public ScrollAnimation(ScrollbarModel bar, long startValue, long endValue, double duration)
    {
        this(bar, startValue, endValue, duration, InterpolationMode.LINEAR);
    }

    @Override
    protected void changeAnimatedValue(double newValue)
    {
        // The cast truncates toward zero. For example, 41.7 becomes 41 and -0.5 becomes 0.
        mScrollbarModel.setPosition((long) newValue);
    }

    private final ScrollbarModel mScrollbarModel;
}
