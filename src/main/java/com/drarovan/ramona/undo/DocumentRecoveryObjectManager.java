/*
 * An object manager for replaying a crashed document's undo history. It reports itself as a
 * recovery manager and keeps the root object alive when it is disposed.
 */
package com.drarovan.ramona.undo;

import com.drarovan.ramona.core.DefaultObjectManager;
import com.drarovan.ramona.core.ModelObject;

/**
 * An object manager for recovering a document after a crash.
 */
final class DocumentRecoveryObjectManager extends DefaultObjectManager
{
   DocumentRecoveryObjectManager(ModelObject rootObject,
                                 boolean shouldAssignObjectIds,
                                 int clientId,
                                 int clientIdBitCount,
                                 String displayName)
   {
      super(rootObject, shouldAssignObjectIds, clientId, clientIdBitCount, displayName);
   }

   @Override
   public boolean isDocumentRecoveryObjectManager()
   {
      // The recoverer asserts this flag to confirm that the undo manager supplied a recovery
      // manager.
      return true;
   }

   @Override
   protected boolean shouldDisposeOfRootObjectWhenDisposed()
   {
      // The recoverer disposes of this manager before it returns the root as the recovered
      // document, so the root must survive that disposal.
      return false;
   }
}
