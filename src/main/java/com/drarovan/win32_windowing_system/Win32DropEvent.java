/*
 * A drop event that lets the native event thread block until the GUI side has finished processing
 * the drop. waitForDropAction acquires a semaphore that starts with no permits, and endProcessing
 * releases it, so the drop action is read only after all handling is done.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DropEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.concurrent.Semaphore;

class Win32DropEvent extends DropEvent
{
	public Win32DropEvent(TopLevelWindowHandle window, long time, Modifiers modifiers, boolean isPopupTrigger,
		MouseButtons pressedMouseButtons, double x, double y, double screenX, double screenY, double scrollDeltaX,
		double scrollDeltaY, ClipboardContents clipboardContents)
	{
		super(window, time, modifiers, isPopupTrigger, pressedMouseButtons, x, y, screenX, screenY, scrollDeltaX,
			scrollDeltaY, clipboardContents);
	}

	/**
	 * Left empty, so setting a drop action does not release the waiting thread. Only endProcessing
	 * does.
	 */
	@Override
	protected void updateDropAction()
	{
	}

	@Override
	public void endProcessing()
	{
		super.endProcessing();
		mDropActionAvailableSemaphore.release();
	}

	public void waitForDropAction()
	{
		Win32Display display = (Win32Display) getDisplay();
		display.beginNativeEventThreadWaitingForEventThread();
		try
		{
			// If the thread is interrupted, the error is logged and the wait ends without a
			// permit.
			mDropActionAvailableSemaphore.acquire();
		}
		catch (InterruptedException e)
		{
			Win32WindowingSystemProject.LOG.error(e);
		}
		display.endNativeEventThreadWaitingForEventThread();

		assert Win32WindowingSystemProject.nick(getActualDropAction() != null);
	}

	private final Semaphore mDropActionAvailableSemaphore = new Semaphore(0);
}
