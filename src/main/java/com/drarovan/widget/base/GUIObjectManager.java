/*
 * Adapts the generic object manager to a GUI application. Asynchronous execution, next-event
 * scheduling, timers and parallel tasks go to the owning GUIApplication, and end-of-event work
 * goes to the application's document end-of-event runner. One constructor wraps an existing local
 * client user; the other creates the local user from a login name and then calls init(). Composite
 * changes push the local user before the base class begins one and pop it after the base class
 * ends one, so that user is current for the whole change. Thread checks accept any thread until
 * construction finishes, then only the event dispatch thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.concurrent.EndOfEventRunner;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.client.LocalClientUser;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.User;
import com.drarovan.widget.util.GUIRepeatedActionReducer;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InputEvent;

import java.util.TimerTask;

/**
 * Object manager for basic applications.
 * 
 */
public class GUIObjectManager extends ObjectManager
{
   public GUIObjectManager(GUIApplication pApplication, ModelObject pModel, LocalClientUser pLocalUser)
   {
      // pLocalUser is dereferenced here to fill the base constructor's arguments, so this runs
      // before the null asserts below.
      super(pModel, pLocalUser.getClient().isThickClient(), pLocalUser.getId(),
            pLocalUser.getClient().getClientIdBitCount(), pLocalUser
                  .getDisplayName());

      assert GuiToolkitCoreProject.nick(pApplication != null);
      assert GuiToolkitCoreProject.nick(pModel != null);
      assert GuiToolkitCoreProject.nick(pLocalUser != null);

      mApplication = pApplication;

      mEndOfEventRunner = pApplication.getDocumentEndOfEventRunner();
      
      // Registration happens only when the manager is constructed on the event dispatch thread;
      // otherwise it stays unregistered until addToApplication is called.
      if (mApplication.isEventDispatchThread())
      {
         mApplication.addObjectManager(this);
      }

      mLocalUser = pLocalUser;
      addUser(pLocalUser);

      // Assigned last: while it is false, isObjectManagerThread returns true on any thread,
      // including during the base constructor when mApplication is still unset.
      mIsInitialized = true;
   }

   public GUIObjectManager(GUIApplication pApplication, ModelObject pModel, String pLocalUserName, int pClientIdBitCount)
   {
      // Passes thick client, user id 0 and no display name; the local user comes from
      // handleLoginRequest below rather than from a client.
      super(pModel, true, 0, pClientIdBitCount, null);

      assert GuiToolkitCoreProject.nick(pApplication != null);
      assert GuiToolkitCoreProject.nick(pModel != null);
      assert GuiToolkitCoreProject.nick(pLocalUserName != null && !pLocalUserName.isEmpty());

      mApplication = pApplication;

      mEndOfEventRunner = pApplication.getDocumentEndOfEventRunner();
      
      assert GuiToolkitCoreProject.nick(mApplication != null);

      mLocalUser = handleLoginRequest(pLocalUserName);
      mIsInitialized = true;

      // init runs after mIsInitialized is set, so from here on isObjectManagerThread is true only
      // on the event dispatch thread.
      init();
   }

   public void addToApplication()
   {
      mApplication.addObjectManager(this);
   }

   public void removeFromApplication()
   {
      mApplication.removeObjectManager(this);
   }

   public GUIApplication getApplication()
   {
      return mApplication;
   }

   @Override
   public void asyncExec(Runnable pRunnable)
   {
      mApplication.asyncExec(pRunnable);
   }

   @Override
   public boolean isRunningRunnablesAtEndOfCurrentAction()
   {
      return mEndOfEventRunner.isRunningRunnablesAtEndOfCurrentEvent();
   }

   @Override
   public void runAtEndOfCurrentEvent(Runnable pRunnable)
   {
      // After disposal the runnable is neither run nor queued.
      if( !hasBeenDisposed())
         mEndOfEventRunner.runAtEndOfCurrentEvent( pRunnable );
   }

   @Override
   public void runAtTheVeryEndOfCurrentEvent(Runnable pRunnable)
   {
      if( !hasBeenDisposed())
         mEndOfEventRunner.runAtTheVeryEndOfCurrentEvent( pRunnable );
   }

   @Override
   public void runAsNextEvent(Runnable pRunnable)
   {
      mApplication.runAsNextEvent(pRunnable);
   }

   @Override
   public ParallelAsyncTaskHandler getParallelAsyncTaskHandler()
   {
      return mApplication.getParallelAsyncTaskHandler();
   }

   @Override
   public TimerTask scheduleTimerTask(Runnable pRunnable, long pDelayInMilliseconds)
   {
      return mApplication.scheduleTimerTask(pRunnable, pDelayInMilliseconds);
   }

   @Override
   public GUIRepeatedActionReducer createRepeatedActionReducer(long pSettleDelayInMilliseconds)
   {
      return new GUIRepeatedActionReducer(pSettleDelayInMilliseconds);
   }

   @Override
   public boolean isObjectManagerThread()
   {
      return !mIsInitialized || mApplication.isEventDispatchThread();
   }

   @Override
   public void beginCompositeChange()
   {
      // Pushed before the base call and popped in doEndCompositeChange after the base call, so the
      // user push and pop nest around the base bookkeeping.
      pushUser(getLocalUser());
      
      super.beginCompositeChange();
   }

   @Override
   protected void doEndCompositeChange()
   {
      super.doEndCompositeChange();
      
      popUser();
   }

   @Override
   public void processNextActionOrNonInputEvents() throws InterruptedException
   {
      // Handles one event from the application queue: a non-input event is processed, while an
      // input event is not passed to processEvent.
      assert GuiToolkitCoreProject.nick(!mApplication.isPainting(),
            "Cannot send a round trip request while the application is painting");

      final ApplicationEventQueue lEventQueue = mApplication.getEventQueue();

      final Event lEvent = lEventQueue.getNextEvent();

      if (!(lEvent instanceof InputEvent))
      {
         mApplication.processEvent(lEvent);
      }
   }

   public User getLocalUser()
   {
      return mLocalUser;
   }

   @Override
   protected boolean isInvariantCheckEnabled()
   {
      // Checking is on only if the document invariant flag is set and assertion bypassing is off.
      return mApplication.getIsDocumentInvariantCheckingEnabledValue().getBoolValue() &&
            !mApplication.getBypassAssertionsValue().getBoolValue();
   }
   
   @Override
   protected long getInvariantCheckInterval()
   {
      return mApplication.getDocumentInvariantCheckInterval();
   }
   
   @Override
   protected void runRunnablesAtEndOfEvent() 
   {
      assert GuiToolkitCoreProject.nick( isEventDispatchThread() );
      mEndOfEventRunner.runRunnablesAtEndOfCurrentEvent();
   }
   
   private final boolean mIsInitialized;

   private final GUIApplication mApplication;

   private final User mLocalUser;
   
   private final EndOfEventRunner mEndOfEventRunner;
}
