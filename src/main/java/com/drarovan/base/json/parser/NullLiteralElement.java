/*
 * Literal element for JSON null: getValue returns null, and printing always writes the text null,
 * whatever the strictJSONFormat flag says.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;

import java.io.IOException;

public class NullLiteralElement extends LiteralElement {
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void prettyPrint(IndentableOutput output, boolean strictJSONFormat) throws IOException {
        output.printText("null");
    }
}
