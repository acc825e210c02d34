package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

/**
 * The FixedPixelLengthPolicy allows you declare a preferred length calculated in pixels to bound to the range policy.
 * The value is used as a fixed number of pixels, not converted from a DIP size. By default, the values returned from
 * the range policy will be honored. You can create a FixedPixelLengthPolicy with a custom range policy to allow you
 * to set a preferred length outside of in the desired min/max range.
 */
public class FixedPixelLengthPolicy implements ResizePolicy {

    private final long mValue;
    private final ResizePolicy mRangePolicy;

    /**
     * value is already in pixels and must be non-negative. rangePolicy must be non-null because
     * every query reads its bounds.
     */
    public FixedPixelLengthPolicy(long value, ResizePolicy rangePolicy) {
        assert BaseLayoutProject.nick(value >= 0);
        assert BaseLayoutProject.nick(rangePolicy != null);
        mValue = value;
        mRangePolicy = rangePolicy;
    }

    public FixedPixelLengthPolicy(long value) {
        this(value, MinimumToMaximumLengthPolicy.getInstance());
    }

    public float getValue() {
        return mValue;
    }

    public ResizePolicy getRangePolicy() {
        return mRangePolicy;
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }

    /**
     * mValue skips dipToPixel, so this length does not follow display scaling. All three hints
     * share it, pinned into the range bounds. Value 17 with range 0..10 gives 10.
     */
    private long getLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(mValue,
            mRangePolicy.getMinimumLength(resizeHintProvider), mRangePolicy.getMaximumLength(resizeHintProvider));
    }

}
