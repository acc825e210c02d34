package com.drarovan.mac_windowing_system;

import static com.drarovan.projects.CocoaWindowingSystemProject.volker;

import com.drarovan.windowing_system.event.InitialWindowPaintEvent;

/**
 * The initial Metal paint event of a window.
 */
public final class InitialMetalPaintEvent extends InitialWindowPaintEvent implements MetalPaintEvent
{
    /**
     * @param scheduler the owner/sender of the event
     * @param estimatedDisplayTimeStamp the estimated display time stamp
     * @param presentationDeadline the deadline for presentation
     * @param nativeDrawableId the metal drawable id
     */
    public InitialMetalPaintEvent(final MetalDisplayLink scheduler,
                                  final double estimatedDisplayTimeStamp, final double presentationDeadline,
                                  final long nativeDrawableId)
    {
        // The event belongs to the scheduler's window handle. nativeDrawableId is the Metal
        // drawable this paint renders into.
        super(scheduler.getWindowHandle());

        assert volker(scheduler != null);

        mScheduler = scheduler;
        mEsimatedDisplayTimeStamp = estimatedDisplayTimeStamp;
        mPresentationDeadline = presentationDeadline;
        mNativeDrawableId = nativeDrawableId;
    }

    @Override
    public void finishedProcessing()
    {
        // The base class finishes first, then the event is handed back to the MetalDisplayLink
        // that sent it.
        super.finishedProcessing();

        mScheduler.finishedProcessingEventOnPaintThread(this);
    }

    @Override
    public double getEstimatedDisplayTimeStamp()
    {
        return mEsimatedDisplayTimeStamp;
    }

    @Override
    public double getPresentationDeadline()
    {
        return mPresentationDeadline;
    }

    @Override
    public long getNativeDrawableId()
    {
        return mNativeDrawableId;
    }

    /** The MetalDisplayLink that sent out the event. */
    private final MetalDisplayLink mScheduler;

    /** The estimated display time stamp. */
    private final double mEsimatedDisplayTimeStamp;
    /** The presentation deadline. */
    private final double mPresentationDeadline;
    /** The Metal Drawable handle. */
    private final long mNativeDrawableId;
}
