package com.drarovan.widget.base;

import com.drarovan.widget.event.PointerEvent;

/**
 * Implemented by widgets that react to a long press.
 */
public interface TouchLongPressable
{
	/**
	 * Called when a long press gesture has been detected.
	 */
	void touchLongPressed(PointerEvent aEvent);
}
