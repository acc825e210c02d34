/*
 * LayoutItem holds one item's inputs to line layout (min and max length and weight) and its
 * outputs (length and position), which LayoutUtilities reads and writes. The setters keep min no
 * greater than max by moving the other bound.
 */
package com.drarovan.base.layout;

import com.drarovan.projects.BaseLayoutProject;

public class LayoutItem {
    public LayoutItem() {
        // With min and max both 0, layout pins this item to length 0. The starting length of -1 is
        // below what setLength accepts.
        this(0, 0, 1.0f, -1);
    }

    public LayoutItem(long minLength, long maxLength, float weight, long length) {
        assert BaseLayoutProject.nick(maxLength >= minLength);
        mMinLength = minLength;
        mMaxLength = maxLength;
        mWeight = weight;
        mLength = length;
    }

    public long getMinLength() {
        return mMinLength;
    }

    public void setMinLength(long minLength) {
        assert BaseLayoutProject.nick(minLength >= 0);
        mMinLength = minLength;
        // Raising min above max raises max too: min 5 with max 3 leaves both at 5.
        mMaxLength = Math.max(minLength, mMaxLength);
    }

    public long getMaxLength() {
        return mMaxLength;
    }

    public void setMaxLength(long maxLength) {
        assert BaseLayoutProject.nick(maxLength >= 0);
        mMaxLength = maxLength;
        // Lowering max below min lowers min too, so the range never inverts.
        mMinLength = Math.min(maxLength, mMinLength);
    }

    public float getWeight() {
        return mWeight;
    }

    public void setWeight(float weight) {
        assert BaseLayoutProject.nick(weight >= 0f);
        mWeight = weight;
    }

    /**
     * Returning true makes layout add a gap before every item after the first.
     */
    public boolean needsGapBefore(LayoutItem prev) {
        return true;
    }

    public long getLength() {
        return mLength;
    }

    public void setLength(long length) {
        assert BaseLayoutProject.nick(length >= 0);
        mLength = length;
    }

    public long getPosition() {
        return mPosition;
    }

    public void setPosition(long position) {
        mPosition = position;
    }

    private long mMinLength;
    private long mMaxLength;
    private float mWeight;
    // These are assigned by LayoutUtilities.layoutInLine.
    private long mLength;
    private long mPosition;
}
