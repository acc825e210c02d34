/*
 * A shared singleton that reports the provider's preferred length as minimum, preferred and
 * maximum, so the component neither shrinks nor grows from its recommended size.
 */
package com.drarovan.base.layout.policy;

/**
 * The PreferredLengthPolicy uses the renderable's recommended preferred length for all length hints.
 */
public class PreferredLengthPolicy implements ResizePolicy {

    private static PreferredLengthPolicy INSTANCE = new PreferredLengthPolicy();

    public static PreferredLengthPolicy getInstance() {
        return INSTANCE;
    }

    private PreferredLengthPolicy() {

    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        // Using the preferred length as the minimum keeps the component from shrinking below its
        // recommended size.
        return resizeHintProvider.getPreferredLength();
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }
}
