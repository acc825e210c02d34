/*
 * Replaces every painted color with faint translucent overlays so stacked drawing shows where
 * paint builds up: opaque colors become white, partly transparent ones cyan, both at 0.2 alpha,
 * and fully transparent colors stay invisible. Images are drawn as filled rectangles of their
 * size, and emboss effects use white at 0.1 alpha.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;

import java.util.EnumSet;

public class DebugLayeredPaintingGraphicsOutput extends DelegatingGraphicsOutput
{
    public DebugLayeredPaintingGraphicsOutput(GraphicsOutput output, boolean ownsGraphicsOutput)
    {
        super(output, ownsGraphicsOutput);

        // Set on the wrapped output directly, bypassing the override, which would otherwise turn
        // this 0.1 alpha into the cyan layer color.
        output.setColor(1.0, 1.0, 1.0, 0.1f);
    }

    @Override
    public void setColor(double red, double green, double blue, double alpha)
    {
        if (alpha == 0.0)
        {
            super.setColor(0, 0, 0, 0);
        }
        else if (alpha == 1.0)
        {
            setLayerColor();
        }
        else
        {

            setLayerWithAlphaColor();
        }
    }

    private void setLayerColor()
    {
        super.setColor(1, 1, 1, 0.2f);
    }

    private void setLayerWithAlphaColor()
    {
        super.setColor(0, 1, 1, 0.2f);
    }

    @Override
    public void setColor(Pattern pattern)
    {
        setLayerColor();
    }

    @Override
    public void paint()
    {
        // save and restore keep the substituted overlay color from staying in effect after the
        // call.
        save();
        setLayerColor();
        fill();
        restore();
    }

    @Override
    public void paintWithAlpha(double alpha)
    {
        save();
        setLayerWithAlphaColor();
        fill();
        restore();
    }

    @Override
    public void paintOffScreenImage(OffScreenImage bitmap, double x, double y, Filter filter)
    {
        save();
        setLayerColor();
        rectangle(x, y, bitmap.getWidth(), bitmap.getHeight());
        fill();
        restore();
    }

    @Override
    public void paintOffScreenImageWithAlpha(OffScreenImage bitmap, double x, double y, double alpha)
    {
        save();
        setLayerWithAlphaColor();
        rectangle(x, y, bitmap.getWidth(), bitmap.getHeight());
        fill();
        restore();
    }

    @Override
    public void embossRoundedRectangle(double x, double y, double width, double height, double radius, Color highlightColor, Color shadowColor, EnumSet<Corner> corners)
    {
        final Color layerColor = new Color(1, 1, 1, 0.1f);
        super.embossRoundedRectangle(x, y, width, height, radius, layerColor, layerColor, corners);
    }
}
