/*
 * An object change request that invokes an operation, chosen by integer id, on the target object.
 * It passes an indexed list of protocol values as arguments, readable whole, by count, by
 * position, or by index lookup.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.values.IProtocolValue;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IInvokeOperationRequestBase extends IObjectChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInvokeOperationRequest> getDefinition();

    int getOperationId();

    List<? extends IProtocolValue> getArguments();

    int getArgumentCount();

    IProtocolValue getArgumentAt(int index);

    int getArgumentIndex(IProtocolValue value);
}
