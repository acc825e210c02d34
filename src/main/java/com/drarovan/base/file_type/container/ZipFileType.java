/*
 * Handles zip archives as containers. It picks a type for an inner path by name, opens a stream
 * for one entry, exposes the archive as a virtual file system, finds where an entry's data starts
 * in the raw file, and unpacks the archive to a folder. The methods that open a ZipFile close it
 * before returning, except getInputStreamForSubPath, which hands it to the returned stream.
 */
package com.drarovan.base.file_type.container;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.io.zip.extract.ZipExtractor;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.zip.ZipFileSystem;
import com.drarovan.projects.BaseFileTypeProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileType extends FileType implements VFSContainerFileType,
      ByteOffsetableContainerFileType, ExtractableContainerFileType {
  
  
  private static final String[] EXTENSIONS = new String[] {"zip",};
  /**
   * Several MIME names are accepted for the same format.
   */
  private static final String[] MIME_TYPES =
        new String[] {"application/zip", "application/x-zip", "application/x-zip-compressed",};
  private static final ZipFileType INSTANCE = new ZipFileType();
  
  
  public static ZipFileType getInstance() {
    return INSTANCE;
  }
  
  
  @Override
  public String[] getExtensions() {
    return EXTENSIONS;
  }
  
  @Override
  public String[] getMimeTypes() {
    return MIME_TYPES;
  }
  
  @Override
  public String getLocalizedType() {
    return "Zip file";
  }
  
  @Override
  public FileType getFileTypeForSubPath(final String subPath) {
    // The type comes from the path alone; the archive is not read.
    return FileType.getForUnixPath(subPath);
  }
  
  @Override
  public InputStream getInputStreamForSubPath(final File containerFile, final String subPath)
        throws IOException {
    final ZipFile zipFile = new ZipFile(containerFile);
    // Stays true until the wrapper takes over the ZipFile, so every earlier exit, including a
    // missing entry, closes the archive.
    boolean shouldCloseZipFile = true;
    try {
      final ZipEntry zipEntry = zipFile.getEntry(subPath);
      if (zipEntry == null) {
        throw new IOException("No entry found in zip file with path " + subPath);
      }
      final InputStream inputStream = zipFile.getInputStream(zipEntry);
      assert BaseFileTypeProject.nick(inputStream != null);
      // From here the ZipEntryInputStream owns the ZipFile and closes it.
      shouldCloseZipFile = false;
      return new ZipEntryInputStream(zipFile, inputStream);
    } finally {
      if (shouldCloseZipFile) {
        try {
          zipFile.close();
        } catch (final Exception e) {
          BaseFileTypeProject.LOG.error(e);
        }
      }
    }
  }
  
  @Override
  public ZipFileSystem createFileSystemForFile(final VFSFile file) throws IOException {
    return ZipFileSystem.create(file);
  }
  
  @Override
  public long getByteOffsetForSubPath(final File containerFile, final String subPath)
        throws IOException {
    final ZipFile zipFile = new ZipFile(containerFile);
    try {
      // The offset is a running sum of header and data sizes over the entries in enumeration
      // order, starting at byte 0.
      final Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
      final Map<String, Long> fileOffsets = new HashMap<>();
      long offset = 0;
      while (zipEntries.hasMoreElements()) {
        final ZipEntry entry = zipEntries.nextElement();
        // One compressed entry anywhere aborts the whole computation, even if subPath itself is
        // stored.
        if (entry.getMethod() != ZipEntry.STORED) {
          throw new ByteOffsetCanOnlyBeDeterminedForUncompressedZipFilesException();
        }
        long fileSize = 0;
        final long extra = entry.getExtra() == null ? 0 : (long) entry.getExtra().length;
        // Counts UTF-8 bytes, not chars: the name "é.wav" has 5 chars but 6 bytes.
        final int nameLengthAsBytes = entry.getName().getBytes(StandardCharsets.UTF_8).length;
        // 30 bytes of fixed local file header, followed by the name and extra field
        offset += 30 + nameLengthAsBytes + extra;
        // Directories add only their header. Example: a first entry "a.txt" with 100 stored bytes
        // and no extra field gets offset 30 + 5 + 0 = 35, and the next header starts at 135.
        if (!entry.isDirectory()) {
          // For stored entries the compressed size equals the raw data length.
          fileSize = entry.getCompressedSize();
          fileOffsets.put(entry.getName(), offset);
        }
        offset += fileSize;
      }
      // Directories and absent paths have no recorded offset and lead to the IOException below.
      final Long subPathOffset = fileOffsets.get(subPath);
      if (subPathOffset == null) {
        throw new IOException("Could not determine byte offset for sub path");
      }
      return subPathOffset;
    } finally {
      // Runs on success and on every thrown exception.
      zipFile.close();
    }
  }
  
  @Override
  public void extractContents(final File container, final File targetLocation) throws IOException {
    // Extraction is left entirely to the default ZipExtractor.
    ZipExtractor.getDefault().unzip(container, targetLocation);
  }
  
  @Override
  protected void listResourceLookupKeys(final List<String> keys) {
    // Added before the inherited keys, so "zip" is first in the list.
    keys.add("zip");
    super.listResourceLookupKeys(keys);
  }
  
  
}
