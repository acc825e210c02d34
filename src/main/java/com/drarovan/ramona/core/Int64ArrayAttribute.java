/*
 * Attribute holding a long array; the Int64ArrayAttributeDefinition stores and returns the value
 * for the parent model object passed with each call. Only the definition reference is kept in this
 * class.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute containing an array of long values
 */
public class Int64ArrayAttribute extends Attribute<long[]>
{
    // Constructors

    public Int64ArrayAttribute(ModelObject parent, Int64ArrayAttributeDefinition definition)
    {
        super(parent);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public long[] getValue()
    {
        return mDefinition.getValue(getParent());
    }

    @Override
    public Int64ArrayAttributeDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public void setValue(long[] value)
    {
        // Both setters pass the array unchanged to the definition's same-named method, together
        // with the parent.
        mDefinition.setValue(getParent(), value);
    }

    @Override
    public void doSetValue(long[] value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    // Private Members

    private final Int64ArrayAttributeDefinition mDefinition;

}
