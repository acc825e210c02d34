/*
 * Wraps another file system so that reads of cacheable files go through a DownloadCache, while
 * writes, deletes, listings, path conversions and closing pass straight to the delegate. For reads
 * and file info, a path goes directly to the delegate when the delegate says it should not be
 * cached locally or a registered ShouldBypassCacheDeterminer asks to bypass; otherwise the
 * delegate's canonical URI keys the cache. File info is still read from the delegate and falls
 * back to cached info only when the host can't be resolved. The acceptable cache age for a path
 * comes from a registered AcceptableCacheTimeProvider, or else from an instance default taken from
 * the static default at construction.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.vfs.AbstractFileSystem;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.FileSystemVisitor;
import com.drarovan.base.vfs.FileSystemVisitorFlag;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.WriteOpenOptions;
import com.drarovan.base.vfs.util.FilePathObjectRegistry;
import com.drarovan.base.vfs.util.RegisteredObjectAndPathBelowRegistrationPoint;
import com.drarovan.projects.BaseVfsCacheProject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class DownloadCachingFileSystem extends AbstractFileSystem {
    private final FileSystem mDelegate;
    private final DownloadCache mDownloadCache;
    /**
     * Static and mutable: 5 * 60 * 1000 = 300000 ms, which is five minutes. Each instance copies
     * it into mDefaultAcceptableCacheTime when constructed, so a later change affects only
     * wrappers created afterwards.
     */
    private static long INITIAL_DEFAULT_ACCEPTABLE_CACHE_TIME =
            5 * 60 * 1000;

    public static long getInitialDefaultAcceptableCacheTime() {
        return INITIAL_DEFAULT_ACCEPTABLE_CACHE_TIME;
    }

    /**
     * Negative values are rejected only when Java assertions are enabled; otherwise they are
     * stored as given.
     */
    public static void setInitialDefaultAcceptableCacheTime(long value) {
        assert BaseVfsCacheProject.nick(value >= 0);
        INITIAL_DEFAULT_ACCEPTABLE_CACHE_TIME = value;
    }

    /**
     * If there is no default cache, or if it doesn't make sense to cache
     * any files of <code>delegate</code> locally, <code>delegate</code>
     * will be returned.
     *
     * Otherwise, create a new {@link DownloadCachingFileSystem} that reads
     * through the default {@link DownloadCache}.
     */
    public static FileSystem create(FileSystem delegate) {
        // Returns the delegate unwrapped when there is no default cache or the delegate reports
        // that nothing below its root is worth caching. The constructor asserts this same
        // condition, so a caller using the constructor directly must check it first.
        DownloadCache cache = DownloadCache.getDefault();

        if (cache != null
                && delegate.makesSenseToCacheSomeFilesBelowLocally(FilePath.ROOT))
            return new DownloadCachingFileSystem(delegate, cache);
        else
            return delegate;
    }

    public DownloadCachingFileSystem(FileSystem delegate, DownloadCache cache) {
        assert BaseVfsCacheProject.nick(delegate != null);
        assert BaseVfsCacheProject.nick(delegate.makesSenseToCacheSomeFilesBelowLocally(FilePath.ROOT));
        assert BaseVfsCacheProject.nick(cache != null);
        mDelegate = delegate;
        mDownloadCache = cache;
    }

    /**
     * @return file system being cached
     */
    public FileSystem getDelegate() {
        return mDelegate;
    }

    @Override
    public boolean couldFileBeRemote(FilePath path) {
        return mDelegate.couldFileBeRemote(path);
    }

    /**
     * Because this returns false, passing the wrapper to create returns it unchanged instead of
     * stacking a second caching layer, and the constructor's assertion would reject it as a
     * delegate.
     */
    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path) {
        return false;
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath path) {
        return false;
    }

    /**
     * @return underlying cache
     */
    public DownloadCache getDownloadCache() {
        return mDownloadCache;
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    /**
     * Writable files come straight from the delegate, so writes never touch the cache.
     */
    @Override
    public VFSFile getWritableFile(FilePath path) {
        return mDelegate.getWritableFile(path);
    }

    @Override
    public boolean canRead(FilePath path) {
        return mDelegate.canRead(path);
    }

    @Override
    public boolean canWrite(FilePath path) {
        return mDelegate.canWrite(path);
    }

    @Override
    protected void readFileInfoImpl(
            FilePath path,
            Set<FileInfoField> requiredFields,
            FileInfo fileInfo
    ) throws IOException {
        // This is the same bypass test as in openForReadingImpl. The delegate must consider the
        // path cacheable and no registered determiner may ask to bypass; otherwise the plain
        // delegate read is used.
        if (!mDelegate.makesSenseToCacheLocally(path)
                ||
                shouldBypassCache(path)
        ) {
            mDelegate.readFileInfo(path, requiredFields, fileInfo);
            return;
        }

        URI uri = mDelegate.getCanonicalURIForPath(path);

        // A null URI is asserted against, but with assertions disabled it still falls back to a
        // plain delegate read.
        assert BaseVfsCacheProject.nick(uri != null);
        if (uri == null) {
            // If there's no URI, just skip the non-local caching.
            mDelegate.readFileInfo(path, requiredFields, fileInfo);
            return;
        }

        // Fresh info is always requested from the delegate first. The cache is consulted only when
        // the delegate throws UnknownHostException, and any other IOException propagates
        // unchanged.
        try {
            mDelegate.readFileInfo(path, requiredFields, fileInfo);
        } catch (UnknownHostException e) {
            // This exception is tied to an inability to connect to
            // a resource, so go to a fallback mechanism.
            FileInfo locallyCachedFileInfo =
                    mDownloadCache.getLocallyCachedFileInfo(
                            uri,
                            requiredFields
                    );
            // Cached info fills the caller's object in place through copy. If nothing is cached
            // for the URI, the original UnknownHostException is rethrown.
            if (locallyCachedFileInfo != null) {
                fileInfo.copy(locallyCachedFileInfo);
            } else {
                throw e;
            }
        }
    }

    @Override
    protected void createEmptyFileImpl(FilePath path)
            throws IOException {
        mDelegate.createEmptyFile(path);
    }

    @Override
    public void deletePath(FilePath path) throws IOException {
        mDelegate.deletePath(path);
    }

    @Override
    protected void deleteFileImpl(FilePath path) throws IOException {
        mDelegate.deleteFile(path);
    }

    @Override
    protected void deleteDirectoryImpl(FilePath path) throws IOException {
        mDelegate.deleteDirectory(path);
    }

    @Override
    protected void createDirectoryImpl(FilePath path) throws IOException {
        mDelegate.createDirectory(path);
    }

    @Override
    public boolean canListDirectoryContents() {
        return mDelegate.canListDirectoryContents();
    }

    @Override
    public void listChildren(
            FilePath path,
            Collection<String> childNames
    ) throws IOException {
        mDelegate.listChildren(path, childNames);
    }

    @Override
    public File getFileForPath(FilePath path) {
        return mDelegate.getFileForPath(path);
    }

    @Override
    public FilePath getFilePathForFile(File file) {
        return mDelegate.getFilePathForFile(file);
    }

    @Override
    public File getFileThatRepresentsRootOfFileSystem() {
        return mDelegate.getFileThatRepresentsRootOfFileSystem();
    }

    @Override
    public Path getNioPathForPath(FilePath path) {
        return mDelegate.getNioPathForPath(path);
    }

    @Override
    public URI getURIForPath(FilePath filePath) {
        return mDelegate.getURIForPath(filePath);
    }

    @Override
    public URI getCanonicalURIForPath(FilePath path) {
        return mDelegate.getCanonicalURIForPath(path);
    }

    @Override
    protected OutputStream openForWritingImpl(
            FilePath path,
            WriteOpenOptions options
    ) throws IOException {
        return mDelegate.openForWriting(path, options);
    }

    @Override
    protected FileContents openForReadingImpl(
            FilePath path,
            ReadOpenOptions options,
            byte[] fingerprint
    ) throws IOException {
        // Reads that bypass the cache, or can't be cached, go straight to the delegate with the
        // same options and fingerprint.
        if (!mDelegate.makesSenseToCacheLocally(path)
                ||
                shouldBypassCache(path)
        ) {
            return mDelegate.openForReading(path, options, fingerprint);
        }

        URI uri = mDelegate.getCanonicalURIForPath(path);

        assert BaseVfsCacheProject.nick(uri != null);
        if (uri == null) {
            // If there's no URI, just skip the non-local caching.
            return mDelegate.openForReading(path, options, fingerprint);
        }

        // The cache receives a VFSFile naming the path on the delegate, not on this wrapper,
        // together with this path's acceptable age in milliseconds. How it chooses between a
        // cached copy and a fresh read is up to DownloadCache.
        return mDownloadCache.openForReading(
                uri,
                new VFSFile(
                        mDelegate,
                        path
                ),
        options,
        fingerprint,
        getAcceptableCacheTime(path)
        );
    }

    /**
     * Looks up the determiner registered for the path and asks it about the part of the path below
     * its registration point. A path with no registered determiner is never bypassed.
     */
    public boolean shouldBypassCache(FilePath filePath) {
        RegisteredObjectAndPathBelowRegistrationPoint<ShouldBypassCacheDeterminer> info =
                mShouldBypassCacheDeterminers.getRegisteredObjectAndPathBelowRegistrationPoint(filePath);

        if (info != null) {
            ShouldBypassCacheDeterminer shouldBypassCacheDeterminer =
                    info.getRegisteredObject();
            FilePath pathBelowRegistrationPoint = info.getPathBelowRegistrationPoint();

            return shouldBypassCacheDeterminer.shouldBypassCache(pathBelowRegistrationPoint);
        }

        return false;
    }

    public long getDefaultAcceptableCacheTime() {
        return mDefaultAcceptableCacheTime;
    }

    /**
     * Accepts any value; only the static setter asserts that the value is non-negative.
     */
    public void setDefaultAcceptableCacheTime(long defaultAcceptableCacheTime) {
        mDefaultAcceptableCacheTime = defaultAcceptableCacheTime;
    }

    /**
     * Uses the registered {@link AcceptableCacheTimeProvider} for the path, if any,
     * otherwise the default acceptable cache time.
     */
    public long getAcceptableCacheTime(FilePath path) {
        assert BaseVfsCacheProject.nick(path != null);

        // The lookup works like the one in shouldBypassCache. For example, if a provider is
        // registered at a directory, a file inside that directory is handed to the provider as its
        // path below that directory, and the provider's milliseconds are returned as is.
        RegisteredObjectAndPathBelowRegistrationPoint<AcceptableCacheTimeProvider>
                filePathAndRegisteredObject =
                mRegisteredAcceptableCacheTimeProviders.getRegisteredObjectAndPathBelowRegistrationPoint(path);

        if (filePathAndRegisteredObject != null) {
            FilePath filePath = filePathAndRegisteredObject.getPathBelowRegistrationPoint();

            AcceptableCacheTimeProvider acceptableCacheTimeProvider =
                    filePathAndRegisteredObject.getRegisteredObject();
            return acceptableCacheTimeProvider.getAcceptableCacheTimeMillis(filePath);
        }

        // A path with no provider gets this instance's default, which starts as the static default
        // in effect at construction.
        return mDefaultAcceptableCacheTime;
    }

    @Override
    public void visitFileHierarchy(
            FilePath path,
            Set<FileSystemVisitorFlag> fileSystemVisitorFlags,
            Set<FileInfoField> requiredFileInfoFields,
            FileSystemVisitor visitor
    ) throws IOException {
        assert BaseVfsCacheProject.nick(path != null);
        assert BaseVfsCacheProject.nick(visitor != null);
        // Traversal is not routed through the cache, so the cached-info fallback does not apply
        // while visiting.
        mDelegate.visitFileHierarchy(path, fileSystemVisitorFlags, requiredFileInfoFields, visitor);
    }

    @Override
    public List<String> getChildNames(FilePath path) throws IOException {
        return mDelegate.getChildNames(path);
    }

    @Override
    public void setIsWritable(
            FilePath filePath,
            boolean value,
            boolean forAllUsers) throws IOException {
        mDelegate.setIsWritable(filePath, value, forAllUsers);
    }

    @Override
    public void copyFileTo(
            FileSystem sourceFileSystem,
            FilePath sourcePath,
            FilePath destPath) throws IOException {
        mDelegate.copyFileTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void rename(FilePath filePath, String newName)
            throws IOException {
        mDelegate.rename(filePath, newName);
    }

    @Override
    public void moveFileTo(
            FileSystem sourceFileSystem,
            FilePath sourcePath,
            FilePath destPath) throws IOException {
        mDelegate.moveFileTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void copyDirectoryContentsTo(
            FileSystem sourceFileSystem,
            FilePath sourcePath,
            FilePath destPath) throws IOException {
        mDelegate.copyDirectoryContentsTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public boolean isHidden(FilePath filePath) {
        return mDelegate.isHidden(filePath);
    }

    @Override
    public String getHumanFriendlyName() {
        return mDelegate.getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyLocation(FilePath filePath) {
        return mDelegate.getHumanFriendlyLocation(filePath);
    }

    @Override
    public boolean mustBeClosed() {
        return mDelegate.mustBeClosed();
    }

    @Override
    public void close() throws IOException {
        // Only the delegate is closed; nothing is done to the DownloadCache here.
        mDelegate.close();
    }

    /**
     * Order matters. An AcceptableCacheTimeProvider is kept only as a provider, even if it is also
     * a ShouldBypassCacheDeterminer, and objects taken by either local registry never reach the
     * delegate. Any other object goes to the delegate first, then to the superclass if the
     * delegate declines it.
     */
    @Override
    public boolean register(
            FilePath filePath,
            Object object) {
        if (object instanceof AcceptableCacheTimeProvider) {
            mRegisteredAcceptableCacheTimeProviders.register(
                    filePath,
                    (AcceptableCacheTimeProvider) object);
            return true;
        }

        if (object instanceof ShouldBypassCacheDeterminer) {
            mShouldBypassCacheDeterminers.register(
                    filePath,
                    (ShouldBypassCacheDeterminer) object
            );
            return true;
        }

        // try the delegate
        if (mDelegate.register(filePath, object))
            return true;

        return super.register(filePath, object);
    }


    /**
     * Both registries are filled only through register, and they are read by
     * getAcceptableCacheTime and shouldBypassCache.
     */
    private final FilePathObjectRegistry<AcceptableCacheTimeProvider>
        mRegisteredAcceptableCacheTimeProviders =
        new FilePathObjectRegistry<>();
    private final FilePathObjectRegistry<ShouldBypassCacheDeterminer>
        mShouldBypassCacheDeterminers =
        new FilePathObjectRegistry<>();

    /**
     * Acceptable cache time in milliseconds used for paths that have no
     * registered {@link AcceptableCacheTimeProvider}.
     */
    private long mDefaultAcceptableCacheTime =
            INITIAL_DEFAULT_ACCEPTABLE_CACHE_TIME;
}
