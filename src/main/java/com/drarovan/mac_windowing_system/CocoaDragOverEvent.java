/*
 * Drag-over event that lets the native event thread block until Java-side handling of the event
 * finishes. The native thread calls waitForDropAction, which marks the display as waiting and
 * sleeps on a semaphore that endProcessing releases.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DragOverEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.concurrent.Semaphore;

class CocoaDragOverEvent extends DragOverEvent
{
	public CocoaDragOverEvent(final TopLevelWindowHandle owner, final long timestamp, final Modifiers modifiers, final boolean isCapsLockPressed, final MouseButtons mouseButtons, final float x, final float y, final float screenX,
			final float screenY,
			final float deltaX,
			final float deltaY, final ClipboardContents contents)
	{
		super(owner, timestamp, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY, contents);
	}

	/**
	 * Left empty, so setting the drop action does not wake the waiter; only endProcessing does.
	 */
	@Override
	protected void updateDropAction()
	{
		// nothing
	}

	@Override
	public void endProcessing()
	{
		super.endProcessing();
		// wakes up waitForDropAction()
		this.mDropActionAvailableSemaphore.release();
	}

	/**
	 * Blocks the calling native thread between the display's begin and end waiting calls; an
	 * interrupt is logged and the method then returns as if woken.
	 */
	public void waitForDropAction()
	{
		final CocoaDisplay display = (CocoaDisplay) getDisplay();
		display.beginNativeEventThreadWaitingForEventThread();
		try
		{
			this.mDropActionAvailableSemaphore.acquire();
		}
		catch (final InterruptedException e)
		{
			CocoaWindowingSystemProject.LOG.error(e);
		}
		display.endNativeEventThreadWaitingForEventThread();
		assert CocoaWindowingSystemProject.volker(getActualDropAction() != null);
	}

	/**
	 * Starts with zero permits, so acquire blocks until the first release.
	 */
	private final Semaphore mDropActionAvailableSemaphore = new Semaphore(0);
}
