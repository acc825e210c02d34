package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * A PreferredToFixedMaximumLengthPolicy uses an explicitly set maximum and the preferred length, capped at that
 * maximum, for both the minimum and preferred length. This state does not allow for growth beyond the fixed maximum.
 */
public class PreferredToFixedMaximumLengthPolicy implements ResizePolicy {

    private final long mFixedMaximum;

    public PreferredToFixedMaximumLengthPolicy(long fixedMaximum) {
        mFixedMaximum = fixedMaximum;
    }

    /**
     * fixedMaximum is in dips and is pinned into the provider's own minimum..maximum range.
     */
    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.dipToPixel(mFixedMaximum), resizeHintProvider.getMinimumLength(),
            resizeHintProvider.getMaximumLength());
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return getPreferredLength(resizeHintProvider);
    }

    /**
     * Minimum returns this too. At 1:1, fixed 80 with provider range 10..200 and preferred 120
     * gives 80 for minimum, preferred and maximum.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        long preferredLength = resizeHintProvider.getPreferredLength();
        long maximumLength = getMaximumLength(resizeHintProvider);
        return Math.min(preferredLength, maximumLength);
    }
}
