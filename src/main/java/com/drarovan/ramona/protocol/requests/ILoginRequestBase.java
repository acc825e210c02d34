/*
 * A model object, not a request subtype, holding a login's user name and password plus the name of
 * a response queue capacity semaphore.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILoginRequestBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends ILoginRequest> getDefinition();

    String getUserName();

    String getPassword();

    String getResponseQueueCapacitySemaphoreName();
}
