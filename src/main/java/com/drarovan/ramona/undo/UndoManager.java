/*
 * Tracks undoable changes to a document rooted at one ModelObject and routes each one to a
 * per-user UserUndoState, with one manager per root registered in a static map. A
 * ModelHierarchyListener on the root, and on strong sub-hierarchies detached during a composite
 * change, forwards each undoable attribute, relationship and item change to the current user's
 * state unless an undo, redo, crash recovery or remote change is being applied. An
 * ObjectManagerListener brackets composite changes. Objects are addressed in the history by
 * colon-separated undo paths built from managed object IDs, and the undo read and write options
 * turn references outside a serialized subtree into such paths. The public constructors write the
 * application version and initial state into a change directory and start a background writer
 * thread, while the protected constructor rebuilds that initial state for crash recovery and has
 * no writer thread.
 */
package com.drarovan.ramona.undo;

import static com.drarovan.projects.RamonaCoreJavaProject.LOG;
import static com.drarovan.projects.RamonaCoreJavaProject.nick;
import static com.drarovan.projects.RamonaCoreJavaProject.nickCritical;

import com.drarovan.base.color.Color;
import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.descriptions.CommonDescribableActionTypes;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.io.data_store.StreamableDataStoreProvider;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.collection.IdentityHashSet;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ChangeGroupingId;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelHierarchyListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ModelTreeVisitor;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.ObjectManagerAdapter;
import com.drarovan.ramona.core.ObjectManagerListener;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;
import com.drarovan.ramona.serial.CompactBinarySerializationFormat;
import com.drarovan.ramona.serial.InvalidExternalReferenceException;
import com.drarovan.ramona.serial.PropertyDefinitionFilters;
import com.drarovan.ramona.serial.PropertyFilters;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * Not synchronized. The object manager thread and the writer thread each get their own reusable
 * buffer, and the change directory is deleted on the writer thread, so the two threads do not
 * share a buffer.
 */
public class UndoManager {

	/**
	 * Returns the UndoManager that is managing object changes on the given
	 * object, or null if no UndoManager is tracking the object.
	 */
	public static UndoManager get(final ModelElement object) {
		// Walks up from the element to the first object registered as a root. For example, an
		// attribute on object C under B under root A checks C, then B, then A, and returns A's
		// manager. A detached sub-hierarchy is not itself a key, so elements inside it resolve
		// only while their parent chain still reaches a registered root.
		assert nick ( object != null );
		// An element that is not a ModelObject, such as a member, starts the search from its
		// owning object.
		ModelObject currentObject = object instanceof ModelObject ? (ModelObject)object : object.getParent();
		while (currentObject != null) {
			final UndoManager undoManager = gUndoManagers.get(currentObject);
			if (undoManager != null)
				return undoManager;

			currentObject = currentObject.getParent();
		}

		return null;
	}

	/**
	 * Returns {@code true} if the given object is tracked by an UndoManager,
	 * and that UndoManager is currently performing an undo or redo operation.
	 */
	public static boolean isPerformingUndoOrRedo(final ModelElement object) {
		// A null manager means the object is not tracked, which counts as not undoing or redoing.
		final UndoManager undoManager = get(object);
		if (undoManager != null)
			return undoManager.isPerformingUndoOrRedo ();
		else
			return false;
	}

	boolean isUndoWriterThread() {
		// During crash recovery there is no writer thread, so the recovering thread is treated as
		// the writer. getReusableUndoChangeWriterBuffer relies on this.
		return Thread.currentThread() == mUndoHistoryChangeWriterThread || isPerformingCrashRecovery();
	}

	/**
	 * Returns {@code true} if the given object is tracked by an UndoManager
	 * and that UndoManager is currently making an undoable change.
	 */
	public static boolean isMakingUndoableChange(final ModelElement object) {
		// An untracked object is never making an undoable change.
		final UndoManager undoManager = get(object);
		if (undoManager != null)
			return undoManager.isMakingUndoableChange ();
		else
			return false;
	}

	public UndoManager(final ModelObject rootObject, final File changeDirectory,
			final String applicationVersionIdentifier,
			final StreamableDataStoreProvider temporaryDataStoreProvider) {
		// Takes the object manager from the root object, which the main constructor asserts
		// anyway.
		this(rootObject, rootObject.getObjectManager(), changeDirectory, applicationVersionIdentifier,
				temporaryDataStoreProvider);
	}

	public UndoManager(final ModelObject rootObject, final ObjectManager objectManager, final File changeDirectory,
			final String applicationVersionIdentifier, final StreamableDataStoreProvider temporaryDataStoreProvider) {
		// A recovery object manager is rejected because live editing needs the writer thread and
		// listeners that the recovery constructor does not set up.
		assert nick ( rootObject != null );
		assert nick ( objectManager != null );
		assert nick ( rootObject.getObjectManager ()==objectManager );
		assert nick ( !objectManager.isDocumentRecoveryObjectManager () );
		assert nick ( temporaryDataStoreProvider != null );

		mRootObject = rootObject;
		mObjectManager = objectManager;
		mTemporaryDataStoreProvider = temporaryDataStoreProvider;

		mChangeDirectory = changeDirectory;
		// The result of mkdirs is ignored, so an existing directory is reused as is.
		mChangeDirectory.mkdirs();

		// Two separate 8192-byte buffers: the first is for the object manager thread and the
		// second for the writer thread, so neither thread reuses an array the other may be
		// filling.
		mReusableWriteBuffer = new byte[8192];
		mReusableUndoChangeWriterBuffer = new byte[8192];

		// Background thread that runs posted Runnables, such as change-file writes and the final
		// directory delete. pingWriterThread relies on them running after earlier posts. The
		// numeric argument is passed through as given.
		mUndoHistoryChangeWriterThread = new EventDrivenThread ( "Undo change writer", 10 ) {
			@Override
			public void run () {
				// Prepares the thread for background IO before the event loop starts.
				Platform.initThreadForBackgroundIO();
				super.run();
			}

			@Override
			protected void handleCrash ( final Throwable e ) {
				// The base crash handling runs first, then the overridable hook
				// handleUndoWriterCrash.
				super.handleCrash(e);
				handleUndoWriterCrash(e);
			}
		};

		try {
			// Recovery compares this text with the running application's identifier, and a
			// mismatch makes the history unrecoverable. A write failure is only logged, which
			// later makes recovery from this directory fail when reading the file.
			FileUtilities.writeText(applicationVersionIdentifier, getApplicationVersionFile(changeDirectory), StandardCharsets.UTF_8, LineEndingStyle.UNIX);
		} catch (final IOException e) {
			LOG.error(e);
		}

		try {
			// The snapshot of the document as it stands before any tracked change; recovery reads
			// it back and replays the history on top of it.
			final File initialObjectStateFile = getInitialObjectStateFile(mChangeDirectory);
			writeInitialObjectState(rootObject, initialObjectStateFile);
		} catch (final IOException e) {
			LOG.error(e);
		}

		// From here on, every undoable change under the root reaches mModelHierarchyListener, and
		// composite-change brackets reach mObjectManagerListener.
		mRootObject.addModelHierarchyListener(mModelHierarchyListener);
		objectManager.addObjectManagerListener(mObjectManagerListener);

		// Registration makes the static get() find this manager for any element under the root.
		gUndoManagers.put(rootObject, this);

		// Started last, after the files are written and the manager is registered.
		mUndoHistoryChangeWriterThread.start();
	}

	/**
	 * Hook called from the writer thread's crash handler after the base handling; empty by
	 * default.
	 */
	protected void handleUndoWriterCrash(final Throwable e) {
	}

	public StreamableDataStoreProvider getTemporaryDataStoreProvider() {
		return mTemporaryDataStoreProvider;
	}

	protected void writeInitialObjectState(final ModelObject rootObject, final File initialObjectStateFile)
	throws IOException {
		// The initial object state is always written in compact binary format.
		rootObject.write(initialObjectStateFile, CompactBinarySerializationFormat.getWriteOnlyInstance(), mWriteOptions);
	}

	public static void checkApplicationVersionForDocumentRecovery ( final File changeDirectory,
			final String applicationVersionIdentifier) throws CouldNotRecoverDocumentException {

		// dispose() creates this marker before it queues the directory delete. If the marker is
		// found, the document was closed and its history discarded, so the directory is removed
		// (errors are ignored) and recovery is refused even if the delete fails.
		if (new File(changeDirectory, UndoManager.SHOULD_DELETE_CHANGE_DIRECTORY_FILE_NAME).isFile()) {
			try {
				FileUtilities.deleteDirectory(changeDirectory);
			} catch (final CouldNotDeleteDirectoryException ignore) {
			}
			throw new CouldNotRecoverDocumentException("Change directory should be deleted");
		}

		// A missing or unreadable version file also refuses recovery, wrapped as
		// CouldNotRecoverDocumentException.
		File applicationVersionFile = getApplicationVersionFile(changeDirectory);
		final String applicationVersionThatWroteHistory;
		try {
			applicationVersionThatWroteHistory = TextDecodingUtilities.readText(applicationVersionFile,
					StandardCharsets.UTF_8, LineEndingStyle.UNIX);
		} catch (final IOException e) {
			throw new CouldNotRecoverDocumentException(e);
		}

		// Exact string equality is required. For example, a history written by an identifier
		// ending in "1.2" is refused when the running identifier ends in "1.2.1".
		if (!applicationVersionIdentifier.equals(applicationVersionThatWroteHistory))
			throw new CouldNotRecoverDocumentException("Application version is not the same");
	}

	protected UndoManager(final ClassDefinition documentClassDefinition, final File changeDirectory,
			final String applicationVersionIdentifier,
			final StreamableDataStoreProvider temporaryDataStoreProvider) throws CouldNotRecoverDocumentException {
		// Builds a manager over a fresh copy of the initial state so that a history can be
		// replayed after a crash. No ObjectManagerListener is added, so composite-change brackets
		// are not forwarded to this manager.
		assert nick ( temporaryDataStoreProvider != null );
		mTemporaryDataStoreProvider = temporaryDataStoreProvider;

		// Runs first, so a discarded or incompatible directory throws before any state file is
		// read.
		checkApplicationVersionForDocumentRecovery ( changeDirectory, applicationVersionIdentifier );

		mChangeDirectory = changeDirectory;

		final File initialObjectStateFile = getInitialObjectStateFile(mChangeDirectory);
		mRootObject = readInitialObjectState(documentClassDefinition, initialObjectStateFile);

		// The object manager is a DocumentRecoveryObjectManager created over the rebuilt root. Its
		// extra arguments are passed as given.
		mObjectManager = new DocumentRecoveryObjectManager(mRootObject, true, 1, 2, null);
		assert nick ( mObjectManager.isDocumentRecoveryObjectManager() );

		mRootObject.addModelHierarchyListener(mModelHierarchyListener);

		assert nick ( !mIsPerformingCrashRecovery );
		assert nick ( !mIsPerformingUndoOrRedo );

		// Stays true for the life of this instance. It makes the hierarchy listener skip
		// recording, makes dispose() leave the writer thread and directory alone, and makes
		// runOnWriterThread fail its assertion.
		mIsPerformingCrashRecovery = true;
		mIsPerformingUndoOrRedo = false;

		// No need for a writer thread in this case because we're only reading a history, not
		// doing any live editing.
		mUndoHistoryChangeWriterThread = null;
		// There is no object-manager-side write buffer during recovery, so getReusableWriteBuffer
		// fails its assertion here.
		mReusableWriteBuffer = null;
		// Still allocated because isUndoWriterThread treats the recovering thread as the writer
		// during recovery.
		mReusableUndoChangeWriterBuffer = new byte[8192];

		// Registered so that get() finds this manager for the rebuilt root and its descendants
		// during replay.
		gUndoManagers.put(mRootObject, this);
	}

	protected ModelObject readInitialObjectState(final ClassDefinition<? extends ModelObject> documentClassDefinition,
			final File initialObjectStateFile) throws CouldNotRecoverDocumentException {
		// Reads the same compact binary format that writeInitialObjectState writes by default. Any
		// failure, including a runtime error from a damaged file, becomes
		// CouldNotRecoverDocumentException.
		try {
			return documentClassDefinition.readObject(initialObjectStateFile,
					new CompactBinarySerializationFormat(documentClassDefinition.getModel(), mReadOptions),
					mReadOptions);
		} catch (final Throwable e) {
			throw new CouldNotRecoverDocumentException(e);
		}
	}

	static File getInitialObjectStateFile(final File changeDirectory) {
		// The change directory holds fixed names: initial-state, history, app-version, the
		// should-delete marker, and one "<id>.changes" file per id, for example id 7 gives
		// "7.changes".
		return new File(changeDirectory, "initial-state");
	}

	static File getUndoChangesFile(final File changeDirectory, final int id) {
		return new File(changeDirectory, String.valueOf(id) + ".changes");
	}

	public static File getHistoryFile(final File changeDirectory) {
		return new File(changeDirectory, "history");
	}

	static File getApplicationVersionFile(final File changeDirectory) {
		return new File(changeDirectory, "app-version");
	}

	public void dispose() {
		// Unregisters the manager and detaches its listener immediately, but the directory is
		// deleted asynchronously on the writer thread.
		gUndoManagers.remove(mRootObject);

		mRootObject.removeModelHierarchyListener(mModelHierarchyListener);

		// A recovery instance has no writer thread or ObjectManagerListener, so only the
		// registration and the hierarchy listener are removed and the directory is left in place.
		if (!mIsPerformingCrashRecovery) {
			assert nick ( mUndoHistoryChangeWriterThread != null );
			mObjectManager.removeObjectManagerListener ( mObjectManagerListener );

			mUndoHistory.dispose();

			try {
				// The marker is written before the delete is queued. If the process stops before
				// the queued delete runs, checkApplicationVersionForDocumentRecovery discards the
				// directory instead of recovering it. The createNewFile result is ignored, so an
				// existing marker is fine.
				new File(mChangeDirectory, SHOULD_DELETE_CHANGE_DIRECTORY_FILE_NAME).createNewFile();
			} catch (final IOException e) {
				LOG.error(e);
			}

			// Posted ahead of the quit request, so the delete is queued before the thread is asked
			// to stop.
			runOnWriterThread(() -> {
				try {
					FileUtilities.deleteDirectory(mChangeDirectory);
				} catch (final CouldNotDeleteDirectoryException e) {
					LOG.error(e);
				}
			});

			mUndoHistoryChangeWriterThread.requestQuit();
		}
	}

	public ModelObject getRootObject() {
		return mRootObject;
	}

	public UndoHistory getUndoHistory() {
		return mUndoHistory;
	}

	protected void aboutToBeginCompositeChange() {
		// Called by mObjectManagerListener at the start of each composite change. Detached
		// sub-hierarchies left from earlier are forgotten first, so move detection only pairs a
		// removal with a reinsertion inside one composite change.
		assert nick ( isCurrentStateAllowed() );

		clearSubHierarchiesThatWereDetached();

		// Every user's state is notified, not just the current user's.
		final Collection<UserUndoState> userUndoStates = mUserUndoStateMap.values();
		Iterator<UserUndoState> iter = userUndoStates.iterator();
		while (iter.hasNext()) {
			final UserUndoState userUndoState = iter.next();
			userUndoState.aboutToBeginCompositeChange();
		}
	}

	protected void finishedCompositeChange() {
		// Runs pending end-of-change runnables only while an undoable change is open.
		assert nick ( !mIsGettingSnapshotablePath );

		if (isMakingUndoableChange()) {
			runRunnablesAtEndOfUndoChanges();
		}

		// Cleared before users are notified. After this, getHierarchyRoot returns null for a
		// sub-hierarchy that was removed in this change and not reinserted.
		clearSubHierarchiesThatWereDetached();

		final Collection<UserUndoState> userUndoStates = mUserUndoStateMap.values();
		Iterator<UserUndoState> iter = userUndoStates.iterator();
		while (iter.hasNext()) {
			final UserUndoState userUndoState = iter.next();
			userUndoState.finishedCompositeChange();
		}

		assert nick ( isCurrentStateAllowed() );
	}

	/**
	 * Returns true if {@link #checkIfCurrentStateIsAllowed()} does not throw.
	 *
	 * @see #checkIfCurrentStateIsAllowed()
	 */
	boolean isCurrentStateAllowed() {
		// Within this class it is checked only in assertions at the start and end of each
		// composite change.
		try {
			checkIfCurrentStateIsAllowed();

			return true;
		} catch (final CurrentStateNotAllowedException e) {
			return false;
		}
	}

	/**
	 * Throws if the current state of the document is not allowed. By default, all states are allowed.
	 *
	 * @see #isCurrentStateAllowed()
	 */
	@SuppressWarnings("static-method")
	protected void checkIfCurrentStateIsAllowed() throws CurrentStateNotAllowedException {
	}

	protected void revertedChangeThatWasNotAllowed(final String undoName, final CurrentStateNotAllowedException reason) {
		// Overridable notification; the default only asserts that a reason was supplied.
		assert nick ( reason != null );
	}

	private void clearSubHierarchiesThatWereDetached() {
		// Stops listening to every detached sub-hierarchy and empties the set. Changes inside
		// those objects are then no longer forwarded unless the objects are reattached where a
		// listener reaches them.
		final Iterator<ModelObject> iter = mSubHierarchiesThatWereDetached.iterator();
		while (iter.hasNext()) {
			final ModelObject removedSubHierarchy = iter.next();
			assert nick ( removedSubHierarchy != null );
			removedSubHierarchy.removeModelHierarchyListener(mModelHierarchyListener);
		}

		mSubHierarchiesThatWereDetached.clear();

		assert nick ( mSubHierarchiesThatWereDetached.isEmpty() );
	}

	protected void userStartedMakingUndoableChange(final User user, final String undoName, final String redoName,
			final Set<Lock> locks, final ModelObject changeGroupingOwner, final ChangeGroupingId changeGroupingId,
			final boolean isLongRunningMultiEventChange) {

		// Opens one nesting level of an undoable change. For example, two starts before any finish
		// give level 2, and two matching finishes return it to 0.
		assert nick ( user != null );
		assert nick ( !isPerformingUndoOrRedo() );
		// The queue of end-of-change runnables must be empty when the outermost level opens.
		assert nick ( mUndoableChangesLevel == 0 ? mRunnablesToRunAtEndOfUndoChanges.isEmpty() : true );

		mUndoableChangesLevel++;

		// Once the level is raised, the current user's state must already report an operation
		// being made.
		assert nick ( getCurrentUndoOperationBeingMade() != null );
	}

	protected void userFinishedMakingUndoableChange(final User user, final String undoName, final String redoName,
			final Set<Lock> locks, final boolean isLongRunningMultiEventChange) {

		// Only closes the nesting level; the base class ignores the names, locks and long-running
		// flag.
		decrementUndoableChangesLevel();
	}

	void decrementUndoableChangesLevel() {
		// Package-private so other classes in the package can close a level. The level must be
		// positive, so there must have been a matching start.
		assert nick ( !isPerformingUndoOrRedo() );
		assert nick ( mUndoableChangesLevel > 0 );

		mUndoableChangesLevel--;
	}

	public boolean isMakingUndoableChange() {
		return mUndoableChangesLevel > 0;
	}

	public void addRunnableToRunAtEndOfUndoChanges(final Runnable runnable, final boolean shouldRunAtEndOfEventIfUndoOperationSpansEvents) {
		// Queues the runnable to run once when the composite change finishes. If the flag is set,
		// it is also scheduled at the end of the current object-manager event, and whichever
		// trigger comes first runs it while the other becomes a no-op.
		assert nick ( isMakingUndoableChange() );
		assert nick ( runnable != null );
		assert nick ( checkRunnableNotScheduledToRunAtEndOfUndoChanges(runnable) );

		final RunOnceRunnable runOnceRunnable = new RunOnceRunnable(runnable);

		mRunnablesToRunAtEndOfUndoChanges.add(runOnceRunnable);

		if (shouldRunAtEndOfEventIfUndoOperationSpansEvents) {
			mObjectManager.runAtEndOfCurrentEvent(runOnceRunnable);
		}
	}

	private boolean checkRunnableNotScheduledToRunAtEndOfUndoChanges(final Runnable runnable) {
		// Always returns true so it can sit inside an assert; the real check is the inner
		// assertion, which compares runnables by reference.
		final Iterator<RunOnceRunnable> iter = mRunnablesToRunAtEndOfUndoChanges.iterator();
		while (iter.hasNext()) {
			final RunOnceRunnable r = iter.next();
			assert nick ( r.mRunnable != runnable );
		}

		return true;
	}

	/**
	 * Wrapper shared by the end-of-changes list and the end-of-event queue. Nulling mRunnable
	 * after the first run makes any second trigger do nothing.
	 */
	private final class RunOnceRunnable implements Runnable {
		private Runnable mRunnable;

		public RunOnceRunnable(final Runnable runnable) {
			assert nick ( runnable != null );
			mRunnable = runnable;
		}

		@Override
		public void run() {
			// End-of-event path: removes itself from the list before running, so the
			// end-of-changes pass no longer sees it.
			if (mRunnable != null) {
				assert nick ( isMakingUndoableChange() );
				assert nick ( mRunnablesToRunAtEndOfUndoChanges.contains(this) );

				mRunnablesToRunAtEndOfUndoChanges.remove(this);

				mRunnable.run();
				mRunnable = null;
			}
		}

		public void runAtEndOfUndoChanges() {
			// End-of-changes path: it does not remove itself because its caller clears the whole
			// list after the loop.
			if (mRunnable != null) {
				assert nick ( isMakingUndoableChange() );
				mRunnable.run();
				mRunnable = null;
			}
		}
	}

	public boolean isRunningRunnablesAtEndOfUndoChanges() {
		return mIsRunningRunnablesAtEndOfUndoChanges;
	}

	public void runRunnablesAtEndOfUndoChanges() {
		assert nick ( isMakingUndoableChange() );
		assert nick ( !mIsRunningRunnablesAtEndOfUndoChanges );
		// Guards against reentrant calls and lets callers ask whether the pass is in progress.
		mIsRunningRunnablesAtEndOfUndoChanges = true;

		// Iterates by index and rereads the size on each pass, so a runnable queued by a running
		// runnable also runs in this pass. For example, with two queued and the first adding a
		// third, all three run before clear().
		for (int i=0; i < mRunnablesToRunAtEndOfUndoChanges.size(); ++i) {
			final RunOnceRunnable runnable = mRunnablesToRunAtEndOfUndoChanges.get(i);
			assert nick ( runnable != null );
			runnable.runAtEndOfUndoChanges();
		}

		mRunnablesToRunAtEndOfUndoChanges.clear();

		mIsRunningRunnablesAtEndOfUndoChanges = false;
	}

	public final void beginDisallowUndoOrRedo() {
		// Nesting counter. The hook fires only on the transitions between 0 and 1, so three begins
		// followed by three ends produce exactly two notifications.
		assert nick ( mDisallowUndoOrRedoLevel >= 0 );

		mDisallowUndoOrRedoLevel++;
		if (mDisallowUndoOrRedoLevel == 1) {
			// The level went from 0 to 1, so undo and redo just became disallowed.
			isAllowedToUndoOrRedoChanged();
		}
	}

	public final void endDisallowUndoOrRedo() {
		assert nick ( mDisallowUndoOrRedoLevel > 0 );
		mDisallowUndoOrRedoLevel--;
		if (mDisallowUndoOrRedoLevel == 0) {
			// The level returned to 0, so undo and redo are allowed again.
			isAllowedToUndoOrRedoChanged();
		}
	}

	public boolean isAllowedToUndoOrRedo() {
		assert nick ( mDisallowUndoOrRedoLevel >= 0 );
		return mDisallowUndoOrRedoLevel == 0;
	}

	protected void isAllowedToUndoOrRedoChanged() {
	}

	public boolean canUndo() {
		return isAllowedToUndoOrRedo() && getCurrentUserUndoState().canUndo();
	}

	public void undo() {
		// Does nothing when undo is disallowed or the current user has nothing to undo.
		if (!isAllowedToUndoOrRedo())
			return;

		final UserUndoState userUndoState = getCurrentUserUndoState();
		if (!userUndoState.canUndo())
			return;

		assert nick (!mIsPerformingUndoOrRedo );
		// While this flag is set, the hierarchy listener does not record the changes that the undo
		// itself makes.
		mIsPerformingUndoOrRedo = true;
		userUndoState.undo();
		mIsPerformingUndoOrRedo = false;
	}

	public boolean canRedo() {
		return isAllowedToUndoOrRedo() && getCurrentUserUndoState().canRedo();
	}

	public void redo() {
		// Mirrors undo(): the same guards and the same flag around userUndoState.redo().
		if (!isAllowedToUndoOrRedo())
			return;

		final UserUndoState userUndoState = getCurrentUserUndoState();
		if (!userUndoState.canRedo())
			return;

		assert nick ( !mIsPerformingUndoOrRedo );
		mIsPerformingUndoOrRedo = true;
		userUndoState.redo();
		mIsPerformingUndoOrRedo = false;
	}

	public boolean isPerformingUndoOrRedo() {
		return mIsPerformingUndoOrRedo;
	}

	void beginRedoForDocumentRecovery() {
		// Replaying a history during recovery sets the same flag as a live redo, so code that
		// checks isPerformingUndoOrRedo treats replayed changes like redone ones. Valid only on a
		// recovery instance.
		assert nick ( !mIsPerformingUndoOrRedo );
		assert nick ( mIsPerformingCrashRecovery );
		assert nick ( mObjectManager.isDocumentRecoveryObjectManager() );
		mIsPerformingUndoOrRedo = true;
	}

	void endRedoForDocumentRecovery() {
		// Must pair with beginRedoForDocumentRecovery.
		assert nick ( mIsPerformingUndoOrRedo );
		assert nick ( mIsPerformingCrashRecovery );
		assert nick ( mObjectManager.isDocumentRecoveryObjectManager() );
		mIsPerformingUndoOrRedo = false;
	}

	/**
	 * Gets the current user, as reported by the object manager.
	 */
	public User getCurrentUser() {
		// The current user decides which UserUndoState undo, redo and recording act on.
		return getObjectManager().getCurrentUser();
	}

	/**
	 * Return the UserUndoState representing the current user.
	 */
	public UserUndoState getCurrentUserUndoState() {
		// The state is created on first use through getUserUndoState.
		final User currentUser = getCurrentUser();
		assert currentUser != null;

		if (currentUser == null) {
			return null;
		} else {
			return getUserUndoState(currentUser);
		}
	}

	/**
	 * Returns the UndoOperation that is being made. This method can only be called when
	 * isMakingUndoableChange() returns true.
	 */
	public UndoOperation getCurrentUndoOperationBeingMade() {
		// The nesting level is one counter shared by all users, while the operation itself comes
		// from the current user's state.
		assert nick ( isMakingUndoableChange() );
		return getCurrentUserUndoState().getCurrentUndoOperationBeingMade();
	}

	/**
	 * Returns the UndoOperation that is currently being undone or redone. This method can only be called
	 * when isPerformingUndoOrRedo() returns true.
	 */
	public UndoOperation getCurrentUndoOperationBeingUndoneOrRedone() {
		// Only meaningful inside undo(), redo() or a recovery replay, when the flag is set.
		assert nick ( isPerformingUndoOrRedo() );
		return getCurrentUserUndoState().getCurrentUndoOperationBeingUndoneOrRedone();
	}

	public ObjectManager getObjectManager() {
		return mObjectManager;
	}

	/**
	 * Returns the UserUndoState representing a particular user, creating it if needed.
	 */
	public UserUndoState getUserUndoState(final User user) {
		assert nick ( user != null );
		// Lazily creates one state per user, keyed in a HashMap by the user's equals and hashCode.
		// Entries are never removed while the manager lives.
		UserUndoState userUndoState = mUserUndoStateMap.get(user);

		if (userUndoState == null) {
			userUndoState = new UserUndoState(user, this);

			mUserUndoStateMap.put(user, userUndoState);
		}

		return userUndoState;
	}

	public UndoWriteOptions getWriteOptions() {
		return mWriteOptions;
	}

	public ReadOptions getReadOptions() {
		return mReadOptions;
	}

	/**
	 * Returns <code>true</code> if changes made to the given object should not be
	 * tracked as undoable changes.
	 */
	public boolean shouldBlockUndo ( final ModelObject object ) {return RamonaUtilities.shouldBlockUndo(object);}

	/**
	 * Returns <code>true</code> if changes made to the given relationship of the given object should not be
	 * tracked as undoable changes.
	 */
	public boolean shouldBlockUndo ( final RelationshipDefinition<? extends IModelObject, ?> relationshipDefinition, final ModelObject object ) {
		return RamonaUtilities.shouldBlockUndo(relationshipDefinition, object);
	}

	protected boolean isObjectExternal(final ModelObject referencedObject, final ModelObject objectBeingSerialized) {
		// Decides which references in a serialized subtree are written as undo paths. An object
		// inside the subtree being serialized is written inline, one elsewhere in the document or
		// in a detached sub-hierarchy is external, and one outside both returns false. For
		// example, when serializing B under root A, a reference to B's child stays inline, while a
		// reference to A's other child C becomes an undo path.
		final boolean isPartOfObjectBeingSerialized = referencedObject == objectBeingSerialized || referencedObject.hasAncestor(objectBeingSerialized);
		if (isPartOfObjectBeingSerialized)
			return false;

		final boolean isPartOfDocument = referencedObject == mRootObject || referencedObject.hasAncestor(mRootObject) || isObjectInDetachedSubHierarchies(referencedObject);
		return isPartOfDocument;
	}

	private boolean isObjectInDetachedSubHierarchies(final ModelObject object) {
		// Linear scan of the detached sub-hierarchies, with an ancestor check for each one.
		if (!mSubHierarchiesThatWereDetached.isEmpty()) {
			final Iterator<ModelObject> iter = mSubHierarchiesThatWereDetached.iterator();
			while (iter.hasNext()) {
				final ModelObject subHierarchy = iter.next();
				if (object == subHierarchy || object.hasAncestor(subHierarchy))
					return true;
			}
		}

		return false;
	}

	public String getUndoPath( final MemberDefinition memberDefinition, final ModelObject object ) {
		// The object must be under the root or under a detached sub-hierarchy; otherwise the null
		// hierarchy root fails the assertions of the three-argument overload.
		final ModelObject hierarchyRoot = getHierarchyRoot(object);
		return getUndoPath( memberDefinition, object, hierarchyRoot );
	}

	public String getUndoSnapshotablePath(final UndoSnapshotable snapshotable) {
		// The flag is set only for this one path build. It lets canStorePathToTransient accept
		// UndoSnapshotable transient objects and is passed to getPathToTransient.
		assert nick ( !mIsGettingSnapshotablePath );
		mIsGettingSnapshotablePath = true;
		final String path = getUndoPath(snapshotable.getModelObject());
		mIsGettingSnapshotablePath = false;

		return path;
	}

	public String getUndoPath(final ModelObject object) {
		// Builds a path with no member part.
		final ModelObject hierarchyRoot = getHierarchyRoot(object);
		return getUndoPath( null, object, hierarchyRoot );
	}

	public String getUndoPath( final ModelObject object, final ModelObject hierarchyRoot ) {
		return getUndoPath ( null, object, hierarchyRoot );
	}

	public String getUndoPath( final MemberDefinition memberDefinition, final ModelObject object, final ModelObject hierarchyRoot ) {
		assert nick ( object != null );
		assert nick ( hierarchyRoot != null );
		assert nick ( object == hierarchyRoot || object.hasAncestor(hierarchyRoot) );

		// The numeric part comes from the nearest ancestor that is not transient under the undo
		// write options. If the object itself is persistent, that ancestor is the object and the
		// middle part stays empty.
		final ModelObject nonTransientAncestor = RamonaUtilities.getNonTransientAncestor(object, hierarchyRoot, mWriteOptions);
		assert nick ( nonTransientAncestor != null );

		// The path has the form "<managedObjectID>:<pathToTransient>" with an optional
		// ":<memberID>". For example, persistent object 42 gives "42:", its member 3 gives
		// "42::3", and a transient child reached by path p gives "42:p".
		final StringBuilder pathBuilder = new StringBuilder(50);
		final int managedObjectID = nonTransientAncestor.getManagedObjectID();
		// An ID of 0 is not accepted as a managed object ID here.
		assert nick ( managedObjectID != 0 );
		pathBuilder.append ( managedObjectID );
		pathBuilder.append ( ':' );
		if (nonTransientAncestor != object) {
			final String pathToTransient = getPathToTransient(nonTransientAncestor, object);
			assert nick ( pathToTransient != null );
			// The transient part must not contain ':' because resolveUndoPath splits the whole
			// path on that character.
			assert nick ( pathToTransient.indexOf(':') == -1 );
			// Round-trip check: the transient path must resolve back to the same object.
			assert nick ( resolvePathToTransient (nonTransientAncestor, pathToTransient ) == object );
			pathBuilder.append(pathToTransient);
		}

		// Now, if the member is non-null, it must be appended to the end with a preceding colon.
		if (memberDefinition != null) {
			pathBuilder.append(':');
			pathBuilder.append ( memberDefinition.getID() );
		}

		return pathBuilder.toString();
	}

	protected boolean canStorePathToTransient(final ModelObject object, final ModelObject transientDescendant) {
		// Also accepts an UndoSnapshotable descendant, but only while getUndoSnapshotablePath is
		// building a path.
		return object.canStorePathToTransient(transientDescendant) || (mIsGettingSnapshotablePath && transientDescendant instanceof UndoSnapshotable);
	}

	protected String getPathToTransient(final ModelObject object, final ModelObject transientDescendant) {
		// The transient path depends on mIsGettingSnapshotablePath, so snapshotable paths and
		// ordinary paths can differ for the same object.
		assert nick ( canStorePathToTransient(object, transientDescendant) );
		return object.getPathToTransient(transientDescendant, true, mIsGettingSnapshotablePath);
	}

	protected ModelElement resolveUndoPath ( final String undoPath ) throws CouldNotResolveUndoPathException {
		// Inverse of getUndoPath: it looks up the object by ID in the object manager, follows the
		// transient path if that part is non-empty, and returns the member named by a third part
		// if there is one.
		try {
			final String[] parts = StringUtilities.separateString(undoPath, ":", false);
			assert nick ( parts.length == 2 || parts.length == 3 );

			final int managedObjectID = Integer.parseInt(parts[0]);

			ModelObject object = mObjectManager.getObjectWithId(managedObjectID);

			// The object may no longer exist.
			if ( object == null ) {
				throw new CouldNotResolveUndoPathException ( undoPath );
			}

			final String pathToTransient = parts[1];
			if ( !pathToTransient.isEmpty () ) {
				object = resolvePathToTransient ( object, pathToTransient );
				// Same situation as above; the transient object may no longer exist.
				if ( object == null ) {
					throw new CouldNotResolveUndoPathException ( undoPath );
				}
			}

			assert nick ( object != null );

			// With three parts, the result is a member rather than the object.
			if ( parts.length == 3 ) {
				// We have a memberDefinition ID
				final int id = Integer.parseInt ( parts[2] );

				final Member member = object.getMember(id);
				if ( member == null )
					throw new IllegalStateException("Could not find memeber with id " + id + " in an object of type " + object.getDefinition().getFullName() + " with undo path \"" + undoPath + "\"");

				return member;
			}

			return object;
		} catch ( final CouldNotResolveUndoPathException e ) {
			throw e;
		} catch ( final Throwable e ) {
			// Any other failure, such as a non-numeric ID or a missing member, becomes
			// IllegalStateException.
			throw new IllegalStateException ( "Could not resolve undo path \"" + undoPath + "\"", e );
		}
	}

	protected ModelObject resolvePathToTransient ( final ModelObject object, final String pathToTransient ) {
		// Any failure is wrapped in IllegalStateException, but a null result passes through to
		// resolveUndoPath, which reports it as an object that no longer exists.
		try {
			return (ModelObject)object.resolvePathToTransient (pathToTransient);
		} catch ( final Throwable e ) {
			throw new IllegalStateException ( "Could not resolve path to transient from object " + object + " with path " + pathToTransient, e );
		}
	}

	public boolean shouldSerializeProperty ( final PropertyDefinition<?> propertyDefinition ) {
		// The managed object ID is always serialized.
		return propertyDefinition.getID() == ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID || !propertyDefinition.isTransient() || propertyDefinition.isUndoable();
	}

	protected void aboutToDetachSubHierarchy ( final ModelObject subHierarchy, final boolean isDeleting ) {
		assert nick ( subHierarchy != null );
		assert nick ( subHierarchy.getParent() != null );

		// For a delete, the assertion walks the whole document looking for weak or shared undoable
		// pointers into the subtree.
		assert nick ( isDeleting ? checkHasNoUndoablePointersIntoSubHierarchyBeingDeleted(subHierarchy) : true );
		assert nick ( !mSubHierarchiesThatWereDetached.contains(subHierarchy) );

		// Only a move, not a delete, is remembered. The sub-hierarchy keeps its own listener so
		// that changes inside it are still recorded, and joins the set so that a reinsertion
		// within the same composite change is flagged as a move.
		if (!isDeleting) {
			subHierarchy.addModelHierarchyListener(mModelHierarchyListener);
			mSubHierarchiesThatWereDetached.add(subHierarchy);
		}
	}

	protected void aboutToAttachSubHierarchy(final ModelObject subHierarchy) {
		assert nick ( subHierarchy != null );
		// The item must not already be under the root when it is attached.
		assert nick ( !subHierarchy.hasAncestor(mRootObject) );

		// If the item was detached earlier in this composite change, it leaves the set and its own
		// listener is removed; otherwise nothing changes.
		final boolean wasRemovedFromHierarchy = mSubHierarchiesThatWereDetached.remove(subHierarchy);
		if (wasRemovedFromHierarchy) {
			subHierarchy.removeModelHierarchyListener(mModelHierarchyListener);
		}
	}

	public ModelObject getHierarchyRoot ( final ModelObject object ) {
		assert nick ( object != null );

		// Returns the root, the detached sub-hierarchy that contains the object, or null if the
		// object belongs to neither.
		if ( object == mRootObject || object.hasAncestor(mRootObject) ) {
			return mRootObject;
		}

		Iterator<ModelObject> iter = mSubHierarchiesThatWereDetached.iterator();
		while ( iter.hasNext () ) {
			ModelObject subHierarchyThatWasDetached = iter.next ();
			if ( object == subHierarchyThatWasDetached || object.hasAncestor(subHierarchyThatWasDetached) ) {
				return subHierarchyThatWasDetached;
			}
		}

		return null;
	}

	/**
	 * Gets the next undo operation ID to be used. Next call to this function will return a different integer.
	 */
	int getNextUndoOperationId() {
		// Starts at 0 and increases by one per call, for example 0, 1, 2. Not synchronized.
		final int result = mNextUndoOperationId;
		mNextUndoOperationId++;

		return result;
	}

	public File getChangeDirectory() {
		return mChangeDirectory;
	}

	boolean isObjectManagerThread() {
		return mObjectManager.isObjectManagerThread();
	}

	boolean isChangeWriterThread() {
		return Thread.currentThread() == mUndoHistoryChangeWriterThread;
	}

	void runOnWriterThread ( final Runnable runnable ) {
		// Posts to the writer thread's queue. It cannot be used on a recovery instance, where that
		// thread is null.
		assert nick ( !mIsPerformingCrashRecovery );
		mUndoHistoryChangeWriterThread.postEvent ( runnable );
	}

	byte [] getReusableWriteBuffer() {
		// Not copied: every caller on the object manager thread gets the same array.
		assert nick ( mObjectManager.isObjectManagerThread() );
		assert nick ( mReusableWriteBuffer != null );
		return mReusableWriteBuffer;
	}

	byte [] getReusableUndoChangeWriterBuffer() {
		// The writer-side buffer; during recovery the recovering thread receives it instead.
		assert nickCritical ( isUndoWriterThread() );
		assert nick ( mReusableUndoChangeWriterBuffer != null );
		return mReusableUndoChangeWriterBuffer;
	}

	protected void undoableChangeMade () {
	}

	public boolean isPerformingCrashRecovery() {
		return mIsPerformingCrashRecovery;
	}

	/**
	 * Each attribute callback follows the same pattern. It ignores attributes that are not
	 * undoable and objects that block undo, records the change on the current user's state only
	 * for a local edit, and always calls undoableChangeMade for an undoable change.
	 */
	private final ModelHierarchyListener mModelHierarchyListener = new ModelHierarchyListener() {
		@Override
		public void aboutToChangeAttributeValue ( final BoolAttributeDefinition attributeDefinition, final ModelObject object, final boolean newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				// Changes made by undo or redo, by crash replay or by applying remote changes are
				// not recorded again.
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final Int32AttributeDefinition attributeDefinition, final ModelObject object, final int newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final Int64AttributeDefinition attributeDefinition, final ModelObject object, final long newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final DoubleAttributeDefinition attributeDefinition, final ModelObject object, final double newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final FloatAttributeDefinition attributeDefinition, final ModelObject object, final float newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final StringAttributeDefinition attributeDefinition, final ModelObject object, final String newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final EnumAttributeDefinition attributeDefinition, final ModelObject object, final EnumValue newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final ColorAttributeDefinition attributeDefinition, final ModelObject object, final Color newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final UUIDAttributeDefinition attributeDefinition, final ModelObject object, final UUID newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final ByteArrayAttributeDefinition attributeDefinition, final ModelObject object, final byte[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final Int16ArrayAttributeDefinition attributeDefinition, final ModelObject object, final short[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final Int32ArrayAttributeDefinition attributeDefinition, final ModelObject object, final int[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final Int64ArrayAttributeDefinition attributeDefinition, final ModelObject object, final long[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final FloatArrayAttributeDefinition attributeDefinition, final ModelObject object, final float[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final DoubleArrayAttributeDefinition attributeDefinition, final ModelObject object, final double[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final StringArrayAttributeDefinition attributeDefinition, final ModelObject object, final String[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToChangeAttributeValue ( final BoolArrayAttributeDefinition attributeDefinition, final ModelObject object, final boolean[] newValue ) {
			if ( attributeDefinition.isUndoable () && !shouldBlockUndo(object) ) {
				if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
					getCurrentUserUndoState ().aboutToChangeAttributeValue ( attributeDefinition, object, newValue );
				}
				UndoManager.this.undoableChangeMade();
			}
		}

		@Override
		public void aboutToInsertItem ( final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index ) {
			// Only strong relationships carry attach and detach bookkeeping, because only those
			// move a sub-hierarchy.
			final boolean isStrongRelationship = relationshipDefinition.getOwnership() == Ownership.STRONG;
			final boolean shouldBlockUndo = shouldBlockUndo(relationshipDefinition, object);

			if (!shouldBlockUndo) {
				if (relationshipDefinition.isUndoable()) {
					if (!mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager().isApplyingChangesMadeRemotely()) {
						// A strong item that was detached earlier in this composite change is
						// being moved rather than created. For weak or shared relationships,
						// isMove is always false.
						final boolean isMove = isStrongRelationship ? mSubHierarchiesThatWereDetached.contains(item) : false;

						getCurrentUserUndoState().aboutToInsertItem( relationshipDefinition, object, item, index, isMove );
					}
					UndoManager.this.undoableChangeMade();
				}

				// Attach bookkeeping runs after recording, so the item is still in the detached
				// set when isMove is computed above.
				if (isStrongRelationship) {
					aboutToAttachSubHierarchy ( item );
				}
			}
		}

		@SuppressWarnings("static-method")
		@Override
		public void aboutToRemoveItem ( final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index, final boolean isDeleting ) {
			final boolean shouldBlockUndo = shouldBlockUndo ( relationshipDefinition, object );
			if ( !shouldBlockUndo ) {
				// Detach bookkeeping runs before recording here, the reverse of insertion, so a
				// strong removal that is not a delete is already in the detached set when it is
				// recorded.
				if ( relationshipDefinition.getOwnership () == Ownership.STRONG ) {
					aboutToDetachSubHierarchy ( item, isDeleting );
				}

				if ( relationshipDefinition.isUndoable () ) {
					if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
						aboutToRemoveItemImpl ( relationshipDefinition, object, item, index, isDeleting );
					}
					UndoManager.this.undoableChangeMade();
				}
			}
		}

		@Override
		@SuppressWarnings("static-method")
		public void aboutToRemoveAllItems ( final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object ) {
			final boolean shouldBlockUndo = shouldBlockUndo(relationshipDefinition, object);
			if (!shouldBlockUndo) {
				// Each strong item is treated as a deletion, so it is not kept in the detached set
				// and cannot later be paired as a move.
				final boolean hasStrongOwnership = relationshipDefinition.getOwnership() == Ownership.STRONG;
				final boolean isApplyingChangesMadeRemotely = getObjectManager().isApplyingChangesMadeRemotely();
				final boolean shouldAddToUndoHistory = relationshipDefinition.isUndoable();

				final List<? extends ModelObject> items = relationshipDefinition.getValue(object);
				// Walks from the last item to the first, so each recorded index is the item's
				// position at the moment of its removal. For example, items [a, b, c] are recorded
				// as c at 2, b at 1, then a at 0.
				for (int i = items.size()-1; i >= 0; i--) {
					final ModelObject item = items.get(i);
					if (hasStrongOwnership) {
						aboutToDetachSubHierarchy ( item, true );
					}
					// Unlike aboutToRemoveItem, detach bookkeeping still runs for each strong item
					// when recording is skipped.
					if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && shouldAddToUndoHistory && !isApplyingChangesMadeRemotely ) {
						aboutToRemoveItemImpl ( relationshipDefinition, object, item, i, hasStrongOwnership );
					}
				}
				// Called once for the whole clear, not once per item.
				if (shouldAddToUndoHistory)
					UndoManager.this.undoableChangeMade();
			}
		}

		@SuppressWarnings("static-method")
		private void aboutToRemoveItemImpl ( final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object, final ModelObject item, final int index, final boolean isDeleting ) {
			// Delegates to the current user's state.
			getCurrentUserUndoState ().aboutToRemoveItem ( relationshipDefinition, object, item, index, isDeleting );
		}

		@Override
		public void aboutToChangeOneToOneRelationship ( final OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, final ModelObject object, final ModelObject newValue, final boolean isDeleting ) {
			final boolean shouldBlockUndo = shouldBlockUndo ( relationshipDefinition, object );
			if ( !shouldBlockUndo ) {
				// For a strong relationship, the old value is detached or deleted before recording
				// and the new value is attached after it. Replacing A with a B detached earlier in
				// this composite change therefore records a move, while a null new value only
				// detaches A.
				final boolean isStrongRelationship = relationshipDefinition.getOwnership () == Ownership.STRONG;
				if ( isStrongRelationship ) {
					final ModelObject oldValue = (ModelObject)relationshipDefinition.getValue ( object );
					if ( oldValue != null ) {
						aboutToDetachSubHierarchy ( oldValue, isDeleting );
					}
				}

				if ( relationshipDefinition.isUndoable () ) {
					if ( !mIsPerformingUndoOrRedo && !mIsPerformingCrashRecovery && !getObjectManager ().isApplyingChangesMadeRemotely() ) {
						// A null new value is never a move.
						final boolean isMove = isStrongRelationship && newValue != null ? mSubHierarchiesThatWereDetached.contains ( newValue ) : false;

						getCurrentUserUndoState ().aboutToChangeOneToOneRelationship ( relationshipDefinition, object, newValue, isMove, isDeleting );
					}
					UndoManager.this.undoableChangeMade();
				}

				if ( isStrongRelationship && newValue != null ) {
					aboutToAttachSubHierarchy ( newValue );
				}
			}
		}

		@Override
		public void signalFired ( final SignalDefinition<?> signalDefinition, final ModelObject object, final Object parameter ) {
		}
	};

	/**
	 * Identity-based set of strong sub-hierarchies that were removed but not deleted during the
	 * current composite change; it is emptied at the start and end of each one.
	 */
	private final IdentityHashSet<ModelObject> mSubHierarchiesThatWereDetached = new IdentityHashSet<ModelObject>();

	/**
	 * Write options for undo data: only non-transient properties by default, widened by
	 * shouldSerializeProperty.
	 */
	private class UndoWriteOptions extends WriteOptions {
		public UndoWriteOptions() {
			super( PropertyFilters.NON_TRANSIENT_PROPERTIES );
		}

		@Override
		public String getExternalReference( final ModelObject object, final ModelObject rootObject ) {
			// Returning null means the reference is not external and is left to the base class's
			// handling.
			if ( !isObjectExternal(object, rootObject) )
				return null;

			// An external reference is written as an undo path, which UndoReadOptions resolves
			// back through resolveUndoPath.
			return getUndoPath(object);
		}

		@Override
		public boolean shouldWriteProperty( final PropertyDefinition<?> propertyDefinition, final ModelObject object ) {
			return shouldSerializeProperty ( propertyDefinition );
		}
	}

	/**
	 * Read counterpart of UndoWriteOptions.
	 */
	private class UndoReadOptions extends ReadOptions {
		public UndoReadOptions() {
			super( PropertyDefinitionFilters.NON_TRANSIENT_PROPERTIES );
		}

		@Override
		public ModelObject resolveExternalObjectReference ( final RelationshipDefinition<?, ?> relationshipDefinition, final String externalReference ) throws InvalidExternalReferenceException {
			try {
				// Any failure becomes InvalidExternalReferenceException, including an object that
				// no longer exists. A path with a member part resolves to a member, fails this
				// cast, and is reported the same way.
				return (ModelObject)resolveUndoPath(externalReference);
			} catch ( Throwable e ) {
				throw new InvalidExternalReferenceException ( relationshipDefinition, externalReference, e );
			}
		}

		@Override
		public boolean shouldReadProperty( final PropertyDefinition<?> propertyDefinition ) {
			return shouldSerializeProperty(propertyDefinition);
		}
	}

	/**
	 * Forwards only the composite-change brackets; only the live constructors add it.
	 */
	private final ObjectManagerListener mObjectManagerListener = new ObjectManagerAdapter() {
		@Override
		public void aboutToBeginCompositeChange ( final ObjectManager objectManager ) {
			UndoManager.this.aboutToBeginCompositeChange();
		}

		@Override
		public void finishedCompositeChange ( final ObjectManager objectManager ) {
			UndoManager.this.finishedCompositeChange();
		}
	};

	private boolean checkHasNoUndoablePointersIntoSubHierarchyBeingDeleted(final ModelObject subHierarchy) {
		// Assertion helper that always returns true; any problem is reported by the inner
		// assertion.
		assert nick ( subHierarchy != null );
		assert nick ( subHierarchy.getParent() != null );

		// If this subHierarchy is being detached from a parent relationship, and that relationship is not
		// undoable, then no pointers into it can be saved in the undo history anyway.
		if (!subHierarchy.getParentRelationshipDefinition().isUndoable())
			return true;

		// Walks the whole document looking for undoable pointers into the subhierarchy, which is slow.
		RamonaUtilities.walkDescendantTree(mRootObject, null, new ModelTreeVisitor<ModelObject>() {
			@Override
			public void visit(final ModelObject hit) {
				// The subtree's own root is skipped, and shouldWalkChild keeps the walk out of its
				// descendants.
				if (hit == subHierarchy)
					return;

				final List<Relationship<? extends ModelObject, ?>> relationships = hit.getRelationships();
				for (Relationship<? extends ModelObject, ?> relationship : relationships) {
					final Relationship<? extends ModelObject, ?> r = relationship;
					// Strong relationships are owned children, not pointers. Non-undoable
					// relationships and computed relationships cannot leave references in the
					// history, so they are skipped too.
					if (r.getDefinition().getOwnership() == Ownership.STRONG)
						continue;
					if (!r.getDefinition().isUndoable())
						continue;
					if (r.getDefinition().isComputed())
						continue;

					final List<? extends ModelObject> referencedItems = r.getItems(null);
					for (ModelObject referencedItem : referencedItems) {
						assert ( referencedItem != subHierarchy && !referencedItem.hasAncestor(subHierarchy) )
								|| nick ( "Deleting an object hierarchy of type " + subHierarchy.getDefinition().getFullName() + " "
								+ "but there are still shared or weak pointers in the document to this object. The shared or "
								+ "weak pointers should be updated before deleting this object." );
					}
				}
			}

			@Override
			public boolean shouldWalkChild(final ModelObject o) {
				// Keeps the walk out of the subtree being deleted, whose internal pointers are
				// deleted along with it.
				return o != subHierarchy;
			}

			@Override
			public boolean shouldWalkRelationship(final RelationshipDefinition relationshipDefinition,
					final ModelObject object) {
				// Relationships that block undo are not traversed.
				return !relationshipDefinition.shouldBlockUndo();
			}
		});

		return true;
	}

	/**
	 * Returns a default undo name for changing the given attribute.
	 */
	public final String getDefaultChangeAttributeUndoName(final Attribute<?> attribute) {
		// Uses the attribute's definition and its owning object.
		return getDefaultChangeAttributeUndoName(attribute.getDefinition(), attribute.getParent());
	}

	/**
	 * Returns a default undo name for changing the given property. Subclasses may override this to
	 * provide more descriptive names.
	 */
	public String getDefaultChangeAttributeUndoName(final PropertyDefinition<?> propertyeDefinition, final ModelObject object) {
		// Uses the default localizer's name for a change action on the property; this default
		// ignores the object.
		return ObjectLocalizer.DEFAULT.getLocalizedUseCaseName(
				propertyeDefinition,
				CommonDescribableActionTypes.CHANGE_ACTION);
	}

	public void addUndoSnapshotable(final UndoSnapshotable undoSnapshotable) {
		// A null snapshotable is ignored; otherwise it is delegated to the current user's state,
		// as are save and restore.
		if (undoSnapshotable == null)
			return;

		getCurrentUserUndoState().addUndoSnapshotable(undoSnapshotable);
	}

	public UndoSnapshotable[] saveUndoSnapshotables() {
		// Acts on the current user's state only.
		return getCurrentUserUndoState().saveUndoSnapshotables();
	}

	public void restoreUndoSnapshotables(final UndoSnapshotable[] snapshotables) {
		getCurrentUserUndoState().restoreUndoSnapshotables(snapshotables);
	}

    /**
     * Waits until any previous operations in the writer thread have completed.
     */
    public void pingWriterThread() throws InterruptedException {
        // Posts a latch countdown and blocks until the writer thread runs it, after the work
        // posted before. Calling this on the writer thread itself would wait forever, and it
        // cannot be used on a recovery instance.
        final CountDownLatch latch = new CountDownLatch(1);

        runOnWriterThread(() -> latch.countDown());

        latch.await();
    }

	/**
	 * Used when writing the initial state, when finding non-transient ancestors for undo paths,
	 * and by callers through getWriteOptions.
	 */
	private final UndoWriteOptions			mWriteOptions = new UndoWriteOptions();
	/**
	 * Used when reading the initial state during recovery and by callers through getReadOptions.
	 */
	private final ReadOptions				mReadOptions = new UndoReadOptions();
	private final ModelObject 				mRootObject;
	private final ObjectManager				mObjectManager;
	private final File						mChangeDirectory;
	/**
	 * One undo state per user, created lazily by getUserUndoState.
	 */
	private final Map<User, UserUndoState> 	mUserUndoStateMap = new HashMap<User, UserUndoState>();
	private final UndoHistory 				mUndoHistory = new UndoHistory(this);
	/**
	 * Set around undo, redo and recovery replay; the hierarchy listener checks it to avoid
	 * recording those changes.
	 */
	private boolean							mIsPerformingUndoOrRedo;
	/**
	 * Nesting depth of undoable changes; any value above zero means isMakingUndoableChange.
	 */
	private int								mUndoableChangesLevel;
	private boolean							mIsRunningRunnablesAtEndOfUndoChanges;
	/**
	 * Cleared at the end of each undoable composite change; entries run at most once through
	 * RunOnceRunnable.
	 */
	private final List<RunOnceRunnable>		mRunnablesToRunAtEndOfUndoChanges = new ArrayList<RunOnceRunnable>();
	private int								mNextUndoOperationId = 0;
	/**
	 * Set only by the recovery constructor and never cleared.
	 */
	private boolean							mIsPerformingCrashRecovery;
	/**
	 * Null on a recovery instance.
	 */
	private final EventDrivenThread 		mUndoHistoryChangeWriterThread;
	private final byte[]					mReusableWriteBuffer;
	private final byte[]					mReusableUndoChangeWriterBuffer;
	private final StreamableDataStoreProvider		mTemporaryDataStoreProvider;
	int                                     mChangeFileWriteCount;
	/**
	 * True only while getUndoSnapshotablePath is building a path.
	 */
	private boolean							mIsGettingSnapshotablePath;
	/**
	 * Disallow nesting count; zero means undo and redo are allowed.
	 */
	private int								mDisallowUndoOrRedoLevel;

	/**
	 * Global map from root to manager used by get(). Not synchronized; dispose() removes the
	 * entry.
	 */
	private static final Map<ModelObject, UndoManager> gUndoManagers = new HashMap<ModelObject, UndoManager>();

	/**
	 * Marker file that tells recovery to delete the directory instead of recovering it.
	 */
	private static final String SHOULD_DELETE_CHANGE_DIRECTORY_FILE_NAME = "should-delete";
}
