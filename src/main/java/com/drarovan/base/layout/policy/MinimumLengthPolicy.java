/*
 * A shared singleton that reports the provider's minimum length for every hint, locking a
 * component at its smallest size.
 */
package com.drarovan.base.layout.policy;

/**
 * The MinimumLengthPolicy simply uses the minimum length for all length hints.
 */
public class MinimumLengthPolicy implements ResizePolicy {

    private static MinimumLengthPolicy INSTANCE = new MinimumLengthPolicy();

    public static MinimumLengthPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * create() hands back the same shared instance rather than building a new object.
     */
    public static MinimumLengthPolicy create() {
        return getInstance();
    }

    /**
     * Unlike most sibling policies, the constructor is protected, so subclasses are possible even
     * though getInstance returns one instance.
     */
    protected MinimumLengthPolicy() {

    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }
}
