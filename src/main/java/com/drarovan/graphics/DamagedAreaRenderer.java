/*
 * Renders damaged rectangles one at a time: begin yields an output for a rectangle, end closes it,
 * and a final call follows all areas; get builds the drawable-surface implementation.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

public interface DamagedAreaRenderer {

    GraphicsOutput beginRenderDamagedArea(LongRectangle rectangle);
    void endRenderDamagedArea();
    void finishedRenderingAllDamagedAreas();

    static DamagedAreaRenderer get(DrawableSurface drawableSurface, GraphicsOutputConfigurer graphicsOutputConfigurer)
    {
        return new DrawableSurfaceDamagedAreaRenderer(drawableSurface, graphicsOutputConfigurer);
    }
}
