package com.drarovan.graphics.cairo;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.MeshPattern;

/**
 * A {@code MeshPattern} is used to create a mesh pattern and contains a mesh or path that draws the
 * pattern.
 */
public class CairoMeshPattern extends CairoPattern implements MeshPattern
{
    // --------------------------------------------------------------------------------------------
    /**
     * Creates a new mesh pattern.
     *
     * @return A new mesh pattern
     */
    public static CairoMeshPattern create()
    {
        // The returned pattern owns a native mesh and must be disposed by the caller.
        return new CairoMeshPattern(createMeshPattern());
    }

    private static native long createMeshPattern();

    // --------------------------------------------------------------------------------------------
    public CairoMeshPattern(long patternPtr)
    {
        super(patternPtr);
    }

    // --------------------------------------------------------------------------------------------
    /**
     * Begin a patch for the mesh.
     */
    @Override
    public void beginPatch()
    {
        // Path and corner-color calls made between beginPatch and endPatch describe one patch of
        // the mesh.
        beginPatch(mPatternPtr);
    }

    private static native void beginPatch(long patternPtr);

    // --------------------------------------------------------------------------------------------
    /**
     * End a patch for the mesh.
     */
    @Override
    public void endPatch()
    {
        endPatch(mPatternPtr);
    }

    private static native void endPatch(long patternPtr);

    // --------------------------------------------------------------------------------------------
    /**
     * Move to a certain point when drawing the mesh.
     *
     * @param x
     *            x-coordinate
     * @param y
     *            y-coordinate
     */
    @Override
    public void moveTo(double x, double y)
    {
        // Coordinates go straight to the native pattern with no range check, unlike gradient
        // endpoints.
        moveTo(mPatternPtr, x, y);
    }

    private static native void moveTo(long patternPtr, double x, double y);

    // --------------------------------------------------------------------------------------------
    /**
     * Draw a line for the mesh.
     *
     * @param x
     *            x-coordinate
     * @param y
     *            y-coordinate
     */
    @Override
    public void lineTo(double x, double y)
    {
        lineTo(mPatternPtr, x, y);
    }

    private static native void lineTo(long patternPtr, double x, double y);

    // --------------------------------------------------------------------------------------------
    /**
     * Draw a bezier curve for the mesh following the current point.
     *
     * @param x1
     *            x-coordinate of first point
     * @param y1
     *            y-coordinate of first point
     * @param x2
     *            x-coordinate of second point
     * @param y2
     *            y-coordinate of second point
     * @param x3
     *            x-coordinate of third point
     * @param y3
     *            y-coordinate of third point
     */
    @Override
    public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3)
    {
        // (x3, y3) is the end point; the first two pairs are control points.
        curveTo(mPatternPtr, x1, y1, x2, y2, x3, y3);
    }

    private static native void curveTo(long patternPtr, double x1, double y1, double x2, double y2, double x3,
            double y3);

    // --------------------------------------------------------------------------------------------
    /**
     * Set the color for a corner of the mesh.
     *
     * @param corner
     *            Index of the corner
     * @param color
     *            Color to apply to corner
     */
    @Override
    public void setCornerColor(int corner, Color color)
    {
        // Colors are sent at once, without the output color transform that gradient stops get in
        // commit.
        setCornerColor(mPatternPtr, corner, color.getRed(), color.getGreen(), color.getBlue(),
                color.getAlpha());
    }

    /**
     * corner is passed to native code unchecked.
     */
    private static native void setCornerColor(long patternPtr, int corner, double red, double green,
            double blue, double alpha);
}
