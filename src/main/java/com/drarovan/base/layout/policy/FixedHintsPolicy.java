package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

/**
 * The FixedHintsPolicy allows you to return a set meaningful values for all size hints from a ResizePolicy.  If any
 * values are not set, it will use the mRangePolicy to determine its values for the absent policy values.  This allows
 * you to request a FixedLengthPolicy for the preferred length, but easily toggle on and off explicit min/max lengths
 */
public class FixedHintsPolicy implements ResizePolicy {

    /**
     * Passing this for a hint makes that hint come from the range policy instead of a fixed dip
     * value.
     */
    public static final long NOT_SPECIFIED = -1;

    private final long mMinimumLength;
    private final long mPreferredLength;
    private final long mMaximumLength;
    private final ResizePolicy mRangePolicy;

    /**
     * Lengths are dips or NOT_SPECIFIED, and the asserts compare only the arguments that are set.
     */
    public FixedHintsPolicy(long minimumLength, long preferredLength, long maximumLength, ResizePolicy rangePolicy) {
        assert BaseLayoutProject.nick(minimumLength == NOT_SPECIFIED || preferredLength == NOT_SPECIFIED || minimumLength <= preferredLength);
        assert BaseLayoutProject.nick(preferredLength == NOT_SPECIFIED || maximumLength == NOT_SPECIFIED || preferredLength <= maximumLength);

        mMinimumLength = minimumLength;
        mPreferredLength = preferredLength;
        mMaximumLength = maximumLength;
        mRangePolicy = rangePolicy;
    }

    /**
     * The default range policy passes the renderable's own hints through, so set values are pinned
     * into its minimum and maximum.
     */
    public FixedHintsPolicy(long minimumLength, long preferredLength, long maximumLength) {
        this(minimumLength, preferredLength, maximumLength, MinimumToMaximumLengthPolicy.getInstance());
    }

    public long getMinimumLength() {
        return mMinimumLength;
    }

    public long getPreferredLength() {
        return mPreferredLength;
    }

    public long getMaximumLength() {
        return mMaximumLength;
    }

    public ResizePolicy getRangePolicy() {
        return mRangePolicy;
    }

    @Override
    public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
        if (mMaximumLength == NOT_SPECIFIED) {
            return mRangePolicy.getMaximumLength(resizeHintProvider);
        }
        return getLength(mMaximumLength, resizeHintProvider);
    }

    @Override
    public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
        if (mMinimumLength == NOT_SPECIFIED) {
            return mRangePolicy.getMinimumLength(resizeHintProvider);
        }
        return getLength(mMinimumLength, resizeHintProvider);
    }

    @Override
    public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
        if (mPreferredLength == NOT_SPECIFIED) {
            return mRangePolicy.getPreferredLength(resizeHintProvider);
        }
        return getLength(mPreferredLength, resizeHintProvider);
    }

    /**
     * Each set hint is converted and pinned into the range policy's bounds on its own. The three
     * results are not pinned against each other. At 1:1, hints 10/50/90 with range 20..60 give
     * 20/50/60.
     */
    private long getLength(long value, ResizeHintProvider resizeHintProvider) {
        return MathUtils.pinToRange(resizeHintProvider.dipToPixel(value),
            mRangePolicy.getMinimumLength(resizeHintProvider), mRangePolicy.getMaximumLength(resizeHintProvider));
    }

}
