/*
 * Wraps another GraphicsOutput and forwards each drawing, path, state, text and query call to it
 * unchanged, so a subclass can override only the calls it wants to alter. The wrapped output sits
 * in one mutable field that every forwarding method reads. A subclass whose
 * managesOutputCreation() returns true may start with no output and supply it later through
 * setOutput. An ownership flag fixed at construction decides whether this wrapper disposes the
 * output it holds, both in dispose() and when setOutput replaces it. equals, hashCode and toString
 * also go through the wrapped output.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.EnumSet;

public abstract class DelegatingGraphicsOutput implements GraphicsOutput, GraphicsOutputInternal {

    /**
     * Target of every forwarded call. It is not final so setOutput can replace it, and it is
     * expected to be null only between construction and setOutput when managesOutputCreation()
     * returns true.
     */
    private GraphicsOutput mOutput;
    /**
     * Ownership applies to the constructor's output and to every output later passed to setOutput;
     * mustBeDisposed() reports the same flag.
     */
    private final boolean mOwnGraphicsOutput;

    protected DelegatingGraphicsOutput(GraphicsOutput output, boolean ownsGraphicsOutput) {
        // A null output is meant only for subclasses that override managesOutputCreation() to
        // return true. Any forwarding call made before setOutput supplies an output would then
        // throw a NullPointerException.
        assert GraphicsCoreProject.nick(output != null || managesOutputCreation());
        mOutput = output;
        mOwnGraphicsOutput = ownsGraphicsOutput;
        // The output's current pixels-per-DIP is routed through this object's own setPixelsPerDIP,
        // so a subclass override receives the starting value. With a null output this step is
        // skipped.
        if (output != null) {
            setPixelsPerDIP(output.getPixelsPerDIP());
        }
    }

    @Override
    public GraphicsSystem getGraphicsSystem() {
        return mOutput.getGraphicsSystem();
    }

    @Override
    public void drawText(double x, double y, String text, Color color) {
        mOutput.drawText(x, y, text, color);
    }

    @Override
    public void drawVerticalText(double x, double y, String text, Color color, boolean down) {
        mOutput.drawVerticalText(x, y, text, color, down);
    }

    @Override
    public void paintBatch(GraphicsCommandBatcher batcher) {
        mOutput.paintBatch(batcher);
    }

    @Override
    public int getScalingFactor() {
        return mOutput.getScalingFactor();
    }

    /**
     * Stores the value on the wrapped output; the constructor also calls this method to push the
     * output's initial value back through the wrapper.
     */
    @Override
    public void setPixelsPerDIP(double pixelsPerDIP) {
        mOutput.setPixelsPerDIP(pixelsPerDIP);
    }

    @Override
    public boolean isUsingGPU() {
        return mOutput.isUsingGPU();
    }

    /**
     * Hook for subclasses that both the constructor and setOutput check in their assertions;
     * returning true permits a null output at construction and later calls to setOutput.
     */
    protected boolean managesOutputCreation() {
        return false;
    }

    public GraphicsOutput getOutput() {
        return mOutput;
    }

    /**
     * Passing the instance already held does nothing, so an owned output is not disposed while it
     * is still in use. Otherwise an owned previous output is disposed before the new one is
     * stored. For example, with ownership, swapping A for B disposes A, and B is disposed later by
     * dispose().
     */
    protected void setOutput(GraphicsOutput output) {
        assert GraphicsCoreProject.volker(managesOutputCreation());
        if (output != mOutput) {
            if (mOutput != null && mOwnGraphicsOutput) {
                mOutput.dispose();
            }
            mOutput = output;
        }
    }

    @Override
    public boolean mustBeDisposed() {
        return mOwnGraphicsOutput;
    }

    @Override
    public void setDisplayColorCurve(float midtones, float blackLevel) {
        mOutput.setDisplayColorCurve(midtones, blackLevel);
    }

    public void appendPath(Path path) {
        mOutput.appendPath(path);
    }

    public void arc(double xc, double yc, double radius, double angle1, double angle2) {
        mOutput.arc(xc, yc, radius, angle1, angle2);
    }

    public void arcNegative(double xc, double yc, double radius, double angle1, double angle2) {
        mOutput.arcNegative(xc, yc, radius, angle1, angle2);
    }

    public void clip() {
        mOutput.clip();
    }

    public void closePath() {
        mOutput.closePath();
    }

    /**
     * The returned Path comes from the wrapped output; this wrapper holds no path state of its
     * own.
     */
    public Path copyPath() {
        return mOutput.copyPath();
    }

    public Path copyPathFlat() {
        return mOutput.copyPathFlat();
    }

    public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
        mOutput.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Only an owned output is disposed, and mOutput keeps its reference, so any later call still
     * reaches the disposed output.
     */
    public void dispose() {
        if (mOwnGraphicsOutput) {
            mOutput.dispose();
        }
    }

    public void paintOffScreenImage(OffScreenImage bitmap, double x, double y, Filter filter) {
        mOutput.paintOffScreenImage(bitmap, x, y, filter);
    }

    public void paintOffScreenImageWithAlpha(OffScreenImage bitmap, double x, double y, double alpha) {
        mOutput.paintOffScreenImageWithAlpha(bitmap, x, y, alpha);
    }

    public void showText(String text) {
        mOutput.showText(text);
    }

    /**
     * True for this object itself or for anything the wrapped output counts as equal, so a wrapper
     * compares equal to its own wrapped output. hashCode below returns the wrapped output's hash.
     */
    public boolean equals(Object obj) {
        return obj == this || mOutput.equals(obj);
    }

    public void fill() {
        mOutput.fill();
    }

    public void fillPreserve() {
        mOutput.fillPreserve();
    }

    public DoubleRectangle getClipBounds() {
        return mOutput.getClipBounds();
    }

    public LongRectangle getLongClipBounds() {
        return mOutput.getLongClipBounds();
    }

    public FontExtents getFontExtents() {
        return mOutput.getFontExtents();
    }

    public TextExtents getTextExtents(String text) {
        return mOutput.getTextExtents(text);
    }

    public int hashCode() {
        return mOutput.hashCode();
    }

    public void lineTo(double x, double y) {
        mOutput.lineTo(x, y);
    }

    public OffScreenImage createOffScreenImage(int width, int height, BitmapFormat format) {
        return mOutput.createOffScreenImage(width, height, format);
    }

    public void mask(SourceSurface surface, double x, double y) {
        mOutput.mask(surface, x, y);
    }

    public void moveTo(double x, double y) {
        mOutput.moveTo(x, y);
    }

    public void newPath() {
        mOutput.newPath();
    }

    public void newSubPath() {
        mOutput.newSubPath();
    }

    public void paint() {
        mOutput.paint();
    }

    public void paintWithAlpha(double alpha) {
        mOutput.paintWithAlpha(alpha);
    }

    public void rectangle(double x, double y, double width, double height) {
        mOutput.rectangle(x, y, width, height);
    }

    public void relCurveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
        mOutput.relCurveTo(x1, y1, x2, y2, x3, y3);
    }

    public void relLineTo(double x, double y) {
        mOutput.relLineTo(x, y);
    }

    public void relMoveTo(double x, double y) {
        mOutput.relMoveTo(x, y);
    }

    public void restore() {
        mOutput.restore();
    }

    public void rotate(double angle) {
        mOutput.rotate(angle);
    }

    public void roundedRectangle(double x, double y, double w, double h, double r, EnumSet<Corner> corners) {
        mOutput.roundedRectangle(x, y, w, h, r, corners);
    }

    public void fillRoundedRectangle(double x, double y, double width, double height, double radius,
                                                 EnumSet<Corner> corners) {
        mOutput.fillRoundedRectangle(x, y, width, height, radius, corners);
    }

    public void embossRoundedRectangle(double x, double y, double width, double height, double radius,
    Color highlightColor, Color shadowColor, EnumSet<Corner> corners) {
        mOutput.embossRoundedRectangle(x, y, width, height, radius, highlightColor, shadowColor, corners);
    }

    public void fillRectangle(double x, double y, double width, double height, int colorARGB) {
        mOutput.fillRectangle(x, y, width, height, colorARGB);
    }

    public void paintStripedRect(long x, long y, int width, int height, Color black, Color white, long anchorpoint,
                                 int stepSize) {
        mOutput.paintStripedRect(x, y, width, height, black, white, anchorpoint, stepSize);
    }

    public void blur(int x, int y, int width, int height, double sigmaX, double sigmaY) {
        mOutput.blur(x, y, width, height, sigmaX, sigmaY);
    }

    /**
     * The arrays are handed on without copying, so the wrapped output reads their contents as they
     * are at call time.
     */
    public void paintWaveform(long x, long y, int width, int height, boolean[] hasMinMax, float[] minMax, int[] colors,
                              int oversampling, boolean lockToCenter) {
        mOutput.paintWaveform(x, y, width, height, hasMinMax, minMax, colors, oversampling, lockToCenter);
    }

    public void strokeRoundedRectangle(double x, double y, double width, double height, double radius,
                                               EnumSet<Corner> corners, double lineWidth) {
        mOutput.strokeRoundedRectangle(x, y, width, height, radius, corners, lineWidth);
    }

    public void fillOuterCornersOfRoundedRectangle(double x, double y, double width, double height, double radius,
    EnumSet<Corner> corners) {
        mOutput.fillOuterCornersOfRoundedRectangle(x, y, width, height, radius, corners);
    }

    /**
     * save and restore act on the wrapped output's own state stack, so getSaveNestingLevel reports
     * that output's depth, including any saves made on it directly.
     */
    public void save() {
        mOutput.save();
    }

    public int getSaveNestingLevel() {
        return mOutput.getSaveNestingLevel();
    }

    public void scale(double xFactor, double yFactor) {
        mOutput.scale(xFactor, yFactor);
    }

    public void scale(double factor) {
        mOutput.scale(factor);
    }

    public void setColor(double red, double green, double blue, double alpha) {
        mOutput.setColor(red, green, blue, alpha);
    }

    public void setColorUntransformed(double red, double green, double blue, double alpha) {
        mOutput.setColorUntransformed(red, green, blue, alpha);
    }

    public void setColorUntransformed(Color color) {
        mOutput.setColorUntransformed(color);
    }

    public void setColor(Pattern pattern) {
        mOutput.setColor(pattern);
    }

    /**
     * The result comes entirely from the wrapped output, because this wrapper keeps no color
     * state.
     */
    public Color probeColorTransformation(Color color) {
        return mOutput.probeColorTransformation(color);
    }

    public void setDash(double[] dashes, double offset) {
        mOutput.setDash(dashes, offset);
    }

    public void setDash(double[] dashes) {
        mOutput.setDash(dashes);
    }

    public void setFillRule(FillRule rule) {
        mOutput.setFillRule(rule);
    }

    public void setFontFace(FontFace font) {
        mOutput.setFontFace(font);
    }

    public void setFontSize(double size) {
        mOutput.setFontSize(size);
    }

    public void setLineCap(LineCap lineCap) {
        mOutput.setLineCap(lineCap);
    }

    public void setLineJoin(LineJoin lineJoin) {
        mOutput.setLineJoin(lineJoin);
    }

    public void setLineWidth(double width) {
        mOutput.setLineWidth(width);
    }

    public void setMiterLimit(double limit) {
        mOutput.setMiterLimit(limit);
    }

    public void setOperator(Operator operator) {
        mOutput.setOperator(operator);
    }

    public void setAntialiasMode(AntialiasMode antialiasMode) {
        mOutput.setAntialiasMode(antialiasMode);
    }

    public void setScaledFont(ScaledFont scaledFont) {
        mOutput.setScaledFont(scaledFont);
    }

    public void setTolerance(double tolerance) {
        mOutput.setTolerance(tolerance);
    }

    public void stroke() {
        mOutput.stroke();
    }

    public void strokePreserve() {
        mOutput.strokePreserve();
    }

    /**
     * Returns the wrapped output's text, not a description of this wrapper.
     */
    public String toString() {
        return mOutput.toString();
    }

    public void translate(double x, double y) {
        mOutput.translate(x, y);
    }

    /**
     * Any large-translation offset is kept by the wrapped output, which also supplies
     * getLargeTranslation below.
     */
    public double probeLargeTranslateX(double x) {
        return mOutput.probeLargeTranslateX(x);
    }

    public double probeLargeTranslateY(double y) {
        return mOutput.probeLargeTranslateY(y);
    }

    public GradientPattern createLinearGradient(double x1, double y1, double x2, double y2) {
        return mOutput.createLinearGradient(x1, y1, x2, y2);
    }

    public GradientPattern createRadialGradient(double cx0, double cy0, double radius0, double cx1, double cy1,
    double radius1) {
        return mOutput.createRadialGradient(cx0, cy0, radius0, cx1, cy1, radius1);
    }

    public MeshPattern createMeshPattern() {
        return mOutput.createMeshPattern();
    }

    /**
     * Read back from the wrapped output, so it reflects whatever setPixelsPerDIP last stored
     * there.
     */
    public double getPixelsPerDIP() {
        return mOutput.getPixelsPerDIP();
    }

    /**
     * Requires the wrapped output to also implement GraphicsOutputInternal, otherwise the cast
     * throws ClassCastException. The list returned is the wrapped output's own.
     */
    public ArrayList<GraphicsCommandBatcher> getBatchersInternal() {
        return ((GraphicsOutputInternal) mOutput).getBatchersInternal();
    }

    public LongPoint getLargeTranslation() {
        return mOutput.getLargeTranslation();
    }

}
