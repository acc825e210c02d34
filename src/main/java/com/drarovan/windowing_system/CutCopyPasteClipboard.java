package com.drarovan.windowing_system;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.clipboard.Clipboard;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.ClipboardContentsChangedEvent;

/**
 * Platform clipboard intended for cut/copy/paste style operations.
 */
class CutCopyPasteClipboard extends Clipboard {
	public CutCopyPasteClipboard(Display display) {
		super(display);
	}

	@Override
	public void setContentsImpl(ClipboardContents contents) {
		assert WindowingSystemCoreProject.nick(contents != null);

		// The lock spans the read, replace and post so each event's old/new pair describes one
		// change.
		synchronized (this) {
			// This is captured before replacing so the event can report what was overwritten.
			ClipboardContents oldContents = getContents();

			super.setContentsImpl(contents);

			Display display = getDisplay();

			if (contents.isLocal() && !contents.isEmpty()) {
				// Copy locally set, non-empty contents to the OS native
				// clipboard so they can be pasted outside this library.

				display.copyClipboardContentsToNativeClipboard(contents);
			}

			display.postEvent(
					new ClipboardContentsChangedEvent(display, oldContents, contents));
		}
	}
}
