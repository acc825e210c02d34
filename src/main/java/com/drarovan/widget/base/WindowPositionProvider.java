package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;

/**
 * Provides the position of a newly shown Window.
 */
public interface WindowPositionProvider {

    /**
     * Returns the initial position for a newly shown Window with the provided size.
     *
     * @param window the window
     * @param windowSize the size
     * @return the position
     */
    LongPoint getInitialWindowPosition(WindowWidget window, LongSize windowSize);
}
