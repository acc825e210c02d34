/*
 * Maps each file type to a resource file found as prefix + lookup key + suffix in a given file
 * system, falling back to a default path. Results are cached per type under a lock until clear()
 * is called.
 */
package com.drarovan.base.file_type;

import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseFileTypeProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FileTypeResourceLocator  {

  private final FileSystem mFileSystem;
  private final FilePath mDefaultResourcePath;
  private final String mPrefix;
  private final String mSuffix;


  public FileTypeResourceLocator(final FileSystem fileSystem, final FilePath defaultResourcePath,
                                 final String prefix, final String suffix) {
    assert BaseFileTypeProject.nick(null != fileSystem);
    assert BaseFileTypeProject.nick(null != defaultResourcePath);
    assert BaseFileTypeProject.nick(null != prefix);
    assert BaseFileTypeProject.nick(null != suffix);

    mFileSystem = fileSystem;
    mDefaultResourcePath = defaultResourcePath;
    mPrefix = prefix;
    mSuffix = suffix;
  }


  public FileSystem getFileSystem() {
    return mFileSystem;
  }


  public FilePath getDefaultResourcePath() {
    return mDefaultResourcePath;
  }


  public String getPrefix() {
    return mPrefix;
  }


  public String getSuffix() {
    return mSuffix;
  }


  //----------------------------------------------------------------
  // Public features

  public void populateWithAllFileTypes() {
    final DurationMonitor taskDurationMonitor = DurationMonitor.begin("FileTypeResourceLocator.populateWithAllFileTypes() " + mDefaultResourcePath);

    // Warms the cache for every registered type so later lookups need no file-system checks.
    popuplateWithFileTypes(FileType.getAll());

    taskDurationMonitor.end();
  }


  public void popuplateWithFileTypes(final Collection<? extends FileType> fileTypes) {
    for (final FileType fileType : fileTypes) {
      getResourceFilePathForFileType(fileType);
    }
  }


  public void clear() {
    synchronized (mFileTypeToFilePathMap) {
      // After clearing, the next lookup probes the file system again, picking up resources added
      // since.
      mFileTypeToFilePathMap.clear();
    }
  }

  public FilePath getResourceFilePathForFileType(final FileType fileType) {
    assert BaseFileTypeProject.nick(null != fileType);

    // With assertions disabled, a null type gets the default path instead of a
    // NullPointerException from the map.
    if (null == fileType) {
      return mDefaultResourcePath;
    }

    synchronized (mFileTypeToFilePathMap) {
      FilePath filePath = mFileTypeToFilePathMap.get(fileType);
      if (null == filePath) {
        final String[] resourceLookupKeys = fileType.getResourceLookupKeys();
        if (null != resourceLookupKeys) {
          for (final String resourceLookupKey : resourceLookupKeys) {
            // Parts are joined without separators: prefix "icons/", key "wav" and suffix ".png"
            // give "icons/wav.png", so the prefix must carry its own slash.
            final FilePath pathToTry = FilePath.parse(mPrefix + resourceLookupKey + mSuffix);
            if (mFileSystem.isFile(pathToTry)) {
              filePath = pathToTry;
              // The first key whose path is an existing file wins; later keys are not probed.
              break;
            }
          }
        }

        if (null == filePath) {
          BaseFileTypeProject.LOG.debug(() -> "No resource found for file type " + fileType.getLocalizedType() + " so using default " + mDefaultResourcePath +
                  (null != resourceLookupKeys && resourceLookupKeys.length > 0 ? ": provide " + mPrefix + resourceLookupKeys[0] + mSuffix + " to solve this" : ""));
          // The default is cached like any hit, so a missing resource is not searched for again
          // until clear().
          filePath = mDefaultResourcePath;
        }

        assert BaseFileTypeProject.nick(null != filePath);
        mFileTypeToFilePathMap.put(fileType, filePath);
      }
      assert BaseFileTypeProject.nick(null != filePath);
      return filePath;
    }
  }


  public VFSFile getResourceFileForFileType(final FileType fileType) {
    return new VFSFile(mFileSystem, getResourceFilePathForFileType(fileType));
  }

  //----------------------------------------------------------------
  // Internal stuff

  private final Map<FileType, FilePath> mFileTypeToFilePathMap = new HashMap<>();
}
