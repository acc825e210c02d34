package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * A MinimumToValueLengthPolicy uses the minimum length as the starting point, but uses a given value for the max
 * length and bounds the preferred length by it.
 */
public class MinimumToValueLengthPolicy implements ResizePolicy {

    private final long mValue;

    public MinimumToValueLengthPolicy(long value) {
        mValue = value;
    }

    /**
     * The value is in dips, and after conversion it is pinned into the provider's own range.
     */
    private long getValidValue(ResizeHintProvider hintProvider) {
        return MathUtils.pinToRange(hintProvider.dipToPixel(mValue),
            hintProvider.getMinimumLength(), hintProvider.getMaximumLength());

    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return getValidValue(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    /**
     * Preferred is pinned under that maximum. At 1:1, value 100 with provider range 20..300 and
     * preferred 250 gives a maximum of 100 and a preferred of 100.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.getPreferredLength(), getMinimumLength(resizeHintProvider),
            getMaximumLength(resizeHintProvider));
    }
}
