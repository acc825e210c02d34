/*
 * Holds the settings and the result of a file chooser, and leaves the actual presentation to
 * subclasses through doShow(). Callers set the title, size, owner, file types and selection rules,
 * register FileDialogListener objects, then call show(). show() notifies listeners with
 * aboutToShowDialog before it marks the dialog visible. A subclass ends the session with cancel()
 * or filesSelected() on the event dispatch thread. Both clear the visible flag, record whether the
 * user canceled, and call fileDialogClosed on each listener, after which wasCanceled() and the
 * selection getters give the outcome.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.file_type.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.WindowingSystemCoreProject.claes;
import static com.drarovan.projects.WindowingSystemCoreProject.nick;

public abstract class FileDialog
{
    /**
     * Which kinds of entries the user may pick; a new dialog starts with FILE_ONLY.
     */
    public enum SelectionMode
    {
        FILE_OR_DIRECTORY,
        FILE_ONLY,
        DIRECTORY_ONLY
    }

    /**
     * The display is kept for the dialog's lifetime and is used for the event-dispatch-thread
     * checks when callbacks fire.
     */
    public FileDialog(Display display)
    {
        assert nick(display != null);
        mDisplay = display;
    }

    public Display getDisplay()
    {
        return mDisplay;
    }

    public boolean isVisible()
    {
        return mIsVisible;
    }

    public TitledWindowHandle getOwner()
    {
        return mOwner;
    }

    public void setOwner(TitledWindowHandle owner)
    {
        // The owner, title, width, height, multi-selection and save-mode setters all pass
        // !isVisible() to the assertion, so they belong before show() or after the dialog has
        // closed; the selection, initial directory, overwrite and mode setters have no such check.
        assert nick(!isVisible());
        mOwner = owner;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        assert nick(!isVisible());
        mTitle = title;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public void setWidth(int width)
    {
        assert nick(!isVisible());
        mWidth = width;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public void setHeight(int height)
    {
        assert nick(!isVisible());
        mHeight = height;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by the caller alter the
     * dialog's selection.
     */
    public List<File> getSelectedFiles()
    {
        return mSelectedFiles;
    }

    public void setSelectedFiles(List<File> selectedFiles)
    {
        // Replaces the contents rather than the list, so a list obtained earlier from
        // getSelectedFiles() sees the new selection.
        mSelectedFiles.clear();
        mSelectedFiles.addAll(selectedFiles);
    }

    /**
     * Returns null on an empty selection; cancel() leaves any earlier selection in place, so check
     * wasCanceled() before trusting this value.
     */
    public File getFirstSelectedFile()
    {
        if (mSelectedFiles.isEmpty())
            return null;
        else
            return mSelectedFiles.get(0);
    }

    public void setSelectedFile(File file)
    {
        assert nick(file != null);
        mSelectedFiles.clear();
        mSelectedFiles.add(file);
    }

    public File getInitialDirectory()
    {
        return mInitialDirectory;
    }

    public void setInitialDirectory(File initialDirectory)
    {
        mInitialDirectory = initialDirectory;
    }

    public boolean getAllowMultiSelection()
    {
        return mAllowMultiSelection;
    }

    public void setAllowMultiSelection(boolean allowMultiSelection)
    {
        assert nick(!isVisible());
        mAllowMultiSelection = allowMultiSelection;
    }

    public boolean isSaveDialog()
    {
        return mIsSaveDialog;
    }

    public void setIsSaveDialog(boolean isSaveDialog)
    {
        assert nick(!isVisible());
        mIsSaveDialog = isSaveDialog;
    }

    public boolean shouldConfirmOverwrite()
    {
        return mShouldConfirmOverwrite;
    }

    public void setShouldConfirmOverwrite(boolean shouldConfirmOverwrite)
    {
        mShouldConfirmOverwrite = shouldConfirmOverwrite;
    }

    public SelectionMode getSelectionMode()
    {
        return mSelectionMode;
    }

    public void setSelectionMode(SelectionMode selectionMode)
    {
        assert nick(selectionMode != null);
        mSelectionMode = selectionMode;
    }

    public void addAllowedFileType(FileType fileType)
    {
        assert nick(fileType != null);
        // Duplicates are refused by assertion, and the list keeps insertion order.
        assert nick(!mAllowedFileTypes.contains(fileType));
        mAllowedFileTypes.add(fileType);
    }

    public List<FileType> getAllowedFileTypes()
    {
        return mAllowedFileTypes;
    }

    public void show()
    {
        assert nick(!isVisible());
        // Listeners run while the dialog is still hidden, so they can still call the setters that
        // assert !isVisible().
        fireAboutToShowDialog();
        // Reset so that a dialog shown a second time does not report the previous session's
        // cancel.
        mWasCanceled = false;
        mIsVisible = true;
        doShow();
    }

    /**
     * Subclasses present the dialog here and later end it with cancel() or filesSelected().
     */
    protected abstract void doShow();

    public boolean wasCanceled()
    {
        // Readable only once the dialog is hidden again: false after filesSelected(), true after
        // cancel().
        assert nick(!mIsVisible);
        return mWasCanceled;
    }

    public void addListener(
            FileDialogListener listener)
    {
        assert nick(listener != null);
        assert nick(!mListeners.contains(listener));
        mListeners.add(listener);
    }

    public void removeListener(
            FileDialogListener listener)
    {
        assert nick(listener != null);
        assert nick(mListeners.contains(listener));
        mListeners.remove(listener);
    }

    protected void cancel()
    {
        assert nick(isVisible());
        assert nick(!mWasCanceled);
        assert nick(mDisplay.isEventDispatchThread());
        // The flags change before listeners are notified, so a fileDialogClosed callback already
        // sees a hidden, canceled dialog and may call wasCanceled().
        mIsVisible = false;
        mWasCanceled = true;
        fireDialogClosed();
    }

    protected void filesSelected(List<File> selectedFiles)
    {
        assert nick(selectedFiles != null);
        // Needs at least one file. Unlike cancel(), there is no assertion that the dialog is
        // visible. The selection is stored before listeners run, so fileDialogClosed sees it.
        assert nick(!selectedFiles.isEmpty());
        assert nick(mDisplay.isEventDispatchThread());
        mIsVisible = false;
        mWasCanceled = false;
        setSelectedFiles(selectedFiles);
        fireDialogClosed();
    }

    /**
     * Iterates over a copy of the list, so listeners may be added or removed from inside a
     * callback.
     */
    private void fireDialogClosed()
    {
        assert nick(mDisplay.isEventDispatchThread());
        for (FileDialogListener listener : new ArrayList<>(mListeners))
        {
            listener.fileDialogClosed(this);
        }
    }

    private void fireAboutToShowDialog()
    {
        assert nick(mDisplay.isEventDispatchThread());
        // Unlike fireDialogClosed, this walks the live list, so adding or removing a listener
        // inside aboutToShowDialog makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (FileDialogListener listener : mListeners)
        {
            listener.aboutToShowDialog(this);
        }
    }

    public void addPlace(File file)
    {
        assert claes(file.isDirectory());
    }

    private final Display mDisplay;
    private TitledWindowHandle mOwner;
    private int mWidth;
    private int mHeight;
    private String mTitle;
    private boolean mIsVisible;
    private boolean mWasCanceled;
    private boolean mAllowMultiSelection;
    private boolean mIsSaveDialog;
    /**
     * Overwrite confirmation starts on unless a caller turns it off.
     */
    private boolean mShouldConfirmOverwrite = true;
    private SelectionMode mSelectionMode = SelectionMode.FILE_ONLY;
    /**
     * Protected, so subclasses can read the filters directly when they build their dialog.
     */
    protected List<FileType> mAllowedFileTypes = new ArrayList<>(3);
    private final List<File> mSelectedFiles = new ArrayList<>();
    private File mInitialDirectory = null;
    private final List<FileDialogListener> mListeners = new ArrayList<>();
}
