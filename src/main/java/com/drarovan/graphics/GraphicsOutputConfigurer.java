/*
 * Hooks to set up a graphics output, returning the one to use, and to dispose of it.
 */
package com.drarovan.graphics;

public interface GraphicsOutputConfigurer {
    GraphicsOutput initGraphicsOutput(GraphicsOutput graphicsOutput);

    void disposeGraphicsOutput(GraphicsOutput graphicsOutput);
}
