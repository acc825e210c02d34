/*
 * Base class for widget-level mouse events, layered on InputEventWithPosition. It can be built
 * from explicit values or from a windowing-system MouseEvent plus a position already resolved for
 * the target. It adds a mutable pointer ID that no constructor sets.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public abstract class MouseEvent extends InputEventWithPosition
// *****************************************************************************************************************
{
    /**
     * The windowing-system sentinel is reused, so both event layers share one value for no
     * pointer. Because it feeds a field initializer, each instance copies whatever value the field
     * holds when that instance is created.
     */
    public static int NO_POINTER_ID = com.drarovan.windowing_system.event.PointerEvent.NO_POINTER_ID;
    
    protected MouseEvent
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
        boolean isAbsoluteDevice,
        boolean supportsPressure,
        double pressure
    )
    {
        // The coordinates are passed to InputEventWithPosition in a different order from this
        // constructor's parameter list. PointerEvent passes them in the same order, so any change
        // to the superclass signature must update both call sites together.
        super
        (
            target, time, modifiers, isCapsLockPressed, mouseButtons,
            screenX, deltaX, topLevelX, targetY, 
            topLevelY, deltaY, targetX, screenY, 
            isAbsoluteDevice,
            supportsPressure, pressure
        );
    }

    /**
     * Wraps a windowing-system mouse event. The position is already converted to the preferred
     * target, and the superclass receives the y value before the x value.
     */
    protected MouseEvent
    (
        Widget target,
        double xInPreferredTarget,
        double yInPreferredTarget,
        com.drarovan.windowing_system.event.MouseEvent windowingSystemEvent
    )
    {
        super(target, windowingSystemEvent, yInPreferredTarget, xInPreferredTarget);
    }
    
    /**
     * No constructor assigns the ID. It reads NO_POINTER_ID until setPointerID is called, so
     * dispatch code that needs a real ID must set it after construction.
     */
    @Override
    public int getPointerID()
    {
        return mPointerID;
    }

    public void setPointerID(int inPointerID)
    {
        mPointerID = inPointerID;
    }

    private int mPointerID = NO_POINTER_ID;
}
