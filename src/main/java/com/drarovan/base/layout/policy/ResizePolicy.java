/*
 * Derives minimum, preferred and maximum lengths from the hints of a given ResizeHintProvider.
 */
package com.drarovan.base.layout.policy;

public interface ResizePolicy
{
	public long getMaximumLength(ResizeHintProvider provider);

	public long getMinimumLength(ResizeHintProvider provider);

	public long getPreferredLength(ResizeHintProvider provider);
}
