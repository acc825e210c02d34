/*
 * Assigns sequential ids to model objects as writing starts on each one, beginning at 1 with the
 * root object. Objects that have not yet been registered report OBJECT_NOT_WRITTEN. The 1-based
 * numbering matches the ids that ReadInfo.getObjectId resolves.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.collection.IdentityModelObjectHashMap;
import com.drarovan.ramona.core.ModelObject;

import it.unimi.dsi.fastutil.objects.Object2IntOpenCustomHashMap;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class WriteInfo {

    public WriteInfo(ModelObject rootObject) {
        assert nick(rootObject != null);
        mRootObject = rootObject;
    }

    public ModelObject getRootObject() {
        return mRootObject;
    }

    /**
     * Works because -1 is never stored: ids start at 1 and only increase.
     */
    public final boolean hasWrittenObject(ModelObject object) {
        boolean result = getObjectId(object) != OBJECT_NOT_WRITTEN;
        assert nick(result == mObjectIdMap.containsKey(object));
        return result;
    }

    public final int getObjectId(ModelObject object) {
        return mObjectIdMap.getOrDefault(object, OBJECT_NOT_WRITTEN);
    }

    /**
     * Each object may be registered only once, and the first one, which gets id 1, must be the
     * root. For example, the root gets 1 and the next object gets 2.
     */
    public void startedWritingObject(ModelObject object) {
        assert nick(!hasWrittenObject(object));
        assert nick(mNextObjectId == 1 ? object == mRootObject : true);

        mObjectIdMap.put(object, mNextObjectId);
        ++mNextObjectId;
    }

    public static final int OBJECT_NOT_WRITTEN = -1; // id reported for objects that have not been written

    private final ModelObject mRootObject;
    /**
     * Keys are hashed and compared through IdentityModelObjectHashMap.STRATEGY; absent keys yield
     * the default passed to getOrDefault.
     */
    private final Object2IntOpenCustomHashMap<ModelObject> mObjectIdMap = new Object2IntOpenCustomHashMap<>(IdentityModelObjectHashMap.STRATEGY);
    private int mNextObjectId = 1;

}
