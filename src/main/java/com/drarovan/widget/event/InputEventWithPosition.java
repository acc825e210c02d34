/*
 * Adds the pointer position in three coordinate spaces (target widget, top-level and screen), the
 * movement deltas and the device and pressure details to input events. The retarget methods move
 * the event between widgets by rewriting only the target and the target-relative x and y, leaving
 * the top-level and screen values unchanged. setAdjustedPosition instead shifts all three spaces
 * by the same offset. DIP deltas divide the pixel deltas by the scale of the top-level widget
 * found from the current target.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public abstract class InputEventWithPosition extends InputEvent
{
    /**
     * Takes y before x. Only the target-relative position comes from these arguments; the
     * top-level position is read from the windowing-system event's getX and getY.
     */
    protected InputEventWithPosition(Widget target, com.drarovan.windowing_system.event.InputEventWithPosition wsEvent, double y, double x)
    {
        super(target, wsEvent);

        mScreenX = wsEvent.getScreenX();
        mDeltaX = wsEvent.getDeltaX();
        mTopLevelX = wsEvent.getX();
        mY = y;
        mTopLevelY = wsEvent.getY();
        mDeltaY = wsEvent.getDeltaY();
        mX = x;
        mScreenY = wsEvent.getScreenY();
        mIsAbsoluteDevice = wsEvent.isAbsoluteDevice();
        mSupportsPressure = wsEvent.supportsPressure();
        mPressure = wsEvent.getPressure();
    }

    /**
     * The scalar parameters are interleaved (screenX, deltaX, topLevelX, y, topLevelY, deltaY, x,
     * screenY), so callers must follow this exact order; each value goes to the field of the same
     * name.
     */
    protected InputEventWithPosition(Widget target, long systemNanoTime, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double screenX,
                                     double deltaX, double topLevelX, double y, double topLevelY, double deltaY, double x,
                                     double screenY, boolean isAbsoluteDevice, boolean supportsPressure, double pressure)
    {
        super(target, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons);

        mScreenX = screenX;
        mDeltaX = deltaX;
        mTopLevelX = topLevelX;
        mY = y;
        mTopLevelY = topLevelY;
        mDeltaY = deltaY;
        mX = x;
        mScreenY = screenY;
        mIsAbsoluteDevice = isAbsoluteDevice;
        mSupportsPressure = supportsPressure;
        mPressure = pressure;
    }

    /**
     * Builds a new point from the current fields on each call, so the result reflects any
     * retargeting done earlier.
     */
    public DoublePoint getPosition()
    {
        return new DoublePoint(mX, mY);
    }

    /**
     * Get the position of the pointer in the appropriate dimension.
     */
    public double getPosition(Orientation orientation)
    {
        return orientation.isHorizontal() ? mX : mY;
    }

    public double getX()
    {
        return mX;
    }

    public double getY()
    {
        return mY;
    }

    public DoublePoint getTopLevelPosition()
    {
        return new DoublePoint(mTopLevelX, mTopLevelY);
    }

    public double getTopLevelX()
    {
        return mTopLevelX;
    }

    public double getTopLevelY()
    {
        return mTopLevelY;
    }

    public double getScreenX()
    {
        return mScreenX;
    }

    public double getScreenY()
    {
        return mScreenY;
    }

    public double getDelta(Orientation orientation)
    {
        return orientation.isHorizontal() ? mDeltaX : mDeltaY;
    }

    /**
     * @return the X delta in pixels
     */
    public double getDeltaX()
    {
        return mDeltaX;
    }

    /**
     * @return the Y delta in pixels
     */
    public double getDeltaY()
    {
        return mDeltaY;
    }

    /**
     * Example: a deltaX of 30 pixels at 2.0 pixels per DIP gives 15 DIP.
     */
    public double getDIPDelta(Orientation orientation)
    {
        return orientation.isHorizontal() ? getDIPDeltaX() : getDIPDeltaY();
    }

    public double getDIPDeltaX()
    {
        return mDeltaX / getPixelsPerDIP();
    }

    public double getDIPDeltaY()
    {
        return mDeltaY / getPixelsPerDIP();
    }

    /**
     * Falls back to 1.0, making DIP equal to pixels, when the current target has no TopLevelWidget
     * ancestor.
     */
    private double getPixelsPerDIP()
    {
        final TopLevelWidget topLevelWidget = getTopLevelWidget();
        return topLevelWidget != null ? topLevelWidget.getPixelsPerDIP() : 1.0;
    }

    public boolean isAbsoluteDevice()
    {
        return mIsAbsoluteDevice;
    }

    public boolean isSupportsPressure()
    {
        return mSupportsPressure;
    }

    public double getPressure()
    {
        return mPressure;
    }

    public abstract int getPointerID();

    public DoublePoint getScreenPosition()
    {
        return new DoublePoint(mScreenX, mScreenY);
    }

    /**
     * Sets the target and position directly with no conversion, so x and y must already be in the
     * new target's coordinates.
     */
    public void retarget(Widget target, double x, double y)
    {
        mTarget = target;
        mX = x;
        mY = y;
    }

    /**
     * The conversion must run while mTarget is still the old widget, so the target is replaced
     * last.
     */
    public void retargetToWidget(Widget target)
    {
        assert GuiToolkitCoreProject.nick(target != null);

        final DoublePoint position = WidgetUtilities.convertPosition(mTarget, mX, mY, target);

        mX = position.getX();
        mY = position.getY();
        mTarget = target;
    }

    /**
     * The child must be a direct child of the current target, checked when assertions are enabled.
     * Example: a point at (50, 20) in the parent with the child at (10, 5) becomes (40, 15) in the
     * child.
     */
    public void retargetToChild(Widget childWidget)
    {
        assert GuiToolkitCoreProject.nick(childWidget != null);
        assert GuiToolkitCoreProject.nick(childWidget.getParentWidget() == getTarget());

        mTarget = childWidget;
        mX -= childWidget.getX();
        mY -= childWidget.getY();
    }

    /**
     * The inverse of retargetToChild: the current target's offset is added before the target is
     * replaced by its parent. Example: (40, 15) in a child at (10, 5) becomes (50, 20).
     */
    public void retargetToParent()
    {
        assert GuiToolkitCoreProject.nick(mTarget.getParentWidget() != null);

        mX += mTarget.getX();
        mY += mTarget.getY();
        mTarget = mTarget.getParentWidget();
    }

    /**
     * The offsets are taken before x and y are overwritten. Example: an old x of 40 and a new x of
     * 45 give an offset of 5, so the top-level and screen x also move by 5. The deltas are
     * replaced, not shifted.
     */
    public void setAdjustedPosition(double x, double y, double deltaX, double deltaY) 
    {
        final double offsetX = x - mX;
        final double offsetY = y - mY;

        mX = x;
        mY = y;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
        mTopLevelX += offsetX;
        mTopLevelY += offsetY;
        mScreenX += offsetX;
        mScreenY += offsetY;
    }

    /**
     * Relative to the current target; changed by every retarget method.
     */
    protected double mX, mY;
    /**
     * Changed only by setAdjustedPosition, never by retargeting.
     */
    protected double mTopLevelX, mTopLevelY;
    protected double mScreenX, mScreenY;
    protected double mDeltaX, mDeltaY;
    protected boolean mIsAbsoluteDevice;
    protected boolean mSupportsPressure;
    protected double mPressure;
}
