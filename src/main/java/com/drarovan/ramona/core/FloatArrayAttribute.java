/*
 * Attribute holding a float array, where every get and set is handed, together with the parent
 * model object, to the FloatArrayAttributeDefinition. This class keeps only the definition, so the
 * definition decides how the value is read and stored.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute containing an array of float values
 */
public class FloatArrayAttribute extends Attribute<float[]>
{
    // Constructors

    public FloatArrayAttribute(ModelObject parent, FloatArrayAttributeDefinition definition)
    {
        super(parent);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public float[] getValue()
    {
        return mDefinition.getValue(getParent());
    }

    @Override
    public FloatArrayAttributeDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public void setValue(float[] value)
    {
        // Both setters pass the parent and the array unchanged to the definition's methods of the
        // same name; any difference between setValue and doSetValue lies there.
        mDefinition.setValue(getParent(), value);
    }

    @Override
    public void doSetValue(float[] value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    // Private Members

    private final FloatArrayAttributeDefinition mDefinition;
}
