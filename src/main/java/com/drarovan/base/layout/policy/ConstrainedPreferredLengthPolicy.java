package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * The ConstrainedPreferredLengthPolicy provides a preferred length, but gives hard bounds on where this
 * preferred length must sit between. Because the minimum and maximums are set the same, the policy
 * functions as both, a minimum and a maximum.
 */
public class ConstrainedPreferredLengthPolicy implements ResizePolicy {

    private final long mMinLength;
    private final long mMaxLength;

    /**
     * minLength and maxLength are dips and are converted to pixels on every query.
     */
    public ConstrainedPreferredLengthPolicy(long minLength, long maxLength) {
        mMinLength = minLength;
        mMaxLength = maxLength;
    }

    /**
     * All three hints return this one value, so the renderable is held at its preferred length
     * pinned into the dip bounds. At a 1:1 dip scale, preferred 200 with bounds 50..150 gives 150
     * for every hint.
     */
    private long getLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.getPreferredLength(), resizeHintProvider.dipToPixel(
            mMinLength), resizeHintProvider.dipToPixel(mMaxLength));
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return getLength(resizeHintProvider);
    }
}
