/*
 * Wraps one 64-bit long as a protocol value: create runs the base protocol setup, stores the long
 * in the inherited field, then calls afterConstruction, and getValueAsObject returns it boxed.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * Represents a value of type {@code int64}.
 */
public class Int64ProtocolValue
   extends Int64ProtocolValueBase
   implements IInt64ProtocolValue
{
    /**
     * Factory method.
     * 
     * @Ramona.Declaration
     */
    public static Int64ProtocolValue create(final long value)
    {
        Int64ProtocolValue object = new Int64ProtocolValue();
        // The value is in place before afterConstruction runs, and the invariant check below runs
        // only with assertions enabled.
        object.initInt64Value(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected void initInt64Value(final long value)
    {
        initProtocolValue();
        initInt64ProtocolValueProperties(value);
    }

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    protected Int64ProtocolValue()
    {
    }

    @Override
    public Long getValueAsObject(final ClientOrServer clientOrServer)
    {
        // The clientOrServer argument is ignored, so -5L becomes Long -5 for either side.
        return this.getValue();
    }
}
