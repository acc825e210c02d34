/*
 * Wraps a boolean array as a protocol value: create fills in the base and array state on a new
 * object and finishes construction, and getValueAsObject hands the stored array back.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * A BoolArrayProtocolValue.
 */
public class BoolArrayProtocolValue extends BoolArrayProtocolValueBase implements IBoolArrayProtocolValue {

    /**
     * Creates a new object instance of the BoolArrayProtocolValue class.
     */
    public static BoolArrayProtocolValue create(boolean[] value) {
        BoolArrayProtocolValue object = new BoolArrayProtocolValue();
        object.initBoolArrayValue(value);
        // The value is already stored when afterConstruction runs; the invariant check after it
        // runs only with assertions enabled.
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    /**
     * Constructor for create().
     */
    protected BoolArrayProtocolValue() {
    }
    
    /**
     * Initializes all constructor properties.
     */
    protected final void initBoolArrayValue(boolean[] value) {
        initProtocolValue();
        initBoolArrayProtocolValueProperties(value);
    }
    

    /**
     * Ignores clientOrServer and returns the stored array itself, the same reference passed to
     * create.
     */
    @Override
    public boolean[] getValueAsObject(ClientOrServer clientOrServer) {
        return mValue;
    }

}
