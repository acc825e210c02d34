/*
 * Wraps a single boolean as a protocol value: create sets the base and value state on a new object
 * and finishes construction, and getValueAsObject returns the value boxed.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * A BoolProtocolValue.
 */
public class BoolProtocolValue extends BoolProtocolValueBase implements IBoolProtocolValue {

    /**
     * Creates a new object instance of the BoolProtocolValue class.
     */
    public static BoolProtocolValue create(boolean value) {
        BoolProtocolValue object = new BoolProtocolValue();
        object.initBoolValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    /**
     * Constructor for create().
     */
    protected BoolProtocolValue() {
    }
    
    /**
     * Initializes all constructor properties.
     */
    protected void initBoolValue(boolean value) {
        initProtocolValue();
        initBoolProtocolValueProperties(value);
    }
    

    /**
     * Ignores clientOrServer and boxes the result of getValue, so an override of getValue is what
     * gets returned.
     */
    @Override
    public Boolean getValueAsObject(ClientOrServer clientOrServer) {
        return getValue();
    }

}
