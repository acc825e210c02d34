/*
 * Reusable fade description that holds a curve and a duration. It creates a new
 * WidgetFadeAnimation on each start, so one instance can fade many widgets. The shared constants
 * work the same way.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.CurveFunction;
import com.drarovan.base.geom.InterpolationMode;
import com.drarovan.widget.base.Widget;

public class WidgetFadeEffect implements Effect {

    /**
     * Shared fades over 0.3 seconds with sigmoid interpolation. Every animation they start reuses
     * the same curve object.
     */
    public static final WidgetFadeEffect FADE_IN =
        new WidgetFadeEffect(0, 1, 0.3);
    public static final WidgetFadeEffect FADE_OUT =
        new WidgetFadeEffect(1, 0, 0.3);

    public WidgetFadeEffect(CurveFunction curveFunction, double duration)
    {
        mCurveFunction = curveFunction;
        mDuration = duration;
    }

    public WidgetFadeEffect(double startValue, double endValue,
            double duration,
            InterpolationMode interpolationMode)
    {
        // The curve runs from time 0 with startValue to time duration with endValue.
        this(interpolationMode.createCurveFunction(0, startValue, duration, endValue),
            duration);
    }

    public WidgetFadeEffect(double startValue, double endValue,
            double duration)
    {
        this(startValue, endValue, duration, InterpolationMode.SIGMOID);
    }

    @Override
    public void start(Widget widget)
    {
        // The animation is started and not kept, so the effect cannot stop it later.
        new WidgetFadeAnimation(widget, mCurveFunction, mDuration).start();
    }

    private final CurveFunction mCurveFunction;
    private final double mDuration;

}
