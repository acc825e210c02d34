/*
 * Carries a model object as serialized bytes and turns them back into an object on request. create
 * stores the bytes and then calls afterConstruction; getValueAsObject decodes them with the
 * endpoint's model and read options.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;
import com.drarovan.ramona.reflection.Model;

public class ObjectProtocolValue extends ObjectProtocolValueBase implements IObjectProtocolValue {

public static ObjectProtocolValue create(final byte[] objectData) {
   final ObjectProtocolValue object = new ObjectProtocolValue();
   object.initObjectValue(objectData);
   object.afterConstruction();
   assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
   return object;
}

protected void initObjectValue(final byte[] objectData) {
   initProtocolValue();
   initObjectProtocolValueProperties(objectData);
}

protected ObjectProtocolValue() {
}

@Override
public ModelObject getValueAsObject(final ClientOrServer endpoint) throws InvalidProtocolValueException {
   final byte[] data = getObjectData();
   final Model model = endpoint.getModel();
   try {
      return model.readObject(data, endpoint.getReadOptions());
   } catch (final SerializationException ex) {
      throw new InvalidProtocolValueException(ex.getLocalizedMessage());
   }
}

}
