/*
 * Abstract source of a graphics output for a given tile rectangle, with its own disposal.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

public abstract class GraphicsOutputProvider {
    public abstract GraphicsOutput getTileOutput(LongRectangle tileRect);

    public abstract void dispose();
}
