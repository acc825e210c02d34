/*
 * Attribute holding a short array; getValue and both setters pass the parent model object to the
 * Int16ArrayAttributeDefinition, which handles the actual storage. Apart from the definition, this
 * class keeps no state.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute containing an array of int16 values
 */
public class Int16ArrayAttribute extends Attribute<short[]>
{
    // Constructors

    public Int16ArrayAttribute(ModelObject parent, Int16ArrayAttributeDefinition definition)
    {
        super(parent);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public short[] getValue()
    {
        return mDefinition.getValue(getParent());
    }

    @Override
    public Int16ArrayAttributeDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public void setValue(short[] value)
    {
        // setValue and doSetValue each forward to the definition's same-named method without
        // touching the array.
        mDefinition.setValue(getParent(), value);
    }

    @Override
    public void doSetValue(short[] value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    // Private Members

    final private Int16ArrayAttributeDefinition mDefinition;

}
