/*
 * Keyed collection of height linkers; the factory hook ignores the key and builds each linker from
 * the given policy and visibility flag.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.ResizePolicy;

public class HeightLinkers<KeyType> extends LengthLinkers<KeyType, HeightLinker> {

	@Override
	protected HeightLinker createLengthLinker(final KeyType key, final ResizePolicy resizePolicy,
			final boolean shouldLinkVisibleWidgetsOnly) {
		return new HeightLinker(resizePolicy, shouldLinkVisibleWidgetsOnly);
	}
}
