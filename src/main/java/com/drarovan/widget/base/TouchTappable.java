/*
 * Declares the callback that receives the release event of a tapped touch.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.event.PointerReleasedEvent;

public interface TouchTappable
{
	void touchTapped( final PointerReleasedEvent aEvent );
}
