/*
 * Lets a MouseInteraction be driven by touch by sending one pointer's press, update and release to
 * it as selection-button mouse events. The constructor registers itself as the interaction's
 * stopped hook and initialises the interaction. touchPressed then starts it and records the
 * pointer ID, touchUpdate forwards moves only for that pointer, and touchReleased delivers the
 * release and stops it. mCurrentPointerID is cleared both on release and by the stopped hook, so a
 * later press can start a fresh run.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtons;

public class MouseToTouchInteraction extends TouchInteraction implements MouseInteractionStoppedHook {
    public MouseToTouchInteraction(Widget widget, MouseInteraction mouseInteraction, double x, double y,
                                   Modifiers modifiers) {
        super(widget);
        mMouseInteraction = mouseInteraction;
        // Registered before init so that a stop of the interaction always reaches this object.
        mouseInteraction.setMouseInteractionStoppedHook(this);
        mouseInteraction.init(widget, MouseButton.SELECTION, x, y, modifiers);
    }

    @Override
    public void touchPressed(PointerPressedEvent event) {
        // Only a press while no pointer is tracked starts the interaction; presses from other
        // fingers are ignored.
        if (mCurrentPointerID == MouseEvent.NO_POINTER_ID) {
            // interactionStopped clears the hook after calling it, so each new press must register
            // again.
            mMouseInteraction.setMouseInteractionStoppedHook(this);
            mMouseInteraction.start(MouseButton.SELECTION, event.getModifiers());
            MouseButtonPressedEvent mouseEvent = convert(event);
            mMouseInteraction.mouseButtonPressed(mouseEvent);
            mCurrentPointerID = event.getPointerID();
            // Cleared so that the first update after a press is always forwarded.
            mLastTouchUpdatePosition = null;
        }
    }

    @Override
    public void touchUpdate(PointerUpdateEvent event) {
        // Forwards only updates from the tracked pointer, only if the interaction wants move
        // events, and only when the position differs from the last forwarded one.
        if (mCurrentPointerID == event.getPointerID() && mMouseInteraction.wantsMouseMoveEvents()
                && (mLastTouchUpdatePosition == null || !mLastTouchUpdatePosition.equals(event.getPosition()))) {
            mLastTouchUpdatePosition = event.getPosition();
            mMouseInteraction.dispatchMouseMoved(convert(event));
        }
    }

    @Override
    public TouchInteraction.InteractionResult touchReleased(PointerReleasedEvent event) {
        if (mCurrentPointerID == event.getPointerID()) {
            // The converted release reports MouseButtons.NONE, so the default mouseButtonReleased
            // sees no buttons held.
            mMouseInteraction.mouseButtonReleased(convert(event));
            mCurrentPointerID = MouseEvent.NO_POINTER_ID;
            mMouseInteraction.stop();
            // The threshold is 25 DIPs in pixels: at 2 pixels per DIP, a release more than 50
            // pixels from the press reports HAD_ACTION.
            if (event.getDistanceMovedSincePressedInPixels() > 25.0 * getWidget().getPixelsPerDIP()) {
                return InteractionResult.HAD_ACTION;
            }
        }
        return InteractionResult.HAD_NO_ACTION;
    }

    @Override
    public boolean isCommitted() {
        return true;
    }

    public static MouseButtonPressedEvent convert(PointerPressedEvent event) {
        return new MouseButtonPressedEvent(event.getTarget(), event.getTime(), event.getModifiers(),
                event.isCapsLockPressed(), MouseButtons.SELECTION, event.getX(), event.getY(), event.getTopLevelX(),
                event.getTopLevelY(), event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                MouseButton.SELECTION, 0, event.isAbsoluteDevice(), event.isSupportsPressure(), event.getPressure());
    }

    public static MouseMovedEvent convert(PointerUpdateEvent event) {
        return new MouseMovedEvent(event.getTarget(), event.getTime(), event.getModifiers(), event.isCapsLockPressed(),
                MouseButtons.SELECTION, event.getX(), event.getY(), event.getTopLevelX(), event.getTopLevelY(),
                event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(), event.isAbsoluteDevice(),
                event.isSupportsPressure(), event.getPressure());
    }

    /**
     * MouseButtons.NONE marks that no button is held after this release.
     */
    public static MouseButtonReleasedEvent convert(PointerReleasedEvent event) {
        return new MouseButtonReleasedEvent(event.getTarget(), event.getTime(), event.getModifiers(),
                event.isCapsLockPressed(), MouseButtons.NONE, event.getX(), event.getY(), event.getTopLevelX(),
                event.getTopLevelY(), event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(),
                MouseButton.SELECTION, 1, event.isAbsoluteDevice(), event.isSupportsPressure(), event.getPressure());
    }

    @Override
    public void mouseInteractionStopped() {
        mCurrentPointerID = MouseEvent.NO_POINTER_ID;
    }

    private final MouseInteraction mMouseInteraction;
    /**
     * NO_POINTER_ID means no touch is driving the interaction.
     */
    private int mCurrentPointerID = MouseEvent.NO_POINTER_ID;
    /**
     * The last position forwarded as a move, or null before the first update of a press.
     */
    private DoublePoint mLastTouchUpdatePosition;
}
