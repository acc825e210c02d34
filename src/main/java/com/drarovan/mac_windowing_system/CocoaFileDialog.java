/*
 * Turns the FileDialog settings into arguments for a native open or save panel, runs that blocking
 * native call on its own thread, and takes results back through handleFileSelection and
 * handleCancel. Both of those move the work onto the display thread with asyncExec before calling
 * filesSelected or cancel. Allowed file types go to the native panel only for save dialogs; for
 * open dialogs the chosen paths are filtered by extension afterwards.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Mac implementation of a {@link FileDialog}. Use {@link CocoaTitledWindowHandle} as owner.
 */
class CocoaFileDialog extends FileDialog
{
	public CocoaFileDialog(final CocoaDisplay display)
	{
		super(display);
	}

	private static final boolean NATIVE_DIALOG_SUPPORTS_ALLOWED_FILE_TYPES = false;

	private native void showNative(long jniOwnerId, String title, boolean save, boolean multiSelection, boolean chooseFiles, boolean chooseDirectories, boolean saveDialogConfirmOverwrite, String[] allowedFileExtensions,
			String initialDirectoryURL, String initialFileName);

	Thread mRunDialogThread = null;

	@Override
	protected void doShow()
	{
		final CocoaTitledWindowHandle owner = (CocoaTitledWindowHandle) getOwner();

		final File firstSelectedFile = getFirstSelectedFile();
		final boolean hasSelectedFile = firstSelectedFile != null;
		URL initialDirectory = null;
		final File initialDirectoryFile = getInitialDirectory();
		try
		{
			// A URL that cannot be formed leaves the initial directory null instead of failing the
			// dialog.
			initialDirectory = (initialDirectoryFile == null ? null : initialDirectoryFile.toURI().toURL());
		}
		catch (final MalformedURLException e)
		{
			// ignore
		}

		String initialSelectionName = null;
		if (hasSelectedFile)
		{
			initialSelectionName = firstSelectedFile.getName();
			// With no explicit initial directory, the selected file's parent is used: for
			// /Users/a/doc.txt the panel opens in /Users/a with doc.txt as the proposed name.
			if (initialDirectoryFile == null)
			{
				try
				{
					final File parentDir = firstSelectedFile.getParentFile();
					if (parentDir != null)
					{
						initialDirectory = parentDir.toURI().toURL();
					}
				}
				catch (final MalformedURLException e)
				{
					// ignore
				}
			}
		}

		final SelectionMode selMode = getSelectionMode();
		// FILE_OR_DIRECTORY turns on both flags; FILE_ONLY and DIRECTORY_ONLY turn on one each.
		final boolean canChooseFiles = selMode == SelectionMode.FILE_OR_DIRECTORY || selMode == SelectionMode.FILE_ONLY;
		final boolean canChooseDirectories = selMode == SelectionMode.FILE_OR_DIRECTORY || selMode == SelectionMode.DIRECTORY_ONLY;

		final List<String> allowedExtensionsList;
		// Extensions of all allowed types are flattened into one list; for open dialogs null is
		// passed and filtering happens in handleFileSelection.
		if (isSaveDialog())
		{
			allowedExtensionsList = new ArrayList<String>();
			for (final FileType type : this.mAllowedFileTypes)
			{
				for (final String ext : type.getExtensions())
				{
					allowedExtensionsList.add(ext);
				}
			}
		}
		else
		{
			allowedExtensionsList = null;
		}

		final URL finalInitialDirectory = initialDirectory;
		final String finalInitialDirectoryPath = (finalInitialDirectory == null) ? null : finalInitialDirectory.toString();
		final String finalInitialSelectionName = initialSelectionName;
		final Thread runDialogThread = new Thread("Mac File Dialog") {
			@Override
			public void run()
			{
				// The array is sized to the list so toArray fills it in place.
				final String[] initialAllowedExtensions = (allowedExtensionsList == null) ? null : new String[allowedExtensionsList.size()];
				// A missing owner is passed as id 0.
				showNative(owner == null ? 0L : owner.mWindowIdOnNativeThread, //
						getTitle(), //
						isSaveDialog(), //
						getAllowMultiSelection(), //
						canChooseFiles, //
						canChooseDirectories, //
						shouldConfirmOverwrite(), //
						(allowedExtensionsList == null) ? null : allowedExtensionsList.toArray(initialAllowedExtensions), //
						finalInitialDirectoryPath, //
						finalInitialSelectionName);
			}
		};
		// doShow returns at once; the result arrives later through the handle methods.
		runDialogThread.start();
	}

	/**
	 * An empty path array is treated as a cancel.
	 */
	protected void handleFileSelection(final String[] filePaths)
	{
		assert CocoaWindowingSystemProject.nick(filePaths.length > 0);
		if (filePaths.length == 0)
		{
			handleCancel();
			return;
		}
		
		getDisplay().asyncExec(new Runnable() {
			@Override
			public void run()
			{
				final List<File> selectedFiles = new ArrayList<File>(filePaths.length);
				for (final String filePath : filePaths)
				{
					// Paths are Unicode-normalized before building the File.
					final File f = new File(StringUtilities.normalizeUnicode(filePath));
					if (isSaveDialog())
					{
						// save dialogs accept any chosen file
						selectedFiles.add(f);
					}
					else
					{
						// In directory-only mode a directory is accepted without checking file
						// types.
						if (getSelectionMode() == SelectionMode.DIRECTORY_ONLY && f.isDirectory())
						{
							// we are in directory only mode, the user may select any directory
							selectedFiles.add(f);
						}
						else
						{
							// When types are set, a file is kept only if at least one type matches
							// its extension; an empty type list accepts every file.
							if (!mAllowedFileTypes.isEmpty())
							{
								for (final FileType type : mAllowedFileTypes)
								{
									if (type.matchesByExtension(f))
									{
										selectedFiles.add(f);
										break;
									}
								}
							}
							else
							{
								selectedFiles.add(f);
							}
						}
					}
				}
				// If filtering removed every path, the dialog counts as cancelled.
				if (!selectedFiles.isEmpty())
				{
					filesSelected(selectedFiles);
				}
				else
				{
					cancel();
				}
			}
		});
	}

	protected void handleCancel()
	{
		getDisplay().asyncExec(new Runnable() {
			@Override
			public void run()
			{
				CocoaFileDialog.this.cancel();
			}
		});
	}
}
