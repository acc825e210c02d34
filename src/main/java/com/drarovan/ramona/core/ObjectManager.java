/*
 * Keeps a tree of model objects under one root in step with an int ID map, a list of logged-in
 * users and the per-display parts of the tree, and coordinates composite changes and shutdown on
 * one object-manager thread. init walks the tree, assigning and registering IDs, then installs a
 * hierarchy listener whose relationship callbacks go through aboutToAttachSubHierachy and
 * aboutToDetachSubHierarchy: inserts register IDs, moves keep them, and deletions drop them at
 * once while disposal waits for endCompositeChange. Adding or removing users adds or removes their
 * display's per-display objects in the ID map and tells every lock in the tree. A static map from
 * root to manager lets get find the manager of any element by walking up its parents. Subclasses
 * supply the thread test and the end-of-event runnables, and debug invariant checks rerun,
 * throttled, as each composite change ends.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.collection.CyclicSegmentedIntToObjectMap;
import com.drarovan.base.color.Color;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.util.RepeatedActionReducer;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.collection.IdentityHashSet;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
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
import com.drarovan.ramona.reflection.LockDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves ObjectIdMap lookups through getObjectWithId, and acts as event processor and delay
 * scheduler for its tree; isEventDispatchThread is answered by the subclass's object-manager
 * thread test.
 */
public abstract class ObjectManager implements com.drarovan.ramona.core.ObjectIdMap, EventProcessor, DelayScheduler {
    /**
     * Object manager for the root object, or null if there is no object manager
     */
    private static final Map<ModelObject, ObjectManager> gObjectManagerMap = new HashMap<>();
    /**
     * Used by the single-argument handleLoginRequest, which casts the result to LocalUser; each
     * call builds a new LocalUser from the chosen name and id.
     */
    private static final UserFactory LOCAL_USER_FACTORY = new UserFactory() {
        @Override
        public User createUser(String userName, int userId) {
            return new LocalUser(userName, userId);
        }
    };

    /**
     * Map ovject id -> ModelObject
     */
    private final ObjectIdMap mObjectIDMap =
        new ObjectIdMap(1024, 1024);

    /**
     * Fixed for the manager's life and used as this manager's key in the static root map until
     * dispose.
     */
    private final ModelObject mRootObject;
    /**
     * Notification order is registration order; addObjectManagerListener rejects duplicates by
     * assertion.
     */
    private final List<ObjectManagerListener> mListeners = new ArrayList<>();
    /**
     * Logged-in users; names and ids are kept unique by handleLoginRequest and by the assertions
     * in addUser.
     */
    private final SimpleListValue<User> mUsers = new SimpleListValue<>();
    /**
     * Stack of current users whose last entry is the current one; the constructor seeds it with
     * null, so the bottom answer is null.
     */
    private final List<User> mCurrentUsers = new ArrayList<>();
    /**
     * When null this manager tracks the per-display objects of every display in mDisplayNames;
     * otherwise only those of this one display.
     */
    private final String mDisplayName;
    /**
     * One entry per distinct user display name, kept in step by addUser, removeUser and
     * userNameChanged and compared with the users in checkDisplayNamesCorrect.
     */
    private final List<String> mDisplayNames = new ArrayList<>();
    /**
     * Set once, under mStoppedSignal, by requestStop so that shutdown is posted only once.
     */
    private boolean mHasRequestedStop;
    private boolean mHasStopped;
    /**
     * Monitor guarding both stop flags; waitForStop waits on it and shutdown notifies it.
     */
    private final Object mStoppedSignal = new Object();
    /**
     * Nesting depth of composite changes: beginCompositeChange raises it after listeners are told,
     * and endCompositeChange lowers it after deleted sub-hierarchies are disposed.
     */
    private int mCompositeChangeLevel = 0;
    private final boolean mShouldAssignIds;
    /**
     * Next ID to hand out; the constructor puts the client id into its high bits, so each client
     * draws from its own range.
     */
    private int mNextObjectId = 1;
    /**
     * Time of the last invariant check, used to space checks by getInvariantCheckInterval.
     */
    private long mLastInvariantCheckTime;
    /**
     * Registered on the root by init, and on a detached sub-hierarchy for as long as it is
     * recorded as moving.
     */
    private final ModelHierarchyListener mModelHierarchyListener = new IDMappingsListener();
    private boolean mHasBeenDisposed;
    private static final boolean SHOULD_ASSERT_THAT_IMMUTABLE_OBJECTS_ARE_NOT_MODIFIED = false;
    private Set<ModelObject> mObjectsThatHaveToBeImmutable = new HashSet<>();
    private final int mClientId;
    /**
     * With bit count b the client id occupies bits 30 down to 31 - b, leaving bit 31 clear so IDs
     * stay positive.
     */
    private final int mClientIdBitCount;
    private final int mClientIdMask;
    private final int mClientIdShiftAmount;
    /**
     * Not nestable: beginApplyingRemoteChanges asserts that it is false.
     */
    private boolean mIsApplyingChangesMadeRemotely;
    private ObjectManagerRecorder mRecorder;
    /**
     * Set by init; endCompositeChange asserts that it is set.
     */
    private boolean mHasBeenInitialized;
    /**
     * Nesting count of thick client update sections; composite changes may not begin or end while
     * it is above zero.
     */
    private int mThickClientUpdateChangeLevel;
    private final ModelHierarchyListener mAssertHierarchyIsImmutableListener =
        new AssertHierarchyIsImmutableListener();

    /**
     * Set of ModelObjects that have been detached from the hierachy but are not yet destroyed
     */
    private final IdentityHashSet<ModelObject> mSubHierarchiesBeingMoved =
        new IdentityHashSet<>();
    /**
     * Sub-hierarchies deleted during the current composite change; their IDs are already unmapped,
     * and endCompositeChange disposes and clears them. Reinserting one trips a critical assertion
     * in aboutToAttachSubHierachy.
     */
    private final IdentityHashSet<ModelObject> mDeletedSubHierarchies =
        new IdentityHashSet<>();

    /**
     * Starts at the element itself if it is a ModelObject, else at its parent, and walks up
     * parents until one is a key in the static root map; an element three levels below a managed
     * root resolves to that root's manager. Returns null when no ancestor is registered, as for a
     * tree outside any manager or after dispose.
     */
    public static ObjectManager get(final ModelElement modelElement) {
        assert RamonaCoreJavaProject.nick(modelElement != null);

        ModelObject current;
        if (modelElement instanceof ModelObject) {
            current = (ModelObject)modelElement;
        } else {
            current = modelElement.getParent();
        }
        while (current != null) {
            final ObjectManager objectManager = gObjectManagerMap.get(current);
            if (objectManager != null) {
                return objectManager;
            }
            current = current.getParent();
        }
        return null;
    }

    /**
     * Goes through the element's own getObjectManager and answers null instead of failing when
     * there is none.
     */
    public static User getCurrentUser(final ModelElement modelElement) {
        final ObjectManager objectManager = modelElement.getObjectManager();
        if (objectManager != null) {
            return objectManager.getCurrentUser();
        }
        return null;
    }

    /**
     * Computes the client id layout and the first ID, then registers the root in the static map;
     * init must still run to assign IDs and start listening. Example: clientId 5 with 3 bits gives
     * shift 28, mask 0x70000000 and first ID 0x50000001.
     */
    protected ObjectManager(
        final ModelObject rootObject,
        final boolean shouldAssignObjectIds,
        final int clientId,
        final int clientIdBitCount,
        final String displayName) {
        assert RamonaCoreJavaProject.nick(gObjectManagerMap.get(rootObject) == null);
        assert RamonaCoreJavaProject.nick(clientIdBitCount > 0 ? clientId <= (1 << clientIdBitCount) - 1 : true);
        assert RamonaCoreJavaProject.nick(clientIdBitCount >= 0 && clientIdBitCount <= 8);

        mShouldAssignIds = shouldAssignObjectIds;
        mClientId = clientId;
        mClientIdBitCount = clientIdBitCount;
        mDisplayName = displayName;
        mClientIdShiftAmount = 31 - mClientIdBitCount;
        // Builds b low one-bits, e.g. 0b111 for b = 3, then shifts them up so the top one lands on
        // bit 30.
        int clientIdMask = 0;
        for (int i = 0; i < mClientIdBitCount; i++) {
            clientIdMask |= 1 << i;
        }
        clientIdMask <<= mClientIdShiftAmount;
        mClientIdMask = clientIdMask;
        // Starts the counter at the bottom of this client's range, e.g. 0x50000000 for client 5
        // with shift 28, before the low bit is set.
        mNextObjectId = mClientId << mClientIdShiftAmount;

        // Make sure mNextObjectId will never be set to 0
        mNextObjectId |= 1;
        assert RamonaCoreJavaProject.nick((mNextObjectId & 0x80000000) == 0);

        assert RamonaCoreJavaProject.nick(rootObject != null);
        // Null sentinel at the bottom of the user stack, so getCurrentUser answers null before any
        // pushUser.
        mCurrentUsers.add(null);
        mRootObject = rootObject;
        // From here get() can find this manager for any element under the root.
        gObjectManagerMap.put(rootObject, this);
    }

    /**
     * Registers every object under the root, giving IDs to any that have none, before the listener
     * is installed, so later inserts and removals update an already complete map. Must run exactly
     * once; endCompositeChange asserts it has run.
     */
    public void init() {
        assert RamonaCoreJavaProject.nick(!mHasBeenInitialized);

        addIDMappings(mRootObject);
        mRootObject.addModelHierarchyListener(mModelHierarchyListener);
        mHasBeenInitialized = true;
    }

    public boolean hasBeenInitialized() {
        return mHasBeenInitialized;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getObjectCount() {
        return mObjectIDMap.size();
    }

    /**
     * Must run once, on the object-manager thread and outside any composite change. The root is
     * disposed only if the subclass hook allows, then unregistered so get() stops finding this
     * manager, and then the ID-mapping listener is taken off it.
     */
    public void dispose() {
        assert RamonaCoreJavaProject.nick(!mHasBeenDisposed);
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(!isPerformingCompositeChange());
        mHasBeenDisposed = true;
        if (shouldDisposeOfRootObjectWhenDisposed()) {
            mRootObject.dispose();
        }
        gObjectManagerMap.remove(mRootObject);
        mRootObject.removeModelHierarchyListener(mModelHierarchyListener);
    }

    public boolean isDocumentRecoveryObjectManager() {
        return false;
    }

    /**
     * Hook read by dispose; overriding it to return false leaves the root undisposed.
     */
    protected boolean shouldDisposeOfRootObjectWhenDisposed() {
        return true;
    }

    public boolean hasBeenDisposed() {
        return mHasBeenDisposed;
    }

    public boolean shouldAssignIds() {
        return mShouldAssignIds;
    }

    public int getClientId() {
        return mClientId;
    }

    public int getClientIdBitCount() {
        return mClientIdBitCount;
    }

    /**
     * Marks a span in which changes come from another client; nesting is not allowed, so each
     * begin needs its end before the next begin.
     */
    public void beginApplyingRemoteChanges() {
        assert RamonaCoreJavaProject.nick(!mIsApplyingChangesMadeRemotely);
        mIsApplyingChangesMadeRemotely = true;
    }

    public void endApplyingRemoteChanges() {
        assert RamonaCoreJavaProject.nick(mIsApplyingChangesMadeRemotely);
        mIsApplyingChangesMadeRemotely = false;
    }

    public boolean isApplyingChangesMadeRemotely() {
        return mIsApplyingChangesMadeRemotely;
    }

    /**
     * Counts nested thick client update sections; while above zero, beginCompositeChange and
     * endCompositeChange fail their assertions and the immutability listener lets properties
     * change.
     */
    public void beginThickClientUpdates() {
        assert RamonaCoreJavaProject.nick(mThickClientUpdateChangeLevel >= 0);
        mThickClientUpdateChangeLevel++;
    }

    public void endThickClientUpdates() {
        assert RamonaCoreJavaProject.nick(mThickClientUpdateChangeLevel > 0);
        mThickClientUpdateChangeLevel--;
    }

    public boolean isPerformingThickClientUpdates() {
        return mThickClientUpdateChangeLevel > 0;
    }

    /**
     * Registers the objects of one display without touching the shared objects: ordinary owned
     * children are only walked, while each per-display value found for displayName is registered
     * with its whole sub-tree through addIDMappings. Used by addDisplayName when a new display
     * appears.
     */
    private void addIDMappingsForDisplay(final ModelObject object, final String displayName) {
        assert RamonaCoreJavaProject.nick(mDisplayName != null ? mDisplayName.equals(displayName) : true);
        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions =
            object.getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            // A per-display relationship holds one value per display, so only the value for
            // displayName is taken here.
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
                final ModelObject perDisplayObject = perDisplayRelationshipDefinition.getValue(object, displayName);
                assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                addIDMappings(perDisplayObject);
            } else {
                final int itemCount = relationshipDefinition.getCount(object);
                for (int i = 0; i < itemCount; i++) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    addIDMappingsForDisplay(item, displayName);
                }
            }
        }
    }

    /**
     * Runs before an owned child is inserted. An object with ID 0 is new, so it and its
     * descendants get fresh IDs; a nonzero object in mSubHierarchiesBeingMoved is a move, so its
     * IDs stay and only the listener added on detach is dropped; any other nonzero object is
     * registered under its existing IDs, and objects already in the map are left alone by
     * addIDMapping.
     */
    protected void aboutToAttachSubHierachy(final ModelObject subHierarchy) {
        // A new root whose descendants already carry IDs is rejected by the walk in
        // subHierachyHasNotBeenManagedBefore.
        assert RamonaCoreJavaProject.nick(subHierarchy.getManagedObjectID() == 0 ?
            subHierachyHasNotBeenManagedBefore(subHierarchy) :
            true);
        assert RamonaCoreJavaProject.nickCritical(
            !mDeletedSubHierarchies.contains(subHierarchy),
            "A sub-hierachy was deleted from the document but then re-inserted.");
        if (subHierarchy.getManagedObjectID() == 0) {
            assert RamonaCoreJavaProject.nick(!mSubHierarchiesBeingMoved.contains(subHierarchy));
            addIDMappings(subHierarchy);
        } else {
            // remove both tests and consumes the move entry, so a later attach of the same object
            // is no longer treated as a move.
            final boolean isMove = mSubHierarchiesBeingMoved.remove(subHierarchy);
            if (isMove) {
                // Undoes the registration made on this object when it was detached.
                subHierarchy.removeModelHierarchyListener(mModelHierarchyListener);
            } else {
                addIDMappings(subHierarchy);
            }
        }
    }

    /**
     * Always returns true so it can sit inside an assertion; the real check is the per-object
     * assertion in visit, which fails with a message naming both types when any descendant already
     * has an ID.
     */
    private boolean subHierachyHasNotBeenManagedBefore(final ModelObject subHierarchy) {
        RamonaUtilities.walkTree(subHierarchy, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public boolean shouldWalkRelationship(
                final RelationshipDefinition relationshipDefinition,
                final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }

            @Override
            public void visit(final ModelObject object) {
                assert RamonaCoreJavaProject.nick(object.getManagedObjectID() == 0,
                    "An object of type "
                        + object.getDefinition().getFullName()
                        + " was moved into a sub-hierarchy of type "
                        + subHierarchy.getDefinition().getFullName()
                        + " which was later attached the document. Add the "
                        + subHierarchy.getDefinition().getFullName()
                        + " to the document first and then move the "
                        + object.getDefinition().getFullName()
                        + " into it.");
            }
        });
        return true;
    }

    /**
     * Runs before an owned child leaves its parent. A deletion unmaps the whole sub-hierarchy now
     * and queues it for disposal at endCompositeChange; a plain detach keeps its IDs mapped,
     * records it as moving and registers the ID-mapping listener on it, and endCompositeChange
     * asserts that every such move was reattached.
     */
    protected void aboutToDetachSubHierarchy(final ModelObject object, final boolean isDeleting) {
        assert RamonaCoreJavaProject.nick(object.getManagedObjectID() != 0);
        assert RamonaCoreJavaProject.nick(!mSubHierarchiesBeingMoved.contains(object));
        assert RamonaCoreJavaProject.nick(!mDeletedSubHierarchies.contains(object));
        if (isDeleting) {
            assert RamonaCoreJavaProject.nick(!mDeletedSubHierarchies.contains(object));
            assert RamonaCoreJavaProject.nick(!mSubHierarchiesBeingMoved.contains(object));
            mDeletedSubHierarchies.add(object);
            removeIDMappings(object);
        } else {
            object.addModelHierarchyListener(mModelHierarchyListener);
            mSubHierarchiesBeingMoved.add(object);
        }
    }

    /**
     * Pre-order walk over owned relationships: the object is registered first, then each child.
     * For per-display relationships only the values of the displays this manager tracks are
     * followed, so other displays' objects are never mapped.
     */
    private void addIDMappings(final ModelObject object) {
        addIDMapping(object);
        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions =
            object.getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
                // A null display name means this manager tracks every display now listed.
                if (mDisplayName == null) {
                    for (final String displayName : mDisplayNames) {
                        final ModelObject perDisplayObject =
                            perDisplayRelationshipDefinition.getValue(object, displayName);
                        assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                        addIDMappings(perDisplayObject);
                    }
                } else {
                    final ModelObject perDisplayObject =
                        perDisplayRelationshipDefinition.getValue(object, mDisplayName);
                    assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                    addIDMappings(perDisplayObject);
                }
            } else {
                final int itemCount = relationshipDefinition.getCount(object);
                for (int i = 0; i < itemCount; i++) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    addIDMappings(item);
                }
            }
        }
    }

    /**
     * Assigns the next ID when the object has none, then maps it. If the ID is already mapped,
     * which must be to this same object, the object is not told again, so addedToObjectManager
     * runs once per registration. Example: with mNextObjectId 0x50000001 a new object gets that ID
     * and the counter moves to 0x50000002.
     */
    private void addIDMapping(final ModelObject object) {
        assert RamonaCoreJavaProject.nickCritical(object != null);
        assert RamonaCoreJavaProject.nickCritical(!object.hasBeenDisposed());
        assert RamonaCoreJavaProject.nick(mDisplayName != null ?
            (PerDisplayRelationshipDefinition.getDisplayName(object) == null ||
                PerDisplayRelationshipDefinition.getDisplayName(object).equals(mDisplayName)) :
            true);
        boolean needsCallAddedToObjectManager = true;
        int id = object.getManagedObjectID();
        // Only a manager that assigns IDs may meet ID 0; others expect every ID to be set already.
        if (id == 0) {
            assert RamonaCoreJavaProject.nick(mShouldAssignIds);
            assert RamonaCoreJavaProject.nick(mClientIdBitCount > 0 ? getClientId(mNextObjectId) == mClientId : true);
            assert RamonaCoreJavaProject.nick(mNextObjectId != 0);
            id = mNextObjectId;
            object.initManagedObjectID(id);
            assert RamonaCoreJavaProject.nick(mNextObjectId != Integer.MAX_VALUE);
            mNextObjectId++;
        }
        assert RamonaCoreJavaProject.nick(id != 0);
        final ModelObject existingObject = mObjectIDMap.get(id);
        if (existingObject == null) {
            mObjectIDMap.put(id, object);
        } else {
            needsCallAddedToObjectManager = false;
            assert RamonaCoreJavaProject.nick(existingObject == object);
        }

        if (needsCallAddedToObjectManager) {
            object.addedToObjectManager(this);
        }
    }

    /**
     * Mirror of addIDMappingsForDisplay: walks ordinary children and unmaps, with their sub-trees,
     * only the per-display values for displayName. Used by removeDisplayName when the last user of
     * a display leaves.
     */
    private void removeIDMappingsForDisplay(final ModelObject object, final String displayName) {
        assert RamonaCoreJavaProject.nick(mDisplayName != null ? mDisplayName.equals(displayName) : true);
        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions =
            object.getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
                final ModelObject perDisplayObject = perDisplayRelationshipDefinition.getValue(object, displayName);
                assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                removeIDMappings(perDisplayObject);
            } else {
                final int itemCount = relationshipDefinition.getCount(object);
                for (int i = 0; i < itemCount; i++) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    removeIDMappingsForDisplay(item, displayName);
                }
            }
        }
    }

    /**
     * Mirror of addIDMappings in the same pre-order, unmapping the object before its children and
     * following only the tracked displays' per-display values.
     */
    private void removeIDMappings(final ModelObject object) {
        assert RamonaCoreJavaProject.nick(mDisplayName != null ?
            (PerDisplayRelationshipDefinition.getDisplayName(object) == null ||
                PerDisplayRelationshipDefinition.getDisplayName(object).equals(mDisplayName)) :
            true);
        removeIDMapping(object);
        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions =
            object.getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
                if (mDisplayName == null) {
                    for (final String displayName : mDisplayNames) {
                        final ModelObject perDisplayObject =
                            perDisplayRelationshipDefinition.getValue(object, displayName);
                        assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                        removeIDMappings(perDisplayObject);
                    }
                } else {
                    final ModelObject perDisplayObject =
                        perDisplayRelationshipDefinition.getValue(object, mDisplayName);
                    assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                    removeIDMappings(perDisplayObject);
                }
            } else {
                final int itemCount = relationshipDefinition.getCount(object);
                for (int i = 0; i < itemCount; i++) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    removeIDMappings(item);
                }
            }
        }
    }

    /**
     * Every object reached here must be in the map; it is removed under its own ID and then told
     * it has left this manager.
     */
    private void removeIDMapping(final ModelObject object) {
        assert RamonaCoreJavaProject.nick(object != null);
        assert RamonaCoreJavaProject.nick(mDisplayName != null ?
            (PerDisplayRelationshipDefinition.getDisplayName(object) == null ||
                PerDisplayRelationshipDefinition.getDisplayName(object).equals(mDisplayName)) :
            true);
        final int id = object.getManagedObjectID();
        assert RamonaCoreJavaProject.nick(mObjectIDMap.get(id) != null);
        mObjectIDMap.remove(id);
        object.removedFromObjectManager(this);
    }

    public ModelObject getRootObject() {
        return mRootObject;
    }

    /**
     * The model is taken from the root's definition.
     */
    public Model getModel() {
        return mRootObject.getDefinition().getModel();
    }

    /**
     * Plain lookup; answers null for an unmapped ID, such as one in a sub-hierarchy deleted during
     * the current composite change.
     */
    @Override
    public ModelObject getObjectWithId(final int id) {
        assert RamonaCoreJavaProject.nick(id != 0);
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return mObjectIDMap.get(id);
    }

    /**
     * Return true if this object is being deleted or if it is part of a hierarchy which is being deleted
     */
    public boolean isObjectBeingDeleted(final ModelObject object) {
        assert RamonaCoreJavaProject.nick(DebugUtilities.areAssertionsEnabled());
        // Linear scan over pending deletions: true when the object is one of them or lies beneath
        // one.
        final Iterator iterator = mDeletedSubHierarchies.iterator();
        while (iterator.hasNext()) {
            final ModelObject objectBeingDeleted = (ModelObject)iterator.next();
            if (object == objectBeingDeleted || object.hasAncestor(objectBeingDeleted)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Top of the user stack; null until a user is pushed, because of the constructor's sentinel.
     */
    public User getCurrentUser() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return mCurrentUsers.get(mCurrentUsers.size() - 1);
    }

    /**
     * When a different non-null user is on top, end-of-event runnables run before the push, while
     * the previous user is still current; pushing the same user again, or the first push over the
     * null sentinel, runs nothing.
     */
    public void pushUser(final User user) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        final User currentUser = getCurrentUser();
        if (currentUser != null && currentUser != user) {
            aboutToChangeUser();
        }
        mCurrentUsers.add(user);
    }

    /**
     * Runs the end-of-event runnables before the pop, while the outgoing user is still current,
     * when the user underneath differs. Unlike pushUser this also runs them when the user
     * underneath is the null sentinel.
     */
    public void popUser() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        final int count = mCurrentUsers.size();
        if (count >= 2) {
            if (mCurrentUsers.get(count - 2) != getCurrentUser()) {
                aboutToChangeUser();
            }
        }
        mCurrentUsers.remove(count - 1);
    }

    private void aboutToChangeUser() {
        runRunnablesAtEndOfEvent();
    }

    protected abstract void runRunnablesAtEndOfEvent();

    /**
     * Read-only view of the live user list, not a copy.
     */
    public List<User> getUsers() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return Collections.unmodifiableList(mUsers);
    }

    /**
     * Returns the backing list value itself rather than a read-only view.
     */
    public ListValue<User> getUsersListValue() {
        return mUsers;
    }

    public int getUserCount() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return mUsers.size();
    }

    /**
     * Answers -1 when the user is not in the list, as List.indexOf does.
     */
    public int getUserIndex(final User user) {
        return mUsers.indexOf(user);
    }

    public User getUserAt(final int index) {
        assert RamonaCoreJavaProject.nick(index >= 0 && index < getUserCount());
        return mUsers.get(index);
    }

    /**
     * Linear scan; addUser asserts names are unique, so the first match is the only one.
     */
    public User getUserWithName(final String userName) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        for (final User user : mUsers) {
            if (user.getName().equals(userName)) {
                return user;
            }
        }
        return null;
    }

    public User getUserWithDisplayName(final String displayName) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        for (final User user : mUsers) {
            if (user.getDisplayName().equals(displayName)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Linear scan; addUser asserts ids are unique, so the first match is the only one.
     */
    public User getUserWithId(final int id) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        for (final User user : mUsers) {
            if (user.getId() == id) {
                return user;
            }
        }
        return null;
    }

    /**
     * Picks the first free name by appending 2, 3 and so on to the requested one, and the smallest
     * free positive id, then builds the user with the factory and adds it. Example: if guest and
     * guest2 are taken the new user is guest3, and with ids 1 and 3 in use it gets id 2.
     */
    public User handleLoginRequest(final String userName, final UserFactory userFactory) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(userName != null);
        assert RamonaCoreJavaProject.nick(!userName.isEmpty());
        String actualUserName = userName;
        int suffix = 2;
        while (getUserWithName(actualUserName) != null) {
            actualUserName = userName + suffix;
            suffix++;
        }
        int id = 1;
        while (getUserWithId(id) != null) {
            id++;
        }
        final User user = userFactory.createUser(actualUserName, id);
        addUser(user);
        return user;
    }

    public LocalUser handleLoginRequest(final String userName) {
        return (LocalUser)handleLoginRequest(userName, LOCAL_USER_FACTORY);
    }

    /**
     * Order matters: the user is listed and bound to this manager first, then its display is set
     * up if new, then every lock learns of the user, and listeners hear of it last. A user whose
     * display name is already listed shares that display and adds no ID mappings.
     */
    public void addUser(final User user) {
        assert RamonaCoreJavaProject.nick(user != null);
        assert RamonaCoreJavaProject.nick(user.getObjectManager() == null);
        assert RamonaCoreJavaProject.nick(!mUsers.contains(user));
        assert RamonaCoreJavaProject.nick(getUserWithName(user.getName()) == null);
        assert RamonaCoreJavaProject.nick(getUserWithId(user.getId()) == null);
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        mUsers.add(user);
        user.setObjectManager(this);
        final String displayName = user.getDisplayName();
        assert RamonaCoreJavaProject.nick(displayName != null);
        assert RamonaCoreJavaProject.nick(!displayName.isEmpty());
        if (!mDisplayNames.contains(displayName)) {
            // The new user is the current user while its display is being set up
            pushUser(user);
            addDisplayName(displayName);
            popUser();
        }
        assignLocks(user);
        for (final ObjectManagerListener listener : mListeners) {
            listener.userAdded(this, user);
        }
    }

    /**
     * Renames a display after its user's display name changes: oldName leaves the list, the new
     * name joins it, and per-display values across the tree are renamed from oldName, so oldName
     * is taken as the old display name.
     */
    void userNameChanged(final User user, final String oldName) {
        final String newDisplayName = user.getDisplayName();
        assert RamonaCoreJavaProject.nick(newDisplayName != null);
        assert RamonaCoreJavaProject.nick(!newDisplayName.isEmpty());
        assert RamonaCoreJavaProject.nick(!mDisplayNames.contains(newDisplayName));
        assert RamonaCoreJavaProject.nick(!oldName.equals(newDisplayName));
        if (!mDisplayNames.contains(newDisplayName)) {
            mDisplayNames.remove(oldName);
            mDisplayNames.add(newDisplayName);
            RamonaUtilities.renameDisplay(mRootObject, oldName, newDisplayName);
        }
    }

    /**
     * Visits every object in the tree, following all relationships, and tells each of its locks
     * about the new user.
     */
    private void assignLocks(final User user) {
        RamonaUtilities.walkTree(mRootObject, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public boolean shouldWalkRelationship(
                final RelationshipDefinition relationshipDefinition,
                final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }

            @Override
            public void visit(final ModelObject hit) {
                for (final LockDefinition lockDefinition : hit.getDefinition().getLockDefinitions()) {
                    final Lock lock = lockDefinition.getMember(hit);
                    lock.userAdded(user);
                }
            }
        });
    }

    /**
     * Counterpart of assignLocks; removeUser runs it while the user is still in the list and still
     * bound to this manager.
     */
    private void unassignLocks(final User user) {
        RamonaUtilities.walkTree(mRootObject, null, new ModelTreeVisitor<ModelObject>() {
            @Override
            public boolean shouldWalkRelationship(
                final RelationshipDefinition relationshipDefinition,
                final ModelObject object) {
                return true;
            }

            @Override
            public boolean shouldWalkChild(final ModelObject o) {
                return true;
            }

            @Override
            public void visit(final ModelObject hit) {
                for (final LockDefinition lockDefinition : hit.getDefinition().getLockDefinitions()) {
                    final Lock lock = lockDefinition.getMember(hit);
                    lock.userRemoved(user);
                }
            }
        });
    }

    /**
     * Lists the display and, when this manager tracks it, maps the per-display objects of that
     * display.
     */
    private void addDisplayName(final String displayName) {
        assert RamonaCoreJavaProject.nick(displayName != null);
        assert RamonaCoreJavaProject.nick(!displayName.isEmpty());
        assert RamonaCoreJavaProject.nick(!mDisplayNames.contains(displayName));
        mDisplayNames.add(displayName);
        if (mDisplayName == null || mDisplayName.equals(displayName)) {
            addIDMappingsForDisplay(mRootObject, displayName);
        }
    }

    /**
     * Listeners are told first, while the user is still fully present; then locks drop the user,
     * the user is unlisted and unbound, and its display goes only if no remaining user shares that
     * display name.
     */
    public void removeUser(final User user) {
        assert RamonaCoreJavaProject.nick(user != null);
        assert RamonaCoreJavaProject.nick(mUsers.contains(user));
        assert RamonaCoreJavaProject.nick(user.getObjectManager() == this);
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        for (final ObjectManagerListener listener : mListeners) {
            listener.aboutToRemoveUser(this, user);
        }
        unassignLocks(user);
        mUsers.remove(user);
        user.setObjectManager(null);
        final String displayName = user.getDisplayName();
        boolean shouldRemoveDisplayName = true;
        for (final User remainingUser : mUsers) {
            if (remainingUser.getDisplayName().equals(displayName)) {
                shouldRemoveDisplayName = false;
                break;
            }
        }
        if (shouldRemoveDisplayName) {
            removeDisplayName(displayName);
        }
    }

    /**
     * Reverse of addDisplayName: unlists the display and, when this manager tracks it, unmaps its
     * per-display objects.
     */
    private void removeDisplayName(final String displayName) {
        assert RamonaCoreJavaProject.nick(displayName != null);
        assert RamonaCoreJavaProject.nick(!displayName.isEmpty());
        assert RamonaCoreJavaProject.nick(mDisplayNames.contains(displayName));
        mDisplayNames.remove(displayName);
        if (mDisplayName == null || mDisplayName.equals(displayName)) {
            removeIDMappingsForDisplay(mRootObject, displayName);
        }
    }

    /**
     * The reducer gets this manager as its delay scheduler.
     */
    public RepeatedActionReducer createRepeatedActionReducer(final long settleDelayInMs) {
        return new RepeatedActionReducer(settleDelayInMs, this);
    }

    public abstract boolean isRunningRunnablesAtEndOfCurrentAction();

    @Override
    public final boolean isEventDispatchThread() {
        return isObjectManagerThread();
    }

    public abstract boolean isObjectManagerThread();

    public boolean isPerformingCompositeChange() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return mCompositeChangeLevel > 0;
    }

    public int getCompositeChangeLevel() {
        assert RamonaCoreJavaProject.nick(mCompositeChangeLevel >= 0);
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        return mCompositeChangeLevel;
    }

    /**
     * Listeners added after this call won't receive aboutToBeginCompositeChange() for this change
     */
    public void beginCompositeChange() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(mCompositeChangeLevel >= 0);
        assert RamonaCoreJavaProject.nick(!isPerformingThickClientUpdates());
        // Listeners are told before the level rises, so during the callback
        // getCompositeChangeLevel still reports the outer level, zero for a top-level change.
        for (final ObjectManagerListener listener : mListeners) {
            listener.aboutToBeginCompositeChange(this);
        }
        mCompositeChangeLevel++;
    }

    /**
     * Closes one nesting level. Pending deletions are disposed at every level, not only the
     * outermost; then listeners hear finishedCompositeChange, the subclass hook runs and the
     * throttled invariant check follows. Being final, subclasses extend it only through
     * doEndCompositeChange.
     */
    public final void endCompositeChange() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(mCompositeChangeLevel > 0);
        assert RamonaCoreJavaProject.nick(!isPerformingThickClientUpdates());
        // Checked before any disposal, so a sub-hierarchy that was detached and never reattached
        // is reported while its IDs are still mapped.
        assert RamonaCoreJavaProject.nickCritical(
            mSubHierarchiesBeingMoved.isEmpty(),
            "Sub hierarchies have been detached from the document "
                + "and were not reattached again but were deleted instead");
        final Iterator iterator = mDeletedSubHierarchies.iterator();
        while (iterator.hasNext()) {
            final ModelObject object = (ModelObject)iterator.next();
            assert RamonaCoreJavaProject.nick(object != null);
            assert RamonaCoreJavaProject.nick(!object.hasBeenDisposed());
            assert RamonaCoreJavaProject.nick(object.getParent() == null);
            // Each was unmapped when deleted; here it is only disposed, and it must already have
            // no parent.
            object.dispose();
        }
        mDeletedSubHierarchies.clear();
        // The level is only decremented once the deleted sub-hierarchies have been disposed
        mCompositeChangeLevel--;
        for (final ObjectManagerListener listener : mListeners) {
            listener.finishedCompositeChange(this);
        }
        doEndCompositeChange();
        assert RamonaCoreJavaProject.nick(isInvariantValid());
        assert RamonaCoreJavaProject.nick(mHasBeenInitialized);
    }

    /**
     * Hook run after listeners are told and before the invariant check; empty by default.
     */
    protected void doEndCompositeChange() {
    }

    /**
     * Checks the invariant at most once per check interval; always returns true
     */
    private boolean isInvariantValid() {
        if (isInvariantCheckEnabled()) {
            final long invariantCheckInterval = getInvariantCheckInterval();
            // An interval of 0 checks on every call; with the default 200 ms, changes ending
            // within 200 ms of the last check skip it. The time is read again after the check, so
            // the interval counts from its end.
            if (invariantCheckInterval == 0
                || System.currentTimeMillis() >= mLastInvariantCheckTime + invariantCheckInterval) {
                checkInvariant();
                mLastInvariantCheckTime = System.currentTimeMillis();
            }
        }
        return true;
    }

    /**
     * Hook; returning false turns off the checks run at the end of each composite change.
     */
    protected boolean isInvariantCheckEnabled() {
        return true;
    }

    /**
     * Minimum milliseconds between invariant checks; 0 means every time.
     */
    protected long getInvariantCheckInterval() {
        return 200;
    }

    public abstract void processNextActionOrNonInputEvents() throws InterruptedException;

    /**
     * Post an event that will stop the object manager
     */
    public void requestStop() {
        // The flag test and the post happen under the monitor, so concurrent callers post shutdown
        // exactly once through asyncExec.
        synchronized (mStoppedSignal) {
            if (!mHasRequestedStop) {
                mHasRequestedStop = true;
                asyncExec(this::shutdown);
            }
        }
    }

    /**
     * Listeners hear aboutToTerminate before the stopped flag is set, so waiters in waitForStop
     * are released only after all of them have been told.
     */
    protected void shutdown() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert RamonaCoreJavaProject.nick(!mHasStopped);
        fireAboutToTerminate();
        synchronized (mStoppedSignal) {
            mHasStopped = true;
            mStoppedSignal.notifyAll();
        }
    }

    /**
     * Block the calling thread (not the object manager thread) until the object manager thread is stopped
     */
    public void waitForStop() {
        assert RamonaCoreJavaProject.nick(!isObjectManagerThread());
        synchronized (mStoppedSignal) {
            // Returns at once if shutdown has already run; otherwise waits for its notifyAll. An
            // interrupt is logged and the method returns even though the manager has not stopped.
            if (!mHasStopped) {
                try {
                    mStoppedSignal.wait();
                } catch (final InterruptedException e) {
                    RamonaCoreJavaProject.LOG.error(e);
                }
            }
        }
    }

    /**
     * Convenience method for requesting stop and then waiting for stop from any thread other than the object manager
     * thread, or just requesting stop if the calling thread is the object manager thread
     */
    public final void stop() {
        // On the object-manager thread, waiting would block the thread that must run shutdown, so
        // only the request is made there.
        requestStop();
        if (!isObjectManagerThread()) {
            waitForStop();
        }
    }

    /**
     * Listeners are notified in the order they were added.
     */
    public void addObjectManagerListener(final ObjectManagerListener listener) {
        assert RamonaCoreJavaProject.nick(listener != null);
        assert RamonaCoreJavaProject.nick(!mListeners.contains(listener));
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        mListeners.add(listener);
    }

    public void removeObjectManagerListener(final ObjectManagerListener listener) {
        assert RamonaCoreJavaProject.nick(listener != null);
        assert RamonaCoreJavaProject.nick(mListeners.contains(listener));
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        mListeners.remove(listener);
    }

    /**
     * Iterates over a copy, so a listener may add or remove listeners during its callback without
     * disturbing this loop.
     */
    protected void fireAboutToTerminate() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        final ObjectManagerListener[] listeners =
            mListeners.toArray(new ObjectManagerListener[mListeners.size()]);
        for (final ObjectManagerListener listener : listeners) {
            listener.aboutToTerminate(this);
        }
    }

    /**
     * Same copy-then-notify pattern as fireAboutToTerminate.
     */
    protected void fireLockOwnershipChanged(
        final Lock lock,
        final User oldOwner,
        final User currentOwner) {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        final ObjectManagerListener[] listeners =
            mListeners.toArray(new ObjectManagerListener[mListeners.size()]);
        for (final ObjectManagerListener listener : listeners) {
            listener.lockOwnershipChanged(lock, oldOwner, currentOwner);
        }
    }

    public ObjectManagerRecorder getRecorder() {
        return mRecorder;
    }

    /**
     * Only fills an empty slot or clears a filled one; swapping one recorder directly for another
     * fails the assertion. The old recorder is uninstalled before the new one is installed.
     */
    public void setRecorder(final ObjectManagerRecorder recorder) {
        assert RamonaCoreJavaProject.nick((mRecorder != null) != (recorder != null));
        if (mRecorder != null) {
            mRecorder.uninstall();
        }
        mRecorder = recorder;
        if (mRecorder != null) {
            mRecorder.install(this);
        }
    }

    /**
     * Runs every consistency check in turn; the begin and end calls sit inside assert statements,
     * so like the checks they run only with assertions on.
     */
    protected void checkInvariant() {
        assert RamonaCoreJavaProject.nickCritical(isObjectManagerThread());
        assert ModelElement.beginIgnoreCheckForObjectManagerThread();
        checkNextObjectIdHasCorrectClientId();
        checkDisplayNamesCorrect();
        checkIdMappingsCorrect();
        checkNoReferencesToMutableObjectsOutsideHierarchy();
        RamonaUtilities.checkObjectInvariants(mRootObject);
        checkUUIDsAreUnique();
        for (final User user : mUsers) {
            user.checkInvariant();
        }
        assert ModelElement.endIgnoreCheckForObjectManagerThread();
    }

    /**
     * Extracts the client bits of an ID. Example: with 3 bits, shift 28 and mask 0x70000000, ID
     * 0x50000001 gives 5; with 0 bits the mask is 0 and every ID gives 0.
     */
    public int getClientId(final int id) {
        assert RamonaCoreJavaProject.nick(id != 0);
        return (id & mClientIdMask) >> mClientIdShiftAmount;
    }

    /**
     * Fails once the counter has grown out of this client's range, e.g. from 0x5FFFFFFF to
     * 0x60000000, which reads as client 6.
     */
    private void checkNextObjectIdHasCorrectClientId() {
        assert RamonaCoreJavaProject.nick(mClientIdBitCount > 0 ? getClientId(mNextObjectId) == mClientId : true);
    }

    /**
     * Each object that should be tracked must map under its ID to itself, and the equal count
     * rules out extra entries, such as objects still mapped after removal.
     */
    private void checkIdMappingsCorrect() {
        final List<ModelObject> objects = new ArrayList<>();
        listObjectsThatShouldBeInIdMap(mRootObject, objects);
        for (final ModelObject object : objects) {
            assert RamonaCoreJavaProject.nick(object != null);
            final int id = object.getManagedObjectID();
            assert RamonaCoreJavaProject.nick(id != 0);
            assert RamonaCoreJavaProject.nick(mObjectIDMap.get(id) == object);
        }
        assert RamonaCoreJavaProject.nick(objects.size() == mObjectIDMap.size());
    }

    /**
     * Same traversal as addIDMappings, collecting instead of registering, so both must treat
     * per-display relationships the same way.
     */
    private void listObjectsThatShouldBeInIdMap(
        final ModelObject object,
        final List<ModelObject> objects) {
        assert RamonaCoreJavaProject.nick(object != null);
        objects.add(object);
        final List<RelationshipDefinition<? extends ModelObject, ?>> relationshipDefinitions =
            object.getDefinition().getOwnedRelationshipDefinitions();
        for (final RelationshipDefinition<? extends ModelObject, ?> relationshipDefinition : relationshipDefinitions) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(relationshipDefinition.getOwnership() == Ownership.STRONG);
            if (relationshipDefinition instanceof PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
                if (mDisplayName == null) {
                    for (final String displayName : mDisplayNames) {
                        final ModelObject perDisplayObject =
                            perDisplayRelationshipDefinition.getValue(object, displayName);
                        assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                        listObjectsThatShouldBeInIdMap(perDisplayObject, objects);
                    }
                } else {
                    final ModelObject perDisplayObject =
                        perDisplayRelationshipDefinition.getValue(object, mDisplayName);
                    assert RamonaCoreJavaProject.nick(perDisplayObject != null);
                    listObjectsThatShouldBeInIdMap(perDisplayObject, objects);
                }
            } else {
                final int itemCount = relationshipDefinition.getCount(object);
                for (int i = 0; i < itemCount; i++) {
                    final ModelObject item = relationshipDefinition.getItemAt(object, i);
                    listObjectsThatShouldBeInIdMap(item, objects);
                }
            }
        }
    }

    /**
     * Compares as sets: each distinct user display name must be listed and the list must hold
     * nothing else; since the set has no duplicates, equal sizes also rule out duplicates in the
     * list.
     */
    private void checkDisplayNamesCorrect() {
        final Set<String> expectedDisplayNames = new HashSet<>();
        for (final User user : mUsers) {
            expectedDisplayNames.add(user.getDisplayName());
        }
        assert RamonaCoreJavaProject.nick(mDisplayNames.size() == expectedDisplayNames.size());
        assert RamonaCoreJavaProject.nick(mDisplayNames.containsAll(expectedDisplayNames));
    }

    private void checkNoReferencesToMutableObjectsOutsideHierarchy() {
        final Set<ModelObject> objectsThatsHaveToBeImmutable = new HashSet<>();
        final String errorMessage =
            RamonaDebugUtilities.checkNoReferencesToMutableObjectsOutsideHierarchy(
                mRootObject,
                objectsThatsHaveToBeImmutable);
        // Any non-empty message from the debug walk fails a critical assertion carrying that
        // message.
        if (!errorMessage.isEmpty()) {
            assert RamonaCoreJavaProject.nickCritical(errorMessage);
        }
    }

    /**
     * Walks every UniquelyIdentifiable object except those behind relationships that block undo,
     * asserting that no two share a UUID.
     */
    private void checkUUIDsAreUnique() {
        final Map<UUID, UniquelyIdentifiable> uuids = new HashMap<>();
        final ModelTreeVisitor<UniquelyIdentifiable> visitor =
            new ModelTreeVisitor<>() {
                @Override
                public boolean shouldWalkRelationship(
                    final RelationshipDefinition relationshipDefinition,
                    final ModelObject object) {
                    return !relationshipDefinition.shouldBlockUndo();
                }

                @Override
                public boolean shouldWalkChild(final ModelObject o) {
                    return true;
                }

                @Override
                public void visit(final UniquelyIdentifiable hit) {
                    final UUID uuid = hit.getUUID();
                    final UniquelyIdentifiable otherObject = uuids.get(uuid);
                    assert RamonaCoreJavaProject.nick(otherObject == null);
                    uuids.put(uuid, hit);
                }
            };
        RamonaUtilities.walkTreeForType(mRootObject, UniquelyIdentifiable.class, null, visitor);
    }

    /**
     * Keys each object by its managed ID; the constructor hands segment size and maximum segment
     * count straight to the base map.
     */
    private static final class ObjectIdMap extends CyclicSegmentedIntToObjectMap<ModelObject> {
        private ObjectIdMap(
            final int segmentSize,
            final int maxSegments) {
            super(segmentSize, maxSegments);
        }

        @Override
        public int getKey(final ModelObject modelObject) {
            return modelObject.getManagedObjectID();
        }
    }

    /**
     * Only relationship callbacks do work: inserts and one-to-one assignments attach, removals
     * detach, and only for strongly owned relationships, matching the owned relationships that
     * addIDMappings follows.
     */
    private final class IDMappingsListener implements ModelHierarchyListener {
        /**
         * Attribute changes do not alter which objects are mapped, so these hooks are empty.
         */
        @Override
        public void aboutToChangeAttributeValue(
            final BoolAttributeDefinition attributeDefinition,
            final ModelObject object,
            final boolean newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final Int32AttributeDefinition attributeDefinition,
            final ModelObject object,
            final int newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final Int64AttributeDefinition attributeDefinition,
            final ModelObject object,
            final long newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final DoubleAttributeDefinition attributeDefinition,
            final ModelObject object,
            final double newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final FloatAttributeDefinition attributeDefinition,
            final ModelObject object,
            final float newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final StringAttributeDefinition attributeDefinition,
            final ModelObject object,
            final String newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final EnumAttributeDefinition attributeDefinition,
            final ModelObject object,
            final EnumValue newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final ColorAttributeDefinition attributeDefinition,
            final ModelObject object,
            final Color newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final UUIDAttributeDefinition attributeDefinition,
            final ModelObject object,
            final UUID newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final BoolArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final boolean[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final ByteArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final byte[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final Int16ArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final short[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final Int32ArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final int[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final Int64ArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final long[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final FloatArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final float[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final DoubleArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final double[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            final StringArrayAttributeDefinition attributeDefinition,
            final ModelObject object,
            final String[] newValue) {
        }

        @Override
        public void aboutToInsertItem(
            final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
            final ModelObject object,
            final ModelObject item,
            final int index) {
            // Inserts into relationships that are not strongly owned leave the ID map untouched.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                aboutToAttachSubHierachy(item);
            }
        }

        @Override
        public void aboutToRemoveItem(
            final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
            final ModelObject object,
            final ModelObject item,
            final int index,
            final boolean isDeleting) {
            // isDeleting is passed on and decides between immediate unmapping and a tracked move.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                aboutToDetachSubHierarchy(item, isDeleting);
            }
        }

        @Override
        public void aboutToRemoveAllItems(
            final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
            final ModelObject object) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(object != null);
            // Every item is treated as deleted, never moved, so clearing a relationship unmaps all
            // of its items at once and queues each for disposal.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                final List<? extends ModelObject> items = relationshipDefinition.getValue(object);
                assert RamonaCoreJavaProject.nick(items != null);
                assert RamonaCoreJavaProject.nick(!items.isEmpty());
                for (final ModelObject item : items) {
                    aboutToDetachSubHierarchy(item, true);
                }
            }
        }

        @Override
        public void aboutToChangeOneToOneRelationship(
            final OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition,
            final ModelObject object,
            final ModelObject newValue,
            final boolean isDeleting) {
            assert RamonaCoreJavaProject.nick(relationshipDefinition != null);
            assert RamonaCoreJavaProject.nick(object != null);
            assert RamonaCoreJavaProject.nick(isDeleting ?
                (relationshipDefinition.getOwnership() == Ownership.STRONG) :
                true);
            // A replacement detaches the old value before attaching the new one; with isDeleting
            // false the old value counts as moving and must be reattached before the composite
            // change ends.
            if (relationshipDefinition.getOwnership() == Ownership.STRONG) {
                final ModelObject oldValue = (ModelObject) relationshipDefinition.getValue(object);
                if (oldValue != null) {
                    aboutToDetachSubHierarchy(oldValue, isDeleting);
                }
                if (newValue != null) {
                    aboutToAttachSubHierachy(newValue);
                }
            }
        }

        @Override
        public void signalFired(
            final SignalDefinition<?> signalDefinition,
            final ModelObject object,
            final Object event) {
        }
    }

    /**
     * Throws when a property of an object that must stay immutable changes outside of thick client updates
     */
    private final class AssertHierarchyIsImmutableListener extends ModelHierarchyAdapter {
        @Override
        protected void aboutToChangeProperty(
            final PropertyDefinition propertyDefinition,
            final ModelObject object) {
            // Thick client updates are exempt; any other property change throws before it is
            // applied.
            if (!isPerformingThickClientUpdates()) {
                throw new IllegalStateException(
                    propertyDefinition.getName()
                        + " in class "
                        + object.getDefinition().getFullName()
                        + " changed but should be immutable "
                        + "as it is referenced outside of the document hierarchy"
                );
            }
        }
    }
}
