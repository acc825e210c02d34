/*
 * Abstract per-mode handler for a quadrant-based touch interaction. It keeps the widget it acts
 * for and reports an icon name for the active quadrant. It takes the primary pointer's start,
 * updates and release, and separately the press, updates and release of further pointers. Both
 * release callbacks return an interaction result to their caller.
 */
package com.drarovan.widget.dnd;

import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;

public abstract class QuadrantModeHandler<W extends Widget> {

    private final W mWidget;

    protected QuadrantModeHandler(W widget)
    {
        mWidget = widget;
    }

    protected W getWidget()
    {
        return mWidget;
    }

    public abstract String getIconName(QuadrantBasedTouchInteraction.AbstractQuadrant activeQuadrant);

    public abstract void onStart(PointerPressedEvent pressedEvent, PointerUpdateEvent currentPointerInputEvent);

    public abstract void onUpdate(PointerUpdateEvent currentPointerInputEvent);

    public abstract TouchInteraction.InteractionResult onRelease(PointerReleasedEvent releasedEvent,
        boolean shownMenu);

    public abstract void onNonPrimaryTouchPressed(PointerPressedEvent nextEvent);

    public abstract void onNonPrimaryTouchUpdate(PointerUpdateEvent nextEvent);

    public abstract TouchInteraction.InteractionResult onNonPrimaryTouchRelease(PointerReleasedEvent nextEvent);

}
