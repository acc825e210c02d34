/*
 * Records drawing calls as commands in a render command buffer, keeping a small client-side mirror
 * of clip bounds, line width and scaled font so queries can be answered without reading back from
 * the buffer. Nearly every method forwards its arguments to the buffer tagged with this output and
 * then, where needed, updates the top entry of a stack of State objects. save() and restore() push
 * and pop that stack in step with the buffer's own save and restore. An instance built by
 * createNull has no buffer: drawing calls are dropped, but client-side state is still tracked, and
 * any resource it creates is marked as coming from a null output. Calling rectangle() or
 * roundedRectangle() and then clip() is what narrows the tracked clip bounds.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.DelegatingGraphicsOutput;
import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsOutputInternal;
import com.drarovan.graphics.LargeTranslationGraphicsOutput;
import com.drarovan.graphics.MeshPattern;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.Path;
import com.drarovan.graphics.Pattern;
import com.drarovan.graphics.RoundedRectangleEmbossOptimizer;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.SourceSurface;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.graphics.batching.MeshGraphicsCommandBatcher;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;

final class RenderCommandGraphicsOutput extends RenderCommandServerSideResource implements GraphicsOutput,
    GraphicsOutputInternal {

    /**
     * Unwraps delegating and large-translation wrappers recursively until it reaches the
     * render-command output underneath. Any other implementation throws IllegalStateException; a
     * null argument fails on getClass() with a NullPointerException.
     */
    static public RenderCommandGraphicsOutput get(GraphicsOutput g) {
        if (g instanceof RenderCommandGraphicsOutput r) {
            return r;
        }
        if (g instanceof DelegatingGraphicsOutput d) {
            return get(d.getOutput());
        }
        if (g instanceof LargeTranslationGraphicsOutput ltgo) {
            return RenderCommandGraphicsOutput.get(ltgo.getOutput());
        }
        throw new IllegalStateException("Cannot get RenderCommandGraphicsOutput for " + g.getClass().getName());
    }

    /**
     * The buffer may be null only when called from createNull; in that mode the output is marked
     * so the rest of the system can tell it records nothing.
     */
    private RenderCommandGraphicsOutput(final RenderCommandGraphicsSystem graphicsSystem,
                                        RenderCommandBuffer buffer,
                                        final DrawableSurface surface, final int width, final int height) {
        super(graphicsSystem);
        mBuffer = buffer;
        mSurface = surface;
        if (mBuffer == null) {
            markCreatedFromNullGraphicsOuptut();
        }

        // Two identical base states are pushed, so getSaveNestingLevel() starts at 2, and one
        // restore() beyond the matching saves still leaves a state for getState() to read.
        mStates.push(new State(width, height));
        mStates.push(new State(width, height));
    }

    static RenderCommandGraphicsOutput create(final RenderCommandGraphicsSystem graphicsSystem,
                                              final DrawableSurface surface, final int width, final int height) {
        // Commands go to the frame currently being built, so an output made this way records into
        // that frame's buffer; the assertion requires such a buffer to exist.
        RenderCommandBuffer buffer = graphicsSystem.getCurrentFrameBuffer();
        assert GraphicsCoreProject.nick(buffer != null);
        return new RenderCommandGraphicsOutput(graphicsSystem, buffer, surface, width, height);
    }

    /**
     * Makes an output with no buffer or surface; its width and height only seed the client-side
     * clip bounds.
     */
    static RenderCommandGraphicsOutput createNull(final RenderCommandGraphicsSystem graphicsSystem, final int width, final int height) {
        return new RenderCommandGraphicsOutput(graphicsSystem, null, null, width, height);
    }

    @Override
    public void setDisplayColorCurve(float midtones, float blackLevel) {
        if (mBuffer != null) {
            mBuffer.setDisplayColorCurve(this, midtones, blackLevel);
        }
    }

    @Override
    public void dispose() {
        // The surface is told before the base resource is disposed; null-mode outputs have no
        // surface to notify.
        if (mSurface != null) {
            mSurface.graphicsOutputWasDisposed();
        }
        super.dispose();
    }

    @Override
    public void save() {
        if (mBuffer != null) {
            mBuffer.save(this);
        }
        // The clone copies every field of the current state, so later clip, translate or font
        // changes affect only the new top entry until restore() pops it.
        mStates.push(getState().clone());
    }


    @Override
    public void restore() {
        if (mBuffer != null) {
            mBuffer.restore(this);
        }
        // ArrayDeque.pop throws NoSuchElementException once the stack is empty, so restores must
        // not outnumber saves by more than one.
        mStates.pop();
    }

    @Override
    public int getSaveNestingLevel() {
        return mStates.size();
    }

    @Override
    public void clip() {
        if (mBuffer != null) {
            mBuffer.clip(this);
        }
        // Both sides clip: the buffer records the real clip, while the client state intersects its
        // bounds with the last rectangle given to rectangle() or roundedRectangle(), if any.
        getState().clip();
    }

    // Client-side copy of the clip bounds and font, saved and restored along with the buffer state
    private static class State implements Cloneable {
        public State(final int width, final int height) {
            mClipWidth = width;
            mClipHeight = height;
        }

        /**
         * Both font queries dereference mScaledFont, so a scaled font must be set with
         * setScaledFont before calling them, or they throw NullPointerException.
         */
        public FontExtents getFontExtents() {
            return mScaledFont.getFontExtents();
        }

        public AbstractRenderCommandScaledFont getScaledFont() {
            return mScaledFont;
        }

        public void setScaledFont(AbstractRenderCommandScaledFont scaledFont) {
            assert GraphicsCoreProject.nick(scaledFont != null);
            mScaledFont = scaledFont;
        }

        public TextExtents getTextExtents(String text) {
            return mScaledFont.getTextExtents(text);
        }

        public DoubleRectangle getClipBounds() {
            // Returns a fresh rectangle each call, so callers cannot change the stored bounds
            // through it.
            return new DoubleRectangle(mClipX, mClipY, mClipWidth, mClipHeight);
        }

        public void setLineWidth(double width) {
            mLineWidth = width;
        }

        public void clip() {
            // With no pending rectangle (none added, or cleared by fill or a previous clip), the
            // clip bounds stay as they are.
            if (!mHasRectangleForClipBounds) {
                // Nothing to do
                return;
            }

            final double x = mRectForClipBoundsX;
            final double y = mRectForClipBoundsY;
            final double width = mRectForClipBoundsWidth;
            final double height = mRectForClipBoundsHeight;

            assert GraphicsCoreProject.nick(width >= 0 && height >= 0);

            // Intersects the clip with the pending rectangle one axis at a time. Example: clip
            // 0,0,100,50 and rectangle 20,10,200,20 give x 20, width min(100,220)-20 = 80, y 10,
            // height min(50,30)-10 = 20. A rectangle at x 150, width 10 gives width max(0,
            // 100-150) = 0 rather than a negative value.
            double newX = Math.max(mClipX, x);
            double newWidth = Math.max(0, Math.min(mClipX + mClipWidth, x + width) - newX);
            mClipX = newX;
            mClipWidth = newWidth;

            double newY = Math.max(mClipY, y);
            double newHeight = Math.max(0, Math.min(mClipY + mClipHeight, y + height) - newY);
            mClipY = newY;
            mClipHeight = newHeight;

            // The rectangle is used once; a second clip() without a new rectangle leaves the
            // bounds unchanged.
            mHasRectangleForClipBounds = false;
        }

        /**
         * Only the most recent rectangle is kept, so a path built from several rectangles narrows
         * the clip by the last one only.
         */
        public void setRectForClipBounds(double x, double y, double width, double height) {
            mRectForClipBoundsX = x;
            mRectForClipBoundsY = y;
            mRectForClipBoundsWidth = width;
            mRectForClipBoundsHeight = height;
            mHasRectangleForClipBounds = true;
        }

        public void clearPath() {
            mHasRectangleForClipBounds = false;
        }

        /**
         * Translating the origin by (x, y) moves fixed device-space bounds by (-x, -y) in the new
         * user space. Example: clip x 0 after translate(10, 5) becomes -10. A pending rectangle is
         * shifted too, so a later clip() intersects in the same coordinates.
         */
        public void translate(double x, double y) {
            mClipX -= x;
            mClipY -= y;
            if (mHasRectangleForClipBounds) {
                mRectForClipBoundsX -= x;
                mRectForClipBoundsY -= y;
            }
        }

        @Override
        protected State clone() {
            try {
                // The state has only primitive fields and a font reference, so a shallow copy is
                // enough; setScaledFont replaces the reference instead of changing the shared
                // font.
                return (State)super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        private double mClipX;
        private double mClipY;
        private double mClipWidth;
        private double mClipHeight;

        private boolean mHasRectangleForClipBounds;
        private double mRectForClipBoundsX;
        private double mRectForClipBoundsY;
        private double mRectForClipBoundsWidth;
        private double mRectForClipBoundsHeight;

        /**
         * Only written, mirroring the buffer's line width; it starts at 1.0.
         */
        private double mLineWidth = 1.0;
        private AbstractRenderCommandScaledFont mScaledFont;
    }

    private State getState() {
        // Reads the top of the stack without removing it; every client-side update goes through
        // here to the innermost saved level.
        return mStates.peek();
    }

    @Override
    public DoubleRectangle getClipBounds() {
        return getState().getClipBounds();
    }

    @Override
    public void translate(double x, double y) {
        if (mBuffer != null) {
            mBuffer.translate(this, x, y);
        }
        // Only translation reaches the client-side state; rotate() and scale() forward to the
        // buffer and leave the tracked clip bounds untouched.
        getState().translate(x, y);
    }

    @Override
    public void rotate(double angle) {
        if (mBuffer != null) {
            mBuffer.rotate(this, angle);
        }
    }

    @Override
    public void scale(double xFactor, double yFactor) {
        if (mBuffer != null) {
            mBuffer.scale(this, xFactor, yFactor);
        }
    }

    @Override
    public void setColor(final double red, final double green, final double blue, final double alpha) {
        if (mBuffer != null) {
            // Components are narrowed to float for the transformed path, while
            // setColorUntransformed passes doubles through unchanged.
            mBuffer.setColor(this, (float)red, (float)green, (float)blue, (float)alpha);
        }
    }

    @Override
    public void setColorUntransformed(final double red, final double green, final double blue, final double alpha) {
        if (mBuffer != null) {
            mBuffer.setColorUntransformed(this, red, green, blue, alpha);
        }
    }

    @Override
    public void setColorUntransformed(Color color) {
        setColorUntransformed(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    @Override
    public void setColor(final Pattern gradient) {
        if (mBuffer != null) {
            // The pattern must be a RenderCommandPattern, or the cast throws; it is committed
            // before the buffer records it as the source. In null mode it is neither cast nor
            // committed.
            RenderCommandPattern pattern = (RenderCommandPattern)gradient;
            pattern.commit();
            mBuffer.setColorPattern(this, pattern);
        }
    }

    @Override
    public Color probeColorTransformation(final Color color) {
        // No color transformation is applied on the client, so the input color is returned as is.
        return color;
    }

    @Override
    public void setLineWidth(final double width) {
        if (mBuffer != null) {
            mBuffer.setLineWidth(this, width);
        }
        getState().setLineWidth(width);
    }

    @Override
    public void setDash(final double[] dashes, final double offset) {
        if (mBuffer != null) {
            mBuffer.setDash(this, dashes, offset);
        }
    }

    @Override
    public void setFillRule(final FillRule rule) {
        if (mBuffer != null) {
            mBuffer.setFillRule(this, rule);
        }
    }

    @Override
    public void setLineCap(final LineCap lineCap) {
        if (mBuffer != null) {
            mBuffer.setLineCap(this, lineCap);
        }
    }

    @Override
    public void setLineJoin(final LineJoin lineJoin) {
        if (mBuffer != null) {
            mBuffer.setLineJoin(this, lineJoin);
        }
    }

    @Override
    public void setMiterLimit(final double limit) {
        if (mBuffer != null) {
            mBuffer.setMiterLimit(this, limit);
        }
    }

    @Override
    public void setOperator(final Operator operator) {
        if (mBuffer != null) {
            mBuffer.setOperator(this, operator);
        }
    }

    @Override
    public void setAntialiasMode(final AntialiasMode antialiasMode) {
        if (mBuffer != null) {
            mBuffer.setAntialiasMode(this, antialiasMode);
        }
    }

    @Override
    public void setTolerance(final double tolerance) {
        if (mBuffer != null) {
            mBuffer.setTolerance(this, tolerance);
        }
    }

    @Override
    public void newPath() {
        if (mBuffer != null) {
            mBuffer.newPath(this);
        }
    }

    @Override
    public void newSubPath() {
        if (mBuffer != null) {
            mBuffer.newSubPath(this);
        }
    }

    @Override
    public RenderCommandPath copyPath() {
        // The path resource is created even in null mode so callers always get a usable object;
        // only with a buffer is the current path copied into it by resource id.
        RenderCommandPath path = new RenderCommandPath(mGraphicsSystem);

        if (mBuffer != null) {
            mBuffer.copyPath(this, path.getResourceId());
        } else {
            path.markCreatedFromNullGraphicsOuptut();
        }

        return path;
    }

    @Override
    public Path copyPathFlat() {
        if (mBuffer == null) {
            // Without a buffer there is nothing to flatten, so this falls back to an empty, marked
            // path from copyPath().
            return copyPath();
        }
        return mBuffer.copyPathFlat();
    }

    @Override
    public void appendPath(final Path path) {
        if (mBuffer != null) {
            mBuffer.appendPath(this, (RenderCommandPath)path);
        }
    }

    @Override
    public void closePath() {
        if (mBuffer != null) {
            mBuffer.closePath(this);
        }
    }

    @Override
    public void moveTo(final double x, final double y) {
        if (mBuffer != null) {
            mBuffer.moveTo(this, x, y);
        }
    }

    @Override
    public void relMoveTo(final double x, final double y) {
        if (mBuffer != null) {
            mBuffer.relMoveTo(this, x, y);
        }
    }

    @Override
    public void lineTo(final double x, final double y) {
        if (mBuffer != null) {
            mBuffer.lineTo(this, x, y);
        }
    }

    @Override
    public void relLineTo(final double x, final double y) {
        if (mBuffer != null) {
            mBuffer.relLineTo(this, x, y);
        }
    }

    @Override
    public void arc(double xc, double yc, double radius, double angle1, double angle2) {
       if (mBuffer != null) {
           mBuffer.arc(this, xc, yc, radius, angle1, angle2);
        }
    }

    @Override
    public void arcNegative(double xc, double yc, double radius, double angle1, double angle2) {
       if (mBuffer != null) {
           mBuffer.arcNegative(this, xc, yc, radius, angle1, angle2);
        }
    }

    @Override
    public void curveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3) {
        if (mBuffer != null) {
            mBuffer.curveTo(this, x1, y1, x2, y2, x3, y3);
        }
    }

    @Override
    public void relCurveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3) {
        if (mBuffer != null) {
            mBuffer.relCurveTo(this, x1, y1, x2, y2, x3, y3);
        }
    }

    @Override
    public void rectangle(final double x, final double y, final double width, final double height) {
        if (mBuffer != null) {
            mBuffer.rectangle(this, x, y, width, height);
        }
        // Recorded even in null mode so clip() can still narrow the client-side clip bounds.
        getState().setRectForClipBounds(x, y, width, height);
    }

    @Override
    public void fill() {
        if (mBuffer != null) {
            mBuffer.fill(this);
        }
        // A fill consumes the path, so the pending clip rectangle is dropped; fillPreserve, stroke
        // and newPath leave it in place.
        getState().clearPath();
    }

    @Override
    public void fillPreserve() {
        if (mBuffer != null) {
            mBuffer.fillPreserve(this);
        }
    }

    @Override
    public void paint() {
        if (mBuffer != null) {
            mBuffer.paint(this);
        }
    }

    @Override
    public void paintWithAlpha(final double alpha) {
        if (mBuffer != null) {
            mBuffer.paintWithAlpha(this, alpha);
        }
    }

    @Override
    public void roundedRectangle(double x, double y, double width, double height, double radius, EnumSet<Corner> corners) {
        // Uses the bounding box of the rounded rectangle for the client clip, so the tracked
        // bounds ignore the cut corners.
        getState().setRectForClipBounds(x, y, width, height);
        if (mBuffer != null) {
            mBuffer.roundedRectangle(this, x, y, width, height, radius, corners);
        }
    }

    @Override
    public void embossRoundedRectangle(double x, double y, double width, double height, double radius,
                                       Color highlightColor, Color shadowColor, EnumSet<Corner> corners) {
        if (mBuffer == null) {
            return;
        }

        boolean runClientSide = true;
        // The emboss is built by the optimizer from drawing calls on this output, so it ends up in
        // the buffer as ordinary commands.
        RoundedRectangleEmbossOptimizer
            .embossRoundedRectangle(this, x, y, width, height, radius, highlightColor, shadowColor, corners);
    }

    @Override
    public void fillRectangle(double x, double y, double width, double height, int colorARGB) {
        if (mBuffer != null) {
            // The buffer takes corner coordinates, not a size. Example: x 10, width 5 becomes left
            // 10, right 15.
            mBuffer.fillRectangle(this, (float)x, (float)y, (float)(x + width), (float)(y + height), colorARGB);
        }
    }

    @Override
    public void paintStripedRect(long x, long y, int width, int height, Color black, Color white, long anchorpoint, int stepSize) {
        if (mBuffer != null) {
            mBuffer.paintStripedRect(this, x, y, width, height, black, white, anchorpoint, stepSize);
        }
    }

    @Override
    public void blur(int x, int y, int width, int height, double sigmaX, double sigmaY) {
        if (mBuffer != null) {
            mBuffer.blur(this, x, y, width, height, sigmaX, sigmaY);
        }
    }

    @Override
    public void paintWaveform(long x, long y, int width, int height, boolean[] hasMinMax, float[] minMax, int[] colors,
                              int oversampling, boolean lockToCenter) {
        if (mBuffer != null) {
            mBuffer.paintWaveform(this, x, y, width, height, hasMinMax, minMax, colors, oversampling, lockToCenter);
        }
    }

    @Override
    public RenderCommandOffScreenImage createOffScreenImage(final int width, final int height, BitmapFormat format) {
        // The graphics system creates the image either way; in null mode it is only marked.
        RenderCommandOffScreenImage image = getGraphicsSystem().createOffScreenImage(width, height, format);
        if (mBuffer == null) {
            image.markCreatedFromNullGraphicsOuptut();
        }
        return image;
    }

    @Override
    public RenderCommandGradientPattern createLinearGradient(double x1, double y1, double x2, double y2) {
        // The gradient is registered in the buffer under the new pattern's resource id, so later
        // color stops and setColor(Pattern) refer to the same server-side object.
        RenderCommandGradientPattern pattern = new RenderCommandGradientPattern(mGraphicsSystem);
        if (mBuffer != null) {
            mBuffer.createLinearGradient(this, pattern.getResourceId(), x1, y1, x2, y2);
        } else {
            pattern.markCreatedFromNullGraphicsOuptut();
        }
        return pattern;
    }

    @Override
    public GradientPattern createRadialGradient(double cx0, double cy0, double radius0,
                                                double cx1, double cy1, double radius1) {
        RenderCommandGradientPattern pattern = new RenderCommandGradientPattern(mGraphicsSystem);
        if (mBuffer != null) {
            mBuffer.createRadialGradient(this, pattern.getResourceId(), cx0, cy0, radius0, cx1, cy1, radius1);
        } else {
            pattern.markCreatedFromNullGraphicsOuptut();
        }
        return pattern;
    }

    @Override
    public MeshPattern createMeshPattern() {
        RenderCommandMeshPattern pattern = new RenderCommandMeshPattern(mGraphicsSystem);
        if (mBuffer != null) {
            mBuffer.createMeshPattern(this, pattern.getResourceId());
        } else {
            pattern.markCreatedFromNullGraphicsOuptut();
        }
        return pattern;
    }

    @Override
    public void mask(SourceSurface surface, double x, double y) {
        if (mBuffer != null) {
            // The surface must be a RenderCommandResource, because only its resource id is sent.
            mBuffer.mask(this, ((RenderCommandResource)surface).getResourceId(), x, y);
        }
    }

    @Override
    public void stroke() {
        if (mBuffer != null) {
            mBuffer.stroke(this);
        }
    }

    @Override
    public void strokePreserve() {
        if (mBuffer != null) {
            mBuffer.strokePreserve(this);
        }
    }

    @Override
    public void paintOffScreenImage(OffScreenImage image, double x, double y, Filter filter) {
        if (mBuffer == null) {
            return;
        }
        // Images that are not render-command resources are skipped without drawing or error.
        if (image instanceof RenderCommandResource resource) {
            mBuffer.paintOffScreenImage(this, resource.getResourceId(), x, y, filter);
        }
    }

    @Override
    public void paintOffScreenImageWithAlpha(final OffScreenImage image, final double x, final double y, final double alpha) {
        if (mBuffer != null) {
            mBuffer.paintOffScreenImageWithAlpha(this, getResourceId(image), x, y, alpha);
        }
    }

    @Override
    public void setFontFace(final FontFace font) {
        if (mBuffer != null) {
            // Only the buffer hears about face and size changes; the client-side scaled font used
            // by getFontExtents is not updated here.
            mBuffer.setFontFace(this, (RenderCommandFontFace)font);
        }
    }

    @Override
    public void setFontSize(final double size) {
        if (mBuffer != null) {
            mBuffer.setFontSize(this, size);
        }
    }

    @Override
    public void setScaledFont(final ScaledFont scaledFont) {
        assert GraphicsCoreProject.nick(scaledFont != null);

        // Any AbstractRenderCommandScaledFont is stored for measuring and drawText dispatch. Only
        // a RenderCommandScaledFont is also sent to the buffer; other subclasses are left to draw
        // text through their own drawText.
        getState().setScaledFont((AbstractRenderCommandScaledFont)scaledFont);

        if (scaledFont instanceof RenderCommandScaledFont) {
            RenderCommandScaledFont font = (RenderCommandScaledFont)scaledFont;
            setCurrentRenderCommandScaledFont(font);
        }
    }

    /**
     * Package-private so code outside this class in the package can set the buffer's font without
     * changing the client-side state.
     */
    void setCurrentRenderCommandScaledFont(final RenderCommandScaledFont scaledFont) {
        if (mBuffer != null) {
            mBuffer.setScaledFont(this, scaledFont);
        }
    }

    @Override
    public FontExtents getFontExtents() {
        return getState().getFontExtents();
    }

    @Override
    public TextExtents getTextExtents(final String text) {
        return getState().getTextExtents(text);
    }

    @Override
    public void showText(final String text) {
        if (mBuffer != null) {
            mBuffer.showText(this, text);
        }
    }

    @Override
    public double getPixelsPerDIP() {
        return mPixelsPerDIP;
    }

    @Override
    public int getScalingFactor() {
        return mScalingFactor;
    }

    @Override
    public void setPixelsPerDIP(double pixelsPerDIP) {
        mPixelsPerDIP = pixelsPerDIP;
        // Stores the factor in quarter steps, rounded. Example: 1.5 pixels per DIP gives 6 and
        // 1.25 gives 5; the default 1.0 matches the initial factor of 4.
        mScalingFactor = (int)Math.round(pixelsPerDIP * 4);
    }

    @Override
    public void drawText(double x, double y, String text, Color color) {
        if (mBuffer == null) {
            return;
        }
        AbstractRenderCommandScaledFont currentScaledFont = getState().getScaledFont();
        // With no scaled font set, the text is recorded directly; otherwise the font is given this
        // output and chooses how to draw it.
        if (currentScaledFont == null) {
            drawTextImpl(x, y, text, color);
        } else {
            currentScaledFont.drawText(this, x, y, text, color);
        }
    }

    @Override
    public void drawVerticalText(double x, double y, String text, Color color, boolean down) {
        if (mBuffer == null) {
            return;
        }
        AbstractRenderCommandScaledFont currentScaledFont = getState().getScaledFont();
        if (currentScaledFont == null) {
            drawVerticalTextImpl(x, y, text, color,  down);
        } else {
            currentScaledFont.drawVerticalText(this, x, y, text, color, down);
        }
    }

    @Override
    public void paintBatch(GraphicsCommandBatcher batcher) {
        if (mBuffer != null) {
            // The batcher must be a MeshGraphicsCommandBatcher, or the cast throws; it is handed
            // over whole as one buffer command.
            mBuffer.batch(this, (MeshGraphicsCommandBatcher)batcher);
        }
    }

    /**
     * Drawing paths that skip the scaled-font dispatch in drawText; they are package-private so
     * scaled-font classes can record text through this output.
     */
    void drawTextImpl(double x, double y, String text, Color color) {
        if (mBuffer != null) {
            mBuffer.drawText(this, x, y, text, color);
        }
    }

    void drawVerticalTextImpl(double x, double y, String text, Color color, boolean down) {
        if (mBuffer != null) {
            mBuffer.drawVerticalText(this, x, y, text, color, down);
        }
    }

    @Override
    public boolean isUsingGPU() {
        // GPU use needs both the graphics system and the surface to allow it; window surfaces
        // decide for themselves, and any other surface, including none, allows it.
        return mGraphicsSystem.isUsingGPU() && allowGpuForSurface(mSurface);
    }

    private boolean allowGpuForSurface(DrawableSurface surface) {
        if (surface instanceof RenderCommandWindowSurface windowSurface) {
            return windowSurface.allowGpu();
        }
        return true;
    }


    private double mPixelsPerDIP = 1.0;
    private int mScalingFactor = 4;

    /**
     * Null only for outputs made by createNull; every drawing method checks it before recording.
     */
    private final RenderCommandBuffer mBuffer;
    /**
     * Never empty in normal use, because the constructor pushes two base states and restore() pops
     * only what save() pushed.
     */
    private final Deque<State> mStates = new ArrayDeque<>();
    private final DrawableSurface mSurface;

    @Override
    public ArrayList<GraphicsCommandBatcher> getBatchersInternal() {
        // The live list is returned, not a copy, so callers add and remove batchers on this output
        // directly.
        return mBatchers;
    }

    private final ArrayList<GraphicsCommandBatcher> mBatchers = new ArrayList<>(4);

}
