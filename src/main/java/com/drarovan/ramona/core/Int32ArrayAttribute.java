/*
 * Attribute holding an int array whose value is read and written through its
 * Int32ArrayAttributeDefinition, always with the parent model object as key. The only state here
 * is the definition reference.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute containing an array of int values
 */
public class Int32ArrayAttribute extends Attribute<int[]>
{
    // Constructors

    public Int32ArrayAttribute(ModelObject parent, Int32ArrayAttributeDefinition definition)
    {
        super(parent);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public int[] getValue()
    {
        return mDefinition.getValue(getParent());
    }

    @Override
    public Int32ArrayAttributeDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public void setValue(int[] value)
    {
        // The array goes to the definition as given; setValue and doSetValue differ only in which
        // definition method they call.
        mDefinition.setValue(getParent(), value);
    }

    @Override
    public void doSetValue(int[] value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    // Private Members

    private final Int32ArrayAttributeDefinition mDefinition;

}
