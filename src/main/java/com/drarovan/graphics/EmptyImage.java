/*
 * An image that reports the width and height it was given but draws nothing; paint,
 * paintWithAlpha, mask and dispose leave the GraphicsOutput untouched.
 */
package com.drarovan.graphics;

public class EmptyImage implements Image {

    private final int mWidth;
    private final int mHeight;

    /**
     * The sizes are stored as given, with no check, so zero or negative values are returned
     * unchanged.
     */
    public EmptyImage(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter) {

    }

    @Override
    public void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha) {

    }

    @Override
    public void mask(GraphicsOutput g, double x, double y) {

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
