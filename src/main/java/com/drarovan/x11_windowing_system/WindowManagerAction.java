/*
 * Abstract window-manager interaction on a titled window: subclasses start it, choose its mouse
 * cursor, and say whether mouse movement triggers it.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.MouseCursorStyle;

abstract class WindowManagerAction {
    public abstract void begin(X11TitledWindowHandle windowHandle, int buttons, int ownerX, int ownerY);

    public abstract MouseCursorStyle getMouseCursorStyle(X11Display display);

    public abstract boolean shouldStartOnMouseMove();
}
