/*
 * Makes protocol values model objects and narrows getDefinition, so by covariance every subtype's
 * definition is a protocol value definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IProtocolValueBase extends IModelObject
{

@Override
public ObjectClassDefinition<? extends IProtocolValue> getDefinition();

}
