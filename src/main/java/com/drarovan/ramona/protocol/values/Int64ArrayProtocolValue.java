/*
 * Wraps a long[] as a protocol value: create runs the base protocol setup, stores the given array
 * reference without copying it, then calls afterConstruction, and getValueAsObject hands back that
 * same array.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

/**
 * Represents a value of type {@code int64[]}.
 */
public class Int64ArrayProtocolValue
   extends Int64ArrayProtocolValueBase
   implements IInt64ArrayProtocolValue
{
    /**
     * Factory method.
     * 
     * @Ramona.Declaration
     */
    public static Int64ArrayProtocolValue create(final long[] value)
    {
        Int64ArrayProtocolValue object = new Int64ArrayProtocolValue();
        object.initInt64ArrayValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    protected Int64ArrayProtocolValue()
    {
    }
    
    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected final void initInt64ArrayValue(final long[] value)
    {
        // The initializer is final, so subclasses keep this order of base setup first and then
        // storing the array.
        super.initProtocolValue();
        initInt64ArrayProtocolValueProperties(value);
    }

    @Override
    public long[] getValueAsObject(final ClientOrServer clientOrServer)
    {
        // The field is returned directly, so the caller gets the stored array itself: writes to it
        // change this value, and a null given to create comes back as null.
        return mValue;
    }
}
