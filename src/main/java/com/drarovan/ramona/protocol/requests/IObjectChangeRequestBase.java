/*
 * Base of requests that change one model object, which each of them identifies by an integer id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IObjectChangeRequestBase extends IRequest {
    @Override
    ObjectClassDefinition<? extends IObjectChangeRequest> getDefinition();

    int getObjectId();
}
