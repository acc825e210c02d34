/*
 * Posts scheduled paint events to a Display, keeping at most one unfinished paint event
 * outstanding. It remembers the last event it posted and counts as busy until that event's state
 * reaches FINISHED_PROCESSING. While busy, tryPostPaintEvent() returns without posting, so a
 * request made during that time is dropped rather than queued.
 */
package com.drarovan.windowing_system;

import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.ScheduledPaintEvent;

import static com.drarovan.projects.WindowingSystemCoreProject.volker;

public abstract class PaintEventScheduler
{
    protected PaintEventScheduler(Display display)
    {
        mDisplay = display;
    }

    public Display getDisplay()
    {
        return mDisplay;
    }

    protected final void tryPostPaintEvent(long systemNanoTimeWhenExpectedToBeSeen)
    {
        if (isProcessingEvent())
            return;

        PaintEvent event;
        {
            event = new ScheduledPaintEvent(this, systemNanoTimeWhenExpectedToBeSeen);
        }

        postPaintEvent(event);
    }

    protected void postPaintEvent(PaintEvent paintEvent)
    {
        // Direct callers must check isProcessingEvent() first, because the assertion wraps its
        // negation.
        assert volker(!isProcessingEvent());

        mLastPaintEvent = paintEvent;
        mDisplay.postEvent(paintEvent);
    }

    protected boolean isProcessingEvent()
    {
        // A scheduler that has never posted counts as idle.
        return mLastPaintEvent != null && mLastPaintEvent.getProcssingState() !=
            PaintEvent.ProcssingState.FINISHED_PROCESSING;
    }

    public boolean hasLastPaintEvent()
    {
        return mLastPaintEvent != null;
    }

    public void finishedProcessingEventOnPaintThread(PaintEvent event)
    {
    }

    private final Display mDisplay;
    private PaintEvent mLastPaintEvent;
}
