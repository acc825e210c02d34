/*
 * Keeps the provider's preferred length as both minimum and preferred, and caps growth at a
 * configured dip value pinned into the provider's preferred-to-maximum range.
 */
package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * A PreferredToValueLengthPolicy uses the preferred length as the starting point, but uses a given value for the max
 * length
 */
public class PreferredToValueLengthPolicy implements ResizePolicy {

    private final long mValue;

    public PreferredToValueLengthPolicy(long value) {
        mValue = value;
    }

    private long getValidValue(ResizeHintProvider hintProvider) {
        // Using the preferred length as the lower bound keeps the maximum from dropping below the
        // minimum; for example, a value converting to 80 px with a preferred length of 120 yields
        // 120.
        return MathUtils.pinToRange(hintProvider.dipToPixel(mValue),
            hintProvider.getPreferredLength(), hintProvider.getMaximumLength());

    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return getValidValue(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return getPreferredLength(resizeHintProvider);
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }
}
