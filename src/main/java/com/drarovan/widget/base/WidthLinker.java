package com.drarovan.widget.base;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;

/**
 * LengthLinker fixed to the horizontal orientation.
 */
public class WidthLinker extends LengthLinker{

	/**
	 * Construct using specific resize policy and whether to link only
	 * visible widgets.
	 */
	public WidthLinker(final ResizePolicy resizePolicy, final boolean shouldLinkVisibleWidgetsOnly)
	{
		super(resizePolicy, shouldLinkVisibleWidgetsOnly);
	}

	/**
	 * Construct using specific resize policy and linking all widgets.
	 */
	public WidthLinker(final ResizePolicy resizePolicy)
	{
		this(resizePolicy, false);
	}

	/**
	 * Construct using the default minimum to maximum policy and linking
	 * all widgets.
	 */
	public WidthLinker()
	{
		// Uses the shared MinimumToMaximumLengthPolicy instance, with visible-only linking turned
		// off.
		this(MinimumToMaximumLengthPolicy.getInstance(), false);
	}

	@Override
	public Orientation getOrientation() {
		return Orientation.HORIZONTAL;
	}
}
