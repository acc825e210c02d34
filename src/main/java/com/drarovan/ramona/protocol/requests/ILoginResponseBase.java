/*
 * Common parent of the login responses; it extends IModelObject directly, not IRequest, and only
 * narrows its definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILoginResponseBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends ILoginResponse> getDefinition();
}
