/*
 * Raises the minimum to a fixed dip value converted to pixels and pinned to the provider's range;
 * maximum and preferred are both the larger of that minimum and the provider's preferred length,
 * so the two always match.
 */
package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

public class ValueToPreferredLengthPolicy implements ResizePolicy
{
	private final long mValue;

	public ValueToPreferredLengthPolicy(long value)
	{
		mValue = value;
	}


	@Override
	public long getMaximumLength(ResizeHintProvider sizeHintProvider)
	{
		// Example: a minimum of 96 and a provider preferred length of 80 give 96 here; a preferred
		// length of 150 gives 150.
		return Math.max(getMinimumLength(sizeHintProvider), sizeHintProvider.getPreferredLength());
	}


	@Override
	public long getMinimumLength(ResizeHintProvider sizeHintProvider)
	{
		return MathUtils.pinToRange(sizeHintProvider.dipToPixel(mValue), sizeHintProvider.getMinimumLength(), sizeHintProvider.getMaximumLength());
	}


	@Override
	public long getPreferredLength(ResizeHintProvider sizeHintProvider)
	{
		return Math.max(getMinimumLength(sizeHintProvider), sizeHintProvider.getPreferredLength());
	}
}
