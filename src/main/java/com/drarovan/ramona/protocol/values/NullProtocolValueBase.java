/*
 * Base of the null value: it adds no properties, so initialization does nothing, cloning goes
 * through ObjectCloner, and the definition is the shared null-value class definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class NullProtocolValueBase extends ProtocolValue implements INullProtocolValueBase {

   protected NullProtocolValueBase() {
   }

final protected void initNullProtocolValueProperties() {
   // No properties to initialize.
}

@Override
public NullProtocolValue clone() {
   return new ObjectCloner().cloneObject((NullProtocolValue) this);
}

@Override
public NullProtocolValueClass<? extends NullProtocolValue> getDefinition() {
   return NullProtocolValueClass.CLASS_DEFINITION;
}

}
