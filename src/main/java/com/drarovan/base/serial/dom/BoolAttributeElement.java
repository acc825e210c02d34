/*
 * Holds one boolean property value as a primitive, tagged as the BOOL type and written through
 * writeBoolean.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class BoolAttributeElement extends AttributeElement <Boolean> {
    private boolean mValue;

    @Override
    public TypeIdentifier getTypeIdentifier() {
        return TypeIdentifier.BOOL;
    }

    public BoolAttributeElement(final PropertyIdentifier propertyIdentifier, final boolean value) {
        super(propertyIdentifier);
        mValue = value;
    }

    @Override
    public Boolean getValue() {
        return mValue;
    }

    @Override
    public void setValue(final Boolean value) {
        // The Boolean is unboxed on assignment, so passing null throws NullPointerException and
        // leaves the previous value in place.
        mValue = value;
    }

    @Override
    protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo)
            throws IOException {
        output.writeBoolean(getValue());
    }
}
