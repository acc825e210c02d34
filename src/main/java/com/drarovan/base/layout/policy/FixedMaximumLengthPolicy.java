package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

/**
 * The FixedMaximumLengthPolicy is similar to the FixedLengthPolicy, but allows you to set an exact maximum size
 * while honoring the range policy for the minimum and preferred sizes.
 */
public class FixedMaximumLengthPolicy implements ResizePolicy {

    private final long mValue;
    private final ResizePolicy mRangePolicy;

    /**
     * value is in dips and must be non-negative. rangePolicy must be non-null because every query
     * reads it.
     */
    public FixedMaximumLengthPolicy(long value, ResizePolicy rangePolicy) {
        assert BaseLayoutProject.nick(value >= 0);
        assert BaseLayoutProject.nick(rangePolicy != null);
        mValue = value;
        mRangePolicy = rangePolicy;
    }

    public FixedMaximumLengthPolicy(long value) {
        this(value, MinimumToMaximumLengthPolicy.getInstance());
    }

    public float getValue() {
        return mValue;
    }

    public ResizePolicy getRangePolicy() {
        return mRangePolicy;
    }

    /**
     * Minimum and preferred come from the range policy and only the maximum uses mValue; the
     * preferred length is pinned so that it never exceeds that maximum.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(mRangePolicy.getPreferredLength(resizeHintProvider),
            getMinimumLength(resizeHintProvider), getMaximumLength(resizeHintProvider));
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return mRangePolicy.getMinimumLength(resizeHintProvider);
    }

    /**
     * mValue is converted to pixels and pinned into the range policy's bounds. At 1:1, 80 dips
     * with range 10..200 gives 80.
     */
    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.dipToPixel(mValue),
            mRangePolicy.getMinimumLength(resizeHintProvider), mRangePolicy.getMaximumLength(resizeHintProvider));
    }
}
