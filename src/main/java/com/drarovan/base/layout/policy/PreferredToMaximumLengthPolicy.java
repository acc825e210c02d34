package com.drarovan.base.layout.policy;

/**
 * The PreferredToMaximumLengthPolicy uses the renderable's preferred length for the minimum and preferred length,
 * allowing the item to grow up to its maximum length.
 */
public class PreferredToMaximumLengthPolicy implements ResizePolicy {

    private static PreferredToMaximumLengthPolicy INSTANCE = new PreferredToMaximumLengthPolicy();

    public static PreferredToMaximumLengthPolicy getInstance() {
        return INSTANCE;
    }

    private PreferredToMaximumLengthPolicy() {

    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMaximumLength();
    }

    /**
     * Minimum is the preferred length, so the item never shrinks below it but may grow to the
     * provider's maximum.
     */
    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }
}
