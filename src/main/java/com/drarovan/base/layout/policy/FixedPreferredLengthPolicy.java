package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

/**
 * The FixedPreferredLengthPolicy allows you to provide a max and/or minimum and specify a fixed, pre-defined dip size
 * for the preferred length value for when you need a static preferred length. The range policy for the maximum and
 * minimum will be honored. You can create a FixedPreferredLengthPolicy with a custom range policy to allow you to set
 * a preferred length outside of in the desired min/max range.
 */
public class FixedPreferredLengthPolicy implements ResizePolicy {

    private final long mValue;
    private final ResizePolicy mRangePolicy;

    /**
     * value is in dips and must be non-negative. rangePolicy must be non-null because every query
     * reads its bounds.
     */
    public FixedPreferredLengthPolicy(long value, ResizePolicy rangePolicy) {
        assert BaseLayoutProject.nick(value >= 0);
        assert BaseLayoutProject.nick(rangePolicy != null);
        mValue = value;
        mRangePolicy = rangePolicy;
    }

    public FixedPreferredLengthPolicy(long value) {
        this(value, MinimumToMaximumLengthPolicy.getInstance());
    }

    public float getValue() {
        return mValue;
    }

    public ResizePolicy getRangePolicy() {
        return mRangePolicy;
    }

    /**
     * Minimum and maximum are the range policy's own, and only the preferred length uses mValue.
     */
    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return mRangePolicy.getMaximumLength(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return mRangePolicy.getMinimumLength(resizeHintProvider);
    }

    /**
     * The fixed preferred length is converted from dips and pinned into the range policy's bounds.
     * At 1:1, 120 dips with range 10..100 gives 100.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.dipToPixel(mValue),
            mRangePolicy.getMinimumLength(resizeHintProvider), mRangePolicy.getMaximumLength(resizeHintProvider));
    }
}
