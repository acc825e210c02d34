/*
 * Tracks model objects during a read. Each started or skipped object takes the next slot in a
 * list, so an object's id is its list position plus one. Two sets record which objects are still
 * being read and which are finished. For a given object, startedReadingObject must come before
 * finishedReadingObject, and each may be called only once, as the assertions check.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.ramona.collection.IdentityHashSet;
import com.drarovan.ramona.core.ModelObject;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class ReadInfo {

    /**
     * Appends the object to the list, fixing its id as the new list size, and marks it as in
     * progress; a repeated start trips the assertions.
     */
    public void startedReadingObject(ModelObject object) {
        assert nick(object != null);
        assert nick(!isBeingRead(object));
        assert nick(!hasBeenRead(object));
        assert nick(!CollectionUtilities.containsIdenticalItem(mObjectList, object));
        mObjectList.add(object);
        mObjectsBeingRead.add(object);
        assert nick(isBeingRead(object));
        assert nick(!hasBeenRead(object));
    }

    /**
     * Moves the object from the in-progress set to the finished set; the list entry, and so the
     * id, stays put.
     */
    public void finishedReadingObject(ModelObject object) {
        assert nick(object != null);
        assert nick(isBeingRead(object));
        assert nick(mObjectList.contains(object));
        mObjectsBeingRead.remove(object);
        mObjectsThatHaveBeenRead.add(object);
        assert nick(hasBeenRead(object));
        assert nick(!isBeingRead(object));
    }

    /**
     * A skipped object still consumes a slot, stored as null, so the ids of later objects stay
     * aligned.
     */
    public void startedSkippingObject() {
        mObjectList.add(null);
    }

    public boolean isBeingRead(ModelObject object) {
        assert nick(object != null);
        return mObjectsBeingRead.contains(object);
    }

    public boolean hasBeenRead(ModelObject object) {
        assert nick(object != null);
        return mObjectsThatHaveBeenRead.contains(object);
    }

    /**
     * Ids are 1-based: id 1 is index 0. Id 0, negative ids and ids past the list size return null,
     * as do ids that belong to skipped objects.
     */
    public ModelObject getObjectWithId(int objectId) {
        int index = objectId - 1;
        if (index >= 0 && index < mObjectList.size()) {
            return mObjectList.get(index);
        }
        return null;
    }
    /**
     * The capacities are initial sizing hints only; the collections grow beyond them as needed.
     */
    private final List<ModelObject> mObjectList = new ArrayList<>(1000);
    private final IdentityHashSet<ModelObject> mObjectsBeingRead = new IdentityHashSet<>(50);
    private final IdentityHashSet<ModelObject> mObjectsThatHaveBeenRead = new IdentityHashSet<>(1000);

}
