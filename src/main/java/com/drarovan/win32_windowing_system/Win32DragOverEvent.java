/*
 * A drag-over event that lets the native event thread block until the GUI side has decided on a
 * drop action. The semaphore starts with no permits. The native side calls waitForDropAction, and
 * updateDropAction or endProcessing releases a permit, so whichever runs first ends the wait.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DragOverEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.concurrent.Semaphore;

class Win32DragOverEvent extends DragOverEvent
{
	public Win32DragOverEvent(TopLevelWindowHandle window, long time, Modifiers modifiers,
		boolean isPopupTrigger, MouseButtons pressedMouseButtons, double x, double y,
		double screenX, double screenY, double scrollDeltaX, double scrollDeltaY,
		ClipboardContents clipboardContents)
	{
		super(window, time, modifiers, isPopupTrigger, pressedMouseButtons, x, y, screenX, screenY, scrollDeltaX,
			scrollDeltaY, clipboardContents);
	}

	@Override
	protected void updateDropAction()
	{
		// Releasing here lets the native thread resume as soon as a drop action is set, without
		// waiting for processing to end.
		mDropActionAvailableSemaphore.release();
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
		// The begin and end calls on the display bracket the blocking acquire, so the display
		// knows the native thread is waiting on the event thread.
		display.beginNativeEventThreadWaitingForEventThread();
		try
		{
			mDropActionAvailableSemaphore.acquire();
		}
		catch (InterruptedException e)
		{
			// On interrupt the error is logged and the method carries on, ending the wait state
			// without a permit.
			Win32WindowingSystemProject.LOG.error(e);
		}
		display.endNativeEventThreadWaitingForEventThread();

		assert Win32WindowingSystemProject.nick(getActualDropAction() != null);
	}

	private final Semaphore mDropActionAvailableSemaphore = new Semaphore(0);
}
