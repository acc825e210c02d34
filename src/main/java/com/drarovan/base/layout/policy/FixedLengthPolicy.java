package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

/**
 * The FixedLengthPolicy provides a preferred length and bounds it with the range policy. The preferred length is what
 * will be used for all length hints. By default, the values returned from the range policy will be honored. You can
 * create a FixedLengthPolicy with a custom range policy to allow you to set a preferred length outside of in the
 * desired min/max range.
 */
public class FixedLengthPolicy implements ResizePolicy {

    private final long mValue;
    private final ResizePolicy mRangePolicy;

    /**
     * value is in dips and must be non-negative. rangePolicy must be non-null because every query
     * reads its bounds.
     */
    public FixedLengthPolicy(long value, ResizePolicy rangePolicy) {
        assert BaseLayoutProject.nick(value >= 0);
        assert BaseLayoutProject.nick(rangePolicy != null);
        mValue = value;
        mRangePolicy = rangePolicy;
    }

    public FixedLengthPolicy(long value) {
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
     * Minimum, preferred and maximum all return this, so the length stays fixed unless the range
     * policy's bounds move it. At 1:1, value 17 with range 20..100 gives 20 for every hint.
     */
    private long getLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.dipToPixel(mValue),
            mRangePolicy.getMinimumLength(resizeHintProvider), mRangePolicy.getMaximumLength(resizeHintProvider));
    }
}
