/*
 * A string constant of the string type. When pretty-printed, it is wrapped in double quotes, and
 * each embedded quote is preceded by a backslash.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public class StringLiteral extends Literal<String> {

    public StringLiteral(final String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public Type getType() {
        return StringType.getInstance();
    }

    /**
     * Only the quote character gets a backslash; every other character is written as is. For
     * example, the value a"b prints as "a\"b".
     */
    @Override
    public void prettyPrint(final Writer output) throws IOException {
        output.write('"');
        for (int i = 0; i < mValue.length(); i++) {
            final char c = mValue.charAt(i);
            if (c == '"') {
                output.write('\\');
            }
            output.write(c);
        }
        output.write('"');
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

    private final String mValue;
}
