/*
 * Holds the cursor and the current-entry state for passing over one search index's command stream,
 * and serves two kinds of pass: visitResults replays enters, files and exits to a
 * SearchResultsVisitor, while deleteEntries rewrites matching commands in place as SKIP_BYTES.
 * Both loops read commands through readCommandHeader, which sets mCommandId and mCommandLength
 * that markAsSkipped later writes back, and both track nesting through mDepth. The name and word
 * result objects are refilled for every command, so a visitor must read them during its callback.
 * Nothing resets mDepth or the stream position, so every pass starts from the state the
 * constructor leaves.
 */
package com.drarovan.base.search.index;

import static com.drarovan.projects.BaseSearchCoreProject.nick;

import com.drarovan.base.allocation.RecyclingByteArrayAllocator;
import com.drarovan.base.io.PathNode;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.NativeMemoryAccessException;
import com.drarovan.base.platform.NativeMemoryInputStream;
import com.drarovan.base.platform.NativeMemoryWriter;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledWordSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the commands of one search index (as written by SearchIndexWriter) over the mapped bytes
 * that follow the file header. Each command is an int holding the command id in its top byte and
 * the payload length in the lower 24 bits, followed by the payload.
 *
 * <p>While a directory is being entered, getDepth() is the number of enclosing directories and
 * getDirectoryName() is the name of the directory being entered. While a file is visited,
 * getDepth() is the number of directories that contain it.
 */
public class SearchContext {

   public SearchContext(final SearchIndex searchIndex, final NativeMemoryBlock memoryBlock) {
      assert nick(searchIndex != null);
      assert nick(memoryBlock != null);

      mSearchIndex = searchIndex;
      mMemoryBlock = memoryBlock;
      // The single stream both passes read from; the word lists keep at most MAX_WORDS ids each.
      mInput = memoryBlock.createInputStream();
      mFileName = new StringResult(this);
      mFileNameWords = new StringIdListResult(this, MAX_WORDS, searchIndex.getFileNameWordStringIdProvider());
      mDirectoryNameWords =
            new StringIdListResult(this, MAX_WORDS, searchIndex.getDirectoryNameWordStringIdProvider());
   }

   public SearchIndex getSearchIndex() {
      return mSearchIndex;
   }

   public RecyclingByteArrayAllocator getByteArrayAllocator() {
      return mByteArrayAllocator;
   }

   public boolean wordMatchesAllFiles(final String word) {
      return mSearchIndex.getFormat().wordMatchesAllFiles(word);
   }

   public CompiledSearchTerm compileWordSearchTerm(final String word, final SearchQueryState state) {
      return new CompiledWordSearchTerm(word, this, state);
   }

   public int getDepth() {
      return mDepth;
   }

   /**
    * The name of the directory (or container file) being entered, or, while a file is visited, of
    * the directory that contains it.
    */
   public StringResult getDirectoryName() {
      // mDirectoryNameIndex is -1 before any directory is entered and while a file at the root is
      // visited, so calling this then throws IndexOutOfBoundsException.
      return mDirectoryNames.get(mDirectoryNameIndex);
   }

   public StringIdListResult getDirectoryNameWords() {
      return mDirectoryNameWords;
   }

   public StringResult getFileName() {
      return mFileName;
   }

   public StringIdListResult getFileNameWords() {
      return mFileNameWords;
   }

   public int getFileTypeIndex() {
      return mFileTypeIndex;
   }

   /**
    * The names of the directories that contain the current file, joined with '/'. Empty for a file
    * in the root.
    */
   public String getRelativePathToDirectory() {
      // Example: at depth 2 under a and b the result is a/b; while c is being entered at depth 2,
      // its name sits at index 2 and is not included.
      final StringBuilder path = new StringBuilder();
      for (int i = 0; i < mDepth; ++i) {
         if (i > 0) {
            path.append('/');
         }
         path.append(mDirectoryNames.get(i).getValue());
      }
      return path.toString();
   }

   /**
    * True when the current file lies in the directory of the given node: the node stands for a whole
    * directory (it has no children), or it names the file.
    */
   public boolean isCurrentFileInParentDirPathNode(final PathNode parentDirPathNode) {
      // Only the file name is compared against the node's children; whether the node's own path
      // matches the current directory is not checked here.
      return parentDirPathNode.getChildCount() == 0
            || parentDirPathNode.getChildWithName(mFileName.getValue()) != null;
   }

   public int readInt() throws IOException {
      return mInput.readInt32();
   }

   public void setPosition(final long position) throws IOException {
      mInput.setPosition(position);
   }

   /**
    * Visits the whole index. Returns false when the visitor terminated the query.
    */
   boolean visitResults(final SearchResultsVisitor searchResultsVisitor) throws InvalidSearchIndexException {
      // The visitor may return another visitor for this index, or null to skip the index, in which
      // case endVisitingSearchIndex is not called.
      final SearchResultsVisitor visitor = searchResultsVisitor.beginVisitingSearchIndex(this);

      if (visitor == null) {
         return true;
      }

      try {
         final boolean result = visitCommands(visitor);
         // Directories still open at the end of the committed bytes (while an index is being
         // written) are closed so that the visitor's enters and exits stay balanced.
         if (result) {
            while (mDepth > 0) {
               // Each closed level pops its container flag so the visitor receives the exit call
               // of the matching kind.
               exitLevel(visitor, mLevelIsContainer.remove(mLevelIsContainer.size() - 1));
            }
         }
         return result;
      }
      catch (final IOException | NativeMemoryAccessException e) {
         // Read failures and native memory access errors both surface as one checked exception
         // with the cause kept.
         throw new InvalidSearchIndexException("Error reading search index: " + e.getMessage(), e);
      }
      finally {
         // Pairs with beginVisitingSearchIndex even when the pass terminates early or throws.
         visitor.endVisitingSearchIndex();
      }
   }

   private boolean visitCommands(final SearchResultsVisitor visitor) throws IOException, InvalidSearchIndexException {
      // Runs to the end of the committed bytes; a command whose length exceeds what remains is
      // rejected by readCommandHeader.
      while (mInput.getRemainingBytes() > 0) {
         final long commandEnd = readCommandHeader();

         switch (mCommandId) {
            case SearchIndex.ENTER_DIRECTORY:
            case SearchIndex.ENTER_CONTAINER_FILE: {
               // Directories and container files share a layout, except that a container adds a
               // file type byte after the name words.
               final boolean isContainer = mCommandId == SearchIndex.ENTER_CONTAINER_FILE;
               readEnteredName(commandEnd);
               if (isContainer) {
                  mFileTypeIndex = mInput.readByte() & 0xff;
               }
               // Unread payload bytes are skipped by jumping to commandEnd; having read past it
               // means the payload is malformed.
               checkPosition(commandEnd);
               mInput.setPosition(commandEnd);

               // SKIP_DIRECTORY consumes everything up to the matching exit without pushing a
               // level, so the visitor receives no exit call for a skipped level.
               final SearchVisitorStatus status = isContainer ? visitor.enterContainerFile() : visitor.enterDirectory();
               if (status == SearchVisitorStatus.TERMINATE) {
                  return false;
               }
               if (status == SearchVisitorStatus.SKIP_DIRECTORY) {
                  skipRestOfLevel(false);
               }
               else {
                  // Pushed only for levels actually entered; exit commands pop it and compare the
                  // kind.
                  mLevelIsContainer.add(isContainer);
                  ++mDepth;
               }
               break;
            }

            case SearchIndex.FOUND_FILE:
               // Read order must match the payload layout: name, name words, type byte, then the
               // 64-bit time.
               mFileName.read();
               mFileNameWords.read();
               mFileTypeIndex = mInput.readByte() & 0xff;
               // The last modified time is not used by searches.
               mInput.readInt64();
               checkPosition(commandEnd);
               // Points getDirectoryName at the innermost open level, which is -1 at the root.
               mDirectoryNameIndex = mDepth - 1;
               // The position is moved to commandEnd only after the callback, so anything the
               // visitor does through readInt or setPosition cannot misalign the loop.
               if (visitor.visitFile() == SearchVisitorStatus.TERMINATE) {
                  return false;
               }
               mInput.setPosition(commandEnd);
               break;

            case SearchIndex.EXIT_DIRECTORY:
            case SearchIndex.EXIT_CONTAINER_FILE: {
               final boolean isContainer = mCommandId == SearchIndex.EXIT_CONTAINER_FILE;
               // Fails when no level is open or when the exit kind differs from the innermost
               // enter; with a level open the flag is popped before the comparison.
               if (mDepth == 0 || mLevelIsContainer.remove(mLevelIsContainer.size() - 1) != isContainer) {
                  throw new InvalidSearchIndexException("Unbalanced exit command in search index");
               }
               exitLevel(visitor, isContainer);
               break;
            }

            case SearchIndex.SKIP_BYTES:
               // The payload carries nothing the reader uses, including the bytes of any command
               // that deleteEntries rewrote.
               mInput.setPosition(commandEnd);
               break;

            default:
               throw new InvalidSearchIndexException("Unknown command " + mCommandId + " in search index");
         }
      }
      return true;
   }

   private void exitLevel(final SearchResultsVisitor visitor, final boolean isContainer) {
      // Depth drops before the name index is reset, so after the last exit the index is -1 again.
      --mDepth;
      mDirectoryNameIndex = mDepth - 1;
      if (isContainer) {
         visitor.exitContainerFile();
      }
      else {
         visitor.exitDirectory();
      }
   }

   /**
    * Turns every entry of the index that lies in the deleted tree into skipped bytes. A leaf of the
    * tree stands for a deleted file or a whole deleted directory. The memory must be writable.
    */
   void deleteEntries(final PathNode deletedTree) throws InvalidSearchIndexException {
      try {
         // nodeStack holds the deleted-tree node of each enclosing level; currentNode is null
         // inside a directory with no counterpart in the tree, so nothing below it can match.
         final List<PathNode> nodeStack = new ArrayList<>();
         PathNode currentNode = deletedTree;

         while (mInput.getRemainingBytes() > 0) {
            final long commandStart = mInput.getPosition();
            final long commandEnd = readCommandHeader();

            switch (mCommandId) {
               case SearchIndex.ENTER_DIRECTORY:
               case SearchIndex.ENTER_CONTAINER_FILE: {
                  readEnteredName(commandEnd);
                  // Matched by name at the current level only; a matching node with children means
                  // only part of the directory is deleted, so it is descended into instead.
                  final PathNode child = currentNode != null ? currentNode.getChildWithName(getDirectoryName().getValue()) : null;
                  mInput.setPosition(commandEnd);
                  if (child != null && child.getChildCount() == 0) {
                     // The enter, everything inside and the matching exit all become SKIP_BYTES
                     // with their lengths unchanged, so the command stream stays aligned; depth is
                     // untouched because skipRestOfLevel consumes the exit.
                     markAsSkipped(commandStart);
                     skipRestOfLevel(true);
                  }
                  else {
                     // A null node is pushed too, so the stack always has one entry per open level
                     // and each exit pops the right node.
                     nodeStack.add(currentNode);
                     currentNode = child;
                     ++mDepth;
                  }
                  break;
               }

               case SearchIndex.FOUND_FILE: {
                  // Only the name is needed to decide; the rest of the payload is passed over by
                  // the jump to commandEnd.
                  mFileName.read();
                  if (currentNode != null) {
                     final PathNode child = currentNode.getChildWithName(mFileName.getValue());
                     // Only a leaf means deletion, so a node that has children never removes a
                     // file.
                     if (child != null && child.getChildCount() == 0) {
                        markAsSkipped(commandStart);
                     }
                  }
                  mInput.setPosition(commandEnd);
                  break;
               }

               case SearchIndex.EXIT_DIRECTORY:
               case SearchIndex.EXIT_CONTAINER_FILE:
                  // This pass checks exits only for balance, not whether their kind matches the
                  // enter.
                  if (nodeStack.isEmpty()) {
                     throw new InvalidSearchIndexException("Unbalanced exit command in search index");
                  }
                  currentNode = nodeStack.remove(nodeStack.size() - 1);
                  --mDepth;
                  break;

               case SearchIndex.SKIP_BYTES:
                  mInput.setPosition(commandEnd);
                  break;

               default:
                  throw new InvalidSearchIndexException("Unknown command " + mCommandId + " in search index");
            }
         }
      }
      catch (final IOException | NativeMemoryAccessException e) {
         throw new InvalidSearchIndexException("Error reading search index: " + e.getMessage(), e);
      }
   }

   /**
    * Reads a command word, sets the command id and length, and returns the position of the end of
    * the command's payload.
    */
   private long readCommandHeader() throws IOException, InvalidSearchIndexException {
      final int command = mInput.readInt32();
      // Example: the word 0x02000010 gives id 2 and length 16; the id is kept as a signed byte, so
      // a top byte of 0x80 or more yields a negative id.
      mCommandId = (byte) (command >>> 24);
      mCommandLength = command & 0xffffff;
      // Compared with the bytes left after the header word, so no accepted command reaches past
      // the committed end.
      if (mCommandLength > mInput.getRemainingBytes()) {
         throw new InvalidSearchIndexException("Command length " + mCommandLength + " beyond end of search index");
      }
      return mInput.getPosition() + mCommandLength;
   }

   private void readEnteredName(final long commandEnd) throws IOException, InvalidSearchIndexException {
      // The index points at the new slot before the level counts in mDepth, which is why
      // getDirectoryName returns the entered name during enter callbacks.
      mDirectoryNameIndex = mDepth;
      // Slots are added lazily; slots beyond the current depth keep names from earlier siblings
      // until they are read over.
      while (mDirectoryNames.size() <= mDepth) {
         mDirectoryNames.add(new StringResult(this));
      }
      mDirectoryNames.get(mDepth).read();
      mDirectoryNameWords.read();
      checkPosition(commandEnd);
   }

   private void checkPosition(final long commandEnd) throws InvalidSearchIndexException {
      if (mInput.getPosition() > commandEnd) {
         throw new InvalidSearchIndexException("Command data beyond the command's length in search index");
      }
   }

   /**
    * Skips the commands up to and including the exit command that closes the level just entered.
    */
   private void skipRestOfLevel(final boolean markAsSkipped) throws IOException, InvalidSearchIndexException {
      // Exit kinds are not matched against enter kinds here; only the nesting count decides where
      // the level ends.
      int nesting = 1;
      while (nesting > 0) {
         if (mInput.getRemainingBytes() <= 0) {
            // The level is still being written: nothing follows it yet.
            return;
         }
         final long commandStart = mInput.getPosition();
         final long commandEnd = readCommandHeader();
         switch (mCommandId) {
            case SearchIndex.ENTER_DIRECTORY:
            case SearchIndex.ENTER_CONTAINER_FILE:
               ++nesting;
               break;
            case SearchIndex.EXIT_DIRECTORY:
            case SearchIndex.EXIT_CONTAINER_FILE:
               --nesting;
               break;
            case SearchIndex.FOUND_FILE:
            case SearchIndex.SKIP_BYTES:
               break;
            default:
               throw new InvalidSearchIndexException("Unknown command " + mCommandId + " in search index");
         }
         if (markAsSkipped) {
            // readCommandHeader has just set mCommandLength for this command, which markAsSkipped
            // writes back with the new id.
            markAsSkipped(commandStart);
         }
         mInput.setPosition(commandEnd);
      }
   }

   private void markAsSkipped(final long commandStart) {
      // The writer is requested only on the first rewrite, so a pass that deletes nothing never
      // asks the block for one.
      if (mWriter == null) {
         mWriter = mMemoryBlock.createWriter();
      }
      // Overwrites only the header word at commandStart, keeping the payload bytes for readers to
      // step over; it uses mCommandLength from the latest readCommandHeader, so it must run before
      // the next header is read.
      mWriter.putInt(commandStart, (SearchIndex.SKIP_BYTES << 24) | mCommandLength);
   }

   /**
    * At most this many word ids of a name are kept; further ones are read and dropped.
    */
   private static final int MAX_WORDS = 1024;

   private final SearchIndex mSearchIndex;
   final NativeMemoryBlock mMemoryBlock;
   final NativeMemoryInputStream mInput;
   private NativeMemoryWriter mWriter;
   private final RecyclingByteArrayAllocator mByteArrayAllocator = new RecyclingByteArrayAllocator();

   private final StringResult mFileName;
   private final StringIdListResult mFileNameWords;
   private final StringIdListResult mDirectoryNameWords;
   /**
    * One name per open level; entry i is the name of the directory at depth i.
    */
   private final List<StringResult> mDirectoryNames = new ArrayList<>();
   /**
    * One flag per open level during visitResults, true for a container file; its size equals
    * mDepth during that pass.
    */
   private final List<Boolean> mLevelIsContainer = new ArrayList<>();
   /**
    * -1 means no directory name applies.
    */
   private int mDirectoryNameIndex = -1;
   private int mDepth;
   private int mFileTypeIndex;
   private byte mCommandId;
   private int mCommandLength;
}
