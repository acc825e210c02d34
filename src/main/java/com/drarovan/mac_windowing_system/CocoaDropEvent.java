/*
 * Drop event that lets the native event thread block until the drop action is known. Unlike the
 * drag-over event, the waiter is released as soon as the action is set, or when processing ends,
 * whichever comes first.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DropEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.concurrent.Semaphore;

public class CocoaDropEvent extends DropEvent
{
	public CocoaDropEvent(final TopLevelWindowHandle owner, final long timestamp, final Modifiers modifiers, final boolean isCapsLockPressed, final MouseButtons mouseButtons, final float x, final float y, final float screenX,
			final float screenY,
			final float deltaX,
			final float deltaY, final ClipboardContents contents)
	{
		super(owner, timestamp, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY, contents);
	}

	/**
	 * Releasing here lets waitForDropAction return before processing ends, as soon as the action
	 * has been chosen.
	 */
	@Override
	protected void updateDropAction()
	{
		// signal that the action is available
		this.mDropActionAvailableSemaphore.release();
	}

	@Override
	public void endProcessing()
	{
		super.endProcessing();
		// wakes up waitForDropAction()
		this.mDropActionAvailableSemaphore.release();
	}

	/**
	 * Blocks the calling native thread while the display knows it is waiting on the event thread;
	 * an interrupt is logged and the method then returns without the action having been signalled.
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
	 * Zero initial permits; each release adds one, so a later release after the waiter woke stays
	 * unused.
	 */
	private final Semaphore mDropActionAvailableSemaphore = new Semaphore(0);
}
