/*
 * Vertical variant of the length linker: it reports VERTICAL orientation, and its shorter
 * constructors default to linking all widgets, not only visible ones, with the minimum-to-maximum
 * policy singleton.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;

public class HeightLinker extends LengthLinker {

	public HeightLinker(final ResizePolicy resizePolicy, final boolean shouldLinkVisibleWidgetsOnly) {
		super(resizePolicy, shouldLinkVisibleWidgetsOnly);
	}

	public HeightLinker(final ResizePolicy resizePolicy) {
		this(resizePolicy, false);
	}

	public HeightLinker() {
		this(MinimumToMaximumLengthPolicy.getInstance(), false);
	}

	@Override
	public Orientation getOrientation() {
		return Orientation.VERTICAL;
	}
}
