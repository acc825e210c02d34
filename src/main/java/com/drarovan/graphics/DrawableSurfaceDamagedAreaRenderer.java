/*
 * Renders damaged areas onto one GraphicsOutput, which the surface creates and the configurer
 * prepares once, at construction. Each area is bracketed by save and restore so state set for one
 * area does not carry into the next. After the last area the output is handed back to the
 * configurer.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

class DrawableSurfaceDamagedAreaRenderer implements DamagedAreaRenderer {
    private final GraphicsOutput mGraphicsOutput;
    private final GraphicsOutputConfigurer mConfigurer;

    public DrawableSurfaceDamagedAreaRenderer(DrawableSurface surface, GraphicsOutputConfigurer configurer) {
        mGraphicsOutput = configurer.initGraphicsOutput(surface.createGraphicsOutput());
        mConfigurer = configurer;
    }

    @Override
    public GraphicsOutput beginRenderDamagedArea(LongRectangle rect) {
        // The rectangle is not used here, and every area receives the same output object.
        mGraphicsOutput.save();
        return mGraphicsOutput;
    }

    @Override
    public void endRenderDamagedArea() {
        mGraphicsOutput.restore();
    }

    @Override
    public void finishedRenderingAllDamagedAreas() {
        mConfigurer.disposeGraphicsOutput(mGraphicsOutput);
    }
}
