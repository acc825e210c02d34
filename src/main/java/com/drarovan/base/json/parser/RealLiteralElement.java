/*
 * Wraps a non-null BigDecimal as a numeric literal, returning that same instance as both its raw
 * value and its decimal value.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;
import java.math.BigDecimal;

public class RealLiteralElement extends NumericLiteralElement {

    public RealLiteralElement(final BigDecimal value) {
        assert BaseJsonParserProject.nick(value != null);
        mValue = value;
    }

    @Override
    public BigDecimal getValue() {
        return mValue;
    }

    @Override
    public BigDecimal getBigDecimalValue() {
        return mValue;
    }

    @Override
    public void prettyPrint(final IndentableOutput output, final boolean strictJSONFormat)
        throws IOException {
        // Printed through BigDecimal.toString, which can use exponent notation such as 1E+10, in
        // strict and relaxed mode alike.
        output.printText(mValue.toString());
    }

    private BigDecimal mValue;
}
