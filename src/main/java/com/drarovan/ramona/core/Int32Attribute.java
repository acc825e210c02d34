/*
 * Int32 attribute whose value is read and written through the Int32AttributeDefinition, keyed by
 * the parent model object. The long, float and double views all convert through the int methods.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.Int32Value;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute of type int.
 */
public final class Int32Attribute extends IntegerAttribute<Integer> implements Int32Value
{
    public Int32Attribute(ModelObject parent, Int32AttributeDefinition definition)
    {
        super(parent);

        assert nick(parent != null);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public Integer getValue()
    {
        return getIntegerValue();
    }

    @Override
    public final void setValue(Integer value)
    {
        // Asserts non-null only, then unboxes and stores.
        assert nick(value != null);
        setIntegerValue(value);
    }

    @Override
    public int getIntegerValue()
    {
        return mDefinition.getIntValue(getParent());
    }

    @Override
    public void setIntegerValue(final int value)
    {
        mDefinition.setIntValue(getParent(), value);
    }

    @Override
    public long getLongValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setLongValue(long value)
    {
        // The cast keeps the low 32 bits: 4294967297L is stored as 1.
        setIntegerValue((int)value);
    }

    @Override
    public float getFloatValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setFloatValue(float value)
    {
        // Math.round(float) rounds half up and saturates: 2.5f gives 3, and 1e10f gives
        // Integer.MAX_VALUE.
        setIntegerValue(Math.round(value));
    }

    @Override
    public double getDoubleValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setDoubleValue(double value)
    {
        // Math.round(double) yields a long, and the cast keeps its low 32 bits instead of
        // saturating: 3e9 becomes -1294967296.
        setIntegerValue((int)Math.round(value));
    }


    /**
     * Forwards to the definition's doSetValue rather than to setIntValue.
     */
    public void doSetValue(int value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    @Override
    public Int32AttributeDefinition getDefinition()
    {
        return mDefinition;
    }


    private final Int32AttributeDefinition mDefinition;

}
