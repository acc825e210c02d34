/*
 * Raises the minimum length to a fixed dip value converted to pixels and pinned to the provider's
 * range, keeps the provider's maximum, and pins the provider's preferred length between those two.
 */
package com.drarovan.base.layout.policy;

import com.drarovan.base.util.MathUtils;

public class ValueToMaximumLengthPolicy implements ResizePolicy
{
	/**
	 * Length in dip; the provider converts it to pixels on every call.
	 */
	private final long mValue;

	public ValueToMaximumLengthPolicy(long value)
	{
		mValue = value;
	}


	@Override
	public long getMaximumLength(ResizeHintProvider provider)
	{
		return provider.getMaximumLength();
	}


	@Override
	public long getMinimumLength(ResizeHintProvider provider)
	{
		return MathUtils.pinToRange(provider.dipToPixel(mValue), provider.getMinimumLength(), provider.getMaximumLength());
	}


	@Override
	public long getPreferredLength(ResizeHintProvider provider)
	{
		return MathUtils.pinToRange(provider.getPreferredLength(), getMinimumLength(provider), getMaximumLength(provider));
	}
}
