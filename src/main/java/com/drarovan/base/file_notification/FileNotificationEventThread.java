package com.drarovan.base.file_notification;

/**
 * Allows event blocks to be posted to the event thread as a result of notifications sent from the file change
 * notification system.
 */
public interface FileNotificationEventThread
{
   /**
    * Posts an event to the event thread.
    *
    * @param aRunnable
    */
   public void asyncExec(final Runnable aRunnable);

   /**
    * @return true iff the calling thread is the event thread.
    */
   public boolean isEventDispatchThread();
}
