/*
 * Holds the integer id of a pointer value and returns it directly, plus a wrapper attribute built
 * from the class definition; cloning goes through ObjectCloner.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class PointerProtocolValueBase extends ProtocolValue implements IPointerProtocolValueBase {

   protected PointerProtocolValueBase() {
   }

final protected void initPointerProtocolValueProperties(final int pointerId) {
   // Initialize properties:
   mPointerId = pointerId;
}

@Override
public PointerProtocolValue clone() {
   return new ObjectCloner().cloneObject((PointerProtocolValue) this);
}

@Override
public PointerProtocolValueClass<? extends PointerProtocolValue> getDefinition() {
   return PointerProtocolValueClass.CLASS_DEFINITION;
}


protected Int32Attribute getPointerIdAttribute() {
   assert this.checkIsObjectManagerThread();
   // A new wrapper is created on each call, bound to this instance and the shared pointer id
   // definition.
   return new Int32Attribute(this, getDefinition().getPointerIdAttributeDefinition());
}

@Override
public int getPointerId() {
   return mPointerId;
}

/**
 * Starts at 0 and is set by create or by the class definition during deserialization.
 */
protected int mPointerId = 0;

}
