package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * The MinimumToUsefulMaximumLengthPolicy uses the minimum length as the minimum length, while specifying the maximum
 * length as the useful maximum length (but never less than the minimum).
 */
public class MinimumToUsefulMaximumLengthPolicy implements ResizePolicy {

    private static MinimumToUsefulMaximumLengthPolicy INSTANCE = new MinimumToUsefulMaximumLengthPolicy();

    public static MinimumToUsefulMaximumLengthPolicy getInstance() {
        return INSTANCE;
    }

    private MinimumToUsefulMaximumLengthPolicy() {

    }

    /**
     * Preferred is pinned between the same minimum and maximum these methods return.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils
            .pinToRange(resizeHintProvider.getPreferredLength(), getMinimumLength(resizeHintProvider),
                getMaximumLength(resizeHintProvider));
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    /**
     * Taking the larger keeps the maximum at or above the minimum even when the useful maximum is
     * smaller. A minimum of 40 with a useful maximum of 30 gives 40.
     */
    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return Math.max(getMinimumLength(resizeHintProvider), resizeHintProvider.getUsefulMaximumLength());
    }
}
