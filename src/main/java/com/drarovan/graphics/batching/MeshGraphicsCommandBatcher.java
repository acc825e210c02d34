/*
 * Turns each drawing call into one quad of four vertices written to mOutputStream, so a whole
 * batch of mixed shapes can later be painted in one go. Each shape method maps its coordinates
 * through the graphics output's probeLargeTranslateX/Y, usually widens them to a pixel-aligned
 * bounding box, and writes four vertices tagged with a mode code and shape parameters. It then
 * bumps mQuadCount once. commit() hands the batch to paintBatch only when quads exist, otherwise
 * calls dispose(), and then runs the paint-after callbacks. A subclass must assign mOutputStream
 * before any shape call, because addVertex writes to it unchecked.
 */
package com.drarovan.graphics.batching;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.graphics.GraphicsOutput;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * GraphicsCommandBatcher implementation that writes each shape as a quad of four vertices.
 */
public abstract class MeshGraphicsCommandBatcher extends GraphicsCommandBatcher {

    /**
     * Mode codes are written as the first float of every vertex and identify which shape method
     * produced that vertex.
     */
    private static final float MODE_CIRCLE = 0.0f;
    private static final float MODE_RECT = 1.0f;
    private static final float MODE_H_SEGMENT = 2.0f;
    private static final float MODE_STROKE_LINE = 3.0f;
    private static final float MODE_ARC = 4.0f;
    private static final float MODE_SOFT_CIRCLE = 5.0f;

    private final GraphicsOutput mGraphicsOutput;
    /**
     * Incremented exactly once per shape after its four vertices are written; commit() reads it to
     * decide between painting and disposing, and nothing in this class resets it.
     */
    protected int mQuadCount;

    /**
     * Receives every vertex; each vertex occupies getVertexSize() bytes, and each shape appends
     * four of them.
     */
    protected BinaryOutputStream mOutputStream;

    protected MeshGraphicsCommandBatcher(final GraphicsOutput graphicsOutput) {
        mGraphicsOutput = graphicsOutput;
    }

    @Override
    public final void commit() {
        // The paint-after callbacks below run in both branches, and only after the batch has been
        // painted or disposed.
        if (mQuadCount > 0) {
            mGraphicsOutput.paintBatch(this);
        } else {
            dispose();
        }
        for (final Consumer<GraphicsOutput> callback : mPaintAfter) {
            callback.accept(mGraphicsOutput);
        }
    }

    /**
     * Releases this batch; commit() calls it directly when nothing was batched.
     */
    public void dispose() {
    }

    /**
     * @return true, if dispose() should be called after the batch has been painted.
     */
    public boolean needsDisposeAfterPaint() {
        // Default is false, so a plain batch is not disposed after painting unless a subclass
        // overrides this.
        return false;
    }

    /**
     * Transmit this command batch to a binary output stream.
     * @param outputStream The target stream.
     */
    public abstract void transmit(BinaryOutputStream outputStream);

    /**
     * Called once at the end of each shape method, keeping mQuadCount equal to the number of
     * four-vertex groups in the stream.
     */
    protected void increaseQuadCount() {
        mQuadCount++;
    }

    @Override
    public void fillRect(final double x, final double y, final float width, final float height, final Color color) {
        // A solid rectangle is a gradient whose four corners share one color.
        rectGradient(x, y, width, height, color, color, color, color);
    }

    @Override
    public void paintCircle(final double x, final double y, final float radius, final Color fillARGB,
        final float strokeWidth, final Color strokeARGB) {
        final float mode = MODE_CIRCLE;
        // The quad is the circle's bounding square, widened outward to whole pixels: with tx =
        // 10.3 and radius 2 it spans x from floor(8.3) = 8 to ceil(12.3) = 13. Every vertex
        // carries the center, radius and stroke width, and the stroke color falls back to the fill
        // color when it is null.
        final float tx = (float) mGraphicsOutput.probeLargeTranslateX(x);
        final float ty = (float) mGraphicsOutput.probeLargeTranslateY(y);
        final float m = radius;
        final float x1 = floor(tx - m);
        final float x2 = ceil(tx + m);
        final float y1 = floor(ty - m);
        final float y2 = ceil(ty + m);
        addVertex(mode, x1, y1, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillARGB,
            strokeARGB != null ? strokeARGB : fillARGB);
        addVertex(mode, x2, y1, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillARGB,
            strokeARGB != null ? strokeARGB : fillARGB);
        addVertex(mode, x1, y2, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillARGB,
            strokeARGB != null ? strokeARGB : fillARGB);
        addVertex(mode, x2, y2, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillARGB,
            strokeARGB != null ? strokeARGB : fillARGB);
        increaseQuadCount();
    }

    @Override
    public void fillSoftCircle(final double x, final double y, final float radius, final float softness,
        final Color color) {
        final float mode = MODE_SOFT_CIRCLE;
        final float tx = (float) mGraphicsOutput.probeLargeTranslateX(x);
        final float ty = (float) mGraphicsOutput.probeLargeTranslateY(y);
        // The box grows by half the softness beyond the radius. The vertex carries the reciprocal
        // softness clamped to at most 1: softness 4 gives s = 0.25 and a margin of radius + 2,
        // while softness 0.5 gives s = 1.
        final float m = radius + softness * 0.5f;
        final float x1 = floor(tx - m);
        final float x2 = ceil(tx + m);
        final float y1 = floor(ty - m);
        final float y2 = ceil(ty + m);
        final float s = 1.0f / Math.max(1.0f, softness);
        addVertex(mode, x1, y1, tx, ty, radius, s, 0, 0, 0, 0, color, null);
        addVertex(mode, x2, y1, tx, ty, radius, s, 0, 0, 0, 0, color, null);
        addVertex(mode, x1, y2, tx, ty, radius, s, 0, 0, 0, 0, color, null);
        addVertex(mode, x2, y2, tx, ty, radius, s, 0, 0, 0, 0, color, null);
        increaseQuadCount();
    }

    @Override
    public void paintCircleVGradient(final double x, final double y, final float radius, final Color fillUp,
        final Color fillDown, final float strokeWidth, final Color strokeUp, final Color strokeDown) {

        // Same geometry as paintCircle, but the two top vertices carry the up colors and the two
        // bottom vertices the down colors. Null stroke colors fall back per row to that row's fill
        // color.
        final float mode = MODE_CIRCLE;
        final float tx = (float) mGraphicsOutput.probeLargeTranslateX(x);
        final float ty = (float) mGraphicsOutput.probeLargeTranslateY(y);
        final float m = radius;
        final float x1 = floor(tx - m);
        final float x2 = ceil(tx + m);
        final float y1 = floor(ty - m);
        final float y2 = ceil(ty + m);
        addVertex(mode, x1, y1, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillUp,
            strokeUp != null ? strokeUp : fillUp);
        addVertex(mode, x2, y1, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillUp,
            strokeUp != null ? strokeUp : fillUp);
        addVertex(mode, x1, y2, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillDown,
            strokeDown != null ? strokeDown : fillDown);
        addVertex(mode, x2, y2, tx, ty, radius, strokeWidth, 0, 0, 0, 0, fillDown,
            strokeDown != null ? strokeDown : fillDown);
        increaseQuadCount();
    }

    @Override
    public void fillArc(final double x, final double y, final float radius, final float thickness,
        final double angle1, final double angle2, final Color color) {
        final float mode = MODE_ARC;
        final float tx = (float) mGraphicsOutput.probeLargeTranslateX(x);
        final float ty = (float) mGraphicsOutput.probeLargeTranslateY(y);
        final float m = radius + thickness * 0.5f;
        final float x1 = floor(tx - m);
        final float x2 = ceil(tx + m);
        final float y1 = floor(ty - m);
        final float y2 = ceil(ty + m);
        // Simplifies to a1 = pi/2 minus the mid-angle (angle1 + angle2) / 2, while a2 is half the
        // angular span. For angle1 = 0 and angle2 = pi this gives a1 = 0 and a2 = pi/2, so c1 = 1,
        // s1 = 0, c2 = 0 and s2 = 1 are written into the data slots.
        final double a1 = (angle1 - angle2) * 0.5 + 0.5 * Math.PI - angle1;
        final double a2 = (angle2 - angle1) * 0.5;

        final float c1 = (float) Math.cos(a1);
        final float c2 = (float) Math.cos(a2);
        final float s1 = (float) Math.sin(a1);
        final float s2 = (float) Math.sin(a2);
        final float th = thickness + 1f;
        // The color is dereferenced directly here, so unlike the other shape methods this one
        // requires a non-null color; the second color slot is always 0.
        addVertex(mode, x1, y1, tx, ty, radius, th, c1, c2, s1, s2, color.getARGBValue(), 0);
        addVertex(mode, x2, y1, tx, ty, radius, th, c1, c2, s1, s2, color.getARGBValue(), 0);
        addVertex(mode, x1, y2, tx, ty, radius, th, c1, c2, s1, s2, color.getARGBValue(), 0);
        addVertex(mode, x2, y2, tx, ty, radius, th, c1, c2, s1, s2, color.getARGBValue(), 0);
        increaseQuadCount();
    }

    @Override
    public void rectVerticalGradient(final double x, final double y, final float width, final float height,
        final Color topRGBA, final Color bottomRGBA) {
        // Top-left and top-right take the top color and the bottom corners take the bottom color,
        // matching rectGradient's tl, tr, bl, br order.
        rectGradient(x, y, width, height, topRGBA, topRGBA, bottomRGBA, bottomRGBA);
    }

    @Override
    public void rectHorizontalGradient(final double x, final double y, final float width, final float height,
        final Color leftRGBA, final Color rightRGBA) {
        // Left corners take the left color and right corners the right color.
        rectGradient(x, y, width, height, leftRGBA, rightRGBA, leftRGBA, rightRGBA);
    }

    @Override
    public void strokeLineSegment(final double xx1, final double yy1, final double xx2, final double yy2,
        final Color color, final float linewidth) {
        final float mode = MODE_STROKE_LINE;
        final float x1 = (float) mGraphicsOutput.probeLargeTranslateX(xx1);
        final float y1 = (float) mGraphicsOutput.probeLargeTranslateY(yy1);
        final float x2 = (float) mGraphicsOutput.probeLargeTranslateX(xx2);
        final float y2 = (float) mGraphicsOutput.probeLargeTranslateY(yy2);
        // The direction vector is scaled to half of (linewidth + 1). For (0,0) to (10,0) with
        // width 1: length 10, ratio 0.1, ndx = 1, ndy = 0, odx = 0, ody = -1, so the quad is
        // (-1,-1), (11,-1), (-1,1), (11,1). If both endpoints coincide, length is 0, so ratio is
        // infinite and the offsets become NaN.
        final float dx = x2 - x1;
        final float dy = y2 - y1;
        final float length = (float) Math.sqrt(dx * dx + dy * dy);
        final float ratio = 0.5f * (linewidth + 1) / length;
        final float ndx = dx * ratio;
        final float ndy = dy * ratio;
        final float odx = ndy;
        final float ody = -ndx;
        // The ends extend by the along-line offset, and the sides use the perpendicular (ndy,
        // -ndx). Every vertex carries both endpoints and the raw line width as data.
        addVertex(mode, x1 - ndx + odx, y1 - ndy + ody, x1, y1, x2, y2, linewidth, 0, 0, 0, color, null);
        addVertex(mode, x2 + ndx + odx, y2 + ndy + ody, x1, y1, x2, y2, linewidth, 0, 0, 0, color, null);
        addVertex(mode, x1 - ndx - odx, y1 - ndy - ody, x1, y1, x2, y2, linewidth, 0, 0, 0, color, null);
        addVertex(mode, x2 + ndx - odx, y2 + ndy - ody, x1, y1, x2, y2, linewidth, 0, 0, 0, color, null);
        increaseQuadCount();
    }

    @Override
    public void fillHSegment(final double x1, final double y1up, final double y1down, final double x2,
        final double y2up, final double y2down, final Color color) {
        final float mode = MODE_H_SEGMENT;
        final float tx1 = (float) mGraphicsOutput.probeLargeTranslateX(x1);
        final float tx2 = (float) mGraphicsOutput.probeLargeTranslateX(x2);
        // The upper edges move up half a pixel and the lower edges move down half a pixel. Vertex
        // y values are then snapped outward with floor and ceil, while the unsnapped edges go into
        // the data slots: y1up = 3.2 becomes ty1u = 2.7 with vertex y 2.
        final float m = 0.5f;
        final float ty1u = (float) mGraphicsOutput.probeLargeTranslateY(y1up) - m;
        final float ty2u = (float) mGraphicsOutput.probeLargeTranslateY(y2up) - m;
        final float ty1d = (float) mGraphicsOutput.probeLargeTranslateY(y1down) + m;
        final float ty2d = (float) mGraphicsOutput.probeLargeTranslateY(y2down) + m;
        addVertex(mode, tx1, floor(ty1u), ty1u, ty1d, 0, 0, 0, 0, 0, 0, color, null);
        addVertex(mode, tx2, floor(ty2u), ty2u, ty2d, 0, 0, 0, 0, 0, 0, color, null);
        addVertex(mode, tx1, ceil(ty1d), ty1u, ty1d, 0, 0, 0, 0, 0, 0, color, null);
        addVertex(mode, tx2, ceil(ty2d), ty2u, ty2d, 0, 0, 0, 0, 0, 0, color, null);
        increaseQuadCount();
    }

    @Override
    protected GraphicsOutput getGraphicsOutput() {
        return mGraphicsOutput;
    }

    /**
     * Float wrappers around Math.floor/ceil so bounding-box edges stay float without a cast at
     * each call site.
     */
    float floor(final float x) {
        return (float) Math.floor(x);
    }

    float ceil(final float x) {
        return (float) Math.ceil(x);
    }

    public void rectGradient(final double x, final double y, final float width, final float height,
        final Color tlRGBA, final Color trRGBA, final Color blRGBA, final Color brRGBA) {
        final float mode = MODE_RECT;
        final float tx = (float) mGraphicsOutput.probeLargeTranslateX(x);
        final float ty = (float) mGraphicsOutput.probeLargeTranslateY(y);
        // Corners use the translated origin plus the raw width and height with no pixel snapping,
        // and no shape data.
        addVertex(mode, tx, ty, 0, 0, 0, 0, 0, 0, 0, 0, tlRGBA, null);
        addVertex(mode, tx + width, ty, 0, 0, 0, 0, 0, 0, 0, 0, trRGBA, null);
        addVertex(mode, tx, ty + height, 0, 0, 0, 0, 0, 0, 0, 0, blRGBA, null);
        addVertex(mode, tx + width, ty + height, 0, 0, 0, 0, 0, 0, 0, 0, brRGBA, null);
        increaseQuadCount();
    }

    private void addVertex(final float mode, final float x, final float y,
        final float data1, final float data2, final float data3, final float data4,
        final float data5, final float data6, final float data7, final float data8,
        final Color color1, final Color color2) {

        // A null color is written as the int 0, which is how the fill-only shapes leave the second
        // color slot empty.
        addVertex(mode, x, y, data1, data2, data3, data4, data5, data6, data7, data8,
            color1 != null ? color1.getARGBValue() : 0,
            color2 != null ? color2.getARGBValue() : 0);
    }

    protected int getVertexSize() {
        // 11 floats (mode, x, y and eight data values) plus two int colors, each 4 bytes, giving
        // 52 bytes per vertex. This must stay in step with the writes in addVertex.
        return 11 * 4 + 2 * 4;
    }

    protected void addVertex(final float mode, final float x, final float y,
        final float data1, final float data2, final float data3, final float data4,
        final float data5, final float data6, final float data7, final float data8,
        final int color1, final int color2) {
        // The write order below defines the vertex layout, and IOException is rethrown unchecked
        // so the shape methods need no throws clause.
        try {
            mOutputStream.writeFloatNative(mode);
            mOutputStream.writeFloatNative(x);
            mOutputStream.writeFloatNative(y);
            mOutputStream.writeFloatNative(data1);
            mOutputStream.writeFloatNative(data2);
            mOutputStream.writeFloatNative(data3);
            mOutputStream.writeFloatNative(data4);
            mOutputStream.writeFloatNative(data5);
            mOutputStream.writeFloatNative(data6);
            mOutputStream.writeFloatNative(data7);
            mOutputStream.writeFloatNative(data8);
            mOutputStream.writeInt32(color1);
            mOutputStream.writeInt32(color2);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
