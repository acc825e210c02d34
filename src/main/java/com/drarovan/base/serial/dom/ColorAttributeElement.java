/*
 * Holds a Color as a property value of the COLOR type, passing it unchanged to the output's
 * writeColor when written.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class ColorAttributeElement extends AttributeElement <Color>
{
    private Color mValue;

    @Override
    public TypeIdentifier getTypeIdentifier ()
    {
        return TypeIdentifier.COLOR;
    }

    public ColorAttributeElement (final PropertyIdentifier propertyIdentifier, final Color value)
    {
        super (propertyIdentifier);
        // Any Color is accepted here, including null, and the reference is kept as given.
        mValue = value;
    }

    @Override
    public Color getValue ()
    {
        return mValue;
    }

    @Override
    public void setValue (final Color value)
    {
        mValue = value;
    }

    @Override
    public void writeValue (final ObjectOutput output, final DOMWriteInfo writeInfo)
            throws IOException
    {
        // writeValue is public here, widening the protected access the other attribute elements
        // use.
        output.writeColor (getValue ());
    }
}
