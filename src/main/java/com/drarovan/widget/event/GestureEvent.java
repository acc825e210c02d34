/*
 * A touch-type pointer event for gestures that adds a finger count. Pointer fields that gestures
 * lack are filled with zeros, null and false, and the contact area is a 2x2 rectangle centred on
 * the screen position.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.PointerType;

public abstract class GestureEvent extends PointerEvent
{
    public GestureEvent(Widget target, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double x, double y,
                        double screenX, double screenY, double topLevelX, double topLevelY, double deltaX, double deltaY, int pointerID, int numberOfFingers)
    {
        // Example: a screen position of (100, 50) gives a rectangle from (99, 49) to (101, 51).
        // The parameters list screen coordinates before top-level ones, but they are passed to the
        // superclass in top-level, then screen, order.
        super(target, time, PointerType.TOUCH, modifiers, isCapsLockPressed, x, y, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, 0, 0, pointerID, 0, 0.0, 0.0, 0.0, new DoubleRectangle(screenX - 1.0, screenY - 1.0, 2.0, 2.0), null, false, 0.0);
        mFingerCount = numberOfFingers;
    }

    public int getFingerCount()
    {
        return mFingerCount;
    }

    private final int mFingerCount;
}
