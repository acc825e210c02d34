package com.drarovan.graphics;

import com.drarovan.base.color.Color;

/**
 * @brief A pattern that's some kind of "mesh" -- e.g. for the g2d-style gradients with 4 corners.
 */
public interface MeshPattern extends Pattern
{
    /**
     * Path and corner-colour calls describe the patch opened by beginPatch until endPatch.
     */
    void beginPatch();

    void endPatch();

    void moveTo(double x, double y);
    
    void lineTo(double x, double y);
    
    void curveTo(double x1, double y1, double x2, double y2, double x3, double y3);

    /**
     * The corner is given as an integer index.
     */
    void setCornerColor(int corner, Color color);
}
