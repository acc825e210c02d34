package com.drarovan.base.file_notification;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.PathNode;
import com.drarovan.base.log.Log;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Records a directory tree as one ".contents" state per directory plus a ".version" file in the
 * recording directory. In DETECT mode it compares the tree against the recording and collects the
 * added, modified and deleted paths. Call order is enterDirectory, visitFile and exitDirectory,
 * with finishedVisiting at the end.
 */
public class FileSystemVisitorRecorder
{
   private static final class CannotRecordUpdatesException extends Exception
   {
   }
   
   private static final Log LOG = Log.get("file-system-visitor-recorder");

   private static final int VERSION = 1;

   public static enum Mode
   {
      /**
       * Use this to record the current state of the {@link FileSystemVisitor}. No change detection
       * will be performed.
       */
      RECORD,

      /**
       * Use this to update an existing file recording that has the same id.
       */
      RECORD_UPDATES,

      /**
       * Use this to check the {@link FileSystemVisitor} for changes.
       */
      DETECT
   }

   /**
    * Returns null only when RECORD_UPDATES is asked for and no recording with a matching version
    * and id exists.
    */
   public static FileSystemVisitorRecorder create(final VFSFile aRecordingDirectory, final Mode aMode,
      final String aId)
   {
      assert nick(aRecordingDirectory != null);
      assert nick(aMode != null);
      assert nick(aId != null);
      assert nick(!aId.isEmpty());
      try
      {
         return new FileSystemVisitorRecorder(aRecordingDirectory, aMode, aId);
      }
      catch (final CannotRecordUpdatesException e)
      {
         assert nick(aMode == Mode.RECORD_UPDATES);
         LOG.error(e);
         return null;
      }
   }

   /**
    * @param aRecordingDirectory
    * @param aMode
    * @param aId
    *           should be unique inside a project. If the id of the recording is different from the
    *           id that was given on a previous recording, the current contents of the
    *           <code>aRecordingDirectory</code> will be cleared.
    * @throws CannotRecordUpdatesException
    */
   private FileSystemVisitorRecorder(final VFSFile aRecordingDirectory, Mode aMode, final String aId)
      throws CannotRecordUpdatesException
   {
      assert nick(aRecordingDirectory != null);
      assert nick(aMode != null);
      assert nick(aId != null && !aId.isEmpty());
      mRecordingDirectory = aRecordingDirectory;
      mId = aId;
      // A missing or unreadable version file counts as a mismatch.
      boolean hasCorrectVersionAndId = false;
      final VFSFile versionFile = getVersionFile();
      try
      {
         final BinaryInputStream versionIn = BinaryInputStream.create(versionFile.createInputStream());
         try
         {
            final int readVersion = versionIn.readInt32();
            final String readId = versionIn.readBinaryString();
            // Both the version and the id must match for the recording to be reused.
            hasCorrectVersionAndId = ((readVersion == VERSION) && aId.equals(readId));
         }
         finally
         {
            try
            {
               versionIn.close();
            }
            catch (final IOException e)
            {
               // ignore
            }
         }
      }
      catch (final IOException e)
      {
         // ignore
      }
      mHasCorrectVersionAndId = hasCorrectVersionAndId;
      if (hasCorrectVersionAndId)
      {
         mMode = aMode;
      }
      else
      {
         // RECORD_UPDATES needs an existing matching recording to update. Any other mode falls
         // back to RECORD and wipes the directory.
         if (aMode == Mode.RECORD_UPDATES)
         {
            throw new CannotRecordUpdatesException();
         }
         // We will have to clean up the recording. This will remove all contents that are
         // included. But it will ensure at least, that we won't break the detection of file
         // changes
         mMode = Mode.RECORD;
         try
         {
            mRecordingDirectory.delete();
         }
         catch (final IOException e)
         {
            // ignore
         }
      }
      // While writing, the ".version" file is removed, so a recording that stops halfway is
      // treated as a mismatch next time. finishedVisiting writes it again.
      if ((mMode != Mode.DETECT) && versionFile.isFile())
      {
         // delete the version to ensure everything can be written from now on
         try
         {
            versionFile.deleteFile();
         }
         catch (final IOException e)
         {
            LOG.error(e);
         }
      }
      mCurrentDirectoryContentsState = loadOrCreateDirectoryContentsState(mCurrentDirectoryPath);
   }

   private VFSFile getVersionFile()
   {
      return getVersionFile(mRecordingDirectory);
   }

   /**
    * Retrieves the version file for the specified recording directory.
    *
    * @param aRecordingDirectory
    * @return the <code>VFSFile</code> object of the version file for the specified <code>aRecordingDirectory</code>
    */
   private static VFSFile getVersionFile(final VFSFile aRecordingDirectory)
   {
      return aRecordingDirectory.descend(".version");
   }

   public VFSFile getRecordingDirectory()
   {
      return mRecordingDirectory;
   }

   public Mode getMode()
   {
      return mMode;
   }

   /**
    * A recorder does not question if the enter directory call has been called with precisely the
    * same path as in the last recording.
    *
    * @param aDirectoryName
    */
   public void enterDirectory(final String aDirectoryName)
   {
      if (mMode == Mode.DETECT)
      {
         // Inside a newly added directory only the nesting depth is counted, and nothing is
         // recorded or compared.
         if (mInNewlyAddedDirectoryLevel > 0)
         {
            ++mInNewlyAddedDirectoryLevel;
            return;
         }
         // we will skip the directory if it was added
         if (mCurrentDirectoryContentsState.isNewDirectory(aDirectoryName))
         {
            // the directory is added. we won't need to traverse this folder.
            // But we will enter an attribute to add the path that we were in!
            if (mAddedPaths == null)
            {
               mAddedPaths = new HashSet<>();
            }
            // A newly added directory is reported as one added path, and its contents are not
            // listed.
            mAddedPaths.add(mCurrentDirectoryPath.descend(aDirectoryName).getPath());
            // No state is pushed here. The matching exitDirectory therefore only decrements the
            // level back to 0 and must not pop.
            mInNewlyAddedDirectoryLevel = 1;
            // we don't enter the directory, because we won't traverse it
            return;
         }
         // Marks the subdirectory as visited, so it is not reported as deleted when the parent
         // finishes.
         mCurrentDirectoryContentsState.detectedSubDirectory(aDirectoryName);
      }
      else
      {
         mCurrentDirectoryContentsState.recordSubDirectory(aDirectoryName);
      }
      assert nick(mCurrentDirectoryPath != null);
      if (mCurrentDirectoryPath == null)
      {
         // this should never happen; fall back to the root instead of breaking everything.
         mCurrentDirectoryPath = FilePath.ROOT;
      }
      mCurrentDirectoryPath = mCurrentDirectoryPath.descend(aDirectoryName);
      // this has to be done after we detected everything in the parent
      mDirectoryContentsStateStack.push(mCurrentDirectoryContentsState);
      mCurrentDirectoryContentsState = loadOrCreateDirectoryContentsState(mCurrentDirectoryPath);
   }

   private DirectoryContentsState loadOrCreateDirectoryContentsState(final FilePath aDirectoryPath)
   {
      final VFSFile contentsStateFile = getDirectoryContentsStateFile(aDirectoryPath);
      // RECORD mode, or a recording with a mismatched version or id, always starts from an empty
      // state instead of reading the old one.
      if (mHasCorrectVersionAndId && (mMode != Mode.RECORD) && contentsStateFile.isFile())
      {
         // try to read the file
         try
         {
            return DirectoryContentsState.read(contentsStateFile);
         }
         catch (final IOException e)
         {
            // remove the version from the current recording directory
            invalidRecordingDetected(e);
         }
      }
      return new DirectoryContentsState(contentsStateFile);
   }

   /**
    * Deleting ".version" makes the next recorder for this directory treat the recording as
    * mismatched. The current run carries on.
    */
   private void invalidRecordingDetected(final Exception e)
   {
      LOG.error("Invalid file system recording", e);
      final VFSFile versionFile = getVersionFile();
      try
      {
         versionFile.delete();
      }
      catch (final IOException ex)
      {
         // ignore
      }
   }

   /**
    * @param aPath
    *           the path relative to the recording directory
    * @return the contents state file for the given directory path
    */
   private VFSFile getDirectoryContentsStateFile(final FilePath aPath)
   {
      // For the path "a/b", the state file is ".contents" inside "a/b" under the recording
      // directory.
      return mRecordingDirectory.descend(aPath.descend(".contents"));
   }

   /**
    * A recorder does not question the file order.
    *
    * @param aFileName
    * @param aLastModificationTime
    * @param aSize
    */
   public void visitFile(final String aFileName, final long aLastModificationTime, final long aSize)
   {
      assert nick(mCurrentDirectoryContentsState != null);
      // Files inside a newly added directory are covered by that directory's added path.
      if (mInNewlyAddedDirectoryLevel > 0)
      {
         assert nick(mMode == Mode.DETECT);
         // Visitor will report directory added and won't store file
         return;
      }
      if (mMode == Mode.DETECT)
      {
         final VisitedFileStatus status =
            mCurrentDirectoryContentsState.detectFileChangeStatus(aFileName, aLastModificationTime, aSize);
         if (status == VisitedFileStatus.FILE_ADDED)
         {
            if (mAddedPaths == null)
            {
               mAddedPaths = new HashSet<>();
            }
            mAddedPaths.add(mCurrentDirectoryPath.descend(aFileName).getPath());
         }
         else if (status == VisitedFileStatus.FILE_MODIFIED)
         {
            if (mModifiedPaths == null)
            {
               mModifiedPaths = new HashSet<>();
            }
            mModifiedPaths.add(mCurrentDirectoryPath.descend(aFileName).getPath());
         }
      }
      else
      {
         mCurrentDirectoryContentsState.recordFile(aFileName, aLastModificationTime, aSize);
      }
   }

   public void exitDirectory()
   {
      // This is the counterpart of an enterDirectory that skipped a newly added directory, so
      // there is no state to pop.
      if (mInNewlyAddedDirectoryLevel > 0)
      {
         --mInNewlyAddedDirectoryLevel;
         return;
      }
      assert nick(!mDirectoryContentsStateStack.isEmpty());
      // This must run before the pop, because it reports and saves the current directory's state.
      finishedVisitingDirectory();
      mCurrentDirectoryContentsState = mDirectoryContentsStateStack.pop();
      mCurrentDirectoryPath = mCurrentDirectoryPath.getParent();
      assert nick(mCurrentDirectoryPath != null);
      if (mCurrentDirectoryPath == null)
      {
         // this should never happen; fall back to the root instead of breaking everything.
         mCurrentDirectoryPath = FilePath.ROOT;
      }
   }

   private void finishedVisitingDirectory()
   {
      // detect deletions in the current folder
      if (mMode == Mode.DETECT)
      {
         // Entries from the previous recording that were not visited in this pass are reported as
         // deleted.
         for (final VisitedFileInfo info : mCurrentDirectoryContentsState.getVisitedFileInfos())
         {
            if (!info.wasVisited())
            {
               if (mDeletedPaths == null)
               {
                  mDeletedPaths = new HashSet<>();
               }
               mDeletedPaths.add(mCurrentDirectoryPath.descend(info.getFileName()).getPath());
            }
         }
         for (final String name : mCurrentDirectoryContentsState.getSubDirNames())
         {
            if (!mCurrentDirectoryContentsState.wasSubDirVisited(name))
            {
               if (mDeletedPaths == null)
               {
                  mDeletedPaths = new HashSet<>();
               }
               mDeletedPaths.add(mCurrentDirectoryPath.descend(name).getPath());
            }
         }
      }
      try
      {
         mCurrentDirectoryContentsState.finishedVisiting();
      }
      catch (final IOException e)
      {
         invalidRecordingDetected(e);
      }
   }

   public void finishedVisiting()
   {
      // The root directory never gets an exitDirectory, so it is finished here.
      if (mCurrentDirectoryContentsState != null)
      {
         // finish the last directory
         finishedVisitingDirectory();
      }
      // Only the recording modes write the version file, and its presence marks the recording as
      // complete.
      if (mMode != Mode.DETECT)
      {
         final VFSFile versionFile = getVersionFile();
         // write the version!
         BinaryOutputStream out = null;
         try
         {
            out = BinaryOutputStream.create(versionFile.createOutputStream());
            out.writeInt32(VERSION);
            out.writeBinaryString(mId);
            out.close();
         }
         catch (final IOException e)
         {
            LOG.error(e);
            if (out != null)
            {
               try
               {
                  out.close();
               }
               catch (final Exception e1)
               {
                  LOG.error(e1);
               }
            }
            // If writing fails, the version file is removed, so a partly written version is never
            // taken as valid.
            try
            {
               versionFile.deleteFile();
            }
            catch (final IOException e1)
            {
               LOG.error(e1);
            }
         }
      }
   }

   public FileChangeNotifications getFileChangeNotifications()
   {
      // Returns null outside DETECT mode, and also when nothing changed.
      if ((mMode == Mode.DETECT) && ((mDeletedPaths != null) || (mModifiedPaths != null) || (mAddedPaths != null)))
      {
         return new FileChangeNotifications(mDeletedPaths, mModifiedPaths, mAddedPaths);
      }
      return null;
   }

   public void deletePaths(final Set<String> aDeletedPaths)
   {
      assert nick(mMode == Mode.RECORD_UPDATES);
      assert nick(!aDeletedPaths.isEmpty());
      // The paths are turned into a tree. Leaves are deleted from their parent directory's state,
      // one directory at a time.
      final PathNode deletedNode = new PathNode(aDeletedPaths);
      deletePaths(deletedNode, FilePath.ROOT);
   }

   public void deletePaths(final PathNode aTreeToDelete)
   {
      assert nick(mMode == Mode.RECORD_UPDATES);
      deletePaths(aTreeToDelete, FilePath.ROOT);
   }

   private void deletePaths(final PathNode aDeletedNode, final FilePath aCurrentPath)
   {
      assert nick(mMode == Mode.RECORD_UPDATES);
      // find out which items to delete now
      final List<String> childrenToDelete = new ArrayList<>();
      for (final PathNode child : aDeletedNode.getChildren())
      {
         // Only leaves are deleted. A node that has children is only descended into and is not
         // deleted itself.
         if (child.getChildCount() == 0)
         {
            // delete it now
            childrenToDelete.add(child.getName());
         }
         else
         {
            // descend into the child
            deletePaths(child, aCurrentPath.descend(child.getName()));
         }
      }
      if (!childrenToDelete.isEmpty())
      {
         // All leaves of one directory are removed with a single load and save of that directory's
         // state.
         final DirectoryContentsState contentsState = loadOrCreateDirectoryContentsState(aCurrentPath);
         try
         {
            contentsState.deleteChildren(childrenToDelete);
         }
         catch (final IOException e)
         {
            invalidRecordingDetected(e);
         }
      }
   }

   private final boolean mHasCorrectVersionAndId;
   private final VFSFile mRecordingDirectory;
   private final String mId;

   private final Mode mMode;

   /**
    * {@link #mCurrentDirectoryContentsState} is always the directory contents state of
    * {@link #mCurrentDirectoryPath}
    */
   private FilePath mCurrentDirectoryPath = FilePath.ROOT;
   private DirectoryContentsState mCurrentDirectoryContentsState;
   /**
    * Holds the states of all ancestors of the current directory, one entry per enterDirectory that
    * was not skipped.
    */
   private Stack<DirectoryContentsState> mDirectoryContentsStateStack = new Stack<>();

   /**
    * These sets stay null until the first change, which lets getFileChangeNotifications return
    * null when nothing changed.
    */
   private Set<String> mDeletedPaths;
   private Set<String> mModifiedPaths;
   private Set<String> mAddedPaths;
   /**
    * This is the depth inside a newly added directory, and 0 when not inside one.
    */
   private int mInNewlyAddedDirectoryLevel;
}
