/*
 * Shows the Windows open or save dialog. doShow collects the initial directory and file, the
 * default extension, the file-type filters and the extra places on the calling thread. It then
 * runs the native call on the native event thread. The results come back through
 * handleFileSelection or handleCancel, which move to the display's event thread before calling
 * filesSelected or cancel.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.file_type.FileType;
import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class Win32FileDialog extends FileDialog
{
	public Win32FileDialog(Win32Display display)
	{
		super(display);
	}

	@Override
	public Win32Display getDisplay()
	{
		return (Win32Display) super.getDisplay();
	}

	@Override
	protected void doShow()
	{
		Win32TitledWindowHandle owner = (Win32TitledWindowHandle) getOwner();
		File selectedFile = getFirstSelectedFile();
		// An explicit initial directory takes precedence. Otherwise the parent of the first
		// selected file is used.
		String initialDirName =
			getInitialDirectory() != null ? getInitialDirectory().getAbsolutePath() : null;
		String initialFileName = null;
		if (selectedFile != null)
		{
			initialFileName = selectedFile.getName();
			if (initialDirName == null)
				initialDirName = selectedFile.getParent();
		}
		final Win32Display display = getDisplay();
		final List<String> extensions = new ArrayList<>();
		for (FileType fileType : mAllowedFileTypes)
		{
			for (final String suffix : fileType.getExtensions())
			{
				extensions.add(suffix);
			}
		}
		// The default extension is the first extension of the first allowed type, or the fixed
		// fallback string when no extensions exist.
		String extension = extensions.size() > 0 ? extensions.get(0) : "\0";
		List<String> nameExtensionPairs = new ArrayList<>();
		// Only open dialogs begin with a combined entry. For png and jpg it is "Supported files
		// (*.png, *.jpg)" with the filter "*.png;*.jpg". Save dialogs list only the individual
		// types.
		if (!isSaveDialog())
		{
			nameExtensionPairs.add(createExtensionLabel("Supported files", extensions));
			nameExtensionPairs.add(createExtensionFilter(extensions));
		}
		for (final FileType fileType : mAllowedFileTypes)
		{
			List<String> extensions2 = List.of(fileType.getExtensions());
			nameExtensionPairs.add(createExtensionLabel(fileType.getLocalizedType(),extensions2));
			nameExtensionPairs.add(createExtensionFilter(extensions2));
		}
		// The list alternates label and filter, and it always ends with the entry that matches
		// every file.
		nameExtensionPairs.add("All files");
		nameExtensionPairs.add("*.*");
		final String finalExtension = extension;
		final String finalInitialFileName = initialFileName;
		final String finalInitialDirName = initialDirName;
		// Title, flags and selection mode are read when the lambda runs on the native thread, not
		// when doShow is called. A missing owner is passed as 0.
		getDisplay().asyncExecOnNativeEventThread(() ->
			showNative(display.mDisplayData,
				owner != null ? owner.getNativeWindowIdOnNativeThread() : 0L,
				getTitle(),
				isSaveDialog(),
				shouldConfirmOverwrite(),
				getAllowMultiSelection(),
				getSelectionMode() == SelectionMode.DIRECTORY_ONLY,
				finalInitialDirName,
				finalInitialFileName,
				finalExtension,
				nameExtensionPairs.toArray(new String[0]),
				mPlaces.toArray(new String[0])));
	}

	/**
	 * Builds "name (*.a, *.b)". An empty list gives "name ()".
	 */
	private String createExtensionLabel(final String name, final List<String> extensions2)
	{
		String extensionLabel = name + " (";
		for (int i = 0; i < extensions2.size(); i++)
		{
			if (i > 0)
				extensionLabel += ", ";
			extensionLabel += "*." + extensions2.get(i);
		}
		extensionLabel += ")";
		return extensionLabel;
	}

	/**
	 * Joins the patterns with semicolons, as in "*.a;*.b". An empty list gives an empty string.
	 */
	private String createExtensionFilter(final List<String> extensions)
	{
		String extensionFilter = "";
		for (int i = 0; i < extensions.size(); i++)
		{
			if (i > 0)
				extensionFilter += ";";
			extensionFilter += "*." + extensions.get(i);
		}
		return extensionFilter;
	}

	@Override
	public void addPlace(File file)
	{
		super.addPlace(file);
		mPlaces.add(file.getAbsolutePath());
	}

	private native void showNative(long displayData,
		long ownerWindowId,
		String title,
		boolean isSaveDialog,
		boolean shouldConfirmOverwrite,
		boolean allowsMultiSelection,
		boolean selectDirectoriesOnly,
		String initialDirectoryPath,
		String initialFileName,
		String defaultExtension,
		String[] fileTypeList,
		String[] places);

	/**
	 * An empty array is routed to cancel. Otherwise the names become File objects on the display's
	 * event thread.
	 */
	protected void handleFileSelection(final String[] fileNames)
	{
		assert Win32WindowingSystemProject.nick(fileNames.length > 0);
		if (fileNames.length == 0)
			handleCancel();
		else
			getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				List<File> files = new ArrayList<>(fileNames.length);
				for (String fileName : fileNames)
				{
					files.add(new File(fileName));
				}
				filesSelected(files);
			}
		});
	}

	protected void handleCancel()
	{
		getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				cancel();
			}
		});
	}

	/**
	 * Absolute paths of the added places, in the order they were added, passed to the native
	 * dialog.
	 */
	final List<String> mPlaces = new ArrayList<>();
}
