package com.drarovan.ramona.undo;

import com.drarovan.base.crash.CrashStrategy;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ChangeGroupingId;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.NumericAttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** An object that tracks the undo state of a single user. */
public class UserUndoState {
  /** Create an undo state. */
  UserUndoState(final User /*@NonNull*/ user, final UndoManager /*@NonNull*/ undoManager) {
    // make sure state is valid
    assert RamonaCoreJavaProject.nick(user != null);
    assert RamonaCoreJavaProject.nick(undoManager != null);

    mUser = user;
    mUndoManager = undoManager;
  }

  /** Get the undo manager. */
  public UndoManager /*@NonNull*/ getUndoManager() {
    return mUndoManager;
  }

  /** Check if currently in the process of making an undo/redo step. */
  public boolean isMakingUndoableChange() {
    return mIsMakingInstantaneousChange || mIsMakingLongRunningChange;
  }

  /** Get an undo operation to append changes to, or null if no undo operation. */
  private UndoOperation /*@Nullable*/ getUndoOperationToAppendChangesTo() {
    // return current undo operation appending to
    if (mUndoOperationToAppendTo != null) return mUndoOperationToAppendTo;

    // An operation being appended to takes precedence over the operation being made.
    return mUndoOperation;
  }

  /** A composite change is about to begin being made. */
  protected void aboutToBeginCompositeChange() {
    // A composite change starts with nothing instantaneous open and no completed step waiting for
    // endUndoChanges.
    assert RamonaCoreJavaProject.nick(mUndoOperationToAppendTo == null);
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);
    assert RamonaCoreJavaProject.nick(mUndoOperationCompletedInThisEvent == null);

    // if currently making undo operation about to begin a composite change
    if (mUndoOperation != null) mUndoOperation.aboutToBeginCompositeChange();
  }

  /** A composite change occurred but will no longer occur. */
  protected void finishedCompositeChange() {
    assert RamonaCoreJavaProject.nick(mUndoOperationToAppendTo == null);
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);

    // check that undo snapshotables list was not used.  they would not get saved.
    assert RamonaCoreJavaProject.nick(mUndoSnapshotables.isEmpty());

    // The assert above does nothing when assertions are disabled. This check still reports an
    // instantaneous change left open at the end of an event.
    if (mIsMakingInstantaneousChange)
      throw new IllegalStateException(
          "beginChanges was called indicating an "
              + "instantaneous change but the change was not completed at the end of the event - "
              + "likely it should indicate it is a long running change: "
              + mUndoOperation.getUndoName());

    // if currently making an undo operation end the composite change
    if (mUndoOperation != null) {
      // Between events, only a long running change can still hold an operation open.
      assert RamonaCoreJavaProject.nick(mIsMakingLongRunningChange);
      mUndoOperation.finishedCompositeChange();
    }

    // discard undo snapshotables
    mUndoSnapshotables.clear();

    // if there was a previous undo operation, finish it.
    if (mUndoOperationCompletedInThisEvent != null) {
      // end undo changes
      mUndoOperationCompletedInThisEvent.endUndoChanges();
      mUndoOperationCompletedInThisEvent = null;
    }
  }

  /**
   * Begin making an undoable change.
   * @param undoName The name of the undo operation to be made.
   * @param redoName The name of the redo operation to be made.
   * @param locks The locks of the undo operation to be made.
   * @param changeGroupingOwner The owner of the change grouping id.
   * @param changeGroupingId If an undoable change has same id then it will be grouped with that change. Can be null.
   * @param isLongRunningMultiEventChange True if it's a long running undo operation that will take place
   *        over multiple events.
   */
  public void beginUndoChanges(
      final String undoName,
      final String redoName,
      final Set<Lock> locks,
      final ModelObject /*@Nullable*/ changeGroupingOwner,
      final ChangeGroupingId /*@Nullable*/ changeGroupingId,
      final boolean isLongRunningMultiEventChange) {
    assert RamonaCoreJavaProject.nick(changeGroupingId != null ? !isLongRunningMultiEventChange : true);
    assert RamonaCoreJavaProject.nick(isLongRunningMultiEventChange ? changeGroupingId == null : true);

    assert RamonaCoreJavaProject.nick(isLongRunningMultiEventChange ? !mIsMakingLongRunningChange : true);
    assert RamonaCoreJavaProject.nickCritical(isLongRunningMultiEventChange ? !mIsMakingInstantaneousChange : true);

    assert RamonaCoreJavaProject.nick(!isLongRunningMultiEventChange ? !mIsMakingInstantaneousChange : true);
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);
    // A new begin in the same event as a completed step must carry a grouping id.
    assert RamonaCoreJavaProject.nick(mUndoOperationCompletedInThisEvent == null
        || changeGroupingId != null);
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());
    assert RamonaCoreJavaProject.nick(mUndoManager.isCurrentStateAllowed());
    RamonaDebugUtilities.checkAllowedToCreateUndoSteps();

    // Assert statements do nothing when assertions are disabled, so this runtime check still stops
    // a long running change from starting inside an instantaneous one whenever crashing is
    // allowed.
    if (mIsMakingInstantaneousChange
        && isLongRunningMultiEventChange
        && CrashStrategy.isAllowedToCrashForRecoverableError()) {
      throw new IllegalStateException(
          "Cannot start a long running change from within an instantaneous change");
    }

    // This is read before the flags change, so userStartedMakingUndoableChange is sent only for
    // the outermost begin. An instantaneous change nested in a long running one does not send it
    // again.
    boolean wasMakingUndoChange = isMakingUndoableChange();

    if (mUndoManager.isPerformingUndoOrRedo())
      throw new IllegalStateException("Starting an undo operation while performing undo or redo");

    // if there was a previous undo operation, finish it.
    if (mUndoOperationCompletedInThisEvent != null) {
      // end undo changes
      mUndoOperationCompletedInThisEvent.endUndoChanges();
      // A step finished earlier in this event stays open for appending until the next begin or
      // finishedCompositeChange. It is closed exactly once, here or there, and the field is
      // cleared.
      mUndoOperationCompletedInThisEvent = null;
    }

    // if currently not making undo operation create new one
    if (mUndoOperation == null) {
      assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange && !mIsMakingLongRunningChange);
      assert RamonaCoreJavaProject.nick(mUndoOperationCompletedInThisEvent == null);
      assert RamonaCoreJavaProject.nick(mUndoManager.isCurrentStateAllowed());

      //see if change should be grouped into previous undo operation.
      mIsGroupingChanges = false;

      if (changeGroupingId != null) {
        // Grouping depends on time. A change may join the previous undo step only if it begins no
        // later than the grouping id's timeout after the last change. The last change time is
        // refreshed on every grouped begin, so the window slides. With the ungrouped id's 2000 ms
        // timeout, changes at 10000, 11500 and 13000 ms form one step, but a change at 14000 ms
        // after one at 11500 ms starts a new step.
        long currentTime = System.currentTimeMillis();

        //if timeout has not expired
        if (mOperationToUndo != null
            && mLastChangeGroupingId != null
            && currentTime
                <= mLastChangeTime + changeGroupingId.getTimeout()) {
          //ask the grouping id whether the changes should be grouped
          ChangeGroupingId newGroupedChangeId =
              changeGroupingId.getGroupedChangeId(
                  mLastChangeGroupingId, changeGroupingOwner, mLastChangeGroupingOwner);

          if (newGroupedChangeId != null) {
            mIsGroupingChanges = true;
            mLastChangeGroupingId = newGroupedChangeId;

            //update undo name
            String groupedName = newGroupedChangeId.getGroupedUndoName();

            // A null grouped name keeps the existing undo and redo names.
            if (groupedName != null) {
              final String groupedUndoName = LocalizationUtilities.getNamedUndoOperation(groupedName);
              final String groupedRedoName = LocalizationUtilities.getNamedRedoOperation(groupedName);

              mOperationToUndo.setName(groupedUndoName, groupedRedoName);
            }
          } else {
            // No grouping, but this id becomes the last one so the next change can group with it.
            mLastChangeGroupingId = changeGroupingId;
          }
        } else {
          // The window has expired or nothing is left to group into, so this id starts a new
          // chain.
          mLastChangeGroupingId = changeGroupingId;
        }

        mLastChangeGroupingOwner = changeGroupingOwner;
        mLastChangeTime = currentTime;
      } else {
        // A begin without a grouping id breaks any chain, so the next change starts a new step.
        mLastChangeGroupingId = null;
        mLastChangeGroupingOwner = null;
        mLastChangeTime = 0;
      }

      if (mIsGroupingChanges) {
        // A grouped change reuses the last undoable step as the current operation. endUndoChanges
        // then neither adds it to history again nor runs the allowed-state check.
        mUndoOperation = mOperationToUndo;
      } else {
        // Pending snapshotables are handed only to a new instantaneous operation. Grouped and long
        // running begins drop them at the clear below.
        mUndoOperation =
            new UndoOperation(
                mUndoManager,
                mUser,
                undoName,
                redoName,
                mUndoManager.getNextUndoOperationId(),
                isLongRunningMultiEventChange,
                !mUndoSnapshotables.isEmpty() && !isLongRunningMultiEventChange
                    ? mUndoSnapshotables.toArray(new UndoSnapshotable[mUndoSnapshotables.size()])
                    : null);
      }
    }

    // Cleared on every path, so snapshotables collected before one begin never reach a later one.
    mUndoSnapshotables.clear();

    // about to begin making changes for the undo operation
    assert RamonaCoreJavaProject.nick(mUndoOperation != null);

    // if long running change
    if (isLongRunningMultiEventChange) {
      assert RamonaCoreJavaProject.nick(!mIsMakingLongRunningChange);
      mIsMakingLongRunningChange = true;
    }
    // if instantaneous change
    else {
      assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);
      mIsMakingInstantaneousChange = true;
    }

    assert RamonaCoreJavaProject.nick(mIsMakingInstantaneousChange || mIsMakingLongRunningChange);

    // The operation's multi-event flag follows the outermost kind of change. An instantaneous
    // change nested in a long running one keeps the multi-event operation.
    assert RamonaCoreJavaProject.nick(mIsMakingLongRunningChange
        ? mUndoOperation.isMultiEventChange()
        : true);

    assert RamonaCoreJavaProject.nick(!mIsMakingLongRunningChange
        ? !mUndoOperation.isMultiEventChange()
        : true);

    // if was not already making undoable changes
    if (!wasMakingUndoChange)
      mUndoManager.userStartedMakingUndoableChange(
          mUser, undoName, redoName, locks, changeGroupingOwner, changeGroupingId, isLongRunningMultiEventChange);

    // make sure making undoable changes
    assert RamonaCoreJavaProject.nick(isMakingUndoableChange());
  }

  /**
   * End making an undoable change.
   * @param undoName The name of the undo operation that can be undone.
   * @param redoName The name of the redo operation that can be redone.
   * @param locks The locks of the undo operation to be ended.
   * @param isLongRunningMultiEventChange True if the undo operation spans multiple events.
   * @return False if the changes were not kept.  True if they were kept.
   */
  public boolean endUndoChanges(
      final String undoName,
      final String redoName,
      final Set<Lock> locks,
      final boolean isLongRunningMultiEventChange) {
    // must be making undo changes
    assert RamonaCoreJavaProject.nick(mUndoOperation != null);
    // The end must match the kind that is open: a long running end requires that nothing
    // instantaneous is open, otherwise it is an instantaneous end. The operation only finishes
    // when no other kind remains open. For example, ending an instantaneous change nested in a
    // long running one keeps the operation going.
    assert RamonaCoreJavaProject.nick(isLongRunningMultiEventChange
        ? mIsMakingLongRunningChange && !mIsMakingInstantaneousChange
        : mIsMakingInstantaneousChange);
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());

    // see if finished creating undo operation
    boolean isEndOfUndoOperation =
        isLongRunningMultiEventChange && !mIsMakingInstantaneousChange
            || !isLongRunningMultiEventChange && !mIsMakingLongRunningChange;

    // run any runnables to run at end of undo changes
    if (isEndOfUndoOperation) mUndoManager.runRunnablesAtEndOfUndoChanges();

    // if long running change
    if (isLongRunningMultiEventChange) {
      assert RamonaCoreJavaProject.nick(mIsMakingLongRunningChange);
      assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);
      assert RamonaCoreJavaProject.nick(mUndoManager.isCurrentStateAllowed());
      mIsMakingLongRunningChange = false;
    }
    // if instantaneous change
    else {
      assert RamonaCoreJavaProject.nick(mIsMakingInstantaneousChange);
      mIsMakingInstantaneousChange = false;

      // check if current state is allowed
      if (mUndoOperation.hasChangesInCurrentEvent() && !mIsGroupingChanges) {
        // check that the current state is allowed.  if it is not, abandon the changes.
        CurrentStateNotAllowedException currentStateNotAllowedException = null;

        // Only an instantaneous change that recorded something in this event and did not join a
        // previous step is validated. Long running and grouped changes skip this check.
        try {
          mUndoManager.checkIfCurrentStateIsAllowed();
        } catch (CurrentStateNotAllowedException e) {
          currentStateNotAllowedException = e;
        }

        // if the current state was not allowed
        if (currentStateNotAllowedException != null) {
          // while there are changes in the event
          while (mUndoOperation.hasChangesInCurrentEvent()) {
            // The loop checks again after the runnables have run, so it stops only once the event
            // holds no changes, whatever the runnables did in between.
            mUndoOperation.revertAndDiscardChangesMadeInThisEvent();
            assert RamonaCoreJavaProject.nick(!mUndoOperation.hasChangesInCurrentEvent());

            // note that since abandoning changes run the runnables here
            mUndoManager.runRunnablesAtEndOfUndoChanges();
          }

          mUndoManager.revertedChangeThatWasNotAllowed(
              undoName, currentStateNotAllowedException);

          // if not making a long running change will end the undo operation in this event
          if (!mIsMakingLongRunningChange) {
            // Inside a long running change the operation stays open and current after the revert.
            // Only a standalone instantaneous change is torn down here. It is neither added to
            // history nor reported through userFinishedMakingUndoableChange.
            assert RamonaCoreJavaProject.nick(isEndOfUndoOperation);
            mUndoManager.decrementUndoableChangesLevel();
            mUndoOperation = null;

            // the reverted change was never stored, so the next change starts a new step
            mLastChangeGroupingId = null;
            mLastChangeGroupingOwner = null;
            mLastChangeTime = 0;
          }

          // changes were not kept
          return false;
        }
      }
    }

    // assert correspondence between whether multievent change or end of undo operation
    assert RamonaCoreJavaProject.nick(isEndOfUndoOperation
        == (!mIsMakingLongRunningChange && !mIsMakingInstantaneousChange));

    // if this is the end of the undo operation
    if (isEndOfUndoOperation) {
      // if changes were not grouped into last operation
      if (!mIsGroupingChanges) {
        // add completed undo operation
        addUndoOperation(mUndoOperation);
      }

      // if undo operation is not empty
      if (!mUndoOperation.isEmpty()) {
        // Only a non-empty operation is kept as completed in this event. It is closed at the next
        // begin or at finishedCompositeChange.
        assert RamonaCoreJavaProject.nick(mUndoOperationCompletedInThisEvent == null);

        // finish any operation already completed in this event before replacing it
        if (mUndoOperationCompletedInThisEvent != null)
          mUndoOperationCompletedInThisEvent.endUndoChanges();

        mUndoOperationCompletedInThisEvent = mUndoOperation;
      }

      // finished grouping changes
      mIsGroupingChanges = false;

      // clear current undo operation
      mUndoOperation = null;

      // done making changes
      mUndoManager.userFinishedMakingUndoableChange(mUser, undoName, redoName, locks, isLongRunningMultiEventChange);
    }

    return true;
  }

  /** Return true if the undo operation has been undone. */
  boolean hasBeenUndone(final UndoOperation /*@NonNull*/ operation) {
    // History order decides. mOperationToUndo is the newest step not yet undone, so any operation
    // after it counts as undone, and null means everything has been undone.
    assert RamonaCoreJavaProject.nick(operation != null);
    assert RamonaCoreJavaProject.nick(mUser == operation.getUser());

    // if all undo operations have been undone
    if (mOperationToUndo == null) return true;

    // if this undo operation is the undo operation to undo
    if (operation == mOperationToUndo) {
      // this operation has not been undone
      return false;
    }

    // otherwise check whether operation to undo is before this undo operation
    return mUndoManager.getUndoHistory().isBefore(mOperationToUndo, operation);
  }

  /** Current undo operation being made or null if not making operation. */
  public UndoOperation /*@Nullable*/ getCurrentUndoOperationBeingMade() {
    return mUndoOperation;
  }

  /** Current undo operation being undone or redone, or null if not in the process of undoing or redoing an operation. */
  public UndoOperation /*@Nullable*/ getCurrentUndoOperationBeingUndoneOrRedone() {
    return mCurrentUndoOperationBeingUndoneOrRedone;
  }

  /** Return true if can undo the current operation. */
  public boolean canUndo() {
    if (mOperationToUndo == null) return false;

    // if currently making changes
    if (mIsMakingInstantaneousChange || mIsMakingLongRunningChange) return false;

    // cannot undo if undoing not allowed
    if (!mOperationToUndo.canUndo()) return false;

    return true;
  }

  /** Undo the current operation. */
  public void undo() {
    // make sure can undo operation
    assert RamonaCoreJavaProject.nick(canUndo());
    // Undo acts only on this user's own operations.
    assert RamonaCoreJavaProject.nick(mOperationToUndo.getUser() == mUser);

    // make sure not in the process of making changes
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange && !mIsMakingLongRunningChange);
    assert RamonaCoreJavaProject.nick(mCurrentUndoOperationBeingUndoneOrRedone == null);
    assert RamonaCoreJavaProject.nick(!mOperationToUndo.hasBeenUndone());

    // undo the operation
    UndoOperation operationBeingUndone = mOperationToUndo;
    // Set only while the operation runs, so code called from inside it can find it through
    // getCurrentUndoOperationBeingUndoneOrRedone.
    mCurrentUndoOperationBeingUndoneOrRedone = operationBeingUndone;
    operationBeingUndone.undo();
    mCurrentUndoOperationBeingUndoneOrRedone = null;

    // get previous operation to undo
    mOperationToUndo = mUndoManager.getUndoHistory().getPreviousUndoOperation(mOperationToUndo);

    // changes can no longer be grouped following an undo.  each undo should be new.
    mLastChangeGroupingId = null;

    // assert post conditions
    assert RamonaCoreJavaProject.nick(operationBeingUndone.hasBeenUndone());
    assert RamonaCoreJavaProject.nick(mOperationToUndo != null ? !mOperationToUndo.hasBeenUndone() : true);
  }

  /** Return true if can redo the current operation. */
  public boolean canRedo() {
    // if no operation to redo
    UndoOperation redoOperation = getOperationToRedo();

    if (redoOperation == null) return false;

    // if currently making changes
    if (mIsMakingInstantaneousChange || mIsMakingLongRunningChange) return false;

    // cannot redo if redoing not allowed
    if (!redoOperation.canRedo()) return false;

    return true;
  }

  /** Redo the current redoable operation. */
  public void redo() {
    // make sure can redo an operation
    assert RamonaCoreJavaProject.nick(canRedo());

    // make sure not making changes
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange && !mIsMakingLongRunningChange);
    assert RamonaCoreJavaProject.nick(mCurrentUndoOperationBeingUndoneOrRedone == null);

    // redo the operation
    UndoOperation redoOperation = getOperationToRedo();
    assert RamonaCoreJavaProject.nick(redoOperation.hasBeenUndone());

    // Set only while the operation runs, so code called from inside it can find it through
    // getCurrentUndoOperationBeingUndoneOrRedone.
    mCurrentUndoOperationBeingUndoneOrRedone = redoOperation;
    redoOperation.redo();
    mCurrentUndoOperationBeingUndoneOrRedone = null;

    // the redone operation is the new operation to undo
    mOperationToUndo = redoOperation;

    // changes can no longer be grouped following a redo.  each redo should be new.
    mLastChangeGroupingId = null;

    // assert post conditions
    assert RamonaCoreJavaProject.nick(!redoOperation.hasBeenUndone());
  }

  /** Get undo history. */
  private UndoHistory getUndoHistory() {
    return mUndoManager.getUndoHistory();
  }

  /** Get the operation to undo.  Return null if no operation to undo. */
  public UndoOperation /*@Nullable*/ getOperationToUndo() {
    return mOperationToUndo;
  }

  /** Get the operation to redo.  Return null if no operation to redo. */
  public UndoOperation /*@Nullable*/ getOperationToRedo() {
    if (mOperationToUndo == null) {
      // With nothing left to undo, the user's first operation in history is the next one to redo.
      return getUndoHistory().getFirstUndoOperation(mUser);
    }
    return getUndoHistory().getNextUndoOperation(mOperationToUndo);
  }


  /** Add completed undo operation to the undo history. */
  private void addUndoOperation(final UndoOperation /*@NonNull*/ operation) {
    // if operation was not made
    if (operation.isEmpty()) {
      // changes cannot be grouped since the operation is empty
      mLastChangeGroupingId = null;
      // Together with the id, this stops the next change from grouping into an operation that was
      // never stored.
      mLastChangeGroupingOwner = null;

      return;
    }

    UndoHistory undoHistory = getUndoHistory();

    // if there are no undo operations
    if (mOperationToUndo == null) {
      // A new step discards the redo branch. With nothing left to undo, every operation by this
      // user has been undone, so all of them are deleted.
      undoHistory.deleteAllOperationsByUser(mUser);
    }
    // otherwise there was an operation to undo
    else {
      // discard the operations after it
      undoHistory.deleteUndoOperationsAfter(mOperationToUndo);
    }

    undoHistory.addUndoOperation(operation);

    // the last operation was just added
    mOperationToUndo = operation;
  }

  /** About to change the value of a property. */
  protected void aboutToChangeAttributeValue(
      final AttributeDefinition<?> /*@NonNull*/ attributeDefinition,
      final ModelObject /*@NonNull*/ owner,
      final Object value) {
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());

    final UndoOperation undoOperation = getUndoOperationToAppendChangesTo();

    // if not making an undo operation can only assign if allowed
    if (undoOperation == null) {
      // There are three routes. An open or appending operation records the change. Otherwise, an
      // attribute that can change outside undo is appended to the last undoable step, and is not
      // recorded at all when there is none. Any other attribute gets its own automatic step.
      assert RamonaCoreJavaProject.nick(checkChangeAttributeWithoutExplicitlyMakingUndoOperation(attributeDefinition));

      // if the attribute should never cause an automatic undo operation
      if (attributeDefinition.canBeChangedOutsideOfUndo()) {
        // append the change to the operation to undo
        final UndoOperation operationToAppendTo = getOperationToUndo();

        // if there is an operation to undo
        if (operationToAppendTo != null) {
          operationToAppendTo.beginAppendingChanges();

          // The change is recorded into the last undoable step, so undoing that step also reverts
          // it.
          operationToAppendTo.aboutToChangeAttributeValue(attributeDefinition, owner, value, mUndoManager);

          operationToAppendTo.endAppendingChanges();
        }
      }
      // if must make a special undo step just to save the change
      else {
        final String defaultUndoName =
          mUndoManager.getDefaultChangeAttributeUndoName(attributeDefinition, owner);

        final String undoName = LocalizationUtilities.getNamedUndoOperation(defaultUndoName);
        final String redoName = LocalizationUtilities.getNamedRedoOperation(defaultUndoName);

        // allow code only runs while making undo steps
        RamonaDebugUtilities.beginCodeOnlyRunsWhileMakingUndoSteps();

        // The ungrouped id lets repeated automatic steps within its timeout merge into one. The
        // result of endUndoChanges is ignored, so a change reverted as not allowed is not reported
        // to the caller.
        this.beginUndoChanges(undoName, redoName, Collections.EMPTY_SET, null, UNGROUPED_CHANGE_ID, false);

        mUndoOperation.aboutToChangeAttributeValue(attributeDefinition, owner, value, mUndoManager);

        this.endUndoChanges(undoName, redoName, Collections.EMPTY_SET, false);

        // no longer allow code only runs
        RamonaDebugUtilities.endCodeOnlyRunsWhileMakingUndoSteps();
      }
    }
    // if making undo operation save the change
    else {
      undoOperation.aboutToChangeAttributeValue(attributeDefinition, owner, value, mUndoManager);
    }
  }


  /**
   * Used for the automatic single-change steps below. Consecutive automatic steps less than 2000
   * ms apart merge into one undo step.
   */
  private static final ChangeGroupingId UNGROUPED_CHANGE_ID = new ChangeGroupingId() {
    public int getTimeout() {
      return 2000;
    }

    public /*@Nullable*/ String getGroupedUndoName() {
      return null;
    }

    public /*@Nullable*/ ChangeGroupingId getGroupedChangeId(
        final ChangeGroupingId /*@NonNull*/ previousChangeGroupingId,
        final ModelObject owner,
        final ModelObject previousChangeGrouperOwner) {
      // Matches by identity only. The ungrouped id groups with itself and never with explicitly
      // grouped changes.
      if (previousChangeGroupingId == this)
        return this;

      return null;
    }
  };

  // the user associated with the undo operation state
  private final User /*@NonNull*/ mUser;

  // the undo manager that the operation is a part of
  private final UndoManager /*@NonNull*/ mUndoManager;

  // current undo operation, or null if not making an undo operation
  private UndoOperation /*@Nullable*/ mUndoOperation;

  // the undo operation completed in the current event
  private UndoOperation /*@Nullable*/ mUndoOperationCompletedInThisEvent;

  // current undo operation being undone or null if not
  // in the process of undoing or redoing an operation
  private UndoOperation /*@Nullable*/ mCurrentUndoOperationBeingUndoneOrRedone;

  // undo operation to append changes to, or null if none
  private UndoOperation /*@Nullable*/ mUndoOperationToAppendTo;

  // true if making an instantaneous change.  ie, only makes changes during a single user action/thread event.
  private boolean mIsMakingInstantaneousChange;

  // true if making a long running change in the undo operation
  private boolean mIsMakingLongRunningChange;

  // operation about to be undone, or null if no operation to undo
  private UndoOperation /*@Nullable*/ mOperationToUndo;

  // the last change grouping id, or null if last change not grouped in undo history
  private ChangeGroupingId /*@Nullable*/ mLastChangeGroupingId;

  // the last change grouper owner of the last change grouping id
  private ModelObject /*@Nullable*/ mLastChangeGroupingOwner;

  // the time the last change was made
  private long mLastChangeTime;

  // true if grouping changes into the last operation
  private boolean mIsGroupingChanges;

  // check if changing the attribute without explicitly making an undo operation is allowed
  private boolean checkChangeAttributeWithoutExplicitlyMakingUndoOperation(
      final PropertyDefinition<?> attributeDefinition) {
    // okay if attribute can be changed outside of undo operation
    if (attributeDefinition.canBeChangedOutsideOfUndo()) return true;

    // numeric attributes must be changed inside an explicit undo operation
    if (attributeDefinition instanceof NumericAttributeDefinition) return false;

    // Non-numeric properties may change without an explicit operation and then get an automatic
    // step. Numeric ones must be changed inside one unless they can change outside undo.
    return true;
  }

  /** An item is about to be removed from a one to many relationship. */
  protected void aboutToRemoveItem(
      final OneToManyRelationshipDefinition<? extends ModelObject> /*@NonNull*/ relationshipDefinition,
      final ModelObject /*@NonNull*/ owner,
      final ModelObject /*@NonNull*/ item,
      final int index,
      final boolean isDeleting) {
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());

    final UndoOperation undoOperation = getUndoOperationToAppendChangesTo();

    // Removals never get an automatic step, so one must have been begun or be appended to.
    assert RamonaCoreJavaProject.nick(undoOperation != null);

    undoOperation.aboutToRemoveItem(
        relationshipDefinition, owner, item, index, isDeleting, mUndoManager);
  }

  /** An item is about to be added to a one to many relationship. */
  protected void aboutToInsertItem(
      final OneToManyRelationshipDefinition<? extends ModelObject> /*@NonNull*/ relationshipDefinition,
      final ModelObject /*@NonNull*/ owner,
      final ModelObject /*@NonNull*/ item,
      final int index,
      final boolean isMove) {
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());
    // A move is only valid in a strongly owned relationship.
    assert RamonaCoreJavaProject.nick(isMove ? relationshipDefinition.getOwnership() == Ownership.STRONG : true);

    final UndoOperation undoOperation = getUndoOperationToAppendChangesTo();

    // Insertions never get an automatic step, so one must have been begun or be appended to.
    assert RamonaCoreJavaProject.nick(undoOperation != null);
    undoOperation.aboutToInsertItem(
        relationshipDefinition, owner, item, index, isMove, mUndoManager);
  }

  /** About to change a one to one relationship. */
  protected void aboutToChangeOneToOneRelationship(
      final OneToOneRelationshipDefinition<? extends IModelObject> /*@NonNull*/ relationshipDefinition,
      final ModelObject /*@NonNull*/ owner,
      final ModelObject item,
      final boolean isMove,
      final boolean isDeleting) {
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());
    // A move needs a target item and strong ownership.
    assert RamonaCoreJavaProject.nick(isMove
        ? item != null && relationshipDefinition.getOwnership() == Ownership.STRONG
        : true);

    final UndoOperation undoOperation = getUndoOperationToAppendChangesTo();

    // if not making an undo operation can only assign if allowed
    if (undoOperation == null) {
      assert RamonaCoreJavaProject.nick(checkChangeAttributeWithoutExplicitlyMakingUndoOperation(relationshipDefinition));
      // Unlike attribute changes, a relationship that can change outside undo still gets its own
      // automatic step, just without the default name.
      String undoName, redoName;

      // if changing the attribute should not cause a named undo operation
      if (relationshipDefinition.canBeChangedOutsideOfUndo()) {
        undoName = "";
        redoName = "";
      }
      // if must make a special undo step just to save the change
      else {
        String defaultUndoName =
          mUndoManager.getDefaultChangeAttributeUndoName(relationshipDefinition, owner);

        undoName = LocalizationUtilities.getNamedUndoOperation(defaultUndoName);
        redoName = LocalizationUtilities.getNamedRedoOperation(defaultUndoName);
      }

      // allow code only runs while making undo steps
      RamonaDebugUtilities.beginCodeOnlyRunsWhileMakingUndoSteps();

      this.beginUndoChanges(undoName, redoName, Collections.EMPTY_SET, null, UNGROUPED_CHANGE_ID, false);

      mUndoOperation.aboutToChangeOneToOneRelationship(
          relationshipDefinition, owner, item, isMove, isDeleting, mUndoManager);

      this.endUndoChanges(undoName, redoName, Collections.EMPTY_SET, false);

      // no longer allow code only runs
      RamonaDebugUtilities.endCodeOnlyRunsWhileMakingUndoSteps();
    } else {
      undoOperation.aboutToChangeOneToOneRelationship(
          relationshipDefinition, owner, item, isMove, isDeleting, mUndoManager);
    }
  }

  /** Return the name of the operation that can be undone. */
  public String /*@NonNull*/ getUndoOperationName() {
    // Before anything is undoable, the name falls back to the operation still being built. It is
    // empty when there is neither.
    if (mOperationToUndo != null) return mOperationToUndo.getUndoName();

    // if there is an undo operation under construction
    else if (mUndoOperation != null) return mUndoOperation.getUndoName();

    return "";
  }

  /** Return the name of the operation that can be redone. */
  public String /*@NonNull*/ getRedoOperationName() {
    final UndoOperation operationToRedo = getOperationToRedo();
    return operationToRedo != null ? operationToRedo.getRedoName() : "";
  }

  /** Begin appending changes into the specified operation. */
  void beginAppendingChanges(final UndoOperation /*@NonNull*/ operation) {
    assert RamonaCoreJavaProject.nick(operation != null);
    // Appending does not nest: there is one target at a time, set and cleared on the object
    // manager thread.
    assert RamonaCoreJavaProject.nick(mUndoOperationToAppendTo == null);
    assert RamonaCoreJavaProject.nick(operation.getUndoManager() == mUndoManager);
    assert RamonaCoreJavaProject.nick(
        mUndoManager.getObjectManager().isObjectManagerThread());

    mUndoOperationToAppendTo = operation;
  }

  /** End appending changes into the specified operation. */
  void endAppendingChanges(final UndoOperation /*@NonNull*/ operation) {
    assert RamonaCoreJavaProject.nick(operation != null);
    assert RamonaCoreJavaProject.nick(mUndoOperationToAppendTo != null);
    // Must end the same operation that was begun.
    assert RamonaCoreJavaProject.nick(mUndoOperationToAppendTo == operation);
    assert RamonaCoreJavaProject.nick(operation.getUndoManager() == mUndoManager);
    assert RamonaCoreJavaProject.nick(
        mUndoManager.getObjectManager().isObjectManagerThread());

    mUndoOperationToAppendTo = null;
  }

  /** Add an undo snapshotable if it has not already been added. */
  void addUndoSnapshotable(final UndoSnapshotable /*@NonNull*/ undoSnapshotable) {
    // make sure undo snapshotable is valid and its object is in the model
    assert RamonaCoreJavaProject.nick(undoSnapshotable != null);
    assert RamonaCoreJavaProject.nick(undoSnapshotable
        .getModelObject()
        .hasAncestor(mUndoManager.getRootObject()));
    assert RamonaCoreJavaProject.nick(!mUndoManager.isPerformingUndoOrRedo());
    // Snapshotables offered while any change is open are ignored. They collect only between
    // changes and feed the next begin.
    assert RamonaCoreJavaProject.nick(!mIsMakingInstantaneousChange);

    // if making long running or instantaneous change, don't mess up snapshotables list
    if (mIsMakingInstantaneousChange || mIsMakingLongRunningChange) return;

    // don't add undo snapshotables twice
    if (mUndoSnapshotables.contains(undoSnapshotable)) return;

    // add the snapshotable
    mUndoSnapshotables.add(undoSnapshotable);
  }

  /** Save undo snapshotables for later restoring. */
  UndoSnapshotable[] /*@Nullable*/ saveUndoSnapshotables() {
    // if no snapshotables to save
    if (mUndoSnapshotables.isEmpty())
      return null;

    // save an array of saved snapshotables
    final UndoSnapshotable[] savedUndoSnapshotables = mUndoSnapshotables.toArray(new UndoSnapshotable[mUndoSnapshotables.size()]);
    // The pending list is moved out and left empty. restoreUndoSnapshotables re-adds entries
    // through addUndoSnapshotable, so the same filtering applies again.
    mUndoSnapshotables.clear();
    return savedUndoSnapshotables;
  }

  /** Restore saved undo snapshotables. */
  void restoreUndoSnapshotables(final UndoSnapshotable[] /*@Nullable*/ undoSnapshotables) {
    // discard any existing snapshotables
    mUndoSnapshotables.clear();

    // if there were snapshotables to restore
    if (undoSnapshotables != null)
      for (UndoSnapshotable snapshotable : undoSnapshotables)
        addUndoSnapshotable(snapshotable);
  }

  /**
   * Snapshotables collected between changes, in insertion order and without duplicates. They are
   * consumed by the next beginUndoChanges and discarded by finishedCompositeChange.
   */
  private final List<UndoSnapshotable> mUndoSnapshotables = new ArrayList<>();
}
