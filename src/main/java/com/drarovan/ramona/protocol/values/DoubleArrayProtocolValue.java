/*
 * Builds a double-array value object in a fixed order: it sets up the ProtocolValue state, stores
 * the array, runs afterConstruction, and checks the invariant only when assertions are enabled.
 * getValueAsObject ignores clientOrServer and returns the stored array itself.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Wraps a double[] value.
 */

public class DoubleArrayProtocolValue extends DoubleArrayProtocolValueBase implements IDoubleArrayProtocolValue
{
    public static DoubleArrayProtocolValue create(double[] value)
    {
        DoubleArrayProtocolValue object = new DoubleArrayProtocolValue();
        object.initDoubleArrayValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected DoubleArrayProtocolValue()
    {
        // Initialised by create()
    }

    /**
     * final, so subclasses keep this order: base ProtocolValue state first, then the array.
     */
    protected final void initDoubleArrayValue(double[] value)
    {
        super.initProtocolValue();
        initDoubleArrayProtocolValueProperties(value);
    }

    @Override
    public double[] getValueAsObject(com.drarovan.ramona.protocol.ClientOrServer clientOrServer)
    { return this.mValue; }

}
