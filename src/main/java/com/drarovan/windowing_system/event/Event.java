package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;

/**
 * Base of all queued events. It tracks whether the event is between beginProcessing and
 * endProcessing.
 */
public abstract class Event
{
    /**
     * True only between a beginProcessing call and its matching endProcessing.
     */
    private boolean mIsBeingProcessed;

    /**
     * <p>Override this method to return a non-null key to declare that this event can be "reduced"
     * with an event of the same class that is posted while this event is still waiting in the event
     * queue.</p>
     *
     * <p>The key must have equality semantics, so that equivalent events can be identified. Subclasses
     * that return a non-null key should also override reduce().</p>
     *
     * <p>See the comment on reduce(Event eventBeingPosted) for more information.</p>
     */
    public Object getReductionKey()
    {
        return null;
    }

    /**
     * Override this method to determine if this event can be reduced while waiting in the event
     * queue by another event being posted.  The default implementation returns true only if the class of
     * the event being posted is the same as the class of this event.
     */
    public boolean canBeReducedBy(Event eventBeingPosted)
    {
        // Only valid for events of the same class with equal, non-null reduction keys.
        assert WindowingSystemCoreProject.nick(getReductionKey() != null);
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getClass() == getClass());
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getReductionKey() != null);
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getReductionKey().equals(getReductionKey()));

        // The class check repeats the precondition, so when the preconditions hold the default
        // always returns true.
        return (eventBeingPosted.getClass() == getClass());
    }

    /**
     * <p>Override this method to merge an event of the same class that is being posted into this event,
     * which is still waiting in the event queue.</p>
     *
     * <p>"this" is the event already present in the queue and `eventBeingPosted` is the event currently
     * being posted. Since both have the same class, the parameter can be cast to the concrete class type.
     * The eventBeingPosted parameter should be treated as read-only.</p>
     *
     * <p>This base implementation only checks its preconditions; subclasses that return a non-null
     * reduction key should override it.</p>
     */
    public void reduce(Event eventBeingPosted)
    {
        assert WindowingSystemCoreProject.nick(eventBeingPosted != null);
        assert WindowingSystemCoreProject.nick(getReductionKey() != null);
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getReductionKey() != null);
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getReductionKey().equals(getReductionKey()));
        assert WindowingSystemCoreProject.nick(eventBeingPosted.getClass() == getClass());
        assert WindowingSystemCoreProject.nick(canBeReducedBy(eventBeingPosted));
        assert WindowingSystemCoreProject.nick("reduce should be overridden if getReductionKey is overridden to return a non-null key");
    }

    /**
     * beginProcessing and endProcessing must pair; beginning twice without ending trips the check.
     */
    public void beginProcessing()
    {
        assert WindowingSystemCoreProject.nick(!mIsBeingProcessed);
        mIsBeingProcessed = true;
    }

    /**
     * Must follow a beginProcessing call; ending an event that is not being processed trips the
     * check.
     */
    public void endProcessing()
    {
        assert WindowingSystemCoreProject.nick(mIsBeingProcessed);
        mIsBeingProcessed = false;
    }

    public boolean isBeingProcessed()
    {
        return mIsBeingProcessed;
    }
}
