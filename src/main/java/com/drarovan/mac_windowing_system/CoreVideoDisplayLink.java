/*
 * Paces paint events with a native Core Video display link. The constructor creates a native
 * context and then a display link for one screen or for all screens, throwing if either creation
 * returns 0. start and stop switch the native link and an atomic running flag, and render posts a
 * paint event stamped with System.nanoTime only while that flag is set. dispose releases the link
 * and then its context, and asserts that the link was stopped first.
 */
package com.drarovan.mac_windowing_system;

import static com.drarovan.projects.CocoaWindowingSystemProject.volker;

import com.drarovan.base.util.Disposable;
import com.drarovan.windowing_system.PaintEventScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Schedules PaintEvents using a CVDisplayLink for the given screen.
 */
public final class CoreVideoDisplayLink extends PaintEventScheduler implements Disposable
{
    /** @param display the display */
    public CoreVideoDisplayLink(final CocoaDisplay display) throws CoreVideoDisplayLinkException
    {
        // Passes ALL_SCREENS (-1) instead of a specific native screen id.
        this(display, ALL_SCREENS);
    }

    /**
     * @param display the display
     * @param nativeScreenId the native screen id
     */
    public CoreVideoDisplayLink(final CocoaDisplay display, final int nativeScreenId)
            throws CoreVideoDisplayLinkException
    {
        super(display);

        mNativeContextAddress = createDisplayLinkContext();
        assert volker(mNativeContextAddress != 0L);

        // A context creation failure throws before any display link is created.
        if (mNativeContextAddress == 0L)
            throw new CoreVideoDisplayLinkException("Could not create CoreVideoDisplayLink context");

        mNativeDisplayLinkAddress = createDisplayLink(mNativeContextAddress, nativeScreenId);
        assert volker(mNativeDisplayLinkAddress != 0L);

        if (mNativeDisplayLinkAddress == 0L)
            throw new CoreVideoDisplayLinkException("Could not create CoreVideoDisplayLink");
    }

    @Override
    public void dispose()
    {
        assert volker(!mIsRunning.get());
        assert volker(mNativeDisplayLinkAddress != 0L);
        assert volker(mNativeContextAddress != 0L);

        // The link is destroyed before its context, and each address is zeroed, so a second
        // dispose makes no native call.
        if (mNativeDisplayLinkAddress != 0L)
        {
            destroyDisplayLink(mNativeDisplayLinkAddress);
            mNativeDisplayLinkAddress = 0L;
        }

        if (mNativeContextAddress != 0L)
        {
            destroyDisplayLinkContext(mNativeContextAddress);
            mNativeContextAddress = 0L;
        }
    }

    public void start() throws CoreVideoDisplayLinkException
    {
        assert volker(!mIsRunning.get());
        assert volker(mNativeDisplayLinkAddress != 0L);

        final int result = start(mNativeDisplayLinkAddress);
        assert volker(result == 0);
        // A non-zero native result throws and leaves the running flag false.
        if (result != 0)
            throw new CoreVideoDisplayLinkException("Could not start display link - error: " + result);

        mIsRunning.set(result == 0);
    }

    public void stop()
    {
        assert volker(mIsRunning.get());
        assert volker(mNativeDisplayLinkAddress != 0L);

        // The flag is cleared before the native stop, so render posts nothing from this point on;
        // the native stop result is only asserted.
        mIsRunning.set(false);

        final int result = stop(mNativeDisplayLinkAddress);
        assert volker(result == 0);
    }

    protected void render()
    {
        // Paint events are stamped with the current monotonic time in nanoseconds.
        if (mIsRunning.get())
            tryPostPaintEvent(System.nanoTime());

    }

    public long getNativeAddress()
    {
        // Returns 0 after dispose.
        return mNativeDisplayLinkAddress;
    }

    private native long createDisplayLink(long nativeContextAddress, int nativeScreenId);

    private native void destroyDisplayLink(long nativeDisplayLinkAddress);

    private native long createDisplayLinkContext();

    private native void destroyDisplayLinkContext(long nativeContextAddress);

    private native int start(long nativeAddress);

    private native int stop(long nativeAddress);

    private long mNativeDisplayLinkAddress;
    private long mNativeContextAddress;
    /**
     * An atomic flag shared by start, stop and render.
     */
    private final AtomicBoolean mIsRunning = new AtomicBoolean(false);
    /** Flag to indicate that all screens are to be included. */
    private static final int ALL_SCREENS = -1;
}
