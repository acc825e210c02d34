/*
 * A request that groups other model objects in an indexed list. The list can be read whole, by
 * count, by position, or by looking up an element's index.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ICompositeRequestBase extends IRequest {
    @Override
    ObjectClassDefinition<? extends ICompositeRequest> getDefinition();

    List<? extends IModelObject> getRequests();

    int getRequestCount();

    IModelObject getRequestAt(int index);

    int getRequestIndex(IModelObject value);
}
