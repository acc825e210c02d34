/*
 * Root of the request hierarchy: a model object whose definition is narrowed to request types.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRequestBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IRequest> getDefinition();
}
