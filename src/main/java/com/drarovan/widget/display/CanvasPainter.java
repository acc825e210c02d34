/*
 * Callback that draws custom content onto a canvas widget's graphics output.
 */
package com.drarovan.widget.display;

import com.drarovan.graphics.GraphicsOutput;

public interface CanvasPainter
{
    void paint(final CanvasWidget widget, final GraphicsOutput graphics);
}
