/*
 * Serves GUIApplication's event handling as an EventProcessor. Async execution, next-event
 * scheduling, the parallel task handler and the thread check are forwarded to the application,
 * while end-of-current-event work is queued in an EndOfEventRunner owned by this processor.
 */
package com.drarovan.widget.base;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.concurrent.EndOfEventRunner;
import com.drarovan.base.concurrent.EventProcessor;

class GUIApplicationDocumentEventProcessor implements EventProcessor
{
   public GUIApplicationDocumentEventProcessor(GUIApplication application)
   {
      mApplication = application;
   }
   
   @Override
   public void asyncExec(Runnable runnable) {
      mApplication.asyncExec(runnable);
   }
   
   @Override
   public void runAtEndOfCurrentEvent(Runnable runnable) {
      mEndOfEventRunner.runAtEndOfCurrentEvent(runnable);
   }
   
   @Override
   public void runAtTheVeryEndOfCurrentEvent(Runnable runnable) {
      mEndOfEventRunner.runAtTheVeryEndOfCurrentEvent(runnable);
   }
   
   @Override
   public void runAsNextEvent(Runnable runnable) {
      mApplication.runAsNextEvent(runnable);
   }
   
   @Override
   public ParallelAsyncTaskHandler getParallelAsyncTaskHandler()
   {
      return mApplication.getParallelAsyncTaskHandler();
   }
   
   @Override
   public boolean isEventDispatchThread() {
      return mApplication.isEventDispatchThread();
   }
   
   
   
   /**
    * Returns the same runner that both end-of-event methods queue into, so callers can reach that
    * queue directly.
    */
   public EndOfEventRunner getEndOfEventRunner() {
      return mEndOfEventRunner;
   }
   
   /**
    * Each processor owns its own runner, created with a reference back to this processor.
    */
   private final EndOfEventRunner mEndOfEventRunner = new EndOfEventRunner(this);
   private final GUIApplication mApplication;
   
}
