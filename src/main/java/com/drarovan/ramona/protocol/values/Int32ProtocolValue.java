/*
 * Wraps one 32-bit int as a protocol value: create runs the base protocol setup, stores the int in
 * the inherited field, then calls afterConstruction, and getValueAsObject returns that int boxed.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * Represents a value of type {@code int32}.
 */
public class Int32ProtocolValue
   extends Int32ProtocolValueBase
   implements IInt32ProtocolValue
{
    /**
     * Factory method.
     * 
     * @Ramona.Declaration
     */
    public static Int32ProtocolValue create(final int value)
    {
        Int32ProtocolValue object = new Int32ProtocolValue();
        // The value is stored before afterConstruction runs, and the invariant check below runs
        // only when assertions are enabled.
        object.initInt32Value(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected void initInt32Value(final int value)
    {
        initProtocolValue();
        initInt32ProtocolValueProperties(value);
    }

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    protected Int32ProtocolValue()
    {
    }

    @Override
    public Integer getValueAsObject(final ClientOrServer clientOrServer)
    {
        // The clientOrServer argument is ignored, so 7 becomes Integer 7 for either side.
        return this.getValue();
    }
}
