/*
 * Takes a dip range from the constructor: the lower value becomes the minimum and the upper value
 * the maximum, each converted to pixels and pinned to the provider's own range, and the provider's
 * preferred length is pinned between them.
 */
package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

public class ValueToValueLengthPolicy implements ResizePolicy
{
    private final long mValue1;
    private final long mValue2;

    /**
     * Both values are in dip, non-negative and ordered; these checks run only when assertions are
     * enabled.
     */
    public ValueToValueLengthPolicy(long value1, long value2)
    {
        assert BaseLayoutProject.nick(value1 >= 0);
        assert BaseLayoutProject.nick(value2 >= 0);
        assert BaseLayoutProject.nick(value1 <= value2);

        mValue1 = value1;
        mValue2 = value2;
    }


    @Override
    public long getPreferredLength(ResizeHintProvider provider)
    {
        return MathUtils.pinToRange(provider.getPreferredLength(), getMinimumLength(provider), getMaximumLength(provider));
    }


    @Override
    public long getMinimumLength(ResizeHintProvider provider)
    {
        return MathUtils.pinToRange(provider.dipToPixel(mValue1), provider.getMinimumLength(), provider.getMaximumLength());
    }


    @Override
    public long getMaximumLength(ResizeHintProvider provider)
    {
        return MathUtils.pinToRange(provider.dipToPixel(mValue2), provider.getMinimumLength(), provider.getMaximumLength());
    }
}
