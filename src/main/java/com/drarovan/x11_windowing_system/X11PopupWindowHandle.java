/*
 * Top-level X11 window used for popups. It creates its native window with a size clamped to at
 * least 1 by 1. It sets bounds as a separate move and resize, and ignores activation, close,
 * state, move and resize notifications.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;

class X11PopupWindowHandle extends X11TopLevelWindowHandle implements PopupWindowHandle {

    public X11PopupWindowHandle(X11Display x11Display, int x, int y, int width, int height) {
        super(x11Display, x, y, width, height);
    }

    @Override
    protected int createWindow(boolean withOpenGLSupport) {
        // X does not allow a window with zero width or height, so a 0 by 0 popup is created as 1
        // by 1.
        return create(mDisplayDataPtr, mX, mY, Math.max(mWidth, 1), Math.max(mHeight, 1), withOpenGLSupport);
    }

    private native int create(long displayDataPtr, int x, int y, int width, int height, boolean withOpenGLSupport);

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Position and size are set in two separate steps
        setPosition(x, y);
        setSize(width, height);
    }

    @Override
    public void setPosition(int x, int y) {
        // Both setPosition and setSize pass true to the base class methods.
        super.setPosition(x, y, true);
    }

    @Override
    public void setSize(int width, int height) {
        setSize(width, height, true);
    }

    /**
     * Popups react to none of the window-state notifications below; each one is an empty override.
     */
    @Override
    protected void handleWindowActivatedEvent() {
        // No-op
    }

    @Override
    protected void handleWindowDeactivatedEvent() {
        // No-op
    }

    @Override
    protected void handleWindowCloseRequestEvent() {
        // No-op
    }

    @Override
    protected void handleWindowMinimizedEvent() {
        // No-op
    }

    @Override
    protected void handleWindowMaximizedEvent() {
        // No-op
    }

    @Override
    protected void handleWindowMadeFullscreenEvent() {
        // No-op
    }

    @Override
    protected void handleWindowInNormalStateEvent() {
        // No-op
    }

    @Override
    protected void handleWindowMovedEvent(int newX, int newY) {
        // No-op
    }

    @Override
    protected void handleWindowResizedEvent(int newWidth, int newHeight) {
        // No-op
    }
}
