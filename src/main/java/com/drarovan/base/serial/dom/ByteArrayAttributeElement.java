/*
 * Wraps a byte array as a property value of the BYTE_ARRAY type, written out in a single
 * writeByteArray call.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import static com.drarovan.projects.BaseSerialDomProject.nick;

import java.io.IOException;

public class ByteArrayAttributeElement extends AttributeElement <byte []>
{
    private byte [] mValue;

    public ByteArrayAttributeElement (final PropertyIdentifier propertyIdentifier, final byte [] value)
    {
        super (propertyIdentifier);
        // Construction expects a non-null array; the array is kept by reference, not copied, so
        // changes the caller makes afterwards remain visible.
        assert nick (value != null);
        mValue = value;
    }

    @Override
    public byte [] getValue ()
    {
        return mValue;
    }

    @Override
    public void setValue (final byte [] value)
    {
        mValue = value;
    }

    @Override
    public TypeIdentifier getTypeIdentifier ()
    {
        return TypeIdentifier.BYTE_ARRAY;
    }

    @Override
    protected void writeValue (final ObjectOutput output, final DOMWriteInfo writeInfo)
            throws IOException
    {
        output.writeByteArray (getValue ());
    }
}
