package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.util.Disposable;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * A GraphicsOutput is an abstract interface for rendering 2D vector graphics into a
 * render target. A GraphicsOutput accumulates the commands given to it and renders
 * them in an asynchronous manner. Thus it may happen that graphics are only actually
 * drawn when you call paint() or fill() etc.
 */
public interface GraphicsOutput extends GraphicsSystemObject, Disposable, PathTracer {

    public enum FillRule {
        WINDING, EVEN_ODD
    }

    public enum LineCap {
        BUTT, LINE, SQUARE
    }

    public enum LineJoin {
        MITER, ROUND, BEVEL
    }

    public enum AntialiasMode {
        DEFAULT, OFF, GOOD, BEST
    }

    /*
     * GOOD and BEST are only a hint and may not have any effect!
     */
    public enum Filter {
        FAST, GOOD, BEST, NEAREST, BILINEAR, GAUSSIAN
    }

    public enum Operator {
        CLEAR, SOURCE, OVER, IN, OUT, ATOP, DEST, DEST_OVER, DEST_IN, DEST_OUT,
        DEST_ATOP, XOR, ADD, SATURATE, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN,
        COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT, DIFFERENCE, EXCLUSION,
        HSL_HUE, HSL_SATURATION, HSL_COLOR, HSL_LUMINOSITY,
    }

    /**
     * Does nothing by default, yet mustBeDisposed reports true, so owners still have to call
     * dispose on every output they create.
     */
    @Override
    default void dispose() {
        // GraphicsOutput is NOT GCed!
    }

    default boolean mustBeDisposed() {
        return true;
    }

    /*
     * setDisplayColorCurve should be called to tell your output target what kind of
     * color curve your monitor has.
     */
    public void setDisplayColorCurve(float curveStart, float curveEnd);

    /*
     * Tells the output that all further rendering takes place in a "small tile" within
     * the actual logical window (or canvas or whatever). Implementations may interpret
     * this information in different ways. The default implementation does nothing
     * though and can usually be ignored.
     */
    public default void setToTile(LongRectangle area) {
        // default nothing
    }

    public void save();

    public void restore();

    public int getSaveNestingLevel();

    public void clip();

    public default boolean isClipBoundsEmpty() {
        return getClipBounds().isEmpty();
    }

    /*
     * getClipBounds returns the clip bounds in *current transformed* coordinates
     */
    public DoubleRectangle getClipBounds();

    public default LongRectangle getLongClipBounds() {
        return getClipBounds().expandToLongRectangle();
    }

    /*
     * translate, rotate, scale - these method are *pre-multiplied*, meaning that the
     * specified transformation happens in the coordinate space *before* the current
     * matrix is applied.
     */
    public void translate(double dx, double dy);

    public default void translate(LongPoint pos) {
        this.translate(pos.getX(), pos.getY());
    }

    public default void translate(DoublePoint pos) {
        this.translate(pos.getX(), pos.getY());
    }

    /**
     * Some implementations have a hard limit on the range of device coordinates.
     * This method can be used to communicate (some) out of range situation and their correction back to the underlying system.
     *
     * @param translateX the x coordinate the translation would be set to
     * @return the translation x coordinate that the implementation will actually use
     */
    default double probeLargeTranslateX(double translateX) {
        // The default applies no device range limit and keeps the requested value.
        return translateX;
    }
    default double probeLargeTranslateY(double translateY) {
        return translateY;
    }

    public void rotate(double angle);

    public void scale(double sx, double sy);

    /**
     * Shorthand for a fully opaque color (alpha 1).
     */
    public default void setColor(double red, double green, double blue) {
        setColor(red, green, blue, 1);
    }

    public void setColor(double red, double green, double blue, double alpha);

    /*
     * setColorUntransformed is a backdoor for using no color conversion.
     * The color-values passed here are used as-is.
     */
    public void setColorUntransformed(double red, double green, double blue, double alpha);
    public void setColorUntransformed(Color color);

    public default void setColor(Color color) {
        // With assertions disabled, a null color fails at the getRed call instead.
        assert (GraphicsCoreProject.nick(color != null));
        this.setColor(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    public void setColor(Pattern pattern);

    /**
     * This little helper is used to transform colors in some safe design way.
     * Whenever the logic needs to set a color, it should rather use:
     * <pre>
     * graphics.setColorUntransformed(probeColorTransformation(color))
     * </pre>
     *
     * @param color a color as provided (by css or code..)
     * @return the color that should be used for the draw command
     */
    public Color probeColorTransformation(Color color);

    public void setLineWidth(double width);

    public void setDash(double[] dashes, double offset);

    public default void setDash(double[] dashes) {
        setDash(dashes, 0.0);
    }

    public void setFillRule(FillRule fillRule);

    public void setLineCap(LineCap lineCap);

    public void setLineJoin(LineJoin lineJoin);

    public void setMiterLimit(double limit);

    public void setOperator(Operator operator);

    public void setAntialiasMode(AntialiasMode mode);

    // Specify the maximum error size for curve rendering:
    @Override
    public void setTolerance(double tolerance);

    /*
     * convenience methods (scale both x and y by the same stretch)
     */
    public default void scale(double factor) {
        scale(factor, factor);
    }

    public void newPath();

    public void newSubPath();

    public Path copyPath();

    public Path copyPathFlat();

    public void appendPath(Path path);

    public void closePath();

    @Override
    public void moveTo(double x, double y);

    public default void moveTo(Point point) {
        this.moveTo(point.getDoubleX(), point.getDoubleY());
    }

    public void relMoveTo(double dx, double dy);

    public default void relMoveTo(Point point) {
        this.relMoveTo(point.getDoubleX(), point.getDoubleY());
    }

    @Override
    public void lineTo(double x, double y);

    public default void lineTo(Point point) {
        this.lineTo(point.getDoubleX(), point.getDoubleY());
    }

    public void relLineTo(double dx, double dy);

    /*
     * arc methods draw a circle segment from angle1 to angle2, with radian angles.
     */
    public void arc(double centerX, double centerY, double radius, double angle1, double angle2);

    public void arcNegative(double centerX, double centerY, double radius, double angle1, double angle2);

    default public void fillArc(double xc, double yc, double radius, double thickness, double angle1, double angle2, Color arcColor){
        // Uses its own batcher and commits it before returning. It is never stored in the
        // batch(int) layers, so the arc is not held back until commitBatches. The color goes
        // through probeColorTransformation, and radius and thickness are narrowed to float.
        GraphicsCommandBatcher b = GraphicsCommandBatcher.create(this, false);
        b.fillArc(xc,yc,(float)radius, (float)thickness,angle1,angle2,probeColorTransformation(arcColor));
        b.commit();
    }
   /*
     * Another convenience method for drawing a full circle. Equivalent to
     * arc(centerX, centerY, radius, 0, 2*PI)
     */
    public default void circle(double centerX, double centerY, double radius) {
        this.arc(centerX, centerY, radius, 0, 2 * Math.PI);
    }

    @Override
    public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3);

    public void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3);

    public void rectangle(double x, double y, double width, double height);

    public default void rectangle(long x, long y, long width, long height) {
        this.rectangle((double) x, (double) y, (double) width, (double) height);
    }

    public default void rectangle(Rectangle rectangle) {
        assert (GraphicsCoreProject.nick(rectangle != null));
        this.rectangle(rectangle.getDoubleX(), rectangle.getDoubleY(), rectangle.getDoubleWidth(),
            rectangle.getDoubleHeight());
    }

    public default void rectangle(LongRectangle rectangle) {
        assert (GraphicsCoreProject.nick(rectangle != null));
        this.rectangle(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    public default void roundedRectangle(double x, double y, double w, double h, double r) {
        // Rounds all four corners.
        roundedRectangle(x, y, w, h, r, EnumSet.allOf(Corner.class));
    }

    public void roundedRectangle(double x, double y, double width, double height, double radius, EnumSet<Corner> corners);

    public default void roundedRectangle(Rectangle rectangle, double radius, EnumSet<Corner> corners) {
        roundedRectangle(rectangle.getDoubleX(), rectangle.getDoubleY(), rectangle.getDoubleWidth(),
            rectangle.getDoubleHeight(), radius, corners);
    }

    public default void roundedRectangle(Rectangle rectangle, double radius) {
        roundedRectangle(rectangle.getDoubleX(), rectangle.getDoubleY(), rectangle.getDoubleWidth(),
            rectangle.getDoubleHeight(), radius);
    }

    public void fill();

    public void fillPreserve();

    public void paint();

    public void paintWithAlpha(double alpha);

    public default void fillRoundedRectangle(double x, double y, double width, double height, double radius,
        EnumSet<Corner> roundedCorners) {
        // Builds the path, then fills it with the current color.
        roundedRectangle(x, y, width, height, radius, roundedCorners);
        fill();
    }

    public default void fillRoundedRectangle(double x, double y, double width, double height, double radius) {
        fillRoundedRectangle(x, y, width, height, radius, EnumSet.allOf(Corner.class));
    }

    public default void fillRoundedRectangle(Rectangle r, double radius) {
        fillRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            EnumSet.allOf(Corner.class));
    }

    public default void fillRoundedRectangle(Rectangle r, double radius, EnumSet<Corner> roundedCorners) {
        fillRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            roundedCorners);
    }

    public default void strokeRoundedRectangle(double x, double y, double width, double height, double radius,
        EnumSet<Corner> corners, double lineWidth) {
        // save/restore keeps the caller's line width. The path is inset by half the line width so
        // the stroke stays inside the given bounds. For example, x 0, width 10 and line width 2
        // put the path at x 1 with width 8, and the stroke covers 0 to 10. A width smaller than
        // the line width gives a negative size.
        save();
        setLineWidth(lineWidth);
        roundedRectangle(x + 0.5 * lineWidth, y + 0.5 * lineWidth, width - lineWidth, height - lineWidth, radius, corners);
        stroke();
        restore();
    }

    public default void strokeRoundedRectangle(double x, double y, double width, double height, double radius) {
        // Defaults to a 1-unit line, which insets the path by 0.5.
        strokeRoundedRectangle(x, y, width, height, radius, EnumSet.allOf(Corner.class), 1);
    }

    public default void strokeRoundedRectangle(Rectangle r, double radius, EnumSet<Corner> corners) {
        strokeRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius, corners,
            1);
    }

    public default void strokeRoundedRectangle(Rectangle r, double radius) {
        strokeRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            EnumSet.allOf(Corner.class), 1);
    }

    public default void strokeRoundedRectangle(Rectangle r, double radius, double lineWidth) {
        strokeRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            EnumSet.allOf(Corner.class), lineWidth);
    }

    public void embossRoundedRectangle(double x, double y, double width, double height, double radius, Color topColor,
        Color bottomColor, EnumSet<Corner> corners);

    public default void embossRoundedRectangle(double x, double y, double width, double height, double radius,
        Color topColor, Color bottomColor) {
        embossRoundedRectangle(x, y, width, height, radius, topColor, bottomColor, EnumSet.allOf(Corner.class));
    }

    public default void embossRoundedRectangle(Rectangle r, double radius, Color topColor, Color bottomColor) {
        embossRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius, topColor,
            bottomColor, EnumSet.allOf(Corner.class));
    }

    public default void embossRoundedRectangle(Rectangle r, double radius, Color topColor, Color bottomColor,
        EnumSet<Corner> corners) {
        embossRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius, topColor,
            bottomColor, corners);
    }

    /*
     * fillOuterCornersOfRoundedRectangle fills the area between the rectangle and its
     * rounded version (even-odd fill), i.e. only the outer corners.
     */
    public default void fillOuterCornersOfRoundedRectangle(double x, double y, double width, double height, double radius,
        EnumSet<Corner> roundedCorners) {
        // Both shapes go into one path. With EVEN_ODD the rounded shape cancels the rectangle,
        // leaving only the corner slivers. save/restore keeps the fill rule from reaching the
        // caller.
        save();
        rectangle(x, y, width, height);
        roundedRectangle(x, y, width, height, radius, roundedCorners);
        setFillRule(FillRule.EVEN_ODD);
        fill();
        restore();
    }

    public default void fillOuterCornersOfRoundedRectangle(double x, double y, double width, double height, double radius) {
        fillOuterCornersOfRoundedRectangle(x, y, width, height, radius, EnumSet.allOf(Corner.class));
    }

    public default void fillOuterCornersOfRoundedRectangle(Rectangle r, double radius, EnumSet<Corner> roundedCorners) {
        fillOuterCornersOfRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            roundedCorners);
    }

    public default void fillOuterCornersOfRoundedRectangle(Rectangle r, double radius) {
        fillOuterCornersOfRoundedRectangle(r.getDoubleX(), r.getDoubleY(), r.getDoubleWidth(), r.getDoubleHeight(), radius,
            EnumSet.allOf(Corner.class));
    }

    /**
     * fills a rectangle with a color, without worrying about color conversion to the
     * target surface.
     * See {@link GraphicsOutput#probeColorTransformation(Color)}.
     */
    public void fillRectangle(double x, double y, double width, double height, int color);

    public default void fillRectangle(double x, double y, double width, double height, Color color) {
        // Passes the ARGB value as is. The LongRectangle and DoubleRectangle overloads below run
        // the color through probeColorTransformation first.
        fillRectangle(x, y, width, height, color.getARGBValue());
    }

    public default void fillRectangle(LongRectangle rect, Color color) {
        fillRectangle(rect.getDoubleX(), rect.getDoubleY(), rect.getDoubleWidth(), rect.getDoubleHeight(),
            probeColorTransformation(color).getARGBValue());
    }

    public default void fillRectangle(DoubleRectangle rect, Color color) {
        fillRectangle(rect.getDoubleX(), rect.getDoubleY(), rect.getDoubleWidth(), rect.getDoubleHeight(),
                probeColorTransformation(color).getARGBValue());
    }
    /*
     * Paints the given rectangle in a striped style, which is often used to
     * indicate disabled or empty areas.
     */
    public void paintStripedRect(long x, long y, int width, int height, Color stripeColor1, Color stripeColor2,
        long offset, int stripeWidth);

    /*
     * Processes the area specified by the bounds by blurring its content (the rest of the
     * surface will not be touched). The default implementation does nothing.
     */
    public default void blur(int x, int y, int width, int height, double sigmaX, double sigmaY) {
        // default nothing
    }

    /**
     * Paints a waveform on the given graphics output.
     * @param hasMinMax can be null to indicate there is minmax data for each x position or it can contain a boolean for each x position
     * @param minMax per x position and oversampling step j, cell (i*oversampling+j)*2 contains the min value and cell (i*oversampling+j)*2+1 the max value
     * @param colors the color in argb to be used for each x position
     */
    public default void paintWaveform(long x, long y, int width, int height,
        boolean[] hasMinMax, float minMax[], int colors[], int oversampling, boolean lockToCenter) {
        // Samples are scaled so that +1 reaches the top (y) and -1 the bottom (y + height) of the
        // area. For example, y 0 and height 100 put the center at 50, and a max of 0.5 lands at
        // 25. minMax needs at least width * oversampling * 2 entries, and colors needs one entry
        // per column.
        int N = width;

        double y0 = y + (0.5 * height);
        double yscale = 0.5 * height;
        // Draws one filled column per x. The +1 keeps a flat column, where min equals max, one
        // pixel tall. At height 100, min -0.5 and max 0.5 fill from 25 to 76.
        if (oversampling == 1) {
            for (int i = 0; i < N; ++i) {
                if (hasMinMax == null || hasMinMax[i]) {
                    float min = minMax[i * 2];
                    float max = minMax[i * 2 + 1];
                    double y2 = y0 - yscale * min;
                    double y1 = y0 - yscale * max;
                    this.setColor(Color.fromARGB(colors[i]));
                    this.rectangle(x + i, y1, 1, y2 - y1 + 1);
                    this.fill();
                }
            }

        } else {
            // Spreads the oversampling steps across the column, including both edges. Oversampling
            // 3 gives offsets 0, 0.5 and 1, and oversampling 2 gives 0 and 1.
            double oinv = 1 / (double) (oversampling - 1);
            for (int i = 0; i < N; ++i) {
                if (hasMinMax == null || hasMinMax[i]) {
                    // Traces the max edge left to right, then the min edge back, closing one
                    // polygon per column.
                    for (int j = 0; j < oversampling; ++j) {
                        double xj = x + i + j * oinv;
                        double ymax = y0 - yscale * minMax[(i * oversampling + j) * 2 + 1];
                        if (j == 0) {
                            this.moveTo(xj, ymax);
                        } else {
                            this.lineTo(xj, ymax);
                        }
                    }

                    for (int j = oversampling - 1; j >= 0; --j) {
                        double xj = x + i + j * oinv;
                        double ymin = y0 - yscale * minMax[(i * oversampling + j) * 2];
                        this.lineTo(xj, ymin);
                    }
                    this.closePath();
                    this.setColor(Color.fromARGB(colors[i]));
                    this.fill();
                }
            }

        }
    }

    public OffScreenImage createOffScreenImage(int width, int height, BitmapFormat format);

    public GradientPattern createLinearGradient(double x0, double y0, double x1, double y1);

    public GradientPattern createRadialGradient(double x0, double y0, double r0, double x1, double y1, double r1);

    public MeshPattern createMeshPattern();

    public void mask(SourceSurface surface, double x, double y);

    public void stroke();

    public void strokePreserve();

    public void paintOffScreenImage(OffScreenImage image, double x, double y, Filter filter);

    public void paintOffScreenImageWithAlpha(OffScreenImage image, double x, double y, double alpha);

    // font functions:
    public void setFontFace(FontFace face);

    public void setFontSize(double size);

    public void setScaledFont(ScaledFont scaledFont);

    public FontExtents getFontExtents();

    public TextExtents getTextExtents(String utf8Text);

    /**
     * *Draws* the given text at the current position of the graphics output, using
     * the current font settings (and color, if previously specified).
     */
    public void showText(String text);

    /**
     * Draws text at the given position, with a color.
     *
     * @param anchorX  x position for the anchor
     * @param anchorY  y position for the anchor
     * @param text     the text to paint
     * @param color    the color to paint in
     */
    public void drawText(double anchorX, double anchorY, String text, Color color);

    public void drawVerticalText(double anchorX, double anchorY, String text, Color color, boolean upwards);

    /**
     * Commits the given batcher right away instead of queuing it.
     */
    public default void paintBatch(GraphicsCommandBatcher batcher) {
        batcher.commit();
    }

    public default long dipToPixel(long dip) {
        // Uses the integer scaling factor, not getPixelsPerDIP.
        int gridSizeInPixels = getScalingFactor();
        return DIP.convertDipToDevicePixel(dip, gridSizeInPixels);
    }

    public default LongSize dipToPixel(long width, long height) {
        int gridSizeInPixels = getScalingFactor();
        long widthInPixels = DIP.convertDipToDevicePixel(width, gridSizeInPixels);
        long heightInPixels = DIP.convertDipToDevicePixel(height, gridSizeInPixels);
        return new LongSize(widthInPixels, heightInPixels);
    }

    public default long pixelToDip(long pixels) {
        return DIP.convertDevicePixelToDip(pixels, getScalingFactor());
    }

    // Pixels per Device-Independent-Pixel when using non-pixel-based coordinates:
    public double getPixelsPerDIP();

    /** Returns the current scaling factor, used for DIP to pixel conversion */
    public int getScalingFactor();

    /* Sets the graphics system scaling factor, can also represent fractions, e.g. 1.1 = 110% */
    public void setPixelsPerDIP(double pixelsPerDip);

    /**
     * This version of {@link GraphicsOutput#batch(int)} allows calling the batch()-method repeatedly, without needing to fetch the 
     *  GraphicsCommandBatcher instance in between.
     * Simply call {@link #commitBatches()} wherever you have some logic that ends a "frame".
     *
     * @return the current batcher that draw commands are fed to
     */
    public default GraphicsCommandBatcher batch() {
        return batch(0);
    }

    /**
     * Same as {@link #batch()} but it allows one to have multiple batches open concurrently, separated only by the
     *  given layer id.
     *
     * @param layer the layer id for the batcher to open; 0 is the default layer used by the batch() method
     * @return the batcher instance for the current layer
     */
    public default GraphicsCommandBatcher batch(int layer) {
        // Only works on outputs that also implement GraphicsOutputInternal; other outputs raise
        // ClassCastException. Missing layers are padded with null so that the list index equals
        // the layer id. A negative layer fails in get.
        ArrayList<GraphicsCommandBatcher> batchers = ((GraphicsOutputInternal) (this)).getBatchersInternal();
        while (layer >= batchers.size()) {
            batchers.add(null);
        }
        // A layer's batcher is reused until commitBatches clears the list.
        GraphicsCommandBatcher b = batchers.get(layer);
        if (b != null) {
            return b;
        }
        b = GraphicsCommandBatcher.create(this, true);
        batchers.set(layer,b);
        return b;
    }

    /**
     * Commit the batches set with previous calls to {@link #batch(int)} or {@link #batch()}.
     * Clears all {@link GraphicsCommandBatcher}s afterwards. After calling this, {@link #hasPendingBatches()} should be false.
     */
    public default void commitBatches() {
        ArrayList<GraphicsCommandBatcher> batchers = ((GraphicsOutputInternal) (this)).getBatchersInternal();
        // Commits in ascending layer order and skips null padding slots. Clearing afterwards makes
        // the next batch call create fresh batchers.
        for (GraphicsCommandBatcher b : batchers) {
            if (b != null) {
                b.commit();
            }
        }
        batchers.clear();
    }


    /* Flag indicating whether this implementation is using the GPU. Just informative */
    public boolean isUsingGPU();

    public default boolean hasPendingBatches() {
        ArrayList<GraphicsCommandBatcher> batchers = ((GraphicsOutputInternal) (this)).getBatchersInternal();
        // True after any batch call since the last commitBatches, even if nothing was drawn into
        // the batcher.
        return !batchers.isEmpty();
    }

    /**
     * @return the large translation point that is currently set; the default implementation returns (0, 0).
     */
    default LongPoint getLargeTranslation() {
        // Allocates a new point on each call.
        return new LongPoint(0, 0);
    }
}
