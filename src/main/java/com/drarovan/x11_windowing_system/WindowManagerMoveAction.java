/*
 * Shared single instance that starts a window-manager move: it passes the pressed buttons and
 * owner-relative position to the window handle's move routine and shows the display's move cursor.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.MouseCursorStyle;

class WindowManagerMoveAction extends WindowManagerAction {

    // Single instance of this class
    private static final WindowManagerMoveAction INSTANCE = new WindowManagerMoveAction();

    public static WindowManagerMoveAction getInstance() {
        return INSTANCE;
    }

    // Private constructor
    private WindowManagerMoveAction() {
    }

    @Override
    public void begin(X11TitledWindowHandle windowHandle, int buttons, int ownerX, int ownerY) {
        windowHandle.startWindowManagerWindowMove(buttons, ownerX, ownerY);
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(X11Display display) {
        return display.getWindowMoveMouseCursorStyle();
    }

    @Override
    public boolean shouldStartOnMouseMove() {
        // The move waits until the mouse moves after the press, so a plain click on the handle
        // does not begin a move.
        return true;
    }
}
