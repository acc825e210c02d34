/*
 * Declares an ordered list of nested protocol values that can be read as a whole, by position, by
 * count, or by finding an element's index.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IListProtocolValueBase extends IProtocolValue
{

@Override
public ObjectClassDefinition<? extends IListProtocolValue> getDefinition();

public List<? extends IProtocolValue> getValues();

public IProtocolValue getValueAt(int index);

public int getValueCount();

public int getValueIndex(IProtocolValue obj);

}
