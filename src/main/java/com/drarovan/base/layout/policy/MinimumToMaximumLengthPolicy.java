package com.drarovan.base.layout.policy;

/**
 * The MinimumToMaximumLengthPolicy uses the renderable's recommended preferred length to unlock the item length,
 * allowing the item to grow as much as needed, but building off of the recommended preferred length as a starting
 * point
 */
public class MinimumToMaximumLengthPolicy implements ResizePolicy {

    /**
     * This is the range policy the Fixed* policies use when none is given.
     */
    private static MinimumToMaximumLengthPolicy INSTANCE = new MinimumToMaximumLengthPolicy();

    public static MinimumToMaximumLengthPolicy getInstance() {
        return INSTANCE;
    }

    private MinimumToMaximumLengthPolicy() {
    }

    /**
     * Passes the provider's three hints through unchanged, so a wrapping policy's bounds are the
     * renderable's own.
     */
    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMaximumLength();
    }

}
