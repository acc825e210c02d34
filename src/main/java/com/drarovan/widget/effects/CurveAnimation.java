/*
 * Animation whose value at each frame is read from a curve function of elapsed seconds. The value
 * is then handed to changeAnimatedValue. The last value is kept for getLastValue, and because
 * start updates at time 0, it holds the curve's starting value once the animation has started.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.CurveFunction;
import com.drarovan.base.geom.DoubleLine;
import com.drarovan.projects.GuiToolkitCoreProject;

public abstract class CurveAnimation extends Animation {

    protected CurveAnimation(CurveFunction curveFunction, double duration)
    {
        super(duration);
        assert GuiToolkitCoreProject.nick(curveFunction != null);
        mCurveFunction = curveFunction;
    }

    protected CurveAnimation(double startValue, double endValue, double duration)
    {
        // Passes time 0 with startValue and time duration with endValue to DoubleLine, then uses
        // the result as the curve over the whole run.
        this(new DoubleLine(0, startValue, duration, endValue), duration);
    }

    public CurveFunction getCurveFunction()
    {
        return mCurveFunction;
    }

    public double getLastValue()
    {
        return mLastValue;
    }

    @Override
    protected void updateAnimation(double time, double deltaTime)
    {
        // The time is already clamped to [0, duration] by the base class, so the curve is only
        // sampled within that range.
        mLastValue = mCurveFunction.getY(time);
        changeAnimatedValue(mLastValue);
    }

    protected abstract void changeAnimatedValue(double newValue);

    private final CurveFunction mCurveFunction;
    private double mLastValue;
}
