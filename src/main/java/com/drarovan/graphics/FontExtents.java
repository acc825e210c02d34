/*
 * Mutable holder for five font measurements: ascent, descent, height, and maximum horizontal and
 * vertical advance. The constructor sets all five, and each can then be read or written on its
 * own. The setters accept any double without checks and keep no link between the values, so for
 * example height is not recomputed when ascent changes.
 */
package com.drarovan.graphics;

public final class FontExtents {
    private double mAscent;
    private double mDescent;
    private double mHeight;
    private double mMaxAdvanceX;
    private double mMaxAdvanceY;

    public FontExtents(double ascent, double descent, double height, double maxAdvanceX, double maxAdvanceY) {
        mAscent = ascent;
        mDescent = descent;
        mHeight = height;
        mMaxAdvanceX = maxAdvanceX;
        mMaxAdvanceY = maxAdvanceY;
    }

    public double getAscent() {
        return mAscent;
    }

    public void setAscent(double ascent) {
        mAscent = ascent;
    }

    public double getDescent() {
        return mDescent;
    }

    public void setDescent(double descent) {
        mDescent = descent;
    }

    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double height) {
        mHeight = height;
    }

    public double getMaxAdvanceX() {
        return mMaxAdvanceX;
    }

    public void setMaxAdvanceX(double maxAdvanceX) {
        mMaxAdvanceX = maxAdvanceX;
    }

    public double getMaxAdvanceY() {
        return mMaxAdvanceY;
    }

    public void setMaxAdvanceY(double maxAdvanceY) {
        mMaxAdvanceY = maxAdvanceY;
    }
}
