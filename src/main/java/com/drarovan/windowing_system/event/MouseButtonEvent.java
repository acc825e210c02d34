package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class MouseButtonEvent extends MouseEvent {
    public MouseButton getButton() {
        return mButton;
    }

    public int getPriorClickCount() {
        return mPriorClickCount;
    }

    /**
     * Is this mouse event a possible context menu trigger?
     * (This is OS specific and decided by the OSType.)
     *
     * @return true if a context menu should be triggered from this mouse event.
     */
    public boolean isContextMenuTrigger() {
        // The decision comes from the display's OS type, not from this class.
        return getDisplay().getOSType().isContextMenuTrigger(this);
    }


    /**
     * button must be non-null and priorClickCount non-negative; neither can change after
     * construction.
     */
    public MouseButtonEvent(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed,MouseButtons mouseButtons,
            MouseButton button,
            double x, double y, double screenX, double screenY, double deltaX, double deltaY,
            int priorClickCount) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons,
                x, y, screenX, screenY, deltaX, deltaY);

        assert nick(button != null);
        assert nick(priorClickCount >= 0);
        mButton = button;
        mPriorClickCount = priorClickCount;
    }

    private final MouseButton mButton;
    private final int mPriorClickCount;
}
