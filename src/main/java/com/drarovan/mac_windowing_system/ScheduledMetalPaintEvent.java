/*
 * Scheduled paint event that also carries the estimated display timestamp, presentation deadline
 * and native drawable id. All three are fixed at construction and returned unchanged by the
 * getters.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.event.ScheduledPaintEvent;

public final class ScheduledMetalPaintEvent extends ScheduledPaintEvent implements MetalPaintEvent
{
    private final double mEsimatedDisplayTimeStamp;
    private final double mPresentationDeadline;
    private final long mNativeDrawableId;

    public ScheduledMetalPaintEvent(final MetalDisplayLink scheduler, final double esimatedDisplayTimeStamp, final double presentationDeadline, final long nativeDrawableId,
            final long systemNanoTimeWhenExpectedToBeSeen)
    {
        // The last argument is a System.nanoTime-based instant, such as the one MetalDisplayLink
        // computes, and is handed to the base scheduled event.
        super(scheduler, systemNanoTimeWhenExpectedToBeSeen);
        mEsimatedDisplayTimeStamp = esimatedDisplayTimeStamp;
        mPresentationDeadline = presentationDeadline;
        mNativeDrawableId = nativeDrawableId;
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
}
