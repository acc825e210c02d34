/*
 * Carries a pointer position for an input event in two coordinate spaces, the event's x and y and
 * its screen x and y, together with a movement delta. Positions are fixed at construction, but the
 * delta can grow afterwards through addDelta. Device kind, pressure support and pressure are not
 * constructor arguments, so they keep their defaults until a setter is called. Subclasses must
 * supply a pointer ID. getClosestScreen combines the screen coordinates with the display reached
 * through getDisplay.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class InputEventWithPosition extends InputEvent {
    public InputEventWithPosition(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed, MouseButtons mouseButtons,
            double x, double y, double screenX, double screenY,
            double deltaX, double deltaY) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons);

        mX = x;
        mY = y;
        mScreenX = screenX;
        mScreenY = screenY;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
    }

    public double getX() {
        return mX;
    }

    public double getY() {
        return mY;
    }

    /**
     * A new DoublePoint is built from the stored x and y on every call.
     */
    public DoublePoint getPosition() {
        return new DoublePoint(mX, mY);
    }

    public double getScreenX() {
        return mScreenX;
    }

    public double getScreenY() {
        return mScreenY;
    }

    public double getDeltaX() {
        return mDeltaX;
    }

    public double getDeltaY() {
        return mDeltaY;
    }

    /**
     * Adds onto the current delta rather than replacing it, so a delta of (2, 0) followed by
     * addDelta(3, -1) becomes (5, -1); the positions themselves never change.
     */
    public void addDelta(double deltaX, double deltaY) {
        mDeltaX += deltaX;
        mDeltaY += deltaY;
    }

    public boolean isAbsoluteDevice() {
        return mIsAbsoluteDevice;
    }

    /**
     * Stays false until set, because the constructor does not take this flag.
     */
    public void setIsAbsoluteDevice(boolean isAbsoluteDevice) {
        mIsAbsoluteDevice = isAbsoluteDevice;
    }

    public boolean supportsPressure() {
        return mSupportsPressure;
    }

    public void setSupportsPressure(boolean supportsPressure) {
        mSupportsPressure = supportsPressure;
    }

    public double getPressure() {
        return mPressure;
    }

    /**
     * This setter does not check supportsPressure, so a pressure can be stored even while that
     * flag is false.
     */
    public void setPressure(double pressure) {
        mPressure = pressure;
    }

    public abstract int getPointerID();

    public DoublePoint getScreenPosition() {
        return new DoublePoint(mScreenX, mScreenY);
    }

    /**
     * Uses the screen coordinates, not x and y, to pick the nearest screen.
     */
    public Screen getClosestScreen() {
        return getDisplay().getScreenClosestToPosition(getScreenX(), getScreenY());
    }

    protected final double mX;
    protected final double mY;

    protected final double mScreenX;
    protected final double mScreenY;

    /**
     * Unlike the positions, these fields are not final, because addDelta updates them in place.
     */
    protected double mDeltaX;
    protected double mDeltaY;

    protected boolean mIsAbsoluteDevice;     // If true, coordinates are absolute (like that of a finger).
    protected boolean mSupportsPressure;
    /**
     * Holds 0.0 until setPressure is called.
     */
    protected double mPressure;
}
