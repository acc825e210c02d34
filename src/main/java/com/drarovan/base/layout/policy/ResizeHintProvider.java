/*
 * Supplies length hints, a recommended ResizePolicy and dip-to-pixel conversion, which the
 * policies in this package read when computing lengths.
 */
package com.drarovan.base.layout.policy;

public interface ResizeHintProvider
{
	public long getCurrentLength();

	public long getMinimumLength();

	public long getPreferredLength();

	public long getMaximumLength();

	public long getUsefulMaximumLength();

	public ResizePolicy getRecommendedResizePolicy();

	public long dipToPixel(long dipValue);
}
