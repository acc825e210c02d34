/*
 * Tells the repeated-action reducer base whether the user is still in an input burst by looking at
 * the GUI's current event. Key auto-repeats and closely spaced timed events of one kind count as
 * adjusting, and mouse clicks do not. The class and time of the last timed event are kept between
 * calls and cleared once a task runs.
 */
package com.drarovan.widget.util;

import com.drarovan.base.util.RepeatedActionReducer;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.EventWithTime;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.MouseButtonEvent;

public class GUIRepeatedActionReducer extends RepeatedActionReducer {

    @Override
    protected boolean isAdjusting() {

        // This must run on the event dispatch thread, since it reads the application's current
        // event.
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());

        boolean userIsAdjusting = false;
        Event currentEvent = GUIApplication.getInstance().getCurrentEvent();
        // This is tested before the timed-event branch, so a mouse button event takes this path
        // whatever else it extends.
        if (currentEvent instanceof MouseButtonEvent) {
            userIsAdjusting = false;
        } else if (currentEvent instanceof KeyPressedEvent) {
            KeyPressedEvent keyPressedEvent = (KeyPressedEvent) currentEvent;
            userIsAdjusting = keyPressedEvent.isRepeat();
        } else if (currentEvent instanceof EventWithTime) {
            EventWithTime wheelEvent = (EventWithTime) currentEvent;
            long inputEventTime = wheelEvent.getSystemMsTime();
            if (mLastInputEventType == currentEvent.getClass()) {
                long timeSinceLastEvent = inputEventTime - mLastInputEventTimeStamp;
                // With a 200 ms settle delay, events at 1000 and 1150 are 150 apart, so the user
                // is adjusting; a next one at 1400 is 250 later, so not.
                if (timeSinceLastEvent < getSettleDelay()) {
                    userIsAdjusting = true;
                }
            } else {
                // The first timed event of a new kind, or the first after a reset, counts as
                // adjusting.
                userIsAdjusting = true;
            }

            mLastInputEventType = currentEvent.getClass();
            mLastInputEventTimeStamp = inputEventTime;
        } else {
            mLastInputEventType = null;
        }

        return userIsAdjusting;
    }

    @Override
    protected void ranTask() {
        super.ranTask();
        mLastInputEventType = null;
    }

    public GUIRepeatedActionReducer(long settleDelayInMs) {
        super(settleDelayInMs, GUIApplication.getInstance());
    }

    private long mLastInputEventTimeStamp;
    private Class mLastInputEventType;
}
