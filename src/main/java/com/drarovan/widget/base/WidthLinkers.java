/*
 * Makes LengthLinkers create WidthLinker instances for horizontal linking; the key argument is not
 * used.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.ResizePolicy;

public class WidthLinkers<KeyType> extends LengthLinkers<KeyType, WidthLinker> {

	@Override
	protected WidthLinker createLengthLinker(KeyType key, ResizePolicy resizePolicy, boolean shouldLinkVisibleWidgetsOnly) {
		return new WidthLinker(resizePolicy, shouldLinkVisibleWidgetsOnly);
	}
}
