/*
 * Event filter that lets one shown widget take positioned input events before normal dispatch.
 * getFilteredEvent accepts events from the widget's own window and checks them against the
 * widget's bounds or the active grabs. It converts accepted events to widget-local coordinates and
 * hands them to a per-type hook; a hook that returns true consumes the event, which the filter
 * signals by returning null. Subclasses must supply bounds through updateBoundsInWindow before
 * anything is processed. Mouse and per-pointer grabs keep later events arriving here even outside
 * those bounds.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.InputEventWithPosition;
import com.drarovan.windowing_system.event.MouseButtonPressedEvent;
import com.drarovan.windowing_system.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.MouseEvent;
import com.drarovan.windowing_system.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.PenEvent;
import com.drarovan.windowing_system.event.PointerEvent;
import com.drarovan.windowing_system.event.PointerPressedEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerUpdateEvent;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

public abstract class LowLatencyInputArea implements IncomingEventFilter
{
    /**
     * Requires a non-null widget that is already shown and has a top-level widget; that top-level
     * widget is captured once here.
     */
    public LowLatencyInputArea(Widget widget)
    {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget.isShown());

        mWidget = widget;
        mTopLevelWidget = widget.getTopLevelWidget();
        assert GuiToolkitCoreProject.nick(mTopLevelWidget != null);
    }

    public Widget getWidget()
    {
        return mWidget;
    }

    // implementation of IncomingEventFilter

    @Override
    public void installed(ApplicationEventQueue eventQueue)
    {
        // Only checks preconditions: a non-null queue and a call on the event-dispatch thread. No
        // state is set up.
        assert GuiToolkitCoreProject.nick(eventQueue != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
    }

    @Override
    public void uninstalled(ApplicationEventQueue eventQueue)
    {
        assert GuiToolkitCoreProject.nick(eventQueue != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
    }

    @Override
    public DisplayEvent getFilteredEvent(DisplayEvent event)
    {
        // The window handle is fetched on the first event and cached; while it is null, the lookup
        // is retried on each event.
        if (mWindowHandle == null) {
            mWindowHandle = mTopLevelWidget.getWindowHandle();
        }

        if (event instanceof InputEventWithPosition) {
            final InputEventWithPosition inputEvent = (InputEventWithPosition) event;

            // Handles are compared by reference, so events for other windows pass through
            // untouched.
            if (inputEvent.getWindowHandle() == mWindowHandle) {
                final double x = inputEvent.getX();
                final double y = inputEvent.getY();
                if (shouldProcessEvent(inputEvent)) {
                    // Converts window coordinates to widget coordinates by subtracting the bounds
                    // origin; for example, an event at (150, 80) with bounds starting at (100, 50)
                    // becomes (50, 30).
                    final double widgetX = x - mBoundsInWindow.getX();
                    final double widgetY = y - mBoundsInWindow.getY();
                    // A true result consumes the event; any other path returns the event for
                    // normal dispatch.
                    if (processInputEvent(inputEvent, widgetX, widgetY)) {
                        return null;
                    }
                }
            }
        }

        return event;
    }

    /**
     * Press events count only inside the bounds. Every other event counts only while it is
     * grabbed, so moves and releases outside the bounds reach the hooks once a grab is active.
     */
    private boolean shouldProcessEvent(InputEventWithPosition event)
    {
        // Until updateBoundsInWindow has run, no event is processed.
        if (mBoundsInWindow == null) {
            return false;
        }

        if ((event instanceof MouseButtonPressedEvent) || (event instanceof PointerPressedEvent)) {
            return mBoundsInWindow.containsPoint(event.getX(), event.getY());
        }

        return isEventBeingGrabbed(event);
    }

    private boolean isEventBeingGrabbed(InputEventWithPosition event)
    {
        assert GuiToolkitCoreProject.nick(event != null);

        // While the mouse grab is active, every mouse event is accepted wherever it happens.
        if (mIsGrabbingMouseEvents && event instanceof MouseEvent) {
            return true;
        }

        // Pointer events are accepted only for pointer IDs this area has grabbed.
        if (!mGrabbedPointerIDs.isEmpty() && event instanceof PointerEvent) {
            final int pointerID = ((PointerEvent) event).getPointerID();
            if (mGrabbedPointerIDs.contains(pointerID)) {
                return true;
            }
        }

        return false;
    }

    // subclasses

    protected void updateBoundsInWindow(LongRectangle bounds)
    {
        // Bounds are in window coordinates, and their origin becomes the origin for the
        // widget-local coordinates.
        assert GuiToolkitCoreProject.nick(bounds != null);

        mBoundsInWindow = bounds;
    }

    /**
     * Routes the event by type. Mouse moves go to the drag hook while the mouse is grabbed and to
     * the move hook otherwise; unmatched types return false and are not consumed.
     */
    protected boolean processInputEvent(InputEventWithPosition event, double widgetX, double widgetY)
    {
        assert GuiToolkitCoreProject.nick(mWidget.isShown());
        assert GuiToolkitCoreProject.nick(mBoundsInWindow != null);

        if (event instanceof MouseButtonPressedEvent) {
            return processMouseButtonPressedEvent((MouseButtonPressedEvent) event, widgetX, widgetY);
        }

        if (event instanceof MouseButtonReleasedEvent) {
            return processMouseButtonReleasedEvent((MouseButtonReleasedEvent) event, widgetX, widgetY);
        }

        if (event instanceof MouseMovedEvent) {
            if (!mIsGrabbingMouseEvents) {
                return processMouseMovedEvent((MouseMovedEvent) event, widgetX, widgetY);
            }
            else {
                return processMouseDraggedEvent((MouseMovedEvent) event, widgetX, widgetY);
            }
        }

        if (event instanceof PenEvent) {
            return processPenEvent((PenEvent) event, widgetX, widgetY);
        }

        if (event instanceof PointerPressedEvent) {
            return processPointerPressedEvent((PointerPressedEvent) event, widgetX, widgetY);
        }

        if (event instanceof PointerUpdateEvent) {
            return processPointerUpdateEvent((PointerUpdateEvent) event, widgetX, widgetY);
        }

        if (event instanceof PointerReleasedEvent) {
            return processPointerReleasedEvent((PointerReleasedEvent) event, widgetX, widgetY);
        }

        return false;
    }

    protected boolean processPointerReleasedEvent(PointerReleasedEvent event, double widgetX, double widgetY)
    {
        // Each default hook consumes nothing; subclasses override a hook and return true to take
        // the event.
        return false;
    }

    protected boolean processPointerUpdateEvent(PointerUpdateEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processPointerPressedEvent(PointerPressedEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processPenEvent(PenEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processMouseButtonPressedEvent(MouseButtonPressedEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processMouseButtonReleasedEvent(MouseButtonReleasedEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processMouseMovedEvent(MouseMovedEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected boolean processMouseDraggedEvent(MouseMovedEvent event, double widgetX, double widgetY)
    {
        return false;
    }

    protected void startGrabbingMouseEvents()
    {
        assert GuiToolkitCoreProject.nick(!mIsGrabbingMouseEvents);
        // The flag takes the queue's result, so a refused grab leaves it false and mouse events
        // are not routed here.
        mIsGrabbingMouseEvents = GUIApplication.getInstance().getEventQueue().startGrabbingMouseEvents(this);
    }

    public boolean isGrabbingMouseEvents()
    {
        return mIsGrabbingMouseEvents;
    }

    protected void stopGrabbingMouseEvents()
    {
        assert GuiToolkitCoreProject.nick(mIsGrabbingMouseEvents);
        // With assertions disabled, this guard makes an extra stop call do nothing.
        if (mIsGrabbingMouseEvents) {
            GUIApplication.getInstance().getEventQueue().stopGrabbingMouseEvents(this);
            mIsGrabbingMouseEvents = false;
        }
    }

    protected void startGrabbingPointerEvents(int pointerId)
    {
        assert GuiToolkitCoreProject.nick(!mGrabbedPointerIDs.contains(pointerId));
        // The pointer ID is recorded only if the queue accepts the grab.
        if (GUIApplication.getInstance().getEventQueue().startGrabbingPointerEvents(this, pointerId)) {
            mGrabbedPointerIDs.add(pointerId);
        }
    }

    protected void stopGrabbingPointerEvents(int pointerId)
    {
        assert GuiToolkitCoreProject.nick(mGrabbedPointerIDs.contains(pointerId));
        // The ID is removed locally whatever the queue does, so later events from this pointer are
        // no longer accepted.
        GUIApplication.getInstance().getEventQueue().stopGrabbingPointerEvents(this, pointerId);
        mGrabbedPointerIDs.remove(pointerId);
    }

    private final Widget mWidget;
    private final TopLevelWidget mTopLevelWidget;
    private WindowHandle mWindowHandle;
    /**
     * Null until updateBoundsInWindow is called.
     */
    private LongRectangle mBoundsInWindow;
    private boolean mIsGrabbingMouseEvents;
    /**
     * Pointer IDs currently grabbed; the set starts with capacity 5.
     */
    private IntSet mGrabbedPointerIDs = new IntOpenHashSet(5);
}
