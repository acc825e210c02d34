/*
 * Builds a double value object in a fixed order: it sets up the ProtocolValue state, stores the
 * number, runs afterConstruction, and checks the invariant only when assertions are enabled.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Represents a double.
 */

public class DoubleProtocolValue extends DoubleProtocolValueBase implements IDoubleProtocolValue
{
    public static DoubleProtocolValue create(double value)
    {
        DoubleProtocolValue object = new DoubleProtocolValue();
        object.initDoubleValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected void initDoubleValue(double value)
    {
        initProtocolValue();
        initDoubleProtocolValueProperties(value);
    }

    protected DoubleProtocolValue()
    {
        // Initialised by create()
    }

    /**
     * Boxes getValue into a Double; the clientOrServer argument is not used.
     */
    @Override
    public Double getValueAsObject(com.drarovan.ramona.protocol.ClientOrServer clientOrServer)
    { return this.getValue(); }

}
