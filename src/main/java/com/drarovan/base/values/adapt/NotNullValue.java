/*
 * Passes the given value and a fixed value holding null to ValuesAreNotEqualValue for comparison.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.simple.SimpleObjectValue;

public class NotNullValue extends ValuesAreNotEqualValue {
    public NotNullValue(ObjectValue value) {
        super(value, new SimpleObjectValue(null));
    }
}
