/*
 * Turns trackpad pinch gestures into synthetic mouse wheel events, so subclasses handle both zoom
 * inputs in the one method mouseWheelScrolled for the widget fixed at construction.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.Orientation;
import com.drarovan.widget.event.MouseWheelEvent;
import com.drarovan.widget.event.PinchGestureEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;

public abstract class MouseWheelInteraction implements ZoomInteraction {
    /**
     * @param component Widget on which this interaction is used.
     */
    public MouseWheelInteraction(Widget component) {
        mWidget = component;
    }

    @Override
    public Widget getWidget() {
        return mWidget;
    }

    public abstract void mouseWheelScrolled(MouseWheelEvent event);

    @Override
    public void fingersPinched(PinchGestureEvent event) {
        Modifiers modifiers = event.getModifiers();
        // Magnification is negated and scaled by 200 with Shift or 600 without; e.g. magnification
        // 0.1 gives -60 without Shift and -20 with it.
        double amount = -200 * (modifiers.isShiftPressed() ? event.getMagnification() : 3 * event.getMagnification());
        // Control is always the only modifier reported, so Shift does not reach the handler; both
        // deltas carry the same pixel amount plus a truncated integer copy.
        MouseWheelEvent mouseWheelEvent = new MouseWheelEvent(
                event.getTarget(), event.getTime(),
                Modifiers.CONTROL, event.isCapsLockPressed(),
                event.getMouseButtons(),
                event.getX(), event.getY(),
                event.getTopLevelX(), event.getTopLevelY(),
                event.getScreenX(), event.getScreenY(),
                amount, amount,
                (int) amount,
                MouseWheelScrollAmountUnits.PIXELS, Orientation.HORIZONTAL,
                true);
        mouseWheelScrolled(mouseWheelEvent);
    }

    private final Widget mWidget;
}
