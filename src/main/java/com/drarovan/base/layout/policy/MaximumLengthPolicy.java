/*
 * A shared stateless singleton that answers every hint with the provider's maximum length, so a
 * component using it stays at its largest size.
 */
package com.drarovan.base.layout.policy;

/**
 * The MaximumLengthPolicy simply uses the maximum length for all length hints.
 */
public class MaximumLengthPolicy implements ResizePolicy {

    private static MaximumLengthPolicy INSTANCE = new MaximumLengthPolicy();

    public static MaximumLengthPolicy getInstance() {
        return INSTANCE;
    }

    private MaximumLengthPolicy() {

    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        // Preferred and minimum also read the maximum, so all three hints come out equal.
        return resizeHintProvider.getMaximumLength();
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMaximumLength();
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMaximumLength();
    }
}
