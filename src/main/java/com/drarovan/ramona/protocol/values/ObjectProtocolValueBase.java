/*
 * Stores the serialized object bytes: initialization assigns the given array and getObjectData
 * returns that same reference without copying.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class ObjectProtocolValueBase extends ProtocolValue implements IObjectProtocolValueBase {

   protected ObjectProtocolValueBase() {
   }

final protected void initObjectProtocolValueProperties(final byte[] objectData) {
   // Initialize properties:
   mObjectData = objectData;
}

@Override
public ObjectProtocolValue clone() {
   return new ObjectCloner().cloneObject((ObjectProtocolValue) this);
}

@Override
public ObjectProtocolValueClass<? extends ObjectProtocolValue> getDefinition() {
   return ObjectProtocolValueClass.CLASS_DEFINITION;
}


protected ByteArrayAttribute getObjectDataAttribute() {
   assert this.checkIsObjectManagerThread();
   // Each call wraps this instance and the shared object data definition in a new attribute
   // object.
   return new ByteArrayAttribute(this, getDefinition().getObjectDataAttributeDefinition());
}

@Override
public byte[] getObjectData() {
   return mObjectData;
}

/**
 * Stays null until set by create or by the class definition during deserialization.
 */
protected byte[] mObjectData = null;

}
