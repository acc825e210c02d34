package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;

/**
 * Provides the size to be used for a newly shown top-level Widget.
 */
public interface WindowSizeProvider {

    /**
     * Returns the desired size for the specified top-level Widget being shown.
     */
    LongSize getDesiredWindowSize(TopLevelWidget topLevelWidget);
}
