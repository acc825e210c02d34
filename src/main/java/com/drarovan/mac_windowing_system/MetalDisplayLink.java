/*
 * Turns display-link callbacks for one Cocoa top-level window into paint events. start creates the
 * native link on first use, with fixed refresh-rate and frame-latency preferences, and then runs
 * it; stop halts it, and dispose releases it. handlePaintEvent passes drawable and timing data to
 * postPaintEvent, which builds an initial or scheduled Metal paint event and posts it. It then
 * blocks on a semaphore until finishedProcessingEventOnPaintThread releases a permit, so the
 * posting thread waits for the paint thread. The running flag is shared by start, stop and
 * postPaintEvent, and events that arrive while stopped are dropped.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.util.Disposable;
import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.event.PaintEvent;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MetalDisplayLink extends PaintEventScheduler implements Disposable
{
    private static final float MIN_REFRESH_RATE = 30.0f;
    private static final float MAX_REFRESH_RATE = 146.0f;
    private static final float PREFERRED_REFRESH_RATE = 60.0f;
    private static final float PREFERRED_FRAME_LATENCY = 1.0f;

    private long mNativeDisplayLinkAddress;
    private final CocoaTopLevelWindowHandle mWindowHandle;

    public static native boolean supportsMetalDisplayLink();

    public MetalDisplayLink(final CocoaTopLevelWindowHandle windowHandle) throws MetalDisplayLinkException
    {
        super(windowHandle.getDisplay());
        assert CocoaWindowingSystemProject.volker(windowHandle != null);
        assert CocoaWindowingSystemProject.volker(windowHandle.getDisplay().supportsMetalDisplayLink());

        mWindowHandle = windowHandle;
    }

    @Override
    public void dispose()
    {
        // Zeroing the address after disposal makes a second dispose do nothing and lets a later
        // start create a new native link.
        if (mNativeDisplayLinkAddress != 0)
        {
            disposeDisplayLink(mNativeDisplayLinkAddress);
            mNativeDisplayLinkAddress = 0;
        }
    }

    public void start()
    {
        if (mIsRunning.get())
            return;

        // Discards permits left over from earlier runs, so each later acquire waits for the
        // release that belongs to its own event.
        mSemaphore.drainPermits();
        mIsRunning.set(true);
        // The native link is created once and reused across stop and start until dispose clears
        // the address.
        if (mNativeDisplayLinkAddress == 0)
        {
            mNativeDisplayLinkAddress = createDisplayLink(mWindowHandle.getNativeLayerAddress(), mWindowHandle.getNativeViewAddress(), MIN_REFRESH_RATE,
                    MAX_REFRESH_RATE, PREFERRED_REFRESH_RATE, PREFERRED_FRAME_LATENCY);
            assert CocoaWindowingSystemProject.volker(mNativeDisplayLinkAddress != 0);
        }
        startDisplayLink(mNativeDisplayLinkAddress);
    }

    public void stop()
    {
        if (!mIsRunning.get())
            return;

        mIsRunning.set(false);
        if (mNativeDisplayLinkAddress != 0)
            stopDisplayLink(mNativeDisplayLinkAddress);
    }

    private native long createDisplayLink(final long nativeMetalLayer, final long nativeNsViewAddress, final float preferredMinFps, final float preferredMaxFps, final float preferredFps,
                                          final float maxFrameLatency);
    private native void startDisplayLink(final long address);
    private native void stopDisplayLink(final long address);
    private native void disposeDisplayLink(final long nativeAddress);

    protected void handlePaintEvent(final long nativeDrawableAddress, final double predictedPresentationTime, final double presentationDeadline,
            final boolean isInitialPaint, final double presentationDeadlineDeltaFromNow)
    {
        postPaintEvent(mWindowHandle, predictedPresentationTime, presentationDeadline, nativeDrawableAddress, isInitialPaint, presentationDeadlineDeltaFromNow);
    }


    public void postPaintEvent(final CocoaTopLevelWindowHandle windowHandle, final double estimatedDisplayTimeStamp, final double presentationDeadline, final long nativeDrawableId,
            final boolean isInitialPaint, final double presentationDeadlineDeltaFromNow)
    {
        // Events are dropped, without blocking the caller, while the link is stopped or while
        // isProcessingEvent reports true.
        if (!mIsRunning.get() || isProcessingEvent())
            return;

        try
        {
            // The first paint carries no target time; later paints are scheduled for the nanoTime
            // that computeTimeOfNextEvent derives.
            final MetalPaintEvent event = isInitialPaint
                    ? new InitialMetalPaintEvent(this, estimatedDisplayTimeStamp, presentationDeadline, nativeDrawableId) : new ScheduledMetalPaintEvent(this, estimatedDisplayTimeStamp, presentationDeadline, nativeDrawableId, computeTimeOfNextEvent(presentationDeadlineDeltaFromNow));
            postPaintEvent((PaintEvent)event);
            mLastDeadline = presentationDeadline;
            // Block until the paint thread has finished processing this event
            mSemaphore.acquire();
        }
        catch (final InterruptedException e)
        {

        }
    }

    /**
     * Deltas strictly between 0 and 0.05 seconds are used directly, so 0.008 gives nanoTime plus
     * 8,000,000. Any other delta falls back to one frame at the screen refresh rate, or at 60 Hz
     * without a screen, which is nanoTime plus 16,666,666.
     */
    private long computeTimeOfNextEvent(final double presentationDeadlineDeltaFromNow)
    {
        if(presentationDeadlineDeltaFromNow > 0f
        && presentationDeadlineDeltaFromNow < 0.05)
        {
            return System.nanoTime() + (long)(presentationDeadlineDeltaFromNow*1_000_000_000f);
        }
        else
        {
            final Screen screen = getWindowHandle().getScreen();
            final double FPS = screen != null ? screen.getRefreshRate() : 60.0;
            final long lookahead = (long) (1_000_000_000f / FPS);
            return System.nanoTime() + lookahead;
        }
    }

    @Override
    public void finishedProcessingEventOnPaintThread(final PaintEvent event)
    {
        super.finishedProcessingEventOnPaintThread(event);
        // The release wakes the thread blocked in postPaintEvent once the paint thread has
        // finished the event.
        mSemaphore.release();
    }

    public CocoaTopLevelWindowHandle getWindowHandle()
    {
        return mWindowHandle;
    }

    /**
     * Starts with zero permits, so every acquire waits for a matching release.
     */
    private final Semaphore mSemaphore = new Semaphore(0);
    private double mLastDeadline = -1.0;
    private final AtomicBoolean mIsRunning = new AtomicBoolean(false);
}
