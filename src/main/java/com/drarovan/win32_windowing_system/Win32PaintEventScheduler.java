/*
 * Schedules the next paint event for the Windows paint thread, timing it from the refresh rate of
 * the first screen, or 60 Hz when there are no screens. stop delegates to the paint thread.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.event.Win32PaintEvent;

class Win32PaintEventScheduler extends PaintEventScheduler
{
	protected Win32PaintEventScheduler(Win32Display display, Win32RenderCommandPaintThread paintThread)
	{
		super(display);
		mPaintThread = paintThread;
	}

	void stop()
	{
		mPaintThread.stopScheduling();
	}

	public void postNextEvent(long lastPaintedWindowIds[])
	{
		postPaintEvent(new Win32PaintEvent(this, lastPaintedWindowIds, computeTimeOfNextEvent()));
	}

	private long computeTimeOfNextEvent()
	{
		final double avgFps = 60;

		// Use the refresh rate of the first screen, if any
		double fps = avgFps;
		for (Screen screen : getDisplay().getScreens())
		{
			fps = screen.getRefreshRate();
			break;
		}
		// Two frames ahead. At 60 Hz the interval is 2e9 / 60, about 33333333 ns, added to the
		// current nanoTime.
		long intervalInNanos = (long)((2.0 * 1000 * 1000 * 1000) / fps);

		long time = System.nanoTime();
		return time + intervalInNanos;
	}

	final Win32RenderCommandPaintThread mPaintThread;
}
