/*
 * Wraps another CurveFunction so only the x stretch from clip start to clip end is used, replayed
 * loopCount extra times after the first pass. getY holds the start value for x before the stretch
 * and holds the end value once all passes are used up. In between, it shifts x back by whole
 * stretch lengths before calling the wrapped function.
 */
package com.drarovan.base.geom;

import static com.drarovan.projects.BaseGeomProject.nick;
import static java.lang.Math.floor;

public class ClippedCurveFunction implements CurveFunction
{
    private final CurveFunction mCurveFunction;
    //inclusive
    private final double mClipStartX;
    private final double mClipEndX;

    private final double mLoopCount;

    public ClippedCurveFunction(CurveFunction curveFunction, double clipStartX, double clipEndX, int loopCount)
    {
        assert nick (curveFunction != null);
        assert nick (clipStartX < clipEndX);
        assert nick (loopCount >= 0);

        mCurveFunction = curveFunction;
        mClipStartX = clipStartX;
        mClipEndX = clipEndX;
        mLoopCount = loopCount;
    }

    public ClippedCurveFunction(CurveFunction curveFunction, double clipStartX, double clipEndX)
    {
        this(curveFunction, clipStartX, clipEndX, 0);
    }

    public CurveFunction getCurveFunction()
    {
        return mCurveFunction;
    }

    public double getClipStartX()
    {
        return mClipStartX;
    }

    public double getClipEndX()
    {
        return mClipEndX;
    }

    public double getLoopCount()
    {
        return mLoopCount;
    }

    public double getY(double x)
    {
        if (x < mClipStartX)
            return mCurveFunction.getY(mClipStartX);

        final double loopLength = mClipEndX - mClipStartX;
        assert nick (loopLength > 0);
        // Counts whole stretch lengths past the start. For example, with start 0, end 2 and
        // loopCount 1, x 3 gives 1 and evaluates at 1, while x 4.5 gives 2 and returns the end
        // value.
        final double loopIteration = floor((x - mClipStartX) / loopLength);
        assert nick (loopIteration >= 0);

        if (loopIteration > mLoopCount) {
            return mCurveFunction.getY(mClipEndX);
        }

        return mCurveFunction.getY(x - loopIteration * loopLength);
    }
}
