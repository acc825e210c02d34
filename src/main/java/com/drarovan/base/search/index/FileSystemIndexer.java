/*
 * Walks a directory tree and hands each file or directory that one of several search indexes
 * recognizes to that index's writer, mirroring every directory entry and exit so the writers see
 * the hierarchy. Every pass runs in three steps: startIndexing opens the writers, crawlDirectory
 * or the notification walk visits paths, and endIndexing closes them. The fields mWriters,
 * mSearchIndexesToUpdate, mDirectoryNamesStack and mRecorder are set only between those calls.
 * When a recording directory is set and some format wants change detection, a DETECT-mode recorder
 * stores each such file's length and modification time instead of writing it, and the change
 * notifications it yields are applied afterwards by deleting stale entries and re-adding changed
 * paths.
 */
package com.drarovan.base.search.index;

import com.drarovan.base.file_notification.FileChangeNotifications;
import com.drarovan.base.file_notification.FileSystemVisitorRecorder;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.io.FileLengthAndLastModifiedTime;
import com.drarovan.base.io.PathNode;
import com.drarovan.base.log.Log;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystemVisitor;
import com.drarovan.base.vfs.FileSystemVisitorFlag;
import com.drarovan.base.vfs.FileSystemVisitorResult;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.function.Predicate;

/**
 * Subclasses can hook the protected methods to observe pass and crawl boundaries, override
 * commits, or decide which directory symlinks to follow.
 */
public class FileSystemIndexer {
    private static final Log LOG = Log.get("indexer");
    private final VFSFile mDirectoryToIndex;
    /**
     * A commit happens only when strictly more than this many milliseconds have passed since
     * mLastCommitTime.
     */
    private final int mCommitAfterTimeIntervalMs;
    /**
     * Set when a pass starts and again after each periodic commit finishes.
     */
    private long mLastCommitTime;
    /**
     * Every index this indexer serves, in the order given; lookups try indexes in this order.
     */
    private final List<SearchIndex> mSearchIndexes;
    /**
     * Subset of mSearchIndexes written in the current pass, or null outside a pass; its positions
     * match mWriters and SearchIndexToUseForFile.mSearchIndexIndex.
     */
    private List<SearchIndex> mSearchIndexesToUpdate;
    /**
     * One slot per entry of mSearchIndexesToUpdate; a null slot means that index is only recorded
     * for change detection in this pass, not written.
     */
    private SearchIndexWriter mWriters[];
    /**
     * Set by shutdown and cleared by setup; checked before each update and on every visited path
     * so a running crawl terminates early.
     */
    private boolean mShouldAbort;
    /**
     * Null unless a recording directory was given and at least one format detects changes.
     */
    private final VFSFile mVisitRecordingDirectory;
    private final String mRecorderId;
    /**
     * Names of the directories entered below the crawl root, passed to formats so they can ignore
     * files by path.
     */
    private Stack<String> mDirectoryNamesStack;
    /**
     * Recorder of the current pass, or null outside a pass or when not recording.
     */
    private FileSystemVisitorRecorder mRecorder;

    /**
     * Builds the recorder identity from "id-version" of each change-detecting format, sorted and
     * comma-joined. Formats "b" v1 and "a" v2 give "a-2,b-1" whatever their order. A new format
     * version therefore yields a different identity, and the result is empty when no format
     * detects changes.
     */
    private static String getRecorderIdentity(
            Collection<? extends SearchIndex> searchIndexes) {
        List<String> ids = new ArrayList<>(searchIndexes.size());
        for (SearchIndex searchIndex : searchIndexes) {
            SearchIndexFormat format = searchIndex.getFormat();
            if (format.shouldDetectChangesSinceLastTimeIndexed()) {
                ids.add(format.getId() + "-" + format.getVersion());
            }
        }
        Collections.sort(ids);
        StringBuilder s = new StringBuilder();
        for (String id : ids) {
            if (s.length() > 0) {
                s.append(',');
            }
            s.append(id);
        }
        return s.toString();
    }

    public FileSystemIndexer(VFSFile directoryToIndex,
                             Collection<? extends SearchIndex> searchIndexes, int commitAfterTimeIntervalMs,
                             VFSFile visitRecordingDirectory) {
        // Asserts that a directory to index is given.
        assert BaseSearchCoreProject.nick(directoryToIndex != null);
        mDirectoryToIndex = directoryToIndex;
        // Copied into a new list, so later changes to the caller's collection do not alter the
        // indexes served.
        mSearchIndexes = new ArrayList<>(searchIndexes);
        mCommitAfterTimeIntervalMs = commitAfterTimeIntervalMs;

        // Recording is enabled only when both a directory is given and the identity is non-empty;
        // otherwise both recorder fields stay null.
        if (visitRecordingDirectory != null) {
            String recorderId = getRecorderIdentity(searchIndexes);
            if (!recorderId.isEmpty()) {
                mRecorderId = recorderId;
                mVisitRecordingDirectory = visitRecordingDirectory;
            } else {
                mRecorderId = null;
                mVisitRecordingDirectory = null;
            }
        } else {
            mRecorderId = null;
            mVisitRecordingDirectory = null;
        }
    }
    public VFSFile getDirectoryToIndex() {
        return mDirectoryToIndex;
    }

    public int getSearchIndexCount() {
        return mSearchIndexes.size();
    }

    public List<SearchIndex> getSearchIndexes() {
        return Collections.unmodifiableList(mSearchIndexes);
    }

    /**
     * Chooses a full rebuild that discards the recording, or an incremental update that compares
     * against it.
     */
    public int updateIndexes(boolean shouldPerformFullReindex,
                             FileSystemIndexerListener listener) throws IOException {
        if (shouldPerformFullReindex) {
            return reindexAll(listener);
        } else {
            return updateIndexes(listener);
        }
    }

    /**
     * Deletes the stored visit recording, then runs the normal update, so the next pass starts
     * without a previous record to compare against. Returns 0 without work after shutdown.
     */
    public int reindexAll(FileSystemIndexerListener listener)
            throws IOException {
        if (mShouldAbort) {
            return 0;
        }
        if (mVisitRecordingDirectory != null) {
            try {
                mVisitRecordingDirectory.delete();
            } catch (IOException e) {

            }
        }
        return updateIndexes(listener);
    }

    /**
     * Crawls the whole tree once and returns the count of files written or recorded. When
     * recording, files of change-detecting formats are only recorded during the crawl; the
     * recorder then reports what changed since the last recording, and those changes are applied
     * in a second pass.
     */
    public int updateIndexes(FileSystemIndexerListener listener)
            throws IOException {
        if (mShouldAbort) {
            return 0;
        }

        // The assertion below allows the created recorder to be in DETECT or RECORD mode.
        FileSystemVisitorRecorder recorder = mVisitRecordingDirectory != null
                ? FileSystemVisitorRecorder.create(mVisitRecordingDirectory,
                FileSystemVisitorRecorder.Mode.DETECT, mRecorderId)
                : null;
        assert BaseSearchCoreProject.nick(recorder == null
                || recorder.getMode() == FileSystemVisitorRecorder.Mode.DETECT
                || recorder.getMode() == FileSystemVisitorRecorder.Mode.RECORD);

        startIndexing(mSearchIndexes, false, recorder);
        try {
            return crawlDirectory(mDirectoryToIndex, listener);
        } finally {
            endIndexing();
            if (recorder != null) {
                recorder.finishedVisiting();
                FileChangeNotifications changeNotifications = recorder
                        .getFileChangeNotifications();
                if (changeNotifications != null) {
                    updateSearchIndexesWithNotifications(changeNotifications,
                            listener);
                }
            }
        }
    }

    /**
     * Applies a set of change notifications. It first deletes, per index, the entries under
     * deleted or modified paths, then re-adds added or modified paths in append mode. A
     * RECORD_UPDATES recorder keeps the stored recording in step with both steps.
     */
    public void updateSearchIndexesWithNotifications(
            FileChangeNotifications notifications,
            FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(notifications != null);
        FileSystemVisitorRecorder recorder = mVisitRecordingDirectory != null
                ? FileSystemVisitorRecorder.create(mVisitRecordingDirectory,
                FileSystemVisitorRecorder.Mode.RECORD_UPDATES,
                mRecorderId) : null;
        assert BaseSearchCoreProject.nick(recorder == null
                || recorder.getMode() == FileSystemVisitorRecorder.Mode.RECORD_UPDATES);

        // Lookup result holder, reused for every path in this call.
        FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile = new FileSystemIndexer.SearchIndexToUseForFile();
        Set<String> deletedOrModifiedPaths = notifications
                .getDeletedOrModifiedPaths();
        if (deletedOrModifiedPaths != null) {
            // Deletion candidates are filtered per index, because each format keeps only paths it
            // could have indexed.
            for (SearchIndex searchIndex : mSearchIndexes) {
                Set<String> pathsToDelete = getPathsToDeleteForSearchIndex(
                        searchIndex, mDirectoryToIndex, deletedOrModifiedPaths);
                if (pathsToDelete != null) {
                    // The helper returns null rather than an empty set, so a non-null result
                    // always holds paths.
                    assert BaseSearchCoreProject.nick(!pathsToDelete.isEmpty());
                    PathNode treeToDelete = new PathNode(pathsToDelete);
                    searchIndex.deleteEntries(treeToDelete);
                    if (recorder != null) {
                        recorder.deletePaths(treeToDelete);
                    }
                }
            }
        }
        Set<String> addedOrModifiedPaths = notifications
                .getAddedOrModifiedPaths();
        if (addedOrModifiedPaths != null) {
            assert BaseSearchCoreProject.nick(!addedOrModifiedPaths.isEmpty());
            // Append mode keeps existing entries. The recorder here is not in DETECT mode, so
            // every index gets a writer.
            startIndexing(mSearchIndexes, true, recorder);
            try {
                // A path tree lets the walk below follow only the reported branches.
                PathNode addedTree = new PathNode(addedOrModifiedPaths);
                addNotificationTreeToSearchIndexes(mDirectoryToIndex,
                        addedTree, searchIndexToUseForFile, listener);
            } finally {
                endIndexing();
            }
        }
        if (recorder != null) {
            recorder.finishedVisiting();
        }
    }

    /**
     * Rewrites only indexes whose index file already exists and that pass the filter. If every
     * index qualifies, it does a full reindexAll, which also drops the recording. Otherwise it
     * crawls without a recorder, writing afresh to just the chosen subset: with three indexes of
     * which two qualify, the crawl opens two writers.
     */
    public void rewriteSearchIndexes(Predicate<? super SearchIndex> filter,
                                     FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(filter != null);
        // Asserts that no pass is running when this is called.
        assert BaseSearchCoreProject.nick(mSearchIndexesToUpdate == null);
        List<SearchIndex> searchIndexesToUpdate = new ArrayList<SearchIndex>(
                mSearchIndexes.size());
        for (SearchIndex searchIndex : mSearchIndexes) {
            if (searchIndex.getSearchIndexFile().isFile()) {
                if (filter.test(searchIndex)) {
                    searchIndexesToUpdate.add(searchIndex);
                }
            }
        }
        if (searchIndexesToUpdate.isEmpty()) {
            return;
        }
        if (searchIndexesToUpdate.size() == mSearchIndexes.size()) {
            reindexAll(listener);
            return;
        }
        startIndexing(searchIndexesToUpdate, false, null);
        try {
            crawlDirectory(mDirectoryToIndex, listener);
        } finally {
            endIndexing();
        }
    }

    /**
     * Selects the deleted paths whose entries this index may hold. A path is kept if the format
     * supports it as a file or as a directory, or if FileType.getForUnixPath finds no type for it.
     * A path with a known type that this format does not support is dropped. Returns null when
     * nothing is kept.
     */
    private Set<String> getPathsToDeleteForSearchIndex(
            SearchIndex searchIndex, VFSFile directory,
            Set<String> deletedPaths) {
        Set<String> result = null;
        for (String deletedPath : deletedPaths) {
            VFSFile deletedFile = directory.descend(deletedPath);
            if (searchIndex.getFormat()
                    .getSupportedFileTypeIdForFile(deletedFile) >= 0
                    || (searchIndex.getFormat()
                    .getSupportedFileTypeIndexForDirectory(deletedFile) >= 0)) {
                if (result == null) {
                    result = new HashSet<String>(deletedPaths.size());
                }
                result.add(deletedPath);
                continue;
            }
            // A path of unknown type is kept for every index, so it is deleted from all of them.
            FileType fileType = FileType.getForUnixPath(deletedPath);
            if (fileType != null) {
                continue;
            }
            if (result == null) {
                result = new HashSet<String>(deletedPaths.size());
            }
            result.add(deletedPath);
        }
        assert BaseSearchCoreProject.nick(result != null ? !result.isEmpty()
                : true);
        return result;
    }


    public void setup() {
        mShouldAbort = false;
    }

    /**
     * Only sets the abort flag. A running crawl stops at its next visited path, and later update
     * calls return 0 until setup is called.
     */
    public void shutdown() {
        mShouldAbort = true;
    }

    /**
     * Resolves each top-level node of the notification tree against currentFile and walks it.
     */
    private void addNotificationTreeToSearchIndexes(VFSFile currentFile,
                                                    PathNode pathNode,
                                                    FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile,
                                                    FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(pathNode != null);
        for (PathNode childNode : pathNode.getChildren()) {
            addNotificationSubTreeToIndex(currentFile.descend(childNode
                            .getName()), childNode, searchIndexToUseForFile,
                    listener);
        }
    }

    /**
     * Adds one notified path. A file is looked up and written. A directory that an index supports
     * is written as a single entry; otherwise it is entered and either crawled in full or walked
     * only through its reported children. A path that is now neither file nor directory adds
     * nothing.
     */
    private void addNotificationSubTreeToIndex(VFSFile currentFile,
                                               PathNode pathNode,
                                               FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile,
                                               FileSystemIndexerListener listener) throws IOException {
        // An ignored name skips its whole subtree, matching the crawl's rule.
        if (shouldIgnoreFileOrDirectoryName(pathNode.getName())) {
            return;
        }
        if (currentFile.isFile()) {
            addFile(currentFile, false, searchIndexToUseForFile, listener);
        } else if (currentFile.isDirectory()) {
            findSearchIndexForDirectory(currentFile, searchIndexToUseForFile);
            if (searchIndexToUseForFile.mSearchIndexIndex >= 0) {
                foundFile(currentFile, true, null, searchIndexToUseForFile,
                        listener);
            } else {
                // As in the crawl, a name whose type can be a directory but that no index supports
                // is neither indexed nor descended into.
                String directoryName = pathNode.getName();
                FileType fileType = FileType.getForFileName(directoryName);
                if (fileType != null && fileType.canBeDirectory()) {
                    return;
                }
                // Pushed before descending so path-based ignore checks and writers see this
                // directory; paired with the exitDirectory call below.
                enterDirectory(directoryName);
                // A node without children means the directory itself was reported, so its whole
                // content is crawled with the writers of this pass. That crawl's file count is
                // discarded here.
                if (pathNode.getChildCount() == 0) {
                    crawlDirectory(currentFile, listener);
                } else {
                    for (PathNode childNode : pathNode.getChildren()) {
                        addNotificationSubTreeToIndex(currentFile
                                        .descend(childNode.getName()), childNode,
                                searchIndexToUseForFile, listener);
                    }
                }
                exitDirectory();
            }
        }
    }

    /**
     * Looks up the index for the path and writes it if one applies. The return of foundFile and
     * periodic commits are not used on this route.
     */
    private void addFile(VFSFile path, boolean isDirectory,
                         SearchIndexToUseForFile searchIndexToUseForFile,
                         FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(mWriters != null);
        findSearchIndexForFileOrDirectory(path, isDirectory,
                searchIndexToUseForFile);
        if (searchIndexToUseForFile.mSearchIndexIndex >= 0) {
            foundFile(path, isDirectory, null, searchIndexToUseForFile,
                    listener);
        }
    }

    /**
     * Opens one writer per index in the given list and stores the pass state that the crawl and
     * lookups read. In DETECT mode, change-detecting formats get a null writer so their files are
     * only recorded. For indexes [A detecting, B not] in DETECT mode, mWriters becomes [null,
     * writer of B].
     */
    private void startIndexing(
            List<SearchIndex> searchIndexesToUpdate,
            boolean shouldAppend, FileSystemVisitorRecorder recorder)
            throws IOException {
        // Asserts that no pass is active and that the list is a non-empty subset of
        // mSearchIndexes.
        assert BaseSearchCoreProject.nick(mWriters == null);
        assert BaseSearchCoreProject.nick(mDirectoryNamesStack == null);
        assert BaseSearchCoreProject.nick(mSearchIndexesToUpdate == null);
        assert BaseSearchCoreProject.nick(searchIndexesToUpdate != null);
        assert BaseSearchCoreProject.nick(!searchIndexesToUpdate.isEmpty());
        assert BaseSearchCoreProject.nick(mSearchIndexes
                .containsAll(searchIndexesToUpdate));
        assert BaseSearchCoreProject.nick(mRecorder == null);

        // Hook called before any writer is opened.
        startedIndexing();
        
        boolean isDetectingChanges = recorder != null
                && recorder.getMode() == FileSystemVisitorRecorder.Mode.DETECT;
        
        mWriters = new SearchIndexWriter[searchIndexesToUpdate.size()];
        mDirectoryNamesStack = new Stack<String>();
        for (int i = 0; i < searchIndexesToUpdate.size(); i++) {
            SearchIndex searchIndex = searchIndexesToUpdate.get(i);
            SearchIndexFormat format = searchIndex.getFormat();
            if (isDetectingChanges && format.shouldDetectChangesSinceLastTimeIndexed()) {
                mWriters[i] = null;
            } else {
                mWriters[i] = searchIndex.startWriting(shouldAppend);
                assert BaseSearchCoreProject.nick(mWriters[i] != null);
            }
        }
        // Starts the commit timer for this pass.
        mLastCommitTime = System.currentTimeMillis();
        mSearchIndexesToUpdate = searchIndexesToUpdate;
        mRecorder = recorder;
    }

    /**
     * No-op hook for subclasses, called at the start of startIndexing.
     */
    protected void startedIndexing() {
        return;
    }

    /**
     * No-op hook for subclasses, called after all writers are finished and the pass state is
     * cleared.
     */
    protected void finishedIndexing() {
        return;
    }

    /**
     * Walks the tree under directoryToCrawl with a visitor and returns how many paths foundFile
     * reported as written or recorded. The count sits in a one-element array because the anonymous
     * visitor can only capture effectively final locals.
     */
    private int crawlDirectory(final VFSFile directoryToCrawl,
                               final FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(mSearchIndexesToUpdate != null);
        assert BaseSearchCoreProject.nick(!mSearchIndexesToUpdate.isEmpty());
        assert BaseSearchCoreProject.nick(mWriters != null);
        final int[] numFilesIndexed = new int[1];
        
        final FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile = new FileSystemIndexer.SearchIndexToUseForFile();

        startedCrawling(directoryToCrawl);
        // Symlinks are followed, but each directory link is first checked via
        // shouldFollowDirectorySymlink.
        Set<FileSystemVisitorFlag> flags = EnumSet
                .of(FileSystemVisitorFlag.FOLLOW_SYMLINKS);
        Set<FileInfoField> requiredFileInfoFields = EnumSet
                .noneOf(FileInfoField.class);
        // Length and modification time are requested only when recording, so recordFoundFile can
        // take them from the visitor's FileInfo.
        if (mRecorder != null) {
            requiredFileInfoFields.add(FileInfoField.LENGTH);
            requiredFileInfoFields.add(FileInfoField.LAST_MODIFIED_TIME);
        }
        
        try {
            directoryToCrawl.visitFilePathsBelowDirectory(flags,
                    requiredFileInfoFields, new FileSystemVisitor() {
                        // Decides per directory whether to index it as one entry, skip it, or
                        // descend into it.
                        @Override
                        public FileSystemVisitorResult beforeVisitDirectory(
                                FilePath path, boolean isSymbolicLink)
                                throws IOException {
                            if (mShouldAbort) {
                                return FileSystemVisitorResult.TERMINATE;
                            }
                            String dirName = path.getName();
                            if (shouldIgnoreFileOrDirectoryName(dirName)) {
                                return FileSystemVisitorResult.SKIP_SUBTREE;
                            }
                            final VFSFile directory = directoryToCrawl
                                    .descend(path);
                            // Link targets are resolved to canonical files for the follow check; a
                            // directory with no local File form is followed without the check.
                            if (isSymbolicLink) {
                                File dirSymlink = directory.asFile();
                                if (dirSymlink != null) {
                                    File dirSymlinkTarget = dirSymlink
                                            .getCanonicalFile();
                                    if (!shouldFollowDirectorySymlink(dirSymlinkTarget)) {
                                        return FileSystemVisitorResult.SKIP_SUBTREE;
                                    }
                                }
                            }
                            // A directory that some index supports is indexed as a single entry
                            // and its contents are skipped.
                            findSearchIndexForDirectory(directory,
                                    searchIndexToUseForFile);
                            if (searchIndexToUseForFile.mSearchIndexIndex >= 0) {
                                if (foundFile(directory, true, null,
                                        searchIndexToUseForFile, listener)) {
                                    countFileAndCommitIfNeeded();
                                }
                                return FileSystemVisitorResult.SKIP_SUBTREE;
                            }
                            // A directory whose extension names a type that can be a directory,
                            // but that no index here supports, is skipped rather than crawled.
                            FileType fileType = FileType
                                    .getForExtension(path);
                            if (fileType != null && fileType.canBeDirectory()) {
                                return FileSystemVisitorResult.SKIP_SUBTREE;
                            }
                            // The directory is entered only when returning CONTINUE;
                            // afterVisitDirectory exits only for CONTINUE, which keeps the name
                            // stack balanced.
                            enterDirectory(dirName);
                            return FileSystemVisitorResult.CONTINUE;
                        }

                        // Commit timing is checked only after a counted path, so a stretch with no
                        // indexed paths triggers no commit.
                        private void countFileAndCommitIfNeeded() throws IOException {
                            numFilesIndexed[0]++;
                            commitChangesIfNeeded();
                        }

                        @Override
                        public FileSystemVisitorResult visitFile(
                                FilePath path, FileInfo fileInfo)
                                throws IOException {
                            if (mShouldAbort) {
                                return FileSystemVisitorResult.TERMINATE;
                            }
                            String name = path.getName();
                            // Ignored file names are skipped, but the walk continues with
                            // siblings.
                            if (!shouldIgnoreFileOrDirectoryName(name)) {
                                VFSFile file = directoryToCrawl
                                        .descend(path);
                                findSearchIndexForFile(file,
                                        searchIndexToUseForFile);
                                if (searchIndexToUseForFile.mSearchIndexIndex >= 0) {
                                    if (foundFile(file, false, fileInfo,
                                            searchIndexToUseForFile,
                                            listener)) {
                                        countFileAndCommitIfNeeded();
                                    }
                                }
                            }
                            return FileSystemVisitorResult.CONTINUE;
                        }

                        @Override
                        public FileSystemVisitorResult afterVisitDirectory(
                                FilePath path,
                                FileSystemVisitorResult beforeVisitDirectoryResult)
                                throws IOException {
                            // Asserts that the visitor ran this directory with CONTINUE or
                            // SKIP_SUBTREE.
                            assert BaseSearchCoreProject.nick(beforeVisitDirectoryResult == FileSystemVisitorResult.CONTINUE
                                    || beforeVisitDirectoryResult == FileSystemVisitorResult.SKIP_SUBTREE);
                            if (beforeVisitDirectoryResult == FileSystemVisitorResult.CONTINUE) {
                                exitDirectory();
                            }
                            return FileSystemVisitorResult.CONTINUE;
                        }
                    });
        } finally {
            // Hook runs even if the walk throws.
            finishedCrawling();
        }
        LOG.trace("Finished crawling directory "
                + directoryToCrawl.getLocalFilePathOrHumanFriendlyLocation()
                + " and found " + numFilesIndexed[0] + " files");
        return numFilesIndexed[0];
    }
    /**
     * Finishes every open writer and clears all pass state, so the assertions in the next
     * startIndexing hold; then calls the finishedIndexing hook.
     */
    private void endIndexing() {
        for (int i = 0; i < mWriters.length; i++) {
            SearchIndexWriter searchIndexWriter = mWriters[i];
            if (searchIndexWriter != null) {
                searchIndexWriter.finishWriting();
            }
        }
        mWriters = null;
        mDirectoryNamesStack = null;
        mSearchIndexesToUpdate = null;
        mRecorder = null;
        finishedIndexing();
    }

    /**
     * Follows every directory symlink by default; subclasses may return false to skip the target's
     * subtree.
     */
    protected boolean shouldFollowDirectorySymlink(File symlinkTarget) {
        return true;
    }

    /**
     * With an interval of 5000 and a last commit at 10000, a path counted at 15000 does not commit
     * but one at 15001 does. The time is read again after committing, so commit duration does not
     * eat into the next interval.
     */
    private void commitChangesIfNeeded() throws IOException {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastCommitTime > mCommitAfterTimeIntervalMs) {
            commitChanges();
            mLastCommitTime = System.currentTimeMillis();
        }
    }

    /**
     * Commits only writers that exist; recorded-only indexes have none.
     */
    protected void commitChanges() throws IOException {
        for (int i = 0; i < mWriters.length; i++) {
            SearchIndexWriter searchIndexWriter = mWriters[i];
            if (searchIndexWriter != null) {
                searchIndexWriter.commitChanges();
            }
        }
    }

    /**
     * No-op hook called before each crawl starts, including crawls started from the notification
     * walk.
     */
    protected void startedCrawling(VFSFile dir) {
        return;
    }

    /**
     * No-op hook called after each crawl, even a failed one.
     */
    protected void finishedCrawling() {
        return;
    }

    /**
     * Pushes the name and tells every writer and the recorder. Every call must be matched by
     * exitDirectory, which undoes these in the same pass.
     */
    protected void enterDirectory(String name) throws IOException {
        assert BaseSearchCoreProject.nick(!shouldIgnoreFileOrDirectoryName(name));
        mDirectoryNamesStack.push(name);
        for (int i = 0; i < mWriters.length; i++) {
            SearchIndexWriter searchIndexWriter = mWriters[i];
            if (searchIndexWriter != null) {
                searchIndexWriter.writeEnterDirectory(name);
            }
        }
        if (mRecorder != null) {
            mRecorder.enterDirectory(name);
        }
    }

    /**
     * Names starting with "." and the exact name "auto-backups" are skipped: ".git" is ignored,
     * "auto-backups2" is not.
     */
    private boolean shouldIgnoreFileOrDirectoryName(String name) {
        return name.startsWith(".") || name.equals("auto-backups");
    }

    /**
     * Wraps foundFileImpl. An IOException is logged with the path and rethrown. Any other
     * Throwable is rethrown as an Error naming the file, so the crawl stops.
     */
    private boolean foundFile(VFSFile file, boolean isDirectory,
                              FileInfo fileInfo,
                              FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile,
                              FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(!shouldIgnoreFileOrDirectoryName(file.getName()));

        try {
            return foundFileImpl(file, isDirectory, fileInfo,
                    searchIndexToUseForFile, listener);
        } catch (IOException e) {
            LOG.error(
                    "Error indexing file " + file.getFilePath().getPath(),
                    e);
            throw e;
        } catch (Throwable e) {
            throw new Error("FileSystemIndexer crashed when reading file \""
                    + file + "\"", e);
        }
    }

    /**
     * Writes or records one path using the index chosen by the lookup. It returns true when the
     * path was written or recorded, and false when metadata could not be read or no index accepts
     * it. The path may move to another index of this pass when the first index rejects its
     * metadata.
     */
    private boolean foundFileImpl(VFSFile file, boolean isDirectory,
                                  FileInfo fileInfo,
                                  FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile,
                                  FileSystemIndexerListener listener) throws IOException {
        assert BaseSearchCoreProject.nick(isDirectory == file.isDirectory());
        int index = searchIndexToUseForFile.mSearchIndexIndex;
        assert BaseSearchCoreProject.nick(index >= 0);
        SearchIndex searchIndex = mSearchIndexesToUpdate.get(index);
        SearchIndexFormat format = searchIndex.getFormat();
        // willIndexFile is called only for files, not for directories indexed as one entry.
        if (!isDirectory) {
            format.willIndexFile(file);
        }
        assert BaseSearchCoreProject.nick(searchIndexToUseForFile.mFileType >= 0);
        assert BaseSearchCoreProject.nick(searchIndexToUseForFile.mFileType < format
                .getSupportedFileTypeCount());
        assert BaseSearchCoreProject.nick((!isDirectory) ? (searchIndexToUseForFile.mFileType == format
                .getSupportedFileTypeIdForFile(file)) : true);
        assert BaseSearchCoreProject.nick((isDirectory) ? (searchIndexToUseForFile.mFileType == format
                .getSupportedFileTypeIndexForDirectory(file)) : true);
        // A null writer means DETECT mode for a change-detecting format: the path is only
        // recorded, with no metadata read, and still counts as found.
        if (mWriters[index] == null) {
            assert BaseSearchCoreProject.nick(mRecorder != null);
            assert BaseSearchCoreProject.nick(mRecorder.getMode() == FileSystemVisitorRecorder.Mode.DETECT);
            assert BaseSearchCoreProject.nick(searchIndex.getFormat()
                    .shouldDetectChangesSinceLastTimeIndexed());
            recordFoundFile(file, isDirectory, fileInfo,
                    searchIndexToUseForFile);
            return true;
        }
        
        if (listener != null) {
            listener.indexingFile(file);
        }
        Object metadata;

        // Metadata is read only when the format asks for it; otherwise null goes to the writer.
        boolean shouldReadMetadataForFile = format.shouldReadMetadata();
        if (shouldReadMetadataForFile) {
            try {
                metadata = format.readMetadataForFile(file);
            } catch (CannotReadMetadataNowException e) {
                LOG.trace("Cannot read metadata for "
                        + file.getFilePath().getPath()
                        + " now:"
                        + ExceptionUtilities.getExceptionMessageOrClass(e));
                return false;
            } catch (IOException e) {
                if (format.shouldLogFullStackTraceForException(e)) {
                    LOG.error("Could not read metadata for "
                            + file.getFilePath().getPath(), e);
                } else {
                    LOG.info("Could not read metadata for "
                            + file.getFilePath().getPath() + " "
                            + e.getMessage());
                }
                if (mRecorder != null
                        && format.shouldDetectChangesSinceLastTimeIndexed()) {
                    recordFoundFile(file, isDirectory, fileInfo,
                            searchIndexToUseForFile);
                }
                return false;
            }
            assert BaseSearchCoreProject.nick(metadata != null);

            // If this format rejects the metadata, another index of this pass that supports the
            // path and accepts the same metadata is tried. If index 0 rejects it and index 2
            // accepts it, the path is written through mWriters[2] with index 2's type.
            if (!format.isMetadataValid(metadata)) {
                int origIndex = index;
                findSearchIndexSupportingReadMetadata(file, index, isDirectory, metadata, searchIndexToUseForFile);
                index = searchIndexToUseForFile.mSearchIndexIndex;
                if (index >= 0) {
                    assert BaseSearchCoreProject.nick(searchIndex.getFormat()
                            .shouldDetectChangesSinceLastTimeIndexed() == mSearchIndexesToUpdate
                            .get(index).getFormat()
                            .shouldDetectChangesSinceLastTimeIndexed());
                    searchIndex = mSearchIndexesToUpdate
                            .get(index);
                    format = searchIndex.getFormat();
                } else {
                    if (mRecorder != null
                            && format.shouldDetectChangesSinceLastTimeIndexed()) { 
                        // Restores the original index, since the failed lookup set it to -1 and
                        // recordFoundFile asserts an index of zero or more.
                        searchIndexToUseForFile.mSearchIndexIndex = origIndex;
                        recordFoundFile(file, isDirectory, fileInfo,
                                searchIndexToUseForFile);
                    }
                    return false;
                }
            } else {
                // Valid metadata may refine the file type chosen from the path.
                searchIndexToUseForFile.mFileType = format
                        .getFileTypeFromMetadata(metadata,
                                searchIndexToUseForFile.mFileType);
                assert BaseSearchCoreProject.nick(searchIndexToUseForFile.mFileType >= 0);
            }
        } else {
            metadata = null;
        }
        // Read after any switch of index, so the writer matches the format used.
        SearchIndexWriter writer = mWriters[index];
        assert BaseSearchCoreProject.nick(writer != null);

        // Uses the visitor's FileInfo when it carries the time, else asks the file; if that fails
        // the time stays 0.
        long lastModifiedTime = 0;
        try {
            lastModifiedTime = fileInfo != null
                    && fileInfo.hasField(FileInfoField.LAST_MODIFIED_TIME) ? fileInfo
                    .getLastModifiedTime() : file.getLastModifiedTime();
        } catch (IOException e) {
        }
        format.writeFileToIndex(file, searchIndexToUseForFile.mFileType,
                metadata, writer, lastModifiedTime);
        // Change-detecting formats are recorded after a successful write, so the recording
        // reflects what was indexed.
        if (mRecorder != null
                && format.shouldDetectChangesSinceLastTimeIndexed()) {
            recordFoundFile(file, isDirectory, fileInfo,
                    searchIndexToUseForFile);
        }
        return true;
    }

    /**
     * Stores the length and modification time of a path under its name with the recorder. Values
     * come from the visitor's FileInfo if given, from the file type's own reader for directory
     * entries, or from a fresh file query. If reading fails, the error is logged and nothing is
     * recorded.
     */
    private void recordFoundFile(VFSFile file, boolean isDirectory,
                                 FileInfo fileInfo,
                                 FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile) {
        assert BaseSearchCoreProject.nick(file != null);
        assert BaseSearchCoreProject.nick(mRecorder != null);
        assert BaseSearchCoreProject.nick(searchIndexToUseForFile != null);
        assert BaseSearchCoreProject
                .nick(searchIndexToUseForFile.mSearchIndexIndex >= 0);
        assert BaseSearchCoreProject.nick(searchIndexToUseForFile.mSearchIndexIndex < mSearchIndexesToUpdate
                .size());
        assert BaseSearchCoreProject
                .nick(mSearchIndexesToUpdate
                        .get(searchIndexToUseForFile.mSearchIndexIndex)
                        .getFormat()
                        .shouldDetectChangesSinceLastTimeIndexed());
        long lastModifiedTime, fileLength;
        if (fileInfo != null) {
            lastModifiedTime = fileInfo.getLastModifiedTime();
            fileLength = fileInfo.getLength();
        } else if (isDirectory) {
            SearchIndex searchIndex = mSearchIndexesToUpdate
                    .get(searchIndexToUseForFile.mSearchIndexIndex);
            FileType fileType = searchIndex.getFormat()
                    .getSupportedFileTypeAt(
                            searchIndexToUseForFile.mFileType);
            assert BaseSearchCoreProject.nick(fileType.canBeDirectory());
            try {
                FileLengthAndLastModifiedTime lengthAndLastModifiedTime = fileType
                        .readFileLengthAndLastModifiedTime(file);
                fileLength = lengthAndLastModifiedTime.getFileLength();
                lastModifiedTime = lengthAndLastModifiedTime
                        .getLastModifiedTime();
            } catch (IOException e) {
                LOG.error(e);
                return;
            }
        } else {
            try {
                FileInfo readFileInfo = file
                        .getFileInfo(EnumSet.of(FileInfoField.LENGTH,
                                FileInfoField.LAST_MODIFIED_TIME));
                fileLength = readFileInfo.getLength();
                lastModifiedTime = readFileInfo.getLastModifiedTime();
            } catch (IOException e) {
                LOG.error(e);
                return;
            }
        }
        // Only the name is passed; the recorder knows the enclosing directory from the
        // enterDirectory and exitDirectory calls.
        mRecorder.visitFile(file.getName(), lastModifiedTime, fileLength);
    }

    /**
     * Picks the first index other than indexToExclude whose format supports the path (as file or
     * directory), reads metadata and accepts this metadata. It sets the type from that format, or
     * sets the index to -1 when none qualifies.
     */
    private void findSearchIndexSupportingReadMetadata(
            VFSFile file, int indexToExclude, boolean isDirectory,
            Object metadata,
            FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile) {
        for (int i = 0; i < mSearchIndexesToUpdate.size(); i++) {
            if (i != indexToExclude) {
                SearchIndex searchIndex = mSearchIndexesToUpdate.get(i);
                SearchIndexFormat format = searchIndex.getFormat();
                int fileType = (isDirectory ? format
                        .getSupportedFileTypeIndexForDirectory(file) : format
                        .getSupportedFileTypeIdForFile(file));
                if (fileType >= 0) {
                    if (format.shouldReadMetadata()
                            && format.isMetadataValid(metadata)) {
                        searchIndexToUseForFile.mSearchIndexIndex = i;
                        searchIndexToUseForFile.mFileType = format
                                .getFileTypeFromMetadata(metadata, fileType);
                        return;
                    }
                }
            }
        }
        searchIndexToUseForFile.mSearchIndexIndex = -1;
    }

    /**
     * Closes the current directory in every writer and the recorder, then pops its name. An
     * unmatched call would pop an empty Stack and throw EmptyStackException.
     */
    protected void exitDirectory() throws IOException {
        for (int i = 0; i < mWriters.length; i++) {
            SearchIndexWriter searchIndexWriter = mWriters[i];
            if (searchIndexWriter != null) {
                searchIndexWriter.writeExitDirectory();
            }
        }
        if (mRecorder != null) {
            mRecorder.exitDirectory();
        }
        mDirectoryNamesStack.pop();
    }

    private void findSearchIndexForFileOrDirectory(VFSFile file,
                                                   boolean isDirectory,
                                                   FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile) {
        if (isDirectory) {
            findSearchIndexForDirectory(file, searchIndexToUseForFile);
        } else {
            findSearchIndexForFile(file, searchIndexToUseForFile);
        }
    }

    /**
     * The first index, in list order, whose format supports the file decides. If that format
     * ignores files in the current directory path, the result is -1 and later indexes are not
     * tried. With [A, B] both supporting a file and A ignoring its path, no index is used.
     */
    private void findSearchIndexForFile(final VFSFile file,
                                        final FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile) {
        for (int i = 0; i < mSearchIndexesToUpdate.size(); i++) {
            SearchIndex searchIndex = mSearchIndexesToUpdate.get(i);
            SearchIndexFormat format = searchIndex.getFormat();
            int fileType = format.getSupportedFileTypeIdForFile(file);
            if (fileType < 0) {
                continue;
            }
            if (!format
                    .shouldIgnoreFilesInPath(mDirectoryNamesStack)) {
                searchIndexToUseForFile.mSearchIndexIndex = i;
                searchIndexToUseForFile.mFileType = fileType;
                return;
            }
            break;
        }
        searchIndexToUseForFile.mSearchIndexIndex = -1;
    }

    /**
     * The first index whose format supports the directory wins; unlike the file lookup, no
     * path-based ignore check applies.
     */
    private void findSearchIndexForDirectory(final VFSFile directory,
                                             final FileSystemIndexer.SearchIndexToUseForFile searchIndexToUseForFile) {
        for (int i = 0; i < mSearchIndexesToUpdate.size(); i++) {
            SearchIndex searchIndex = mSearchIndexesToUpdate.get(i);
            int fileType = searchIndex.getFormat()
                    .getSupportedFileTypeIndexForDirectory(directory);
            if (fileType >= 0) {
                searchIndexToUseForFile.mSearchIndexIndex = i;
                searchIndexToUseForFile.mFileType = fileType;
                return;
            }
        }
        searchIndexToUseForFile.mSearchIndexIndex = -1;
    }

    /**
     * Mutable lookup result. mSearchIndexIndex is a position in mSearchIndexesToUpdate, not
     * mSearchIndexes, and is -1 when no index applies. mFileType is the format's type index and is
     * meaningful only when an index was found.
     */
    private static final class SearchIndexToUseForFile {
        int mSearchIndexIndex;
        int mFileType;
    }
}
