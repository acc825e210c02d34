/*
 * Declares a protocol value that refers to something by an integer pointer id rather than carrying
 * its data.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPointerProtocolValueBase extends IProtocolValue
{

public ObjectClassDefinition<? extends IPointerProtocolValue> getDefinition();

public int getPointerId();

}
