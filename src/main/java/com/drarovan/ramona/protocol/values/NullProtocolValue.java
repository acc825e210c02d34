/*
 * Protocol value standing for null: create runs the base and empty property initializers before
 * afterConstruction.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class NullProtocolValue extends NullProtocolValueBase implements INullProtocolValue {

public static NullProtocolValue create() {
   final NullProtocolValue object = new NullProtocolValue();
   object.initNullValue();
   object.afterConstruction();
   assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
   return object;
}

protected void initNullValue() {
   initProtocolValue();
   initNullProtocolValueProperties();
}

protected NullProtocolValue() {
}

@Override
public Object getValueAsObject(@SuppressWarnings("unused") final ClientOrServer endpoint) {
   // The endpoint is ignored, so every endpoint gets null.
   return null;
}

}
