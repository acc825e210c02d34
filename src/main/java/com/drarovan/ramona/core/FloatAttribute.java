/*
 * Float attribute offering every FloatValue numeric view. All reads and writes funnel through
 * getFloatValue and setFloatValue, which hand the parent model object to the
 * FloatAttributeDefinition. Reads into whole numbers are rounded; writes from other types are
 * converted to float first.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.FloatValue;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Attribute of type float.
 */
public class FloatAttribute extends NumericAttribute<Float> implements FloatValue
{
    public FloatAttribute(ModelObject parent, FloatAttributeDefinition definition)
    {
        super(parent);

        assert nick(parent != null);
        assert nick(definition != null);
        mDefinition = definition;
    }

    // Public Methods

    @Override
    public Float getValue()
    {
        return getFloatValue();
    }

    @Override
    public final void setValue(Float value)
    {
        assert nick(value != null);
        // Only this setter asserts non-null and settable; the primitive setters go straight to the
        // definition.
        assert nick(isSettable());
        setFloatValue(value);
    }

    @Override
    public float getFloatValue()
    {
        return mDefinition.getFloatValue(getParent());
    }

    @Override
    public void setFloatValue(final float value)
    {
        mDefinition.setFloatValue(getParent(), value);
    }

    @Override
    public double getDoubleValue()
    {
        return getFloatValue();
    }

    @Override
    public int getIntegerValue()
    {
        // Math.round(float) rounds half up and saturates: 2.5f gives 3, -2.5f gives -2, and 1e10f
        // gives Integer.MAX_VALUE.
        return Math.round(getFloatValue());
    }

    @Override
    public long getLongValue()
    {
        // Rounded as a double, so values beyond the int range keep their size.
        return Math.round((double)getFloatValue());
    }

    @Override
    public void setDoubleValue(double value)
    {
        // Narrowing rounds to the nearest float, and doubles beyond float range become infinity.
        setFloatValue((float)value);
    }

    @Override
    public void setIntegerValue(int value)
    {
        // Ints above 2^24 may lose precision: 16777217 is stored as 16777216.0f.
        setFloatValue(value);
    }

    @Override
    public void setLongValue(long value)
    {
        // Longs convert to float the same way, with at most 24 significant bits kept.
        setFloatValue(value);
    }

    public void doSetValue(final float value)
    {
        mDefinition.doSetValue(getParent(), value);
    }


    @Override
    public FloatAttributeDefinition getDefinition()
    {
        return mDefinition;
    }


    private final FloatAttributeDefinition mDefinition;

}
