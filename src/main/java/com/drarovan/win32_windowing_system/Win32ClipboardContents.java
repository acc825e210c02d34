/*
 * Clipboard or drag-and-drop contents coming from Windows, reported as not local, to which files
 * are added as File objects and URIs are added as a text/uri-list entry.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.clipboard.ClipboardContents;

import java.io.File;

class Win32ClipboardContents extends ClipboardContents
{
	public Win32ClipboardContents(Win32Display win32Display, boolean isDragAndDropClipboard)
	{
		super(win32Display);
		setIsDragAndDropClipboard(isDragAndDropClipboard);
	}

	@Override
	public boolean isLocal()
	{
		return false;
	}

	public void addFile(String fileName)
	{
		File file = new File(fileName);
		addLocalObject(file);
	}

	/**
	 * Appends one URI on its own line and republishes the whole list, so after "a" and "b" the
	 * entry holds "a", a newline, then "b".
	 */
	private void addURI(String uri)
	{
		if (!mUriList.isEmpty())
			mUriList += "\n";
		mUriList += uri;
		setLocalText("text/uri-list",mUriList);
	}

	String mUriList = "";

}
