/*
 * Wraps another GraphicsOutput and adds a pair of long offsets to every absolute coordinate before
 * forwarding, so positions far from the origin stay exact as integers instead of losing precision
 * in a floating-point transform. Relative moves, paths, text at the current point and all state
 * setters pass through unchanged, because they either build on the current point, which already
 * carries the offset, or carry no position. translate changes only the offsets held here, scale
 * divides them and also scales the wrapped output, and save and restore keep a stack of offsets in
 * step with the wrapped output's own save stack. Wrappers can be nested.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Stack;

/**
 * @brief This is a GraphicsOutput who maintains a very large offset translation, transformed with highest (exact internal)
 * precision. If you need to paint large and widely-spaced coordinates which need high precision, use this.
 */
public class LargeTranslationGraphicsOutput implements GraphicsOutput, GraphicsOutputInternal
{
    /**
     * The offsets start at the given values; ownsGraphicsOutput decides whether dispose also
     * disposes the wrapped output.
     */
    public LargeTranslationGraphicsOutput(final GraphicsOutput output, final long translateX, final long translateY, final boolean ownsGraphicsOutput)
    {
        assert GraphicsCoreProject.nick(output != null);

        mOutput = output;

        mTranslateX = translateX;
        mTranslateY = translateY;

        mOwnsGraphicsOutput = ownsGraphicsOutput;

        setPixelsPerDIP(mOutput.getPixelsPerDIP());
    }

    public GraphicsOutput getOutput()
    {
        return mOutput;
    }

    @Override
    public GraphicsSystem getGraphicsSystem()
    {
        return mOutput.getGraphicsSystem();
    }

    @Override
    public void setDisplayColorCurve(final float midtones, final float blackLevel)
    {
        mOutput.setDisplayColorCurve(midtones, blackLevel);
    }

    @Override
    public void appendPath(final Path path)
    {
        // The path is forwarded as-is: a path copied from this wrapper already holds offset
        // coordinates, so appending it again puts it back in the same place.
        mOutput.appendPath(path);
    }

    @Override
    public void arc(final double xc, final double yc, final double radius, final double angle1, final double angle2)
    {
        mOutput.arc(xc + mTranslateX, yc + mTranslateY, radius, angle1, angle2);
    }

    @Override
    public void arcNegative(final double xc, final double yc, final double radius, final double angle1, final double angle2)
    {
        mOutput.arcNegative(xc + mTranslateX, yc + mTranslateY, radius, angle1, angle2);
    }

    @Override
    public void clip()
    {
        mOutput.clip();
    }

    @Override
    public void closePath()
    {
        mOutput.closePath();
    }

    @Override
    public Path copyPath()
    {
        return mOutput.copyPath();
    }

    @Override
    public Path copyPathFlat()
    {
        return mOutput.copyPathFlat();
    }

    @Override
    public void curveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3)
    {
        mOutput.curveTo(x1 + mTranslateX, y1 + mTranslateY, x2 + mTranslateX, y2 + mTranslateY, x3 + mTranslateX, y3 + mTranslateY);
    }

    @Override
    public void dispose()
    {
        // A non-owning wrapper leaves the wrapped output alive for whoever owns it; mustBeDisposed
        // reports the same flag.
        if (mOwnsGraphicsOutput)
            mOutput.dispose();
    }

    @Override
    public boolean mustBeDisposed()
    {
        return mOwnsGraphicsOutput;
    }

    @Override
    public void paintOffScreenImage(final OffScreenImage bitmap, final double x, final double y, final Filter filter)
    {
        mOutput.paintOffScreenImage(bitmap, x + mTranslateX, y + mTranslateY, filter);
    }

    @Override
    public void paintOffScreenImageWithAlpha(final OffScreenImage bitmap, final double x, final double y, final double alpha)
    {
        mOutput.paintOffScreenImageWithAlpha(bitmap, x + mTranslateX, y + mTranslateY, alpha);
    }

    @Override
    public void showText(final String text)
    {
        // Text starts at the current point, which already includes the offset, so nothing is added
        // here.
        mOutput.showText(text);
    }

    @Override
    public void drawText(final double x, final double y, final String text, final Color color)
    {
        mOutput.drawText(x + mTranslateX, y + mTranslateY, text, color);
    }

    @Override
    public void drawVerticalText(final double x, final double y, final String text, final Color color, final boolean down)
    {
        mOutput.drawVerticalText(x + mTranslateX, y + mTranslateY, text, color, down);
    }

    @Override
    public void paintBatch(final GraphicsCommandBatcher batcher)
    {
        mOutput.paintBatch(batcher);
    }

    @Override
    public double getPixelsPerDIP()
    {
        return mOutput.getPixelsPerDIP();
    }

    @Override
    public int getScalingFactor()
    {
        return mOutput.getScalingFactor();
    }

    @Override
    public void setPixelsPerDIP(final double pixelsPerDIP)
    {
        mOutput.setPixelsPerDIP(pixelsPerDIP);
    }

    @Override
    public boolean isUsingGPU()
    {
        return mOutput.isUsingGPU();
    }

    @Override
    public boolean equals(final Object obj)
    {
        // A wrapper counts as equal to the output it wraps, and hashCode below returns that
        // output's hash so the two stay consistent.
        return obj == this || mOutput.equals(obj);
    }

    @Override
    public void fill()
    {
        mOutput.fill();
    }

    @Override
    public void fillPreserve()
    {
        mOutput.fillPreserve();
    }

    @Override
    public DoubleRectangle getClipBounds()
    {
        // The wrapped output reports bounds in offset coordinates; shifting back by the negated
        // offsets gives them in this wrapper's space, e.g. a clip at x = 10005 with mTranslateX =
        // 10000 comes back as x = 5.
        final DoubleRectangle clipBounds = mOutput.getClipBounds();
        clipBounds.translate(-mTranslateX, -mTranslateY);
        return clipBounds;

    }

    @Override
    public FontExtents getFontExtents()
    {
        return mOutput.getFontExtents();
    }

    @Override
    public TextExtents getTextExtents(final String text)
    {
        return mOutput.getTextExtents(text);
    }

    @Override
    public int hashCode()
    {
        return mOutput.hashCode();
    }

    @Override
    public void lineTo(final double x, final double y)
    {
        mOutput.lineTo(x + mTranslateX, y + mTranslateY);
    }

    @Override
    public OffScreenImage createOffScreenImage(final int width, final int height, final BitmapFormat format)
    {
        // Only a size and format are passed, so no offset applies.
        return mOutput.createOffScreenImage(width, height, format);
    }

    @Override
    public void mask(final SourceSurface surface, final double x, final double y)
    {
        mOutput.mask(surface, x + mTranslateX, y + mTranslateY);
    }

    @Override
    public void moveTo(final double x, final double y)
    {
        mOutput.moveTo(x + mTranslateX, y + mTranslateY);
    }

    @Override
    public void newPath()
    {
        mOutput.newPath();
    }

    @Override
    public void newSubPath()
    {
        mOutput.newSubPath();
    }

    @Override
    public void paint()
    {
        mOutput.paint();
    }

    @Override
    public void paintWithAlpha(final double alpha)
    {
        mOutput.paintWithAlpha(alpha);
    }

    @Override
    public void rectangle(final double x, final double y, final double width, final double height)
    {
        mOutput.rectangle(x + mTranslateX, y + mTranslateY, width, height);
    }

    @Override
    public void rectangle(long x, long y, long width, long height)
    {
        // Keeps the long overload so integer positions are added to the offsets without passing
        // through double.
        mOutput.rectangle(x + mTranslateX, y + mTranslateY, width, height);
    }

    @Override
    public void relCurveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3)
    {
        // Relative segments are measured from the current point, which already holds the offset,
        // so adding it again would shift them twice.
        mOutput.relCurveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void relLineTo(final double x, final double y)
    {
        mOutput.relLineTo(x, y);
    }

    @Override
    public void relMoveTo(final double x, final double y)
    {
        mOutput.relMoveTo(x, y);
    }

    @Override
    public void restore()
    {
        // Pops the offset pushed by the matching save; calling restore without an earlier save
        // makes Stack.pop throw EmptyStackException.
        mOutput.restore();
        final LongPoint paintingOrigin = mPaintingOriginStack.pop();
        mTranslateX = paintingOrigin.getX();
        mTranslateY = paintingOrigin.getY();
    }

    @Override
    public void rotate(final double angle)
    {
        assert GraphicsCoreProject.nick(false); // not supported
    }

    @Override
    public void roundedRectangle(final double x, final double y, final double w, final double h, final double r, final EnumSet<Corner> corners)
    {
        mOutput.roundedRectangle(x + mTranslateX, y + mTranslateY, w, h, r, corners);
    }

    @Override
    public void fillRoundedRectangle(final double x, final double y, final double width, final double height, final double radius, final EnumSet<Corner> corners)
    {
        mOutput.fillRoundedRectangle(x + mTranslateX, y + mTranslateY, width, height, radius, corners);
    }

    @Override
    public void embossRoundedRectangle(double x, double y, double width, double height, double radius, Color highlightColor, Color shadowColor, EnumSet<Corner> corners)
    {
        mOutput.embossRoundedRectangle(x + mTranslateX, y + mTranslateY, width, height, radius, highlightColor, shadowColor, corners);
    }

    @Override
    public void strokeRoundedRectangle(double x, double y, double width, double height, double radius, EnumSet<Corner> corners, double lineWidth)
    {
        mOutput.strokeRoundedRectangle(x + mTranslateX, y + mTranslateY, width, height, radius, corners, lineWidth);
    }

    @Override
    public void fillOuterCornersOfRoundedRectangle(double x, double y, double width, double height, double radius, EnumSet<Corner> corners)
    {
        mOutput.fillOuterCornersOfRoundedRectangle(x + mTranslateX, y + mTranslateY, width, height, radius, corners);
    }

    @Override
    public void fillRectangle(double x, double y, double width, double height, int colorARGB)
    {
        mOutput.fillRectangle(x + mTranslateX, y + mTranslateY, width, height, colorARGB);
    }

    @Override
    public void paintStripedRect(long x, long y, int width, int height, Color black, Color white, long anchorpoint, int stepSize) 
    {
    	mOutput.paintStripedRect(x + mTranslateX, y + mTranslateY, width, height, black, white, anchorpoint, stepSize);
    }
    
    @Override
    public void blur(int x, int y, int width, int height, double sigmaX, double sigmaY)
    {
        // The long sum is cast to int, which drops high bits when the offset puts the area outside
        // the int range.
        mOutput.blur((int)(x + mTranslateX), (int)(y + mTranslateY), width, height, sigmaX, sigmaY);
    }

    @Override
    public void paintWaveform(long x, long y, int width, int height, boolean[] hasMinMax, float[] minMax, int[] colors, int oversampling, boolean lockToCenter)
    {
        mOutput.paintWaveform(x + mTranslateX, y + mTranslateY, width, height, hasMinMax, minMax, colors, oversampling, lockToCenter);
    }

    @Override
    public void save()
    {
        // Pushing here and popping in restore keeps the offsets tied to the wrapped output's saved
        // states.
        mOutput.save();
        mPaintingOriginStack.push(new LongPoint(mTranslateX, mTranslateY));
    }

    @Override
    public int getSaveNestingLevel()
    {
        return mOutput.getSaveNestingLevel();
    }

    @Override
    public void scale(final double xFactor, final double yFactor)
    {
        // After the wrapped output scales, each coordinate sent to it is multiplied by the factor,
        // so the offset is divided to keep the same device position; the long division truncates,
        // e.g. 101 scaled by 2 becomes 50, not 50.5.
        mTranslateX /= xFactor;
        mTranslateY /= yFactor;
        mOutput.scale(xFactor, yFactor);
    }

    @Override
    public void scale(final double factor)
    {
        mTranslateX /= factor;
        mTranslateY /= factor;
        mOutput.scale(factor);
    }

    @Override
    public void setColor(final double red, final double green, final double blue, final double alpha)
    {
        mOutput.setColor(red, green, blue, alpha);
    }

    @Override
    public void setColorUntransformed(double red, double green, double blue, double alpha)
    {
        mOutput.setColorUntransformed(red, green, blue, alpha);
    }

    @Override
    public void setColorUntransformed(final Color color)
    {
        mOutput.setColorUntransformed(color);
    }

    @Override
    public void setColor(final Pattern pattern)
    {
        mOutput.setColor(pattern);
    }

    @Override
    public Color probeColorTransformation(final Color color)
    {
        return mOutput.probeColorTransformation(color);
    }

    @Override
    public void setDash(final double[] dashes, final double offset)
    {
        mOutput.setDash(dashes, offset);
    }

    @Override
    public void setDash(final double[] dashes)
    {
        mOutput.setDash(dashes);
    }

    @Override
    public void setFillRule(final FillRule rule)
    {
        mOutput.setFillRule(rule);
    }

    @Override
    public void setFontFace(final FontFace font)
    {
        mOutput.setFontFace(font);
    }

    @Override
    public void setFontSize(final double size)
    {
        mOutput.setFontSize(size);
    }

    @Override
    public void setLineCap(final LineCap lineCap)
    {
        mOutput.setLineCap(lineCap);
    }

    @Override
    public void setLineJoin(final LineJoin lineJoin)
    {
        mOutput.setLineJoin(lineJoin);
    }

    @Override
    public void setLineWidth(final double width)
    {
        mOutput.setLineWidth(width);
    }

    @Override
    public void setMiterLimit(final double limit)
    {
        mOutput.setMiterLimit(limit);
    }

    @Override
    public void setOperator(final Operator operator)
    {
        mOutput.setOperator(operator);
    }

    @Override
    public void setAntialiasMode(final AntialiasMode antialiasMode)
    {
        mOutput.setAntialiasMode(antialiasMode);
    }

    @Override
    public void setScaledFont(final ScaledFont scaledFont)
    {
        mOutput.setScaledFont(scaledFont);
    }

    @Override
    public void setTolerance(final double tolerance)
    {
        mOutput.setTolerance(tolerance);
    }

    @Override
    public void stroke()
    {
        mOutput.stroke();
    }

    @Override
    public void strokePreserve()
    {
        mOutput.strokePreserve();
    }

    @Override
    public String toString()
    {
        return mOutput.toString();
    }

    @Override
    public void translate(final double x, final double y)
    {
        // The asserts check that adding x or y still moves the offset in that direction, which
        // fails once the long offset is too large for the double sum to register the step.
        assert GraphicsCoreProject.nick(x > 0 ? mTranslateX + x > mTranslateX : true);
        assert GraphicsCoreProject.nick(x < 0 ? mTranslateX + x < mTranslateX : true);
        assert GraphicsCoreProject.nick(y > 0 ? mTranslateY + y > mTranslateY : true);
        assert GraphicsCoreProject.nick(y < 0 ? mTranslateY + y < mTranslateY : true);

        // Compound assignment narrows the double sum to long, dropping any fraction: 10 + 2.7
        // gives 12 and 10 − 2.7 gives 7.
        mTranslateX += x;
        mTranslateY += y;
    }

    @Override
    public double probeLargeTranslateX(double x)
    {
        // Adds this layer's offset and asks the wrapped output, so each nested wrapper adds its
        // own offset in turn.
        return mOutput.probeLargeTranslateX(x + mTranslateX);
    }

    @Override
    public double probeLargeTranslateY(double y)
    {
        return mOutput.probeLargeTranslateY(y + mTranslateY);
    }

    @Override
    public GradientPattern createLinearGradient(double x1, double y1, double x2, double y2)
    {
        // Gradient endpoints are absolute positions, so both receive the offset; radii and the
        // mesh pattern below take none.
        return mOutput.createLinearGradient(x1 + mTranslateX, y1 + mTranslateY, x2 + mTranslateX, y2 + mTranslateY);
    }

    @Override
    public GradientPattern createRadialGradient(double cx0, double cy0, double radius0, double cx1, double cy1, double radius1)
    {
        return mOutput.createRadialGradient(cx0 + mTranslateX, cy0 + mTranslateY, radius0, cx1 + mTranslateX, cy1 + mTranslateY, radius1);
    }

    @Override
    public MeshPattern createMeshPattern()
    {
        return mOutput.createMeshPattern();
    }

    @Override
    public LongPoint getLargeTranslation()
    {
		// Passes this wrapper's offsets to add on the wrapped output's LongPoint, so the result
		// takes in every layer below.
		LongPoint tr = mOutput.getLargeTranslation();
		return tr.add(mTranslateX, mTranslateY);
	}

	@Override
    public ArrayList<GraphicsCommandBatcher> getBatchersInternal()
    {
        // This wrapper's own batcher list, separate from the wrapped output's and filled by other
        // code.
        return mBatchers;
    }

    private final GraphicsOutput mOutput;
    /**
     * One entry per save not yet matched by restore.
     */
    private final Stack<LongPoint> mPaintingOriginStack = new Stack<>();
    /**
     * Kept as long so the offset stays exact as an integer well beyond the 2^53 range where a
     * double loses whole units.
     */
    private long mTranslateX;
    private long mTranslateY;
    private final boolean mOwnsGraphicsOutput;
    private ArrayList<GraphicsCommandBatcher> mBatchers = new ArrayList<>(4);
}
