package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

/**
 * The CurrentLengthPolicy uses the renderable's current length, pinned to its minimum and maximum length, as its
 * length for all length types.
 */
public class CurrentLengthPolicy implements ResizePolicy {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static CurrentLengthPolicy INSTANCE = new CurrentLengthPolicy();

    public static CurrentLengthPolicy getInstance() {
        return INSTANCE;
    }

    private CurrentLengthPolicy() {

    }

    /**
     * The current length is pinned to the provider's own bounds. Minimum and maximum return this
     * same value, so the item keeps its present size.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.getCurrentLength(), resizeHintProvider.getMinimumLength(),
            resizeHintProvider.getMaximumLength());
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return getPreferredLength(resizeHintProvider);
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return getPreferredLength(resizeHintProvider);
    }
}
