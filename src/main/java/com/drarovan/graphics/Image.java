/*
 * Paintable image of fixed pixel size; the three-argument paint passes a null filter to the
 * four-argument one, which implementations supply.
 */
package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

public interface Image extends Disposable
{
    default void paint(GraphicsOutput g, double x, double y)
    {
        paint(g, x, y, null);
    }

    void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter);

    void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha);
    
    void mask(GraphicsOutput g, double x, double y);

    int getWidth();

    int getHeight();
}
