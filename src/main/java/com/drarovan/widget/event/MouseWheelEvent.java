/*
 * Represents a scroll-wheel or touch-pad scroll over a widget. The constructor passes position and
 * modifier data to MouseEvent with fixed device values. It then keeps four scroll-specific values:
 * the amount, its unit, the orientation and whether the input came from a touch pad. Callers read
 * them through plain getters.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.Orientation;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;

// *****************************************************************************************************************
public class MouseWheelEvent extends MouseEvent
// *****************************************************************************************************************
{
    // ============================================== PUBLIC =========================================================

    public MouseWheelEvent
    (
        Widget target,
        long time,
        Modifiers modifiers,
        boolean isCapsLockPressed,
        MouseButtons mouseButtons,
        double targetX,
        double targetY,
        double topLevelX,
        double topLevelY,
        double screenX,
        double screenY,
        double deltaX,
        double deltaY,
        int scrollAmount,
        MouseWheelScrollAmountUnits units,
        Orientation orientation,
        boolean isTouchPad
    )
    {
        // The last three superclass arguments are fixed for every wheel event: not an absolute
        // device, no pressure support and a pressure of 1.0. The caller has no parameter to
        // override them.
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, false, false, 1.0);
        // The scroll amount is stored as given, with no sign or range check. Its meaning depends
        // on mUnits, so consumers must read both together.
        mScrollAmount = scrollAmount;
        mUnits = units;
        mOrientation = orientation;
        mIsTouchPad = isTouchPad;
    }

    /**
     * The value is the raw int from the constructor. Any scaling into pixels or lines is left to
     * the caller, based on getUnits.
     */
    public int getScrollAmount()
    {
        return mScrollAmount;
    }

    public MouseWheelScrollAmountUnits getUnits()
    {
        return mUnits;
    }

    /**
     * Orientation tells whether the amount applies along the horizontal or the vertical axis.
     * Nothing here checks that it is non-null.
     */
    public Orientation getOrientation()
    {
        return mOrientation;
    }

    public boolean isTouchPad()
    {
        return mIsTouchPad;
    }

    @Override
    public String toString()
    {
        // The scroll amount is printed under the label steps. Units, the touch-pad flag and the
        // deltas are not printed.
        return "MouseWheelEvent[x=" + getX() + ",y=" + getY() + 
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() + 
               ",modifiers=" + getModifiers() +
               ",steps=" + getScrollAmount() + 
               ",orientation=" + getOrientation() + "]";
    }

    // ============================================= PRIVATE =========================================================

    // --- values -----------------------------------------------------------------------------------------------------

    private final int mScrollAmount;
    /**
     * All four scroll fields are final and set once in the constructor, so a wheel event cannot be
     * changed after it is built.
     */
    private final MouseWheelScrollAmountUnits mUnits;
    private final Orientation mOrientation;
    private final boolean mIsTouchPad;
}
