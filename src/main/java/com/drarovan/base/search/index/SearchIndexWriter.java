package com.drarovan.base.search.index;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.search.util.StringIdProvider;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * This class is used to write metadata to a search index (of type SearchIndex).
 *
 * <p>A search index is simply a plain list of commands, containing metadata about folders and
 * files. This class allows writing those commands.
 *
 * <p>A writer must be finalized using finishWriting() when no more writing will be performed to
 * the file.
 */
public class SearchIndexWriter {

  /**
   * The file is not opened here; it is opened on the first found file or container. Pass append
   * only for an existing file, since no header is written then. A commitAfterWritingBytes of 0
   * commits on every commitChanges(). A null header is allowed only when the format creates no
   * header.
   */
  SearchIndexWriter(SearchIndex searchIndex, File searchIndexFile, boolean append,
      long commitAfterWritingBytes, Object header) {

    assert nick(searchIndex != null);
    assert nick(searchIndexFile != null);
    assert nick(append ? searchIndexFile.isFile() : true);
    assert nick(commitAfterWritingBytes >= 0);
    assert nick(header == null ? searchIndex.getFormat().createHeader() == null : true);

    mSearchIndex = searchIndex;
    mSearchIndexFile = searchIndexFile;
    mIsAppending = append;
    mCommitAfterWritingBytes = commitAfterWritingBytes;
    mFileNameWordStringIdProvider = searchIndex.getFileNameWordStringIdProvider();
    mDirectoryNameWordStringIdProvider = searchIndex.getDirectoryNameWordStringIdProvider();
    mHeader = header;

    // Each command's payload is staged in mCommandBytesBuffer so its byte length is known before
    // the command word is written to the file.
    mCommandBytesOutputStream =
        BinaryOutputStream.create(mCommandBytesBuffer, ByteOrder.nativeOrder());

    assert nick(mFileNameWordStringIdProvider != null);
    assert nick(mDirectoryNameWordStringIdProvider != null);

  }

  /**
   * Returns whether this writer appends to an existing search index file. When the object is
   * constructed you should only pass true here if you can guarantee the file already exists and is
   * in a valid format.
   */
  public boolean isAppending() {
    return mIsAppending;
  }

  public File getSearchIndexFile() {
    return mSearchIndexFile;
  }

  public Object getHeader() {
    return mHeader;
  }

  private void openForWriting() throws IOException {

    if (mOutputStream == null) {
      // Opening is deferred to here, so a writer that never records a file or container does not
      // create or truncate the index file.
      mSearchIndexFile.getParentFile().mkdirs();

      mOutputStream = BinaryOutputStream.create(
          new BufferedOutputStream(new FileOutputStream(mSearchIndexFile, mIsAppending)),
          ByteOrder.nativeOrder());

      // An appended file already starts with a header, so one is written only for a new file.
      if (!mIsAppending) {
        writeHeader(mOutputStream);
      }

    }

  }

  private void writeHeader(BinaryOutputStream output) throws IOException {

    SearchIndexFormat format = mSearchIndex.getFormat();

    // Header layout: magic number and version as little-endian 32-bit ints, then the supported
    // file type count as one byte. A count above 255 would wrap.
    output.writeInt32LE(format.getMagicNumber());
    output.writeInt32LE(format.getVersion());
    // Write supported file type count instead of file type count.
    output.writeByte((byte) format.getSupportedFileTypeCount());

    if (mHeader != null) {
      format.writeHeader(mHeader, output);
    }

  }

  /**
   * Returns the search index being edited for this writer.
   */
  public SearchIndex getSearchIndex() {
    return mSearchIndex;
  }

  public void writeEnterDirectory(String name) throws IOException {
    assert nick(mDepth >= 0);

    assert nick(!name.isEmpty());
    assert nick(!name.startsWith("."));

    // Depth grows immediately even though the enter command itself is deferred.
    ++mDepth;

    // Empty directories are not written out. Their names are tracked so that the enter directory
    // commands can be written once something is written inside them.
    mEmptyDirectoryNames.add(name);
  }

  private void writeEnterDirectoryImpl(String name) throws IOException {
    // Command 1 (enter directory): the name, then the word ids of the name from the directory-name
    // provider.
    writeCommand((byte) 1, () -> {
      writeString(name);
      writeStringIdListForWordsInString(name, mDirectoryNameWordStringIdProvider);
    });
  }

  /**
   * A command without payload is a single int: the id in the top byte and a length of 0, e.g. id 4
   * gives 0x04000000.
   */
  private void writeCommand(byte commandId) throws IOException {
    assert nick(!mIsWritingCommand);

    assert nick(mCommandBytesBuffer.size() == 0);

    try {
      mOutputStream.writeInt32(commandId << 24);
    } catch (IOException e) {
      mSearchIndex.errorWritingToIndex(this, e);
      // Rethrow exception to client so it knows writing failed.
      throw e;
    }
  }

  /**
   * This method is used to write a command. The metadata writer writes the command's data. It may
   * throw an IOException (which will be rethrown).
   */
  private void writeCommand(byte commandId, MetadataWriter metadataWriter) throws IOException {
    assert nick(!mIsWritingCommand);

    assert nick(mCommandBytesBuffer.size() == 0);

    assert nick(metadataWriter != null);
    // While this flag is set, the write* helpers append to the staging buffer. Outside a command
    // they are invalid.
    mIsWritingCommand = true;

    try {

      metadataWriter.writeMetadata();

      byte[] commandBytes = mCommandBytesBuffer.toByteArray();
      int length = commandBytes.length;
      // The length shares the int with the id, so it must be 1..0xffffff. For example, id 2 with
      // 300 bytes gives 0x0200012C.
      assert nick(length > 0);
      assert nick(length <= 0xffffff);

      int commandAndLength = (commandId << 24) | length;

      try {
        mOutputStream.writeInt32(commandAndLength);
        mOutputStream.write(commandBytes);
      } catch (IOException e) {
        mSearchIndex.errorWritingToIndex(this, e);
        // Rethrow exception to client so it knows writing failed.
        throw e;
      }

    } finally {
      // Runs on success and on failure, so the next command always starts with an empty buffer.
      mCommandBytesBuffer.reset();
      mIsWritingCommand = false;
    }

  }

  public final void writeFoundFile(String name, int fileTypeIndex, long lastModified,
      MetadataWriter metadataWriter) throws IOException {
    writeFoundFile(name, fileTypeIndex, null, lastModified, metadataWriter);
  }

  /**
   * Command 2 (found file): the name, the word ids of the name and old names, the type index as
   * one unsigned byte (0..255), lastModified, then the caller's metadata.
   */
  public void writeFoundFile(String name, int fileTypeIndex, String[] oldNames, long lastModified,
      MetadataWriter metadataWriter) throws IOException {

    assert nick(mDepth >= 0);

    assert nick(fileTypeIndex >= 0);

    assert nick(!mIsWritingCommand);

    try {
      openForWriting();
      mHasUncommittedChanges = true;
      // Pending directories are written outermost first, just before the first entry inside them,
      // so empty directories never reach the file.
      if (!mEmptyDirectoryNames.isEmpty()) {
        for (String dirName : mEmptyDirectoryNames) {
          writeEnterDirectoryImpl(dirName);
        }
        mEmptyDirectoryNames.clear();
      }
    } catch (IOException e) {
      mSearchIndex.errorWritingToIndex(this, e);
      throw e;
    }

    assert nick(mEmptyDirectoryNames.isEmpty());

    writeCommand((byte) 2, () -> {
      writeString(name);

      writeStringIdListForFileName(name, oldNames);

      writeByte((byte) fileTypeIndex);
      writeLong(lastModified);

      if (metadataWriter != null) {
        metadataWriter.writeMetadata();
      }

    });

  }

  private void writeStringIdListForFileName(String name, String[] oldNames) throws IOException {
    assert nick(mIsWritingCommand);

    // Inside a container file the whole name is indexed. Otherwise it is passed through
    // getFileNameWithoutExtension first.
    String nameToWrite = mIsInContainerFile ? name : FileUtilities.getFileNameWithoutExtension(name);

    if (oldNames != null && oldNames.length != 0) {
      // The old names are joined to the name with spaces so all of them go into one id list.
      // Repeated words get a single id.
      StringBuilder s = new StringBuilder();
      s.append(nameToWrite);
      for (String oldName : oldNames) {
        s.append(' ');
        s.append(oldName);
      }
      writeStringIdListForWordsInString(s.toString(), mFileNameWordStringIdProvider);
    } else {
      writeStringIdListForWordsInString(nameToWrite, mFileNameWordStringIdProvider);
    }

  }

  public void writeExitDirectory() throws IOException {
    assert nick(mDepth > 0);

    assert nick(!mIsInContainerFile); // Use writeExitContainerFile() instead.

    --mDepth;

    // Pending names are always the innermost levels. If any are pending, the last one is the
    // directory being exited, and no enter command was ever written for it.
    if (mEmptyDirectoryNames.isEmpty()) {
      writeCommand((byte) 4);
    } else {
      // Remove it from the list. That will mean the 'enter directory' command will not be written
      // to the file, which is correct since it turns out this directory is empty.
      mEmptyDirectoryNames.remove(mEmptyDirectoryNames.size() - 1);
    }
  }

  public void writeEnterContainerFile(
      String name, int fileTypeIndex, MetadataWriter metadataWriterFunction) throws IOException {
    assert nick(mDepth >= 0);

    assert nick(mSearchIndex.getFormat().canHaveContainerFiles());

    assert nick(!mIsInContainerFile);

    // A container file counts as one depth level. Containers cannot nest.
    ++mDepth;

    mIsInContainerFile = true;

    try {
      openForWriting();
      mHasUncommittedChanges = true;
      if (!mEmptyDirectoryNames.isEmpty()) {
        for (String dirName : mEmptyDirectoryNames) {
          writeEnterDirectoryImpl(dirName);
        }
        mEmptyDirectoryNames.clear();
      }
    } catch (IOException e) {
      mSearchIndex.errorWritingToIndex(this, e);
      throw e;
    }

    assert nick(mEmptyDirectoryNames.isEmpty());

    // Command 5 (enter container): the name, its word ids from the directory-name provider, then
    // the type byte and optional metadata. Command 6 closes it.
    writeCommand((byte) 5, () -> {
      writeString(name);
      writeStringIdListForWordsInString(name, mDirectoryNameWordStringIdProvider);

      writeByte((byte) fileTypeIndex);

      if (metadataWriterFunction != null) {
        metadataWriterFunction.writeMetadata();
      }

    });

  }

  public void writeExitContainerFile() throws IOException {
    assert nick(mDepth > 0);

    assert nick(mIsInContainerFile);

    --mDepth;
    mIsInContainerFile = false;
    writeCommand((byte) 6);
  }

  /**
   * Writes a string encoded with SearchIndex.STRING_CHARSET. The length is written as 2 bytes. 4
   * bytes in the beginning are used to store a search mask, as a bitmask, to quickly determine if a
   * string may be relevant before actually reading it.
   *
   * <p>This method may only be called during the run of a command.
   */
  public void writeString(String string) throws IOException {
    assert nick(mIsWritingCommand);

    byte[] bytes = string.getBytes(SearchIndex.STRING_CHARSET);
    int length = bytes.length;

    // The mask comes first so a reader can reject a string without decoding it.
    int searchMask = SearchIndex.createSearchMask(string);

    mCommandBytesOutputStream.writeInt32LE(searchMask);

    // Length is limited to 16 bits
    mCommandBytesOutputStream.writeInt16LE((short) length);
    mCommandBytesOutputStream.write(bytes);
  }

  /**
   * Writes an unsigned 8 bit integer.
   */
  public void writeByte(byte b) throws IOException {
    assert nick(mIsWritingCommand);
    // Only the low 8 bits are written.
    mCommandBytesOutputStream.write(b & 0xff);
  }

  public void writeBool(boolean value) throws IOException {
    assert nick(mIsWritingCommand);
    writeByte(value ? (byte) 1 : (byte) 0);
  }

  public void writeInt(int value) throws IOException {
    assert nick(mIsWritingCommand);
    mCommandBytesOutputStream.writeInt32LE(value);
  }

  /**
   * Writes a 64 bit integer.
   */
  public void writeLong(long value) throws IOException {
    assert nick(mIsWritingCommand);
    mCommandBytesOutputStream.writeInt64LE(value);
  }

  public void writeDouble(double value) throws IOException {
    assert nick(mIsWritingCommand);
    mCommandBytesOutputStream.writeDoubleLE(value);
  }

  public void writeUUID(UUID value) throws IOException {
    assert nick(mIsWritingCommand);
    // The UUID is written as the least significant 64 bits first, then the most significant, each
    // little-endian.
    mCommandBytesOutputStream.writeInt64LE(value.getLeastSignificantBits());
    mCommandBytesOutputStream.writeInt64LE(value.getMostSignificantBits());
  }

  /**
   * Writes a list of string ids to the stream. The ids are compiled using the string id provider
   * passed. Duplicate entries are removed.
   */
  public void writeStringIdList(Collection<String> strings, StringIdProvider stringIdProvider)
      throws IOException {
    assert nick(mIsWritingCommand);

    // Ids keep first-occurrence order. For example, words a, b, a become [id(a), id(b)].
    IntList intList = new IntArrayList(strings.size());
    for (String string : strings) {
      int id = stringIdProvider.compileString(string);
      if (!intList.contains(id)) {
        intList.add(id);
      }
    }
    writeIntList(intList);
  }

  protected void writeStringIdListForWordsInString(String string, StringIdProvider stringIdProvider)
      throws IOException {

    assert nick(string != null);
    assert nick(stringIdProvider != null);
    assert nick(mIsWritingCommand);

    Collection<String> wordsToSearchFor =
        getSearchIndex().getFormat().separateStringIntoWordsToSearchFor(string);

    writeStringIdList(wordsToSearchFor, stringIdProvider);
  }

  /**
   * Writes a list of ints to the output stream, preceded by the length of the list as a 32 bit
   * integer.
   */
  protected void writeIntList(IntList intList) throws IOException {
    assert nick(mIsWritingCommand);

    int numInts = intList.size();
    writeInt(numInts);

    for (int i = 0; i < numInts; ++i) {
      int id = intList.getInt(i);

      writeInt(id);
    }

  }

  /**
   * If there are any uncommitted changes, this method will flush the data to the search index file
   * and make the committed changes available through the search index. If a commit size was given,
   * changes are only committed once the file is larger than that size.
   */
  public void commitChanges() throws IOException {
    assert nick(!mIsWritingCommand);

    if (mHasUncommittedChanges) {
      boolean shouldCommit = true;
      // The threshold is checked against the file length on disk, which does not include bytes
      // still buffered in mOutputStream.
      if (mCommitAfterWritingBytes > 0) {
        long currentSize = mSearchIndexFile.length();
        shouldCommit = currentSize > mCommitAfterWritingBytes;
      }

      if (shouldCommit) {
        assert nick(mOutputStream != null);
        try {
          mOutputStream.flush();
          // The flag is cleared before the index is told, so a failure while notifying does not
          // leave the changes marked uncommitted.
          mHasUncommittedChanges = false;

          mSearchIndex.makeCommittedChangesAvailable(this);

        } catch (IOException e) {
          mSearchIndex.errorWritingToIndex(this, e);
          throw e;
        }
      }

    }

  }

  /**
   * Call when writing has completed. Means that the stream to the file is closed, but reading of
   * the file may still occur.
   */
  public void finishWriting() {
    assert nick(!mIsWritingCommand);

    assert nick(!mIsInContainerFile);

    try {

      if (mOutputStream != null) {
        // The field is set to null so a second finishWriting() does not close the stream again.
        // Errors are reported to the index but not rethrown.
        mOutputStream.close();
        mOutputStream = null;
      }

      mSearchIndex.finishedWriting(this);

    } catch (IOException e) {
      mSearchIndex.errorWritingToIndex(this, e);
    }

  }

  private final List<String> mEmptyDirectoryNames = new ArrayList<>();
  private final SearchIndex mSearchIndex;
  private int mDepth;
  private final File mSearchIndexFile;
  private final boolean mIsAppending;
  private boolean mHasUncommittedChanges = false;

  private BinaryOutputStream mOutputStream;
  private final long mCommitAfterWritingBytes;
  private final StringIdProvider mFileNameWordStringIdProvider;
  private final StringIdProvider mDirectoryNameWordStringIdProvider;

  private final Object mHeader;


  private boolean mIsInContainerFile;

  private final BinaryOutputStream mCommandBytesOutputStream;
  private final ByteArrayOutputStream mCommandBytesBuffer = new ByteArrayOutputStream();
  private boolean mIsWritingCommand;

}
