package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

/**
 * Compare values and make a boolean value out of their equality.
 */
public class EqualToValue<T extends Comparable<T>> extends CompareValue<T> {
    public EqualToValue(final Value<T>... values) {
        super(values);
    }

    // True when the comparison reports equal values
    @Override
    protected boolean eval(final int comparison) {
        // compareTo returns zero for equal values.
        return comparison == 0;
    }
}
