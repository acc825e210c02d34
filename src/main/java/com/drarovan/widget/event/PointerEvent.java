/*
 * Base class for touch and pen pointer events. It stores per-contact data on top of
 * InputEventWithPosition: pointer ID and type, contact area and its maximum size, pen buttons, and
 * time and distance since the press. The constructor converts the contact area into target
 * coordinates and asserts that it contains the target point. The pressed, released and update
 * subclasses differ only in which since-press values they supply. convertCoord lets dispatch code
 * move an event into another widget's coordinate space by copying it rather than changing it.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PointerType;

import java.util.EnumSet;

// *****************************************************************************************************************
public abstract class PointerEvent extends InputEventWithPosition
// *****************************************************************************************************************
{
    // ============================================== PUBLIC =========================================================
    
    public PointerEvent convertCoord(Widget inSourceWidget, Widget inDestinationWidget) 
    {
        // This works on a clone, so the original event keeps its coordinates for any other widget
        // still handling it.
        PointerEvent outEvent = (PointerEvent) clone();
        // Only mX and mY are converted to the destination widget. The contact area, top-level and
        // screen values on the copy stay as they were, still relative to the original target.
        outEvent.mX = WidgetUtilities.convertX(inSourceWidget, mX, inDestinationWidget);
        outEvent.mY = WidgetUtilities.convertY(inSourceWidget, mY, inDestinationWidget);
        return outEvent;
    }
    
    @Override
    public int getPointerID()
    {
        return mPointerID;
    }

    /**
     * The pointer type decides whether getPenButtons may be used; only PEN passes its check.
     */
    public PointerType getPointerType()
    {
        return mPointerType;
    }
    
    /**
     * For a PointerPressedEvent this and the three distance getters below always return zero,
     * because that subclass passes zeros.
     */
    public int getTimeSincePressInMilliseconds()
    {
        return mTimeSincePressInMilliseconds;
    }
    
    public double getDistanceMovedSincePressedInPixels()
    {
        return mDistanceMovedSincePressedInPixels;
    }
    
    public double getXDistanceMovedSincePressedInPixels()
    {
        return mXDistanceMovedSincePressedInPixels;
    }
    

    public double getYDistanceMovedSincePressedInPixels()
    {
        return mYDistanceMovedSincePressedInPixels;
    }
    
    public DoubleRectangle getContactArea()
    {
        return mContactArea;
    }

    public EnumSet<PenButton> getPenButtons()
    {
        // Asking a non-pen event for pen buttons fails this check when assertions are enabled.
        // With assertions off, the stored set is returned whatever the pointer type.
        assert GuiToolkitCoreProject.nick(mPointerType == PointerType.PEN);
        return mPenButtons;
    }

    /**
     * These maximum sizes are stored separately from the contact area. For presses they equal the
     * contact area's own width and height; for releases and updates they come from the caller.
     */
    public double getMaxContactWidth()
    {
        return mMaxContactWidth;
    }
    
    public double getMaxContactHeight()
    {
        return mMaxContactHeight;
    }
    
    // ============================================ PROTECTED ========================================================


    protected PointerEvent
    (
        Widget target,
        long time,
        PointerType pointerType,
        Modifiers modifiers,
        boolean isCapsLockPressed,
        double targetX,
        double targetY,
        double topLevelX,
        double topLevelY,
        double screenX,
        double screenY,
        double deltaX,
        double deltaY,
        double maxContactWidth,
        double maxContactHeight,
        int pointerID,
        int timeSincePressInMilliseconds,
        double distanceMovedSincePressedInPixels,
        double xDistanceMovedSincePressedInPixels,
        double yDistanceMovedSincePressedInPixels,
        DoubleRectangle contactArea,
        EnumSet<PenButton> penButtons,
        boolean supportsPressure,
        double pressure
    )
    {
        // The superclass always receives MouseButtons.NONE, true as the absolute-device flag, no
        // pressure support and pressure 1.0. The real supportsPressure and pressure values are
        // assigned to mSupportsPressure and mPressure below. The coordinate order matches
        // MouseEvent's call to the same constructor.
        super
        (
            target, time, modifiers, isCapsLockPressed, MouseButtons.NONE,
            screenX, deltaX, topLevelX, targetY, 
            topLevelY, deltaY, targetX, screenY, 
            true, false, 1.0
        );

        mMaxContactWidth = maxContactWidth;
        mMaxContactHeight = maxContactHeight;
        mPointerID = pointerID;
        mPointerType = pointerType;
        // The since-press fields are not final, unlike most others, but nothing in this class
        // changes them after construction.
        mTimeSincePressInMilliseconds = timeSincePressInMilliseconds;
        mDistanceMovedSincePressedInPixels = distanceMovedSincePressedInPixels;
        mXDistanceMovedSincePressedInPixels = xDistanceMovedSincePressedInPixels;
        mYDistanceMovedSincePressedInPixels = yDistanceMovedSincePressedInPixels;
        // A new rectangle is built from contactArea and the translation is applied to it, so the
        // caller's rectangle is not moved.
        mContactArea = new DoubleRectangle(contactArea);
        // The area is shifted by the same offset that maps the screen point onto the target point.
        // For example, a 20×20 area at (500, 300) with screen point (510, 310) and target point
        // (10, 10) moves by (-500, -300) to (0, 0) and still covers (10, 10).
        mContactArea.translate(targetX - screenX, targetY - screenY);
        mPenButtons = penButtons;
        mSupportsPressure = supportsPressure;
        mPressure = pressure;

        // After the shift, the contact area must contain the target point; this only holds if the
        // caller gave the area in the same space as screenX and screenY. The check runs only with
        // assertions enabled.
        assert GuiToolkitCoreProject.nick(mContactArea.containsPoint(targetX, targetY));
    }


    // ============================================= PRIVATE =========================================================

    // --- member variables -------------------------------------------------------------------------------------------
    
    private final double mMaxContactWidth;
    private final double mMaxContactHeight;
    /**
     * Protected, unlike its neighbours, so subclasses can read the ID directly; getPointerID
     * returns the same value.
     */
    protected final int mPointerID;
    private int mTimeSincePressInMilliseconds;
    private double mDistanceMovedSincePressedInPixels;
    private double mXDistanceMovedSincePressedInPixels;
    private double mYDistanceMovedSincePressedInPixels;
    private final DoubleRectangle mContactArea;
    private final PointerType mPointerType;
    private final EnumSet<PenButton> mPenButtons;
}
