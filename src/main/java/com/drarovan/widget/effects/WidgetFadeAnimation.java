/*
 * Widget animation that sets the widget's opacity from a curve function of elapsed seconds. Each
 * frame's value is written to the animation state opened by the base class. The shortcut
 * constructors build the curve from a start and end opacity, using a sigmoid interpolation unless
 * another mode is given.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.CurveFunction;
import com.drarovan.base.geom.InterpolationMode;
import com.drarovan.widget.base.AnimationState;
import com.drarovan.widget.base.Widget;

public class WidgetFadeAnimation extends WidgetAnimation {

    public static WidgetFadeAnimation createDefaultFadeInAnimation(Widget widget)
    {
        // Fades from opacity 0 to 1 over 0.3 seconds. The fade-out below is the reverse.
        return new WidgetFadeAnimation(widget, 0, 1, 0.3);
    }

    public static WidgetFadeAnimation createDefaultFadeOutAnimation(Widget widget)
    {
        return new WidgetFadeAnimation(widget, 1, 0, 0.3);
    }

    public WidgetFadeAnimation(Widget widget, CurveFunction curveFunction, double duration)
    {
        super(widget, duration);
        mCurveFunction = curveFunction;
    }

    public WidgetFadeAnimation(Widget widget, double startValue, double endValue,
            double duration,
            InterpolationMode interpolationMode)
    {
        this(widget, interpolationMode.createCurveFunction(0, startValue, duration, endValue),
            duration);
    }

    public WidgetFadeAnimation(Widget widget, double startValue, double endValue,
            double duration)
    {
        // Sigmoid is the default interpolation mode when none is given.
        this(widget, startValue, endValue, duration, InterpolationMode.SIGMOID);
    }

    @Override
    protected void updateAnimation(double time, double deltaTime)
    {
        // Time stays within [0, duration], so the opacity runs from the curve's start value to its
        // end value.
        double opacity = mCurveFunction.getY(time);
        final AnimationState animationState = getAnimationState();
        animationState.updateOpacity(opacity);
    }

    private final CurveFunction mCurveFunction;

}
