package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.undo.UndoManager;
import com.drarovan.ramona.undo.UserUndoState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

/**
 * Base class for any entities that can make changes to (portions of) a Timeline/Document.
 */
public abstract class User {

    private static final class LockFreeChangeGuard extends ChangeGuard {
        
        @Override
        public LockSet getLockSet() {
            // The empty set is one shared static instance, so it must never gain locks. An empty
            // set makes beginChanges skip all lock handling.
            assert RamonaCoreJavaProject.nick(EMPTY_LOCK_SET.getLocks().isEmpty());
            return EMPTY_LOCK_SET;
        }

        @Override
        protected void listLocks(final LockSet lockSet) {
            // Do NOT add locks
        }

        @Override
        public boolean endChanges() {
            final boolean wasAllowed = super.endChanges();
            // Clears the flag after the base class has ended the changes.
            mIsMakingChanges = false;
            return wasAllowed;
        }
    }

    private final static LockSet EMPTY_LOCK_SET = new LockSet();

    /**
     * For things that don't require locks to be held when making undoable changes.
     */
    public final ChangeGuard mLockFreeChangeGuard = new LockFreeChangeGuard();

    private ObjectManager mObjectManager;

    /**
     * Name of this user.
     */
    private String mName;
    
    private final int mId;

    private Map<Object,Object> mClientProperties;

    /**
     * Nesting depth of changes that hold locks.
     */
    private int mLockedChangeLevel;
    
    /**
     * Nesting depth of instantaneous undoable changes.
     */
    private int mInstantaneousUndoableChangeLevel;
    
    /**
     * Nesting depth of long running multi-event undoable changes.
     */
    private int mLongRunningMultiEventUndoableChangeLevel;
    
    /**
     * Locks held by the outermost locked change, or null when no locked change is active.
     */
    private Set<Lock> mLocksCurrentlyBeingChanged;

    private final class ChangeInfo {
        private final String mUndoName;
        private final String mRedoName;
        private final Set<Lock> mLocks;

        public ChangeInfo(final String undoName, final String redoName, final Set<Lock> locks) {
            mUndoName = undoName;
            mRedoName = redoName;
            mLocks = locks;
        }
    }

    private final Stack<ChangeInfo> mChangeInfoStack = new Stack<ChangeInfo>();

    private UserUndoState mUndoState;

    public User(final String name, final int id) {
        mName = name;
        mId = id;
    }

    /**
     * @return The name of this user.
     */
    public String getName() {
        return mName;
    }

    /**
     * Sets the user name.
     */
    public void updateName(final String newName) {
        assert RamonaCoreJavaProject.nick(newName != null);
        assert RamonaCoreJavaProject.nick(!newName.isEmpty());
        assert RamonaCoreJavaProject.nick(mObjectManager != null);
        final String oldName = mName;
        // An unchanged name sends no notification. The listener receives the old name after the
        // field already holds the new one.
        if (!newName.equals(oldName)) {
            mName = newName;
            if (null != mObjectManager) {
                mObjectManager.userNameChanged(this, oldName);
            }
        }
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * @return The ObjectManager or null if user hasn't been added to ObjectManager yet.
     */
    public ObjectManager getObjectManager() {
        return mObjectManager;
    }
    /**
     * Sets the object manager this user belongs to, or clears it when passed null.
     */
    void setObjectManager(final ObjectManager objectManager) {
        // Calls must alternate between attaching and detaching.
        assert RamonaCoreJavaProject.nick((objectManager == null) != (mObjectManager == null));
        mObjectManager = objectManager;
    }

    public final String getDisplayName() {
        return getName();
    }

    public Object getClientProperty(final Object key) {
        assert RamonaCoreJavaProject.nick(key != null);
        if (mClientProperties == null) return null;
        return mClientProperties.get(key);
    }
    
    public void setClientProperty(final Object key, final Object value) {
        assert RamonaCoreJavaProject.nick(key != null);
        // A null value removes the key, so a stored value is never null. The map is created lazily
        // on the first non-null value.
        if (value != null) {
            if (mClientProperties == null) {
                mClientProperties = new HashMap<Object,Object>(5);
            }
            mClientProperties.put(key, value);
        }
        else {
            if (mClientProperties != null) {
                mClientProperties.remove(key);
            }
        }
        assert RamonaCoreJavaProject.nick(Objects.equals(getClientProperty(key), value));
    }

    /**
     * Called to indicate the start of making undoable changes to the Timeline/Document. You will need to call the corresponding
     * {@link #endChanges(boolean)} after calling this.
     * <p>
     * The locks listed by the change guard are obtained first unless an outer locked change already holds them.
     *
     * @return false if the change guard aborts the changes or the locks could not be obtained.
     */
    public final boolean beginChanges(final String undoName, final String redoName, final ChangeGuard changeGuard, final ModelObject changeGroupingOwner, final ChangeGroupingId changeGroupingId, final boolean isLongRunningMultiEventChange) {
        // Returns false without pushing anything when the guard aborts or the locks cannot be had,
        // so endChanges must only be called after this returned true; otherwise it would pop an
        // unrelated change.
        assert RamonaCoreJavaProject.nick(changeGuard != null);

        RamonaDebugUtilities.checkAllowedToCreateUndoSteps();
        
        final UserUndoState userUndoState = getUserUndoState();
        // While the undo manager runs its end-of-change runnables, nothing is recorded. endChanges
        // takes the same early exit, so the pair stays balanced without touching the stack or the
        // levels.
        if (null != userUndoState && userUndoState.getUndoManager().isRunningRunnablesAtEndOfUndoChanges()) {
            assert RamonaCoreJavaProject.nick(!isLongRunningMultiEventChange);
            return true;
        }

        // The lock set is queried before the locks are obtained, and queried again after.
        final LockSet lockSet = changeGuard.getLockSet();
        if (lockSet.shouldAbortChanges()) return false;

        final Set<Lock> locks = lockSet.getLocks();
        assert RamonaCoreJavaProject.nick(locks != null);
        assert RamonaCoreJavaProject.nick(areAllLocksInDocument(locks));
        assert RamonaCoreJavaProject.nick(this == getObjectManager().getCurrentUser());

        // A change with no locks leaves mLockedChangeLevel alone. endChanges mirrors this by
        // checking the locks stored in the ChangeInfo.
        if (!locks.isEmpty()) {
            // Obtain the locks if we're not already making locked changes
            if (mLockedChangeLevel > 0) {
                // ...however, since we're making nested locked changes, assume that we already have the locks we need
                assert RamonaCoreJavaProject.nick(ownsAllLocks(locks));
                assert RamonaCoreJavaProject.nick(!changeGuard.getLockSet().shouldAbortChanges());
                mLockedChangeLevel++;
            } else {
                if (!obtainLocks(locks)) return false;
                // Obtained the locks. Ensure change guard allows the changes to proceed
                final LockSet lockSet2 = changeGuard.getLockSet();
                if (lockSet2.shouldAbortChanges() || !lockSet.isSameLockSet(lockSet2)) return false;
                // Only the outermost locked change records its locks. Nested ones only raise the
                // level.
                mLocksCurrentlyBeingChanged = new HashSet<Lock>(locks);
                mLockedChangeLevel++;
            }
        }

        // Pushed only after every early return, so each true result has exactly one entry to pop.
        mChangeInfoStack.push(new ChangeInfo(undoName, redoName, locks));
        
        // Instantaneous and long running changes nest independently. Each kind has its own
        // outermost begin, and that begin alone opens an undo step.
        final boolean wasOutermostUndoBegin;
        if (isLongRunningMultiEventChange) {
            wasOutermostUndoBegin = mLongRunningMultiEventUndoableChangeLevel == 0; 
            mLongRunningMultiEventUndoableChangeLevel++;
        }
        else {
            wasOutermostUndoBegin = mInstantaneousUndoableChangeLevel == 0;
            mInstantaneousUndoableChangeLevel++;
        }
        
        if (wasOutermostUndoBegin) {
            // Ensure that locks are not owned if we're starting an undoable change
            assert RamonaCoreJavaProject.nick(mLockedChangeLevel == 0 || mLockedChangeLevel == 1, "Undoable change was "
                    + "started while locks are owned: The undoable change should specify the locks "
                    + "it needs.");
            if (null != userUndoState) {
                userUndoState.beginUndoChanges(
                        undoName, redoName, locks, changeGroupingOwner, changeGroupingId, isLongRunningMultiEventChange);
            }
        }
        
        return true;
    }
    public final boolean beginChanges(final String undoName, final String redoName, final ChangeGuard changeGuard) {
        return beginChanges(undoName, redoName, changeGuard, null, null, false);
    }
    
    /**
     * Same as {@link #beginChanges(String, String, boolean)} for an instantaneous change.
     */
    public final boolean beginChanges(final String undoName, final String redoName) {
        return beginChanges(undoName, redoName, false);
    }

    /**
     * Same as {@link #beginChanges(String, String, ChangeGuard)} but without grouping rules and when the
     * undoable change uses {@link #mLockFreeChangeGuard}.
     */
    public final boolean beginChanges(
            final String undoName, final String redoName, final boolean isLongRunningMultiEventChange) {
        return beginChanges(undoName, redoName, mLockFreeChangeGuard, null, null, isLongRunningMultiEventChange);
    }
    
    /** 
     * Same as {@link #beginChanges(String, String)} but where UndoManager is given grouping ModelObject/ID.
     */
    public final boolean beginChanges(final String undoName,
            final String redoName, final ModelObject changeGroupingOwner, final ChangeGroupingId changeGroupingId) {
        return beginChanges(undoName, redoName, mLockFreeChangeGuard, changeGroupingOwner, changeGroupingId, false);
    }
    
    /**
     * Same as {@link #beginChanges(String, String)} but guarded by the given locks.
     */
    public final boolean beginChanges(final String undoName,
            final String redoName, final Set<Lock> locks) {
        /* we create a one-shot anonymous guard here with our locks to obtain */
        return beginChanges(undoName, redoName, new ChangeGuard() { @Override protected void listLocks(final LockSet lockSet) {
            // The given set is copied into a fresh lock set each time the guard is queried. The
            // second query after obtaining therefore matches unless the set itself changed
            // meanwhile.
            for (final Lock lock : locks) lockSet.addLock(lock); }});
    }
    
    /**
     * Same as {@link #beginChanges(String, String, Set)} with empty undo and redo names.
     */
    public final boolean beginChanges(final Set<Lock> locks) {
        return beginChanges("", "", locks);
    }

    /**
     * Optional, to be overridden and called when this user starts making changes.
     */
    protected void startedMakingChanges() {
        assert RamonaCoreJavaProject.nick(isMakingChanges());
    }

    /**
     * Called to indicate the end of an undoable changes.
     * 
     * @param isLongRunningMultiEventChange pass in same value that was given to beginChanges so that undo history
     * handling knows what type of change this is.
     * 
     * @return the result of ending the undoable change for the outermost change, true otherwise.
     */
    public boolean endChanges(final boolean isLongRunningMultiEventChange) {
        assert RamonaCoreJavaProject.nick(isMakingChanges());
        assert RamonaCoreJavaProject.nick(this == getObjectManager().getCurrentUser());
        
        final UserUndoState userUndoState = getUserUndoState();
        if (null != userUndoState && userUndoState.getUndoManager().isRunningRunnablesAtEndOfUndoChanges()) {
            assert RamonaCoreJavaProject.nick(!isLongRunningMultiEventChange);
            // Just return true
            return true;
        }
        
        boolean wasAllowed = true;
        // Entries pop in reverse order of their begins. At the outermost end the popped entry's
        // names and locks are the outermost change's.
        final ChangeInfo changeInfo = mChangeInfoStack.pop();
        
        final boolean isOutermostUndoEnd;
        if (isLongRunningMultiEventChange) 
        {
            assert RamonaCoreJavaProject.nick(mLongRunningMultiEventUndoableChangeLevel > 0);
            if (mLongRunningMultiEventUndoableChangeLevel <= 0) {
                throw new IllegalStateException("Ending long running change that was not started");
            }
            // "Outermost" is decided before the decrement: level 1 here means this end closes the
            // undo step.
            isOutermostUndoEnd = mLongRunningMultiEventUndoableChangeLevel == 1;
        }
        else {
            assert RamonaCoreJavaProject.nick(mInstantaneousUndoableChangeLevel > 0);
            if (mInstantaneousUndoableChangeLevel <= 0) {
                throw new IllegalStateException("Ending instantaneous change that was not started");
            }
            isOutermostUndoEnd = mInstantaneousUndoableChangeLevel == 1;
        }
        if (isOutermostUndoEnd) {
            if (null != userUndoState) {
                // Only the outermost end reports the undo manager's verdict. Nested ends return
                // true.
                wasAllowed = userUndoState.endUndoChanges(changeInfo.mUndoName, changeInfo.mRedoName, changeInfo.mLocks, isLongRunningMultiEventChange);
            }
        }
        if (isLongRunningMultiEventChange) {
            assert RamonaCoreJavaProject.nick(mLongRunningMultiEventUndoableChangeLevel > 0);
            mLongRunningMultiEventUndoableChangeLevel--;
            assert RamonaCoreJavaProject.nick(isOutermostUndoEnd ? mLongRunningMultiEventUndoableChangeLevel == 0 : true);
        }
        else {
            assert RamonaCoreJavaProject.nick(mInstantaneousUndoableChangeLevel > 0);
            mInstantaneousUndoableChangeLevel--;
            assert RamonaCoreJavaProject.nick(isOutermostUndoEnd ? mInstantaneousUndoableChangeLevel == 0 : true);
        }

        // Decremented only when this change listed locks, matching the increment in beginChanges.
        // The recorded set is cleared when the last locked change ends.
        if (!changeInfo.mLocks.isEmpty()) {
            assert RamonaCoreJavaProject.nick(mLockedChangeLevel > 0);
            mLockedChangeLevel--;
            if (mLockedChangeLevel == 0) {
                mLocksCurrentlyBeingChanged = null;
            }
        }
        // A long running change is expected never to be refused at its end.
        assert RamonaCoreJavaProject.nick(isLongRunningMultiEventChange ? wasAllowed : true);
        return wasAllowed;
    }

    /**
     * @return UserUndoState for this user, or null if there is no UndoManager.
     */
    private UserUndoState getUserUndoState() {
        assert RamonaCoreJavaProject.nick(mObjectManager.isObjectManagerThread());
        // The state is cached once found. While there is no UndoManager the lookup is repeated on
        // every call, and null is returned.
        if (null == mUndoState) {
            final UndoManager undoManager = UndoManager.get(mObjectManager.getRootObject());
            if (null != undoManager) {
                mUndoState = undoManager.getUserUndoState(this);
            }
        }
        return mUndoState;
    }

    /**
     * For debug use only, indicates if this user is currently making changes.
     */
    private boolean isMakingChanges() {
        final UserUndoState userUndoState = getUserUndoState();
        return null != userUndoState ? userUndoState.isMakingUndoableChange() : !mChangeInfoStack.isEmpty();
    }

    /**
     * Attempts to obtain all the locks in the given set with the current user as the lock owner. Obtaining the locks
     * may require waiting if the locks have to be transferred to the user. Unlike
     * {@link #requestLocks(Set, Runnable)}, this method waits until all lock requests have completed.
     *
     * @param locks A Set of Locks to acquire.
     *
     * @return true if all Locks were acquired, false if not.
     */
    public boolean obtainLocks(final Set<Lock> locks) {
        
        assert RamonaCoreJavaProject.nick(locks != null);
        assert RamonaCoreJavaProject.nick(areAllLocksInDocument(locks));
        assert RamonaCoreJavaProject.nick(this == getObjectManager().getCurrentUser());

        // A one-element array lets the completion runnable set a flag that this method can read.
        final boolean[] lockRequestsCompleted = new boolean[1];
        lockRequestsCompleted[0] = false;

        final Runnable requestLocksCompletedRunnable = new LocksObtainedRunnable(lockRequestsCompleted);
        requestLocks(locks, requestLocksCompletedRunnable);

        // Waits by processing ObjectManager actions until every transfer has reported completion.
        // An interrupt is logged and the wait goes on.
        while (!lockRequestsCompleted[0]) {
            try {
                mObjectManager.processNextActionOrNonInputEvents();
            } catch (final InterruptedException e) {
                RamonaCoreJavaProject.LOG.error(e);
            }
        }

        // Completion of the transfers does not prove ownership, so the result is checked
        // afterwards.
        return ownsAllLocks(locks);
    }
    
    private final class LocksObtainedRunnable implements Runnable {
        private final boolean[] mLockRequestsCompleted;
        private LocksObtainedRunnable(final boolean[] lockRequestsCompleted) {
            mLockRequestsCompleted =  lockRequestsCompleted;
        }
        @Override
        public void run() {
            mLockRequestsCompleted[0] = true;
        }
    }
    
    public boolean ownsAllLocks(final Set<Lock> locks) {
        final ModelObject rootObject = mObjectManager.getRootObject();
        for (final Lock lock : locks)
        {
            // A lock counts as owned only while it is still inside this user's document. An empty
            // set returns true.
            if (lock.getCurrentOwner() != this || !lock.hasAncestor(rootObject)) return false;
        }
        return true;
    }

    /**
     * Requests ownership of all the locks in the set for this user. Unowned locks are taken directly, locks owned by
     * other users are transferred from them. After all transfers have completed, the given runnable is run.
     */
    public void requestLocks(final Set<Lock> locks, final Runnable requestLocksCompletedRunnable) {
        assert RamonaCoreJavaProject.nick(locks != null);
        assert RamonaCoreJavaProject.nick(areAllLocksInDocument(locks));
        assert RamonaCoreJavaProject.nick(this == getObjectManager().getCurrentUser());

        final Map<User, Set<Lock>> locksToObtain = new HashMap<User,Set<Lock>>();
        // Unowned locks are taken at once and locks already owned are skipped. The rest are
        // grouped by owner, so each owner gets a single transferLocksTo call.
        for (final Lock lock : locks) {
            final User lockOwner = lock.getCurrentOwner();
            if (null == lockOwner) {
                lock.transferTo(this);
            } else if (lockOwner != this) {
                Set<Lock> locksToObtainFromUser = locksToObtain.get(lockOwner);
                if (null == locksToObtainFromUser) {
                    locksToObtainFromUser = new HashSet<Lock>();
                    locksToObtain.put(lockOwner, locksToObtainFromUser);
                }
                locksToObtainFromUser.add(lock);
            }
        }

        if (!locksToObtain.isEmpty()) {
            // One shared counter for all owners. The caller's runnable fires only after the last
            // owner finishes.
            final Runnable transferCompletedRunnable = new LockTransferCompletedRunnable(requestLocksCompletedRunnable, locksToObtain.size());

            for (final Map.Entry<User, Set<Lock>> entry : locksToObtain.entrySet()) {
                final User userToObtainLocksFrom = entry.getKey();
                final Set<Lock> locksToObtainFromUser = entry.getValue();
                userToObtainLocksFrom.transferLocksTo(this, locksToObtainFromUser, transferCompletedRunnable);
            }
        } else {
            // Nothing needed transferring, so completion is reported synchronously, before this
            // method returns.
            requestLocksCompletedRunnable.run();
        }
    }

    /**
     * Transfers the ownership of the locks from this user to the given toUser. When the transfer is completed, run the
     * given runnable.
     */
    protected abstract void transferLocksTo(User toUser, Set<Lock> locks, final Runnable transferCompletedRunnable);

    private final class LockTransferCompletedRunnable implements Runnable {
        private final Runnable mRequestLocksCompletedRunnable;
        private final int mNumUsersToTransferLocksFrom;
        private int mNumUsersThatHaveCompletedTransfers;
        private LockTransferCompletedRunnable(
                final Runnable requestLocksCompletedRunnable, final int numUsersToTransferLocksFrom) {
            mRequestLocksCompletedRunnable = requestLocksCompletedRunnable;
            mNumUsersToTransferLocksFrom = numUsersToTransferLocksFrom; 
        }

        @Override
        public void run() {
            mNumUsersThatHaveCompletedTransfers++;
            assert RamonaCoreJavaProject.nick(
                mNumUsersThatHaveCompletedTransfers <= mNumUsersToTransferLocksFrom
            );
            // With three owners, the caller's runnable runs on the third call, once. A fourth call
            // would trip the assert above.
            if (mNumUsersThatHaveCompletedTransfers == mNumUsersToTransferLocksFrom) {
                mRequestLocksCompletedRunnable.run();
            }
        }
    }

    protected final boolean areAllLocksInDocument(final Set<Lock> locks) {
        final ModelObject rootObject = getObjectManager().getRootObject();
        for (final Lock lock : locks) {
            // Null entries fail the check. An empty set passes.
            if (lock == null || !lock.hasAncestor(rootObject)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For debugging.
     */
    protected void checkInvariant() {
        // Make sure ObjectManager contains us
        assert RamonaCoreJavaProject.nick(mObjectManager != null ? mObjectManager.getUsers().contains(this) : true);

        assert RamonaCoreJavaProject.nick(mName != null && !mName.isEmpty());
        
        assert RamonaCoreJavaProject.nick(mId >= 0);

        // Ensure no locks are being changed if there is no active change
        assert RamonaCoreJavaProject.nick(mChangeInfoStack.isEmpty() ? mLocksCurrentlyBeingChanged == null : true);
   }
}
