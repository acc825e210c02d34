/*
 * Abstract base for whole-number attributes; it narrows getDefinition to
 * IntegerAttributeDefinition<T>, so subclasses such as Int32Attribute and Int64Attribute must
 * return integer definitions.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.IntegerValue;
import com.drarovan.ramona.reflection.IntegerAttributeDefinition;

public abstract class IntegerAttribute<T extends Number> extends NumericAttribute<T> implements IntegerValue<T>
{
    // Constructors

    protected IntegerAttribute(ModelObject parent)
    {
        super(parent);
    }

    // Public Methods

    @Override
    abstract public IntegerAttributeDefinition<T> getDefinition();

}
