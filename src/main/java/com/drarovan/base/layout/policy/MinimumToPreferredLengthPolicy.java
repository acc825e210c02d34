package com.drarovan.base.layout.policy;

/**
 * The MinimumToPreferredLengthPolicy uses the renderable's minimum length as the minimum and its preferred length
 * for both the preferred and the maximum length.
 */
public class MinimumToPreferredLengthPolicy implements ResizePolicy {

    private static MinimumToPreferredLengthPolicy INSTANCE = new MinimumToPreferredLengthPolicy();

    public static MinimumToPreferredLengthPolicy getInstance() {
        return INSTANCE;
    }

    private MinimumToPreferredLengthPolicy() {

    }

    /**
     * The maximum is capped at the preferred length, so the item may shrink to its minimum but
     * does not grow past its preferred size.
     */
    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getMinimumLength();
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getPreferredLength();
    }
}
