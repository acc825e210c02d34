/*
 * Wraps another output and runs every color it receives through a color transform before passing
 * it on, covering plain colors, text colors, gradients and probed colors.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.projects.GraphicsCoreProject;

/**
 * GraphicsOutput wrapper which transforms colors passed to the underlying GraphicsOutput via a ColorTransform.
 */
public class ColorTransformingGraphicsOutput extends DelegatingGraphicsOutput
{
    public ColorTransformingGraphicsOutput(GraphicsOutput output, ColorTransform colorTransform)
    {
        super(output, false);
        assert GraphicsCoreProject.claes(colorTransform != null);
        mColorTransform = colorTransform;
    }

    @Override
    public void setColor(double red, double green, double blue, double alpha)
    {
        double[] out = mColorTransform.transform(red, green, blue, alpha);
        super.setColor(out[0], out[1], out[2], out[3]);
    }

    @Override
    public void setColor(Pattern pattern)
    {
        // Gradients are transformed through their own transform method on the pattern object
        // passed in; any other pattern is forwarded unchanged.
        if(pattern instanceof GradientPattern)
        {
            GradientPattern gradient = (GradientPattern)pattern;
            gradient.transform(mColorTransform);
        }
        super.setColor(pattern);
    }

    @Override
    public Color probeColorTransformation(Color color)
    {
        // The color is transformed here first and then by the wrapped output, so a chain of
        // wrappers reports their combined effect.
        return super.probeColorTransformation(transformColor(color));
    }

    @Override
    public void drawText(double x, double y, String s, Color color)
    {
        super.drawText(x, y, s, transformColor(color));
    }

    @Override
    public void drawVerticalText(double x, double y, String s, Color color, boolean down)
    {
        super.drawVerticalText(x, y, s, transformColor(color), down);
    }

    /**
     * Applies the transform to the color's four components and builds a new Color from the
     * float-cast results.
     */
    private Color transformColor(Color c){
        double[] result = mColorTransform.transform(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
        return new Color((float)result[0], (float)result[1], (float)result[2], (float)result[3]);
    }

    private final ColorTransform mColorTransform;
}
