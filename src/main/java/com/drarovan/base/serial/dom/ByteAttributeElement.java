/*
 * Holds one byte as a numeric property value of the BYTE type and writes it with writeByte.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class ByteAttributeElement extends NumericAttributeElement <Byte>
{
    private byte mValue;

    @Override
    public TypeIdentifier getTypeIdentifier ()
    {
        return TypeIdentifier.BYTE;
    }

    public ByteAttributeElement (final PropertyIdentifier propertyIdentifier, final byte value)
    {
        super (propertyIdentifier);
        mValue = value;
    }

    @Override
    public Byte getValue ()
    {
        return mValue;
    }

    @Override
    public void setValue (final Byte value)
    {
        // Unboxing the Byte means a null argument throws NullPointerException before the field
        // changes.
        mValue = value;
    }

    @Override
    protected void writeValue (final ObjectOutput output, final DOMWriteInfo writeInfo)
            throws IOException
    {
        // getValue boxes the stored byte and writeByte unboxes it again, so the stored value is
        // written unchanged.
        output.writeByte (getValue ());
    }
}
