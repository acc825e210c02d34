/*
 * Implements a top-level window handle for a window that is never shown, keeping only its Display.
 * The thread checks go to that Display. Coordinates, size and the native id return zero,
 * object-valued queries return null, and setters do nothing. Drag-and-drop and pointer rendering
 * throw IllegalStateException, so callers must not route those through this handle.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.IntSize;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

class InvisibleWindowHandle implements TopLevelWindowHandle
{
    public InvisibleWindowHandle(Display display)
    {
        mDisplay = display;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }

    @Override
    public boolean isEventDispatchThread()
    {
        return mDisplay.isEventDispatchThread();
    }

    @Override
    public boolean isNativeEventThread()
    {
        return mDisplay.isNativeEventThread();
    }

    @Override
    public boolean isVisible()
    {
        // Always false, and setIsVisible ignores its argument, so the window can never become
        // visible.
        return false;
    }

    @Override
    public void setIsVisible(boolean value)
    {

    }

    @Override
    public PaintEventScheduler getPaintEventScheduler()
    {
        // Callers that schedule painting must cope with a null scheduler here, and with a null
        // size and renderer below.
        return null;
    }

    @Override
    public int getX()
    {
        return 0;
    }

    @Override
    public int getY()
    {
        return 0;
    }

    @Override
    public int getWidth()
    {
        return 0;
    }

    @Override
    public int getHeight()
    {
        return 0;
    }

    @Override
    public IntSize getSize()
    {
        return null;
    }

    @Override
    public long getNativeWindowId()
    {
        return 0;
    }

    @Override
    public void moveMouseCursorTo(double x, double y)
    {

    }

    @Override
    public MouseCursorStyle getMouseCursorStyle()
    {
        return null;
    }

    @Override
    public void setMouseCursorStyle(MouseCursorStyle style, int screenX, int screenY)
    {

    }

    @Override
    public DamagedAreaRenderer getDamagedAreaRenderer(GraphicsOutputConfigurer graphicsOutputConfigurer)
    {
        return null;
    }

    @Override
    public void startDragAndDrop(DragSource source, LocalClipboardContents contents, boolean isAbsoluteDevice, int pointerID)
    {
        // Throws unconditionally, as do the two pointer rendering methods that follow.
        throw new IllegalStateException();
    }

    @Override
    public void renderPointerGesture(int pointerID, GestureType gestureType, int x, int y)
    {
        throw new IllegalStateException();
    }

    @Override
    public void renderPointerTether(int pointerID, boolean shouldRender, int tetherX, int tetherY)
    {
        throw new IllegalStateException();
    }

    @Override
    public Color getBackgroundColor()
    {
        return null;
    }

    @Override
    public void setBackgroundColor(Color color)
    {

    }

    private final Display mDisplay;
}
