/*
 * The paint thread for Windows. It starts itself on construction, hands scheduling of the next
 * frame to its Win32PaintEventScheduler and keeps running frames until stopScheduling takes
 * effect. Windows queued to be shown have their ids added to the next Win32PaintEvent when
 * processing begins, and they are shown after that event ends.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.RenderCommandPaintThread;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.Win32PaintEvent;

import java.util.ArrayList;
import java.util.List;

class Win32RenderCommandPaintThread extends RenderCommandPaintThread
{
	Win32RenderCommandPaintThread(Win32Display display)
	{
		super(display, "Win32RenderCommandPaintThread");
		// The thread starts inside the constructor, so setScheduler must be called before the
		// first call to scheduleNextPaintEvent.
		start();
	}

	@Override
	protected boolean shouldBlockUntilNextFrame()
	{
		// Returns the stop flag, which stays true until the event posted by stopScheduling has
		// run.
		return mContinue;
	}

	@Override
	protected void scheduleNextPaintEvent(long[] windowIDs)
	{
		mScheduler.postNextEvent(windowIDs);
	}
	
	@Override
	public void beginProcessingPaintEvent(PaintEvent paint)
	{
		super.beginProcessingPaintEvent(paint);
		// Each queued window's native id is added to the event, so the window receives its initial
		// paint.
		if (paint instanceof Win32PaintEvent)
		{
			Win32PaintEvent win32Paint = (Win32PaintEvent)paint;
			for (Win32TopLevelWindowHandle win32WindowToShow : mWindowsToShowAtNextEvent)
				win32Paint.addWindowToPaintInitially(win32WindowToShow.getNativeWindowId());
		}
	}

	@Override
	public void endProcessingPaintEvent(PaintEvent paint)
	{
		super.endProcessingPaintEvent(paint);

		// The list is swapped for a fresh one before iterating. Windows queued while these are
		// shown wait for the next event, and the loop never sees a list that changes under it.
		List<Win32TopLevelWindowHandle> mWindowsToShow = mWindowsToShowAtNextEvent;
		mWindowsToShowAtNextEvent = new ArrayList<>();
		for (Win32TopLevelWindowHandle win32TopLevelWindowHandle : mWindowsToShow)
		{
			win32TopLevelWindowHandle.showWindowAfterInitialPaint();
		}
	}

	public void stopScheduling()
	{
		// The flag is cleared by a posted event rather than directly, so the change takes effect
		// in order with the thread's other queued work.
		postEvent(()->
			{
				mContinue = false;
			});
	}

	public void setScheduler(
		Win32PaintEventScheduler paintEventScheduler)
	{
		mScheduler = paintEventScheduler;
	}

	@Override
	protected void showWindowAfterInitialPaint(TopLevelWindowHandle window)
	{
		Win32TopLevelWindowHandle assWindow = (Win32TopLevelWindowHandle) window;
		assWindow.showWindowAfterInitialPaint();
	}

	public void addWindowToShowWindowAfterInitialPaint(Win32TopLevelWindowHandle win32TopLevelWindowHandle)
	{
		mWindowsToShowAtNextEvent.add(win32TopLevelWindowHandle);
	}

	private boolean mContinue = true;
	private Win32PaintEventScheduler mScheduler;
	private List<Win32TopLevelWindowHandle> mWindowsToShowAtNextEvent = new ArrayList<>(4);

}
