package com.drarovan.graphics;

/**
 * Text specific metrics (pixels).
 */
public final class TextExtents {
    /**
     * Package-visible and changeable through setters, so a shared instance can change under
     * whoever holds it.
     */
    double mBearingX;
    double mBearingY;
    double mWidth;
    double mHeight;
    double mAdvanceX;
    double mAdvanceY;

    /**
     * Values are stored as given, in pixels, with no checks.
     */
    public TextExtents(double bearingX, double bearingY, double width, double height, double advanceX, double advanceY) {
        mBearingX = bearingX;
        mBearingY = bearingY;
        mWidth = width;
        mHeight = height;
        mAdvanceX = advanceX;
        mAdvanceY = advanceY;
    }

    /**
     * The horizontal distance from the origin to the leftmost part of the glyphs as drawn. Positive if drawn to the right
     * of the origin (i.e. in the direction of horizontal advance).
     */
    public double getBearingX() {
        return mBearingX;
    }

    public void setBearingX(double bearingX) {
        mBearingX = bearingX;
    }

    /**
     * The vertical distance from the origin to the topmost part of the glyphs as drawn. Positive only if drawn above the
     * origin.
     */
    public double getBearingY() {
        return mBearingY;
    }

    public void setBearingY(double bearingY) {
        mBearingY = bearingY;
    }

    /**
     * Width of the glyphs as drawn.
     */
    public double getWidth() {
        return mWidth;
    }

    public void setWidth(double width) {
        mWidth = width;
    }

    /**
     * Height of the glyphs as drawn.
     */
    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double height) {
        mHeight = height;
    }

    /**
     * Distance to advance in the X direction after drawing these glyphs.
     */
    public double getAdvanceX() {
        return mAdvanceX;
    }

    public void setAdvanceX(double advanceX) {
        mAdvanceX = advanceX;
    }

    /**
     * Distance to advance in the Y direction after drawing these glyphs. Will typically be zero except for vertical text
     * layout as found in East-Asian languages.
     */
    public double getAdvanceY() {
        return mAdvanceY;
    }

    public void setAdvanceY(double advanceY) {
        mAdvanceY = advanceY;
    }

    @Override
    public String toString() {
        return "TextExtents[bearingX=" + mBearingX + ",bearingY=" + mBearingY + ",width=" + mWidth + ",height=" + mHeight + ",advanceX=" + mAdvanceX
                + ",advanceY=" + mAdvanceY + "]";
    }
}
