/*
 * Quadrant mode that scrolls a viewport. It forwards every primary and non-primary pointer event
 * to one ViewportTouchInteraction built for the viewport widget. Before forwarding, each event's
 * coordinates are converted from the handler's widget to the viewport widget. If the viewport
 * widget is null, every callback does nothing and both release callbacks return HAD_NO_ACTION.
 */
package com.drarovan.widget.dnd;

import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.scroller.ViewportTouchInteraction;
import com.drarovan.widget.scroller.ViewportWidget;

public class ViewportQuadrantModeHandler extends QuadrantModeHandler<Widget> {

    private final ViewportWidget mViewportWidget;
    private final ViewportTouchInteraction mViewportTouchInteraction;
    /**
     * Set by onStart and never cleared in this class, so it stays true for the life of the
     * handler.
     */
    private boolean mDidStartScrolling;

    public ViewportQuadrantModeHandler(Widget widget, ViewportWidget viewportWidget)
    {
        super(widget);
        mViewportWidget = viewportWidget;
        // One interaction is created per handler and reused for every gesture it forwards.
        mViewportTouchInteraction = new ViewportTouchInteraction(mViewportWidget, true);
    }

    @Override
    public String getIconName(QuadrantBasedTouchInteraction.AbstractQuadrant activeQuadrant)
    {
        // Uses the pan icon for the active quadrant's direction, whatever the pointer state.
        return QuadrantBasedTouchInteraction.getPanIconBasedOnQuadrantDirection(activeQuadrant);
    }

    @Override
    public void onStart(PointerPressedEvent startingEvent, PointerUpdateEvent currentPointerInputEvent)
    {
        if (mViewportWidget == null) {
            return;
        }

        // The converted event is cast back to its own event type so the viewport interaction
        // receives a press in viewport coordinates.
        mViewportTouchInteraction
            .touchPressed((PointerPressedEvent) startingEvent.convertCoord(getWidget(), mViewportWidget));
        // Only reached with a non-null viewport, so isScrolling stays false when there is nothing
        // to scroll.
        mDidStartScrolling = true;
    }

    @Override
    public void onUpdate(PointerUpdateEvent currentPointerInputEvent)
    {
        if (mViewportWidget == null) {
            return;
        }
        mViewportTouchInteraction
            .touchUpdate((PointerUpdateEvent) currentPointerInputEvent.convertCoord(getWidget(), mViewportWidget));
    }

    @Override
    public TouchInteraction.InteractionResult onRelease(PointerReleasedEvent endingEvent, boolean shownMenu)
    {
        if (mViewportWidget == null) {
            return TouchInteraction.InteractionResult.HAD_NO_ACTION;
        }
        // The viewport interaction's own result is passed back to the caller unchanged.
        return mViewportTouchInteraction
            .touchReleased((PointerReleasedEvent) endingEvent.convertCoord(getWidget(), mViewportWidget));

    }

    @Override
    public void onNonPrimaryTouchPressed(PointerPressedEvent nextEvent)
    {
        if (mViewportWidget == null) {
            return;
        }

        // Extra pointers are forwarded only while the viewport interaction accepts more fingers.
        // Any others are dropped here.
        if (mViewportTouchInteraction.canAddFinger()) {
            mViewportTouchInteraction
                .touchPressed((PointerPressedEvent) nextEvent.convertCoord(getWidget(), mViewportWidget));
        }
    }

    @Override
    public void onNonPrimaryTouchUpdate(PointerUpdateEvent nextEvent)
    {
        if (mViewportWidget == null) {
            return;
        }

        mViewportTouchInteraction
            .touchUpdate((PointerUpdateEvent) nextEvent.convertCoord(getWidget(), mViewportWidget));
    }

    @Override
    public TouchInteraction.InteractionResult onNonPrimaryTouchRelease(PointerReleasedEvent nextEvent)
    {
        if (mViewportWidget == null) {
            return TouchInteraction.InteractionResult.HAD_NO_ACTION;
        }

        return mViewportTouchInteraction
            .touchReleased((PointerReleasedEvent) nextEvent.convertCoord(getWidget(), mViewportWidget));
    }

    /**
     * Reports whether onStart has run with a viewport, not whether scrolling is still in progress.
     */
    public boolean isScrolling()
    {
        return mDidStartScrolling;
    }

}
