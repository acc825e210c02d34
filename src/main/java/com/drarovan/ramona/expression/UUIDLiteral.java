/*
 * A UUID constant of the UUID type. It prints as uuid("...") around the standard hyphenated text
 * form of the value.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.UUIDType;

import java.io.IOException;
import java.io.Writer;
import java.util.UUID;

public class UUIDLiteral extends Literal<UUID> {

    public UUIDLiteral(final UUID value) {

        // The value is required because prettyPrint and getType callers use it directly.
        assert RamonaModelDefinitionJavaProject.nick(value != null);

        mValue = value;
    }

    @Override
    public Type getType() {
        return UUIDType.getInstance();
    }

    @Override
    public UUID getValue() {
        return mValue;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

    @Override
    public void prettyPrint(final Writer output) throws IOException {
        output.write("uuid(\"" + mValue.toString() + "\")");
    }

    private final UUID mValue;
}
