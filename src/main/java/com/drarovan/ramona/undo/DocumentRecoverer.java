package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.reflection.LockDefinition;
import com.drarovan.ramona.reflection.Model;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Utility class for recovering a document after a crash from an undo history directory.
 */
public abstract class DocumentRecoverer<DocumentType extends ModelObject>
{
   /**
    * Creates a new DocumentRecoverer, which will use the given change directory.
    *
    * @param undoHistoryDirectory the directory containing the undo history files.
    */
   protected DocumentRecoverer(File undoHistoryDirectory)
   {
      mUndoHistoryDirectory = undoHistoryDirectory;
   }

   /**
    * Recovers a document after a crash using the pre-established change directory. The change directory is deleted
    * afterwards, whether or not recovery succeeds.
    *
    * @return the recovered document.
    * @exception CouldNotRecoverDocumentException the document could not be recovered.
    */
   public DocumentType recoverDocumentAfterCrash() throws CouldNotRecoverDocumentException
   {
      // The outer finally deletes the undo history directory on every exit, success or failure, so
      // recovery cannot be retried from the same files.
      try
      {
         final UndoManager undoManager = createUndoManager(mUndoHistoryDirectory);
         assert nick(undoManager.isPerformingCrashRecovery());

         @SuppressWarnings("unchecked")
         final DocumentType document = (DocumentType) undoManager.getRootObject();
         final Model model = document.getDefinition().getModel();
         final ObjectManager objectManager = undoManager.getObjectManager();
         assert nick(objectManager != null);
         assert nick(objectManager.isDocumentRecoveryObjectManager());

         final File historyFile = UndoManager.getHistoryFile(mUndoHistoryDirectory);
         final BinaryInputStream historyInput;
         // A missing history file is not an error: nothing is replayed, and the root object is
         // returned as the undo manager built it.
         if (historyFile.isFile())
         {
            try
            {
               historyInput = BinaryInputStream.create(new BufferedInputStream(new FileInputStream(historyFile)));
            }
            catch (IOException e)
            {
               throw new CouldNotRecoverDocumentException(e);
            }
         }
         else
         {
            historyInput = null;
         }

         try
         {
            // The exec lambda cannot throw checked exceptions, so anything thrown inside it is
            // stored here and handled after exec returns.
            final Throwable[] error = new Throwable[1];
            final BinaryInputStream finalHistoryInput = historyInput;
            if (historyInput != null)
            {
               final boolean shouldContinue[] = new boolean[1];
               shouldContinue[0] = true;
               while (shouldContinue[0])
               {
                  // Each operation is read and replayed in its own exec call, with the operation's
                  // user pushed for the duration of the replay.
                  objectManager.exec(() -> {
                     try
                     {
                        final UndoOperation undoOperation = UndoOperation.read(finalHistoryInput, undoManager);
                        objectManager.pushUser(undoOperation.getUser());
                        // False means the operation's changes file could not be opened or read;
                        // the loop then stops and later operations are not replayed.
                        shouldContinue[0] = replayUndoOperation(undoOperation, model);
                        objectManager.popUser();
                     }
                     catch (Throwable e)
                     {
                        error[0] = e;
                     }
                  });

                  Throwable t = error[0];
                  if (t != null)
                  {
                     // Running out of history data ends the replay normally; any other failure
                     // aborts recovery.
                     if (t instanceof EOFException)
                     {
                        shouldContinue[0] = false;
                        // Not an error
                     }
                     else
                     {
                        throw new CouldNotRecoverDocumentException(t);
                     }
                  }
               }
            }

            // The subclass hook runs while the object manager is still alive. The object manager
            // is disposed only after the composite change has ended.
            objectManager.exec(() -> {
               finishedRecoveringDocument(document);
               objectManager.endCompositeChange();
               objectManager.dispose();
            });

            undoManager.dispose();
            // Runs after both managers are disposed, clearing object IDs and lock states across
            // the whole tree so the returned document keeps none of the recovery state.
            resetToUnmanagedState(document);
            return document;
         }
         finally
         {
            try
            {
               if (historyInput != null)
               {
                  historyInput.close();
               }
            }
            catch (IOException e)
            {
               // Ignore
            }
         }
      }
      finally
      {
         try
         {
            FileUtilities.deleteDirectory(mUndoHistoryDirectory);
         }
         catch (CouldNotDeleteDirectoryException e)
         {
            // Ignore
         }
      }
   }

   /**
    * Tells a document that the recovering of it has finished. The default implementation does nothing.
    *
    * @param document the document
    */
   protected void finishedRecoveringDocument(DocumentType document)
   {
   }

   /**
    * Factory-method for creating an undo manager.
    *
    * @param changeDirectory the directory containing the undo history files.
    * @return a new undo manager.
    */
   protected abstract UndoManager createUndoManager(File changeDirectory) throws CouldNotRecoverDocumentException;

   /**
    * Redoes every batch in the operation's changes file. Returns true once the file is exhausted
    * and false if it cannot be opened or a read fails.
    */
   private boolean replayUndoOperation(UndoOperation undoOperation, Model model)
   {
      final File changesFile = undoOperation.getUndoChangesFile();
      final BinaryInputStream inputStream;
      try
      {
         inputStream = BinaryInputStream.create(new BufferedInputStream(new FileInputStream(changesFile)));
      }
      catch (IOException e)
      {
         return false;
      }

      final UndoManager undoManager = undoOperation.getUndoManager();
      assert nick(undoManager != null);
      try
      {
         final List<UndoableChange> changes = new ArrayList<>();
         try
         {
            while (true)
            {
               final int compositeChangeCount;
               try
               {
                  // The file layout is a repeated 32-bit count followed by that many changes; EOF
                  // here is the clean end. For example, 2,c1,c2,1,c3 gives two batches.
                  compositeChangeCount = inputStream.readInt32();
               }
               catch (EOFException e)
               {
                  break;
               }

               for (int changeIndex = 0; changeIndex < compositeChangeCount; ++changeIndex)
               {
                  final UndoableChange change = UndoableChange.read(inputStream, undoManager, false);
                  changes.add(change);
               }
               // Each batch is redone inside a single begin/end pair. A count of zero still
               // produces an empty pair.
               undoManager.beginRedoForDocumentRecovery();
               for (UndoableChange change : changes)
               {
                  change.redo(undoManager);
               }
               undoManager.endRedoForDocumentRecovery();
               changes.clear();
            }
            return true;
         }
         catch (IOException e)
         {
            // A read error stops the replay; the incompletely read batch of changes is not applied.
            return false;
         }
      }
      finally
      {
         try
         {
            inputStream.close();
         }
         catch (IOException e)
         {
            // Ignore
         }
      }
   }

   /**
    * Recurses over the whole subtree, so the call depth equals the tree depth.
    */
   private static void resetToUnmanagedState(ModelObject object)
   {
      assert nick(object != null);

      // First reset the object itself:
      object.resetManagedObjectID();
      final List<LockDefinition> lockDefinitions = object.getDefinition().getLockDefinitions();
      for (LockDefinition lockDefinition : lockDefinitions)
      {
         Lock lock = lockDefinition.getMember(object);
         lock.resetLockState();
      }

      // Then reset its children:
      for (ModelObject child : object.getChildren(null))
      {
         resetToUnmanagedState(child);
      }
   }

   /**
    * Returns the undo history directory that this DocumentRecoverer was constructed with.
    *
    * @return the undo history directory.
    */
   public java.io.File getUndoHistoryDirectory()
   {
      return mUndoHistoryDirectory;
   }

   private final File mUndoHistoryDirectory;
}
