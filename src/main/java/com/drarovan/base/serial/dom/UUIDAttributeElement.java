/*
 * A property element holding a single UUID value, reported under the UUID type identifier. The
 * value is written with the output's UUID writer. The constructor asserts the value is non-null;
 * setValue replaces it without any check.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;
import java.util.UUID;

public class UUIDAttributeElement extends AttributeElement<UUID> {
    @Override
    public TypeIdentifier getTypeIdentifier() {
        return TypeIdentifier.UUID;
    }

    public UUIDAttributeElement(final PropertyIdentifier propertyIdentifier, final UUID value) {
        super(propertyIdentifier);
        assert BaseSerialDomProject.nick(value != null);
        mValue = value;
    }

    @Override
    public UUID getValue() {
        return mValue;
    }

    @Override
    public void setValue(final UUID value) {
        mValue = value;
    }

    @Override
    protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
        // Reads through getValue, so an overriding getter decides what is written.
        output.writeUUID(getValue());
    }

    private UUID mValue;
}
