/*
 * Wraps an image so that it paints scaled by separate x and y factors and reports its size rounded
 * up.
 */
package com.drarovan.graphics;

public class ScaledImage implements Image {
    private final Image mImage;
    private final double mScaleX, mScaleY;
    private final int mWidth, mHeight;

    public ScaledImage(Image image, double scaleX, double scaleY) {
        mImage = image;
        mScaleX = scaleX;
        mScaleY = scaleY;

        // The size is rounded up; for example, width 10 at scale 1.25 gives 12.5 and so 13.
        mWidth = (int) Math.ceil(scaleX * image.getWidth());
        mHeight = (int) Math.ceil(scaleY * image.getHeight());
    }

    public ScaledImage(Image image, double scale) {
        this(image, scale, scale);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter) {
        // The position is truncated toward zero before scaling, so 2.7 becomes 2. restore then
        // undoes both the translation and the scale so they do not carry into later drawing.
        g.save();
        g.translate((long) x, (long) y);
        g.scale(mScaleX, mScaleY);
        mImage.paint(g, 0, 0, filter);
        g.restore();
    }

    @Override
    public void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha) {
        g.save();
        g.translate((long) x, (long) y);
        g.scale(mScaleX, mScaleY);
        mImage.paintWithAlpha(g, 0, 0, alpha);
        g.restore();
    }

    @Override
    public void mask(GraphicsOutput g, double x, double y) {
        g.save();
        g.translate((long) x, (long) y);
        g.scale(mScaleX, mScaleY);
        mImage.mask(g, 0, 0);
        g.restore();
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }
}
