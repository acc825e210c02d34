/*
 * Builds, caches and draws bitmap emboss effects for rounded rectangles: a light-coloured
 * highlight and a dark shadow along the rim. Each instance, keyed by graphics system and radius,
 * renders a rounded and a square fill mask and convolutes each with a 2x2 kernel taken from the
 * light angle. The result is four A8 masks: highlight and shadow, each in a soft and a hard form.
 * embossRoundedRectangle fetches an instance through get, then embossHighlight and embossShadow
 * each blit the four corners from those masks and fill one-pixel strips along the straight edges.
 * The strips' alpha comes from the same light angle.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Edge;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GraphicsCoreProject;

import it.unimi.dsi.fastutil.doubles.Double2ObjectMap;
import it.unimi.dsi.fastutil.doubles.Double2ObjectOpenHashMap;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class RoundedRectangleEmbossOptimizer
    extends RoundedRectangleOptimizer
{
    /**
     * Two-level cache keyed by graphics system, then by the exact radius value, so 4.0 and 4.5 get
     * separate instances, each holding four bitmaps.
     */
    private static final Map<GraphicsSystem, Double2ObjectMap<RoundedRectangleEmbossOptimizer>> CACHE = new HashMap<> ();

    /**
     * Draws an embossing on a rounded rectangle using a bitmapped embossing effect.
     */
    public static void embossRoundedRectangle (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final double radius,
        final Color highlightColor,
        final Color shadowColor,
        final EnumSet<Corner> roundedCorners)
    {
        // The first call for a system and radius pays for rendering and convolution; later calls
        // reuse the masks.
        final RoundedRectangleEmbossOptimizer impl = RoundedRectangleEmbossOptimizer.get (g.getGraphicsSystem (), radius);

        // A transparent colour skips that whole pass, corners and edges alike.
        if (!highlightColor.isTransparent ())
        {
            impl.embossHighlight (g, x, y, width, height, highlightColor, roundedCorners);
        }
        if (!shadowColor.isTransparent ())
        {
            impl.embossShadow (g, x, y, width, height, shadowColor, roundedCorners);
        }
    }


    public static RoundedRectangleEmbossOptimizer get (final GraphicsSystem graphicsSystem, final double radius)
    {
        // With assertions enabled, a negative radius is rejected before anything is created or
        // cached.
        assert GraphicsCoreProject.nick (radius >= 0);
        Double2ObjectMap<RoundedRectangleEmbossOptimizer> cache = CACHE.get (graphicsSystem);

        // The per-system map is created lazily on the first radius requested for that system.
        if (cache == null)
        {
            cache = new Double2ObjectOpenHashMap<> ();
            CACHE.put (graphicsSystem, cache);
        }

        RoundedRectangleEmbossOptimizer optimizer = cache.get (radius);

        if (optimizer == null)
        {
            optimizer = new RoundedRectangleEmbossOptimizer (graphicsSystem, radius);
            cache.put (radius, optimizer);
        }

        return optimizer;
    }


    /**
     * Releases the four convolved masks; the two fill masks were already released at the end of
     * the constructor.
     */
    public void dispose ()
    {
        mEmbossHighlightMask.dispose ();
        mEmbossHighlightMaskHard.dispose ();
        mEmbossShadowMask.dispose ();
        mEmbossShadowMaskHard.dispose ();
    }

    /**
     * One extra pixel of room for the one-pixel convolution offset, so getBoxSize is ceil(radius +
     * 1): radius 4.5 gives a box of 6 and bitmaps of 18x18.
     */
    @Override
    protected double additionalRadius ()
    {
        return 1;
    }


    private RoundedRectangleEmbossOptimizer (final GraphicsSystem graphicsSystem, final double radius)
    {
        super (graphicsSystem, radius);
        // Must be set before the kernels below are built, because kernelValueFromAngle reads it.
        mLightAngle = 0;

        // Three boxes across, so blitCorner's offsets of 0 and 2 * box each pick out a box-sized
        // corner from one bitmap.
        final int bitmapSize = getBoxSize () * 3;

        // Fill mask that is convoluted below to create the emboss masks.
        OffScreenImage fillMask = graphicsSystem.createOffScreenImage (bitmapSize,
            bitmapSize,
            BitmapFormat.A8);

        GraphicsOutput g = fillMask.createGraphicsOutput ();
        g.setTolerance (0);
        // Tolerance 0 is set before the shape is added so the curve is traced without the output's
        // default tolerance.
        g.roundedRectangle (0, 0, bitmapSize, bitmapSize, mRadius);
        g.setColor (Color.WHITE);
        g.fill ();
        g.dispose ();

        // we require a hard edge mask look too!
        OffScreenImage fillMaskHard = graphicsSystem.createOffScreenImage (bitmapSize,
            bitmapSize,
            BitmapFormat.A8);

        g = fillMaskHard.createGraphicsOutput ();
        g.setTolerance (0);
        // Square version, used for corners that are not in the rounded set.
        g.rectangle (0L, 0L, bitmapSize, bitmapSize);
        g.setColor (Color.WHITE);
        g.fill ();
        g.dispose ();

        final float[][] highlightkernel = new float[2][2];

        // The matrix values are mirrored in both axes for the convolution.
        highlightkernel[0][0] = -kernelValueFromAngle (-45.0);
        // With light angle 0 the cosines are about 0.707 for -45 and 45 and about -0.707 for 225
        // and 135, so after negation the top row holds -0.707 and the bottom row +0.707; the four
        // entries add to zero.
        highlightkernel[0][1] = -kernelValueFromAngle (45.0);
        highlightkernel[1][0] = -kernelValueFromAngle (225.0);
        highlightkernel[1][1] = -kernelValueFromAngle (135.0);

        // Create the highlight masks through emboss, offset by 1 pixel.
        mEmbossHighlightMask = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);
        mEmbossHighlightMask.convolute (fillMask, highlightkernel, OffScreenImage.ConvolutionMode.SUM, 1, 1, 2.0f);

        // Same kernel on the square mask, for corners outside the rounded set.
        mEmbossHighlightMaskHard = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);
        mEmbossHighlightMaskHard.convolute (fillMaskHard, highlightkernel, OffScreenImage.ConvolutionMode.SUM, 1, 1,
            2.0f);

        final float[][] shadowkernel = new float[2][2];
        // Here the entries are not negated, so this kernel is the exact negative of the highlight
        // kernel: top row +0.707, bottom row -0.707.
        shadowkernel[0][0] = kernelValueFromAngle (-45.0);
        shadowkernel[0][1] = kernelValueFromAngle (45.0);
        shadowkernel[1][0] = kernelValueFromAngle (225.0);
        shadowkernel[1][1] = kernelValueFromAngle (135.0);

        // For shadows we don't offset into the edge pixel of the fill mask.
        mEmbossShadowMask = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);
        mEmbossShadowMask.convolute (fillMask, shadowkernel, OffScreenImage.ConvolutionMode.SUM, 0, 0, 2.0f);

        mEmbossShadowMaskHard = graphicsSystem.createOffScreenImage (bitmapSize, bitmapSize, BitmapFormat.A8);
        mEmbossShadowMaskHard.convolute (fillMaskHard, shadowkernel, OffScreenImage.ConvolutionMode.SUM, 0, 0, 2.0f);

        // The fill masks serve only as convolution input and are not needed once the four results
        // exist.
        fillMask.dispose ();
        fillMaskHard.dispose ();
    }


    /**
     * @return the kernel value for the given angle relative to the light angle.
     */
    private float kernelValueFromAngle (double angleDegrees)
    {
        // Cosine of the angle measured from the light: with mLightAngle 0, an angle of 0 gives 1,
        // 90 gives about 0 and 180 gives -1.
        return (float) Math.cos (Math.toRadians (angleDegrees - mLightAngle));
    }


    /**
     * @return the alpha for the shadow or highlight of an edge at the given angle, pinned to 0..1.
     */
    private float alphaFromAngle (float degrees, float brightness)
    {
        // Worked example: top edge (0) with brightness 1 gives 1.414, pinned to 1; bottom (180)
        // gives -1.414, pinned to 0; brightness -1 swaps these two results.
        return MathUtils.pinToRange (kernelValueFromAngle (degrees) * (float) Math.sqrt (2.0) * brightness, 0, 1);
    }


    /**
     * Draws the given edge onto g rotating light as desired.
     */
    private void drawEdge (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final Edge edge,
        final float brightness,
        final Color c)
    {
        DoubleRectangle r = null;
        float alpha = 0;
        final int boxsize = getBoxSize ();

        // With assertions enabled, brightness must be exactly -1, 0 or 1.
        assert GraphicsCoreProject.claes (brightness == -1.0f || brightness == 0.0f || brightness == 1.0f);

        // The corners are drawn separately; only the strip between them is drawn here.
        if (edge == Edge.LEFT)
        {
            // At -90 and 90 the cosine is near zero, so side strips get almost no alpha.
            alpha = alphaFromAngle (-90, brightness);

            // The strip skips one box at each end, where the corners were blitted; if the edge is
            // not longer than two boxes, r stays null and nothing is drawn.
            if (height > 2 * boxsize)
                r = new DoubleRectangle (x, y + boxsize, 1, height - 2 * boxsize);
        }
        else if (edge == Edge.TOP)
        {
            alpha = alphaFromAngle (0, brightness);

            // Example: width 20 and box 6 give a one-pixel strip from x + 6 that is 8 wide.
            if (width > 2 * boxsize)
                r = new DoubleRectangle (x + boxsize, y, width - 2 * boxsize, 1);
        }
        else if (edge == Edge.RIGHT)
        {
            alpha = alphaFromAngle (90, brightness);

            if (height > 2 * boxsize)
                r = new DoubleRectangle (x + width - 1, y + boxsize, 1, height - 2 * boxsize);
        }
        else if (edge == Edge.BOTTOM)
        {
            alpha = alphaFromAngle (180, brightness);

            if (width > 2 * boxsize)
                r = new DoubleRectangle (x + boxsize, y + height - 1, width - 2 * boxsize, 1);
        }

        // Brightness 0 draws at the colour's full alpha whatever the angle; otherwise only a
        // positive alpha is drawn.
        if ((alpha > 0 || brightness == 0.0f) && r != null)
        {
            // The angle-derived alpha scales the colour's own alpha instead of replacing it.
            final Color blended = new Color (c.getRed (),
                c.getGreen (),
                c.getBlue (),
                c.getAlpha () * (brightness == 0.0f ? 1.0f : alpha));

            g.setColor (blended);
            g.rectangle (r);
            g.fill ();
        }
    }


    /**
     * Blits the approrpiate corner bitmaps to the given GC that represent the highlight for this bitmap effect.
     */
    void embossHighlight (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final Color color,
        final EnumSet<Corner> corners)
    {
        // The colour is set first because mask takes no colour of its own, so the corners are
        // drawn in it.
        g.setColor (color);
        // Corners in the set use the soft rounded masks; the others use the hard square ones.
        blitCorners (g, mEmbossHighlightMask, mEmbossHighlightMaskHard, x, y, width, height, corners);
        // With brightness 1 the top strip gets alpha 1, the bottom strip 0 and is skipped, and the
        // sides get almost none.
        drawEdge (g, x, y, width, height, Edge.LEFT, 1.0f, color);
        drawEdge (g, x, y, width, height, Edge.TOP, 1.0f, color);
        drawEdge (g, x, y, width, height, Edge.RIGHT, 1.0f, color);
        drawEdge (g, x, y, width, height, Edge.BOTTOM, 1.0f, color);
    }


    /**
     * Blits the approrpiate corner bitmaps to the given GC that represent the shadow for this bitmap effect.
     */
    void embossShadow (
        final GraphicsOutput g,
        final double x,
        final double y,
        final double width,
        final double height,
        final Color color,
        final EnumSet<Corner> corners)
    {
        g.setColor (color);
        blitCorners (g, mEmbossShadowMask, mEmbossShadowMaskHard, x, y, width, height, corners);
        // With brightness -1 the bottom strip gets alpha 1, while the top strip and both sides pin
        // to 0 and are skipped.
        drawEdge (g, x, y, width, height, Edge.LEFT, -1.0f, color);
        drawEdge (g, x, y, width, height, Edge.TOP, -1.0f, color);
        drawEdge (g, x, y, width, height, Edge.RIGHT, -1.0f, color);
        drawEdge (g, x, y, width, height, Edge.BOTTOM, -1.0f, color);
    }


    // The emboss masks created by convolution.
    private final OffScreenImage mEmbossHighlightMask;
    /**
     * Hard variants, convolved from the square fill mask.
     */
    private final OffScreenImage mEmbossHighlightMaskHard;
    private final OffScreenImage mEmbossShadowMask;
    private final OffScreenImage mEmbossShadowMaskHard;

    // Measured in degrees clockwise starting at "up".
    private final float mLightAngle;
}
