/*
 * Touch-pointer base for gesture events that records how many fingers took part. It fixes the
 * pointer type and derives the pointer bounds from the screen point.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class GestureEvent extends PointerEvent
{
    private final int mFingerCount;

    public GestureEvent(TopLevelWindowHandle windowHandle,
                        long systemNanoTime,
                        Modifiers modifiers,
                        boolean isCapsLockPressed,
                        MouseButtons mouseButtons,
                        double x, double y, double screenX, double screenY,
                        double deltaX, double deltaY,
                        int numberOfFingers,
                        int pointerId)
    {
        // The bounds arguments start one unit left of and above the screen point with width and
        // height 2; for example, screen point (100, 50) gives 99, 49, 2, 2.
        super(windowHandle, systemNanoTime, PointerType.TOUCH, modifiers, isCapsLockPressed, mouseButtons, x, y,
                screenX, screenY, deltaX, deltaY, pointerId, new DoubleRectangle(screenX - 1, screenY - 1, 2, 2));

        mFingerCount = numberOfFingers;
    }

    public int getFingerCount()
    {
        return mFingerCount;
    }
}
