/*
 * Server-side request contract exposing a nested request through getChangesToApply, plus a
 * narrowed definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IApplyClientSideChangesRequestBase extends IServerSideRequest {

    @Override
    public ObjectClassDefinition<? extends IApplyClientSideChangesRequest> getDefinition();

    public IRequest getChangesToApply();
}
