/*
 * Declares error values as client-side requests rather than protocol values, narrowing
 * getDefinition so it yields IErrorValue definitions.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.requests.IClientSideRequest;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IErrorValueBase extends IClientSideRequest
{

@Override
public ObjectClassDefinition<? extends IErrorValue> getDefinition();

}
