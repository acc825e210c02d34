/*
 * Int64 attribute backed by the Int64AttributeDefinition, keyed by the parent model object. Every
 * numeric view goes through getLongValue and setLongValue. Reads into narrower types cast, and
 * writes from floating types round.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.Int64Value;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class Int64Attribute extends IntegerAttribute<Long> implements Int64Value
{
    // Constructors

    public Int64Attribute(ModelObject parent, Int64AttributeDefinition definition)
    {
        super(parent);

        assert nick(parent != null);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public Long getValue()
    {
        return getLongValue();
    }

    @Override
    public final void setValue(Long value)
    {
        assert nick(value != null);
        // Unlike the primitive setters, setValue asserts that the attribute is settable.
        assert nick(isSettable());
        setLongValue(value);
    }

    @Override
    public long getLongValue()
    {
        return mDefinition.getLongValue(getParent());
    }

    @Override
    public void setLongValue(final long value)
    {
        mDefinition.setLongValue(getParent(), value);
    }

    @Override
    public double getDoubleValue()
    {
        return getLongValue();
    }

    @Override
    public float getFloatValue()
    {
        // Converting long to float keeps only 24 significant bits, so 16777217L reads as
        // 16777216.0f.
        return getLongValue();
    }

    @Override
    public int getIntegerValue()
    {
        // The cast keeps the low 32 bits: 4294967297L reads as 1.
        return (int)getLongValue();
    }

    @Override
    public void setDoubleValue(double value)
    {
        // Math.round(double) rounds half up and saturates at the long range: 2.5 gives 3, and 1e20
        // gives Long.MAX_VALUE.
        setLongValue(Math.round(value));
    }

    @Override
    public void setFloatValue(float value)
    {
        // Widening to double first selects the long-returning Math.round, so 1e10f stores
        // 10000000000 rather than being clamped at Integer.MAX_VALUE.
        setLongValue(Math.round((double)value));
    }

    @Override
    public void setIntegerValue(int value)
    {
        setLongValue(value);
    }

    public void doSetValue(final long value)
    {
        mDefinition.doSetValue(getParent(), value);
    }

    @Override
    public Int64AttributeDefinition getDefinition()
    {
        return mDefinition;
    }

    // Private Members

    private final Int64AttributeDefinition mDefinition;

}
