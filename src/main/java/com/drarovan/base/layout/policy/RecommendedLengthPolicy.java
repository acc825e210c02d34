/*
 * Delegates each hint to the resize policy that the provider recommends, passing the same provider
 * back in, so the result depends wholly on that recommended policy.
 */
package com.drarovan.base.layout.policy;

/**
 * The RecommendedLengthPolicy reads the recommended resize policy off the given resize hint provider and supplies
 * its values.
 */
public class RecommendedLengthPolicy implements ResizePolicy {

    private static RecommendedLengthPolicy INSTANCE = new RecommendedLengthPolicy();

    public static RecommendedLengthPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * The protected constructor lets subclasses extend this delegation.
     */
    protected RecommendedLengthPolicy() {

    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        // The recommended policy is fetched again on every call and never cached here.
        return resizeHintProvider.getRecommendedResizePolicy().getPreferredLength(resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getRecommendedResizePolicy().getMinimumLength(resizeHintProvider);
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        return resizeHintProvider.getRecommendedResizePolicy().getMaximumLength(resizeHintProvider);
    }
}
