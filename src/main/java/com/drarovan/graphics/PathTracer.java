package com.drarovan.graphics;

/**
 * @brief callback interface that receives the segments of a path.
 */
public interface PathTracer
{
    void moveTo(final double x, final double y);

    void lineTo(final double x, final double y);

    void curveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3);

    void setTolerance(final double tolerance);
}
