/*
 * Window-manager resize actions, one shared instance per window edge or corner. Each instance
 * holds an edge code that goes unchanged to the window handle's resize routine and to the
 * display's cursor lookup. Unlike a move, a resize begins as soon as it is requested.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.MouseCursorStyle;

class WindowManagerResizeAction extends WindowManagerAction {

    /**
     * Edge codes run clockwise from the top-left corner, 0 to 7, in the order of the
     * _NET_WM_MOVERESIZE size directions; they are forwarded as is, so the numbering must stay as
     * it is.
     */
    private static final int _NET_WM_MOVERESIZE_SIZE_TOPLEFT = 0;
    private static final int _NET_WM_MOVERESIZE_SIZE_TOP = 1;
    private static final int _NET_WM_MOVERESIZE_SIZE_TOPRIGHT = 2;
    private static final int _NET_WM_MOVERESIZE_SIZE_RIGHT = 3;
    private static final int _NET_WM_MOVERESIZE_SIZE_BOTTOMRIGHT = 4;
    private static final int _NET_WM_MOVERESIZE_SIZE_BOTTOM = 5;
    private static final int _NET_WM_MOVERESIZE_SIZE_BOTTOMLEFT = 6;
    private static final int _NET_WM_MOVERESIZE_SIZE_LEFT = 7;

    /**
     * The constructor is private, so these eight are the only instances and can be compared by
     * identity.
     */
    public static final WindowManagerResizeAction TOP_LEFT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_TOPLEFT);
    public static final WindowManagerResizeAction TOP = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_TOP);
    public static final WindowManagerResizeAction TOP_RIGHT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_TOPRIGHT);
    public static final WindowManagerResizeAction RIGHT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_RIGHT);
    public static final WindowManagerResizeAction BOTTOM_RIGHT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_BOTTOMRIGHT);
    public static final WindowManagerResizeAction BOTTOM = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_BOTTOM);
    public static final WindowManagerResizeAction BOTTOM_LEFT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_BOTTOMLEFT);
    public static final WindowManagerResizeAction LEFT = new WindowManagerResizeAction(_NET_WM_MOVERESIZE_SIZE_LEFT);

    /**
     * Edge code chosen at construction; it selects both the resize direction and the cursor.
     */
    private final int mEdges;

    // Private constructor
    private WindowManagerResizeAction(int edges) {
        mEdges = edges;
    }

    @Override
    public void begin(X11TitledWindowHandle windowHandle, int buttons, int ownerX, int ownerY) {
        windowHandle.startWindowManagerWindowResize(buttons, ownerX, ownerY, mEdges);
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(X11Display display) {
        return display.getWindowManagerResizeCursor(mEdges);
    }

    @Override
    public boolean shouldStartOnMouseMove() {
        // Resize starts directly on the press instead of waiting for mouse movement.
        return false;
    }
}
