/*
 * Base for numeric literals: subclasses supply a BigDecimal, and the float and double getters
 * convert it with BigDecimal's narrowing, which can lose precision.
 */
package com.drarovan.base.json.parser;

import java.math.BigDecimal;

public abstract class NumericLiteralElement extends LiteralElement {
    abstract public BigDecimal getBigDecimalValue();

    public float getFloatValue() {
        return getBigDecimalValue().floatValue();
    }

    public double getDoubleValue() {
        return getBigDecimalValue().doubleValue();
    }
}
