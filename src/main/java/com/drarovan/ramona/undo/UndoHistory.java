/*
 * Keeps the ordered list of undo operations for a document, with every user's operations in one
 * list, and mirrors that list into a history file. Each addition is normally appended to the file
 * on the undo manager's writer thread. After any deletion, the next addition rewrites the whole
 * file from a copy of the list instead. Per-user navigation walks the shared list, skipping other
 * users' operations, and compares both operations and users by identity.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.ramona.core.User;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Container for an undo history. Contains the sequence of all undo operations for a document.
 */
public class UndoHistory
{
   public UndoHistory(UndoManager undoManager)
   {
      mUndoManager = undoManager;
   }

   public void dispose()
   {
      if (!mUndoOperations.isEmpty())
      {
         final UndoOperation lastOperation = mUndoOperations.get(mUndoOperations.size() - 1);
         // The last operation gets the same notice that addUndoOperation sends when a later
         // operation arrives.
         lastOperation.newUndoOperationAddedAfter();
      }
      // In this class the append stream is touched only in tasks given to the writer thread, so
      // closing it happens there too.
      mUndoManager.runOnWriterThread(() -> {
         if (mUndoHistoryAppendOutput != null)
         {
            try
            {
               mUndoHistoryAppendOutput.close();
            }
            catch (IOException e)
            {
               // Ignore
            }
            mUndoHistoryAppendOutput = null;
         }
      });
   }

   public void addUndoOperation(UndoOperation operation)
   {
      assert nick(operation != null);
      // Duplicates are rejected because the index and navigation lookups find operations by
      // identity with indexOf.
      assert nick(!mUndoOperations.contains(operation));

      if (!mUndoOperations.isEmpty())
      {
         final UndoOperation lastOperation = mUndoOperations.get(mUndoOperations.size() - 1);
         lastOperation.newUndoOperationAddedAfter();
      }

      mUndoOperations.add(operation);

      // A plain append is correct only while the file matches the list. After a deletion the file
      // still holds the removed operations, so it is rewritten in full.
      if (!mNeedsToRewriteHistoryFile)
      {
         mUndoManager.runOnWriterThread(() -> appendOperationToUndoHistoryFile(operation));
      }
      else
      {
         // The writer thread gets its own copy, so later edits of mUndoOperations on this thread
         // cannot change what it writes.
         final List<UndoOperation> operations = new ArrayList<>(mUndoOperations);
         mUndoManager.runOnWriterThread(() -> rewriteHistoryFile(operations));
      }

      mNeedsToRewriteHistoryFile = false;
   }

   private void rewriteHistoryFile(List<UndoOperation> operations)
   {
      // The open append stream is closed first because the rewrite truncates the same file. The
      // next append reopens the file in append mode after the rewritten content.
      if (mUndoHistoryAppendOutput != null)
      {
         try
         {
            mUndoHistoryAppendOutput.close();
         }
         catch (IOException e)
         {
            // Ignore
         }
         mUndoHistoryAppendOutput = null;
      }

      final File historyFile = getHistoryFile();
      try
      {
         final BinaryOutputStream outputStream = BinaryOutputStream.create(new BufferedOutputStream(new FileOutputStream(historyFile)));
         try
         {
            for (UndoOperation undoOperation : operations)
            {
               undoOperation.write(outputStream);
            }
         }
         finally
         {
            outputStream.close();
         }
      }
      catch (IOException e)
      {
         // Ignore
      }
   }

   private void appendOperationToUndoHistoryFile(UndoOperation operation)
   {
      try
      {
         if (mUndoHistoryAppendOutput == null)
         {
            final File historyFile = getHistoryFile();
            // The stream is opened lazily in append mode and kept open between appends. It is
            // flushed after each operation so the file ends on a complete record.
            mUndoHistoryAppendOutput = BinaryOutputStream.create(new BufferedOutputStream(new FileOutputStream(historyFile, true)));
         }
         operation.write(mUndoHistoryAppendOutput);
         mUndoHistoryAppendOutput.flush();
      }
      catch (IOException e)
      {
         // Ignore
      }
   }

   public File getHistoryFile()
   {
      return UndoManager.getHistoryFile(mUndoManager.getChangeDirectory());
   }

   public int getUndoOperationCount()
   {
      return mUndoOperations.size();
   }

   public int getUndoOperationIndex(UndoOperation operation)
   {
      assert nick(operation != null);
      return mUndoOperations.indexOf(operation);
   }

   public UndoOperation getUndoOperationAt(int index)
   {
      return mUndoOperations.get(index);
   }

   /**
    * For example, with [A1, B1, A2] from users A and B, the previous operation of A2 is A1, and
    * the previous operation of A1 is null.
    */
   public UndoOperation getPreviousUndoOperation(UndoOperation operation)
   {
      assert nick(operation != null);
      assert nick(mUndoOperations.contains(operation));

      int index = mUndoOperations.indexOf(operation);
      --index;
      while (index >= 0)
      {
         final UndoOperation undoOperation = mUndoOperations.get(index);
         if (undoOperation.getUser() == operation.getUser())
         {
            return undoOperation;
         }
         --index;
      }
      return null;
   }

   public UndoOperation getNextUndoOperation(UndoOperation operation)
   {
      assert nick(operation != null);
      assert nick(mUndoOperations.contains(operation));

      // Because duplicates are rejected, lastIndexOf finds the same position that indexOf would.
      int index = mUndoOperations.lastIndexOf(operation);
      ++index;
      while (index < mUndoOperations.size())
      {
         final UndoOperation undoOperation = mUndoOperations.get(index);
         if (undoOperation.getUser() == operation.getUser())
         {
            return undoOperation;
         }
         ++index;
      }
      return null;
   }

   public UndoOperation getFirstUndoOperation(User user)
   {
      for (UndoOperation undoOperation : mUndoOperations)
      {
         if (undoOperation.getUser() == user)
         {
            return undoOperation;
         }
      }
      return null;
   }

   /**
    * Removes the same user's operations that come after the given one; later operations by other
    * users stay. For example, [A1, B1, A2, B2] cut after A1 becomes [A1, B1, B2].
    */
   public void deleteUndoOperationsAfter(UndoOperation operation)
   {
      assert nick(operation != null);
      assert nick(mUndoOperations.contains(operation));

      // The loop walks backwards, so remove(i) only shifts entries that have already been visited.
      for (int i = mUndoOperations.size() - 1; i >= 0; --i)
      {
         final UndoOperation undoOperation = mUndoOperations.get(i);
         if (undoOperation == operation)
         {
            return;
         }
         if (undoOperation.getUser() == operation.getUser())
         {
            mNeedsToRewriteHistoryFile = true;
            mUndoOperations.remove(i);
         }
      }
   }

   /**
    * The history file is not touched here; the flag makes the next addUndoOperation rewrite it.
    */
   public void deleteAllOperationsByUser(User user)
   {
      assert nick(user != null);
      for (int i = mUndoOperations.size() - 1; i >= 0; --i)
      {
         final UndoOperation undoOperation = mUndoOperations.get(i);
         if (undoOperation.getUser() == user)
         {
            mNeedsToRewriteHistoryFile = true;
            mUndoOperations.remove(i);
         }
      }
   }

   /**
    * Returns true only when undoOperation1 comes strictly before undoOperation2. Scanning from the
    * end, undoOperation2 must be passed before undoOperation1 is reached. For [X, Y], isBefore(X,
    * Y) is true and isBefore(Y, X) is false. The result is also false when either operation is
    * missing.
    */
   boolean isBefore(UndoOperation undoOperation1, UndoOperation undoOperation2)
   {
      assert nick(undoOperation1 != null);
      assert nick(undoOperation2 != null);
      assert nick(undoOperation1 != undoOperation2);

      boolean foundUndoOperation2 = false;
      for (int i = mUndoOperations.size() - 1; i >= 0; --i)
      {
         final UndoOperation undoOperation = getUndoOperationAt(i);
         if (undoOperation == undoOperation1)
         {
            if (foundUndoOperation2)
            {
               return true;
            }
            else
            {
               return false;
            }
         }
         if (undoOperation == undoOperation2)
         {
            foundUndoOperation2 = true;
         }
      }
      return false;
   }

   private final List<UndoOperation> mUndoOperations = new ArrayList<>();
   private final UndoManager mUndoManager;
   /**
    * Set by the two delete methods and cleared by the next addUndoOperation once it has scheduled
    * the rewrite.
    */
   private boolean mNeedsToRewriteHistoryFile;
   /**
    * Opened, written and closed only by code run on the writer thread. It is null until the first
    * append and after each close.
    */
   private BinaryOutputStream mUndoHistoryAppendOutput;
}
