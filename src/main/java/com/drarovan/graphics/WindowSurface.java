package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

import java.util.List;

public interface WindowSurface extends DrawableSurface, PixelSurface {
    void updateSize();

    void setDamagedAreas(List<LongRectangle> areas);

    /**
     * Like setDamagedAreas, with vsync emulation values passed alongside the areas.
     */
    void setDamagedAreasForMetalDrawable(List<LongRectangle> areas, long emulatedVSync, double emulatedRefreshRate);

    /**
     * Set currently exposed area. This is usually the area of the window that is currently visible on the screen.
     * This can be called before subsequently drawing the window.
     */
    void setExposedArea(LongRectangle r);
}
