/*
 * Refers to a model object by id instead of carrying it, resolving the id through the endpoint
 * when converted. create stores the id and then calls afterConstruction.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;

public class PointerProtocolValue extends PointerProtocolValueBase implements IPointerProtocolValue {

public static PointerProtocolValue create(final int pointerId) {
   final PointerProtocolValue object = new PointerProtocolValue();
   object.initPointerValue(pointerId);
   object.afterConstruction();
   assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
   return object;
}

protected void initPointerValue(final int pointerId) {
   // Zero is the field's unset default, so id 0 is rejected when assertions run.
   assert RamonaClientServerJavaProject.nick(pointerId != 0);
   initProtocolValue();
   initPointerProtocolValueProperties(pointerId);
}

protected PointerProtocolValue() {
}

@Override
public ModelObject getValueAsObject(final ClientOrServer endpoint) throws InvalidProtocolValueException {
   final ModelObject result = endpoint.getObjectWithId(mPointerId);
   // An id with no object on the endpoint raises an exception naming it, e.g. id 7 gives "No
   // object found with id 7".
   if (result == null) {
      throw new InvalidProtocolValueException("No object found with id " + mPointerId);
   }
   return result;
}

}
