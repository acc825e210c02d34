/*
 * A model object pairing an object id with a lock id, used as an element in obtain-locks request
 * lists.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILockIdBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends ILockId> getDefinition();

    int getObjectId();

    int getLockId();
}
